/*
 * Checks that the send handler of a client port does not hang when a condition change is handled
 * between two events: the service reporting a full send queue, and the handler starting to wait.
 * The packet service, its condition and the packet handles are proxies built from method names and
 * answers. The first send runs the condition-changed handler on another thread before returning
 * the full handle; each later send returns a queued handle.
 */
package com.siemens.fsp.epos.nxc_impl;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Logging;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The send handler of the NX client port against a packet service whose queue is full once. */
class NetServiceSendHandlerTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path oss = Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        // Starts logging, the OS services in test mode and the kernel for the handlers.
        QuickSTEP.boot(Files.writeString(dir.resolve("start.ini"), String.join("\n",
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl", "com.siemens.fsp.quickstep.oss_impl.OSServicesImpl=" + oss,
            "com.siemens.fsp.quickstep.kernel_impl.KernelImpl")).toString());
    }

    @Test
    void aConditionChangeRightAfterAFullQueueWakesTheSender() throws Exception
    {
        HostAddress host = new HostAddress(2);
        PacketServiceCondition connected = proxy(PacketServiceCondition.class,
            "getHost", host, "getState", PacketServiceCondition.PacketServiceState.CONNECTED);
        PacketHandle full = proxy(PacketHandle.class, "getCurrentState", PacketHandle.PacketState.SENDQUEUE_FULL);
        PacketHandle queued = proxy(PacketHandle.class, "getCurrentState", PacketHandle.PacketState.QUEUED);
        // A one-element array lets the send lambda reach the condition handler, which is built
        // only after the service.
        NetServiceConditionChangedHandler[] conditions = new NetServiceConditionChangedHandler[1];
        int[] sends = {0};
        PacketService service = proxy(PacketService.class, "getServiceCondition", connected,
            "getServiceConditionChanges", new PacketServiceCondition[] {connected}, "send", (Function<Object[], Object>) a -> {
                // The counter rises on every call, so only the first call takes the full-queue
                // path.
                if (sends[0]++ > 0)
                    return queued;
                // the queue frees and the change is handled before the sender waits
                Thread change = new Thread(conditions[0]::run);
                change.start();
                // Waits up to 500 ms so that the change is normally handled before the full state
                // is returned.
                try { change.join(500); } catch (InterruptedException e) { }
                return full;
            });
        NetServiceSendHandler handler = new NetServiceSendHandler(Logging.getLogger("test"), service, host);
        conditions[0] = new NetServiceConditionChangedHandler(Logging.getLogger("test"), handler, service, host);
        // The two handlers refer to each other, so this link can only be made once both exist.
        handler.setNetServiceConditionChangedHandler(conditions[0]);

        // The preemptive 5-second timeout fails the test instead of blocking forever, and the
        // retried send must return the queued handle.
        assertSame(queued, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> handler.send(new byte[] {1})));
    }
}
