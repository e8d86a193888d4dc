/*
 * Builds the problems for the Children constraint, which limits how many children an element has
 * in given child groups, optionally only those of given types. The constructor copies the lower
 * and upper bounds, the child group names and the type filter into the
 * ConstraintDescendantsChecker setters. The bound-problem methods receive the counted total as
 * accumulatedSize and already-localized group texts, and share one helper for the common message
 * entries. The class also reports to its base that path expressions are not supported.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.resources.helpers.ResourcesUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * <p>This class implements the abstract class <b>ConstraintDescendantsChecker</b>.
 * Thereby it supports the <b>Children</b> constraint.</p>
 * 
 */

public class ConstraintChildrenChecker extends ConstraintDescendantsChecker {

    /**
     * The helper writes four entries and each bound method adds one more, for five in total.
     */
    private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 5;
	
	/**
	 * <p>Creates a new checker instance for the specified constraint.</p>
	 * 
	 * @param constraintType The instance of type <b>ConstraintType</b> or a sub type
	 * 						to check.
	 */
  
	public ConstraintChildrenChecker(ConstraintType constraintType) {
		// Assert.isLegal throws IllegalArgumentException when the constraint is not a
		// ConstraintChildren, so the cast below cannot fail.
		super(constraintType);
		Assert.isLegal(constraintType instanceof ConstraintChildren, 
			"<ConstraintChildren> or sub type is required for argument <constraintType>!");
		ConstraintChildren constraintChildren = (ConstraintChildren)constraintType;
		this.setLowerBound(constraintChildren.getLowerBound());
		this.setUpperBound(constraintChildren.getUpperBound());
		this.setChildGroupNames(constraintChildren.getChildGroups());
		this.setTypes(constraintChildren.getTypes());
	}
	


	/**
	 * Fills the entries common to both bound problems: the localized type of the checked element,
	 * the count, and enumeration texts for the child groups and the filter types. The filter types
	 * are localized in the order getTypes returns them.
	 */
	private Map<String, Object> getMessageProperties(ConfigElement element, int accumulatedSize, 
			Localizer localizer, List<Object> childGroupTexts) {
		List<LocalizableText> childElementTypesTexts = new LinkedList<LocalizableText>();
		for (EOIType filterType : getTypes()) {
	        childElementTypesTexts.add(ConstraintsPlugin.getDefault().createLocalizableText(
	        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(filterType), null));
		}
		Map<String, Object>	messageProperties = new HashMap<String, Object>(MSG_PROPERTIES_MAP_INIT_CAPACITY);
		LocalizableText elementTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(element.getElementType()), null);
		messageProperties.put("ELEMENT_TYPE", elementTypeText);
		// The count is stored as its decimal text, for example 3 becomes "3".
		messageProperties.put("ACCUMULATED_SIZE", Integer.toString(accumulatedSize));
		messageProperties.put("CHILDGROUPS", ResourcesUtils.buildEnumerationText(childGroupTexts));
		messageProperties.put("CHILD_ELEMENT_TYPES", ResourcesUtils.buildEnumerationText(childElementTypesTexts));
		return messageProperties;
	}
	
	
	/**
	 * {@inheritDoc} 
	 * @see ConstraintDescendantsChecker#createLowerBoundProblem(ConfigElement, int, Localizer, List)
	 */
	protected ConstraintsProblem createLowerBoundProblem(ConfigElement element, int accumulatedSize, 
			Localizer localizer, List<Object> childGroupTexts) {
		
		Map<String, Object> messageProperties = getMessageProperties(element, accumulatedSize, localizer, childGroupTexts);
		messageProperties.put("LOWERBOUND", Integer.toString(getLowerBound()));
		// An empty type filter means every child counts, so the plain message is chosen; otherwise
		// the message that names the element types. Example: with lower bound 2 and
		// accumulatedSize 1 the map holds LOWERBOUND "2" and ACCUMULATED_SIZE "1".
		String problemKey = getTypes().isEmpty() ? ConstraintsResourceKeys.CHILDREN_LOWERBOUND_CONFLICT		       
		                        : ConstraintsResourceKeys.CHILDREN_LOWERBOUND_CONFLICT_FOR_ELEMENT_TYPES;
		// The problem is placed on the parent element, with the severity configured for this
		// constraint.
		ConstraintsProblem problem = new ConstraintsProblem(element, 
		        null, getViolationSeverity(), null, problemKey, 
		        messageProperties, null);
		return problem;
	}


	/**
	 * {@inheritDoc} 
	 * @see ConstraintDescendantsChecker#createUpperBoundProblem(ConfigElement, int, Localizer, List)
	 */
	protected ConstraintsProblem createUpperBoundProblem(ConfigElement element, int accumulatedSize, 
			Localizer localizer, List<Object> childGroupTexts) {
		
		Map<String, Object>	messageProperties = getMessageProperties(element, accumulatedSize, localizer, childGroupTexts);
		// Mirrors the lower-bound case, storing the configured upper bound under UPPERBOUND and
		// choosing between the plain and the type-specific upper-bound message key.
		messageProperties.put("UPPERBOUND", Integer.toString(getUpperBound()));
		String problemKey = getTypes().isEmpty() ? ConstraintsResourceKeys.CHILDREN_UPPERBOUND_CONFLICT		       
		                        : ConstraintsResourceKeys.CHILDREN_UPPERBOUND_CONFLICT_FOR_ELEMENT_TYPES;
		ConstraintsProblem problem = new ConstraintsProblem(element, 
		        null, getViolationSeverity(), null, problemKey, 
		        messageProperties, null);
		return problem;
	}
	

	/**
	 * {@inheritDoc} 
	 * @see ConstraintDescendantsChecker#isPathExpressionSupported()
	 */
	protected boolean isPathExpressionSupported() {
		// The Children constraint tells the descendants base class that it does not support path
		// expressions.
		return false;
	}

}
