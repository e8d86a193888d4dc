/*
 * Tests how FileBasedPreferencesInitializer turns a directory entry of an installer properties
 * file into a default preference. Each test writes the file into a JUnit temporary directory. It
 * then builds an initializer whose preferences are a proxy that records setDefaultString calls in
 * a map, and whose defaults URL points at that file. Finally it checks which directory became the
 * default: an absolute installer path is created and taken, while a relative one gives way to the
 * fallback passed in code.
 */
package com.siemens.fsp.turia.core.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.preferences.BasePreferences;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileBasedPreferencesInitializerTest
{
    @TempDir
    Path dir;

    private final Map<String, String> defaults = new HashMap<String, String>();

    private FileBasedPreferencesInitializer initializer(final String installerFile) throws Exception
    {
        final Path file = dir.resolve("installer.properties");
        // Written as ISO-8859-1 bytes; the test strings are ASCII, so each character is one byte.
        Files.write(file, installerFile.getBytes(StandardCharsets.ISO_8859_1));
        final URL url = file.toUri().toURL();
        // A dynamic proxy stands in for BasePreferences: setDefaultString puts key and value into
        // defaults, and every other method returns null, so only methods with an object or void
        // result can be called on it without an exception.
        final BasePreferences preferences = (BasePreferences) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BasePreferences.class },
                (proxy, method, args) -> "setDefaultString".equals(method.getName()) ? defaults.put((String) args[0], (String) args[1]) : null);
        return new FileBasedPreferencesInitializer()
        {
            @Override
            protected BasePreferences getBasePreferences()
            {
                return preferences;
            }

            @Override
            protected URL getDefaultPreferencesURL()
            {
                return url;
            }

            @Override
            public void initializeDefaultPreferences()
            {
                // The second argument is the fallback directory that the relative-path test
                // expects to become the default.
                setDefaultDirectory("EXPORT_PATH", dir.resolve("fallback").toString());
            }
        };
    }

    @Test
    void installerDirectoryIsCreatedAndBecomesTheDefault() throws Exception
    {
        final File export = dir.resolve("export").toFile();
        // Backslashes become slashes because a backslash is an escape character in properties
        // files, so a raw Windows path would lose its separators.
        initializer("EXPORT_PATH=" + export.getAbsolutePath().replace("\\", "/")).initializeDefaultPreferences();
        assertTrue(export.isDirectory());
        // The stored default is the absolute path with the platform's separators, even though the
        // file held forward slashes.
        assertEquals(export.getAbsolutePath(), defaults.get("EXPORT_PATH"));
    }

    @Test
    void relativeInstallerDirectoryFallsBack() throws Exception
    {
        // data/out is relative, so it is not taken and the fallback becomes the default.
        initializer("EXPORT_PATH=data/out").initializeDefaultPreferences();
        assertEquals(dir.resolve("fallback").toFile().getAbsolutePath(), defaults.get("EXPORT_PATH"));
    }
}
