package com.siemens.fsp.f20.fu20.traceability.services.interfaces;

/**
 * The <b>ReminderService</b> provides some information for traceability reminders.
 */
public interface ReminderService {

	/**
	 * Gets the reminder time.
	 *
	 * @return the reminder time
	 */
	public int getReminderTime();

}
