/*
 * Uses reflection to check that each public String constant on PropertyName, ReferenceName and
 * ChildGroupName names something defined on at least one EOIType of the ConfigMetadata.
 * checkFeatureNamesExistInCmd runs the three scans one after another, and all of them write to the
 * shared _maxSeverity field. That field starts at the severity passed to the constructor. A
 * constant with no match gets one warning and lifts the severity to WARNING unless it is already
 * ERROR, while a reflection failure sets ERROR. The field is never reset, so calling the method a
 * second time starts from the first call's result.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.constants.ChildGroupName;
import com.siemens.fsp.f20.fu20.models.configdata.constants.PropertyName;
import com.siemens.fsp.f20.fu20.models.configdata.constants.ReferenceName;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Field;

/**
 * Checks if the feature names in CMD are ok.
 *
 */
public class FeatureNamesCheck {
	/**
	 * The technical logger.
	 */
	private static final Log TECH_LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(), FeatureNamesCheck.class);

	/**
	 * The BDV message text.
	 */
	private static final String BDV_MSG_WITH_VALUE = "> with value <";

	/**
	 * The logger.
	 */
	private final BDVCheckLogger _logger;

	/**
	 * The maximum severity occurred.
	 */
	private Severity _maxSeverity;

	/**
	 * The CMD.
	 */
	private final ConfigMetadata _cmd;

	/**
	 * Constructor.
	 * 
	 * @param logger
	 *            the logger
	 */
	public FeatureNamesCheck(final BDVCheckLogger logger, final Severity maxSeverity, final ConfigMetadata cmd) {
		_logger = logger;
		// Seeds the running maximum, so an ERROR found by an earlier check survives here even if
		// every name constant matches.
		_maxSeverity = maxSeverity;
		_cmd = cmd;
	}

	/**
	 * Checks for feature names.
	 *
	 * @return the maximum severity occurred
	 */
	public Severity checkFeatureNamesExistInCmd() {
		// Each scan catches its own reflection exceptions, so a failure in one scan still lets the
		// remaining scans run; the order only affects the order of the logged messages.
		checkPropertyNamesExistInCmd();
		checkReferenceNamesExistInCmd();
		checkChildGroupNamesExistInCmd();

		return _maxSeverity;
	}

	/**
	 * Checks for every property name constant, which is defined in {@link PropertyName} if it has
	 * an appropriate property in the <code>ConfigMetadata</code>
	 * 
	 */
	private void checkPropertyNamesExistInCmd() {
		boolean wasPropertyName = false;
		try {
			// getFields returns the public fields, inherited ones included, and each is treated as
			// one name constant. For a static field Field.get ignores its argument, so passing the
			// field name only fills the parameter.
			for (Field field : PropertyName.class.getFields()) {
				// Reset for every constant so that a match found for the previous constant is not
				// counted for this one.
				wasPropertyName = false;
				for (EOIType et : _cmd.getEOITypes()) {
					String propertyName = ((String)field.get(field.getName()));
					// A constant counts as present as soon as any EOIType returns a feature for
					// it, which ends the inner loop early. "dirty" and "useSections" are also
					// accepted, but only inside this loop: with no EOITypes the loop body never
					// runs, so every constant, these two included, is reported.
					if (et.getFeature(propertyName) != null || propertyName.equals("dirty")
							|| propertyName.equals("useSections")) {
						wasPropertyName = true;
						break;
					}
				}
				if (!wasPropertyName) {
					_logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(),
							"meta_systemdata.xml",
							"The defined constant in the PropertyName interface <" + field.getName()
									+ BDV_MSG_WITH_VALUE + field.get(field.getName())
									+ "> is not defined in the ConfigMetadata as PropertyName. "
									+ "If the constant is not used in the code, it should be removed. If it is used in the code, "
									+ "whether there should be a BDV version check before the usage of the constant or call"
									+ " to the constant should handle a null value.");
					// Keeps ERROR from being lowered by a warning. For example, a run that starts
					// at ERROR stays at ERROR, and any other starting value becomes WARNING after
					// the first missing constant.
					if (!Severity.ERROR.equals(_maxSeverity)) {
						_maxSeverity = Severity.WARNING;
					}
				}
			}
		} catch (IllegalArgumentException e) {
			// An exception ends the scan of this group, so the constants after the failing field
			// are not checked. The failure goes to the technical log with its stack trace and to
			// the BDV log with an empty item name, and it forces ERROR.
			TECH_LOGGER.error(".checkPropertyNamesExistInCmd: Illegal argument for property name field", e);
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "",
					"Illegal argument for property name field");
			_maxSeverity = Severity.ERROR;
		} catch (IllegalAccessException e) {
			TECH_LOGGER.error(".checkPropertyNamesExistInCmd: Illegal access on property name field", e);
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "",
					"Illegal access on property name field");
			_maxSeverity = Severity.ERROR;
		}
	}

	/**
	 * Checks for every reference name constant, which is defined in {@link ReferenceName} if it has
	 * an appropriate reference in the <code>ConfigMetadata</code>
	 * 
	 */
	private void checkReferenceNamesExistInCmd() {
		boolean wasReferenceName = false;
		try {
			for (Field field : ReferenceName.class.getFields()) {
				wasReferenceName = false;
				for (EOIType et : _cmd.getEOITypes()) {
					// Uses getReference for the lookup, unlike the property scan's getFeature, and
					// no names are exempt, so an empty EOIType list reports every reference
					// constant.
					if (et.getReference(((String)field.get(field.getName()))) != null) {
						wasReferenceName = true;
						break;
					}
				}
				if (!wasReferenceName) {
					_logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(),
							"meta_systemdata.xml",
							"The defined constant in the ReferenceName interface <" + field.getName()
									+ BDV_MSG_WITH_VALUE + field.get(field.getName())
									+ "> is not defined in the ConfigMetadata as ReferenceName. "
									+ "If the constant is not used in the code, it should be removed. If it is used in the code, "
									+ "whether there should be a BDV version check before the usage of the constant or call"
									+ " to the constant should handle a null value.");
					if (!Severity.ERROR.equals(_maxSeverity)) {
						_maxSeverity = Severity.WARNING;
					}
				}
			}
		} catch (IllegalArgumentException e) {
			// Like the property scan, a failure here stops this group's remaining constants but
			// still lets the child group scan run afterwards.
			TECH_LOGGER.error(".checkReferenceNamesExistInCmd: Illegal argument for reference name field", e);
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "",
					"Illegal argument for reference name field");
			_maxSeverity = Severity.ERROR;
		} catch (IllegalAccessException e) {
			TECH_LOGGER.error(".checkReferenceNamesExistInCmd: Illegal access on reference name field", e);
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "",
					"Illegal access on reference name field");
			_maxSeverity = Severity.ERROR;
		}
	}

	/**
	 * Checks for every child group name constant, which is defined in {@link ChildGroupName} if it
	 * has an appropriate child group in the <code>ConfigMetadata</code>
	 * 
	 */
	private void checkChildGroupNamesExistInCmd() {
		boolean wasChildGroupName = false;
		try {
			for (Field field : ChildGroupName.class.getFields()) {
				wasChildGroupName = false;
				for (EOIType et : _cmd.getEOITypes()) {
					// Uses getChildGroup for the lookup; the first EOIType that defines the child
					// group is enough to accept the constant.
					if (et.getChildGroup(((String)field.get(field.getName()))) != null) {
						wasChildGroupName = true;
						break;
					}
				}
				if (!wasChildGroupName) {
					_logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(),
							"meta_systemdata.xml",
							"The defined constant in the ChildGroupName interface <" + field.getName()
									+ BDV_MSG_WITH_VALUE + field.get(field.getName())
									+ "> is not defined in the ConfigMetadata as ChildGroupName. "
									+ "If the constant is not used in the code, it should be removed. If it is used in the code, "
									+ "whether there should be a BDV version check before the usage of the constant or call"
									+ " to the constant should handle a null value.");
					// Same rule as the other scans: a missing child group constant raises the
					// severity to WARNING but never lowers ERROR.
					if (!Severity.ERROR.equals(_maxSeverity)) {
						_maxSeverity = Severity.WARNING;
					}
				}
			}
		} catch (IllegalArgumentException e) {
			TECH_LOGGER.error(".checkChildGroupNamesExistInCmd: Illegal argument for childgroup name field", e);
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "",
					"Illegal argument for childgroup name field");
			_maxSeverity = Severity.ERROR;
		} catch (IllegalAccessException e) {
			TECH_LOGGER.error(".checkChildGroupNamesExistInCmd: Illegal access on childgroup name field", e);
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "",
					"Illegal access on childgroup name field");
			_maxSeverity = Severity.ERROR;
		}
	}

}
