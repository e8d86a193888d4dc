package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

// Lazily resolved class references used to locate the schema type system.
class DisconnectResultDocumentClasses
{
    /**
     * Cached on first use by the type initializers; null until then.
     */
    static Class disconnectResultDocumentClass;
    static Class disconnectResultDocumentDisconnectResultClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, keeping the cause, so type
     * initialization needs no checked exception.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
