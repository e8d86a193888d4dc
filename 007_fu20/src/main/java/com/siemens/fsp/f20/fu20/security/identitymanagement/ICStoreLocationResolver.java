/*
 * Picks where the identity containers are stored by walking the configuration elements contributed
 * to the store location provider extension point in the order the extension service returns them.
 * Each element is instantiated, and the first provider that yields a location decides. Elements
 * that fail to load, are not providers or return null are skipped, and the shared location is used
 * if none answers.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.f20.fu20.security.identitymanagement.ICStoreLocationProvider.ICStoreLocation;
import com.siemens.fsp.turia.common.extensions.ExtensionService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Finds where the identity containers are stored: the first contributed
 * {@link ICStoreLocationProvider} decides, else they are shared by all users.
 */
final class ICStoreLocationResolver
{
    private static final String CLASS_ATTRIBUTE = "class";

    private ICStoreLocationResolver()
    {
    }

    /**
     * @return the location of the identity container store
     */
    static ICStoreLocation resolve()
    {
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(
            IdentitiesConfiguration.STORE_LOCATION_PROVIDER_ID))
        {
            try
            {
                final Object provider = element.createExecutableExtension(CLASS_ATTRIBUTE);
                // Contributions of another type are ignored, so a wrongly declared class never
                // stops the search.
                if (provider instanceof ICStoreLocationProvider)
                {
                    final ICStoreLocation location = ((ICStoreLocationProvider) provider).getICStoreLocation();
                    if (location != null)
                    {
                        return location;
                    }
                }
            }
            catch (final CoreException e)
            {
                // A provider that cannot be created is logged and the next element is tried.
                IdentitiesConfiguration.getLog().error(".resolve: cannot create the store location provider", e);
            }
        }
        return ICStoreLocation.SHARED;
    }
}
