/*
 * Reports success for shell commands without running them: each executeCommand overload ignores
 * its arguments and returns exit code 0, and releaseService does nothing.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.oss.ShellService;

import java.util.ArrayList;

public class NullShellServiceImpl implements ShellService 
{
	public int executeCommand(String command)
	{
		return 0;
	}
	
	public int executeCommand(String command, int timeout)
	{
		return 0;
	}
	
	/**
	 * Both output lists are left exactly as the caller passed them.
	 */
	public synchronized int executeCommand(String command, ArrayList alStdout, ArrayList alStderr)
	{
		return 0;
	}
	
	public synchronized int executeCommand(String command, ArrayList alStdout, ArrayList alStderr, int timeout)
	{
		return 0;
	}
	
	public void releaseService()
	{

	}		
}
