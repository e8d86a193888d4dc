package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The list of parameters used for import messages.
 * 
 */
public enum MessageParameter {
	/** Parameter for an exception. */
	EXCEPTION(Exception.class),
	/** Parameter for a value. */
	VALUE(Object.class),
	/** Parameter for a feature name. */
	FEATURE_NAME(String.class),
	/** Parameter for the parent element. */
	PARENT_ELEMENT(EObject.class),
	/** Parameter for the another element. */
	OTHER_ELEMENT(EObject.class),
	/** Parameter for a feature. */
	FEATURE(EStructuralFeature.class),
	/** Parameter for the feature type. */
	FEATURE_TYPE(EClassifier.class),
	/**
	 * The XML and type-name parameters hold plain strings, just like FEATURE_NAME.
	 */
	XML_ATTRIBUTE(String.class),
	XML_TAG(String.class),
	XML_START_TAG(String.class),
	XML_PARENT_TAG(String.class),
	TYPE_NAME(String.class);

	/**
	 * Get the parameter type.
	 * 
	 * @return the parameterType
	 */
	public Class<?> getParameterType() {
		return _parameterType;
	}
	
	/**
	 * Cast the parameter to the defined type.
	 * 
	 * @param parameterValue the parameter value
	 * @return the cast value
	 */
	public Object cast(Object parameterValue)
	{
		// This throws ClassCastException when the value is not an instance of the declared type. A
		// null value passes and comes back as null.
		return _parameterType.cast(parameterValue);
	}

	// private constructor
	/**
	 * Instantiates a new message parameter.
	 * 
	 * @param parameterType
	 *          the parameter type
	 */
	private MessageParameter(Class<?> parameterType) {
		// Each constant is fixed to one type when the enum is initialised, and the type never
		// changes afterwards.
		_parameterType = parameterType;
	}

	/** Holds the parameter type. */
	private Class<?> _parameterType;
}
