/*
 * Supplies empty credentials, ignores success notices, and returns false from retrieve for every
 * context.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice;

public class NullServerAuthentication implements ServerAuthentication {
    
    @Override
    public void authenticationSuccessfull()
    {
        // nothing to do
        
    }

    @Override
    public String getPassword()
    {
        return "";
    }

    @Override
    public String getUserName()
    {
        return "";
    }



    @Override
    public boolean retrieve(ServerAuthentication.RetrieveContext context)
    {
        return false;
    }
    
}
