package com.siemens.fsp.f20.fu20.core.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.SecurityExecutorException;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * An {@link Executor} implementation that is used when the permissions to perform the action are missing.
 * 
 * <p>
 * The executor throws a {@link SecurityExecutorException} exception (wrapping the cause exception, if one was given at
 * creation) when either {@link #canPerform} or {@link #perform} is invoked.
 *  
 */
public class NoPermissionsExecutor extends AuthorizedExecutor
{
   private AuthorizedAction _authorizedAction;
   private Throwable _cause;
   /**
    * Created lazily on the first canPerform or perform call, then cached and rethrown each time.
    */
   private SecurityExecutorException _securityExecutorException = null;


   /**
    * Creates a new instance of the executor without original exception wrapping. The executor throws the
    * {@link SecurityExecutorException} exception when either {@link #canPerform} or {@link #perform} is invoked.
    * 
    * @param authorizedAction
    *       the original action descriptor that was checked for permissions
    */
   public NoPermissionsExecutor(AuthorizedAction authorizedAction)
   {
      // A null cause makes the thrown exception carry only the key and its properties.
      this(authorizedAction, null);
   }
   
   
   /**
    * Creates a new instance of the executor with original exception wrapping. The executor throws a
    * {@link SecurityExecutorException} wrapping the cause exception when either {@link #canPerform} or
    * {@link #perform} is invoked.
    * 
    * @param authorizedAction
    *       the original action descriptor that was checked for permissions
    * @param cause
    *       the exception object which will be wrapped by {@link SecurityExecutorException}
    */
   public NoPermissionsExecutor(AuthorizedAction authorizedAction, Throwable cause)
   {
      // Only the action is required; the cause may be null.
      Assert.isNotNull(authorizedAction);
      
      _authorizedAction = authorizedAction;
      _cause = cause;
   }


   /**
    * @see com.siemens.fsp.f20.fu20.core.executor.Executor#canPerform()
    */
   @Override
   public boolean canPerform() throws ExecutorException
   {
      throw getSecurityExecutorException();
   }


   /**
    * @see com.siemens.fsp.f20.fu20.core.executor.Executor#perform()
    */
   @Override
   public void perform() throws ExecutorException
   {
      throw getSecurityExecutorException();
   }


   private SecurityExecutorException createSecurityExecutorException()
   {
      Map<String, String> properties = new HashMap<String, String>();
      // The organization unit ID is read at throw time, so the protected object and its unit must
      // not be null.
      properties.put(
            "BUSINESS_CHANNEL_ID", getAuthorizedActionData().getProtectedObject().getOrganizationUnit().getID()); //$NON-NLS-1$
      properties.put("ACTION_ID", getAuthorizedActionData().getID()); //$NON-NLS-1$
      
      SecurityExecutorException securityExecutorException = null;
      // Both branches use the same key and properties and differ only in whether a cause is
      // chained.
      if (getCause() != null)
      {
         securityExecutorException =
               new SecurityExecutorException(getCause(), SecurityExecutorException.INSUFFICIENT_PERMISSIONS, properties);
      }
      else
      {
         securityExecutorException =
               new SecurityExecutorException(SecurityExecutorException.INSUFFICIENT_PERMISSIONS, properties);
      }
      return securityExecutorException;
   }


   private AuthorizedAction getAuthorizedActionData()
   {
      return _authorizedAction;
   }
   

   private Throwable getCause()
   {
      return _cause;
   }
   
   
   /**
    * Built once and reused, so repeated calls throw the same instance with the same property
    * values.
    */
   private ExecutorException getSecurityExecutorException()
   {
      if (_securityExecutorException == null)
      {
         _securityExecutorException = createSecurityExecutorException();
      }
      return _securityExecutorException;
   }


   @Override
   protected String getDefaultIdentification()
   {
      // No identification of its own is given; the executor only stands in for a denied action.
      return ""; //$NON-NLS-1$
   }
}
