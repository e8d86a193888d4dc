/*
 * Signs a DOM document with an enveloped XML signature (ECDSA with SHA-1, SHA-1 digest) and checks
 * such signatures against a certificate's public key. Signing and verifying share one fixed list
 * of two transform algorithms. Signing adds exactly those transforms. Verifying first rejects a
 * document whose Transform elements name any other algorithm, and only then checks the signature
 * value.
 */
package com.siemens.fsp.turia.security.cryptoservice.signer.impl;

import com.siemens.fsp.turia.security.cryptoservice.signer.XMLSigner;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Constants;
import org.eclipse.core.runtime.AssertionFailedException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ECDSASigner implements XMLSigner {

    /**
     * Length of the " and " separator that the query builder puts after each condition, so cutting
     * this many characters removes only the final separator.
     */
    private static final int NOT_WANTED_PART_OF_QUERY = 5;
    public static final String BASE_URI = "uri:namespaceerror";

    private static final String[] TRANSFORMATION_WHITELIST = new String[]{
            "http://www.w3.org/2000/09/xmldsig#enveloped-signature",
            "http://www.w3.org/2001/10/xml-exc-c14n#"};

    /**
     * Compiled once when the class loads; a compile failure surfaces as a RuntimeException during
     * class initialization.
     */
    private static final XPathExpression TRANSFORMS = createTransformationQuery();

    private static XPathExpression createTransformationQuery() {
        StringBuilder builder = new StringBuilder();
        for (String transformation : TRANSFORMATION_WHITELIST) {
            builder.append(String.format("not(@Algorithm='%s') and ", transformation));
        }
        // drop the trailing " and "
        String query = String.format("//*[local-name()='Transform'][%s]",
                builder.substring(0, builder.length() - NOT_WANTED_PART_OF_QUERY));
        try {
            return XPathFactory.newInstance().newXPath().compile(query);
        } catch (XPathException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Signs the document with an ECDSA signature algorithm and a SHA1 digest.
     */
    @Override
    public Document signXML(Document doc, PrivateKey privateKey, X509Certificate cert) throws XMLSecurityException {

        XMLSignature sig =
                new XMLSignature(doc, BASE_URI, XMLSignature.ALGO_ID_SIGNATURE_ECDSA_SHA1);
        // The signature element must be in the tree before signing, because the
        // enveloped-signature transform then cuts it out of the digested content.
        Node root = doc.getFirstChild();
        if (root == null) {
            throw new XMLSecurityException("Invalid XML document!");
        }
        root.appendChild(sig.getElement());

        Transforms transforms = new Transforms(doc);
        for (String transformation : TRANSFORMATION_WHITELIST) {
            transforms.addTransform(transformation);
        }
        // An empty reference URI covers the whole document; the transforms run in list order,
        // first removing the signature and then canonicalizing.
        sig.addDocument("", transforms, Constants.ALGO_ID_DIGEST_SHA1);

        sig.addKeyInfo(cert);
        sig.sign(privateKey);
        return doc;
    }

    @Override
    public boolean verifyXMLSignature(Document signedXML, X509Certificate pubKey) throws XMLSecurityException {
        String baseURI = null;
        // Only the first element whose literal tag name is ds:Signature is taken, so a signature
        // under another prefix is not found here.
        NodeList nodeList = signedXML.getElementsByTagName("ds:Signature");
        Element sigElement = null;

        if (nodeList.getLength() > 0) {
            sigElement = (Element) nodeList.item(0);
        }
        try {
            if (sigElement != null) {
                // As a boolean, the result is true when at least one Transform uses an algorithm
                // outside the list.
                Boolean result = (Boolean) TRANSFORMS.evaluate(signedXML, XPathConstants.BOOLEAN);
                if (result) {
                    throw new AssertionFailedException("Unsupported transformation detected!");
                }
            }
        } catch (Exception e) {
            // Every failure in this block, including the rejection thrown just above, leaves as an
            // XMLSecurityException.
            throw new XMLSecurityException(e);
        }
        XMLSignature sig = new XMLSignature(sigElement, baseURI);
        // The check uses the certificate passed by the caller, not any certificate embedded in
        // KeyInfo.
        return sig.checkSignatureValue(pubKey);
    }
}
