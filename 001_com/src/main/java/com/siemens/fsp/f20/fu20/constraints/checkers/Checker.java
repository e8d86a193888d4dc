package com.siemens.fsp.f20.fu20.constraints.checkers;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

/**
 * Basic interface which is returned by all concrete Checkers
 */
public interface Checker {
	/**
	 * Enumeration Class of all attribute parameters of a Checker
	 */
	public enum Attribute {
		/**
		 * Keys passed to getAttribute; the value type depends on the key, and some keys return a
		 * Set of values.
		 */
		ALLOWED_VALUES, DESCENDANT_TYPE, FEATURE_NAME, FEATURE_NAMES, 
		CHILDGROUP_NAMES, CHILDGROUP_OR_REFERENCE_TYPES, IS_UNIQUE_VALUE,
		PATH_EXPRESSION_DEFINED, SCOPE, UPPER_BOUND, VIOLATION_SEVERITY;
	}

	/**
	 * Enumeration Class of the optional parameters which might be needed for
	 * the determination of an IncidentSource actType of an parameter incident
	 */
	public enum ParameterTypes {
		/**
		 * Keys of the optionalParameters map given to check and preCheck. Implementations cast the
		 * values by key, so each key must map to the matching type.
		 */
		CAUSE_INCIDENT_ELEMENT,
		DESTINATION_ELEMENT_TYPE,
		EFFECT_REQUEST_ELEMENT,
		ELEMENT_TYPE,
		ELEMENT_FILTERS,
		INCIDENT_SOURCE_ELEMENT,
		LOCALIZER,
		MODEL_INFO_PROVIDER, 
		PROPERTY,
		PROPERTY_VALUE;
	}
	
	/**
	 * Checks a {@link ConfigElement}
	 * 
	 * @param element
	 *            ConfigElement to check
	 * @param problems
	 *            List of detected problems
	 * @param optionalParameters
	 *            Additional parameters optionally required for creating a
	 *            ConstraintsProblem instance. e.g. Localizer ID
	 * @return true if the ConfigElement is valid, otherwise false
	 */
	public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
			Map<ParameterTypes, ?> optionalParameters);

	/**
	 * Gets the attribute of this Checker implementation. Environment
	 * information for the usage of this checker are returned depending on the
	 * incoming parameter
	 * 
	 * @param attributeType
	 *            Attribute Type which attribute should be returned
	 * @return Attribute value. Can also be a {@link Set} of values.
	 */
	public Object getAttribute(Attribute attributeType);
}
