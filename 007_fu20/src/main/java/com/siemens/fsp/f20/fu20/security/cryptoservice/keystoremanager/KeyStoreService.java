package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import java.io.File;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import javax.crypto.SecretKey;

import org.eclipse.core.runtime.Assert;

/**
 * Provides methods for loading/saving KeyStores, obtaining keys and Certificates stored inside them. Manipulating
 * the entries on the KeyStore (such as for changing passwords) is also possible.
 *
 *
 */
public final class KeyStoreService extends KeyStoreBase {
	
	private KeyStoreServiceImpl serviceImpl = null;
	
	public KeyStoreService() throws FS20CryptoServiceException {
		serviceImpl = new KeyStoreServiceImpl();
	}
	
	
	/**
	 * Changes the password of a KeyStore given as a byte array.
	 */
	public byte[] changePassword(byte[] keyStore, PasswordType type, PasswordType newPassword) throws FS20CryptoServiceException {
		return serviceImpl.reencryptKeyStore(keyStore, type, newPassword);
	}
	
	/**
	 * here we use the keystore object instead byte array
	 * 
	 * @param keyStore
	 * @param type
	 * @param newPassword
	 * @return new KeyStore
	 * @throws FS20CryptoServiceException
	 */
	public KeyStore changePassword(KeyStore keyStore, PasswordType type, PasswordType newPassword) throws FS20CryptoServiceException {
		return serviceImpl.changeStorePassword(keyStore, type, newPassword);
	}
	
	/**
	 * Extracts the BC CA Certificate from the supplied Keystore, using the provided password.
	 */
	public X509Certificate getBCCACertificate(KeyStore keyStore, PasswordType type) throws FS20CryptoServiceException {
		return serviceImpl.getBcCaCertificate(keyStore,type);
	}
	
	/**
	 * Extracts the Tool Certificate from the supplied Keystore, using the provided password.
	 */
	public X509Certificate getToolCertificate(KeyStore keyStore, PasswordType type) throws FS20CryptoServiceException {
		return serviceImpl.getFsToolCertificate(keyStore, type);
	}
	
	/**
	 * Loads the Root Certificate.
	 */
	public X509Certificate getRootCertificate() throws FS20CryptoServiceException {
		return serviceImpl.loadCertificate();
	}
	/**
	 * Extracts the PrivateKey from the keyStore 
	 */
	public PrivateKey getPrivateKey(KeyStore keyStore, PasswordType passwordOfStore)
			throws FS20CryptoServiceException {
		return serviceImpl.getPrivateKey(keyStore,passwordOfStore);
	}
	
	/**
	 * Extracts the PublicKey from the keyStore 
	 */
	public PublicKey getPublicKey(KeyStore keyStore, PasswordType passwordOfStore)
			throws FS20CryptoServiceException {
		return serviceImpl.getPublicKey(keyStore,passwordOfStore);
	}
	
	/**
	 * Parses a KeyStore from a byte array and decrypts it. Returns a KeyStore representation of the decrypted input.
	 */
	public KeyStore loadFromByteArray(byte[] keyStore, PasswordType passwordForKeyStore) throws FS20CryptoServiceException {
		return serviceImpl.loadKeyStore(keyStore, passwordForKeyStore);
	}
	
	/**
	 * Saves a KeyStore as a byte array.
	 */
	public byte[] saveToByteArray(KeyStore ks, PasswordType ksPassword) throws FS20CryptoServiceException {
		return serviceImpl.saveToBytes(ks, ksPassword);
	}
	
	/**
	 * Saves a KeyStore into a temporary file.
	 */
	public File saveToTempDir(KeyStore ks, PasswordType ksPassword) throws FS20CryptoServiceException {
		return serviceImpl.saveToTempFile(ks, ksPassword);
	}
	
	/**
	 * Returns the BCID from the provided store.
	 */
	public String getBCByKeyStore(KeyStore ks) throws FS20CryptoServiceException {
		return serviceImpl.getBcId(ks);
	}

	/**
	 * Returns the password of the given type.
	 */
	public String getPassword(PasswordType passwordType) throws FS20CryptoServiceException {
		return serviceImpl.getPassword(passwordType);
	}

	/**
	 * Returns the UserNodeLock Password
	 */
	public String getUserNodeLockPassword() {
		return serviceImpl.getUserNodeLockPassword();
	}

	/**
	 * Returns the NodeLock password
	 */
	public String getNodeLockPassword() {
		return serviceImpl.getNodeLockedPassword();
	}
	
	private static final String[] messages;
	/**
	 * Returns the BDV key.
	 */
	public byte[] getBDVKey() throws FS20CryptoServiceException {
		SecretKey key = serviceImpl.getSecretKey();
		Assert.isNotNull(key, messages[0]);
		return key.getEncoded();
	}
	public byte[] getFSMKey() throws FS20CryptoServiceException {
		SecretKey key = serviceImpl.getFSMKey();
		Assert.isNotNull(key, messages[1]);
		return key.getEncoded();
	}

	static {
		messages = new String[] { decode(""), decode("") };
	}
	
	// Reverses the XOR masking of a string constant
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 5) {
				case 0:
					mask = 54;
					break;
				case 1:
					mask = 123;
					break;
				case 2:
					mask = 49;
					break;
				case 3:
					mask = 22;
					break;
				default:
					mask = 73;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}
	
}
