package com.siemens.fsp.f20.fu20.models.common.proxyreferences;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;

/**
 * XPathReference describes a reference to an element in a model via an XPath expression.
 */
public class XPathReference implements ReferenceDescriptor {
    private static final String SCHEME_DELIMITER = ":";
    
    private URI _pathExpression;

    /**
     * Creates an XPath reference from an XPath expression given as plain String (without scheme).
     * 
     * @param pathExpression The plain xpath expression.
     * 
     * @throws IllegalArgumentException if the expression contains a scheme delimiter.
     */
    public XPathReference(String pathExpression) {
        Assert.isNotNull(pathExpression);
        // The scheme is added below, so a colon anywhere in the input is refused; this also means
        // encodeString never finds a delimiter here.
        if(pathExpression.contains(SCHEME_DELIMITER)) {
            throw new IllegalArgumentException(String.format("Expression <%s> does contain protocol identifier", pathExpression));// NON-NLS-1$
        }
        
        // Each '/'-separated segment is percent-encoded and prefixed with "xpath:", so "a b/c"
        // becomes "xpath:a%20b/c".
        final String escapedString = new StringBuilder (ProxyType.XPATH.getProtocolId()).append (SCHEME_DELIMITER).append (this.encodeString (pathExpression)).toString();// NON-NLS-1$
        
        this._pathExpression = URI.createURI (escapedString);
    }
    
    /**
     * Creates an XPath reference from an XPath expression given as URI.
     * 
     * @param pathExpressionURI The URI for the xpath expression
     * 
     * @throws IllegalArgumentException if the given URI is not an xpath
     */
    public XPathReference(URI pathExpressionURI) {
        Assert.isNotNull(pathExpressionURI);
        // Only URIs whose scheme is exactly "xpath" are accepted; the URI is stored without
        // re-encoding.
        if(! ProxyType.XPATH.getProtocolId().equals (pathExpressionURI.scheme())) {
            throw new IllegalArgumentException(String.format("Expression <%s> does not contain protocol identifier", pathExpressionURI));// NON-NLS-1$
        }
        
        this._pathExpression = pathExpressionURI;
    }
    
    /*
     * @see com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor#toString()
     */
    @Override
    public String toString() {
        // Returns the decoded path without the scheme, the inverse of the encoding done in the
        // string constructor.
        return this.decodeString (this._pathExpression.path());// NON-NLS-1$
    }

    /*
     * @see com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor#toURI()
     */
    @Override
    public URI toURI() {
        return this._pathExpression;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor#getProxyType()
     */
    @Override
    public ProxyType getProxyType() {
        return ProxyType.XPATH;
    }
    
    private String encodeString(String unencoded) {
        int ix = unencoded.indexOf(SCHEME_DELIMITER);
        if (ix < 0) {
            // no scheme present
            return this.encodePath(unencoded);
        }
        String scheme = unencoded.substring (0, ix + 1);
        String path = unencoded.substring (ix + 1, unencoded.length());

        String pathEncoded = this.encodePath(path);
        return new StringBuilder (scheme).append (pathEncoded).toString();
    }
    
    private String encodePath(String path) {
        // String.split drops trailing empty strings, so a trailing '/' in the expression is lost;
        // inner empty segments stay.
        final String [] segments = path.split ("/");// NON-NLS-1$
        final StringBuilder pathEncoded = new StringBuilder ();
        
        for (int i = 0; i < segments.length; ++i) {
            // The true flag leaves existing %-escapes unencoded instead of escaping their '%'
            // again.
            pathEncoded.append (URI.encodeSegment (segments [i], true));
            
            if (i < segments.length - 1) {
                pathEncoded.append ("/");// NON-NLS-1$
            }
        }
        
        return pathEncoded.toString();
    }
    
    private String decodeString (String encoded) {
        return URI.decode (encoded);
    }
}
