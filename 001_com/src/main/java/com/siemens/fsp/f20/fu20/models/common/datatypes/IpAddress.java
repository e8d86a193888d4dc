package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.util.Arrays;

/**
 * An instance of this class is able to contain an IPv4 address.
 *
 */
public class IpAddress implements Comparable<IpAddress>
{

  // Internal constant values
  private static final int MAX_IP_CHARS = 15;
  private static final int MAX_BYTE = 255;
  private static final int NO_IP_ELEMENTS = 4;
  private static final String IP_ADDRESS_SEPARATOR = "\\.";

  // regular expression to validate Ip address
  private static final String REGULAR_EXPRESSION_FOR_IP_ADDRESS = "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."
      + "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."
      + "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."
      + "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";

  // Internal default value
  protected final static int[] DEFAULT_ADDRESS_IPV4 = new int[0];

  protected final static String DEFAULT_ADDRESS_IPV4_STRING = "";

  // Internal representation
  private int[]  _intIp =  DEFAULT_ADDRESS_IPV4;

  // Internal representation
  private String _strIp = DEFAULT_ADDRESS_IPV4_STRING;

  /**
   * Creates a default object.
   */
  public IpAddress()
  {
  }

  /**
   * Creates a new instance of IpAddress. Takes complete IP as String. Individual octet may or may not have leading
   * zeros.
   *
   * @param strIp an IPv4 address as string.
   */
  public IpAddress(final String strIp)
  {
    if(strIp != null)
    {
      final String parseIp = strIp.trim();
      // Parse 'strIp' string to int[] array

      if(!parseIp.isEmpty())
      {
        // The pattern allows only four dotted octets of 0 to 255, so split yields four parts and
        // parseInt cannot fail on them.
        if(parseIp.matches(REGULAR_EXPRESSION_FOR_IP_ADDRESS))
        {
          final String stringIpArray[] = parseIp.split(IP_ADDRESS_SEPARATOR);
          final int[] intIpArray = new int[stringIpArray.length];

          for(int i = 0; i < stringIpArray.length; i++)
          {
            try
            {
              intIpArray[i] = Integer.parseInt(stringIpArray[i]);
            }
            catch(NumberFormatException nfe)
            {
              // ignored, the octet stays 0
            }// END: catch(NumberFormatException nfe)

          }// END: for

          _intIp = intIpArray;

          // A matched address always has four octets, so it never equals the empty default, and
          // the trimmed input string is kept as given, including any leading zeros.
          _strIp = Arrays.equals(DEFAULT_ADDRESS_IPV4, _intIp) ? DEFAULT_ADDRESS_IPV4_STRING : parseIp;
        }
        else
        {
          throw new IllegalArgumentException(String.format("Argument is not a valid IPv4 address: '%s'",
                                                           strIp));
        }// END: if.. else if(parseIp.matches(REGULAR_EXPRESSION_FOR_IP_ADDRESS))

      }// END: if(!parseIp.isEmpty())
    }// END: if(strIp != null)

  }// END: public IpAddress(String strIp)

  /**
   * Creates a new instance of IpAddress.
   *
   * @param intIp an IPv4 address as int array.
   */
  public IpAddress(final int[] intIp)
  {

    if(intIp != null)
    {
      final int size = intIp.length;

      // Only null is accepted as an empty address here. An array of length 0 is rejected.
      if(NO_IP_ELEMENTS != size)
      {
        throw new IllegalArgumentException("Argument is not a valid IPv4 address!: '" + convertToString(intIp) + "'");
      }// END: if(NO_IP_ELEMENTS != size)

      for(int i = 0; i < size; i++)
      {
        if((intIp[i] < 0) || (intIp[i] > MAX_BYTE))
        {
          throw new IllegalArgumentException("Argument is not a valid IPv4 address!: '" + convertToString(intIp)
              + "'");
        }// END: if((intIp[i] < 0) || (intIp[i] > MAX_BYTE))
      }// END: for

      // This is a defensive copy, so later changes to the caller's array do not affect this
      // instance.
      _intIp = new int[NO_IP_ELEMENTS];

      System.arraycopy(intIp, 0, _intIp, 0, intIp.length);

      if(Arrays.equals(DEFAULT_ADDRESS_IPV4, _intIp))
      {
        _strIp = DEFAULT_ADDRESS_IPV4_STRING;
      }
      else
      {
        _strIp = convertToString(_intIp);
      }// END: if.. else if(Arrays.equals(DEFAULT_ADDRESS_IPV4, _intIp))

    }// END: if(intIp != null)

  }// END: ctor.

  @Override
  public String toString()
  {
    return _strIp;
  }// END: toString()

  /**
   * Returns address as string.
   *
   * @return an IP address string like '127.0.0.1'
   */
  public String getIpAddressString()
  {
    return _strIp;
  }// END: getIpAddressString()

  /**
   * Returns a copy of the IP. Changes on the returned array do not affect the internal one.
   *
   * @return an IP address int array.
   */
  public int[] getIpAddress()
  {
    final int[] intIp = new int[NO_IP_ELEMENTS];

    // For a default address, nothing is copied and the returned array is four zeros, which is the
    // same as for 0.0.0.0.
    System.arraycopy(_intIp, 0, intIp, 0, _intIp.length);

    return intIp;
  }// END: getIpAddress()

  /**
   * Converts the int[] array given to string with each octet get separated by a unique dot('.').
   *
   * @param byteIp int[] array input.
   * @return a well formatted string value of byteIp.
   */
  protected String convertToString(final int[] byteIp)
  {

    if(byteIp != null)
    {
      final StringBuilder buf = new StringBuilder(MAX_IP_CHARS);
      final int size = byteIp.length;

      for(int i = 0; i < size; i++)
      {
        buf.append(byteIp[i]);

        if(i < (size - 1))
        {
          buf.append('.');
        }
      }

      return buf.toString();
    }// END: if(byteIp == null)
    return DEFAULT_ADDRESS_IPV4_STRING;
  }// END: convertToString()

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Comparable#compareTo(java.lang.Object) Octets are compared in order; if all common octets match,
   * the address with fewer octets is smaller
   */
  @Override
  public int compareTo(final IpAddress ip2)
  {
    final int size1 = _intIp.length;
    final int size2 = ip2._intIp.length;
    final int minSize = Math.min(size1, size2);

    for(int i = 0; i < minSize; i++)
    {
      if(_intIp[i] < ip2._intIp[i])
        return -1;
      else if(_intIp[i] > ip2._intIp[i])
        return +1;
    }

    if(size2 == size1)
      return 0;

    // A shorter array sorts first, so the empty default is smaller than every real address.
    return minSize == size1 ? -1 : +1;
  }// END: compareTo(Object obj)

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    if(!(obj instanceof IpAddress))
      return false;

    final IpAddress ip2 = (IpAddress) obj;

    return Arrays.equals(_intIp, ip2._intIp);
  }// END: equals(Object obj)

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    // Simple hash of the last two octets
    return//
    ((_intIp != null) && (_intIp.length > 3)) ? _intIp[3] ^ _intIp[2] : 0;
  }// END: hashCode()

}// END: class IpAddress
