package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

import java.io.InputStream;
import java.net.URL;
import java.util.EnumMap;

import org.w3c.dom.Document;

public interface CryptoManager {

	/**
	 * Verifies the XML signature of a given XML document with the root
	 * certificate of the key store.
	 * 
	 * @param document
	 *            an XML document
	 */
	public boolean verifyXML(Document document)
			throws FS20CryptoServiceException;

	/**
	 * Returns a {@link PolicyProvider} which reads a signed policy document
	 * from the given URL.
	 * 
	 * @return policyProvider a driver to access the given policy document via
	 *         the API methods.
	 */
	public PolicyProvider createSignedPolicyURLProvider(URL unsignedPolicyURL)
			throws FS20CryptoServiceException;

	/**
	 * A new header is created. The header version is taken from the given
	 * properties.
	 * <p>
	 * The property parameter offers the possibility to set additional
	 * properties.
	 * 
	 * @return the Header that has been created. Can be used to add additional
	 *         entries or modify existing entries.
	 */
	public CryptoHeader createCryptoHeader(
			EnumMap<CryptoHeader.Property, String> properties)
			throws FS20CryptoServiceException;

	/**
	 * An existing header is loaded using a given {@link InputStream}.
	 * 
	 * @throws FS20CryptoServiceException
	 *             if the stream is missing, the header has no version or the
	 *             version of the header is not applicable.
	 * @return the Header that has been loaded. Can be used to add additional
	 *         entries or modify existing entries.
	 */
	public CryptoHeader readCryptoHeader(InputStream headerStream)
			throws FS20CryptoServiceException;
}
