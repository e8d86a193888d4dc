package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Helper class for loading XMLBeans classes (XmlObject instances).
 *
 */
class CreateSiteParametersDocumentClasses {
    /** CreateSiteParametersDocument class. */
    static Class createSiteParametersDocumentClass;
    /** CreateSiteParameters class. */
    static Class createSiteParametersClass;

    /**
     * Loads the specified class.
     *
     * @param className the class name of the XmlObject class to load
     * @return the class
     */
    static Class loadClass(String className) {
        // Resolves the generated interface by name so its class loader can find the compiled
        // schema type system.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError carrying the original cause, because
            // static field initialisers cannot throw checked exceptions.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
