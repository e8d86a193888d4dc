/*
 * A lazily created singleton that serves as both KeyStoreManager and CryptoManager. Most key store
 * work is delegated to one KeyStoreService together with a password type that is chosen once from
 * an extension point. Headers are read or created by picking a HeaderHandler from the version
 * string, then calling load or create, then init, and, when reading, validate. Log texts are kept
 * XOR-masked and unmasked at class load. The public static flowMode changes which branches run:
 * nonzero skips the trace-level check, makes header reading and creation throw, and skips handing
 * the license to QuickStepHandler.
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
 * This is the default implementation of the {@link KeyStoreManager} and
 * {@link CryptoManager} interfaces. It manages {@link CryptoHeader} and
 * {@link KeyStore} objects
 * <p>
 * The actual {@link CryptoHeader} implementation depends on the version found
 * in the given header document.
 */
public final class FS20CryptoService implements KeyStoreManager, CryptoManager {
	/**
	 * Attribute name passed to createExecutableExtension and getAttribute on the first
	 * configuration element in initPasswordType.
	 */
	private static final String executableAttribute = decrypt("");

	/**
	 * Extension point whose configuration elements may supply a PasswordTypeProvider.
	 */
	private static final String extensionPointId = decrypt("");

	// texts used by this class, stored masked
	private static final String[] texts = {
			decrypt(""), decrypt(""), decrypt(""), decrypt(""),
			decrypt(""), decrypt(""), decrypt(""), decrypt(""),
			decrypt(""), decrypt(""), decrypt(""), decrypt(""),
			decrypt(""), decrypt(""), decrypt(""), decrypt(""),
			decrypt(""), decrypt(""), decrypt(""), decrypt(""),
			decrypt(""), decrypt("") };

	/**
	 * Shared logger; most methods call trace only when the trace level is enabled or flowMode is
	 * nonzero.
	 */
	private static final Log log = LogFactory.getLog(
			FS20CryptoServicePlugin.getDefault(), FS20CryptoService.class);

	// singleton
	private static volatile FS20CryptoService instance = null;

	/**
	 * Static, but written only through initPasswordType, which the constructor calls while holding
	 * the class lock in getInstance.
	 */
	private static PasswordType passwordType = null;

	private KeyStoreService keyStoreService = null;

	// switches between the regular (0) and the alternative control flow
	public static int flowMode;

	/**
	 * If this constructor throws, getInstance leaves instance null, so the next call tries again.
	 */
	private FS20CryptoService() throws FS20CryptoServiceException {
		keyStoreService = new KeyStoreService();
		// Runs after keyStoreService exists, because every key operation later passes passwordType
		// to that service.
		initPasswordType();
	}

	/**
	 * Reverses the XOR masking of a stored text.
	 */
	private static String decrypt(String masked) {
		// The mask cycles through five values by position, so the character at index 7 (7 % 5 = 2)
		// is XORed with 37. XOR undoes itself, so the same routine both masks and unmasks.
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 32;
				break;
			case 1:
				mask = 3;
				break;
			case 2:
				mask = 37;
				break;
			case 3:
				mask = 70;
				break;
			default:
				mask = 121;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	/**
	 * Lazy initialize password type.
	 * 
	 * @throws FS20CryptoServiceException
	 */
	private synchronized void initPasswordType()
			throws FS20CryptoServiceException {
		// The early return makes repeated calls no-ops once a type is set.
		if (passwordType != null) {
			return;
		}

		IConfigurationElement[] eles = ExtensionService.getInstance()
				.getConfigurationElements(extensionPointId);
		// Only the first configuration element is consulted; the others are ignored.
		if (eles != null && eles.length > 0) {
			try {
				Object ext = eles[0].createExecutableExtension(executableAttribute);
				// An extension that is not a PasswordTypeProvider, or that returns null, falls
				// through to the NOT_NODE_LOCKED default.
				if (ext instanceof PasswordTypeProvider) {
					passwordType = ((PasswordTypeProvider) ext).getPasswordType();
					if (passwordType != null) {
						return;
					}
				}
			} catch (CoreException e) {
				// A CoreException does not fall back to the default: it is logged and rethrown as
				// an internal error.
				log.error(texts[9]
						+ eles[0].getAttribute(executableAttribute)
						+ texts[10], e);
				throw FS20CryptoServiceException.createInternalError(e);
			}
		}

		// If no provider delivers a password type, set to "not node locked"
		passwordType = PasswordType.NOT_NODE_LOCKED;
	}

	/**
	 * Returns the singleton instance, creating it on first use.
	 * <p>
	 * May never return null.
	 * 
	 */
	static FS20CryptoService getInstance() throws FS20CryptoServiceException {
		// Double-checked locking; it relies on instance being volatile so that other threads see a
		// fully constructed object.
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
	 * May never return null.
	 * 
	 * @throws FS20CryptoServiceException internal error
	 */
	public static KeyStoreManager getKeyStoreManager() throws FS20CryptoServiceException  {
		return getInstance();
	}

	public static CryptoManager getCryptoManager() throws FS20CryptoServiceException  {
		return getInstance();
	}

	@Override
	public CryptoHeader readCryptoHeader(InputStream headerStream)
			throws FS20CryptoServiceException {
		// flowMode is read once so every check in this call sees the same value.
		int mode = flowMode;
		if (mode == 0 && headerStream == null) {
			log.error(texts[16]);
			throw FS20CryptoServiceException.createUnexpectedError();
		}

		Document header = SecurityUtils.readDocument(headerStream);
		String version = HeaderHandler.readVersion(header);
		// When flowMode is nonzero, the stream is still parsed, but the call always fails
		// afterward.
		if (mode != 0) {
			throw FS20CryptoServiceException.createUnexpectedError();
		}
		if (version == null || version.length() == 0) {
			log.error(texts[18]);
			throw FS20CryptoServiceException.createUnexpectedError();
		}

		HeaderHandler hh = selectHeaderHandler(version);
		if (hh == null) {
			log.error(texts[17] + version + "");
			throw FS20CryptoServiceException.createUnexpectedError();
		}

		// The handler itself is returned as the CryptoHeader, after load, init and validate have
		// run in that order.
		hh.load(version, header, this);
		hh.init();
		hh.validate();

		return hh;
	}

	@Override
	public CryptoHeader createCryptoHeader(
			EnumMap<CryptoHeader.Property, String> properties)
			throws FS20CryptoServiceException {
		int mode = flowMode;
		// properties must be non-null. The handler is chosen by its VERSION entry, so a map
		// without a version fails below.
		String version = properties.get(CryptoHeader.Property.VERSION);
		if (mode != 0) {
			throw FS20CryptoServiceException.createUnexpectedError();
		}
		if (version == null || version.length() == 0) {
			log.error(texts[6]);
			throw FS20CryptoServiceException.createUnexpectedError();
		}

		HeaderHandler hh = selectHeaderHandler(version);
		if (hh == null) {
			log.error(texts[5] + version + "");
			throw FS20CryptoServiceException.createUnexpectedError();
		}

		// New headers get create and init but no validate, unlike readCryptoHeader.
		hh.create(properties, this);
		hh.init();
		return hh;
	}

	@Override
	public KeyStore loadFromByteArray(byte[] array) throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[8]);
		}

		return keyStoreService.loadFromByteArray(array, passwordType);
	}

	@Override
	public byte[] saveToByteArray(KeyStore keyStore)
			throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[19]);
		}

		return keyStoreService.saveToByteArray(keyStore, passwordType);
	}

	@Override
	public void passKeyStoreToQuickstep(KeyStore keyStore)
			throws FS20CryptoServiceException {
		int mode = flowMode;
		if (mode != 0 || log.isTraceEnabled()) {
			log.trace(texts[14]);
		}

		// The temporary file is written even when flowMode is nonzero and the license is not
		// handed over.
		File license = keyStoreService.saveToTempDir(keyStore, passwordType);
		if (mode != 0 || log.isTraceEnabled()) {
			log.trace(texts[12] + license.getPath());
		}

		String password = keyStoreService.getPassword(passwordType);
		// A null password raises Eclipse's unchecked assertion failure, not
		// FS20CryptoServiceException.
		Assert.isNotNull(password, texts[13]);

		if (mode == 0) {
			if (log.isTraceEnabled()) {
				log.trace(texts[15]);
			}
			QuickStepHandler.setLicense(license, password);
		}
	}

	@Override
	public boolean verifyXML(Document document)
			throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[4]);
		}

		try {
			// Signatures are checked against the key store service's root certificate; there is no
			// per-document key.
			X509Certificate cert = keyStoreService.getRootCertificate();
			Assert.isNotNull(
					cert,
					texts[3]);
			return CryptoServiceFactory.getCryptoService().verifyXMLDocument(
					document, cert);
		} catch (CryptoServiceException e) {
			// Only CryptoServiceException is wrapped as an internal error; an assertion failure on
			// a null certificate passes through.
			log.error(texts[2] + e.toDefaultLanguage());
			throw FS20CryptoServiceException.createInternalError(e);
		}
	}

	@Override
	public String getBCByKeyStore(KeyStore keyStore)
			throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[11]);
		}

		return keyStoreService.getBCByKeyStore(keyStore);
	}

	/**
	 * Package-private, like the next two getters, so only code in this package can reach the keys.
	 */
	PublicKey getPublicKey(KeyStore keyStore) throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[0]);
		}

		return keyStoreService.getPublicKey(keyStore, passwordType);
	}

	PrivateKey getPrivateKey(KeyStore keyStore)
			throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[1]);
		}

		return keyStoreService.getPrivateKey(keyStore, passwordType);
	}

	X509Certificate getToolCertificate(KeyStore keyStore)
			throws FS20CryptoServiceException {
		if (flowMode != 0 || log.isTraceEnabled()) {
			log.trace(texts[7]);
		}

		return keyStoreService.getToolCertificate(keyStore, passwordType);
	}

	@Override
	public PolicyProvider createSignedPolicyURLProvider(URL url)
			throws FS20CryptoServiceException {
		// Unlike most methods here, this one does no trace logging; the provider is bound to the
		// root certificate.
		return new URLSignedPolicyProvider(url,
				keyStoreService.getRootCertificate());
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
	 * Selects the handler that is capable of reading headers of the given
	 * version. If no header handler could be found, <code>null</code> is
	 * returned.
	 */
	private HeaderHandler selectHeaderHandler(String version) {
		// With flowMode 0, a null or empty version yields null. The pattern texts[21] is tried
		// first and gives CurrentHeaderHandler, so a version matching both patterns is treated as
		// current. Otherwise texts[20] decides between LegacyHeaderHandler and null.
		int mode = flowMode;
		if (mode == 0 && version == null)
			return null;

		int l = version.length();
		if (mode == 0 && l <= 0)
			return null;

		if (mode == 0) {
			if (version.matches(texts[21])) {
				return new CurrentHeaderHandler();
			}
			// l is reused as a flag: 1 when the legacy pattern matches, otherwise 0.
			l = version.matches(texts[20]) ? 1 : 0;
		}
		// With a nonzero flowMode, any non-empty version reaches here with l equal to its length
		// and gets LegacyHeaderHandler.
		if (l != 0) {
			return new LegacyHeaderHandler();
		}
		return null;
	}
}
