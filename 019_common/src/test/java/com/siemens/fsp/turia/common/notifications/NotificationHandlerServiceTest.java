/*
 * Checks that NotificationHandlerService passes error and warning notifications to a handler
 * contributed to the common plugin's notificationHandler point. TestExtensionRegistry declares
 * that point on its first contribution. RecordingHandler turns each call into one line in the
 * NOTIFIED list, and the test compares that list with the calls it made.
 */
package com.siemens.fsp.turia.common.notifications;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NotificationHandlerServiceTest
{
    /**
     * Static list shared by the handler instance the service creates and the test that reads it.
     */
    static final List<String> NOTIFIED = new ArrayList<String>();

    /** Handler contributed to the notification handler point; records what it is told. */
    public static class RecordingHandler implements NotificationHandler
    {
        @Override
        public void notifyInfo(final String title, final String text, final CLOSE_TYPE closeType)
        {
            NOTIFIED.add("info " + title + ": " + text);
        }

        @Override
        public void notifyError(final String title, final String text, final CLOSE_TYPE closeType)
        {
            // Only error lines carry the close type, so the expected warn line has no
            // AUTO_FADE_OUT while the error line ends in BY_USER_CLICK.
            NOTIFIED.add("error " + title + ": " + text + " " + closeType);
        }

        @Override
        public void notifyWarn(final String title, final String text, final CLOSE_TYPE closeType)
        {
            NOTIFIED.add("warn " + title + ": " + text);
        }
    }

    @Test
    void notificationsReachTheContributedHandler()
    {
        // The handler is contributed inside the test, before the first notification is sent
        // through the service.
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.notifier", "<extension point=\"com.siemens.fsp.turia.common.notificationHandler\"><handler class=\""
                + RecordingHandler.class.getName() + "\"/></extension>");
        NotificationHandlerService.getInstance().notifyError("Port", "COM3 busy", NotificationHandler.CLOSE_TYPE.BY_USER_CLICK);
        NotificationHandlerService.getInstance().notifyWarn("Port", "slow", NotificationHandler.CLOSE_TYPE.AUTO_FADE_OUT);
        // Expects exactly two lines, in the order of the calls.
        assertEquals(List.of("error Port: COM3 busy BY_USER_CLICK", "warn Port: slow"), NOTIFIED);
    }
}
