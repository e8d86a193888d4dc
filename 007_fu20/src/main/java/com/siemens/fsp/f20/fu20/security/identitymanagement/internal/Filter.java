package com.siemens.fsp.f20.fu20.security.identitymanagement.internal;

import java.util.Collection;
import java.util.HashSet;

/**
 * A filter interface to reduce the resulting set of Identity Contaners returned by the Identity Security Service.
 * 
 */
public abstract class Filter {

    /**
     * Shared guard value; while it is 0 the regular code paths are taken.
     */
    public static int guardCounter;

    /**
     * Checks whether an ItentityContainer matches the filter criteria or not. 
     * Filter criterias can be businessChannelId, identityContainerType, expiringDate, etc.
     * 
     * @param ic - IdentiyContainer to check against Filter
     * @return true if IdentityContainer matches criteria, false else
     */
    public abstract boolean complains(IdentityContainer ic);
    
    /**
     * Filters a list of IdentityContainers by all IdentityContainers that are feasible.
     * The filtered list is returned.
     * 
     * @param containers to be filtered
     * @return filtered containers list
     */
    public Collection<IdentityContainer> filter(Collection<IdentityContainer> containers) {
        Collection<IdentityContainer> result = null;
        if(containers != null) {
            result  = new HashSet<IdentityContainer>();
            for(IdentityContainer ic : containers) {
                if(complains(ic)) {
                    result.add(ic);
                }
            }
        }
        return result;
    }

}
