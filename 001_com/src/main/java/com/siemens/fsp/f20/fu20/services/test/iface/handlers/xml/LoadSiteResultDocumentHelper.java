/*
 * Holds the Class references that the LoadSiteResultDocument interfaces fill on first use. It also
 * loads classes by name, turning ClassNotFoundException into NoClassDefFoundError with the
 * original exception as cause.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class LoadSiteResultDocumentHelper {
    static Class documentClass;

    static Class resultClass;

    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        // The cast is unchecked and erased at runtime, so t is thrown unchanged.
        throw (T) t;
    }
}
