/*
 * JUnit extension that, once per test class, starts the Python script swing_device.py, which
 * prints the path of a pseudo-terminal it serves, and wires the communication and device plugins
 * to that port. beforeAll skips the class through assumptions when the script or pseudo-terminal
 * support is missing, starts the plugins, launches the script with the given arguments and opens
 * the port; afterAll frees the port and ends the process. The static device helper builds
 * initialized devices from the DSV text, and talk returns what the script logged to stderr, which
 * tests match against the expected exchange.
 */
package com.siemens.fsp.sphinx.device.base;

import static com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin.context;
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
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The wired gateway and tool node of stubs/periupdate/swing_device.py on a pseudo-terminal: the devices' port, opened
 * with the SWING port parameters; devices get models of a DSV whose RPCs the stand-in answers.
 */
public final class SwingStandIn implements BeforeAllCallback, AfterAllCallback
{
    /**
     * Shared opening of an rpc MetaInfoExtension and its first element; callers append the element
     * name and close the tags.
     */
    private static final String RPC = "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"";

    /**
     * Two models: a gateway with hash gw whose properties are read or written through the named
     * RPCs, and a tool node with hash tn whose tool.connect command is executed by RPC.
     */
    public static final String DSV = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\"><Property name=\"mac.address\""
            + " type=\"uint32\"/><Property name=\"info.features\" type=\"uint16\">" + RPC + "RETRIEVE\" rpcName=\"info.r\" args=\"4;2\"/>"
            + "<MetaInfoElement name=\"STORE\" rpcName=\"info.w\" args=\"4;${$values.0}\"/></MetaInfoExtension></Property><Property name=\"p2.serial\""
            + " type=\"uint32\">" + RPC + "RETRIEVE\" rpcName=\"i2c.ee.read\" args=\"0;4\"/></MetaInfoExtension></Property></DeviceModel>"
            + "<DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\"><Command name=\"tool.connect\"><CommandParam name=\"address\""
            + " type=\"uint32\"/><CommandReturn type=\"int8\"/>" + RPC + "EXEC\" rpcName=\"tool.connect\" args=\"${$values.0}\"/></MetaInfoExtension>"
            + "</Command></DeviceModel></DeviceData>";

    /**
     * Arguments appended after the script path on the python3 command line.
     */
    private final String[] args;

    private Process process;

    private File log;

    private String port;

    /**
     * @param args
     *            arguments of the stand-in (e.g. "radio": no gateway wired to the line)
     */
    public SwingStandIn(final String... args)
    {
        this.args = args;
    }

    @Override
    public void beforeAll(final ExtensionContext context) throws Exception
    {
        final File script = new File("stubs/periupdate/swing_device.py");
        // Assumptions abort the class rather than fail it where the script or pseudo-terminals are
        // not available.
        assumeTrue(script.isFile() && new File("/dev/ptmx").exists());
        TestExtensionRegistry.contribute("com.siemens.fsp.sphinx.device", "");
        PeriUpdateTestPlugin.start();
        new com.siemens.fsp.phoenix.communication.plugin.CommunicationPlugin().start(context("com.siemens.fsp.phoenix.communication"));
        new com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin().start(context("com.siemens.fsp.sphinx.communication"));
        new DevicePlugin();
        // The script's stderr goes to this temporary file, which talk reads.
        log = File.createTempFile("swing_device", ".log");
        process = new ProcessBuilder(Stream.concat(Stream.of("python3", script.getPath()), Stream.of(args)).toList()).redirectError(log).start();
        // The first line the script prints is taken as the port path; the call blocks until the
        // script prints it.
        port = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        assumeTrue(port != null && port.startsWith("/dev/"));
        // Makes RXTX list the pseudo-terminal as a serial port. It is set before the communication
        // plugin starts and the port is opened.
        System.setProperty("gnu.io.rxtx.SerialPorts", port);
        // the port preference (no preference store runs outside a framework)
        new CommunicationPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                // Answers only the COM port key, with the script's port; every other key gets its
                // default.
                return SERIAL_CONNECTOR_COM_PORT_NAME.equals(key) ? port : defaultValue;
            }

            @Override
            protected String getI18NContextName()
            {
                return I18NContextNames.getTopContextName();
            }
        }.start(context("com.siemens.fsp.turia.communication"));
        // Opens the port with the SWING parameters before any test talks to the devices.
        PortCommunicationManager.getInstance().getPortCommunicationService(port).open(PortParamsInitialization.getParameters());
        // Tests start with NETWORK_A as the current connection type.
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
    }

    public static SwingDevice device(final long id, final String hash) throws Exception
    {
        // Takes the device with this id from the registry under State.UNDEFINED and gives it the
        // model of the given hash from DSV. initialize comes last, so callers set the connection
        // type they need before calling.
        final SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(id, State.UNDEFINED);
        device.setDeviceModel(new Parser().parse(new ByteArrayInputStream(DSV.getBytes(StandardCharsets.UTF_8))).getDeviceModelByHash(hash));
        device.initialize();
        return device;
    }

    public String talk() throws Exception
    {
        // Rereads the whole log on each call, so it shows everything the script has written so
        // far.
        return Files.readString(log.toPath());
    }

    @Override
    public void afterAll(final ExtensionContext context) throws Exception
    {
        // process stays null if beforeAll stopped before launching the script; if beforeAll
        // stopped at the port check, the process still ends here.
        if (process != null)
        {
            PortCommunicationManager.getInstance().freePort(port);
            process.destroy();
        }
    }
}
