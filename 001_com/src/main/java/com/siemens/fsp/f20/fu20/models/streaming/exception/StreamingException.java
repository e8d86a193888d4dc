package com.siemens.fsp.f20.fu20.models.streaming.exception;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * This is the base class for all exceptions thrown in the streaming plug-in.
 * 
 */
public class StreamingException extends ToolBaseException
{
  private static final long serialVersionUID = -9223330102882614638L;

  // ------------------------------------------------------------------------
  // Constructor
  // ------------------------------------------------------------------------

  /**
   * C'tor to create a StreamingException.
   * 
   * @param internationalMessageKey
   *          the key to be used to search for the internationalized message
   */
  StreamingException(String internationalMessageKey)
  {
    // These constructors are package-private, so code outside this package cannot create streaming
    // exceptions directly and goes through StreamingExceptionFactory instead.
    super(internationalMessageKey);
  }

  /**
   * C'tor to create a StreamingException.
   * 
   * @param internationalMessageKey
   *          the key to be used to search for the internationalized message
   * @param internationalMessageProperties
   *          a map of properties to be substituted in the constructed internationalized message
   */
  StreamingException(String internationalMessageKey, Map<String, ?> internationalMessageProperties)
  {
    // The map is cast to a raw Map so it can be passed to the ToolBaseException constructor. The
    // entries themselves are handed over unchanged.
    super(internationalMessageKey, (Map) internationalMessageProperties);
  }

  /**
   * C'tor to create a StreamingException.
   * 
   * @param cause
   *          the original cause for the Exception.
   * @param internationalMessageKey
   *          the key to be used to search for the internationalized message
   */
  StreamingException(Throwable cause, String internationalMessageKey)
  {
    super(cause, internationalMessageKey);
  }

  /**
   * C'tor to create a StreamingException.
   * 
   * @param cause
   *          the original cause for the Exception.
   * @param internationalMessageKey
   *          the key to be used to search for the internationalized message
   * @param internationalMessageProperties
   *          a map of properties to be substituted in the constructed internationalized message
   */
  StreamingException(Throwable cause, String internationalMessageKey,
      Map<String, ?> internationalMessageProperties)
  {
    // This constructor keeps both the cause and the substituted properties, so the original
    // exception stays reachable from the wrapped one.
    super(cause, internationalMessageKey, (Map) internationalMessageProperties);
  }
}
