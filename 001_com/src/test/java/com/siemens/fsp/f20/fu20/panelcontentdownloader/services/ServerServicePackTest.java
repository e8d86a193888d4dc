/*
 * The plugin's startBackgroundWork is overridden to start the work on the background service and
 * then block until a finish listener fires. As a result, the pack's work has ended by the time
 * createAndStartFeedbackReceiver returns. A pack finish listener sets a flag, and the flag is
 * checked right after the call with no wait.
 */
package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;

import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

/**
 * A pack whose only service ends at once (its feedback receiver cannot bind an address that is not local) reports
 * itself finished.
 */
class ServerServicePackTest
{
    @Test
    void aServiceThatEndsAtOnceFinishesThePack() throws Exception
    {
        new PanelContentDownloaderPlugin()
        {
            @Override
            public void startBackgroundWork(BaseBackgroundWork worker)
            {
                // returns only once the work has begun to notify its finish listeners
                final CountDownLatch finishing = new CountDownLatch(1);
                // The latch listener is registered before start, so work that ends immediately
                // cannot finish before the latch is watching.
                worker.addFinishListener(work -> finishing.countDown());
                BackgroundService.getInstance().start(worker);
                try
                {
                    // The wait is at most 5 seconds, and a timeout fails the run from inside the
                    // override.
                    assertTrue(finishing.await(5, TimeUnit.SECONDS));
                }
                catch (InterruptedException e)
                {
                    // The exception is wrapped unchecked because the overridden method declares no
                    // checked exception.
                    throw new IllegalStateException(e);
                }
            }
        };
        final ServerServicePack pack = new ServerServicePack();
        final AtomicBoolean finished = new AtomicBoolean();
        // The pack listener is added before the receiver starts, so a finish during the call is
        // not missed.
        pack.addPackFinishListener(() -> finished.set(true));

        // The queue is new and empty, and this test object is passed as the call's second
        // argument.
        pack.createAndStartFeedbackReceiver(InetAddress.getByName("192.0.2.1"), this, new LinkedBlockingQueue<byte[]>());

        // The flag is read with no wait of its own, relying on the override having blocked until
        // the work finished.
        assertTrue(finished.get());
    }
}
