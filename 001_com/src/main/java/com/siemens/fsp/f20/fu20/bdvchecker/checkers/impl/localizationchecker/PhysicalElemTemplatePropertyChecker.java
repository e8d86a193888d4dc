/*
 * Checks that physical element templates of a BDV carry the metadata default for selected
 * QbusInterface properties. check merges the tool and embedded template lists and keeps templates
 * whose type is assignable to PhysicalElemInterface. It runs propertyCheck on each kept template
 * and its direct children. propertyCheck logs an error for each checked property whose metadata
 * default is "0" or differs from the template value. setSeverity folds each result into
 * _maxSeverity, which check returns.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *         <p>
 *         Checks if the Value of Properties of physical element templates
 *         is not 0 and if the Value is the same in Metadata and template
 *         folder.
 * 
 */
public class PhysicalElemTemplatePropertyChecker extends AbstractBDVChecker {

	/**
	 * Starts at NONE and is never reset, so a second check call on the same instance starts from
	 * the earlier result.
	 */
	private Severity _maxSeverity = Severity.NONE;

	// Properties of the QbusInterface to be checked
	private Set<String> _propertiesToBeChecked = new HashSet<String>();

	/**
	 * Constructor for the PhysicalElemTemplatePropertyChecker.
	 * 
	 * @param logger
	 *            the {@link BDVCheckLogger} instance
	 * @param bdv
	 *            the {@link BDV} to be checked
	 */
	public PhysicalElemTemplatePropertyChecker(BDVCheckLogger logger, BDV bdv) {
		super(logger, bdv);

		// Only these property names are compared, and only when the property is declared on
		// QbusInterface; adding a name here widens the check.
		_propertiesToBeChecked.add("hwType");
		_propertiesToBeChecked.add("hwCategory");

	}

	@Override
	public Severity check() {
		Object toolElementTemplates = getBdv().getElementTemplates().get("toolElementTemplates");
		Object embeddedElementTemplates = getBdv().getElementTemplates().get("embeddedElementTemplates");
		List<ConfigElement> elementTemplates = null;

		// Without a tool template list nothing is checked and the current severity is returned;
		// embedded templates are optional and are only appended when present.
		if (! (toolElementTemplates instanceof List<?>)) {
			return _maxSeverity;
		}
		elementTemplates = new ArrayList<>();
		elementTemplates.addAll((List<ConfigElement>) toolElementTemplates);
		if (embeddedElementTemplates instanceof List<?>) {
			elementTemplates.addAll((List<ConfigElement>) embeddedElementTemplates);
		}

		for (ConfigElement elementTempalte : elementTemplates) {
			if (isToBeAnalyzed(elementTempalte)) {
				// Children of a matching template are checked without the PhysicalElemInterface
				// filter, and only direct children are visited, not deeper descendants.
				setSeverity(propertyCheck(elementTempalte));
				// Check Properties of all childs, too
				for (ConfigElement child : elementTempalte.getChildren()) {
					setSeverity(propertyCheck(child));
				}
			}
		}
		return _maxSeverity;
	}

	private void setSeverity(Severity newSeverity) {
		// Keeps whichever severity has the smaller getValue(), so the order in which results
		// arrive does not change the final value.
		if (newSeverity.getValue() < _maxSeverity.getValue()) {
			_maxSeverity = newSeverity;
		}
	}

	private boolean isToBeAnalyzed(ConfigElement element) {

		EOIType physicalElementInterface = element.getConfigMetadata().getEOIType("PhysicalElemInterface");

		return physicalElementInterface.isAssignableFrom(element.getElementType());

	}

	private Severity propertyCheck(ConfigElement element) {

		Severity severity = Severity.NONE;

		// Check all inherited Properties of Physical ElementTemplate
		for (Property property : element.getElementType().getAllProperties()) {
			if (property.getContainingEOIType().getTypeName().equals("QbusInterface")) {
				if (_propertiesToBeChecked.contains(property.getName())) {
					// Both sides are compared as toString() text, so they match only when their
					// string forms are equal, e.g. a default of 5 and a template value "5" both
					// give "5".
					String defaultFromMD = property.getDefault().toString();

					String templateValue = element.get(property.getName()).toString();

					String errorMessage = "";

					// A default value of 0 in the Metadata is an error.
					if (defaultFromMD.equals("0")) {
						severity = Severity.ERROR;
						errorMessage = "Default value of Metadata not correct <" + element.getContainingChildGroup().getName() + "::"
								+ element.getElementType().getTypeName() + "[" + element.getTemplateId() + "]::" + property.getName()
								+ "> must not be 0 in the Metadata. Please update Metadata.";

						// The template value must match the Metadata default.
					} else if (!defaultFromMD.equals(templateValue)) {
						severity = Severity.ERROR;
						errorMessage = "Property <" + element.getContainingChildGroup().getName() + "::" + element.getElementType().getTypeName()
								+ "[" + element.getTemplateId() + "]::" + property.getName()
								+ "> has not the same Value in Template (" + templateValue + ") and in Metadata (" + defaultFromMD + ")";
					}

					// An empty message means the property passed; each failing property logs its
					// own line, while the returned severity stays ERROR for the whole element.
					if (!errorMessage.isEmpty()) {
						getLogger().log(Severity.ERROR.toString(), BDVCheckers.PHIYSICAL_ELEM_PROPERTY_CHECK.getID(), "", errorMessage);
					}
				}
			}
		}
		return severity;
	}

	@Override
	public BDVCheckers getID() {
		return BDVCheckers.PHIYSICAL_ELEM_PROPERTY_CHECK;
	}
}
