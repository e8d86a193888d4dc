/*
 * Caches the Class of the value interface, needed to reach its class loader, and loads classes by
 * name for it.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class ValueClasses
{
    static Class valueClass;
    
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
                // initCause returns Throwable, a checked type, which is why the outer catch passes
                // it through rethrow.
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
