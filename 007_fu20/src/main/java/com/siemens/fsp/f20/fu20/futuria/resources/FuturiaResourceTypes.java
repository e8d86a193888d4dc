package com.siemens.fsp.f20.fu20.futuria.resources;

/**
 * FuturiaResourceTypes is interface containing constants representing resource type
 * names provided by Futuria.
 */
public interface FuturiaResourceTypes {

	/**
	 * String representing the tool-specific resource type identifier for 
	 * `help` resources.
	 */
	public static final String HELP_RESOURCE_TYPE = "HELP"; //$NON-NLS-1$
}
