package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class manages the shell pipes. It provides
 * the pipes to write or read to/from the shell and runs
 * commands through the executor script. This handler uses the
 * fifo files under '/var/osservices' for In- and Output:
 * <pre>
 *   psh_stdin        ... this fifo is used to send commands
 *                        to the shell.
 *   psh_stdout       ... this fifo is used to receive output from
 *                        the executed commands.
 *   psh_stderr       ... this fifo is used to receive errors from
 *                        the executed commands.
 * </pre>
 */
public class PipedShellHandler
{
    /**
     * Inner subclass which implements null-pattern.
      */
    public static class NullPipedShellHandler extends PipedShellHandler
    {
        /** (m) logger instance                  */
        private Logger logger = Logging.getLogger(((osServicesClass == null)
                ? (osServicesClass = loadClass("com.siemens.fsp.quickstep.oss.OSServices"))
                : osServicesClass).getName());

         /** (m) does not run the passed command, only logs it  */
        public synchronized int RunExec(String strCmd, ArrayList alStdout, ArrayList alStderr)
         {
             logNotExecuted(strCmd);

             return (-1);
         }


        /** (m) does not run the passed command, the timeout is ignored   */
        public synchronized int RunExec(String strCmd, ArrayList alStdout, ArrayList alStderr, int timeout)
        {
            return (RunExec( strCmd, alStdout, alStderr));
        }

       private void logNotExecuted( String strCmd)
        {
            if (logger.isLoggable( Level.WARN))
                logger.logp( Level.WARN,
                             this.getClass().getName(),
                             "RunExec",
                             "Command '" + strCmd + "' not executed in simulation Mode.");
        }

    }


    /** (c) Class variables **/
    private final static int FACTOR_1000 = 1000;
    /**
     * Length of the marker "EXIT_STATE=" (11 characters), so substring(nPos+11) starts at the exit
     * code digits.
     */
    private final static int OFFSET_11   = 11;

    /** (m) Stream to write to the shell     */
    protected FileOutputStream m_sh_stdin;

    /** (m) Writing to STDIN-pipe     */
    protected BufferedWriter m_buffWriter;


    /** (m) Stream to read from the shell STDOUT     */
    protected FileInputStream m_sh_stdout;

    /** (m) Buffer to read from the shell STDOUT     */
    protected BufferedReader m_buffReadStdout;


    /** (m) Stream to read from the shell STDERR     */
    protected FileInputStream m_sh_stderr;

    /** (m) Buffer to read from the shell STDERR     */
    protected BufferedReader m_buffReadStderr;


    /** (m) List of strings from STDOUT     */
    protected List   m_listStdout;

    /** (m) List of strings from STDERR     */
    protected List   m_listStderr;

    /** (m) Reference to one new thread for STDOUT     */
    private final ReadStdoutThread   thReadStdout;

    /** (m) Reference to one new thread for STDERR     */
    private final ReadStderrThread   thReadStderr;


    /** (m) Result of last script invocation     */
    private int m_nExitstate;

    /** (m) logger instance                     */
    private static Logger log = null;


    /** (c) Linux pipes      */
    private static final String PSH_STDIN  = "/var/osservices/psh_stdin";

    /** (c) Linux pipes      */
    private static final String PSH_STDOUT = "/var/osservices/psh_stdout";

    /** (c) Linux pipes      */
    private static final String PSH_STDERR = "/var/osservices/psh_stderr";

    private static final String SCRIPT_EXECUTOR = "/var/osservices/executor.sh";


    /** (c) Singleton instance of this class            */
    private static PipedShellHandler thePipedShellHandler = null;
    
    /** (c) reference counting for the singleton        */
    private static int pipedShellRefCount = 0;


    /**
     * Constructor
     */
    private PipedShellHandler()
    {
        m_sh_stdin      = null;
        m_buffWriter    = null;
        m_sh_stdout     = null;
        m_buffReadStdout= null;
        m_sh_stderr       = null;
        m_buffReadStderr  = null;
        m_listStdout    = new ArrayList();
        m_listStderr    = new ArrayList();
        thReadStdout    = new ReadStdoutThread( this, "Read-STDOUT");
        thReadStderr    = new ReadStderrThread( this, "Read-STDERR");
        m_nExitstate    = -1;
    }


    /**
     * Factory method to get only one instance
     */
    public static synchronized PipedShellHandler getInstance()
    {
        // In test mode every call gets a fresh null handler and the reference count is not
        // touched, which closeInstance mirrors by returning early.
        if (OSServicesImpl.getTestMode()) {
            return new NullPipedShellHandler();
        }
        
        final String className = "PipedShellHandler-static";
        
        // The first caller creates and opens the pipes; Initialize also sets the static logger,
        // which is why it must run before the debug log below.
        if (thePipedShellHandler == null) {
        	thePipedShellHandler = new PipedShellHandler();
        	thePipedShellHandler.Initialize();
        	log.logp(Level.DEBUG, className, "getInstance", "PipedShellHandler created and initialized");
        }
        
        // Every getInstance must be paired with one closeInstance; the pipes stay open while the
        // count is above zero.
        pipedShellRefCount++;
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, className, "getInstance", "refCount=" + pipedShellRefCount );
        }

        return thePipedShellHandler;
    }


    /**
     * Factory method to close the only one instance
     */
    public static synchronized void closeInstance()
    {
        if (OSServicesImpl.getTestMode()) {
            return;
        }
        
        // An unpaired call drives the count below zero, so the count never returns to 0 and the
        // handler is never closed after that.
        pipedShellRefCount--;
        
        final String className = "PipedShellHandler-static";
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, className, "closeInstance", "refCount=" + pipedShellRefCount );
        }
        // The last release closes the pipes and drops the instance, so the next getInstance opens
        // the fifos again from scratch.
        if (pipedShellRefCount == 0) {
            log.logp(Level.DEBUG, className, "closeInstance", "closing PipedShellHandler" );
        	thePipedShellHandler.Close();
            thePipedShellHandler = null;
        }
    }


    /**
     * (m) initializes the fifo pipes, starts
     *     the STDOUT- and STDERR-threads
     */
    private void Initialize()
    {
        boolean goOn = false;
        synchronized( this) {
            log = Logging.getLogger(((osServicesClass == null)
                    ? (osServicesClass = loadClass("com.siemens.fsp.quickstep.oss.OSServices"))
                    : osServicesClass).getName());
            goOn = true;
        }
        try {
            // Opening a fifo blocks until the shell side opens its end, so this can wait
            // indefinitely if the shell is not running.
            m_sh_stdin = new FileOutputStream( PSH_STDIN);
            m_buffWriter = new BufferedWriter( new OutputStreamWriter( m_sh_stdin));

            m_sh_stdout = new FileInputStream( PSH_STDOUT);
        } catch (java.io.IOException e) {
            if (!OSServicesImpl.getTestMode()) {
                //not logged in test mode
                log.logp( Level.ERROR,
                          this.getClass().getName(),
                          "Initialize",
                          "Initialization failed: " + e.toString());
            }
            // If STDIN or STDOUT fail to open, the reader threads are not started and RunExec can
            // only time out.
            goOn = false;
        }

        if (goOn) {
            //Now start both threads for STDOUT and STDERR
            try {
                try {
                    // STDOUT is read as UTF-8 when available, falling back to the platform
                    // charset; STDERR always uses the platform charset.
                    m_buffReadStdout = new BufferedReader( new InputStreamReader( m_sh_stdout,
                                                                                  "UTF8"));
                } catch (UnsupportedEncodingException uee) {
                    m_buffReadStdout = new BufferedReader( new InputStreamReader( m_sh_stdout));
                }

                m_sh_stderr = new FileInputStream( PSH_STDERR);
                m_buffReadStderr = new BufferedReader( new InputStreamReader( m_sh_stderr));

                thReadStdout.startThread();
                thReadStderr.startThread();
            } catch (FileNotFoundException fnf) {
                log.logp( Level.ERROR, 
                          this.getClass().getName(),
                          "Initialize", 
                          "file '" + PSH_STDERR + "' not found: " + fnf);
            }
        }
    }


    /**
     * (m) closes the fifo pipes, stops
     *     the STDOUT- and STDERR-threads
     */
    private void Close()
    {
        try {
            // The reader threads are stopped first so they leave their loop; a thread blocked in
            // readLine only wakes when the stream closes below.
            thReadStdout.stopThread();
            thReadStderr.stopThread();
            
            if( m_buffWriter != null)
                m_buffWriter.close();

            if( m_sh_stdin != null)
                m_sh_stdin.close();
            

            if( m_buffReadStdout != null)
                m_buffReadStdout.close();

            if( m_sh_stdout != null)
                m_sh_stdout.close();


            if( m_buffReadStderr != null)
                m_buffReadStderr.close();

            if( m_sh_stderr != null)
                m_sh_stderr.close();

        } catch (java.io.IOException e) {
            if (!OSServicesImpl.getTestMode()) {
                //not logged in test mode
                log.logp( Level.ERROR,
                          this.getClass().getName(),
                          "Close",
                          "Close failed: " + e.toString());
            }
        }
    }


    /**
     * (m) checks, if the keyword 'EXIT_STATE=' exists
     *     in the passed parameter string.
     * 
     * @param strStdout is the output string
     * @return true, if 'EXIT_STATE=' was recognized,
     *         otherwise false
     */
    private boolean IsFinished( String strStdout)
    {
        int nPos = -1;
        
        // A line without the marker resets the exit state to -1, so only the line that carries the
        // marker decides the result.
        if ((nPos = strStdout.indexOf("EXIT_STATE=")) == (-1)) {
            m_nExitstate = -1; //reset exit state
            return false;
        }
        
        // For a line "EXIT_STATE=3" the text after the marker is "3", giving exit state 3;
        // trailing text after the number makes parseInt throw NumberFormatException.
        String strExitstate = strStdout.substring( nPos+OFFSET_11);
        m_nExitstate = Integer.parseInt( strExitstate);
        return true;
    }


    /**
     * (m) runs the passed script in the shell
     * 
     * @param strCmd is the command to execute
     * 
     * @return exit code of the process, normally 0
     */
    public synchronized int RunExec( String strCmd, ArrayList alStdout, ArrayList alStderr)
    {
        // Default timeout of 20 seconds.
        return RunExec( strCmd, alStdout, alStderr, 20 ); //use default timeout
    }

    
    /**
     * (m) runs the passed script in the shell
     * 
     * @param strCmd is the command to execute
     * 
     * @return exit code of the process, normally 0
     */
    public synchronized int RunExec( String strCmd, ArrayList alStdout, ArrayList alStderr, int timeout)
    {
        final int SLEEP_TIME_MS = 200;
        
        int nLastEvalStdoutLine = -1;
        int nLastEvalStderrLine = -1;
        int nCount = 0;
        boolean bIsFinished = false;
        
        // Both shared lists are cleared before the command is written, so lines left from a
        // previous command are not mistaken for this one's output or marker.
        m_nExitstate = -1; //invalidate
        synchronized( m_listStdout) {
            m_listStdout.clear();
        }
        synchronized( m_listStderr) {
            m_listStderr.clear();
        }
        
        //Write to STDIN-pipe
        final String methodName = "RunExec";
        try {
            // When the STDIN pipe could not be opened nothing is written, and the call only
            // returns after the timeout with -1.
            if( m_buffWriter != null) {
                //run the command through the executor script
                m_buffWriter.write( SCRIPT_EXECUTOR + " \"" + strCmd + "\"");
                m_buffWriter.newLine();
                m_buffWriter.flush();
            }
        } catch (java.io.IOException e) {
            log.logp( Level.ERROR, 
                      this.getClass().getName(),
                      methodName, 
                      "Writing to STDIN-pipe failed: " + e.toString());
        }

        nLastEvalStdoutLine = -1;
        nLastEvalStderrLine = -1;
        nCount = 0;

        //Read from STDOUT-pipe
        while (!bIsFinished) {
            //sleep some 200ms
            try {
                Thread.sleep( SLEEP_TIME_MS);
            } catch (InterruptedException ie) {
                log.logp( Level.WARN,
                          this.getClass().getName(),
                          methodName,
                          "InterruptedException received while running " + strCmd
                          + ", restoring interrupt flag for thread: "
                          + Thread.currentThread().getName());
                // The interrupt flag is set again so callers further up can still see the
                // interruption; the result is then -1.
                Thread.currentThread().interrupt(); //restore interrupt flag
                m_nExitstate = -1;
                break; //finish running the $strCmd
            }
            nCount++;
            
            synchronized( m_listStdout) {
                String strStdout;
               
                // Scanning resumes after the last line already checked, so each STDOUT line is
                // tested for the marker once per command even though the loop polls repeatedly.
                for( int i=nLastEvalStdoutLine+1; i<m_listStdout.size(); i++) {
                    strStdout = (String) m_listStdout.get( i);

                    bIsFinished = IsFinished( strStdout);
                    // The marker line is not counted as evaluated, but the loop ends on it, so
                    // that does not matter for this call.
                    if( bIsFinished) {
                        break;
                    }
                    
                    nLastEvalStdoutLine = i;
                }
            }
           
            synchronized( m_listStderr) {
                // STDERR lines are only counted here, never inspected; the full list is handed to
                // the caller after the loop.
                for( int i=nLastEvalStderrLine+1; i<m_listStderr.size(); i++) {
                    nLastEvalStderrLine = i;
                }
            }
            
            // check the timeout per seconds
            if( nCount > (timeout*FACTOR_1000)/SLEEP_TIME_MS) {
                log.logp( Level.ERROR, 
                          this.getClass().getName(),
                          methodName, 
                          "Operation timed out: " + strCmd 
                          + " (timeout = " + timeout + "sec");
                break;
            }
        }
        
        if( alStdout != null) {
            // provide the list in the passed arraylist ...
            synchronized( m_listStdout) {
                alStdout.addAll( m_listStdout);
            }
        }
        
        if( alStderr != null) {
            // provide the list in the passed arraylist ...
            synchronized( m_listStderr) {
                alStderr.addAll( m_listStderr);
            }
        }

    	// -1 means the marker was never seen (timeout, interrupt or write failure); otherwise it
    	// is the number reported by the executor script.
    	return (m_nExitstate);
    }
    
    
    
    /**
     * Reads all strings from the pipe psh_stdout and adds
     * them to the handler's STDOUT list until the thread
     * is stopped.
     */
    public static class ReadStdoutThread extends Thread
    {
        private volatile Thread thSupervisor;

        private final PipedShellHandler pipedShellHandler;
        
        
        /**
         * Constructor
         */
        public ReadStdoutThread( PipedShellHandler handler, String strName)
        {
            super( strName);
            pipedShellHandler = handler;
        }

        /**
         * (m) thread implementation
         */
        @Override
        public void run()
        {
            final Thread thisThread = Thread.currentThread();
            
            //Read from STDOUT-pipe
            while( thSupervisor == thisThread) {

                try {
                    if( pipedShellHandler.m_buffReadStdout != null) {
                        String strStdout = pipedShellHandler.m_buffReadStdout.readLine();
                        // A null line means end of stream; the loop then spins without sleeping
                        // until stopped.
                        if( strStdout != null) {
                            //copy to list ...
                            synchronized( pipedShellHandler.m_listStdout) {
                                pipedShellHandler.m_listStdout.add( strStdout);
                            }
                       }
                   }
                } catch (java.io.IOException e) {
                    log.logp( Level.WARN, 
                              this.getClass().getName(),
                              "run", 
                              "reading stdout interrupted: " + e.toString());
                }
            }
        } //run()


        /**
         * (m) start supervision in a own thread
         */
        public void startThread()
        {
            // A new Thread wraps this object as its Runnable, so run() executes on thSupervisor,
            // not on this Thread object itself.
            thSupervisor = new Thread( this);
            thSupervisor.start();

        } //startThread()


        /**
         * (m) close the supervision thread
         */
        public void stopThread()
        {
            Thread tmpSupervisor = thSupervisor;
            thSupervisor = null;
            if( tmpSupervisor != null) {
                tmpSupervisor.interrupt();
            }

        } //stopThread()

    } //class ReadStdoutThread


    /**
     * Reads all strings from the pipe psh_stderr and adds
     * them to the handler's STDERR list until the thread
     * is stopped.
     */
    public static class ReadStderrThread extends Thread
    {
        private final static int MS_100 = 100;
        
        private volatile Thread thSupervisor;

        private final PipedShellHandler pipedShellHandler;
        
        
        /**
         * Constructor
         */
        public ReadStderrThread( PipedShellHandler handler, String strName)
        {
            super( strName);
            pipedShellHandler = handler;
        }

        /**
         * (m) thread implementation
         */
        @Override
        public void run()
        {
            final Thread thisThread = Thread.currentThread();
            
            //Read from STDERR-pipe
            while( thSupervisor == thisThread) {

                try {
                    if( pipedShellHandler.m_buffReadStderr != null) {
                        String strStderr = pipedShellHandler.m_buffReadStderr.readLine();
                        if( strStderr != null) {
                            //copy to list ...
                            synchronized( pipedShellHandler.m_listStderr) {
                                pipedShellHandler.m_listStderr.add( strStderr);
                            }
                       }
                   }
                } catch (java.io.IOException e) {
                    log.logp( Level.ERROR, 
                              this.getClass().getName(),
                              "run", 
                              "reading stderr failed: " + e.toString());
                }
                // Pauses 100 ms between reads; an interrupt here is ignored because the supervisor
                // check in the loop condition ends the thread.
                try {
                    Thread.sleep( MS_100); //sleep some ms
                } catch (InterruptedException ie) {
                    /* nothing to do ... */
                }
            }
        } //run()


        /**
         * (m) start supervision in a own thread
         */
        public void startThread()
        {
            thSupervisor = new Thread( this);
            thSupervisor.start();

        } //startThread()


        /**
         * (m) close the supervision thread
         */
        public void stopThread()
        {
            Thread tmpSupervisor = thSupervisor;
            thSupervisor = null;
            if( tmpSupervisor != null) {
                tmpSupervisor.interrupt();
            }

        } //stopThread()

    } //class ReadStderrThread
 

    /**
     * cached OSServices class, its name is used for the logger
     */
    static Class osServicesClass;
    static  Class loadClass (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so it is not caught by the catch blocks
            // that handle Exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

} // End of class
