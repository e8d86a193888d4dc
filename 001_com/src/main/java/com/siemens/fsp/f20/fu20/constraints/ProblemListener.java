package com.siemens.fsp.f20.fu20.constraints;

import com.siemens.fsp.f20.fu20.constraints.problems.events.UpdateProblemEvent;

/**
 * Listener which is used to get notified when a problem was added, updated or
 * removed.
 */
public interface ProblemListener {
	/**
	 * Gets called when a problem was added, updated or removed.
	 * 
	 * @param event
	 *            event describing the problem update.
	 */
	void handleProblemUpdate(UpdateProblemEvent event);
}
