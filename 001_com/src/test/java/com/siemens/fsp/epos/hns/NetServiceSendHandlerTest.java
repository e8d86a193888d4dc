/*
 * Drives the send handler of the history network services through JDK dynamic proxies instead of
 * real network services, with only the logging quicklet booted. The packet service proxy takes the
 * first packet and records its first byte, then reports a full send queue for every later call.
 * Three one-byte messages are queued on a connected host, and the buffer-free callback is fired
 * once. Only message 1 may go out, and the queue must still start with message 2.
 */
package com.siemens.fsp.epos.hns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The send handler of the history network services against a packet service whose queue fills up. */
class NetServiceSendHandlerTest
{
    /**
     * Only logging is started; the handler gets all its collaborators as arguments.
     */
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        QuickSTEP.boot(Files.writeString(dir.resolve("start.ini"), "com.siemens.fsp.quickstep.logging_impl.LoggingImpl\n").toString());
    }

    /**
     * Every method of the proxy returns answer(methodName) and ignores the arguments; a method
     * with a primitive return type needs a matching boxed value, or the call fails.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Function<String, Object> answer)
    {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> answer.apply(m.getName()));
    }

    /**
     * Anonymous subclass: the initializer sets the message type, and encode yields the single byte
     * content, so the first byte tells the messages apart.
     */
    private static HSPMessage message(int content)
    {
        return new HSPMessage(2, null) {
            { myMessageType = HSPMessageType.GET_BLOCK; }
            byte[] encode() { return new byte[] {(byte) content}; }
        };
    }

    @Test
    void refusedQueuedMessagesStayQueued()
    {
        HostAddress host = new HostAddress(2);
        List<Byte> sent = new ArrayList<>();
        PacketHandle queued = stub(PacketHandle.class, m -> PacketHandle.PacketState.QUEUED);
        PacketHandle full = stub(PacketHandle.class, m -> PacketHandle.PacketState.SENDQUEUE_FULL);
        // The first call records the first data byte and returns QUEUED; once sent is non-empty,
        // every call returns SENDQUEUE_FULL and records nothing.
        PacketService service = (PacketService) Proxy.newProxyInstance(PacketService.class.getClassLoader(),
            new Class[] {PacketService.class}, (p, m, a) -> {
                if (!sent.isEmpty())
                    return full;
                sent.add(((PacketData) a[0]).getData()[0]);
                return queued;
            });
        NetServiceHostCondition condition = new NetServiceHostCondition(host);
        // The queued messages are handed to the service only for a connected host.
        condition.setState(NetServiceHostState.CONNECTED);
        for (int i = 1; i <= 3; i++)
            condition.getQueuedPackets().add(message(i));
        HashMap conditions = new HashMap();
        conditions.put(host, condition);

        // The condition stub answers getHost with the host and every other method with TRUE.
        new NetServiceSendHandler(service, conditions).handleServiceConditionIsBufferFree(
            stub(PacketServiceCondition.class, m -> m.equals("getHost") ? host : (Object) Boolean.TRUE));
        assertEquals(List.of((byte) 1), sent);
        // Message 1 left the queue, and message 2 was refused but kept, so two remain with message
        // 2 at the head.
        assertEquals(2, condition.getQueuedPackets().size());
        assertEquals(2, ((HSPMessage) condition.getQueuedPackets().get(0)).encode()[0]);
    }
}
