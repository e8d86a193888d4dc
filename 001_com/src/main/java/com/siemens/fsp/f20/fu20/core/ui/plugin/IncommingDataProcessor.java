/*
 * Runs one set of command-line arguments through the handler that CommandLineHandlerFactory
 * returns for the given mode. A CommandLineException goes to ExceptionHandlerService rather than
 * escaping run.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandlerFactory;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineExceptionMode;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Arrays;

public class IncommingDataProcessor
	implements Runnable {

	private final String[] _data;
	private final CommandLineExceptionMode _mode;

	public IncommingDataProcessor(final String[] data, final CommandLineExceptionMode mode) {
		// A copy, so later changes to the caller's array do not alter the queued arguments; a null
		// array throws NullPointerException here.
		_data = Arrays.copyOf(data, data.length);
		_mode = mode;
	}

	@Override
	public void run() {
		try {
			CommandLineHandlerFactory
					.getCommandLineHandler(_mode)
					.process(_data);
		} catch (CommandLineException e) {
			ExceptionHandlerService.getInstance().
					handleException(e);
		}
	}
}
