package com.siemens.fsp.turia.common.utils.xml;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides functionality to encrypt and decrypt via a password.
 * 
 * <p>
 * <b>Algorithm:</b> <br>
 * 1. Generate random "Salt" value of defined size <br>
 * 2. Derive a key from the user supplied password and the random "salt" value from step 1 for x iterations. <br>
 * 3. Generate random "IV" value of defined size <br>
 * 4. Encrypt the given byte array with the derived key. <br>
 * 5. Return a new byte[] in this format: (use a big/little endian agnostic method, for example ByteBuffer)<br>
 * first sizeof("IV") bytes of "IV" from step 3 <br>
 * sizeof("salt") bytes "salt" from step 1 <br>
 * sizeof("iteration counter") number of iterations <br>
 * followed by the encrypted byte content (which is an opaque format) <br>
 * <br>
 * <b>Decryption process:</b> <br>
 * 1. Extract the other parameters and extract the byte array portion from the encrypted message <br>
 * 2. Regenerate the key with the given iteration counter from the password and salt <br>
 * 3. Decrypt the byte array to plain bytes with the derived key and IV value from the extracted parameters in step 1.<br>
 * </p>
 */
public final class XMLEncryption {

  /**
   * Private constructor for factory classes.
   */
  private XMLEncryption() {
  }

	/**
	 * Cipher transformation, AES in GCM mode, which provides authentication and confidentiality.
	 */
	private static final String CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"; //$NON-NLS-1$

	/**
	 * Authentication tag size in bits.
	 */
	private static final int TAG_SIZE_BITS = 128;

	/**
	 * Initialisation vector size in bytes (96 bit). The IV must always be different for the same key.
	 */
	private static final int IV_SIZE_BYTES = 12;

	/**
	 * Salt size in bytes.
	 */
	private static final int SALT_SIZE_BYTES = 16;

	/**
	 * Number of key derivation function iterations. (PBKDF2 / PKCS#5v2.0).
	 */
	private static final int ITERATION_COUNTER = 65536;

	/**
	 * Number of bytes used to store the {@link #ITERATION_COUNTER} in the encrypted message.
	 */
	private static final int ITERATION_COUNTER_SIZE = Integer.SIZE / 8;

	/**
	 * Algorithm used.
	 */
	private static final String AES_ALGORITHM = "AES"; //$NON-NLS-1$

	/**
	 * Alg to create safe key from password.
	 */
	private static final String PBKDF2_WITH_HMAC_SHA256 = "PBKDF2WithHmacSHA256"; //$NON-NLS-1$

	/**
	 * Key size 128 bit.
	 */
	private static final int KEY_SIZE_BITS = 128;

	/**
	 * Encrypts the given byte array with the AES/GCM/NoPadding algorithm.
	 * 
	 * @param message
	 *            Message byte array which should be encrypted
	 * @param password
	 *            Passwort that will be used as base for the algorithm.
	 * @return Byte array of the encrypted given message.
	 * 
	 * @throws GeneralSecurityException
	 *             the general security exception
	 */
	public static byte[] encrypt(final byte[] message, final String password) throws GeneralSecurityException {
		// Get Salt
		byte[] salt = getRandom(SALT_SIZE_BYTES);
		// Generate safe key for user password and extracted salt and iteration length
		SecretKey safePassword = generateSafePasswordFromExisting(password, salt, ITERATION_COUNTER);

		// Get new Cipher instance
		Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);

		// Get IV (as GCM needs a random IV value)
		byte[] iv = getRandom(IV_SIZE_BYTES);
		// A fresh random 12-byte IV is used for every call. This is required because reusing an IV
		// with the same GCM key breaks confidentiality.
		GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(TAG_SIZE_BITS, iv);

		// Initialize with encryption mode, safe password and paramspec
		cipher.init(Cipher.ENCRYPT_MODE, safePassword, gcmParameterSpec);

		// Encrypt
		byte[] cipherText = cipher.doFinal(message);

		// Build cipher text
		ByteBuffer cipherTextAndPrefix = ByteBuffer.allocate(IV_SIZE_BYTES + SALT_SIZE_BYTES + ITERATION_COUNTER_SIZE + cipherText.length);
		// Output layout is IV(12) + salt(16) + iterations(4, big-endian) + ciphertext+tag.
		// Example: a 10-byte message gives 12+16+4+10+16 = 58 bytes. decrypt relies on this exact
		// order.
		cipherTextAndPrefix.put(iv);
		cipherTextAndPrefix.put(salt);
		cipherTextAndPrefix.putInt(ITERATION_COUNTER);
		cipherTextAndPrefix.put(cipherText);

		// The array is fully written, so array() returns the exact-size buffer with no trailing
		// space.
		return cipherTextAndPrefix.array();
	}

	/**
	 * Decrypts the given byte array (which was created with the {@link #encrypt(byte[], String)} method and the same used password).
	 * 
	 * @param byteEncryptedMessage
	 *            Byte array of a encrypted source
	 * @param password
	 *            Password that will be used to recreate the safe password
	 * @return Decrypted byte[]
	 * @throws GeneralSecurityException
	 *             the general security exception
	 * @see #encrypt(byte[], String)
	 */
	public static byte[] decrypt(final byte[] byteEncryptedMessage, final String password) throws GeneralSecurityException {

		// Recreate the password with the iteration length and the salt
		SecretKey key = generateSafePasswordFromExisting(password, extractSalt(byteEncryptedMessage), extractIterationCounter(byteEncryptedMessage));

		// Get a new Cipher instance
		Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);

		// Setup the parameter spec - A new instance of GCMParameterSpec with
		// the given tLen bit authentication tag length and data buffer src,
		// starting at srcOff and length srcLen.
		GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(TAG_SIZE_BITS, byteEncryptedMessage, 0, IV_SIZE_BYTES);

		// Initialise with decryption mode, key and paramspec
		cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec);

		// Decrypt message
		return cipher.doFinal(byteEncryptedMessage, IV_SIZE_BYTES + SALT_SIZE_BYTES + ITERATION_COUNTER_SIZE,
				byteEncryptedMessage.length - IV_SIZE_BYTES - SALT_SIZE_BYTES - ITERATION_COUNTER_SIZE);
	}

	/**
	 * Generate a random value.
	 * 
	 * @param size
	 *            Size in byte
	 * @return The random bytes.
	 * @throws NoSuchAlgorithmException
	 */
	private static byte[] getRandom(int size) throws NoSuchAlgorithmException {
		// Security = Secure Random class, used for cryptographic operations, it provides a cryptographically
		// strong random number generator (RNG).
		SecureRandom secureRandomGenerator;

		// The non-blocking native source avoids stalls waiting for entropy. Windows has no such
		// algorithm, which leads to the fallback.
		try {
			// A new SecureRandom is created on every call.
			secureRandomGenerator = SecureRandom.getInstance("NativePRNGNonBlocking"); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e1) {
			// use standard PRNG as fallback and let JVM do the job
			secureRandomGenerator = SecureRandom.getInstance("SHA1PRNG"); //$NON-NLS-1$
		}

		// Create byte[] for size
		byte[] vector = new byte[size];

		// Generate a random value
		secureRandomGenerator.nextBytes(vector);

		// Return it
		return vector;
	}

	/**
	 * Extracts the salt out of the given byte array of the encrypted message. Use the byte array from {@link #encrypt(byte[], String)}.
	 * 
	 * @param byteEncryptedMessage
	 *            The encrypted message.
	 * @return The salt from the message.
	 */
	private static byte[] extractSalt(final byte[] byteEncryptedMessage) {
		/*
		 * IV_SIZE_BYTES + SALT_SIZE_BYTES = 
		 * |---start--------|endInclusive---|
		 * [IV,             Salt]
		 */
		return Arrays.copyOfRange(byteEncryptedMessage, IV_SIZE_BYTES, IV_SIZE_BYTES + SALT_SIZE_BYTES);
	}

	/**
	 * Extracts the iteration counter out of the given byte array of the encrypted message. Use the byte array from {@link #encrypt(byte[], String)}.
	 * 
	 * @param byteEncryptedMessage
	 *            The encrypted message.
	 * @return The iteration counter from the message.
	 */
	private static int extractIterationCounter(final byte[] byteEncryptedMessage) {
		/*
		 * Iteration counter starts after IV_SIZE_BYTES + SALT_SIZE_BYTES = 
		 * |---start--------|endInclusive------------------|
		 * [IV,             Salt,                   IT]
		 */

		return ByteBuffer.wrap(Arrays.copyOfRange(byteEncryptedMessage, IV_SIZE_BYTES + SALT_SIZE_BYTES, IV_SIZE_BYTES + SALT_SIZE_BYTES + 4)).getInt();
	}

	/**
	 * Generates a safe password from a existing password based on a random salt and a specific iteration counter.
	 * 
	 * @param oldPassword The old password.
	 * @param randomSalt
	 *            Random salt to extend the password
	 * @param iterationCounter
	 *            Number of iterations
	 * @return The safe password.
	 * @throws NoSuchAlgorithmException
	 *             Exception during finding the algorithm
	 * @throws InvalidKeySpecException
	 *             Invalid key spec
	 */
	private static SecretKey generateSafePasswordFromExisting(String oldPassword, byte[] randomSalt, int iterationCounter)
			throws InvalidKeySpecException, NoSuchAlgorithmException {
		// Create key factory to derive the key with PBKDF2
		SecretKeyFactory safeKeyGen = SecretKeyFactory.getInstance(PBKDF2_WITH_HMAC_SHA256);

		// The PBEKeySpec interface is a key specification for a password-based
		// key, as specified in PKCS #5.
		KeySpec kSpec = new PBEKeySpec(oldPassword.toCharArray(), randomSalt, iterationCounter, KEY_SIZE_BITS);

		// Generate a new secret key value
		SecretKey genKey = safeKeyGen.generateSecret(kSpec);

		// Return new key with AES algorithm and the key
		return new SecretKeySpec(genKey.getEncoded(), AES_ALGORITHM);
	}

}
