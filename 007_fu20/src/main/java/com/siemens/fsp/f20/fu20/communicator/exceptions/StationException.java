/*
 * Request failure reported by a station, identified by its host id and a StationErrorType that
 * supplies the plain message prefix and the resource key. The host id is appended to the message
 * and put under HOSTID for the localized text. getType and getHostId let handlers branch on the
 * kind of failure and the station.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;

import java.util.HashMap;
import java.util.Map;

public class StationException extends RequestException
{

	/**
	 * Each constant pairs an English message prefix, which the constructor completes with the host
	 * id, with the resource key of its localized text.
	 */
	public static enum StationErrorType
	{
		STATION_HARDWARE_READIN_IN_PROGRESS_ERROR("Hardware readin in progress at station ", CommunicatorResourceKeys.STATION_HARDWARE_READIN_IN_PROGRESS_ERROR),
		STATION_CONFIGURATION_IN_PROGRESS_ERROR("Configuration in progress at station ", CommunicatorResourceKeys.STATION_CONFIGURATION_IN_PROGRESS_ERROR),
		PROCESS_DATA_UPDATE_PARTIALLY_FAILED("Update process data partially failed at station ", CommunicatorResourceKeys.PROCESS_DATA_UPDATE_PARTIALLY_FAILED_ERROR),
		PROCESS_DATA_NOT_AVAILABLE("Process data is not available at station ", CommunicatorResourceKeys.PROCESS_DATA_NOT_AVAILABLE),
		STATION_HAS_NO_BANNER("There is no banner at the station ", CommunicatorResourceKeys.STATION_HAS_NO_BANNER),
		CANCELED("Request has been canceled by station ", CommunicatorResourceKeys.CANCELED),
		INTERNAL_ERROR("message should be provided by station", CommunicatorResourceKeys.STATION_INTERNAL_ERROR),
		NO_CONNECTION_TO_CLOUD("Download to cloud gateway without cloud connection not possible. Host:", CommunicatorResourceKeys.NO_CONNECTION_TO_CLOUD),
		UNDEFINED("undefined", "undefined");

		private String _message;
		private String _resourceKey;

		private StationErrorType(String aMessage, String aResourceKey)
		{
			_message = aMessage;
			_resourceKey = aResourceKey;
		}

		public String getMessage()
		{
			return _message;
		}

		public String getResourceKey()
		{
			return _resourceKey;
		}
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors replace this UNDEFINED default, so getType returns UNDEFINED only when a
	 * caller passes it in.
	 */
	private StationErrorType _stationExceptionType = StationErrorType.UNDEFINED;

	private final int _hostID;

	public StationException(StationErrorType aStationExceptionType, int aId)
	{
		// For example, PROCESS_DATA_NOT_AVAILABLE with id 7 gives the message "Process data is not
		// available at station 7".
		super(aStationExceptionType.getMessage() + aId, aStationExceptionType.getResourceKey(), getMessageProperties(aId));

		_stationExceptionType = aStationExceptionType;
		_hostID = aId;
	}

	public StationException(String aMessage, int aId)
	{
		// Free-text form for errors the station describes itself; the type is fixed to
		// INTERNAL_ERROR and the resource key to STATION_INTERNAL_ERROR.
		super(aMessage + " at station " + aId, CommunicatorResourceKeys.STATION_INTERNAL_ERROR, getMessageProperties(aId));
		_stationExceptionType = StationErrorType.INTERNAL_ERROR;
		_hostID = aId;
	}

	/**
	 * Static because it is evaluated inside the super call, before the instance exists.
	 */
	private static Map<String, String> getMessageProperties(int aId)
	{
		Map<String, String> messageProps = new HashMap<String, String>();
		messageProps.put("HOSTID", String.valueOf(aId));
		return messageProps;
	}

	public StationErrorType getType()
	{
		return _stationExceptionType;
	}

	public int getHostId()
	{
		return _hostID;
	}
}
