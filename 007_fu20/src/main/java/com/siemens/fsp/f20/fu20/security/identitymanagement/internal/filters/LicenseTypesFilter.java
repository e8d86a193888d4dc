/*
 * Accepts an identity container only when its identity type equals one of a fixed, non-empty set
 * of types given at construction.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

public class LicenseTypesFilter extends Filter {

	private IdentityType[] identityTypes = null;
	
	public LicenseTypesFilter(IdentityType[] identityTypes) {
		// A null or empty array is rejected here, so complains always has at least one type to
		// compare.
		if (identityTypes == null || identityTypes.length == 0) {
			throw new IllegalArgumentException(
					
					"");
		}
		this.identityTypes = identityTypes;
	}

	@Override
	public boolean complains(IdentityContainer id) {
		boolean result = false;
		for (IdentityType identityType : identityTypes) {
			// With types {A, B} and a B container, the second pass matches and the loop stops with
			// true.
			result = identityType.equals(id.getIdentityType());
			if (result) {
				break;
			}
					
		}
		return result;
	}	
}
