package com.siemens.fsp.turia.common.extensions;

import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;

/**
 * Allows plugin "com.siemens.fsp.sample.core" to contribute to the sample point in UI mode only.
 */
public class SampleContributorInformationProvider extends ContributorInformationProvider
{
    @Override
    protected void initialize()
    {
        // Grants sample.core the sample point in UI mode; ExtensionServiceTest expects it in no
        // other mode.
        add(ExtensionServiceTest.POINT, "com.siemens.fsp.sample.core", ApplicationMode.UI);
    }
}
