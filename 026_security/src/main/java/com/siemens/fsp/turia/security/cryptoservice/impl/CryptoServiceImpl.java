package com.siemens.fsp.turia.security.cryptoservice.impl;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptoservice.CryptoService;
import com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider;
import com.siemens.fsp.turia.security.cryptoservice.engine.AsymmetricEngine;
import com.siemens.fsp.turia.security.cryptoservice.engine.SymmetricEngine;
import com.siemens.fsp.turia.security.cryptoservice.engine.impl.AESEBCEngine;
import com.siemens.fsp.turia.security.cryptoservice.engine.impl.ECCEngine;
import com.siemens.fsp.turia.security.cryptoservice.engine.impl.ECCEngineOld;
import com.siemens.fsp.turia.security.cryptoservice.engine.impl.RSAECBEngine;
import com.siemens.fsp.turia.security.cryptoservice.enums.AsymmetricEngineAlg;
import com.siemens.fsp.turia.security.cryptoservice.enums.CryptoAlgorithms;
import com.siemens.fsp.turia.security.cryptoservice.enums.DigitalSignatureAlg;
import com.siemens.fsp.turia.security.cryptoservice.enums.KeyGeneratorAlg;
import com.siemens.fsp.turia.security.cryptoservice.enums.SymmetricEngineAlg;
import com.siemens.fsp.turia.security.cryptoservice.generator.KeyGenerator;
import com.siemens.fsp.turia.security.cryptoservice.generator.impl.AESKeyGenerator;
import com.siemens.fsp.turia.security.cryptoservice.signer.XMLSigner;
import com.siemens.fsp.turia.security.cryptoservice.signer.impl.ECDSASigner;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;
import com.siemens.fsp.turia.security.plugin.SecurityCorePlugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import org.apache.xml.security.Init;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;

/**
 * Implementation of the CryptoService.<br>
 * 
 * 
 */
public final class CryptoServiceImpl implements CryptoService {

	private static final Log LOGGER = LogFactory.getLog(SecurityCorePlugin.getDefault(), CryptoServiceImpl.class);
	private static final String KEY_NULL = "key==null"; //$NON-NLS-1$

	private SymmetricEngine _symmetricEngine = null;
	private AsymmetricEngine _asymmetricEngine = null;
	private XMLSigner _signer = null;
	private KeyGenerator _keyGenerator = null;

	/**
	 * Keyed by enum constant and filled only in the static block below, so it is read-only
	 * afterwards. Every mapped class needs a public no-argument constructor, because createEngine
	 * builds it by reflection.
	 */
	private static Map<CryptoAlgorithms, Class<?>> _algorithms = new HashMap<CryptoAlgorithms, Class<?>>();
	static {
		// Initialises the Apache XML Security library once per class load, before any signer built
		// from this map is used.
		Init.init();

		_algorithms.put(KeyGeneratorAlg.AES_128, AESKeyGenerator.class);
		_algorithms.put(DigitalSignatureAlg.ECDSA_SHA1, ECDSASigner.class);
		_algorithms.put(SymmetricEngineAlg.AES_ECB_PKCS7_PADDING, AESEBCEngine.class);
		_algorithms.put(AsymmetricEngineAlg.RSA_ECB_PKCS1_PADDING, RSAECBEngine.class);
		_algorithms.put(AsymmetricEngineAlg.ECIES, ECCEngine.class);
		_algorithms.put(AsymmetricEngineAlg.ECIES_OLD, ECCEngineOld.class);

	}

	/**
	 * Constructor with predefined algorithms for engines, signers etc.<br>
	 * 
	 * @throws CryptoServiceException
	 *             If something goes wrong in creation of some instance of a special class.<br>
	 */
	public CryptoServiceImpl() throws CryptoServiceException {
		// Defaults are AES in ECB mode with PKCS7 padding, ECIES, ECDSA with SHA-1, and 128-bit
		// AES key generation.
		this(SymmetricEngineAlg.AES_ECB_PKCS7_PADDING, AsymmetricEngineAlg.ECIES, DigitalSignatureAlg.ECDSA_SHA1,
				KeyGeneratorAlg.AES_128);
	}

	/**
	 * Constructor with some algorithms for special engines, signers etc.<br>
	 * 
	 * @param symmEngine
	 *            Symmetric algorithm for symmetric cipher engine.<br>
	 * @param asymmEngine
	 *            Asymmetric algorithm for asymmetric cipher engine.<br>
	 * @param digitalSign
	 *            Digital signature algorithm for XML signer.<br>
	 * @param keyGen
	 *            Symmetric algorithm for key secret key generator.<br>
	 * @throws CryptoServiceException
	 *             If something goes wrong in creation of some instance of a special class.<br>
	 */
	public CryptoServiceImpl(final SymmetricEngineAlg symmEngine, final AsymmetricEngineAlg asymmEngine,
			final DigitalSignatureAlg digitalSign, final KeyGeneratorAlg keyGen) throws CryptoServiceException {
		// Each lookup can throw, so an unsupported algorithm leaves no partly built service. Every
		// service gets its own fresh engine instances.
		this._symmetricEngine = this.getSymmetricEngine(symmEngine);
		this._asymmetricEngine = this.getAsymmetricEngine(asymmEngine);
		this._signer = this.getXMLSigner(digitalSign);
		this._keyGenerator = this.getKeyGenerator(keyGen);
	}

	/**
	 * Creates an engine or an algorithm class.<br>
	 * 
	 * @param algorithm
	 *            Algorithm, by which an engine is chosen.<br>
	 * 
	 * @return Engine object of Object type.<br>
	 * @throws CryptoServiceException
	 *             If no such algorithm is supported.<br>
	 */
	private Object createEngine(final CryptoAlgorithms algorithm) throws CryptoServiceException {
		// A null algorithm and a constant without a map entry both give null here and end as an
		// unknown-engine error.
		final Class<?> clazz = _algorithms.get(algorithm);
		if (clazz == null) {
			throw CryptoServiceException.errorUnknownEngine();
		}
		try {
			// Exceptions thrown by the engine constructor itself, such as a CryptoServiceException
			// from AESKeyGenerator, are not caught here, because newInstance passes them on as
			// they are.
			return clazz.newInstance();
		} catch (final InstantiationException e) {
			LOGGER.debug(new StringBuilder(".createEngine(): InstantiationException: ").append(e.getMessage()) //$NON-NLS-1$
					.toString());
			throw CryptoServiceException.error(e);
		} catch (final IllegalAccessException e) {
			LOGGER.debug(new StringBuilder(".createEngine(): IllegalAccessException: ").append(e.getMessage()) //$NON-NLS-1$
					.toString());
			throw CryptoServiceException.error(e);
		}
	}

	/**
	 * Chooses a KeyGenerator impl by the given algorithm and returns it as implementation of the KeyGenerator
	 * interface.<br>
	 * 
	 * @param keyGenerator
	 *            algorithm, by the key generator is chosen.<br>
	 * @return KeyGenerator impl object chosen by the specified algorithm.<br>
	 * @throws CryptoServiceException
	 *             If no such algorithm is supported.<br>
	 */
	private KeyGenerator getKeyGenerator(final KeyGeneratorAlg keyGenerator) throws CryptoServiceException {
		final Object engine = this.createEngine(keyGenerator);
		// Guards against a map entry that points at a class of the wrong kind, for example a
		// signer registered under a key generator constant.
		if (engine instanceof KeyGenerator) {
			return (KeyGenerator) engine;
		}
		throw CryptoServiceException.errorIncorrectEngine();
	}

	/**
	 * Chooses a XMLSigner impl by given algorithm and returns it as the implementation of the XMLSigner interface.<br>
	 * 
	 * @param signer
	 *            The algorithm , by which XMLSigner impl is chosen.<br>
	 * @return XMLSigner object implementation chosen by the specified algorithm.<br>
	 * @throws CryptoServiceException
	 *             If no such algorithm is supported.<br>
	 */
	private XMLSigner getXMLSigner(final DigitalSignatureAlg signer) throws CryptoServiceException {
		final Object engine = this.createEngine(signer);
		if (engine instanceof XMLSigner) {
			return (XMLSigner) engine;
		}
		throw CryptoServiceException.errorIncorrectEngine();
	}

	/**
	 * Chooses a asymmetric engine impl by given algorithm and returns it as implementation of the asymmetric engine
	 * interface.<br>
	 * 
	 * @param asymmetricEngine
	 *            AsymmetricEngineAlg for choosing engine.<br>
	 * @return AsymmetricEngine object.<br>
	 * @throws CryptoServiceException
	 *             If no such algorithm is supported.<br>
	 */
	private AsymmetricEngine getAsymmetricEngine(final AsymmetricEngineAlg asymmetricEngine)
			throws CryptoServiceException {
		final Object engine = this.createEngine(asymmetricEngine);
		if (engine instanceof AsymmetricEngine) {
			return (AsymmetricEngine) engine;
		}
		throw CryptoServiceException.errorIncorrectEngine();
	}

	/**
	 * Chooses a symmetric engine impl by the given algorithm and returns it as implementation of symmetric engine
	 * interface.<br>
	 * 
	 * @param symmetricEngine
	 *            Symmetric algorithm for choosing engine.<br>
	 * @return SymmetricEngine object.<br>
	 * @throws CryptoServiceException
	 *             If no such algorithm is supported.<br>
	 */
	private SymmetricEngine getSymmetricEngine(final SymmetricEngineAlg symmetricEngine)
			throws CryptoServiceException {
		final Object engine = this.createEngine(symmetricEngine);
		if (engine instanceof SymmetricEngine) {
			return (SymmetricEngine) engine;
		}
		throw CryptoServiceException.errorIncorrectEngine();
	}

	@Override
	public SecretKey decryptKey(final byte[] key, final KeyParamProvider keyParamProvider) throws CryptoServiceException {
		// Eclipse Assert failures are unchecked AssertionFailedExceptions rather than
		// CryptoServiceException, so argument errors reach callers apart from crypto errors.
		Assert.isNotNull(key, KEY_NULL);
		// An empty array is refused before it reaches the engine; encryptKey has no matching check
		// because it takes a SecretKey.
		Assert.isLegal(key.length != 0, "empty key"); //$NON-NLS-1$
		Assert.isNotNull(keyParamProvider, "keyParamProvider==null"); //$NON-NLS-1$
		try {
			// Both checked failures are only logged at debug level and then rethrown wrapped as
			// CryptoServiceException.
			return this._asymmetricEngine.decryptKey(key, keyParamProvider);
		} catch (final GeneralSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".decryptKey(): GeneralSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorAssymetricEngine(e);
		} catch (final IOException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".decryptKey(): IOException: ").append(e.getMessage()) //$NON-NLS-1$
					.toString());
			throw CryptoServiceException.errorAssymetricEngine(e);
		}
	}

	@Override
	public byte[] encryptKey(final SecretKey key, final KeyParamProvider keyParamProvider) throws CryptoServiceException {
		Assert.isNotNull(key, "key==null"); //$NON-NLS-1$
		Assert.isNotNull(keyParamProvider, "keyParamProvider==null"); //$NON-NLS-1$
		try {
			return this._asymmetricEngine.encryptKey(key, keyParamProvider);
		} catch (final GeneralSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".encryptKey(): GeneralSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorAssymetricEngine(e);
		} catch (final IOException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".encryptKey(): IOException: ").append(e.getMessage()) //$NON-NLS-1$
					.toString());
			throw CryptoServiceException.errorAssymetricEngine(e);
		}
	}

	@Override
	public SecretKey generateKey() throws CryptoServiceException {
		try {
			// The no-argument generator call hands null to generateImpl, so this always yields a
			// random key.
			return this._keyGenerator.generateSecretKey();
		} catch (final GeneralSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".generateKey(): GeneralSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorGeneratorKey(e);
		}
	}

	@Override
	public InputStream getCryptoInputStream(final SecretKey key,
			final InputStream stream) throws CryptoServiceException {
		Assert.isNotNull(key, KEY_NULL);
		Assert.isNotNull(stream, "stream==null"); //$NON-NLS-1$
		try {
			return this._symmetricEngine.getCryptoInputStream(stream, key);
		} catch (final IOException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".getCryptoInputStream(): IOException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorSymmetricEngine(e);
		} catch (final GeneralSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".getCryptoInputStream(): GeneralSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorSymmetricEngine(e);
		}
	}

	@Override
	public OutputStream getCryptoOutputStream(final SecretKey key, final OutputStream stream)
			throws CryptoServiceException {
		Assert.isNotNull(key, KEY_NULL);
		Assert.isNotNull(stream, "stream==null"); //$NON-NLS-1$
		try {
			return this._symmetricEngine.getCryptoOuputStream(stream, key);
		} catch (final IOException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".getCryptoOutputStream(): IOException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorSymmetricEngine(e);
		} catch (final GeneralSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".getCryptoOutputStream(): GeneralSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorSymmetricEngine(e);
		}
	}

	@Override
	public Document signXMLDocument(final Document xmlDocument, final PrivateKey key, final X509Certificate certificate)
			throws CryptoServiceException {
		Assert.isNotNull(xmlDocument, "xmlDocument==null"); //$NON-NLS-1$
		// The certificate is not checked and reaches the signer as given, possibly null.
		Assert.isNotNull(key, KEY_NULL);
		try {
			return this._signer.signXML(xmlDocument, key, certificate);
		} catch (final XMLSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".signXMLDocument(): XMLSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorEngineSign(e);
		}
	}

	@Override
	public Boolean verifyXMLDocument(final Document xmlDocument, final X509Certificate certificate)
			throws CryptoServiceException {
		Assert.isNotNull(xmlDocument, "xmlDocument==null"); //$NON-NLS-1$
		Assert.isNotNull(certificate, "certificate==null"); //$NON-NLS-1$
		try {
			// Converts the boolean from the signer to the shared Boolean constants, so a normal
			// return is never null.
			return this._signer.verifyXMLSignature(xmlDocument, certificate) ? Boolean.TRUE : Boolean.FALSE;
		} catch (final XMLSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".verifyXMLDocument(): XMLSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorEngineVerify(e);
		}
	}

	@Override
	public SecretKey generateKey(final byte[] keyMaterial) throws CryptoServiceException {
		// Null is refused here, so this overload never falls into the random-key branch of the
		// generator. With the AES generator, an empty array makes SecretKeySpec throw
		// IllegalArgumentException, which the catch below does not cover.
		Assert.isNotNull(keyMaterial, "keyMaterial==null"); //$NON-NLS-1$
		try {
			return this._keyGenerator.generateSecretKey(keyMaterial);
		} catch (final GeneralSecurityException e) {
			CryptoServiceImpl.LOGGER.debug(new StringBuilder(".generateKey(): GeneralSecurityException: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
			throw CryptoServiceException.errorGeneratorKey(e);
		}
	}

}
