package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Lazily loaded classes whose class loaders locate the compiled schema types.
 */

class PanelTemplatesClassCache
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
      // Converts the checked exception into an error that a static field initialiser can throw.
      // The cause is kept.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
