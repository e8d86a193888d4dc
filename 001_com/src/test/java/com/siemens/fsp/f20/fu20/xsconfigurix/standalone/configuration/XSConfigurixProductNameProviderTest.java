/*
 * Builds the product's plug-in setup inside the test. It starts the text context and creates the
 * resources plugin, then starts the product plugin with a proxy bundle context. Next it declares
 * the product name extension point and contributes the plugin.xml of the resources bundle and the
 * product bundle from disk. It then asks for the product name once in UI mode and once in CLI
 * mode.
 */
package com.siemens.fsp.f20.fu20.xsconfigurix.standalone.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.common.utils.ProductUtils;
import com.siemens.fsp.f20.fu20.configurix.resources.plugin.ConfigurixResourcesPlugin;
import com.siemens.fsp.f20.fu20.xsconfigurix.standalone.plugin.XSConfigurixPlugin;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.applicationmode.ApplicationModeService;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The product bundle's name provider, found as the program finds it (the product bundle's and the resources bundle's
 * plugin.xml), names the product by the product plug-in's text "applicationname", in the UI and the command line variant.
 */
class XSConfigurixProductNameProviderTest
{
    /**
     * This prefix is shared by the bundle ids and by the folder names under bundles.
     */
    private static final String FU20 = "com.siemens.fsp.f20.fu20.";

    /**
     * Reads bundles/<id>/plugin.xml relative to the working directory and contributes the text
     * between <plugin> and </plugin>, where 8 is the length of "<plugin>". A file without both
     * tags makes substring throw.
     */
    private static void contribute(final String bundle) throws Exception
    {
        final String xml = new String(Files.readAllBytes(Paths.get("bundles", FU20 + bundle, "plugin.xml")), StandardCharsets.UTF_8);
        TestExtensionRegistry.contribute(FU20 + bundle, xml.substring(xml.indexOf("<plugin>") + 8, xml.indexOf("</plugin>")));
    }

    @Test
    void theProductIsNamedByTheProductPluginsTextInEveryVariant() throws Exception
    {
        ToolTextContext.start();
        new ConfigurixResourcesPlugin();
        // The proxy bundle answers only getSymbolicName, with the product bundle's id, and returns
        // null for every other method.
        final Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
            (proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? FU20 + "xsconfigurix.standalone" : null);
        // The plugin is started with a context whose getBundle returns that proxy bundle and whose
        // other methods return null.
        new XSConfigurixPlugin().start((BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { BundleContext.class }, (proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null));
        // Declares the productNameProvider extension point under the common bundle's id before the
        // two plugin.xml files are contributed.
        TestExtensionRegistry.contribute(FU20 + "common", "<extension-point id=\"productNameProvider\" name=\"p\"/>");
        contribute("configurix.resources");
        contribute("xsconfigurix.standalone");
        for (final ApplicationMode mode : new ApplicationMode[] { ApplicationMode.UI, ApplicationMode.CLI })
        {
            ApplicationModeService.getInstance().setApplicationMode(mode);
            // The expected name is the product bundle's id and the key applicationname joined by a
            // colon, the same in both modes.
            assertEquals(FU20 + "xsconfigurix.standalone:applicationname", ProductUtils.getProductName());
        }
    }
}
