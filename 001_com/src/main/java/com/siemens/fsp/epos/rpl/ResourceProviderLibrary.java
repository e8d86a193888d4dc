package com.siemens.fsp.epos.rpl;

import com.siemens.fsp.epos.rpl.base.NoResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResourcesManager;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 *<p>
 *  Responsible for:
 *  <ul>
 *  <li>Providing access to resources like background image, resource files
 *      or message text bundles.</li>
 *  <li>Access to language specific resources.</li>
 *  </ul>
 * </p>
 *<dl>
 *  <dt><b>I18N Aspects</b></dt>
 *  <dd><i>Error messages</i>: English</dd>
 *  <dd><i>Trace messages</i>: English</dd>
 *</dl>
 *
 */
public abstract class ResourceProviderLibrary implements Quicklet {

	/*============================================================================================*
	 | Definition of constants
	 *============================================================================================*/

	private static final Class CLASS_NAME = classForName("com.siemens.fsp.epos.rpl.ResourceProviderLibrary");
	/**
	 * Placeholder that every static accessor reaches until a real implementation registers itself,
	 * so calls made too early fail with a clear IllegalStateException instead of a
	 * NullPointerException.
	 */
	private static final ResourceProviderLibrary NONE = new NoResourceProviderLibrary();
	/**
	 * Static and shared by the whole process: the last call to setImplementation wins, and every
	 * static delegate below reads this field on each call.
	 */
	private static ResourceProviderLibrary implementation = NONE;



    /*============================================================================================*
     | Methods of is base class
     *============================================================================================*/

    /**
     * Only to implement the Quicklet-Interface.
     * @return CLASS_NAME
     * @see Quicklet#getSpecification()
     */
    public final Class getSpecification()
    {
        // Every subclass reports this abstract type as its specification, so the loader sees each
        // implementation under the same key, and the name used for its configuration and logger is
        // this class's name.
        return CLASS_NAME;
    }

	/**
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 * @see Quicklet#destroyQuicklet()
	 */
	public void destroyQuicklet() throws QuickletException
	{
		// Restores the failing placeholder, so static calls after destruction throw instead of
		// reaching a torn-down implementation.
		setImplementation(NONE);
	}

	/**
	 * Operation to set the current activated implementation
	 *
	 * @param currentImplementation the current activated Implementation
	 */
	protected final static void setImplementation(final ResourceProviderLibrary currentImplementation)
	{
		// No null check: passing null makes every static delegate throw NullPointerException.
		implementation = currentImplementation;
	}

    /*============================================================================================*
     | Methods of is base class / Delegation implementation
     *============================================================================================*/

	/** Returns a bdv resources manager for accessing the bdv file system.
	 *
	 * @return the bdv resources manager
	 */
	public static BDVResourcesManager getBDVResourcesManager()
	{
		// Before any implementation has registered, this throws IllegalStateException from the
		// placeholder.
		return implementation.doGetBDVResourcesManager();
	}

    /**
	 * Creates an URL for the background image file.
	 * @param bannerFileName The name of the background image file.
	 * @return the URL of the banner image.
	 * @throws java.io.IOException if an I/O error occurs while creating the URL.
	 */
	public static URL getBannerResource(File bannerFileName) throws IOException
	{
		return implementation.doGetBannerResource(bannerFileName);
	}

	/**
	 * Creates an URL for an entry of a zip file.
	 * @param path The path of an entry of a zip file.
	 * @return the URL of the zip file entry.
	 * @throws java.io.IOException if an I/O error occurs while creating the URL.
	 */
	public static URL getZipResource(File path) throws IOException
	{
		return implementation.doGetZipResource(path);
	}

	/**
	 * Returns, if is allowed to ignore the text values of all transfer text files.
	 * @return true if the text values of all transfer text files must be ignored
     */
	public static boolean isIgnoreTextValues()
	{
		return implementation.doIsIgnoreTextValues();
	}

    /*============================================================================================*
     | Protected Methods - Extended interface
     *============================================================================================*/

	protected abstract BDVResourcesManager doGetBDVResourcesManager();

    /**
     * Implementations turn a file path into a URL; the library wraps this in getBannerResource.
     */
    protected abstract URL doGetBannerResource(File bannerFileName) throws IOException;

     /**
      * Backs getZipResource; the path names an entry of a zip file.
      */
     protected abstract URL doGetZipResource(File path) throws IOException;

	/**
	 * Backs isIgnoreTextValues; the placeholder throws rather than answering with a default.
	 */
	protected abstract boolean doIsIgnoreTextValues();

    /*============================================================================================*
     | Private Methods
     *============================================================================================*/

	static Class classForName(final String nameOfClass)
	{
		final Class c;
		try
		{
			// Loading by name runs static initialisers; a missing class becomes an Error, so it is
			// not a checked exception at the call site.
			c = Class.forName(nameOfClass);
		}
		catch (ClassNotFoundException ex)
		{
			// Rethrown as an Error because this runs in a static field initialiser, where a
			// checked exception cannot be thrown.
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return c;
	}
}
