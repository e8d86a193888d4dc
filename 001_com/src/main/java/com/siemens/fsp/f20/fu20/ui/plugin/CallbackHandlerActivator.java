package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.ui.handlers.MessageDialogCallbackHandler;
import com.siemens.fsp.f20.fu20.ui.adapters.UIEditingContextAdapter;

/**
 * This class is responsible for the initiating the callback handler (
 * <code>UIEditingContextAdapter</code>).
 */
public class CallbackHandlerActivator implements Runnable{

	/**
	 * Sets a message dialog callback handler on the <code>UIEditingContextAdapter</code> instance.
	 */
	public void run() {		
		// Each run installs a new handler and replaces any callback set before.
		UIEditingContextAdapter.getInstance().setCallback(new MessageDialogCallbackHandler());
	}

}
