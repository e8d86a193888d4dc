package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

import org.eclipse.core.runtime.Assert;

/**
 * negation of an other filter
 *
 */
public class NegationFilter extends Filter {

	/**
	 * inner filter which is negated
	 */
	private final Filter filter;
	
	/**
	 * constructor
	 * 
	 * @param filter instance of the inner filter
	 */
	public NegationFilter(final Filter filter) {
		Assert.isNotNull(filter, 
				
				"");
		this.filter = filter;
	}
	
	@Override
	public boolean complains(IdentityContainer id) {
		return !filter.complains(id);
	}
}
