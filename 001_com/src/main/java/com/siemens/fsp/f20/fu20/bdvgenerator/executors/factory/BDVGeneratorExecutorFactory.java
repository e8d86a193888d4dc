package com.siemens.fsp.f20.fu20.bdvgenerator.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.io.File;

/**
 * The interface for BDVGeneratorExecutorFactory.
 * 
 * It specifies all required method for providing the BDV Generator executors.
 * 
 *
 */
public interface BDVGeneratorExecutorFactory 
{
	/**
	 * Provides the 'Generate BDV' executor.
	 * 
	 * @param sourceBDVDirectory source BDV directory
	 * @param targetBaseBDVDirectory target BDV directory
	 * @param gmdFile the GMD file
	 * @return executor for 'Generate BDV'
	 */
	public Executor getBDVGenerator( File sourceBDVDirectory, File targetBaseBDVDirectory, File gmdFile );
	
	
	/**
	 * Provides the 'Generate Macro BDV' executor.
	 * 
	 * @param configurationFile the BDV configuration file
	 * @return executor for 'Generate Macro BDV'
	 */
	public Executor getMacroBDVGenerator( File configurationFile );
}
