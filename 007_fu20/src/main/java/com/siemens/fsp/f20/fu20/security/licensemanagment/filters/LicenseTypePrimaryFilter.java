/*
 * A type filter fixed to IdentityType.PRIMARY. INSTANCE is a ready shared instance, although the
 * public constructor still allows new ones.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;

public class LicenseTypePrimaryFilter extends LicenseTypeFilter {


    public static final LicenseTypePrimaryFilter INSTANCE = new LicenseTypePrimaryFilter();


    public LicenseTypePrimaryFilter() {
        super(IdentityType.PRIMARY);
    }


}
