package com.siemens.fsp.epos.cft;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.InputStream;

public class ConfigFileTransformer implements Quicklet {

    static Class loggingClass;
    static Class codecClass;
    static Class configFileTransformerClass;

    /**
     * Loaded while the class initialises, so a missing dependency class stops loading with
     * NoClassDefFoundError.
     */
    private static final Class[] DEPENDENCIES = {
        (loggingClass == null)? (loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging")): (loggingClass)
        ,(codecClass == null)? (codecClass = classForName("com.siemens.fsp.quickstep.codec.Codec")): (codecClass)
    };

    private static boolean useDefaultValues;
    private static Logger log;
    public static String inputFolderName;

    /**
     * One lock guards metadata creation and transformer creation, and it is handed on to
     * Transformer as well.
     */
    private static Object syncObj = new Object();

    private static ConfigFileMetadata configFileMetadata;

    /**
     * Creates a transformer instance from a given <code>ConfigFileMetadata</code> object.
     *
     * @param metadata An instance of <code>ConfigFileMetadata</code>. This instance can be obtained
     * by a call to createConfigFileMetadata.
     *
     * @return a transformer instance
     */
    public static Transformer createTransformer(ConfigFileMetadata metadata) {
        // synchronize the call the prevent that the serialization is executed
        // through multible threads in parallel
        synchronized (syncObj) {
            // Transformer receives the same lock object, so it can synchronise with metadata
            // creation.
            return Transformer.create(metadata, syncObj);
        }
    }

    /**
     * Create the <code>ConfigFileMetadata</code> for the deserialization process. In this step meta data
     * is processed. The result is a ConfigFileMetadata instance which is used for later deserialization
     * processes, e.g. cfg deserialization.
     *
     * @param metadataInputStream an InputStream containing the configuration file metadata
     *
     * @return an instance of <code>ConfigFileMetadata</code>
     *
     * @throws com.siemens.fsp.epos.cft.ConfigFileTransformerException This exception is thrown due to problems inside the transformation process.
     */
    public static ConfigFileMetadata createConfigFileMetadata(InputStream metadataInputStream)
         throws ConfigFileTransformerException {
        
        synchronized (syncObj) {
            // Requires initQuicklet to have run first; otherwise configFileMetadata is null. All
            // callers share this single instance, which is cleared and refilled on each call.
            return configFileMetadata.create(metadataInputStream);
        }
    }

    /**
     * Create the <code>ConfigFileMetadata</code> for the deserialization process. In this step meta data
     * is processed. The result is a ConfigFileMetadata instance which is used for later deserialization
     * processes, e.g. cfg deserialization.
     *
     * @param inputFolderName the name of the folder containing the metadata XML files
     *
     * @return an instance of <code>ConfigFileMetadata</code>
     *
     * @throws com.siemens.fsp.epos.cft.ConfigFileTransformerException This exception is thrown due to problems inside the transformation process.
     */
    public static ConfigFileMetadata createConfigFileMetadata(String inputFolderName)
            throws ConfigFileTransformerException {

        // Set outside the lock, so concurrent callers may observe a folder name different from the
        // one being parsed.
        ConfigFileTransformer.inputFolderName = inputFolderName;
        synchronized (syncObj) {
            return configFileMetadata.create(inputFolderName);
        }
    }

    /** ---- Quicklet ---- */
    /**
     * Returns the specification of the ConfigFileTransformer
     *
     * @return the specification
     */
    public Class getSpecification() {
        return configFileTransformerClass == null
            ? (configFileTransformerClass = classForName("com.siemens.fsp.epos.cft.ConfigFileTransformer"))
            : (configFileTransformerClass)
        ;
    }

    /**
     * Returns the QuickSTEP Quicklets the ConfigFileTransformer depends on.
     *
     * @return the library dependencies
     */
    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    /**
     * Initializing the ConfigFileTransformer Quicklet
     */
    public void initQuicklet() {
        log = Logging.getLogger(
            (configFileTransformerClass == null
                ? (configFileTransformerClass = classForName("com.siemens.fsp.epos.cft.ConfigFileTransformer"))
                : (configFileTransformerClass)
            ).getName());
        try {
            // The instance is created before reading configuration, so it exists even when the
            // configuration lookup fails below.
            configFileMetadata = new ConfigFileMetadata();

            Configuration cfg = QuickSTEP.getConfiguration(
                configFileTransformerClass == null
                    ? (configFileTransformerClass = classForName("com.siemens.fsp.epos.cft.ConfigFileTransformer"))
                    : (configFileTransformerClass)
                );
            // Anything other than a case-insensitive "true", including a missing parameter, yields
            // false.
            useDefaultValues = Boolean.valueOf(
                 cfg.getParameter("useDefaultValues")).booleanValue();
        } catch (Exception e) {
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, "ConfigFileTransformer", "initQuicklet", "CFT configuration file not found!");
            }
        }
    }

    /**
     * Starting the ConfigFileTransformer Quicklet
     */
    public void startQuicklet() {

    }

    /**
     * Stopping the ConfigFileTransformer Quicklet
     */
    public void stopQuicklet() {

    }


    /**
     * Destroys the ConfigFileTransformer Quicklet
     */
    public void destroyQuicklet() {

        // After this, log and metadata are null until initQuicklet runs again.
        Transformer.reset();
        configFileMetadata = null;
        log = null;
    }


    static boolean isUseDefaultValues() {
        return useDefaultValues;
    }

    /**
     * Sets the flag which allows to decide whether to set default values from the metadata or not.
     *
     * @param useDefaultValues if set to true, then default values are set
     * to the object model according to the metadata (metamodel).
     */
    public static void setUseDefaultValues(boolean useDefaultValues) {
        ConfigFileTransformer.useDefaultValues = useDefaultValues;
    }

    public static Logger getLogger() {
        return log;
    }

    public static ConfigFileMetadata getConfigFileMetadata() {
        return configFileMetadata;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
