/*
 * Synchronizes the system clock and the hardware clock by running an external script through
 * PipedShellHandler, with the direction chosen by the flag. In test mode nothing is run. A failed
 * launch or a non-zero exit code is logged as a warning rather than thrown to the caller.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServiceException;

import java.util.ArrayList;

/**
 * Real Time Clock.
 * Does the synch of software clock and hardware clock depending
 * by the flag.
 */
public class MainbAppRTC implements RealTimeClock
{
    /** Defines the Logger to be used */
    private Logger log = Logging.getLogger((osServicesClass == null
            ? (osServicesClass = classForName("com.siemens.fsp.quickstep.oss.OSServices"))
            : osServicesClass).getName());

    /**
     * Static cache for the OSServices class, filled by the log field's initializer on first
     * construction.
     */
    static Class osServicesClass;

    /* (non-Javadoc)
     * @see RealTimeClock#sync(boolean)
     */
    public void sync(final boolean hctosys) throws OSServiceException
    {
        int exitcode = 0;
        String command = null;
        final ArrayList alStdout = new ArrayList();
        final ArrayList alStderr = new ArrayList();
        String strStderr = "";

        // In test mode the method returns before any script runs.
        if (OSServicesImpl.getTestMode())
        {
            log.logp(Level.INFO, getClass().getName(), "sync", "HWCLOCK sync skipped / test mode.");
            return;
        }
        else
        {
            log.logp(Level.DEBUG, getClass().getName(), "sync", "HWCLOCK sync started");
        }

        try
        {
            /* sync systohc or hctosys depending on hctosys */
            if (hctosys)
            {
                // true copies the hardware clock to the system clock (hctosys); false copies the
                // system clock to the hardware clock (systohc).
                command = "/opt/scripts/osservices/osservice-hwclock.sh hctosys";
            }
            else
            {
                command = "/opt/scripts/osservices/osservice-hwclock.sh systohc";
            }

            final PipedShellHandler pipedShell = PipedShellHandler.getInstance();
            // RunExec returns the script's exit code and fills the two lists with its output
            // lines.
            exitcode = pipedShell.RunExec(command, alStdout, alStderr);
            PipedShellHandler.closeInstance();
        }
        catch (final Exception e)
        {
            // After an exception, exitcode is still 0, so the stderr block below is skipped and
            // only this warning is logged.
            log.logp(Level.WARN, getClass().getName(), "sync", "external script execution failed");
        }

        // A non-zero code such as 1 logs the code, then the captured stderr.
        if (exitcode != 0)
        {
            log.logp(Level.WARN, getClass().getName(), "sync",
                    "external script execution failed exit code:" + exitcode);
            if (alStderr.size() > 0)
            {
                for (int i = 0; i < alStderr.size(); i++)
                {
                    // Lines are joined without a separator, e.g. "a" and "b" become "ab".
                    strStderr += (String) alStderr.get(i);
                }
            }
            log.logp(Level.WARN, getClass().getName(), "sync", "stderr: " + strStderr);
        }

    }

    static Class classForName(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
