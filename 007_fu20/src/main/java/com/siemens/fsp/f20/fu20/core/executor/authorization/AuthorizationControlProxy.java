package com.siemens.fsp.f20.fu20.core.executor.authorization;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.executors.factory.AbstractCommonExecutorFactory;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Assert;

/**
 * 
 * Dynamic proxy implementation of {@code InvocationHandler} wrapping a factory. Every object returned by a call on the
 * factory is checked for authorization if it is an {@link AuthorizedAction} or an {@link AuthorizationData}.
 * 
 * 
 */
public final class AuthorizationControlProxy implements InvocationHandler {
   /**
    * The logger is resolved during class initialization, so the plugin default instance must exist
    * before this class is loaded.
    */
   private static final Log LOGGER = LogFactory.getLog(CoreExecutorPlugin.getDefault(),
      AuthorizationControlProxy.class);

   /**
    * The wrapped factory object.
    */
   private Object _factory;

   /**
    * Returns a new dynamic proxy for the given factory, implementing all interfaces of its class.
    * 
    * @param factory the factory to wrap.
    * @return the new proxy instance of the specified factory.
    */
   @SuppressWarnings("unchecked")
   public static final Object newInstance(Object factory) {
      // Only interfaces the factory's own class declares are proxied; interfaces inherited from
      // superclasses are left out, and callers must cast the result to one of the declared ones.
      Class theFatoryClass = factory.getClass();
      return Proxy.newProxyInstance(theFatoryClass.getClassLoader(),
         theFatoryClass.getInterfaces(), new AuthorizationControlProxy(factory));
   }

   /**
    * Constructor initializes the instance variable {@link #_factory}.
    */
   private AuthorizationControlProxy(Object factory) {
      Assert.isNotNull(factory);
      _factory = factory;
   }

   /**
    * Invokes the method on the factory and checks the authorization of the returned object if it is an
    * {@link AuthorizedAction} or an {@link AuthorizationData}. If the check fails with an
    * {@link AuthorizationException}, a no-permissions executor is returned instead; if it fails with a
    * {@link ToolBaseException}, a no-operation executor is returned.
    * 
    */
   public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

      Object returnedEntity = null;
      // Runs outside the authorization try blocks, so failures of the factory itself propagate
      // unwrapped rather than being turned into replacement executors.
      try {
         returnedEntity = method.invoke(getFactory(), args);
      } catch (InvocationTargetException ite) {
         throw ite.getCause();
      }
      try {

         AuthorizedAction authorizedAction = null;

         // An object that is both kinds is treated as an AuthorizedAction, so its
         // getAuthorizedAction is never called.
         if (returnedEntity instanceof AuthorizedAction) {
            authorizedAction = (AuthorizedAction) returnedEntity;
         } else if (returnedEntity instanceof AuthorizationData) {
            // A ToolBaseException thrown while building the action, for example by a subclass's
            // collectAuthorizationData, lands in the outer catch and returns the no-operation
            // executor.
            authorizedAction = ((AuthorizationData) returnedEntity).getAuthorizedAction();
         }

         try {
            if (authorizedAction != null) {
               if (LOGGER.isTraceEnabled()) {
                  LOGGER.trace(new StringBuilder(".invoke: Access controlling call to >>").append(method.getName())
                     .append("<<").toString());
               }
               // The result is ignored; denial is signalled only through AuthorizationException.
               CoreExecutorUtils.isActionAuthorized(authorizedAction);
            } else {
               if (LOGGER.isTraceEnabled()) {
                  LOGGER.trace(new StringBuilder(".invoke: No access control to >>").append(method.getName())
                     .append("<<").toString());
               }
            }
         } catch (AuthorizationException ase) {
            if (LOGGER.isTraceEnabled()) {
               LOGGER.trace(new StringBuilder(".invoke: Access control call to >>").append(method.getName())
                  .append("<< failed. Security problem.").toString());
            }
            // The factory's object is discarded, so callers receive a substitute executor rather
            // than an exception; the authorized action and the cause are passed along.
            returnedEntity =
               AbstractCommonExecutorFactory.getFactory().getNoPermissionsExecutor(authorizedAction, ase);
         }
      } catch (ToolBaseException ex) {
         if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".invoke: Access control call to >>").append(method.getName())
               .append("<< failed. Business problem.").toString());
         }
         returnedEntity = AbstractCommonExecutorFactory.getFactory().getNoOperationExecutor(ex);
      }
      return returnedEntity;
   }

   /**
    * @return the factory
    */
   private Object getFactory() {
      return _factory;
   }
}
