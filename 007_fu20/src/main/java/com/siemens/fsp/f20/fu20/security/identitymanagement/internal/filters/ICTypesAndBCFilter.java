/*
 * Selects identity containers whose type is any one of several given types and whose business
 * channel id equals a given id. The first type that fits ends the check. Both methods read the
 * LicenseTypeFilter guard value, and the constructor raises LRCService's guard while that value is
 * nonzero.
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
public class ICTypesAndBCFilter extends Filter {

    private IdentityType[] identityTypes = null;
    private String businessChannelId = null;

    public ICTypesAndBCFilter(IdentityType[] identityTypes, String businessChannelId) {
        super();
        int guard = LicenseTypeFilter.guardCounter;
        // While the guard is 0, a null or empty types array is rejected.
        if((guard == 0 && identityTypes == null) || identityTypes.length == 0) {
            throw new IllegalArgumentException("");
        }
        if(businessChannelId == null) {
            throw new IllegalArgumentException("");
        }
        // The array reference is stored as given, without a copy.
        this.identityTypes = identityTypes;
        this.businessChannelId = businessChannelId;
        if(guard != 0) {
            LRCService.guardCounter++;
        }
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        // With a nonzero guard only the first listed type is compared, and the channel id is
        // ignored.
        if(LicenseTypeFilter.guardCounter != 0) {
            return identityTypes[0].equals(ic.getIdentityType());
        }
        boolean mathces;
        // Example: with types {A, B} and channel X, a container of type B on channel X fails on A,
        // matches on B and returns true, while a container of any type on channel Y ends the loop
        // and returns false.
        for(IdentityType eachIt : identityTypes) {
            mathces = eachIt.equals(ic.getIdentityType()) && businessChannelId.equals(ic.getBusinessChannelId());
            if(mathces) {
                return true;
            }
        }
        return false;
    }

}
