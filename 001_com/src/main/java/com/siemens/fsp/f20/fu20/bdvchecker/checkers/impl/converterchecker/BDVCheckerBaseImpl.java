package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.converterchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * Shared state and logging for converter table checks. Subclasses supply the item name that is
 * shown in log messages.
 */
public abstract class BDVCheckerBaseImpl {
	
	private BDVCheckLogger _logger = null;
	private Severity _maxSeverity = null;
	private BDV _bdv = null;
	private ConfigMetadata _cmd = null;

	/**
	 * Constructor
	 * @param logger	The logger
	 * @param maxSeverity	The maximum Severity to use
	 * @param cmd			The CMD
	 * @param bdv		The BDV
	 */
	public BDVCheckerBaseImpl(BDVCheckLogger logger, Severity maxSeverity, ConfigMetadata cmd, BDV bdv) {
		// All setters run at construction, so an overriding setter in a subclass sees a partially
		// built object.
		setCmd(cmd);
		this._logger = logger;
		setMaxSeverity(maxSeverity);
		setBdv(bdv);
	}
	
	/**
	 * Log a message with the given severity for this checker and set the
	 * max Severity to ERROR.
	 * 
	 * @param message  The message to log
	 * @param severity The severity of the message
	 */
	protected void log(String message, Severity severity){
		// The severity given is written to the log, but the stored maximum is always raised to
		// ERROR, whatever severity was passed.
		_logger.log(severity.toString(), 
					BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), 
					getBDVItem(), 
					message);
		setMaxSeverity(Severity.ERROR);
	}
	
	/**
	 * Get the BDV Item for this instance to display it in logs.
	 * @return	The BDV Item
	 */
	abstract String getBDVItem();
	
	/**
	 * Get the max Severity for this BDV Item
	 * @return	The maximum Severity
	 */
	protected Severity getMaxSeverity(){
		return _maxSeverity;
	}
	
	/**
	 * Set the max Severity for this BDV Item
	 * @param maxSeverity The maximum Severity
	 */
	protected void setMaxSeverity(Severity maxSeverity){
		this._maxSeverity = maxSeverity;
	}

	/**
	 * @return the bdv
	 */
	protected BDV getBdv() {
		return _bdv;
	}

	/**
	 * @param bdv the bdv to set
	 */
	protected void setBdv(BDV bdv) {
		this._bdv = bdv;
	}

	/**
	 * @return the cmd
	 */
	protected ConfigMetadata getCmd() {
		return _cmd;
	}

	/**
	 * @param cmd the cmd to set
	 */
	protected void setCmd(ConfigMetadata cmd) {
		this._cmd = cmd;
	}
}
