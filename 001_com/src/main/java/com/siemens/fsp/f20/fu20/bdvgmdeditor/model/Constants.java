package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

/**
 * Defines constants related to the GMD metadata model
 * 
 */
public interface Constants {

	/**
	 * This String will be prefixed before all elements displayed based on
	 * GMD file information
	 */
	public static final String GMD_INDICATOR = "GMD:";

	/**
	 * This String will be prefixed before all elements displayed based on TMD
	 * files
	 */
	public static final String TMD_INDICATOR = "TMD:";

	/**
	 * This String will be added between refence and type of comment.
	 */
	public static final String LOG_SEPARATOR = "::";

	/**
	 * Extension for GMD files.
	 */
	public static final String GMD_EXTENSION = ".gmd";

	/**
	 * Description for the GMD filter for open-dialog.
	 */
	public static final String GMD_FILTER_NAME = "GMD file (*" + GMD_EXTENSION + ")";

	/**
	 * New structure for importrules has been introduced with this mdVersion.
	 */
	public static final int MD_VERSION_NEW_STRUCTURE = 3;

}
