package com.siemens.fsp.quickstep.inspector;

import com.siemens.fsp.quickstep.loader.Quicklet;

/**
 * The Inspector API of QuickSTEP: lets tasks offer commands to remote clients
 * (XML-RPC) and hand back their results. This class is implemented by the
 * QuickSTEP Inspector_impl Quicklet.
 */
public abstract class Inspector implements Quicklet {

    /**
     * The registered implementation; <code>null</code> while no Inspector
     * Quicklet is initialized.
     */
    private static Inspector inspectorImpl = null;

    /**
     * Cached lazily, see getSpecification().
     */
    static Class inspectorClass;

    public Class getSpecification() {
        // The first call loads the class by name and caches it; later calls return the cached
        // Class. A failed lookup throws NoClassDefFoundError.
        return inspectorClass == null ? ( inspectorClass = classForName( "com.siemens.fsp.quickstep.inspector.Inspector" ) ) : inspectorClass;
    }

    /**
     * Set the factory object to the given inspector implementation. An
     * implementation must call this method in its initQuicklet() method.
     * @param impl the inspector implementation.
     */
    protected static void setFactory( Inspector impl ) {
        // Only one implementation is held; a second call replaces the first.
        inspectorImpl = impl;
    }

    /**
     * Clear the factory object. An implementation must call this method in its
     * destroyQuicklet() method.
     */
    protected static void clearFactory() {
        inspectorImpl = null;
    }

    /**
     * Returns the local API, where tasks register for remote use and send their
     * results.
     * @return the local API of the loaded implementation.
     * @throws IllegalStateException if no Inspector Quicklet is loaded.
     */
    public static LocalAPI getLocalAPI() {
        // Read once into a local, so a clearFactory running between the null check and the call
        // cannot cause a NullPointerException.
        final Inspector impl = inspectorImpl;
        if ( impl == null ) {
            throw new IllegalStateException( "no Inspector implementation is loaded" );
        }
        return impl.doGetLocalAPI();
    }

    protected abstract LocalAPI doGetLocalAPI();

    /**
     * Turns the checked ClassNotFoundException into an Error so callers need no throws clause.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
            // Only the message of the ClassNotFoundException is carried over; its stack trace is
            // not attached.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
