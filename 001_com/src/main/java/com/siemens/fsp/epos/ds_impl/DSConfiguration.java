package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Class Configuration reads in all necessary configuration data given in the ini file given to the DataStore quicklet.
 */
public class DSConfiguration {

    /**
     * Set once in the constructor before init() runs, and never reassigned.
     */
    private Logger log;

    /** @see Configuration */
    private Configuration config;

    /**
     * Standard-name for configuration entry for fully qualified name of the config file, read from ini file.
     */
    static final String CURRENT_CONFIG_FILE_PROPERTY_NAME = "CURRENT_CONFIG_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the config appendix file, read from ini file.
     */
    static final String CURRENT_CONFIG_APPENDIX_FILE_PROPERTY_NAME = "CURRENT_CONFIG_APPENDIX_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the complete config file, read from ini file.
     */
    static final String CURRENT_CONFIG_COMPLETE_FILE_PROPERTY_NAME = "CURRENT_CONFIG_COMPLETE_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the VOICE XML config file, read from ini file.
     */
    static final String CURRENT_VOICE_XML_CONFIG_FILE_PROPERTY_NAME = "CURRENT_VOICE_XML_CONFIG_FILE";

    /**
     * Standard-name for backup configuration entry for fully qualified name of the config file, read from ini file.
     */
    static final String PREVIOUS_CONFIG_FILE_PROPERTY_NAME = "PREVIOUS_CONFIG_FILE";

    /**
     * Standard-name for backup configuration entry for fully qualified name of the config appendix file, read from ini
     * file.
     */
    static final String PREVIOUS_CONFIG_APPENDIX_FILE_PROPERTY_NAME = "PREVIOUS_CONFIG_APPENDIX_FILE";

    /**
     * Standard-name for backup configuration entry for fully qualified name of the complete config file, read from ini
     * file.
     */
    static final String PREVIOUS_CONFIG_COMPLETE_FILE_PROPERTY_NAME = "PREVIOUS_CONFIG_COMPLETE_FILE";

    /**
     * Standard-name for backup configuration entry for fully qualified name of the previous VOICE XML config file, read
     * from ini file.
     */
    static final String PREVIOUS_VOICE_XML_CONFIG_FILE_PROPERTY_NAME = "PREVIOUS_VOICE_XML_CONFIG_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the candidate config file, read from ini file.
     */
    static final String CANDIDATE_CONFIG_FILE_PROPERTY_NAME = "CANDIDATE_CONFIG_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the voice xml config file, read from ini file.
     */
    static final String CANDIDATE_VOICE_XML_CONFIG_FILE_PROPERTY_NAME = "CANDIDATE_VOICE_XML_CONFIG_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the config appendix file, read from ini file.
     */
    static final String CANDIDATE_CONFIG_APPENDIX_FILE_PROPERTY_NAME = "CANDIDATE_CONFIG_APPENDIX_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the complete config file, read from ini file.
     */
    static final String CANDIDATE_CONFIG_COMPLETE_FILE_PROPERTY_NAME = "CANDIDATE_CONFIG_COMPLETE_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the config changes file, read from ini file.
     */
    static final String CURRENT_CONFIG_CHANGES_FILE_PROPERTY_NAME = "CURRENT_CONFIG_CHANGES_FILE";

    /**
     * Standard-name for backup configuration entry for fully qualified name of the config changes file, read from ini
     * file.
     */
    static final String PREVIOUS_CONFIG_CHANGES_FILE_PROPERTY_NAME = "PREVIOUS_CONFIG_CHANGES_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the candidate config changes file, read from
     * ini file.
     */
    static final String CANDIDATE_CONFIG_CHANGES_FILE_PROPERTY_NAME = "CANDIDATE_CONFIG_CHANGES_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the process changes file, read from ini file.
     */
    static final String CURRENT_PROCESS_CHANGES_FILE_PROPERTY_NAME = "CURRENT_PROCESS_CHANGES_FILE";

    /**
     * Standard-name for backup configuration entry for fully qualified name of the process changes file, read from ini
     * file.
     */
    static final String PREVIOUS_PROCESS_CHANGES_FILE_PROPERTY_NAME = "PREVIOUS_PROCESS_CHANGES_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the candidate process changes file, read from
     * ini file.
     */
    static final String CANDIDATE_PROCESS_CHANGES_FILE_PROPERTY_NAME = "CANDIDATE_PROCESS_CHANGES_FILE";

    /**
     * Standard-name for configuration entry for fully qualified name of the persistent changes file, read from ini
     * file.
     */
    static final String DS_PERSISTENT_FILE_PROPERTY_NAME = "DS_PERSISTENT_FILE";

    /**
     * Standard-name for configuration entry for the max. size of the config file in kb, read from ini file.
     */
    static final String MAXIMUM_SIZE_KB_CONFIG_FILE_PROPERTY_NAME = "MAXIMUM_SIZE_KB_CONFIG_FILE";

    /**
     * Standard-name for configuration entry for flag to indicate, if all primary references of a configuration element
     * shall be resolved within the parsing process of the DS startup.
     */
    static final String RESOLVE_PRIMARY_REFERENCES_PROPERTY_NAME = "RESOLVE_PRIMARY_REFERENCES";

    /**
     * This is the ini key for the flag read into ignorePreconfig. It is "true" in any case to
     * enable, and anything else non-empty disables.
     */
    static final String IGNORE_PRECONFIG_PROPERTY_NAME = "IGNORE_PRECONFIG";

    /**
     * Standard-name for configuration entry for property name of configChange timestamp (within analyse result of
     * configuration data).
     */
    static final String CONFIG_CHANGE_TIMESTAMP_PROPERTY_NAME_NAME = "CONFIG_CHANGE_TIMESTAMP_PROPERTY_NAME";

    /** Standard-name for configuration entry to identify UTC property type. */
    static final String CONFIG_CHANGE_TIMESTAMP_ELEMENT_TYPE_NAME = "CONFIG_CHANGE_TIMESTAMP_ELEMENT_TYPE";

    /** Standard-name for configuration entry for property name of the persistent process data change timestamp. */
    static final String PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_PROPERTY_NAME =
        "PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_PROPERTY_NAME";

    /** Standard-name for configuration entry to identify UTC property type. */
    static final String PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_ELEMENT_TYPE_NAME =
        "PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_ELEMENT_TYPE";

    /**
     * Standard-name for configuration-entry, defining if all features shall be set to 'writable' flags by
     * startup-process.
     */
    static final String ALL_FEATURES_WRITABLE_PROPERTY_NAME = "ALL_FEATURES_WRITABLE";

    /** Standard-name for configuration entry, defining whether DS shall collect internal diagnosis data. */
    static final String COLLECT_DIAGNOSIS_DATA_PROPERTY_NAME = "COLLECT_DIAGNOSIS_DATA";

    /**
     * Standard-name for configuration entry, defining whether DS shall print internal diagnosis data on startup.
     */
    static final String PRINT_STARTUP_DIAGNOSIS_DATA_PROPERTY_NAME = "PRINT_STARTUP_DIAGNOSIS_DATA";

    /**
     * Standard-name for configuration entry, defining the name of the class that defines the metadata version
     * constants.
     */
    static final String META_DATA_VERSION_CLASS_NAME_NAME = "META_DATA_VERSION_CLASS_NAME";

    /**
     * Standard-name for configuration entry, defining the name of the property of the metadata version element meta
     * data version constants.
     */
    static final String META_DATA_VERSION_PROPERTY_NAME_NAME = "META_DATA_VERSION_PROPERTY_NAME";
    
    /**
     * This is the ini key for the path of the libgcc MD5 checksum file. If it is absent or empty,
     * LIBGCC_MD5_CHECK_SUM_FILE_DEFAULT is used.
     */
    static final String LIBGCC_MD5_CHECK_SUM_FILE_PROPERTY_NAME = "LIBGCC_MD5_CHECK_SUM_FILE";

    /**
     * The key that must appear in the ini file is "LIBGCC_SUM_FILE", which differs from the
     * constant's name.
     */
    static final String LIBGCC_FILE_PROPERTY_NAME = "LIBGCC_SUM_FILE";

    /**
     * Standard-name for configuration entry, defining whether DS shall always decode the process properties
     * prerequisites independent of the 'collectDiagnosisData' property setting.
     */
    static final String ALWAYS_DECODE_PROCESS_PROPERTIES_NAME = "ALWAYS_DECODE_PROCESS_PROPERTIES";

    /** Standard-default-value for configuration entry, defining the path to configfile. */
    static final String CURRENT_CONFIG_FILE_DEFAULT = "cfg/current/cfghost.cfg";

    /** Standard-default-value for configuration entry, defining the path to VOICE XML configfile. */
    static final String CURRENT_VOICE_XML_CONFIG_FILE_DEFAULT = "cfg/current/cfghost.cfg-voice.xml";

    /** Standard-default-value for configuration entry, defining the path to VOICE XML checksum file. */
    static final String CURRENT_VOICE_XML_CRC_FILE_DEFAULT = "cfg/current/cfghost.cfg-voice.xml.checksum";

    /** Standard-default-value for configuration entry, defining the path to config appendix file. */
    static final String CURRENT_CONFIG_APPENDIX_FILE_DEFAULT = "cfg/current/cfgHostAppendix.zip";

    /** Standard-default-value for configuration entry, defining the path to complete config file. */
    static final String CURRENT_CONFIG_COMPLETE_FILE_DEFAULT = "cfg/current/cfgHostComplete.zip";

    /** Standard-default-value for configuration entry, defining the path to previous configfile. */
    static final String PREVIOUS_CONFIG_FILE_DEFAULT = "cfg/previous/cfghost.cfg";

    /** Standard-default-value for configuration entry, defining the path to VOICE XML previous configfile. */
    static final String PREVIOUS_VOICE_XML_CONFIG_FILE_DEFAULT = "cfg/previous/cfghost.cfg-voice.xml";

    /** Standard-default-value for configuration entry, defining the path to VOICE XML previous checksum file. */
    static final String PREVIOUS_VOICE_XML_CRC_FILE_DEFAULT = "cfg/previous/cfghost.cfg-voice.xml.checksum";

    /** Standard-default-value for configuration entry, defining the path to previous config appendix file. */
    static final String PREVIOUS_CONFIG_APPENDIX_FILE_DEFAULT = "cfg/previous/cfgHostAppendix.zip";

    /** Standard-default-value for configuration entry, defining the path to previous complete config file. */
    static final String PREVIOUS_CONFIG_COMPLETE_FILE_DEFAULT = "cfg/previous/cfgHostComplete.zip";

    /** Standard-default-value for configuration entry, defining the path to candidate configfile. */
    static final String CANDIDATE_CONFIG_FILE_DEFAULT = "cfg/candidate/cfghost.cfg";

    /** Standard-default-value for configuration entry, defining the path to VOICE XML candidate configfile. */
    static final String CANDIDATE_VOICE_XML_CONFIG_FILE_DEFAULT = "cfg/candidate/cfghost.cfg-voice.xml";

    /** Standard-default-value for configuration entry, defining the path to VOICE XML candidate checksum file. */
    static final String CANDIDATE_VOICE_XML_CRC_FILE_DEFAULT = "cfg/candidate/cfghost.cfg-voice.xml.checksum";

    /** Standard-default-value for configuration entry, defining the path to candidate config appendix file. */
    static final String CANDIDATE_CONFIG_APPENDIX_FILE_DEFAULT = "cfg/candidate/cfgHostAppendix.zip";

    /** Standard-default-value for configuration entry, defining the path to candidate complete config file. */
    static final String CANDIDATE_CONFIG_COMPLETE_FILE_DEFAULT = "cfg/candidate/cfgHostComplete.zip";

    /** Standard-default-value for configuration entry, defining the path to config - changes file. */
    static final String CURRENT_CONFIG_CHANGES_FILE_DEFAULT = "cfg/current/configChanges.bin";

    /** Standard-default-value for configuration entry, defining the path to previous config - changes file. */
    static final String PREVIOUS_CONFIG_CHANGES_FILE_DEFAULT = "cfg/previous/configChanges.bin";

    /** Standard-default-value for configuration entry, defining the path to candidate config - changes file. */
    static final String CANDIDATE_CONFIG_CHANGES_FILE_DEFAULT = "cfg/candidate/configChanges.bin";

    /** Standard-default-value for configuration entry, defining the path to current process - changes file. */
    static final String CURRENT_PROCESS_CHANGES_FILE_DEFAULT = "cfg/current/processChanges.bin";

    /** Standard-default-value for configuration entry, defining the path to previous process - changes file. */
    static final String PREVIOUS_PROCESS_CHANGES_FILE_DEFAULT = "cfg/previous/processChanges.bin";

    /** Standard-default-value for configuration entry, defining the path to candidate process - changes file. */
    static final String CANDIDATE_PROCESS_CHANGES_FILE_DEFAULT = "cfg/candidate/processChanges.bin";

    /** Standard-default-value for configuration entry, defining the path to persistent data storage. */
    static final String DS_PERSISTENT_FILE_DEFAULT = "var/storage/DSStorage.bin";

    /** Standard-default-value for configuration entry, defining max. size of config file in kb. */
    static final int MAXIMUM_SIZE_KB_CONFIG_FILE_DEFAULT = 10000;

    /**
     * Standard-default-value for configuration entry, defining if all primary references of a configuration element
     * shall be resolved within the parsing process of the DS startup.
     */
    static final boolean RESOLVE_PRIMARY_REFERENCES_DEFAULT = true;

    /**
     * This default applies when IGNORE_PRECONFIG is missing or empty.
     */
    static final boolean IGNORE_PRECONFIG_DEFAULT = false;

    /** Standard-default-value for configuration entry, defining the property name of configChange timestamp. */
    static final String CONFIG_CHANGE_TIMESTAMP_PROPERTY_NAME_DEFAULT = "configChangeOnPanelUtc";

    /** Standard-default-value for configuration entry, defining the configChange timestamp element type. */
    static final String CONFIG_CHANGE_TIMESTAMP_ELEMENT_TYPE_DEFAULT = "PanelElem";

    /** Standard-default-value for configuration entry, defining the property name of persistent data change UTC. */
    static final String PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_PROPERTY_NAME_DEFAULT =
        "persistentProcessDataChangeOnPanelUtc";

    /** Standard-default-value for configuration entry, defining the property UTC element type. */
    static final String PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_ELEMENT_TYPE_DEFAULT = "PanelElem";

    /**
     * Standard-default-value for configuration-entry, defining if all features shall be set to 'writable' flags by
     * startup-process.
     */
    static final boolean ALL_FEATURES_WRITABLE_DEFAULT = false;

    /** Standard-default-value for configuration entry, defining whether DS shall collect internal diagnosis data. */
    static final boolean COLLECT_DIAGNOSIS_DATA_DEFAULT = false;

    /**
     * Standard-default-value for configuration entry, defining whether DS shall print internal diagnosis data on
     * startup.
     */
    static final boolean PRINT_STARTUP_DIAGNOSIS_DATA_DEFAULT = false;

    /**
     * This default applies when ALWAYS_DECODE_PROCESS_PROPERTIES is missing or empty.
     */
    static final boolean ALWAYS_DECODE_PROCESS_PROPERTIES_DEFAULT = false;

    /**
     * This is the default fully qualified class name used when META_DATA_VERSION_CLASS_NAME is
     * missing or empty.
     */
    static final String META_DATA_VERSION_CLASS_NAME_DEFAULT = "com.siemens.fsp.f20.mdgen.SiteInfoElem";

    /**
     * This is the default property name used when META_DATA_VERSION_PROPERTY_NAME is missing or
     * empty.
     */
    static final String META_DATA_VERSION_PROPERTY_NAME_DEFAULT = "mdVersion";

    /**
     * This is a package prefix ending in a dot, so a simple type name can be appended directly. No
     * ini key reads it.
     */
    static final String TYPE_PACKAGES_DEFAULT = "com.siemens.fsp.f20.mdgen.";

    /**
     * No ini key exists for this value, so the command pool class name is fixed.
     */
    static final String COMMAND_POOL_CLASS_NAME_DEFAULT = "com.siemens.fsp.f20.mdgen.CommandPoolImpl";
    
    /**
     * This default is an absolute path, unlike the cfg/ and var/ defaults, which are relative.
     */
    static final  String LIBGCC_MD5_CHECK_SUM_FILE_DEFAULT = "/etc/integrity/libgcc_s.so.md5";

    /**
     * This is the default path of the libgcc library that the checksum file refers to. It is an
     * absolute path.
     */
    static final String LIBGCC_FILE_DEFAULT = "/lib/libgcc_s.so.1";

    /** Configuration entry for path to current config file. */
    private String currentConfigFile = CURRENT_CONFIG_FILE_DEFAULT;

    /** Configuration entry for path to backup config file. */
    private String previousConfigFile = PREVIOUS_CONFIG_FILE_DEFAULT;

    /** Configuration entry for path to candidate config file. */
    private String candidateConfigFile = CANDIDATE_CONFIG_FILE_DEFAULT;

    /** Configuration entry for path to current VOICE XML config file. */
    private String currentVoiceXmlConfigFile = CURRENT_VOICE_XML_CONFIG_FILE_DEFAULT;

    /** Configuration entry for path to current VOICE XML checksum file. */
    private String currentVoiceXmlCrcFile = CURRENT_VOICE_XML_CRC_FILE_DEFAULT;

    /** Configuration entry for path to previous VOICE XML config file. */
    private String previousVoiceXmlConfigFile = PREVIOUS_VOICE_XML_CONFIG_FILE_DEFAULT;

    /** Configuration entry for path to previous VOICE XML checksum file. */
    private String previousVoiceXmlCrcFile = PREVIOUS_VOICE_XML_CRC_FILE_DEFAULT;

    /** Configuration entry for path to candidate VOICE XML config file. */
    private String candidateVoiceXmlConfigFile = CANDIDATE_VOICE_XML_CONFIG_FILE_DEFAULT;

    /** Configuration entry for path to candidate VOICE XML checksum file. */
    private String candidateVoiceXmlCrcFile = CANDIDATE_VOICE_XML_CRC_FILE_DEFAULT;

    /** Configuration entry for path to current config appendix file. */
    private String currentConfigAppendixFile = CURRENT_CONFIG_APPENDIX_FILE_DEFAULT;

    /** Configuration entry for path to previous config appendix file. */
    private String previousConfigAppendixFile = PREVIOUS_CONFIG_APPENDIX_FILE_DEFAULT;

    /** Configuration entry for path to candidate config appendix file. */
    private String candidateConfigAppendixFile = CANDIDATE_CONFIG_APPENDIX_FILE_DEFAULT;

    /** Configuration entry for path to current config complete file. */
    private String currentConfigCompleteFile = CURRENT_CONFIG_COMPLETE_FILE_DEFAULT;

    /** Configuration entry for path to previous config complete file. */
    private String previousConfigCompleteFile = PREVIOUS_CONFIG_COMPLETE_FILE_DEFAULT;

    /** Configuration entry for path to candidate config complete file. */
    private String candidateConfigCompleteFile = CANDIDATE_CONFIG_COMPLETE_FILE_DEFAULT;

    /** Configuration entry for path to current config - changes file. */
    private String currentConfigChangesFile = CURRENT_CONFIG_CHANGES_FILE_DEFAULT;

    /** Configuration entry for path to previous config - changes file. */
    private String previousConfigChangesFile = PREVIOUS_CONFIG_CHANGES_FILE_DEFAULT;

    /** Configuration entry for path to candidate config - changes file. */
    private String candidateConfigChangesFile = CANDIDATE_CONFIG_CHANGES_FILE_DEFAULT;

    /** Configuration entry for path to current process - changes file. */
    private String currentProcessChangesFile = CURRENT_PROCESS_CHANGES_FILE_DEFAULT;

    /** Configuration entry for path to previous process - changes file. */
    private String previousProcessChangesFile = PREVIOUS_PROCESS_CHANGES_FILE_DEFAULT;

    /** Configuration entry for path to candidate process - changes file. */
    private String candidateProcessChangesFile = CANDIDATE_PROCESS_CHANGES_FILE_DEFAULT;

    /** Configuration entry for path to persistent data storage. */
    private String dsPersistentFileName = DS_PERSISTENT_FILE_DEFAULT;

    /** Configuration entry for max. size of config file in kb. */
    private int maxConfigSize_inkb = MAXIMUM_SIZE_KB_CONFIG_FILE_DEFAULT;

    /**
     * Configuration entry for flag to indicate, if all primary references of a configuration element shall be resolved
     * within the parsing process of the DS startup.
     */
    private boolean resolve_primary_references = RESOLVE_PRIMARY_REFERENCES_DEFAULT;

    /**
     * This is false unless the ini entry IGNORE_PRECONFIG is "true" in any case.
     */
    private boolean ignorePreconfig = IGNORE_PRECONFIG_DEFAULT;

    /** Configuration entry for property name of configChange timestamp. */
    private String configChangeTimestampPropertyName = CONFIG_CHANGE_TIMESTAMP_PROPERTY_NAME_DEFAULT;

    /** Configuration for property type. */
    private String configChangeTimestampElementType = CONFIG_CHANGE_TIMESTAMP_ELEMENT_TYPE_DEFAULT;

    /** Configuration entry for property name of persistent process data change timestamp. */
    private String persistentProcessDataChangeTimestampPropertyName =
        PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_PROPERTY_NAME_DEFAULT;

    /** Configuration for property type. */
    private String persistentProcessDataChangeTimestampElementType =
        PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_ELEMENT_TYPE_DEFAULT;

    /**
     * Configuration-entry, defining if all features shall be set to 'writable' flags by startup-process.
     */
    private boolean allFeaturesWritable = ALL_FEATURES_WRITABLE_DEFAULT;

    /** Configuration entry, defining whether DS shall collect internal diagnosis data. */
    private boolean collect_diagnosis_data = COLLECT_DIAGNOSIS_DATA_DEFAULT;

    /** Configuration entry, defining whether DS shall print diagnosis data on startup. */
    private boolean print_startup_diagnosis_data = PRINT_STARTUP_DIAGNOSIS_DATA_DEFAULT;

    /**
     * Configuration entry, defining whether DS shall always decode the process properties prerequisites independent of
     * the 'collectDiagnosisData' property setting.
     */
    private boolean alwaysDecodeProcessProperties = ALWAYS_DECODE_PROCESS_PROPERTIES_DEFAULT;

    /**
     * Configuration-entry, defining the name of the class that defines the metadata version constants.
     */
    private String metaDataVersionClassName = META_DATA_VERSION_CLASS_NAME_DEFAULT;

    /**
     * Configuration-entry, defining the name of the property of the metadata version element meta data version
     * constants.
     */
    private String metaDataVersionPropertyName = META_DATA_VERSION_PROPERTY_NAME_DEFAULT;
    
    /**
     * This is overwritten from LIBGCC_MD5_CHECK_SUM_FILE when that entry is present and non-empty.
     */
    private String libGccMd5checkSumFile = LIBGCC_MD5_CHECK_SUM_FILE_DEFAULT;

    /**
     * This is overwritten from the ini key "LIBGCC_SUM_FILE" when that entry is present and
     * non-empty.
     */
    private String libGccSumFile = LIBGCC_FILE_DEFAULT;
    
    /**
     * This copies the fixed default. getCommandPoolClassName() returns the constant directly, so
     * the class name cannot be configured.
     */
    private static final String commandPoolClassName = COMMAND_POOL_CLASS_NAME_DEFAULT;

    /**
     * Constructor reads in all configuration-data, int, boolean or string, that is contained in configuration file and
     * holds it in internal variables. The variables are accessed from outside with the matching get-method.
     */
    protected DSConfiguration() {
        // The logger is named after the DataStore class rather than this class, so configuration
        // messages appear under the DataStore logger. The class object is resolved on first use
        // and cached in dataStoreClass.
        log = Logging.getLogger((dataStoreClass != null ? dataStoreClass : (dataStoreClass =
            classForName("com.siemens.fsp.epos.ds.DataStore"))).getName());
        // This must run after log is assigned, because init() logs at its start and on every error
        // path.
        this.init();
    }

    /**
     * Triggers reading configuration data and initializes some administrational data structures.
     */
    private void init() {
        // The level check avoids the logging call when INFO is disabled.
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "init", "Read in quicklet configuration...");
        }

        try {
            // The DataStore class object is the key for the quicklet configuration. It is the same
            // object that names the logger, so both always refer to one class.
            config = QuickSTEP.getConfiguration(dataStoreClass != null ? dataStoreClass : (dataStoreClass =
                classForName("com.siemens.fsp.epos.ds.DataStore")));
            // With no configuration, no field is touched, so every entry keeps the default from
            // its field initializer.
            if (config != null) {

                // Read flag to disable/enable automatic writable configuration on startup
                String allFeaturesWritableStr = config.getParameter(ALL_FEATURES_WRITABLE_PROPERTY_NAME);
                // A missing entry (null) and an empty entry are both treated as absent and give
                // the default.
                if (allFeaturesWritableStr != null && !allFeaturesWritableStr.equals("")) {
                    // Any non-empty value other than "true" in any case gives false. For example,
                    // "TRUE" gives true, while "yes" or "1" give false.
                    this.allFeaturesWritable = allFeaturesWritableStr.equalsIgnoreCase("true");
                }
                else {
                    this.allFeaturesWritable = ALL_FEATURES_WRITABLE_DEFAULT;
                }

                // Read flag to disable/enable collecting diagnosis data
                String collect_diagnosis_data_Str = config.getParameter(COLLECT_DIAGNOSIS_DATA_PROPERTY_NAME);
                if (collect_diagnosis_data_Str != null && !collect_diagnosis_data_Str.equals("")) {
                    this.collect_diagnosis_data = collect_diagnosis_data_Str.equalsIgnoreCase("true");
                }
                else {
                    // This branch runs when COLLECT_DIAGNOSIS_DATA is absent or empty, and it
                    // leaves collect_diagnosis_data at its default.
                    this.resolve_primary_references = false;
                }

                // Read flag to disable/enable printing diagnosis data on startup
                String print_startup_diagnosis_data_Str =
                    config.getParameter(PRINT_STARTUP_DIAGNOSIS_DATA_PROPERTY_NAME);
                if (print_startup_diagnosis_data_Str != null && !print_startup_diagnosis_data_Str.equals("")) {
                    this.print_startup_diagnosis_data = print_startup_diagnosis_data_Str.equalsIgnoreCase("true");
                }
                else {
                    this.print_startup_diagnosis_data = PRINT_STARTUP_DIAGNOSIS_DATA_DEFAULT;
                }

                // read config entry for persistent data
                this.dsPersistentFileName = readValue(DS_PERSISTENT_FILE_PROPERTY_NAME, DS_PERSISTENT_FILE_DEFAULT);

                // read config entry for max. size of config file
                final String maxConfigSizeStr = config.getParameter(MAXIMUM_SIZE_KB_CONFIG_FILE_PROPERTY_NAME);
                // A missing or empty entry leaves maxConfigSize_inkb at 10000.
                if (maxConfigSizeStr != null && maxConfigSizeStr.length() != 0) {
                    try {
                        // The value is not range-checked, so zero or negative sizes are accepted
                        // as given. For example, "2048" gives 2048 kb.
                        this.maxConfigSize_inkb = Integer.parseInt(maxConfigSizeStr);
                    }
                    catch (final NumberFormatException e) {
                        // On a parse failure the field keeps its previous value, which here is
                        // always the default 10000. That value is what the message reports. For
                        // example, "10MB" logs "using '10000' instead".
                        log.logp(Level.ERROR, this.getClass().getName(), "readMaxConfigSizeFromIni",
                            "Wrong int value for MAXIMUM_SIZE_KB_CONFIG_FILE: " + maxConfigSizeStr + " (using '"
                                + maxConfigSize_inkb + "' instead), e = " + e, e);
                    }
                }

                // This block runs after the diagnosis block, so its result always replaces any
                // earlier assignment to resolve_primary_references.
                final String resolve_primary_references_Str =
                    config.getParameter(RESOLVE_PRIMARY_REFERENCES_PROPERTY_NAME);
                if (resolve_primary_references_Str != null && !resolve_primary_references_Str.equals("")) {
                    this.resolve_primary_references = resolve_primary_references_Str.equalsIgnoreCase("true");
                }
                else {
                    this.resolve_primary_references = RESOLVE_PRIMARY_REFERENCES_DEFAULT;
                }

                final String ignorePreconfigStr = config.getParameter(IGNORE_PRECONFIG_PROPERTY_NAME);
                if (ignorePreconfigStr != null && !ignorePreconfigStr.equals("")) {
                    this.ignorePreconfig = ignorePreconfigStr.equalsIgnoreCase("true");
                }
                else {
                    this.ignorePreconfig = IGNORE_PRECONFIG_DEFAULT;
                }
                // Read flag to disable/enable always decoding the process properties
                String alwaysDecodeProcPropsStr = config.getParameter(ALWAYS_DECODE_PROCESS_PROPERTIES_NAME);
                if (alwaysDecodeProcPropsStr != null && !alwaysDecodeProcPropsStr.equals("")) {
                    this.alwaysDecodeProcessProperties = alwaysDecodeProcPropsStr.equalsIgnoreCase("true");
                }
                else {
                    this.alwaysDecodeProcessProperties = ALWAYS_DECODE_PROCESS_PROPERTIES_DEFAULT;
                }

                // read config for current and previous files
                this.currentConfigFile = readValue(CURRENT_CONFIG_FILE_PROPERTY_NAME, CURRENT_CONFIG_FILE_DEFAULT);
                this.currentConfigAppendixFile =
                    readValue(CURRENT_CONFIG_APPENDIX_FILE_PROPERTY_NAME, CURRENT_CONFIG_APPENDIX_FILE_DEFAULT);
                this.currentConfigCompleteFile =
                    readValue(CURRENT_CONFIG_COMPLETE_FILE_PROPERTY_NAME, CURRENT_CONFIG_COMPLETE_FILE_DEFAULT);
                this.currentVoiceXmlConfigFile =
                    readValue(CURRENT_VOICE_XML_CONFIG_FILE_PROPERTY_NAME, CURRENT_VOICE_XML_CONFIG_FILE_DEFAULT);

                this.previousConfigFile =
                    readValue(PREVIOUS_CONFIG_FILE_PROPERTY_NAME, PREVIOUS_CONFIG_FILE_DEFAULT);
                this.previousConfigAppendixFile =
                    readValue(PREVIOUS_CONFIG_APPENDIX_FILE_PROPERTY_NAME, PREVIOUS_CONFIG_APPENDIX_FILE_DEFAULT);
                this.previousConfigCompleteFile =
                    readValue(PREVIOUS_CONFIG_COMPLETE_FILE_PROPERTY_NAME, PREVIOUS_CONFIG_COMPLETE_FILE_DEFAULT);
                this.previousVoiceXmlConfigFile =
                    readValue(PREVIOUS_VOICE_XML_CONFIG_FILE_PROPERTY_NAME, PREVIOUS_VOICE_XML_CONFIG_FILE_DEFAULT);

                // read config for candidate files
                this.candidateConfigFile =
                    readValue(CANDIDATE_CONFIG_FILE_PROPERTY_NAME, CANDIDATE_CONFIG_FILE_DEFAULT);
                this.candidateVoiceXmlConfigFile = readValue(CANDIDATE_VOICE_XML_CONFIG_FILE_PROPERTY_NAME,
                    CANDIDATE_VOICE_XML_CONFIG_FILE_DEFAULT);
                this.candidateConfigAppendixFile = readValue(CANDIDATE_CONFIG_APPENDIX_FILE_PROPERTY_NAME,
                    CANDIDATE_CONFIG_APPENDIX_FILE_DEFAULT);
                this.candidateConfigCompleteFile =
                    readValue(CANDIDATE_CONFIG_COMPLETE_FILE_PROPERTY_NAME, CANDIDATE_CONFIG_COMPLETE_FILE_DEFAULT);

                // read configChanges files
                this.currentConfigChangesFile =
                    readValue(CURRENT_CONFIG_CHANGES_FILE_PROPERTY_NAME, CURRENT_CONFIG_CHANGES_FILE_DEFAULT);
                this.previousConfigChangesFile =
                    readValue(PREVIOUS_CONFIG_CHANGES_FILE_PROPERTY_NAME, PREVIOUS_CONFIG_CHANGES_FILE_DEFAULT);
                this.candidateConfigChangesFile =
                    readValue(CANDIDATE_CONFIG_CHANGES_FILE_PROPERTY_NAME, CANDIDATE_CONFIG_CHANGES_FILE_DEFAULT);

                // read processChanges files
                this.currentProcessChangesFile =
                    readValue(CURRENT_PROCESS_CHANGES_FILE_PROPERTY_NAME, CURRENT_PROCESS_CHANGES_FILE_DEFAULT);
                this.previousProcessChangesFile =
                    readValue(PREVIOUS_PROCESS_CHANGES_FILE_PROPERTY_NAME, PREVIOUS_PROCESS_CHANGES_FILE_DEFAULT);
                this.candidateProcessChangesFile =
                    readValue(CANDIDATE_PROCESS_CHANGES_FILE_PROPERTY_NAME, CANDIDATE_PROCESS_CHANGES_FILE_DEFAULT);

                // read timestamp ProperyName
                this.configChangeTimestampPropertyName = readValue(CONFIG_CHANGE_TIMESTAMP_PROPERTY_NAME_NAME,
                    CONFIG_CHANGE_TIMESTAMP_PROPERTY_NAME_DEFAULT);
                this.configChangeTimestampElementType = readValue(CONFIG_CHANGE_TIMESTAMP_ELEMENT_TYPE_NAME,
                    CONFIG_CHANGE_TIMESTAMP_ELEMENT_TYPE_DEFAULT);

                this.persistentProcessDataChangeTimestampPropertyName = readValue(
                    PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_PROPERTY_NAME,
                    PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_PROPERTY_NAME_DEFAULT);
                this.persistentProcessDataChangeTimestampElementType =
                    readValue(PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_ELEMENT_TYPE_NAME,
                        PERSISTENT_PROCESS_DATA_CHANGE_TIMESTAMP_ELEMENT_TYPE_DEFAULT);

                this.metaDataVersionClassName =
                    readValue(META_DATA_VERSION_CLASS_NAME_NAME, META_DATA_VERSION_CLASS_NAME_DEFAULT);
                this.metaDataVersionPropertyName =
                    readValue(META_DATA_VERSION_PROPERTY_NAME_NAME, META_DATA_VERSION_PROPERTY_NAME_DEFAULT);

                // There is no readValue call for the three VOICE XML checksum paths, so those
                // paths always keep their defaults.
                this.libGccMd5checkSumFile = readValue(LIBGCC_MD5_CHECK_SUM_FILE_PROPERTY_NAME, LIBGCC_MD5_CHECK_SUM_FILE_DEFAULT);
                this.libGccSumFile = readValue(LIBGCC_FILE_PROPERTY_NAME, LIBGCC_FILE_DEFAULT);
            }
            else {
                // Logged only when the quicklet has no configuration at all. A failure to read one
                // is logged as ERROR below.
                log.logp(Level.WARN, this.getClass().getName(), "init",
                    "No Configuration assigned for DataStore. Using default values.");
            }
        }
        catch (final QuickletException e) {
            // If reading fails part way, the entries assigned before the failure keep the values
            // read so far, and the rest keep their defaults.
            log.logp(Level.ERROR, this.getClass().getName(), "init",
                "Error while reading configuration from ini-file.", e);
        }
    }

    /**
     * Returns the ini value for propertyName, or defaultValue when the entry is missing or empty.
     * The value is not trimmed, so " " is returned as a single space. This requires config to be
     * non-null, and it is only called inside the non-null branch of init().
     */
    private String readValue(String propertyName, String defaultValue) {
        String value;

        value = config.getParameter(propertyName);
        if (value == null || value.equals("")) {
            value = defaultValue;
        }

        return value;
    }

    /**
     * Prints a fixed header and a placeholder to standard output. No configuration values are
     * printed.
     */
    void display() {
        System.out.println("DataStoreServer-Configuration:");
        System.out.println("==============================");
        System.out.println("not implemented.");
        System.out.println();
    }

    /**
     * This is false unless COLLECT_DIAGNOSIS_DATA is "true" in any case.
     */
    public boolean isCollect_diagnosis_data() {
        return this.collect_diagnosis_data;
    }

    public String getDsPersistentFileName() {
        return this.dsPersistentFileName;
    }

    /**
     * This is the raw ini value in kb, without range checks, or 10000.
     */
    public int getMaxConfigSize_inkb() {
        return this.maxConfigSize_inkb;
    }

    public boolean isPrint_startup_diagnosis_data() {
        return this.print_startup_diagnosis_data;
    }

    public boolean areAllFeaturesWritable() {
        return this.allFeaturesWritable;
    }

    /**
     * The value comes from RESOLVE_PRIMARY_REFERENCES, with a default of true.
     */
    public boolean isResolve_primary_references() {
        return this.resolve_primary_references;
    }

    public String getMetaDataVersionClassName() {
        return this.metaDataVersionClassName;
    }

    public String getMetaDataVersionPropertyName() {
        return this.metaDataVersionPropertyName;
    }

    public String getCandidateConfigChangesFile() {
        return this.candidateConfigChangesFile;
    }

    public String getCandidateConfigFile() {
        return this.candidateConfigFile;
    }

    public String getCandidateProcessChangesFile() {
        return this.candidateProcessChangesFile;
    }

    public String getCurrentConfigChangesFile() {
        return this.currentConfigChangesFile;
    }

    public String getCurrentConfigFile() {
        return this.currentConfigFile;
    }

    public String getCurrentProcessChangesFile() {
        return this.currentProcessChangesFile;
    }

    public String getPreviousConfigChangesFile() {
        return this.previousConfigChangesFile;
    }

    public String getPreviousConfigFile() {
        return this.previousConfigFile;
    }

    public String getPreviousProcessChangesFile() {
        return this.previousProcessChangesFile;
    }

    /**
     * Always returns the built-in constant, whatever the ini file contains.
     */
    public String getCommandPoolClassName() {
        return COMMAND_POOL_CLASS_NAME_DEFAULT;
    }

    public boolean isIgnorePreconfig() {
        return this.ignorePreconfig;
    }

    public String getConfigChangeTimestampElementType() {
        return this.configChangeTimestampElementType;
    }

    public String getConfigChangeTimestampPropertyName() {
        return configChangeTimestampPropertyName;
    }

    public String getPersistentProcessDataChangeTimestampElementType() {
        return persistentProcessDataChangeTimestampElementType;
    }

    public String getPersistentProcessDataChangeTimestampPropertyName() {
        return persistentProcessDataChangeTimestampPropertyName;
    }

    public String getCurrentVoiceXmlConfigFile() {
        return currentVoiceXmlConfigFile;
    }
    public String getCandidateVoiceXmlConfigFile() {
        return candidateVoiceXmlConfigFile;
    }
    public String getPreviousVoiceXmlConfigFile() {
        return previousVoiceXmlConfigFile;
    }

    /**
     * This is always the default path, because no ini key is read for it.
     */
    public String getCurrentVoiceXmlCrcFile() {
        return currentVoiceXmlCrcFile;
    }
    /**
     * This is always the default path, because no ini key is read for it.
     */
    public String getPreviousVoiceXmlCrcFile() {
        return previousVoiceXmlCrcFile;
    }
    /**
     * This is always the default path, because no ini key is read for it.
     */
    public String getCandidateVoiceXmlCrcFile() {
        return candidateVoiceXmlCrcFile;
    }

    public String getLibGccMd5checkSumFilePath() {
        return libGccMd5checkSumFile;
    }

    public String getCurrentConfigAppendixFile() {
        return currentConfigAppendixFile;
    }

    public String getPreviousConfigAppendixFile() {
        return previousConfigAppendixFile;
    }

    public String getCandidateConfigAppendixFile() {
        return candidateConfigAppendixFile;
    }

    public String getCurrentConfigCompleteFile() {
        return currentConfigCompleteFile;
    }

    public String getPreviousConfigCompleteFile() {
        return previousConfigCompleteFile;
    }

    public String getCandidateConfigCompleteFile() {
        return candidateConfigCompleteFile;
    }

    public String getLibGccSumFilePath() {
        return libGccSumFile;
    }

    public boolean isAlwaysDecodeProcessProperties() {
        return alwaysDecodeProcessProperties;
    }

    // CLASS VARIABLES
    static Class dataStoreClass;

    // HELPER METHODS ------------------------------------------------------------------
    // Loads a class by name; a missing class is reported as NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over, not the exception
            // itself as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
