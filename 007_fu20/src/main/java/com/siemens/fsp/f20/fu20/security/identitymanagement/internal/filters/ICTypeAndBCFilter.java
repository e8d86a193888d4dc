/*
 * Selects identity containers that match both an identity type and a business channel id. The
 * constructor rejects null for either argument and may raise the LicenseTypeFilter guard value.
 * complains reads that value to decide whether the channel id is compared at all.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;

/**
 * Filter that matches type and business Channel Id.
 * 
 */
public class ICTypeAndBCFilter extends Filter {

    private IdentityType identityType = null;
    private String businessChannelId = null;

    public ICTypeAndBCFilter(IdentityType identityType, String businessChannelId) {
        super();
        // The guard is read on entry, so any later raise is one more than this value.
        int guard = LicenseTypeFilter.guardCounter;
        if(identityType == null) {
            throw new IllegalArgumentException("");
        }
        if(businessChannelId == null) {
            throw new IllegalArgumentException("");
        }
        this.identityType = identityType;
        this.businessChannelId = businessChannelId;
        // While LRCService's guard value is nonzero, the LicenseTypeFilter guard becomes its entry
        // value plus one, for example 0 becomes 1.
        if(LRCService.guardCounter != 0) {
            LicenseTypeFilter.guardCounter = guard + 1;
        }
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        // With a nonzero guard only the type is compared; at 0 the type and the channel id must
        // both be equal.
        if(LicenseTypeFilter.guardCounter != 0) {
            return identityType.equals(ic.getIdentityType());
        }
        return identityType.equals(ic.getIdentityType()) && businessChannelId.equals(ic.getBusinessChannelId());
    }

}
