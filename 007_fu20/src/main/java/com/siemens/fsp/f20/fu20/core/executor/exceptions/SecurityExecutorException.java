package com.siemens.fsp.f20.fu20.core.executor.exceptions;

import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;

import java.util.Map;

/**
 * An exception which is thrown by {@link AuthorizedExecutor}'s methods on the permissions problem.
 *  
 */
public class SecurityExecutorException extends ExecutorException
{
   /**
    * Message key used when the automatic license installation failed.
    */   
   public static final String AUTOMATIC_LICENSE_INSTALLATION_FAILED =
         CoreExecutorPlugin.getDefault().getFullKey("exceptions.securityexecutorexception.automaticlicenseinstallationfailed");
   
   /**
    * Message key used when the permissions are insufficient to perform an action.
    */
   public static final String INSUFFICIENT_PERMISSIONS =
         CoreExecutorPlugin.getDefault().getFullKey("exceptions.securityexecutorexception.insufficientpermissions");
   
       

   /**
    * Kept at 1 so that serialized instances stay compatible while the class shape is unchanged.
    */
   private static final long serialVersionUID = 1L;


   /**
    * Creates a new instance of the exception. 
    * 
    * @param internationalMessageKey
    *           exception identification as a key for messages in the international resource properties
    */
   public SecurityExecutorException(String internationalMessageKey)
   {
      // Pass one of the key constants of this class, or another full key built by the plugin.
      super(internationalMessageKey);
   }
   
   
   /**
    * Creates a new instance of the exception.
    * 
    * @param internationalMessageKey
    *           exception identification as a key for messages in the international resource properties
    * @param internationalMessageProperties
    *           the list of map entries for parametrized string message where the key is the name of the property in the
    *           message in the form {key}, the value is the value without limitations, e.g. no type is assumed
    * @see ToolBaseException
    */
   public SecurityExecutorException(String internationalMessageKey, Map<String, ?> internationalMessageProperties)
   {
      // The map is handed on unchanged; the parent constructor does the raw cast.
      super(internationalMessageKey, internationalMessageProperties);
   }
   
   /**
    * Creates a new instance of the exception.
    * 
    * @param cause
    *           the nested exception
    */
   public SecurityExecutorException(Throwable cause)
   {
      // With only a cause, neither key constant of this class is attached to the exception.
      super(cause);
   }
   
   /**
    * Creates a new instance of the exception.
    * 
    * @param cause
    *           the nested exception
    * @param internationalMessageKey
    *           exception identification as a key for messages in the international resource properties
    */
   public SecurityExecutorException(Throwable cause, String internationalMessageKey)
   {
      // Use this form when the cause must survive for diagnosis but the message comes from the
      // key.
      super(cause, internationalMessageKey);
   }
   
   
   /**
    * Creates a new instance of the exception.
    * 
    * @param cause
    *           the nested exception
    * @param internationalMessageKey
    *           exception identification as a key for messages in the international resource properties
    * @param internationalMessageProperties
    *           the list of map entries for parametrized string message where the key is the name of the property in the
    *           message in the form {key}, the value is the value without limitations, e.g. no type is assumed
    * @see ToolBaseException
    */   
   public SecurityExecutorException(Throwable cause, String internationalMessageKey,
         Map<String, ?> internationalMessageProperties)
   {
      // The map is handed on unchanged; the parent constructor does the raw cast.
      super(cause, internationalMessageKey, internationalMessageProperties);
   }

}
