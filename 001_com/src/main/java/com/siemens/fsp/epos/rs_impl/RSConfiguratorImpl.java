/*
 * Holds the request server's host id and hands out limits and caching flags taken from a
 * RequestServerConfiguration. The host id starts as the configuration's value and may be
 * overridden once through setHostId; each override is also written back to the configuration.
 * terminateInitPhase closes that window and rejects a host id that is not positive. The limit and
 * caching getters read the configuration on every call.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.RSConfigurator;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Configuration of the request server
 * 
 */
public final class RSConfiguratorImpl implements RSConfigurator
{
    /**
     * The logger is named after the RequestServer class, which is loaded by loadClass and cached
     * in requestServerClass, so a missing class fails class initialization with
     * NoClassDefFoundError.
     */
    private static Logger       log                            = Logging.getLogger((RSConfiguratorImpl.requestServerClass == null ? (RSConfiguratorImpl.requestServerClass = loadClass("com.siemens.fsp.epos.rs.RequestServer")) : RSConfiguratorImpl.requestServerClass).getName());

    private int                 hostId;

    /**
     * Only setHostId sets this, so the id copied from the configuration in the constructor does
     * not count toward the once-only rule.
     */
    private boolean             hostIdChangedBySetHostId;

    private boolean             initPhaseOver;
    
    private RequestServerConfiguration config;

    
    public RSConfiguratorImpl(RequestServerConfiguration configuration) throws QuickletException
    {
        config = configuration;
        // The copied id is not checked here; zero or a negative value is only rejected later by
        // terminateInitPhase.
        hostId = configuration.getHostId();
    }

    /**
     * Set host id 
     * 
     * @param hostId id of the request server 
     * 
     * @exception  IllegalStateException hostId can only be set once and not after the init phase
     * @exception  IllegalArgumentException hostId <= 0
     * 
     */
    @Override
    public void setHostId(int hostId)
    {
        // The checks run in this order, and the once-only flag is set only after all pass. For
        // example, setHostId(0) throws IllegalArgumentException without setting the flag, so a
        // later setHostId(5) still succeeds.
        if(initPhaseOver)
        {
            throw new IllegalStateException("Set attribute after startQuicklet is not allowed");
        }

        if(hostIdChangedBySetHostId)
        {
            throw new IllegalStateException("setHostId may only be called once");
        }

        if(hostId <= 0)
        {
            throw new IllegalArgumentException("hostId  must be > 0");
        }

        this.hostIdChangedBySetHostId = true;
        this.hostId = hostId;
        // The configuration is kept in step, but getHostId answers from the local field.
        config.setHostId(hostId);
    }

    /**
     * Get host Id 
     * 
     * @return Id of the request server 
     * 
     * @pre none 
     * 
     * @exception none 
     * 
     */
    @Override
    public int getHostId()
    {
        return(hostId);
    }

    /**
     * Ends the init phase and validates the host id
     * 
     * @exception QuickletException if the host id is not > 0
     * 
     */
    void terminateInitPhase()throws QuickletException
    {
        if (log.isLoggable(Level.INFO))
        {
            log.logp(Level.INFO, getClass().getName(), "terminateInitPhase", "hostId = "+this.hostId);
        }

        // The flag is set before validation, so setHostId is refused afterwards even when this
        // call throws.
        this.initPhaseOver = true;

        /* Fail safe to avoid ridiculous values */
        if(hostId <= 0)
        {
            throw(new QuickletException("Illegal hostId: "+this.hostId));
        }
    }

    /* Limits and caching flags, delegated to the request server configuration
     */
    
    @Override
    public int getLimitCommandInfos()
    {
        return config.getLimitCommandInfos();
    }
    
    @Override
    public int getLimitElementCategoryInfos()
    {
        return config.getLimitElementCategoryInfos();
    }
    
    @Override
    public int getLimitElementMessages()
    {
        return config.getLimitElementMessages();
    }
    
    @Override
    public int getLimitEposElementInfos()
    {
        return config.getLimitEposElementInfos();
    }
    
    @Override
    public int getLimitEposElementInfosAllHosts()
    {
        return config.getLimitEposElementInfosAllHosts();
    }
    
    @Override
    public int getLimitFeatureInfos()
    {
        return config.getLimitFeatureInfos();
    }
    
    @Override
    public int getLimitChildList()
    {
        return config.getLimitChildList();
    }
    
    @Override
    public int getLimitCommandParamsEnumArray()
    {
        return config.getLimitCommandParamsEnumArray();
    }
    
    @Override
    public int getLimitCommandParamsEposObjIdArray()
    {
        return config.getLimitCommandParamsEposObjIdsArray();
    }

    @Override
    public boolean getIsCachableElementSearchRequest() {
        return config.getIsCachableElementSearchRequest();
    }
    
    @Override
    public boolean getIsCachableElementCategoryRequest() {
       return config.getIsCachableElementCategoryRequest(); 
    }
    /**
     * Filled on first use by the logger initializer above and reused afterwards.
     */
    static Class requestServerClass;

    static Class loadClass( String className )
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an Error so the static field initializer can call
            // this.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
