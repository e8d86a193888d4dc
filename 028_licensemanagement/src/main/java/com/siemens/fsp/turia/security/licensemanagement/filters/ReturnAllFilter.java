/*
 * Keeps every license, so filter returns a new list holding the whole input in order.
 */
package com.siemens.fsp.turia.security.licensemanagement.filters;

import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

/**
 * Filter that keeps every license.
 */
public class ReturnAllFilter extends LicensesFilter
{
    /**
     * One shared instance is enough, as the filter holds no state.
     */
    public static final ReturnAllFilter INSTANCE = new ReturnAllFilter();

    @Override
    public boolean complies( TuriaLicense license )
    {
        return true;
    }
}
