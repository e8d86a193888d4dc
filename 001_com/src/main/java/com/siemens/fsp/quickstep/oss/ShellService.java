package com.siemens.fsp.quickstep.oss;

import java.util.ArrayList;

/**
 * This interface defines the OS service for executing shell commands.
 * 
 *
 */
public interface ShellService {

    /**
     * Execute a command though an external (host) shell as the same user this runtime
     * is running with and wait until the command execution terminates.<br/>
     * No output is read from the command.
     * 
     * @param commandLine The command line to be parses and passed to the executable through the shell.
     * @return The exit code from the sub-process or -1 on error.
     */  
    public int executeCommand(String commandLine);

    /**
     * Execute a command though an external (host) shell as the same user this runtime
     * is running with and wait until the command execution terminates. You can specify
     *  a timeout period after which the command session will be closed.<br/>
     * No output is read from the command.
     * 
     * @param commandLine The command line to be parses and passed to the executable through the shell.
     * @param timeout The maximum amount of time in milliseconds to wait for the shell command to finish. If the process does not finish in timeoutMillis milliseconds, an exception is thrown. The process does not timeout if timeoutMillis is less than or equal to zero.
     * @return The exit code from the sub-process or -1 on error.
     */     
    public int executeCommand(String commandLine, int timeout);

    /**
     * Execute a command though an external (host) shell as the same user this runtime
     * is running with and wait until the command execution terminates.
     * The output from the command is stored into the output parameter<br/>
     * 
     * @param commandLine The command line to be parses and passed to the executable through the shell.
     * @param output The text output of the command. This list is ordered chronologically, so old lines are at the beginning of the list. (note: old content of the list is deleted).
     * @param error The error output of the command (if the controller is configured to capture the error stream as well).This list is ordered chronologically, so old lines are at the beginning of the list. (note: old content of the list is deleted).
     * @return The exit code from the sub-process or -1 on error.
     */     
    public int executeCommand(String commandLine, ArrayList output, ArrayList error);

    /**
     * Execute a command though an external (host) shell as the same user this runtime
     * is running with and wait until the command execution terminates. You can specify
     * a timeout period after which the command session will be closed.
     * The output from the command is stored into the output parameter.<br/>
     * 
     * @param commandLine commandLine The command line to be parses and passed to the executable through the shell.
     * @param output The text output of the command. This list is ordered chronologically, so old lines are at the beginning of the list. (note: old content of the list is deleted).
     * @param error The error output of the command (if the controller is configured to capture the error stream as well).This list is ordered chronologically, so old lines are at the beginning of the list. (note: old content of the list is deleted).

     * @param timeout The maximum amount of time in milliseconds to wait for the shell command to finish. If the process does not finish in timeoutMillis milliseconds, an exception is thrown. The process does not timeout if timeoutMillis is less than or equal to zero.
     * @return The exit code from the sub-process or -1 on error.
     */    
    public int executeCommand(String commandLine, ArrayList output, ArrayList error, int timeout);
       

    /**
     * Inform this shell service that you will not use this service anymore.<br/>
     * If this service does not have any resources (e.g. for managing the communication with an external
     * OSGi service) anymore, the service might shutdown completely and its 
     * resources are removed.<br/>
     * It you need the shell service later, you have to retrieve a new instance.
     * 
     * 
     */    
    public void releaseService();    
}
