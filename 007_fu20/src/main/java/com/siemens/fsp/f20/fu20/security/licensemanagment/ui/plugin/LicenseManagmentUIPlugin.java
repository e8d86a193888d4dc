/*
 * Serves as the bundle's plugin class and holds a static singleton. The constructor sets the
 * singleton and stop clears it, so getDefault returns null before construction and after stop. The
 * class also owns PLUGIN_ID and the public invertFlag. LicenseInfoContribution and
 * LicenseManagmentUIUtils flip invertFlag, and the LRC confirmation callback reads it. Other
 * classes depend on getDefault being non-null when they use it, for example for resource strings,
 * images and a logger.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

/**
 * Plugin class of the license management UI.
 */
public class LicenseManagmentUIPlugin extends ToolBaseUIPlugin {

    /**
     * Computed during static initialization by the decode method below.
     */
    public static final String PLUGIN_ID = decode("");

    /** Decodes a string that is stored XOR-masked in the class file. */
    private static String decode(final String encoded) {
        // Uses the same position-modulo-5 XOR scheme, with a key cycle specific to this class.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 127;
                break;
            case 1:
                key = 115;
                break;
            case 2:
                key = 19;
                break;
            case 3:
                key = 57;
                break;
            default:
                key = 6;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /** control flag that is toggled by several classes of this plugin */
    public static boolean invertFlag = false;

    // -------------------------------------------------------
    // Singleton
    // -------------------------------------------------------

    private static LicenseManagmentUIPlugin instance = null;

    /**
     * Returns null while no instance is registered, which is before the constructor has run or
     * after stop.
     */
    public static LicenseManagmentUIPlugin getDefault() {
        return instance;
    };

    /**
     * This is only called from the constructor; setDefaultInstance writes the same field and is
     * only called from stop.
     */
    private static void registerDefault(final LicenseManagmentUIPlugin inInstance) {
        instance = inInstance;
    }

    private static void setDefaultInstance(LicenseManagmentUIPlugin inInstance) {
        instance = inInstance;
    }

    /**
     * The constructor.
     */
    public LicenseManagmentUIPlugin() {
        super();
        // Registration happens in the constructor rather than in start, so getDefault already
        // works between construction and start.
        registerDefault(this);
    }

    // -------------------------------------------------------
    // Overridden methods
    // -------------------------------------------------------

    @Override
    public void start(final BundleContext inContext) throws Exception {
        super.start(inContext);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // The singleton is cleared before super.stop, so getDefault already returns null during
        // the superclass shutdown.
        setDefaultInstance(null);
        super.stop(context);
    }

}
