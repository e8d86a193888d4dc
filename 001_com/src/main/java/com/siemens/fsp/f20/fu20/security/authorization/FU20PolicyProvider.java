package com.siemens.fsp.f20.fu20.security.authorization;

import com.siemens.fsp.f20.fu20.security.authorization.plugin.AuthorizationPlugin;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.w3c.dom.Document;

/**
 * Provides a signed policy and the list of denied actions.
 *
 */
public class FU20PolicyProvider implements PolicyProvider {

	private static final Log log = LogFactory.getLog(AuthorizationPlugin.getDefault(),
			FU20PolicyProvider.class);

	/**
	 * The accepted version of the Policy
	 */
	private static final String acceptedPolicyVersion = decode("xzqtRvQtvQHDF");

	/**
	 * URL of the Policy file including filename
	 */
	private static final String defaultPolicyUrl = decode("xzzdyqpwRzRznPpDnHH23z^qpwRzRznPpDnHH23z^qpwRzRznPpDnHH23z^tvQDDrRDHLHwvQqOqfIRCGQqwGHR76");

	/**
	 * Default list of denied actions, added if the primary license does not allow tracing
	 */
	private static final String[] defaultDeniedActions = new String[] { decode(""),
			decode(""),
			decode(""),
			decode("") };

	/**
	 * URL of the default configuration file that contains denied actions for the Policy
	 */
	private static final String fallbackConfigUrl = decode("xzzdyqpwRzRznPpDnHH23z^qpwRzRznPpDnHH23z^qpwRzRznPpDnHH23z^tvQDDrRDHLHwvQqOqfIRCGQqwGHR76IRwQrvRCwGP6H2nD#^zWwN#n!okk!oatW");

	/**
	 * Log messages, indexed by their use.
	 */
	private static final String[] messages = new String[] { decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode("") };

	private PolicyProvider signedPolicyProvider;

	private List<String> deniedActions;
	private String configUrl;

	/**
	 * Constructor to create a signed policy object URL.
	 *
	 * @param policyUrl URL of the signed policy file
	 * @param configUrl URL of the configuration file that contains denied actions
	 * @throws FS20CryptoServiceException
	 */
	public FU20PolicyProvider(final String policyUrl, final String configUrl) throws FS20CryptoServiceException {
		this.configUrl = configUrl;
		URL url = null;
		try {
			url = new URL(policyUrl);
		}
		catch (MalformedURLException e) {
			log.debug(messages[7]+policyUrl);
			log.debug(messages[10]);
			try {
				url = new URL(defaultPolicyUrl);
				log.debug(messages[9]);
			}
			catch (MalformedURLException e1) {
				log.error(messages[6], e1);
			}
		}
		log.debug(messages[8]+url);
		this.signedPolicyProvider = FS20CryptoService
				.getCryptoManager()
				.createSignedPolicyURLProvider(url);
	}

	public String getAcceptedPolicyVersion() {
		return acceptedPolicyVersion;
	}

	@Override
	public Document getPolicy() throws AuthorizationException {
		return this.signedPolicyProvider.getPolicy();
	}

	/**
	 * Read in the external list of denied actions from the config file.
	 * @return list of denied actions. Empty list, if no actions are denied.
	 */
	public List<String> getDeniedActions() {
		if ( this.deniedActions == null) {
			this.deniedActions = new LinkedList<String>();
			Properties properties = new Properties();

			// try to access external configuration file.
			URLConnection urlConnection = this.openConfigConnection();
			if (urlConnection != null) {
				try (InputStream in = urlConnection.getInputStream();) {
					urlConnection.setDefaultUseCaches(false);
					properties.load(in);
				} catch (Exception e1) {
					log.error(messages[0] + urlConnection.getURL(), e1);
				}
				for (Iterator<Object> itr = properties.keySet().iterator(); itr.hasNext();) {
					Object o = itr.next();
					this.deniedActions.add(o.toString());
				}
			} else {
				log.debug(messages[1]);
			}
			LicenseInfo primaryLicenseInfo = IdentityManager.getInstance().getPrimaryLicenseInfo();
			if (primaryLicenseInfo == null || !primaryLicenseInfo.isTraceAllowed()) {
				for (String action : defaultDeniedActions) {
					this.deniedActions.add(action);
				}
			}
		}
		return this.deniedActions;
	}

	/**
	 * Try to open a stream to the external policy configuration file.
	 * If the configUrl is not resolvable, load a default configuration file from the plugin resources.
	 * @return a url connection. Return <em>null</em> if neither the configured nor the default file are available.
	 */
	private URLConnection openConfigConnection() {
		URLConnection urlConnection = null;
		try {
			final URL configURL = FileLocator.resolve(new URL(configUrl));
			urlConnection = configURL.openConnection();
			urlConnection.connect();
		} catch (IOException e) {
			log.debug(messages[3]+ configUrl, e);
			log.debug(messages[2]);
			try {
				final URL configURL = FileLocator.resolve(new URL(fallbackConfigUrl));
				urlConnection = configURL.openConnection();
				urlConnection.connect();
				log.debug(messages[4]);
			} catch (IOException e1) {
				log.error(messages[5], e1);
			}
		}
		return urlConnection;
	}

	/**
	 * Restores a string literal that is stored in scrambled form.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x76;
		}
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 4;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 71;
					break;
				default:
					key = 118;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	
	public static int counter;

}
