package com.siemens.fsp.sphinx.communication.businessrequests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.device.base.DeviceInfo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Business requests of the wireless gateway over the serial line, against the wired gateway of the stand-in.
 */
class SwingBusinessRequestsTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    /**
     * The generic type returns the concrete request, so callers can chain its getters without a
     * cast.
     */
    private static <T extends BusinessRequest> T run(final T request) throws Exception
    {
        final PortCommunicationService port = PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort());
        request.execute(port);
        assertTrue(request.waitUntilProcessed().isOK(), request.getClass().getSimpleName());
        return request;
    }

    @Test
    void echoHashDeviceInfoAndGatewayLogLevelsAreAnsweredByTheGateway() throws Exception
    {
        assertEquals("hello", run(new Echo(TargetType.FDCW_241, "hello")).getReceivedData());
        assertEquals("tn", run(new GetDeviceHash(TargetType.TOOL_NODE, 3000, 0)).getHash());

        final DeviceInfo info = run(new GetDeviceInfo(0L, TargetType.FDCW_241)).getDeviceInfo();
        assertEquals(128, info.getBlockSize());
        assertEquals("1.2.0", info.getVersion());
        // the components are asked for last to first
        assertEquals(List.of("3015 CPU module 2.1.0", "3001 Radio module 1.7.3"), info.getComponentInformation().stream()
                .map(c -> c.getHWType() + " " + c.getName() + " " + c.getFWVersion()).toList());

        // (?s) lets .* span line breaks. The pattern requires log.list, then log.level for radio
        // and for net at 1, then the rm call with the listed arguments, in that order.
        run(new ReadGatewayLogs(true));
        assertTrue(STAND_IN.talk().matches("(?s).*\"log\\.list\".*\"log\\.level\".*\"radio\",1.*\"log\\.level\".*\"net\",1"
                + ".*\"rm\".*\\[\"info\\.w\",50,\"55555555\"\\].*"), STAND_IN.talk());
    }
}
