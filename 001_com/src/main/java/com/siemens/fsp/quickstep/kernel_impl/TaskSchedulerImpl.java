package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.BaseTask;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.QuickTimer;
import com.siemens.fsp.quickstep.kernel.QuickTimerTask;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * The default implementation of a {@link TaskScheduler}. In addition to it it
 * provides various 'administrative' features.
 *
 */
final class TaskSchedulerImpl extends TaskScheduler implements Runnable {

    private Logger  log ;
    /** used for counting unfinished messages */
    private final SynchronizedScopeImpl.TaskCounter taskCounter;
    /** default scope for Task related executables */
    private final SynchronizedScopeImpl runnableScope;
    /** holds the current running Task Scope */
    private SynchronizedScopeImpl runningShortScope;

    /** used for termination */
    private final Task            stopperTask;
    /** this thread executes Tasks */
    private QuickThread            thread                  = null;
    /** holds all short delayed executables */
    private final TaskPrioQueue   prioQueue;
    /** references the currently running short task */
    private Runnable      runningShortTask;
    /** The supervised task timer timestamp in monotonic time */

    private static long supervisedTaskTimeStamp;

    /** The supervised task time for the scheduler thread and all other running tasks */
    private QuickTimer supervisedTaskTimer;
    /** The scope using the supervised task */
    private SynchronizedScope supervisedTaskScope;

    /** The timer for checking whether the supervised task timer is still in time */
    private QuickTimer checkerTaskTimer;
    /** The scope using the checker task */
    private SynchronizedScope checkerTaskScope;


    private static final String TASK_IS_NULL = "task is null";

    /**
     * defines the timeout in milliseconds
     * when {@link Thread#join(long)} is called inside {@link #stop()}
     */
    private static final long JOIN_MILLIS_FOR_SHORT_TASKS     = 2000L;

    /**
     * defines the number of queued short tasks above which
     * the scheduler is regarded as busy, see {@link #isBusy(int)}
     */

    private static final int  PRIO_QUEUE_SIZE_TRESHOLD        = 5;

    /**
     * Class constructor.
     */
    TaskSchedulerImpl() {
        log = Logging.getLogger(Kernel.class.getName());

        this.taskCounter =  new SynchronizedScopeImpl.TaskCounter();
        runnableScope =  new SynchronizedScopeImpl(
                "TaskSchedulerImpl.runnableScope",
                TaskType.SHORT,
                taskCounter);
        stopperTask =  new Stopper(runnableScope);

        this.prioQueue = new TaskPrioQueue();
    }

    /**
     * Starts the supervision timers and, if not yet running, the thread
     * executing the short tasks.
     * @see #stop()
     */
    synchronized void start() {
        log.logp(Level.INFO,
                getClass().getName(),
                "start",
                "starting task execution now");
        // The timestamp is refreshed before the checker timer is armed, so the first check
        // measures from this start and not from an older value or zero.
        updateSupervisedTaskTimeStamp();
        // The scopes must exist before the timer tasks are built, because SupervisedTask and
        // CheckerTask read supervisedTaskScope and checkerTaskScope in their constructors.
        supervisedTaskScope = newScope("supervisedTaskScope",TaskType.SHORT);
        supervisedTaskTimer = newTimer("supervisedTask", new SupervisedTask(this));
        scheduleSupervisedTask();
        // The checker runs in a LONG scope, separate from the SHORT scope of the supervised task.
        checkerTaskScope = newScope("checkerTaskScope",TaskType.LONG);
        checkerTaskTimer = newTimer("checkerTask", new CheckerTask(this));
        scheduleCheckerTask();

        // Calling start again re-arms the timers but starts no second scheduler thread.
        if (thread == null ) {
            // runnableScope is started before the thread, so the loop can execute plain Runnables
            // as soon as it takes the first one.
            runnableScope.start();
            thread = Kernel.getThreadManager().newThread(
                    "TaskSchedulerImpl.thread", this);
            thread.start();
            SynchronizedScopeImpl.startAll();
        }
    }

    /**
     * Stops the task execution.
     * @see #start()
     */
    synchronized void stop() {
        log.logp(Level.INFO,
                getClass().getName(),
                "stop",
                "stopping task execution");
        if (thread != null) {
            // Queued tasks are dropped, so the stopper is the next element the loop takes, apart
            // from tasks added after this point.
            prioQueue.clear();
            try {
                prioQueue.add(stopperTask);
            } catch (InterruptedException exc) {
                Thread.currentThread().interrupt();
            }
            // Tell threads inside scheduler, that they should stop
            SynchronizedScopeImpl.stopAll();
            try {
                // The wait is bounded: if a running task does not return within 2000 ms, thread is
                // cleared anyway and the old thread may still be running.
                thread.join(JOIN_MILLIS_FOR_SHORT_TASKS);
            } catch (InterruptedException exc) {
                Thread.currentThread().interrupt();
            }
            // After this, delayedTasksMayRun returns false and start may create a new thread.
            thread = null;
        }
    }
    /**
     * Returns <code>true</code> while the scheduler thread is running, so
     * delayed tasks may still run. Returns <code>false</code> otherwise.
     *
     * @return <code>true</code> when delayed tasks may run
     */
    boolean delayedTasksMayRun() {
        if (thread != null) {
            return true;
        }
        return false;
    }

    /**
     * Creates a new scope for synchronized {@link SynchronizedScope}-Executables. Synchronized means that all
     * {@link SynchronizedScope}-Executables with the same scope will never run parallel on multiple threads.
     * However, {@link SynchronizedScope}-Executables with different scopes may run parallel on multiple threads.
     * If a scope with the given name already exists, a warning is logged and the existing scope is returned.
     * @param name the scope name
     * @param taskType the {@link TaskType} defines the TaskTypes the {@link SynchronizedScope} is able to execute (either {@link TaskType#SHORT} or {@link TaskType#LONG}).
     * @return a new scope instance or if a scope with the given name exists the existing instance
     * @throws IllegalArgumentException if name or taskType is null
     */
    public synchronized SynchronizedScope newScope(String name, TaskType taskType) {
        if (name == null) {
            throw new IllegalArgumentException("scope name is null");
        }
        if (taskType == null) {
            throw new IllegalArgumentException("taskType is null");
        }

        SynchronizedScopeImpl scope;
        // Scopes are looked up by name across the system, so two callers using the same name share
        // one scope, and the given taskType is ignored for the existing one.
        if ((scope = SynchronizedScopeImpl.getScope(name)) != null) {
            log.logp(Level.WARN,
                    getClass().getName(),
                    "newScope",
                    " Scope: '"+name+"' already exists and will be reused!");

        } else {
            scope = new SynchronizedScopeImpl(name, taskType, taskCounter);

            if (log.isLoggable( Level.DEBUG)) {

                log.logp(Level.DEBUG,
                        getClass().getName(),
                        "newScope",
                        " created new scope: '"+name+"'");
            }

        }
        return scope;
    }

    /**
     * Removes the scope with the given name from the system.
     *
     * @param name the name of the scope to be removed
     * @return the result of removing the found scope, or null if no scope with that name exists.
     */
    public synchronized SynchronizedScope removeScope(String name) {
        SynchronizedScopeImpl scope;
        if ((scope = SynchronizedScopeImpl.getScope(name)) != null) {

            if (log.isLoggable( Level.DEBUG)) {
                log.logp(Level.DEBUG,
                        getClass().getName(),
                        "removeScope",
                        "scope: '"+name+"' found.");

            }

            return scope.removeScope();
        }
        return null;
    }

    /**
     * Removes a given scope from the system.
     * @param scope the scope instance
     * @return the result of removing the scope. On parameter "null" returns null
     * @see #removeScope(java.lang.String)
     */
    public synchronized SynchronizedScope removeScope(SynchronizedScope scope){
        if (scope != null) {
            return scope.removeScope();
        }
        return null;
    }

    /**
     * Returns an information about the system load.
     * @param minPrio the minimum priority of the queued tasks to be counted
     * @return true if the number of Tasks on the queue of {@link com.siemens.fsp.quickstep.kernel.TaskType#SHORT}-Tasks exceeds the "busy"-level.
     */
    public boolean isBusy(int minPrio){
         // The check is strictly greater: with the threshold of 5, six queued tasks of at least
         // minPrio make the scheduler busy, five do not.
         return (prioQueue.size(minPrio)
                > PRIO_QUEUE_SIZE_TRESHOLD) ? true : false;
    }

    /**
     * increase debug level of messages, if number of unfinished tasks exceeds
     * given treshold
     *
     */
    void logTasks(Runnable task, int n) {
        String methodName = "logTasks";
        // runningShortScope is set by the scheduler thread and read here without a lock, so the
        // value shown may be out of date.
        String runnigTime =
            (runningShortScope == null ?
                " (running: 0 ms)" :
                " (running: " + runningShortScope.getPartlyExecutionTime() + " ms)");
            String msg =
                n+" unfinished Tasks already! # short tasks: "+
                prioQueue.size()+
                ", running short: "+runningShortScope+
                ", scheduled: "+task.getClass().getName()+
                    ", cur thread: "+Thread.currentThread().getName()+
                ", currently running Short-Task: "+
                    runningShortTask+runnigTime;

        // The levels are tried from DEBUG down to ERROR and at most one message is logged;
        // printToLog is only evaluated once the level is enabled and n exceeds that level's limit.
        if (log.isLoggable( Level.DEBUG) && (n > KernelImpl.taskLimitDebug)
            && taskCounter.printToLog()) {
                log.logp(Level.DEBUG,
                        getClass().getName(),
                        methodName,
                        msg);

        } else if (log.isLoggable(Level.INFO)  && (n > KernelImpl.taskLimitInfo)
            && taskCounter.printToLog()) {
                log.logp(Level.INFO,
                        getClass().getName(),
                        methodName,
                        msg);

        } else if (log.isLoggable( Level.WARN) && (n > KernelImpl.taskLimitWarn)
            && taskCounter.printToLog()) {
                log.logp(Level.WARN,
                        getClass().getName(),
                        methodName,
                        msg);

        }  else if (log.isLoggable( Level.ERROR) && (n > KernelImpl.taskLimitError)
            && taskCounter.printToLog()) {
                log.logp(Level.ERROR,
                        getClass().getName(),
                        methodName,
                        msg);

        }

    }

    /**
     * Schedules a Task for execution. A Task whose scope is active is handed
     * to that scope; otherwise the scheduler inserts the Task into the
     * priority based queue, from which the scheduler thread takes and
     * executes it.
     *
     * @param task
     *            instance of an object implementing {@link java.lang.Runnable}
     */
    public void schedule(Runnable task) {
        String methodName = "schedule";
        if (task == null) {
            throw new IllegalArgumentException(TASK_IS_NULL);
        }

        try {
            SynchronizedScopeImpl scope=null;
            if(task instanceof Task){
                scope = (SynchronizedScopeImpl)((Task)task).getScope();
            }
            // A Task whose scope is active bypasses the priority queue and is handed to its scope.
            if(scope!=null && scope.isActive()){
                scope.executeLongTask(task);
            } else {
                // The add can block and throw InterruptedException; then the counter is not
                // incremented and the interrupt flag is restored.
                prioQueue.add(task);
            }

            if (log.isLoggable( Level.TRACE)) {

            log.logp(Level.TRACE,
                    getClass().getName(),
                    methodName,
                    task.getClass().getName() + " is scheduled");
            }
            // The counter is incremented after the task is handed on, so it counts every task
            // scheduled, whichever path it took.
            int n = taskCounter.incremented();

            if (log.isLoggable( Level.DEBUG) || log.isLoggable( Level.INFO)
                || log.isLoggable( Level.WARN)  || log.isLoggable( Level.ERROR)) {

                logTasks(task, n);
            }

        } catch (InterruptedException exc) {
            Thread.currentThread().interrupt();
        }

    }

/**
 * Schedules a Task for a single execution after a given relative delay.
 *
 * @param task a task implementing {@link java.lang.Runnable}
 * @param delay the delay in milliseconds
 * @return a handle for a cancelable {@link DelayedExecution},
 *                  to activate and deactivate this timer
 *
 */
    public DelayedExecution schedule(Runnable task, long delay) {
        // The trace message reads task before the null check, so a null task with TRACE enabled
        // fails with a NullPointerException instead of IllegalArgumentException.
        if (log.isLoggable( Level.TRACE)) {
            String methodName = "schedule2";

            log.logp(Level.TRACE,
                    getClass().getName(),
                    methodName,
                    task.getClass().getName() + " is scheduled with delay "+delay+" ms");
        }

        if (task == null) {
            throw new IllegalArgumentException(TASK_IS_NULL);
        }

        // A period of 0 marks a single execution.
        return new ActiveDelayedExecutionImpl(task, delay, 0);

    }

    /**
     * Schedules a Task with a given relative delay and a period for
     * repeated execution.
     *
     * @param task a task implementing {@link java.lang.Runnable}
     * @param delay the delay in milliseconds
     * @param period the period in milliseconds
     * @return a handle for a cancelable {@link DelayedExecution},
     *                  to activate and deactivate this timer
     *
     */
    public DelayedExecution schedule(Runnable task, long delay, long period) {
        if (log.isLoggable( Level.TRACE)) {
            String methodName = "schedule3";

            log.logp(Level.TRACE,
                    getClass().getName(),
                    methodName,
                    task.getClass().getName() + " is scheduled with delay "+delay+
                    " ms and period "+period+" ms");
        }

        if (task == null) {
            throw new IllegalArgumentException(TASK_IS_NULL);
        }

        return new ActiveDelayedExecutionImpl(task, delay, period);

    }

    /**
     * Creates a new QuickTimer.
     * @param timerName The name of the timer.
     * @param quickTimerTask is the TimerTask to be executed.
     * @return the new timer.
     */
    public QuickTimer newTimer(String timerName, QuickTimerTask quickTimerTask) {
        return new QuickTimerImpl(timerName, quickTimerTask);
    }

    /**
     * The loop of the scheduler thread: takes the short tasks from the queue
     * and executes them in their scope until the stopper task arrives.
     * On an exception a shutdown is triggered.
     *
     */
    public void run() {
        try {
            while (true) {
                // Supervision is off while the thread waits on the empty queue, so a long idle
                // wait is not treated as a hang.
                Kernel.getThreadSupervision().deactivate();
                runningShortTask =  (Runnable) prioQueue.remove();
                Kernel.getThreadSupervision().activate();

                // Identity comparison: only the one stopperTask instance ends the loop; it is
                // never executed.
                if (runningShortTask == stopperTask) {
                    return;
                }
                // this could be the runnableScope or something different
                SynchronizedScopeImpl scope;
                // BaseTasks run in their own scope; any other Runnable runs in runnableScope.
                if(runningShortTask instanceof BaseTask){
                    scope = (SynchronizedScopeImpl)((BaseTask)runningShortTask).getScope();
                } else {
                    scope = runnableScope;
                }
                runningShortScope = scope;
                scope.execute(runningShortTask);
            }
        } catch (Exception exc) {
            log.logp(Level.FATAL,
                    getClass().getName(),
                    "run",
                    Thread.currentThread().getName()
                    + " threw "
                    + exc.getClass().getName(), exc);
            ((ThreadSupervisionImpl) Kernel.getThreadSupervision()).stop();
            QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);

        }
    }

    /**
     * This method schedules the next execution of the supervised task
     * <code>supervisedTaskInterval</code> milliseconds later.
     */
    protected void scheduleSupervisedTask() {
        // Relative scheduling means each interval starts when the previous run finishes, so delays
        // add up instead of being caught up.
        supervisedTaskTimer.scheduleRelative(KernelImpl.supervisedTaskInterval);
    }

    /**
     * This method schedules the next execution of the checker task
     * <code>checkerTaskInterval</code> milliseconds later.
     */
    protected void scheduleCheckerTask() {
        checkerTaskTimer.scheduleRelative(KernelImpl.checkerTaskInterval);
    }

    /**
     * This method updates the supervised task timer timestamp, which is needed by other threads
     * or timer tasks for a supervision of the timer thread.
     * @return the current monotonic time of the supervised task timer in milliseconds.
     */
    protected synchronized long updateSupervisedTaskTimeStamp() {
        // The field is static and written under this instance's lock, but CheckerTask reads it
        // without a lock.
        supervisedTaskTimeStamp = Kernel.getTimeService().getMonotonicTimeInMillis();
        return supervisedTaskTimeStamp;
    }


    /**
     *Timertask, which is scheduled periodically to indicate whether timer thread and all
     *other timers are not blocked.
     *On each run the supervised task timestamp is updated and the task is scheduled again.
     */
    private static class SupervisedTask extends QuickTimerTask {

        private final TaskSchedulerImpl scheduler;

        protected SupervisedTask(TaskSchedulerImpl sch){
            super(sch.supervisedTaskScope);
            scheduler = sch;
        }

        public void run(QuickTimer quickTimer, boolean isExecutedOnTimeChange) {
                // The timestamp is updated before rescheduling; if this timer stops running, the
                // timestamp ages and CheckerTask notices.
                scheduler.updateSupervisedTaskTimeStamp();
                scheduler.scheduleSupervisedTask();
        }
    }

    /**
     * Timertask, which is scheduled periodically to check whether timer thread and all
     * other timers are not blocked.
     * If it is running it checks the supervised task timestamp if it is older
     * than allowed within <code>allowed execution delay</code>.
     * If so, a shutdown is triggered in this case,
     * if not, the service reschedules the next checker task execution.
     */
     private static class CheckerTask extends QuickTimerTask {

         private final TaskSchedulerImpl scheduler;

         protected CheckerTask(TaskSchedulerImpl sch){
            super(sch.checkerTaskScope);
            scheduler = sch;
         }

         public void run(QuickTimer quickTimer, boolean isExecutedOnTimeChange) {
             long checkerTime = Kernel.getTimeService().getMonotonicTimeInMillis();

             // Monotonic time is used on both sides so wall-clock changes do not cause a false
             // alarm; e.g. with a timestamp at 10000 ms, a check at 16000 ms and an allowed delay
             // of 5000 ms, 6000 exceeds the limit.
             if (checkerTime - supervisedTaskTimeStamp > KernelImpl.allowedExecutionDelay){
                 scheduler.log.logp(Level.FATAL,
                         getClass().getName(),
                         "run",
                         "last supervisedTaskTimeStamp is too old" +
                         ": allowedExecutionDelay = "+KernelImpl.allowedExecutionDelay+
                         "ms, detected delay = "+
                         (checkerTime - supervisedTaskTimeStamp)
                         +"ms");

                 ((ThreadSupervisionImpl) Kernel.getThreadSupervision()).stop();
                 QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_ERROR);
             } else {
                 // The checker is re-armed only while the timestamp is fresh; after triggering a
                 // shutdown it stops rescheduling itself.
                 scheduler.scheduleCheckerTask();
             }
         }
     }

     /**
      * Marker task which ends the loop of the scheduler thread.
      */
      private static final class Stopper extends Task {

          /**
          * @param s the scope of the stopper task.
           */
          Stopper(SynchronizedScope s){
            // The stopper is given priority 10 so it is taken from the queue like any other Task.
            super(s,10);
        }
        public void run(){
            //empty run method
        }
    }

}
