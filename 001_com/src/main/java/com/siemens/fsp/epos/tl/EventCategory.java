package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMask;
import com.siemens.fsp.quickstep.types.BitMaskedEnum;
import com.siemens.fsp.quickstep.types.Enum;

/**
 * Specifies a common category of an event with respect to the classification
 * strategy of the EPOS system. An event category represents a tree element
 * within the active categories tree and has a numeric value conform to the
 * position within that tree and an order value used to establish behavior when
 * categories are compared.
 * 
 */
public final class EventCategory extends Enum implements BitMaskedEnum {

	/**
	 * The logger, named after the type library.
	 */
	private static final Logger LOG = Logging.getLogger(loadClass("com.siemens.fsp.epos.tl.TypeLibrary").getName());

	/**
	 * Passed as the source class name in every logp call of this class.
	 */
	private static final String LOG_CLASS_NAME = "EventCategory";

	/**
	 * The value bounds of the tree levels. Each level adds two decimal digits above the level
	 * before it, so there are at most 99 children per node at each level.
	 */
	private static final int LEVEL1 = 100;

	private static final int LEVEL2 = 10000;

	private static final int LEVEL3 = 1000000;

	private static final int LEVEL4 = 100000000;

	/**
	 * This must stay without an initializer. An initializer would run after the constants above
	 * were created and would reset the counter, so later ordinals would collide with earlier ones.
	 */
	private static int ordinalCounter;

	/**
	 * Unknown event category.
	 */
	public static final EventCategory UNDEFINED = new EventCategory("UNDEFINED", 0, 1000);

	/**
	 * Event ALARM represent the main category of CIE and DS events and specifies that a controllable device of
	 * the main category alarm was detected state disturbed.
	 */
	public static final EventCategory ALARM = new EventCategory("ALARM", 1, 10);

	/**
	 * The value 101 reads as main category 01 with sub-index 01 at the second level. The order
	 * value is copied from the main category, and children must appear after their parents.
	 */
	public static final EventCategory ALARM_FIRE = new EventCategory("ALARM_FIRE", 101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC = new EventCategory("ALARM_FIRE_AUTOMATIC", 10101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC_EXTRELEASED = new EventCategory("ALARM_FIRE_AUTOMATIC_EXTRELEASED",
		1010101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC_EXTPREALARM = new EventCategory("ALARM_FIRE_AUTOMATIC_EXTPREALARM",
		2010101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC_OTHER = new EventCategory("ALARM_FIRE_AUTOMATIC_OTHER",
		3010101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC_FIRST = new EventCategory("ALARM_FIRE_AUTOMATIC_FIRST",
		4010101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC_TORNADO = new EventCategory("ALARM_FIRE_AUTOMATIC_TORNADO",
		5010101, 10);
	public static final EventCategory ALARM_FIRE_AUTOMATIC_PROGRAMMABLE = new EventCategory("ALARM_FIRE_AUTOMATIC_PROGRAMMABLE",
		6010101, 10);
	public static final EventCategory ALARM_FIRE_MANUAL = new EventCategory("ALARM_FIRE_MANUAL", 20101, 10);
	public static final EventCategory ALARM_FIRE_DEGRADE = new EventCategory("ALARM_FIRE_DEGRADE", 30101, 10);
	public static final EventCategory ALARM_FIRE_WATERFLOW = new EventCategory("ALARM_FIRE_WATERFLOW", 40101, 10);
	public static final EventCategory ALARM_FIRE_TWOSTAGEKEYSWITCH = new EventCategory("ALARM_FIRE_TWOSTAGEKEYSWITCH",
		50101, 10);
	public static final EventCategory ALARM_GAS = new EventCategory("ALARM_GAS", 201, 10);
	public static final EventCategory ALARM_GAS_CO = new EventCategory("ALARM_GAS_CO", 10201, 10);
	public static final EventCategory ALARM_GAS_COWARNING = new EventCategory("ALARM_GAS_COWARNING", 20201, 10);
	public static final EventCategory ALARM_GAS_OTHER = new EventCategory("ALARM_GAS_OTHER", 30201, 10);
	public static final EventCategory ALARM_INTRUSION = new EventCategory("ALARM_INTRUSION", 301, 10);
	public static final EventCategory ALARM_INTRUSION_HOLDUP = new EventCategory("ALARM_INTRUSION_HOLDUP", 10301, 10);
	public static final EventCategory ALARM_INTRUSION_BURGLARY = new EventCategory("ALARM_INTRUSION_BURGLARY", 20301,
		10);
	public static final EventCategory ALARM_INTRUSION_TAMPER = new EventCategory("ALARM_INTRUSION_TAMPER", 30301, 10);
	public static final EventCategory ALARM_MASSNOTIFICATIONHIGH = new EventCategory("ALARM_MASSNOTIFICATIONHIGH", 401,
		10);
	public static final EventCategory ALARM_MASSNOTIFICATIONLOW = new EventCategory("ALARM_MASSNOTIFICATIONLOW", 501,
		10);
	public static final EventCategory ALARM_EMERGENCY = new EventCategory("ALARM_EMERGENCY", 601, 10);
	public static final EventCategory ALARM_EMERGENCY_MEDICAL = new EventCategory("ALARM_EMERGENCY_MEDICAL", 10601, 10);
	public static final EventCategory ALARM_EMERGENCY_THREATS = new EventCategory("ALARM_EMERGENCY_THREATS", 20601, 10);
	public static final EventCategory ALARM_EMERGENCY_HAZARDOUSMATERIALSPILL = new EventCategory(
		"ALARM_EMERGENCY_HAZARDOUSMATERIALSPILL", 30601, 10);
	public static final EventCategory ALARM_EMERGENCY_WEATHER = new EventCategory("ALARM_EMERGENCY_WEATHER", 40601, 10);
	public static final EventCategory ALARM_EMERGENCY_OTHER = new EventCategory("ALARM_EMERGENCY_OTHER", 50601, 10);
	public static final EventCategory ALARM_EXTINGUISHING = new EventCategory("ALARM_EXTINGUISHING", 701, 10);
	public static final EventCategory ALARM_EXTINGUISHING_OTHER = new EventCategory("ALARM_EXTINGUISHING_OTHER", 10701,
		10);

	/**
	 * Event PREALARM represents the main category of CIE and DS events and specifies that a controllable device of
	 * the main category alarm was detected in warning prior to alarm state.
	 */
	public static final EventCategory PREALARM = new EventCategory("PREALARM", 2, 20);

	/**
	 * PREALARM (2) and SUPERVISORY (10) share the order value 20, so compareOrder treats them as
	 * equal.
	 */
	public static final EventCategory PREALARM_FIRE = new EventCategory("PREALARM_FIRE", 102, 20);
	public static final EventCategory PREALARM_INTRUSION = new EventCategory("PREALARM_INTRUSION", 202, 20);
	public static final EventCategory PREALARM_INTRUSION_HOLDUP = new EventCategory("PREALARM_INTRUSION_HOLDUP", 10202,
		20);
	public static final EventCategory PREALARM_INTRUSION_BURGLARY = new EventCategory("PREALARM_INTRUSION_BURGLARY",
		20202, 20);
	public static final EventCategory PREALARM_INTRUSION_TAMPER = new EventCategory("PREALARM_INTRUSION_TAMPER", 30202,
		20);
	public static final EventCategory PREALARM_EXTINGUISHING = new EventCategory("PREALARM_EXTINGUISHING", 302, 20);
	public static final EventCategory PREALARM_EXTINGUISHING_PREACTIVATE = new EventCategory("PREALARM_EXTINGUISHING_PREACTIVATE",
		10302, 20);

	/**
	 * Event SUPERVISORY represents the main category of CIE and DS events and specifies that a controllable device of
	 * the main category supervisory was detected state disturbed.
	 */
	public static final EventCategory SUPERVISORY = new EventCategory("SUPERVISORY", 10, 20);

	public static final EventCategory SUPERVISORY_PROGRAMMABLE = new EventCategory("SUPERVISORY_PROGRAMMABLE", 110, 20);
	public static final EventCategory SUPERVISORY_OTHER = new EventCategory("SUPERVISORY_OTHER", 210, 20);
	public static final EventCategory SUPERVISORY_PREALARM = new EventCategory("SUPERVISORY_PREALARM", 310, 20);
	public static final EventCategory SUPERVISORY_GAS = new EventCategory("SUPERVISORY_GAS", 410, 20);
	public static final EventCategory SUPERVISORY_GAS_CO = new EventCategory("SUPERVISORY_GAS_CO", 10410, 20);
	public static final EventCategory SUPERVISORY_GAS_COWARNING = new EventCategory("SUPERVISORY_GAS_COWARNING", 20410,
		20);
	public static final EventCategory SUPERVISORY_GAS_OTHER = new EventCategory("SUPERVISORY_GAS_OTHER", 30410, 20);

	/**
	 * Event VERIFICATION represents the main category of CIE and DS events and specifies that a controllable device of
	 * the main category verification was detected state disturbed.
	 */
	public static final EventCategory VERIFICATION = new EventCategory("VERIFICATION", 3, 30);

	public static final EventCategory VERIFICATION_ALARM = new EventCategory("VERIFICATION_ALARM", 103, 30);
	public static final EventCategory VERIFICATION_ALARM_FIRE = new EventCategory("VERIFICATION_ALARM_FIRE", 10103, 30);
	public static final EventCategory VERIFICATION_ALARM_GAS = new EventCategory("VERIFICATION_ALARM_GAS", 20103, 30);
	public static final EventCategory VERIFICATION_ALARM_INTRUSION = new EventCategory("VERIFICATION_ALARM_INTRUSION",
		30103, 30);
	public static final EventCategory VERIFICATION_ALARM_MASSNOTIFICATIONHIGH = new EventCategory("VERIFICATION_ALARM_MASSNOTIFICATIONHIGH",
		40103, 30);
	public static final EventCategory VERIFICATION_ALARM_MASSNOTIFICATIONLOW = new EventCategory("VERIFICATION_ALARM_MASSNOTIFICATIONLOW",
		50103, 30);
	public static final EventCategory VERIFICATION_ALARM_EMERGENCY = new EventCategory("VERIFICATION_ALARM_EMERGENCY",
		60103, 30);
	public static final EventCategory VERIFICATION_ALARM_EXTINGUISHING = new EventCategory("VERIFICATION_ALARM_EXTINGUISHING",
		70103, 30);
	public static final EventCategory VERIFICATION_PREALARM = new EventCategory("VERIFICATION_PREALARM", 203, 30);
	public static final EventCategory VERIFICATION_FAULT = new EventCategory("VERIFICATION_FAULT", 303, 30);
	public static final EventCategory VERIFICATION_ISOL = new EventCategory("VERIFICATION_ISOL", 403, 30);
	public static final EventCategory VERIFICATION_TEST = new EventCategory("VERIFICATION_TEST", 503, 30);
	public static final EventCategory VERIFICATION_TECHNICAL = new EventCategory("VERIFICATION_TECHNICAL", 603, 30);
	public static final EventCategory VERIFICATION_ACTIVE = new EventCategory("VERIFICATION_ACTIVE", 703, 30);
	public static final EventCategory VERIFICATION_INFO = new EventCategory("VERIFICATION_INFO", 803, 30);
	public static final EventCategory VERIFICATION_SUPERVISORY = new EventCategory("VERIFICATION_SUPERVISORY", 903, 30);
	public static final EventCategory VERIFICATION_WALKTEST = new EventCategory("VERIFICATION_WALKTEST", 1003, 30);

	/**
	 * Event FAULT represents the main category of CIE and DS events and specifies that a controllable device of the
	 * main category fault was detected state disturbed.
	 */
	public static final EventCategory FAULT = new EventCategory("FAULT", 4, 40);

	public static final EventCategory FAULT_BATTERY = new EventCategory("FAULT_BATTERY", 104, 40);
	public static final EventCategory FAULT_MAINS = new EventCategory("FAULT_MAINS", 204, 40);
	public static final EventCategory FAULT_EMERGENCYPOWER = new EventCategory("FAULT_EMERGENCYPOWER", 304, 40);
	public static final EventCategory FAULT_DEGRADE = new EventCategory("FAULT_DEGRADE", 404, 40);
	public static final EventCategory FAULT_SUPERVISION = new EventCategory("FAULT_SUPERVISION", 504, 40);
	public static final EventCategory FAULT_SYSTEM = new EventCategory("FAULT_SYSTEM", 604, 40);
	/**
	 * The value 10604 is FAULT_SYSTEM (604) plus third-level index 1 × 10000.
	 */
	public static final EventCategory FAULT_SYSTEM_CONNECTION = new EventCategory("FAULT_SYSTEM_CONNECTION", 10604, 40);
	public static final EventCategory FAULT_SYSTEM_MODULE = new EventCategory("FAULT_SYSTEM_MODULE", 20604, 40);
	public static final EventCategory FAULT_SYSTEM_OTHER = new EventCategory("FAULT_SYSTEM_OTHER", 30604, 40);
	public static final EventCategory FAULT_SYSTEM_CONNECTION_ALL = new EventCategory("FAULT_SYSTEM_CONNECTION_ALL",
		40604, 40);
	public static final EventCategory FAULT_SYSTEM_CONNECTION_PANEL = new EventCategory(
		"FAULT_SYSTEM_CONNECTION_PANEL", 50604, 40);
	public static final EventCategory FAULT_OTHER = new EventCategory("FAULT_OTHER", 704, 40);
	public static final EventCategory FAULT_ISOL = new EventCategory("FAULT_ISOL", 804, 40);
	public static final EventCategory FAULT_ISOL_CTRLAUTO = new EventCategory("FAULT_ISOL_CTRLAUTO", 10804, 40);
	public static final EventCategory FAULT_ISOL_OTHER = new EventCategory("FAULT_ISOL_OTHER", 20804, 40);
	public static final EventCategory FAULT_PREALARM = new EventCategory("FAULT_PREALARM", 904, 40);
	public static final EventCategory FAULT_EARTH = new EventCategory("FAULT_EARTH", 1004, 40);
	public static final EventCategory FAULT_MASSNOTIFICATION = new EventCategory("FAULT_MASSNOTIFICATION", 1104, 40);
	public static final EventCategory FAULT_MASSNOTIFICATION_ISOL = new EventCategory("FAULT_MASSNOTIFICATION_ISOL",
		11104, 40);
	public static final EventCategory FAULT_MASSNOTIFICATION_OTHER = new EventCategory(
		"FAULT_MASSNOTIFICATION_OTHER", 21104, 40);
	public static final EventCategory FAULT_PROGRAMMABLE = new EventCategory("FAULT_PROGRAMMABLE", 1204, 40);
	public static final EventCategory FAULT_EXTINGUISHING = new EventCategory("FAULT_EXTINGUISHING", 1304, 40);
	/**
	 * A third-level index of 10 or more gives six digits. For example, 101304 is
	 * FAULT_EXTINGUISHING (1304) plus 10 × 10000. It still stays below LEVEL3, so it resolves to
	 * the same parent.
	 */
	public static final EventCategory FAULT_EXTINGUISHING_ACTIVE = new EventCategory("FAULT_EXTINGUISHING_ACTIVE",
		101304, 40);
	public static final EventCategory FAULT_EXTINGUISHING_OTHER = new EventCategory("FAULT_EXTINGUISHING_OTHER",
		201304, 40);
	public static final EventCategory FAULT_HVAC = new EventCategory("FAULT_HVAC", 1404, 40);
	public static final EventCategory FAULT_HVAC_ACTIVE_UNEXPECTED = new EventCategory("FAULT_HVAC_ACTIVE_UNEXPECTED",
		101404, 40);
	public static final EventCategory FAULT_HVAC_INACTIVE_UNEXPECTED = new EventCategory(
		"FAULT_HVAC_INACTIVE_UNEXPECTED", 201404, 40);
	public static final EventCategory FAULT_HVAC_ACTIVE_UNCONFIRMED = new EventCategory(
		"FAULT_HVAC_ACTIVE_UNCONFIRMED", 301404, 40);
	public static final EventCategory FAULT_HVAC_INACTIVE_UNCONFIRMED = new EventCategory(
		"FAULT_HVAC_INACTIVE_UNCONFIRMED", 401404, 40);
	public static final EventCategory FAULT_PROTECTION = new EventCategory("FAULT_PROTECTION", 1604, 40);
	public static final EventCategory FAULT_PROTECTION_SAFETY = new EventCategory("FAULT_PROTECTION_SAFETY", 11604,
		40);
	public static final EventCategory FAULT_PROTECTION_WAIT = new EventCategory("FAULT_PROTECTION_WAIT", 21604, 40);
	public static final EventCategory FAULT_PROTECTION_OTHER = new EventCategory("FAULT_PROTECTION_OTHER", 31604, 40);

	/**
	 * Event ISOL represents the main category of CIE and DS events and specifies that a controllable device of the main
	 * category isolation was detected state disturbed.
	 */
	public static final EventCategory ISOL = new EventCategory("ISOL", 5, 50);

	public static final EventCategory ISOL_FIRERELATED = new EventCategory("ISOL_FIRERELATED", 105, 50);
	public static final EventCategory ISOL_RENOVATION = new EventCategory("ISOL_RENOVATION", 205, 50);
	public static final EventCategory ISOL_NOTREADY = new EventCategory("ISOL_NOTREADY", 305, 50);
	public static final EventCategory ISOL_EXTAUTO = new EventCategory("ISOL_EXTAUTO", 405, 50);
	public static final EventCategory ISOL_EXTAUTOMAN = new EventCategory("ISOL_EXTAUTOMAN", 505, 50);
	public static final EventCategory ISOL_PARTIAL = new EventCategory("ISOL_PARTIAL", 605, 50);
	public static final EventCategory ISOL_SOUNDERRELATED = new EventCategory("ISOL_SOUNDERRELATED", 705, 50);
	public static final EventCategory ISOL_OTHER = new EventCategory("ISOL_OTHER", 805, 50);
	public static final EventCategory ISOL_TEMPORARY = new EventCategory("ISOL_TEMPORARY", 905, 50);
	public static final EventCategory ISOL_EXTERNAL = new EventCategory("ISOL_EXTERNAL", 1005, 50);
	public static final EventCategory ISOL_ALARM_DELAYED = new EventCategory("ISOL_ALARM_DELAYED", 1105, 50);
	public static final EventCategory ISOL_RTFIRERELATED = new EventCategory("ISOL_RTFIRERELATED", 1205, 50);
	public static final EventCategory ISOL_ALARM_EVALUATION = new EventCategory("ISOL_ALARM_EVALUATION", 1305, 50);
	public static final EventCategory ISOL_CTRLAUTO = new EventCategory("ISOL_CTRLAUTO", 1405, 50);
	public static final EventCategory ISOL_EXTMAN = new EventCategory("ISOL_EXTMAN", 1505, 50);

	/**
	 * Event TEST represents the main category of CIE and DS events and specifies that a controllable device of the main
	 * category test was detected state disturbed.
	 */
	public static final EventCategory TEST = new EventCategory("TEST", 6, 60);

	public static final EventCategory TEST_MODE = new EventCategory("TEST_MODE", 106, 60);
	public static final EventCategory TEST_MODE_DETECTOR = new EventCategory("TEST_MODE_DETECTOR", 10106, 60);
	public static final EventCategory TEST_MODE_INSTALL = new EventCategory("TEST_MODE_INSTALL", 20106, 60);
	public static final EventCategory TEST_MODE_CONTROL = new EventCategory("TEST_MODE_CONTROL", 30106, 60);
	public static final EventCategory TEST_MODE_WALK = new EventCategory("TEST_MODE_WALK", 40106, 60);
	public static final EventCategory TEST_MODE_CALIBRATION = new EventCategory("TEST_MODE_CALIBRATION", 50106, 60);
	public static final EventCategory TEST_ACTIVATION = new EventCategory("TEST_ACTIVATION", 206, 60);
	public static final EventCategory TEST_ACTIVATION_ALERT = new EventCategory("TEST_ACTIVATION_ALERT", 10206, 60);
	public static final EventCategory TEST_ACTIVATION_EVAC = new EventCategory("TEST_ACTIVATION_EVAC", 20206, 60);
	public static final EventCategory TEST_ACTIVATION_OTHER = new EventCategory("TEST_ACTIVATION_OTHER", 30206, 60);
	public static final EventCategory TEST_ACTIVATION_OEO = new EventCategory("TEST_ACTIVATION_OEO", 40206, 60);
	/**
	 * This fourth-level value, 1040206, is TEST_ACTIVATION_OEO (40206) plus 1 × 1000000.
	 */
	public static final EventCategory TEST_ACTIVATION_OEO_ALARM = new EventCategory("TEST_ACTIVATION_OEO_ALARM",
		1040206, 60);
	public static final EventCategory TEST_ACTIVATION_OEO_EVAC = new EventCategory("TEST_ACTIVATION_OEO_EVAC",
		2040206, 60);
	public static final EventCategory TEST_ACTIVATION_OEO_UNAFFECTED = new EventCategory(
		"TEST_ACTIVATION_OEO_UNAFFECTED", 3040206, 60);
	public static final EventCategory TEST_ACTIVATION_OEO_UNAVAILABLE = new EventCategory(
		"TEST_ACTIVATION_OEO_UNAVAILABLE", 4040206, 60);
	public static final EventCategory TEST_ACTIVATION_OEO_TOTALBUILDINGEVAC = new EventCategory(
		"TEST_ACTIVATION_OEO_TOTALBUILDINGEVAC", 5040206, 60);
	public static final EventCategory TEST_ACTIVATION_OEO_PHASE1RECALL = new EventCategory(
		"TEST_ACTIVATION_OEO_PHASE1RECALL", 6040206, 60);

	/**
	 * Event TECHNICAL represents the main category of CIE and DS events and specifies that a controllable device of the
	 * main category technical was detected state disturbed.
	 */
	public static final EventCategory TECHNICAL = new EventCategory("TECHNICAL", 7, 70);

	public static final EventCategory TECHNICAL_SABOTAGE = new EventCategory("TECHNICAL_SABOTAGE", 107, 70);
	/**
	 * Second-level indices need not be contiguous or in declaration order; lookups go by value
	 * only.
	 */
	public static final EventCategory TECHNICAL_PROGRAMMABLE = new EventCategory("TECHNICAL_PROGRAMMABLE", 807, 70);
	public static final EventCategory TECHNICAL_PROGRAMMABLE2 = new EventCategory("TECHNICAL_PROGRAMMABLE2", 1207, 70);
	public static final EventCategory TECHNICAL_PROGRAMMABLE3 = new EventCategory("TECHNICAL_PROGRAMMABLE3", 1307, 70);
	public static final EventCategory TECHNICAL_HVAC = new EventCategory("TECHNICAL_HVAC", 1007, 70);
	public static final EventCategory TECHNICAL_HVAC_CONFIRMED = new EventCategory("TECHNICAL_HVAC_CONFIRMED", 11007,
		70);
	public static final EventCategory TECHNICAL_HVAC_UNEXPECTED = new EventCategory("TECHNICAL_HVAC_UNEXPECTED",
		21007, 70);
	public static final EventCategory TECHNICAL_CONFIRMED = new EventCategory("TECHNICAL_CONFIRMED", 1107, 70);
	public static final EventCategory TECHNICAL_OTHER = new EventCategory("TECHNICAL_OTHER", 907, 70);

	/**
	 * Event ACTIVE represents the main category of CIE and DS events and specifies that a controllable device of the
	 * main category active was detected state disturbed.
	 */
	public static final EventCategory ACTIVE = new EventCategory("ACTIVE", 8, 80);

	public static final EventCategory ACTIVE_ALERT = new EventCategory("ACTIVE_ALERT", 108, 80);
	public static final EventCategory ACTIVE_EVAC = new EventCategory("ACTIVE_EVAC", 208, 80);
	public static final EventCategory ACTIVE_CONFIRMED = new EventCategory("ACTIVE_CONFIRMED", 308, 80);
	public static final EventCategory ACTIVE_UNCONFIRMED = new EventCategory("ACTIVE_UNCONFIRMED", 408, 80);
	public static final EventCategory ACTIVE_UNEXPECTED = new EventCategory("ACTIVE_UNEXPECTED", 508, 80);
	public static final EventCategory ACTIVE_OTHER = new EventCategory("ACTIVE_OTHER", 608, 80);
	public static final EventCategory ACTIVE_DETECTOR_VERIFICATION = new EventCategory("ACTIVE_DETECTOR_VERIFICATION",
		708, 80);
	public static final EventCategory ACTIVE_RELEASING_FIRST_ALARM = new EventCategory("ACTIVE_RELEASING_FIRST_ALARM",
		808, 80);
	public static final EventCategory ACTIVE_RELEASING_PREDISCHARGE = new EventCategory(
		"ACTIVE_RELEASING_PREDISCHARGE", 908, 80);
	public static final EventCategory ACTIVE_RELEASING_DISCHARGED = new EventCategory("ACTIVE_RELEASING_DISCHARGED",
		1008, 80);
	public static final EventCategory ACTIVE_RELEASING_ABORT = new EventCategory("ACTIVE_RELEASING_ABORT", 1108, 80);
	public static final EventCategory ACTIVE_FIRE_DRILL = new EventCategory("ACTIVE_FIRE_DRILL", 1208, 80);
	public static final EventCategory ACTIVE_PLAYING = new EventCategory("ACTIVE_PLAYING", 1308, 80);
	public static final EventCategory ACTIVE_PLAYING_RESETTABLE = new EventCategory("ACTIVE_PLAYING_RESETTABLE", 11308,
		80);
	public static final EventCategory ACTIVE_PLAYING_OTHER = new EventCategory("ACTIVE_PLAYING_OTHER", 21308, 80);
	public static final EventCategory ACTIVE_PROGRAMMABLE = new EventCategory("ACTIVE_PROGRAMMABLE", 1408, 80);
	public static final EventCategory ACTIVE_SILENCED = new EventCategory("ACTIVE_SILENCED", 1508, 80);
	public static final EventCategory ACTIVE_QUEUED = new EventCategory("ACTIVE_QUEUED", 1608, 80);
	public static final EventCategory ACTIVE_QUEUED_RESETTABLE = new EventCategory("ACTIVE_QUEUED_RESETTABLE", 11608,
		80);
	public static final EventCategory ACTIVE_QUEUED_OTHER = new EventCategory("ACTIVE_QUEUED_OTHER", 21608, 80);
	public static final EventCategory ACTIVE_VOICEINPUT = new EventCategory("ACTIVE_VOICEINPUT", 1708, 80);
	public static final EventCategory ACTIVE_VOICEINPUT_RESETTABLE = new EventCategory(
		"ACTIVE_VOICEINPUT_RESETTABLE", 11708, 80);
	public static final EventCategory ACTIVE_VOICEINPUT_OTHER = new EventCategory("ACTIVE_VOICEINPUT_OTHER", 21708,
		80);
	public static final EventCategory ACTIVE_SPEAKERZONEOFF = new EventCategory("ACTIVE_SPEAKERZONEOFF", 1808, 80);
	public static final EventCategory ACTIVE_OEO = new EventCategory("ACTIVE_OEO", 1908, 80);
	public static final EventCategory ACTIVE_OEO_ALARM = new EventCategory("ACTIVE_OEO_ALARM", 11908, 80);
	public static final EventCategory ACTIVE_OEO_EVAC = new EventCategory("ACTIVE_OEO_EVAC", 21908, 80);
	public static final EventCategory ACTIVE_OEO_UNAFFECTED = new EventCategory("ACTIVE_OEO_UNAFFECTED", 31908, 80);
	public static final EventCategory ACTIVE_OEO_UNAVAILABLE = new EventCategory("ACTIVE_OEO_UNAVAILABLE", 41908, 80);
	public static final EventCategory ACTIVE_OEO_TOTALBUILDINGEVAC = new EventCategory(
		"ACTIVE_OEO_TOTALBUILDINGEVAC", 51908, 80);
	public static final EventCategory ACTIVE_OEO_PHASE1RECALL = new EventCategory("ACTIVE_OEO_PHASE1RECALL", 61908, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING = new EventCategory("ACTIVE_EXTINGUISHING", 2008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_PREACTIVATED = new EventCategory(
		"ACTIVE_EXTINGUISHING_PREACTIVATED", 12008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_ACTIVATED = new EventCategory(
		"ACTIVE_EXTINGUISHING_ACTIVATED", 22008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_RELEASED = new EventCategory(
		"ACTIVE_EXTINGUISHING_RELEASED", 32008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_OTHER = new EventCategory("ACTIVE_EXTINGUISHING_OTHER",
		42008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_EMERGENCYHOLD = new EventCategory(
		"ACTIVE_EXTINGUISHING_EMERGENCYHOLD", 52008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_EMERGENCYABORT = new EventCategory(
		"ACTIVE_EXTINGUISHING_EMERGENCYABORT", 62008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_RELEASEDRESETTABLE = new EventCategory(
		"ACTIVE_EXTINGUISHING_RELEASEDRESETTABLE", 72008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_FLOODING = new EventCategory(
		"ACTIVE_EXTINGUISHING_FLOODING", 82008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_SUPERVISION = new EventCategory(
		"ACTIVE_EXTINGUISHING_SUPERVISION", 92008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_CANCELLED = new EventCategory(
		"ACTIVE_EXTINGUISHING_CANCELLED", 102008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_EMERGENCYQUIET = new EventCategory(
		"ACTIVE_EXTINGUISHING_EMERGENCYQUIET", 112008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_EMERGENCYABORTRESETTABLE = new EventCategory(
		"ACTIVE_EXTINGUISHING_EMERGENCYABORTRESETTABLE", 122008, 80);
	public static final EventCategory ACTIVE_EXTINGUISHING_CANCELLEDRESETTABLE = new EventCategory(
		"ACTIVE_EXTINGUISHING_CANCELLEDRESETTABLE", 132008, 80);
	public static final EventCategory ACTIVE_PROTECTION = new EventCategory("ACTIVE_PROTECTION", 2108, 80);
	public static final EventCategory ACTIVE_PROTECTION_PLAYING = new EventCategory("ACTIVE_PROTECTION_PLAYING",
		12108, 80);
	public static final EventCategory ACTIVE_PROTECTION_DELAYED = new EventCategory("ACTIVE_PROTECTION_DELAYED",
		22108, 80);
	public static final EventCategory ACTIVE_PROTECTION_LOCKED = new EventCategory("ACTIVE_PROTECTION_LOCKED", 32108,
		80);
	public static final EventCategory ACTIVE_PROTECTION_SAFETY = new EventCategory("ACTIVE_PROTECTION_SAFETY", 42108,
		80);
	public static final EventCategory ACTIVE_PROTECTION_OTHER = new EventCategory("ACTIVE_PROTECTION_OTHER", 52108,
		80);

	/**
	 * Event INFO represents the main category of CIE and DS events and specifies that a controllable device of the main
	 * category info was detected state disturbed.
	 */
	public static final EventCategory INFO = new EventCategory("INFO", 9, 90);

	public static final EventCategory INFO_OPMODE = new EventCategory("INFO_OPMODE", 109, 90);
	public static final EventCategory INFO_OPMODE_MANNED = new EventCategory("INFO_OPMODE_MANNED", 10109, 90);
	public static final EventCategory INFO_OPMODE_UNMANNED = new EventCategory("INFO_OPMODE_UNMANNED", 20109, 90);
	public static final EventCategory INFO_OPMODE_DISARMED = new EventCategory("INFO_OPMODE_DISARMED", 30109, 90);
	public static final EventCategory INFO_OPMODE_ARMED = new EventCategory("INFO_OPMODE_ARMED", 40109, 90);
	public static final EventCategory INFO_OPMODE_DAY = new EventCategory("INFO_OPMODE_DAY", 50109, 90);
	public static final EventCategory INFO_OPMODE_NIGHT = new EventCategory("INFO_OPMODE_NIGHT", 60109, 90);
	public static final EventCategory INFO_OPMODE_AUTOMATIC = new EventCategory("INFO_OPMODE_AUTOMATIC", 70109, 90);
	public static final EventCategory INFO_OPMODE_MANUAL = new EventCategory("INFO_OPMODE_MANUAL", 80109, 90);
	public static final EventCategory INFO_OPMODE_UNBLOCKED = new EventCategory("INFO_OPMODE_UNBLOCKED", 90109, 90);
	public static final EventCategory INFO_SERVICE = new EventCategory("INFO_SERVICE", 309, 90);
	public static final EventCategory INFO_SERVICE_REQUEST = new EventCategory("INFO_SERVICE_REQUEST", 10309, 90);
	public static final EventCategory INFO_SERVICE_APPLWARNING = new EventCategory("INFO_SERVICE_APPLWARNING", 20309,
		90);
	public static final EventCategory INFO_SERVICE_ACCESSORY = new EventCategory("INFO_SERVICE_ACCESSORY", 40309, 90);
	/**
	 * The value 30309 is declared after 40309. Declaration order only affects ordinals, not value
	 * lookups.
	 */
	public static final EventCategory INFO_SERVICE_OTHER = new EventCategory("INFO_SERVICE_OTHER", 30309, 90);
	public static final EventCategory INFO_SYSTEM = new EventCategory("INFO_SYSTEM", 409, 90);
	public static final EventCategory INFO_VERIFICATION = new EventCategory("INFO_VERIFICATION", 509, 90);
	public static final EventCategory INFO_VERIFICATION_STOPPED = new EventCategory("INFO_VERIFICATION_STOPPED",
		10509, 90);
	public static final EventCategory INFO_ACCESS = new EventCategory("INFO_ACCESS", 609, 90);
	public static final EventCategory INFO_ACCESS_LEVEL10 = new EventCategory("INFO_ACCESS_LEVEL10", 10609, 90);
	public static final EventCategory INFO_ACCESS_LEVEL21 = new EventCategory("INFO_ACCESS_LEVEL21", 20609, 90);
	public static final EventCategory INFO_ACCESS_LEVEL22 = new EventCategory("INFO_ACCESS_LEVEL22", 30609, 90);
	public static final EventCategory INFO_ACCESS_LEVEL30 = new EventCategory("INFO_ACCESS_LEVEL30", 40609, 90);
	public static final EventCategory INFO_OTHER = new EventCategory("INFO_OTHER", 709, 90);
	public static final EventCategory INFO_REMINDER = new EventCategory("INFO_REMINDER", 809, 90);
	public static final EventCategory INFO_REMINDER_OFFEXPIRES = new EventCategory("INFO_REMINDER_OFFEXPIRES",
		10809, 90);
	public static final EventCategory INFO_VISIBILITY = new EventCategory("INFO_VISIBILITY", 909, 90);
	public static final EventCategory INFO_SILENCED = new EventCategory("INFO_SILENCED", 1009, 90);
	public static final EventCategory INFO_SILENCED_SOUNDER = new EventCategory("INFO_SILENCED_SOUNDER", 11009, 90);
	public static final EventCategory INFO_CONNECTION = new EventCategory("INFO_CONNECTION", 1109, 90);
	public static final EventCategory INFO_MANUALCONTROL = new EventCategory("INFO_MANUALCONTROL", 1209, 90);
	public static final EventCategory INFO_MANUALCONTROL_GRANTED = new EventCategory("INFO_MANUALCONTROL_GRANTED",
		11209, 90);
	public static final EventCategory INFO_MANUALCONTROL_HANDOVERREQUESTING = new EventCategory(
		"INFO_MANUALCONTROL_HANDOVERREQUESTING", 21209, 90);
	public static final EventCategory INFO_MANUALCONTROL_HANDOVERRESPONDING = new EventCategory(
		"INFO_MANUALCONTROL_HANDOVERRESPONDING", 31209, 90);
	public static final EventCategory INFO_EXCLUSION = new EventCategory("INFO_EXCLUSION", 1309, 90);
	public static final EventCategory INFO_EXCLUSION_SOUNDERRELATED = new EventCategory(
		"INFO_EXCLUSION_SOUNDERRELATED", 11309, 90);
	public static final EventCategory INFO_EXCLUSION_FIRERELATED = new EventCategory("INFO_EXCLUSION_FIRERELATED",
		21309, 90);
	public static final EventCategory INFO_EXCLUSION_RTFIRERELATED = new EventCategory(
		"INFO_EXCLUSION_RTFIRERELATED", 31309, 90);
	public static final EventCategory INFO_HVAC = new EventCategory("INFO_HVAC", 1409, 90);
	public static final EventCategory INFO_STATUSLED = new EventCategory("INFO_STATUSLED", 1509, 90);
	public static final EventCategory INFO_CTRL_DELAYED = new EventCategory("INFO_CTRL_DELAYED", 1609, 90);
	public static final EventCategory INFO_DANGER_LEVEL1 = new EventCategory("INFO_DANGER_LEVEL1", 1709, 90);
	public static final EventCategory INFO_CTRL_BLOCKED = new EventCategory("INFO_CTRL_BLOCKED", 1809, 90);

	/**
	 * The ordinal number of this event category, i.e. its bit in the bit masks.
	 */
	private int ordinalNumber;

	/**
	 * The subtree bit mask of the subtree starting at this event category.
	 */
	private BitMask subtreeBitmask;

	/**
	 * The order value of the event category instance.
	 */
	private int order;

	/**
	 * The tree level boundary of this event category's value.
	 */
	private int treeLevel;

	/**
	 * Creates a new instance of <code>EventCategory</code>.
	 * 
	 * @param stringValue the name of the EventCategory instance
	 * @param intValue the int value of the Categorie instance
	 * @param order the order of the Categorie instance
	 */
	private EventCategory(final String stringValue, final int intValue, final int order) {
		// Registers the name and numeric value with the base enum. The parent lookups further down
		// use Enum.valueOf by value, so a constant must already be registered before any child
		// declared after it can find it.
		super(stringValue, intValue);
		/* create order and bit mask */
		this.order = order;
		// Ordinals follow declaration order, starting at 0 with UNDEFINED, because ordinalCounter
		// has no initializer and so starts at 0 before the first constant is built. Reordering the
		// constants changes every ordinal and every bit position in the subtree masks.
		this.ordinalNumber = EventCategory.ordinalCounter++;
		// Each category's own bit is always part of its subtree mask, so a category's mask covers
		// itself and all its descendants.
		this.subtreeBitmask = new BitMask();
		this.subtreeBitmask.set(this.ordinalNumber);

		// For example, 10101 gives LEVEL3 (1000000) and 305 gives LEVEL2 (10000). The result is
		// the power of 100 just above the value, not the level the value sits on.
		this.treeLevel = EventCategory.calculateTreeLevel(intValue);
		
		// Only main categories (values below 100) may lack a parent. Every other constant must be
		// declared after its parent, or construction fails. A failure here happens during static
		// initialization, so the whole class cannot be loaded.
		if(treeLevel != LEVEL1) {
			if(getParentCategory() == null) {
				throw new IllegalArgumentException("EventCategory <" + stringValue + "> has no parent.");
			}			
		}
		

		/* add this category's bit to the subtree bit masks of all ancestors */
		EventCategory parentCategory = this;
		// Walks up to the main category, adding this bit to every ancestor's mask. This works only
		// because the ancestors were built earlier. After class initialization, each mask holds
		// exactly the bits of its subtree. For example, ALARM_FIRE_AUTOMATIC_FIRST (4010101) sets
		// its bit in ALARM_FIRE_AUTOMATIC, ALARM_FIRE and ALARM.
		while ((parentCategory = parentCategory.getParentCategory()) != null) {
			parentCategory.addSubtreeBitmaskValue(this.ordinalNumber);
		}
	}

	/**
	 * Compares the order value of this event category with the order value of the given event category.
	 * 
	 * @param compared the event category which will be compared
	 * @return order(this) - order(compared)
	 */
	public int compareOrder(final EventCategory compared) {
		// Only the sign of the result is meant to carry meaning: negative means this category
		// orders before the compared one. Categories under the same main category share one order
		// value, so they compare as equal.
		return this.order - compared.order; // numeric ordering
	}

	/**
	 * Gets the order value of the event category object.
	 * 
	 * @return the order value of event category.
	 */
	public int getOrder() {
		return this.order;
	}

	/**
	 * Sets the order value of the event category object.
	 * 
	 * @param order the order value of event category
	 */
	public void setOrder(final int order) {
		// A zero request is logged and ignored, leaving the previous order in place. Negative
		// values are accepted. The constants are shared singletons, so a change here affects every
		// user of this category.
		if (order == 0) { // zero is not accepted as order value
			LOG.logp(Level.WARN, LOG_CLASS_NAME, "setOrder", "Zero is an invalid order value!");
			return;
		}
		this.order = order;
	}

	/**
	 * Tells whether this <code>EventCategory</code> is subordinated to the provided one.
	 * 
	 * @param possibleparent The other EventCategory
	 * @return <code>true</code> if this is subordinated to the provided one
	 */
	public boolean isSubordinatedTo(final EventCategory possibleparent) {
		// True when the low digits of this value, cut at the candidate's tree level, equal the
		// candidate's value. For example, with ALARM_FIRE (101, tree level 10000), 1010101 % 10000
		// = 101 gives true. A category also counts as subordinated to itself, since 101 % 10000 =
		// 101.
		return (this.intValue % possibleparent.treeLevel == possibleparent.intValue);
	}

	/**
	 * @return the parent <code>EventCategory</code>
	 */
	public EventCategory getParentCategory() {
		// main categories have no parent category
		if (this.treeLevel == LEVEL1) {
			return null;
		}
		// Strips the highest two-digit group to get the parent value. For example, 10101 has tree
		// level 1000000, and 1000000 / 100 = 10000, so 10101 % 10000 = 101 (ALARM_FIRE). Likewise
		// 101304 % 10000 = 1304 (FAULT_EXTINGUISHING).
		return (EventCategory) Enum.valueOf(EventCategory.class, this.intValue % (this.treeLevel / LEVEL1));
	}

	/**
	 * Returns the upmost category of this category.
	 * 
	 * @return The main category of this category
	 */
	public EventCategory getMainCategory() {
		// The lowest two digits always hold the main category. For example, 4010101 % 100 = 1
		// (ALARM).
		return (EventCategory) Enum.valueOf(EventCategory.class, this.intValue % LEVEL1);
	}
	
	/**
	 * Adds a bit to the subtree bitmask.
	 * 
	 * @param ordinal The ordinal number of the category to add to the subtreebitmask.
	 */
	void addSubtreeBitmaskValue(final int ordinal) {
		// Package-private because only the constructor is meant to extend the masks, while
		// ancestors are being linked.
		this.subtreeBitmask.set(ordinal);
	}

	// Lookups falling back to the nearest existing ancestor category for unknown sub level values
	/**
	 * @param intValue the int value of category
	 * @return the event category for the given int value
	 */
	public static EventCategory valueOf(final int intValue) {

		try {
			// Look for exact category value
			return (EventCategory) Enum.valueOf(EventCategory.class, intValue);
		} catch (final IllegalArgumentException iae) { // second int value is no
			// exisiting category value
			IllegalArgumentException lastException = iae;

			// This second value might belong to a subcategory, so look for main
			// category
			int currentIntValue = intValue;
			// Climbs one level per pass until the value is below 100, i.e. a main category value.
			// For example, the unknown value 9010101 gives 9010101 % 1000000 = 10101, which is
			// ALARM_FIRE_AUTOMATIC. Unknown values below 100, including negatives, skip the loop
			// and end as UNDEFINED.
			while (currentIntValue > LEVEL1 - 1) {
				// get main category of EventCategory currently belonging to hold category
				currentIntValue = currentIntValue % (EventCategory.calculateTreeLevel(currentIntValue) / 100);

				// The first existing ancestor wins, so an unknown leaf under a known branch
				// resolves to that branch rather than to its main category.
				try {
					return (EventCategory) Enum.valueOf(EventCategory.class, currentIntValue);
				} catch (final IllegalArgumentException e) {
					// search willl continue
					lastException = e;
				}

			}
			// no category found, that is not UNDEFINED > log a warning
			LOG.logp(Level.WARN, LOG_CLASS_NAME, "valueOf",
				"method called with incompatible int value!", lastException);
			// Only the exception from the last lookup attempt is logged. Callers get UNDEFINED
			// instead of an exception, so they cannot tell an explicit UNDEFINED (0) from a value
			// that did not resolve.
			return UNDEFINED;
		}

	}

	/**
	 * @param stringValue the string value of category
	 * @return the event category for the given string value
	 */
	public static EventCategory valueOf(final String stringValue) {

		try {
			// Names must match the constant names exactly, including case.
			return (EventCategory) Enum.valueOf(EventCategory.class, stringValue);
		} catch (final IllegalArgumentException e) {
			LOG.logp(Level.WARN, LOG_CLASS_NAME, "valueOf", "method called "
				+ "with unknown String value <" + stringValue + ">", e);
			// Unknown or unmatched names are logged and mapped to UNDEFINED rather than being
			// thrown back to the caller.
			return UNDEFINED;
		}
	}

	/**
	 * the tree level is the next level upper the hold level (e.g. the parent category) but can be also main levels
	 * 
	 * @param catValue The category value
	 * @return the tree level (e.g. 100, 10000, 1000000, 100000000)
	 */
	private static int calculateTreeLevel(final int catValue) {

		// The boundaries are checked from the smallest upward, so the first bound that exceeds the
		// value decides the level.
		if (catValue < LEVEL1) {
			return LEVEL1;
		}
		if (catValue < LEVEL2) {
			return LEVEL2;
		}
		if (catValue < LEVEL3) {
			return LEVEL3;
		}
		if (catValue < LEVEL4) {
			return LEVEL4;
		}
		// Values of 100000000 and above have no level. Callers divide or take a modulo with this
		// result, so such values are outside the supported range.
		return 0; // no further levels supported
	}

	/**
	 * @return The ordinal number of this event category
	 */
	public int getOrdinalNumber() {
		return this.ordinalNumber;
	}

	/**
	 * Returns a bit mask of this category and all it's subcategories.
	 * 
	 * @return A bit mask of this category and it's subcategories.
	 */
	public BitMask getSubtreeBitmask() {
		// Returns the stored mask itself. Any change a caller makes to it alters this category's
		// subtree for everyone.
		return this.subtreeBitmask;
	}

	/**
	 * @return The maximal ordinal number of all event category objects
	 */
	public static int getMaxOrdinalNumber() {
		// Ordinals run from 0 to this value without gaps, so a bit mask needs this value + 1 bits
		// to hold every category.
		return EventCategory.ordinalCounter - 1;
	}

// ---------------------------------------------------------------------------
//   Static methods
// ---------------------------------------------------------------------------

static Class loadClass(final String className) {
	// Resolves a class by name while this class is statically initializing; it is used to name the
	// logger.
	try {
		return Class.forName(className);	
	} catch (final ClassNotFoundException ex) {
		// Turns the checked ClassNotFoundException into an error, which fails the initialization
		// of this class.
		throw new NoClassDefFoundError(ex.getMessage());
	}
}

}
