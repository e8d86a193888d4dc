package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.BitMaskedEnum;

/**
 * Indication reasons to be presented on LED panel of management station.
 * This type implements {@link BitMaskedEnum} to provide mapping to the bit mask which is used for binary data encoding.
 */
public final class IRIndication extends com.siemens.fsp.quickstep.types.Enum implements BitMaskedEnum  {
    /**
     * Must be declared above the constants: static initializers run in text order, so moving it
     * below would reset the counter to 0 after all constants were built.
     */
    private static int ordinalCounter = 0;

    /**
     * No IRIndication
     */
    public static final IRIndication NONE = new IRIndication("NONE", 0);

    /**
     * Local alarming.
     */
    public static final IRIndication LOCAL_ALARMING = new IRIndication("LOCAL_ALARMING", 1);

    /**
     * Network-wide (global) alarming.
     */
    public static final IRIndication GLOBAL_ALARMING = new IRIndication("GLOBAL_ALARMING", 2);

    /**
     * Alarming is delayed.
     */
    public static final IRIndication ALARMING_DELAYED = new IRIndication("ALARMING_DELAYED", 3);

    /**
     * Alarming is stopped.
     */
    public static final IRIndication ALARMING_STOPPED = new IRIndication("ALARMING_STOPPED", 4);

    /**
     * Alarming is delayed by alarm delay category T1 == 5
     */
    public static final IRIndication ALARMING_DELAYED_T1 = new IRIndication("ALARMING_DELAYED_T1", 5);

    /**
     * Alarming is delayed by alarm delay category T2 == 6
     */
    public static final IRIndication ALARMING_DELAYED_T2 = new IRIndication("ALARMING_DELAYED_T2", 6);

    /**
     * Unresettable trigger event
     */
    public static final IRIndication UNRESETTABLE_EVENT = new IRIndication("UNRESETTABLE_EVENT", 7);

    /**
     * Active alarming is delayed
     */
    public static final IRIndication ACTIVE_ALARMING_DELAYED = new IRIndication("ACTIVE_ALARMING_DELAYED", 8);

    /**
     * T2 Alarming is cancelled
     */
    public static final IRIndication CANCELLED_T2 = new IRIndication("CANCELLED_T2", 9);

    /**
     * RapidResponse was triggered
     */
    public static final IRIndication RT_FIRE = new IRIndication("RT_FIRE", 10);

    /**
     * RapidResponse Fault
     */
    public static final IRIndication RT_FAULT = new IRIndication("RT_FAULT", 11);

    /**
     * The first RapidResponse was triggered
     */
    public static final IRIndication RT_1 = new IRIndication("RT_1", 12);

    /**
     * The second RapidResponse was triggered
     */
    public static final IRIndication RT_2 = new IRIndication("RT_2", 13);

    /**
     * The third RapidResponse was triggered
     */
    public static final IRIndication RT_3 = new IRIndication("RT_3", 14);

    /**
     * The fourth RapidResponse was triggered
     */
    public static final IRIndication RT_4 = new IRIndication("RT_4", 15);

    /**
     * The fifth RapidResponse was triggered
     */
    public static final IRIndication RT_5 = new IRIndication("RT_5", 16);

    /**
     * The sixth RapidResponse was triggered
     */
    public static final IRIndication RT_6 = new IRIndication("RT_6", 17);

    /**
     * The seventh RapidResponse was triggered
     */
    public static final IRIndication RT_7 = new IRIndication("RT_7", 18);

    /**
     * The eighth RapidResponse was triggered
     */
    public static final IRIndication RT_8 = new IRIndication("RT_8", 19);

    /**
     * The ninth RapidResponse was triggered
     */
    public static final IRIndication RT_9 = new IRIndication("RT_9", 91);

    /**
     * The tenth RapidResponse was triggered
     */
    public static final IRIndication RT_10 = new IRIndication("RT_10", 92);

    /**
     * The eleventh RapidResponse was triggered
     */
    public static final IRIndication RT_11 = new IRIndication("RT_11", 93);

    /**
     * The twelfth RapidResponse was triggered
     */
    public static final IRIndication RT_12 = new IRIndication("RT_12", 94);

    /**
     * The thirteenth RapidResponse was triggered
     */
    public static final IRIndication RT_13 = new IRIndication("RT_13", 95);

    /**
     * The fourteenth RapidResponse was triggered
     */
    public static final IRIndication RT_14 = new IRIndication("RT_14", 96);

    /**
     * The fifteenth RapidResponse was triggered
     */
    public static final IRIndication RT_15 = new IRIndication("RT_15", 97);

    /**
     * The sixteenth RapidResponse was triggered
     */
    public static final IRIndication RT_16 = new IRIndication("RT_16", 98);

    /**
     * Rapid response is triggered by an Intrusion-monitoring sensor.
     */
    public static final IRIndication RT_INTRUSION = new IRIndication("RT_INTRUSION", 29);

    /**
     * Internal sounder is being driven.
     */
    public static final IRIndication SOUNDER_INTERNAL = new IRIndication("SOUNDER_INTERNAL", 21);

    /**
     * External siren is being driven.
     */
    public static final IRIndication SOUNDER_EXTERNAL = new IRIndication("SOUNDER_EXTERNAL", 22);

    /**
     * Local alarming NAC is being driven.
     */
    public static final IRIndication SOUNDER_NAC_LOCAL = new IRIndication("SOUNDER_NAC_LOCAL", 23);

    /**
     * Global alarming NAC is being driven.
     */
    public static final IRIndication SOUNDER_NAC_GENERAL = new IRIndication("SOUNDER_NAC_GENERAL", 24);

    /**
     * Fire-related outputs have been disconnected.
     */
    public static final IRIndication OFF_FIRERELATED = new IRIndication("OFF_FIRERELATED", 31);

    /**
     * All sounders (Internal and External) have been disconnected.
     */
    public static final IRIndication OFF_SOUNDER = new IRIndication("OFF_SOUNDER", 32);

    /**
     * All Rapid Response triggers have been locked.
     */
    public static final IRIndication OFF_RT = new IRIndication("OFF_RT", 33);

    /**
     * Fire-related outputs are potential-free contacts.
     */
    public static final IRIndication OFF_FIRERELATED_FBF = new IRIndication("OFF_FIRERELATED_FBF", 37);

    /**
     * Sounders are potential-free contacts.
     */
    public static final IRIndication OFF_SOUNDER_FBF = new IRIndication("OFF_SOUNDER_FBF", 38);

    /**
     * Internal sounder was cancelled with alarm silencing.
     */
    public static final IRIndication DEACTIVATE_SOUNDER_INT = new IRIndication("DEACTIVATE_SOUNDER_INT", 61);

    /**
     * External sounder was cancelled with alarm-silencing.
     */
    public static final IRIndication DEACTIVATE_SOUNDER_EXT = new IRIndication("DEACTIVATE_SOUNDER_EXT", 62);

    /**
     * Evacuation sounder was cancelled with alarm-silencing.
     */
    public static final IRIndication DEACTIVATE_SOUNDER_EVAC = new IRIndication("DEACTIVATE_SOUNDER_EVAC", 63);

    /**
     * Alarming NACs were cancelled with alarm silencing.
     */
    public static final IRIndication DEACTIVATE_SOUNDER_NAC = new IRIndication("DEACTIVATE_SOUNDER_NAC", 64);

    /**
     * VoiceAlarmSystem was hard-wired.
     */
    public static final IRIndication DEACTIVATE_VOICE = new IRIndication("DEACTIVATE_VOICE", 65);

    /**
     * RapidResponse has been defined but an Action has been delayed by a verification.
     */
    public static final IRIndication RT_ACTIVATION_PROPOSED = new IRIndication("RT_ACTIVATION_PROPOSED", 42);

    /**
     * RapidResponse has been defined with two fire signals on the same line segment from sup devices (e.g.
     * FibroLaser).
     */
    public static final IRIndication FB_RELATED_RT = new IRIndication("FB_RELATED_RT", 43);

    /**
     * RapidResponse has been executed after the expiration of a verification zone's countdown.
     */
    public static final IRIndication RT_AFTER_VERIFICATION = new IRIndication("RT_AFTER_VERIFICATION", 44);

    /**
     * Reminder buzzer is driven.
     */
    public static final IRIndication REMINDER_BUZZER_RELEVANT = new IRIndication("REMINDER_BUZZER_RELEVANT", 51);

    /**
     * MultiAacesChamberSelect is in "Active" mode.
     */
    public static final IRIndication ACTIVE_CHAMBER = new IRIndication("ACTIVE_CHAMBER", 71);

    /**
     * MultiAacesThermalSelect is in "Active" mode.
     */
    public static final IRIndication ACTIVE_THERMAL = new IRIndication("ACTIVE_THERMAL", 72);

    /**
     * MultiAacesNeuralSelect is in "Active" mode.
     */
    public static final IRIndication ACTIVE_NEURAL = new IRIndication("ACTIVE_NEURAL", 73);

    /**
     * MultiAacesWaterFlowSelect is in "Active" mode.
     */
    public static final IRIndication ACTIVE_WATERFLOW = new IRIndication("ACTIVE_WATERFLOW", 74);

    /**
     * Countdown has been suspended by an Action.
     */
    public static final IRIndication COUNTDOWN_SUSPENDED = new IRIndication("COUNTDOWN_SUSPENDED", 81);

    /**
     * StatusLed yellow lights.
     */
    public static final IRIndication STATUSLED_YELLOW = new IRIndication("STATUSLED_YELLOW", 75);

    /**
     * StatusLed red lights.
     */
    public static final IRIndication STATUSLED_RED = new IRIndication("STATUSLED_RED", 76);

    /**
     * The system contains at least one un-acknowledged alarm cause, but the fire itself is already resolved.
     */
    public static final IRIndication ALARM_CAUSE_ACTIVE = new IRIndication("ALARM_CAUSE_ACTIVE", 77);

    /**
     * An alarm-device is active in alarming.
     */
    public static final IRIndication ACTIVE_ALARM_DEVICE = new IRIndication("ACTIVE_ALARM_DEVICE", 78);

    /**
     * A control function is active.
     */
    public static final IRIndication ACTIVE_CTRL_FUNCTION = new IRIndication("ACTIVE_CTRL_FUNCTION", 79);

    /**
     * Extinguishing is being guided.
     */
    public static final IRIndication EXTINGUISHING_ACTIVATE = new IRIndication("EXTINGUISHING_ACTIVATE", 80);

    /**
     * Extinguishing countdown is running. Triggering of an additional event can be sensible.
     */
    public static final IRIndication EXTINGUISHING_PREACTIVATE = new IRIndication("EXTINGUISHING_PREACTIVATE", 82);

    /**
     * Extinguishing possible.
     */
    public static final IRIndication EXTINGUISHING_ACTIVATION_POSSIBLE = new IRIndication("EXTINGUISHING_ACTIVATION_POSSIBLE", 83);

    /**
     * Additional fire-alarms can lead to a shortening of the guide time if completed in time.
     */
    public static final IRIndication EXTINGUISHING_PREACTIVATION_POSSIBLE = new IRIndication("EXTINGUISHING_PREACTIVATION_POSSIBLE", 84);

    /**
     * Startup of the fire alarm system completed.
     */
    public static final IRIndication SYSTEM_BOOT_COMPLETED = new IRIndication("SYSTEM_BOOT_COMPLETED", 85);

    /**
     * Skip CEDES super-actions and LLT.
     */
    public static final IRIndication SKIP_CONTROL_EVALUATION = new IRIndication("SKIP_CONTROL_EVALUATION", 86);

    /**
     * The value passed here is the wire code and is not contiguous (1 to 19, then 21 to 86, then
     * 91 to 98); the ordinal assigned below is dense and follows declaration order instead.
     */
    private IRIndication(String name, int value) {
        super(name, value);
        // Ordinals follow source order, not value order: NONE gets 0, RT_8 gets 19, RT_9 (value
        // 91) gets 20, RT_16 gets 27 and RT_INTRUSION (value 29) gets 28. Inserting or reordering
        // a constant shifts every later ordinal, so anything indexed by ordinal changes with it.
        ordinalNumber = ordinalCounter++;
    }

    /**
     * Ordinal number of this IRIndication.
     * @return the ordinal number.
     */
    public int getOrdinalNumber() {
        // Unique per constant and in the range 0 to getMaxOrdinalNumber(), which suits array
        // indexing.
        return ordinalNumber;
    }

    /**
     * Helper method to get the maximum ordinal number.
     * @return the maximum ordinal number
     */
    public static int getMaxOrdinalNumber() {
        // The counter has already moved one past the last ordinal handed out. With the 61
        // constants here this gives 60, and it is only final after class initialization has
        // finished.
        return (ordinalCounter - 1);
    }

    private int ordinalNumber;
}
