package com.siemens.fsp.quickstep.storage_impl;

import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.RingIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands out one DataIO or RingIO per filename and closes them all when the quicklet is destroyed.
 */
public final class StorageImpl extends Storage {

    /**
     *  All classes that it depends on.
     */
    private final static Class[] DEPENDENCIES = new Class[] {(StorageImpl.kernelClass == null
                  ? (StorageImpl.kernelClass = classForName(
                  "com.siemens.fsp.quickstep.kernel.Kernel"))
                  : StorageImpl.kernelClass),
                   (StorageImpl.loggingClass == null
                  ? (StorageImpl.loggingClass = classForName(
                  "com.siemens.fsp.quickstep.logging.Logging"))
                  : StorageImpl.loggingClass),

                   (StorageImpl.dualWriteClass == null
                  ? (StorageImpl.dualWriteClass = classForName(
                  "com.siemens.fsp.quickstep.dualwrite.DualWrite"))
                  : StorageImpl.dualWriteClass),
               };
    /**
     *  Map for data io
     */
    private Map dataIOMap = null;

    /**
     * RingIO Map
     */
    private Map ringIOMap = null;

    /**
     * Quicklet dependency.
     *
     * @return        all classes this Quicklet depends on.
     */
    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    /**
     * Initializes the Quicklet: creates the maps and registers this
     * instance as storage factory.
     *
     * @exception   QuickletException  Something is wrong with the Quicklet.
     */
    public void initQuicklet() throws QuickletException {
        // The maps exist only between initQuicklet and destroyQuicklet; the doGet methods fail
        // outside that window.
        dataIOMap = new HashMap();
        ringIOMap = new HashMap();
        setFactory(this);
    }

    /**
     * Startup Quicklet.
     */
    public void startQuicklet() {
    }

    /**
     * Shutdown Quicklet.
     */
    public void stopQuicklet() {
    }

    /**
     * Destroy Quicklet.
     */
    public void destroyQuicklet() {
        clearFactory();
        for (Iterator iter = dataIOMap.values().iterator(); iter.hasNext();) {
            DataIOImpl dataIO = (DataIOImpl) iter.next();
            dataIO.close();
        }
        dataIOMap = null;

        for (Iterator iter = ringIOMap.values().iterator(); iter.hasNext();) {
            RingIOImpl ringIO = (RingIOImpl) iter.next();
            ringIO.close();
        }
        ringIOMap = null;
    }

    /**
     * Creates a <code>DataIO</code> for a certain file
     *
     * @param  filename the name of the file to append later.
     * @return the created <code>DataIO</code>
     * @exception  FileNotFoundException  if the <code>DataIO</code> cannot be created.
     */
    protected DataIO doGetDataIO(String filename)
        throws FileNotFoundException {
        DataIO dataIO = null;
        // A cached instance is reused only while it is open.
        if (dataIOMap.containsKey(filename)) {
            dataIO = (DataIO) dataIOMap.get(filename);
            if (((DataIOImpl) dataIO).isClosed()) {
                dataIOMap.remove(filename);

                // object is re-created if it becomes closed
                dataIO = null;
            }
        }
        if (dataIO == null) {
            dataIO = new DataIOImpl(filename);
            dataIOMap.put(filename, dataIO);
        }
        return dataIO;
    }

    /**
     * Creates a <code>RingIO</code> for a certain file
     *
     * @param  filename the name of the file to append later.
     * @param  limit the max number of registers this object will hold
     * @return the created <code>RingIO</code>
     * @exception  FileNotFoundException  if the directory of the file cannot be created.
     */
    protected RingIO doGetRingIO(String filename, int limit)
        throws FileNotFoundException {
        RingIO ringIO = null;
        if (ringIOMap.containsKey(filename)) {
            ringIO = (RingIO) ringIOMap.get(filename);
            // A different limit closes the old instance and builds a new one, which re-reads the
            // files and deletes any that lie beyond the new limit.
            if (((RingIOImpl) ringIO).getBufferSize() != limit) {
                ringIO.close();
                ringIOMap.remove(filename);
                ringIO = null;
            } else if (((RingIOImpl) ringIO).isClosed()) {

                // throw out closed ring buffers
                ringIOMap.remove(filename);
                ringIO = null;
            }
        }
        if (ringIO == null) {
            // Construction reads and may prune the files on disk, so it runs only when no open
            // instance with the same limit exists.
            ringIO = new RingIOImpl(filename, limit);
            ringIOMap.put(filename, ringIO);
        }
        return ringIO;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //~ Static Fields/Initializers *********************************************

    static Class kernelClass;
    static Class loggingClass;
    static Class dualWriteClass;
}
