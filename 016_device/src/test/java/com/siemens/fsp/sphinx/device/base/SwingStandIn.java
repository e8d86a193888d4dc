package com.siemens.fsp.sphinx.device.base;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.plugin.DevicePlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The wired gateway and tool node of stubs/periupdate/swing_device.py on a pseudo-terminal, set as the devices' port
 * and opened with the SWING port parameters; devices get models of a DSV whose RPCs the stand-in answers.
 */
public final class SwingStandIn
{
    public static final String DSV = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\">"
            + "<Property name=\"deviceId\" type=\"uint32\" id=\"true\"/><Property name=\"mac.address\" type=\"uint32\"/>"
            + "<Property name=\"info.features\" type=\"uint16\"><MetaInfoExtension name=\"rpc\">"
            + "<MetaInfoElement name=\"RETRIEVE\" rpcName=\"info.r\" args=\"4;2\"/>"
            + "<MetaInfoElement name=\"STORE\" rpcName=\"info.w\" args=\"4;${$values.0}\"/></MetaInfoExtension></Property>"
            + "<Property name=\"p2.serial\" type=\"uint32\"><MetaInfoExtension name=\"rpc\">"
            + "<MetaInfoElement name=\"RETRIEVE\" rpcName=\"i2c.ee.read\" args=\"0;4\"/></MetaInfoExtension></Property>"
            + "</DeviceModel><DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\">"
            + "<Property name=\"deviceId\" type=\"uint32\" id=\"true\"/><Command name=\"tool.connect\">"
            + "<CommandParam name=\"address\" type=\"uint32\"/><CommandReturn type=\"int8\"/><MetaInfoExtension name=\"rpc\">"
            + "<MetaInfoElement name=\"EXEC\" rpcName=\"tool.connect\" args=\"${$values.0}\"/></MetaInfoExtension></Command>"
            + "</DeviceModel></DeviceData>";

    public final Process process;

    public final File log;

    public final String port;

    public SwingStandIn() throws Exception
    {
        final File script = new File("stubs/periupdate/swing_device.py");
        assumeTrue(script.isFile() && new File("/dev/ptmx").exists());
        TestExtensionRegistry.contribute("com.siemens.fsp.sphinx.device", "");
        PeriUpdateTestPlugin.start();
        new com.siemens.fsp.phoenix.communication.plugin.CommunicationPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.phoenix.communication"));
        new com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.sphinx.communication"));
        new DevicePlugin();
        log = File.createTempFile("swing_device", ".log");
        process = new ProcessBuilder("python3", script.getPath()).redirectError(log).start();
        port = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        assumeTrue(port != null && port.startsWith("/dev/"));
        System.setProperty("gnu.io.rxtx.SerialPorts", port);
        // the port preference of the communication plug-in (no preference store runs outside a framework)
        final String device = port;
        new CommunicationPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                return SERIAL_CONNECTOR_COM_PORT_NAME.equals(key) ? device : defaultValue;
            }

            @Override
            protected String getI18NContextName()
            {
                return I18NContextNames.getTopContextName();
            }
        }.start(PeriUpdateTestPlugin.context("com.siemens.fsp.turia.communication"));
        PortCommunicationManager.getInstance().getPortCommunicationService(port).open(PortParamsInitialization.getParameters());
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
    }

    /** A device of the registry with the model of the hash, initialized in the current connection's state. */
    public static SwingDevice device(final long id, final String hash) throws Exception
    {
        final DeviceData data = new Parser().parse(new ByteArrayInputStream(DSV.getBytes(StandardCharsets.UTF_8)));
        final SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(id, State.UNDEFINED);
        device.setDeviceModel(data.getDeviceModelByHash(hash));
        device.initialize();
        return device;
    }

    public String talk() throws Exception
    {
        return Files.readString(log.toPath());
    }

    public void stop() throws Exception
    {
        PortCommunicationManager.getInstance().freePort(port);
        process.destroy();
    }
}
