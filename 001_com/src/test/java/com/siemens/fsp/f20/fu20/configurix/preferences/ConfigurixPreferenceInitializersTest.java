/*
 * Runs each initializer class named in the preferences bundle's plugin.xml against a temporary
 * instance location and a proxy bundle, and checks the defaults they set against a small installer
 * file. All setup comes before the initializers run, since every expected path lies under the
 * temporary folder. A recording plug-in keeps each default as text in the defaults map.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

/**
 * The preference initializers that the configurix preferences bundle contributes (its plugin.xml) set the defaults of
 * the plug-in from the installer file of the bundle, and the tool's own values where that file names none.
 */
class ConfigurixPreferenceInitializersTest
{
    @TempDir
    Path dir;

    private final Map<String, String> defaults = new HashMap<String, String>();

    @Test
    void theContributedInitializersSetTheDefaultsFromTheInstallerFile() throws Exception
    {
        // Points the platform's cached instance location at the temporary folder by reflection;
        // setAccessible lets the write pass Java's access checks.
        final Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        location.set(InternalPlatform.getDefault(), IPath.fromFile(dir.toFile()));
        new FuturiaPreferencesPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                // Only SHARED_FILES_ROOT_PATH is answered, with dir/shared; any other key gets the
                // caller's default, so IMPORT_AUDIO_PATH is expected as dir/shared/AUDIO.
                return "SHARED_FILES_ROOT_PATH".equals(key) ? dir.resolve("shared").toString() : defaultValue;
            }
        };
        final Path cdv = dir.resolve("installer/cdv");
        // The properties format reads a backslash as an escape, so separators become slashes; ISO
        // 8859-1 is the encoding Properties.load uses for a stream. Empty values, the word yes and
        // the absent BAUDRATE key exercise the fallbacks asserted below.
        Files.write(dir.resolve("defaults.properties"), ("CONFIGAPPENDIX_CDV_PATH=" + cdv.toString().replace('\\', '/')
            + "\nIMPORT_AUDIO_PATH=\nAPPLICATIONTEMPLATES_APT_PATH=\nPREFER_SAFEDLINK=true\nMAX_TFTP_READ_BLOCK_SIZE=512\n"
            + "PREPARE_STATIONS_IN_PARALLEL=\nALWAYS_TRY_UPLOAD_AT_STARTUP=yes\n").getBytes(StandardCharsets.ISO_8859_1));
        // getEntry resolves the requested path against the temporary folder and returns its file
        // URL, so defaults.properties is found there; every other method returns null, which for a
        // primitive result would throw NullPointerException.
        final Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
            (proxy, method, args) -> "getEntry".equals(method.getName()) ? dir.resolve((String) args[0]).toUri().toURL() : null);
        final Field pluginBundle = Plugin.class.getDeclaredField("bundle");
        pluginBundle.setAccessible(true);
        pluginBundle.set(new PerifixPreferencesPlugin(), bundle);
        pluginBundle.set(new ConfigurixPreferencesPlugin()
        {
            // Each setDefault override skips the real store and records the string form, so a
            // boolean arrives as true or false and a number as its decimal text.
            @Override
            public void setDefaultString(final String key, final String value)
            {
                defaults.put(key, value);
            }

            @Override
            public void setDefaultBoolean(final String key, final boolean value)
            {
                defaults.put(key, String.valueOf(value));
            }

            @Override
            public void setDefaultInteger(final String key, final int value)
            {
                defaults.put(key, String.valueOf(value));
            }

            @Override
            public void setDefaultLong(final String key, final long value)
            {
                defaults.put(key, String.valueOf(value));
            }
        }, bundle);
        final String xml = new String(Files.readAllBytes(Paths.get("bundles/com.siemens.fsp.f20.fu20.configurix.preferences/plugin.xml")),
            StandardCharsets.UTF_8);
        // Matches every class attribute in the file, so each named class must be an
        // AbstractPreferenceInitializer with a public no-argument constructor, or the cast or
        // lookup fails; they run in file order.
        final Matcher initializer = Pattern.compile("class=\"([^\"]+)\"").matcher(xml);
        while (initializer.find())
        {
            ((AbstractPreferenceInitializer) Class.forName(initializer.group(1)).getConstructor().newInstance()).initializeDefaultPreferences();
        }

        assertTrue(Files.isDirectory(cdv));
        // Compared with the absolute path, so the slashes written above come back as native
        // separators.
        assertEquals(cdv.toFile().getAbsolutePath(), defaults.get("CONFIGAPPENDIX_CDV_PATH"));
        // an empty installer value leaves the tool's own folder
        assertEquals(dir.resolve("shared/AUDIO").toString(), defaults.get("IMPORT_AUDIO_PATH"));
        assertTrue(Files.isDirectory(dir.resolve("shared/Technicalfiles/tracereports")));
        assertEquals("true", defaults.get("PREFER_SAFEDLINK"));
        assertEquals("512", defaults.get("MAX_TFTP_READ_BLOCK_SIZE"));
        // An empty value falls back to the tool's own 12.
        assertEquals("12", defaults.get("PREPARE_STATIONS_IN_PARALLEL"));
        // BAUDRATE is absent from the file and still gets 115200.
        assertEquals("115200", defaults.get("BAUDRATE"));
        // The word yes is not read as true.
        assertEquals("false", defaults.get("ALWAYS_TRY_UPLOAD_AT_STARTUP"));
    }
}
