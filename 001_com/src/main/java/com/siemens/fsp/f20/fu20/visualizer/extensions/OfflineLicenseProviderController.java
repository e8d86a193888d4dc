package com.siemens.fsp.f20.fu20.visualizer.extensions;

import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProviderController;
import com.siemens.fsp.f20.fu20.security.licensemanagment.RegistryItem;

/**
 * Provides the offline license provider for BDV.
 */
public class OfflineLicenseProviderController extends LicenseProviderController {

    @Override
    public RegistryItem getRegistryItem(Class<? extends LicenseProvider> provider, String id) {
        // Only the id "offline" yields a registry item, and it is instantiated with the flag set
        // to true. Every other id gets null, so callers must handle a null result.
        if ("offline".equals(id)) {
            return instantiateRegistryItem(provider, id, true);
        }
            // we do not provide registry items for other ids
            return null;
    }
}
