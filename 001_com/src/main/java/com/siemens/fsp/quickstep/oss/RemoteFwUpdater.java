package com.siemens.fsp.quickstep.oss;

/**
 * Used to start remote firmware update.
 *
 */
public interface RemoteFwUpdater {

	/**
	 * Initialises the remote update service.
	 * 
	 * @throws OSServiceException
	 *             if remote update service could not be initialised.
	 */
	void init() throws OSServiceException;

	/**
	 * Starts providing the entry point for an update made from PMI.
	 * 
	 * @throws OSServiceException
	 *             if remote update service could not be started.
	 */
	void start() throws OSServiceException;
}
