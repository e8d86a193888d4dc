package com.siemens.fsp.turia.security.cryptoservice.signer;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;

/**
 * Implementations embed the signature in the document they are given and check it against the
 * public key of a certificate. Library failures come back as XMLSecurityException.
 */
public interface XMLSigner {

    /**
     * signs the received XML document using the provided private key.
     *
     * @param doc        The document to sign.
     * @param privateKey The private key used for signing
     * @param cert       The certificate added to the signature as key info
     */
    public Document signXML(Document doc, PrivateKey privateKey, X509Certificate cert) throws XMLSecurityException;

    /**
     * verifies an XML signature present in the received XML document.
     *
     * @param signedXML the XML document to verify the signature
     * @param pubKey    the certificate holding the public verification key.
     * @return <code>true</code> if the signature was successfully verified, <code>false</code> otherwise.
     */
    public boolean verifyXMLSignature(Document signedXML, X509Certificate pubKey) throws XMLSecurityException;
}
