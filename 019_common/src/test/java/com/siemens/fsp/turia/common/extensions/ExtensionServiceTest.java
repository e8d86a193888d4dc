/*
 * Checks how ExtensionService filters contributions by application mode. Three sample plugins each
 * add one item to the sample point. SampleContributorInformationProvider, registered by
 * TestExtensionRegistry, allows the core plugin only in UI mode. contributorsIn switches the
 * global mode, collects the names of the contributors that ExtensionService returns, and then
 * restores DEFAULT.
 */
package com.siemens.fsp.turia.common.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.applicationmode.ApplicationModeService;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IExtension;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtensionServiceTest
{
    static final String POINT = "com.siemens.fsp.turia.common.sample";

    @BeforeAll
    static void contribute()
    {
        // Each plugin contributes the same empty item, so the only difference between them is
        // which contributor the service lets through.
        for (final String plugin : new String[] { "com.siemens.fsp.sample.ui", "com.siemens.fsp.sample.core", "com.siemens.fsp.sample.test" })
        {
            TestExtensionRegistry.contribute(plugin, "<extension point=\"" + POINT + "\"><item/></extension>");
        }
    }

    private static Set<String> contributorsIn(final ApplicationMode mode)
    {
        // The mode is state of the service singleton that all tests share, so it is set back to
        // DEFAULT in finally, even when the lookup fails.
        ApplicationModeService.getInstance().setApplicationMode(mode);
        try
        {
            // A TreeSet makes the comparison independent of the order the extensions come back in.
            final Set<String> names = new TreeSet<String>();
            for (final IExtension extension : ExtensionService.getInstance().getExtensions(POINT))
            {
                names.add(extension.getContributor().getName());
            }
            return names;
        }
        finally
        {
            ApplicationModeService.getInstance().setApplicationMode(ApplicationMode.DEFAULT);
        }
    }

    @Test
    void contributorsAreFilteredByApplicationModeAndProvider()
    {
        // Expected: the ui plugin appears in every mode, core only in UI, and test only in TEST.
        assertEquals(Set.of("com.siemens.fsp.sample.ui"), contributorsIn(ApplicationMode.DEFAULT));
        assertEquals(Set.of("com.siemens.fsp.sample.ui", "com.siemens.fsp.sample.core"), contributorsIn(ApplicationMode.UI));
        assertEquals(Set.of("com.siemens.fsp.sample.ui", "com.siemens.fsp.sample.test"), contributorsIn(ApplicationMode.TEST));
    }

    @Test
    void unknownExtensionPointGivesNoElements()
    {
        // The length access shows that an undeclared point gives an empty array, not null.
        assertEquals(0, ExtensionService.getInstance().getConfigurationElements("com.siemens.fsp.no.such.point").length);
    }
}
