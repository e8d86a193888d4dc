/*
 * Builds the history server's startup configuration. The constructor reads the quicklet parameters
 * (host id, LGHBS, data store path, backup flag) and the guaranteed-entry sizes from the library's
 * history server config, then clamps each size to its range. It reads the sizes stored by the
 * previous run from a small file beside the data store, then writes the current sizes back to it.
 * From new and old sizes it builds one overwrite protection setting per event category. setHostId
 * may then be called once, before terminateInitPhase, which ends the init phase and rejects a host
 * id below 1.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HSConfigurator;
import com.siemens.fsp.epos.il.HistoryServerConfig;
import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Configuration of the history server.
 */

final public class HSConfiguratorImpl implements HSConfigurator, StorageConfig
{
    // attribute names
    private static final String keyHostId = "HostId";
    /**
     * Parameter names are compared with equalsIgnoreCase, so "lghbs" or "DATASTORE" match too.
     */
    private static final String keyLGHBS = "LGHBS";
    private static final String keyDataStore = "DataStore";
    private static final String keyBackupForClear = "BackupForClear";

    /**
     * The history server attributes will be stored in this configuration file,
     * in order to avoid lost entries, because of the overwrite protection, if
     * the history server will be started with different attribute values.
     */
    private static final String CONFIG_MEMORY_FILE_NAME = "HSConfigMemory";
    //id for the attribute values
    private static final int ID_CONFIG_MEMORY = 1;

    //***************************************************************
    // default values
    /**
     * Minimum valid value for hostId.
     */
    private static final int MIN_HOST_ID = 1;

    /**
     * Default value for the hostID.
     */
    private static final int DEFAULT_HOSTID = 0;

    /**
     * Default value for the number of enties in the overwrite protection area
     * for all eventCategories
     */
    private static final int DEFAULT_GUARANTEED_LAST_ENTRIES = 1000;
    /**
     * Range for the overall guaranteed-last-entries size; out-of-range values are clamped by
     * checkAndValidateStorageSize, not rejected.
     */
    public static final int MIN_GUARANTEED_LAST_ENTRIES = 10;
    public static final int MAX_GUARANTEED_LAST_ENTRIES = 10000;
    /**
     * Range for each per-category size (alarms, isolations, activations); 0 is allowed here,
     * unlike the overall size.
     */
    public static final int MIN_GUARANTEED_PROTECTION_ENTRIES = 0;
    public static final int MAX_GUARANTEED_PROTECTION_ENTRIES = 1000;


    /**
     * Maximum history browse cache size.
     */
    private static final int MAX_HISTORY_CACHESIZE = 100;

    /**
     * Default file name/path for the data file of the raw data store.
     */
    private static final String DEFAULT_DATESTOREFILE = "./var/history/HSDataStore";


    //values for primary and secondary Memory
    /**
     * Filename is dataStoreBaseFileName + PRIMARY_MEMORY_FILE_SUFFIX
     */
    private static final String PRIMARY_MEMORY_FILE_SUFFIX = "Main";

    //***************************************************************
    // attributes
    private final static Logger log = Logging.getLogger(getHistoryServerClassName());
    /**
     * May be null; readConfig then skips the parameter loop and keeps the defaults.
     */
    private final Configuration config;
    private final HSConfigHSServices hsServices;
    /**
     * The default 0 is below MIN_HOST_ID, so terminateInitPhase throws unless the HostId parameter
     * or setHostId supplies a positive value.
     */
    private int hostId = DEFAULT_HOSTID;
    private int guaranteeLastEntries = DEFAULT_GUARANTEED_LAST_ENTRIES;
    /**
     * Overall size from the previous run; stays 0 when no earlier record exists or it cannot be
     * read.
     */
    private int guaranteeLastEntriesOld;
    /**
     * Empty until readConfig runs in the constructor, which replaces it with three entries.
     */
    private OverwriteProtectionConf[] opConfigs = new OverwriteProtectionConf[0];
    /**
     * Default true; parameter values are integers where any non-zero value means true.
     */
    private boolean LGHBS = true;
    /**
     * Set by the first accepted setHostId call so that any later call is refused.
     */
    private boolean hostIdChangedBySetHostId=false ;
    /**
     * Set by terminateInitPhase; after that setHostId only logs an error.
     */
    private boolean initPhaseOver=false ;

    /**
     * Base path that the primary memory file, the per-category protection files and the config
     * memory directory are all derived from.
     */
    private String dataStoreBaseFileName = DEFAULT_DATESTOREFILE;
    private boolean isBackupForClear = false;

    // private methods
    private void readConfig()
    {
        // The enumeration itself is also null-checked in the loop condition, so a config without
        // parameters is fine.
        if ( config != null )
        {
            for (Enumeration enumeration = config.getParameterNames(); enumeration != null && enumeration.hasMoreElements();)
            {
                // If a name appears more than once, the last value in enumeration order wins,
                // because each match simply overwrites the field.
                String keyName = enumeration.nextElement().toString();
                String keyValue = config.getParameter(keyName);
                if(keyName.equalsIgnoreCase(keyHostId))
                {
                    // A value that does not parse is logged and the previous hostId is kept; zero
                    // and negative values are accepted here.
                    try
                    {
                        //no validation of hostId
                        //validation will be done at end of configuration
                        hostId = Integer.parseInt(keyValue);
                    }
                    catch (NumberFormatException e)
                    {
                        log.logp(Level.ERROR, getClass().getName(), "readConfig",
                                "Illegal value: key=" + keyName + ", value=" + keyValue, e);
                    }
                }
                else if(keyName.equalsIgnoreCase(keyLGHBS))
                {
                    try
                    {
                        // Example: "0" gives false, while "1" or "-5" gives true; a value that
                        // does not parse leaves the default true.
                        LGHBS = (Integer.parseInt(keyValue) != 0);
                    }
                    catch (NumberFormatException e)
                    {
                        log.logp(Level.ERROR, getClass().getName(), "readConfig",
                                "Illegal value: key=" + keyName + ", value=" + keyValue, e);
                    }
                }
                else if(keyName.equalsIgnoreCase(keyDataStore))
                {
                    // This must be read before getDirectory runs below, because the config memory
                    // file location depends on it.
                    dataStoreBaseFileName = keyValue;
                }
                else if(keyName.equalsIgnoreCase(keyBackupForClear))
                {
                    // Boolean.valueOf gives true only for "true" in any letter case; anything
                    // else, including "1", gives false.
                    isBackupForClear = Boolean.valueOf(keyValue);
                }
                else
                {
                    // Unknown parameters are logged and ignored, not fatal.
                    log.logp(Level.ERROR, getClass().getName(), "readConfig", "Unknown parameter: key=" + keyName + ", value=" + keyValue);
                }
            }
        }

        int guaranteeLastAlarms = 0;
        int guaranteeLastIsolations = 0;
        int guaranteeLastActivations = 0;
        
        // The sizes come from this library object, not from the quicklet parameters above.
        HistoryServerConfig hsConfig = I18nLibrary.getHistoryServerConfig();
        guaranteeLastEntries = hsConfig.getGuaranteeLastEntries();
        guaranteeLastAlarms = hsConfig.getGuaranteeLastAlarms();
        guaranteeLastIsolations = hsConfig.getGuaranteeLastIsolations();
        guaranteeLastActivations = hsConfig.getGuaranteeLastActivations();

        // Check if the new values are in all valid ranges
        guaranteeLastEntries  = checkAndValidateStorageSize("guaranteeLastEntries", guaranteeLastEntries, MIN_GUARANTEED_LAST_ENTRIES, MAX_GUARANTEED_LAST_ENTRIES);
        guaranteeLastAlarms = checkAndValidateStorageSize("guaranteeLastAlarms", guaranteeLastAlarms, MIN_GUARANTEED_PROTECTION_ENTRIES, MAX_GUARANTEED_PROTECTION_ENTRIES);
        guaranteeLastIsolations = checkAndValidateStorageSize("guaranteeLastIsolations",guaranteeLastIsolations , MIN_GUARANTEED_PROTECTION_ENTRIES, MAX_GUARANTEED_PROTECTION_ENTRIES);
        guaranteeLastActivations = checkAndValidateStorageSize("guaranteeLastActivations", guaranteeLastActivations, MIN_GUARANTEED_PROTECTION_ENTRIES, MAX_GUARANTEED_PROTECTION_ENTRIES);

        int guaranteeLastAlarmsOld = 0;
        int guaranteeLastIsolationsOld = 0;
        int guaranteeLastActivationsOld = 0;

        // With the default "./var/history/HSDataStore" this gives "./var/history/", so the memory
        // file is "./var/history/HSConfigMemory".
        String storageDir =  getDirectory(dataStoreBaseFileName);

       // get storage for the configuration of the previous run
        try
        {
            String dataIOFileName = storageDir + CONFIG_MEMORY_FILE_NAME;
            // If the store cannot be opened, the catch below leaves all old sizes at 0 and the new
            // sizes are not saved.
            DataIO dataIO = Storage.getDataIO(dataIOFileName);

            //read ConfigMemory:
            byte[] ioBuf = dataIO.read(ID_CONFIG_MEMORY);
            // A null record means no earlier run saved sizes; the old values then stay 0.
            if (ioBuf != null)
            {
                //read old configuration values
                ConfigMemory configMem = new ConfigMemory();
                DecodeByteBuffer decBuf = Codec.createDecodeByteBuffer(ioBuf);
                try
                {
                    // On a decode error the old values stay 0, but the new values are still
                    // written below.
                    configMem.decode(decBuf);
                    guaranteeLastEntriesOld = configMem.getGuaranteeLastEntries();
                    guaranteeLastAlarmsOld = configMem.getGuaranteeLastAlarms();
                    guaranteeLastIsolationsOld = configMem.getGuaranteeLastIsolations();
                    guaranteeLastActivationsOld = configMem.getGuaranteeLastActivations();
                }
                catch (DecodeDataException e)
                {
                    // The fields copied before the error keep their decoded values; the rest stay
                    // 0.
                    log.logp(Level.ERROR, getClass().getName(), "readConfig", "Configuration of previous run could not be read", e);
                }
            }

            // store new configuration
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The old record is read before this write because both use ID_CONFIG_MEMORY;
            // reversing the order would overwrite the previous run's sizes before they were read.
            ConfigMemory outConfigMem = new ConfigMemory();
            outConfigMem.setGuaranteeLastEntries(guaranteeLastEntries);
            outConfigMem.setGuaranteeLastAlarms(guaranteeLastAlarms);
            outConfigMem.setGuaranteeLastIsolations(guaranteeLastIsolations);
            outConfigMem.setGuaranteeLastActivations(guaranteeLastActivations);
            EncodeOutputStream eos = Codec.createEncodeOutputStream(baos);
            try
            {
                outConfigMem.encode(eos);
                // The record is replaced only after encoding succeeds; an encode error leaves the
                // previous record on disk.
                dataIO.write(ID_CONFIG_MEMORY, baos.toByteArray());
            }
            catch (EncodeDataException e)
            {
                log.logp(Level.ERROR, getClass().getName(), "readConfig", "Current configuration could not be stored", e);
            }
            catch (IOException e)
            {
                log.logp(Level.ERROR, getClass().getName(), "readConfig", "Current configuration could not be stored", e);
            }
        }
        catch (FileNotFoundException e)
        {
            log.logp(Level.ERROR, getClass().getName(), "readConfig", "Configuration of previous run could not be read", e);
        }

        // The guard skips building the long message when INFO is off.
        if (log.isLoggable(Level.INFO))
        {
            log.logp(Level.INFO, getClass().getName(), "readConfig",
                    "Configuration: lastEntries new/old: " + guaranteeLastEntries + "/" + guaranteeLastEntriesOld
                    + ", lastAlarms: " + guaranteeLastAlarms + "/" + guaranteeLastAlarmsOld
                    + ", lastIsolations: " + guaranteeLastIsolations + "/" + guaranteeLastIsolationsOld
                    + ", lastActivations: " + guaranteeLastActivations + "/" + guaranteeLastActivationsOld);
        }

        // Order is ALARM, ISOL, ACTIVE; each gets its clamped new size, the previous run's size
        // and a file name made of the base path plus the category's string form.
        opConfigs = new OverwriteProtectionConf[3]; // 3 OverwriteProtectionConf's
        opConfigs[0] = new OverwriteProtectionConf(EventCategory.ALARM,
                guaranteeLastAlarms, guaranteeLastAlarmsOld, dataStoreBaseFileName + EventCategory.ALARM.toString());
        opConfigs[1] = new OverwriteProtectionConf(EventCategory.ISOL,
                guaranteeLastIsolations, guaranteeLastIsolationsOld , dataStoreBaseFileName + EventCategory.ISOL.toString());
        opConfigs[2] = new OverwriteProtectionConf(EventCategory.ACTIVE,
                guaranteeLastActivations, guaranteeLastActivationsOld, dataStoreBaseFileName + EventCategory.ACTIVE.toString());
    }

    /**
     * Returns size unchanged when it lies within [minSize, maxSize]; otherwise logs and returns
     * the nearer bound.
     */
    private int checkAndValidateStorageSize(String storageName, int size, int minSize, int maxSize)
    {
        if (size < minSize)
        {
            log.logp(Level.ERROR, getClass().getName(), "checkAndValidateStorageSize", "The configuration value is less than the minimal value: key=" + storageName + ", value=" + size + "/ minimal value=" + minSize
                    + " - the minimal value is set!");
            return minSize;
        }

        if (size > maxSize)
        {
            log.logp(Level.ERROR, getClass().getName(), "checkAndValidateStorageSize", "The configuration value is greater than the maximal value: key=" + storageName + " , value=" + size + "/ maximal value=" + maxSize
                    + " - the maximal value is set!");
            return maxSize;
        }
        return size;
    }
    
    /**
     * Get the directory where the Files for the persistence storage should be stored.
     * simple check for / or \, and keep trailing character
     * if filePath contains no separator the filepath is returned (without any changes).
     * @param filePath a filename with dir prefix
     * @return the directory prefix of the filePath, or filePath if it does not contain any filename separator character.
     * <br>
     * exalples<br>
     * ./foo/bar -> ./foo/<br>
     * ./foo/ -> ./foo/<br>
     * ./foo -> ./foo<br>
     */
    private static String getDirectory(String filePath)
    {
       // The platform separator is tried first, then "/" and "\" as fallbacks, so paths written
       // with either character work on any platform.
       int indx = filePath.lastIndexOf(File.separator);
       if (indx == -1)
       {
           indx = filePath.lastIndexOf("/");
           if (indx == -1)
           { 
               indx = filePath.lastIndexOf("\\");
           }
       }
       
       // Example: "./foo/bar" has its last separator at index 5, giving "./foo/"; for "./foo/" the
       // separator is the last character, so the whole path is returned.
       if (indx != -1 && indx + 1 != filePath.length())
       {
           return filePath.substring(0, indx + 1);
       }
       else
       {
           return filePath;
       }
    }

    /**
     * Everything but the host id is fixed here, because readConfig runs once in the constructor.
     */
    public HSConfiguratorImpl(Configuration config, HSConfigHSServices hsServices)
    {
        this.config = config;
        this.hsServices = hsServices;
        readConfig();
    }

    /**
     * The order of checks means an invalid hostId passed after the init phase is reported only as
     * a late call.
     */
    public void setHostId(int hostId)
    {
        if (initPhaseOver)
        {
            log.logp(Level.ERROR, getClass().getName(), "setHostId", "Set attribute after startQuicklet is not allowed");
        }
        else if (hostIdChangedBySetHostId)
        {
            log.logp(Level.ERROR, getClass().getName(), "setHostId", "setHostId may only be called once");
        }
        else if (hostId <= 0)
        {
            log.logp(Level.ERROR, getClass().getName(), "setHostId", "hostId  must be > 0");
        }
        else
        {
            hostIdChangedBySetHostId = true;
            this.hostId = hostId;
            // The accepted id is also passed to the services object, so both hold the same value.
            hsServices.setHostId(this.hostId);
        }
    }

    /**
     * initPhaseOver is set before the check, so setHostId is refused even when this method throws.
     */
    void terminateInitPhase() throws QuickletException
    {
        if(log.isLoggable(Level.INFO))
        {
              log.logp(Level.INFO, getClass().getName(), "terminateInitPhase", "hostId=" + hostId);
        }
        initPhaseOver = true;
        if (hostId < MIN_HOST_ID)
        {
            // Logged as FATAL because the thrown exception is meant to stop startup.
            log.logp(Level.FATAL, getClass().getName(), "terminateInitPhase", "The HostID configuration value is less than the minimal value: key=" + keyHostId + ", value=" + hostId + "/ minimal value=" + MIN_HOST_ID);
            throw new QuickletException("Illegal hostId: " + hostId);
        }
    }
    
    public int getHostId() {return hostId;}
    public int getGuaranteeLastEntries() {return guaranteeLastEntries;}
    /**
     * The old value lets callers compare against the current size, e.g. 1000 now versus 500 in the
     * previous run.
     */
    public int getPreviousGuaranteeLastEntries() {return guaranteeLastEntriesOld;}
    public boolean getLGHBS() {return LGHBS;}

    /**
     * Example: the default base path gives "./var/history/HSDataStoreMain".
     */
    public String getPrimaryMemoryFileName()
    {
        return dataStoreBaseFileName + PRIMARY_MEMORY_FILE_SUFFIX;
    }

    public boolean isBackupForClear()
    {
        return isBackupForClear;
    }

    public static int getMaxHistoryCacheSize() {
        return MAX_HISTORY_CACHESIZE;
    }

    /**
     * Returns the array built by readConfig itself rather than a copy, so changes made by a caller
     * are seen here too.
     */
    public OverwriteProtectionConf[] getAllProtectionConf()
    {
        return opConfigs;

    }

    /**
     * Shows config, host id, overall size, LGHBS and base path separated by "/ ".
     */
    public String toString()
    {
        return "[ " + config + "/ " + hostId + "/ " + guaranteeLastEntries +
                "/ " + LGHBS + "/ " + dataStoreBaseFileName  + " ] ";
    }

    /**
     * This Method returns a Class object representing the named Class.
     * It is used to calculate the logger name without hardcoding class names.
     * 
     * @param className
     *            the name of the Class object which will be returned.
     * @return the Class object corresponding to className.
     * @throws NoClassDefFoundError
     *             if no class with name could be found
     */
    static Class loadClass(String className)
    {
        try
        {
            // The checked ClassNotFoundException is rethrown as an Error, so this can be called
            // while the static logger field is being set.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /** 
     * Loads the HistoryServer class on first use and caches it.
     * @return the name of the HistoryServer class as a String
     */
    private static String getHistoryServerClassName()
    {
        // The static log field is set before this field's declaration is reached; it has no
        // initializer, so the class stored here during that earlier call stays in place.
        if (historyServerClass == null)
        {
            // Looking the class up by name derives the logger name from the HistoryServer class,
            // so this configurator logs under that class's name.
            historyServerClass = HSConfiguratorImpl.loadClass("com.siemens.fsp.epos.hs.HistoryServer");
        }
        return historyServerClass.getName();     
    }    
    
    /**
     * Do not add an initializer here: static fields are set in textual order, so it would run
     * after log and reset the stored class.
     */
    static Class historyServerClass;
    
    /**
     * Encodable implementation for the history server attributes,
     * stored in the configuration file of the history server.
     */
    private final static class ConfigMemory implements Encodable
    {
        /**
         * Tags rise in the same order that encode writes and decode expects.
         */
        private static final int TAG_guaranteeLastEntries = 1;
        private static final int TAG_guaranteeLastAlarms = 2;
        private static final int TAG_guaranteeLastIsolations = 3;
        private static final int TAG_guaranteeLastActivations = 4;
        private int guaranteeLastEntries;
        private int guaranteeLastAlarms;
        private int guaranteeLastIsolations;
        private int guaranteeLastActivations;

        /**
         * All four sizes start at 0, which is also the value decode leaves for a missing tag.
         */
        ConfigMemory()
        {            
        }

        public void encode(EncodeData buffer) throws EncodeDataException
        {
            // Zero values are omitted; decode then leaves them at 0, so a stored 0 reads back as
            // 0.
            if (guaranteeLastEntries != 0)
            {
                buffer.encodeSigned(TAG_guaranteeLastEntries, guaranteeLastEntries);
            }

            if (guaranteeLastAlarms != 0)
            {
                buffer.encodeSigned(TAG_guaranteeLastAlarms, guaranteeLastAlarms);
            }

            if (guaranteeLastIsolations != 0)
            {
                buffer.encodeSigned(TAG_guaranteeLastIsolations, guaranteeLastIsolations);
            }

            if (guaranteeLastActivations != 0)
            {
                buffer.encodeSigned(TAG_guaranteeLastActivations, guaranteeLastActivations);
            }
        }


        public void decode(DecodeData buffer) throws DecodeDataException
        {
            // Each tag is checked only once, in fixed order, so a record whose fields arrive in a
            // different order would leave the later-checked fields at 0.
            if (buffer.peekTag() == TAG_guaranteeLastEntries)
            {
                // The decoded value is narrowed to int; values written by encode come from int
                // fields, so they fit.
                guaranteeLastEntries = (int) buffer.decodeSigned();
            }
            if (buffer.peekTag() == TAG_guaranteeLastAlarms)
            {
                guaranteeLastAlarms = (int) buffer.decodeSigned();
            }
            if (buffer.peekTag() == TAG_guaranteeLastIsolations)
            {
                guaranteeLastIsolations = (int) buffer.decodeSigned();
            }
            if (buffer.peekTag() == TAG_guaranteeLastActivations)
            {
                guaranteeLastActivations = (int) buffer.decodeSigned();
            }
        }   
        
        /**
         * The getters and setters below only copy the values that encode and decode use.
         */
        public int getGuaranteeLastAlarms()
        {
            return guaranteeLastAlarms;
        }

        public void setGuaranteeLastAlarms(int guaranteeLastAlarms)
        {
            this.guaranteeLastAlarms = guaranteeLastAlarms;
        }

        public int getGuaranteeLastEntries()
        {
            return guaranteeLastEntries;
        }

        public void setGuaranteeLastEntries(int guaranteeLastEntries)
        {
            this.guaranteeLastEntries = guaranteeLastEntries;
        }

        public int getGuaranteeLastIsolations()
        {
            return guaranteeLastIsolations;
        }

        public void setGuaranteeLastIsolations(int guaranteeLastIsolations)
        {
            this.guaranteeLastIsolations = guaranteeLastIsolations;
        }

        public int getGuaranteeLastActivations()
        {
            return guaranteeLastActivations;
        }

        public void setGuaranteeLastActivations(int guaranteeLastActivations)
        {
            this.guaranteeLastActivations = guaranteeLastActivations;
        }
    }
}
