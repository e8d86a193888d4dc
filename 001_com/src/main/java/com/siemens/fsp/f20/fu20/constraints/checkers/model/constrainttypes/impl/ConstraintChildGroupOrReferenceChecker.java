package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>This class implements the abstract class <b>ConstraintFeatureChecker</b>.
 * Thereby it is responsible for supporting both - the <b>ChildGroup</b> and the 
 * <b>Reference</b> constraint.</p>
 * 
 */

public abstract class ConstraintChildGroupOrReferenceChecker extends ConstraintFeatureChecker {

	
	
	private static final String SINGLE_QUOTE_MARK = "'";
	/**
	 * The extra capacity leaves room for the entries callers add after the type entries.
	 */
	private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 3;
	private List<EOIType> _types = null;
	


	/**
	 * <p>Creates a new checker instance for the specified constraint.</p>
	 * 
	 * @param constraintType The instance of type <b>ConstraintType</b> or a sub type
	 * 						to check.
	 */

	public ConstraintChildGroupOrReferenceChecker(ConstraintType constraintType)  {
		super(constraintType);
		if (constraintType instanceof ConstraintChildGroup) {
			ConstraintChildGroup constraintChildGroup = (ConstraintChildGroup)constraintType;
			_types = constraintChildGroup.getType();
		}
		else if (constraintType instanceof ConstraintReference) {
			ConstraintReference constraintReference = (ConstraintReference)constraintType;
			_types = constraintReference.getType();
		}
		else {
			// A constraint of any other type is rejected here, so every instance has a type list.
			throw new IllegalArgumentException(
				"<ConstraintReference> or <ConstraintChildGroup> is required for argument <constraintType>!");
		}
	}
	

	
	/**
	 * {@inheritDoc} 
	 * @see Checker#getAttribute(Attribute)
	 */
	public Object getAttribute(Checker.Attribute attribute) {
		Object attributeValue = super.getAttribute(attribute);
		if (Checker.Attribute.CHILDGROUP_OR_REFERENCE_TYPES.equals(attribute)) {
			attributeValue = getTypes();
		}
		return attributeValue;
	}

	
	/**
	 * {@inheritDoc} 
	 * @see Checker#check(ConfigElement, List, Map)
	 */
	public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
									   Map<ParameterTypes, ?> optionalParameters) {
		
		// The type check runs only when the inherited feature check passes, so a failing base
		// check adds no type problems.
		if ((super.check(element, problems, optionalParameters)) && 
				(checkType(element, problems, getLocalizer(optionalParameters)))) {
			return true;
		}
		return false;

	}

	
	/**
	 * <p>The abstract method that creates the <b>ConstraintsProblem</b> instance
	 * to add to the specified list of resulting problems.</p>
	 * 
	 * @param element The config element to check.
	 * @param problems The list of resulting problems.
	 * @param valueElement The value of the config element property to check (or 
	 * 				the config element locate in it) that fails the check.
	 * @param localizer The instance of type <b>Localizer</b> to use.
	 */

	protected abstract void createTypeProblem(ConfigElement element, List<ConstraintsProblem> problems,
			ConfigElement valueElement, Localizer localizer); 

	private List<EOIType> getTypes() {
		return _types;
	}

	
	/*
	 * checks, whether the value of the feature specified as value property
	 * or the sub elements locate in it are of a valid type. Returns <b>true</b>
	 * if each value element is assignable to one of the types contained by _types.
	 */

	private boolean checkType(ConfigElement element, List<ConstraintsProblem> problems, 
			Localizer localizer) {
		// An empty type list allows any type.
		if (getTypes().isEmpty()) {
			return true;
		}
		Object value = element.get(this.getFeature(element).getName());
		if (value == null) {
			return true;
		}
		boolean result = true;
		if (this.getFeature(element).isMany()) {
			// Each value element is checked even after one fails, so a problem is reported for
			// every bad element. The order of the && keeps the call from being skipped.
			for (ConfigElement valueElement : (List<ConfigElement>)value) {
				result = checkValueElementType(element, problems, valueElement, localizer) && result;
			}
			return result;
		}
		else {
			result = checkValueElementType(element, problems, (ConfigElement)value, localizer);
		}
		return result;
	}
	
	
	private boolean checkValueElementType(ConfigElement element, List<ConstraintsProblem> problems, 
			ConfigElement valueElement, Localizer localizer) {
		// Proxies are accepted without a check, since their element type is not taken from them
		// here.
		if (valueElement.isProxy()) {
			return true;
		}
		for (EOIType type : getTypes()) {
			if (type.isAssignableFrom(valueElement.getElementType())) {
				return true;
			}
		}
		// A null problems list means only the boolean result is wanted.
		if (problems != null) {
			this.createTypeProblem(element, problems, valueElement, localizer);
		}
		return false;
	}
		
	
	
	/*
	 * Builds the message properties for the allowed types; the quoted enumeration
	 * of their placeholders is stored under the key <code>usedKey</code>.
	 */
	
	protected final Map<String, Object> createAllowedTypesProperties(String usedKey, Localizer localizer) {
		Map<String, Object> returnValue = new HashMap<String, Object>(getTypes().size() + MSG_PROPERTIES_MAP_INIT_CAPACITY);
		StringBuilder keyList = new StringBuilder();
		// Several types get numbered placeholders, e.g. "'$(KEY0)', '$(KEY1)'". A single type uses
		// "'$(KEY)'". An empty type list fails at get(0).
		if (getTypes().size() > 1) {
			int i = 0;
			for (EOIType elementType : getTypes()) {
				returnValue.put(new StringBuilder("KEY").append(i).toString(), 
						ConstraintsPlugin.getDefault().createLocalizableText(
		        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(elementType), null));
				keyList.append(i > 0 ? ", " + SINGLE_QUOTE_MARK : SINGLE_QUOTE_MARK);
				keyList.append(new StringBuilder("$(KEY").append(i).append(")").toString());
				keyList.append(SINGLE_QUOTE_MARK);
				i++;
			}
		}
		else {
			keyList.append(SINGLE_QUOTE_MARK);
			returnValue.put("KEY", ConstraintsPlugin.getDefault().createLocalizableText(
	        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(getTypes().get(0)), null));
			keyList.append("$(KEY)");
			keyList.append(SINGLE_QUOTE_MARK);
		}
		returnValue.put(usedKey, keyList.toString());
		return returnValue;
	}	
}
