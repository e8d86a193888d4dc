package com.siemens.fsp.epos.rpl.resources;

import com.siemens.fsp.epos.il.ResourceVariantEnum;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;

/**
 * As defined in BDV models, resource can have multiple variants of representation. Each of them 
 * can span into multiple language versions.
 * This class supports the access to resource objects with regard to the resource representation and
 * their different versions.
 */
public interface BDVResource
{
	/**
	 * Operation to get the source URL of a resource for the currently configured variant and version.
	 * @return the source URL of the third level resource
	 */
	public URL getURL() throws IOException;
	
	/**
	 * Operation to get the source URL of a resource for the defined variant.
	 * Note, that ResourceVariantEnum.DOT is a special variant which returns 
	 * the source URL of the base resource for the current version.
	 * @param	variant			defines a specific variant of the third level resource
	 * @return the source URL of the third level resource
	 */
	public URL getURL(ResourceVariantEnum variant)  throws IOException;
	
	/**
	 * Operation to get the source URL of a third level resource with respect to specific variant and
	 * version of the resource
	 * @param	variant			resource variant selection
	 * @param	version			resource version selection
	 * @return the source URL of the third level resource
	 */
	public URL getURL(ResourceVariantEnum variant, Locale version)  throws IOException;
}
