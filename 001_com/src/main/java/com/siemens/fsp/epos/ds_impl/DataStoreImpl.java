/*
 * Sets up and owns the data store at startup: it registers itself as the DataStore factory, opens
 * the persistent DataIO store, builds the access, file, element and configuration managers, and
 * then loads three partitions in order. The configuration file is loaded in mode 0, the templates
 * file in mode 1 and, if present, each entry of the complete-configuration zip in mode 2. Before
 * loading, the stored panel type and hardware options decide whether a preconfiguration is
 * proposed. The result of that decision is merged into the configuration state. Startup diagnosis
 * is kept as two parallel lists of timestamps and messages, which are shared with the access
 * objects and optionally logged at the end.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ConfigurationManager;
import com.siemens.fsp.epos.ds.ConfigurationState;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreAccess;
import com.siemens.fsp.epos.ds.DiagnosisMatter;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementServices;
import com.siemens.fsp.epos.ds.ElementTask;
import com.siemens.fsp.epos.ds.ElementWatch;
import com.siemens.fsp.epos.ds.FileManager;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.tl.PanelTypeOption;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.f20.mdgen.AbstractDsElement;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.kernel.Kernel;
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
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Diese Klasse stellt alle Schnittstellen des Packages com.siemens.fsp.epos.ds_impl bereit, welche für den DataStore
 * notwendig sind.
 *
 */
public final class DataStoreImpl extends DataStore {
    /**
     * The name of the file with templates (from bdv.jar).
     */
    private static final String TEMPLATES_BDV_PATH = "templates/templates.cfg";

    /**
     * Tracing enabled.
     */
    public static final boolean TRACE_ENABLED = true;

    /**
     * Classes this quicklet declares as dependencies, returned as a copy by dependsOn. They are
     * resolved through classForName during class initialisation, so a missing class makes loading
     * DataStoreImpl itself fail with NoClassDefFoundError.
     */
    private static final Class[] DEPENDENCIES = { classForName("com.siemens.fsp.quickstep.logging.Logging"),
            classForName("com.siemens.fsp.quickstep.kernel.Kernel"),
            classForName("com.siemens.fsp.epos.il.I18nLibrary"),
            classForName("com.siemens.fsp.epos.tl.TypeLibrary"),
            classForName("com.siemens.fsp.quickstep.codec.Codec"),
            classForName("com.siemens.fsp.quickstep.storage.Storage"),
            classForName("com.siemens.fsp.quickstep.dualwrite.DualWrite") };

    /**
     * Assigned only in initQuicklet. Every logging path here, including the static
     * getConfiguredFile, therefore expects initQuicklet to have run first.
     */
    private static Logger log = null;

    /**
     * Access to the configuration partition, loaded in mode 0. It is also the partition that
     * destroyQuicklet resets and that the diagnosis output reports on.
     */
    private DataStoreAccessImpl dataStoreAccess = null;

    /**
     * Access to the template partition, loaded in mode 1 from the templates file and cleared again
     * if that load does not succeed.
     */
    private DataStoreAccessImpl dataStoreTemplateAccess = null;

    /**
     * Access to the complete-configuration partition, loaded in mode 2 once for each entry of the
     * complete-configuration zip.
     */
    private DataStoreAccessImpl dataStoreCompleteAccess = null;

    private ConfigurationManagerImpl configurationManager = null;

    /**
     * Final state of the configuration load. In initQuicklet it combines the load result with the
     * preconfiguration result, and setConfigurationState can overwrite it later.
     */
    private ConfigurationState configurationState = null;

    private ConfigurationState templateConfigurationState = null;

    private FileManagerImpl fileManager;

    private ElementServicesImpl elementServices = null;

    private DSConfiguration dsConfiguration;

    private PersistentStorageImpl persistentStorage = null;

    /**
     * Persistent file wrapper, used only in initStorage to make sure the parent directory of the
     * persistent file exists.
     */
    private DualFile dsPersistentFile = null;

    /**
     * Key-value store opened on the persistent file name. It stays null if opening fails, and
     * checkProposePreconfiguration then treats the last panel type as unknown (-1).
     */
    private DataIO dsPersistent = null;

    /**
     * Buffer behind dsPersistentEncodeData. Each value is encoded into it, copied out with
     * toByteArray and then reset, so the next encoding starts from an empty buffer.
     */
    private ByteArrayOutputStream dsPersistentStream = new ByteArrayOutputStream();

    private EncodeData dsPersistentEncodeData = null;

    /**
     * Static, so the version values set by readVersion are visible through the package-level
     * getters without an instance.
     */
    private static Version cdVersion = null;

    private static Version bfVersion = null;

    private static Version mdVersion = null;

    /**
     * Flag for collecting diagnosis data
     **/
    boolean collect_diagnosis_data = false;

    /** Flag to print out diagnosis data **/
    boolean print_startup_diagnosis_data = false;

    /** List for saving diagnosis information should enabled. **/
    ArrayList diagnosis_time = null;

    /**
     * Messages parallel to diagnosis_time. Index i of both lists describes the same event, which
     * is how initQuicklet pairs them when printing.
     */
    ArrayList diagnosis_data = null;

    /** Marks startup procedure beginning (if collect diagnosis is enabled) **/
    public long beginStartupTime = 0;

    /**
     * Time of the end of startup for diagnosis.
     */
    private long endStartupTime = 0;

    /**
     * Time of the end of loading the configuration for diagnosis.
     */
    private long endLoadConfigurationTime = 0;

    /**
     * Record ids inside the persistent DataIO store. This class reads and writes only
     * PERSISTENT_ID_PANEL_TYPE, which holds the panel type recorded with the last successful
     * preconfiguration proposal.
     */
    final static int MODIFICATION_TIME_STAMP_ID = 0;

    final static int ELEMENTS_PERSISTENT_INDEX_ID = 1;

    final static int PERSISTENT_ID_PANEL_TYPE = 3;

    final static int PROPOSE_STATE_ID = 4;

    final static int HANDOVER_PROCESS_PROPS_ID = 5;

    /**
     * Returns the DataStore-factory.
     * @return the factory.
     */
    public static DataStore getFactory() {
        // Returns whatever DataStore.setFactory last stored. initQuicklet passes this instance to
        // it before creating the managers.
        return DataStore.factory;
    }

    /**
     * Returns DataStore-access.
     * @return the DataStore-access.
     */
    @Override
    protected DataStoreAccess doGetDataStoreAccess() {
        // Like the other doGet methods, this returns the field built in initQuicklet, so it gives
        // null until initialisation has reached that step.
        return this.dataStoreAccess;
    }

    /**
     * Returns DataStore-template-access.
     * @return the DataStore-template-access.
     */
    @Override
    protected DataStoreAccess doGetDataStoreTemplateAccess() {
        return this.dataStoreTemplateAccess;
    }

    /**
     * Returns DataStore-complete-access.
     *
     * @return the DataStore-complete-access.
     */
    @Override
    protected DataStoreAccess doGetDataStoreCompleteAccess() {
        return this.dataStoreCompleteAccess;
    }

    /**
     * Returns ConfigurationManager.
     * @return the configurationManager.
     */
    @Override
    protected ConfigurationManager doGetConfigurationManager() {
        return this.configurationManager;
    }

    /**
     * Returns ElementServices.
     * @return the elementServices.
     */
    @Override
    protected ElementServices doGetElementServices() {
        return this.elementServices;
    }

    /**
     * Returns state of configuration.
     * @return the configurationState to return.
     */
    @Override
    protected ConfigurationState doGetConfigurationState() {
        return this.configurationState;
    }

    /**
     * Returns state of the template configuration.
     *
     * @return state of the template configuration.
     */
    @Override
    protected ConfigurationState doGetTemplateConfigurationState() {
        // Holds SUCCESS only if the templates file loaded correctly. Otherwise the template
        // partition has already been cleared.
        return this.templateConfigurationState;
    }

    /**
     * Returns all classes, this class depends on.
     * @return array of classes, this class depends on.
     */
    public Class[] dependsOn() {
        // The copy keeps callers from replacing entries in the shared static DEPENDENCIES array.
        Class[] defensiveCopy = new Class[DEPENDENCIES.length];

        System.arraycopy(DEPENDENCIES, 0, defensiveCopy, 0, DEPENDENCIES.length);

        return defensiveCopy;
    }

    /**
     * Starts DataStore.
     * @throws QuickletException thrown by quickstep-interna.
     */
    public void startQuicklet() throws QuickletException {
    }

    /**
     * Stops DataStore.
     * @throws QuickletException thrown by quickstep-interna.
     */
    public void stopQuicklet() throws QuickletException {
    }

    /**
     * Destroys DataStore.
     * @throws QuickletException thrown by quickstep-interna.
     */
    public void destroyQuicklet() throws QuickletException {
        // reset ongoing leaveConfigMode
        if (this.configurationManager != null) {
            // An ongoing leave of configuration mode is cancelled before the elements are reset,
            // so it does not keep working on elements that are being discarded.
            this.configurationManager.cancelLeaveConfigMode();
        }

        this.dataStoreAccess.resetElements();
    }

    /**
     * used to initialize the Quicklet. Normally is called by quickstep-internal-initialization.
     *
     * @throws QuickletException thrown by InitQuicklet.
     */
    public void initQuicklet() throws QuickletException {
        // The logger name comes from the DataStore base class, so this implementation logs under
        // the same name as the abstract type.
        log = Logging.getLogger(dataStoreClass.getName());

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "--- start initialisation.");
        }

        if (log.isLoggable(Level.TRACE)) {
            log.entering(getClass().getName(), "initQuicklet");
        }

        /** create Collections for diagnosis data **/
        this.diagnosis_time = new ArrayList();
        // Both lists are created before anything else records into them. Later steps append a
        // timestamp and a message as a pair to keep indices aligned.
        this.diagnosis_data = new ArrayList();
        this.beginStartupTime = System.currentTimeMillis();

        /** read dsConfiguration data **/
        this.dsConfiguration = new DSConfiguration();

        // set flags for diagnosis, etc.
        this.collect_diagnosis_data = this.dsConfiguration.isCollect_diagnosis_data();
        // The flags are copied from DSConfiguration so that collect_diagnosis_data can be switched
        // off at the end of startup without changing the configuration object.
        this.print_startup_diagnosis_data = this.dsConfiguration.isPrint_startup_diagnosis_data();

        // Registered before the managers below are constructed, so DataStore.factory already
        // refers to this instance while they are being built.
        DataStore.setFactory(this);

        /**
         * do diagnosis: mark finish processing flags from configuration
         */
        if (this.dsConfiguration.isCollect_diagnosis_data()) {
            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("init flags from configuration done.");
        }

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "init storage...");
        }

        // Storage has to be opened before FileManagerImpl is created, because the file manager
        // receives dsPersistent, which may still be null if opening failed.
        initStorage();

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "init managers...");
        }

        // All three access objects receive the same diagnosis lists, so their entries interleave
        // with the ones recorded here in time order.
        this.dataStoreAccess = new DataStoreAccessImpl(this.diagnosis_time, this.diagnosis_data);

        this.dataStoreTemplateAccess = new DataStoreAccessImpl(this.diagnosis_time, this.diagnosis_data);

        this.dataStoreCompleteAccess = new DataStoreAccessImpl(this.diagnosis_time, this.diagnosis_data);

        this.persistentStorage = new PersistentStorageImpl(this);

        this.fileManager = new FileManagerImpl(this, this.persistentStorage, this.dsPersistent);

        // Element services get all three partitions and the persistent storage. The mode set on
        // them later decides which partition a load works against.
        this.elementServices = new ElementServicesImpl(this, this.dataStoreAccess, this.dataStoreTemplateAccess,
                this.dataStoreCompleteAccess, this.persistentStorage);

        this.configurationManager = new ConfigurationManagerImpl(this);

        /**
         * do diagnosis: mark factories ready
         */
        if (this.dsConfiguration.isCollect_diagnosis_data()) {
            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("init managers done.");
        }

        // The current configuration file is fetched before the preconfiguration check, which uses
        // its existence to decide whether a preconfiguration has to be proposed.
        DualFile configFile = this.fileManager.getCurrentConfigFile();

        // file with templates
        BDVResource templates = ResourceProviderLibrary.getBDVResourcesManager().createResource(TEMPLATES_BDV_PATH);

        // Stays SUCCESS when the preconfiguration procedure is skipped, so the configuration state
        // then depends only on the load result.
        ConfigurationState preconfigConfigState = ConfigurationState.SUCCESS;

        // The preconfiguration is only skipped on x86 when configured to be ignored.
        if ((this.dsConfiguration.isIgnorePreconfig())
                && (System.getProperty("os.arch").equalsIgnoreCase("x86")
                        || System.getProperty("os.arch").equalsIgnoreCase("i386"))) {
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, getClass().getName(), "initQuicklet", "skip preconfig-procedure...");
            }
        } else {
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, getClass().getName(), "initQuicklet", "process preconfig-procedure...");
            }

            preconfigConfigState = checkProposePreconfiguration(configFile);
        }

        // Runs before any partition is loaded, so getMdVersion already returns the metadata
        // version while the loads below execute.
        readVersion();

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "mdVersion: " + mdVersion);
        }

        // load configuration (mode 0: configuration partition)
        this.elementServices.setMode(0);

        // Without a configuration file nothing is loaded into the configuration partition and the
        // state becomes FAILED, even if a preconfiguration was proposed.
        if (configFile != null) {
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, getClass().getName(), "initQuicklet", "read config-file...");
            }

            // Process-property decoding is switched on only for the duration of the
            // configuration-file load and switched off right after it, so the template and
            // complete loads do not decode process properties.
            if (this.fileManager.isHandoverProcessProperties()) {
                this.elementServices.setEnableProcessPropertiesDecode(true);
            }

            // The same reference-resolution flag, size limit in kilobytes and diagnosis flag from
            // DSConfiguration are used for every partition load in this class.
            this.configurationState =
                    this.dataStoreAccess.init(FileManagerImpl.getURL(configFile),
                            this.dsConfiguration.isResolve_primary_references(),
                            this.dsConfiguration.getMaxConfigSize_inkb(),
                            this.dsConfiguration.isCollect_diagnosis_data());

            if (this.fileManager.isHandoverProcessProperties()) {
                this.elementServices.setEnableProcessPropertiesDecode(false);
            }

            // Called after every partition load in this class, so each load starts with an empty
            // class-number table.
            this.elementServices.clearClassNumberToClassNames();

            // A successful load takes over the preconfiguration result. For example, a loaded file
            // with a failed proposal gives FAILED, and a successful proposal gives
            // PRECONFIGURATION.
            if (this.configurationState == ConfigurationState.SUCCESS) {
                this.configurationState = preconfigConfigState;

                // store process properties, if handoverProcessProperties
                if (this.fileManager.isHandoverProcessProperties()) {
                    // update process properties if available
                    DsElement[] dsElements = this.dataStoreAccess.lookupAllElements();
                    // After a handover load, every element pushes its decoded process properties
                    // into persistent storage. The cast assumes every element returned by
                    // lookupAllElements is an AbstractDsElement.
                    for (int i = 0; i < dsElements.length; i++) {
                        ((AbstractDsElement) dsElements[i]).storeProcessPropertiesToPersistentStorage();
                    }
                }
            } else {
                // on error remove
                this.dataStoreAccess.clearDataStore();
                // The partition is cleared first, so a failed load leaves no partial element set
                // behind the FAILED state.
                this.configurationState = ConfigurationState.FAILED;

                log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                        "error loading configuration. ConfigurationState: " + this.configurationState);
            }
        } else {
            // Reached when the file manager returns no configuration file at all.
            this.configurationState = ConfigurationState.FAILED;

            log.logp(Level.ERROR, getClass().getName(), "initQuicklet", "configFile == null!");
        }

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet",
                    "config-partition: # elements: " + this.dataStoreAccess.getCompleteElementsCount() +
                            ", # shareable-elements: " + this.elementServices.getShareableElements().size() +
                            ", # types: " + this.dataStoreAccess.getElementByTypeCount() + ".");
        }

        // read persistent features
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "Read persistent features...");
        }

        // Persistent features are read only after the configuration partition is complete. The
        // returned count is used only for the log line.
        int readPersistentFeaturesEntryCount = this.persistentStorage.readAllPersistentFeatures();
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet",
                    "Read of persistent features done. Read entries: " + readPersistentFeaturesEntryCount);
        }

        if (this.collect_diagnosis_data) {
            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("reading configData done.");

            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("begin reading template done.");
        }

        // mode 1: template partition
        this.elementServices.setMode(1);

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "read templates-file...");
        }

        URL templatesURL;
        try {
            // If the URL cannot be obtained, null is passed on to the template init and the result
            // decides whether the template partition is cleared.
            templatesURL = templates.getURL();
        } catch (IOException ioException) {
            templatesURL = null;
            log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                    "IOException : could not retrieve templates-file URL!", ioException);
        }

        this.templateConfigurationState =
                this.dataStoreTemplateAccess.init(templatesURL,
                        this.dsConfiguration.isResolve_primary_references(),
                        this.dsConfiguration.getMaxConfigSize_inkb(), this.collect_diagnosis_data);

        this.elementServices.clearClassNumberToClassNames();

        // Mode is restored to 0 before the state check, so element services are back in
        // configuration mode whatever the template result.
        this.elementServices.setMode(0);

        if (this.templateConfigurationState != ConfigurationState.SUCCESS) {
            this.dataStoreTemplateAccess.clearDataStore();
        }

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet",
                    "template-partition: # elements: " + this.dataStoreTemplateAccess.getCompleteElementsCount() +
                            ", # types: " + this.dataStoreTemplateAccess.getElementByTypeCount() + ".");
        }

        // The complete-configuration partition is optional. It is loaded only if the complete file
        // exists, and mode 0 is restored after it.
        if (this.fileManager.getCurrentConfigCompleteFile().exists()) {
            // mode 2: complete configuration partition
            this.elementServices.setMode(2);
            processCompleteConfiguration();
            this.elementServices.setMode(0);
        }

        // initialize config change timestamp property
        this.persistentStorage.initConfigChangeTimestampProperty();

        // initialize process values change timestamp
        this.persistentStorage.initProcessPropertyChangeTimestamp();

        if (this.collect_diagnosis_data) {
            this.endLoadConfigurationTime = System.currentTimeMillis();

            this.diagnosis_time.add(Long.toString(this.endLoadConfigurationTime));
            this.diagnosis_data.add("reading templates done.");
        }

        // end of startup
        if (this.collect_diagnosis_data) {
            this.endStartupTime = System.currentTimeMillis();

            /**
             * do diagnosis: mark end of startup and store startup timestamp
             */
            this.diagnosis_time.add(Long.toString(this.endStartupTime));
            // The reported duration is endStartupTime minus beginStartupTime. For example, 1000
            // and 4500 ms give "took 3500 miliseconds".
            this.diagnosis_data.add("leave configuration mode done - initQuicklet done (took " +
                    (this.endStartupTime - this.beginStartupTime) + " miliseconds)." );
        }

        // logging
        if (this.print_startup_diagnosis_data) {
            // Both lists are walked with one index. This relies on every step having added exactly
            // one time entry and one message entry.
            for (int i = 0; i < this.diagnosis_time.size(); i++) {
                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, getClass().getName(), "printDiagnosisData", this.diagnosis_time.get(i) +
                            " : " + this.diagnosis_data.get(i));
                }
            }
        }

        // unset collect-flag, startup is finished
        this.collect_diagnosis_data = false;

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet", "--- init of DataStore finished.");
        }
    }

    /**
     * Processes the complete configuration-file.
     */
    private void processCompleteConfiguration() {
        // Declared outside the try so the finally block can close the zip however processing ends.
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(this.fileManager.getCurrentConfigCompleteFile());

            Enumeration entries = zipFile.entries();

            // Base URL of the zip as a resource. Each entry name is resolved relative to it.
            URL zipFileUrl = ResourceProviderLibrary.getZipResource(this.fileManager.getCurrentConfigCompleteFile());

            // Every zip entry is treated as one configuration file and loaded into the same
            // complete partition, one after another.
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();

                // The entry name is percent-encoded first. For example, "panel 1.cfg" becomes
                // "panel%201.cfg", so names with spaces still form a valid relative URL.
                URL configurationFileURL = new URL(zipFileUrl, getURLEncodedPath(zipEntry.getName()));

                ConfigurationState completeConfigurationState = this.dataStoreCompleteAccess.init(configurationFileURL,
                        this.dsConfiguration.isResolve_primary_references(),
                        this.dsConfiguration.getMaxConfigSize_inkb(), this.collect_diagnosis_data);

                // A failing entry is only logged and the loop moves on to the next one. An
                // exception, in contrast, ends processing of all remaining entries.
                if (completeConfigurationState != ConfigurationState.SUCCESS
                        ) {
                    log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                            "Panel configuration: " + zipEntry.getName() + " in: " + zipFile.getName() +
                                    " not processed correctly!");
                }

                // Cleared after each entry, so one entry's class numbers are not carried into the
                // next.
                this.elementServices.clearClassNumberToClassNames();
            }
        } catch (URISyntaxException e) {
            // Raised by getURLEncodedPath for an entry name that cannot be turned into a URI path.
            log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                    "MalformedURLException : wrong URL!", e);
        } catch (ZipException e) {
            log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                    "ZipException : could not open Zip file!", e);
        } catch (IOException ioException) {
            // Also catches MalformedURLException from new URL, because it is a subclass of
            // IOException.
            log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                    "IOException : could not retrieve completeConfig-file URL!", ioException);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    log.logp(Level.ERROR, getClass().getName(), "initQuicklet", "ZIP file closing problem", e);
                }
            }
        }
    }

    /**
     * Checks whether the preconfiguration has to be proposed and proposes it if needed.
     *
     * @param configFile
     *            the current configuration file.
     * @return return configuration-state.
     */
    private ConfigurationState checkProposePreconfiguration(final DualFile configFile) {
        // Starts as -1, meaning no persistent store. UNDEFINED means the store exists but holds no
        // readable panel type.
        int lastPanelTypeId;
        ConfigurationState configurationState = ConfigurationState.SUCCESS;

        lastPanelTypeId = -1;
        if (null != this.dsPersistent) {
            byte[] value = this.dsPersistent.read(PERSISTENT_ID_PANEL_TYPE);

            if (value != null) {
                DecodeData dsPersistentDecodeData = Codec.createDecodeByteBuffer(value);

                try {
                    // The stored bytes hold one signed value, written by the encodeSigned call
                    // further down after a successful proposal.
                    lastPanelTypeId = (int) dsPersistentDecodeData.decodeSigned();
                } catch (DecodeDataException e) {
                    lastPanelTypeId = PanelTypeOption.UNDEFINED.toInt();
                    if (configFile != null && configFile.exists()) {
                        log.logp(Level.WARN, getClass().getName(), "checkProposePreconfiguration",
                                "last panelType could not be read but current configfile present.", e);
                    }
                }
            } else {
                lastPanelTypeId = PanelTypeOption.UNDEFINED.toInt();
                if (configFile != null && configFile.exists()) {
                    log.logp(Level.WARN, getClass().getName(), "checkProposePreconfiguration",
                            "last panelType not found but current configfile present. Load current configfile.");
                }
            }
        }

        // Example: stored id 5, hardware reports UNDEFINED and no factory reset. The method warns
        // and continues with 5, so the stored panel type stays in effect.
        int currentPanelType = TypeLibrary.getHardwareOptions().getPanelTypeOption().toInt();
        // The substitution happens only for a real stored id. With -1 or UNDEFINED stored,
        // currentPanelType stays UNDEFINED.
        if ((currentPanelType == PanelTypeOption.UNDEFINED.toInt())
                && (lastPanelTypeId != PanelTypeOption.UNDEFINED.toInt()) && (lastPanelTypeId != -1)) {
            if (!TypeLibrary.getHardwareOptions().isFactoryReset()) {
                log.logp(Level.WARN, getClass().getName(), "checkProposePreconfiguration",
                        "Could not switch back to preconfig UNUSED (lost periboard)!");
            }
            currentPanelType = lastPanelTypeId;
        }
        // The change is only logged. Whether a preconfiguration is proposed is decided afterwards,
        // by factory reset or a missing file alone.
        if ((currentPanelType != lastPanelTypeId) && (lastPanelTypeId != PanelTypeOption.UNDEFINED.toInt())) {
            log.logp(
                    Level.WARN,
                    getClass().getName(),
                    "checkProposePreconfiguration",
                    "PanelType changed: lastPanelTypeId=" + lastPanelTypeId + ", currentPanelTypeId="
                            + currentPanelType + ", do not switch to preconfiguration.");
        }

        // A null configFile alone does not trigger a proposal. Only a factory reset or an existing
        // but absent file does.
        if (TypeLibrary.getHardwareOptions().isFactoryReset() || (configFile != null && !configFile.exists())) {
            if (TypeLibrary.getHardwareOptions().isFactoryReset()) {
                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, getClass().getName(), "checkProposePreconfiguration",
                            "Switch to preconfiguration, reason: factoryReset");
                }
            } else {
                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, getClass().getName(), "checkProposePreconfiguration",
                            "Switch to preconfiguration, reason: file not found.");
                }
            }

            // The proposal is bracketed by two supervision signals, so the supervision sees
            // activity right before and right after it.
            Kernel.getThreadSupervision().signal();

            boolean proposePreconfigurationSuccess = this.fileManager.proposePreconfigurationVersion();

            Kernel.getThreadSupervision().signal();

            if (proposePreconfigurationSuccess) {
                try {
                    // The panel type is encoded into dsPersistentStream, copied into record
                    // PERSISTENT_ID_PANEL_TYPE and the buffer is then reset. The next check
                    // compares against this value.
                    this.dsPersistentEncodeData.encodeSigned(0, currentPanelType);
                    if (this.dsPersistent != null) {
                        this.dsPersistent.write(PERSISTENT_ID_PANEL_TYPE, this.dsPersistentStream.toByteArray());
                    }

                    this.dsPersistentStream.flush();
                    this.dsPersistentStream.reset();
                } catch (IOException e) {
                    log.logp(Level.ERROR, getClass().getName(), "checkProposePreconfiguration",
                            "IOException : could not write dsPersistentEncodeData to persistent storage!",
                            e);
                } catch (EncodeDataException e) {
                    log.logp(Level.ERROR, getClass().getName(), "checkProposePreconfiguration",
                            "EncodeDataException : could not write dsPersistentEncodeData to persistent storage!", e);
                }

                // PRECONFIGURATION is returned even when writing the panel type failed, since
                // those errors are only logged.
                configurationState = ConfigurationState.PRECONFIGURATION;
            } else {
                // With FAILED returned, initQuicklet still loads the existing configuration file,
                // but the final state ends up FAILED.
                configurationState = ConfigurationState.FAILED;

                log.logp(Level.ERROR, getClass().getName(), "checkProposePreconfiguration",
                        "Error while proposing preconfiguration. Try to load old config.");
            }
        }

        return configurationState;
    }

    /**
     * Initialises the storage ist do all needed initialisation for all storage-classes from quickstep.
     */
    private void initStorage() {
        // The encoder is created first and writes into dsPersistentStream, independent of whether
        // the persistent file can be opened below.
        this.dsPersistentEncodeData = Codec.createEncodeOutputStream(this.dsPersistentStream);

        try {
            this.dsPersistentFile = new DualFile(this.dsConfiguration.getDsPersistentFileName());

            File parentFile = this.dsPersistentFile.getParentFile();

            // Missing parent directories are created before the DataIO is opened. A failure to
            // create them is logged, but opening is still attempted.
            if ((parentFile != null) && !parentFile.exists()) {
                boolean created = this.dsPersistentFile.getParentFile().mkdirs();

                if (created) {
                    if (log.isLoggable(Level.TRACE)) {
                        log.logp(Level.TRACE, getClass().getName(), "initStorage",
                                "Created Storage directory: (/var/storage)");
                    }
                } else {
                    log.logp(Level.ERROR, getClass().getName(), "initStorage",
                            "Storage directory (/var/storage) cannot be created!");
                }
            }

            this.dsPersistent = Storage.getDataIO(this.dsConfiguration.getDsPersistentFileName());
        } catch (FileNotFoundException e) {
            // On this path dsPersistent stays null and startup continues without persistent
            // panel-type data.
            log.logp(Level.ERROR, dataStoreImplClass.getName(), "initQuicklet", "Could not find the persistent file '" +
                    this.dsConfiguration.getDsPersistentFileName() + "' after initialisation!", e);
        }

        /**
         * do diagnosis: mark finish storage
         */
        if (this.collect_diagnosis_data) {
            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("init storage done.");
        }
    }

    /**
     * Reads the version information.
     * @return Returns true, if everything is OK. Otherwise will be returned false.
     */
    private boolean readVersion() {
        boolean isSuccessful = true;

        // A name without a dot is taken as a simple class name and prefixed with the metadata
        // package. A fully qualified name is used unchanged.
        String metaDataVersionClassName = this.dsConfiguration.getMetaDataVersionClassName();
        if (metaDataVersionClassName.indexOf(".") < 0) {
            metaDataVersionClassName = "com.siemens.fsp.f20.mdgen." + metaDataVersionClassName;
        }
        try {
            // Konvention: die Klassen haben einen MapConstruktor!
            Constructor constructor = Class.forName(metaDataVersionClassName).getConstructor(Map.class);
            Map map = new HashMap();
            map.put("elementId", TypeLibrary.createEposObjectId(-100, -100));
            // The element is built through its Map constructor with only an element id. Its
            // version property is then read, using the property name from DSConfiguration.
            DsElement mdVersionElem = (DsElement) constructor.newInstance(map);
            mdVersion =
                    (Version) mdVersionElem.getProperty(mdVersionElem.findPropertyDescription((this.dsConfiguration
                            .getMetaDataVersionPropertyName())));
        } catch (Exception e) {
            log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                            "Could not initialise metadata version element '" + metaDataVersionClassName + "'!" +
                                    " DataStoreServer started without any version element and will not check the " +
                                    "metadata version of configuration files! e = " + e, e);
            isSuccessful = false;
        }

        // read compatibility
        cdVersion = TypeLibrary.createVersion(3, 0, 0);
        bfVersion = TypeLibrary.createVersion(1, 2, 0);

        /**
         * do diagnosis: mark end of compatibility check
         */
        if (this.collect_diagnosis_data) {
            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("metadata version check done.");
        }

        if (this.collect_diagnosis_data) {
            // This entry reuses beginStartupTime as its timestamp instead of the current time.
            this.diagnosis_time.add(Long.toString(this.beginStartupTime));
            this.diagnosis_data.add("begin reading configData.");
        }

        return isSuccessful;
    }

    /**
     * Creates the element watch.
     * @param elementTask the ElementTask.
     * @return the ElementWatch.
     */
    @Override
    protected ElementWatch doCreateElementWatch(final ElementTask elementTask) {
        // Each call returns a new ElementWatchImpl around the given task.
        return new ElementWatchImpl(elementTask);
    }

    /**
     * @return the FileManager.
     */
    @Override
    protected FileManager doGetFileManager() {
        return this.fileManager;
    }

    /**
     * Return Quickstep DualFile form the configuration.
     *
     * @param filename
     *            the file name.
     * @param defaultFilename
     *            the default file name.
     * @return the dual File
     */
    static DualFile getConfiguredFile(final String filename, final String defaultFilename) {
        // Lookup order: this class's loader, then the system class loader, and finally the name
        // taken as a plain file path.
        URL cfgURL = null;
        ClassLoader cl = dataStoreImplClass.getClassLoader();

        if (cl != null) {
            cfgURL = cl.getResource(filename);
        }

        if (cfgURL == null) {
            cl = ClassLoader.getSystemClassLoader();

            if (cl != null) {
                cfgURL = cl.getResource(filename);
            }
        }

        DualFile configFile = null;
        if (cfgURL != null) {
            configFile = new DualFile(cfgURL.getFile());
        } else {
            configFile = new DualFile(filename);
        }

        // Missing parent directories are created. If that fails, the default file name is returned
        // without checking it.
        if (!configFile.exists()) {
            if ((configFile.getParentFile() != null) && !configFile.getParentFile().exists()) {
                if (!configFile.getParentFile().mkdirs()) {
                    log.logp(Level.FATAL, dataStoreImplClass.getName(), "getConfigurationFile",
                            "Could not generate the directories needed for configuration file " + filename +
                                    "! Using the default file name '" + defaultFilename + "'!");
                    return new DualFile(defaultFilename);
                } else {
                    log.logp(Level.INFO, dataStoreImplClass.getName(),
                            "getConfigurationFile", configFile.getParentFile().getAbsolutePath() +
                                    " did not exist! Had to generate it!");
                }
            }
        }

        // Check the permissions of the configuration file (readable and writeable).
        if (configFile.exists()) {
            // An existing file must be both readable and writable. If either check fails, the
            // default file name is used instead.
            if (configFile.canRead()) {
                if (configFile.canWrite()) {
                    return configFile;
                } else {
                    log.logp(Level.FATAL, dataStoreImplClass.getName(),
                            "getConfigurationFile", "File " + filename +
                                    " references a file that can't be written! Using the default file name '" +
                                    defaultFilename + "'!");
                    return new DualFile(defaultFilename);
                }
            } else {
                log.logp(Level.FATAL, dataStoreImplClass.getName(),
                        "getConfigurationFile", "File " + filename +
                                " references a file that can't be read! Using the default file name '" +
                                defaultFilename + "'!");
                return new DualFile(defaultFilename);
            }
        }

        // Reached only when the file does not exist, so a path that is not there yet is returned
        // as it stands.
        return configFile;
    }

    /**
     * Gets the configuration size.
     * @return the MaxConfigSize_inkb.
     */
    int getMaxConfigSize_inkb() {
        return this.dsConfiguration.getMaxConfigSize_inkb();
    }

    /**
     * Sets the configuration state.
     * @param configurationState - state of configuration.
     */
    void setConfigurationState(final ConfigurationState configurationState) {
        this.configurationState = configurationState;
    }

    /**
     * Returns the bf version.
     * @return bfVersion.
     */
    static Version getBfVersion() {
        return bfVersion;
    }

    /**
     * Returns the cd version.
     * @return cdVersion.
     */
    static Version getCdVersion() {
        return cdVersion;
    }

    /**
     * Returns the version of Meta Data.
     * @return mdVersion.
     */
    static Version getMdVersion() {
        return mdVersion;
    }

    /**
     * return collected diagnosis data.
     *
     * @return collected data as ArrayList.
     */
    public ArrayList getDiagnosisData() {
        return this.diagnosis_data;
    }

    /**
     * return collected diagnosis times.
     *
     * @return collected times as ArrayList.
     */
    public ArrayList getDiagnosisTime() {
        return this.diagnosis_time;
    }

    /**
     * reset diagnosis data.
     */
    public void resetDiagnosisData() {
        this.diagnosis_data.clear();
    }

    /**
     * return dsConfiguration.
     *
     * @return dsConfiguration
     */
    public DSConfiguration getDSConfiguration() {
        return this.dsConfiguration;
    }

    @Override
    protected void doPrintDiagnosis(PrintStream output, DiagnosisMatter matter){
        // SUMMARY, ELEMENT_TYPES and PERSISTENCY print one section each. NEW prints all three with
        // banners, and any other matter prints a message.
        if (matter.equals(DiagnosisMatter.SUMMARY)) {
            // The templates resource is created again on every call rather than kept from startup.
            BDVResource templates = ResourceProviderLibrary.getBDVResourcesManager().createResource(TEMPLATES_BDV_PATH);
            PrintDiagnosis.printSummary(output, this.dataStoreAccess, this.dataStoreTemplateAccess, this.fileManager, this.dsConfiguration, templates);
        }
        else if (matter.equals(DiagnosisMatter.ELEMENT_TYPES)) {
            PrintDiagnosis.printElemType(output, this.dataStoreAccess, this.dataStoreTemplateAccess);
        }
        else if (matter.equals(DiagnosisMatter.PERSISTENCY)) {
            try {
                PrintDiagnosis.printPersistency(output, this.dataStoreAccess, this.dsConfiguration);
            } catch (FileNotFoundException e) {
                // Errors while printing persistency go to the exception's stack trace output, not
                // to the given PrintStream.
                e.printStackTrace();
            } catch (DecodeDataException e) {
                e.printStackTrace();
            }
        } else if (matter.equals(DiagnosisMatter.NEW)) {
            // Summary
            output.println("==============================================================================================");
            output.println("Summary");
            output.println("==============================================================================================");
            BDVResource templates = ResourceProviderLibrary.getBDVResourcesManager().createResource(TEMPLATES_BDV_PATH);
            PrintDiagnosis.printSummary(output, this.dataStoreAccess, this.dataStoreTemplateAccess, this.fileManager, this.dsConfiguration, templates);
            // Element Types
            output.println();
            output.println("==============================================================================================");
            output.println("Element Types");
            output.println("==============================================================================================");
            PrintDiagnosis.printElemType(output, this.dataStoreAccess, this.dataStoreTemplateAccess);
            // Persistency
            output.println();
            output.println("==============================================================================================");
            output.println("Persistency");
            output.println("==============================================================================================");
            try {
                PrintDiagnosis.printPersistency(output, this.dataStoreAccess, this.dsConfiguration);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (DecodeDataException e) {
                e.printStackTrace();
            }
        } else {
            output.println("could't find effective matter!");
        }
    }

    private final static String getURLEncodedPath(final String path) throws URISyntaxException {
        // With scheme, authority and fragment null, the string is quoted as a path only, and
        // toASCIIString encodes any non-ASCII characters.
        URI uri = new URI(null, null, path, null);
        return uri.toASCIIString();
    }

    /**
     * Like DEPENDENCIES, these are resolved during class initialisation, and a missing class
     * aborts loading of this class.
     */
    static final Class dataStoreClass = classForName("com.siemens.fsp.epos.ds.DataStore") ;
    static final Class dataStoreImplClass = classForName("com.siemens.fsp.epos.ds_impl.DataStoreImpl");

    /**
     * A ClassNotFoundException is turned into NoClassDefFoundError, an Error, so it can be thrown
     * from static field initialisers, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try { return Class.forName(className); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
