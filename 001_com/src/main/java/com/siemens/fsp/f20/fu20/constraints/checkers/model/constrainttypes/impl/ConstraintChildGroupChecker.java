/*
 * Supplies the ChildGroup variant of the shared child-group-or-reference checker, whose check
 * method validates the feature and the types of the values it holds. This class only builds the
 * problem reported when a value element has none of the allowed types.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * <p>This class implements the abstract class <b>ConstraintChildGroupOrReferenceChecker</b>.
 * Thereby it supports the <b>ChildGroup</b> constraint.</p>
 * 
 */

public class ConstraintChildGroupChecker extends ConstraintChildGroupOrReferenceChecker {


	/**
	 * <p>Creates a new checker instance for the specified constraint.</p>
	 * 
	 * @param constraintType The instance of type <b>ConstraintType</b> or a sub type
	 * 						to check.
	 */

	public ConstraintChildGroupChecker(ConstraintType constraintType)  {
		// The superclass constructor runs first and already throws IllegalArgumentException for
		// anything that is neither a child group nor a reference constraint; this assertion then
		// also rejects a ConstraintReference.
		super(constraintType);
		Assert.isLegal(constraintType instanceof ConstraintChildGroup, 
			"<ConstraintChildGroup> or sub type is required for argument <constraintType>!");
	}
	


	/**
	 * {@inheritDoc} 
	 * @see ConstraintChildGroupOrReferenceChecker#createTypeProblem(ConfigElement, List, ConfigElement, Localizer)
	 */
	protected void createTypeProblem(ConfigElement element, List<ConstraintsProblem> problems,
			ConfigElement valueElement, Localizer localizer) {
		// With one allowed type the map holds KEY and ALLOWED_TYPES "'$(KEY)'"; with two it holds
		// KEY0, KEY1 and "'$(KEY0)', '$(KEY1)'".
		Map<String, Object> messageProperties = createAllowedTypesProperties("ALLOWED_TYPES", localizer);
		LocalizableText elementTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(element.getElementType()), null);
		LocalizableText failedElementTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(valueElement.getElementType()), null);
		messageProperties.put("ELEMENT_TYPE", elementTypeText);
		messageProperties.put("FAILED_ELEMENT_TYPE", failedElementTypeText);
		// The problem is attached to the checked element and its feature, not to the offending
		// value element, which appears only through FAILED_ELEMENT_TYPE in the message.
		addProblem(problems, element, getFeature(element), 
				ConstraintsResourceKeys.CHILDGROUP_TYPE_CONFLICT, messageProperties);
	}

}
