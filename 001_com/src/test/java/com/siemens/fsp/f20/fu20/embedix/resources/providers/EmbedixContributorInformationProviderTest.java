package com.siemens.fsp.f20.fu20.embedix.resources.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.configurix.resources.plugin.ConfigurixResourcesPlugin;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.applicationmode.ApplicationModeService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IExtension;
import org.junit.jupiter.api.Test;

/**
 * The embedix routing table, contributed by the product's resources bundle as in its plugin.xml, keeps the checkers and
 * converters of the base bundles in the UI variant, where the name rules alone would leave them out.
 */
class EmbedixContributorInformationProviderTest
{
    private static final String FU20 = "com.siemens.fsp.f20.fu20.";

    /**
     * Sets the global application mode, which stays set after the call. The TreeSet gives sorted
     * names without duplicates.
     */
    private static Set<String> contributors(final String point, final ApplicationMode mode)
    {
        ApplicationModeService.getInstance().setApplicationMode(mode);
        final Set<String> names = new TreeSet<String>();
        for (final IExtension extension : ExtensionService.getInstance().getExtensions(FU20 + point))
        {
            // Assumes every contributor name starts with FU20; the prefix is cut off.
            names.add(extension.getContributor().getName().substring(FU20.length()));
        }
        return names;
    }

    @Test
    void theBaseCheckersAndConvertersAreReadInTheUIVariant() throws Exception
    {
        new ConfigurixResourcesPlugin();
        // The path is relative to the working directory, so the test must run where the bundles
        // directory lies.
        final String xml = new String(Files.readAllBytes(Paths.get("bundles", FU20 + "configurix.resources", "plugin.xml")), "UTF-8");
        // Only the content between the tags is contributed. The + 8 skips the eight characters of
        // "<plugin>".
        TestExtensionRegistry.contribute(FU20 + "configurix.resources", xml.substring(xml.indexOf("<plugin>") + 8, xml.indexOf("</plugin>")));
        TestExtensionRegistry.contribute(FU20 + "common", "<extension-point id=\"typeConverter\" name=\"t\"/>");
        TestExtensionRegistry.contribute(FU20 + "constraints", "<extension-point id=\"elementCheckersProvider\" name=\"e\"/>");
        // Every bundle contributes to both points. The assertions show which of them each point
        // admits; sibx is admitted by neither.
        for (final String bundle : new String[] { "constraints", "item", "models.configdata", "sibx" })
        {
            TestExtensionRegistry.contribute(FU20 + bundle, "<extension point=\"" + FU20 + "constraints.elementCheckersProvider\"><p/></extension>"
                + "<extension point=\"" + FU20 + "common.typeConverter\"><c/></extension>");
        }
        // without the table, no bundle here would be read in UI: none is named as a UI bundle
        assertEquals(Set.of("constraints"), contributors("constraints.elementCheckersProvider", ApplicationMode.UI));
        assertEquals(Set.of("item", "models.configdata"), contributors("common.typeConverter", ApplicationMode.UI));
    }
}
