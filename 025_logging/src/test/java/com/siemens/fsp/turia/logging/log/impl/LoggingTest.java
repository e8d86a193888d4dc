/*
 * Tests the logging bundle against real files in a JUnit temporary folder. It loads the shipped
 * log4j properties, points them at that folder and configures log4j twice. It opens, writes and
 * closes a multi-file log three times. It also hands a fake bundle with two log_config folders to
 * the plug-in and then rebuilds the configuration. Each test reads the written files back as UTF-8
 * text and checks levels, message layout and which message ended up in which file. The log4j
 * configuration and the DEVMODE system property are process-wide, so what one test sets stays
 * visible to the others.
 */
package com.siemens.fsp.turia.logging.log.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.logging.log.Level;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;
import com.siemens.fsp.turia.logging.log.internal.Log4jConfiguration;
import com.siemens.fsp.turia.logging.plugin.LoggingPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

class LoggingTest
{
    /**
     * A fresh folder for each test, injected and deleted by JUnit; every log file and config
     * folder is created here.
     */
    @TempDir
    File dir;

    /**
     * Reads the whole file, and throws IOException if it does not exist, so asking for a backup
     * that was never rolled fails the test instead of yielding empty text.
     */
    private static String read(File file) throws IOException
    {
        return Files.readString(file.toPath(), StandardCharsets.UTF_8);
    }

    /** The shipped log config sends logs to the rolling appender; each start rolls the last file. */
    @Test
    void logConfigWritesRollingFile() throws IOException
    {
        Properties config = new Properties();
        // The path is relative to the working directory, so the test must run from the folder that
        // contains bundles/.
        try (InputStream in = new FileInputStream("bundles/com.siemens.fsp.turia.logging/log_config/defaultConfig.properties"))
        {
            config.load(in);
        }
        File log = new File(dir, "tool.log");
        // Only the appender's target file is redirected; layout, threshold and rolling stay as
        // shipped.
        config.setProperty("log4j.appender.file.File", log.getPath());
        PropertyConfigurator.configure(config);
        LogFactory.getLog(LoggingTest.class).info("first start");
        // The second configure stands for a second start; the test expects it to roll the earlier
        // tool.log to tool_1.log.
        PropertyConfigurator.configure(config);
        // Expected to be dropped by the INFO threshold, which the "hidden" check below confirms.
        LogFactory.getLog(LoggingTest.class).debug("hidden below INFO");
        LogFactory.getLog(LoggingTest.class).warn("second start");

        String current = read(log);
        // Fixes the pattern: the level padded to five characters followed by " [", and the full
        // class name followed by " - " and the message.
        assertTrue(current.contains("WARN  [") && current.contains(LoggingTest.class.getName() + " - second start"), current);
        assertFalse(current.contains("first start") || current.contains("hidden"), current);
        // The roll number is placed before the extension: tool_1.log, not tool.log.1.
        assertTrue(read(new File(dir, "tool_1.log")).contains("first start"));
    }

    /** A multi-file log writes its own file and keeps at most maxBackups old files. */
    @Test
    void multiFileLogRollsToBackups() throws IOException
    {
        File file = new File(dir, "job.log");
        for (String text : new String[] {"one", "two", "three"})
        {
            // With these arguments the test expects exactly one backup to survive, so after three
            // passes job.log holds "three", job_1.log holds "two" and "one" is gone.
            MultiFileLog log = LogFactory.getLog(file, LoggingTest.class, 1, 1, false, Level.DEBUG);
            // A second lookup for the same open file must return the same instance, so all callers
            // share one writer for that file.
            assertSame(log, LogFactory.getLog(file, LoggingTest.class, 1, 1, false, Level.DEBUG));
            log.debug(text);
            // Closing before the next pass makes the next getLog create a new log, which rolls the
            // file.
            LogFactory.closeLog(log);
        }
        assertTrue(read(file).contains("DEBUG") && read(file).contains("three"));
        assertFalse(read(file).contains("two"));
        // The DOTALL regex strips everything up to the last ": ", leaving only the message, so the
        // backup must contain nothing but "two".
        assertEquals("two", read(new File(dir, "job_1.log")).replaceAll("(?s).*: ", "").trim());
        assertFalse(new File(dir, "job_2.log").exists());
    }

    /** /log_config/ of the bundle and fragments: default file, then each folder's file by name; LOG_PATH places logs. */
    @Test
    void logConfigFoldersAndLogPath() throws Exception
    {
        File bundleConfig = new File(dir, "bundle/log_config");
        File fragmentConfig = new File(dir, "fragment/log_config");
        fragmentConfig.mkdirs();
        bundleConfig.mkdirs();
        Files.writeString(new File(bundleConfig, "defaultConfig.properties").toPath(), "log4j.logger.a=INFO\nlog4j.logger.b=INFO\n");
        Files.writeString(new File(bundleConfig, "a.properties").toPath(), "log4j.logger.b=WARN\nlog4j.logger.c=WARN\n");
        Files.writeString(new File(fragmentConfig, "b.properties").toPath(), "log4j.logger.b=DEBUG\n");
        // The Bundle proxy answers getResources with both folder URLs, bundle first and fragment
        // second. It treats any other call as a path lookup relative to the bundle folder, using
        // args[0] as that path.
        Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Bundle.class}, (proxy, method, args) ->
                "getResources".equals(method.getName()) ? Collections.enumeration(List.of(bundleConfig.toURI().toURL(), fragmentConfig.toURI().toURL()))
                        : new File(dir, "bundle/" + args[0]).toURI().toURL());
        // The BundleContext proxy returns the fake bundle for every method.
        new LoggingPlugin().start((BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BundleContext.class},
                (proxy, method, args) -> bundle));
        // Set before configure() so the configuration runs with it; as a system property it stays
        // set for the rest of the JVM.
        System.setProperty("DEVMODE", "true");
        Log4jConfiguration.configure();
        // Traces the expected merge. The defaults give a=INFO and b=INFO; a.properties then sets
        // b=WARN and c=WARN, and the fragment's b.properties sets b=DEBUG. The result a=INFO,
        // b=DEBUG, c=WARN shows that later files override earlier ones.
        assertEquals(List.of("INFO", "DEBUG", "WARN"), Stream.of("a", "b", "c").map(name -> Logger.getLogger(name).getLevel().toString()).toList());

        // Sets the cached instance location of the Eclipse runtime by reflection, so getLogPath
        // finds a workspace without a running platform.
        Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        location.set(InternalPlatform.getDefault(), IPath.fromFile(new File(dir, "ws")));
        // Without LOG_PATH the log goes into the workspace folder.
        assertEquals(new File(dir, "ws/tool.log").getPath(), LoggingPlugin.getLogPath("tool.log").toOSString());
        // Written after configure(), yet the next assertion expects it to take effect, so
        // getLogPath reads it at call time. Forward slashes avoid backslash escapes in the
        // properties syntax.
        Files.writeString(new File(fragmentConfig, "logs.props").toPath(), "LOG_PATH=" + new File(dir, "logs").getPath().replace("\\", "/"));
        assertEquals(new File(dir, "logs/tool.log").getPath(), LoggingPlugin.getLogPath("tool.log").toOSString());
    }
}
