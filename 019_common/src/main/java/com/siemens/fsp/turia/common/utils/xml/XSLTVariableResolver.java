package com.siemens.fsp.turia.common.utils.xml;

/**
 * XSLT variables can be used within a XSL stylesheet for replacing with
 * dynamic content. Using the following syntax (depending on the used implementation) 'prefix:property'
 */
public abstract class XSLTVariableResolver {

	/**
	 * The char that prefixes the variable of an <code>XSLTVariableResolver</code>.
	 */
	public static final char PREFIX_VARIABLE_SEPARATOR = ':';

	/**
	 * The char used to escape the {@link #PREFIX_VARIABLE_SEPARATOR} when it is part of a variable.
	 */
	public static final char SEPARATOR_ESCAPE_CHAR = '\\';

	/**
	 * Resolves a variable name. Use {@link #PREFIX_VARIABLE_SEPARATOR} to distinguish prefix and variable. Each variablename (even with result
	 * of another (sub) resolution) will be separated by character {@value #PREFIX_VARIABLE_SEPARATOR} too.
	 * 
	 * @param prefix
	 *            The prefix of the variable string.
	 * @param variable
	 *            The variable string, without prefix and the corresponding prefix separator
	 * @return The resolved variable string.
	 * @throws XSLTVariableResolverException
	 *             The exception could thrown by the resolve implementation, if resolving fails
	 */
	public abstract String resolve(final String prefix, final String... variable) throws XSLTVariableResolverException;

	/**
	 * Get the element of String array at position or null (if not available).
	 * 
	 * @param array
	 *            the array
	 * @param position
	 *            position
	 * @return the element or null (if not available)
	 */
	protected String get(final String[] array, final int position) {
		// Out-of-range positions yield null instead of throwing, so resolvers can treat missing
		// arguments as optional.
		if ((position >= 0) && (position < array.length))
			return array[position];
		return null;
	}
	
}
