package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Checks if feature types are ok.
 *
 */
public class FeatureCheck {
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
	public FeatureCheck(final BDVCheckLogger logger, final Severity maxSeverity, final ConfigMetadata cmd) {
		_logger = logger;
		_maxSeverity = maxSeverity;
		_cmd = cmd;
	}

	/**
	 * Checks each feature in CMD if it has the write type or not
	 *
	 * @return the maximum severity occurred
	 */
	public Severity checkFeatures() {
		// Both element types are looked up by fixed names; if "IncidentElem" is absent from the
		// CMD, the incident bounds check below has nothing to call isAssignableFrom on.
		ElementType incidentElementType = _cmd.getElementType("IncidentElem");
		ElementType historyEntryElementType = _cmd.getElementType("HistoryEntryElem");

		for (EOIType et : _cmd.getEOITypes()) {
			// Reference equality is used, so only the exact HistoryEntryElem type is excluded from
			// the checks, not its subtypes.
			boolean isHistoryEntryElemType = historyEntryElementType == et;
			if (!isHistoryEntryElemType) {
				// Despite its name, this call checks the name and bounds of each child group.
				checkChildGroupTypeIsUnique(incidentElementType, et);
				checkReferenceTypeIsUnique(et);

				for (Property property : et.getProperties()) {
					checkProperty(property);
				}
			}
		}

		return _maxSeverity;
	}

	/**
	 * Checks the bounds of each child group in the given EOIType.
	 * 
	 * @param incidentElementType
	 *            the incident ElementType
	 * @param et
	 *            the EOIType
	 */
	private void checkChildGroupTypeIsUnique(ElementType incidentElementType, EOIType et) {
		for (ChildGroup cg : et.getChildGroups()) {
			checkChildGroupBounds(incidentElementType, cg);
		}
	}

	/**
	 * Checks if child group has valid lowerBound and upperBound.
	 * 
	 * @param incidentElementType
	 *            the incident element type
	 * @param childGroup
	 *            the child group
	 */
	private void checkChildGroupBounds(ElementType incidentElementType, ChildGroup childGroup) {
		checkMustBeSetAndNotEmpty(childGroup, ConfigMetadataPackage.eINSTANCE.getFeature_Name());
		// Bounds are checked only for child groups whose type is the incident element type or one
		// of its subtypes.
		if (incidentElementType.isAssignableFrom(childGroup.getType())) {
			// Allowed bounds are exact pairs: 1..1 and 0..0 always, and 0..1 only when the
			// containing EOIType is abstract. For example, 0..2 or 1..2 is always reported.
			boolean mustHaveIncident = childGroup.getLowerBound() == 1 && childGroup.getUpperBound() == 1;
			boolean mustNotHaveIncident = childGroup.getLowerBound() == 0 && childGroup.getUpperBound() == 0;
			if (childGroup.getContainingEOIType().isAbstract()) {
				boolean mayHaveIncident = childGroup.getLowerBound() == 0 && childGroup.getUpperBound() == 1;
				if (!(mustHaveIncident || mustNotHaveIncident || mayHaveIncident)) {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
							"meta_systemdata.xml",
							"Incident abstract ChildGroup must not have upperBound > 1 and lowerBound < 0,"
									+ " lowerBound can not be higher than upperBound." + " Childgroup <"
									+ childGroup.getName() + "> has lower bound '" + childGroup.getLowerBound()
									+ "' and upper bound '" + childGroup.getUpperBound() + "'.");
					_maxSeverity = Severity.ERROR;
				}
			} else {
				if (!(mustHaveIncident || mustNotHaveIncident)) {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
							"meta_systemdata.xml",
							"Incident non-abstract ChildGroup is permitted only with lower/upperBound=1 or lower/upperBound=0. Childgroup <"
									+ childGroup.getName() + "> has lower bound '" + childGroup.getLowerBound()
									+ "' and upper bound '" + childGroup.getUpperBound() + "'.");
					_maxSeverity = Severity.ERROR;
				}
			}
		}
	}

	/**
	 * Checks if the given feature is set and is not an empty string
	 * 
	 * @param obj
	 *            object of the feature
	 * @param feature
	 *            the Feature which should be checked
	 */
	private void checkMustBeSetAndNotEmpty(EObject obj, EStructuralFeature feature) {
		Object o = obj.eGet(feature);
		// A value that is set but prints as an empty string counts as missing.
		if (o == null || o.toString().length() == 0) {
			// A missing String feature is set to "" instead of being reported, so this check
			// writes to the model. Only features of other types produce an error.
			if (feature.getEType() == EcorePackage.eINSTANCE.getEString()) {
				// unset string features get an empty string
				obj.eSet(feature, "");
			} else {
				_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
						"meta_systemdata.xml",
						"Feature <" + feature.getName() + " is not set or empty");
				_maxSeverity = Severity.ERROR;
			}
		}
	}

	/**
	 * Checks the opposite references of each reference in a EOIType element.
	 * 
	 * @param et
	 *            the EOIType
	 */
	private void checkReferenceTypeIsUnique(EOIType et) {
		for (Reference ref : et.getReferences()) {
			checkOppositeReference(ref);
		}
	}

	/**
	 * Checks if opposite references are ok.
	 * 
	 * @param ref
	 *            the reference
	 */
	private void checkOppositeReference(Reference ref) {
		checkMustBeSetAndNotEmpty(ref, ConfigMetadataPackage.eINSTANCE.getFeature_Name());
		checkMustBeSetAndNotEmpty(ref, ConfigMetadataPackage.eINSTANCE.getReference_PrimaryObj());

		// Exactly one side of each reference pair must be primary; both primary and neither
		// primary are both errors. This assumes every reference has an opposite reference.
		if (ref.isPrimary() && ref.getOppositeReference().isPrimary()) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
					"meta_systemdata.xml",
					"Both reference <" + ref.getName() + "> and its opposite reference <"
							+ ref.getOppositeReference().getName() + "> are primary.");
			_maxSeverity = Severity.ERROR;
		} else if (!ref.isPrimary() && !ref.getOppositeReference().isPrimary()) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
					"meta_systemdata.xml",
					"Neither reference <" + ref.getName() + "> nor its opposite reference <"
							+ ref.getOppositeReference().getName() + "> is primary.");
			_maxSeverity = Severity.ERROR;
		}
	}

	/**
	 * Checks if property's are ok.
	 * 
	 * @param property
	 *            the property
	 */
	private void checkProperty(Property property) {
		checkMustBeSetAndNotEmpty(property, ConfigMetadataPackage.eINSTANCE.getFeature_Name());
		checkMustBeSetAndNotEmpty(property, ConfigMetadataPackage.eINSTANCE.getProperty_DataType());

		String defaultString = property.getDefault();
		DataType datatype = property.getDataType();

		// A missing category ends the check for this property, so a missing default value is not
		// reported as well.
		if (property.getCategory() == null) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
					"meta_systemdata.xml",
					"Property <" + property.getName() + "> is missing a category.");
			_maxSeverity = Severity.ERROR;
		} else if ((_cmd.getFeatureCategoryConfig().equals(property.getCategory())
				|| _cmd.getFeatureCategoryTool().equals(property.getCategory())) && datatype != null
				&& defaultString == null) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
					"meta_systemdata.xml",
					"Property <" + property.getName() + "> does not have a default value.");
			_maxSeverity = Severity.ERROR;

		}
	}
}
