package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Lazily loaded classes whose class loaders locate the compiled schema types.
 */

class LinkedElementsClassCache
{
  static Class resultClass;
  static Class documentClass;
    
  /**
   * Shared by both type fields to load their marker classes on first use.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // Converts the checked exception so that it can be thrown from a static field initialiser.
      // The cause keeps the missing class name.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
