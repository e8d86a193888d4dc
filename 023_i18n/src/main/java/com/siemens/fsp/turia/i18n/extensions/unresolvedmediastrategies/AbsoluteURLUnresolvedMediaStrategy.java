package com.siemens.fsp.turia.i18n.extensions.unresolvedmediastrategies;

import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.UnresolvedMediaStrategy;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolverFactory;

import java.net.URL;

/**
 * An unresolved handling strategy for media objects (images) which are always
 * the same. No matter in which language or locale the image will be retrieved.
 * 
 */
public class AbsoluteURLUnresolvedMediaStrategy implements UnresolvedMediaStrategy
{
	/**
	 * Set only through initialize, so after construction it holds the resolved URL, or whatever
	 * the resolver returned.
	 */
	private URL _singleAbsoluteURL;

	protected URL getSingleAbsoluteURL()
	{
		return _singleAbsoluteURL;
	}

	protected void setSingleAbsoluteURL(URL singleAbsoluteURL)
	{
		_singleAbsoluteURL = singleAbsoluteURL;
	}
	

	public AbsoluteURLUnresolvedMediaStrategy(ParameterAccessor parameters)
	{
		// Requires a single configuration parameter named "url"; its value is passed to initialize
		// unchanged.
		ConfigurationParameter param = parameters.getSingleParameter("url");
		
		initialize(param.getValue());
	}
	
	public AbsoluteURLUnresolvedMediaStrategy(String singleAbsoluteURL)
	{
		initialize(singleAbsoluteURL);
	
	}
	
	/**
	 * Initializes this <code>UnresolvedMediaStrategy</code> using the provided
	 * URL string.
	 * 
	 * @param singleURLString
	 *            the absolute URL of the image. Specify the absolute path to
	 *            the image, i.e.: '/some/file.png'
	 */
	protected void initialize(String singleURLString)
	{
		// Two resolution passes: first the string is turned into a URL, then that URL is passed
		// through the resolver again. The second call reads the field written by the first, so
		// their order matters.
		setSingleAbsoluteURL(URLResolverFactory.getInstance().resolve(singleURLString));
		setSingleAbsoluteURL(URLResolverFactory.getInstance().resolve(getSingleAbsoluteURL()));
	}
	
	/**
	 * Retrieves the configured Image path.
	 * 
	 * @return the absolute path of the image.
	 */
	public URL getImageURL()
	{
		// Returns the same URL for every request, whatever the locale or media name.
		return getSingleAbsoluteURL();
	}
}
