package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.oss.ModuleFwUpdater;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServiceHandler;

/**
 * Starts the module firmware update through its service script.
 */
public class ModuleFwUpdaterImpl implements ModuleFwUpdater {
	/** The Script Handler */
	private final OSServiceHandler serviceScriptHandler;

	/**
	 * Creates an instance of ModuleFwUpdaterImpl.
	 *
	 * @param serviceScriptHandler
	 */
	public ModuleFwUpdaterImpl(final OSServiceHandler serviceScriptHandler) {
		this.serviceScriptHandler = serviceScriptHandler;
	}

	/*
	 * Nothing to initialize.
	 */
	public void init() throws OSServiceException {}

	/*
	 * Runs the service script with the start argument.
	 */
	public void start() throws OSServiceException {
		// The surrounding spaces are part of the argument passed to the script handler.
		serviceScriptHandler.run(" start ");
	}
}
