package com.siemens.fsp.f20.fu20.core.ui.plugin;

/**
 * Interface for all plugins with special support for processing command line
 * methods.
 * 
 */
public interface CommandLineProcessor {
    /**
     * If such a processor exists in a plugin the tool should call this method
     * as soon as possible on each processor after initString of its application
     * during startup was called. The given array has to contain the command
     * line arguments (only the arguments not the args[0]!)
     * 
     * @param args
     *        command line arguments
     */
    void processCommandLine(String[] args);
}
