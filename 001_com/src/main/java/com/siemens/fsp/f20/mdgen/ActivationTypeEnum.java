package com.siemens.fsp.f20.mdgen;

/**
 * Filters the messages based on type and status
 */

public class ActivationTypeEnum extends com.siemens.fsp.quickstep.types.Enum
{

    /** Constructor. */
    public ActivationTypeEnum(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }

    /** undefined */
    public static final int _UNDEFINED             = 0;

    /** Alarm activations are shown only. */
    public static final int _ALARM_ACTIVATION      = 1;

    /** Test activations are shown only. */
    public static final int _TEST_ACTIVATION       = 2;

    /** Operational Status */
    public static final int _NORMAL_ACTIVATION     = 10;

    /** message with assigned global voice priority 'Alert' is shown only. */
    public static final int _NORMAL_ALERT          = 20;

    /** message with assigned global voice priority 'Evac' is shown only. */
    public static final int _NORMAL_EVAC           = 21;

    /** message with assigned global voice priority 'Alert' is shown only. Tested element. */
    public static final int _TEST_ALERT            = 22;

    /** message with assigned global voice priority 'Evac' is shown only. Tested element. */
    public static final int _TEST_EVAC             = 23;

    /** Confirmed activation is shown only. */
    public static final int _NORMAL_CONFIRMED      = 30;

    /** Unconfirmed activation (incl. Groups) is shown only. */
    public static final int _NORMAL_INACTIVE       = 31;

    /** Activation with undefined confirmation state (incl. Groups). */
    public static final int _NORMAL_UNDEFINED      = 32;

    /** EVACVOICE */
    /** Normale Darstellung EVACVOICE_EVACFIRE                        Binary: 101000 */
    public static final int _NORMAL_EVACVOICE_EVACFIRE = 40;

    /** Normale Darstellung EVACVOICE_ALERT                           Binary: 101001 */
    public static final int _NORMAL_EVACVOICE_ALERT   = 41;

    /** Normale Darstellung EVACVOICE_EMERGENCY                       Binary: 101010 */
    public static final int _NORMAL_EVACVOICE_EMERGENCY = 42;

    /** Normale Darstellung EVACVOICE_CUSTOM1                         Binary: 101011 */
    public static final int _NORMAL_EVACVOICE_CUSTOM1 = 43;

    /** Normale Darstellung EVACVOICE_CUSTOM2                         Binary: 101100 */
    public static final int _NORMAL_EVACVOICE_CUSTOM2 = 44;

    /** Normale Darstellung EVACVOICE_SCHOOLBELL                      Binary: 101101 */
    public static final int _NORMAL_EVACVOICE_SCHOOLBELL = 45;

    /** Normale Darstellung EVACVOICE_CLEAR                           Binary: 101110 */
    public static final int _NORMAL_EVACVOICE_CLEAR  = 46;

    /** Normale Darstellung EVACVOICE_TEST                            Binary: 101111 */
    public static final int _NORMAL_EVACVOICE_TEST   = 47;

    /** Test Darstellung EVACVOICE_EVACFIRE                        Binary: 110000 */
    public static final int _TEST_EVACVOICE_EVACFIRE = 48;

    /** Test Darstellung EVACVOICE_ALERT                           Binary: 110001 */
    public static final int _TEST_EVACVOICE_ALERT    = 49;

    /** Test Darstellung EVACVOICE_EMERGENCY                       Binary: 110010 */
    public static final int _TEST_EVACVOICE_EMERGENCY = 50;

    /** Test Darstellung EVACVOICE_CUSTOM1                         Binary: 110011 */
    public static final int _TEST_EVACVOICE_CUSTOM1  = 51;

    /** Test Darstellung EVACVOICE_CUSTOM2                         Binary: 110100 */
    public static final int _TEST_EVACVOICE_CUSTOM2  = 52;

    /** Test Darstellung EVACVOICE_SCHOOLBELL                      Binary: 110101 */
    public static final int _TEST_EVACVOICE_SCHOOLBELL = 53;

    /** Test Darstellung EVACVOICE_CLEAR                           Binary: 110110 */
    public static final int _TEST_EVACVOICE_CLEAR    = 54;

    /** Test Darstellung EVACVOICE_TEST                            Binary: 110111 */
    public static final int _TEST_EVACVOICE_TEST     = 55;

    /** undefined */
    public static final ActivationTypeEnum UNDEFINED = new ActivationTypeEnum("UNDEFINED",_UNDEFINED );

    /** Alarm activations are shown only. */
    public static final ActivationTypeEnum ALARM_ACTIVATION = new ActivationTypeEnum("ALARM_ACTIVATION",_ALARM_ACTIVATION );

    /** Test activations are shown only. */
    public static final ActivationTypeEnum TEST_ACTIVATION = new ActivationTypeEnum("TEST_ACTIVATION",_TEST_ACTIVATION );

    /** Operational Status */
    public static final ActivationTypeEnum NORMAL_ACTIVATION = new ActivationTypeEnum("NORMAL_ACTIVATION",_NORMAL_ACTIVATION );

    /** message with assigned global voice priority 'Alert' is shown only. */
    public static final ActivationTypeEnum NORMAL_ALERT = new ActivationTypeEnum("NORMAL_ALERT",_NORMAL_ALERT );

    /** message with assigned global voice priority 'Evac' is shown only. */
    public static final ActivationTypeEnum NORMAL_EVAC = new ActivationTypeEnum("NORMAL_EVAC", _NORMAL_EVAC );

    /** message with assigned global voice priority 'Alert' is shown only. Tested element. */
    public static final ActivationTypeEnum TEST_ALERT = new ActivationTypeEnum("TEST_ALERT", _TEST_ALERT );

    /** message with assigned global voice priority 'Evac' is shown only. Tested element. */
    public static final ActivationTypeEnum TEST_EVAC  = new ActivationTypeEnum("TEST_EVAC",_TEST_EVAC );

    /** Confirmed activation is shown only. */
    public static final ActivationTypeEnum NORMAL_CONFIRMED = new ActivationTypeEnum("NORMAL_CONFIRMED", _NORMAL_CONFIRMED );

    /** Unconfirmed activation (incl. Groups) is shown only. */
    public static final ActivationTypeEnum NORMAL_INACTIVE = new ActivationTypeEnum("NORMAL_INACTIVE", _NORMAL_INACTIVE );

    /** Activation with undefined confirmation state (incl. Groups). */
    public static final ActivationTypeEnum NORMAL_UNDEFINED = new ActivationTypeEnum("NORMAL_UNDEFINED", _NORMAL_UNDEFINED );

    /** EVACVOICE */
    /** Normale Darstellung EVACVOICE_EVACFIRE                        Binary: 101000 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_EVACFIRE = new ActivationTypeEnum("NORMAL_EVACVOICE_EVACFIRE", _NORMAL_EVACVOICE_EVACFIRE );

    /** Normale Darstellung EVACVOICE_ALERT                           Binary: 101001 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_ALERT = new ActivationTypeEnum("NORMAL_EVACVOICE_ALERT", _NORMAL_EVACVOICE_ALERT );

    /** Normale Darstellung EVACVOICE_EMERGENCY                       Binary: 101010 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_EMERGENCY = new ActivationTypeEnum("NORMAL_EVACVOICE_EMERGENCY", _NORMAL_EVACVOICE_EMERGENCY );

    /** Normale Darstellung EVACVOICE_CUSTOM1                         Binary: 101011 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_CUSTOM1 = new ActivationTypeEnum("NORMAL_EVACVOICE_CUSTOM1", _NORMAL_EVACVOICE_CUSTOM1 );

    /** Normale Darstellung EVACVOICE_CUSTOM2                         Binary: 101100 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_CUSTOM2 = new ActivationTypeEnum("NORMAL_EVACVOICE_CUSTOM2", _NORMAL_EVACVOICE_CUSTOM2 );

    /** Normale Darstellung EVACVOICE_SCHOOLBELL                      Binary: 101101 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_SCHOOLBELL = new ActivationTypeEnum("NORMAL_EVACVOICE_SCHOOLBELL", _NORMAL_EVACVOICE_SCHOOLBELL );

    /** Normale Darstellung EVACVOICE_CLEAR                           Binary: 101110 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_CLEAR = new ActivationTypeEnum("NORMAL_EVACVOICE_CLEAR", _NORMAL_EVACVOICE_CLEAR );

    /** Normale Darstellung EVACVOICE_TEST                            Binary: 101111 */
    public static final ActivationTypeEnum NORMAL_EVACVOICE_TEST = new ActivationTypeEnum("NORMAL_EVACVOICE_TEST", _NORMAL_EVACVOICE_TEST );

    /** Test Darstellung EVACVOICE_EVACFIRE                        Binary: 110000 */
    public static final ActivationTypeEnum TEST_EVACVOICE_EVACFIRE = new ActivationTypeEnum("TEST_EVACVOICE_EVACFIRE", _TEST_EVACVOICE_EVACFIRE );

    /** Test Darstellung EVACVOICE_ALERT                           Binary: 110001 */
    public static final ActivationTypeEnum TEST_EVACVOICE_ALERT = new ActivationTypeEnum("TEST_EVACVOICE_ALERT", _TEST_EVACVOICE_ALERT );

    /** Test Darstellung EVACVOICE_EMERGENCY                       Binary: 110010 */
    public static final ActivationTypeEnum TEST_EVACVOICE_EMERGENCY = new ActivationTypeEnum("TEST_EVACVOICE_EMERGENCY", _TEST_EVACVOICE_EMERGENCY );

    /** Test Darstellung EVACVOICE_CUSTOM1                         Binary: 110011 */
    public static final ActivationTypeEnum TEST_EVACVOICE_CUSTOM1 = new ActivationTypeEnum("TEST_EVACVOICE_CUSTOM1", _TEST_EVACVOICE_CUSTOM1 );

    /** Test Darstellung EVACVOICE_CUSTOM2                         Binary: 110100 */
    public static final ActivationTypeEnum TEST_EVACVOICE_CUSTOM2 = new ActivationTypeEnum("TEST_EVACVOICE_CUSTOM2", _TEST_EVACVOICE_CUSTOM2 );

    /** Test Darstellung EVACVOICE_SCHOOLBELL                      Binary: 110101 */
    public static final ActivationTypeEnum TEST_EVACVOICE_SCHOOLBELL = new ActivationTypeEnum("TEST_EVACVOICE_SCHOOLBELL", _TEST_EVACVOICE_SCHOOLBELL );

    /** Test Darstellung EVACVOICE_CLEAR                           Binary: 110110 */
    public static final ActivationTypeEnum TEST_EVACVOICE_CLEAR = new ActivationTypeEnum("TEST_EVACVOICE_CLEAR", _TEST_EVACVOICE_CLEAR );

    /** Test Darstellung EVACVOICE_TEST                            Binary: 110111 */
    public static final ActivationTypeEnum TEST_EVACVOICE_TEST = new ActivationTypeEnum("TEST_EVACVOICE_TEST", _TEST_EVACVOICE_TEST );

}
