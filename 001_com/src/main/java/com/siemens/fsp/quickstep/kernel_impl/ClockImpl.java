package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.TimeService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Database;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Measures elapsed times per named clock and publishes them into the shared ClockDB database.
 * clockMode 0 disables measuring, any other mode sums times, and mode 2 also records the start and
 * stop time of each invocation.
 */
public class ClockImpl extends Clock {

    /**
     * All clocks measure against this monotonic time so that wall clock changes do not distort
     * durations.
     */
    protected static final TimeService timeService = new TimeServiceImpl();    
    protected static final Integer zero = new Integer(0);

    // database with the data of all clocks
    protected static final Database clockDB = Database.getDB("ClockDB");

    // ArrayList containing all clocks
    protected static final ArrayList clocks = new ArrayList();

    // periodically calculates the summations while clocks are enabled
    private static ClockSummaryCalculator clockSummaryCalculator;
    
    /**
     * the name of this <code>ClockImpl</code>
     */
    protected final String name;

    /**
     * the thread which uses this <code>ClockImpl</code>.
     */
    private volatile Thread thread;

    // name of the thread that last stopped a non-task clock
    private volatile String nonTaskClockThreadID;

    /**
     * The logger is named after the kernel class, which is looked up once by name and then cached
     * in kernelClass.
     */
    private static Logger log = Logging.getLogger((ClockImpl.kernelClass == null
            ? (ClockImpl.kernelClass = classForName("com.siemens.fsp.quickstep.kernel.Kernel"))
            : ClockImpl.kernelClass).getName());

    /**
     * defines if this <code>ClockImpl</code> is shared by all threads (value is false), or if it belongs exclusively to one thread (value is true).
     */
    private final boolean isTaskClock;

    /**
     * Monotonic start time of the running measurement; stop subtracts it to get dt.
     */
    private volatile long startTime;

    private volatile long intervalTime;

    private volatile long totalTime;

    private volatile int intervalCount;

    private volatile int totalCount;


    /**
     * Guards start and stop so a second start before a stop does not overwrite startTime.
     */
    private volatile boolean running;

    // Contains the CPU time of Linux process
    private volatile int cpuTimeStart = 0;
    /**
     * Sum of CPU ticks over all measured invocations; published only when non-zero or while CPU
     * times are collected.
     */
    private volatile int cpuTotalTime = 0;
    /**
     * Set once reading the process stat file has failed, and never cleared, so the failing read is
     * not retried on every start.
     */
    private volatile boolean isIgnoreCpuTime = false;

    private final static String CPU_TOTAL_TIME = "cpuTotalTime";
    private final static String INTERVAL_TIME = "intervalTime";
    private final static String INTERVAL_COUNT = "intervalCount";

    /**
     * Published as this clock's entry in clockDB, so readers of the database see every put at
     * once.
     */
    protected final Hashtable data = new Hashtable();

    // the time of the last reset of all clocks
    private static long resetTime;

    // defines the vectors for the start and stop time, the actual thread id and the measured CPU time
    private Vector startTimes;
    private Vector stopTimes;
    private Vector threadIDs;
    private Vector cpuTimes;
    // denotes the index to the current field in 'startTimes', 'stopTimes', 'threadIDs' and 'cpuTimes'
    private int startIndex;
    /**
     * Each list has its own write index, so stop entries can lag behind start entries when a start
     * is not followed by a stop.
     */
    private int stopIndex;
    private int cpuIndex;

    // actual CPU time
    private int cpuTime;

    // actual time interval
    private long dt;

    // not to be used
    protected ClockImpl() {
        // A clock must have a name; use create instead.
        throw new IllegalArgumentException();
    }

    /**
     * Constructor called from {@link ClockImpl#create(String, boolean)} to create a <code>ClockImpl</code>. Initializes the <code>data</code> hashtable
     * and registers the clock in <code>clockDB</code> and <code>clocks</code>.
     *
     * @param name the name of this <code>ClockImpl</code>.
     * @param isTaskClock whether this <code>ClockImpl</code> belongs to one thread only.
     * @param isUniqueName this name is guaranteed to be used only once so that there is no need for identity check 
     */
    protected ClockImpl(String name, boolean isTaskClock, boolean isUniqueName) {
        this.name = name;
        this.isTaskClock = isTaskClock;

        // these fields are not reset
        data.put("isTaskClock", (this.isTaskClock ? new Integer(1) : new Integer(0)));

        // Fills data with the zero values before data is put into clockDB, so readers never see an
        // empty entry.
        resetClock();

        synchronized (clocks) {
            // Replaces any clock with the same name, locking each one while it is removed so no
            // start or stop runs on it meanwhile.
            if (!isUniqueName) {
                for (Iterator iter = clocks.iterator(); iter.hasNext();) {
                    ClockImpl clock = (ClockImpl) iter.next();
                    if (clock.name.equals(name))
                        synchronized (clock) {
                            iter.remove();
                        }

                }
            }
            // Overwrites the database entry of a replaced clock with the same name.
            clockDB.put(this.name, data);

            clocks.add(this);
        }
    }

    public synchronized void start() {
        // Ignored when clocks are off or already running, so nested starts measure from the first
        // start.
        if (clockMode != 0 && !running) {
            startTime = timeService.getMonotonicTimeInMillis();
            running = true;
            if (clockMode == 2) {
                // Stored relative to the last resetAll as an int; e.g. start at 10500 after a
                // reset at 10000 is stored as 500.
                Integer t = new Integer((int) (startTime - resetTime));

                if (startIndex < startTimes.size())
                    startTimes.set(startIndex, t);
                else
                    startTimes.add(t);

                // Wraps to index 0 at MAX_INVOCATION_LIST_SIZE, so the list keeps only the latest
                // entries and overwrites the oldest.
                if (++startIndex >= MAX_INVOCATION_LIST_SIZE)
                    startIndex = 0;
            }
        }

        // Reads CPU time even when clocks are off or the clock was already running.
        if (isCollectCpuTimes)
            cpuTimeStart = readCpuTime();
    }


    private synchronized void collectCpuTime() {
        cpuTime = 0;
        // A start value of 0 means no usable reading, so no CPU time is added.
        if (isCollectCpuTimes && cpuTimeStart != 0) {
            cpuTime = readCpuTime() - cpuTimeStart;
            
            cpuTotalTime += cpuTime;            
        }
    }
    
    private synchronized void collectSumation() {
        // Must run before collectInvocationTimes, which derives the stop time from startTime plus
        // dt.
        dt = timeService.getMonotonicTimeInMillis() - startTime;

        intervalTime += dt;
        intervalCount++;
        totalTime += dt;
        totalCount++;

        running = false;

        // Shared clocks remember which thread stopped them last, for the published threadID.
        if (!isTaskClock)
            nonTaskClockThreadID = Thread.currentThread().getName();
    }
    
    private synchronized void collectInvocationTimes() {
        // e.g. startTime 10500 and dt 200 after a reset at 10000 give a stop entry of 700.
        long stoptime = startTime + dt;
        Integer t = new Integer((int) (stoptime - resetTime));

        if (stopIndex < stopTimes.size()) {
            stopTimes.set(stopIndex, t);
            // Task clocks record no thread names, since the clock belongs to one thread.
            if (!isTaskClock)
                threadIDs.set(stopIndex, Thread.currentThread().getName());
        } else {
            stopTimes.add(t);
            if (!isTaskClock)
                threadIDs.add(Thread.currentThread().getName());
        }

        if (++stopIndex >= MAX_INVOCATION_LIST_SIZE)
            stopIndex = 0;

        // Only invocations with a non-zero CPU time are recorded, so cpuTimes can have fewer
        // entries than stopTimes.
        if (cpuTime != 0) {
            if (cpuIndex < cpuTimes.size())
                cpuTimes.set(cpuIndex, new Integer(cpuTime));
            else
                cpuTimes.add(new Integer(cpuTime));

            if (++cpuIndex >= MAX_INVOCATION_LIST_SIZE)
                cpuIndex = 0;
        }
    }

    public synchronized long stop() {
        // Returns 0 when clocks are off or the clock was not running.
        dt = 0l;
        if (clockMode != 0) {
            if (running) {

                // CPU time is collected first so collectInvocationTimes sees this invocation's
                // cpuTime.
                collectCpuTime();
                collectSumation();
                
                if(clockMode == 2){
                    collectInvocationTimes();
                }
            }
        }
        return dt;
    }
    /**
     * {@inheritDoc}
     * 
     * @param t {@inheritDoc}.
     */
    public void setThread(Thread t) {
        thread = t;
        // Publishes the hash code of the thread, not its name.
        data.put("threadID", "" + t.hashCode());
    }

    public Thread getThread() {
        return thread;
    }

    /**
     * Factory method that creates a <code>ClockImpl</code>.
     * <p />
     * If a clock with the desired name already exists, it is returned. Otherwise a new one is created.
     *
     * @param name the <code>name</code> forwarded to the <code>ClockImpl()</code> constructor.
     * @param isTaskClock the <code>isTaskClock</code> flag forwarded to the <code>ClockImpl()</code> constructor.
     *
     * @return a existing <code>ClockImpl</code> if such already exists, else a new one;
     *
     * @see #ClockImpl(String, boolean, boolean)
     */
    protected static ClockImpl create(String name, boolean isTaskClock) {
        synchronized (clocks) {
            // Starts the summary calculator with a period of 1000, and only while clocks are
            // enabled.
            if(clockSummaryCalculator==null && clockMode != 0) {
                clockSummaryCalculator = new ClockSummaryCalculator(1000);
                clockSummaryCalculator.start();
            }
            
            for (Iterator iter = clocks.iterator(); iter.hasNext();) {
                ClockImpl clock = (ClockImpl) iter.next();
                if (clock.name.equals(name)) {
                    return clock;
                }
            } 
            // Passes true because the loop above has just shown that the name is not in use.
            return new ClockImpl(name, isTaskClock, true);   
        }
    }

    /**
     * scrolls throug all elements of clocks and resets them, resetTime is set to the current time
     * 
     * @see Clock#resetAll()
     */
    public static void resetAll() {
        synchronized (clocks) {
            for (Iterator iter = clocks.iterator(); iter.hasNext();) {
                ClockImpl clock = (ClockImpl) iter.next();
                clock.resetClock();
            }
            // Set after resetting the clocks; later invocation times are stored relative to this
            // value.
            resetTime = timeService.getMonotonicTimeInMillis();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @param mode {@inheritDoc}.
     */
    public static void setClockMode(int mode) {
        synchronized (clocks) {
            // Mode 0 stops the summary calculator; any other mode starts it if it is not running.
            if(mode == 0) {
                if(clockSummaryCalculator!=null) {
                    clockSummaryCalculator.stop();
                    clockSummaryCalculator = null;
                }
            } else if(clockSummaryCalculator==null) {
                clockSummaryCalculator = new ClockSummaryCalculator(1000);
                clockSummaryCalculator.start();
            }
            
            // Creates the invocation lists before the mode changes, so the next start in mode 2
            // finds them.
            if (mode == 2) {
                for(Iterator it = clocks.iterator(); it.hasNext();) {
                    ClockImpl clock = (ClockImpl) it.next();
                    synchronized(clock) {
                        clock.activateInvocationTimes();
                    }
                }
            }
            if(log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, 
                        (clockImplClass == null ? (clockImplClass = classForName("com.siemens.fsp.quickstep.kernel_impl.ClockImpl"))
                                : clockImplClass).getName(),
                        "setClockMode():", "old mode=" + clockMode + ", new mode=" + mode);
            }
            // Set before resetAll, so resetClock publishes or removes the invocation lists for the
            // new mode.
            clockMode = mode;
        }
        resetAll();
    }

    /**
     * entry point to the <code>clocks</code> to get it
     * 
     * @return <code>clocks</code>.
     * 
     * @see Clock#getClocks()
     */
    static List getClocks() {
        // Returns the live list; callers must synchronize on it while iterating.
        return clocks;
    }
    
    /**
     * Publishes the collected values of this clock into its <code>data</code> hashtable.
     */
    void calculateSummation() {
        // Locks the database rather than the clock, so a concurrent stop may change the counters
        // during publishing.
        synchronized (clockDB) {
            // Totals are republished only when the interval had invocations; otherwise only the
            // interval values are set to zero.
            if (intervalCount > 0) {
                data.put("totalTime", new Integer((int) totalTime));
                data.put("totalCount", new Integer(totalCount));
                data.put(INTERVAL_TIME, new Integer((int) intervalTime));
                data.put(INTERVAL_COUNT, new Integer(intervalCount));
                
                if (cpuTotalTime != 0)
                    data.put(CPU_TOTAL_TIME, new Integer(cpuTotalTime));
                else if(isCollectCpuTimes)
                    data.put(CPU_TOTAL_TIME, zero);

                if (!isTaskClock) {
                    data.put("threadID", nonTaskClockThreadID);
                }

                // start a new interval
                intervalTime = 0l;
                intervalCount = 0;
            } else {
                data.put(INTERVAL_TIME, zero);
                data.put(INTERVAL_COUNT, zero);
            }
        }
    }

    /**
     * resets a <code>ClockImpl</code>.
     * <p />
     * All collected times and counts are cleared.
     */
    protected synchronized void resetClock() {
        // Also abandons a running measurement; its time is never added.
        running = false;

        startTime = timeService.getMonotonicTimeInMillis();

        // reset Clock
        intervalTime = 0l;
        totalTime = 0l;
        intervalCount = 0;
        totalCount = 0;

        data.put("totalTime", zero);
        data.put("totalCount", zero);
        data.put(INTERVAL_TIME, zero);
        data.put(INTERVAL_COUNT, zero);

        if (isCollectCpuTimes)
            data.put(CPU_TOTAL_TIME, zero);
        else
            data.remove(CPU_TOTAL_TIME);

        // publish the invocation lists only when invocation times are recorded
        if (clockMode == 2) {
            // Creates the lists lazily only in mode 2, and keeps them afterwards so their
            // references stay valid.
            if (startTimes == null) {
                startTimes = new Vector();
                stopTimes = new Vector();
                threadIDs = new Vector();
                cpuTimes = new Vector();
            }
            data.put("startTimes", startTimes);
            data.put("stopTimes", stopTimes);
            data.put("threadIDs", threadIDs);
            if (isCollectCpuTimes)
                data.put("cpuTimes", cpuTimes);
        } else {
            // Outside mode 2 the lists are hidden from the database but kept, and are emptied
            // below.
            data.remove("startTimes");
            data.remove("stopTimes");
            data.remove("threadIDs");
            data.remove("cpuTimes");
        }

        if (startTimes != null) {
            startTimes.clear();
            stopTimes.clear();
            threadIDs.clear();
            cpuTimes.clear();

            // cpuIndex is not reset, so CPU entries continue at their old position after a reset.
            startIndex = stopIndex = 0;
        }
        cpuTotalTime = 0;
    }

    /**
     * creates the invocation time lists if they do not exist yet
     */
    protected void activateInvocationTimes() {
        if (startTimes == null) {
            startTimes = new Vector();
            stopTimes = new Vector();
            threadIDs = new Vector();
            cpuTimes = new Vector();
        }
    }
    
    /**
     * Reads the CPU ticks from "/proc/self/stat" for the current process. If the file cannot be read or has not the expected format, CPU time 0 is
     * returned and "isIgnoreCpuTime" is set. It is never reset, so no further CPU time will be read.
     * 
     * @return the CPU ticks.
     */
    private int readCpuTime() { 
        String methodName = "readCpuTime";
        String excStr = "exc: ";

        // Returns 0 after a failed read; collectCpuTime then skips the measurement.
        if(isIgnoreCpuTime) {
            return 0;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/self/stat"));

            // Skip the tokens before the user time field
            String s = br.readLine();
            StringTokenizer token = new StringTokenizer(s, " ");
            // The user time is the 14th space-separated field and the system time the 15th, in
            // clock ticks.
            int firstTokenNumber = 14;
            for(int skip = 0; skip < firstTokenNumber - 1; skip++) {
                token.nextToken();
            }

            // Parse the line
            int cpuTicks = 0;
            // Large tick counts that do not fit an int raise NumberFormatException and turn CPU
            // time collection off.
            int userTime = Integer.parseInt(token.nextToken());
            int systemTime = Integer.parseInt(token.nextToken());

            // Summarize system time and user time
            cpuTicks = userTime + systemTime;

            return cpuTicks;
        } catch (FileNotFoundException f) {
            log.logp(Level.ERROR, 
                    (clockImplClass == null ? (clockImplClass = classForName("com.siemens.fsp.quickstep.kernel_impl.ClockImpl"))
                            : clockImplClass).getName(),
                    methodName, excStr, f);
            isIgnoreCpuTime = true;
        } catch (IOException i) {
            log.logp(Level.ERROR, 
                    (clockImplClass == null ? (clockImplClass = classForName("com.siemens.fsp.quickstep.kernel_impl.ClockImpl"))
                            : clockImplClass).getName(),
                    methodName, excStr, i);
            isIgnoreCpuTime = true;
        } catch (NumberFormatException n) {
            log.logp(Level.ERROR, 
                    (clockImplClass == null ? (clockImplClass = classForName("com.siemens.fsp.quickstep.kernel_impl.ClockImpl"))
                            : clockImplClass).getName(),
                    methodName, excStr, n);
            isIgnoreCpuTime = true;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    log.logp(Level.ERROR, 
                            (clockImplClass == null ? (clockImplClass = classForName("com.siemens.fsp.quickstep.kernel_impl.ClockImpl"))
                                    : clockImplClass).getName(),
                            methodName, excStr, e);
                }
            }
        }
        // Reached only after a caught exception.
        return 0;
    }
    
    static Class clockImplClass;
    
    // cached classes looked up by name
    static Class kernelClass;
    
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into an error, since the looked-up classes are needed to name
            // the logger.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
