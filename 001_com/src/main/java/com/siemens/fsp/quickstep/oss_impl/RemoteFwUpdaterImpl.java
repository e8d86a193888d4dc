/*
 * Implements RemoteFwUpdater by handing init and start to the injected OSServiceHandler, whose run
 * method gets the argument " init " or " start "; any OSServiceException from run reaches the
 * caller unchanged.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServiceHandler;
import com.siemens.fsp.quickstep.oss.RemoteFwUpdater;

public class RemoteFwUpdaterImpl implements RemoteFwUpdater
{
    private final OSServiceHandler serviceScriptHandler;
    
    public RemoteFwUpdaterImpl ( OSServiceHandler serviceScriptHandler)
    {
        this.serviceScriptHandler = serviceScriptHandler;
        
    }
    
    public void init() throws OSServiceException
    {
        serviceScriptHandler.run( " init ");
    }
    
    public void start() throws OSServiceException
    {
        serviceScriptHandler.run( " start ");
    }

}
