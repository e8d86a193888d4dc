package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.constraints.util.PathExpressionBase;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionProp;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract super class of property based condition checkers to hold
 * common properties and operations.
 * 
 */
public abstract class ConditionPropertyChecker extends ConditionTypeChecker {
	/** Common logger for all property based condition checkers. */
	private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(),
															ConditionPropertyChecker.class);

	/** Is the given property a path expression? */
	private Boolean _propertyAsPathExpression = null;
	/** Common reference to property within condition. */
	private String _propertyName = null;
	
	/**
	 * Constructor for ConditionPropertyChecker.
	 * 
	 * @param	conditionType				The condition type to examine.
	 */
	public ConditionPropertyChecker(ConditionType conditionType) {

		// init common part
		super(conditionType);
		
		// make sure we have the right condition type
		Assert.isLegal(conditionType instanceof ConditionProp,
			"<ConditionProp> or sub type is required for argument <conditionType>!");
		
		// store property name for later use
		ConditionProp conditionProp = (ConditionProp) conditionType;
		// The cast is safe only because the assertion above rejects anything that is not a
		// ConditionProp.
		_propertyName = conditionProp.getProperty();

		// Computed once here so isPathExpression() normally finds the cached value and skips
		// re-parsing on every check.
		this._propertyAsPathExpression =
			PathExpressionUtils.isPathExpression(this._propertyName);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker#getAttribute(com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute)
	 */
	public Object getAttribute(Attribute attribute) {
		// Only this attribute is answered here; every other attribute falls through to the base
		// class, which returns null.
		if (attribute.equals(Checker.Attribute.PATH_EXPRESSION_DEFINED)) {
			return this.isPathExpression();
		} else {
			return super.getAttribute(attribute);
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker#check(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.List, java.util.Map)
	 */
	public boolean check(ConfigElement configElement,
	    List<ConstraintsProblem> resultList,
	    Map<ParameterTypes, ?> optionalParameters) {

		// get the property value from the config element and compare
		return checkValue(configElement, getPropertyName());
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker#preCheck(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.Map)
	 */
	public boolean preCheck(ConfigElement newParent,
	    ConfigElement newChild, ConfigElement referencedConfigElement,
	    Map<ParameterTypes, ?> optionalParameters) {

		// evaluate the current element with the given condition type
		ConfigElement expressionBaseElement = referencedConfigElement;
		// For a plain property name, the referenced element itself is the base and the name is
		// used unchanged.
		String propertyPathExpression = getPropertyName();
		
		//if we have a path expression, we need to determine the actual base element,
		//which is most likely not the referenced element itself
		if (isPathExpression()) {
			// A path expression may point outside the referenced element, so the start element and
			// the remaining expression are resolved relative to the pending parent/child
			// insertion.
			PathExpressionBase pathExpressionBase =
				CheckerUtils.getPathExpressionBase(newParent, newChild,
					referencedConfigElement, getPropertyName());
			expressionBaseElement = pathExpressionBase.getStartElement();
			propertyPathExpression = pathExpressionBase.getPathExpression();
		}
		
		// get the property value from the config element and compare
		return checkValue(expressionBaseElement, propertyPathExpression);
	}

	/**
	 * Get current property value.
	 * 
	 * @param	property				Current property.
	 * @return	The current value to check.
	 */
	protected abstract Object getCheckedValue(Property property);

	/**
	 * Getter for property name.
	 * 
	 * @return	Current property name.
	 */
	protected String getPropertyName() {
		return this._propertyName;
	}
	
	/**
	 * Do check of given condition against the given element.
	 * 
	 * @param	expressionBaseElement	The element to use as a base for the path expression.
	 * @param	propertyPathExpression	The property path expression.
	 * @return	True if the given element evalutates to the given type, false otherwise.
	 */
	protected boolean checkValue(ConfigElement expressionBaseElement, String propertyPathExpression) {
		
		// evaluate the expression and compare if a property value
		// or fail if a feature different than property was detected
		PathExpressionTarget pathExprTarget =
			PathExpressionUtils.getPathExpressionTarget(expressionBaseElement,
				propertyPathExpression);
		// An expression that cannot be resolved counts as a failed condition instead of an error.
		if (pathExprTarget == null) {
			return false;
		}
		Feature feature = pathExprTarget.getFeature();
		// Only a Property can be compared by value; any other feature is logged and treated as not
		// matching.
		if ((feature != null) && (feature instanceof Property)) {
			return compareValue(pathExprTarget);
		} else {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(String.format(
					".checkValue: Path expression '%s' on element '%s' does not evaluate to a property!",
					propertyPathExpression, expressionBaseElement));
			}
			return false;
		}
	}

	/**
	 * Concrete comparison of condition with the given property.
	 *
	 * @param	foundFeature			The property to compare against.
	 * @return	True if the given property equals to the required value, false otherwise.
	 */
	protected boolean compareValue(PathExpressionTarget foundFeature) {
		
		// check if we have a match between condition and property value
		Property targetProperty = (Property) foundFeature.getFeature();
		// The configured value is converted to the property's data type so equals() compares like
		// with like instead of, say, a string against a number.
		Object requiredValue = CheckerUtils.createValueObject(targetProperty.getDataType(),
			this.getCheckedValue(targetProperty));
		Object currentValue = foundFeature.getValue();
		// A missing required value matches only a missing current value; an empty string or other
		// non-null value does not match.
		if (requiredValue == null) {
			if (currentValue == null) {
				return true;
			} else {
				return false;
			}
		} else {
			// A multi-valued property holds a list, so the single required value is wrapped in a
			// one-element list. A property holding [a] then matches a, but [a, b] does not.
			if (targetProperty.isMany()) {
				requiredValue = new LinkedList<Object>(Collections.singleton(requiredValue));
			}
			return requiredValue.equals(currentValue);
		}
	}

	/**
	 * Will detect whether the defined condition property is a path expression.
	 * 
	 * @return True, if path expression, false if plain property name.
	 */
	protected boolean isPathExpression() {
		// Lazy fallback for the case where the constructor has not set the cache; the field stays
		// null only until first use.
		if (this._propertyAsPathExpression == null) {
			this._propertyAsPathExpression =
				PathExpressionUtils.isPathExpression(this.getPropertyName());
		}
		return this._propertyAsPathExpression.booleanValue();
	}
}
