package com.siemens.fsp.f20.fu20.executor.status.callback;

import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;

public final class CallbackHandlerProvider {

   private static final CallbackHandler DEFAULT_CALLBACK_HANDLER = new DefaultCallbackHandler();

   /**
    * Created lazily without synchronization, so the single-instance guarantee holds only when
    * first called from one thread.
    */
   private static CallbackHandlerProvider _instance = null;

   /**
    * @return The instance of this singleton class.
    */
   public static CallbackHandlerProvider getInstance() {

      if (_instance == null) {
         _instance = new CallbackHandlerProvider();
      }

      return _instance;
   }

   private CallbackHandler _callbackHandler = null;

   // forbid external instantiation
   private CallbackHandlerProvider() {

      super();
   }

   /**
    * @return The referenced callback handler if it was set via {@link #setCallbackHandler(CallbackHandler)} or a default handler instance, otherwise.
    */
   public CallbackHandler getCallbackHandler() {

      // A null set via setCallbackHandler falls back to the shared default here, so this getter
      // never returns null.
      if (_callbackHandler == null) {
         _callbackHandler = DEFAULT_CALLBACK_HANDLER;
      }
      return _callbackHandler;
   }

   /**
    * Sets a callback handler implementation.
    * 
    * @param callbackHandler
    *           The implementation. May be <code>null</code>.
    */
   public void setCallbackHandler(CallbackHandler callbackHandler) {

      _callbackHandler = callbackHandler;
   }
}
