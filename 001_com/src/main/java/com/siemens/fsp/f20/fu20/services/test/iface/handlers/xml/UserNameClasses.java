/*
 * Caches the user name interface's Class and loads classes by name, so that interface can reach
 * its class loader.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class UserNameClasses
{
    static Class userNameClass;
    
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
                throw new java.lang.NoClassDefFoundError().initCause(e);
            }
        }
        catch (java.lang.Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave without a throws clause, so callers write
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T)t;
    }
}
