package com.siemens.fsp.turia.logging.log.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.logging.log.Level;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingTest
{
    @TempDir
    File dir;

    private static String read(File file) throws IOException
    {
        return Files.readString(file.toPath(), StandardCharsets.UTF_8);
    }

    /** The shipped log config sends logs to the rolling appender; each start rolls the last file. */
    @Test
    void logConfigWritesRollingFile() throws IOException
    {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("bundles/com.siemens.fsp.turia.logging/log_config/defaultConfig.properties"))
        {
            config.load(in);
        }
        File log = new File(dir, "tool.log");
        config.setProperty("log4j.appender.file.File", log.getPath());
        PropertyConfigurator.configure(config);
        LogFactory.getLog(LoggingTest.class).info("first start");
        PropertyConfigurator.configure(config);
        LogFactory.getLog(LoggingTest.class).debug("hidden below INFO");
        LogFactory.getLog(LoggingTest.class).warn("second start");

        String current = read(log);
        assertTrue(current.contains("WARN  [") && current.contains(LoggingTest.class.getName() + " - second start"), current);
        assertFalse(current.contains("first start") || current.contains("hidden"), current);
        assertTrue(read(new File(dir, "tool_1.log")).contains("first start"));
    }

    /** A multi-file log writes its own file and keeps at most maxBackups old files. */
    @Test
    void multiFileLogRollsToBackups() throws IOException
    {
        File file = new File(dir, "job.log");
        for (String text : new String[] {"one", "two", "three"})
        {
            MultiFileLog log = LogFactory.getLog(file, LoggingTest.class, 1, 1, false, Level.DEBUG);
            assertSame(log, LogFactory.getLog(file, LoggingTest.class, 1, 1, false, Level.DEBUG));
            log.debug(text);
            LogFactory.closeLog(log);
        }
        assertTrue(read(file).contains("DEBUG") && read(file).contains("three"));
        assertFalse(read(file).contains("two"));
        assertEquals("two", read(new File(dir, "job_1.log")).replaceAll("(?s).*: ", "").trim());
        assertFalse(new File(dir, "job_2.log").exists());
    }
}
