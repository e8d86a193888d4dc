/*
 * Caches the Class objects of the document and element interfaces so both can reach their class
 * loader. It also loads classes by name, which is how those caches get filled.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class UploadSiteConfigurationResultDocumentClasses
{
    static Class documentClass;
    static Class uploadSiteConfigurationResultClass;
    
    static Class classForName(String className)
    {
        try
        {
            try
            {
                return Class.forName(className);
            }
            catch (java.lang.ClassNotFoundException e)
            {
                // A missing class surfaces as NoClassDefFoundError, carrying the
                // ClassNotFoundException as its cause.
                throw new java.lang.NoClassDefFoundError().initCause(e);
            }
        }
        catch (java.lang.Throwable t)
        {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T)t;
    }
}
