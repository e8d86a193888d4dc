package com.siemens.fsp.quickstep.kernel;

/**
 * Base class for tasks. A task is an object with a specific priority level
 * and belongs to a certain <code>Scope</code>.<p>
 * Objects of <code>BaseTask</code> cannot be instantiated directly; a subclass
 * of this class that adds some scheduling mechanism has to be instantiated.
 *
 */
public abstract class BaseTask
{
    /**
     * Upper threshold (=1000 ms) for CPU performance model to recognise short
     * running tasks. (=Cooperatives)<br>
     */
    public static final long MAX_MILLIS_FOR_SHORT_TASKS = 1000;
    /**
     * Minimum priority of a task/cooperative.
     */
    public static final int MIN_PRIORITY = 1;
    /**
     * Default priority level for NORMAL priority tasks.
     */
    public static final int NORM_PRIORITY = 5;
    /**
     * Maximum priority level of a task/cooperative
     */
    public static final int MAX_PRIORITY = 10;
    /**
     * Describes a LONG running task.
     */
    public static final boolean LONG_TASK = false;
    /**
     * Describes a SHORT running task.
     */
    public static final boolean SHORT_TASK = true;
    /**
     * name of this task.
     */
    private final String name;
    /**
     * scope this task is running in.
     */
    private final SynchronizedScope scope;
    /**
     * priority of this task.
     */
    private final int priority;
    /**
     * timekeeping instrument
     */
    private final Clock clock;

    /**
     * Default constructor.
     *
     * @throws UnsupportedOperationException thrown because Scope on which the task has
     *         to run is not defined.
     */
    protected BaseTask()
    {
        // Always fails: every task must be built with a scope.
        throw new UnsupportedOperationException("No scope specified - use Task constructor _with_ scope argument!");
    }

    /**
     * Constructor used internally.
     * All Tasks require a scope to store their context informations.
     *
     * @param newscope to run task <code>NotNull</code>
     * @param newpriority of this task
     * @throws IllegalArgumentException if arguments are invalid for one of the paramters
     * @see com.siemens.fsp.quickstep.kernel.Task
     * @see com.siemens.fsp.quickstep.kernel.Cooperatable
     */
    protected BaseTask(final SynchronizedScope newscope, final int newpriority)
    {
        if(newscope == null) {
            throw new IllegalArgumentException("scope is null");
        }
        // Any priority below MIN_PRIORITY (1) is rejected here, so the usable range is 1..10.
        if(newpriority < MIN_PRIORITY) {
           throw new IllegalArgumentException("priority below MIN_PRIORITY: " + newpriority);
        }
        scope = newscope;
        priority = newpriority;
        // Name example: "pkg.MyTask:scopeA:l" for a LONG scope, with "s" for any other type.
        name = getClass().getName() + ":" + newscope.getName() + ":"
            + ((newscope.getTaskType() == TaskType.LONG) ?  "l" : "s");
        // The clock is created before the TaskType check, so a constructor that then throws has
        // still registered a clock under this name.
        clock = Clock.createTaskClock(name);
        if(priority >= MIN_PRIORITY && priority <= MAX_PRIORITY) {
            if(scope.getTaskType().equals(TaskType.UNDEFINED)) {
                throw new IllegalArgumentException("TaskType in scope '" + scope.getName() + "' not defined.");
            }
            // If this is a long run task, scope's dispatcher should be started.
            if(scope.getTaskType().equals(TaskType.LONG)) {
                // A LONG task needs the scope's dispatcher running before it can be scheduled.
                scope.start();
            }
        } else {
            throw new IllegalArgumentException("illegal priority " + priority);
        }

    }

    /**
     * Constructor used internally.
     * All Tasks require a scope to store their context informations.
     *
     * @param newscope to run task <code>NotNull</code>
     * @param newhandlerName handler name that becomes part of the task name;
     * it also gives this constructor a signature different from the one taking a priority
     * @throws IllegalArgumentException if arguments are invalid for one of the paramters
     * @see Timer
     */
    protected BaseTask(final SynchronizedScope newscope, final String newhandlerName)
    {
        if(newscope == null) {
            throw new IllegalArgumentException("scope is null");
        }
        scope = newscope;
        // Tasks built from a handler name always run at NORM_PRIORITY.
        priority = NORM_PRIORITY;
        if(newhandlerName == null) {
           throw new IllegalArgumentException("illegal handlerName " + newhandlerName);
        }
        // Example: "pkg.Timer/onTick:scopeA:s"; the handler name keeps tasks of the same class and
        // scope apart.
        name = getClass().getName() + "/" + newhandlerName + ":" + newscope.getName() + ":"
            + ((newscope.getTaskType() == TaskType.LONG) ?  "l" : "s");
        clock = Clock.createTaskClock(name);
        if(scope.getTaskType().equals(TaskType.UNDEFINED)) {
            throw new IllegalArgumentException("TaskType in scope '" + scope.getName() + "' not defined.");
        }
        // If this is a long run task, scope's dispatcher should be started.
        if(scope.getTaskType().equals(TaskType.LONG)) {
            scope.start();
        }
    }

    /**
     * Scope these tasks are running.
     *
     * @return Scope
     */
    public final SynchronizedScope getScope()
    {
        return scope;
    }

    /**
     * Get the name of this task.
     *
     * @return String this objects name.
     */
    public final String getName()
    {
        return name;
    }

    /**
     * Get the priority of the task scheduled.
     *
     * @return int the priority.
     */
    public final int getPriority()
    {
        return priority;
    }

    /**
     * Returns the clock measuring the performance of a certain task.
     *
     * @return clock of task measuring performance
     * @see com.siemens.fsp.quickstep.kernel.Clock
     */
    public final Clock getClock()
    {
        return clock;
    }
}
