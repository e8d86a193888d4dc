/*
 * Eclipse bundle activator that keeps a static reference to the running plugin, set in start and
 * cleared in stop, and builds the plugin identifier once at class load.
 */
package com.siemens.fsp.f20.fu20.security.bcprovider.plugin;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The provider plugin activator
 *
 */
public class BCProviderPlugin extends Plugin {
	/**
	 * The plugin's identifier
	 */
	public static final String PLUGIN_ID;

	private static BCProviderPlugin instance;

	static public int count;

	static {
		char[] chars = null;
		// This local count shadows the static field count, which the initializer never changes.
		int count = 0;
		String sym = "" //$NON-NLS-1$
				.intern();

		count = sym.length();
		chars = new char[count];
		count = 0;
		sym.getChars(0, chars.length, chars, 0);
		while (count < chars.length) {
			// Each character is XORed with one of five keys chosen by its index modulo 5; index 7
			// gives 7 % 5 = 2, so key 29.
			switch (count % 5) {
			case 0:
				chars[count] ^= 67;
				break;

			case 1:
				chars[count] ^= 108;
				break;

			case 2:
				chars[count] ^= 29;
				break;

			case 3:
				chars[count] ^= 110;
				break;

			default:
				chars[count] ^= 3;
				break;
			}
			count++;
		}
		PLUGIN_ID = new String(chars).intern();
	}

	private static void setInstance(BCProviderPlugin bcProviderPlugin) {
		instance = bcProviderPlugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so getDefault returns null before start and after
		// stop.
		setInstance(this);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		setInstance(null);
		super.stop(context);
	}

	public static BCProviderPlugin getDefault() {
		return instance;
	}
}
