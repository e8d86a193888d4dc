/*
 * Loads and caches the Class objects GetTemplateNodesResultDocument uses to find its schema types.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class GetTemplateNodesResultDocumentHelper {

    static Class resultClass;
    static Class documentClass;


    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, then rethrows every Throwable through
     * rethrow, whose erased generic cast lets it escape without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
