package com.siemens.fsp.turia.communication.utils;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class to work with binary input, that is to provide means to secure
 * converted ASCII strings.
 */
public final class BinaryUtil {

  /**
   * Private constructor to hide the default constructor.
   */
  private BinaryUtil() {
    // Do nothing.
  }

  /**
   * The available digits.
   */
  private static final char [] DIGITS = "0123456789ABCDEF".toCharArray();

  /**
   * The termination char to be sent via LF.
   */
  public static final String LF = "\n";

  /**
   * The termination char to be sent via CR.
   */
  public static final String CR = "\r";

  /**
   * Default charset to be used.
   */
  static final Charset CHARSET = Charset.defaultCharset();

  /**
   * The maximum length of data to be printed.
   */
  private static final int BINARY_INPUT_MAX_LENGTH = 10;

  /**
   * The multiplicator for the length of the hex format.
   */
  private static final int HEX_FORMAT_MULTIPLICATOR = 6;

  /**
   * Returns the content of the incoming byte array as string.
   *
   * @param input the bytes to convert
   * @return the resulting string.
   */
  public static String getSafeStringAsString(byte [] input) {
    // A null input throws here, unlike getSafeStringAsHex, which returns an empty string; bytes
    // that are invalid in the default charset are replaced, not rejected.
    return new String(input, CHARSET);
  }

  /**
   * Returns the content of the incoming byte array as hex string.
   *
   * @param input the binary string.
   * @return the string in hex format in the following format:
   * <code>{0x00, 0x11, 0x22}</code><br>
   * For incoming data with a length of more than 10 bytes only the first 10 bytes are returned:
   * example:
   * <code>{0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, 0x88, 0x99...</code>
   */
  public static String getSafeStringAsHex(byte [] input) {
    if (input == null) {
      return "";
    } 
    
    // Both null and empty input give an empty string, so callers never see an empty pair of
    // braces.
    int length = input.length;
    if (length < 1) {
      return "";
    }
    
    char [] hexFormatString;
    byte inputByte = input[0];
    
    // Each byte takes six characters ("0x" plus two digits plus ", "), and the last byte's two
    // unused separator slots hold '{' and '}'. A truncated buffer gets two extra slots: for 10
    // bytes 62 characters, where after 59 written characters the rest is filled with three dots.
    if (length > BINARY_INPUT_MAX_LENGTH) {
      length = BINARY_INPUT_MAX_LENGTH;
      hexFormatString = new char[length * HEX_FORMAT_MULTIPLICATOR + 2];
    } else {
      hexFormatString = new char[length * HEX_FORMAT_MULTIPLICATOR];
    }
    
    hexFormatString[0] = '{';
    
    int i = 1;
    hexFormatString[i ++] = '0';
    hexFormatString[i ++] = 'x';
    // Masking with 0xFF stops the sign extension of negative bytes, so 0x9A maps to index 9 and
    // not to a negative index.
    hexFormatString[i ++] = DIGITS[(0xFF & inputByte) >> 4];
    hexFormatString[i ++] = DIGITS[0x0F & inputByte];
    
    for (int j = 1; j < length; j++) {
      inputByte = input[j];
      hexFormatString[i ++] = ',';
      hexFormatString[i ++] = ' ';
      hexFormatString[i ++] = '0';
      hexFormatString[i ++] = 'x';
      hexFormatString[i ++] = DIGITS[(0xFF & inputByte) >> 4];
      hexFormatString[i ++] = DIGITS[0x0F & inputByte];
    }
    
    // Truncation is detected by comparing with the original length; the dots take the place of the
    // closing brace.
    if (length != input.length) {
      while (i < hexFormatString.length) {
        hexFormatString[i ++] = '.';
      }
    } else {
      hexFormatString[i] = '}';
    }
    return String.valueOf(hexFormatString);
  }
  
  /**
   * Returns the LF-terminated byte array representation of the given string.
   * 
   * @param toEncodeString The String to encode
   * @return the LF-terminated byte array representation of the given string.
   */
  public static byte[] toLFTermintedBytes(String toEncodeString) {
    // The terminator is encoded with the same default charset as the text, so it matches what
    // fromTermintedBytes expects.
    byte[] terminationBytes = LF.getBytes(CHARSET);
    return toTermintedBytes(toEncodeString, terminationBytes);
  }
  
  /**
   * Returns the termination terminated byte array representation of the given string.
   * 
   * @param toEncodeString The String to encode
   * @param terminationString the String used for termination of the bytes
   * @return the given String representation, terminated by the given string.
   */
  public static byte[] toTermintedBytes(String toEncodeString, String terminationString) {
    byte[] terminationBytes = terminationString.getBytes(CHARSET);
    return toTermintedBytes(toEncodeString, terminationBytes);
  }
  
  /**
   * Returns the byte array representation of the given string, terminated by bytes.
   * 
   * @param toEncodeString The String to encode
   * @param terminationBytes the bytes used for termination of the bytes
   * @return the byte array representation of the given string, terminated by bytes.
   */
  public static byte[] toTermintedBytes(String toEncodeString, byte[] terminationBytes) {
    // A null string or null terminator throws a NullPointerException; an empty terminator returns
    // only the encoded string.
    byte[] stringBytes = toEncodeString.getBytes(CHARSET);

    // copyOf pads with zeros, which the following arraycopy then overwrites with the terminator;
    // for "AB" with "\n" the result is 'A', 'B', '\n'.
    byte[] result = Arrays.copyOf(stringBytes, stringBytes.length + terminationBytes.length);
    System.arraycopy(terminationBytes, 0, result, stringBytes.length, terminationBytes.length);
    return result;
  }
  

  /**
   * Returns the String representation of the given bytes, terminated with LF
   * 
   * <p>NOTE: This will throw an assertion error if the given bytes are not terminated, i.e. there's no NewLine at the end</p>
   * 
   * @param toDecodeBytes the bytes to decode
   * @return the String representation of the given bytes, terminated with LF
   */
  public static String fromLFTermintedBytes(byte[] toDecodeBytes) {
    return fromTermintedBytes(toDecodeBytes, LF);
  }
  
  /**
   * Returns the String representation of the given bytes
   * by removing the given termination tail from given bytes.
   * 
   * <p>NOTE: This will throw an assertion error if the given bytes do not end with the termination</p>
   * 
   * @param toDecodeBytes the bytes to decode
   * @param terminationString the String used for termination of the bytes
   * @return the String representation of the given bytes
   *         by removing the given termination tail from given bytes.
   */
  public static String fromTermintedBytes(byte[] toDecodeBytes, String terminationString) {
    return fromTermintedBytes(toDecodeBytes, terminationString.getBytes(CHARSET));
  }
  
  /**
   * Returns the String representation of the given bytes
   * by removing the given termination tail from given bytes.
   * 
   * <p>NOTE: This will throw an assertion error if the given bytes do not end with the termination</p>
   * 
   * @param toDecodeBytes the bytes to decode
   * @param terminationBytes the bytes used for termination of the bytes
   * @return the String representation of the given bytes
   *         by removing the given termination tail from given bytes.
   */
  public static String fromTermintedBytes(byte[] toDecodeBytes, byte[] terminationBytes) {
    // This is an Eclipse Assert, which throws an AssertionFailedException whether or not JVM
    // assertions are enabled.
    Assert.isTrue(toDecodeBytes.length >= terminationBytes.length,
        "Cannot decode bytes as termination bytes are not present (not enogh bytes)");
    
    int start = toDecodeBytes.length - terminationBytes.length;
    for (int i = 0; i < terminationBytes.length; i++) {
      Assert.isTrue(toDecodeBytes[start + i] == terminationBytes[i],
          "Cannot decode bytes as termination bytes are not present (unequal byte sequence)");
    }
    
    
    // Only one trailing terminator is removed; a terminator that occurs earlier in the data stays
    // in the string.
    byte[] removedTerminationBytes = Arrays.copyOf(toDecodeBytes,
        toDecodeBytes.length - terminationBytes.length);
    
    return new String(removedTerminationBytes, CHARSET);
  }
}
