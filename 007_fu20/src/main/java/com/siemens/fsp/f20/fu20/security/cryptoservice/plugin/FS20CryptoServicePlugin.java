package com.siemens.fsp.f20.fu20.security.cryptoservice.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

public class FS20CryptoServicePlugin extends ToolBasePlugin {
    
	private static FS20CryptoServicePlugin defaultInstance = null;

	public static int counter = 0;
	
    private final static String lookupKey = new String("".toCharArray(), 0, 0);

	/**
     * Standard ctor
     */
    public FS20CryptoServicePlugin() {
         setDefaultInstance(this);
    }

    /**
     * Sets the default instace of the class, which may be null
     * @param plugin the default instance
     */
    private static void setDefaultInstance(FS20CryptoServicePlugin plugin) {
    	defaultInstance = plugin;
    }
    
    @Override
    public void stop(BundleContext context) throws Exception
    {
    	setDefaultInstance(null);
    	super.stop(context);
    }
    
	protected ResourceBundle loadResourceBundle() {
		final ResourceBundle bundle = ResourceBundle.getBundle(lookupKey);
	    return bundle;
	}
	
	/**
	 * Getter to get default instance
	 * @return FS20CryptoServicePlugin
	 */
	public static FS20CryptoServicePlugin getDefault() {
		return defaultInstance;
	}
	
}
