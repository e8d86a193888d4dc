/*
 * Handles the "visualizer" command-line command. When at least one visualizer license is present,
 * it reads the ip, host and pin parameters and builds VisualizerConnectionParameters from them. It
 * then queues a ConnectByCommandlineAction on the SWT display to connect and start the visualizer.
 * Validation failures are logged and reported as FAILED. The connect itself runs later, so its
 * outcome is not part of the returned code.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.filters.LicenseTypeFilter;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.ui.actions.ConnectByCommandlineAction;
import com.siemens.fsp.f20.fu20.visualizer.ui.actions.VisualizerActionFactory;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.swt.widgets.Display;

/**
 * CLI processor of the visualizer start command.
 */
public class StartVisualizer implements CommandLineProcessor {

    private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), StartVisualizer.class);

    private static final String COMMAND_ID = "visualizer";
    private static final String TOOL_ACCESS_IP = "ip";
    private static final String HOST_ID = "host";
    private static final String VISUALIZER_PIN = "pin";

    @Override
    public ResultCode process(Command command, CLILogger cliLogger) {
        // Without any license matching the visualizer identity type, no command is processed and
        // FAILED is returned at once.
        if (LicenseManagerFactory.getInstance().getLicenses(new LicenseTypeFilter(IdentityType.VISUALIZER)).isEmpty()) {
            return ResultCode.FAILED;
        } else {
            final String commandId = command.getID();
            // Any other command id does nothing here and still falls through to
            // OPERATION_SUCCESSFUL below.
            if (commandId.equals(COMMAND_ID)) {

                InetAddress ip = null;
                try {
                    // Resolves the ip parameter to an address; an UnknownHostException aborts with
                    // FAILED before the host and pin parameters are read.
                    ip = InetAddress.getByName(command.getParameters().get(TOOL_ACCESS_IP));
                } catch (UnknownHostException e) {
                    LOGGER.error(".process: illegal or missing IP address value: " + ip);
                    return ResultCode.FAILED;
                }

                String hostId = command.getParameters().get(HOST_ID);
                if (hostId == null) {
                    LOGGER.error(".process: illegal or missing HostID value : " + null);
                    return ResultCode.FAILED;
                }

                String pin = command.getParameters().get(VISUALIZER_PIN);
                if (pin == null) {
                    LOGGER.error(".process: illegal or missing pin value : " + null);
                    return ResultCode.FAILED;
                }

                // The factory result is cast, so CONNECT_CMDLINE must create a
                // ConnectByCommandlineAction or a ClassCastException is thrown here.
                final ConnectByCommandlineAction action = (ConnectByCommandlineAction) VisualizerActionFactory.CONNECT_CMDLINE
                        .create();
                // The host parameter must be a decimal integer; for a value such as "abc",
                // Integer.parseInt throws NumberFormatException, which is not caught in this
                // method.
                final VisualizerConnectionParameters parameters = new VisualizerConnectionParameters(ip, Integer
                        .parseInt(hostId), pin);
                action.setConnectionParameters(parameters);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(String.format(".process: connecting to station with ip=%s host_id=%s...", ip
                            .toString(), hostId));
                }

                // Runs the action asynchronously, so process returns OPERATION_SUCCESSFUL before
                // connecting; it must be called on an SWT UI thread, because Display.getCurrent()
                // is null on any other thread.
                Display.getCurrent().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        action.run();
                    }
                });
            }
            return ResultCode.OPERATION_SUCCESSFUL;
        }
    }
}
