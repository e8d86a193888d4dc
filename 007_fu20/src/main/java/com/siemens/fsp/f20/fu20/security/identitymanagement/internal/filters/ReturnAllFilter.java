/*
 * Filter whose complains returns true for every identity container, even null, since the argument
 * is never read.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

/**
 * filter which filters nothing, complains always true
 *
 */
public class ReturnAllFilter extends Filter {
	
	@Override
	public boolean complains(IdentityContainer id) {
		return true;
	}
}
