package com.siemens.fsp.f20.fu20.bdvgenerator.plugin;

/**
 * Enumeration (type-safe enum) which provides all enumeration elements necessary for obtaining resources from
 * the resources bundle. These are only resources which are constant and do not depend on some application state.
 * 
 *
 */
public enum ExecutorExceptionResourceKeys 
{
	LIFE_CYCLE_BEHAVIOR_VERSION("exceptions.executorexception.lifecyclebehaviorversion"), //$NON-NLS-1$
	LIFE_CYCLE_MD_VERSION("exceptions.executorexception.metadataversion"), //$NON-NLS-1$
	GMD_FILE_NOT_LOADED("exceptions.executorexception.gmdfilenotloaded"), // $NON-NLS-1$
	MACRO_BDV_CONFIGURATION_FILE_PROCESSING_FAILED("exceptions.executorexception.macrobdvconfigurationfileprocessingfailed"); //$NON-NLS-1$


	/*
	 * The key to identify the resource.
	 */
	private String _key;
	
	
	/**
	 * Constructor.
	 * 
	 * @param key the key to be searched in the resources bundle
	 */
	private ExecutorExceptionResourceKeys( String key ) 
	{
		_key = key;
	}
	
	
	/**
	 * Provides access to the key necessary to get an entry from the resources bundle.
	 * 
	 * @return the key of the resource
	 */
	public String getLocalizationKey() 
	{
		// The complete key is built by the plugin from the stored postfix, as in
		// BDVGeneratorResourceKeys.
		return BDVGeneratorPlugin.getDefault().getFullKey( getKey() );
	}


	/**
	 * Provides access to the key necessary to get an entry from the resources bundle.
	 * 
	 * @return the key of the resource
	 */
	private String getKey() 
	{
		return _key;
	}
}
