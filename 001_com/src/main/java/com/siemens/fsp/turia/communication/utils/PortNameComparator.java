package com.siemens.fsp.turia.communication.utils;

import com.siemens.fsp.turia.common.utils.Pair;

import java.io.Serializable;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comparator for serial port names (e.g. <code>COM3</code> or <code>ttyS0</code>) using natural ordering.
 */
public class PortNameComparator implements Comparator<String>, Serializable {

  /**
   * The pattern field is serialized too, which works because Pattern is Serializable.
   */
  private static final long serialVersionUID = 7925396768551974264L;

  /**
   * The regex pattern to be used to find the digit ending section of the port string.<br/>
   * Note: Currently this takes the trailing group of digits.
   */
  private final Pattern _portNamePattern = Pattern.compile("[0-9]+$");
  

  /**
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(String o1, String o2) {
    
    // Null sorts before every non-null name.
    if (o1 == null && o2 == null) {
      return 0;
    } else if (o1 == null) {
      return -1;
    } else if (o2 == null) {
      return 1;
    }
    
    Pair<String, String> port1 = findPort(o1);
    Pair<String, String> port2 = findPort(o2);
    
    // If either name lacks trailing digits, plain string order is used for that pair, so a mix of
    // such names can give an ordering that is not consistent across all pairs.
    if (port1 == null || port2 == null) {
      return o1.compareTo(o2);
    }
    
    int order = port1.getLeft().compareTo(port2.getLeft());
    if (order == 0) {
      // The prefixes are equal, so the numbers are compared as values: COM2 sorts before COM10.
      // Digit runs too long for an int throw a NumberFormatException, and "COM01" and "COM1"
      // compare as equal.
      order = Integer.valueOf(port1.getRight()).compareTo(Integer.valueOf(port2.getRight()));
    }
    return order;
  }

  /**
   * Splits the given portname in its non digit and digit sections.<br/>
   * Note: Each port name needs to end with a digit section!
   * If this does not exist, {@code null} will be returned.
   * @param portName The portname to analyze.
   * @return A split port in its name section and a digit ending section, or {@code null} if there's no port digit section available.
   */
  private Pair<String, String> findPort(String portName) {
    Pair<String, String> port = null;
    Matcher matcher = _portNamePattern.matcher(portName);    
    // The pattern is anchored to the end, so find only matches the final run of digits; "tty1a"
    // has none.
    if (matcher.find()) {      
      int startIndex = matcher.start();
      port = new Pair<String, String>(portName.substring(0, startIndex), portName.substring(startIndex));
    }
    return port;
  }  
}
