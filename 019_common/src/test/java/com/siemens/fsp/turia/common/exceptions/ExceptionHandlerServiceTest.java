/*
 * Checks that ExceptionHandlerService reaches handlers contributed to the common plugin's
 * exceptionHandler point only once an Equinox framework and the internal platform are running. The
 * extension lists another handler class before RecordingHandler, and the expectations show
 * RecordingHandler still gets each call. RecordingHandler writes "message / text" into the shared
 * HANDLED list, and the test compares that list against the calls it made.
 */
package com.siemens.fsp.turia.common.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

class ExceptionHandlerServiceTest
{
    /**
     * Static and never cleared, so it holds entries from every call in this JVM; the test expects
     * it to be empty before the platform starts.
     */
    static final List<String> HANDLED = new ArrayList<String>();

    /** Handler contributed to the exception handler point; records what it gets. */
    public static class RecordingHandler implements ExceptionHandler
    {
        @Override
        public void handleException(final Throwable throwable)
        {
            // Delegates with a null text, which is why the one-argument call is recorded as "no
            // panel / null".
            handleException(throwable, null);
        }

        @Override
        public void handleException(final Throwable exception, final String message)
        {
            HANDLED.add(exception.getMessage() + " / " + message);
        }
    }

    @Test
    void contributedHandlerGetsExceptionsOnceThePlatformRuns(@TempDir final Path dir) throws Exception
    {
        // Declaring the point under the common plugin's id gives it the full id
        // com.siemens.fsp.turia.common.exceptionHandler, which is the point the next contribution
        // names.
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.common", "<extension-point id=\"exceptionHandler\" name=\"e\"/>");
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.handlers", "<extension point=\"com.siemens.fsp.turia.common.exceptionHandler\">"
                + "<handler class=\"com.siemens.fsp.sample.NoSuchHandler\"/><handler class=\"" + RecordingHandler.class.getName() + "\"/></extension>");
        final ExceptionHandlerService service = ExceptionHandlerService.getInstance();
        // This call comes before any framework runs, and the assertion expects it to leave HANDLED
        // empty.
        service.handleException(new IllegalStateException("before start"), "x");
        assertEquals(List.of(), HANDLED);

        // Framework storage goes to the JUnit temp directory, so each run starts with an empty
        // bundle cache of its own.
        final Framework framework = new EquinoxFactory().newFramework(Map.of(Constants.FRAMEWORK_STORAGE, dir.toString()));
        framework.start();
        try
        {
            // The assertions after this line expect handlers to be called once the platform has
            // started with the framework's bundle context.
            InternalPlatform.getDefault().start(framework.getBundleContext());
            service.handleException(new IllegalStateException("port closed"), "panel.dsv");
            service.handleException(new IllegalStateException("no panel"));
            assertEquals(List.of("port closed / panel.dsv", "no panel / null"), HANDLED);
        }
        finally
        {
            // Stopped in finally, so a failed assertion does not leave the framework running.
            framework.stop();
        }
    }
}
