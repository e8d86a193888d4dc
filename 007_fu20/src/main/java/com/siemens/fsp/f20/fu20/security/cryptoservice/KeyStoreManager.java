package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import java.security.KeyStore;

public interface KeyStoreManager {

	/**
	 * Restores the keystore from the given bytes.
	 * 
	 * @return the key store retrieved from the bytes
	 */
	public KeyStore loadFromByteArray(byte[] offlineFile)
			throws FS20CryptoServiceException;

	/**
	 * The keystore is written to a byte array.
	 * 
	 * @return the bytes of the key store
	 */
	public byte[] saveToByteArray(KeyStore keyStore)
			throws FS20CryptoServiceException;

	/**
	 * Saves the keystore to a temporary file and passes this file together
	 * with the keystore password to QuickStep as license.
	 * 
	 * @param keyStore
	 *            the keystore to pass
	 */
	public void passKeyStoreToQuickstep(KeyStore keyStore)
			throws FS20CryptoServiceException;

	/**
	 * Get the BC from a keystore.
	 * 
	 * @param keyStore
	 *            the keystore to read the BC from
	 */
	public String getBCByKeyStore(KeyStore keyStore)
			throws FS20CryptoServiceException;

	/**
	 * Get BDV key
	 * 
	 * @throws FS20CryptoServiceException
	 */
	public byte[] getBDVKey() throws FS20CryptoServiceException;

	/**
	 * Get FSM key
	 * 
	 * @throws FS20CryptoServiceException
	 */
	public byte[] getFSMKey() throws FS20CryptoServiceException;
}
