package com.siemens.fsp.f20.fu20.modelmanager.test.core;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

import java.io.InputStream;

/**
 * This interface provides a set of common methods used by the Model Manager test cases. It allows the Model Manager test case 
 * classes to create tests without being aware of some constraints related to the execution environment (like file access in 
 * an OSGi environment for example). 
 */
public interface SiteFactory
{
	//	Site loading

	/**
	 * This method returns the number of stations to be loaded initially.
	 * @return The number of stations to load.
	 */
	int getLoadInitially();

	/**
	 * This method returns the maximum number of stations loaded at any moment.
	 * @return The maximum number of stations loaded at any moment.
	 */
	int getMaxStationsLoaded();

	/**
	 * This method sets the number of stations to load initially and the maximum number of
	 * stations loaded at any moment.
	 * @param loadInitially The number of stations to load initially
	 * @param maxStationsLoaded The maximum number of stations loaded at any moment
	 */
	void setLoadParameters( int loadInitially, int maxStationsLoaded );

	//	Site creation

	/**
	 * This method creates a new model manager instance from a stream defining the site and its configuration meta data.
	 * @param siteStream The stream from which the ConfigData file is read
	 * @param mdaStream The configuration meta data
	 * @return The created site
	 * @throws ToolBaseException if there is an error loading the model
	 */
	SiteManager createSite( InputStream siteStream, ConfigMetadata mdaStream ) throws ToolBaseException;

	/**
	 * This method loads the configuration META Data from the specified description stream (Component 
	 * Information Archive).
	 * @param cia The Component Information Archive
	 * @return The configuration meta data created
	 */
	ConfigMetadata loadConfigMetadata( InputStream cia );

	/**
	 * This method loads the configuration META Data from the specified streams: a desription stream (Component 
	 * Information Archive) and a type registration stream (UI type registry).
	 * @param cia The Component Information Archive
	 * @param utr The UI type registry
	 * @return The configuration meta data created
	 */
	ConfigMetadata loadConfigMetadata( InputStream cia, InputStream utr );

	/**
	 * This method creates a model manager instance from a site BDV template.
	 * @param ctdStream The stream from which the CTD file is read
	 * @param ciaStream The configuration meta data
	 * @return The created site
	 * @throws ToolBaseException if there is an error loading the model
	 */
	SiteManager createBDVTemplate( InputStream ctdStream, ConfigMetadata ciaStream ) throws ToolBaseException;

	//	Utility methods

	ModelManagerUtilities getUtilities();
}
