/*
 * Registers Quicklets, either one at a time or from a resource that lists class names with
 * optional configuration resources. It drives their lifecycle on one dedicated main-loop thread:
 * order them by declared dependencies unless strict order is configured, initialize all, start
 * all, wait for a shutdown request, then stop and destroy them in reverse order. The framework
 * state in currentState is shared between caller threads and that main loop, and they coordinate
 * through wait and notifyAll on the singleton's monitor; startup() blocks until the loop leaves
 * STARTING, and joinShutdown() blocks until it reaches STOPPED. Each Quicklet's own lifecycle
 * state sits in a QuickletEntry looked up in entryTable. The elapsed times of lifecycle calls,
 * plus memory deltas when enabled, are written into the QuickletDB database, and a separate
 * shutdown-reason file is read as a number and truncated at each startup.
 */
package com.siemens.fsp.quickstep.loader_impl;

import com.siemens.fsp.quickstep.loader.BootHistory;
import com.siemens.fsp.quickstep.loader.BootManager;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.logging.buffering.BufferedLogImpl;
import com.siemens.fsp.quickstep.types.Database;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
<p>
The class <code>BootManagerImpl</code> is the internal part of
<code>QuickSTEP</code>.
<p>
Quicklets are registered in a well defined order.

@see QuickSTEP
@see Quicklet
**/
class BootManagerImpl implements BootManager, Runnable
{
    // message texts
    private final static String FAILED_TO_CLOSE =
       "failed to close ";
    
    /**
     * Plural suffix appended to a count in log text, for example 3 gives "3 Quicklets"; a count of
     * 1 uses " Quicklet" instead.
     */
    private final static String QUICKLETS =
        " Quicklets";
    
    /**
     * Name of the Database holding one Hashtable per Quicklet name, created in register() and
     * filled by the timing and memory helpers, plus a totals row written by updateDB().
     */
    private final static String QUICKLET_DB =
        "QuickletDB";
    
    private final static String FAILED_TO_BE_DESTROYED =
        " failed to be destroyed";
    
    private final static String FAILED_TO_STOP =
        " failed to stop";

    /**
     * Created lazily by getSingelton() and set back to null when the main loop finishes, so the
     * next getSingelton() call after a full shutdown builds a fresh manager with empty
     * registrations.
     */
    private static BootManagerImpl bootManager = null;
    /**
     * Static, but assigned in the constructor, so it is set once the first instance exists; the
     * static usedMemory() also logs through it.
     */
    private static Logger log = null;
    /**
    The collection of all Quicklets, which have currently been registered.
    The order of application startup corresponds to the order of the entries
    in this collection.
    **/
    private Vector registeredQuicklets;

    /**
    The runtime state of one Quicklet
    **/
    private static class QuickletEntry
    {
        /**
        The lifecycle state of the Quicklet

        @see #UNKNOWN
        @see #NEW
        @see #STARTED
        @see #STOPPED
        **/
        volatile int state = UNKNOWN;
        
        /**
        name of the resource configuration file.
        **/
        final String configResource;
        
        /**
         * configName is null for the topmost Quicklet and for resource lines with nothing after
         * '='; getConfigName() then answers null.
         */
        QuickletEntry(String configName)
        {
            configResource = configName;
        }
    }

    /**
    Associates the Quicklet objects with their <code>QuickletEntry</code>.
    **/
    private final Hashtable entryTable =
        new Hashtable(10);
    
    /**
    The current state of the <code>QuickSTEP</code> framework. The possible
    states are represented by the flags
    <UL>
    <LI>STARTING
    <LI>RUNNING
    <LI>SHUTTING_DOWN
    <LI>STOPPED
    </UL>
    **/
    private volatile int currentState = 0;
    
    /**
    When <code>currentState == STARTING</code>, then this thread is
    starting the registered Quicklets.
    **/
    private Thread mainLoopThread;
    
    /**
    If a Quicklet failed to start, then the cause is stored in this
    attribute and rethrown after all Quicklets are stopped.
    **/
    private QuickletException shutdownCause;
    
    /**
     * Held outside registeredQuicklets, so dependency ordering and findImplementation() never see
     * it; its entry lives only in entryTable. It is initialized and started after all registered
     * Quicklets, and it is stopped before them and destroyed before them.
     */
    private Quicklet topMostQuicklet = null;
    
    /**
    <code>true</code> when <code>StartOrder=strict</code> was configured.
    **/
    private boolean strictStartOrder = false;
    
    /**
    <code>true</code> when <code>ShowMemory=true<code> was configured.
    <br>
    When <code>false</code><pre>
    - no System.gc() is called before init- or startQuicklet()
    - and no usedMemory() is reported.
    </pre>
    **/
    private boolean showMemory = false;
    
    /**
    The file name of the configuration file containing the
    loader properties
    **/
    String loaderConfigName =
        "QuickSTEPImpl.ini";

    /**
    The exception thrown during startup to signal an interruption of all
    Quicklets.
    **/
    private final static RuntimeException shutdownException =
        new IllegalStateException("shutdown during startup!");

    /**
     * Starting in STOPPED lets the first startup() pass its state check without waiting.
     */
    private BootManagerImpl()
    {
        synchronized(this)
        {
            log = Logging.getLogger( QuickSTEP.class.getName() );
        }
        registeredQuicklets = new Vector();
        currentState = STOPPED;
        mainLoopThread = null;
        shutdownCause = null;
    }
    
    /**
     * Synchronized on the class so that concurrent first callers share one instance. Because run()
     * clears bootManager at its end, a caller that kept the old reference and a later
     * getSingelton() caller can hold different managers.
     */
    static synchronized BootManagerImpl getSingelton()
    {
        if (bootManager == null)
            bootManager = new BootManagerImpl();
        return bootManager;
    }
    
    /**
     * An unsynchronized volatile read, so the value may change right after it is returned; callers
     * that need a consistent view go through startup(), joinShutdown() or triggerShutdown(), which
     * wait on the monitor.
     */
    public int getCurrentState()
    {
        return currentState;
    }
    
    /**
     * Reads only the first line of the previous shutdown-reason file and parses it as a decimal
     * int. It returns 0 when the file is missing, unreadable or empty, or when its first line is
     * empty; a first line of "7" gives 7. For any other text, Integer.parseInt throws
     * NumberFormatException, and that exception is not caught here.
     */
    public int getPreviousShutdownReason()
    {
        String methodName    = "getPreviousShutdownReason";
        int    shutdownReason= 0;
        String strReason     = "";
        
        QSConfiguration  qsConfig           = QSConfiguration.getSingelton();
        FileInputStream  fileShutdownReason = null;
        BufferedReader   buffReader         = null;
        String           fileName           = qsConfig.getShutdownReasonFilePrevious();
        try {
            fileShutdownReason = new FileInputStream(fileName);
            buffReader         = new BufferedReader(new InputStreamReader(fileShutdownReason));
            strReason          = buffReader.readLine();
            
            // readLine() returns null for an empty file, so both null and "" keep the default 0.
            if(strReason != null && !strReason.equals("")) {
                shutdownReason = Integer.parseInt(strReason);
            }
        }
        catch (FileNotFoundException exc)
        {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                    "failed to open " + fileName + ": " + exc);
        }

        catch (IOException exc)
        {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                    "reading from " + fileName + " failed: " + exc);
        }
        finally
        {
            // Closing the reader closes the wrapped stream too; the separate close of the
            // FileInputStream covers the case where the stream opened but the reader was never
            // built.
            if (buffReader != null)
                try
                {
                    buffReader.close();
                }
                catch (IOException exc)
                {
                    log.logp(Level.ERROR, getClass().getName(), methodName,
                        FAILED_TO_CLOSE + buffReader + ": " + exc);
                }
            if (fileShutdownReason != null)
                try
                {
                    fileShutdownReason.close();
                }
                catch (IOException exc)
                {
                    log.logp(Level.ERROR, getClass().getName(), methodName,
                        FAILED_TO_CLOSE + fileShutdownReason + ": " + exc);
                }
        }
        return shutdownReason;
    }
    
    /**
     * Does nothing and returns true when storing the reason is disabled. Otherwise it truncates
     * the current reason file so that it holds only a line separator. It returns false if opening,
     * writing or closing failed; each failure is logged, never thrown.
     */
    protected boolean cleanShutdownReason()
    {
        String methodName = "cleanShutdownReason";
        boolean bResult = true;
        QSConfiguration qsConfig = QSConfiguration.getSingelton();
        
        if(qsConfig.getStoreShutdownReason()) {
            FileOutputStream fileShutdownReason = null;
            BufferedWriter   buffWriter         = null;
            String fileName = qsConfig.getShutdownReasonFile();
            // The parent directory must exist before FileOutputStream can create the file.
            qsConfig.findOrCreateDir(fileName);
            
            try {
                // Opening without append mode discards any reason written earlier.
                fileShutdownReason = new FileOutputStream(fileName);
                buffWriter = new BufferedWriter(new OutputStreamWriter(fileShutdownReason));
                buffWriter.write("");
                buffWriter.newLine();
                buffWriter.flush();
                
            }
            catch (FileNotFoundException exc)
            {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                        "failed to open " + fileName + ": " + exc);
                bResult = false;
            }
            catch (IOException exc)
            {
                
                log.logp(Level.ERROR, getClass().getName(), methodName,
                         "writing to " + fileName + " failed: " + exc);
                bResult = false;
            }
            finally
            {
                if(buffWriter != null) {
                    try
                    {
                        buffWriter.close();
                    }
                    catch (IOException exc)
                    {
                        log.logp(Level.ERROR, getClass().getName(), methodName,
                            FAILED_TO_CLOSE + buffWriter + ": " + exc);
                        bResult = false;
                    }
                }
                
                if(fileShutdownReason != null) {
                    try
                    {
                        fileShutdownReason.close();
                    }
                    catch (IOException exc)
                    {
                        log.logp(Level.ERROR, getClass().getName(), methodName,
                            FAILED_TO_CLOSE + fileShutdownReason + ": " + exc);
                        bResult = false;
                    }
                }
            }
        }
        return bResult;
    }
    
    /**
     * Runs on the caller's thread and hands the real work to run() on a new thread. It waits for
     * any earlier shutdown to finish, sets STARTING, starts the main loop, and then waits until
     * that loop leaves STARTING. Success means the state is RUNNING on return; otherwise the
     * stored shutdownCause is thrown if one exists.
     */
    public synchronized void startup() throws QuickletException
    {
        // Cleared so that a cause left from an earlier lifecycle cannot be rethrown now.
        shutdownCause = null;
        // The boolean result is ignored; a failure to clear the reason file is only logged.
        cleanShutdownReason();
        // During STARTING or RUNNING, a second start is refused by storing a cause instead of
        // starting a thread; the final check throws that cause only when the state is not RUNNING
        // at that moment.
        if ((currentState != SHUTTING_DOWN) && (currentState != STOPPED))
        {
            shutdownCause =
                new QuickletException(new IllegalStateException(
                        "QuickSTEP started twice"));
        }
        else
        {
            try
            {
                // wait() releases the monitor so that the old main loop, which is synchronized on
                // this object, can finish and notify once it reaches STOPPED.
                while (currentState == SHUTTING_DOWN)
                    wait();
                // Set before the thread starts, so that triggerShutdown() and register() on other
                // threads already see STARTING.
                currentState = STARTING;
                mainLoopThread =
                    new Thread(this, "BootManagerImpl.MainLoop");
                // The new thread enters run(), which is synchronized, so it blocks until the wait
                // below releases the monitor; run() therefore cannot notify before this thread is
                // waiting.
                mainLoopThread.start();
            }
            catch (InterruptedException exc)
            {
                // An interruption here leaves the state at SHUTTING_DOWN, so the next wait loop is
                // skipped and the final check throws this cause.
                shutdownCause =
                    new QuickletException("startup interrupted", exc);
                // restore interrupt flag
                Thread.currentThread().interrupt();
            }
            try
            {
                // Ends when run() sets RUNNING and notifies. After a failed startup it ends only
                // when run() has shut everything down and notifies at STOPPED. Example: a Quicklet
                // fails in startQuicklet; run() stores the exception and goes through
                // SHUTTING_DOWN to STOPPED, and this thread then throws that exception.
                while (currentState == STARTING)
                    wait();
            }
            catch (InterruptedException exc)
            {
                // suspend of startup is not possible
                // => trigger shutdown of already registered Quicklets
                shutdownCause =
                    new QuickletException("startup interrupted", exc);
                // Called on this thread, not on the main loop, so it blocks inside
                // prepareTriggerShutdown() until startup ends and then moves RUNNING to
                // SHUTTING_DOWN. The interrupt flag is restored only afterwards, so that wait is
                // not cut short.
                triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);
                // restore interrupt flag
                Thread.currentThread().interrupt();
            }
        }
        // A RUNNING state wins over a stored cause. The cause stays null when a Quicklet ended
        // startup through triggerShutdown(), so startup() then returns normally even though the
        // state is not RUNNING.
        if ((currentState != RUNNING) && (shutdownCause != null))
            throw shutdownCause;
    }

    /**
     * This method creates the file /var/state/powerdown, if the directory
     * /var/state exists.
     */
    private void createPowerdownFile()
    {
        String methodName = "createPowerdownFile";
        // The marker is created only when the directory exists. FileOutputStream truncates an
        // existing file to zero length and the stream is closed at once, so only the file's
        // presence carries meaning.
        File f = new File("/var/state");
        if (f.isDirectory())
        {
            try
            {
                new FileOutputStream("/var/state/powerdown").close();
            }
            catch (IOException exc)
            {
                log.logp(Level.WARN, getClass().getName(), methodName,
                    "cannot create /var/state/powerdown", exc);
            }
        }
        else
        {
            log.logp(Level.WARN, getClass().getName(), methodName,
                "cannot create /var/state/powerdown - directory /var/state not found");
        }
    }

    /**
     * Here the reason only chooses the log level: INFO for the four regular command, button,
     * reconfiguration and firmware-update reasons, and WARN for any other value. restart only
     * decides whether the powerdown marker is written. Calls made in SHUTTING_DOWN or STOPPED
     * change nothing.
     */
    public void triggerShutdown(boolean restart, int reason)
    {
        String methodName = "triggerShutdown";
        Level severity;
        switch (reason)
        {
            default :
                severity = Level.WARN;
                break;
            // regular halt and reboot reasons
            case QuickSTEP.RESTART_BY_COMMAND :
            case QuickSTEP.RESTART_BY_RESTART_BUTTON :
            case QuickSTEP.RESTART_BY_RECONFIGURATION :
            case QuickSTEP.RESTART_BY_FW_UPDATE :
                severity = Level.INFO;
                break;
        }
        // The guard skips building the message string when output at the chosen level is disabled.
        if (log.isLoggable(severity))
        {
            log.logp(severity, getClass().getName(), methodName,
                "Shutdown triggered by '" + Thread.currentThread().getName()
                    + "', restart=" + restart
                    + ", currentState=" + currentState
                    + ", reason=" + reason);
        }
        // A Quicklet calling this from its initQuicklet() or startQuicklet() runs on the main loop
        // thread, and waiting there for STARTING to end would mean waiting on itself forever. The
        // shared shutdownException instead unwinds startupQuicklets(), which rolls back and lets
        // run() shut down.
        if ((currentState == STARTING) &&
            (Thread.currentThread() == mainLoopThread))
        {
            // throw runtime exception to reach our top-level handler
            throw shutdownException;
        }
        synchronized (this)
        {
            try
            {
                prepareTriggerShutdown(restart);
            }
            catch (InterruptedException exc)
            {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                    "interrupted while startup is in progress");
                // The interruption is logged and the flag restored, but no shutdown is requested
                // in this case.
                Thread.currentThread().interrupt();
            }
        }
    }
    
    /**
     * Blocks while STARTING and then acts only from RUNNING; in SHUTTING_DOWN or STOPPED
     * everything stays unchanged, so repeated triggers do nothing further. notifyAll wakes the
     * main loop, which is waiting for RUNNING to end.
     */
    private synchronized void prepareTriggerShutdown(boolean restart)
        throws InterruptedException
    {
        while (currentState == STARTING)
            wait();
        if (currentState == RUNNING)
        {
            if (!restart)
            {
                // Only a halt, with restart false, leaves the powerdown marker.
                createPowerdownFile();
            }
            currentState = SHUTTING_DOWN;
            notifyAll();
        }
    }
    
    /**
     * Returns at once when no lifecycle is active, because the state starts as STOPPED; otherwise
     * it wakes on the notifyAll that run() sends after its last state change.
     */
    public synchronized void joinShutdown() throws InterruptedException
    {
        while (currentState != STOPPED)
            wait();
    }

    // implementation of Runnable
    
    /**
    Contains the main-loop, which executes the loading of the registered
    Quicklets.
    After the startup of all Quicklets, the main loop has to be prepared
    for a shutdown. The following stimuli can trigger the shutdown:
    <UL>
    <LI>an interrupt routed to this thread during <code>wait()</code>
    <LI>a call to <code>triggerShutdown</code>
    </UL>
    All preparations for <code>stopQuicklet()</code> and <code>destroyQuicklet()</code>
    are performed on this thread.
    **/
    public synchronized void run()
    {
        // With nothing registered, the loop skips startup and shutdown and goes straight to
        // STOPPED; startup() then wakes and returns without an exception unless a cause was
        // already stored.
        if (registeredQuicklets.size() <= 0)
        {
            // trivial case
            log.logp(Level.WARN, getClass().getName(), "run",
                "no Quicklets registered");
        }
        else
        {
            try
            {
                QuickSTEP.getBootHistory().addState(BootHistory.BootState.QUICKLETS_START);
                // Dependency ordering replaces registeredQuicklets with a sorted copy, or throws a
                // QuickletException for missing or cyclic dependencies, which ends startup before
                // any Quicklet is initialized.
                if (!strictStartOrder)
                    orderByDependency();
                
                // Initializes and then starts every Quicklet; on failure it stops and destroys
                // what it touched before it rethrows.
                startupQuicklets(registeredQuicklets);
                // Flushes the buffered startup log before the state change lets other threads
                // proceed.
                BufferedLogImpl.getSingelton().flush();
                currentState = RUNNING;
                // Wakes startup() and any prepareTriggerShutdown() caller that is waiting for
                // STARTING to end.
                notifyAll(); // allow Quicklets to interact
            }
            catch (QuickletException exc)
            {
                // starting all Quicklets failed.
                // Storing the exception will later cause a shutdown.
                shutdownCause = exc;
                // leave STARTING so that the waiting application can return
                currentState = SHUTTING_DOWN;
                
            }
            catch (Throwable exc)
            {
                // Identity check against the single shared instance: a shutdown requested during
                // startup is expected, so it is logged at INFO and no shutdownCause is stored.
                if (exc == shutdownException)
                {
                    log.logp(Level.INFO, getClass().getName(), "run",
                        exc.getMessage());
                }
                else
                {
                    // Throwables with higher severity might allow that
                    // already started Quicklets can still provide
                    // useful logging during their destroyQuicklet()
                    String excMsg =
                        "uncaught Throwable during startup: " + exc.toString();
                    // Any other Throwable, Errors included, is wrapped so that startup() can throw
                    // it as a QuickletException.
                    shutdownCause = new QuickletException(excMsg, exc);
                    log.logp(Level.FATAL, getClass().getName(), "run",
                        excMsg, exc);
                }
                // The failure paths send no notify. The wait for RUNNING below is then skipped,
                // and startup() wakes only after shutdown reaches STOPPED.
                currentState = SHUTTING_DOWN;
            }
            // Recorded on the success path and on the failure paths alike.
            QuickSTEP.getBootHistory().addState(BootHistory.BootState.APPLICATION_RUNS);
            try
            {
                while (currentState == RUNNING) wait();
                // Reached after prepareTriggerShutdown() set SHUTTING_DOWN and notified, or
                // directly when startup failed.
                if (log.isLoggable(Level.INFO))
                    log.logp(Level.INFO, getClass().getName(), "run",
                        "shutdown triggered");
            }
            catch (InterruptedException exc)
            {
                // Interrupting the main loop thread is a second way to request shutdown; unlike
                // triggerShutdown(), it never writes the powerdown marker.
                log.logp(Level.WARN, getClass().getName(), "run",
                    Thread.currentThread().getName() +
                    " interrupted => shutdown triggered");
                currentState = SHUTTING_DOWN;
                Thread.currentThread().interrupt();
            }
            catch (RuntimeException exc)
            {
                // A RuntimeException here still leads on to the cleanup below rather than leaving
                // Quicklets running.
                log.logp(Level.FATAL, getClass().getName(), "run",
                     "uncaught " + exc.toString(), exc);
                currentState = SHUTTING_DOWN;
            }
            
            QuickSTEP.getBootHistory().addState(BootHistory.BootState.QUICKSTEP_ENDS);
            // priority is to clean up all Quicklets.
            try
            {
                // Counts the current registrations, which can include Quicklets added through
                // register() while RUNNING.
                if (log.isLoggable(Level.INFO))
                    log.logp(Level.INFO, getClass().getName(), "run",
                        registeredQuicklets.size() +
                        (registeredQuicklets.size() == 1 ?
                            " Quicklet" : QUICKLETS) +
                        " still registered.");
                
                // Reordering before shutdown covers Quicklets registered while RUNNING; if it
                // throws, the Quicklets are shut down in their current order.
                if (!strictStartOrder)
                    orderByDependency();
                
                // Stops every entry in STARTED and destroys every entry in NEW or STOPPED. After a
                // failed startup, most entries are already UNKNOWN, so those Quicklets receive no
                // second call.
                shutdownQuicklets(registeredQuicklets);
                // Clears the list and entryTable without further lifecycle calls, so the next
                // startup needs fresh registrations.
                unregisterAll();
            }
            catch (QuickletException exc)
            {
                log.logp(Level.FATAL, getClass().getName(), "run",
                    "QuickletException during shutdown", exc);
                // Only the dependency ordering in this block declares QuickletException, so no
                // Quicklet has been stopped yet; they are shut down in the order they already had.
                shutdownQuicklets(registeredQuicklets);
                unregisterAll();
            }
            catch (Throwable exc)
            {
                // Any other Throwable skips unregisterAll(), so the registrations stay in place.
                log.logp(Level.FATAL, getClass().getName(), "run",
                    "uncaught Throwable during shutdown", exc);
            }
        }
        if (log.isLoggable(Level.INFO))
            log.logp(Level.INFO, getClass().getName(), "run",
                "shutdown complete.");
        
        // The buffered log is flushed and reset at the end of every lifecycle, including the case
        // with no Quicklets.
        BufferedLogImpl.getSingelton().flush();
        BufferedLogImpl.getSingelton().reset();

        // Clearing the thread lets the next startup() create its own main loop; clearing
        // bootManager makes getSingelton() build a new manager.
        mainLoopThread = null;
        bootManager = null;
        // STOPPED is the value that lets startup() and register() proceed again and that
        // joinShutdown() waits for.
        currentState = STOPPED;
        notifyAll(); // allow joinShutdown() to return
        // Runs last, on the main loop thread and still inside the synchronized run(), so threads
        // woken above get the monitor only after the handler returns.
        shutdownHandler.run();
    }

    /**
     * Get the name of a quicklet.
     * 
     * @param quicklet
     * @return the name of quicklet
     */
    private static synchronized String getQuickletName(Quicklet quicklet)
    {
        // Synchronized on the class object, not on the instance; the name comes from the
        // Quicklet's specification.
        return quicklet.getSpecification().getName();
    }
    
    /**
     * Linear search of registeredQuicklets for the first element that is an instance of the given
     * class or interface. Example: with [A, B] both implementing a handle, A is returned. It
     * returns null when nothing matches and never looks at topMostQuicklet; elements that are not
     * Quicklets are skipped by the ClassCastException branch.
     */
    private synchronized Quicklet findImplementation(Class quickletHandle)
    {
        Quicklet quicklet = null;
        for(Iterator iter = registeredQuicklets.iterator(); iter.hasNext();)
        {
            try
            {
                quicklet = (Quicklet)iter.next();
            }
            catch (ClassCastException exc)
            {
                quicklet = null;
                continue;
            }
            if (quickletHandle.isInstance(quicklet))
                break;
            else
                quicklet = null;
        }
        return quicklet;
    }
    
    /**
     * Ordering works in two phases. First, every declared dependency is checked against the
     * registrations, and all missing ones are logged before a single exception is thrown. Then the
     * loop repeatedly scans the remaining Quicklets for one whose dependencies are all in the new
     * list, moves it, and restarts the scan at index 0; a full pass without a move ends the loop.
     * Example: [A, B, C], where A needs C and C needs B, gives B, then C, then A, so [B, C, A].
     */
    private void orderByDependency() throws QuickletException
    {
        // The clone is consumed by the loop, which leaves registeredQuicklets untouched until the
        // result is known.
        Vector oldQuicklets = (Vector)registeredQuicklets.clone();
        Vector newQuicklets = new Vector();
        // MAX_VALUE lets the first loop test pass whatever the number of Quicklets.
        int oldLength = Integer.MAX_VALUE;
        Quicklet referencedQuicklet = null;
        Vector quickletNameList = new Vector();
        
        Quicklet qlet = null;
        for(Iterator qIter = oldQuicklets.iterator(); qIter.hasNext();)
        {
            qlet = (Quicklet)qIter.next();
            Class[] dependsOn = qlet.dependsOn();
            checkDependency(dependsOn, quickletNameList, qlet);
        }
        if (!quickletNameList.isEmpty())
           throw new QuickletException("required Quicklets are not registered");
        
        int i = 0;
        nextQuicklet:
            while (!oldQuicklets.isEmpty()
                && ((oldQuicklets.size() < oldLength) || (i < oldQuicklets.size())))
        {
            // oldLength records the size at the start of this step. If the size has not shrunk
            // since the previous step, the loop continues only while i still points into the list,
            // so a full pass without a move stops it. Example: X needs Y and Y needs X; both fail
            // at i 0 and 1, i reaches 2 with size 2, and the loop ends with both left over.
            oldLength = oldQuicklets.size();
            if (i >= oldQuicklets.size())
                i = 0;
            Class[] dependsOn =
                ((Quicklet)oldQuicklets.get(i)).dependsOn();
            // A null dependency array is treated as having no dependencies.
            if (dependsOn == null)
                dependsOn = new Class[0];
            i++;
            for (int j = 0; j < dependsOn.length; j++)
            {
                referencedQuicklet = findImplementation(dependsOn[j]);
                // referencedQuicklet is the first registered implementation of the handle. A
                // Quicklet whose dependency resolves to itself is never in the new list, so it
                // ends up reported as cyclic.
                if (!newQuicklets.contains(referencedQuicklet))
                {
                    // move to next entry
                    continue nextQuicklet;
                }
            }
            // found all necessary elements
            // transfer quicklet from "old" to "new" list
            newQuicklets.add(oldQuicklets.get(i - 1));
            oldQuicklets.remove(i - 1);
            // start again with first quicklet
            i = 0;
        }
        
        // On failure, registeredQuicklets keeps its previous order.
        if (oldQuicklets.isEmpty())
            registeredQuicklets = newQuicklets;
        else
            throw new QuickletException(
                "cyclic dependencies of registered Quicklets");
    }


    /**
     * Check that all Quicklets that feature in the depends on list are registered.
     * @param dependsOn
     * @param quickletNameList
     * @param qlet
     */
    private void checkDependency(Class[] dependsOn, Vector quickletNameList, Quicklet qlet)
    {
        // Each missing handle is logged once, and the Quicklet named in the message is the first
        // one found that depends on it. A null array is skipped.
        for (int d = 0; dependsOn != null && d < dependsOn.length; d++)
        {
            if (findImplementation(dependsOn[d]) == null)
            {
                if (!quickletNameList.contains(dependsOn[d]))
                {
                    // the quicklet has not been registered yet. add to list
                    quickletNameList.add(dependsOn[d]);
                    String logMsg = dependsOn[d] + " not registered! (e.g. " + qlet.getClass().getName()  + " depends on it)";
                    log.logp(Level.FATAL, "BootManagerImpl", "orderByDependency", logMsg);
                }
            }
        }
    }


    /**
     * Synchronized, so on other threads it blocks while run() holds the monitor, which run()
     * releases only while waiting in RUNNING. It first waits out a shutdown in progress, so the
     * Quicklet joins the next lifecycle. Registering the same object twice lists it twice but
     * keeps a single entry, which the second call replaces.
     */
    public synchronized void register(Quicklet newQuicklet, String configName)
    {
        try
        {
            while (currentState == SHUTTING_DOWN)
                wait();
        }
        catch (InterruptedException exc)
        {
            Thread.currentThread().interrupt();
            // The interrupt flag is restored before the IllegalStateException reports the failed
            // registration; registerQuicklet() turns that exception into a QuickletException.
            throw new IllegalStateException("register "
                + getQuickletName(newQuicklet) +
                " failed due to shutdown");
        }
        
        // A Quicklet registered while RUNNING stays UNKNOWN: it is not started now, and shutdown
        // neither stops nor destroys it.
        registeredQuicklets.add(newQuicklet);
        if (log.isLoggable(Level.TRACE))
           log.logp(Level.TRACE, getClass().getName(), "register",
               "registering " + getQuickletName(newQuicklet));
        entryTable.put(newQuicklet, new QuickletEntry(configName));
        Hashtable data = new Hashtable();
        // Each registration stores a fresh, empty Hashtable under the Quicklet's name, which the
        // timing and memory helpers later fill; a second Quicklet with the same name replaces the
        // first one's data.
        Database.getDB(QUICKLET_DB).
           putData(getQuickletName(newQuicklet), data);
    }


    /**
     * Replaces any earlier topmost Quicklet. It is not added to registeredQuicklets, so
     * getConfigName() and dependency lookups never find it, and it gets no QuickletDB row.
     */
    public synchronized void registerTopmost(Quicklet topMost)
    {
        topMostQuicklet = topMost;
        entryTable.put(topMost, new QuickletEntry(null));
    }
    
    /**
     * Looks the resource up through this class's loader, then through the system loader, then as a
     * local file path. Lines are trimmed, and blank or '#'-prefixed lines are dropped, so "  # x"
     * is skipped and " a.B=c " becomes "a.B=c". A failure to find or read the resource is logged
     * and then thrown as a QuickletException.
     */
    private List listOfLines(String startResource) throws QuickletException
    {
        String methodName = "listOfLines";
        // the result is a list of the text lines, without blank and comment
        List lines = new ArrayList();
        BufferedReader reader = null;
        URL iniURL = null;
        ClassLoader cl = getClass().getClassLoader();
        if (cl != null)
            iniURL = cl.getResource(startResource);
        if (iniURL == null)
        {
            cl = ClassLoader.getSystemClassLoader();
            if (cl != null)
                iniURL = cl.getResource(startResource);
        }
        
        if (iniURL == null) // Still not found: may be local File.
        {
          File file = new File(startResource);
          try
          {
              // File.toURL() succeeds for a path that does not exist, so a missing file usually
              // surfaces later as an IOException from openStream() and the "unable to access"
              // exception.
              iniURL = file.toURL();
          }
          catch (MalformedURLException e)
          {
              log.logp(Level.FATAL, getClass().getName(), methodName,
                  "unable to create URL.", e);
              // iniURL remains null
          }
        }
        
        if (iniURL == null)
        {
            log.logp(Level.FATAL, getClass().getName(), methodName,
                "unable to find " + startResource);
            // try to leave loader to perform normal shutdown
            throw new QuickletException("unable to find " + startResource);
        }
        
        try
        {
            reader =
                new BufferedReader(
                    new InputStreamReader(iniURL.openStream()));
            for (String line; (line = reader.readLine()) != null;)
            {
                line = line.trim();
                if (!line.startsWith("#") && !"".equals(line))
                    lines.add(line);
            }
        }
        catch (IOException exc)
        {
            log.logp(Level.FATAL, getClass().getName(), methodName,
                "unable to access " + iniURL.getFile(), exc);
            // try to leave loader to perform normal shutdown
            throw new QuickletException(
                "unable to access " + iniURL.getFile(), exc);
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    // Close failures are ignored because the lines have already been read.
                    reader.close();
                }
                catch (IOException exc)
                {
                }
            }
        }
        // The count is of non-comment lines, taken before any class is loaded, so it can exceed
        // the number of Quicklets actually registered.
        int numQuicklets = lines.size();
        if (numQuicklets <= 0)
        {
            // trivial case
            log.logp(Level.WARN, getClass().getName(), methodName,
                "no Quicklets registered - check format of " + iniURL.getFile());
        }
        else
        {
            log.logp(Level.INFO, getClass().getName(), methodName,
                numQuicklets + 
                (numQuicklets == 1 ? " Quicklet" : QUICKLETS) +
                " registered by " + iniURL.getFile());
        }
        return lines;
    }
    
    /**
     * Each line is either "Class=Resource" or just "Class"; both sides are trimmed, and an empty
     * resource becomes null. Example: "a.b.Foo = foo.ini" registers a.b.Foo with the configuration
     * foo.ini, and "a.b.Bar=" registers a.b.Bar without one. Registration stops at the first
     * failure; unregisterAll() then drops every registration, including any made before this call,
     * and the failure is thrown.
     */
    public synchronized void registerByFile(String startResource) throws QuickletException
    {
        String methodName = "registerByFile";
        String configName = null;
        QuickletException failure = null;
        for (Iterator iter = listOfLines(startResource).iterator();
            iter.hasNext() && (failure == null);)
        {
            String currentLine = (String)iter.next();

            String implName;
            int equalPos = currentLine.indexOf('=');
            if (equalPos >= 0)
            { // Entry has form Class=Resource:
                implName = currentLine.substring(0, equalPos).trim();
                configName = currentLine.substring(equalPos+1).trim();
                if ("".equals(configName))
                    configName = null;
            }
            else
            { // entry without = and name => Quicklet only
                implName = currentLine.trim();
                configName = null;
                if ("".equals(implName))
                    continue;
            }
            failure = registerQuicklet(implName, configName);
        }
        
        if (failure != null)
        {
            unregisterAll();
            throw failure;
        }

        // Loader options are read from loaderConfigName after the Quicklets are registered.
        // StartOrder must be exactly "strict" after trimming, while ShowMemory compares "true"
        // ignoring case. An absent parameter keeps the current value; if loading fails,
        // strictStartOrder falls back to false while showMemory stays as it was.
        Configuration config = QuickSTEP.createConfiguration();
        try
        {
            config.load(loaderConfigName);
            String valueStr = config.getParameter("StartOrder");
            if (valueStr != null)
            {
                valueStr = valueStr.trim();
                strictStartOrder = "strict".equals(valueStr);
            }
            
            valueStr = config.getParameter("ShowMemory");
            if (valueStr != null)
            {
                valueStr = valueStr.trim();
                showMemory = valueStr.equalsIgnoreCase("true");
            }
                    
        }
        catch (QuickletException exc)
        {
            strictStartOrder = false;
        }
        log.logp(Level.INFO, getClass().getName(), methodName,
            "StartOrder " +
            (strictStartOrder ? "stirct" : "by dependencies"));
    }


    /**
     * Create and register an instance of a specific quicklet
     * @param implName
     * @param configName
     * @return the failure, or <code>null</code> on success
     */
    private QuickletException registerQuicklet(String implName, String configName)
    {
        // Loads the class by name, creates it through its accessible no-argument constructor and
        // registers it. Each failure is logged and returned as a QuickletException instead of
        // thrown, so the caller can stop at the first one. An IllegalStateException here comes
        // from register() when its wait during a shutdown is interrupted.
        String methodName = "registerQuicklet";
        QuickletException failure = null;
        try
        {
            Class quickletImplClass = Class.forName(implName);
            try
            {
                Quicklet quicklet =
                    (Quicklet)quickletImplClass.newInstance();
                register(quicklet, configName);
            }
            catch (IllegalAccessException exc)
            {
                log.logp(Level.FATAL, getClass().getName(), methodName,
                    "cannot access constructor of " +
                    implName, exc);
                failure = new QuickletException(exc);
            }
            catch (InstantiationException exc)
            {
                log.logp(Level.FATAL, getClass().getName(), methodName,
                    "unable to create instance of " +
                    implName, exc);
                failure = new QuickletException(exc);
            }
            catch (ExceptionInInitializerError exc)
            {
                log.logp(Level.FATAL, getClass().getName(), methodName,
                    "error in constructor of " +
                    implName, exc);
                failure = new QuickletException(exc);
            }
            catch (SecurityException exc)
            {
                log.logp(Level.FATAL, getClass().getName(), methodName,
                   "no permission to create instance of " +
                    implName, exc);
                failure = new QuickletException(exc);
            }
            catch (ClassCastException exc)
            {
                log.logp(Level.FATAL, getClass().getName(), methodName,
                   implName + " does not implement a Quicklet", exc);
                failure = new QuickletException(exc);
            }
            catch (IllegalStateException exc)
            {
                log.logp(Level.FATAL, getClass().getName(), methodName,
                   exc.getMessage(), exc);
                failure = new QuickletException(exc);
            }
        }
        catch (ClassNotFoundException exc)
        {
            log.logp(Level.FATAL, getClass().getName(), methodName,
                "cannot find " + implName
                + ".class in the class path", exc);
            failure = new QuickletException(exc);
        }
        catch (ExceptionInInitializerError exc)
        {
            // Class.forName runs static initializers, so their failures arrive here.
            log.logp(Level.FATAL, getClass().getName(), methodName,
                "cannot initialize class " +
                implName, exc);
            failure = new QuickletException(exc);
        }
        catch (LinkageError exc)
        {
            // ExceptionInInitializerError is a LinkageError, so its clause must come before this
            // one; this clause catches the remaining linkage problems.
            log.logp(Level.FATAL, getClass().getName(), methodName,
                "cannot link class " +
                implName, exc);
            failure = new QuickletException(exc);
        }
        return failure;
    }
    
    /**
     * Forgets every registration without calling stop or destroy, so Quicklets still in STARTED
     * are not shut down by it. The topmost entry is removed from entryTable as well, while
     * topMostQuicklet and the QuickletDB rows stay.
     */
    public synchronized void unregisterAll()
    {
        if (log.isLoggable(Level.INFO))
            log.logp(Level.INFO, getClass().getName(), "unregisterAll",
               "unregistering " +
               registeredQuicklets.size() + QUICKLETS);
        registeredQuicklets.clear();
        entryTable.clear();
    }
    

    /**
     * The QuickSTEP class maps to the loader configuration. Any other handle maps to the
     * configuration of its first registered implementation, or to null when there is no
     * implementation or entry, or the name is null or empty.
     */
    String getConfigName(Class quickletHandle)
    {
        if (quickletHandle.equals(QuickSTEP.class))
            return loaderConfigName;

        Quicklet impl = findImplementation(quickletHandle);
        QuickletEntry entry =
            (impl == null) ? null : (QuickletEntry)entryTable.get(impl);
        
        if (entry != null 
            && entry.configResource != null
            && !entry.configResource.equals(""))
        {
            return entry.configResource;
        }
        else
            return null;
    }

    /**
     * Looks up the Hashtable that register() created for this name; the elapsed milliseconds are
     * narrowed to int, which keeps only the low 32 bits of the long.
     */
    private void putQuickletTime(Quicklet quicklet, String timeName, long millis)
    {
        Hashtable data =
            (Hashtable)Database.getDB(QUICKLET_DB) .getData(getQuickletName(quicklet));
        data.put( timeName,
               new Integer((int)millis));
    }

    /**
     * Memory deltas in bytes are narrowed to int the same way, and they can be negative when a gc
     * freed more than the call allocated.
     */
    private void putQuickletMem(Quicklet quicklet, String memName, long mem)
    {
        Hashtable data =
            (Hashtable)Database.getDB(QUICKLET_DB) .getData(getQuickletName(quicklet));
        data.put( memName,
                  new Integer((int)mem));
    }

    /**
     * Same narrowing, for rows that are not tied to a single Quicklet, such as the totals row
     * built in updateDB().
     */
    private void putInDatabase(String dbEntryName, String key, long value)
    {
        Hashtable data =
            (Hashtable)Database.getDB(QUICKLET_DB) .getData( dbEntryName );
        data.put( key, new Integer((int) value) );
    }

    /**
     * Forces a collection first, so that total minus free heap comes closer to live data; it is
     * called only when showMemory is set.
     */
    private static long usedMemory()
    {
        Runtime runtime = Runtime.getRuntime();
        
        System.gc();
        // the log entry shows that gc() has returned
        if (log.isLoggable(Level.INFO))
            log.logp(Level.INFO,
                    BootManagerImpl.class.getName(),
                    "usedMemory", "call gc()");
        
        return runtime.totalMemory() - runtime.freeMemory();
    }
 
    /**
     * Runs only from UNKNOWN and ends in NEW. The preHandler runs before the Quicklet's call, and
     * during the call the thread carries the Quicklet's class name plus ".initQuicklet()", so logs
     * and thread dumps show which Quicklet is busy. If initQuicklet() throws, the state stays
     * UNKNOWN, and startupQuicklets() sets it for the rollback.
     */
    private void initQuicklet(Quicklet quicklet,
            QuickletEntry entry,
            String origThreadName) throws QuickletException
    {
        String methodName = "initQuicklet";
        long mem = 0;
        if (entry.state == UNKNOWN)
        {
            if (log.isLoggable(Level.DEBUG))
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                    "initializing " + getQuickletName(quicklet));
            if (showMemory)
                mem = usedMemory();
            preHandler.run();
            Thread.currentThread().setName(
                quicklet.getClass().getName() + ".initQuicklet()" );

            long t = System.currentTimeMillis();
            quicklet.initQuicklet();
            putQuickletTime(quicklet,
                    "initTime",
                    System.currentTimeMillis() -t);

            Thread.currentThread().setName( origThreadName );
            if (showMemory)
               putQuickletMem(quicklet,
                              "initMem",
                              usedMemory()-mem );
            entry.state = NEW;
        }
        else
            log.logp(Level.WARN, getClass().getName(), methodName,
                getQuickletName(quicklet) + " already initialized");
    }

    



    /**
     * Runs from NEW, or from STOPPED so that a stopped Quicklet can be started again, and ends in
     * STARTED; a call from any other state is only logged. Timing and memory use the startTime and
     * startMem keys.
     */
    private void startQuicklet(Quicklet quicklet, QuickletEntry entry,
            String origThreadName) throws QuickletException
    {
        String methodName = "startQuicklet";
        long mem = 0;
        if ((entry.state == NEW) || (entry.state == STOPPED))
        {
            if (log.isLoggable(Level.INFO))
                log.logp(Level.INFO, getClass().getName(), methodName,
                    "starting " + getQuickletName(quicklet));
            if (showMemory)
                mem = usedMemory();
            preHandler.run();
            Thread.currentThread().setName(
                quicklet.getClass().getName() + ".startQuicklet()" );
            
            long t = System.currentTimeMillis();
            quicklet.startQuicklet();
            putQuickletTime(quicklet,
                    "startTime",
                    System.currentTimeMillis() -t);

            Thread.currentThread().setName( origThreadName );
            if (showMemory)
               putQuickletMem(quicklet,
                              "startMem",
                              usedMemory()-mem );
            entry.state = STARTED;
        }
        else
            log.logp(Level.WARN, getClass().getName(), methodName,
                getQuickletName(quicklet) +" already started");
    }
    
    /**
     * Works in two passes, so every Quicklet is initialized before any is started. A failure in
     * either pass marks the failing entry, shuts down the whole list and rethrows to run().
     * Example of an init failure in B of [A, B, C]: A and B are NEW and C is UNKNOWN, so B and A
     * get destroyQuicklet() and C gets nothing.
     */
    private void startupQuicklets(List quicklets) throws QuickletException
    {
        String methodName = "startupQuicklets";
        // all initialize before startQuicklet calls
        // Roll-back of single initQuicklet can be done in context of a
        // single Quicklet, but roll-back of multiple startQuicklet calls
        // requires that all Quicklets were initialized
        Quicklet quicklet = null;
        QuickletEntry entry = null;
        
        // Save time and memory of init and start
        long timeAtStart=0; long memAtStart=0;
        String origThreadName = Thread.currentThread().getName();
        
        try
        {
            timeAtStart = System.currentTimeMillis();
            if (showMemory)
                memAtStart = usedMemory();
                    
            for (Iterator iter = quicklets.iterator(); iter.hasNext();)
            {
                quicklet = (Quicklet)iter.next();
                entry = (QuickletEntry)entryTable.get(quicklet);

                initQuicklet(quicklet, entry, origThreadName);

            }
        }
        catch (QuickletException exc)
        {
            entry.state = NEW; // record that a stop call is unnecessary
            log.logp(Level.FATAL, getClass().getName(), methodName,
                getQuickletName(quicklet) + " failed to initialize", exc);
            shutdownQuicklets(quicklets);
            throw exc;
        }
        catch (RuntimeException exc)
        {
            // entry can be null when the exception arose before the first lookup or the Quicklet
            // has no entry.
            if (entry != null)
                entry.state = NEW; // record that a stop call is unnecessary
            if (exc != shutdownException)
            { // the exception has already been described
                log.logp(Level.FATAL, getClass().getName(), methodName,
                    (quicklet != null ? getQuickletName(quicklet) : "null")
                    + " failed to initialize", exc);
            }
            shutdownQuicklets(quicklets);
            // Rethrown so that run() can tell shutdownException apart from real failures by
            // identity.
            throw exc;
        }
        // The topmost Quicklet is initialized after all others and outside the try blocks. If it
        // throws, the exception goes to run(), whose shutdown later destroys the registered
        // Quicklets, all of them NEW at that point.
        if (topMostQuicklet != null)
        {
            entry = (QuickletEntry)entryTable.get(topMostQuicklet);
            if (entry.state == UNKNOWN)
            {
              topMostQuicklet.initQuicklet();
              entry.state = NEW;
            }
        }
        try
        {
            for (Iterator iter = quicklets.iterator(); iter.hasNext();)
            {
                quicklet = (Quicklet)iter.next();
                entry = (QuickletEntry)entryTable.get(quicklet);
                startQuicklet(quicklet, entry, origThreadName);
            }
        }
        catch (QuickletException exc)
        {
            // Example of a start failure in B of [A, B, C]: A and B are STARTED and C is NEW, so B
            // and A are stopped, and then C, B and A are destroyed.
            entry.state = STARTED; // record that a stop call is still necessary
            log.logp(Level.FATAL, getClass().getName(), methodName,
                getQuickletName(quicklet)  +" failed to start", exc);
            shutdownQuicklets(quicklets);
            throw exc;
        }
        catch (RuntimeException exc)
        {
            if (entry != null)
                entry.state = STARTED; // record that a stop call is still necessary
            if (exc != shutdownException)
            { // the exception has already been described
                log.logp(Level.FATAL, getClass().getName(), methodName,
                    (quicklet != null ? getQuickletName(quicklet) : "null")
                    + " failed to start", exc);
            }
            shutdownQuicklets(quicklets);
            throw exc;
        }
        // Started last, after every registered Quicklet.
        if (topMostQuicklet != null)
        {
            entry = (QuickletEntry)entryTable.get(topMostQuicklet);
            if ((entry.state == NEW) || (entry.state == STOPPED))
            {
              topMostQuicklet.startQuicklet();
              entry.state = STARTED;
            }
         }
        
        updateDB(timeAtStart, memAtStart);          
   }


/**
 * Writes one totals row. Without showMemory the row is named "Total". With it, the row has the
 * longer name, initMem is the absolute heap use before the first init, and startMem is the growth
 * since then. initTime is written as 0, and startTime holds the milliseconds of both passes
 * together, from before the first init to the end of the last start.
 */
private void updateDB(long timeAtStart, long memAtStart)
{
    String totalStr; 
    if (showMemory)
    {
        totalStr = "Total initMem; at Start, startMem: Diff";

        Database.getDB(QUICKLET_DB).putData( totalStr, new Hashtable() );
        putInDatabase( totalStr, "initMem", memAtStart );
        putInDatabase( totalStr, "startMem", usedMemory() -memAtStart );
    }
    else
    {
        totalStr = "Total";
        Database.getDB(QUICKLET_DB).putData( totalStr, new Hashtable() );
    }

    putInDatabase( totalStr, "initTime", 0);    
    putInDatabase( totalStr, "startTime", System.currentTimeMillis() -timeAtStart );

}


    

    /**
     * The order is: stop the topmost, stop the list in reverse, destroy the topmost, destroy the
     * list in reverse, so every stop finishes before any destroy. Quicklet failures are logged one
     * by one and the state still advances, so one failing Quicklet does not block the rest, and no
     * QuickletException or RuntimeException from a Quicklet escapes. Entries in UNKNOWN are
     * skipped, so a repeated call does nothing for Quicklets already destroyed.
     */
    private void shutdownQuicklets(List quicklets)
    {
        String methodName = "shutdownQuicklets";
        Quicklet quicklet = null;
        QuickletEntry entry = null;
        String origThreadName = Thread.currentThread().getName();

        if (topMostQuicklet != null)
        {
            entry = (QuickletEntry)entryTable.get( topMostQuicklet );
            if (entry.state == STARTED)
            {
                if (log.isLoggable(Level.DEBUG))
                   log.logp(Level.DEBUG, getClass().getName(), methodName,
                       "stopping topmost " +
                       getQuickletName(topMostQuicklet) +
                       ", all Quicklets: " + entryTable.size());
                try
                {
                    topMostQuicklet.stopQuicklet();
                }
                catch (QuickletException exc)
                {
                    log.logp(Level.ERROR, getClass().getName(), methodName,
                        getQuickletName(topMostQuicklet) + FAILED_TO_STOP, exc);
                }
                catch (RuntimeException exc)
                {
                    log.logp(Level.ERROR, getClass().getName(), methodName,
                        getQuickletName(topMostQuicklet) + FAILED_TO_STOP, exc);
                }
                // Set even when stopQuicklet() failed, so the destroy step below still runs for
                // the topmost.
                entry.state = STOPPED;
            }
        }

        
        // perform the shutdown calls in the reverse order
        for (int i = quicklets.size() - 1; i >= 0; i--)
        {
            quicklet = (Quicklet)quicklets.get(i);
            entry = (QuickletEntry)entryTable.get(quicklet);

            stopQuicklet( quicklet, entry, origThreadName );

        }

        
        if (topMostQuicklet != null)
        {
            entry = (QuickletEntry)entryTable.get( topMostQuicklet );
            // NEW covers a topmost that was initialized but never started, for example when a
            // registered Quicklet failed to start before it.
            if ((entry.state == NEW) || (entry.state == STOPPED))
            {
                if (log.isLoggable(Level.DEBUG))
                    log.logp(Level.DEBUG, getClass().getName(), methodName,
                        "destroying topmost " +
                        getQuickletName(topMostQuicklet) +
                        ", all Quicklets: " + entryTable.size());
                try
                {
                    topMostQuicklet.destroyQuicklet();
                }
                catch (QuickletException exc)
                {
                    log.logp(Level.ERROR, getClass().getName(), methodName,
                       getQuickletName(topMostQuicklet) + FAILED_TO_BE_DESTROYED, exc);
                }
                catch (RuntimeException exc)
                {
                    log.logp(Level.ERROR, getClass().getName(), methodName,
                       getQuickletName(topMostQuicklet) + FAILED_TO_BE_DESTROYED, exc);
                }
                entry.state = UNKNOWN;
            }
        }
        
        // perform the shutdown calls in the reverse order
        for (int i = quicklets.size() - 1; i >= 0; i--)
        {
            quicklet = (Quicklet)quicklets.get(i);
            entry = (QuickletEntry)entryTable.get(quicklet);

            destroyQuicklet( quicklet, entry, origThreadName );

        }
    }
    


    /**
     * Runs from NEW or STOPPED, times the call under destroyTime, and ends in UNKNOWN even if the
     * Quicklet threw, so the next startup can initialize it again.
     */
    private void destroyQuicklet(Quicklet quicklet,
            QuickletEntry entry,
            String origThreadName)
    {
        String methodName = "destroyQuicklet";
        if ((entry.state == NEW) || (entry.state == STOPPED))
        {
            if (log.isLoggable(Level.DEBUG))
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                    "destroying " + getQuickletName(quicklet));
            try
            {
                preHandler.run();
                Thread.currentThread().setName(
                    quicklet.getClass().getName() + ".destroyQuicklet()" );
                
                long t = System.currentTimeMillis();
                quicklet.destroyQuicklet();
                putQuickletTime(quicklet,
                        "destroyTime",
                        System.currentTimeMillis() -t);

                Thread.currentThread().setName( origThreadName );
            }
            catch (QuickletException exc)
            {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                   getQuickletName(quicklet) + FAILED_TO_BE_DESTROYED, exc);
            }
            catch (RuntimeException exc)
            {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                   getQuickletName(quicklet) + FAILED_TO_BE_DESTROYED, exc);
            }
            entry.state = UNKNOWN;
        }
    }



    /**
     * Runs only from STARTED, times the call under stopTime, and ends in STOPPED even if the
     * Quicklet threw, so destroyQuicklet() follows in either case.
     */
    private void stopQuicklet( Quicklet quicklet,
            QuickletEntry entry,
            String origThreadName)
    {
        String methodName = "stopQuicklet";
        if (entry.state == STARTED)
        {
            if (log.isLoggable(Level.DEBUG))
                log.logp(Level.DEBUG, getClass().getName(), methodName,
                    "stopping " + getQuickletName(quicklet));
            try
            {
                preHandler.run();
                Thread.currentThread().setName(
                    quicklet.getClass().getName() + ".stopQuicklet()" );
                
                long t = System.currentTimeMillis();
                quicklet.stopQuicklet();
                putQuickletTime(quicklet,
                        "stopTime",
                        System.currentTimeMillis() -t);

                Thread.currentThread().setName( origThreadName );
            }
            catch (QuickletException exc)
            {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                   getQuickletName(quicklet) + FAILED_TO_STOP, exc);
            }
            catch (RuntimeException exc)
            {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                   getQuickletName(quicklet) + FAILED_TO_STOP, exc);
            }
            entry.state = STOPPED;
        }
    }

    // Handlers for Quicklet calls, replaceable via installPreHandler()
    // and installShutdownHandler():
    private Runnable preHandler =
        new Runnable()
        {
            // The default handlers do nothing until they are replaced.
            public void run()
            {
            }
        };
    
    /**
     * Runs at the very end of run().
     */
    private Runnable shutdownHandler =
        new Runnable()
        {
            public void run()
            {
            }
        };

    /**
     * Not synchronized. The handler is read at each lifecycle call, so a replacement takes effect
     * from the next call, and a null handler makes the next lifecycle call fail with
     * NullPointerException.
     */
    public void installPreHandler( Runnable handler )
    {
        preHandler = handler;
    }

    /**
     * Read once, when run() finishes; a null handler would make that final call throw
     * NullPointerException after STOPPED was set.
     */
    public void installShutdownHandler( Runnable handler )
    {
        shutdownHandler = handler;
    }

    /**
     Constants for lifecycle states of Quicklets
    **/
    private final static int UNKNOWN = 1;
    /**
     * Quicklet states move from UNKNOWN to NEW on init, from NEW or STOPPED to STARTED on start,
     * from STARTED to STOPPED on stop, and from NEW or STOPPED to UNKNOWN on destroy. The failure
     * paths in startupQuicklets() force NEW or STARTED to steer the rollback.
     */
    private final static int NEW = 2;
    private final static int STARTED = 3;

    /**
     Constants for states of the framework
    **/
    private final static int STARTING = 1;
    /**
     * The framework goes STOPPED, STARTING, RUNNING, SHUTTING_DOWN, STOPPED. A failed startup goes
     * from STARTING directly to SHUTTING_DOWN, and an empty registration list goes from STARTING
     * straight to STOPPED. These numbers overlap the Quicklet constants, which are never compared
     * with currentState.
     */
    private final static int RUNNING = 2;
    private final static int SHUTTING_DOWN = 3;

    // used both as Quicklet state and as framework state
    private final static int STOPPED = 4;
}
