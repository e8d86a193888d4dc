/*
 * Builds the list of licence providers offered to the user, asking the contributed controller on
 * every call of getItems. The items are always added online first, then offline.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The licence providers offered to the user: the online (licence server) and the offline (licence
 * file) provider, as the first contributed {@link LicenseProviderController} admits them. Without a
 * controller both are offered and the online one is the default.
 */
public final class LicenseProvidersRegistry
{
    private static final Log LOG = LogFactory.getLog(LicenseProvidersRegistry.class);

    private static final String EXTENSION_POINT = "com.siemens.fsp.f20.fu20.security.licensemanagment.licenseProviderController";

    private static final String CLASS_ATTRIBUTE = "class";

    private static final LicenseProvidersRegistry INSTANCE = new LicenseProvidersRegistry();

    private LicenseProvidersRegistry()
    {
    }

    public static LicenseProvidersRegistry getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return a new registry item for each admitted provider
     */
    public Collection<RegistryItem> getItems()
    {
        // The controller is looked up again on each call, which creates new extension instances
        // each time.
        final LicenseProviderController controller = getController();
        // The capacity is two because at most the two known providers can be added.
        final Collection<RegistryItem> items = new ArrayList<RegistryItem>(2);
        // Only the online provider is passed true as its default flag; a controller gets no
        // default flag and decides it itself.
        add(items, controller, LRCLicenseProvider.class, LRCLicenseProvider.getID(), true);
        add(items, controller, FileLicenseProvider.class, FileLicenseProvider.getID(), false);
        return items;
    }

    private static void add(final Collection<RegistryItem> items, final LicenseProviderController controller,
        final Class<? extends LicenseProvider> provider, final String id, final boolean defaultItem)
    {
        // With a controller, it builds the item and may return null to hide the provider. Without
        // one, the static factory builds it directly.
        final RegistryItem item = controller == null ? LicenseProviderController.instantiateRegistryItem(provider,
            id, defaultItem) : controller.getRegistryItem(provider, id);
        // A null item leaves the provider out, so the list may end up with zero, one or two
        // entries.
        if (item != null)
        {
            items.add(item);
        }
    }

    private static LicenseProviderController getController()
    {
        // Elements are checked in the order the extension service returns them, and the first one
        // that is a controller wins.
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(
            EXTENSION_POINT))
        {
            try
            {
                final Object controller = element.createExecutableExtension(CLASS_ATTRIBUTE);
                if (controller instanceof LicenseProviderController)
                {
                    return (LicenseProviderController) controller;
                }
            }
            catch (final CoreException e)
            {
                // A contribution that cannot be created is logged, and the search goes on with the
                // next element.
                LOG.error(".getController: ", e);
            }
        }
        // Null means no usable controller, so add falls back to the static factory for both
        // providers.
        return null;
    }
}
