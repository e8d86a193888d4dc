package com.siemens.fsp.turia.security.licensemanagement.filters;

import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Selects the <code>TuriaLicense</code>s that comply with a condition given by the subclass.
 */
public abstract class LicensesFilter
{
    /**
     * @return <code>true</code> if the license is to be kept
     */
    public abstract boolean complies( TuriaLicense license );

    /**
     * @return a new collection holding, in order, the licenses that comply; the given collection
     *         is not changed
     */
    public Collection<? extends TuriaLicense> filter( Collection<? extends TuriaLicense> licenses )
    {
        // Always a new list, so changes to the result never reach the input; an empty input gives
        // an empty list.
        List<TuriaLicense> result = new ArrayList<TuriaLicense>();
        // A null collection throws a NullPointerException here.
        for ( TuriaLicense license : licenses )
        {
            if ( complies( license ) )
            {
                result.add( license );
            }
        }
        return result;
    }
}
