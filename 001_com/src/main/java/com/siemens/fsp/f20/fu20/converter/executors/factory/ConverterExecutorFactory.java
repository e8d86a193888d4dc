package com.siemens.fsp.f20.fu20.converter.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * Factory for creating the convert executors. 
 */
public interface ConverterExecutorFactory {
	/**
	 * get executor.
	 * 
	 * @param siteToConvert site to be converted
	 * @param desiredBDV desired BDV
	 * @param businessChannelID the business channel id.
	 * 
	 * @return the convert executor
	 */
	Executor getConvertSite(Site siteToConvert, BDVInfo desiredBDV, final String businessChannelID);

	/**
	 * get executor for command line conversion.
	 * 
	 * @param siteToConvert site to be converted
	 * @param desiredBDV desired BDV
	 * @param businessChannelID the business channel id.
	 * @param createBackup create backup of F20 project
	 * 
	 * @return the convert executor
	 */
	Executor getCommandLineExecutor(Site siteToConvert, BDVInfo desiredBDV, final String businessChannelID, final boolean createBackup);
}
