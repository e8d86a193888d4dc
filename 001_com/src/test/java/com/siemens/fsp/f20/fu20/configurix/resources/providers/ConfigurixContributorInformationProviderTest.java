/*
 * Fills a test extension registry once. The resources bundle declares the deniedExtensions point,
 * names a file that denies futuria.standalone at productNameProvider, and registers the provider
 * under test, while four bundles each contribute to the two common points. contributors() switches
 * the application mode, lists who contributes to a point through the extension service and
 * restores DEFAULT afterwards, so each call and test starts from the same mode.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.configurix.resources.plugin.ConfigurixResourcesPlugin;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.applicationmode.ApplicationModeService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IExtension;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The configurix routing table decides through the extension service which bundle's extensions are read
 * in which mode; a route of the denied-extensions file is left to test mode; unnamed bundles follow the
 * name rules of the extension service.
 */
class ConfigurixContributorInformationProviderTest
{
    private static final String FU20 = "com.siemens.fsp.f20.fu20.";
    private static final String MODE_MANAGERS = FU20 + "common.modeManagers";
    private static final String PRODUCT_NAME = FU20 + "common.productNameProvider";

    @TempDir
    static Path _dir;

    @BeforeAll
    static void contribute() throws Exception
    {
        new ConfigurixResourcesPlugin();
        final Path denied = _dir.resolve("denied_extensions.properties");
        // The key is the point's full id and the value the bundle's full name; ISO 8859-1 is the
        // encoding of a properties stream.
        Files.write(denied, (PRODUCT_NAME + "=" + FU20 + "futuria.standalone\n").getBytes(StandardCharsets.ISO_8859_1));

        TestExtensionRegistry.contribute(FU20 + "configurix.resources", "<extension-point id=\"deniedExtensions\" name=\"d\"/>"
            + "<extension point=\"" + FU20 + "configurix.resources.deniedExtensions\"><denied location=\""
            + denied.toUri() + "\"/></extension><extension point=\"com.siemens.fsp.turia.common.contributorInformationProvider\">"
            + "<provider class=\"" + ConfigurixContributorInformationProvider.class.getName() + "\"/></extension>");
        TestExtensionRegistry.contribute(FU20 + "common", "<extension-point id=\"modeManagers\" name=\"m\"/>"
            + "<extension-point id=\"productNameProvider\" name=\"p\"/>");
        for (final String bundle : new String[] { "configurix.standalone", "services.presentation", "futuria.standalone",
            "visifix.core" })
        {
            // Each bundle contributes one empty element to both points, so a set entry says only
            // whether that bundle's extensions were read.
            TestExtensionRegistry.contribute(FU20 + bundle, "<extension point=\"" + MODE_MANAGERS + "\"><m/></extension>"
                + "<extension point=\"" + PRODUCT_NAME + "\"><p/></extension>");
        }
    }

    private static Set<String> contributors(final String point, final ApplicationMode mode)
    {
        ApplicationModeService.getInstance().setApplicationMode(mode);
        try
        {
            // A sorted set makes the comparison independent of extension order.
            final Set<String> names = new TreeSet<String>();
            for (final IExtension extension : ExtensionService.getInstance().getExtensions(point))
            {
                // Cuts the shared prefix; every contributor registered above starts with it.
                names.add(extension.getContributor().getName().substring(FU20.length()));
            }
            return names;
        }
        finally
        {
            // Restored in finally so a failed lookup does not leave the next call in another mode.
            ApplicationModeService.getInstance().setApplicationMode(ApplicationMode.DEFAULT);
        }
    }

    @Test
    void modeManagersComeFromTheStandaloneBundleInUIAndFromThePresentationServicesInCLI()
    {
        // the unlisted futuria and visifix bundles follow the name rules: ".standalone" counts as UI
        assertEquals(Set.of("configurix.standalone", "futuria.standalone"), contributors(MODE_MANAGERS, ApplicationMode.UI));
        assertEquals(Set.of("services.presentation", "visifix.core"), contributors(MODE_MANAGERS, ApplicationMode.CLI));
        // In DEFAULT both routed bundles drop out and the two unlisted ones remain.
        assertEquals(Set.of("futuria.standalone", "visifix.core"), contributors(MODE_MANAGERS, ApplicationMode.DEFAULT));
    }

    @Test
    void aRouteForAllModesOverridesTheNameRulesAndADeniedRouteIsLeftToTests()
    {
        // ".standalone" would be a UI bundle, yet its route for all modes keeps it in CLI
        assertEquals(Set.of("configurix.standalone", "services.presentation", "visifix.core"),
            contributors(PRODUCT_NAME, ApplicationMode.CLI));
        // DEFAULT reads the same as CLI here, and futuria.standalone is missing from both.
        assertEquals(contributors(PRODUCT_NAME, ApplicationMode.CLI), contributors(PRODUCT_NAME, ApplicationMode.DEFAULT));
        // Only TEST mode reads the denied futuria.standalone as well.
        assertEquals(Set.of("configurix.standalone", "futuria.standalone", "services.presentation", "visifix.core"),
            contributors(PRODUCT_NAME, ApplicationMode.TEST));
    }
}
