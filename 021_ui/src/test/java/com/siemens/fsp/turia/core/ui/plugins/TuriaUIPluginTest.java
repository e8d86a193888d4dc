/*
 * Checks how TuriaUIPlugin chooses the names of its i18n and media contexts. With both
 * contextNames extension points declared but nothing contributed, it uses TuriaContext and
 * TuriaMediaContext. A provider on the core point leaves the i18n name unchanged, while a provider
 * on the UI point supplies FireText and FireMedia.
 */
package com.siemens.fsp.turia.core.ui.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.core.plugins.TuriaPluginTest;

import org.junit.jupiter.api.Test;

class TuriaUIPluginTest
{
    @Test
    void contributedProvidersNameTheUiContextsElseDefaults()
    {
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.core", "<extension-point id=\"contextNames\" name=\"c\"/>");
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.core.ui", "<extension-point id=\"contextNames\" name=\"c\"/>");
        final TuriaUIPlugin plain = new TuriaUIPlugin();
        assertEquals("TuriaContext", plain.getI18NContextName());
        assertEquals("TuriaMediaContext", plain.getMediaContextName());

        // The names the provider supplies come from TuriaPluginTest.contribute; a new plugin is
        // created after each contribution so that it reads them.
        TuriaPluginTest.contribute("com.siemens.fsp.turia.core.contextNames");
        assertEquals("TuriaContext", new TuriaUIPlugin().getI18NContextName());
        TuriaPluginTest.contribute("com.siemens.fsp.turia.core.ui.contextNames");
        final TuriaUIPlugin plugin = new TuriaUIPlugin();
        assertEquals("FireText", plugin.getI18NContextName());
        assertEquals("FireMedia", plugin.getMediaContextName());
    }
}
