package com.siemens.fsp.f20.fu20.simsyrah.executor.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Interface of factory.
 * 
 */
public interface SimExportExecutorFactory {

	/**
	 * Gets SimExportExecutor structure.
	 * 
	 * @param actualLine The actual config element.
	 * @param simPath The path to the created file.
	 * @param countryCode The country code of the base bdv.
	 * 
	 * @return the sim export executor
	 */
	Executor getSimExport(ConfigElement actualLine, String simPath, String countryCode);

}
