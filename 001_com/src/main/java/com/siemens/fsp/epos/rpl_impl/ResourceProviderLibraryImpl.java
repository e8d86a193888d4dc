/*
 * Real implementation, set up and registered by initQuicklet. It starts logging, reads the
 * Quicklet configuration and makes itself the target of the static ResourceProviderLibrary
 * accessors. It then builds a BDVResourcesManagerImpl and initializes it for the device's PMI type
 * taken from TypeLibrary. Banner and zip URL requests go to the file and zip stream handlers, and
 * the ignore-text-values flag comes from the parsed configuration. destroyQuicklet hands the
 * accessors back to the placeholder and releases the loggers.
 */
package com.siemens.fsp.epos.rpl_impl;

import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResourcesManager;
import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.base.ResourceProviderLibraryConfigurator;
import com.siemens.fsp.epos.rpl_impl.handlers.FileURLStreamHandler;
import com.siemens.fsp.epos.rpl_impl.handlers.ZipURLStreamHandler;
import com.siemens.fsp.epos.rpl_impl.resources.BDVResourcesManagerImpl;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Implementation of the 'ResourceProviderLibrary'.
 */
public class ResourceProviderLibraryImpl extends ResourceProviderLibrary
{
    /*============================================================================================*
     | Definition of constants
     *============================================================================================*/

	private static final Class[] DEPENDENCIES =
	{
		com.siemens.fsp.quickstep.logging.Logging.class,
		com.siemens.fsp.epos.il.I18nLibrary.class,
		com.siemens.fsp.epos.tl.TypeLibrary.class
	};

	/**
	 * Null until initQuicklet runs; getBDVResourcesManager returns this field as it stands.
	 */
	private BDVResourcesManager bdvResourcesManager;


    /*============================================================================================*
     | Public Methods / Quicklet Handling
     *============================================================================================*/

	/**
	 * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
	 */
	public Class[] dependsOn()
	{
		return DEPENDENCIES;
	}

	/**
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
	 */
	public void initQuicklet() throws QuickletException
	{
		// This must run first, because ResourceProviderLibraryConfigurator.parse can log through
		// ResourceLogging.getLogger(), which is null before this call.
		ResourceLogging.initLogger(this.getSpecification().getName());
		// Throws QuickletException for an unknown parameter key. In that case nothing below runs
		// and the accessors stay on the previous implementation.
		ResourceProviderLibraryConfigurator.parse(QuickSTEP.getConfiguration(this.getSpecification()));
		setImplementation(this);

		bdvResourcesManager = new BDVResourcesManagerImpl();

		try
		{
			// Reads the BDV resource files for the current device's PMI type. An IOException is
			// rethrown as a QuickletException that keeps the original as its cause.
			bdvResourcesManager.initialize(TypeLibrary.getHardwareOptions().getPmiType());
		}
		catch(IOException ioException)
		{
		    throw new QuickletException("BDV resource manager initialization failed.", ioException);
		}
	}

	/**
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
	 */
	public void startQuicklet() throws QuickletException
	{
	
	}

	/**
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
	 */
	public void stopQuicklet() throws QuickletException
	{
	 
	}

	/**
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public void destroyQuicklet() throws QuickletException
	{
		// Resets the accessors to the placeholder before the loggers are cleared.
		super.destroyQuicklet();
		ResourceLogging.dispose();
	}

    /*============================================================================================*
     | Protected/Private Methods - Delegation implementation
     *============================================================================================*/
    
	protected BDVResourcesManager doGetBDVResourcesManager()
	{
		return bdvResourcesManager;
	}

    /**
     * @see ResourceProviderLibrary#doGetBannerResource(File)
     */
    protected URL doGetBannerResource(File path) throws IOException
    {
        return FileURLStreamHandler.createURL(path);
    }

    /**
     * @see ResourceProviderLibrary#doGetZipResource(File)
     */
    protected URL doGetZipResource(File path) throws IOException
    {
        return ZipURLStreamHandler.createURL(path);
    }

	/**
	 * @see ResourceProviderLibrary#doIsIgnoreTextValues()
	 */
	protected boolean doIsIgnoreTextValues()
	{
		// False unless the configuration set IgnoreTextValues to a value that Boolean.valueOf
		// reads as true, such as "true" or "TRUE"; a missing key or missing configuration leaves
		// the default false.
		return ResourceProviderLibraryConfigurator.isIgnoreTextValues();
	}
}
