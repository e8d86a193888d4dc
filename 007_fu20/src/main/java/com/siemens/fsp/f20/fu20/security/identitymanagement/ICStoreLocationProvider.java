package com.siemens.fsp.f20.fu20.security.identitymanagement;

/**
 * Provider for the location of the IC-Store
 */
public interface ICStoreLocationProvider {

	public enum ICStoreLocation {
		SHARED, USER
	}

	ICStoreLocation getICStoreLocation();
}
