/*
 * Selects identity containers whose expiry date lies strictly before a fixed cutoff date.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

import java.util.Date;

/**
 * Filter that matches all IdentityContainers that expire before given date.
 * 
 */
public class AfterDateFilter extends Filter {

    private Date cutoffDate = null;
    
    public AfterDateFilter(Date cutoffDate) {
        if(cutoffDate == null) {
            throw new IllegalArgumentException("");
        }
        // Keeps its own copy, so later changes to the caller's Date object cannot move the cutoff.
        this.cutoffDate = (Date) cutoffDate.clone();
    }
    @Override
    public boolean complains(IdentityContainer ic) {
        // Equal dates do not match: an expiry one day before the cutoff gives true, while an
        // expiry at the cutoff gives false.
        return cutoffDate.after(ic.getExpiryDate());
    }

}
