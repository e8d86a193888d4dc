package com.siemens.fsp.epos.rpl.resources;

import com.siemens.fsp.epos.rpl.bundle.MessageTextBundle;
import com.siemens.fsp.epos.rpl.bundle.MessageTextBundleReportModeEnum;
import com.siemens.fsp.epos.tl.PmiType;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Manager that provides access to resources which are defined in
 * the BDV model.
 * The manager provides specific access methods to various types of resources, for which
 * corresponding specialized interfaces are defined.
 * Additionally the manager supports the common access to resources.
 */
public interface BDVResourcesManager
{

	/**
	 * Factory methods for first level resource objects which supports the access to resources specially for
	 * the Visualizer application.
	 *
	 * @param		definitionName		the definition name of the resource (without path and file extension)
	 * @return	resource instance
	 */
	public BDVResource createResource(String definitionName);
	/**
	 * Each typed factory takes the bare definition name, without path or extension, like
	 * createResource.
	 */
	public BDVResource createLayoutResource(String definitionName);
	public BDVResource createImageResource(String definitionName);
	public BDVResource createFontResource(String definitionName);
	public BDVResource createTransitionsResource(String definitionName);
	public BDVResource createToolResource(String definitionName);

	/**
	 * Initializes the manager which triggers reading/parsing of the resource files found in the
	 * distribution which are required by the application (layouts, images, ...).  The location of
	 * device specific resources are calculated by evaluating the provided device and perso
	 * information.
	 * Triggers representation processing of layout files.
	 *
	 * @param currentPmiType The PMI data of the used device,      
     * @throws java.io.IOException if something went wrong with the reading of the bdv files.
	 */
	public void initialize(PmiType currentPmiType) throws IOException;

	/**
	 * Test initializes corresponding to 'initialize()'. Makes it possible to load resources from a different
     * device without changing PersoInformation/HardwareOptions.
     * Triggers representation processing of layout files.
     *  
	 * @param currentBaseDir     base directory of resources to load (given by param)
     * @param currentPmiType     Pmi of the corresponding device (for selecting resources of the given directory)
     * @throws java.io.IOException if something went wrong with the reading of the bdv files.
	 */
	public void initialize(File currentBaseDir, PmiType currentPmiType) throws IOException;

	/**
	 * Initialize needed to guarantee access to resources to other libraries.
	 *
	 * @param currentLayoutsPath path to 'layouts'.
	 * @param currentImagesPath  path to 'images'.
	 * @param currentFontsPath   path to 'fonts'.
	 * @param currentToolsPath   path to 'tools'.
	 */
	public void initialize(String currentLayoutsPath, String currentImagesPath, String currentFontsPath, String currentToolsPath);

	/**
	 * Return the path to 'layouts' which is needed guarantee
	 * access to resources to other libraries.
	 */
	public String getVisualizerLayoutsPath();

	/**
	 * Return the path to 'images' which is needed guarantee
	 * access to resources to other libraries.
	 */
	public String getVisualizerImagesPath();
	
	/**
	 * Return the path to 'fonts' which is needed guarantee
	 * access to resources to other libraries.
	 */
	public String getVisualizerFontsPath();

	/**
	 * Returns message text bundle for given name (without extension) of 
	 * resource file (for properties and tmx file type it uses default 
	 * language version).
	 *
	 * @param bundleBaseName name of bundle without path and extension.
	 * @return message text bundle instance or 'null' if no bundle for this name is
	 *			found.
	 */
	public MessageTextBundle getMessageTextBundle(String bundleBaseName);

	/**
	 * Create a report for the message text bundle.
	 * 
	 * @param out					The print stream to dump the bundles to.
     * @param bundleBaseName The bundle name.
	 * @param reportMode			MessageTextBundleReportMode Enum
	 */
	public void createMessageTextBundleReport(PrintStream out, String bundleBaseName, MessageTextBundleReportModeEnum reportMode);
}
