/*
 * Supplies the resource keys that the command-line commissioning code uses to look up its error
 * and status texts. The keys fall into a station initialization group and a group shared across
 * commands. Each constant is computed once, when the interface is first initialized, by passing a
 * short key to CommissioningPlugin.getDefault().getFullKey. getDefault returns the instance that
 * the CommissioningPlugin constructor registers and returns null after stop, so the plugin must
 * exist before any constant is first read. Otherwise initialization fails with a
 * NullPointerException wrapped in an ExceptionInInitializerError. Values fixed at that point are
 * not recalculated if the plugin is later stopped and created again.
 */
package com.siemens.fsp.f20.fu20.commissioning.plugin;

/**
 * Provides resource keys which are used by several Commissioning Plugin parts
 */
public interface CommissioningCLIResourceKeys
{
    // -------------------  Initialize Station ---------------------
    public static final String INITITIALIZE_STATION_ERROR_OCCURRED = 
                     CommissioningPlugin.getDefault().getFullKey("initializeStation.erroroccurred");

    /**
     * The constant name and the short key are tied together only here, so renaming the constant
     * leaves the resource lookup unchanged, and changing the key string requires a matching
     * resource entry.
     */
    public static final String INITITIALIZE_STATION_ACCESS_LEVEL_ERROR = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.accesslevelerror");

    public static final String INITITIALIZE_STATION_PANEL_OFFLINE = 
                     CommissioningPlugin.getDefault().getFullKey("initializeStation.paneloffline");
    
    public static final String INITITIALIZE_STATION_CANNOT_LOAD_SITE = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.cannotloadsite");

    public static final String INITITIALIZE_STATION_SITE_MUST_BE_SPECIFIED = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.sitemustbespecified");
    
    public static final String INITITIALIZE_STATION_SITE_NOT_EXISTING = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.sitenotexisting");
    
    public static final String INITITIALIZE_STATION_SITE_NOT_CONTAINS_PANELS = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.sitenotcontainspanels");
    
    public static final String INITITIALIZE_STATION_HOSTID_MUST_BE_SPECIFIED = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.hostidmustbespecified");

    public static final String INITITIALIZE_STATION_INVALID_HOSTID = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.invalidhostid");

    public static final String INITITIALIZE_STATION_DUPLICATE_HOSTID = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.duplicatehostid");
    
    public static final String INITITIALIZE_STATION_SITE_NOT_CONTAINS_HOSTID = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.sitenotcontainshostid");
    
    public static final String INITITIALIZE_STATION_CONN_MODE_MUST_BE_SPECIFIED = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.connectionmodemustbespecified");
    
    public static final String INITITIALIZE_STATION_INVALID_CONN_MODE = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.invalidconnectionmode");
    
    public static final String INITITIALIZE_STATION_INVALID_CONN_MODE_WITH_IP_ADDRESS = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.invalidconnmodewithipaddress");
    
    public static final String INITITIALIZE_STATION_INVALID_IP_ADDRESS = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.invalidipaddress");

    public static final String INITITIALIZE_STATION_INVALID_HOST_ID_COUNT = 
                   CommissioningPlugin.getDefault().getFullKey("initializeStation.invalidhostidcount");
    
    public static final String INITITIALIZE_STATION_IP_ADDRESS_MUST_BE_SPECIFIED = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.ipaddressmustbespecified");

    /**
     * This key keeps the exception class name in mixed case, unlike the lowercase keys around it,
     * and resource bundle keys are case-sensitive, so the entry must match that spelling exactly.
     */
    public static final String INITITIALIZE_STATION_UNKNOW_HOST_EXCEPTION = 
                    CommissioningPlugin.getDefault().getFullKey("initializeStation.UnknownHostException");
    
    // -------------------  Common Keys ---------------------
    public static final String CLI_COMMISSIONING_PANEL_IS_NOT_CONNECTED =
                    CommissioningPlugin.getDefault().getFullKey("cliCommissioning.panelIsNotConnected");

    /**
     * This key belongs to the cliCommissioning group rather than the initializeStation group, but
     * it is resolved through the same getFullKey call.
     */
    public static final String CLI_COMMISSIONING_SITE_SAVE_FAILED =
                    CommissioningPlugin.getDefault().getFullKey("cliCommissioning.failedToSaveTheSite");
    
    /**
     * This key and those below carry no group prefix, unlike the initializeStation and
     * cliCommissioning keys above, so they are looked up by the bare name passed to getFullKey.
     */
    public static final String SPECIFIED_DIRECTORY_INSTEAD_OF_FILE = 
                    CommissioningPlugin.getDefault().getFullKey("destinationIsADirectory");
    
    public static final String CAN_NOT_OVERWRITE = 
                    CommissioningPlugin.getDefault().getFullKey("canNotOwervrite");
    
    public static final String FILE_EXISTS = 
                    CommissioningPlugin.getDefault().getFullKey("fileExists");

    public static final String CLI_MISSING_MANDATORY_PARAMETER =
                    CommissioningPlugin.getDefault().getFullKey("cliMissingMandatoryParameter");

    /**
     * The constant name and the key differ: lookups use cliWrongParameterSpecified, so the
     * resource entry must carry that key.
     */
    public static final String CLI_INVALID_VALUE =
                    CommissioningPlugin.getDefault().getFullKey("cliWrongParameterSpecified");
 
    public static final String CLI_NO_DATA =
                    CommissioningPlugin.getDefault().getFullKey("cliNoData");
 
    public static final String CLI_NO_PANELS_SELECTED =
                    CommissioningPlugin.getDefault().getFullKey("cliNoPanelsSelected");

    /**
     * Likewise, lookups use cliAttemptToDestroySiteFile rather than a key matching the constant
     * name.
     */
    public static final String CLI_DESTRUCTIVE_PARAMETERS =
                    CommissioningPlugin.getDefault().getFullKey("cliAttemptToDestroySiteFile");

}
