package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.BaseTask;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServices;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * This class implements the interface {@link SynchronizedScope} which is
 * used by the users of the miditerm to define the processing scopes.
 * The scopes are basically FIFO queues which are emptied by a dedicated thread.
 *
 * @see FIFOQueue
 */

final class SynchronizedScopeImpl extends SynchronizedScope implements Runnable {
    /** Name of the logger for shorttasks */
    private static final String SHORT_TASK_LOGGER_NAME =
            "com.siemens.fsp.quickstep.kernel.shorttasks";

    /**
     * Written by the scope's own thread loop and by start, stop and stopAll on other threads;
     * volatile lets executeTask see a cleared flag and leave its loop after the interrupt.
     */
    private volatile boolean active;
    private final String name;
    private final TaskType taskType;
    private QuickThread thread;
    private FIFOQueue    queue;
    private TaskCounter taskCounter;

    // all active SyncronizedScopes
    private static final List startedScopes =
        new ArrayList(8);
    // all created SynchronizedScope
    private static final Hashtable createdScopes =
        new Hashtable();

    // Store clock objects for non task runnables
    private static final Hashtable nonTaskClocks =
        new Hashtable();

    /** If the mid-term is stopped, the flag is set to true. */
    private static boolean isStopping = false;

    // If isStarting is true, than startAll has not run
    private static boolean isStarting = true;

    private final Logger log = Logging.getLogger(Kernel.class.getName());
    private final Logger shortTaskLogger = Logging.getLogger(SHORT_TASK_LOGGER_NAME);

    /**
     * Blocks construction without a name, task type and counter; every real scope must register
     * itself in createdScopes.
     */
    private SynchronizedScopeImpl() {
        throw new UnsupportedOperationException();
    }

    SynchronizedScopeImpl(final String scopeName,
                          final TaskType taskType,
                          final TaskCounter taskCounter) {
        name = scopeName;
        this.taskType = taskType;
        thread = null;
        queue  = null;
        this.taskCounter = taskCounter;
        // Registration happens in the constructor, so a second scope with the same name replaces
        // the first in createdScopes without notice.
        createdScopes.put(name, this);
    }

    /**
     *
     * @return  a String representation of this object.
     */
    public String toString() {
        return name;
    }

    /**
     * Return  true, if SynchronizedScope is active. Active means, that
     * all tasks are executed in this scope via a queue and a dedicated
     * thread.
     *
     * @return   true, if SynchronizedScope is active
     * */
    public boolean isActive() {
        return active;
    }

    /**
     * Returns TaskType of this scope.
     * @return  the task type of this scope
     */
    public TaskType getTaskType() {
        return taskType;
    }


    /**
     *  Returns true, if the scope with the given name is known.
     *
     *  @param scopeName  name of the scope to check
     *  @return  true, if the scope with the given name is known.
     */
    public static boolean scopeExists(final String scopeName) {
        return createdScopes.containsKey(scopeName);
    }

    /**
     *  Returns the scope with the given name.
     *
     *  @param scopeName  name of the searched scope
     *  @return the scope with the given name or null
     */

    public static SynchronizedScopeImpl getScope(final String scopeName) {
        return (SynchronizedScopeImpl)createdScopes.get(scopeName);
    }

    /**
     * Removes current SynchronizedScopeImpl from midterm.
     * @return  Instance of removed SynchronizedScope.
     */
    public SynchronizedScope removeScope() {
        if (isActive()) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), "removeScope",
                         " stopping active scope: '" + getName() + "'");
            }
            // Stopping first ends the scope's thread and takes it out of startedScopes, so stopAll
            // never joins a scope that is no longer registered.
            stop(); // first stop active scope.
        }
        return (SynchronizedScopeImpl)createdScopes.remove(getName());
    }


    /**
     * This method starts a thread for processing in this scope.
     * Each scope has its own thread for processing tasks.
     * The thread will be started as soon as the method {@link #startAll}
     * has been called. After that, all new scopes will be started immediately.
     */

    protected void start() {
        synchronized (startedScopes) {
            // Once stopAll has set isStopping, start does nothing, so no thread can be created
            // after the shutdown loops have run.
            if (!active && !isStopping) {

                // A restarted scope keeps its queue object but drops any tasks left over from the
                // earlier run.
                if (queue == null) {
                    queue = new FIFOQueue();
                }
                else {
                    queue.clear();
                }
                thread =
                    Kernel.getThreadManager().newThread(name + ".thread", this);
                // Set after the thread field, so a thread from an earlier run that sees the flag
                // set also sees its replacement.
                active   = true;
                // Before startAll the thread is only created; startAll starts it later, so tasks
                // queued early run only once the whole mid-term is up.
                if (!isStarting) {
                    thread.start();
                }
                startedScopes.add(this);
            }
        } // synchronized
    }

    /**
     *  Starts all created scopes. This method is called from MID-TERM. Users should not use this method.
     */
    static void startAll() {
        synchronized (startedScopes) {
            final Iterator iter = startedScopes.iterator();
            while (iter.hasNext()) {
                final SynchronizedScopeImpl scope =
                    (SynchronizedScopeImpl)iter.next();
                // Each scope in startedScopes got its thread in start while isStarting was true,
                // so every thread here is started exactly once.
                scope.thread.start();
            }
            // Cleared under the same lock that start takes, so a scope started afterwards cannot
            // be left with its thread unstarted.
            isStarting = false;
        } // synchronized
    }

    /**
     *       Stops the thread, which polls the tasks from the internally
     *       FIFO queue.
     */
    protected void stop() {
        synchronized (startedScopes) {
            // Terminate client thread
            active = false;
            // The interrupt wakes a thread blocked in queue.remove; with active already false its
            // loop then ends.
            thread.interrupt();
            startedScopes.remove(this);
        } // synchronized
    }

    /**
     *  Stops all scopes which are registered in
     *  {@link #startAll} and deletes all data.
     *  This method is used to stop the middle term.
     *  The method will block until all scopes are
     *  terminated phisically.
     *  Added or started scopes after the call of
     *  this method have no effect.
     */
    static void stopAll() {
        // Firstly we have to put the middleterm in STOPPING state.
        // It is necessary for preventing the creation and start of new scopes
        // between iterations of the following two iteration loops
        // through all started scopes.
        synchronized (startedScopes) {
            // Set before both loops so that no scope can join startedScopes between deactivation
            // and join.
            isStopping = true;

            // In the first loop the scopes are deactivated and
            // their threads are interrupted.
            Iterator iter = startedScopes.iterator();
            while (iter.hasNext()) {
                SynchronizedScopeImpl scope = (SynchronizedScopeImpl)iter.next();
                // Every scope is deactivated and interrupted before any join, so all threads wind
                // down in parallel rather than one after another.
                scope.active = false;
                scope.thread.interrupt();
            }

            // set the time stamp, when the last thread of this scope
            // have to be terminated
            long   deadline =
                System.currentTimeMillis() +
                Kernel.getThreadManager().getTimeoutToKill();

            // in this second loop, the join()-method is called to ensure, that
            // all scopes are terminated
            iter = startedScopes.iterator();
            while (iter.hasNext()) {
                final SynchronizedScopeImpl scope =
                    (SynchronizedScopeImpl)iter.next();
                scope.log.logp(Level.TRACE,
                               SynchronizedScopeImpl.class.getName(),
                               "stopAll", "stopping " + scope.toString());
                // All joins share one deadline: with a kill timeout of 3000 ms and a first join
                // lasting 2500 ms, the next scope gets about 500 ms, and once the time is used up
                // later joins get zero or less and are skipped.
                scope.join(deadline - System.currentTimeMillis());
            }
            startedScopes.clear();
            nonTaskClocks.clear();
        } // synchronized
    }

    /**
     *  Waits until tasks assigned to this scope are processed or the
     *  maximum time is expired..
     *  This method can be called from all threads with all parameters.
     *
     *  @param  millis  The time to wait for processing tasks in this scope
     */

    public void join(final long millis) {
        // A non-positive wait returns at once without clearing the queue or dropping the thread
        // reference.
        if (millis > 0) {
            try {
                thread.join(millis);
                // Reached after a timed join even when the thread is still alive, so the reference
                // is dropped either way once the scope is inactive.
                if (!active) {
                    thread = null;
                }
            } catch (InterruptedException exc) {
                // Restores the interrupt flag for the caller; the queue is still cleared below.
                Thread.currentThread().interrupt();
            }

            // measuring completed; now we flush the queue to guarantee
            // leaving this method with zero scope size once the scope is inactive
            if (!active) {
                queue.clear();
            }
        }
    }

    /**
     *  Returns the name of this scope.
     *
     *  @return  The name of this scope.
     */

    public String getName() {
        return name;
    }

    /* Monotonic time at the start of the currently executed task.
     * Used by getPartlyExecutionTime(); 0 as long as no start time
     * has been taken.
     */
    private  long monotonicExecutionTime = (long) 0;



    static final private String OSS_EXC_NAME = "OSServiceException";


    /*
     * Store the execution time of the last executed task.
     */
    private long executionTime = (long)0;

    /* Helper method to get the monotonic time.
     * In case of a OSServiceException the exception will be catched and the actual
     * time in milliseconds of the system is returned as error case.
     *
     *  @param name  The name of the task.
     *  @param methodName The name of the calling method of monotonic.
     *  @return  The time in milliseconds
     */
    private long getMonotonicTime(String name, String methodName){
        long returnTime;
        try {
            returnTime = OSServices.getTimeService().getMonotonicTimeInMillis();
        }
        catch (OSServiceException exc) {
            // If the OS time service fails, wall-clock time is used as a fallback, so a measured
            // duration can be skewed by a system clock change.
            log.logp(Level.ERROR, name, methodName, OSS_EXC_NAME + exc);
            returnTime = System.currentTimeMillis();
        }
        return returnTime;
    }

    /* This method run the task an calculate the executiontime.
     *
     *  @param clock  The clock of the task.
     *  @param task The task, which will be start.
     *  @param name  The name of the task.
     */
    private void runTaskAndCalculateExecutionTime(Clock clock,
                                                  Runnable  task,
                                                  String    name) {
        try {
            if (clock != null) {
                clock.start();
                task.run();
                executionTime = clock.stop();
            }
            else { // Measure monotonic clock
                long startTime = 0, stopTime = 0;
                startTime = getMonotonicTime(name, "startTime - Monotonic");
                task.run();
                stopTime = getMonotonicTime(name, "stopTime - Monotonic");
                executionTime = stopTime - startTime;

            }
        }
        catch (RuntimeException exc) {
            // A runtime exception from a task shuts the whole system down instead of only ending
            // this thread; executionTime keeps the value from the previous task.
            log.logp(Level.FATAL, name, "run", "uncaught " + exc, exc);
            // Stop Thread Supervision at first ...
            ((ThreadSupervisionImpl)
                Kernel.getThreadSupervision()).stop();
            // ... because triggerShutdown can block
            QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);
        }
    }


    /**
     * Executes a task instantly.
     * @param task The task, which will launch.
     *
     * @return     the execution time
     */

    private long executeNow(final Runnable task) {
        Clock clock = null;
        String name = "";

        // Clock mode 0 turns off per-task clocks; the monotonic time service then measures
        // execution time instead.
        if (Clock.getClockMode() != 0) {

            if (task instanceof Task) {
                name = ((Task) task).getName();
                // Every Task is assumed to also be a BaseTask; any other Task implementation fails
                // the cast.
                clock = ((BaseTask)task).getClock();
            }
            else { // Try to find Clock using class path name as key
                name = task.getClass().getName();

                // Try to find clock for task
                clock = (Clock) nonTaskClocks.get(name);
                // Non-Task runnables share one clock per class name, so all instances of a class
                // add up on the same clock.
                if (clock == null) { // Clock not found create new one
                    clock = Clock.createTaskClock(name);
                    nonTaskClocks.put(name, clock);
                }
        }// end else

            // Search for utilization clock of thread
            // Get current thread
            Thread currentThread = Thread.currentThread();
            // A clock is bound to the thread that last ran its task; a move to another thread is
            // logged and the clock is then rebound.
            if ( (clock.getThread()!=null)
                 && ( !currentThread.equals(clock.getThread()) )
                 ) {
                log.logp(Level.WARN,getClass().getName(), "executeNow",
                         "Task '"+name+"' changed the thread from '"+clock.getThread().hashCode()+"' to '"+Thread.currentThread().hashCode()+"'");
            }
        // Forced assignment of clock to thread
            clock.setThread(currentThread);
        }
        else {
            if (task instanceof Task) {
                name = ((Task) task).getName();
            }
            else {
                name = task.getClass().getName();
            }
        }

        // Set thread name to task name
        Thread.currentThread().setName(name);

        // Signal threadSupervision thread stop
        Kernel.getThreadSupervision().signal();


      /* Store the monotonic time at the beginning of the task */
      try {
        // Stored for getPartlyExecutionTime, which other threads can poll while the task runs; if
        // the time service fails, the value from the previous task stays.
        monotonicExecutionTime = OSServices.getTimeService()
                                           .getMonotonicTimeInMillis();
      }
      catch (OSServiceException exc) {
        log.logp(Level.ERROR, name, "run", OSS_EXC_NAME + exc);

      }
        runTaskAndCalculateExecutionTime(clock, task, name);

        // Reactivate thread supervision
        Kernel.getThreadSupervision().activate();

        // Signal threadSupervision thread restart
        Kernel.getThreadSupervision().signal();

        // Runs for every executed task, including queued ones, so the counter drops by one per
        // task whether or not the scope is active.
        taskCounter.decremented();
        return executionTime;
    }

    /**
     *  Posts a Runnable to the queue of this scope.
     *
     *  @param task    The task which should be executed in this scope.
     */

    void executeLongTask(final Runnable task) {
        try {
            queue.add(task);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     *  Posts a log entry about execution time if execution time is
     *  greater then configured limit.
     *
     *  @param task    The task which was executed.
     */
    private void logExecututionTime(final Runnable task) {
        final String methodName = "logExecututionTime";

        // The message is built even when no threshold is passed; only the single most severe
        // threshold exceeded is logged.
        String msg = executionTime + " ms to execute short instance of "
                     + task.getClass().getName()
                     + " in scope " + getName();
        if ( shortTaskLogger.isLoggable( Level.ERROR)
             && (executionTime > KernelImpl.maxMillisForShortTasksError) ) {
            shortTaskLogger.logp(Level.ERROR, getClass().getName(), methodName,
                                 msg);
        } else
        if ( shortTaskLogger.isLoggable( Level.WARN)
             && (executionTime > KernelImpl.maxMillisForShortTasksWarn) ) {
            shortTaskLogger.logp(Level.WARN, getClass().getName(), methodName,
                                 msg);
        } else
        if ( shortTaskLogger.isLoggable( Level.INFO)
             && (executionTime > KernelImpl.maxMillisForShortTasksInfo) ) {
            shortTaskLogger.logp(Level.INFO, getClass().getName(), methodName,
                                 msg);
        } else
        if ( shortTaskLogger.isLoggable( Level.DEBUG)
             && (executionTime > KernelImpl.maxMillisForShortTasksDebug) ) {
            shortTaskLogger.logp(Level.DEBUG, getClass().getName(), methodName,
                                 msg);
        } // else nop
    }

    /**
     *  Executes a task directly or posts the task to the queue associated
     *  with this scope - depending of whether the scope is active or not.
     *  Used only from KernelImpl.
     *
     *  @param task    The task, which should be executed.
     */
    void execute(final Runnable task) {
        // An active scope hands the task to its own thread; an inactive one runs it at once on the
        // caller's thread and only then checks its duration.
        if (active) {
            try {
                queue.add(task);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            // Duration logging is limited to tasks run at once; tasks taken from the queue by the
            // scope thread are not logged here.
            executionTime = executeNow(task);
            if( shortTaskLogger.isLoggable( Level.ERROR ) ||
                shortTaskLogger.isLoggable( Level.WARN ) ||
                shortTaskLogger.isLoggable( Level.INFO ) ||
                shortTaskLogger.isLoggable( Level.DEBUG ) ) {
                logExecututionTime(task);
        }
    }
    }

    /* This method returns the partly execution time of the current
     * running task in this scope.
     * @return The partly execution time.
     */
    public long getPartlyExecutionTime() {
        long partlyExecutionTime = 0;
        /* Caution: As long as no monotonic start time has been taken,
         * the value of this field will be 0.
         */
        if (monotonicExecutionTime != (long) 0) {
          try {
            partlyExecutionTime =
                OSServices.getTimeService().getMonotonicTimeInMillis() -
                monotonicExecutionTime;
          }
          catch (OSServiceException exc) {
            log.logp(Level.ERROR, name, "getParltyExecutionTime",
                     OSS_EXC_NAME + exc);
            // No valid measurement result, so a zero value is returned.
            partlyExecutionTime = (long) 0;
          }
        }

        return     partlyExecutionTime;
    }

    /**
     *  It runs the scope's thread. Some of the tasks can
     *  be executed using a dedicated threads during execution
     *  of this method.
     *  Should be called by JVM only. Users should not use it.
     */

    public void run() {
        try {
            executeTask();
        } catch(final Exception exc){
            // Any exception that leaves the task loop is fatal: thread supervision is stopped
            // first and then the system is shut down.
            log.logp(Level.FATAL, getClass().getName(), "run",
                     Thread.currentThread().getName() + " crashed!", exc);
            // Stop Thread Supervision at first ...
            ((ThreadSupervisionImpl)
                Kernel.getThreadSupervision()).stop();
            // ... because triggerShutdown can block
            QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);
        }
    }

    /**
     *  Executes the tasks from the queue.
     */

    private void executeTask() {
        final QuickThread own = thread;
        while (active && thread == own) {
            try {
                // Deactivate thread supervision while waiting for a task
                Kernel.getThreadSupervision().deactivate();
                final Runnable task = (Runnable) queue.remove();

                // Reactivate thread supervision
                Kernel.getThreadSupervision().activate();

                executeNow(task);
            } catch (InterruptedException e) {
                // Clears the interrupt flag so the next queue.remove does not fail at once; the
                // loop then checks active again.
                Thread.interrupted();
            }
        }
    }

static final class TaskCounter {
        private int value = 0;
    private int oldValue = 0;

        synchronized int incremented() {
            return  ++value;
        }

        synchronized int decremented() {
            return --value;
        }

        synchronized boolean printToLog() {
            // Reports true only when the count reaches a multiple of taskLogFactor that differs
            // from the last one reported; with a factor of 100, reaching 200 reports once and
            // staying at 200 does not report again.
            if (   (value % KernelImpl.taskLogFactor) == 0
                    && value != oldValue) {
                oldValue = value;
                return true;
            } else {
                return false;
            }
        }
    } // class TaskCounter

}
