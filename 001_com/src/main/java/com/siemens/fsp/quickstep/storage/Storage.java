package com.siemens.fsp.quickstep.storage;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.FileNotFoundException;

/**
 * Factory for the creation of <b><code>{@link DataIO}</code></b>
 * and <b><code>{@link RingIO}</code></b> storage.
 *
 * @see DataIO
 * @see RingIO
 */
public abstract class Storage implements Quicklet {


    /**
     * One shared placeholder, so clearFactory can restore it without creating a new instance.
     */
    private static final Storage DEFAULT_IMPL = new NoStorageImpl();
    /**
     * Static, so a single factory serves the whole JVM; getDataIO and getRingIO pick up whatever
     * was last set.
     */
    private static Storage storageImpl = DEFAULT_IMPL;

    public Class getSpecification()
    {
        // The Class object is looked up on first use and cached; a race between threads only
        // repeats an identical lookup.
        return storageClass==null ?
            (storageClass = classForName("com.siemens.fsp.quickstep.storage.Storage")) :
            storageClass;
    }
    static Class storageClass;


    /**
     * Sets the used factory for data objects.
     */
    protected static void setFactory(Storage implementation)
    {
        // No null check: setting null makes the next getDataIO or getRingIO throw
        // NullPointerException.
        storageImpl = implementation;

    }


    /**
     * Sets back to {@link NoStorageImpl} factory.
     */
    protected static void clearFactory()
    {
        storageImpl = DEFAULT_IMPL;
    }

    // factory methods for data objects

    /**
     * Opens a {@link DataIO} session for the specified file
     * using the current factory.
     *
     * @param  filename path and name of data file
     * @return opened <code>DataIO</code> session
     * @throws java.io.FileNotFoundException
     *         when the file cannot be opened or created
     * @see DataIO
     */
    public static DataIO getDataIO(String filename)
            throws FileNotFoundException
    { 
        // Delegates to whichever factory is current at call time; an IO opened earlier keeps its
        // original implementation.
        return storageImpl.doGetDataIO(filename); 
    }

    /**
     * Opens a {@link RingIO} session for the specified file
     * using the current factory.
     *
     * @param  filename path and name of the ring storage file
     * @param  maxSize size limit of the ring
     * @return opened <code>RingIO</code> session
     * @throws java.io.FileNotFoundException
     *         when the file cannot be opened or created
     * @see RingIO
     */
    public static RingIO getRingIO(String filename, int maxSize)
            throws FileNotFoundException
    { 
        return storageImpl.doGetRingIO(filename, maxSize); 
    }


    // abstract methods for data objects
    protected abstract DataIO doGetDataIO(String filename)
            throws FileNotFoundException;

    protected abstract RingIO doGetRingIO(String filename, int maxSize)
            throws FileNotFoundException;

    static Class classForName(String oName)
    {
        try {
            return Class.forName(oName);
        } catch (ClassNotFoundException exc) {

            // A missing class is rethrown as an Error, so callers need no checked exception for a
            // lookup that should always succeed.
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    public abstract void destroyQuicklet() throws QuickletException;

    public abstract void stopQuicklet() throws QuickletException;

    public abstract void startQuicklet() throws QuickletException;

    public abstract void initQuicklet() throws QuickletException;

    public abstract Class[] dependsOn();
}
