package com.siemens.fsp.turia.i18n.resourcemanagement.media.url;

/**
 * Provides the shared URLResolver instance.
 */
public final class URLResolverFactory {

	private static URLResolver instance;

    /**
     * The constructor is private so this class could never be instantiated
     * externally.
     */
    private URLResolverFactory() {
    }

    /**
     * Synchronized so concurrent first calls create only one EclipseURLResolver; later calls
     * return that same instance.
     */
    public static synchronized URLResolver getInstance() {
        if (instance == null) {
        	instance = new EclipseURLResolver();
        }
        return instance;
    }

}
