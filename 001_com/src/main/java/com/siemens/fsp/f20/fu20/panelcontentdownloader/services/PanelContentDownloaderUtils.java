package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.List;

/**
 * Utility functions for the services.
 */

public final class PanelContentDownloaderUtils {

  /** The log instance for all messages and exception logs */
  public static final Log LOGGER = LogFactory
          .getLog(PanelContentDownloaderPlugin.getDefault(), PanelContentDownloaderUtils.class);

  /** Index of the last bit within a byte */
  private static final int FORELAST_BIT = 7;

  /** Bits in byte count - 8 */
  private static final int BITS_IN_BYTE_COUNT_8 = 8;

  /** The array of match point determining values of thousand, hundred and ten */
  private static final int[] COUNTER_CONDITIONS = { 1000, 100, 10 };

  /**
   * The format of a counter log message: method name, counter and message.
   */
  private static final String LOG_COUNTER_FORMAT_STRING = ".%s: #%d%s";

  /**
   * Utility classes should not have a public or default constructor.
   */
  private PanelContentDownloaderUtils() {

  }

  /**
   * This method is to get a string representation for a {@link Object} with hash code.
   *
   * @param object
   *          the reference variable to give a class and a hash code
   * @return a hash string representation of the given {@link Object}
   */
  public static String getString(final Object object) {
    // Throws NullPointerException for a null object.
    return (object.getClass().getSimpleName() + getHashCodeString(object));
  }


  /**
   * This method is to show a string representation of the hash code of an object, e.g. <br>
   * @037ca55e
   *
   * @param object
   *          the reference variable of any object to get a hash code for
   * @return a hash string representation of the given {@link Object}
   */
  public static String getHashCodeString(final Object object) {
    // E.g. a hash code of 255 gives "@ff"; for byte arrays this is the identity hash, not content
    // based.
    return '@' + Integer.toHexString(object.hashCode());
  }


  /**
   * A message provider interface to provide late computation of messages, used by
   * {@link PanelContentDownloaderUtils#logCounter(Log, String, int, MessageProvider, Object)}.
   */
  public interface MessageProvider {

    /**
     * Get a computed message corresponding to the given argument.
     *
     * @param argument -
     *          the parameter to pass
     *
     * @return the message generated from the argument
     */
    String getMessage(Object argument);
  }

  // helper methods =====================================================

  /**
   * Create a log message for logCounter with the method name and its number of invocation.
   *
   * @param methodName
   *          the previous called method to use in string as a reference to method name
   * @param counter
   *          the log counter
   * @param message
   *          the message to show
   * @return A transient string just constructed.
   */
  private static String getLogMessage(final String methodName, final int counter, final String message) {
    return String.format(LOG_COUNTER_FORMAT_STRING, methodName, counter, message);
  }


  /**
   * Helper method debug or info messages as a counter in i.e. a loop with different intensity.
   *
   * @see #checkCondition
   * @see #getLogMessage
   * @see #COUNTER_CONDITIONS
   * @param log
   *          the log in use to log
   * @param methodName
   *          the name of the previous called method
   * @param counter
   *          the counter to be logged
   * @param message
   *          the message to be logged
   */
  public static void logCounter(final Log log, final String methodName, final int counter, final String message) {
    // Debug or trace is decided by this class's LOGGER, while the message goes to the given log.
    if (checkCondition(counter)) {
        if (LOGGER.isDebugEnabled()) {
          log.debug(getLogMessage(methodName, counter, message));
        }
    } else if (LOGGER.isTraceEnabled()) {
      log.trace(getLogMessage(methodName, counter, message));
    }
  }

  /**
   * Helper method debug or info messages as a counter in i.e. a loop with different intensity and a message provider.
   * The message provider should create a string representation of the object given as last parameter. The passed object
   * {@link Object} will be handled and passed to the message provider.
   *
   * @see MessageProvider
   * @param log
   *          the log in use to log
   * @param methodName
   *          the name of the previous called method
   * @param counter
   *          the counter to be logged
   * @param messageProvider
   *          the provider to deliver a message
   * @param object
   *          the object to add to the message
   * @see #checkCondition
   * @see #getLogMessage
   * @see #COUNTER_CONDITIONS
   */
  public static void logCounter(final Log log, final String methodName, final int counter,
                                final MessageProvider messageProvider, final Object object)
  {
    if (checkCondition(counter)) {
      if (LOGGER.isDebugEnabled()) {
        // The provider is only called when the message is actually logged.
        log.debug(getLogMessage(methodName, counter, messageProvider.getMessage(object)));
      }
    } else if (LOGGER.isTraceEnabled()) {
      log.trace(getLogMessage(methodName, counter, messageProvider.getMessage(object)));
    }
  }


  /**
   * Checks the counter against the first condition value it reaches: the result is true if the counter is a
   * multiple of that value. A counter below all condition values gives true.
   *
   * @param counter
   *          the current counter value
   * @return true if a for a match point found
   */
  public static boolean checkCondition(final int counter) {
    // Order matters: the largest value reached wins. E.g. 7 logs, 40 logs, 45 does not, 300 logs,
    // 1500 does not, 2000 logs.
    for (final int counterCondition : COUNTER_CONDITIONS) {
      if (counter >= counterCondition) {
        return (counter % counterCondition == 0) ? true : false;
      }
    }
    // Counters below 10, including zero and negatives, always log.
    return true;
  }


  /**
   * This is a utility method to get a list of all non-loopback addresses found locally of the used machine.
   *
   * @return The list of IP addresses registered at each network interface of the using machine. <br>
   *         <b>Attention:</b><br>
   *         The resulting list could be empty.
   */
  public static final List<InetAddress> getIpAddressesOfAllNetworkInterfaces() {
    List<InetAddress> ipAddresses = new ArrayList<InetAddress>();
    StringBuilder stringBuilder = new StringBuilder();
    try {
      Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
      while (networkInterfaces.hasMoreElements()) {
        NetworkInterface networkInterface = networkInterfaces.nextElement();
        if (LOGGER.isTraceEnabled()) {
          if (stringBuilder.length() > 0) {
            stringBuilder.append(", ");
          }
          stringBuilder.append(networkInterface.getDisplayName());
          stringBuilder.append(":");
        }
        Enumeration<InetAddress> ipAdrs = networkInterface.getInetAddresses();
        boolean isFirstElement = true;
        while (ipAdrs.hasMoreElements()) {
          InetAddress ipAdr = ipAdrs.nextElement();
          // Link-local and IPv6 addresses are kept; only loopback is dropped.
          if (!ipAdr.isLoopbackAddress()) {
            ipAddresses.add(ipAdr);
            if (LOGGER.isTraceEnabled()) {
              if (!isFirstElement) {
                stringBuilder.append(",");
              }
              stringBuilder.append(ipAdr);
              isFirstElement = false;
            }
          }
        }
        // Checks debug while appending only matters when trace is on.
        if (isFirstElement && LOGGER.isDebugEnabled()) {
          stringBuilder.append("none");
        }
      }
    } catch (SocketException e) {
      LOGGER.error(".getIpAddressesOfAllNetworkInterfaces: socket exception", e);
    }
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".getIpAddressesOfAllNetworkInterfaces: " + stringBuilder);
    }
    return ipAddresses;
  }

  /**
   * From a list of InetAddresses the algorithm determines the one that has the longest run of leading bits in
   * common with the masterAddress.
   * <p/>
   * Example 1:
   *
   * <pre>
   * <code>
   * getBestMatchingAddress(InetAddress.getByName("10.0.0.1"), List("192.168.0.1", "10.0.0.1"))
   * </code>
   * </pre>
   *
   * will return:
   *
   * <pre>
   * <code>
   * "10.0.0.1"
   * </code>
   * </pre>
   *
   * as this is the address that matches the masterAddress for most bits.
   *
   * @param masterAddress
   *          The 'master' InetAddress from which the algorithm has to find the best matching InetAddress.
   * @param addresses
   *          The list of InetAddresses to choose from.
   * @return The InetAddress that is closest to the provided masterAddress. <br>
   *         Null will be returned if no addresses are given.
   */
  public static InetAddress getBestMatchingAddress(final InetAddress masterAddress, final List<InetAddress> addresses) {
    if (addresses.size() == 0) {
      return null;
    }
    // A single candidate is returned without comparing it to the master.
    if (addresses.size() == 1) {
      return addresses.get(0);
    }
    BitSet masterBitSet = getBitSet(masterAddress);
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".getBestMatchingAddress: Master address " + masterAddress + " -> " + PanelContentDownloaderUtils.getString(masterBitSet));
    }
    int bestIndex = -1;
    InetAddress bestAddress = null;
    for (final InetAddress address : addresses) {
      final BitSet bitSet = getBitSet(address);
      // An IPv4 address against an IPv6 master still compares bit by bit from the left.
      int firstDifferentBitIndex = getFirstDifferentBitIndex(bitSet, masterBitSet);
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(".getBestMatchingAddress: Network address " + address + " -> "
          + PanelContentDownloaderUtils.getString(bitSet) + ", different at bit #" + firstDifferentBitIndex);
      }
      // Strict comparison keeps the first address among equal matches, in list order.
      if (firstDifferentBitIndex > bestIndex) {
        bestIndex = firstDifferentBitIndex;
        bestAddress = address;
      }
    }
    return bestAddress;
  }

  /**
   * Turns an InetAddress into a BitSet. The BitSet is indexed from left to right - i.e. the first address bit is BitSet
   * bit 0, etc.
   *
   * @param address
   *          The InetAddress to turn into a bit set
   * @return The bitset representing the address
   */
  private static BitSet getBitSet(final InetAddress address) {
    byte[] bytes = address.getAddress();
    final int numberOfBits = bytes.length * BITS_IN_BYTE_COUNT_8;
    BitSet bitSet = new BitSet(numberOfBits);
    for (int i = 0; i < bytes.length; ++i) {
      for (int j = 0; j < BITS_IN_BYTE_COUNT_8; j++) {
        // For byte values, the & promotes to int, so bit 7 of a negative byte tests positive as
        // 128.
        if ((bytes[i] & (1 << j)) > 0) {
          // Reverses bit order inside each byte: bit j of byte i becomes index i*8+7-j, e.g. the
          // top bit of byte 1 is index 8.
          bitSet.set(i * BITS_IN_BYTE_COUNT_8 + FORELAST_BIT - j);
        }
      }
    }
    return bitSet;
  }

  /**
   * Helper method for getBestMatchingAddress to determine which index is the first that holds different values.
   *
   * @param bitSet
   *          The first bit set for the comparision.
   * @param mateBitSet
   *          The second bit set for the comparision to be used for difference evaluation with the first.
   * @return The first index where the values of the provided bitSets are different
   */
  private static int getFirstDifferentBitIndex(BitSet bitSet, BitSet mateBitSet) {
    // Both bit sets must be scanned, as either one may have set bits beyond the other's length
    final int length = Math.max(bitSet.length(), mateBitSet.length());
    for (int i = 0; i < length; ++i) {
      if (bitSet.get(i) != mateBitSet.get(i)) {
        return i;
      }
    }
    // Identical sets return their length, e.g. 32 minus the trailing zero bits of an IPv4 address.
    return length;
  }




  /**
   * Representation of a BitSet to be used for DEBUG or TRACE messaging.
   *
   * @param bitSet
   *          The bitSet not null instance to get a bit list of.
   * @return The string of rows of '0' or '1' characters
   */
  private static String getString(final BitSet bitSet) {
    StringBuilder bitsString = new StringBuilder();
    // Stops at the highest set bit, so trailing zero bits are not shown.
    for (int i = 0; i < bitSet.length(); ++i) {
      bitsString.append(bitSet.get(i) ? "1" : "0");
    }
    return bitsString.toString();
  }
}
