/*
 * Checks that TuriaPlugin takes its text and media context names from providers contributed to the
 * core contextNames point, and uses TuriaContext and TuriaMediaContext otherwise. contribute adds
 * one extension with two names elements. Only the second element is expected to supply usable
 * providers.
 */
package com.siemens.fsp.turia.core.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.core.interfaces.ContextNameProvider;

import org.junit.jupiter.api.Test;

public class TuriaPluginTest
{
    /** Text context name provider a product plugin contributes. */
    public static class TextNames implements ContextNameProvider
    {
        @Override
        public String getContextName()
        {
            return "FireText";
        }
    }

    /** Media context name provider a product plugin contributes. */
    public static class MediaNames implements ContextNameProvider
    {
        @Override
        public String getContextName()
        {
            return "FireMedia";
        }
    }

    /**
     * Declares the point; the first element's providers are not usable (no ContextNameProvider, missing attribute),
     * the second's are.
     */
    public static void contribute(final String point)
    {
        // The first element names Object as textProvider and gives no mediaProvider; the
        // expectations show that only the second element's classes are used.
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.names", "<extension point=\"" + point + "\"><names textProvider=\"java.lang.Object\"/>"
                + "<names textProvider=\"" + TextNames.class.getName() + "\" mediaProvider=\"" + MediaNames.class.getName() + "\"/></extension>");
    }

    @Test
    void contributedProvidersNameTheContextsElseDefaults()
    {
        // Declaring the point under the core plugin id gives it the full id
        // com.siemens.fsp.turia.core.contextNames, which the later contribute call targets.
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.core", "<extension-point id=\"contextNames\" name=\"c\"/>");
        // Created and asked before any contribution exists, so it returns the default names.
        final TuriaPlugin plain = new TuriaPlugin();
        assertEquals("TuriaContext", plain.getI18NContextName());
        assertEquals("TuriaMediaContext", plain.getMediaContextName());

        contribute("com.siemens.fsp.turia.core.contextNames");
        final TuriaPlugin plugin = new TuriaPlugin();
        assertEquals("FireText", plugin.getI18NContextName());
        assertEquals("FireMedia", plugin.getMediaContextName());
        // The earlier plugin still reports the default after the contribution, so a TuriaPlugin
        // keeps the names it already resolved.
        assertEquals("TuriaContext", plain.getI18NContextName());
    }
}
