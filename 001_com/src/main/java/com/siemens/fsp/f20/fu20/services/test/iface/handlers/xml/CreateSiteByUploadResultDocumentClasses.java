package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Helper class for loading XMLBeans classes (XmlObject instances).
 *
 */
class CreateSiteByUploadResultDocumentClasses {
    /** CreateSiteByUploadResultDocument class. */
    static Class createSiteByUploadResultDocumentClass;
    /** CreateSiteByUploadResult class. */
    static Class createSiteByUploadResultClass;

    /**
     * Loads the specified class.
     *
     * @param className the class name of the XmlObject class to load
     * @return the class
     */
    static Class loadClass(String className) {
        // Loads the generated interface by name so its class loader can locate the compiled schema
        // type system.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Reports a missing generated class as NoClassDefFoundError with the original cause,
            // since a static type field has no checked exception to throw.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
