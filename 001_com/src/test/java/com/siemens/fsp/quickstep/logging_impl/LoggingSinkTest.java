/*
 * One test boots only the logging quicklet, configured by a generated .ini that sends the empty
 * namespace key at WARN to a FileHandler named F and lowers panel.io to DEBUG. It then logs
 * through several loggers and reads the file after shutdown to see which messages passed the level
 * filter. The other test builds a BufferingHandler directly, with a target that closes it from
 * inside publish, and checks that its worker thread still ends.
 */
package com.siemens.fsp.quickstep.logging_impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.logging.SAALogging;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The logging quicklet configured by its .ini as QuickSTEP starts it. */
class LoggingSinkTest
{
    @TempDir
    Path dir;

    @Test
    void recordsReachTheFileHandlerThroughTheLevelFilter() throws Exception
    {
        Path log = dir.resolve("app.log");
        // h is the key prefix of the handler named F, and the logger line for the empty namespace
        // refers to it by that name.
        String h = "quickstep_logging.handler.F";
        Path ini = Files.writeString(dir.resolve("logging.ini"), String.join("\n",
            h + "=com.siemens.fsp.quickstep.logging_impl.FileHandler",
            h + ".pattern=" + log, h + ".count=1",
            h + ".formatter=com.siemens.fsp.quickstep.logging_impl.SimpleFormatter",
            "quickstep_logging.logger.=WARN, F",
            "quickstep_logging.logger.panel.io=DEBUG"));
        // The start list entry names the logging class and, after "=", the path of its .ini.
        Path list = Files.writeString(dir.resolve("start.ini"),
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl=" + ini + "\n");
        QuickSTEP.boot(list.toString());

        Logger ui = Logging.getLogger("panel.ui");
        // panel.ui has no level of its own, so the WARN of the empty namespace applies and INFO is
        // filtered out.
        assertFalse(ui.isLoggable(Level.INFO));
        ui.logp(Level.INFO, "Ui", "show", "hidden-info");
        ui.logp(Level.ERROR, "Ui", "show", "shown-error");
        // children inherit the namespace level set for panel.io
        Logging.getLogger("panel.io.bus").logp(Level.DEBUG, "Bus", "poll", "shown-debug");
        // a level changed at runtime reaches existing loggers of the namespace
        SAALogging.setLevelToNamespace("panel.ui", Level.OFF);
        // After the namespace level becomes OFF, even FATAL is dropped by this existing logger.
        ui.logp(Level.FATAL, "Ui", "show", "muted-fatal");

        QuickSTEP.triggerShutdown(QuickSTEP.RESTART_BY_COMMAND);
        QuickSTEP.joinShutdown();
        // The file is read only after joinShutdown returns, once the handler has been shut down.
        String text = Files.readString(log);
        assertTrue(text.contains("shown-error") && text.contains("shown-debug"), text);
        assertFalse(text.contains("hidden-info") || text.contains("muted-fatal"), text);
    }

    @Test
    void bufferingThreadEndsWhenClosedWhileItDelivers() throws Exception
    {
        BufferingHandler[] buffering = new BufferingHandler[1];
        // The target closes the buffering handler from inside publish, while the buffering thread
        // is delivering "last".
        buffering[0] = new BufferingHandler(5, new Handler()
        {
            public void publish(LogRecord record)
            {
                buffering[0].close();
            }
        });
        buffering[0].publish(new LogRecordImpl(Level.INFO, "last"));
        // The private thread field is read by reflection so the test can join the worker; join
        // waits at most 2 s, and isAlive then shows whether the thread ended.
        Field field = BufferingHandler.class.getDeclaredField("thread");
        field.setAccessible(true);
        Thread thread = (Thread) field.get(buffering[0]);
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
