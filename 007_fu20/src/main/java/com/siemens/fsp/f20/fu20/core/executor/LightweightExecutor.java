package com.siemens.fsp.f20.fu20.core.executor;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.Datastore;

import java.util.Collection;
import java.util.Collections;

/**
 * Basic implementation of an {@code Executor} with default behaviour.<br>
 *
 * <pre>
 * User data is kept in a lazily created {@link Datastore}. See {@link #getData}.
 * 
 * These methods can be overridden accordingly:
 *  - {@link #doCancel()}
 *  
 * The label is taken from {@link #getDefaultIdentification()} (see also {@link AuthorizedExecutor}).
 * </pre>
 *
 * @see CompoundExecutor
 */
public abstract class LightweightExecutor implements Executor {

   /**
    * The default of the authorized identifier of the action.
    */
   protected static final String DEFAULT_ACTION_IDENTIFIER = ""; //$NON-NLS-1$

   /**
    * Whether {@link #cancel()} calls {@link #doCancel()}.
    */
   private boolean _cancelable = false;

   /**
    * We initialize this variable lazily.
    */
   private Datastore _datastore = null;

   /**
    * {@inheritDoc}
    * 
    * @see #doCancel()
    */
   public void cancel() {
      // Cancellation is off by default, so doCancel is never reached until setCancelable(true) has
      // been called.
      if (isCancelable()) {
         doCancel();
      }
   }

   /**
    * {@inheritDoc} In the standard implementation, the return value is always true.
    * 
    * @see Executor#canPerform()
    */
   public boolean canPerform() throws ExecutorException {
      return true;
   }

   /**
    * {@inheritDoc}
    * 
    * @return an empty list
    */
   public Collection<?> getAffectedObjects() {
      return Collections.emptyList();
   }

   /**
    * Reads the user data via {@link #getDatastore() getDatastore()}.
    */
   public Object getData(String key) {
      // Even a read creates the store, so a read-only lookup still allocates a Datastore.
      return getDatastore().getData(key);
   }

   /**
    * @see ExecutorContext#getLabel()
    * @return the default identification
    */
   public String getLabel() {
      return getDefaultIdentification();
   }

   /**
    * {@inheritDoc}
    * 
    * @return an empty list
    */
   public Collection<?> getResult() {
      return Collections.emptyList();
   }

   /**
    * The flag that decides whether {@link #cancel()} calls {@link #doCancel()}.
    */
   public boolean isCancelable() {
      return _cancelable;
   }

   /**
    * @param cancelable the cancelable to set
    */
   public void setCancelable(boolean cancelable) {
      _cancelable = cancelable;
   }

   /**
    * Stores the user data via {@link #getDatastore() getDatastore()}.
    */
   public void setData(String key, Object val) {
      getDatastore().setData(key, val);
   }

   /**
    * Override this method to implement the cancellation.
    *
    * @see #cancel()
    * @see #isCancelable()
    */
   protected void doCancel() {
      // empty on purpose
   }

   /**
    * Returns the default identification. The returned {@code String} may be empty, but it must not be {@code null}.
    * <p>
    * <b>Note:</b> This is also used as the action identifier for authorization.
    */
   protected abstract String getDefaultIdentification();

   /**
    * Returns the data store holding the user data.
    * 
    * @return the data store
    */
   protected final Datastore getDatastore() {
      // Lazy initialization (note: is not thread-safe).
      if (_datastore == null) {
         // Two threads arriving here together can each create a store, and data written to the one
         // that gets replaced is lost.
         _datastore = new Datastore();
      }

      return _datastore;
   }

}
