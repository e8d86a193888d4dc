/*
 * Adds a signature check to URLPolicyProvider. The superclass loads and parses the policy, and the
 * resulting document is then verified through the crypto service against the certificate given at
 * construction. A document that fails verification raises POLICY_VERIFICATION_FAILURE, and a
 * CryptoServiceException becomes INITIALIZATION_FAILURE.
 */
package com.siemens.fsp.turia.security.authorization.providers.impl;

import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.net.URL;
import java.security.cert.X509Certificate;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;

public class URLSignedPolicyProvider extends URLPolicyProvider {
    private X509Certificate _certificate = null;

    protected X509Certificate getCertificate() {
        return _certificate;
    }

    protected void setSertificate(X509Certificate certificate) {
        this._certificate = certificate;
    }

    public URLSignedPolicyProvider(URL url, X509Certificate certificate) {
        super(url);
        // This check runs after super(url), so a null URL is reported before a null certificate.
        Assert.isNotNull(certificate, "certificate=null");
        setSertificate(certificate);
    }

    @Override
    public Document getPolicy() throws AuthorizationException {
        try {
            // Parsing failures from the superclass reach the caller unchanged as
            // POLICY_PARSING_FAILURE.
            return verify(super.getPolicy());
        } catch (CryptoServiceException e) {
            throw new AuthorizationException(e, AuthorizationException.INITIALIZATION_FAILURE);
        }
    }

    protected Document verify(Document document) throws CryptoServiceException,
            AuthorizationException {
        // Only a result equal to Boolean.FALSE rejects the document. Any other result returns the
        // same document unchanged.
        if (Boolean.FALSE
                .equals(CryptoServiceFactory.getCryptoService().verifyXMLDocument(document,
                        getCertificate())))
            throw new AuthorizationException(AuthorizationException.POLICY_VERIFICATION_FAILURE);
        return document;
    }
}
