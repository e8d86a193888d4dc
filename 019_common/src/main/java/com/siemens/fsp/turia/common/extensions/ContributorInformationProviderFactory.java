package com.siemens.fsp.turia.common.extensions;

import com.siemens.fsp.turia.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Factory to use the extension point for detailed contributor information (<code>ContributorInformationProvider</code>).
 */
public class ContributorInformationProviderFactory {
    private static final Log    LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), ContributorInformationProviderFactory.class);
    private static final String EXTENSION_POINT_NAME          = "com.siemens.fsp.turia.common.contributorInformationProvider";
    private static final String EXTENSION_CLASS_ATTRIBUTE     = "class";
    private Collection<ContributorInformationProvider> _providers;

    /**
     * Returns the instances of implementations of the service interface <code>ContributorInformationProvider</code>.
     * <p>
     * The evaluation of the extension point (and therefore the creation of the services) is done on the first call only. All following calls access the existing instances.
     * 
     * @return All instances of <code>ContributorInformationProvider</code> that were contributed to the extension point identified by EXTENSION_POINT_NAME.
     */
    public Collection<ContributorInformationProvider> getProviders() {
        // The lookup is lazy and has no synchronization, so concurrent first calls could build the
        // list more than once.
        if (_providers == null) {
            _providers = new LinkedList<ContributorInformationProvider>();
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            IConfigurationElement[] configurationElements = registry.getConfigurationElementsFor(EXTENSION_POINT_NAME);
            for (IConfigurationElement element : configurationElements) {
                try {
                    // Each contributed provider fills the shared static map when it is
                    // constructed, so instantiating them here is what registers all the rules.
                    ContributorInformationProvider provider = (ContributorInformationProvider) element.createExecutableExtension(EXTENSION_CLASS_ATTRIBUTE);
                    _providers.add(provider);
                } catch (CoreException e) {
                    // A provider that cannot be created is skipped. Its rules then never apply.
                    LOGGER.error(String.format(".processContributorInformationProviders: Unable to instantiate information provider! (%s)", e.getMessage()));
                }
            }
        }

        // The returned collection is the internal list, not a copy.
        return _providers;
    }

}
