package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

import org.eclipse.core.runtime.Assert;

/**
 * reverses the result of a filter
 */
public class NegationFilter extends Filter {
	private final Filter filter;
	private final static String errorMessage = "";

	/**
	 * @param filter
	 *            of which result should be negated
	 */
	public NegationFilter(Filter filter) {
		Assert.isNotNull(filter, errorMessage);
		this.filter = filter;
	}

	@Override
	public boolean complains(IdentityContainer c) {
		return !(filter.complains(c));
	}
}
