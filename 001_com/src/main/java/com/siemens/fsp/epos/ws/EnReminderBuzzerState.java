/*
 * Reminder buzzer states as Enum constants plus their raw int ids; 0 is off, and 1 and 2 select
 * the two reminder modes.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnReminderBuzzerState extends Enum {
	public static final int _BUZZER_REMINDER_OFF		= 0x00;
	public static final int _BUZZER_REMINDER_MODE_1_300	= 0x01;
	public static final int _BUZZER_REMINDER_MODE_2_15	= 0x02;
	
	public static final EnReminderBuzzerState BUZZER_REMINDER_OFF			= new EnReminderBuzzerState("BUZZER_REMINDER_OFF", _BUZZER_REMINDER_OFF);
	public static final EnReminderBuzzerState BUZZER_REMINDER_MODE_1_300	= new EnReminderBuzzerState("BUZZER_REMINDER_MODE_1_300", _BUZZER_REMINDER_MODE_1_300);
	public static final EnReminderBuzzerState BUZZER_REMINDER_MODE_2_15		= new EnReminderBuzzerState("BUZZER_REMINDER_MODE_2_15", _BUZZER_REMINDER_MODE_2_15);

	/**
	 * Private, so these three states are the only ones; the int fields let callers compare or
	 * switch on an id without the object.
	 */
	private EnReminderBuzzerState(final String value, final int id) {
        super(value, id);
    }
}
