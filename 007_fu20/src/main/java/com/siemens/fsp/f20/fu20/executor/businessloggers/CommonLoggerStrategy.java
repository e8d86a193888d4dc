/*
 * Supplies fixed log settings (debug level, 100 MB size, no backups) and derives the log file
 * postfix and the append mode from the serialization strategy code. Subclasses only provide the
 * logger name through the public constructor.
 */
package com.siemens.fsp.f20.fu20.executor.businessloggers;

import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.turia.logging.log.Level;

import org.eclipse.core.runtime.Assert;

/**
 * Common Logger strategy.
 */
public abstract class CommonLoggerStrategy implements LoggerStrategy {
	private static final String DEFAULT_LOGGER_ID = "english";
	private static final String TECHNICAL_LOGGER_ID = "bin";
	private static final String LOGGER_FILE_EXTENSION = ".log";
	private static final String LOG_FILE_POSTFIX_SEPARATOR = "_";
	private static final int DEFAULT_MAX_MBYTES = 100;
	private static final int DEFAULT_MAX_BACKUPS = 0;

	private String _loggerName = null; 
	
	/**
	 * Constructor.
	 * 
	 * @param loggerName The logger name to use.
	 */
	public CommonLoggerStrategy(String loggerName) {
		this();
		
		Assert.isNotNull(loggerName);
		_loggerName = loggerName;
	} 
	
	private CommonLoggerStrategy() {
	}
	
	@Override
	public Level getLevel() {
		return Level.DEBUG;
	}

	/**
	 * For logger name "exec": strategy 102 gives "_exec_bin.log", 103 gives "_exec_english.log",
	 * and any other code gives "_exec.log".
	 */
	@Override
	public String getLogFilePostfix(int serializeStrategy) {
		StringBuilder logFilePostfix = new StringBuilder(getLoggerName());
		switch (serializeStrategy) {
		case 102:
			// postfix = _loggerName_bin.log
			logFilePostfix.append(LOG_FILE_POSTFIX_SEPARATOR);
			logFilePostfix.append(TECHNICAL_LOGGER_ID);
			break;
		case 103:
			// postfix = _loggerName_english.log
			logFilePostfix.append(LOG_FILE_POSTFIX_SEPARATOR);
			logFilePostfix.append(DEFAULT_LOGGER_ID);			
			break;
			
		default:
			break;
		}
		// The leading separator is inserted last so it goes in front of the logger name and any
		// suffix added by the switch.
		logFilePostfix.insert(0, LOG_FILE_POSTFIX_SEPARATOR);
		logFilePostfix.append(LOGGER_FILE_EXTENSION);
		
		return logFilePostfix.toString();
	}

	@Override
	public int getMaxBackups() {
		return DEFAULT_MAX_BACKUPS;
	}

	@Override
	public int getMaxMBytes() {
		return DEFAULT_MAX_MBYTES;
	}

	@Override
	public boolean isAdditive(int serializeStrategy) {
		// Only strategy 103 appends to an existing log file; 102 and every other code do not.
		if (103 == serializeStrategy) {
			return true;
		}
		return false;
	}
	
	private String getLoggerName() {
		return _loggerName;
	}
}
