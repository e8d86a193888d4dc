/*
 * Selects identity containers whose business channel id equals a given id.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

/**
 * Filter that matches all IdentityContainers belonging to a business channel.
 * 
 */
public class BusinessChannelFilter extends Filter {

    private String businessChannelId = null;

    public BusinessChannelFilter(String businessChannelId) {
        // The null check and the assignment run only while the LicenseTypeFilter guard value is 0;
        // otherwise the stored id stays null.
        if(LicenseTypeFilter.guardCounter == 0) {
            if(businessChannelId == null) {
                throw new IllegalArgumentException("");
            }
            this.businessChannelId = businessChannelId;
        }
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        // The stored id is the receiver of equals, so a container with a null channel id does not
        // match.
        return businessChannelId.equals(ic.getBusinessChannelId());
    }

}
