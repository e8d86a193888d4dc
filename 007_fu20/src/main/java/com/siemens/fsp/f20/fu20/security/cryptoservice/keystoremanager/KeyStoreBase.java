/*
 * Wraps the KeyStore API for one store type and a provider held in static state. Stores are loaded
 * from streams or byte arrays, or created empty, and written back to bytes or files; their key
 * entry is then inspected or re-protected. Every KeyStore and MessageDigest lookup reads
 * keyStoreType, provider and digestAlgorithm, which the static initializer sets. Because provider
 * is a mutable static, the switch methods change the provider for all instances at once, including
 * stores built later by changePassword and createKeyStore.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Contains logic for loading/saving the store, methods for identifying the store type, etc.
 *
 */
public class KeyStoreBase {
	
	private static final String nameDelimiters;
	
	/**
	 * Substrings tried against an alias in getKeyStoreIdentityType; as a HashSet, its iteration
	 * order is not the enum's declaration order.
	 */
	private static Set<IDENTITY_TYPE> identityTypes;
	
	private static final String standardProvider;
	
	private static final String compatibilityProvider;
	
	/**
	 * Shared by all instances; it starts as standardProvider and is reassigned only by the two
	 * switch methods.
	 */
	private static String provider;
	
	private static final String keyStoreType;
	
	private static final String digestAlgorithm;
	
	static {
		nameDelimiters = decode("");
		compatibilityProvider = decode("");
		standardProvider = decode("");
		// Runs after standardProvider is assigned, so the default provider is the standard one.
		provider = standardProvider;	
		keyStoreType = decode("");
		identityTypes = new HashSet<IDENTITY_TYPE>();
		identityTypes.add(IDENTITY_TYPE.TOOL);
		identityTypes.add(IDENTITY_TYPE.PANEL);
		identityTypes.add(IDENTITY_TYPE.HANDOVER);
		digestAlgorithm = decode("");
	}
	
	// Reverses the XOR masking of a string constant
	private static String decode(String encoded) {
		// Each character is XORed with a mask picked by its index modulo 5, so the masks repeat
		// every five characters; index 7 gives 7 % 5 = 2 and mask 120. XOR is its own inverse, so
		// masking twice restores the input.
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 5) {
				case 0:
					mask = 55;
					break;
				case 1:
					mask = 6;
					break;
				case 2:
					mask = 120;
					break;
				case 3:
					mask = 119;
					break;
				default:
					mask = 100;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		// Interning makes equal decoded constants share one String instance.
		return new String(chars).intern();
	}
	
	/*
	 * Switches to the standard provider
	 */
	@Deprecated
	public static void switchToStandard() {
		provider = standardProvider;
	}
	
	/*
	 * Switches to the backwards compatible provider
	 */
	@Deprecated
	public static void switchToBackwardsCompatibility() {
		provider = compatibilityProvider;
	}
	
	protected KeyStore load(InputStream inputStream, String password) throws GeneralSecurityException, IOException {
		KeyStore ks = KeyStore.getInstance(keyStoreType, provider);
		// A null password throws NullPointerException here, before the store is read.
		ks.load(inputStream, password.toCharArray());
		return ks;
	}
	
	protected KeyStore load() throws GeneralSecurityException, IOException {
		KeyStore ks = KeyStore.getInstance(keyStoreType, provider);
		// A null stream makes load create an empty store; a KeyStore must be loaded before entries
		// can be set.
		ks.load(null, null);
		return ks;
	}

	protected KeyStore load(byte[] storeBytes, String password) throws GeneralSecurityException, IOException {
		try (ByteArrayInputStream is = new ByteArrayInputStream(storeBytes)) {
			return load(is, password);
		}
	}
	
	protected byte[] saveToByteArray(KeyStore keyStore, String password) throws GeneralSecurityException, IOException {
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
			keyStore.store(baos, password.toCharArray());
			return baos.toByteArray();
		}
	}
	
	protected void saveToFile(KeyStore keyStore, String password, File fo) throws GeneralSecurityException, IOException {
		try (FileOutputStream fos = new FileOutputStream(fo)) {
			keyStore.store(fos, password.toCharArray());
		}
	}
	
	/**
	 * Aliases are scanned in enumeration order and only key entries count. The first key entry
	 * with a missing chain or fewer than two certificates ends the scan with null, even if a later
	 * alias would match.
	 */
	protected IDENTITY_TYPE getKeyStoreIdentityType(KeyStore keyStore) throws GeneralSecurityException {
		IDENTITY_TYPE storeEntity = null;
		Enumeration<String> aliases = keyStore.aliases();
		
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if(!keyStore.isKeyEntry(alias))
				continue;
			
			Certificate[] certChain = keyStore.getCertificateChain(alias);
			if(certChain == null)
				return null;
			if(certChain.length < 2)
				return null;
			
			Iterator<IDENTITY_TYPE> typeIter = identityTypes.iterator();
			// The loop stops at the first identity type whose toString occurs in the alias.
			for(boolean noType = true; noType && typeIter.hasNext();) {
				IDENTITY_TYPE idType = typeIter.next();
				noType = !alias.contains(idType.toString());
				
				if(!noType)
					storeEntity = idType;
			}
			
			if(storeEntity != null)
				break;
		}
		
		return storeEntity;
	}
	
	protected String getBCID(X509Certificate cert) throws GeneralSecurityException {	
		String dn = cert.getSubjectX500Principal().getName();
		// With returnDelims set to true, delimiter characters come back as tokens of their own.
		StringTokenizer dnSplitter = new StringTokenizer(dn, nameDelimiters, true);
		
		while(dnSplitter.hasMoreTokens()) {
			String token = dnSplitter.nextToken();
			if(token.startsWith("")) { // skip up to two following tokens and take the last one read
				int cnSeen = 0;
				// Reads at most two further tokens. For the tokens A, =, B, the loop stops on B
				// and B is returned; a delimiter landing in token yields null instead.
				while(cnSeen < 2 && dnSplitter.hasMoreTokens()) {
					token = dnSplitter.nextToken();
					cnSeen++;
				}
				if(nameDelimiters.contains(token))
					return null;
				return token;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first key-entry alias in enumeration order; certificate-only entries are
	 * skipped.
	 */
	protected String getKeyEntryAlias(KeyStore keyStore) throws GeneralSecurityException {
		Enumeration<String> aliases = keyStore.aliases();
		
		while(aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if(keyStore.isKeyEntry(alias))
				return alias;
		}
		
		return null;
	}
	
	protected KeyStore.PrivateKeyEntry getKeyEntry(KeyStore keyStore, String password) throws GeneralSecurityException {
		String keyAlias = getKeyEntryAlias(keyStore);
		if(keyAlias == null)
			return null;
		
		if(keyAlias.length() < 1)
			return null;
		
		// The cast throws ClassCastException if the key entry is not a private-key entry.
		return (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, new KeyStore.PasswordProtection(password.toCharArray()));
	}
	
	/**
	 * Copies one private-key entry into a new store protected by toPassword. Other entries of the
	 * source store are dropped. Null is returned when the alias, key or chain is absent.
	 */
	protected KeyStore changePassword(String alias, KeyStore store, String fromPassword, String toPassword)
			throws GeneralSecurityException, IOException {
		
		KeyStore.ProtectionParameter oldProtection = new KeyStore.PasswordProtection(fromPassword.toCharArray());
		KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) store.getEntry(alias, oldProtection);
		
		if(keyEntry == null)
			return null;
		
		// The new store uses the current provider, which may differ from the one that loaded the
		// source.
		KeyStore newKS = KeyStore.getInstance(keyStoreType, provider);
		newKS.load(null, null);
		
		PrivateKey privKey = keyEntry.getPrivateKey();
		if(privKey == null)
			return null;
		
		Certificate[] certChain = store.getCertificateChain(alias);
		if(certChain == null)
			return null;
		if(certChain.length < 1)
			return null;
		
		newKS.setKeyEntry(alias, privKey, toPassword.toCharArray(), certChain);
		
		return newKS;
	}
	
	protected byte[] calculateHash(byte[] container) throws GeneralSecurityException {
		// Digests with the same provider that is currently selected for key stores.
		MessageDigest digest = MessageDigest.getInstance(digestAlgorithm, provider);
		return digest.digest(container);
	}
	
	protected KeyStore createKeyStore(String alias, PrivateKey key, String password, Certificate[] chain)
			throws GeneralSecurityException, IOException {
		// Builds on an empty store, so the result holds only this one entry.
		KeyStore out = load();
		out.setKeyEntry(alias, key, password.toCharArray(), chain);
		return out;
	}
}
