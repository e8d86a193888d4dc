package com.siemens.fsp.turia.common.extensions;

import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detailed information about the usage of application modes for a particular contributor of an extension point. (e. g. "plugin org.eclipse.core.runtime provides extension
 * org.eclipse.core.runtime.applications"). This way, filtering of extensions for all contributions in the entire application can be made more specific.
 */
public abstract class ContributorInformationProvider {
    protected static final ApplicationMode[] ALL                        = ApplicationMode.values();
    /**
     * The map is static, so all provider instances share it. A later add() for the same extension
     * point and plug-in overwrites an earlier one, even across subclasses.
     */
    private static final Map<String, Map<String, List<ApplicationMode>>> MODESMAP = new HashMap<String, Map<String, List<ApplicationMode>>>();

    /**
     * Initializes <code>this</code> instance.
     * <p>
     * The {@link #initialize()} method is called.
     */
    protected ContributorInformationProvider() {
        // Runs before subclass field initializers, so initialize() must not depend on instance
        // fields of the subclass.
        initialize();
    }

    /**
     * Add information to <code>this</code> instance here.
     */
    protected abstract void initialize();

    /**
     * Adds information about an extension providing plug-in to <code>this</code> information provider.
     * <p>
     * Adding an entry for one extension point of one plug-in will cause the filtering rules to be more specific. If there was a generic rule for the same plug-in, that rule will not be applied
     * any more. That means, if any filtering information for a specific combination of extension point and providing plug-in exists, only this set of ApplicationModes will be applied.
     * 
     * @param extensionPointId
     *            The ID of the extension point (e. g. "org.eclipse.core.runtime.applications").
     * @param providerPluginId
     *            The ID of the plug-in providing the extension (e. g. "org.eclipse.core.runtime").
     * @param applicationModes
     *            The application modes for which the extension should be returned by the extension service.
     */
    protected void add(final String extensionPointId, final String providerPluginId, final ApplicationMode... applicationModes) {
        Map<String, List<ApplicationMode>> modesForExtensionPoint = MODESMAP.get(extensionPointId);
        if (modesForExtensionPoint == null) {
            modesForExtensionPoint = new HashMap<String, List<ApplicationMode>>();
            MODESMAP.put(extensionPointId, modesForExtensionPoint);
        }

        // Passing no modes stores an empty list. ExtensionService treats that as denying the
        // extension in every mode.
        modesForExtensionPoint.put(providerPluginId, Arrays.asList(applicationModes));
    }

    /**
     * Returns null when there is no entry, meaning this provider has no opinion. An empty
     * collection means the extension is always denied.
     */
    public Collection<ApplicationMode> getModesForContributor(final String extensionPointId, final String contributorName) {
        Collection<ApplicationMode> returnValue = null;

        Map<String, List<ApplicationMode>> modesForExtensionPoint = MODESMAP.get(extensionPointId);
        if (modesForExtensionPoint != null) {
            returnValue = modesForExtensionPoint.get(contributorName);
        }

        return returnValue;
    }

}
