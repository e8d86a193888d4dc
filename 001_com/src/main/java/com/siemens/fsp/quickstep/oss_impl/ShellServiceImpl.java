/*
 * Runs shell command strings through a PipedShellHandler and returns their exit code, logging the
 * command and each captured output line at DEBUG level. The shorter executeCommand overloads all
 * delegate, directly or through the three-list form, to the four-argument form, which supplies
 * missing lists and a default timeout of 20. The handler is fetched once in the constructor, and
 * releaseService closes the handler's shared instance.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.ShellService;

import java.util.ArrayList;

public class ShellServiceImpl implements ShellService {
	private static Logger log = null; /* Shared logger, created on first use. */
	static Class osServicesClass; /* Cached OSServices class, names the logger. */

	/**
	 * Handler obtained in the constructor and used by every execution; releaseService closes the
	 * shared instance but leaves this reference set.
	 */
	PipedShellHandler pipedShell = null;
	protected ShellServiceImpl() {
		this.pipedShell = PipedShellHandler.getInstance();
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.oss.ShellService#executeCommand(java.lang.String)
	 */
	public synchronized int executeCommand(String command) {
		return executeCommand(command, null, null);
	}
	
	public synchronized int executeCommand(String command, int timeout) {
		return executeCommand(command, null, null, timeout);
	}

	public synchronized int executeCommand(String command,
			ArrayList alStdout, ArrayList alStderr) {
		// Supplies the default timeout value 20 for callers that give none; it is passed to
		// RunExec unchanged.
		return executeCommand (command, alStdout, alStderr, 20);
	}
	
	public synchronized int executeCommand(String command,
			ArrayList alStdout, ArrayList alStderr, int timeout) {
		/* Get the logger instance. */
		if (ShellServiceImpl.log == null) {
			// Lazily creates the shared logger, named after the OSServices class, which is
			// resolved and cached on first use so later calls skip the lookup.
			ShellServiceImpl.log = Logging.getLogger(((osServicesClass==null)?
			osServicesClass = classForName("com.siemens.fsp.quickstep.oss.OSServices"):osServicesClass).getName());
		}

		int exitcode = -1;
		// Null lists are replaced by local lists so RunExec and the logging loops below always
		// have a list to fill and read; such a caller then gets no output back.
		if (null == alStdout) {
			alStdout = new ArrayList();
		}
		if (null == alStderr) {
			alStderr = new ArrayList();
		}
		String strStdout;
		String strStderr;
		String methodName = "executeCommand";

		// A null command returns -1 without reaching the shell.
		if (command == null) {
			log.logp(Level.ERROR, this.getClass().getName(), methodName, "script not defined!");
			return exitcode;
		}

		/* Execute the command. */
		try {
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, this.getClass().getName(), methodName,
					"starting script (" + command + ")");
			}
			exitcode = pipedShell.RunExec(command, alStdout, alStderr, timeout);
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, this.getClass().getName(), methodName,
					"script completed (" + command + ")");
			}
		} catch (Exception e) {
			log.logp(Level.ERROR, this.getClass().getName(), methodName,
				"script execution failed (" + command + "): " + e.toString());
			// On any exception -1 is returned and the captured lines are not logged.
			return exitcode;
		}
		// Each element is cast to String, so a list holding anything else throws
		// ClassCastException here.
		for (int i = 0; i < alStdout.size(); i++) {
			strStdout = (String) alStdout.get(i);
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, this.getClass().getName(), methodName,
					"stdout: " + strStdout);
			}
		}
		for (int i = 0; i < alStderr.size(); i++) {
			strStderr = (String) alStderr.get(i);
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, this.getClass().getName(), methodName,
					"stderr: " + strStderr);
			}
		}
		return exitcode;
	}

	public void releaseService() {
		PipedShellHandler.closeInstance();
	}
	
	/*
	 * Resolves a class by name, turning a missing class into
	 * a NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
