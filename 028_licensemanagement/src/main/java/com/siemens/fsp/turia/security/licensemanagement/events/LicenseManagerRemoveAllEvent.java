package com.siemens.fsp.turia.security.licensemanagement.events;

import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

import java.util.Collection;

/**
 * Sent when all licenses were removed from a <code>LicenseManager</code>; carries the licenses it
 * held before.
 */
public class LicenseManagerRemoveAllEvent extends LicenseManagerEvent
{
    /**
     * Gets the licenses held before the removal; null gives an empty list.
     */
    public LicenseManagerRemoveAllEvent( Collection<? extends TuriaLicense> turiaLicenses )
    {
        super( turiaLicenses );
    }
}
