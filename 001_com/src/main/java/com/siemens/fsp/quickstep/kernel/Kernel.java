package com.siemens.fsp.quickstep.kernel;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * <code>Kernel</code> is a Bridge-Pattern wrapper class to the Kernels implementations.
 * It permits choosing the appropriate QuickStep implementation
 * (i.e. different timebase) used for building special real-time systems.
 */
public abstract class Kernel implements Quicklet
{
    /**
     * Fallback used while no Kernel has been set.<br />
     * A class delegate is used here, to stub Kernel abstract methods to some
     * exception. The delegate class is only instantiated once, hence saving
     * some memory.
     */
    private static final Kernel DEFAULT_IMPL = new NoKernelImpl();
    /**
     * The current Kernel implementation; the fallback default
     * implementation until one is set.
     */
    private static Kernel kernelImpl = DEFAULT_IMPL;
    /**
     * Lazily loaded Kernel class.
     */
    static Class kernelClass;

    /**
     * Return the interface implemented by this Quicklet.
     *
     * @return the interface of this Quicklet loader class.
     */
    public Class getSpecification() {
	// The class is resolved once and cached; concurrent first calls may both load it, with the
	// same result.
	return kernelClass == null ? (kernelClass = loadClass("com.siemens.fsp.quickstep.kernel.Kernel")) : kernelClass;
    }

    /**
     * Sets the Kernel implementation.
     *
     * @param impl The factory of the kernel.
     */
    protected static final void setFactory(final Kernel impl) {
        // No null check: setting null makes every static accessor throw NullPointerException;
        // clearFactory is the way back to the fallback.
        kernelImpl = impl;
    }

    /**
     * Clears the set Kernel
     */
    protected static final void clearFactory() {
        // Restores the fallback, after which every accessor throws IllegalStateException.
        kernelImpl = DEFAULT_IMPL;
    }

    /**
     * Instance of implementing subclass
     */
    public static ThreadManager getThreadManager() {
        // Until setFactory is called this delegates to the fallback and throws
        // IllegalStateException.
        return kernelImpl.doGetThreadManager();
    }

    /**
     * Abstraction point
     */
    protected abstract ThreadManager doGetThreadManager();

    /**
     * Instance of implementing subclass
     */
    public static TaskScheduler getTaskScheduler() {
        return kernelImpl.doGetTaskScheduler();
    }

    /**
     * Abstraction point
     */
    protected abstract TaskScheduler doGetTaskScheduler();

    /**
     * Instance of implementing subclass
     */
    public static TimeService getTimeService() {
        return kernelImpl.doGetTimeService();
    }

    /**
     * Abstraction point
     */
    protected abstract TimeService doGetTimeService();

    /**
     * Instance of implementing subclass
     */
    public static ThreadSupervision getThreadSupervision() {
        return kernelImpl.doGetThreadSupervision();
    }

    /**
     * Abstraction point
     */
    protected abstract ThreadSupervision doGetThreadSupervision();

    /**
     * A missing class is raised as NoClassDefFoundError rather than a checked exception.
     */
    static Class loadClass(final String s) {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError (e.getMessage());
	}
    }



    /**
     * Destroys this Quicklet.
     *
     * @exception com.siemens.fsp.quickstep.loader.QuickletException if destroying fails
     */
    public abstract void destroyQuicklet() throws QuickletException;

    /**
     * Stops this Quicklet.
     *
     * @exception com.siemens.fsp.quickstep.loader.QuickletException if stopping fails
     */
    public abstract void stopQuicklet() throws QuickletException;

    /**
     * Starts this Quicklet.
     *
     * @exception com.siemens.fsp.quickstep.loader.QuickletException if starting fails
     */
    public abstract void startQuicklet() throws QuickletException;

    /**
     * Initializes this Quicklet.
     *
     * @exception com.siemens.fsp.quickstep.loader.QuickletException if initializing fails
     */
    public abstract void initQuicklet() throws QuickletException;

    /**
     * get the List of Quicklets this Quicklet depends on
     *
     * @return the Quicklet classes this Quicklet depends on
     */
    public abstract Class[] dependsOn();
}
