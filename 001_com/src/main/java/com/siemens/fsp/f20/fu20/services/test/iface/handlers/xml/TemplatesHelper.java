/*
 * Loads classes for Templates' type field, rethrowing a missing class as NoClassDefFoundError so
 * that no checked exception is thrown.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class TemplatesHelper
{
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
