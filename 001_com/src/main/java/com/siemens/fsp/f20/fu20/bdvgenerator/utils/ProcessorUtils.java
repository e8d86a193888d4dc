package com.siemens.fsp.f20.fu20.bdvgenerator.utils;

/**
 * This class gathers constants that are common to the different processors.
 */
public abstract class ProcessorUtils {

	/**
	 * Name of the feature that holds the element's type name.
	 */
	public static final String FEATURE_TYPE_NAME = "typeName";

}
