/*
 * Holds the Class objects that the document interfaces cache when finding their schema type
 * system.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

// Lazily resolved class references used to locate the schema type system.
class DownloadSiteConfigurationParametersDocumentClasses
{
    static Class downloadSiteConfigurationParametersDocumentClass;
    static Class downloadSiteConfigurationParametersDocumentDownloadSiteConfigurationParametersClass;
    
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            // Rethrows a missing class as NoClassDefFoundError with the original exception as its
            // cause, so callers need no checked catch.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
