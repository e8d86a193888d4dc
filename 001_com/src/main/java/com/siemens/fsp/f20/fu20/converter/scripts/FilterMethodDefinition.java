package com.siemens.fsp.f20.fu20.converter.scripts;

import java.util.Map;

/**
 * Each filter script class implements the method <i>isMatching(...)</i> of
 * this abstract class, which does not change the content of the source or
 * target models but just determine if the source element is selected or not
 * with regard to some formal parameters and the content of the source element.
 */
public abstract class FilterMethodDefinition extends MethodPrototype {

	/**
	 * @param context
	 *            the script context including the source element
	 * @param parameters
	 *            the actual parameters of the caller
	 *
	 * @return the false if the source element should be skipped for any reason
	 */
	public abstract boolean isMatching(FilterContext context, Map<String, String> parameters);
}
