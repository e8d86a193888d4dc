package com.siemens.fsp.f20.fu20.commands.datastructures;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * This is the entity class for log entries.
 * 
 */
public class LogEntry {

	/**
	 * This public enum holds all possible command types to log.
	 */
	public static enum CommandType {
		/**
		 * allocate log type
		 */
		ALLOCATE("command.allocate.type"), //$NON-NLS-1$
		/**
		 * assign log type
		 */
		ASSIGN("command.assign.type"), //$NON-NLS-1$
		/**
		 * close item log type
		 */
		CLOSE_ITEM("command.closeitem.type"), //$NON-NLS-1$
		/**
		 * common log type
		 */
		COMMON("command.common.type"), //$NON-NLS-1$
		/**
		 * compound log type
		 */
		COMPOUND("command.compound.type"), //$NON-NLS-1$
		/**
		 * convert bdv log type
		 */
		CONVERT_BDV("command.convertbdv.type"), //$NON-NLS-1$
		/**
		 * convert element log type
		 */
		CONVERT_ELEMENT("command.convertelement.type"), //$NON-NLS-1$
		/**
		 * convert host element log type
		 */
		CONVERT_HOST_ELEMENT("command.converthostelement.type"), //$NON-NLS-1$
		/**
		 * convert site log type
		 */
		CONVERT_SITE("command.convertsite.type"), //$NON-NLS-1$
		/**
		 * copy to clipboard log type
		 */
		COPY_TO_CLIPBOARD("command.copytoclipboard.type"), //$NON-NLS-1$
		/**
		 * create element log type
		 */
		CREATE_ELEMENT("command.createelement.type"), //$NON-NLS-1$
		/**
		 * create site log type
		 */
		CREATE_SITE("command.createsite.type"), //$NON-NLS-1$
		/**
		 * create site by copy log type
		 */
		CREATE_SITE_BY_COPY("command.createsitebycopy.type"), //$NON-NLS-1$
		/**
		 * create site by upload log type
		 */
		CREATE_SITE_BY_UPLOAD("command.createsitebyupload.type"), //$NON-NLS-1$
		/**
		 * delete element log type
		 */
		DELETE_ELEMENT("command.deleteelement.type"), //$NON-NLS-1$
		/**
		 * dirty log type
		 */
		DIRTY("command.dirty.type"), //$NON-NLS-1$
		/**
		 * download site configuration
		 */
		DOWNLOAD_SITE_CONFIGURATION("command.downloadsiteconfiguration.type"), //$NON-NLS-1$
		/**
		 * formula log type
		 */
		FORMULA("command.formula.type"), //$NON-NLS-1$
		/**
		 * handover configuration of one station to another
		 */
		HANDOVER_CONFIGURATION("command.handoverconfiguration.type"), //$NON-NLS-1$
		/**
		 * host id log type
		 */
		HOST_ID("command.hostid.type"), //$NON-NLS-1$
		/**
		 * change bdv log type
		 */
		CHANGE_BDV("command.changebdv.type"), //$NON-NLS-1$
		/**
		 * change bdv editing mode
		 */
		CHANGE_BDV_EDITING_MODE("command.changebdveditingmode.type"), //$NON-NLS-1$
		/**
		 * initialize station type
		 */
		INITIALIZE_STATION("command.initializestation.type"), //$NON-NLS-1$
		/**
		 * initialize station with bc type
		 */
		INITIALIZE_STATION_WITH_BC("command.initializestationwithbc.type"), //$NON-NLS-1$
		/**
		 * legacy import log type
		 */
		LEGACY_IMPORT("command.legacyimport.type"), //$NON-NLS-1$
		/**
		 * legacy reimport log type
		 */
		LEGACY_REIMPORT("command.legacyreimport.type"), //$NON-NLS-1$
		/**
		 * legacy remove log type
		 */
		LEGACY_REMOVE("command.legacyremove.type"), //$NON-NLS-1$
		/**
		 * load bdv log type
		 */
		LOAD_BDV("command.loadbdv.type"), //$NON-NLS-1$
		/**
		 * load site log type
		 */
		LOAD_SITE("command.loadsite.type"), //$NON-NLS-1$
		/**
		 * log type
		 */
		LOG("command.log.type"), //$NON-NLS-1$
		/**
		 * merge site log type
		 */
		MERGE_SITE("command.mergesite.type"), //$NON-NLS-1$
		/**
		 * move address log type
		 */
		MOVE_ADDRESS("command.moveaddress.type"), //$NON-NLS-1$
		/**
		 * move to clipboard log type
		 */
		MOVE_TO_CLIPBOARD("command.movetoclipboard.type"), //$NON-NLS-1$
		/**
		 * paste elmement log type
		 */
		PASTE("command.paste.type"), //$NON-NLS-1$
		/**
		 * rename element log type
		 */
		RENAME_ITEM("command.renameitem.type"), //$NON-NLS-1$
		/**
		 * replace element log type
		 */
		REPLACE_ELEMENT("command.replaceelement.type"), //$NON-NLS-1$
		/**
		 * reset site log type
		 */
		RESET_SITE("command.resetsite.type"), //$NON-NLS-1$
		/**
		 * save site log type
		 */
		SAVE("command.savesite.type"), //$NON-NLS-1$
		/**
		 * unassign log type
		 */
		UNASSIGN("command.unassign.type"), //$NON-NLS-1$
		/**
		 * update site configuration
		 */
		UPDATE_SITE_CONFIGURATION("command.updatesiteconfiguration.type"), //$NON-NLS-1$
		/**
		 * upload site configuration
		 */
		UPLOAD_SITE_CONFIGURATION("command.uploadsiteconfiguration.type"), //$NON-NLS-1$
		/**
		 * upload site diagnosis
		 */
		UPLOAD_SITE_DIAGNOSIS("command.uploadsitediagnosis.type"), //$NON-NLS-1$
		/**
		 * upload site event memory
		 */
		UPLOAD_SITE_EVENT_MEMORY("command.uploadsiteeventmemory.type"), //$NON-NLS-1$
		/**
		 * importing a line item
		 */
		IMPORT_LINE("command.importline.type"); //$NON-NLS-1$

		/**
		 * This field holds the localization key for the enum.
		 */
		private String _key;

		/**
		 * Constructor method.
		 * 
		 * @param key
		 *            the key for the resource bundle
		 */
		private CommandType(final String key) {
			// The key is only a resource bundle key; localizing the text is left to whoever reads
			// it.
			_key = key;
		}

		/**
		 * This method returns the key for the current enum.
		 * 
		 * @return the key
		 */
		public String getKey() {
			return _key;
		}
	}

	/**
	 * This public enum holds all possible log types.
	 */
	public static enum LoggingType {
		/**
		 * log station depending and globally
		 */
		BOTH,

		/**
		 * log station depending and globally and link station to globally log
		 */
		BOTH_LINK_STATION,

		/**
		 * log just globally
		 */
		GLOBALLY,

		/**
		 * log just globally and link station
		 */
		GLOBALLY_LINK_STATION,

		/**
		 * log nowhere
		 */
		NONE,

		/**
		 * log just station depending
		 */
		STATION;
	}

	/**
	 * This is the first entry of a command chain.
	 */
	private static final int FIRST_ENTRY = 0;

	/**
	 * This is the string constant for a closing bracket.
	 */
	private static final String STRING_BRACKET_CLOSE = ")"; //$NON-NLS-1$

	/**
	 * This field holds the command type.
	 */
	private CommandType _commandType;

	/**
	 * This field holds the log type.
	 */
	private LoggingType _loggingType = null;

	/**
	 * This field holds the message.
	 */
	private String _message;

	/**
	 * This field holds the station the log entry belongs to. The field can be a command or a config element (see
	 * getAffectedStation method).
	 */
	private Object _station;

	/**
	 * Constructor method.
	 * 
	 * @param commandType
	 *            the correct command type
	 * @param loggingType
	 *            the log type
	 * @param message
	 *            the pre-created / -localized message
	 */
	public LogEntry(final CommandType commandType, final LoggingType loggingType, final String message) {
		// basic null check
		Assert.isNotNull(commandType);

		// basic null check
		Assert.isNotNull(loggingType);

		// basic null check
		Assert.isNotNull(message);

		// store information
		_commandType = commandType;
		// Never null after construction, so the is-logged checks can call equals on it without a
		// null guard.
		_loggingType = loggingType;
		_message = message;
	}

	/**
	 * This method returns the station the log entry belongs to.
	 * 
	 * @return the affected station
	 */
	public ConfigElement getAffectedStation() {
		// initialize return value
		ConfigElement affectedStation = null;

		// A null station means the entry has no station, and null is returned.
		if (_station != null) {
			// differentiate between 'could' be a command
			if (_station instanceof Command) {
				// Only the first result of the command counts; an empty result throws
				// ArrayIndexOutOfBoundsException, and a null result throws NullPointerException.
				Object firstStationEntry = ((Command) _station).getResult().toArray()[FIRST_ENTRY];

				// basic evaluation
				Assert.isLegal(firstStationEntry instanceof ConfigElement);

				// The command has to have produced a ConfigElement first, so this only works after
				// the command has been executed.
				affectedStation = (ConfigElement) firstStationEntry;
			} else {
				// Any other station object has to be a ConfigElement, or Assert throws an
				// AssertionFailedException.
				Assert.isLegal(_station instanceof ConfigElement);

				affectedStation = (ConfigElement) _station;
			}
		}

		return affectedStation;
	}

	/**
	 * This method returns the log type.
	 * 
	 * @return the log type
	 */
	private LoggingType getLoggingType() {
		return _loggingType;
	}

	/**
	 * This method returns the command type.
	 * 
	 * @return command type
	 */
	public CommandType getCommandType() {
		return _commandType;
	}

	/**
	 * This method returns the message.
	 * 
	 * @return the pre-created / -localized log message
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * This method returns true if the entry has to be logged globally (includes all log types where global logging is
	 * required), otherwise false.
	 * 
	 * @return true if the entry has to be logged globally (includes all log types where global logging is required),
	 *         otherwise false
	 */
	public boolean isLoggedGlobally() {
		// initialize return result
		boolean result = false;

		// GLOBALLY, GLOBALLY_LINK_STATION, BOTH and BOTH_LINK_STATION count as global; NONE and
		// STATION do not.
		if (getLoggingType().equals(LoggingType.GLOBALLY)
				|| getLoggingType().equals(LoggingType.GLOBALLY_LINK_STATION)
				|| getLoggingType().equals(LoggingType.BOTH) || getLoggingType().equals(LoggingType.BOTH_LINK_STATION)) {
			result = true;
		}

		return result;
	}

	/**
	 * This method returns true if the entry has to be globally logged and linked with the station.
	 * 
	 * @return true if the entry has to be globally logged and linked with the station
	 */
	public boolean isLoggedGloballyAndLinkedToStation() {
		// initialize return result
		boolean result = false;

		// Link-station types are a subset of the global types, so when this is true
		// isLoggedGlobally is true too.
		if (getLoggingType().equals(LoggingType.GLOBALLY_LINK_STATION)
				|| getLoggingType().equals(LoggingType.BOTH_LINK_STATION)) {
			result = true;
		}

		return result;
	}

	/**
	 * This method returns true if the entry has to be logged station depending (includes all log types where station
	 * depending logging is required), otherwise false.
	 * 
	 * @return true if the entry has to be logged station depending (includes all log types where station depending
	 *         logging is required), otherwise false
	 */
	public boolean isLoggedToStation() {
		// initialize return result
		boolean result = false;

		// STATION, BOTH and BOTH_LINK_STATION log per station; GLOBALLY_LINK_STATION only links
		// the station and does not log per station.
		if (getLoggingType().equals(LoggingType.STATION) || getLoggingType().equals(LoggingType.BOTH)
				|| getLoggingType().equals(LoggingType.BOTH_LINK_STATION)) {
			result = true;
		}

		return result;
	}

	/**
	 * This method sets the station. This can be a command or a config element (see getAffectedStation method).
	 * 
	 * @param station
	 *            can be a command or a config element
	 */
	public void setStation(final Object station) {
		// Accepts null or any type; a wrong type only fails later, in getAffectedStation.
		_station = station;
	}

	/**
	 * This method is used for debugging purposes. It returns all attribute values this object has.
	 * 
	 * @return all attribute values this object has
	 */
	@Override
	public String toString() {
		// Starts from the default identity string, and each field is appended as " (name:value)".
		StringBuilder stringResult = new StringBuilder(super.toString());

		stringResult.append(new StringBuilder(" (commandType:").append(getCommandType()) //$NON-NLS-1$
				.append(STRING_BRACKET_CLOSE).toString());

		stringResult.append(new StringBuilder(" (loggingType:").append(getLoggingType()) //$NON-NLS-1$
				.append(STRING_BRACKET_CLOSE).toString());

		stringResult.append(new StringBuilder(" (message:").append(getMessage()) //$NON-NLS-1$
				.append(STRING_BRACKET_CLOSE).toString());

		stringResult.append(new StringBuilder(" (station:").append(_station) //$NON-NLS-1$
				.append(STRING_BRACKET_CLOSE).toString());

		return stringResult.toString();
	}
}
