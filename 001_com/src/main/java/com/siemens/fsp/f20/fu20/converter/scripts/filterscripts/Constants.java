package com.siemens.fsp.f20.fu20.converter.scripts.filterscripts;

/**
 * Constants for the formal script parameters
 *
 */
public interface Constants {
    /** The Constant PARAMETER_FILTER_LIST. */
    String PARAMETER_FILTER_LIST = "oneOf"; //$NON-NLS-1$

    /** The Constant PARAMETER_IGNORE_CASE. */
    String PARAMETER_IGNORE_CASE = "ignoreCase"; //$NON-NLS-1$

    /** The Constant PARAMETER_SOURCEPATH. */
    String PARAMETER_SOURCEPATH = "sourcePath"; //$NON-NLS-1$

    /** The Constant PARAMETER_PARTNERPATH. */
    String PARAMETER_PARTNERPATH = "partnerPath"; //$NON-NLS-1$

    /** The Constant PARAMETER_PATH. */
    String PARAMETER_PATH = "path"; //$NON-NLS-1$

    /** The Constant PARAMETER_MATCHING_LIST. */
    String PARAMETER_MATCHING_LIST = "matchingList"; //$NON-NLS-1$

    /** The Constant PARAMETER_MATCHING_METHOD. */
    String PARAMETER_MATCHING_METHOD = "matchingMethod"; //$NON-NLS-1$

    /** The Constant DEFAULT_MATCHING_METHOD. */
    String DEFAULT_MATCHING_METHOD = "firstIsInList"; //$NON-NLS-1$

}
