package com.siemens.fsp.f20.fu20.core.executor.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * Class that encapsulates all checked (and propagable) Exceptions occurring in the {@link Executor}.
 * 
 */
public class ExecutorException extends ToolBaseException
{
   /**
    * Kept at 1 so that serialized instances stay compatible while the class shape is unchanged.
    */
   private static final long serialVersionUID = 1L;


   /**
    * Creates a new <code>ExecutorException</code> with defined key.
    * 
    * @param internationalMessageKey
    *            the key of the message which describes the exception cause in internationalized manner.
    */
   public ExecutorException(String internationalMessageKey)
   {
      super(internationalMessageKey);
   }


   /**
    * Creates a new <code>ExecutorException</code> with defined key and string properties.
    * 
    * @param internationalMessageKey
    *            the key of the message which describes the exception cause in internationalized manner
    * @param internationalMessageProperties
    *            the map of properties, which are part of the message described by internationalMessageKey. The key is
    *            the property name, the map's value is the property's value.
    * @see ToolBaseException
    */
   public ExecutorException(String internationalMessageKey, Map<String, ?> internationalMessageProperties)
   {
      // The raw Map cast lets a Map with any value type reach the superclass constructor; its
      // generic signature is not shown.
      super(internationalMessageKey, (Map) internationalMessageProperties);
   }


   /**
    * Creates a new <code>ExecutorException</code> with defined cause.
    * 
    * @param cause
    *            the cause of the exception.
    */
   public ExecutorException(Throwable cause)
   {
      // Only a cause is given, so the message key comes from whatever the superclass derives from
      // it.
      super(cause);
   }


   /**
    * Creates a new <code>ExecutorException</code> with defined cause and key.
    * 
    * @param cause
    *            the cause of the exception.
    * @param internationalMessageKey
    *            the key of the message which describes the exception cause in internationalized manner
    */
   public ExecutorException(Throwable cause, String internationalMessageKey)
   {
      // The cause is kept for the stack trace while the key selects the translated message.
      super(cause, internationalMessageKey);
   }


   /**
    * Creates a new <code>ExecutorException</code> with defined cause, key, and string properties.
    * 
    * @param cause
    *            the cause od the exception
    * @param internationalMessageKey
    *            the key of the message which describes the exception cause in internationalized manner
    * @param internationalMessageProperties
    *            the map of properties, which are part of the message described by internationalMessageKey. The key is
    *            the property name, the map's value is the property's value.
    * @see ToolBaseException
    */
   public ExecutorException(Throwable cause, String internationalMessageKey,
         Map<String, ?> internationalMessageProperties)
   {
      // Same raw cast as the key-and-properties constructor, here with a cause attached.
      super(cause, internationalMessageKey, (Map) internationalMessageProperties);
   }

}
