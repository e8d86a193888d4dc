package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.BACnetClientLicense;
import com.siemens.fsp.epos.tl.GatewayLicense;
import com.siemens.fsp.epos.tl.LicenseOptions;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * Implements the LicenseOptions type library class.
 */
public final class LicenseOptionsImpl implements LicenseOptions {
        
    // license option file locations
    // if the absolute directory does not exist, the relative one is used
    private static final File LICENSE_DIR1 = new File("/var/licenseoption");
    /**
     * The absolute directory is preferred; the relative one resolves against the working directory
     * and is used only when the absolute path is missing or not a directory.
     */
    private static final File LICENSE_DIR2 = new File("var/licenseoption");
    /**
     * StringTokenizer treats each character here as a delimiter, so "43, 53" and "43,53" both
     * split into two tokens.
     */
    private static final String LICENSE_DELIMITER = ", ";
    /**
     * Both the class file and the function file must hold exactly this many hex values, or the
     * license is marked INVALID.
     */
    private static final int LICENSE_SIZE = 16;
    // license state file
    private static final String LICENSE_FILE_STATE = "state";
    // class file
    private static final String LICENSE_FILE_CLASS = "class";
    private static final int INDEX_CLASS = 0;
    /**
     * Only these two values are accepted in the first class entry; any other value marks the
     * license INVALID.
     */
    private static final int C_CLASS = 0x43;
    private static final int S_CLASS = 0x53;
    // function file
    private static final String LICENSE_FILE_FUNCION = "function";
    // entries in the function file
    private static final int INDEX_VISUALIZER = 1;
    private static final int INDEX_BACNET = 2;
    private static final int INDEX_GATEWAY = 3;
    /**
     * The last function entry is read as a LicenseKey value, and only PRESENT leads on to
     * mapLicense.
     */
    private static final int INDEX_LICENSE_ID = 15;

    private Logger log = null;
    private LicenseKey license;    
    private HardwareOptionsImpl hardwareOptionsImpl = null;

    /**
     * Create new LicenseOptions.
     */
    public LicenseOptionsImpl(HardwareOptionsImpl hardwareOptionsImpl
        ) throws QuickletException {
        // init local variables
        log = Logging.getLogger(TypeLibrary.class.getName());

        this.hardwareOptionsImpl = hardwareOptionsImpl;

        // The license is resolved once here; later getters read the cached key and never reread
        // the files.
        checkLicense();
    }

    /**
     * Checks the license files.
     */
    private void checkLicense() {
        File licenseDir = LICENSE_DIR1;
        if (!LICENSE_DIR1.exists() || !LICENSE_DIR1.isDirectory()) {
            licenseDir = LICENSE_DIR2;
        }
        try {
            String state = readLicenseFile(new File(licenseDir, LICENSE_FILE_STATE));
            // The state file must name a LicenseKey constant; other text is expected to raise
            // IllegalArgumentException and end as INVALID.
            license = (LicenseKey) LicenseKey.valueOf(LicenseKey.class, state);
            if (LicenseKey.PRESENT.equals(license)) {
                StringTokenizer tokens = new StringTokenizer(readLicenseFile(new File(licenseDir, LICENSE_FILE_CLASS)),
                    LICENSE_DELIMITER);
                if (tokens.countTokens() != LICENSE_SIZE) {
                    throw new IllegalArgumentException("wrong class size");
                }
                int[] classSpecifier = new int[LICENSE_SIZE];
                int i = 0;
                while (tokens.hasMoreTokens()) {
                    // A token that is not valid hex throws NumberFormatException, an
                    // IllegalArgumentException, so it lands in the format handler below.
                    classSpecifier[i] = Integer.valueOf(tokens.nextToken(), 16).intValue();
                    i++;
                }
                // validate class specifier
                if ((classSpecifier[INDEX_CLASS] != S_CLASS) && (classSpecifier[INDEX_CLASS] != C_CLASS)) {
                    license = LicenseKey.INVALID;
                }
            }
            // This is checked again because the class check above may already have set the license
            // to INVALID.
            if (LicenseKey.PRESENT.equals(license)) {
                StringTokenizer tokens = new StringTokenizer(readLicenseFile(new File(licenseDir, LICENSE_FILE_FUNCION)),
                    LICENSE_DELIMITER);
                if (tokens.countTokens() != LICENSE_SIZE) {
                    throw new IllegalArgumentException("wrong function size");
                }
                int[] functionCode = new int[LICENSE_SIZE];
                int i = 0;
                while (tokens.hasMoreTokens()) {
                    functionCode[i] = Integer.valueOf(tokens.nextToken(), 16).intValue();
                    i++;
                }
                // This replaces PRESENT with whatever key the function file names, so that file
                // can override the earlier state.
                license = (LicenseKey) LicenseKey.valueOf(LicenseKey.class, functionCode[INDEX_LICENSE_ID]);
                if (LicenseKey.PRESENT.equals(license)) {
                    // mapLicense runs only when the function file itself says PRESENT.
                    license = mapLicense(functionCode);
                }
            }
        } catch (IOException e) {
            log.logp(Level.ERROR, getClass().getName(), 
                "checkLicense", "Missing license file: " + e.getMessage());
            // Any missing file gives INVALID, which lies below every S key, so every getter
            // reports no license.
            license = LicenseKey.INVALID;
        } catch (IllegalArgumentException e) {
            log.logp(Level.ERROR, getClass().getName(), 
                "checkLicense", "Invalid license format: " + e.getMessage());
            license = LicenseKey.INVALID;
        }
        // This runs after every outcome, including errors, so the summary always shows the final
        // key.
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "LicenseOptionsImpl", this + 
                " - Visualizer:" + hasVisualizerLicense() + 
                " Smartphone:" + hasSmartphoneLicense() + 
                " BACnet:" + getBACnetLicense() + 
                " BACnet3rdParty:" + getBACnet3rdPartyLicense() + 
                " Gateway:" + getGatewayLicense());
        }
    }

    /**
     * Maps the license function to a LicenseKey.
     * 
     * @param licenseFunction
     *            the function set of the license
     * @return mapped license that can be used internally
     */
    private LicenseKey mapLicense(int[] licenseFunction) {
        // map gateway function
        if (licenseFunction[INDEX_GATEWAY] == 5) {
            // Gateway values take priority over BACnet and visualizer bits, and the order of
            // checks decides the key. For example, gateway 2 with BACnet 1 gives S09, not S02.
            return LicenseKey.S12;
        } else if (licenseFunction[INDEX_GATEWAY] == 4) {
            return LicenseKey.S11;
        } else if (licenseFunction[INDEX_GATEWAY] == 3) {
            return LicenseKey.S10;
        } else if (licenseFunction[INDEX_GATEWAY] == 2) {
            return LicenseKey.S09;
        } else if (licenseFunction[INDEX_GATEWAY] == 1) {
            return LicenseKey.S07;
        }
        // map bacnet function
        if (licenseFunction[INDEX_BACNET] == 1) {
            return LicenseKey.S02;
        }
        // map visualizer function
        if (licenseFunction[INDEX_VISUALIZER] == 1) {
            return LicenseKey.S01;
        }
        // return default value
        return LicenseKey.INVALID;
    }

    /**
     * Reads the content of the given license file.
     * 
     * @param file
     *            the file to read
     * @return the trimmed content of the file
     * @throws IOException
     */
    private String readLicenseFile(File file) throws IOException {
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] bytes = new byte[100];
            int len = is.read(bytes);
            return len > 0 ? new String(bytes, 0, len).trim() : ""; 
        } finally {
            if (is != null) {
                // Closing happens in finally so the stream is released even if the read throws.
                is.close();
            }
        }
    }

    /**
     * Debug information.
     * 
     * @return debug information.
     */
    public String toString() {
        return license.toString();
    }

    /**
     * Returns true if the device has the visualizer license.
     * 
     * @return visualizer license
     * 
     * @see com.siemens.fsp.epos.tl.LicenseOptions#hasVisualizerLicense()
     */
    public boolean hasVisualizerLicense() {
        if (hardwareOptionsImpl.getPanelTypeOption().isUL()) {
            // On UL panels S02 is excluded, so here only S01 and keys from S03 upward grant the
            // visualizer.
            return license.toInt() == LicenseKey.S01.toInt() || license.toInt() >= LicenseKey.S03.toInt();
        } else {
            return license.toInt() >= LicenseKey.S01.toInt();
        }
    }

    /**
     * Returns the BACnet license type for the internal BACnet.
     * 
     * @return BACnet license type
     * 
     * @see com.siemens.fsp.epos.tl.LicenseOptions#getBACnetLicense()
     */
    public BACnetClientLicense getBACnetLicense() {
        return BACnetClientLicense.FULL_OPERATION;
    }
    
    /**
     * Returns the BACnet license type for the external BACnet.
     * 
     * @return BACnet license type
     * 
     * @see com.siemens.fsp.epos.tl.LicenseOptions#getBACnet3rdPartyLicense()
     */
    public BACnetClientLicense getBACnet3rdPartyLicense() {
        if (hardwareOptionsImpl.getPanelTypeOption().isUL()) {
            if (license.toInt() >= LicenseKey.S02.toInt()) {
                return BACnetClientLicense.SUPERVISION;
            }
        } else {
            // The getters compare key numbers, so the S constants must stay in ascending order.
            // For example, S07 (7) satisfies this S04 check.
            if (license.toInt() >= LicenseKey.S04.toInt()) {
                return BACnetClientLicense.EXTENDED_MORE_OPERATION;
            } else if (license.toInt() >= LicenseKey.S03.toInt()) {
                return BACnetClientLicense.EXTENDED_OPERATION;
            } else if (license.toInt() >= LicenseKey.S02.toInt()) {
                return BACnetClientLicense.BASIC_OPERATION;
            } else if (license.toInt() >= LicenseKey.S01.toInt()) {
                return BACnetClientLicense.SUPERVISION;
            }
        }
        return BACnetClientLicense.NONE;
    }
    
    /**
     * Returns true if the device has the smartphone license.
     * 
     * @return smartphone license
     * 
     * @see com.siemens.fsp.epos.tl.LicenseOptions#hasSmartphoneLicense()
     */
    public boolean hasSmartphoneLicense() {
        if (hardwareOptionsImpl.getPanelTypeOption().isUL()) {
            return false;
        } else {
            return license.toInt() >= LicenseKey.S03.toInt();
        }
    }
    
    /**
     * Returns the Gateway license type.
     * 
     * @return gateway license type
     * 
     * @see com.siemens.fsp.epos.tl.LicenseOptions#getGatewayLicense()
     */
    public GatewayLicense getGatewayLicense() {
        if (isSinteso()) {
            // Gateway volumes apply only to Sinteso panels. On others even S12 gives NONE.
            if (license.toInt() >= LicenseKey.S12.toInt()) {
                return GatewayLicense.VOLUME_5;
            } else if (license.toInt() >= LicenseKey.S11.toInt()) {
                return GatewayLicense.VOLUME_4;
            } else if (license.toInt() >= LicenseKey.S10.toInt()) {
                return GatewayLicense.VOLUME_3;
            } else if (license.toInt() >= LicenseKey.S09.toInt()) {
                return GatewayLicense.VOLUME_2;
            } else if (license.toInt() >= LicenseKey.S07.toInt()) {
                return GatewayLicense.VOLUME_1;
            }
        }
        return GatewayLicense.NONE;
    }

    /**
     * Checks if Sinteso panel type.
     * 
     * @return true if Sinteso panel type
     */
    private boolean isSinteso() {
        return hardwareOptionsImpl.isSinteso();
    }
    
    /**
     * Class to store all known keys.
     * 
     */
    private static class LicenseKey extends Enum {
        /** Invalid key. */
        public static final LicenseKey INVALID = new LicenseKey("INVALID", -2);
        /** Not present key. */
        public static final LicenseKey NOT_PRESENT = new LicenseKey("NOT_PRESENT", -1);
        /** Key present - may need further verification. */
        public static final LicenseKey PRESENT = new LicenseKey("PRESENT", 0);
        /** S01 key. */
        public static final LicenseKey S01 = new LicenseKey("S01", 1);
        /** S02 key. */
        public static final LicenseKey S02 = new LicenseKey("S02", 2);
        /** S03 key. */
        public static final LicenseKey S03 = new LicenseKey("S03", 3);
        /** S04 key. */
        public static final LicenseKey S04 = new LicenseKey("S04", 4);
        /** S05 key. */
        public static final LicenseKey S05 = new LicenseKey("S05", 5);
        /** S06 key. */
        public static final LicenseKey S06 = new LicenseKey("S06", 6);
        /** S07 key. */
        public static final LicenseKey S07 = new LicenseKey("S07", 7);
        /** S08 key. */
        public static final LicenseKey S08 = new LicenseKey("S08", 8);
        /** S09 key . */
        public static final LicenseKey S09 = new LicenseKey("S09", 9);
        /** S10 key . */
        public static final LicenseKey S10 = new LicenseKey("S10", 10);
        /** S11 key . */
        public static final LicenseKey S11 = new LicenseKey("S11", 11);
        /** S12 key . */
        public static final LicenseKey S12 = new LicenseKey("S12", 12);

        /**
         * Create a new Enum extension.
         * 
         * @param name
         *            the name of the enum value
         * @param value
         *            the integer value of the enum value
         */
        private LicenseKey(String name, int value) {
            // The numeric value is what toInt() returns, and ordering comparisons depend on it.
            super(name, value);            
        }
    }

}
