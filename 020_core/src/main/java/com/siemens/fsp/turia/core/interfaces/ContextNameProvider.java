package com.siemens.fsp.turia.core.interfaces;

/**
 * Simple service interface to retrieve a translation context name from
 * a bundle.
 *
 */
public interface ContextNameProvider {

    /**
     * Returns the name under which the bundle's context is looked up.
     */
    String getContextName();
}
