/*
 * Determines the panel's hardware configuration once, when an instance is built, and then serves
 * it through read-only getters. The constructor calls readHardwareOptions, which picks a
 * hardware-info directory and reads a series of small files, each holding one integer. Each
 * integer is mapped to a serial, SDL, sales-channel, panel-type, factory-reset or time-master
 * field. The panel type comes from the product-type file when it holds a known code, and is
 * otherwise derived from the periphery board type combined with values read earlier. A separate
 * spool directory holds a proposed factory-reset flag, which is consumed at the next construction
 * and is written by proposeFactoryReset.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.HardwareOptions;
import com.siemens.fsp.epos.tl.PanelTypeOption;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.SdlTypeOption;
import com.siemens.fsp.epos.tl.SerialTypeOption;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class represents the hardware options of the panel, read from the
 * hardware info files at construction time.
 * 
 */
final public class HardwareOptionsImpl implements HardwareOptions {

    /** this class as singleton **/
    private static HardwareOptions theHardwareOptions = null;

    /**
     * Assigned in the constructor before readHardwareOptions runs, because every read and mapping
     * step logs through it.
     */
    private Logger log = null;


    /** INTERNAL: the serial link unit type option */
    private SerialTypeOption cclinkType = SerialTypeOption.UNDEFINED;
    /** INTERNAL: the serial communication unit1 type option */
    private SerialTypeOption serial1Type = SerialTypeOption.UNDEFINED;
    /** INTERNAL: the serial communication unit2 type option */
    private SerialTypeOption serial2Type = SerialTypeOption.UNDEFINED;
    /** INTERNAL: the sdl module type option */
    private SdlTypeOption sdl1Type = SdlTypeOption.UNDEFINED;
    /** INTERNAL: the second sdl module type option */
    private SdlTypeOption sdl2Type = SdlTypeOption.UNDEFINED;
    /** INTERNAL: the sales channel option */
    private int salesChannel = SINTESO;
    /** INTERNAL: wrong sales channel value, interpreted as Sinteso */
    private static final int SINTESO_WRONG_PRODUCTION = 0;
    /** INTERNAL: sales channel Sinteso */
    private static final int SINTESO = 1;
    /** INTERNAL: sales channel Cerberus */
    private static final int CERBERUS = 2;

    /** INTERNAL: the panel type option */
    private PanelTypeOption panelTypeOption = PanelTypeOption.UNDEFINED;
    /** INTERNAL: flag for reset check */
    private boolean isFactoryReset = false;
    /** INTERNAL: flag for master/slave decision */
    private boolean isTimeMaster = false;


    /**
     * Relative path, resolved against the process working directory, and tried first;
     * PANEL_DIR_PATH_hwinfo is the absolute fallback. The file-name constants below start with a
     * separator because readHwInfoFile joins directory and file by plain string concatenation.
     */
    private final static String DIR_PATH_hwinfo = "var" + File.separator
            + "hwinfo";
    private final static String PANEL_DIR_PATH_hwinfo = File.separator
            + DIR_PATH_hwinfo;
    private final static String PATH_cclink = File.separator + "cclink";
    private final static String PATH_extinguishing = File.separator
            + "extinguishing";
    private final static String PATH_product_type = File.separator
            + "product_type";
    private final static String PATH_factory_reset = File.separator
            + "factory_reset";
    private final static String PATH_periboard_type = File.separator
            + "periboard_type";
    private final static String PATH_sales_channel = File.separator
            + "sales_channel";
    private final static String PATH_sdl1 = File.separator + "sdl1";
    private final static String PATH_sdl2 = File.separator + "sdl2";
    private final static String PATH_serial1 = File.separator + "serial1";
    private final static String PATH_serial2 = File.separator + "serial2";
    private final static String PATH_time_master = File.separator
            + "time_master";
    private final static String PATH_voice_cpu_card_type = File.separator
            + "voice_cpu_card_type";

    /**
     * Has no leading separator, unlike the hwinfo names, because it is combined with the spool
     * directory through the File(parent, child) constructor.
     */
    private final static String PATH_factory_reset_proposed = "factory_reset_proposed";

    private final static String ERRORCLOSINGFILE = "Error closing file: ";
    private final static String READPROPOSEDHWOPTION = "readProposedHWOption";
    /**
     * Spool directory candidates: the absolute path is tried first and the relative one second,
     * which is the reverse of the hwinfo lookup order.
     */
    private String defaultProposedHWOptionsDir1 = "/var/spool";
    private String defaultProposedHWOptionsDir2 ="var/spool";

    // directory for the proposedHWOptions
    private File proposedHWOptionsDir;

    /** returned when a hardware info file could not be read **/
    private final static int UNSUCCESFUL_VALUE = Integer.MIN_VALUE;


    // list of the panel without PMI
    private final static PanelTypeOption[] NO_PMI = {
        PanelTypeOption.FC2080, PanelTypeOption.FG2020,
        PanelTypeOption.FG2004, PanelTypeOption.FG0721
    };
    // list of the panel with PMI comfort
    private final static PanelTypeOption[] COMFORT_PMI = {
        PanelTypeOption.FT2080
    };
    /**
     * periphery board types: FTI20xx-EN
     **/
    private final static int TERMINALBOARD_FTI20xx_EN = 0;
    /** FTI20xx-UL **/
    private final static int TERMINALBOARD_FTI20xx_UL = 1;
    /** FCI2010-EN **/
    private final static int PERIBOARD_FCI2010_EN_1_LOOP = 2;
    /** FCI2002-EN **/
    private final static int PERIBOARD_FCI2002_EN_2_LOOP = 3;
    /** FCI2004-EN **/
    private final static int PERIBOARD_FCI2004_EN_4_LOOP = 4;
    /** FCI2023-EN **/
    private final static int PERIBOARD_FCI2023_EN_2_LOOP_POWER = 1003;
    /** FCI2024-EN **/
    private final static int PERIBOARD_FCI2024_EN_4_LOOP_POWER = 1004;
    /** FCI2016-UL **/
    private final static int PERIBOARD_FCI2016_UL_2_LOOP = 13;
    /** FCI2017-UL **/
    private final static int PERIBOARD_FCI2017_UL_4_LOOP = 14;
    /** Voice CPU card present **/
    private final static int VOICE_CARD_PRESENT_VALUE = 25;


    /**
     * Lazily cached Class object whose name is used as the logger name. It is filled on first
     * construction through classForName.
     */
    static Class typeLibraryClass;


    /**
     * Returns the most recently constructed instance, or null before any constructor has
     * completed.
     */
    static HardwareOptions getHardwareOptions() {
        return theHardwareOptions;
    }


    // ******************************************************************************
    // * constructor
    // ******************************************************************************

    /**
     * constructor to create a new object representing the panel's hardware
     * options; reads the options and registers this instance as singleton.
     */
    public HardwareOptionsImpl() throws QuickletException {
        // Resolves the logger name from the type-library class and caches that class in
        // typeLibraryClass, so Class.forName runs only while the field is still null. A missing
        // class surfaces as NoClassDefFoundError from classForName.
        log = Logging.getLogger(
            (typeLibraryClass == null ? (typeLibraryClass = classForName(
                "com.siemens.fsp.epos.tl.TypeLibrary")) : typeLibraryClass)
                .getName());
        // Must run before the instance is published, so the singleton is never visible with unread
        // options. Each new construction replaces the previous instance.
        readHardwareOptions();
        theHardwareOptions = this;
    }


    // ******************************************************************************
    // * interface: HardwareOptions
    // ******************************************************************************

    @Override
    public String getPanelType() {
        // UNDEFINED stays in place when neither the product-type file nor the periphery-board file
        // produced a match; callers then get null rather than a name.
        if (panelTypeOption == PanelTypeOption.UNDEFINED) {
            return null;
        }
        return panelTypeOption.toString().toLowerCase();
    }

    /**
     * Returns the stored channel as a decimal string, "1" or "2". The field starts at 1 and the
     * reader only ever assigns 1 or 2.
     */
    @Override
    public String getSalesChannel() {
        return String.valueOf(salesChannel);
    }

    @Override
    public SerialTypeOption getCCLinkType() {
        return cclinkType;
    }

    @Override
    public SerialTypeOption getSerial1Type() {
        return serial1Type;
    }

    @Override
    public SerialTypeOption getSerial2Type() {
        return serial2Type;
    }

    @Override
    public SdlTypeOption getSdl1Type() {
        return sdl1Type;
    }

    @Override
    public SdlTypeOption getSdl2Type() {
        return sdl2Type;
    }

    @Override
    public PanelTypeOption getPanelTypeOption() {
        return panelTypeOption;
    }

    @Override
    public boolean isFactoryReset() {
        return isFactoryReset;
    }

    /**
     * Only writes "1" to the spool file. isFactoryReset of this instance does not change; the
     * proposal takes effect when readHardwareOptions runs again on a later construction.
     */
    @Override
    public void proposeFactoryReset() {
        writeProposedHWOption(PATH_factory_reset_proposed, "1");
    }

    @Override
    public boolean isTimeMaster() {
        return isTimeMaster;
    }


    /**
     * reads the hardware configuration files.
     */
    private void readHardwareOptions() {
        // Start time for the total reading time reported in the final INFO log line.
        final long starttime = System.currentTimeMillis();

        int value; // file content
        // Kept only as a local. It feeds the panel-type derivation below and is not exposed
        // through any getter.
        boolean isUsedExtinguishing = false;
        File hwOptionsDir = new File(DIR_PATH_hwinfo);

        // If neither the relative nor the absolute hwinfo directory exists, the method returns at
        // once and every option keeps its field default.
        if (!hwOptionsDir.exists() || !hwOptionsDir.isDirectory()) {
            hwOptionsDir = new File(PANEL_DIR_PATH_hwinfo);
            if (!hwOptionsDir.exists() || !hwOptionsDir.isDirectory()) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "directory " + DIR_PATH_hwinfo
                    + " not found.");
                return;
            } else {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(),
                        "readHardwareOptions", "used directory: "
                        + PANEL_DIR_PATH_hwinfo);
                }
            }
        } else {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "used directory: "
                    + DIR_PATH_hwinfo);
            }
        }

        /* values may be set to proposed HW Options */
        proposedHWOptionsDir = new File(defaultProposedHWOptionsDir1);
        // If neither spool directory exists, this return also happens before any hwinfo file is
        // read, so all options keep their defaults even when the hwinfo directory was found.
        if (!proposedHWOptionsDir.exists() || !proposedHWOptionsDir.isDirectory()) {
            proposedHWOptionsDir = new File(defaultProposedHWOptionsDir2);
            if (!proposedHWOptionsDir.exists() || !proposedHWOptionsDir.isDirectory()) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readProposedHardwareOptions", "directory " + defaultProposedHWOptionsDir2 + " not found.");
                return;
            }
        }

        // read extinguishing on/off
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_extinguishing);
        // Each file follows the same pattern: UNSUCCESFUL_VALUE (missing, empty or unparsable)
        // leaves the field untouched, and a value outside the mapped set is logged. Here a
        // negative value leaves isUsedExtinguishing false.
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                isUsedExtinguishing = false;
            } else if (value > 0) {
                isUsedExtinguishing = true;
            } else { // negative value
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_extinguishing
                    + ": negative value not supported!.");            
            }
            
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_extinguishing
                    + ", value: " + (value));
            }
        }

        // read serial interfaces config
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_cclink);
        // Accepts codes 0 to 5. Code 5 explicitly sets UNDEFINED, and code 6, which the serial1
        // and serial2 files accept, is logged as unspecified here. For example, a file holding "3"
        // yields RS485_MODULE.
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                cclinkType = SerialTypeOption.NO_MODULE;
            } else if (value == 1) {
                cclinkType = SerialTypeOption.RS232_MODULE;
            } else if (value == 2) {
                cclinkType = SerialTypeOption.RS232_MODULE_DEBUG;
            } else if (value == 3) {
                cclinkType = SerialTypeOption.RS485_MODULE;
            } else if (value == 4) {
                cclinkType = SerialTypeOption.CC_LINK_MODULE;
            } else if (value == 5) {
                cclinkType = SerialTypeOption.UNDEFINED;
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_cclink
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_cclink
                    + ", value: " + (value));
            }
        }

        // Same mapping as cclink, plus code 6 for RS485_LOOP_MODULE. Unknown codes keep the
        // UNDEFINED default.
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_serial1);
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                serial1Type = SerialTypeOption.NO_MODULE;
            } else if (value == 1) {
                serial1Type = SerialTypeOption.RS232_MODULE;
            } else if (value == 2) {
                serial1Type = SerialTypeOption.RS232_MODULE_DEBUG;
            } else if (value == 3) {
                serial1Type = SerialTypeOption.RS485_MODULE;
            } else if (value == 4) {
                serial1Type = SerialTypeOption.CC_LINK_MODULE;
            } else if (value == 5) {
                serial1Type = SerialTypeOption.UNDEFINED;
            } else if (value == 6) {
                serial1Type = SerialTypeOption.RS485_LOOP_MODULE;
            }
            else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_serial1
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_serial1
                    + ", value: " + (value));
            }
        }
        
        // Identical mapping to serial1, applied to the second serial unit.
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_serial2);
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                serial2Type = SerialTypeOption.NO_MODULE;
            } else if (value == 1) {
                serial2Type = SerialTypeOption.RS232_MODULE;
            } else if (value == 2) {
                serial2Type = SerialTypeOption.RS232_MODULE_DEBUG;
            } else if (value == 3) {
                serial2Type = SerialTypeOption.RS485_MODULE;
            } else if (value == 4) {
                serial2Type = SerialTypeOption.CC_LINK_MODULE;
            } else if (value == 5) {
                serial2Type = SerialTypeOption.UNDEFINED;
            } else if (value == 6) {
                serial2Type = SerialTypeOption.RS485_LOOP_MODULE;
            }
            else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_serial2
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_serial2
                    + ", value: " + (value));
            }
        }
        
        // read SDL1 config
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_sdl1);
        // Only 0 and 1 are valid. Any other readable value keeps UNDEFINED and is logged as an
        // error.
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                sdl1Type = SdlTypeOption.NO_MODULE;
            } else if (value == 1) {
                sdl1Type = SdlTypeOption.SDL_MODULE;
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_sdl1
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_sdl1
                    + ", value: " + (value));
            }
        }

        // read SDL2 config
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_sdl2);
        // Same two-value mapping as SDL1, for the second module.
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                sdl2Type = SdlTypeOption.NO_MODULE;
            } else if (value == 1) {
                sdl2Type = SdlTypeOption.SDL_MODULE;
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_sdl2
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_sdl2
                    + ", value: " + (value));
            }
        }

        // read sinteso/cerberus config
        final int salesChannelRaw = readHwInfoFile(hwOptionsDir.getPath(), PATH_sales_channel);
        // 1 and 2 are stored as read. A 0 is stored as 1, and so is a missing file, through the
        // field initializer. For example, a file holding "0" leaves salesChannel at 1 and logs the
        // correction at DEBUG level.
        if (salesChannelRaw != UNSUCCESFUL_VALUE) {
            if (salesChannelRaw == SINTESO
                    || salesChannelRaw == CERBERUS) {                
                salesChannel = salesChannelRaw;
            } else if (salesChannelRaw == SINTESO_WRONG_PRODUCTION) {
                salesChannel = SINTESO; // interpret as SINTESO
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(),
                            "readHardwareOptions",
                            "Wrong sales channel detected, set to SINTESO="+SINTESO);
                }
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_sales_channel
                    + ": unspecified content, value: " + salesChannelRaw);
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_sales_channel
                    + ", value: " + (salesChannelRaw));
            }
        }


        /*
         * panel-type
         */
        final int productType = readHwInfoFile(hwOptionsDir.getPath(), PATH_product_type);
        // Read unconditionally here, but it is only consulted by the UL periphery-board branches
        // further down. The value is compared against VOICE_CARD_PRESENT_VALUE, and anything else,
        // including UNSUCCESFUL_VALUE, means no voice card.
        final int voice_cpu_card_type = readHwInfoFile(hwOptionsDir.getPath(), PATH_voice_cpu_card_type);
        // A product-type code that matches none of the fixed values leaves panelTypeOption
        // UNDEFINED, without an error. The periphery-board step then decides the type.
        if (productType != UNSUCCESFUL_VALUE) {
            if (productType == 0x060E) {
                panelTypeOption = PanelTypeOption.FC2080;
            } else if (productType == 0x0618) {
                panelTypeOption = PanelTypeOption.FG2020;
            } else if (productType >= 0x0421 && productType <= 0x0424) {
                panelTypeOption = PanelTypeOption.FT2080;
            } else if (productType == 0x07d0) {
                panelTypeOption = PanelTypeOption.FG2004;
            } else if (productType == 0x07d1) {
                panelTypeOption = PanelTypeOption.FG0721;
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_product_type
                    + ", value: " + (productType));
            }
        }

        /* read the type of the periphery board */
        int periboardType = readHwInfoFile(hwOptionsDir.getPath(), PATH_periboard_type);
        if (periboardType != UNSUCCESFUL_VALUE) {
            // Depends on salesChannel, cclinkType and isUsedExtinguishing having been read above,
            // so those reads must stay before this block. Example: product type unmatched, sales
            // channel 1, board 3, cclink 4 and extinguishing 0 lead through the 2-loop branch to
            // FC2030.
            if (panelTypeOption == PanelTypeOption.UNDEFINED) { // only take this information into account if product type is undefined
                // panel-type 20xx (if value is like this)
                if (salesChannel != CERBERUS) {
                    if (periboardType == PERIBOARD_FCI2002_EN_2_LOOP
                            || periboardType == PERIBOARD_FCI2023_EN_2_LOOP_POWER) {
                        // Only a CC_LINK_MODULE link distinguishes the two variants by
                        // extinguishing. Without it, the first variant is chosen regardless of
                        // isUsedExtinguishing.
                        if (cclinkType == SerialTypeOption.CC_LINK_MODULE) {
                            if (isUsedExtinguishing) {
                                panelTypeOption = PanelTypeOption.FC2020;
                            } else {
                                panelTypeOption = PanelTypeOption.FC2030;
                            }
                        } else {
                            panelTypeOption = PanelTypeOption.FC2020;
                        }
                    } else if (periboardType == PERIBOARD_FCI2004_EN_4_LOOP
                            || periboardType == PERIBOARD_FCI2024_EN_4_LOOP_POWER) {
                        if (cclinkType == SerialTypeOption.CC_LINK_MODULE) {
                            if (isUsedExtinguishing) {
                                panelTypeOption = PanelTypeOption.FC2040;
                            } else {
                                panelTypeOption = PanelTypeOption.FC2060;
                            }
                        } else {
                            panelTypeOption = PanelTypeOption.FC2040;
                        }
                    } else if (periboardType == PERIBOARD_FCI2016_UL_2_LOOP) {
                        // The UL boards are the only ones where the voice CPU card file changes
                        // the result.
                        if (voice_cpu_card_type == VOICE_CARD_PRESENT_VALUE) {
                            panelTypeOption = PanelTypeOption.FV2025;
                        }
                        else {
                            panelTypeOption = PanelTypeOption.FC2025;
                        }
                    } else if (periboardType == PERIBOARD_FCI2017_UL_4_LOOP) {
                        if (voice_cpu_card_type == VOICE_CARD_PRESENT_VALUE) {
                            panelTypeOption = PanelTypeOption.FV2050;
                        }
                        else {
                            panelTypeOption = PanelTypeOption.FC2050;
                        }
                    } else if (periboardType == TERMINALBOARD_FTI20xx_EN) {
                        panelTypeOption = PanelTypeOption.FT2040;
                    } else if (periboardType == TERMINALBOARD_FTI20xx_UL) {
                        panelTypeOption = PanelTypeOption.FT2050;
                    } else {
                        // An unknown board code leaves the panel type UNDEFINED, so getPanelType
                        // returns null and getPmiType returns STANDARD_PMI.
                        log.logp(Level.ERROR, this.getClass().getName(),
                            "readHardwareOptions", "file "
                            + PATH_periboard_type
                            + ": unspecified content "
                            + periboardType + " for sales-channel SINTESO.");
                    }
                } else { // sales-channel CERBERUS
                    // panel-type 07xx (if value is like this)
                    if (periboardType == PERIBOARD_FCI2002_EN_2_LOOP
                            || periboardType == PERIBOARD_FCI2023_EN_2_LOOP_POWER) {
                        if (cclinkType == SerialTypeOption.CC_LINK_MODULE) {
                            if (isUsedExtinguishing) {
                                panelTypeOption = PanelTypeOption.FC0722;
                            } else {
                                panelTypeOption = PanelTypeOption.FC0723;
                            }
                        } else {
                            panelTypeOption = PanelTypeOption.FC0722;
                        }
                    } else if (periboardType == PERIBOARD_FCI2004_EN_4_LOOP
                            || periboardType == PERIBOARD_FCI2024_EN_4_LOOP_POWER) {
                        if (cclinkType == SerialTypeOption.CC_LINK_MODULE) {
                            if (isUsedExtinguishing) {
                                panelTypeOption = PanelTypeOption.FC0724;
                            } else {
                                panelTypeOption = PanelTypeOption.FC0726;
                            }
                        } else {
                            panelTypeOption = PanelTypeOption.FC0724;
                        }
                    } else if (periboardType == PERIBOARD_FCI2010_EN_1_LOOP) {
                        panelTypeOption = PanelTypeOption.FC0721;
                    } else if (periboardType == PERIBOARD_FCI2016_UL_2_LOOP) {
                        if (voice_cpu_card_type == VOICE_CARD_PRESENT_VALUE) {
                            panelTypeOption = PanelTypeOption.FV0922;
                        }
                        else {
                            panelTypeOption = PanelTypeOption.FC0922;
                        }
                    } else if (periboardType == PERIBOARD_FCI2017_UL_4_LOOP) {
                        if (voice_cpu_card_type == VOICE_CARD_PRESENT_VALUE) {
                            panelTypeOption = PanelTypeOption.FV0924;
                        }
                        else {
                            panelTypeOption = PanelTypeOption.FC0924;
                        }
                    } else if (periboardType == TERMINALBOARD_FTI20xx_EN) {
                        panelTypeOption = PanelTypeOption.FT0724;
                    } else if (periboardType == TERMINALBOARD_FTI20xx_UL) {
                        panelTypeOption = PanelTypeOption.FT0924;
                    } else {
                        log.logp(Level.ERROR, this.getClass().getName(),
                            "readHardwareOptions", "file "
                            + PATH_periboard_type
                            + ": unspecified content "
                            + periboardType
                            + "' for sales-channel SYNOVA.");
                    }
                }
            }
            // The board value is logged whenever it was readable, even when the product type
            // already fixed the panel type and the board was ignored.
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: "
                    + PATH_periboard_type + ", value: " + (periboardType));
            }
        }

        // read factory reset
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_factory_reset);
        // Only 0 and 1 are accepted. The proposed-reset step that follows can still force the flag
        // to true.
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                isFactoryReset = false;
            } else if (value == 1) {
                isFactoryReset = true;
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_factory_reset
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_factory_reset
                    + ", value: " + (value));
            }
        }

        /* read proposed factory reset, may overwrite factory reset if set */
        final String proposed = readProposedHWOption(PATH_factory_reset_proposed);
        // The proposal is consumed at most once. If "1" is found, the flag is set and the file is
        // rewritten to "0". The next construction then reads "0" and deletes the file. A null
        // result (no file) does nothing, and an empty file reads as "" and is logged as
        // unspecified.
        if (proposed != null) {
            if (proposed.equals("0")) {
                // delete value, do not import proposed value
                deleteProposedHWOption(PATH_factory_reset_proposed);
            } else if (proposed.equals("1")) {
                isFactoryReset = true;
                // Rewriting instead of deleting keeps a file in place. Its "0" content is removed
                // on the following start without importing anything.
                writeProposedHWOption(PATH_factory_reset_proposed, "0");
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file: "
                    + PATH_factory_reset_proposed + ": unspecified content.");
            }
        }

        // read time master
        value = readHwInfoFile(hwOptionsDir.getPath(), PATH_time_master);
        // Only 0 and 1 are accepted; other readable values keep the default false.
        if (value != UNSUCCESFUL_VALUE) {
            if (value == 0) {
                isTimeMaster = false;
            } else if (value == 1) {
                isTimeMaster = true;
            } else {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHardwareOptions", "file " + PATH_time_master
                    + ": unspecified content.");
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                    "readHardwareOptions", "file: " + PATH_time_master
                    + ", value: " + (value));
            }
        }

        // The summary is built only at INFO level and includes the elapsed time measured from
        // starttime.
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(),
                "HardwareOptions:", "salesChannel=" + salesChannel
                + " panelType=" + panelTypeOption + " isFactoryReset="
                + isFactoryReset + " timeMaster=" + isTimeMaster);
            log.logp(Level.INFO, this.getClass().getName(),
                "HardwareOptions:", "cclink=" + cclinkType + " serial1="
                + serial1Type + " serial2=" + serial2Type);
            log.logp(Level.INFO, this.getClass().getName(),
                "HardwareOptions:", "sdl1=" + sdl1Type + " sdl2=" + sdl2Type + "   (total reading-time = "+(System.currentTimeMillis()-starttime)+"[ms])");
        }

    }


    /**
     * Returns the file's integer content, or UNSUCCESFUL_VALUE when the file is absent, is not a
     * regular file, is empty, or cannot be read or parsed. A file literally holding
     * Integer.MIN_VALUE would be indistinguishable from a failure.
     */
    private int readHwInfoFile(final String pathDirectory, final String pathFile) {

        // Upper bound on bytes taken from a hwinfo file. Only a single read call is made, so at
        // most this many bytes are parsed.
        final byte MAX_BYTES_COUNT = 100;

        final String fileAbsolutePath = pathDirectory + pathFile;
        final File file = new File(fileAbsolutePath);

        if (file.isFile()) {
            // read the file
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                final byte[] bytes = new byte[MAX_BYTES_COUNT];
                // read returns -1 for an empty file, so len > 0 below sends empty files to the
                // failure value.
                final int len = is.read(bytes);
                is.close();
                if (len > 0) {
                    // trim removes a trailing newline or surrounding spaces before parsing. For
                    // example, the bytes "4\n" give len 2, the string "4" and the result 4. Hex
                    // text such as "0x060E" is not accepted and ends in NumberFormatException.
                    return Integer.parseInt(new String(bytes, 0, len).trim());
                }
            } catch (FileNotFoundException fnfe) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHWOption", "File not found: " + file.getAbsolutePath());
            } catch (IOException e) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHWOption", "Error reading file: "
                    + file.getAbsolutePath(), e);
            } catch (NumberFormatException e) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "readHWOption", "Value does not represent an int quantity: "
                    + file.getAbsolutePath(), e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        log.logp(Level.ERROR, this.getClass().getName(),
                            "readHWOption", ERRORCLOSINGFILE
                            + file.getAbsolutePath(), e);
                    }
                }
            } // try-finally
        } // if

        // Reached on every failure path, because the catch blocks only log and fall through.
        return UNSUCCESFUL_VALUE;
    }

    /**
     * Returns null when the file does not exist or reading fails, "" for an empty file, and
     * otherwise the trimmed text of the first read of up to 100 bytes. Callers compare the result
     * against "0" and "1".
     */
    private String readProposedHWOption(final String name) {
        final File file = new File(proposedHWOptionsDir, name);

        if (file.isFile()) {
            // read the file
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                final byte[] bytes = new byte[100];
                final int len = is.read(bytes);
                is.close();
                return len > 0 ? (new String(bytes, 0, len).trim()) : "";
            } catch (FileNotFoundException fnfe) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    READPROPOSEDHWOPTION, "file not found: " + name);
            } catch (IOException e) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    READPROPOSEDHWOPTION, "Error reading file: " + name, e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        log.logp(Level.ERROR, this.getClass().getName(),
                            READPROPOSEDHWOPTION, ERRORCLOSINGFILE
                            + file.getAbsolutePath(), e);
                    }
                }
            } // try-finally
        } // if

        return null;
    }

    /**
     * FileOutputStream creates the file or truncates an existing one, so the file ends up holding
     * exactly the given value. Every exception is caught and logged, so callers never see a write
     * failure.
     */
    private void writeProposedHWOption(final String name, final String value) {
        final File file = new File(proposedHWOptionsDir, name);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is adequate for the single-digit
            // values written here.
            os.write(value.getBytes()); // write the value
            os.flush();
            os.close();
        } catch (Exception e) {
            log.logp(Level.ERROR, this.getClass().getName(),
                "writeProposedHWOption", "Error writing proposedHWOptions file: "
                + name, e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    log.logp(Level.ERROR, this.getClass().getName(),
                        "writeProposedHWOption", ERRORCLOSINGFILE
                        + file.getAbsolutePath(), e);
                }
            }
        } // try-finally
    }

    /**
     * File.delete signals failure by its return value, so only a SecurityException leads to a log
     * entry here.
     */
    private void deleteProposedHWOption(final String name) {
        final File file = new File(proposedHWOptionsDir, name);
        if (file.isFile()) {
            try {
                file.delete();
            } catch (SecurityException e) {
                log.logp(Level.ERROR, this.getClass().getName(),
                    "deleteProposedHWOption", "Error deleting file: "
                    + name, e);
            }
        }
    }


    /**
     * gets PMI type of the panel.
     *
     * @return PMI type
     */
    public PmiType getPmiType() {
      // Panels in NO_PMI report no PMI and the one in COMFORT_PMI reports comfort; every other
      // value, UNDEFINED included, falls through to STANDARD_PMI. The arrays do not overlap, so
      // the order of the two loops does not affect the result.
      for (int i = 0; i < NO_PMI.length; i++) {
          if (panelTypeOption.equals(NO_PMI[i])) {
              return PmiType.NO_PMI;
          }
      }

      for (int i = 0; i < COMFORT_PMI.length; i++) {
          if (panelTypeOption.equals(COMFORT_PMI[i])) {
              return PmiType.COMFORT_PMI;
          }
      }

      return PmiType.STANDARD_PMI;
    }

    /**
     * True for channel 1, which also covers a missing sales-channel file and a file holding 0,
     * since both leave or set the field to 1.
     */
    public boolean isSinteso() {
        return salesChannel == SINTESO;
    }

    /**
     * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * only the message, so the constructor's field initialization needs no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException err) {
            throw new NoClassDefFoundError(err.getMessage());
        }
    }

}
