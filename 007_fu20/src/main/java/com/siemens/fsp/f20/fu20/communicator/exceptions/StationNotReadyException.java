/*
 * StationException subtype for a station that is not ready, built only from an error type and a
 * host id.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

public class StationNotReadyException extends StationException
{
	private static final long serialVersionUID = 1L;

	public StationNotReadyException(StationErrorType aStationExceptionType, int aId)
	{
		super(aStationExceptionType, aId);
	}

}
