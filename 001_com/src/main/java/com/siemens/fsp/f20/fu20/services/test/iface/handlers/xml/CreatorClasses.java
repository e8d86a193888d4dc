package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Holds the cached Class object for Creator, which the interface cannot keep itself.
 */
class CreatorClasses
{
	/**
	 * Cannot access field in interface. Use java.lang.Class.forName(String) method
	 * to resolve class.
	 */

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName( name );
		} catch( ClassNotFoundException e )
		{
			// A missing class becomes an Error, keeping the cause, so that the static initializer
			// needs no checked exception.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
		}
	}

	/**
	 * Filled lazily, without locking; a repeated lookup gives the same class.
	 */
	static Class creatorClass;
}
