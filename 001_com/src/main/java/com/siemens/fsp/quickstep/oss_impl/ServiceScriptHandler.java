/*
 * Controls one service through its init script and configuration file. The start, stop and run
 * methods build the command "initScript + argument" and pass it to execScriptInPipedShell, which
 * takes the shared PipedShellHandler, runs the command, releases the handler and logs the
 * collected output; any nonzero exit code becomes an OSServiceException. The isStarted flag is
 * tracked only here: start and stop change it only after a zero exit code, and run never changes
 * it. The configure method writes the given properties as "key value" lines to the configuration
 * file.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServiceHandler;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ServiceScriptHandler implements OSServiceHandler
{
    /**
     * Static and reassigned by every constructor call, so all instances share one logger, always
     * the one named after the OSServices class.
     */
    private static Logger log = null;

    private final String serviceName;

    private final String initScript;
    
    private final String configFile;
    
    /**
     * Starts from the constructor argument, so it reflects the service state only as far as the
     * caller reported it correctly.
     */
    private boolean isStarted;

    /** 
     * cached OSServices class, its name is used for the logger 
     */
    static Class osServicesClass;

    /**
     * loads the class with the given name
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public ServiceScriptHandler(String serviceName, String initScript,
                                String configFile, boolean isStarted) {
        this.serviceName = serviceName;
        this.initScript = initScript;
        this.configFile = configFile;
        this.isStarted = isStarted;
        // Loads the OSServices class on first use and caches it in osServicesClass. If that class
        // cannot be found, loadClass throws NoClassDefFoundError out of this constructor.
        log = Logging.getLogger(((osServicesClass == null) ? (osServicesClass = loadClass("com.siemens.fsp.quickstep.oss.OSServices"))
                : osServicesClass).getName());
    }

    /** 
     * executes a shell command
     */
    private final int execScript(String command) {
        java.lang.Process p = null;
        int exitcode = -1;
        BufferedReader p_stdout = null;
        BufferedReader p_stderr = null;

        final String methodName = "execScript";

        if (command == null) {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                     "script not defined!");
            return (exitcode);
        }

        try {
            log.logp(Level.DEBUG, getClass().getName(), methodName,
                     "executing script: " + command);

            p = Runtime.getRuntime().exec(command);

            p_stdout = new BufferedReader(new InputStreamReader(p
                    .getInputStream()));
            p_stderr = new BufferedReader(new InputStreamReader(p
                    .getErrorStream()));

            log.logp(Level.DEBUG, getClass().getName(), methodName,
                     "waiting for script to complete (" + command + ")");
            p.waitFor();

            log.logp(Level.DEBUG, getClass().getName(), methodName,
                     "script completed (" + command + ")");

        } catch (Exception e) {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                     "script execution failed (" + command + "): "
                             + e.toString());

            return (exitcode);
        }

        // Valid here because waitFor has returned; the exit code is taken before the output is
        // drained.
        exitcode = p.exitValue();

        try {
            String s;
            // Output is read only after the process has exited, and the loop stops when ready()
            // reports nothing buffered. Only lines already available at that moment are logged.
            while (p_stdout != null && p_stdout.ready()
                    && (s = p_stdout.readLine()) != null) {
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                         "stdout: " + s);
            }
            String s1;
            while (p_stderr != null && p_stderr.ready()
                    && (s1 = p_stderr.readLine()) != null)
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                         "stderr: " + s1);
        } catch (java.io.IOException e) {
            log.logp(Level.INFO, getClass().getName(), methodName, e.toString());
        }
        // Ends the process, which has already exited, and releases its resources.
        p.destroy();

        return (exitcode);
    }


    /** 
     * helper function, executes a shell command in the piped shell 
     * (buffered Output)
     */
    private final int execScriptInPipedShell(String command) {
        PipedShellHandler pipedShell = null;
        int exitcode = -1;
        ArrayList alStdout = new ArrayList();
        ArrayList alStderr = new ArrayList();

        final String methodName = "execScriptInPipedShell";

        if (command == null) {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                     "script not defined!");
            return (exitcode);
        }

        try {
            // Each getInstance call increments the singleton's reference count, and the first call
            // opens the pipes. The closeInstance call below must balance it.
            pipedShell = PipedShellHandler.getInstance();

            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                         "starting script (" + command + ")");
            }

            exitcode = pipedShell.RunExec(command, alStdout, alStderr);

            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                         "script completed (" + command + ")");
            }
            // Decrements the reference count; when it drops to zero, the pipes are closed and the
            // reader threads stopped.
            PipedShellHandler.closeInstance();

        } catch (Exception e) {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                     "script execution failed (" + command + "): "
                             + e.toString());

            return (exitcode);
        }

        // The output is logged only after RunExec has returned, in the order the reader threads
        // collected it, and only at DEBUG.
        for (int i = 0; i < alStdout.size(); i++) {
            String strStdout = (String) alStdout.get(i);
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                         "stdout: " + strStdout);
            }
        }
        for (int i = 0; i < alStderr.size(); i++) {
            String strStderr = (String) alStderr.get(i);
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                         "stderr: " + strStderr);
            }
        }

        return (exitcode);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#run(java.lang.String)
     */
    public void run(String command) throws OSServiceException {
        log.logp(Level.INFO, getClass().getName(), "run", serviceName
                + ": running service using argument '" + command
                + "'.");
        // For example, an initScript of "svc" with the argument "reload" sends "svc reload". The
        // argument is appended without trimming, so padded arguments such as " init " keep their
        // extra spaces.
        int exitcode = execScriptInPipedShell(initScript + " " + command);
        if (exitcode != 0) {
            log.logp(Level.ERROR, getClass().getName(), "run", serviceName
                    + ": failed to run service with argument '" + command
                    + "'! (exitcode=" + exitcode + ")");
            throw new OSServiceException("failed to run '" + serviceName
                    + "' service!", exitcode);
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#configure(java.util.Properties)
     */
    public void configure(Properties newConfig) throws OSServiceException {
        FileWriter out = null;
        log.logp(Level.INFO, getClass().getName(), "configure", serviceName
                + ": configuring service.");
        // This only warns; the file is still rewritten while the service is running.
        if (isStarted) {
            log.logp(Level.WARN, getClass().getName(), "configure",
                serviceName
                    + ": you are configuring a running service. " + 
                    "Stopping the service might fail!"
                );
        }
        try {
            // A null configFile makes the FileWriter constructor throw NullPointerException, which
            // is turned into the "no configuration file" message below. A null newConfig also
            // lands there.
            out = new FileWriter(configFile);
            StringBuffer s = new StringBuffer();
            // Properties iterates in hash order, so line order in the file does not follow
            // insertion order. For example, the entry port=8080 is written as "port 8080".
            for(Iterator i=newConfig.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry)i.next();
                String key = (String)e.getKey();
                // Values that are not Strings throw ClassCastException, which the generic catch
                // reports as a write failure.
                String val = (String)e.getValue();
                s
                .append( key)
                .append(" ")
                .append( val)
                .append( "\n");
            }
            out.write(s.toString());
        } catch (NullPointerException e) {
            throw new OSServiceException("no configuration file defined for service '" + serviceName + "'");
        } catch (Exception e) {
            throw new OSServiceException("failed to write configuration file for service '" + serviceName + "':" + e.toString());
        } finally {
            // Closing also flushes the writer; errors on close are ignored, so the method still
            // returns normally.
            try { if (out!=null) out.close(); } catch (Exception e) {}
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#start()
     */
    public void start() throws OSServiceException {
        final String methodName = "start";
        
        // Calling start twice only logs the second time; the script is not run again.
        if (isStarted) {
            log.logp(Level.INFO, getClass().getName(), methodName,
                     serviceName + ": already started!");
        } else {
            log.logp(Level.INFO, getClass().getName(), methodName,
                     serviceName + ": starting service.");
            log.logp(Level.DEBUG, getClass().getName(), methodName,
                     "  '" + initScript + " start'");
            int exitcode = execScriptInPipedShell(initScript + " start");
            if (exitcode != 0) {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                         serviceName + ": failed to start service! (exitcode="
                                 + exitcode + ")");
                throw new OSServiceException("failed to start '" + serviceName
                        + "' service!", exitcode);
            }
            // Set only after a zero exit code, so after a failed start the flag stays false and a
            // retry runs the script again.
            isStarted = true;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#stop()
     */
    public void stop() throws OSServiceException {
        // This mirrors start: nothing runs if the service is already stopped, and the flag is
        // cleared only after the stop script exits with 0.
        if (!isStarted) {
            log.logp(Level.INFO, getClass().getName(), "stop", serviceName
                    + ": already stopped!");
        } else {
            log.logp(Level.INFO, getClass().getName(), "stop", serviceName
                    + ": stopping service.");
            int exitcode = execScriptInPipedShell(initScript + " stop");
            if (exitcode != 0) {
                log.logp(Level.ERROR, getClass().getName(), "stop",
                         serviceName + ": failed to stop service! (exitcode="
                                 + exitcode + ")");
                throw new OSServiceException("failed to stop '" + serviceName
                        + "'  service!", exitcode);
            }
            isStarted = false;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#isStarted()
     */
    public boolean isStarted() {
        return isStarted;
    }

} //class end: ServiceScriptHandler
