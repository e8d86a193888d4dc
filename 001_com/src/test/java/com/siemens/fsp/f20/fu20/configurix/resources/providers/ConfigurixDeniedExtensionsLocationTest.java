/*
 * Contributes a denied-extensions location that points at a missing file and checks the provider
 * still routes. It then contributes a second location from another bundle and expects construction
 * to fail. The location helper builds one such contribution for a given bundle; contributions add
 * up, so the later provider sees both.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.configurix.resources.plugin.ConfigurixResourcesPlugin;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The denied-extensions location: a file that cannot be read leaves the fixed routes in force; a second location is
 * refused, so the routing table is not made at all.
 */
class ConfigurixDeniedExtensionsLocationTest
{
    private static final String FU20 = "com.siemens.fsp.f20.fu20.";

    private static void location(final String bundle, final Path file)
    {
        TestExtensionRegistry.contribute(FU20 + bundle, "<extension point=\"" + FU20
            + "configurix.resources.deniedExtensions\"><denied location=\"" + file.toUri() + "\"/></extension>");
    }

    @Test
    void anUnreadableFileKeepsTheRoutesAndASecondLocationIsRefused(@TempDir final Path dir)
    {
        new ConfigurixResourcesPlugin();
        TestExtensionRegistry.contribute(FU20 + "configurix.resources", "<extension-point id=\"deniedExtensions\" name=\"d\"/>");
        location("configurix.resources", dir.resolve("missing.properties"));
        final ConfigurixContributorInformationProvider provider = new ConfigurixContributorInformationProvider();
        // With the file unreadable, services.presentation still reads modeManagers in CLI only.
        assertEquals(List.of(ApplicationMode.CLI), provider.getModesForContributor(FU20 + "common.modeManagers", FU20 + "services.presentation"));
        // productNameProvider from xsconfigurix.standalone is expected in every mode, listed in
        // the order of values().
        assertEquals(List.of(ApplicationMode.values()),
            provider.getModesForContributor(FU20 + "common.productNameProvider", FU20 + "xsconfigurix.standalone"));

        location("xsconfigurix.standalone", dir.resolve("other.properties"));
        // The constructor itself throws once two locations exist.
        assertThrows(AssertionFailedException.class, ConfigurixContributorInformationProvider::new);
    }
}
