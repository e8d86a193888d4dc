package com.siemens.fsp.turia.common.extensions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * An extension registry without OSGi, made the platform registry once per test JVM; tests add
 * plugin.xml contributions to it. It declares the extension points of turia.common and the
 * contributor information provider of the tests.
 */
public final class TestExtensionRegistry
{
    /**
     * The same token is given to createRegistry and to every addContribution; the registry checks
     * it before accepting a contribution.
     */
    private static final Object MASTER = new Object();

    private static IExtensionRegistry registry;

    private TestExtensionRegistry()
    {
    }

    /**
     * Adds the plugin.xml body as contribution of the named plugin.
     */
    public static synchronized void contribute(final String contributorName, final String pluginXmlBody)
    {
        // Created lazily under the class lock, so the registry is built and made the default only
        // once per JVM.
        if (registry == null)
        {
            registry = RegistryFactory.createRegistry(null, MASTER, null);
            try
            {
                // The default provider can be set only once; a second attempt throws
                // CoreException, so this runs only when the registry is first created.
                RegistryFactory.setDefaultRegistryProvider(() -> registry);
            }
            catch (final CoreException e)
            {
                throw new IllegalStateException(e);
            }
            // Declares the common points and the test provider before any test contribution, so
            // contributions always find their points.
            add("com.siemens.fsp.turia.common", "<extension-point id=\"contributorInformationProvider\" name=\"c\"/>"
                    + "<extension-point id=\"notificationHandler\" name=\"n\"/><extension-point id=\"xsltVariableResolver\" name=\"x\"/>"
                    + "<extension-point id=\"sample\" name=\"s\"/><extension point=\"com.siemens.fsp.turia.common.contributorInformationProvider\">"
                    + "<provider class=\"" + SampleContributorInformationProvider.class.getName() + "\"/></extension>");
        }
        add(contributorName, pluginXmlBody);
    }

    /**
     * Adds the contributions of bundles/BUNDLE/plugin.xml as those of the bundle.
     */
    public static void contributeBundle(final String bundle) throws IOException
    {
        final String xml = new String(Files.readAllBytes(Paths.get("bundles", bundle, "plugin.xml")), StandardCharsets.UTF_8);
        // The + 8 skips "<plugin>", so the file must have that exact opening tag without
        // attributes.
        contribute(bundle, xml.substring(xml.indexOf("<plugin>") + 8, xml.lastIndexOf("</plugin>")));
    }

    private static void add(final String contributorName, final String pluginXmlBody)
    {
        // Wraps the body in a plugin element, because the registry parses a whole plugin.xml
        // document.
        final String xml = "<?xml version=\"1.0\"?><plugin>" + pluginXmlBody + "</plugin>";
        // persist is false, so the contribution lives only in memory for this JVM.
        registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor(contributorName),
                false, null, null, MASTER);
    }
}
