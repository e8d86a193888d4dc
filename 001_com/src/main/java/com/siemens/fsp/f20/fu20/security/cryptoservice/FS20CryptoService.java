/*
 * Provides a single lazily created object that acts as both a key store manager and a crypto
 * manager. Key store loading, saving and key and certificate lookups are delegated to a
 * KeyStoreService, along with a password type. That password type is fixed on first construction
 * from an optional contributed provider, falling back to NOT_NODE_LOCKED. Crypto headers are
 * either parsed from an XML stream or built from properties. In both cases the version string
 * picks the current or legacy header class, which is then loaded or initialised and validated. Log
 * texts and extension identifiers are held masked and unmasked by decode when the class loads.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.KeyStoreService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordType;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordTypeProvider;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.f20.fu20.security.cryptoservice.utils.SecurityUtils;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.authorization.providers.impl.URLSignedPolicyProvider;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.EnumMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.w3c.dom.Document;

/**
 * Implementation of {@link KeyStoreManager} and {@link CryptoManager} as one
 * class.
 *
 */
public final class FS20CryptoService implements KeyStoreManager, CryptoManager {

	private static final Log logger = LogFactory.getLog(FS20CryptoServicePlugin.getDefault(), FS20CryptoService.class);;

	/**
	 * Extension point queried by loadPasswordType for PasswordTypeProvider contributions.
	 */
	private static final String extensionId = decode("");

	/**
	 * Attribute of the contribution that names the class to instantiate.
	 */
	private static final String classAttribute = decode("");

	/**
	 * Masked text literals, decoded once when the class is loaded.
	 */
	private static final String[] texts = {
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode("")
	};

	/**
	 * Volatile so the double-checked locking in getInstance never publishes a partly constructed
	 * object to another thread.
	 */
	private static volatile FS20CryptoService instance = null;

	/**
	 * Static and shared: null until the first construction succeeds, then handed to every
	 * KeyStoreService call that needs a password.
	 */
	private static PasswordType passwordType = null;

	private KeyStoreService keyStoreService = null;

	/**
     * Private constructor
     * 
     * @throws FS20CryptoServiceException
     */
	private FS20CryptoService () throws FS20CryptoServiceException{
		// If loadPasswordType throws, construction fails and instance stays null, so the next
		// getInstance call tries again.
		keyStoreService = new KeyStoreService();
		loadPasswordType();
	}
	
	/**
     * Reads the Password Type from the optional PasswordTypeProvider
     * 
     * @throws FS20CryptoServiceException
     */
	private synchronized void loadPasswordType() throws FS20CryptoServiceException {
		// Once a type is set, later calls return at once without touching the extension registry.
		if (passwordType != null){
			return;
		}

		IConfigurationElement[] elements = ExtensionService.getInstance().getConfigurationElements(extensionId);
		// Only the first contribution is used; a null or empty array falls through to the default
		// below.
		if (elements != null && elements.length >0){
			try {
				Object obj = elements[0].createExecutableExtension(classAttribute);
				// An object that is not a provider, or a provider returning null, also ends at the
				// default NOT_NODE_LOCKED.
				if (obj instanceof PasswordTypeProvider){
					PasswordTypeProvider provider = (PasswordTypeProvider)obj;
					passwordType = (provider).getPasswordType();
					if (passwordType != null){
						return;
					}
				}
			}
			catch (CoreException e) {
				// Instantiation failure is logged with the configured class name and rethrown,
				// leaving passwordType null.
				logger.error(texts[6] 
						+ elements[0].getAttribute(classAttribute) + texts[5], e);
				throw FS20CryptoServiceException.createInternalError(e);
			}
		}
		passwordType = PasswordType.NOT_NODE_LOCKED;
	}

	/**
	 * Reverses the XOR masking of a stored text literal.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a mask chosen by its index mod 5. For example, index 7
		// gives 7 % 5 = 2, so mask 121 is used. Applying the same masks again restores the input,
		// and intern returns the canonical pooled copy.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 40;
				break;
			case 1:
				mask = 40;
				break;
			case 2:
				mask = 121;
				break;
			case 3:
				mask = 113;
				break;
			default:
				mask = 83;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}


	/**
     * Get a singleton instance
     * 
     * @throws FS20CryptoServiceException
     */
	static FS20CryptoService getInstance() throws FS20CryptoServiceException {
		// Double-checked locking: the unsynchronised check keeps later calls cheap, and the second
		// check inside the lock stops two threads from both constructing.
		if (instance == null) {
			synchronized (FS20CryptoService.class) {
				if (instance == null) {
					instance = new FS20CryptoService();
				}
			}
		}
		return instance;
	}


	/**
	 * Returns the singleton instance as {@link KeyStoreManager}.
	 * 
	 * @throws FS20CryptoServiceException
	 */
	public static KeyStoreManager getKeyStoreManager() throws FS20CryptoServiceException {
		return getInstance();
	}


	public static CryptoManager getCryptoManager() throws FS20CryptoServiceException {
		return getInstance();
	}

	@Override
	public CryptoHeader readCryptoHeader(InputStream reader)
			throws FS20CryptoServiceException {
		// A null stream is rejected before any XML parsing.
		if (reader == null) {
			logger.error(texts[17]);
			throw FS20CryptoServiceException.createUnexpectedError();
		}
		AbstractCryptoHeader header = null;
		Document cryptoXml = SecurityUtils.readDocument(reader);
		// The version is taken from the parsed document; if it is missing or empty, no header
		// class is tried.
		String version = AbstractCryptoHeader.readVersion(cryptoXml);
		if (version == null || version.length() == 0) {
			logger.error(texts[16]);
			throw FS20CryptoServiceException.createUnexpectedError();
		}
		header = selectHeaderByVersion(version);
		if (header != null) {
			// Order matters: the header is loaded from the XML, then validated, then finished; a
			// validation failure prevents finish.
			header.load(version, cryptoXml, this);
			header.validate();
			header.finish();
		}
		else {
			// Reached when the version matches neither known pattern.
			logger.error(texts[15] + version +  "");
			throw FS20CryptoServiceException.createUnexpectedError();
		}

		return header;
	}

	@Override
	public CryptoHeader createCryptoHeader(
			EnumMap<CryptoHeader.Property, String> properties)
			throws FS20CryptoServiceException {
		AbstractCryptoHeader header = null;
		// The VERSION property picks the header class just as in readCryptoHeader. A new header is
		// only initialised and validated; finish is not called here.
		String version = properties.get(CryptoHeader.Property.VERSION);
		if (version == null || version.length() == 0) {
			logger.error(texts[10]);
			throw FS20CryptoServiceException.createUnexpectedError();
		}
		header = selectHeaderByVersion(version);
		if (header != null) {
			header.init(properties, this);
			header.validate();
		}
		else {
			logger.error(texts[9] + version +  "");
			throw FS20CryptoServiceException.createUnexpectedError();
		}
		return header;
	}

	@Override
	public KeyStore loadFromByteArray(byte[] binary)  throws FS20CryptoServiceException {
		if (logger.isTraceEnabled()) {
			logger.trace(texts[3]);
		}

		// The password type is passed so the key store is opened with the matching password.
		return this.keyStoreService.loadFromByteArray(binary, passwordType);
	}

	@Override
	public byte[] saveToByteArray(KeyStore keyStore) throws FS20CryptoServiceException {
		if (logger.isTraceEnabled()) {
			logger.trace(texts[7]);
		}

		return this.keyStoreService.saveToByteArray(keyStore, passwordType);
	}

	@Override
	public void passKeyStoreToQuickstep(KeyStore keyStore) throws FS20CryptoServiceException {
		if (logger.isTraceEnabled()) {
			logger.trace(texts[21]);
		}

		// The key store is written to a temporary file, and that file plus the password for this
		// type are handed to QuickStepHandler.
		File tmpFile = this.keyStoreService.saveToTempDir(keyStore, passwordType);
		
		if (logger.isTraceEnabled()) {
			logger.trace(texts[19] + tmpFile.getPath());
		}

		final String password = this.keyStoreService.getPassword(passwordType);
		// Assert raises Eclipse's unchecked assertion failure, not FS20CryptoServiceException,
		// when no password is available.
		Assert.isNotNull(password, texts[20]);

		if (logger.isTraceEnabled()) {
			logger.trace(texts[18]);
		}
		QuickStepHandler.setLicense(tmpFile, password);
	}


	@Override
	public boolean verifyXML(Document document) throws FS20CryptoServiceException {
		if (logger.isTraceEnabled()) {
			logger.trace(texts[0]);
		}
		try {
			// Signatures are checked against the key store's root certificate by the platform
			// crypto service; its CryptoServiceException is converted into an internal error.
			X509Certificate cert = this.keyStoreService.getRootCertificate();
			Assert.isNotNull(cert, texts[2]);
			return CryptoServiceFactory.getCryptoService().verifyXMLDocument(document, cert);
		} catch (CryptoServiceException e) {
			logger.error(texts[1] + e.toDefaultLanguage());
			throw FS20CryptoServiceException.createInternalError(e);
		}
	}

	@Override
	public String getBCByKeyStore(KeyStore keyStore) throws FS20CryptoServiceException {
		if (logger.isTraceEnabled()) {
			logger.trace(texts[14]);
		}
		// Unlike the key lookups below, this call does not take the password type.
		return keyStoreService.getBCByKeyStore(keyStore);
	}

	/**
	 * Package-private accessors; each passes the shared password type so protected entries can be
	 * read.
	 */
	PublicKey getPublicKey(KeyStore keyStore)  throws FS20CryptoServiceException{
		if (logger.isTraceEnabled()) {
			logger.trace(texts[11]);
		}
		return this.keyStoreService.getPublicKey(keyStore, passwordType);
	}

	PrivateKey getPrivateKey(KeyStore keyStore) throws FS20CryptoServiceException{
		if (logger.isTraceEnabled()) {
			logger.trace(texts[8]);
		}
		return this.keyStoreService.getPrivateKey(keyStore, passwordType);
	}

	X509Certificate getToolCertificate(KeyStore keyStore) throws FS20CryptoServiceException{
		if (logger.isTraceEnabled()) {
			logger.trace(texts[4]);
		}
		return this.keyStoreService.getToolCertificate(keyStore, passwordType);
	}

	@Override
	public PolicyProvider createSignedPolicyURLProvider(URL url)   throws FS20CryptoServiceException {
		// The policy provider checks signatures against the same root certificate used by
		// verifyXML.
		return new URLSignedPolicyProvider(url, keyStoreService.getRootCertificate());
	}

	@Override
	public byte[] getBDVKey() throws FS20CryptoServiceException {
		return keyStoreService.getBDVKey();
	}

	@Override
	public byte[] getFSMKey() throws FS20CryptoServiceException {
		return keyStoreService.getFSMKey();
	}


	/**
	 * Returns new header instance matching given version
	 *
	 * @param version Version to match
	 * @return Header instance or null if version is not matched
	 */
	private AbstractCryptoHeader selectHeaderByVersion(String version) {
		// Returns a fresh header on every call, so callers never share header state. Patterns are
		// regular expressions that must match the whole version, tried in order: current first,
		// then legacy. A version matching both therefore gets a CurrentCryptoHeader.
		if (version == null) {
			return null;
		}
		if (version.length() <= 0) {
			return null;
		}
		boolean selected = false;
		if (!selected) {
			selected = version.matches(texts[13]);
			if (selected) {
				return new CurrentCryptoHeader();
			}
		}
		if (!selected) {
			selected = version.matches(texts[12]);
			if (selected) {
				return new LegacyCryptoHeader();
			}
		}
		return null;
	}
}
