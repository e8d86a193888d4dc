package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.configtemplates.impl.ConfigurationEditingTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.ConstraintsManager;
import com.siemens.fsp.f20.fu20.constraints.ConstraintsManagerFactory;
import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.BaseItemManager;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.ItemUtils;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverterImpl;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.archive.impl.WorkBenchConverter;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.f20.fu20.item.impl.BaseInfoImpl;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemImpl;
import com.siemens.fsp.f20.fu20.item.impl.ExtractorMergerImpl;
import com.siemens.fsp.f20.fu20.item.internal.ItemArchiveHandler;
import com.siemens.fsp.f20.fu20.item.internal.filesystem.ArchiveBackup;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.modelmanager.AbstractItemModelManager;
import com.siemens.fsp.f20.fu20.item.plugin.ItemJobsFWHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.PanelFileFactory;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.HistoryEntryUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.utils.SecurityUtils;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.services.configappendix.AppendixData;
import com.siemens.fsp.f20.fu20.services.utils.allocation.AllocationUtils;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDAllocator;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDService;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

/**
 * Implementation of the site interface {@link Site} and the
 * internal site interface {@link SiteIdProvider}.
 */
public abstract class SiteImpl extends BaseItemImpl implements Site, SiteIdProvider {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), SiteImpl.class);

    // JobsFW tick constants used by save() and saveAs()

    /** Number of work units for tick. */
    private static final int SUBWORK_TICKS = 3;
    /** Number of work units for tick. */
    private static final int PRE_JOB_TICKS = 6;
    /** Number of work units for tick. */
    private static final int JOB_TICKS_WORKED = 3;
    /** Number of work units for tick. */
    private static final int JOB_TICKS = 5;


    private static final String INFO_PROPERTIES_FILE = "info.txt";
    private static final String SYSTEM_ID_PROPERTY = "com.siemens.fsp.f20.fu20.item.exportsystemid";
    private static final String INVALID_EXPORT_SYSTEM_DEFINITION = "INVALID_EXPORT_SYSTEM_DEFINITION";
    public static final String CONFIGURATION_FILE_EXTENSION = ".cfg";
    private final List<File> _binaryFilelist = new ArrayList<File>();

    /** Identifier of the export system the site is exported to. */
    private String _systemId = null;

    /** Factory for the files into which the panel elements are extracted. */
    private PanelFileFactory _panelFileFactory = null;

    /** to Control the load of site */
    private LoadPolicy _loadPolicy;

    private class BinarySiteExtractorProcessor extends MonitoredSiteProcessor {

        private final BaseItem _baseItem;

        /**
         * Constructor.
         * @param modelManager
         *            model manager
         * @param item
         *            base item
         * @param fileFactory
         *            file factory
         */
        public BinarySiteExtractorProcessor(final ModelManager modelManager,
                final BaseItem item,
                final PanelFileFactory fileFactory) {
            super(modelManager);
            _baseItem = item;
            // This assigns the outer site's _panelFileFactory, not a field of the processor. A
            // null factory therefore also resets the site to the default naming for later runs.
            _panelFileFactory = fileFactory;
        }

        @Override
        protected void preProcess(final ConfigElement site) throws ItemException {
            // Save the temporary archive before the panels are extracted.
            SiteImpl.this.saveTemporary(false);
        }

        @Override
        protected void processPanel(final ConfigElement panel) throws ItemException {
            Assert.isNotNull(panel.getID());
            final ElementId elementId = panel.getID().getElementId();
            Assert.isNotNull(elementId);

            final int hostID = elementId.getHostId();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".processPanel: hostId=" + hostID + " panelId=" + elementId.getPanelId() + " elementId="
                    + elementId);
            }

            // Only elements whose host id equals their panel id are treated as panels, and only
            // these get a binary file. All other elements are skipped.
            if (hostID != elementId.getPanelId()) {
                // this means the element is not a panel 
                return;
            }

            File panelFile = null;

            if (_panelFileFactory == null) {
                // create the panel file name based on the current working file folder
                final File backupFileName = new File(getVfs().getOriginalLocation().getAbsolutePath());
                final File parentBackupFolder = backupFileName.getParentFile();
                String siteFileName = getVfs().getOriginalLocation().getName();

                // remove file extension from the file name
                siteFileName = siteFileName.replaceAll(".fsc", "");

                // set panel file name
                panelFile = new File(parentBackupFolder, 
                    new StringBuilder().append(siteFileName)
                        .append(hostID).append(CONFIGURATION_FILE_EXTENSION).toString());
            } else {
                try {
                    panelFile = _panelFileFactory.getPanelCfgFile(panel);
                } catch (final IOException ex) {
                    throw new ItemException(ex);
                }
            }

            try {
                // createNewFile returns false when the file already exists, and that case is not
                // treated as an error; saveEmbeddedBinaryFile then writes into the existing file.
                panelFile.createNewFile();
            } catch (final IOException exIO) {
                // An IOException here is turned into an assertion failure, which is a runtime
                // exception rather than an ItemException.
                Assert.isTrue(false, exIO.getMessage());
            }

            final FileFormatHandler fh = new FileFormatHandler();
            try {
                fh.saveEmbeddedBinaryFile(panel, panelFile, _baseItem);
            } catch (final IOException ex) {
                throw new ItemException(ex);
            }

            // Each written file is recorded so that deleteBinaryFiles can remove it if the
            // processing ends with an error or is cancelled. The list is cleared when a new
            // extraction starts, so only files of the current run are deleted.
            _binaryFilelist.add(panelFile);
        }

        @Override
        protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ItemException {
            // ignore
        }

        @Override
        protected void processElementTemplate(final ConfigElement elementTemplate) throws ItemException {
            // ignore
        }

        @Override
        protected void postProcess(final ConfigElement site) throws ItemException {
            // empty
        }
    }

    // BDV
    private BDV _bdv = null;
    private ProblemManager _problemManager = null;

    /**
     * Returns the loader manager
     * @return get the loader manager
     */
    public abstract ConfigurationLoader getConfigLoader();

    /**
     * Returns all needed loaders for panels.
     *
     * @return Collection of all available loader for panels.
     */
    public abstract Collection<Loader> getPanelLoaders();


    /**
     * Returns the LoadPolicy of the site
     * @return the LoadPolicy of the site
     */
    public LoadPolicy getLoadPolicy() {
        return _loadPolicy;
    }

    /**
     * Sets the load policy of the site.
     *
     * @param pLoadPolicy
     *            initialize with this load policy
     */
    protected void setLoadPolicy(final LoadPolicy pLoadPolicy) {
        _loadPolicy = pLoadPolicy;
    }

    public void addLoadProblems(final List<ModelProblem> problems) {
        // A null list is logged and ignored rather than treated as an error.
        if (problems == null) {
            LOGGER.warn(".addLoadProblems: Called with null list!");
            return;
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".addLoadProblems: adding " + problems.size() + " problems.");
        }
        getLoadProblems().addAll(problems);
    }

    public void addLoadProblems(final ConfigElement panelElement, final List<ModelProblem> problems) {
        LOGGER.warn(".addLoadProblems: default implementation just adds problems to main list and ignores config element!");
        addLoadProblems(problems);
    }

    @Override
    public void clearLoadProblems() {
        // The streaming policy's messages are cleared together with the load problems when a load
        // policy is set.
        if(_loadPolicy != null){
            _loadPolicy.getStreamingPolicy().getMessageContainer().clear();
        }
        super.clearLoadProblems();
    }

    public void clearLoadProblems(final ConfigElement panelElement) {
        LOGGER.warn(".clearLoadProblems: default implementation does nothing!");
    }

    @Override
    public boolean isWritable() {
        return true;
    }


    private void setProblemManager(final ProblemManager pm) {
        _problemManager = pm;
    }

    private void internalSetConstraintsManager(final ConstraintsManager cm) {
        setConstraintsManager(cm);
        setConstraints(internalGetConstraintsManager().getSiteConstraints(this));
    }

    /**
     * Initializes the item info.
     * @param info bdv info
     * @param mode item mode
     * @param storageName storage name
     * @throws FS20CryptoServiceException crypto service exception
     * @throws ItemException item exception
     */
    protected abstract void initItemInfo(BDVInfo info, ItemMode mode, String storageName)
        throws FS20CryptoServiceException, ItemException;

    /**
     * Initializes the item info.
     * @param storedSiteMetaDataVer stored site metadata version
     * @throws ItemException item exception
     */
    protected abstract void initItemInfo(Version storedSiteMetaDataVer) throws ItemException;

    /**
     * Sets the archive handler of the site.
     * @param handler archive handler
     */
    protected void setArchiveHandler(final ItemArchiveHandler handler) {
        setVfs(handler);

        // The BDV check on the editable archive runs only when it is a different object from the
        // original. The identity comparison does not compare paths.
        if (getVfs().getOriginalLocation() != getVfs().getEditableLocation()) {
            assertBdvInSite(getVfs().getEditableLocation());
        }
    }

    /**
     * Adds a bdv archive into the site.
     * @param fileLocation add a bdv archive into the site
     * @throws ItemException ItemException
     */
    protected void addBDVArchive(final Archive fileLocation) throws ItemException {
        try {
            this.getVfs().getEditableLocation().add(fileLocation);
        } catch (final ArchiveException ex) {
            LOGGER.trace(".addBDVArchive: failed to add BDV to item.", ex);
            throw ItemException.createCreateFileError(getVfs().getEditableLocation().getAbsolutePath()
                + File.separator + fileLocation.getName(), ex);
        }
    }

    /**
     * This method creates the BDV instance and adds it to the site instance.
     *
     * @param mode - the mode in which the BDV will be opened
     * @param pLoadPolicy
     *            initialize with this load policy
     *
     * @throws ItemException - if an error occurred while opening or reading from the archive
     * @throws OperationCancelledException - if the loading was cancelled
     */
    protected void loadBDV(final ItemMode mode, final LoadPolicy pLoadPolicy)
        throws ItemException, OperationCancelledException {
        Collection<ArchiveEntry> entries = null;
        try {
            entries = getVfs().getEditableLocation().getListOfEntries();
        } catch (final ArchiveException e) {
            throw new ItemException(e);
        }

        for (final ArchiveEntry entry : entries) {
            final String entryName = entry.getName();

            // Only the first entry whose name decodes as a BDV directory is opened; any further
            // BDV entries are ignored because of the break.
            if (BDVNameDecoder.checkDirectoryName(entryName)) {
                final String bdvLocation = entry.getAbsolutePath();

                try {
                    _bdv = BDVManager.getDefault().openBDV(bdvLocation, mode, false, pLoadPolicy);
                    // openBDV returning null is treated as user cancellation, not as a missing
                    // BDV.
                    if (_bdv == null) {
                        LOGGER.info(".loadBDV: loading was cancelled.");
                        throw new OperationCancelledException();
                    }
                    fireBDVLoaded(_bdv);
                } catch (ItemException iex) {
                    LOGGER.trace(".loadBDV: loading BDV failed.", iex);
                    throw iex;
                }
                break;
            }
        }

        // An archive with no BDV entry at all is reported as corrupt.
        if (_bdv == null) {
            LOGGER.error(".loadBDV: corrupt configuration: no BDV in "
                + getVfs().getEditableLocation().getAbsolutePath());
            throw ItemException.createCorruptArchiveError(getVfs().getEditableLocation().getAbsolutePath(),
                null);
        }

        // The stored metadata version of the BDV decides the workbench converter. Encrypted
        // storage uses XS_FORMAT; otherwise MP21_FORMAT is used.
        if (BDVUtils.isStoredEncryptedInSite(_bdv.getBDVInfo().getMetadataVersion())) {
            LOGGER.info(".loadBDV: BDV " + _bdv.getInfo().getId() + " has to be stored encrypted in site!");
            getVfs().setWorkbenchConverter(ArchiveConverterImpl.getConverter(WorkBenchConverter.XS_FORMAT));
        } else {
            getVfs().setWorkbenchConverter(ArchiveConverterImpl.getConverter(WorkBenchConverter.MP21_FORMAT));
        }
    }

    @Override
    public BDV getBDV() {
        return _bdv;
    }

    @Override
    public SiteInfo getSiteInfo() {
        return (SiteInfo) getInfo();
    }

    @Override
    public void save() throws ItemException {
        save(false, true);
    }

    /**
     * This method saves the edit configuration of this site into the original zip file.
     *
     * @param ignoreDirty -
     *            if true the model is saved even if it is not dirty
     * @param createBackupFile
     *            if true, than a backup file will be created before changing the official configuration in site
     * @throws ItemException -
     *             if
     *             <ul>
     *             <li>the site is in readonly mode</li>
     *             <li>an error occurred during creating the temporary file</li>
     *             <li>an error occurred while writing to the original file
     *             </ul>
     *
     */
    protected void save(final boolean ignoreDirty, final boolean createBackupFile) throws ItemException {
        if (!isWritable()) {
            LOGGER.error(".save: Cannot save a site in READONLY mode!");
            throw ItemException.createManipulateReadonlyError(getVfs().getOriginalLocation().getAbsolutePath());
        }

        try (DurationLogger durationLogger = new DurationLogger(LOGGER, ".save: Finished in ")) {
            // The ticks are requested before the dirty check, so a clean save reports them without
            // ever consuming them.
            ItemJobsFWHelper.wantTicks(JOB_TICKS);
            // Nothing is written when the site is clean and ignoreDirty is false, but the saved
            // event is still fired.
            if (ignoreDirty || isSiteElemDirty(getRootElement())) {
                // Create the temporary file
                saveTemporary(ignoreDirty);
                ItemJobsFWHelper.worked(JOB_TICKS_WORKED);
                // Insert site by one step (creates backup Archive itself):
                boolean originalExistsBeforeSave = getVfs().getOriginalLocation().exists();
                getVfs().save(createBackupFile);
                assertBdvInOriginalArchives(createBackupFile && originalExistsBeforeSave);
                // Both worked calls together use up all JOB_TICKS: 3 after the temporary save and
                // 2 after writing the archive.
                ItemJobsFWHelper.worked(JOB_TICKS - JOB_TICKS_WORKED);
            }
            fireItemSaved(this);
        }
    }

    /**
     * Creates the root element and evaluates retrieved element templates.
     *
     * @param configureProperties - if true, element IDs and sequence numbers are allocated for the new elements
     * @throws ItemException - if the root element could not be created successfully
     */
    protected void createRootElement(final boolean configureProperties) throws ItemException {
        final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();

        setRootElement(getConfigTemplates().instantiateTemplate(getConfigTemplates().getSiteTemplate(),
            template2Element));

        // This must run after setRootElement, because it asserts a root element and builds the
        // constraints, templates and model manager from the BDV.
        initializeRootElemRelated();

        if (configureProperties) {
            final Map<Integer, ConfigElement> sequenceNumberElements = new HashMap<Integer, ConfigElement>();

            try {
                final List<ConfigElement> allElements = new LinkedList<ConfigElement>(BaseUtils.getChildElements(getRootElement()));
                // The root element is added to its children so that it also receives an id if its
                // type has one.
                allElements.add(getRootElement());

                final Map<ConfigElement, ElementId> element2DesiredElementId = new HashMap<ConfigElement, ElementId>();
                for (Map.Entry<ConfigElement, ConfigElement> entry : template2Element.entrySet()) {
                    ConfigElement element = entry.getValue();
                    ConfigElement template = entry.getKey();
                    ElementId elementID = null;
                    // An element keeps the element id preset in its template when the template
                    // type defines one. Otherwise the desired id is null and the id service
                    // proposes a new one.
                    if (template.getElementType().getProperty("elementId") != null) {
                        elementID = new ElementId(template.get("elementId").toString());
                    }

                    // store it in a map
                    element2DesiredElementId.put(element, elementID);
                }

                // Elements are sorted by the allocator's comparator before ids are assigned, so
                // allocation follows type order and does not depend on HashMap iteration order.
                Collections.sort(allElements, BaseUtils.ALLOCATOR_INSTANCE_ELEMENT_TYPE_COMPARATOR);
                final ToolElementIDAllocator allocator = new ToolElementIDAllocator();
                final DateTimeType creationTimestamp = AllocationUtils.getCreationTimestamp();
                for (final ConfigElement element : allElements) {
                    if (element.getElementType().getProperty("elementId") != null) {
                        final ElementId elementIDProposal =
                            ToolElementIDService.proposeElementID(element,
                                element2DesiredElementId.get(element),
                                null,
                                getModelManager());
                        allocator.setElementID(element, elementIDProposal, creationTimestamp, null);

                        // temporary store panel element which has sequence number for further updating, when all
                        // allocation will have been finished
                        if (element.getElementType().getProperty("nextSequenceNbrTool") != null) {
                            // Elements are keyed by panel id, so if two elements of one panel
                            // carry a sequence number, only the last one visited is kept.
                            sequenceNumberElements.put(elementIDProposal.getPanelId(), element);
                        }
                    }
                }

                // synchronize next sequence number property
                for (Map.Entry<Integer, ConfigElement> entry : sequenceNumberElements.entrySet()) {
                    final Integer panelID = entry.getKey();
                    final ConfigElement element = entry.getValue();

                    // fetch the last sequence number allocated for the panel
                    final Integer lastSequenceNumberValue = allocator.getLastSequenceNumbers().get(panelID);
                    if (lastSequenceNumberValue != null) {
                        element.set("nextSequenceNbrTool", lastSequenceNumberValue);
                    }
                }
            } catch (final ToolBaseException e) {
                throw new ItemException(e);
            } finally {
                sequenceNumberElements.clear();
            }
        }
    }

    /**
     * Closes the site; does nothing if the site is already closed.
     */
    @Override
    public void close() {
        // Closing twice is a no-op. After closing, the root element is marked INVALID so that
        // stale references can be detected.
        if (isClosed()) {
            return;
        }

        super.close();

        if (getBDV() != null) {
            getBDV().close();
        }
        if (getSiteInfo() != null) {
            SiteManager.getDefault().close(getSiteInfo());
        }
        if (getRootElement() != null) {
            getRootElement().setStatus(ConfigElement.Status.INVALID);
        }
        if (getVfs() != null) {
            getVfs().close();
        }
    }

    /**
     * Deletes the site archive from the file system and closes the site.
     */
    @Override
    public void delete() {
        // In read-only mode the method only logs and returns, without throwing, unlike save.
        if (!isWritable()) {
            LOGGER.error(".delete: Cannot delete a READONLY opended site");
            return;
        }

        // close bdv
        getBDV().close();

        // delete the site archive
        final Archive location = getVfs().getOriginalLocation();
        try {
            // A deletion failure is only logged, and the site is still closed afterwards.
            location.delete();
        } catch (final ArchiveException ex) {
            LOGGER.error(".delete: " + location.getAbsolutePath()
                + " could not be deleted.", ex);
        }

        // item close
        close();
    }

    public abstract void validate() throws ItemException;

    @Override
    public void setMode(final ItemMode itemMode) throws ItemException {

        // Setting the current mode again is a no-op once the site is initialised.
        if (isInitialized() && getMode() == itemMode) {
            // do nothing
            return;
        }

        // Only SITE_EDIT_MODE is accepted. Any other mode first drops the templates, constraints
        // and problem manager, and then throws.
        if (itemMode != ItemMode.SITE_EDIT_MODE) {

            setConfigTemplates(null);
            setConstraints(null);
            _problemManager = null;
            
            LOGGER.error(".setMode: illegal item mode mode: " + itemMode);
            throw ItemException.createIllegalItemModeError(itemMode);
        }
        ItemMode oldMode = getMode();
        ConfigElement oldRootElement = getRootElement();

        // The mode is applied and the initialised flag set before the events are fired, so
        // listeners see the new state.
        internalSetMode(itemMode);
        setInitialized(true);

        // send event that the root element has changed
        fireRootElementChanged(this, oldRootElement, getRootElement());
        fireModeChanged(this, oldMode, getMode());

        // now tell the ModelManager to recover itself if needed
        try {
            // A false result from recovery is treated as an invalid site, just like a
            // ModelManagerException.
            if (!internalGetModelManager().recoverIfNeeded()) {
                LOGGER.error(".setMode: recovering of ModelManager failed with unknown reason.");
                throw ItemException.createInvalidSiteError(getInfo().getStorageLocation().getAbsolutePath());
            }
        } catch (final ModelManagerException e) {
            LOGGER.error(".setMode: recovering of ModelManager failed.", e);
            throw ItemException.wrap(e);
        }
    }

    @Override
    public ExtractorMergerImpl getCommissioning() {
        return _loadPolicy.getCommissioningExtractorMerger(this);
    }

    /**
     * @param newLocation
     *            - the new location of this site; the extension '.fsc' is added if missing
     * @param createBackupFile
     *            if true, than a backup file will be created before changing the official configuration in site
     * @throws ItemException
     *             - if the site could not be saved to the new location
     */
    @Override
    protected void saveAs(final File newLocation, final boolean createBackupFile) throws ItemException {

        final File newFile = validateFile(newLocation);

        // ticks for saving the temporary archive and the site
        ItemJobsFWHelper.wantTicks(PRE_JOB_TICKS);

        try (DurationLogger durationLogger = new DurationLogger(LOGGER, ".saveAs: Finished in ");) {
            ItemJobsFWHelper.startSubWork(SUBWORK_TICKS);

            // Create the temporary file
            saveTemporary(false);
        } finally {
            ItemJobsFWHelper.finishSubWork();
        }

        // Existence is captured before saveAs so that the backup check only runs when an earlier
        // file at the target could have been backed up.
        boolean newFileExistsBeforeSave = newFile.exists();
        getVfs().saveAs(newFile, createBackupFile);

        assertBdvInOriginalArchives(createBackupFile && newFileExistsBeforeSave);

        ItemJobsFWHelper.worked(2);

        // create a copy of the old base info
        final BaseInfo old = new BaseInfoImpl(getInfoImpl());

        getInfoImpl().updateLocation(getVfs().getOriginalLocation(), getVfs().getEditableLocation());
        // tell the site manager to update the base info instance
        SiteManager.getDefault().updateBaseInfo(old);

        // fire the info change event
        fireInfoChanged(this, old, getInfo());

        ItemJobsFWHelper.worked(1);

        fireItemSaved(this);
    }

    /**
     * Returns the site info implementation.
     * @return site info impl instance
     */
    protected abstract SiteInfoImpl getInfoImpl();

    /**
     * Initializes all root element related stuff like Constraints, ConfigTemplates, and ModelManager.
     *
     * @throws ItemException -
     *             if an error occurs while creating the ModelManager
     */
    public void initializeRootElemRelated() throws ItemException {
        Assert.isNotNull(_bdv);
        Assert.isNotNull(getRootElement());

        internalSetConstraintsManager(ConstraintsManagerFactory.createConstraintsManager(
            _bdv.getConfigMetadata(), _bdv.getResourceManager()));

        setConfigTemplates(new ConfigurationEditingTemplates(_bdv.getElementTemplates(),
            _bdv.getPanelTemplates(), getConstraints()));

        // The problem manager is taken from the constraints manager set just above, so these steps
        // must keep this order.
        setProblemManager(super.internalGetConstraintsManager().getProblemManager(this));

        setModelManager(AbstractItemModelManager.getModelManager(this));

    }




    @Override
    public Constraints getConstraints() {
        Assert.isNotNull(_bdv);
        // Constraints and templates are built lazily on first access. Both need a loaded BDV,
        // which the assertion enforces.
        if (super.getConstraints() == null) {
            setConstraints(getConstraintsManager().getSiteConstraints(this));
        }
        return super.getConstraints();
    }

    @Override
    public ConfigTemplates getConfigTemplates() {
        Assert.isNotNull(_bdv);
        if (super.getConfigTemplates() == null) {
            setConfigTemplates(new ConfigurationEditingTemplates(_bdv.getElementTemplates(),
                _bdv.getPanelTemplates(), getConstraints()));
        }
        return super.getConfigTemplates();
    }

    @Override
    public AppendixData getAppendixData() {
        Assert.isNotNull(_bdv);
        return _bdv.getAppendixData();
    }

    @Override
    public ProblemManager getProblemManager() {
        if (_problemManager == null) {
            setProblemManager(getConstraintsManager().getProblemManager(this));
        }
        return _problemManager;
    }

    /**
     * Sets the root element and fires a root element change event.
     * @param rootElem root element to set
     */
    public void setRootElem(final ConfigElement rootElem) {
        final ConfigElement old = getRootElement();
        setRootElement(rootElem);
        fireRootElementChanged(this, old, getRootElement());
    }

    /**
     * Adds the site extension to the path if missing and resolves a relative path
     * against the storage location of the site manager.
     *
     * @param file
     *            - the file to be checked
     * @return the edited file
     */
    static File validateFileUsage(final File file) {

        String path = file.getPath();
        // Only a path lacking the ".fsc" suffix is extended. For example, "a" becomes "a.fsc"
        // under the site manager's storage location, while "/x/a.fsc" stays unchanged.
        if (!path.endsWith(".fsc")) {
            path += ".fsc";
        }

        if (!file.isAbsolute()) {
            return new File(SiteManager.getDefault().getStorageLocation(), path);
        }
        return new File(path);
    }

    @Override
    protected File validateFile(final File file) throws ItemException {
        Assert.isNotNull(file);
        return validateFileUsage(file);
    }

    /**
     * Returns an output stream for the given configuration entry.
     * @param key key
     * @return output stream
     * @throws ItemException item exception
     */
    public abstract OutputStream getConfigOutputStream(String key) throws ItemException;

    /**
     * Returns an input stream for the given configuration entry.
     * @param key key
     * @return input stream
     * @throws ItemException item exception
     */
    public abstract InputStream getConfigInputStream(String key) throws ItemException;


    @Override
    public void extractPanelsInBinaryFiles(final PanelFileFactory fileFactory) {
        _binaryFilelist.clear();
        // use siteProcessor to get all panellist
        final MonitoredSiteProcessor siteProcessor = new BinarySiteExtractorProcessor(getModelManager(),
            this,
            fileFactory);
        siteProcessor.addFinishListener(new WorkFinishListener() {

            @Override
            public void workFinished(final Work work) {
                final IStatus status = work.getStatus();
                switch (status.getSeverity()) {
                    // On error, the files written so far are removed and the cause is rethrown
                    // from the finish listener. A checked cause is wrapped in a RuntimeException.
                    case IStatus.ERROR: {
                        deleteBinaryFiles();
                        final Throwable t = status.getException();
                        LOGGER.error(".extractPanelsInBinaryFiles: ended because of the following exception",
                            t);
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException) t;
                        } else {
                            throw new RuntimeException(t);
                        }
                    }
                    case IStatus.CANCEL:
                        deleteBinaryFiles();
                        break;
                    default:
                        break;
                }
            }
        });
        siteProcessor.startProcessing();
    }

    /**
     * A file that cannot be deleted now is scheduled for deletion at JVM exit instead of being
     * left behind silently.
     */
    private void deleteBinaryFiles() {
        if (_binaryFilelist != null) {
            for (final File file : _binaryFilelist) {
                if (file.exists()) {
                    if (!file.delete()) {
                        LOGGER.error(".deleteBinaryFiles: "
                            + file.getAbsolutePath()
                            + " could not be deleted - delete on exit.");
                        file.deleteOnExit();
                    }
                }
            }
        }
    }

    /**
     * Saves the temporary archive and backs up the configuration under the handover backup name
     * next to the original archive.
     * @throws ToolBaseException toolbase exception
     */
    protected final void handoverBackup() throws ToolBaseException {
        // The temporary archive is saved first so that the backup contains the current edits.
        saveTemporary(false);

        File parentBackupFolder = new File(getSiteInfo().getOriginalPositionArchive().getAbsolutePath()).getParentFile();
        File backupFile = new File(parentBackupFolder, getHandoverBackupName());

        LOGGER.trace(".handoverBackup: backup the configuration, save as " + backupFile.getAbsolutePath());
        getVfs().backupAs(backupFile);
    }

    /**
     * Returns the file name of the handover backup.
     * @return handover backup name
     */
    protected abstract String getHandoverBackupName();

    protected void checkTimeManipulation() {
        // Step 1: check the licenses
        try {
            final Collection<? extends LicensesProblem> licenseProblemList =
                LicenseManagerFactory.getInstance().checkLicenses();

            for (final LicensesProblem licenseProblem : licenseProblemList) {
                // Only ERROR problems of a PRIMARY FU20 license abort the check; other license
                // problems are ignored.
                if (Severity.ERROR.equals(licenseProblem.getSeverity())
                    && licenseProblem.getLicense() instanceof FU20License) {

                    FU20License fu20License = (FU20License) licenseProblem.getLicense();
                    if (fu20License.getLicenseType().equals(IdentityType.PRIMARY)) {
                        LOGGER.debug(".checkTimeManipulation: license check failed, contains problem "
                            + licenseProblem.getMessage());

                        throw TimeManipulationException.createLicenseCheckError();
                    }
                }
            }
        } catch (final LicenseManagementSecurityException e) {
            LOGGER.debug(".checkTimeManipulation: " + e.toDefaultLanguage());

            throw TimeManipulationException.createLicenseCheckError();
        }

        // Step 2: check the time of the last history entry of the site
        long lastTimeSaved = HistoryEntryUtils.getLastHistoryElement(getRootElement());
        // A zero timestamp means no history entry exists yet, so the time check is skipped for
        // sites that have never been saved.
        if (lastTimeSaved == 0L) {
            // perhaps this site has not saved yet so that there is nothing to check
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(".checkTimeManipulation: lastTimeSaved is 0 for the given site");
            }
        } else {
            // use crypto service to check time
            SecurityUtils.checkForTimeManipulation(lastTimeSaved);
        }
    }


    @Override
    public void setBDVLanguageIfAvailable(final Locale preferredBDVLanguage) {
        Assert.isNotNull(preferredBDVLanguage);
        final Locale oldBDVLocale = _bdv.getResourceManager().getCurrentLocale();
        _bdv.setBDVLanguageIfAvailable(preferredBDVLanguage);

        final Locale newBDVLocale = _bdv.getResourceManager().getCurrentLocale();
        // The event is fired only when the BDV actually switched locale; an unavailable language
        // leaves it unchanged.
        if (!oldBDVLocale.equals(newBDVLocale)) {
            fireBDVLanguageChanged(this, oldBDVLocale, newBDVLocale);
        }
    }

    @Override
    public void saveAsWithoutBackup(final File newLocation) throws ItemException {
        saveAs(newLocation, false);
    }

    @Override
    public void saveWithoutBackup() throws ItemException {
        save(false, false);
    }



    @Override
    public void firePanelLoaded(final ConfigElement loadedPanel) {
        // The model manager is notified before the listeners on load and after them on disposal,
        // so listeners always see it in a loaded state.
        if (internalGetModelManager() != null) {
            internalGetModelManager().onPanelLoaded(loadedPanel);
        }
        super.firePanelLoaded(loadedPanel);
    }

    @Override
    public void firePanelIsDisposed(final ConfigElement loadedPanel) {
        super.firePanelIsDisposed(loadedPanel);
    }

    @Override
    public void firePanelToBeDisposed(final ConfigElement panelToBeDisposed) {
        super.firePanelToBeDisposed(panelToBeDisposed);
        if (internalGetModelManager() != null) {
            internalGetModelManager().onPanelUnLoaded(panelToBeDisposed);
        }
    }

    @Override
    public BaseItemManager getManager() {
        return SiteManager.getDefault();
    }

    public ModelManager getModelManager() {
        return getModelManager(getRootElement());
    }

    public ConfigElement getPanelTemplates() {
        return getBDV().getPanelTemplates();
    }

    public TLC getTextLengthChecker() {
        return getBDV().getTextLengthChecker();
    }

    public ConfigElement getElementTemplates() {
        return getBDV().getElementTemplates();
    }

    /**
     * Fills exactly size bytes or throws; a stream that ends early gives an IOException naming the
     * count actually read. A size of zero returns an empty array without reading.
     */
    private byte[] readFile(final InputStream stream, final int size) throws IOException {
        byte fileData[] = new byte[size];
        // a single read may return fewer bytes than requested, so read until full or end of stream
        int bytesRead = 0;
        while (bytesRead < size) {
            int count = stream.read(fileData, bytesRead, size - bytesRead);
            if (count < 0) {
                break;
            }
            bytesRead += count;
        }
        if (bytesRead != size) {
            throw new IOException(".readFile: Only read " + bytesRead + " bytes out of "
                + size + " bytes from input stream");
        }
        return fileData;
    }

    private void writeFile(final String fileName, final byte[] fileData) throws IOException {
        // Opening with append set to false truncates any file already at that path, so a second
        // extraction under the same name replaces the first.
        try (OutputStream localFileStream = new FileOutputStream(fileName, false);) {
            localFileStream.write(fileData);
            localFileStream.flush();
        }
    }

    private File copyFile(final InputStream stream,
        final String filename,
        final int filesize) throws IOException {
        File localTemporaryDir = new File(System.getProperty("java.io.tmpdir"));
        String localFileName = localTemporaryDir.getAbsolutePath() + File.separator + filename;
        // The archive-supplied file name is joined to the temporary directory as raw text, so it
        // is checked against that directory before any byte is read or written.
        if (!isInsideFolder(localTemporaryDir, new File(localFileName))) {
            throw new IOException(".copyFile: " + filename + " does not resolve to a file inside "
                + localTemporaryDir.getAbsolutePath());
        }

        byte[] fileData = readFile(stream, filesize);

        writeFile(localFileName, fileData);
        File result = new File(localFileName);
        // Clean up if application quits
        result.deleteOnExit();
        return result;
    }

    /**
     * A path counts as inside only if its canonical form lies strictly below the canonical folder;
     * the folder itself is rejected. Resolving ".." and symbolic links first means a name such as
     * "../x" cannot escape the temporary directory.
     */
    private static boolean isInsideFolder(final File folder, final File file) throws IOException {
        final File canonicalFolder = folder.getCanonicalFile();
        final File canonicalFile = file.getCanonicalFile();
        return !canonicalFile.equals(canonicalFolder)
            && canonicalFile.toPath().startsWith(canonicalFolder.toPath());
    }

    private File getFile(final String file, final String fileLocalName) throws ItemException {
        Archive currentArchiveFile = getVfs().getEditableLocation();
        try {
            final ArchiveEntry zippedFile = currentArchiveFile.get(file);
            try (InputStream stream = zippedFile.getInputStream();) {
                // The entry length is narrowed to int, so an entry of 2 GiB or more gives a wrong
                // or negative size; a negative size makes the buffer allocation fail.
                return copyFile(stream, fileLocalName, (int) currentArchiveFile.getLength(file));
            } catch (final IOException e) {
                LOGGER.error(".getFile: Reading from " + file
                    + " and writing to temporary location failed.", e);
                throw ItemException.createFileIOError(currentArchiveFile.getAbsolutePath(), e);
            }
        } catch (final ArchiveException e) {
            LOGGER.error(".getFile: Reading " + file + " from archive failed. ", e);
            throw ItemException.createInvalidSiteError(currentArchiveFile.getAbsolutePath());
        }
    }

    @Override
    public File getBanner() throws ItemException {
        String localBannerFileName = SiteElementUtils.getBannerName(getRootElement());
        // A null or empty banner name means no banner, and null is returned without touching the
        // archive.
        if (localBannerFileName == null || localBannerFileName.isEmpty()) {
            // there is no banner configured for this site
            return null;
        } else {
            return getFile("banner.gif", localBannerFileName);
        }
    }

    @Override
    public void setBanner(final File bannerFile) throws ItemException {
        Archive currentArchiveFile = getVfs().getEditableLocation();

        // delete old banner if there is one
        if (currentArchiveFile.contains("banner.gif")) {
            boolean deleteSuccessfull = false;
            ArchiveException archiveException = null;
            try {
                deleteSuccessfull = currentArchiveFile.remove("banner.gif");
            } catch (final ArchiveException e) {
                archiveException = e;
            }
            // A false result without an exception also fails; in that case the ItemException has a
            // null cause.
            if (!deleteSuccessfull || archiveException != null) {
                LOGGER.trace(".setBanner: Failed to delete banner.gif from archive "
                    + currentArchiveFile.getAbsolutePath());
                throw ItemException.createDeletionFailedError("banner.gif", archiveException);
            }
        }

        // add new banner
        if (bannerFile != null) {
            boolean addSuccessfull = false;
            ArchiveException archiveException = null;
            try {
                addSuccessfull = currentArchiveFile.add(bannerFile);
            } catch (final ArchiveException e) {
                archiveException = e;
            }
            // File could not be added
            if (!addSuccessfull || archiveException != null) {
                LOGGER.trace(".setBanner: Adding " + bannerFile.getAbsolutePath()
                    + " to " + currentArchiveFile.getAbsolutePath() + " failed.");
                throw ItemException.createCreateFileError(currentArchiveFile.getAbsolutePath()
                    + File.separator + bannerFile.getName(), archiveException);
            }

            // rename banner
            if (!"banner.gif".equals(bannerFile.getName())) {
                ArchiveEntry bannerEntry;
                try {
                    bannerEntry = currentArchiveFile.get(bannerFile.getName());
                } catch (final ArchiveException e) {
                    throw ItemException.createFileIOError(currentArchiveFile.getAbsolutePath()
                        + File.separator + bannerFile.getName(), e);
                }
                try {
                    bannerEntry.renameTo("banner.gif");
                } catch (final ArchiveException e) {
                    throw ItemException.createFileIOError(bannerEntry.getAbsolutePath(), e);
                }
            }
        }
    }

    @Override
    public String getSystemId() {
        // The value is read once and cached in _systemId; later changes to info.txt in the archive
        // are not seen by this instance.
        if (_systemId == null) {
            _systemId = getProperty(INFO_PROPERTIES_FILE, SYSTEM_ID_PROPERTY);
            if (_systemId == null) {
                //default
                _systemId = "site";
            }
        }
        return _systemId;
    }

    private String getProperty(final String propertiesFileName, final String key) {

        Archive archive = getVfs().getEditableLocation();
        if (!archive.contains(propertiesFileName)) {
            LOGGER.debug(".getProperty: There is no properties file " + propertiesFileName);
            return null;
        }
        try {
            final ArchiveEntry file = getVfs().getEditableLocation().get(propertiesFileName);

            try (InputStream stream = file.getInputStream();) {
                final Properties props = new Properties();
                props.load(stream);
                // When info.txt exists but has no export system key, the marker
                // INVALID_EXPORT_SYSTEM_DEFINITION is returned instead of null. getSystemId then
                // caches the marker rather than falling back to "site".
                return props.getProperty(key, INVALID_EXPORT_SYSTEM_DEFINITION);
            } catch (final IOException e) {
                LOGGER.warn(".getProperty: Could not read from " + file.getAbsolutePath(), e);
            }
        } catch (final ArchiveException e) {
            LOGGER.warn(".getProperty: There is a problem reading from properties file "
                + propertiesFileName, e);
        }
        // Null is returned when the file is missing or cannot be read. To the caller both cases
        // look like an absent key.
        return null;
    }

    /**
     * A backup is checked only when one was requested and a previous archive existed. Otherwise no
     * backup file is expected next to the original.
     */
    private void assertBdvInOriginalArchives(final boolean createBackupFile) {
        assertBdvInSite(getVfs().getOriginalLocation());
        if (createBackupFile) {
            assertBdvInSite(getBackupArchive(getVfs().getOriginalLocation()));
        }
    }

    /**
     * The backup path is derived from the original archive's name by ArchiveBackup's naming rule,
     * placed in the same folder.
     */
    private static Archive getBackupArchive(final Archive originalFileLocation) {
        final String pathToFile = new File(originalFileLocation.getAbsolutePath()).getParent();
        final String siteBackupPath = ArchiveBackup.generateBackupName(originalFileLocation.getName());

        final File backupSite = new File(pathToFile, siteBackupPath);
        return ItemArchiveFactory.createArchive(backupSite);
    }

    /**
     * The archive is unmounted even when listing fails; a listing failure leaves bdvExists false,
     * so the assertion then fails.
     */
    private static void assertBdvInSite(final Archive site) {
        boolean bdvExists = false;
        try {
            for (final ArchiveEntry entry : site.getListOfEntries()) {
                // bdvExists is overwritten on every entry, so the loop must stop at the first
                // match to keep the true value.
                bdvExists = BDVNameDecoder.checkDirectoryName(entry.getName());
                if (bdvExists) {
                    break;
                }
            }
        } catch (final ArchiveException ex) {
            LOGGER.error(".assertBdvInSite: " + ex);
        } finally {
            ItemUtils.umount(site);
        }
        
        Assert.isTrue(bdvExists, "There is no BDV in " + site.getAbsolutePath());
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".assertBdvInSite: " + site.getAbsolutePath() + " contains a BDV.");
        }
    }
}
