package com.siemens.fsp.turia.i18n.extensions.unresolvedmediastrategies;

import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.UnresolvedMediaStrategy;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolverFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * An <code>UnresolvedMediaStrategy</code> which generates an URL based on the
 * base URL of the <code>MediaManager</code>
 * and relative path to the image file provided by the {@link #BaseURLRelativeUnresolvedMediaStrategy(ParameterAccessor)}
 * constructor.
 * 
 */
public class BaseURLRelativeUnresolvedMediaStrategy implements UnresolvedMediaStrategy {

	private static final Log logger = LogFactory.getLog(BaseURLRelativeUnresolvedMediaStrategy.class);

	private MediaManager owner;
	
	/**
	 * Requires a single configuration parameter named "relpath". The owning MediaManager is not
	 * known yet and must be set through setMediaManager before getImageURL is called.
	 */
	public BaseURLRelativeUnresolvedMediaStrategy(ParameterAccessor parameters)
	{
		ConfigurationParameter param = parameters.getSingleParameter("relpath");
		
		setRelativePath(param.getValue());
	}
	
	/**
	 * Creates an URL based on the  base URL of the <code>MediaManager</code>
	 * and the relative path to the image file. 
	 * 
	 * @return an URL where the image file can be found
	 */
	public URL getImageURL() {
		// Stays null if constructing the URL throws, so callers can receive null.
		URL url = null;
		
		try {
			url = new URL(getMediaManagerOwner().getBaseURL(), getRelativePath());
			
			// Resolution runs again on every call; the result is not cached.
			url = URLResolverFactory.getInstance().resolve(url);
		}catch(MalformedURLException e){
			// Nothing is rethrown; the error is only logged and the method returns null.
			if (logger.isErrorEnabled())
				logger.error(new StringBuilder(".getImageURL: URL ").append(url).append(" is malformed!").toString());
		}
		
		return url;
	}
	
	protected MediaManager getMediaManagerOwner() {
		return owner;
	}

	/**
	 * Must be called before getImageURL, which reads the owner without a null check.
	 */
	public void setMediaManager(MediaManager mm) {
		owner = mm;
	}

	/**
	 * Indicates the relative path of the image from the baseURL.
	 */
	private String _relativePath;

	protected String getRelativePath()
	{
		return _relativePath;
	}

	protected void setRelativePath(String relativePath)
	{
		_relativePath = relativePath;
	}
}
