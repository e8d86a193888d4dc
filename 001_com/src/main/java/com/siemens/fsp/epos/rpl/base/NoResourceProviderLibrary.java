/*
 * Placeholder that ResourceProviderLibrary holds in its static implementation field until a real
 * implementation registers itself, and again after destroyQuicklet. Every delegated resource
 * method and both the start and stop hooks throw IllegalStateException. A static accessor called
 * too early therefore fails at once instead of returning null.
 */
package com.siemens.fsp.epos.rpl.base;

import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResourcesManager;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class NoResourceProviderLibrary extends ResourceProviderLibrary
{
	/*============================================================================================*
	 | Definition of local constants
	 *============================================================================================*/
	private static final Class[] DEPENDENCIES = new Class[0];

	/**
	 * Every throwing method below uses this message, so an early call reports the same text
	 * whichever accessor was used.
	 */
	private static final String EXCEPTION_MESSAGE = "ResourceProviderLibrary not yet initialised";

    /*============================================================================================*
     | public methods
     *============================================================================================*/

	/**
	 * @see Quicklet#dependsOn()
	 */
	public Class[] dependsOn()
	{
		// Empty array: this placeholder needs no other Quicklet.
		return DEPENDENCIES;
	}

	/**
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 * @see Quicklet#initQuicklet()
	 */
	public void initQuicklet() throws QuickletException
	{
		// Makes this placeholder the active implementation, so every static accessor keeps
		// throwing.
		setImplementation(this);
	}

    /**
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     * @see Quicklet#startQuicklet()
     */
    public void startQuicklet() throws QuickletException
    {
        // IllegalStateException is unchecked, so it passes through even though only
        // QuickletException is declared.
        throw new IllegalStateException(EXCEPTION_MESSAGE);
    }

    /**
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     * @see Quicklet#stopQuicklet()
     */
    public void stopQuicklet() throws QuickletException
    {
        throw new IllegalStateException(EXCEPTION_MESSAGE);
    }

	protected BDVResourcesManager doGetBDVResourcesManager() {
    	throw new IllegalStateException(EXCEPTION_MESSAGE);
    }

    /**
     * @see ResourceProviderLibrary#doGetZipResource(File)
     */
    protected URL doGetZipResource(File path) throws IOException
    {
        throw new IllegalStateException(EXCEPTION_MESSAGE);
    }

	protected boolean doIsIgnoreTextValues()
	{
		    throw new IllegalStateException(EXCEPTION_MESSAGE);
	}

	protected URL doGetBannerResource(File bannerFileName) throws IOException
	{
        throw new IllegalStateException(EXCEPTION_MESSAGE);
	}
}
