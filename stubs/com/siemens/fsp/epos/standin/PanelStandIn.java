package com.siemens.fsp.epos.standin;

import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for a panel, a device these machines lack. It boots the panel side of the project's own
 * network stack (the QuickSTEP quicklets logging, OS services in test mode, kernel, codec, security
 * library and NX configured as a panel) on the address given, so a tool can reach it there: NX
 * listens on that address on its own ports (UDP 51000 for tool connections, 50501 panel to panel).
 * Arguments: the address (default: the loopback address) and the panel's host id (default 1).
 * It prints "PANEL READY" once started and runs until its standard input closes.
 */
public final class PanelStandIn
{
    private PanelStandIn()
    {
    }

    public static void main(final String[] args) throws Exception
    {
        final String address = args.length > 0 ? args[0] : InetAddress.getLoopbackAddress().getHostAddress();
        final String hostId = args.length > 1 ? args[1] : "1";
        final Path dir = Files.createTempDirectory("panel");
        final Path oss = Files.write(dir.resolve("oss.ini"), "TestMode=true\nenableSetTime=false\n".getBytes());
        final Path nx = Files.write(dir.resolve("nx.ini"), ("OwnHostAddress=" + hostId
            + "\nNumberOfNetworks=1\nNetwork1NetAddress=" + address + "\nNetwork1NetMask=255.0.0.0"
            + "\nNetwork1NetConnectionType=ACTIVE\nNumberOfRemoteHosts=0\n").getBytes());
        final Path start = Files.write(dir.resolve("start.ini"), String.join("\n",
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl",
            "com.siemens.fsp.quickstep.oss_impl.OSServicesImpl=" + oss,
            "com.siemens.fsp.quickstep.kernel_impl.KernelImpl",
            "com.siemens.fsp.quickstep.codec_impl.CodecImpl",
            "com.siemens.fsp.quickstep.sl_impl.SecurityLibraryImpl",
            "com.siemens.fsp.epos.nx_impl.NX_Impl=" + nx).getBytes());
        QuickSTEP.boot(start.toString());
        System.out.println("PANEL READY " + address + " host " + hostId);
        while (System.in.read() >= 0)
        {
            // runs until the standard input closes
        }
        // the sockets close with the process
        System.exit(0);
    }
}
