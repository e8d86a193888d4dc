/*
 * Matches an identity container against a list of identity types fixed at construction: complains
 * returns true once the container's type equals a listed type, else false.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

/**
 * Filters an identity by a set of accepted identity types.
 */
public class LicenseTypesFilter extends Filter {
	private IdentityType[] identityTypes = null;
	private final static String errorMessage = "";

	/**
	 * creates whitelist for license types
	 */
	public LicenseTypesFilter(IdentityType[] identityTypes) {
		// A null or empty list is rejected, so the loop in complains always has at least one type.
		if (identityTypes == null || identityTypes.length == 0) {
			throw new IllegalArgumentException(errorMessage);
		}
		this.identityTypes = identityTypes;
	}

	@Override
	public boolean complains(IdentityContainer c) {
		for (IdentityType each : identityTypes) {
			if (each.equals(c.getIdentityType()))
				return true;
		}
		return false;
	}
}
