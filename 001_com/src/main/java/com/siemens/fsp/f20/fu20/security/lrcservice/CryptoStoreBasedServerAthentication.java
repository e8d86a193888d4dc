/*
 * Supplies server credentials read once, at construction, from the user crypto store: user name
 * and password each start empty and take the stored value only when the store holds its key. A
 * store failure is logged and leaves that field empty. The getters return these cached values; the
 * success callback does nothing and retrieve always returns false.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice;

import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

public class CryptoStoreBasedServerAthentication implements ServerAuthentication {

	// [0] password key, [1] user name key, [2] error message
	private static final String[] storeKeys = { "", "", "" };

	/**
	 * The logger is bound to the plugin's default instance as it stands when this class
	 * initializes.
	 */
	private static final Log log = LogFactory.getLog(IdentityServicesPlugin.getDefault(),
			CryptoStoreBasedServerAthentication.class);

	private String userName;
	private String password;

	public CryptoStoreBasedServerAthentication() {

		userName = "";
		try {
			if (CryptoStoreFactory.getUserCryptoStore().contains(storeKeys[1])) {
				// fill from store
				userName = CryptoStoreFactory.getUserCryptoStore().get(
						storeKeys[1]);
			}
		} catch (CryptoServiceException e2) {
			log.error(storeKeys[2], e2);
		}

		password = "";
		try {
			if (CryptoStoreFactory.getUserCryptoStore().contains(storeKeys[0])) {
				// fill from store
				password = CryptoStoreFactory.getUserCryptoStore().get(
						storeKeys[0]);
			}
		} catch (CryptoServiceException e1) {
			log.error(storeKeys[2], e1);
		}

	}

	@Override
	public void authenticationSuccessfull() {

	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public boolean retrieve(RetrieveContext cause) {
		return false;
	}

}
