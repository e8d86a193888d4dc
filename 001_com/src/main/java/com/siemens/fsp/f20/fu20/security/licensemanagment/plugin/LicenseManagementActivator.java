/*
 * OSGi bundle activator that keeps a static handle to its latest constructed instance, set by the
 * constructor, cleared in stop, and read through getDefault; PLUGIN_ID is computed once at class
 * load.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

public class LicenseManagementActivator extends ToolBasePlugin {

	// XOR-decodes the plugin identifier with a repeating five-value key
	static {
		char[] c = "".toCharArray();
		for(int i=0, length = c.length; i<length; i++) {
			char x = c[i];
			// The key value is picked by index modulo 5, so index 7 uses the third value.
			x = (char) (x ^ ( (i%5)==0 ? 14 :  (i%5)==1 ? 105 : (i%5)==2 ? '{' : (i%5)==3 ? '*' : 'B'));
			c[i] = x;
		}
		PLUGIN_ID = new String(c).intern();
	}

	 public static final String PLUGIN_ID;
	 private static LicenseManagementActivator instance;
 public static int counter = 0;

	public LicenseManagementActivator() {
		super();
		// Registers the instance for getDefault.
		setDefault(this); 
		
	}
	
	private static void setDefault(LicenseManagementActivator activator)
    {
		instance = activator;
    }
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}
	
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before the base shutdown, so getDefault already returns null during it.
		setDefault(null);
		super.stop(context);
	}
	
	public static LicenseManagementActivator getDefault()
    {
        // Null before construction or after stop.
        return instance;
    }

}
