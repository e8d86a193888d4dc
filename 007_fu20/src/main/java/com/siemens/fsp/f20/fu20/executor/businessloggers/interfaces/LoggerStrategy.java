package com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces;

import com.siemens.fsp.turia.logging.log.Level;

/**
 * Interface that provides services to a Business Logger.
 */
public interface LoggerStrategy {

	/**
	 * Get the level of the logger.
	 * 
	 * @return The logger level.
	 */
	public Level getLevel();
	
	/**
	 * Get the postfix for the log file.
	 * 
	 * @param serializeStrategy The serialization strategy.
	 * 
	 * @return The log file postfix.
	 */
	public String getLogFilePostfix(int serializeStrategy);
	
	/**
	 * Get the maximum number of backups.
	 * 
	 * @return The maximum.
	 */
	public int getMaxBackups();
	
	/**
	 * Get the maximum size for the log file in MBytes.
	 * 
	 * @return The maximum.
	 */
	public int getMaxMBytes();
	
	/**
	 * Indicates, whether the message is additive.
	 * 
	 * @param serializeStrategy The serialization strategy.
	 * 
	 * @return True, if the messages will be appended to existing log file.
	 */
	public boolean isAdditive(int serializeStrategy);
}
