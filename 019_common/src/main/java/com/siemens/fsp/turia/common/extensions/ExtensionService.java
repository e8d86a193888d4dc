/*
 * Wraps the Eclipse extension registry and decides, for each extension to a point, whether it is
 * returned in the current application mode. For each extension, getExtensions first asks the
 * ContributorInformationProvider instances from the factory, and the first one with an entry for
 * that point and contributor decides. A rule based on the contributor's plug-in name applies only
 * when none has an entry. getConfigurationElements builds on getExtensions, so both use the same
 * filtering, and the mode is read from ApplicationModeService on each call.
 */
package com.siemens.fsp.turia.common.extensions;

import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.applicationmode.ApplicationModeService;
import com.siemens.fsp.turia.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.spi.RegistryContributor;

/**
 * Service like adapter to the Platform's ExtensionRegistry.
 * <p>
 * This service provides access to the extensions.<br/>
 * It can add unusual filter mechanisms to filter extension.
 */
public class ExtensionService {
    private static final Log                             LOGGER    = LogFactory.getLog(CommonPlugin.getDefault(), ExtensionService.class);
    /**
     * The key is the extension point ID joined with the contributor name; entries are never
     * removed.
     */
    private Map<String, Boolean>                         _filteredOutMessageLogged = new HashMap<String, Boolean>();
    // places extensions contributed by test plug-ins first
    private final Comparator<IExtension>                 _comparator = new Comparator<IExtension>() {
                                                                         @Override
                                                                         public int compare(IExtension o1, IExtension o2) {
                                                                             // Only o1's contributor is checked and the result is
                                                                             // never 0, so the TreeSet never treats two
                                                                             // extensions as equal and keeps all of them. The
                                                                             // name comes from getName, not from the actual name
                                                                             // that getPluginName uses.
                                                                             String pluginName = o1.getContributor().getName();
                                                                             return isTestPlugin(pluginName) ? -1 : 1;
                                                                         }
                                                                     };
    /**
     * Read when the singleton is created; setExtensionRegistry can replace it.
     */
    private IExtensionRegistry              _extensionRegistry  = Platform.getExtensionRegistry();
    private ContributorInformationProviderFactory _providerFactory = new ContributorInformationProviderFactory();

    private static final class ExtensionServiceHolder {
        private static final ExtensionService INSTANCE = new ExtensionService();
    }

    ExtensionService() {
    }

    public static ExtensionService getInstance() {
        return ExtensionServiceHolder.INSTANCE;
    }

    /**
     * Returns all configuration elements from the extensions to the extension point with the given ID. The elements are returned as a single flat array.
     * 
     * @param extensionPointId
     *            the extension point ID of the form "<em>namespace</em>.<em>name</em>"
     * @return the configuration elements of the extensions to the given extension points or <code>empty array</code>, never <code>null</code>
     */
    public IConfigurationElement[] getConfigurationElements(final String extensionPointId) {
        IExtension[] extensions = getExtensions(extensionPointId);
        List<IConfigurationElement> result = new LinkedList<IConfigurationElement>();
        for (IExtension extension : extensions) {
            // Elements keep the extension order from getExtensions; an unknown ID gives an empty
            // array.
            result.addAll(Arrays.asList(extension.getConfigurationElements()));
        }

        return result.toArray(new IConfigurationElement[result.size()]);
    }

    /**
     * Get the contributed extension matching the given extension point identifier.
     * 
     * @param extensionPointId
     *            the extension point identifier
     * @return all contributed extensions matching the given extension point identifier. If there is no matching extensions, an empty array is returned which can be for example for a typo in the
     *         <code>extensionPointId</code> parameter.
     */
    public IExtension[] getExtensions(final String extensionPointId) {
        IExtensionPoint extensionPoint = _extensionRegistry.getExtensionPoint(extensionPointId);
        if (extensionPoint == null) {
            LOGGER.error(String.format(".getExtensions: There is no extension point with the ID <%s>", extensionPointId));
            return new IExtension[0];
        }

        Set<IExtension> result = new TreeSet<IExtension>(_comparator);

        for (IExtension extension : extensionPoint.getExtensions()) {
            String contributorName = getPluginName(extension);

            // filteredOut is set only when a provider lists one or more modes. allowed turns false
            // only when a provider gives an empty list, which denies the contributor in every
            // mode.
            Boolean filteredOut = null;
            boolean allowed = true;
            Collection<ContributorInformationProvider> providers = _providerFactory.getProviders();
            for (ContributorInformationProvider provider : providers) {
                Collection<ApplicationMode> applicationModes = provider.getModesForContributor(extensionPointId, contributorName);
                // Null means this provider has no entry for this point and contributor, so the
                // next provider is asked.
                if (applicationModes == null) {
                    continue;
                }

                if (applicationModes.isEmpty()) {
                    logExtensionDenied(extensionPointId, contributorName, provider);
                    allowed = false;
                } else {
                    filteredOut = !applicationModes.contains(ApplicationModeService.getInstance().getApplicationMode());
                }

                // The first provider with an entry, empty or not, decides, and later providers are
                // not asked.
                break;
            }

            // A mode list decides on its own; otherwise the contributor must not be denied and
            // must pass the name rule. Example: in UI mode, a provider listing only CLI for
            // "a.b.ui" excludes it, though the name rule would accept it. With no provider entry,
            // "a.b.editor" is kept and "a.b.editor.test" is dropped as a test plug-in.
            if (!((filteredOut != null) ? !filteredOut : allowed && filterContributorByName(contributorName))) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(String.format(".getExtensions: Extension for extension point <%s> defined by plug-in <%s> was filtered out.", extensionPointId, contributorName));
                }
            } else {
                result.add(extension);

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(String.format(".getExtensions: Extension for extension point <%s> defined by plug-in <%s> was processed.", extensionPointId, contributorName));
                }
            }

        }

        return result.toArray(new IExtension[result.size()]);
    }

    private void logExtensionDenied(final String extensionPointId, final String contributorName, final ContributorInformationProvider provider) {
        // The map is filled only while debug logging is on, so each point and contributor pair is
        // logged at most once per service instance.
        if (LOGGER.isDebugEnabled() && !_filteredOutMessageLogged.containsKey(extensionPointId + contributorName)) {
            LOGGER.debug(String.format(".getExtensions: Extension for extension point <%s> defined by plug-in <%s> was denied by <%s>.", extensionPointId, contributorName, provider.getClass()
                                                                                                                                                                 .getSimpleName()));
            _filteredOutMessageLogged.put(extensionPointId + contributorName, Boolean.TRUE);
        }
    }

    /**
     * Name-based rule used when no provider has an entry: DEFAULT keeps all but test plug-ins, UI
     * keeps only UI plug-ins, CLI keeps plug-ins that are neither, and TEST keeps all.
     */
    private boolean filterContributorByName(final String contributorName) {
        boolean returnValue = false;

        switch (ApplicationModeService.getInstance().getApplicationMode()) {
        case DEFAULT:
            returnValue = !isTestPlugin(contributorName);
            break;
        case UI:
            returnValue = isUIPlugin(contributorName);
            break;
        case CLI:
            returnValue = isCLIPlugin(contributorName);
            break;
        case TEST:
            returnValue = true;
            break;
        default:
            // Reached only for a mode added to ApplicationMode without a case here.
            throw new IllegalArgumentException("Unknown application mode");
        }

        return returnValue;
    }

    private String getPluginName(final IExtension extension) {
        String returnValue = null;

        IContributor contributor = extension.getContributor();
        // RegistryContributor offers getActualName, which can differ from getName; other
        // contributor types fall back to getName.
        if (contributor instanceof RegistryContributor) {
            returnValue = ((RegistryContributor) contributor).getActualName();
        } else {
            returnValue = contributor.getName();
        }

        return returnValue;
    }

    /**
     * Case-sensitive substring test: "com.x.tests" is a test plug-in, "com.x.services.test.iface"
     * is not, and any name containing "checkix" is.
     */
    boolean isTestPlugin(final String contributorName) {
        // CHECKSTYLE:OFF
        if ((contributorName.contains("test") && !contributorName.contains("services.test.iface")) || contributorName.contains("checkix")) {
            // CHECKSTYLE:ON
            return true;
        }
        return false;
    }

    /**
     * Only the substring ".ui" is matched, so "com.x.uicore" also counts. A test plug-in is never
     * a UI plug-in, so "com.x.ui.test" is not.
     */
    boolean isUIPlugin(final String contributorName) {
        // CHECKSTYLE:OFF
        if ((contributorName.contains(".ui") || contributorName.contains("editor") || contributorName.contains(".standalone")) && !isTestPlugin(contributorName)) {
            // CHECKSTYLE:ON
            return true;
        }
        return false;
    }

    boolean isCLIPlugin(final String contributorName) {
        // Because UI excludes test and this excludes both, every name falls into exactly one of
        // test, UI or CLI.
        return !isUIPlugin(contributorName) && !isTestPlugin(contributorName);
    }

    void setExtensionRegistry(final IExtensionRegistry extensionRegistry) {
        _extensionRegistry = extensionRegistry;
    }

    /**
     * The factory caches providers per instance, so a new factory reads the extension point again
     * on its first getProviders call.
     */
    void setProviderFactory(final ContributorInformationProviderFactory providerFactory) {
        _providerFactory = providerFactory;
    }
}
