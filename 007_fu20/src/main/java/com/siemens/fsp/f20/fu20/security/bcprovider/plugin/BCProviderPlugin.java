/*
 * Eclipse plugin activator that keeps the running instance in a static field, which start fills
 * after the superclass starts and stop clears before it stops, so getDefault returns null outside
 * that window.
 */
package com.siemens.fsp.f20.fu20.security.bcprovider.plugin;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class BCProviderPlugin extends Plugin {

	public static final String PLUGIN_ID = decode("").intern();

	private static BCProviderPlugin instance;
	
	private static void setInstance(BCProviderPlugin instance) {
		BCProviderPlugin.instance = instance;
	}

	// XORs each character with a key cycling through five values
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 27;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 127;
					break;
			}
			// Running decode twice returns the input, since XOR with the same key sequence undoes
			// itself.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

	public static boolean enabled;
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so a start that throws leaves getDefault returning
		// null.
		setInstance(this);
	}

	public void stop(BundleContext context) throws Exception {
		setInstance(null);
		super.stop(context);
	}

	public static BCProviderPlugin getDefault() {
		return instance;
	}
}
