/*
 * Marks licenses as added; both constructors pass to the base event, which wraps one license in a
 * single-element list or copies a collection, null becoming empty.
 */
package com.siemens.fsp.turia.security.licensemanagement.events;

import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

import java.util.Collection;

/**
 * Sent when licenses were added to a <code>LicenseManager</code>.
 */
public class LicenseManagerAddEvent extends LicenseManagerEvent
{
    public LicenseManagerAddEvent( TuriaLicense turiaLicense )
    {
        super( turiaLicense );
    }

    public LicenseManagerAddEvent( Collection<? extends TuriaLicense> turiaLicenses )
    {
        super( turiaLicenses );
    }
}
