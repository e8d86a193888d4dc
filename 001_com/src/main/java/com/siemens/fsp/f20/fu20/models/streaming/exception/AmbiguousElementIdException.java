package com.siemens.fsp.f20.fu20.models.streaming.exception;

import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingResourceKeys;

import java.util.Map;

/**
 * This exception is thrown whenever an element creates a new id in the id lookup map and the id is
 * already registered.
 * 
 */
public class AmbiguousElementIdException extends StreamingException
{
  private static final long serialVersionUID = -4362611637547615129L;

  // ------------------------------------------------------------------------
  // Constructor
  // ------------------------------------------------------------------------

  /**
   * Creates a new AmbiguousElementIdException object.
   */
  AmbiguousElementIdException()
  {
    // The constructors are package-private, so only classes in this package, such as
    // StreamingExceptionFactory, can create this exception.
    super(StreamingResourceKeys.AMBIGUOUS_ELEMENT_ID);
  }

  /**
   * Creates a new AmbiguousElementIdException object.
   * 
   * @param internationalMessageProperties
   *          a map of properties to be substituted in the constructed internationalized message
   */
  AmbiguousElementIdException(Map<String, ?> internationalMessageProperties)
  {
    // The properties are substituted into the message stored under AMBIGUOUS_ELEMENT_ID. The
    // factory fills in CURRENT_ELEMENT, OTHER_ELEMENT and ID_OBJECT.
    super(StreamingResourceKeys.AMBIGUOUS_ELEMENT_ID, internationalMessageProperties);
  }

  /**
   * Creates a new AmbiguousElementIdException object.
   * 
   * @param cause
   *          the original cause for the Exception.
   */
  AmbiguousElementIdException(Throwable cause)
  {
    // The cause is passed first here, matching the argument order the StreamingException
    // constructors take.
    super(cause, StreamingResourceKeys.AMBIGUOUS_ELEMENT_ID);
  }

  /**
   * C'tor to create a AmbiguousElementIdException.
   * 
   * @param cause
   *          the original cause for the Exception.
   * @param internationalMessageProperties
   *          a map of properties to be substituted in the constructed internationalized message
   */
  AmbiguousElementIdException(Throwable cause, Map<String, ?> internationalMessageProperties)
  {
    super(cause, StreamingResourceKeys.AMBIGUOUS_ELEMENT_ID, internationalMessageProperties);
  }
}
