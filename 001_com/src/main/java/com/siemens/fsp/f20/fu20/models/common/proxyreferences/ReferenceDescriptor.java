package com.siemens.fsp.f20.fu20.models.common.proxyreferences;

import org.eclipse.emf.common.util.URI;

/**
 * A reference to an element.
 */
public interface ReferenceDescriptor {
    /**
     * Returns the URI representation.
     * 
     * @return an instance of URI
     */
    URI toURI();
    
    /**
     * String representation of the reference.
     * 
     * @return a string path expression
     */
    @Override
    String toString();
    
    /**
     * Return the type of the Proxy.
     * 
     * @return the proxy type
     */
    ProxyType getProxyType();
}
