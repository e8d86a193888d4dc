package com.siemens.fsp.f20.fu20.security.lrcservice;

public interface ServerAuthentication
{
    /**
     * This method is called, when the user was authenticated against the server 
     */
    void authenticationSuccessfull();
    
    String getUserName();
    
    String getPassword();
    
    boolean retrieve(RetrieveContext context);
    
    public enum RetrieveContext {
        WRONG_USER, WRONG_PASSWORD, AUTHENTICATION_FAILED, AUTHORIZATION_FAILED;
     }

}
