package com.siemens.fsp.epos.bs;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * Quicklet that gives access to BDVs. All calls are delegated to the
 * implementation registered via setFactory; until then a default
 * implementation throwing IllegalStateException is used.
 */
public abstract class BDVServer implements Quicklet {

    /**
     * Specify the quicklet class
     */
    public Class getSpecification() {
        // The class is looked up only on the first call and cached in a static field; a missing
        // class is raised as NoClassDefFoundError.
        return specificationClass == null ?
                (specificationClass =
                    classForName("com.siemens.fsp.epos.bs.BDVServer"))
                : specificationClass;
    }
    
    static Class specificationClass;
    
    /**
     * Default implementation that throws IllegalStateException 
     */
    private static final BDVServer DEFAULT_IMPL = new NoBDVServerImpl();

    /**
     * Every static call delegates to this object, so until setFactory runs, each call ends in
     * IllegalStateException.
     */
    private static BDVServer bdvServerImpl = DEFAULT_IMPL;

    /**
     * To be called by quicklet implementation to set the BDVServer into an
     * operational state.  
     */
    protected static void setFactory(BDVServer impl) {
        // Replaces the implementation for all callers; there is no check for null or for one
        // already being set.
        bdvServerImpl = impl; 
    }
    
    protected static void clearFactory() {
        // Puts the throwing default back, so later calls fail again until setFactory is called
        // once more.
        bdvServerImpl = DEFAULT_IMPL;
    }
    
    public static String[] getAvailableBDVs() {
        return bdvServerImpl.doGetAvailableBDVs();
    }
    
    public static String getInstalledBDV() {
        return bdvServerImpl.doGetInstalledBDV();
    }

    /**
     * Returns false when ownership could not be acquired; callers should not go on to install
     * without it.
     */
    public static boolean enterInstallMode(Object syncObject) {
        return bdvServerImpl.doEnterInstallMode(syncObject);
    }

    public static void leaveInstallMode(Object syncObject) {
        bdvServerImpl.doLeaveInstallMode(syncObject);
    }

    public static boolean isInstallMode() {
        return bdvServerImpl.doIsInstallMode();
    }

    public static boolean isCompatible(String bdvName) {
        return bdvServerImpl.doIsCompatible(bdvName);
    }

    /**
     * Returns before the install finishes; the outcome comes later through one of the two tasks.
     */
    public static void installBdvAsync(String bdvName, Task finishedSuccess, Task finishedFailure)
    throws BDVServerException {
        bdvServerImpl.doInstallBdvAsync(bdvName, finishedSuccess, finishedFailure);
    }

    public static void removeUnusedBDVs() throws BDVServerException {
        bdvServerImpl.doRemoveUnusedBDVs();
    }

    public static BDVStorage initStoreBDV(String bdvName) throws BDVServerException {
        return bdvServerImpl.doInitStoreBDV(bdvName);
    }

    public static BDVReader initReadBDV(String bdvName) throws BDVServerException {
        return bdvServerImpl.doInitReadBDV(bdvName);
    }

    public static int getFreeSpace() throws BDVServerException {
        return bdvServerImpl.doGetFreeSpace();
    }

    /**
     * @return An array of strings with the names of all available BDVs.
     */
    protected abstract String[] doGetAvailableBDVs();    
    
    /**
     * @return The name of the currently installed BDV.
     */
    protected abstract String doGetInstalledBDV();

    /**
     * Aquires the ownership of this quicklet and allows to call methods of it.
     * 
     * @param syncObject object for synchronizing the switching between different bds
     * @return true if ownership of the quicklet could be aquired.
     */
    protected abstract boolean doEnterInstallMode(Object syncObject);
    
    /**
     * Relases the ownership again.
     * @param syncObject object for synchronizing the switching between different bds
     */
    protected abstract void doLeaveInstallMode(Object syncObject);
    
    /**
     * @return true if quicklet is in install mode, i.e. if enterInstallMode
     * had been called before
     */
    protected abstract boolean doIsInstallMode();

    /**
     * @param bdvName
     * @return true if BDV is compatible
     */
    protected abstract boolean doIsCompatible(String bdvName);

    /**
     * Starts installing a BDV in an asynchronous way; one of the given tasks
     * reports the outcome.
     *
     * @param bdvName the name
     * @throws BDVServerException
     */
    protected abstract void doInstallBdvAsync(String bdvName, Task finishedSuccess, Task finishedFailure)
    throws BDVServerException;
 
    /**
     * Removes all BDVs that are no longer used.
     * @throws BDVServerException
     */
    protected abstract void doRemoveUnusedBDVs() throws BDVServerException;
    
    /**
     * Returns a service by which a new BDV can be stored.
     * @param bdvName name used for identifying the file
     * @return the service
     * @throws BDVServerException
     */
    protected abstract BDVStorage doInitStoreBDV(String bdvName) throws BDVServerException;

    /**
     * Initializes the retrieving of a BDV. 
     * @param bdvName name of the BDV to read
     * @return the service
     * @throws BDVServerException
     */
    protected abstract BDVReader doInitReadBDV(String bdvName) throws BDVServerException;

    /**
     * @return the free space for BDV storage 
     * @throws BDVServerException
     */
    protected abstract int doGetFreeSpace() throws BDVServerException;

    /**
     * Turns the checked ClassNotFoundException into an Error so getSpecification needs no throws
     * clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
