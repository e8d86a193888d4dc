/*
 * Resolves a class from its name at run time, failing with an Error instead of a checked
 * exception.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class DeleteElementResultDocument$1 {
    static Class deleteElementResultDocumentClass = null;
    static Class deleteElementResultClass = null;
    
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            // The cast is needed because initCause returns Throwable, and the
            // ClassNotFoundException stays reachable as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
