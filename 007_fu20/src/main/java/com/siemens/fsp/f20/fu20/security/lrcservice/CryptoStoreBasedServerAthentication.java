/*
 * Supplies server login credentials read once, at construction, from the user crypto store under
 * two fixed keys; getUserName and getPassword then return those cached values. A key that is
 * absent, or a store error, leaves the matching field as an empty string, and the error is logged.
 * retrieve always reports false and authenticationSuccessfull does nothing, so the credentials
 * stay as first read.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice;

import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

/**
 * {@link ServerAuthentication} which reads the authentication credentials from the user Crypto Store.
 */
public class CryptoStoreBasedServerAthentication implements ServerAuthentication {

    private static final Log log = LogFactory.getLog(IdentityServicesPlugin.getDefault(),
            CryptoStoreBasedServerAthentication.class);

    /**
     * Username
     */
    private String userName = "";
    /**
     * Password
     */
    private String password = "";
    private static final String keyUserName = "";
    private static final String keyPassword = "";

    /**
     * Constructor
     */
    public CryptoStoreBasedServerAthentication() {

        // The two reads sit in separate try blocks, so a failure fetching the user name still lets
        // the password be read.
        try {
            if (CryptoStoreFactory.getUserCryptoStore().contains(keyUserName)) {
                userName = CryptoStoreFactory.getUserCryptoStore().get(keyUserName);
            }
        } catch (CryptoServiceException e) {
            log.error("", e);
        }
        try {
            if (CryptoStoreFactory.getUserCryptoStore().contains(keyPassword)) {
                password = CryptoStoreFactory.getUserCryptoStore().get(keyPassword);
            }
        } catch (CryptoServiceException e) {
            log.error("", e);
        }

    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public boolean retrieve(RetrieveContext context) {
        return false;
    }

    @Override
    public void authenticationSuccessfull() {
    }

}
