package com.siemens.fsp.f20.fu20.common.commandline;

import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineExceptionMode;
import com.siemens.fsp.f20.fu20.common.commandline.impl.CommandLineHandlerImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 *	This is a factory for commandline handlers for all plugins.
 */
public abstract class CommandLineHandlerFactory {

	private CommandLineHandlerFactory() {
		// not to be used
	}
	
	/**
	 * This method returns a new command line handler that provides thrown exceptions depending on the mode
	 * parameter
	 * @param mode Specify the mode how to deal with CommandLineExceptions
	 * @return A new instance of a new CommandLineHandler.
	 */
	public static CommandLineHandler getCommandLineHandler(final CommandLineExceptionMode mode) {
		ClassLoader cl = CommandLineHandler.class.getClassLoader();
		
		// A dynamic proxy wraps the handler so every interface method gets the same exception
		// conversion.
		return (CommandLineHandler) Proxy.newProxyInstance(cl, new Class[] { CommandLineHandler.class }, new CommandLineInvocationHandler(mode));
	}
	
	private static class CommandLineInvocationHandler implements InvocationHandler{

		/**
		 * Each proxy gets its own handler implementation instance, so registered processors are
		 * not shared between proxies.
		 */
		private CommandLineHandler _commandLineHandler = new CommandLineHandlerImpl();
		private CommandLineExceptionMode _mode;
		
		public CommandLineInvocationHandler(final CommandLineExceptionMode mode) {
			_mode = mode;
		}
		
		@Override
		public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
			try {
				// Reflection wraps any exception thrown by the target in
				// InvocationTargetException.
				return method.invoke(_commandLineHandler, args);
			} catch (InvocationTargetException ex) {
				// rethrow the original cause, converting command line exceptions according to the mode
				final Throwable cause = ex.getCause();
				// Command line exceptions are converted according to the mode given at creation.
				if (cause instanceof CommandLineException) {
					throw ((CommandLineException) cause).convert(_mode);
				}
				// Other causes are rethrown unwrapped, so callers see the original exception.
				throw cause;
			}
		}

		
	}
}
