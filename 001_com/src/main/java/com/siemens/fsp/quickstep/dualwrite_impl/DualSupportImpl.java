package com.siemens.fsp.quickstep.dualwrite_impl;

import com.siemens.fsp.quickstep.dualwrite.BoardMode;
import com.siemens.fsp.quickstep.dualwrite.DualChildThread;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.dualwrite.DualShareData;
import com.siemens.fsp.quickstep.dualwrite.DualSupport;
import com.siemens.fsp.quickstep.dualwrite.DualWrite;
import com.siemens.fsp.quickstep.dualwrite.DualWriteHelper;
import com.siemens.fsp.quickstep.dualwrite.DualWriteState;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.MiscService;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.ShellService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Dual write support: synchronizes the files configured in the .ini file
 * (groups A and B) from the active to the inactive flash file system and
 * keeps track of the files registered for dual write.
 *
 * Files which have to be copied to the inactive are held in synch_lock_table;
 * a file locked in this table is currently being manipulated and is skipped
 * by the synchro thread until it is unlocked.
 */

public final class DualSupportImpl extends DualSupport implements Runnable {
    
    private static DWConfig DWConfiguration;

    /** MISCEL ATTRIBUTES **/
    private static final String CHECK_DIR = "/opt/fs20/dualwrite";
    private static final String DW_STATE_FILE = "/tmp/dualwritestate";
    private static final String EXP0_PATH = "/mnt/exp0";
    private String inactiveCheckDir;

    /**
     * mount path of the inactive file system
     */
    private String mountPath;

    /** synchronization state variable.
     * 1 - SYNCHRONIZED - dual write files are synchronized
     * 2 - NOT_SYNCHRONIZED - dual write files are not synchronized (initial state)
     * 3 - SYNC_IN_PROGRESS - synchronization in progress (copying from active to inactive)
     */
    private int iFlag = NOT_SYNCHRONIZED;
    
    /**
     * Counters of running write, rename and delete operations on synchronized files.
     * The synchronization is finished only when all of them are zero.
     */
    private int writeCounter = 0;
    private int renameCounter = 0;
    private int deleteCounter = 0;

    /**
     * set when synch_lock_table was changed and the key enumeration has to be reloaded
     */
    private boolean refreshEnumeration = false;

    private BoardMode currentBoardMode = BoardMode.SINGLE;
    private BoardMode requiredBoardMode = BoardMode.SINGLE;

    private final static Object iFlagLock = new Object();
    private final static Object synchFilesLock = new Object();
    private final static Object dsCountersLock = new Object();
    
    /**
     * Files to be copied to the inactive flashfs (full names) with their locked property
     */
    private static Hashtable synch_lock_table = new Hashtable(); 
    /**
     * list of files (full names) to be synchronized
     */
    private static ArrayList synchFiles = new ArrayList();
    /**
     * streams opened at the moment, keyed by the full file name
     */
    private static Hashtable openedFiles = new Hashtable();
    /**
     * fixed lists of files and directories (ending with '/') of group A and group B,
     * read from the configuration
     */ 
    private static ArrayList fixedSynchListA = new ArrayList();
    private static ArrayList fixedSynchListB = new ArrayList();
    
    /**
     * enumeration over the keys of synch_lock_table used by the synchro thread
     */
    private Enumeration synchLockTableKeys;

    private Thread synchroThread = null;    

    /**
     * currently created stream on the inactive
     */
    private FileOutputStream inactiveStream = null;

    /**
     * set when inactive file manipulation (create, rename, delete) fails.
     * this will cause a resynchro
     */
    private boolean  inactiveFileManipError = false;

    /**
     * object for logging
     **/
    private static final Logger LOG = Logging.getLogger(DualWrite.class.getName());

    /**
     *  block size configured
     */
    private int blockSize = 0;
    
    /**
     * flag that the synchro run was successful
     */
    private static boolean synchroRunSuccess = false;

    /**
     * Task watcher for synchronization
     */
    private static class WatcherTask extends Task {
        private static final int MAX_SYNCHRO_RETRY = 3; 
        private static final int RESCHEDULE_TIME_MINUTES = 5;
        private static final int TIME_5_MINUTES_IN_MS = 5 * 60 * 1000;
        private static final int TIME_10_MINUTES_IN_MS = 2 * TIME_5_MINUTES_IN_MS;
        
        private DelayedExecution delayedWatcherTask;
        private int counter;
        private final DualSupportImpl owner;

        
        /**
         * constructor
         * @param owner owner
         */
        public WatcherTask(DualSupportImpl owner) {
            super(owner.dwScope);
            this.owner = owner;
            counter = 0;
        }
        
        /**
         * Starts the watch task
         */
        public synchronized void startWatcherTask() {
            stopWatcherTask();
            // First check after 10 minutes, then every 5 minutes.
            delayedWatcherTask = Kernel.getTaskScheduler().schedule(owner.watcherTask, TIME_10_MINUTES_IN_MS, TIME_5_MINUTES_IN_MS);
            LOG.logp(Level.DEBUG, getClass().getName(), "startWatcherTask", "Synchronization watcher started...");
            counter = 0;
        }

        /**
         * Stops watcher task
         */
        public synchronized void stopWatcherTask() {
            if (delayedWatcherTask != null) {
                delayedWatcherTask.cancel();
                delayedWatcherTask = null;
            }
        }
        
        /**
         * Cancels nothing by itself on early ticks; the third tick sets NOT_SYNCHRONIZED, which
         * ends the hanging run.
         */
        public synchronized void run() {
            DelayedExecution task = null;
            synchronized (this) {
                task = delayedWatcherTask;
            }
            if (task != null) {
                // The counter is raised before logging, so the message counts the initial 10
                // minutes. Example: tick 1 reports 10 minutes, tick 2 reports 15, tick 3 reports
                // 20 and stops the run.
                counter++;
                String myTableContent = "SynchLockTable size: ";
                // Large tables are logged by size only, to keep the log line short.
                if (synch_lock_table.size() > MAX_FILES_TO_LOG) {
                    myTableContent += synch_lock_table.size();
                } else {
                    myTableContent += synch_lock_table.size() + " " + synch_lock_table.toString();
                }
                // counter is reset to 0 in startWatcherTask, so each run gets a fresh set of three
                // ticks.
                if (counter < MAX_SYNCHRO_RETRY) {
                    LOG.logp(Level.WARN, getClass().getName(), "run", "Synchronization running " + ((counter + 1) * RESCHEDULE_TIME_MINUTES) + " minutes (" + myTableContent + ")");
                } else {
                    LOG.logp(Level.WARN, getClass().getName(), "run", "Synchronization running " + ((counter + 1) * RESCHEDULE_TIME_MINUTES) + " minutes, Stopping and rescheduling synchronization. (" + "(" + myTableContent + ")");
                    /* setting NOT_SYNCHRONIZED will also stop the watcher */
                    owner.setFlag(NOT_SYNCHRONIZED);
                    stopWatcherTask();
                }
            }
        }        
    }
    private final WatcherTask watcherTask;
    
    /**
     * Task resynchronization
     */
    private static class ResynchTask extends Task {
        private DelayedExecution delayedResynchTask;
        private boolean isScheduled;
        private final DualSupportImpl owner;
        
        /**
         * constructor
         * @param owner owner
         */
        public ResynchTask(DualSupportImpl owner) {
            super(owner.dwScope);
            this.owner = owner;
            isScheduled = false;
        }
        
        /**
         * Starts the resynch task
         */
        public synchronized void startResynchTask(long ttime) {
            stopResynchTask();
            delayedResynchTask = Kernel.getTaskScheduler().schedule(owner.resynchTask, ttime);
            // The log reads synchroRetryCount after handleNotSynchronized has raised it, so it
            // shows the number of this run.
            LOG.logp(Level.INFO, getClass().getName(), "startResynchTask", "Resynchro run Nr. " + owner.synchroRetryCount + " will start after " + (ttime / 1000) + " s");
            isScheduled = true;
        }
        
        /**
         * Stops resynchro task
         */
        public synchronized void stopResynchTask() {
            if (delayedResynchTask != null) {
                delayedResynchTask.cancel();
                delayedResynchTask = null;
                isScheduled = false;
            }
        }
        
        public synchronized void run() {
            DelayedExecution task = null;
            synchronized (this) {
                task = delayedResynchTask;
            }
            if (task != null) {
                // If the inactive went away in the meantime the run is skipped;
                // setBoardMode(SINGLE) also stops this task.
                if (owner.isInactivePresent) {
                    LOG.logp(Level.INFO, getClass().getName(), "run", "Starting scheduled synchronization...");
                    // Asking for ACTIVE while the current mode is SINGLE mounts the inactive and
                    // starts a new synchro through doAction.
                    owner.setRequiredBoardMode(BoardMode.ACTIVE);
                } else {
                    LOG.logp(Level.INFO, getClass().getName(), "run", "Inactive not present, no resynchro run");
                }
            }
        }
        
        /**
         * check whether is scheduled
         * @return true - scheduled, false - not scheduled
         */
        public boolean isResynchScheduled() {
            return isScheduled;
        }
    }
    private final ResynchTask resynchTask;
    

    /**
     * class with group B informations (ID file names)
     * and synchronization B info flag
     *
     */
    private class GroupBinfoClass {
        public final String prefix = "DWID";
        public final String separator = "_";
        public String fwversion = "";
        public String bdvName = "";
        public boolean isSynchronized = false;
        
        /**
         * returns group B ID file name without path 
         * (concatenates prefix, version number and bdv name)
         * @return group B ID file name
         */
        public String getIDFileName() {
            // Example: fwversion "1.2.3" and bdvName "x.BDV" give "DWID_1.2.3_x.BDV".
            return prefix + separator + fwversion + separator + bdvName;
        }
        
        /**
         * returns group B ID file name with path 
         * (concatenates prefix, version number and bdv name)
         * @return group B ID file name
         */
        public String getIDFullFileName() {
            // Uses the outer field groupBinfo rather than this; both are the same object once
            // initializeSynchTable has run.
            return CHECK_DIR + "/" + groupBinfo.getIDFileName();
        }
        
        /**
         * write files with group informations
         */
        public void writeIDFiles() {
            String methodName = "writeIDFiles";
            // The ID file is written only once per run; isSynchronized also tells getGrupInfo that
            // only group A was copied.
            if (!isSynchronized) {
                /* write IDs */
                String ifname = getIDFullFileName();
                File f = new File(ifname);
                if (!f.exists()) {
                    if (!createIDfile(methodName, ifname, f)) { 
                        return;
                    }
                }
                // The local ID file is copied to the inactive like any data file; group B counts
                // as synchronized only once this copy has worked.
                if (copyToInactive(ifname)) {
                    isSynchronized = true;
                    LOG.logp(Level.INFO, getClass().getName(), "writeIDFiles", "DualWrite ID file written: " + ifname);
                }
            }
        }

        /**
         * creates the local ID file
         * @param methodName method name for logging
         * @param ifname full name of the ID file
         * @param f ID file
         * @return true if the file was created
         */
        private boolean createIDfile(String methodName, String ifname, File f) {
            try {
                if (!f.createNewFile()) {
                    LOG.logp(Level.ERROR, getClass().getName(), methodName, "cannot create file: " + ifname);
                    return false;
                }
            } catch (IOException ex) {
                LOG.logp(Level.ERROR, getClass().getName(), methodName, "cannot create file: " + ifname, ex);
                return false;
            }
            return true;
        }
    }    
    
    private GroupBinfoClass groupBinfo;

    /**
     * Instance of the class 'DualSupportImpl' used for all DW tasks
     */
    private static DualSupportImpl instanceImpl = null;

    /**
     * flag that inactive is present
     */
    private boolean isInactivePresent = false;
    
    /**
     *  try to run resynchro N-times
     */
    private int synchroRetryCount = 0;
    
    /**
     * synchronized files and size of the synchronizing data (in B)
     */ 
    private int synchronized_files = 0;
    private int synchronized_datasize = 0;
       
    /**
     * synchronization scope.
     * Used for the watcher and resynch tasks
     */
    private SynchronizedScope dwScope = Kernel.getTaskScheduler().newScope("DWScope", TaskType.LONG);

    /**
     * Constants
     */
    private static final String DIRECTORY = "directory: ";
    private static final String INT_EXC_WHILE_SLEEPING = "Interrupted exception caught while sleeping";
    private static final String ASTERISK_SEPARATOR = "*******************************************************";
    private static final String FLAG_NOT_SPECIFIED = "Flag not specified";
    
    private static final int MAX_MOUNT_TRY = 3;
    private static final int REPEAT_JOIN_COUNT = 3;
    private static final int MAX_FILES_TO_LOG = 5;
    private static final int TIMEOUT_DIVIDER = 50;
    
    private static final int KB = 1024;
    private static final int FILESIZE_200_KB = 200 * KB;
    
    private static final int TIME_20_SECONDS = 20;
    private static final int TIME_1_SECOND_IN_MS = 1000;

    /**
     * shutdown in progress flag
     */
    private boolean shutdownTriggered;
    
    /**
     * mount script, give full path
     */
    private String mountScript;
    /**
     * unmount script, give full path
     */
    private String unmountScript;
    
    /**
     * type of HW currently running
     */
    private boolean cpuCard = false;

    /**
     * table for copy test
     */
    private Hashtable closeTimes;
    /**
     * flag that additional tests should be performed
     */
    private boolean doTest;
    /**
     * log file with copy test
     */
    private static final String TEST_LOG_FILE = "/opt/fs20/dualwrite/closetimes.log";
    
    private final Set registeredTasks;

    /**
     * constructor
     *   initializes: - mount script params
     */
    private DualSupportImpl() {
        super();
        String methodName = "DualSupport";
        registeredTasks = new HashSet();
        watcherTask = new WatcherTask(this);
        resynchTask = new ResynchTask(this);

        closeTimes = new Hashtable();
        doTest = false;
        shutdownTriggered = false;
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "DualSupport", "Constructor START" + stackTrace());

        /**
         * HW config
         */
        cpuCard = !OSServices.getMiscService().isRunningOnPmi();
        
        /**
         * write the initial state
         */
        writeDwState(iFlag);
        
        // Only the CPU card reads mount data and file groups; on PMI the mount fields stay null
        // and blockSize stays 0.
        if (cpuCard) {
            /**
             * initalize the unmount & mount params (from ini files)
             */
            mountPath = DWConfiguration.getMountPath();
            mountScript = DWConfiguration.getMountScript();
            unmountScript = DWConfiguration.getUnmountScript();
            blockSize = DWConfiguration.getBlockSize();

            inactiveCheckDir = mountPath + CHECK_DIR;
            /**
             * fixed list Group A
             */
            readAgroup();
            
            /**
             * fixed list Group B
             */
            readBgroup();
        }        

        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "DualSupport", "Constructor END");
    }


    /**
     * Read all the patterns/fileIdentifiers from the grupA files description (.ini files)
     */
    private void readAgroup() {
        String methodName = "readAgroup";
        int counter = 1;
        String strcounter = Integer.toString(counter);
        
        String synchfile = null;
        
        /* fill the fixed synchronization list Group A*/
        synchfile = DWConfiguration.getFile("SYNCHFILE_A" + strcounter);
        while (synchfile != null) {
            // A trailing '*' marks a directory; the name before it must end in '/' so the files in
            // it can be joined to it directly.
            if (synchfile.endsWith("*")) {
                String dirName = synchfile.substring(0, synchfile.length() - 1);
                fixedSynchListA.add(dirName);
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "readAgroup", "adding directory to fixed A group: " + dirName);
                /* add all items in the directory to synchLock table */
                File d = new File(dirName);
                // Only the files present at start are added; files created later join through
                // registerFile.
                String[] files = d.list();
                if (files == null) {
                    LOG.logp(Level.DEBUG, getClass().getName(), "readAgroup", DIRECTORY + synchfile + " is not a directory (not yet exist?)");
                } else {
                    addFilesFromDirectory(dirName, files);
                }
            } else {
                String fullfile = getFullFileName(synchfile);
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "readAgroup", "adding file to fixed A group: " + synchfile);
                fixedSynchListA.add(synchfile);
                /* add all items in the list to synchLock table and the SynchFiles table */
                synchFiles.add(fullfile);
                // Group A entries start unlocked, so the first synchro run copies them.
                synch_lock_table.put(fullfile, new Boolean(false));
                    if (LOG.isLoggable(Level.TRACE))
                        LOG.logp(Level.TRACE, getClass().getName(), "readAgroup", "adding to synchfiles: dir + filename: " + fullfile);
            }
            counter++;
            strcounter = Integer.toString(counter);
            synchfile = DWConfiguration.getFile("SYNCHFILE_A" + strcounter);
        }
    }


    /**
     * adds the files of a directory to synchFiles and synch_lock_table
     * @param itemA directory name (ending with '/')
     * @param flist file names in the directory
     */
    private void addFilesFromDirectory(String itemA, String[] flist) {
        String methodName = "addFilesFromDirectory";
        for (int i = 0; i < flist.length; i++) {
            if (LOG.isLoggable(Level.TRACE))
                LOG.logp(Level.TRACE, getClass().getName(), "addFilesFromDirectory", "adding to synchfiles: " + itemA + flist[i]);
            synchFiles.add(itemA + flist[i]);
            synch_lock_table.put(itemA + flist[i], new Boolean(false));
        }
    }

    private void readBgroup() {
        String methodName = "readBgroup";
        int counter; 
        counter = 1;
        String strcounter = Integer.toString(counter);
        String synchfile = null;
        
        synchfile = DWConfiguration.getFile("SYNCHFILE_B" + strcounter);
        while(synchfile != null) {
            if (synchfile.endsWith("*")) {
                // Group B directories are only recorded here; their files are listed at each start
                // in addBgroupToSynchLockTable.
                synchfile = synchfile.substring(0, synchfile.length() - 1);
                fixedSynchListB.add(synchfile);
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "readBgroup", "added directory to fixed B group: " + synchfile);
            } else {
                fixedSynchListB.add(synchfile);
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "readBgroup", "added file to fixed B group: " + synchfile);
            }
            counter++;
            strcounter = Integer.toString(counter);
            synchfile = DWConfiguration.getFile("SYNCHFILE_B" + strcounter);
        }
    }

    /**
     * 
     * @return inactive check directory
     */
    protected String getInactiveCheckDir() {
        return inactiveCheckDir;
    }

    /**
     * return current synchronization flag
     */
    protected int getFlag() {
        synchronized (iFlagLock) {
            return iFlag;
        }
    }

    /**
     * get string value of the synchronization flag
     * @param flag transforms the flag value to string
     * @return string representation of the flag
     */
    private String getStringFlag(int flag) {
        String f = "";
        switch (flag) {
            case SYNCHRONIZED: f = "SYNCHRONIZED"; break;
            case NOT_SYNCHRONIZED: f = "NOT_SYNCHRONIZED"; break;            
            case SYNC_IN_PROGRESS: f = "SYNC_IN_PROGRESS"; break;
            default: f = "UNDEFINED";
        }
        return f;
    }
    
    /**
     * Sets the value of synchronization flag and notifies the registered tasks.
     * Stop Watcher thread in SYNCHRONIZED and NOT_SYNCHRONIZED state
     * @param newFlag new value of the flag
     */
    protected void setFlag(int newFlag) {
        String methodName = "setFlag";
        int oldFlag = getFlag();
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "setFlag", "###### Old value: " + getStringFlag(oldFlag) + " new value: " + getStringFlag(newFlag) + stackTrace());
        // The state file is written before the field changes; readers of the file can see the new
        // state slightly before getFlag returns it.
        writeDwState(newFlag);
        synchronized (iFlagLock) {
            iFlag = newFlag;
        }
        // Only NOT_SYNCHRONIZED triggers the cleanup: interrupt, board mode back to SINGLE,
        // unmount and a resynchro schedule.
        switch (newFlag) {
            case NOT_SYNCHRONIZED:
                watcherTask.stopWatcherTask();
                handleNotSynchronized();
                notifyRegisteredTasks();
                break;
            case SYNCHRONIZED:
                watcherTask.stopWatcherTask();
                notifyRegisteredTasks();
                // Once a run succeeds no more resynchro runs are scheduled; setBoardMode(ACTIVE)
                // resets this flag.
                synchroRunSuccess = true;
                break;
            case SYNC_IN_PROGRESS:
                notifyRegisteredTasks();
                break;
            default:
                break;
        }
    }
    
    /**
     * Handle NOT_SYNCHRONIZED synchronization flag.
     * Set resynch task if inactive is present
     */
    private void handleNotSynchronized() {
        String methodName = "handleNotSynchronized";
        // The synchro thread is interrupted only when another thread sets the flag; setFlag(2)
        // from within the synchro thread itself must not interrupt it while it is still
        // evaluating.
        if (synchroThread != null && synchroThread.isAlive() && Thread.currentThread() != synchroThread) {
            if (LOG.isLoggable(Level.INFO))
                LOG.logp(Level.INFO, getClass().getName(), "handleNotSynchronized", "interrupting synchro thread....");
            synchroThread.interrupt();
        }
        setCurrentBoardMode(BoardMode.SINGLE);
        setRequiredBoardMode(BoardMode.SINGLE);
        closeInactiveStreams();
        // Streams are closed before the unmount, so nothing still holds files on the inactive file
        // system.
        if (unmountInactive() != 0) {
            LOG.logp(Level.WARN, getClass().getName(), "handleNotSynchronized", "cannot unmount inactive");
        }
        /* schedule resynch task */         
        if (isInactivePresent && (synchroRetryCount < MAX_RESYNCH_RETRY) && !synchroRunSuccess) {
            synchroRetryCount++;
            // The count is raised before the delay is computed, so the first delay is 120 s.
            resynchTask.startResynchTask(TIME_1_SECOND_IN_MS * (120 + ((synchroRetryCount - 1) * 30)));
        } else {
            resynchTask.stopResynchTask();
        }
    }
    /**
     * write synchronization state to file
     * @param flag
     */
    private void writeDwState(int flag) {
        String methodName = "writeDwState";
        FileWriter fw = null;
        BufferedWriter out = null;
        try {
            fw = new FileWriter(DW_STATE_FILE);
            out = new BufferedWriter(fw);
            switch (flag) {
                case SYNCHRONIZED: out.write(getStringFlag(flag));   break;
                case NOT_SYNCHRONIZED: out.write(getStringFlag(flag));  break;            
                case SYNC_IN_PROGRESS: out.write(getStringFlag(flag));  break;
                default: ;
            }
            out.write("\n");
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "writeDwState", "###### Mode set to " + getStringFlag(flag));            
        } catch (IOException ex) {
            LOG.logp(Level.DEBUG, getClass().getName(), "writeDwState", "Cannot write to: " + DW_STATE_FILE, ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    LOG.logp(Level.DEBUG, getClass().getName(), "writeDwState", "Cannot close file: " + DW_STATE_FILE, ex);
                }
            }

            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ex) {
                    LOG.logp(Level.DEBUG, getClass().getName(), "writeDwState", "Cannot close file: " + DW_STATE_FILE, ex);
                }
            }
        }
    }

    /**
     * increase write counter
     */
    protected void increaseWriteCounter() {
        synchronized (dsCountersLock) {
            writeCounter++;
        }
    }

    /**
     * decrease write counter
     */
    protected void decreaseWriteCounter() { 
        synchronized (dsCountersLock) {
            writeCounter--;
        }
    }
    
    /**
     * increase rename counter
     */
    protected void increaseRenameCounter() {
        synchronized (dsCountersLock) {
            renameCounter++;
        }
    }
    
    /**
     * decrease rename counter
     */
    protected void decreaseRenameCounter() {
        synchronized (dsCountersLock) {
            renameCounter--;
        }
    }
    
    /**
     * increase delete counter
     */
    protected void increaseDeleteCounter() {
        synchronized (dsCountersLock) {
            deleteCounter++;
        }
    }
    
    /**
     * decrease delete counter
     */
    protected void decreaseDeleteCounter() {
        synchronized (dsCountersLock) {
            deleteCounter--;
        }
    }
    
    /**
     * returns the sum of all counters
     * the sum is read in synchronized block
     */
    protected int getCountersSum() {
        synchronized (dsCountersLock) {
           return writeCounter + renameCounter + deleteCounter; 
        }
    }
    
    /**
     * do reload keys in synchLockTable
     */
    private void reloadSynchLockTableKeys() {
        synchronized (synchFilesLock) {
            synchLockTableKeys = synch_lock_table.keys();
            refreshEnumeration = false;
        }
        if (LOG.isLoggable(Level.DEBUG)) {
            if (synch_lock_table.size() > MAX_FILES_TO_LOG)
                LOG.logp(Level.DEBUG, getClass().getName(), "reloadSynchLockTableKeys", "reloading SynchLockTable keys, size: " + synch_lock_table.size());
            else
                LOG.logp(Level.DEBUG, getClass().getName(), "reloadSynchLockTableKeys", "reloading SynchLockTable keys, size: " + synch_lock_table.size() + " " + synch_lock_table.toString());
        }
    }

    protected void setInactFileManipError() {
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "setInactFileManipError", stackTrace());
        inactiveFileManipError = true;
    }
    
    /**
     * returns locked property of the file in SynchLockTable table
     * and locks the file if it was not locked
     * @param filename filename in lock table
     * @return property
     *   0 - filename is not present in synch_lock_table,
     *   1 - filename in SynchLock table and already locked,
     *   2 - filename in SynchLock table, was not locked and is locked now
     */
    protected int getAndLockFileSynchLockTable(String filename) {
        synchronized (synchFilesLock) {
            if (synch_lock_table.containsKey(filename)) {
                // Check and lock happen under one lock, so only one of the writer and the synchro
                // thread can hold a file.
                if ((Boolean) (synch_lock_table.get(filename)) == true) {
                    return LOCKED_FILE;
                } else {
                    // Boolean values are replaced, not changed in place; a put of an existing key
                    // does not alter the key set, so refreshEnumeration is left alone.
                    synch_lock_table.put(filename, new Boolean(true));
                    return UNLOCKED_FILE;
                }
            }
            return NO_FILE;
        }
    }
    
    /**
     * unlock item (file) in SynchLockTable
     * @param filename filename in lock table (must exist data)
     */
    protected void unlockFileSynchLockTable(String filename) {
        synchronized (synchFilesLock) {
            // Puts the key even if it was absent, so callers must only unlock files they have
            // locked.
            synch_lock_table.put(filename, new Boolean(false));
        }
    }

    /**
     * add item (file|name + path as a key) and locked property to synch_lock_table
     * key with the same name is rewritten
     * @param filename filename (name + path)
     * @param locked locked property
     */
    protected void addFileSynchLockTable(String filename, boolean locked) {
        synchronized (synchFilesLock) {
            synch_lock_table.put(filename, new Boolean(locked));
            refreshEnumeration = true;
        }
    }
    
    /**
     * remove file (item) from SynchLock table, but only if it is present
     * @param filename
     */
    protected void removeFileSynchLockTable(String filename) {
        synchronized (synchFilesLock) {
            if (synch_lock_table.containsKey(filename)) { 
               synch_lock_table.remove(filename);
               refreshEnumeration = true;
            }
        }
    }
    
    /**
     * get Instance of the Impl class
     * @return the instance
     */
    public static synchronized DualSupport getInstance() {
        if (instanceImpl == null) {
            instanceImpl = new DualSupportImpl();
        }
        return instanceImpl;
    }

    /**
     * Starts the synchronization: cleans up group A on the inactive,
     * waits until no file is locked, initializes synch_lock_table
     * and starts the synchro thread.
     */
    protected synchronized void startSynchro() {
        String methodName = "startSynchro";
        boolean synchtableInitialized = false;
        if (LOG.isLoggable(Level.INFO))
            LOG.logp(Level.INFO, getClass().getName(), "startSynchro", "Synchronization started...");
        // The watcher starts before cleanup so a run that hangs anywhere is caught; every exit
        // through setFlag 1 or 2 stops it again.
        watcherTask.startWatcherTask();       
        /* first cleanup the gropuA of the inactive*/
        if (!cleanupInactive(fixedSynchListA)) {
            setFlag(NOT_SYNCHRONIZED);
            if (resynchTask.isResynchScheduled()) {
                LOG.logp(Level.ERROR, getClass().getName(), "startSynchro", "Synchronization finished, CleanupInactive  error, scheduled resynchronization");
            } else {
                LOG.logp(Level.ERROR, getClass().getName(), "startSynchro", "Synchronization finished, CleanupInactive  error, NOT SYNCHRONIZED!!!");
            }
            LOG.logp(Level.DEBUG, getClass().getName(), "startSynchro", ASTERISK_SEPARATOR);
            return;
        } else {
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "startSynchro", "cleanupInactive() finished");
        }
        // Waits without a time limit until no file is locked; each wait(1000) gives up this
        // object's monitor, so other synchronized calls can run while it waits.
        while (true == synch_lock_table.containsValue(new Boolean(true))) {
            try {
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "startSynchro", "waiting 1s... ");
                /* wait for a while and then again check the condition */
                wait(TIME_1_SECOND_IN_MS);
            } catch (InterruptedException ex) {
                LOG.logp(Level.DEBUG, getClass().getName(), "startSynchro", "Sleep interrupted");
                // The interrupt flag is set again but the loop does not stop; wait() then throws
                // at once, so an interrupted caller keeps looping until the locks are gone.
                Thread.currentThread().interrupt();
            }
        }
        // The check is repeated under synchFilesLock because a file can be locked between the loop
        // above and this point; lock and unlock calls take the same lock.
        synchronized (synchFilesLock) {
            /* again; theoretically files can be again locked during sleep time,
             * so we have to prevent it, do it in the synchronized block */
            if (true == synch_lock_table.containsValue(new Boolean(true))) { 
                 LOG.logp(Level.ERROR, getClass().getName(), "startSynchro", "lock added in the meantime ");                
                 setFlag(NOT_SYNCHRONIZED);
                 return;
            }
            // SYNC_IN_PROGRESS is set before the table is cleared and refilled, still inside the
            // lock, so no register call can add an entry that is then lost.
            setFlag(SYNC_IN_PROGRESS);
            /*  cleanup table, copy Sync files to the table */
            inactiveFileManipError = false;
            // The table is cleared and rebuilt from synchFiles, so entries left from a broken run
            // cannot survive with a stale lock state.
            synch_lock_table.clear();
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "startSynchro", "### SynchLockTable cleaned ");
            synchtableInitialized = initializeSynchTable();
        }
        if (synchtableInitialized) {
            synchroThread = new Thread(this, "Synchro thread of DualSupport");
            synchroThread.start();
        }
    }
    
    /**
     * indicates that we would like to stop synchronization
     */
    protected synchronized void stopSynchro() {
        String methodName = "stopSynchro";
        if (getFlag() == SYNC_IN_PROGRESS) {
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "stopSynchro", "Stopping synchronization...");
            int waitCounter = 0;
            shutdownTriggered = true;
            // Waits up to 20 s, in 1 s steps, for the synchro thread to leave SYNC_IN_PROGRESS;
            // shutdownTriggered makes its loops end.
            while (getFlag() == SYNC_IN_PROGRESS && waitCounter < TIME_20_SECONDS) {             
                try {
                    LOG.logp(Level.DEBUG, getClass().getName(), "stopSynchro", "waiting " + (waitCounter + 1) + "s, CurrThr: " +
                            Thread.currentThread().getName() + "SThr: " + synchroThread.getName());
                    wait(TIME_1_SECOND_IN_MS);
                } catch (InterruptedException ex) {
                    LOG.logp(Level.DEBUG, getClass().getName(), "stopSynchro", INT_EXC_WHILE_SLEEPING);
                    synchroThread.interrupt();
                    // interrupted status is cleared when the interrupt occurs, we keep it alive
                    Thread.currentThread().interrupt();
                }
                waitCounter++;
            }
            // After 20 s the thread is interrupted, but this method does not wait for it to end.
            if (getFlag() == SYNC_IN_PROGRESS) {
                if (LOG.isLoggable(Level.WARN))
                    LOG.logp(Level.WARN, getClass().getName(), "stopSynchro", "Synchro thread still running, sending interrupt..."); 
                synchroThread.interrupt();
            }
        }
    }


    /**
     * registers an opened stream of a file to be synchronized
     * @param dosi stream of the file
     */
    protected void registerFile(DualOutputStream dosi) {
        String methodName = "registerFile";
        String filename = dosi.getFullName();
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "registerFile", "filename for registering: " + filename + " FD: " + dosi.getFileDescriptor());
        synchronized (synchFilesLock) {
            // A file that is not yet listed is checked against group A and logged if it is not
            // covered there, but it is still registered.
            if (!synchFiles.contains(filename)) {
                synchFiles.add(filename);
                checkFile(filename);
            } else {
                LOG.logp(Level.DEBUG, getClass().getName(), "registerFile", "filename already in synchFiles table: " + filename);
            }
            // A new entry makes the synchro thread reload its keys, so a file opened during a run
            // is copied too.
            if (!synch_lock_table.containsKey(filename)) {
                synch_lock_table.put(filename, new Boolean(false));
                refreshEnumeration = true;
            } else {
                LOG.logp(Level.DEBUG, getClass().getName(), "registerFile", "filename already in synch_lock_table table: " + filename);
            }
            // A second open of the same file keeps the first stream and only logs the clash.
            if (!openedFiles.containsKey(filename)) {
                openedFiles.put(filename, dosi);
            } else {
                /* only for check purpose do get the oldstream */
                DualOutputStream oldStream = (DualOutputStream) openedFiles.get(filename);
                LOG.logp(Level.ERROR, getClass().getName(), "registerFile", "filename already in openedFiles table: " + filename + ", old FD: " + oldStream.getFileDescriptor() + ", new FD: " + dosi.getFileDescriptor());
            }
        }       
    }
    
    /**
     * Check if the file name is registered properly
     * @param fname 
     */
    protected void checkFile(String fname) {
        if (!fixedSynchListA.contains(fname)) {
            int index = fname.lastIndexOf(File.separator);
            if (index == -1) {
                LOG.logp(Level.ERROR, getClass().getName(), "checkFile", "File without full path: " + fname);
            } else {
                String dir = fname.substring(0, index + 1);
                if (!fixedSynchListA.contains(dir)) {
                    LOG.logp(Level.ERROR, getClass().getName(), "checkFile", "File missing in the fixed synch list: " + fname + " directory: " + dir);
                }
            }
        }
    }

    /**
     * removes the stream of the file from the opened files
     * @param dosi stream of the file
     */
    protected void unregisterFile(DualOutputStream dosi) {
        String filename = dosi.getFullName();
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "unregisterFile", "filename for unregistering: " + filename + " FD: " + dosi.getFileDescriptor());
        synchronized (synchFilesLock) {
            if (openedFiles.containsKey(filename)) {
                openedFiles.remove(filename);
            } else {
                LOG.logp(Level.ERROR, getClass().getName(), "unregisterFile", "File missing in the openedFiles list: " + filename);
            }
        }
    }

    /**
     * Check if the file is already in synch list
     * @param filename file name (with full path)
     * @return true - yes in synch list, false - not in synch list
     */
    protected boolean isInSynchList(String filename) {
        synchronized (synchFilesLock) {
            if (synchFiles.contains(filename)) {
                return true;
            }
        }
        return false;
    }

    /**
     * indicate that the file/directory was renamed
     * @param oldFileName old file name
     * @param newFileName new file name
     */
    protected void renameInSynchList(String oldFileName, String newFileName) {
        boolean returnValue = true;
        synchronized(synchFilesLock) {
            if (synchFiles.contains(oldFileName)) {
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "renameInSynchList", "filename for rename: " + oldFileName + " new name: " + newFileName);
                returnValue = synchFiles.remove(oldFileName);
                // A rename onto a name already listed just removes the old name, to avoid a
                // duplicate.
                if (!synchFiles.contains(newFileName))
                    returnValue = synchFiles.add(newFileName) && returnValue;
            }
        }
        if (!returnValue) {           
            LOG.logp(Level.ERROR, getClass().getName(), "renameInSynchList", "rename failed: " + oldFileName + " -> " + newFileName);
            this.setInactFileManipError();
        }
    }

    /**
     * indicate that the file/directory was deleted
     * @param fileName old file name
     */
    protected void deleteInSynchList(String fileName) {
        String methodName = "deleteInSynchList";
        boolean returnValue = true;
        synchronized(synchFilesLock) {
            if (synchFiles.contains(fileName)) {
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "deleteInSynchList", "filename for delete: " + fileName);
                returnValue = synchFiles.remove(fileName);
            }
        }
        if (!returnValue) {           
            LOG.logp(Level.ERROR, getClass().getName(), "deleteInSynchList", "delete failed: " + fileName);
            this.setInactFileManipError();
        } else { 
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "deleteInSynchList", "delete OK: " + fileName);            
        }
    }

    /**
     * rename item in synchronization SynchLockTable table, but only if it is present
     * @param oldName oldfilename (fullpath+filename)
     * @param newName newfilename (fullpath+filename)
     */
    protected void renameInSynchLockTable(String oldName, String newName) {
        synchronized (synchFilesLock) {
            if (synch_lock_table.containsKey(oldName)) {
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "renameInSynchLockTable", "filename for rename: " + oldName + " new name: " + newName);
                synch_lock_table.remove(oldName);
                // An existing entry for the new name keeps its lock state; otherwise the new name
                // is added unlocked so it is copied.
                if (!synch_lock_table.containsKey(newName))
                    synch_lock_table.put(newName,  new Boolean(false));
                refreshEnumeration = true;
            }
        }
    }

    /**
     * remove item in synchronization SynchLockTable table, but only if it is present
     * @param name fullpath/filename
     */
    protected void deleteFromSynchLockTable(String name) {
        synchronized (synchFilesLock) {
            if (synch_lock_table.containsKey(name)) {
                if (LOG.isLoggable(Level.TRACE))
                    LOG.logp(Level.TRACE, getClass().getName(), "deleteFromSynchLockTable", "filename: " + name);
                synch_lock_table.remove(name);
                refreshEnumeration = true;
            }
        }
    }

    /**
     * deletes the files and directories of the given list on the inactive
     * @param fixedSynchList list of files and directories (ending with '/')
     * @return true if everything was deleted in time
     */
    private boolean cleanupInactive(ArrayList fixedSynchList) {
        String methodName = "cleanupInactive";
        Thread deleteThread = null;
        boolean finishInTime = false;
        if (LOG.isLoggable(Level.TRACE))
            LOG.logp(Level.TRACE, getClass().getName(), "cleanupInactive", "Starting cleanup of inactive...");
        for (int i = 0; i < fixedSynchList.size(); i++ ) {
            String inactiveName = null;
            DualShareData threadRunResult = null;

            if (((String) fixedSynchList.get(i)).endsWith("/") ) {
                inactiveName = getMountPath() + ((String) fixedSynchList.get(i));
                threadRunResult = DualWriteHelper.getInstance().getShareDataInstance();
                deleteThread = DualWriteHelper.getInstance().getFileThread(DualChildThread.OP_CLEANUP_DIR, inactiveName, threadRunResult);
            } else {
                inactiveName = getMountPath() + ((String) fixedSynchList.get(i));
                threadRunResult = DualWriteHelper.getInstance().getShareDataInstance();
                deleteThread = DualWriteHelper.getInstance().getFileThread(DualChildThread.OP_DELETE_FILE, inactiveName, threadRunResult);
                
            } 
            // Each delete on the inactive may take up to 3 x 6 s; the first failure stops the
            // cleanup and fails the synchro.
            finishInTime = runThread(deleteThread, FILEOP_WAIT, "cleanupInactive(): " + inactiveName);
            if (!(finishInTime) || (true != threadRunResult.getResult())) {
                LOG.logp(Level.ERROR, getClass().getName(), "cleanupInactive", "File(s) not deleted " + inactiveName);
                return false;
            }
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "cleanupInactive", "File(s) deleted: " + inactiveName);
        }
        if (LOG.isLoggable(Level.TRACE))
            LOG.logp(Level.TRACE, getClass().getName(), "cleanupInactive", "Finished cleanup of inactive...");
        return true;
    }

    
    /**
     * Synchro thread body: copies the files of synch_lock_table to the inactive
     * until the table is empty and no write/rename/delete operation runs.
     * Locked files are skipped and tried again later; a copied file is removed
     * from the table. Afterwards the result is evaluated and the flag is set.
     */
    public void run() {
        // Only startSynchro starts this thread, after setting SYNC_IN_PROGRESS; any other caller
        // returns at once.
        if (getFlag() != SYNC_IN_PROGRESS) {
            LOG.logp(Level.ERROR, getClass().getName(), "run", "Bad run call, flag != SYNC_IN_PROGRESS");
            return;
        }
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "run", ASTERISK_SEPARATOR);
        
        /**
         * just check if we are in test mode 
         */
        File f = new File("/opt/fs20/dualwrite/dotest");
        if (f.exists()) {
            doTest = true;
            closeTimes.clear();
            LOG.logp(Level.WARN, getClass().getName(), "DualSupport", "/opt/fs20/dualwrite/dotest exist, some additional test will be performed...");
        } else {
            doTest = false;
        }
        
        long starttime = Kernel.getTimeService().getMonotonicTimeInMillis();

        /* group B not synchronized yet: synchronize the BC identity */
        if (!groupBinfo.isSynchronized) {
            MiscService service = OSServices.getMiscService();
            byte[] idData  = service.loadBCIdentity();
            if (!service.synchronizeBCIdentity(idData)) {
                LOG.logp(Level.ERROR, getClass().getName(), "run", "Cannot write BCIdentity");
                setFlag(NOT_SYNCHRONIZED);
                return;
            }
        }
        /* prepare enumeration for use */
        synchronized (synchFilesLock) { 
            synchLockTableKeys = synch_lock_table.keys();
        }
        synchronized_files = 0;
        synchronized_datasize = 0;
        // The loop keeps going until the table is empty and the write, rename and delete counters
        // are all zero, so writes made during the copy get onto the inactive too; an error,
        // shutdown or interrupt ends it early.
        while (!inactiveFileManipError && !shutdownTriggered && !Thread.currentThread().isInterrupted()) {
            if (refreshEnumeration) {
                reloadSynchLockTableKeys();
            }
            // A failed copy has already set NOT_SYNCHRONIZED and logged it, so the thread returns
            // without evaluateCopyToInactive.
            if (false == copyFilesToInactive()) {
                return;
            }
            // refreshEnumeration is checked too, so a key added just after the last copy is not
            // missed.
            if ((getCountersSum() == 0) && (synch_lock_table.isEmpty()) && (!refreshEnumeration)) {
                break;
            }
            // All keys were visited and the remaining files are locked; wait a while and
            // take the keys again so files unlocked in the meantime are copied.
            if (!refreshEnumeration && !synchLockTableKeys.hasMoreElements()) {
                waitAwhile(TIME_1_SECOND_IN_MS * 2);
                reloadSynchLockTableKeys();
            }
        }
        evaluateCopyToInactive(starttime);
        if (doTest) {
            logCloseTimes();
        }
    }

    /**
     * sets the synchronization flag according to the result of the synchro run
     * @param starttime start time of the synchronization
     */
    private void evaluateCopyToInactive(long starttime) {
        String methodName = "evaluateCopyToInactive";
        if (shutdownTriggered) {
            setFlag(NOT_SYNCHRONIZED);
            LOG.logp(Level.INFO, getClass().getName(), "evaluateCopyToInactive", "Synchronization finished, Shutdown in progress, NOT SYNCHRONIZED!!!");
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "evaluateCopyToInactive", ASTERISK_SEPARATOR);
        } else {
            if (inactiveFileManipError) {
                setFlag(NOT_SYNCHRONIZED);
                if (resynchTask.isResynchScheduled()) {
                    LOG.logp(Level.ERROR, getClass().getName(), "evaluateCopyToInactive", "Synchronization finished, DualFile error detected, scheduled resynchronization");
                } else {
                    LOG.logp(Level.ERROR, getClass().getName(), "evaluateCopyToInactive", "Synchronization finished, DualFile error detected, NOT SYNCHRONIZED!!!");
                }
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "evaluateCopyToInactive", ASTERISK_SEPARATOR);
                inactiveFileManipError = false;
            } else {
                if (Thread.currentThread().isInterrupted()) {
                    // thread was interrupted, synchronization is set to NOT SYNCHRONIZED
                    setFlag(NOT_SYNCHRONIZED);
                    if (resynchTask.isResynchScheduled()) {
                        LOG.logp(Level.ERROR, getClass().getName(), "evaluateCopyToInactive", "Synchronization finished, thread was interrupted, scheduled resynchronization");
                    } else {
                        LOG.logp(Level.ERROR, getClass().getName(), "evaluateCopyToInactive", "Synchronization finished, thread was interrupted, NOT SYNCHRONIZED!!!");
                    }
                    if (LOG.isLoggable(Level.DEBUG))
                        LOG.logp(Level.DEBUG, getClass().getName(), "evaluateCopyToInactive", ASTERISK_SEPARATOR);
                } else {
                    /* write group B ID file */
                    groupBinfo.writeIDFiles();
                    setFlag(SYNCHRONIZED);
                    if (LOG.isLoggable(Level.INFO)) {
                        int datasizeKiB = synchronized_datasize / KB;
                        String summary = "Synchronization finished, SYNCHRONIZED group " + getGrupInfo() + ". (SYNCHTIME = " 
                                + (Kernel.getTimeService().getMonotonicTimeInMillis() - starttime) + " ms, FILES = " 
                                + synchronized_files + ", SIZE = " + datasizeKiB + " KiB)";
                        LOG.logp(Level.INFO, getClass().getName(), "evaluateCopyToInactive", summary);
                    }
                    if (LOG.isLoggable(Level.DEBUG))
                        LOG.logp(Level.DEBUG, getClass().getName(), "evaluateCopyToInactive", ASTERISK_SEPARATOR);
                }
            }
        }
    }

    /**
     * @return synchronized groups
     */
    private String getGrupInfo() {
        if (groupBinfo.isSynchronized)
            return "A";
        else
            return "A+B";
    }

    /**
     * copies the next unlocked file of the enumeration to the inactive
     * @return false if the copy failed
     */
    private boolean copyFilesToInactive() {
        String methodName = "copyFilesToInactive";
        // Iteration stops as soon as the table changes, because a Hashtable key enumeration cannot
        // be relied on after a put or remove; run() reloads the keys and calls again.
        while (!refreshEnumeration && synchLockTableKeys.hasMoreElements() && !Thread.currentThread().isInterrupted()) {
            String key = (String) synchLockTableKeys.nextElement();
            // Results 0 (not present) and 2 (locked now) are both copied; a key removed by a
            // delete since the enumeration was taken is therefore still copied here.
            if (getAndLockFileSynchLockTable(key) != LOCKED_FILE ) {
                /* not locked or not present */
                synchronized_files++;
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "copyFilesToInactive", "### syncing file: " + key + " (" + synchronized_files + ")");
                if (false == copyToInactive(key)) {
                    LOG.logp(Level.ERROR, getClass().getName(), "copyFilesToInactive", "### copy failed: " + key);
                    unlockFileSynchLockTable(key);
                    setFlag(NOT_SYNCHRONIZED);
                    String message;
                    if (shutdownTriggered) {
                        message = "Synchronization finished, Shutdown in progress, NOT SYNCHRONIZED!!!";
                    } else {
                        message = getLogMessage();
                    }
                    LOG.logp(Level.ERROR, getClass().getName(), "copyFilesToInactive", message);
                    LOG.logp(Level.DEBUG, getClass().getName(), "copyFilesToInactive", ASTERISK_SEPARATOR);
                    if (doTest) {
                      logCloseTimes();
                    }
                    return false;
                }
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "copyFilesToInactive", "### copy syccesfull: " + key + " (SUM: Files: " + synchronized_files +", size: " + synchronized_datasize + " B)");
                /* file copied successfully, so remove it from synchLockTable, it will be added again to table in the registry
                * if someone is writting in the meantime
                */ 
                synchronized (synchFilesLock) {  
                    // The open writer is switched to append, so its later writes extend the
                    // inactive copy that was just written rather than starting a new one.
                    if  (openedFiles.containsKey(key)) {
                        ((DualOutputStream) openedFiles.get(key)).setAppend(); 
                    }
                    // Removing the key ends this file's part in the run; a later write adds it
                    // back through addFileSynchLockTable, and the run continues until the table
                    // stays empty.
                    synch_lock_table.remove(key);
                    refreshEnumeration = true;
                }
                /* break here, as we have changed the enumeration */
                break;
            } else { /* 1 - locked */
                // When the only entry left is locked, a 2 s sleep stops the run loop from spinning
                // on it until the writer unlocks it.
                if (synch_lock_table.size() == 1) {
                    /* the last element in synchtable, prevent to release control all the time */
                    if (LOG.isLoggable(Level.DEBUG))
                        LOG.logp(Level.DEBUG, getClass().getName(), "copyFilesToInactive", "#### the last file locked, waiting a while... " + key);
                    waitAwhile(TIME_1_SECOND_IN_MS * 2);
                    break;
                } else {
                    /* file in use, step to the next one */ 
                    if (LOG.isLoggable(Level.TRACE))
                        LOG.logp(Level.TRACE, getClass().getName(), "copyFilesToInactive", "#### file locked: " + key + " continue to next in table...");
                    continue;
                }
            }
        }
        return true;
    }

    /**
     * @return log message for a copy error
     */
    private String getLogMessage() {
        if (resynchTask.isResynchScheduled()) {
            return "Synchronization finished, copy error, scheduled resynchronization";
        } else {
            return "Synchronization finished, copy error, NOT SYNCHRONIZED!!!";
        }
    }

    /**
     * write measured times 
     */
    private void logCloseTimes() {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter((new FileWriter(TEST_LOG_FILE)));
            Enumeration keys = closeTimes.keys();
            while (keys.hasMoreElements()) {
                String name = (String) keys.nextElement();
                Long time = (Long) closeTimes.get(name);
                bw.write(name);
                bw.write(' ');
                bw.write(time.toString());
                bw.write('\n');
            }

        } catch (IOException ex) {
            LOG.logp(Level.ERROR, getClass().getName(), "run", "cannot create/write " + TEST_LOG_FILE, ex);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    LOG.logp(Level.ERROR, getClass().getName(), "run", "cannot close " + TEST_LOG_FILE, e);
                } 
            }
        }
    }
    
    /**
     * copies the file from the active to the inactive
     * @param itemA - full file name on the active
     * @return operation success
     */
    private boolean copyToInactive(String itemA) {
        String methodName = "copyToInactive";
        long fileSize = 0; 
        FileInputStream is = null;
        
        /* flush the registered stream to prevent data lost */
        if (!flushFOS(itemA)) {
            LOG.logp(Level.ERROR, getClass().getName(), "copyToInactive", "Cannot flush filestream: " + itemA);
            return false;
        }
        
        /* create buffer */
        File sf = new File(itemA);
        fileSize = sf.length();
        // File.length() returns 0, not -1, for a missing file, so this branch only guards the int
        // cast below; a missing file then fails in the FileInputStream open instead.
        if (fileSize == -1) {
           fileSize = 0;
        }

        /* the whole file is read into memory */ 
        byte[] buffer = new byte[(int) fileSize + 1];

        /* copy file to the buffer and store the number of bytes read */
        int bytesRead = 0;
        boolean gotException = false;
        try {
            is = new FileInputStream(itemA);
            // A single read() call is trusted to fill the buffer; only bytesRead bytes are written
            // to the inactive, so a short read copies a truncated file without any error.
            bytesRead = is.read(buffer);
        } catch (FileNotFoundException ex) {
            LOG.logp(Level.ERROR, getClass().getName(), "copyToInactive", "Registered file from flashfiles not found: " + itemA, ex);
            gotException = true;
        } catch (IOException ex) {
            LOG.logp(Level.ERROR, getClass().getName(), "copyToInactive", "Cannot read from the filestream " + itemA, ex);
            gotException = true;
        } finally { 
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    LOG.logp(Level.ERROR, getClass().getName(), "copyToInactive", "Cannot close the filestream " + itemA, ex);
                    gotException = true;
                }
            }
        }
        if (gotException) {
            return false;
        }
        /* zero-size files are written too; -1 means end of file already reached (zero-size file) */ 
        if (bytesRead == -1) {
            bytesRead = 0;
        }
                
        // The inactive name is the mount path prepended to the full active name. Example: mount
        // path "/mnt/inact" and "/opt/a.txt" give "/mnt/inact/opt/a.txt".
        String inactiveFileName = getMountPath() + itemA;
              
        /**
         * create parent directory (in parallel OS thread)
         */
        if (!createParentDir(inactiveFileName)) {
            LOG.logp(Level.ERROR, getClass().getName(), "copyToInactive", "cannot create directory for " + inactiveFileName);            
            return false;
        }
        
        /**
         * create DualSupport FileOutputStream in separate
         * thread
         * (must be created first)
         */
        inactiveStream = null;
        // The create thread stores its stream through setDualSupportFileOutputStream, so
        // inactiveStream is reset to null first; a successful result with no stored stream is
        // treated as a failure.
        if (createInactiveDualSupportStream(inactiveFileName) && (inactiveStream  != null)) {
            if (LOG.isLoggable(Level.TRACE))
                LOG.logp(Level.TRACE, getClass().getName(), "copyToInactive", "filestream created for: " + inactiveFileName);
            if (!writeDataInBlocks(buffer, bytesRead, inactiveFileName)) {
                return false;
            }
            
            /**
             * close FOS - Block until thread is closed
             */
            
            if (!closeStream(fileSize, inactiveFileName)) {
                return false;
            }
                
            // fileSize is added, not bytesRead, so the reported total counts the length seen
            // before reading, even if the read came out shorter.
            synchronized_datasize += fileSize;

            return true;
        } else {
            LOG.logp(Level.ERROR, getClass().getName(), "copyToInactive", "Cannot create FOS on inactive!: " + inactiveFileName);            
            return false;
        }
    }
    
    /**
     * close the stream
     * @param fileSize  size of the data in the file
     * @param inactiveFileName full pathfilename of the inactive file (flashpath + relative path + filename)
     * @return  true on success, false otherwise (timeout, close error)
     */
    private boolean closeStream(long fileSize, String inactiveFileName) {
        String methodName = "closeStream";

        /**
         * close the inactive stream in separate thread,
         * the timeout depends on the file size
         */
        DualShareData closeThreadRunResult = new DualShareDataImpl(false);
        if (LOG.isLoggable(Level.TRACE))
            LOG.logp(Level.TRACE, getClass().getName(), "closeStream", "Creating and starting thread for close...");
        Thread closeThread = DualWriteHelper.getInstance().getCloseThread(DualChildThread.OP_FOS_CLOSE, inactiveFileName, inactiveStream,
                                                   closeThreadRunResult);

        boolean finishedInTime = false;
        
        long timeout = 0;
        // The close timeout grows with large files. Example: 1,000,000 bytes gives 1,000,000 / 50
        // = 20,000 ms plus 4000 = 24,000 ms; any file up to 200 KiB gets 4000 + 4000 = 8000 ms.
        if (fileSize > FILESIZE_200_KB) {
            timeout = fileSize / TIMEOUT_DIVIDER;
        } else {
            timeout = DELAY_4s;
        }
        timeout += DELAY_4s;
        long starttime = 0;
        if (doTest) {
            starttime = System.currentTimeMillis();
        }
        // runThread can join up to REPEAT_JOIN_COUNT times, so the real wait can reach three times
        // this timeout before it gives up.
        finishedInTime = runThread(closeThread, timeout, "copyToInactive()-close2: " + inactiveFileName);
        if (doTest) {
            closeTimes.put(inactiveFileName, new Long(System.currentTimeMillis() - starttime));
        }
        if (  (false == closeThreadRunResult.getResult())
                || (finishedInTime == false)) {
            LOG.logp(Level.ERROR, getClass().getName(), "closeStream", "InactiveFOS still open " 
                    + inactiveFileName);
            inactiveStream = null;
            return false;   
        } 
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "closeStream", "InactiveFOS closed: " + inactiveFileName);

        return true;
    }
    
    /**
     * write data to the file in blocks
     * @param buffer data of the file
     * @param bytesRead read bytes
     * @param inactiveFileName (full pathfilename of the inactive file (flashpath + relative path + filename))
     * @return  true on success, false otherwise (timeout, write error)
     */
    private boolean writeDataInBlocks(byte[] buffer, int bytesRead, String inactiveFileName) {
        String methodName = "writeDataInBlocks";

        /**
         * variables for thread result
         */
        DualShareData writeThreadRunResult = new DualShareDataImpl(false);
        DualShareData closeThreadRunResult = new DualShareDataImpl(false);
        if (LOG.isLoggable(Level.TRACE))
            LOG.logp(Level.TRACE, getClass().getName(), "writeDataInBlocks", "*** Starting threads for: " + inactiveFileName);
        int offset = 0;
        int length = 0;
        // A shutdown stops the block loop early but still returns true, so the caller closes a
        // partly written file; the run loop then ends on shutdownTriggered and the flag becomes
        // NOT_SYNCHRONIZED.
        while (offset < bytesRead && !shutdownTriggered) {  
            /* write data */
            if ((offset + blockSize) <= bytesRead) { // write in blocks
                length = blockSize;
            } else {
                length = bytesRead - offset;
            }
            if (LOG.isLoggable(Level.TRACE))
                LOG.logp(Level.TRACE, getClass().getName(), "writeDataInBlocks", "Creating and starting thread for write: " + inactiveFileName + ", blocksize: " + length);
            /* create write thread*/
            Thread writeThread = DualWriteHelper.getInstance().getWriteBufferThread(DualChildThread.OP_FOS_WRITE, inactiveFileName, inactiveStream, buffer, offset, length,
                    writeThreadRunResult);            
            if (runThread(writeThread, FILEOP_WAIT, "copyToInactive()-write: " + inactiveFileName)
                    && writeThreadRunResult.getResult()) {
                // offset moves by blockSize, not by length; on the last, shorter block this jumps
                // past bytesRead, which also ends the loop. Example: 2500 bytes with blockSize
                // 1000 writes 1000, 1000 and 500.
                offset += blockSize;
            } else {            
                /**
                 * copy failed, try to close the stream
                 */
                LOG.logp(Level.ERROR, getClass().getName(), "writeDataInBlocks", "copy failed, starting thread for close...");

                // After a failed write the stream is closed at once, so no half-written handle is
                // left open on the inactive; the copy still fails either way.
                Thread closeThread = DualWriteHelper.getInstance().getCloseThread(DualChildThread.OP_FOS_CLOSE, inactiveFileName, inactiveStream,
                                                           closeThreadRunResult);

                boolean finishedInTime =  runThread(closeThread, FILEOP_WAIT, "copyToInactive()-close: " + inactiveFileName);

                if (  (true != closeThreadRunResult.getResult())
                        || (finishedInTime == false)) {
                    LOG.logp(Level.ERROR, getClass().getName(), "writeDataInBlocks", "InactiveFOS still open " 
                            + inactiveFileName);
                } else { 
                    if (LOG.isLoggable(Level.DEBUG))
                        LOG.logp(Level.DEBUG, getClass().getName(), "writeDataInBlocks", "InactiveFOS closed: " + inactiveFileName);
                }
                /* set to null to indicate that the stream is not opened */
                inactiveStream = null;
                return false;
            }            
        }
        return true;
    }
    
    /**
     * store created filestream in this class
     * @param fs filestream
     */
    protected void setDualSupportFileOutputStream(FileOutputStream fs) {
        if (LOG.isLoggable(Level.TRACE))
            LOG.logp(Level.TRACE, getClass().getName(), "setDSFileOutputStream", "stream: " + fs);
        inactiveStream = fs; 
    }

    /**
     * create parent directory for the file
     * @param dualName inactive file name
     * @return true on success, false otherwise
     */
    protected boolean createParentDir(String dualName) {
        
        DualShareData threadRunResult = new DualShareDataImpl(false);
        Thread mkdirThread = DualWriteHelper.getInstance().getFileThread(
                DualChildThread.OP_MKDIR, dualName, threadRunResult);

        if (!runThread(mkdirThread, FILEOP_WAIT, "createParentDir(): " + dualName)) {
            return false;
        }

        return threadRunResult.getResult();
    }
    
    /**
     * create the inactive filestream of a DualOutputStream in separate thread
     * @param dualName fullpathfilename
     * @param mode APPEND flag
     * @param dualStream stream which gets the inactive stream
     * @return true on success, false otherwise
     */
    protected boolean createInactiveDoStream(String dualName, boolean mode, DualOutputStream dualStream) {

        /**
         * open FileOutputStream in separate
         * thread
         */
        DualShareData threadRunResult = new DualShareDataImpl(false);
        Thread streamThread = DualWriteHelper.getInstance().getCreateInactiveStreamThread(DualChildThread.OP_FOS_CREATE, dualName, dualStream, mode, threadRunResult);

        if (!runThread(streamThread, FILEOP_WAIT, "createInactiveDoStream(): " + dualName)) {
            return false;
        }
        
        return threadRunResult.getResult();
    }
    
    /**
     * create the inactive filestream used by the synchronization in separate thread
     * @param dualName fullpathfilename
     * @return true on success, false otherwise
     */
    protected boolean createInactiveDualSupportStream(String dualName) {
        DualShareData threadRunResult = new DualShareDataImpl(false);
        Thread streamThread = DualWriteHelper.getInstance().getCreateInactiveStreamThread(DualChildThread.OP_FOS_CREATE_DUALSUPPORT, dualName, this, threadRunResult);
        if (!runThread(streamThread, FILEOP_WAIT, "createInactiveDualSupportStream(): " + dualName)) {
            return false;
        }
        
        return threadRunResult.getResult();
    }

    
    /**
     * flush the registered stream
     * @param itemA full file name
     * @return false if the flush failed
     */
    private boolean flushFOS(String itemA) {
        // The flush is done under synchFilesLock so the stream cannot be unregistered during it.
        synchronized(synchFilesLock) {
            if (openedFiles.containsKey(itemA)) {
                try {
                    ((DualOutputStream) openedFiles.get(itemA)).flush();
                } catch (IOException ex) {
                    LOG.logp(Level.DEBUG, getClass().getName(), "flushFOS", "cannot flush FOS: " + itemA, ex);
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Close the inactive streams of the opened files
     */
    protected void closeInactiveStreams() {
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "closeInactiveStreams", "closing streams...");

        Thread closeThread = DualWriteHelper.getInstance().getCloseAllThread(DualChildThread.OP_FOS_CLOSE_All, synchFilesLock, openedFiles); 

        closeThread.start();
        
        // The close-all thread is not joined; a fixed 2 s wait gives it time before the unmount.
        waitAwhile(TIME_1_SECOND_IN_MS * 2);
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "closeInactiveStreams", "streams closed");
    }
    
    /**
     * trace opened files
     */
    public String logOpenStreams() {
        
        synchronized(synchFilesLock) {
            
            Enumeration keys = openedFiles.keys();
            String streams = "";
            int count = 0;
            int inactiveCount = 0;
            
            while (keys.hasMoreElements()) {
                String name = (String) keys.nextElement();
                streams = streams + " " + (++count) + ": " + name;
                DualOutputStream dosi = (DualOutputStream) openedFiles.get(name);
                if (dosi.isInactiveOpen()) {
                    streams = streams + " ( " + (++inactiveCount) + " inactive is open )";                    
                }
                streams = streams + "\n";                
            }
            streams = "Active opened: " + count + " Inactive opened: " + inactiveCount + "\n" + streams;
            LOG.logp(Level.DEBUG, getClass().getName(), "logOpenStreams", streams);
            return streams;
        }
    }
    

     /**
      * wait for given time
      * @param time sleep time
      */
     protected void waitAwhile(long time) {
         try {
             Thread.sleep(time);
         } catch (InterruptedException ex) {
             LOG.logp(Level.DEBUG, getClass().getName(), "waitAwhile", INT_EXC_WHILE_SLEEPING);
                Thread.currentThread().interrupt();
         }
     }
    
    /**
     * Initialize synchLockTable.
     * Fill out synchLockTable with the synch files (unlocked) and,
     * if group B is not synchronized yet, with the group B files.
     */
    private boolean initializeSynchTable() {
        String methodName = "initializeSynchTable";
        /* add all items in the list (path+filename) to synchLock table */
        Object[] synchfilesarray = null;
        
        synchfilesarray = synchFiles.toArray();
        
        for (int i = 0; i < synchfilesarray.length; i++ ) {
            String synchFile = (String) synchfilesarray[i];
            if (!synch_lock_table.containsKey(synchFile)) {
                synch_lock_table.put(synchFile, new Boolean(false));
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "initializeSynchTable", "Added file: " + synchFile);
            } else {
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "initializeSynchTable", "already in table: " + synchFile + " Locked: " + (synch_lock_table.get(synchFile)));
            }
        }
        // A new GroupBinfoClass is built on each start, so version and BDV are read again every
        // time.
        groupBinfo = new GroupBinfoClass();
        if (isBgroupSynchronized()) {
            LOG.logp(Level.DEBUG, getClass().getName(), "initializeSynchTable", "B group already synchronized, ID file found: " + groupBinfo.getIDFileName());
            groupBinfo.isSynchronized = true;
        } else {
            LOG.logp(Level.DEBUG, getClass().getName(), "initializeSynchTable", "B group not synchronized");                
            /* remove the group B files on the inactive */
            if (!cleanupInactive(fixedSynchListB)) {
                setFlag(NOT_SYNCHRONIZED);
                if (resynchTask.isResynchScheduled()) {
                    LOG.logp(Level.ERROR, getClass().getName(), "initializeSynchTable", "Synchronization finished, CleanupInactive error, scheduled resynchronization");
                } else {
                    LOG.logp(Level.ERROR, getClass().getName(), "initializeSynchTable", "Synchronization finished, CleanupInactive error, NOT SYNCHRONIZED!!!");
                }
                return false;
            }
            /* add to synchlocktable all files from fixedSynchListB groups */
            addBgroupToSynchLockTable();
         }
        return true;
    }
    
    
    /**
     * check if B group is already synchronized
     * @return true or false
     */
    
    boolean isBgroupSynchronized() {
        String methodName = "isBgroupSynchronized";
        String bdvDir = "/opt/fs20/bdv";
        boolean versionFound = true;
        boolean localIdFound = false;
        boolean remoteIdFound = false;
        /* group B is fw version + bdv */
        versionFound = readFwVersion();
        /* read bdv version, create filename */
        File bdv_f = new File(bdvDir);
        File[] bdv_flist = bdv_f.listFiles();
        if (bdv_flist == null) {           
            // Either dir does not exist or is not a directory
            LOG.logp(Level.ERROR, getClass().getName(), "isBgroupSynchronized", DIRECTORY + bdvDir + " is not a directory"); 
        } else {
            if (bdv_flist.length == 0) {
                LOG.logp(Level.ERROR, getClass().getName(), "isBgroupSynchronized", "bdv directory: " + bdvDir + " is empty"); 
            } else {
                if (bdv_flist.length > 1) {
                    LOG.logp(Level.ERROR, getClass().getName(), "isBgroupSynchronized", "bdv directory: " + bdvDir + " has more BDVs!"); 
                }
                /* copy complete bdv name */
                groupBinfo.bdvName = bdv_flist[0].getName();
             }
        }

        // Without a BDV name, group B is treated as not synchronized and a placeholder name is
        // used, so a full group B copy is forced.
        if (groupBinfo.bdvName.length() == 0) {
            versionFound = false;
            groupBinfo.bdvName = "fakeBDV.BDV";
        }
        
        /* compare the local ID files against the expected name, delete the ones which do not match */
        File as_f = new File(CHECK_DIR);
        File[] as_flist = as_f.listFiles();
        if (as_flist == null) {           
            // Either dir does not exist or is not a directory
            LOG.logp(Level.ERROR, getClass().getName(), "isBgroupSynchronized", DIRECTORY + CHECK_DIR + " is not a directory");
        } else { 
            for (int i = 0; i < as_flist.length; i++) {
                String myfileName = as_flist[i].getName();
                // Every DWID file other than the expected name is deleted, so only the ID of the
                // current version and BDV can remain.
                if (myfileName.startsWith(groupBinfo.prefix)) {
                    localIdFound = checkDWID(localIdFound, as_flist, i);
                }
            }
        }
        /* existence of the remote file is checked in another thread */
        DualShareData threadRunResult = new DualShareDataImpl(false);
        // getIDFullFileName already starts with '/', so this name holds a double slash, which the
        // file system accepts.
        String inactiveIDFullFileName = getMountPath() + "/" + groupBinfo.getIDFullFileName();
        Thread idThread = DualWriteHelper.getInstance().getFileThread(
                DualChildThread.OP_SYNCHFILE_ID_EXIST, inactiveIDFullFileName, threadRunResult);
        if (runThread(idThread, FILEOP_WAIT, "CheckIDfile: " + inactiveIDFullFileName)) {
            if (threadRunResult.getResult()) {
                remoteIdFound = true;
            }
        }
        // Group B is skipped only when the version was read and the ID file exists both locally
        // and on the inactive.
        return (versionFound && localIdFound && remoteIdFound);
    }


    /**
     * checks a local ID file, deletes it if it does not match the expected name
     * @param localIdFound current result
     * @param as_flist files of the check directory
     * @param i index of the checked file
     * @return true if the expected ID file was found
     */
    private boolean checkDWID(boolean localIdFound, File[] as_flist, int i) {
        String methodName = "checkDWID";
        if (as_flist[i].getName().compareTo(groupBinfo.getIDFileName()) == 0) {
            LOG.logp(Level.DEBUG, getClass().getName(), "checkDWID", "local ID file found: " + as_flist[i].getName());
            localIdFound = true;
        } else { 
            /*  DWID.*, but not actually the same at the moment => delete it */
            if (!as_flist[i].delete()) {
                LOG.logp(Level.ERROR, getClass().getName(), "checkDWID", "cannot delete local ID file: " + as_flist[i].getName());
            } else {
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "checkDWID", "local ID file deleted: " + as_flist[i].getName());
            }
        }
        return localIdFound;
    }

    /**
     * Read FW version (/var/swinfo/version)
     * @return false if no version was read
     */
    private boolean readFwVersion() {
        String fwVersionFilename = "/var/swinfo/version";
        String methodName = "read_fw_version";
        FileReader fr = null;
        BufferedReader in = null;

        try { 
            fr = new FileReader(fwVersionFilename);
            in = new BufferedReader(fr); 
           
            String fwversionString  = in.readLine();

            if (fwversionString == null) {
                LOG.logp(Level.ERROR, getClass().getName(), methodName, "empty file: " + fwVersionFilename);
            } else {
                groupBinfo.fwversion = fwversionString;
            } 
        } catch (FileNotFoundException ex) {
            LOG.logp(Level.ERROR, getClass().getName(), methodName, "FW version file does not exist: " + fwVersionFilename, ex);
        } catch (IOException ex) {
            LOG.logp(Level.ERROR, getClass().getName(), methodName, "cannot read: " + fwVersionFilename, ex);
        } finally {             
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOG.logp(Level.ERROR, getClass().getName(), methodName, "cannot close: " + fwVersionFilename, ex);
                }
            }
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException ex) {
                    LOG.logp(Level.ERROR, getClass().getName(), methodName, "cannot close: " + fwVersionFilename, ex);
                }
            }
        }
        // An empty or unreadable version file gives version "0.0.0" and false, which forces group
        // B to be copied again.
        if (groupBinfo.fwversion.length() == 0) {
            groupBinfo.fwversion = "0.0.0";
            return false;
        }
        return true;
    }

    /**
     * Add all group B files and directories to the synchLockTable.
     */
    void addBgroupToSynchLockTable() {
        String methodName = "addBgroupToSynchLockTable";
        for (int i = 0; i < fixedSynchListB.size(); i++ ) {
            String itemB = (String) fixedSynchListB.get(i);
            if (itemB.endsWith("/") ) {
                /* add all items in the directory to synchLock table */
                File d = new File(itemB);
                String[] files = d.list();
                if (files == null) {
                    // Either dir does not exist or is not a directory
                    LOG.logp(Level.DEBUG, getClass().getName(), "addBgroupToSynchLockTable", DIRECTORY + itemB + " is not a directory (not yet exist?)");
                } else {
                    addFilesToSynchlocktable(itemB, files);
                }
            } else {
                String fullfile = getFullFileName(itemB);
                if (!synch_lock_table.containsKey(fullfile)) {
                    synch_lock_table.put(fullfile, new Boolean(false));
                    if (LOG.isLoggable(Level.DEBUG))
                        LOG.logp(Level.DEBUG, getClass().getName(), "addBgroupToSynchLockTable", "adding file to synchlocktable " + fullfile);
                } else {
                    LOG.logp(Level.ERROR, getClass().getName(), "addBgroupToSynchLockTable", "already in synchlocktable " + fullfile);
                }
            }
        }
    }


    /**
     * adds the files of a directory to synch_lock_table
     * @param itemB directory name (ending with '/')
     * @param files file names in the directory
     */
    private void addFilesToSynchlocktable(String itemB, String[] files) {
        String methodName = "addFilesToSynchlocktable";
        for (int j = 0; j < files.length; j++) {
            if (!synch_lock_table.containsKey(itemB + files[j])) {
                synch_lock_table.put( itemB + files[j], new Boolean(false));
                if (LOG.isLoggable(Level.DEBUG))
                    LOG.logp(Level.DEBUG, getClass().getName(), "addFilesToSynchlocktable", "adding to synchlocktable: " + itemB + files[j]);
            } else {
                LOG.logp(Level.ERROR, getClass().getName(), "addFilesToSynchlocktable", "already in synchlocktable: " + itemB + files[j]);
            }
        }
    }


    /**
     * get mount path to the inactive file system
     */
    protected String getMountPath() {
        return mountPath;
    }
    
    /**
     * ACTIVE marks the inactive as present and allows new resynchro runs; any other mode resets
     * the retry count and cancels pending runs.
     */
    public void setBoardMode(BoardMode mode) {
        if (mode == BoardMode.ACTIVE) {
            isInactivePresent = true;
            synchroRunSuccess = false;
        } else {
            isInactivePresent = false;
            synchroRetryCount = 0;
            resynchTask.stopResynchTask();
            notifyRegisteredTasks();
        }
        setRequiredBoardMode(mode);
    }

    protected synchronized void setRequiredBoardMode(BoardMode mode) {
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "setRequiredBoardMode", "mode set to: " + mode.toString());
        /* don't allow set mode to ACTIVE on non-CPUCard HW */
        if (!isCPUCard() && (mode == BoardMode.ACTIVE)) {
           LOG.logp(Level.WARN, getClass().getName(), "setRequiredBoardMode", "Trying to set to ACTIVE on non-CPUCard HW, ignoring...");
        } else {
           requiredBoardMode = mode;
           doAction();
        }
    }
    
    protected synchronized BoardMode getRequiredBoardMode(){
        return requiredBoardMode;
    }
    
    protected synchronized BoardMode getCurrentBoardMode() {
        return currentBoardMode;
    }
    
    protected synchronized void setCurrentBoardMode(BoardMode newmode){
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "setCurrentBoardMode", "mode set to: " + newmode.toString());
        currentBoardMode = newmode;
    }
    
    /**
     * returns full filename (fullpathfilename) of file specified as filename (with a pathand name)
     * if no full name could be determined, same filename is returned
     * @param fName filepathname
     * @return full file pathname, or same string as param
     */
    protected String getFullFileName(String fName) {
        String fullFileName = "";
        fullFileName = getFullFileName(new File(fName));
        // The == compares references; getFullFileName(File) starts from the literal "" and returns
        // it only if nothing was assigned, which never happens, so the result of the File version
        // is always used.
        if (fullFileName == "")
           return fName;
        else
            return fullFileName;
    }
    
    /**
     * returns full filename (fullpathfilename) of file specified as File object
     * without the /mnt/exp0 prefix
     * @param file Object File
     * @return full file pathname, or the file name if the canonical path cannot be determined
     */
    protected String getFullFileName(File file) {
        String fullFileName ="";
         
        try {
            fullFileName = file.getCanonicalPath();
        } catch (IOException e) {
            LOG.logp(Level.ERROR, getClass().getName(), "getFullFileName(File)", 
                    "IO exception, file: " + file.getName(), e);
            fullFileName = file.getName();
        }
        // The /mnt/exp0 prefix is dropped so the same file gets one key on both paths. Example:
        // "/mnt/exp0/opt/a" becomes "/opt/a".
        if (fullFileName.startsWith(EXP0_PATH)) {
            fullFileName = fullFileName.substring(EXP0_PATH.length());
        }
        
        // remove /./ in case of their existence
        String slashDot = "/./";
        int position = fullFileName.indexOf(slashDot);
        if (position != -1) {
            // Only the first "/./" is collapsed to "/". Example: "/opt/./a" becomes "/opt/a".
            fullFileName = fullFileName.substring(0, position) + fullFileName.substring(position + slashDot.length() - 1);
        }
        
        if (LOG.isLoggable(Level.TRACE))
            LOG.logp(Level.TRACE, getClass().getName(), "getFullFileName(File)", "orig name: " + file.getName() + " Fullname: " + fullFileName);
        return fullFileName;
    }
    
    /**
     * starts the thread and joins it, calling thread.join(timeout) maximum REPEAT_JOIN_COUNT times;
     * a thread still alive afterwards is interrupted
     * 
     * @param thread thread to start
     * @param timeout milliseconds to wait for finish of the thread
     * @param fname description of the context for printing in logs
     * @return true if time out not occurs
     */
    protected boolean runThread(Thread thread, long timeout, String fname) {
        boolean gotInterruptedException = false;
        boolean printWarning = true;
        thread.start();
        int repeatCount = 0;
        String methodName = "runThread";
        // The loop joins up to three times; an interrupt during a join is noted and the wait goes
        // on, so the helper thread gets its full time.
        do {
            try {
                repeatCount++;
                thread.join(timeout);
            } catch (InterruptedException ex) {
                LOG.logp(Level.DEBUG, getClass().getName(), methodName, fname + " join" + repeatCount + " was interrupted, ignored: " + thread.getName());
                gotInterruptedException = true;
                printWarning = false;
            }
            if (thread.isAlive()) {
                if (printWarning) {
                    LOG.logp(Level.WARN, getClass().getName(), methodName, fname + " timeout" + repeatCount + " (" + timeout + "ms), thread: " + thread.getName());
                } else {
                    printWarning = true;
                }
            }        
        } while ((thread.isAlive()) && (repeatCount < REPEAT_JOIN_COUNT));
        if (thread.isAlive()) {
            LOG.logp(Level.ERROR, getClass().getName(), methodName, fname + " thread still alive, interrupting thread: " + thread.getName());
            // A thread still alive is interrupted and false is returned; the caller treats this
            // like a failed operation.
            thread.interrupt();
            if (gotInterruptedException) {
                // The caller's interrupt status is set again in both exits, so callers such as the
                // run loop can still see it.
                Thread.currentThread().interrupt();
            }
            return false;
        }
        if (gotInterruptedException) {        
            // interrupted status is cleared when the interrupt occurs, we keep it alive
            Thread.currentThread().interrupt();    
        }
        return true;
    }
    
   /**
    * returns call stack + current thread 
    */
    private String stackTrace() {
        StringWriter sw = new StringWriter();
        new Throwable("").printStackTrace(new PrintWriter(sw));
        String stackTrace = " " + sw.toString() + " THREAD: " + Thread.currentThread().getName();
        return stackTrace;
    }

    /**
     * sets the DWConfig instance, which holds
     * all parameters from .ini files
     * @param dwconfig DWConfig instance
     */
    protected static void setIniParams(DWConfig dwconfig) {
        DWConfiguration = dwconfig;
    }
    
    /**
     * get the block size 
     * @return block size configured, 0 - in case of PMI HW
     */
    protected int getBlockSize() { 
        return blockSize;
    }
    
    /**
     * performs required action
     */
    protected void doAction() {
        // Acts on the pair of current and required mode; SINGLE to ACTIVE mounts and starts the
        // synchro, ACTIVE to SINGLE drops SYNCHRONIZED.
        if (getCurrentBoardMode().compareTo(BoardMode.SINGLE) == 0) {
            if (getRequiredBoardMode().compareTo(BoardMode.SINGLE) == 0) {
                doSingle2Single();
            } else {
                doSingle2Active();
            }
        } else {
            if (getRequiredBoardMode().compareTo(BoardMode.ACTIVE) == 0) {
                doActive2Active();
            } else {
                doActive2Single();
            }
        }
    }

    /**
     * Do actions for transition from SINGLE to SINGLE mode
     */
    private void doSingle2Single() {
        String methodName = "doSingle2Single";
        switch (getFlag()) {
           case SYNCHRONIZED: 
               LOG.logp(Level.ERROR, getClass().getName(), methodName, getStringFlag(SYNCHRONIZED));
               setFlag(NOT_SYNCHRONIZED);
               break;
           case NOT_SYNCHRONIZED: break;
           case SYNC_IN_PROGRESS: LOG.logp(Level.ERROR, getClass().getName(), methodName, getStringFlag(SYNC_IN_PROGRESS)); break;
           default: LOG.logp(Level.ERROR, getClass().getName(), methodName, FLAG_NOT_SPECIFIED);
        }
    }
    
    /**
     * Do actions for transition from SINGLE to ACTIVE mode
     */
    private void doSingle2Active() {
        String methodName = "doSingle2Active";
        int returnValue = mountInactive();
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "doSingle2Active", "###### mount returned: " + returnValue);
        if (returnValue != 0) {
            LOG.logp(Level.ERROR, getClass().getName(), "doSingle2Active", "###### Cannot mount inactive, mount return value: " + returnValue);
            // A failed mount sets the required mode back to SINGLE, which runs doAction again
            // through the single-to-single path.
            setRequiredBoardMode(BoardMode.SINGLE);
        } else {
            setCurrentBoardMode(BoardMode.ACTIVE);
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "doSingle2Active", "state changed from SINGLE to ACTIVE");
            switch (getFlag()) {
                // A flag already SYNCHRONIZED in SINGLE mode is logged as an error, but the
                // synchro is run again anyway.
                case SYNCHRONIZED: LOG.logp(Level.ERROR, getClass().getName(), "doSingle2Active", getStringFlag(SYNCHRONIZED)); startSynchro(); break;
                case NOT_SYNCHRONIZED: 
                    startSynchro();
                    break;
                case SYNC_IN_PROGRESS: 
                    break;
                default: LOG.logp(Level.FATAL, getClass().getName(), "doSingle2Active", FLAG_NOT_SPECIFIED);;
            }
        }
    }

    /**
     * Do actions for transition from ACTIVE to ACTIVE mode
     */
    private void doActive2Active() {
        String methodName = "doActive2Active";
        switch (getFlag()) {
            case SYNCHRONIZED: 
                break;
            case NOT_SYNCHRONIZED: LOG.logp(Level.ERROR, getClass().getName(), "doActive2Active", getStringFlag(NOT_SYNCHRONIZED)); break;
            case SYNC_IN_PROGRESS: break;
            default: LOG.logp(Level.FATAL, getClass().getName(), "doActive2Active", FLAG_NOT_SPECIFIED);;
        }
    }
    
    /**
     * Do actions for transition from ACTIVE to SINGLE mode
     */
    private void doActive2Single() {
        String methodName = "doActive2Single";
        setCurrentBoardMode(BoardMode.SINGLE);
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "doActive2Single", "state changed from ACTIVE to SINGLE");
        switch (getFlag()) {
            case SYNCHRONIZED: setFlag(NOT_SYNCHRONIZED); break;
            case NOT_SYNCHRONIZED: LOG.logp(Level.ERROR, getClass().getName(), "doActive2Single", getStringFlag(NOT_SYNCHRONIZED)); break;
            case SYNC_IN_PROGRESS: LOG.logp(Level.INFO, getClass().getName(), "doActive2Single", getStringFlag(SYNC_IN_PROGRESS)); break;
            default: LOG.logp(Level.FATAL, getClass().getName(), "doActive2Single", FLAG_NOT_SPECIFIED);;
        }
    }

    /**
     * mount inactive
     * 
     * @return -1 - mount script does not exist, 0 - partition is mounted,
     *         other - exit code of the last of MAX_MOUNT_TRY tries
     */
    private int mountInactive() {
        String methodName = "mountInactive";
        int mountTries = 0;
        int shellReturnValue = 0;
        if (!(new File(mountScript).exists())) {
            LOG.logp(Level.ERROR, getClass().getName(), methodName, "Mount script is not defined: " + mountScript);
            return -1;
        }
        /* try to mount MAX_MOUNT_TRY times */
        do {
            if (shellReturnValue != 0) {
                if (LOG.isLoggable(Level.WARN))
                    LOG.logp(Level.WARN, getClass().getName(), methodName, "mount failed, return value: " + shellReturnValue + ", sleepping " + (TIME_1_SECOND_IN_MS * 4) + "(ms) and retrying...");
                try {
                    Thread.sleep(TIME_1_SECOND_IN_MS * 4);
                } catch (InterruptedException ex) {
                    LOG.logp(Level.DEBUG, getClass().getName(), methodName, INT_EXC_WHILE_SLEEPING);
                    Thread.currentThread().interrupt();
                }
            }
            // The supervision is signalled around the script call, since the script can run for a
            // long time.
            Kernel.getThreadSupervision().signal();
            shellReturnValue = execScriptInPipedShell(mountScript);
            Kernel.getThreadSupervision().signal();
            mountTries++;  
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), methodName, "return value: " + shellReturnValue);
        } while ((shellReturnValue != 0) && (mountTries < MAX_MOUNT_TRY));
            
        return shellReturnValue;
    }
    
    
    /**
     * unmount inactive
     * @return -1 - unmount script does not exist,
     *  0 - unmounted or shutdown in progress,
     *  other - exit code of the unmount script
     */
    private int unmountInactive() {
        if (!(new File(unmountScript).exists())) {
            LOG.logp(Level.ERROR, getClass().getName(), "unmountInactive", "Unmount script is not defined: " + unmountScript);
            return -1;
        }
        // During a shutdown the unmount is skipped and reported as success.
        if (!shutdownTriggered) {
            Kernel.getThreadSupervision().signal();
            int returnValue = execScriptInPipedShell(unmountScript);
            Kernel.getThreadSupervision().signal();
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "unmountInactive", "return value: " + returnValue);
            return returnValue;
        } else {
            return 0;
        }
    }
    
    /**
     * Execute shell script.
     * @param command
     * @return command exit code
     */
    private int execScriptInPipedShell(String command) {
        int exitcode = -1;
        ShellService shellService = OSServices.getShellService();
        
        if (LOG.isLoggable(Level.DEBUG))
            LOG.logp(Level.DEBUG, getClass().getName(), "execScriptInPipedShell", "executing script: " + command + " " + Thread.currentThread().getName());
    
        exitcode = shellService.executeCommand(command);   
    
        shellService.releaseService();
        
        return exitcode;
    }

    /**
     * 
     * Register for DualWriteState changed notification
     * 
     * @param task
     *          Notification task
     */
    public void registerStateChangedTask(Task task) {
        LOG.logp(Level.DEBUG, getClass().getName(), "registerStateChangedTask", "adding new task " + task.getName());
        registeredTasks.add(task);
    }
    
    /**
     * Unregister from DualWriteState changed notification
     * 
     * @param task
     *          Notification task
     */
    public void unregisterStateChangedTask(Task task) {
        LOG.logp(Level.DEBUG, getClass().getName(), "unregisterStateChangedTask", "removing task " + task.getName());
        registeredTasks.remove(task);
    }
    
    /**
     * Notify for DualWriteState changed to all registered tasks
     * 
     */
    private void notifyRegisteredTasks() {
        // No tasks are scheduled during a shutdown.
        if (!shutdownTriggered) {
            String methodName = "notifyRegisteredTasks";
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "notifyRegisteredTasks", "notifying started...");
            TaskScheduler taskScheduler = Kernel.getTaskScheduler();
            Iterator it = registeredTasks.iterator();
            while(it.hasNext()) {
                Runnable task = (Runnable) it.next();
                LOG.logp(Level.DEBUG, getClass().getName(), "notifyRegisteredTasks", "scheduling task: " + task.toString() + " flag: " + getStringFlag(getFlag()));
                taskScheduler.schedule(task);
            }        
            if (LOG.isLoggable(Level.DEBUG))
                LOG.logp(Level.DEBUG, getClass().getName(), "notifyRegisteredTasks", "... notifying finished");
        }
    }
    
    /**
     * Returns current DualWrite synchronization state
     * 
     * @return  dual written state
     */
    public DualWriteState getState() {
        switch (getFlag()) {
            case SYNCHRONIZED: return DualWriteState.SYNCHRONIZED; 
            case NOT_SYNCHRONIZED: return DualWriteState.NOT_SYNCHRONIZED;
            case SYNC_IN_PROGRESS: return DualWriteState.SYNC_IN_PROGRESS; 
            default: LOG.logp(Level.FATAL, getClass().getName(), "doGetState", FLAG_NOT_SPECIFIED + ": " + getFlag());
            return DualWriteState.NOT_SYNCHRONIZED;
        }
    }
    
    
    /**
     * Returns the HW type
     * @return true - CPUCard, false - PMI card
     */
    protected boolean isCPUCard() {
        return cpuCard;
    }
}
