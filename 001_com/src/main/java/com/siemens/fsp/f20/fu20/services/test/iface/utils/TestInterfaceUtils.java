/*
 * Closes the item held by an execution context using an executor from the commands executor
 * factory, then clears it from the context.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public abstract class TestInterfaceUtils {
	
	private static final Log LOGGER = LogFactory.getLog(TestInterfacePlugin.getDefault(), 
			TestInterfaceUtils.class);
	
	public static void closeItem(ExecutionContext ctx) {
		BaseItem item = ctx.getItem();
		
		// With no item in the context, nothing happens.
		if (item != null) {
			try {
				Executor executor = AbstractCommandsExecutorFactory
										.getFactory()
										.getCloseItem(item, false);
				
				executor.perform();
				
				// Reached only if perform did not throw, so a failed close leaves the item in the
				// context.
				ctx.setItem(null);
				
			} catch (ExecutorException e) {
				// Failures are only logged at debug level, not rethrown.
				LOGGER.debug(".closeItem", e);
			}
		}
	}

}
