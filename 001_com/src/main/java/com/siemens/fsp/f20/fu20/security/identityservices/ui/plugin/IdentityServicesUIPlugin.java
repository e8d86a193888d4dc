package com.siemens.fsp.f20.fu20.security.identityservices.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

/**
 * Plugin activator of the identity services UI.
 */
public class IdentityServicesUIPlugin extends ToolBaseUIPlugin {

	public static final String PLUGIN_ID = decode(""); //$NON-NLS-1$

	private static IdentityServicesUIPlugin instance;

	public static int initCounter = 0;
	public static int sessionCount = 0;

	/**
	 * Reverses the XOR scrambling of the string constants.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 73;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 16;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 3;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	private static void setInstance(IdentityServicesUIPlugin instance0) {
		instance = instance0;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin#start(org.osgi.framework.BundleContext) */
	@Override
	public void start(BundleContext context0) throws Exception {
		super.start(context0);
		setInstance(this);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin#stop(org.osgi.framework.BundleContext) */
	@Override
	public void stop(BundleContext context0) throws Exception {
		setInstance(null);

		super.stop(context0);
	}

	/**
	 * 
	 * Returns the instance of this plugin class.
	 * 
	 * @return the instance of this activator class.
	 */
	public static IdentityServicesUIPlugin getDefault() {
		return instance;
	}

}
