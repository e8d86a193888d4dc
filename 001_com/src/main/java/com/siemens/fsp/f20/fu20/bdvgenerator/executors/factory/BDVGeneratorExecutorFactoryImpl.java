package com.siemens.fsp.f20.fu20.bdvgenerator.executors.factory;

import com.siemens.fsp.f20.fu20.bdvgenerator.executors.GenerateBDV;
import com.siemens.fsp.f20.fu20.bdvgenerator.executors.MacroGenerateBDV;
import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.io.File;

/**
 * The implementation of the BDVGeneratorExecutorFactory interface.
 *  
 * This class creates descendants of the IExecutor instances.
 * 
 *
 */
public final class BDVGeneratorExecutorFactoryImpl implements BDVGeneratorExecutorFactory
{
	/**
	 * The singleton instance for the executor factory
	 */
	private static BDVGeneratorExecutorFactory _executorFactory = null;
	
	
	/**
	 * Provides the singleton instance of the executor factory
	 * 
	 * @return executor factory
	 */
	public static BDVGeneratorExecutorFactory getInstance() 
	{
		// The factory is created on first use. The private constructor makes this the only way to
		// get an instance.
		if( _executorFactory == null )  
		{
			_executorFactory = new BDVGeneratorExecutorFactoryImpl();
		}
		return _executorFactory;
	}
	
	
	/**
	 * Private constructor to hide default public constructor.
	 */
	private BDVGeneratorExecutorFactoryImpl()
	{
	}


	@Override
	public Executor getBDVGenerator( File sourceBDVDirectory, File targetBaseBDVDirectory, File gmdFile ) 
	{
		// Each call creates a new executor, and the factory keeps no reference to it. Two calls
		// with the same files give two independent executors.
		return new GenerateBDV( sourceBDVDirectory, targetBaseBDVDirectory, gmdFile );
	}


	@Override
	public Executor getMacroBDVGenerator( File configurationFile ) 
	{
		// Like getBDVGenerator, this returns a fresh executor on every call.
		return new MacroGenerateBDV( configurationFile );
	}
}
