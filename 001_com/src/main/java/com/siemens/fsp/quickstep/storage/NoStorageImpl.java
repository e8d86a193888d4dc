package com.siemens.fsp.quickstep.storage;

/**
 * <i>Pseudo</i> storage implementation, used until a real
 * storage implementation has been set
 */
final class NoStorageImpl extends Storage {
    
    /**
     * Shared empty array, since this placeholder has no dependencies.
     */
    private static final Class[] DEPENDENCIES = new Class[0];
    
    private static final String EXC_MESSAGE =
            "Storage not yet initialised";
    
    // abstract methods from Quicklet
    public Class[] dependsOn()   { return DEPENDENCIES;                        }
    /**
     * Every lifecycle and factory call fails until a real implementation is installed with
     * setFactory.
     */
    public void initQuicklet()   { throw new IllegalStateException(EXC_MESSAGE); }
    public void startQuicklet()  { throw new IllegalStateException(EXC_MESSAGE); }
    public void stopQuicklet()   { throw new IllegalStateException(EXC_MESSAGE); }
    public void destroyQuicklet(){ throw new IllegalStateException(EXC_MESSAGE); }
    

    // abstract methods from Storage
    protected DataIO doGetDataIO(String filename)
    {
        // Reached through Storage.getDataIO while no factory has been set.
        throw new IllegalStateException(EXC_MESSAGE);
    }


    protected RingIO doGetRingIO(String filename, int maxSize)
    {
        throw new IllegalStateException(EXC_MESSAGE);
    }
}
