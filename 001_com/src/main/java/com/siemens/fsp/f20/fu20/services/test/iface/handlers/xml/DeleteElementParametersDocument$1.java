/*
 * Looks up a class by its fully qualified name and rethrows a missing class as an unchecked error.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class DeleteElementParametersDocument$1 {
    static Class deleteElementParametersDocumentClass = null;
    static Class deleteElementParametersClass = null;
    
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            // NoClassDefFoundError has no constructor that takes a cause, so initCause attaches
            // the lookup failure.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
