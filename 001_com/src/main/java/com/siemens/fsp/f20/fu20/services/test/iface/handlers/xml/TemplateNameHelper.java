/*
 * Loads classes for TemplateName's type field, turning a checked ClassNotFoundException into an
 * unchecked NoClassDefFoundError that a field initializer may throw.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

class TemplateNameHelper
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
