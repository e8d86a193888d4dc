/*
 * Marks licenses as removed; one license becomes a single-element list, a collection is copied
 * into an unmodifiable list, and a null collection becomes empty.
 */
package com.siemens.fsp.turia.security.licensemanagement.events;

import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

import java.util.Collection;

/**
 * Sent when licenses were removed from a <code>LicenseManager</code>.
 */
public class LicenseManagerRemoveEvent extends LicenseManagerEvent
{
    public LicenseManagerRemoveEvent( TuriaLicense turiaLicense )
    {
        super( turiaLicense );
    }

    public LicenseManagerRemoveEvent( Collection<? extends TuriaLicense> turiaLicenses )
    {
        super( turiaLicenses );
    }
}
