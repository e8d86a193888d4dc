package com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The class is a wrapper for the {@link PropertyConstraintsChecker} which checks the value of a
 * property against given maximum and minimum values.
 * 
 */
public class PropertyBoundConstraintsChecker implements Checker {
	
	//-----------------------------------------------------------------------------
	// non-public attributes
	//-----------------------------------------------------------------------------
	
	private Object _maxValue = null;
	
	private Object _minValue = null;
	
	private Property _property = null;
	
	private Severity _severity = Severity.ERROR;
	
	//-----------------------------------------------------------------------------
	// public constructor(s)
	//-----------------------------------------------------------------------------
	
	/**
	 * Constructs a new work instance of this checker class with the given max value
	 * and with the given min value used for checking the given property.
	 * 
	 * @param property
	 *            the property to be checked during execution of {@link #check(...)}
	 * @param maxValue
	 *            the configured maximum value of the property for the check
	 * @param minValue
	 *            the configured minimum value of the property for the check
	 *            
	 */
	public PropertyBoundConstraintsChecker(final Property property, final Object maxValue, final Object minValue) {
		// The private no-argument constructor keeps the plain form of construction unavailable, so
		// a property is always supplied.
		this();
		Assert.isNotNull(property);
		_property = property;
		// The minimum and maximum are not checked here; either may be null, and what a null bound
		// means is left to the delegate.
		_minValue = minValue;
		_maxValue = maxValue;
	}
	
	//-----------------------------------------------------------------------------
	// private constructor(s)
	//-----------------------------------------------------------------------------
	
	/**
	 * Constructs a new work instance of this checker class.
	 */
	private PropertyBoundConstraintsChecker() {
		// no initial state
	}
	
	//-----------------------------------------------------------------------------
	// public methods
	//-----------------------------------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getAttribute(final Attribute attribute) {
		// no attributes are currently supported
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean check(final ConfigElement element, final List<ConstraintsProblem> problems,
			final Map<ParameterTypes, ?> optionalParameters) {
		
		// delegate the max/min check to a property checker with the same severity
		final PropertyConstraintsChecker propertyBoundCheckerDelegate = new PropertyConstraintsChecker(getProperty());
		// The delegate only takes on the severity. Bounds are passed per call, so a new delegate
		// for each check keeps no state between calls.
		propertyBoundCheckerDelegate.setSeverity(getSeverity());
		// The result of this method is exactly the delegate's result, and problems are appended to
		// the caller's list by the delegate.
		return propertyBoundCheckerDelegate.checkMaxMinValue(element, getMaxValue(), getMinValue(), problems);
	}
	
	/**
	 * Allows to set the severity of constraint violations caused by this checking algorithm.
	 * <p>
	 * Asserts that the argument <tt>null</tt> for the argument <tt>severity</tt> is not legal.
	 * </p>
	 * @param severity a non-<tt>null</tt> value
	 */
	public final void setSeverity(final Severity severity) {
		Assert.isNotNull(severity);
		_severity = severity;
	}
	
	//-----------------------------------------------------------------------------
	// private methods
	//-----------------------------------------------------------------------------
	
	/**
	 * Returns the maximum value set for this checker to check.
	 * 
	 * @return the configured maximum value
	 */
	private Object getMaxValue() {
		return _maxValue;
	}
	
	/**
	 * Returns the minimum value set for this checker to check.
	 * 
	 * @return the configured minimum value
	 */
	private Object getMinValue() {
		return _minValue;
	}
	
	/**
	 * Returns the property which the constraint checker associated with this instance is subject to.
	 * 
	 * @return the property checked in {@link #check(...)}
	 */
	private Property getProperty() {
		return _property;
	}
	
	/**
	 * Returns the severity configured to be adhered in the context of violations.
	 * 
	 * @return the severity of produced problems in case of bound violations
	 */
	private Severity getSeverity() {
		return _severity;
	}
}
