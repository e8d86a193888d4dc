/*
 * Declares the settings of an LED annunciator element: two access levels, inhibit timeouts for
 * reset and for silencing audibles, and 24-hour resound settings for alarm, supervisory and fault,
 * each with an enable flag, an interval and a buzzer request. Every other setting has a getter and
 * a boolean-returning setter, while the two access levels have getters only. Five single-child
 * groups are each reached through a getter plus add and remove methods that can fail outside
 * configuration mode.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;

public interface LedAnnunciatorInterface extends BaseInterface  {
        /**
         * Only getters are declared for the two access levels, so this interface offers no way to
         * change them.
         */
        AccessLevel getDefaultUserlevel();
AccessLevel getUserLevelKeyswitch();
/**
 * Each inhibit timeout comes as a pair: a use flag and a long value.
 */
boolean getUseInhibitResetTimeout();
long getInhibitResetTimeout();
boolean getUseInhibitSilenceAudiblesTimeout();
long getInhibitSilenceAudiblesTimeout();
/**
 * Resound settings repeat the same flag, interval and buzzer pattern for alarm, supervisory and
 * fault.
 */
boolean getEnable24hResoundBuzzerAlarm();
long getInterval24hResoundAlarm();
boolean getEnable24hResoundBuzzerSupervisory();
long getInterval24hResoundSupervisory();
boolean getEnable24hResoundBuzzerFault();
long getInterval24hResoundFault();
BuzzerRequest getBuzzer24hResoundAlarm();
BuzzerRequest getBuzzer24hResoundSupervisory();
BuzzerRequest getBuzzer24hResoundFault();
/**
 * Setters report their outcome as a boolean rather than by throwing.
 */
boolean setUseInhibitResetTimeout(boolean newValue);
boolean setInhibitResetTimeout(long newValue);
boolean setUseInhibitSilenceAudiblesTimeout(boolean newValue);
boolean setInhibitSilenceAudiblesTimeout(long newValue);
boolean setEnable24hResoundBuzzerAlarm(boolean newValue);
boolean setInterval24hResoundAlarm(long newValue);
boolean setEnable24hResoundBuzzerSupervisory(boolean newValue);
boolean setInterval24hResoundSupervisory(long newValue);
boolean setEnable24hResoundBuzzerFault(boolean newValue);
boolean setInterval24hResoundFault(long newValue);
boolean setBuzzer24hResoundAlarm(BuzzerRequest newValue);
boolean setBuzzer24hResoundSupervisory(BuzzerRequest newValue);
boolean setBuzzer24hResoundFault(BuzzerRequest newValue);
/**
 * Each child getter returns a single element, not an array.
 */
IncidentInfoAccessLevel10Elem getIncidentAccessLevel10();
IncidentInfoAccessLevel21Elem getIncidentAccessLevel21();
IncidentInfoAccessLevel22Elem getIncidentAccessLevel22();
IncidentInfoAccessLevel30Elem getIncidentAccessLevel30();
PmiStandardVisibilityElem getStandardVisibility();
/**
 * Add and remove return an int and declare ClassCastException, IllegalArgumentException and
 * NotInConfigurationModeException, so changing these children is tied to configuration mode.
 */
int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int addToStandardVisibility(PmiStandardVisibilityElem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
int removeFromStandardVisibility(PmiStandardVisibilityElem child) throws ClassCastException,
                                        IllegalArgumentException,
                                        NotInConfigurationModeException;
    /**
     * Empty; adds no commands beyond DsElement.Commands.
     */
    public static interface Commands extends DsElement.Commands {
    }

}
