/*
 * Builds the executors that convert a site to a desired BDV, through one shared factory instance
 * that is created on first request. Both methods construct a ConvertSite and set its business
 * channel ID. The interactive path uses the FULL use case and can be cancelled, while the
 * command-line path uses FULL_WITHOUT_USER_INTERACTION, passes the backup flag through and cannot
 * be cancelled.
 */
package com.siemens.fsp.f20.fu20.converter.executors.factory;

import com.siemens.fsp.f20.fu20.converter.executors.ConvertSite;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * Factory for creating the convert executors. 
 */
public final class ConverterExecutorFactoryImpl implements ConverterExecutorFactory {
	/** the executor factory */
	private static ConverterExecutorFactory _executorFactory = null;

	/**
	 * get instance.
	 * 
	 * @return the instance
	 */
	public static ConverterExecutorFactory getInstance() {
		// The instance is created on the first call and the same object is returned on every later
		// call.
		if (_executorFactory == null) {
			_executorFactory = new ConverterExecutorFactoryImpl();
		}
		return _executorFactory;
	}

	/**
	 * Hidden constructor.
	 */
	private ConverterExecutorFactoryImpl() {
	}

	// interface ConverterExecutorFactory

	@Override
	public Executor getConvertSite(Site siteToConvert, BDVInfo desiredBDV, final String businessChannelID) {
		final ConvertSite executor = new ConvertSite(siteToConvert, desiredBDV, CommandsExecutorFactory.UseCaseType.FULL);
		executor.setBusinessChannelID(businessChannelID);
		executor.setCancelable(true);
		return executor;
	}
	
	@Override
	public Executor getCommandLineExecutor(final Site siteToConvert, final BDVInfo desiredBDV,
			 final String businessChannelID, final boolean createBackup) {
		// This executor differs from getConvertSite in three ways: the use case runs without user
		// interaction, the createBackup flag is passed through, and the executor is not
		// cancelable.
		final ConvertSite executor = new ConvertSite(siteToConvert, desiredBDV, CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION, createBackup);
		executor.setBusinessChannelID(businessChannelID);
		executor.setCancelable(false);
		return executor;
	}
}
