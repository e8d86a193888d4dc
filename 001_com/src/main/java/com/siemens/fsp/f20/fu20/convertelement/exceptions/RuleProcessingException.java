package com.siemens.fsp.f20.fu20.convertelement.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * Exception will be raised when processing rules for element model
 */
public class RuleProcessingException extends ToolBaseException
{
   /**
    * Keep this value fixed so serialized instances stay readable.
    */
   private static final long serialVersionUID = -4777931222796020897L;

   /**
    * Creates the exception
    * @param internationalMessageKey
    */
   public RuleProcessingException(String internationalMessageKey)
   {
      super(internationalMessageKey);
   }

   /**
    * Creates the exception
    * @param internationalMessageKey
    * @param internationalMessageProperties
    */
   public RuleProcessingException(String internationalMessageKey, Map<String, ?> internationalMessageProperties)
   {
      // The raw cast lets a map with any value type pass to the superclass constructor.
      super(internationalMessageKey, (Map) internationalMessageProperties);
   }

   /**
    * Creates the exception
    * @param cause
    */
   public RuleProcessingException(Throwable cause)
   {
      super(cause);
   }

   /**
    * Creates the exception
    * @param cause
    * @param internationalMessageKey
    */
   public RuleProcessingException(Throwable cause, String internationalMessageKey)
   {
      super(cause, internationalMessageKey);
   }

   /**
    * Creates the exception
    * @param cause
    * @param internationalMessageKey
    * @param internationalMessageProperties
    */
   public RuleProcessingException(Throwable cause, String internationalMessageKey, Map<String, ?> internationalMessageProperties)
   {
      // Same raw cast as above, together with a cause.
      super(cause, internationalMessageKey, (Map) internationalMessageProperties);
   }

}
