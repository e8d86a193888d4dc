/*
 * Boots the kernel services and runs them through the loader's lifecycle. initQuicklet registers
 * this instance as the factory, installs the clock helper, copies configuration into static
 * tunables, creates the thread manager, thread supervision, task scheduler and time service, and
 * starts supervision. It then registers a TopmostQuicklet and a pre-handler with the boot manager.
 * The doGet methods return the instances created here, and the later lifecycle calls signal
 * supervision around teardown. TopmostQuicklet holds back the task scheduler until it is started
 * and, on stop, widens the supervision timeout while the scheduler stops.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;
import com.siemens.fsp.quickstep.kernel.ThreadManager;
import com.siemens.fsp.quickstep.kernel.ThreadSupervision;
import com.siemens.fsp.quickstep.kernel.TimeService;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/** 
Kernel service facade. 
@see com.siemens.fsp.quickstep.kernel.Clock
@see com.siemens.fsp.quickstep.kernel.TaskScheduler
@see com.siemens.fsp.quickstep.kernel.TimeService
@see com.siemens.fsp.quickstep.kernel.ThreadManager
@see com.siemens.fsp.quickstep.kernel.ThreadSupervision
@see com.siemens.fsp.quickstep.kernel.QuickThread
@see com.siemens.fsp.quickstep.kernel.MessageThread
@see com.siemens.fsp.quickstep.kernel.Queue
 */
public final class KernelImpl
    extends Kernel
{
    private static Class loggingClass;
    /**
     * Evaluated once during class initialization: the conditional stores the resolved Logging
     * class in loggingClass and puts it in the single-element dependency array.
     */
    private static final Class [] dependencies = { loggingClass == null?(loggingClass =  
classForName("com.siemens.fsp.quickstep.logging.Logging")) : loggingClass };


    /** {@inheritDoc} */
    public Class[] dependsOn() {
        // Returns the shared static array itself, so every caller sees the same instance.
        return dependencies;
    }


    // ThreadSupervision.
    private static final String THREAD_SUPERVISION_INTERVAL =
	"thread_supervision.interval";

    /**
     * Fallback for thread_supervision.interval when that parameter is absent or not a valid long;
     * it reaches ThreadSupervisionImpl through threadSupervisionInterval.
     */
    private static final long DEFAULT_INTERVAL = 32000;

    private static final String THREAD_SUPERVISION_NOREBOOT =
	"thread_supervision.noreboot";

    private static Logger log;
    
    /**
     * Class caches filled on first use by the pattern "x == null ? (x = classForName(name)) : x",
     * so each name is looked up at most once per cache once it is set.
     */
    private static Class kernelImplClass;
    
    private static Class kernelClass;
    private static Class topmostQuickletClass;
    
    static {
	// Resolving the class by name here means a failed lookup surfaces as a NoClassDefFoundError
	// from classForName during class initialization.
	log = Logging.getLogger((kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName());
	
    }

    /** @stereotype instance */
    ThreadManagerImpl threadManager = null;
    /** @stereotype instance */
    ThreadSupervisionImpl threadSupervision = null;
    /** @stereotype instance */
    TaskSchedulerImpl taskScheduler = null;
    /** @stereotype instance */
    TimeServiceImpl timeService = null;

    /**
     * Overwritten from the "exactTaskTiming" parameter in loadConfiguration; package-visible and
     * static, so it holds one value for all of kernel_impl.
     */
    static boolean exactTaskTimes = false;

    /**
     * Installed as the boot manager's pre-handler; each run signals supervision through the
     * enclosing instance, whose threadSupervision is set before the handler is installed.
     */
    private class PreHandler
	implements Runnable
    {
	public void run() {
	    threadSupervision.signal();
	}
    }
    
    /**
     * Built-in defaults; each is copied into the matching mutable static below and restored by
     * readIntParam when a parameter is missing or unparsable.
     */
    private static final int MAX_MILLIS_FOR_SHORT_TASKS_DEBUG = 1000;
    private static final int MAX_MILLIS_FOR_SHORT_TASKS_INFO = 2000;
    private static final int MAX_MILLIS_FOR_SHORT_TASKS_WARN = 10000;
    private static final int MAX_MILLIS_FOR_SHORT_TASKS_ERROR = 30000;
    private static final int TASK_LIMIT_DEBUG = 512;
    private static final int TASK_LIMIT_INFO = 1024;
    private static final int TASK_LIMIT_WARN = 2048;
    private static final int TASK_LIMIT_ERROR = 4096;
    private static final int TASK_LOG_FACTOR = 100;
    /**
     * These evaluate to 300000, 600000 and 1800000.
     */
    private static final int SUPERVISED_TASK_INTERVAL = 5 * 60 * 1000;
    private static final int CHECKER_TASK_INTERVAL = 10 * 60 * 1000;
    private static final int ALLOWED_EXECUTION_DELAY = 30 * 60 * 1000;
    private static final int MAX_TASKS_PRIO = 32000;
    /**
     * Lower bound for maxInvocationListSize: a configured value below it, for example 500, is only
     * logged and Clock keeps its current size.
     */
    private static final int MIN_INVOCATION_LIST_SIZE = 1000;
    
    /**
     * Static tunables start at the defaults and are replaced by loadConfiguration; since they are
     * static, a later configuration load replaces them for every reader in the package.
     */
    static int maxMillisForShortTasksDebug = MAX_MILLIS_FOR_SHORT_TASKS_DEBUG;
    static int maxMillisForShortTasksInfo = MAX_MILLIS_FOR_SHORT_TASKS_INFO;
    static int maxMillisForShortTasksWarn = MAX_MILLIS_FOR_SHORT_TASKS_WARN;
    static int maxMillisForShortTasksError = MAX_MILLIS_FOR_SHORT_TASKS_ERROR;
    static int taskLimitDebug = TASK_LIMIT_DEBUG;
    static int taskLimitInfo = TASK_LIMIT_INFO;
    static int taskLimitWarn = TASK_LIMIT_WARN;
    static int taskLimitError = TASK_LIMIT_ERROR;
    static int taskLogFactor = TASK_LOG_FACTOR;
    static int supervisedTaskInterval = SUPERVISED_TASK_INTERVAL;
    static int checkerTaskInterval = CHECKER_TASK_INTERVAL;
    static int allowedExecutionDelay = ALLOWED_EXECUTION_DELAY;
    static int maxTasksPerPrio = MAX_TASKS_PRIO;
    
    /**
     * Read by loadConfiguration before initQuicklet passes it to the ThreadSupervisionImpl
     * constructor, so its value must be final by then.
     */
    private static long threadSupervisionInterval = DEFAULT_INTERVAL;

    private static boolean threadSupervisionNoreboot = false;
    
    /**
     * Suffixes appended to the parameter name in log messages, e.g. "taskLogFactor not found, use
     * default: 100".
     */
    private final String msgNotFound = " not found, use default: ";
    private final String msgParseExc = " parse exception, use default: ";

    /**
     * Returns the parsed parameter, or defaultValue when it is absent (logged at DEBUG) or not a
     * valid int (logged at WARN). Integer.parseInt does not trim, so " 42" falls back to the
     * default just like "abc".
     */
    private final int readIntParam(Configuration myConfig, String name, int defaultValue) {
        String methodName = "readIntParam";
        String param = myConfig.getParameter(name);
        int value;
        
        if (param != null) {
            try {
                value = Integer.parseInt(param);
                // The level check avoids building the message string when DEBUG output is off.
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(),  methodName, name + " = " + value);
                } 
                return value;
            }
            catch (NumberFormatException e) {
                if (log.isLoggable(Level.WARN)) {
                    log.logp(Level.WARN, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + msgParseExc + defaultValue);
                }
                return defaultValue;
            }
        } else {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + msgNotFound + defaultValue);
            }
            return defaultValue;
        }
    }
    
    /**
     * Same contract as readIntParam using Long.parseLong: "32000" gives 32000, while "32 000" or
     * an empty string gives defaultValue with a WARN entry.
     */
    private final long readLongParam(Configuration myConfig, String name, long defaultValue) {
        String methodName = "readLongParam";
        String param = myConfig.getParameter(name);
        long value;
        
        if (param != null) {
            try {
                value = Long.parseLong(param);
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + " = " + value);
                } 
                return value;
            }
            catch (NumberFormatException e) {
                if (log.isLoggable(Level.WARN)) {
                    log.logp(Level.WARN, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + msgParseExc + defaultValue);
                }
                return defaultValue;
            }
        } else {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + msgNotFound + defaultValue);
            }
            return defaultValue;
        }
    }
    
    /**
     * Boolean.valueOf yields true only for "true" in any letter case; any other present text, such
     * as "yes" or "1", yields false rather than defaultValue.
     */
    private final boolean readBooleanParam(Configuration myConfig, String name, boolean defaultValue) {
        String methodName = "readBooleanParam";
        String param = myConfig.getParameter(name);
        boolean value;
        
        if (param != null) {
            try {
                value = Boolean.valueOf(param);
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + " = " + value);
                } 
                return value;
            }
            catch (NumberFormatException e) {
                if (log.isLoggable(Level.WARN)) {
                    log.logp(Level.WARN, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + msgParseExc + defaultValue);
                }
                return defaultValue;
            }
        } else {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), methodName, name + msgNotFound + defaultValue);
            }
            return defaultValue;
        }
    }
    
    /**
     * Reads the configuration registered under the Kernel class; when there is none, every tunable
     * keeps its current value, which on first start is its default.
     */
    private void loadConfiguration() throws QuickletException {
        Configuration kernelConfig = QuickSTEP.getConfiguration((kernelClass == null?(kernelClass =  
        classForName("com.siemens.fsp.quickstep.kernel.Kernel")) : kernelClass));

        
        if (kernelConfig != null) {
            // These two must be read before initQuicklet constructs ThreadSupervisionImpl, which
            // takes them as constructor arguments.
            threadSupervisionInterval = readLongParam(kernelConfig, THREAD_SUPERVISION_INTERVAL, DEFAULT_INTERVAL);
            threadSupervisionNoreboot = readBooleanParam(kernelConfig, THREAD_SUPERVISION_NOREBOOT, false);

            exactTaskTimes = readBooleanParam(kernelConfig, "exactTaskTiming", false);
                
            maxMillisForShortTasksDebug = readIntParam(kernelConfig, "maxMillisForShortTasksDebug", MAX_MILLIS_FOR_SHORT_TASKS_DEBUG);
            maxMillisForShortTasksInfo = readIntParam(kernelConfig, "maxMillisForShortTasksInfo", MAX_MILLIS_FOR_SHORT_TASKS_INFO);
            maxMillisForShortTasksInfo = readIntParam(kernelConfig, "maxMillisForShortTasksInfo", MAX_MILLIS_FOR_SHORT_TASKS_INFO);
            maxMillisForShortTasksWarn = readIntParam(kernelConfig, "maxMillisForShortTasksWarn", MAX_MILLIS_FOR_SHORT_TASKS_WARN);
            maxMillisForShortTasksError = readIntParam(kernelConfig, "maxMillisForShortTasksError", MAX_MILLIS_FOR_SHORT_TASKS_ERROR);
            
            taskLimitDebug = readIntParam(kernelConfig, "taskLimitDebug", TASK_LIMIT_DEBUG);   
            taskLimitInfo = readIntParam(kernelConfig, "taskLimitInfo", TASK_LIMIT_INFO);
            taskLimitWarn = readIntParam(kernelConfig, "taskLimitWarn", TASK_LIMIT_WARN);
            taskLimitError = readIntParam(kernelConfig, "taskLimitError", TASK_LIMIT_ERROR);
            
            taskLogFactor = readIntParam(kernelConfig, "taskLogFactor", TASK_LOG_FACTOR);
            
            supervisedTaskInterval = readIntParam(kernelConfig, "supervisedTaskInterval", SUPERVISED_TASK_INTERVAL);
            checkerTaskInterval = readIntParam(kernelConfig, "checkerTaskInterval", CHECKER_TASK_INTERVAL);
            allowedExecutionDelay = readIntParam(kernelConfig, "allowedExecutionDelay", ALLOWED_EXECUTION_DELAY);
            maxTasksPerPrio = readIntParam(kernelConfig, "maxTasksPerPrio", MAX_TASKS_PRIO);
            
            // Matched ignoring case, so "invocation" works; an absent or unrecognised value leaves
            // the clock mode as Clock already has it.
            String param = kernelConfig.getParameter("clockMode");
            
            if (param != null) {
                if (param.equalsIgnoreCase("DEACTIVATED")) {
                    Clock.setClockMode(0);
                } else if (param.equalsIgnoreCase("INVOCATION")) {
                    Clock.setClockMode(2);
                } else if (param.equalsIgnoreCase("ACCUMULATED")) {
                    Clock.setClockMode(1);
                }
            }
            
            // Defaulting to Clock's current size means an absent parameter re-applies the existing
            // size; 1000 or more is accepted, anything smaller is only warned about.
            int maxInvocationListSize = readIntParam(kernelConfig, "maxInvocationListSize", Clock.getMaxInvocationListSize());

            if (maxInvocationListSize < MIN_INVOCATION_LIST_SIZE) {
                log.logp(Level.WARN, (kernelImplClass == null?(kernelImplClass =  
        classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl")) : kernelImplClass).getName(), "loadConfiguration", "set listSize: " + maxInvocationListSize + " is smaller than " + MIN_INVOCATION_LIST_SIZE);
            } else {
                Clock.setMaxInvocationListSize(maxInvocationListSize);    
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void initQuicklet()
	throws QuickletException
    {
	// Registered before the services exist, so the doGet methods return null until the assignments
	// below have run.
	setFactory(this);

	// The helper is installed before loadConfiguration changes the clock mode and invocation list
	// size.
	Clock.setClockHelper(new ClockHelperImpl());
	
	// Must run before the services are built, since the supervision constructor uses the interval
	// and noreboot values it reads.
	loadConfiguration();
	
	threadManager = new ThreadManagerImpl();
	threadSupervision =
	    new ThreadSupervisionImpl(threadSupervisionInterval, threadSupervisionNoreboot);
	taskScheduler = new TaskSchedulerImpl();
	timeService = new TimeServiceImpl();

	// Supervision is active and running from here through boot until TopmostQuicklet.startQuicklet
	// deactivates it.
	threadSupervision.activate();
	threadSupervision.start();
	
	// The topmost registration lets the boot manager's ordering decide when the task scheduler
	// starts and stops; the pre-handler signals supervision each time the boot manager runs it.
	QuickSTEP.getBootManager().registerTopmost(new TopmostQuicklet());
	QuickSTEP.getBootManager().installPreHandler(new PreHandler());
    }

    /**
     * {@inheritDoc}
     */
    public void startQuicklet() {
	// Signalling here reports progress so supervision does not time out while the loader starts
	// quicklets.
	threadSupervision.signal();
    }

    /**
     * {@inheritDoc}
     */
    public void stopQuicklet() {
	// Supervision is signalled before teardown and again in the finally block, so it sees progress
	// whether or not stopping the timer or the thread manager throws.
	threadSupervision.signal();
	try {
	    DelayedExecutionTimer.getInstance().stop();
	    threadManager.stop();
	}
	finally {
	    threadSupervision.signal();
	}
    }

    /**
     * {@inheritDoc}
     */
    public void destroyQuicklet() {
	// The finally block stops and deactivates supervision and clears the factory even if timer or
	// thread manager teardown throws, so the kernel is always unregistered.
	try {
	    DelayedExecutionTimer.getInstance().stop();
	    threadManager.destroy();
	    DelayedExecutionTimer.destroy();
	}
	finally {
	    threadSupervision.stop();
	    threadSupervision.deactivate();
	    clearFactory();
	}
    }

    /**
     * Each of these returns null before initQuicklet has built the service.
     */
    protected TaskScheduler doGetTaskScheduler() {
	return taskScheduler;
    }

    protected TimeService doGetTimeService() {
	return timeService;
    }

    protected ThreadSupervision doGetThreadSupervision() {
	return threadSupervision;
    }

    protected ThreadManager doGetThreadManager() {
	return threadManager;
    }

    /**
     * If {@link java.lang.Class} is available use
     * Class.forName to map between names 
     * and Classes!
     */
    static Class classForName(String className) {
	// Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so static and
	// field initializers can call this without a try block.
	try {
	    return Class.forName(className);
	}
	catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    // Force TopmostQuicklet to start last
    private class TopmostQuicklet
        implements Quicklet
    {
	/**
	 * 5 * 60 * 1000 = 300000, passed to signal(long) while the task scheduler stops.
	 */
	private static final int THREAD_SUPERVISION_TIMEOUT_FOR_TASK_SCHEDULER_STOP =
	    5 * 60 * 1000;
	
	/**
	 * Empty: this quicklet declares no dependencies of its own.
	 */
	private final Class[] dependencies = {};

        /**
         * Resolves and caches the nested class by its binary name with "$", shared through the
         * outer class's static field.
         */
        public Class getSpecification() {
            return topmostQuickletClass == null?(topmostQuickletClass = classForName("com.siemens.fsp.quickstep.kernel_impl.KernelImpl$TopmostQuicklet")): topmostQuickletClass;
        }
        
	public Class[] dependsOn() {
	    return dependencies;
	}

	/**
	 * Every method here checks the outer fields for null, so it does nothing for a service that
	 * has not been created.
	 */
	public void initQuicklet() {
	    if (threadSupervision != null) {
		threadSupervision.signal();
	    }
	}

	/**
	 * Supervision is switched off once boot reaches this quicklet, and only then does the task
	 * scheduler start running tasks.
	 */
	public void startQuicklet() {
	    if (threadSupervision != null) {
		threadSupervision.deactivate();
	    }

	    if (taskScheduler != null) {
		taskScheduler.start();
	    }
	}

	/**
	 * Supervision is reactivated and given the 300000 allowance before the scheduler stops, then
	 * signalled normally once the stop has returned.
	 */
	public void stopQuicklet() {
	    if (threadSupervision != null) {
		threadSupervision.activate();
		threadSupervision.signal((long) THREAD_SUPERVISION_TIMEOUT_FOR_TASK_SCHEDULER_STOP);
	    }

	    if (taskScheduler != null) {
		taskScheduler.stop();
	    }

	    if (threadSupervision != null) {
		threadSupervision.signal();
	    }
	}

	public void destroyQuicklet() {
	    if (threadSupervision != null) {
		threadSupervision.signal();
	    }
	}
    }
}
