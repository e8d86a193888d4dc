package com.siemens.fsp.turia.security.licensemanagement.events;

import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A <code>LicenseManagerEvent</code> tells registered
 * {@link com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener}s about a change of
 * a <code>LicenseManager</code>: its subtype gives the kind of change, {@link #getLicenses()} the
 * licenses concerned.
 */
public class LicenseManagerEvent
{
    /**
     * Never null, and not modifiable through getLicenses in any constructor.
     */
    private final Collection<TuriaLicense> _licenses;

    /**
     * An event that concerns no particular license.
     */
    public LicenseManagerEvent()
    {
        _licenses = Collections.emptyList();
    }

    public LicenseManagerEvent( TuriaLicense turiaLicense )
    {
        // A null license gives a list holding one null element.
        _licenses = Collections.singletonList( turiaLicense );
    }

    /**
     * The licenses are copied, so later changes to the given collection are not seen.
     */
    public LicenseManagerEvent( Collection<? extends TuriaLicense> turiaLicenses )
    {
        // A null collection gives an empty list.
        _licenses = turiaLicenses == null ? Collections.<TuriaLicense>emptyList()
                                          : Collections.unmodifiableList( new ArrayList<TuriaLicense>( turiaLicenses ) );
    }

    /**
     * @return the licenses concerned by the change, never <code>null</code>
     */
    public Collection<? extends TuriaLicense> getLicenses()
    {
        return _licenses;
    }
}
