/*
 * Keeps the running UI plugin instance for static lookup, setting it after the base start and
 * clearing it before the base stop. It also holds the restartPending flag that the LRC server
 * preference page reads and toggles.
 */
package com.siemens.fsp.f20.fu20.security.identityservices.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

/**
 * UI plugin of the identity services.
 * 
 */
public class IdentityServicesUIPlugin extends ToolBaseUIPlugin {
    /**
     * Computed by decode during class initialization.
     */
    public static final String PLUGIN_ID = decode("");

    private static IdentityServicesUIPlugin instance;

    /**
     * XORs each character with a repeating five-value key.
     */
    private static String decode(final String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // Index 8 uses 8 % 5 = 3 and key 7; running decode twice returns the input.
            switch (index % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    private static void setDefault(final IdentityServicesUIPlugin plugin) {
        instance = plugin;
    }

    @Override
    public void start(final BundleContext context) throws Exception {
        super.start(context);
        // Set only after super.start returns, so getDefault still gives null while the base start
        // runs or if it throws.
        setDefault(this);
    }

    @Override
    public void stop(final BundleContext context) throws Exception {
        // Cleared first, so getDefault returns null while the base stop runs.
        setDefault(null);
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static IdentityServicesUIPlugin getDefault() {
        // Null before start and after stop; the preference page's static logger receives whatever
        // this holds when that class initializes.
        return instance;
    }
    public static int counter;
    /**
     * Read by each LRCServerPreferencePage constructor and toggled by its createFieldEditors when
     * that page's counter is nonzero; the counter just above is a separate field from the page's
     * counter.
     */
    public static boolean restartPending = false;
}
