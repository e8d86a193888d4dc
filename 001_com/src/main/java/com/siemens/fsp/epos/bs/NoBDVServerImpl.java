/*
 * Serves as the BDVServer delegate until setFactory installs an implementation, and again after
 * clearFactory. The four quicklet lifecycle methods and every do-method throw
 * IllegalStateException with one shared message. As a result, any static BDVServer call made
 * before initialisation fails at once instead of returning a default value. dependsOn and the
 * inherited getSpecification still answer normally.
 */
package com.siemens.fsp.epos.bs;

import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Default implementation that throws IllegalStateException for
 * any operation
 */

final class NoBDVServerImpl extends BDVServer {
    
    /**
     * A single shared empty array, so dependsOn reports no dependencies without allocating on each
     * call.
     */
    private static final Class[] DEPENDENCIES = new Class[0];
    private static final String EXC_MESSAGE = "BDVServer not yet initialised";       

    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    /**
     * Even initialising this quicklet throws, so it cannot be run as a working quicklet.
     */
    public void initQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    public void startQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    public void stopQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    public void destroyQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected String[] doGetAvailableBDVs() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected String doGetInstalledBDV() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected boolean doEnterInstallMode(Object syncObject) {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected void doLeaveInstallMode(Object syncObject) {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected boolean doIsInstallMode() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /**
     * IllegalStateException is unchecked, so callers that catch only the declared
     * BDVServerException will not catch it.
     */
    protected void doRemoveUnusedBDVs() throws BDVServerException {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected BDVStorage doInitStoreBDV(String bdvName) throws BDVServerException {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected BDVReader doInitReadBDV(String bdvName) throws BDVServerException {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    protected int doGetFreeSpace() throws BDVServerException {
        throw new IllegalStateException(EXC_MESSAGE);
    }
    
    protected void doInstallBdvAsync(String bdvName, Task finishedSuccess, Task finishedFailure)
    		throws BDVServerException {
    	throw new IllegalStateException(EXC_MESSAGE);
    }

    protected boolean doIsCompatible(String bdvName) {
    	throw new IllegalStateException(EXC_MESSAGE);
    }

}
