/*
 * Stands in as the OSServices implementation until a real one is installed. OSServices creates one
 * instance of this class as its default and returns to it after clearFactory(), so each of its
 * static getters reaches a method here that throws IllegalStateException. Only dependsOn() returns
 * normally, with an empty array. So setFactory() must run before any service is requested, and
 * before any quicklet lifecycle method is called on this instance.
 */
package com.siemens.fsp.quickstep.oss;

/**
 * Placeholder used until an OSServices implementation has been installed
 * via 'setFactory()'.
 */
final class NoOSServicesImpl extends OSServices {

    /**
     * One shared empty array: this placeholder declares no quicklet dependencies, and each call
     * returns the same instance.
     */
    private static final Class[] DEPENDENCIES = new Class[] {};

    /**
     * All failures use this one message, so a caller who sees it knows the cause is that
     * setFactory() has not run, not that a service failed.
     */
    private static final String EXC_MESSAGE = "OSServices not yet initialised";

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
     */
    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
     */
    public void initQuicklet() {
        // The lifecycle calls throw as well, because there is no real implementation to
        // initialise, start, stop or destroy.
        throw new IllegalStateException(EXC_MESSAGE);
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
     */
    public void startQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
     */
    public void stopQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#destroyQuicklet()
     */
    public void destroyQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetNetworkService()
     */
    protected NetworkService doGetNetworkService() {
        // Reached through OSServices.getNetworkService(), which has no catch, so the exception
        // passes unchanged to that getter's caller.
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetManagementModeService()
     */
    protected OSServiceHandler doGetManagementModeService() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetArpService()
     */
    protected OSServiceHandler doGetArpService() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetRemoteFwUpdater()
     */
    protected RemoteFwUpdater doGetRemoteFwUpdater() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetModuleFwUpdater()
     */
    protected ModuleFwUpdater doGetModuleFwUpdater() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetOSServicesConfig()
     */
    protected OSServicesConfig doGetOSServicesConfig() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetTimeService()
     */
    protected TimeService doGetTimeService() {
        // Time service requests also fail, so code that asks for the time before setFactory() gets
        // an exception, not a fallback clock.
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetMiscService()
     */
    protected MiscService doGetMiscService() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetBACstacService()
     */
    protected OSServiceHandler doGetBACstacService() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetCerloopService()
     */
    protected OSServiceHandler doGetCerloopService() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetCloudService()
     */
    protected CloudService doGetCloudService() {
        // Each service factory follows this pattern: for example, OSServices.getCloudService()
        // called before setFactory() ends here and throws instead of returning null.
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.OSServices#doGetShellService()
     */
    protected ShellService doGetShellService() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

}
