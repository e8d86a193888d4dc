/*
 * Sets which contributor bundles each extension point may load resources from, by calling the
 * inherited add method with an extension point ID, a contributor bundle ID and an application
 * mode. initialize first registers a fixed table of routes, most for ALL modes and some only for
 * UI or CLI. It then reads a properties file and adds each entry from it as a route under
 * ApplicationMode.TEST. The file's location comes from the single contribution to a dedicated
 * extension point. getPropertiesPath must succeed before processDenies runs: a wrong contribution
 * count stops initialize, while a file that cannot be read is only logged and skipped.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.providers;

import com.siemens.fsp.f20.fu20.configurix.resources.plugin.ConfigurixResourcesPlugin;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Provider for registering contributors for respective contribution interfaces. For each interface (aka extension point), route the
 * resources with <code>add()</code> so that only the resources from declared routes are loaded.
 */
public class ConfigurixContributorInformationProvider extends ContributorInformationProvider
{

    /**
     * Built when this class is first loaded, from whatever getDefault returns at that moment; the
     * plugin field is set only in the ConfigurixResourcesPlugin constructor, so loading this class
     * before the activator exists passes null here.
     */
    private static final Log LOGGER = LogFactory.getLog(ConfigurixResourcesPlugin.getDefault(), ConfigurixContributorInformationProvider.class);

    /**
     * Extension point whose one contribution names the properties file with the extra routes added
     * by processDenies.
     */
    private static final String EXTENSION_POINT_NAME = "com.siemens.fsp.f20.fu20.configurix.resources.deniedExtensions";
    /**
     * Attribute of that contribution holding the file's URL string, which processDenies passes to
     * new URL.
     */
    private static final String EXTENSION_POINT_LOCATION = "location";

    /**
     * Registers every fixed route, then the routes from the properties file. The same extension
     * point may be routed to several bundles by repeating add with a different bundle ID.
     */
    @Override
    protected void initialize()
    {
        // manager configuration
        add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.configurix.resources", ALL);
        // Both the resources bundle and the top resources bundle are routed to the same extension
        // point, each by its own call.
        add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.configurix.top.resources", ALL);
        // media manager configuration
        add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.configurix.resources", ALL);
        add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.configurix.top.resources", ALL);
        // contexts configuration
        add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.configurix.resources", ALL);
        add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.configurix.top.resources", ALL);
        // Unlike the manager configurations above, the contexts configurations also accept the
        // standalone bundle.
        add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // media contexts configuration
        add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.configurix.resources", ALL);
        add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.configurix.top.resources", ALL);
        add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // security info provider
        add("com.siemens.fsp.turia.security.securityInfoProvider", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // crypto store configuration provider
        add("com.siemens.fsp.turia.security.cryptoStoreConfProvider", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // licence manager
        add("com.siemens.fsp.turia.security.licensemanagement.licenseManager", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // identity cristore provider
        add("com.siemens.fsp.f20.fu20.security.identityservices.icstorelocationprovider", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // password type provider
        add("com.siemens.fsp.f20.fu20.security.cryptoservice.passwordtypeprovider", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // product name provider
        add("com.siemens.fsp.f20.fu20.common.productNameProvider", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // authorization provider configuration
        add("com.siemens.fsp.turia.security.authorization.providerConfiguration", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // license provider controller
        add("com.siemens.fsp.f20.fu20.security.licensemanagment.licenseProviderController", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // resource descriptor
        add("com.siemens.fsp.f20.fu20.externals.resourceDescriptor", "com.siemens.fsp.f20.fu20.configurix.standalone", ALL);
        // Apart from the standalone bundle, three more bundles may contribute resource
        // descriptors.
        add("com.siemens.fsp.f20.fu20.externals.resourceDescriptor", "com.siemens.fsp.f20.fu20.configappendix", ALL);
        add("com.siemens.fsp.f20.fu20.externals.resourceDescriptor", "com.siemens.fsp.f20.fu20.applicationtemplates", ALL);
        add("com.siemens.fsp.f20.fu20.externals.resourceDescriptor", "com.siemens.fsp.f20.fu20.audiolibrary", ALL);
        // value converter
        add("com.siemens.fsp.f20.fu20.converter.valueConverter", "com.siemens.fsp.f20.fu20.converter", ALL);
        // The value converter, filter script and action script points are each routed to both the
        // converter and the importlines bundles.
        add("com.siemens.fsp.f20.fu20.converter.valueConverter", "com.siemens.fsp.f20.fu20.importlines", ALL);
        // filter script
        add("com.siemens.fsp.f20.fu20.converter.filterScript", "com.siemens.fsp.f20.fu20.converter", ALL);
        add("com.siemens.fsp.f20.fu20.converter.filterScript", "com.siemens.fsp.f20.fu20.importlines", ALL);
        // action script
        add("com.siemens.fsp.f20.fu20.converter.actionScript", "com.siemens.fsp.f20.fu20.converter", ALL);
        add("com.siemens.fsp.f20.fu20.converter.actionScript", "com.siemens.fsp.f20.fu20.importlines", ALL);
        // trace report generator
        add("com.siemens.fsp.f20.fu20.traceability.traceReportsGenerator", "com.siemens.fsp.f20.fu20.traceability", ALL);
        // This line sits under the trace report heading but routes a different point, the item
        // listener events propagator, to the traceability bundle.
        add("com.siemens.fsp.f20.fu20.executor.itemListenerEventsPropagator", "com.siemens.fsp.f20.fu20.traceability", ALL);

        // ======================================================================================================================
        // XSConfigurix
        // ======================================================================================================================

        // manager configuration
        add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.top.resources", ALL);
        // media manager configuration
        add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.top.resources", ALL);
        // contexts configuration
        add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.top.resources", ALL);
        add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // media contexts configuration
        add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.top.resources", ALL);
        add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // security info provider
        add("com.siemens.fsp.turia.security.securityInfoProvider", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // crypto store configuration provider
        add("com.siemens.fsp.turia.security.cryptoStoreConfProvider", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // licence manager
        add("com.siemens.fsp.turia.security.licensemanagement.licenseManager", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // identity cristore provider
        add("com.siemens.fsp.f20.fu20.security.identityservices.icstorelocationprovider", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // password type provider
        add("com.siemens.fsp.f20.fu20.security.cryptoservice.passwordtypeprovider", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // product name provider
        add("com.siemens.fsp.f20.fu20.common.productNameProvider", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // authorization provider configuration
        add("com.siemens.fsp.turia.security.authorization.providerConfiguration", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // license provider controller
        add("com.siemens.fsp.f20.fu20.security.licensemanagment.licenseProviderController", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);
        // resource descriptor
        add("com.siemens.fsp.f20.fu20.externals.resourceDescriptor", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ALL);

        // ======================================================================================================================

        // lifecycle info provider
        add("com.siemens.fsp.f20.fu20.commands.lifeCycleInfoProvider", "com.siemens.fsp.f20.fu20.services.presentation", ALL);

        // The mode managers are split by mode: the two standalone bundles are registered only for
        // UI and the presentation services bundle only for CLI.
        add("com.siemens.fsp.f20.fu20.common.modeManagers", "com.siemens.fsp.f20.fu20.configurix.standalone", ApplicationMode.UI);
        add("com.siemens.fsp.f20.fu20.common.modeManagers", "com.siemens.fsp.f20.fu20.xsconfigurix.standalone", ApplicationMode.UI);
        add("com.siemens.fsp.f20.fu20.common.modeManagers", "com.siemens.fsp.f20.fu20.services.presentation", ApplicationMode.CLI);

        // model holder
        add("com.siemens.fsp.f20.fu20.services.presentation.modelHolder", "com.siemens.fsp.f20.fu20.ui", ApplicationMode.UI);
        // The model holder follows the same split: the ui bundle is registered for UI and the
        // presentation services bundle for CLI.
        add("com.siemens.fsp.f20.fu20.services.presentation.modelHolder", "com.siemens.fsp.f20.fu20.services.presentation", ApplicationMode.CLI);

        // BL service provider
        add("com.siemens.fsp.f20.fu20.services.utils.tmdBlServiceProvider", "com.siemens.fsp.f20.fu20.services.presentation", ALL);

        // element filter
        add("com.siemens.fsp.f20.fu20.constraints.elementFilter", "com.siemens.fsp.f20.fu20.applicationtemplates", ALL);

        // adapted md factory
        add("com.siemens.fsp.f20.fu20.models.configdata.adaptedmdfactory", "com.siemens.fsp.f20.fu20.services.presentation", ALL);

        // command line processor
        add("com.siemens.fsp.f20.fu20.common.commandLineProcessor", "com.siemens.fsp.f20.fu20.commissioning", ApplicationMode.CLI);
        // The commissioning and tmdeditor bundles are both registered as command line processors,
        // and only for CLI mode.
        add("com.siemens.fsp.f20.fu20.common.commandLineProcessor", "com.siemens.fsp.f20.fu20.tmdeditor", ApplicationMode.CLI);

        // This runs last, so the file's routes are added after all fixed ones. If the assertion in
        // getPropertiesPath fails, the file is never opened.
        processDenies(getPropertiesPath());
    }

    /**
     * Gets the file location from the extension registry. With zero or several contributions,
     * Assert.isTrue throws AssertionFailedException, so the index 0 access is reached only with
     * exactly one.
     */
    private static final String getPropertiesPath()
    {

        IConfigurationElement[] deniedExtension = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_NAME);
        Assert.isTrue(deniedExtension.length == 1, "A single location of denied_extensions.properties is allowed!");
        return deniedExtension[0].getAttribute(EXTENSION_POINT_LOCATION);
    }

    /**
     * Loads the file at the path and turns each entry into one route: the key becomes the
     * extension point ID and the value the contributor bundle ID. For example, a line p.x=b.y
     * results in add("p.x", "b.y", ApplicationMode.TEST).
     */
    private void processDenies(final String path)
    {

        Properties deniedProperties = new Properties();

        try
        {
            // FileLocator.resolve turns a platform or bundle URL into one the JVM can open. A null
            // or malformed path raises MalformedURLException, which is an IOException and so
            // reaches the catch below.
            URL propertyURL = FileLocator.resolve(new URL(path));

            URLConnection connection = propertyURL.openConnection();

            // With a null connection, nothing is added and nothing is logged.
            if (connection != null)
            {
                connection.connect();
                // try-with-resources closes the stream even when load throws.
                try (InputStream istream = connection.getInputStream())
                {
                    connection.setDefaultUseCaches(false);

                    deniedProperties.load(istream);
                }

                // The routes are added only after the whole file has loaded, so a read error adds
                // none of them. Properties keeps keys unique and has no defined order, so each
                // extension point gets at most one bundle from the file, and the add order need
                // not match the file order.
                for (Map.Entry<Object, Object> iterable_element : deniedProperties.entrySet())
                {
                    this.add(iterable_element.getKey().toString(), iterable_element.getValue().toString(), ApplicationMode.TEST);
                }
            }
        }
        catch (IOException ex)
        {
            // Only the path is logged and the exception is dropped. initialize still completes
            // with the fixed routes alone.
            LOGGER.error(String.format(".processDenies: Unable to process property file <%s>! Skipping.", path));
        }
    }
}
