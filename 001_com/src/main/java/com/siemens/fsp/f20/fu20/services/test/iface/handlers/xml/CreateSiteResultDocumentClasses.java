package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Holds the cached Class objects for CreateSiteResultDocument, because an interface cannot declare
 * mutable static fields.
 */
class CreateSiteResultDocumentClasses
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
			// Turns a missing class into an Error, so the interface static initializer can call
			// this without a checked exception. The cause is kept for diagnosis.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
		}
	}

	/**
	 * Filled lazily by the type initializers. Unsynchronized, but a race only repeats a lookup
	 * that gives the same result.
	 */
	static Class documentClass;
	static Class createSiteResultClass;
}
