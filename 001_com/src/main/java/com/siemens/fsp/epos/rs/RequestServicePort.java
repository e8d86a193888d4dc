package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.MessageText;

/**
 * Service provider interface.
 */

public interface RequestServicePort {

	/**
	 * Request indicated to this port that is waiting to be handled.
	 */
	Request getIndicatedRequest();

	/**
	 * @param request
	 *            to be responded, either the actual indicated request or a new created request enriched with relevant
	 *            informations
	 * @param completionState
	 *            relevant completion informations
	 * @param completionText
	 *            relates the text corresponding to the cause of the completion state
	 */
	void respond(Request request, CompletionState completionState, MessageText completionText);


	/**
	 * Unregisters the port from the server.
	 */
	void dispose();
}
