package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetUtils;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetsProviderFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This constraint checks consistency between version of parent device (
 * <code>Line</code>) and parameterSetID of connected device.
 * <p>
 * The constraint generates new problem if a problem of type
 * {@link ConstraintsResourceKeys#PARAMENTERSET_NOT_FOUND_CONFLICT} or
 * {@link ConstraintsResourceKeys#PARAMENTERSET_UNALLOWED_CONFLICT} occurs.
 * </p>
 */
public class ParameterSetChecker extends CustomChecker {

	/* Initial capacities of the error message property maps */
	private static final int MSG_PROPERTIES_INIT_CAPACITY = 2;
	private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 3;

	@Override
	public boolean check(ConfigElement element, List<ConstraintsProblem> problems, 
	        Map<Checker.ParameterTypes, ?> optionalParameters) {

	    // All three parameters are required; a missing one fails the assertion instead of
	    // producing a problem.
	    Assert.isLegal(optionalParameters.containsKey(Checker.ParameterTypes.PROPERTY));
	    Assert.isLegal(optionalParameters.containsKey(Checker.ParameterTypes.PROPERTY_VALUE));
	    Assert.isLegal(optionalParameters.containsKey(Checker.ParameterTypes.LOCALIZER));
	    
	    Property property = (Property) optionalParameters.get(Checker.ParameterTypes.PROPERTY);
	    Object propertyValue = optionalParameters.get(Checker.ParameterTypes.PROPERTY_VALUE);
	    Localizer localizer = (Localizer) optionalParameters.get(Checker.ParameterTypes.LOCALIZER);
	    
		List<ConstraintsProblem> parameterSetProblems = new LinkedList<>();
		
		checkParameterSetID(element, property, propertyValue, parameterSetProblems, localizer);
		
		problems.addAll(parameterSetProblems);
		return parameterSetProblems.isEmpty();
	}
	
	/**
	   * This method checks that a parameterSet is actually allowed or not.
	   * @param element the element where check is done
	   * @param property the property of the element where the check is done
	   * @param propertyValue the value
	   * @param problems the List with problems
	   */
	  private void checkParameterSetID(ConfigElement element, Property property, Object propertyValue, 
	      List<ConstraintsProblem> problems, Localizer localizer) {
	    
	    // An empty ID list means the parent version offers no parameter sets at all, reported as a
	    // warning; an ID outside a non-empty list is an error.
	    List<Integer> parameterSetIDs = ParameterSetsProviderFactory.getParameterSetsProvider().getParameterSetIDs(element);
	    
	    // Check ps IDs list is empty
	    if (!parameterSetIDs.isEmpty()) {
	      	if (!isDesiredPsIdFound(propertyValue, parameterSetIDs)) {
	          // The desired value ID is not allowed for this parent Element version
	          parametersetUnalowedPsIdProblem(element, property, propertyValue, problems, localizer);
	        }
	    } else {
	        // There is no ParameterSetID at all for this parent Element version 
	        parametersetNotFoundProblem(element, property, problems, localizer);
	    }
	  }

	/**
	 * Checks whether the parameter set ID given by <code>value</code> is one of
	 * the allowed IDs.
	 * @param value
	 * 			the desired parameter set ID
	 * @param parameterSetIDs
	 * 			the allowed parameter set IDs
	 * @return true if the desired ID is contained in the allowed IDs
	 */
	private boolean isDesiredPsIdFound(Object value, List<Integer> parameterSetIDs) {
		// The value is parsed through its string form, so both Integer and numeric String values
		// work; a null or non-numeric value throws.
		Integer desiredPsId = Integer.valueOf(value.toString());
		boolean psFound = false; 
		for (Integer paramSetID : parameterSetIDs) {
		  if (desiredPsId.equals(paramSetID)) {
		    psFound = true;
		    break;
		  }
		}
		return psFound;
	}

	/**
	 * Generates a problem if parent device of <code>element</code> has no ParameterSet IDs.
	 * The matching problem has type {@link ConstraintsResourceKeys#PARAMENTERSET_NOT_FOUND_CONFLICT}.
	 * @param element
	 * 			the element that is checked
	 * @param property
	 * 			the property to check
	 */
	private void parametersetNotFoundProblem(ConfigElement element, Property property,
			List<ConstraintsProblem> problems, Localizer localizer) {

		LocalizableText parentTypeText = null;
		// Without a parent the message shows an "unknown" text in place of the parent type.
		if (element.getParent() != null) {
			parentTypeText = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(),
					ModelLocalizationHelper.getLocalizationKeyForEOIType(element.getParent().getElementType()), null);
		} else {
			parentTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
					ModelLocalizationHelper.getLocalizationKeyForUnknownInParenthesis());
		}

		int productVersion = ParameterSetUtils.getProductVersion(element);
		String version = productVersion != -1 ? String.valueOf(productVersion) : "<none>";

		// Capacity matches the two entries put below.
		Map<String, Object> messageProperties = new HashMap<>(MSG_PROPERTIES_INIT_CAPACITY);
		messageProperties.put("PARENT_TYPE", parentTypeText);
		messageProperties.put("VERSION", version);

		ConstraintsProblem problem = new ConstraintsProblem(element, property, Severity.WARNING,
				null,
				ConstraintsResourceKeys.PARAMENTERSET_NOT_FOUND_CONFLICT,
				messageProperties, null);

		problems.add(problem);
	}
	
	/**
	 * Generates a problem if parent device of <code>element</code> has different version
	 * than <code>value</code> has to be set.
	 * The matching problem has type {@link ConstraintsResourceKeys#PARAMENTERSET_UNALLOWED_CONFLICT}.
	 * @param element
	 * 			the element that is checked
	 * @param property
	 * 			the property to check
	 * @param value
	 * 		  the value of the parameterSetID parameter 
	 */	
	private void parametersetUnalowedPsIdProblem(ConfigElement element, Property property, Object value,
			List<ConstraintsProblem> problems, Localizer localizer) {

		LocalizableText parentTypeText = null;
		if (element.getParent() != null) {
			parentTypeText = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(),
					ModelLocalizationHelper.getLocalizationKeyForEOIType(element.getParent().getElementType()), null);
		} else {
			parentTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
					ModelLocalizationHelper.getLocalizationKeyForUnknownInParenthesis());
		}
		
		// The rejected value is shown as the localized parameter set name, not the raw number.
		LocalizableText valueText = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(),
				ModelLocalizationHelper.getLocalizationKeyForParameterSet(value.toString()), null);

		int productVersion = ParameterSetUtils.getProductVersion(element);
		String version = productVersion != -1 ? String.valueOf(productVersion) : "<none>";

		// Capacity matches the three entries put below.
		Map<String, Object> messageProperties = new HashMap<>(MSG_PROPERTIES_MAP_INIT_CAPACITY);
		messageProperties.put("PARENT_TYPE", parentTypeText);
		messageProperties.put("VALUE", valueText);
		messageProperties.put("VERSION", version);
		ConstraintsProblem problem = new ConstraintsProblem(element, property, Severity.ERROR,
				null,
				ConstraintsResourceKeys.PARAMENTERSET_UNALLOWED_CONFLICT,
				messageProperties, null);

		problems.add(problem);
	}
}
