package com.siemens.fsp.epos.nxc_impl;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Logging;

import java.lang.reflect.Proxy;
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
        QuickSTEP.boot(Files.writeString(dir.resolve("start.ini"), String.join("\n",
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl", "com.siemens.fsp.quickstep.oss_impl.OSServicesImpl=" + oss,
            "com.siemens.fsp.quickstep.kernel_impl.KernelImpl")).toString());
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Function<String, Object> answer)
    {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> answer.apply(m.getName()));
    }

    @Test
    void aConditionChangeRightAfterAFullQueueWakesTheSender() throws Exception
    {
        HostAddress host = new HostAddress(2);
        PacketServiceCondition connected = stub(PacketServiceCondition.class,
            m -> m.equals("getHost") ? host : PacketServiceCondition.PacketServiceState.CONNECTED);
        PacketHandle full = stub(PacketHandle.class, m -> PacketHandle.PacketState.SENDQUEUE_FULL);
        PacketHandle queued = stub(PacketHandle.class, m -> PacketHandle.PacketState.QUEUED);
        NetServiceConditionChangedHandler[] conditions = new NetServiceConditionChangedHandler[1];
        int[] sends = {0};
        PacketService service = stub(PacketService.class, m -> {
            if (m.equals("getServiceConditionChanges"))
                return new PacketServiceCondition[] {connected};
            if (!m.equals("send"))
                return connected;
            if (sends[0]++ > 0)
                return queued;
            // the queue frees and the change is handled before the sender waits
            Thread change = new Thread(conditions[0]::run);
            change.start();
            try { change.join(500); } catch (InterruptedException e) { }
            return full;
        });
        NetServiceSendHandler handler = new NetServiceSendHandler(Logging.getLogger("test"), service, host);
        conditions[0] = new NetServiceConditionChangedHandler(Logging.getLogger("test"), handler, service, host);
        handler.setNetServiceConditionChangedHandler(conditions[0]);

        assertSame(queued, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> handler.send(new byte[] {1})));
    }
}
