package com.siemens.fsp.f20.fu20.bdvgenerator.plugin;

/**
 * Enumeration (type-safe enum) which provides all enumeration elements necessary for obtaining resources from
 * the resources bundle. These are only resources which are constant and do not depend on some application state.
 * 
 *
 */
public enum BDVGeneratorResourceKeys 
{
	CLOSE_TARGET_BDV("subtaskname.closetargetbdv"), //$NON-NLS-1$
	CONVERTER_TABLE_PROCESSING("subtaskname.convertertableprocessing"), //$NON-NLS-1$
	CREATE_TARGET_BDV("subtaskname.createtargetbdv"), //$NON-NLS-1$
	LOAD_GMD("subtaskname.loadgmd"), //$NON-NLS-1$
	LOAD_SOURCE_BDV("subtaskname.loadsourcebdv"), //$NON-NLS-1$
	MACRO_GENERATE_BDV_COUNTED_PROCESSING("subtaskname.macrogeneratebdvcountedprocessing"), //$NON-NLS-1$
	SAVE_TARGET_BDV("subtaskname.savetargetbdv"), //$NON-NLS-1$
	TEMPLATES_PROCESSING("subtaskname.templatesprocessing"), //$NON-NLS-1$
	TMD_PROCESSING("subtaskname.tmdprocessing"); //$NON-NLS-1$
	

	/*
	 * The key to identify the resource.
	 */
	private String _key;
	
	
	/**
	 * Constructor.
	 * 
	 * @param key the key to be searched in the resources bundle
	 */
	private BDVGeneratorResourceKeys( String key ) 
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
		// The stored key is only the postfix. The plugin's getFullKey builds the complete bundle
		// key from it, so the plugin must already be available through getDefault when this is
		// called.
		return BDVGeneratorPlugin.getDefault().getFullKey( getKey() );
	}


	/**
	 * Provides access to the key necessary to get an entry from the resources bundle, whereby the prefix has
	 * to be determined at some point in order to complete the final key.
	 * 
	 * @return the key of the resource
	 */
	public String getLocalizationKeyPostfix() 
	{
		// This returns the bare postfix without the plugin prefix. The caller has to add the
		// prefix before looking up the bundle.
		return getKey();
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
