package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.configtemplates.impl.ElementEditingTemplates;
import com.siemens.fsp.f20.fu20.configtemplates.impl.PanelEditingTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItemManager;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemImpl;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.plugin.ItemResourceKeys;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * An abstract implementation of {@link BDV} interface.
 * 
 * This implementation behaviour as follows:
 * 
 * <ul>
 * <li>getInputStream: returns an input stream to the item, not to original file
 * (for example, because the item was modified).</li>
 * </ul>
 */
public abstract class AbstractBDVImpl extends BaseItemImpl implements BDV, ResourceProvider
{

    /** This instance's logger. */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(),
                                                        AbstractBDVImpl.class);

    /* TICKS FOR PROGRESS MONITORS */

    /** Ticks for the element templates sub-work in the load job. */
    protected static final int PRE_SUBWORK_TICKS = 9;

    /** Ticks for the pre-job in the load job. */
    protected static final int PRE_JOB_TICKS = 9;

    /* DIRECTORY PATHS */

    /** Config metadata string. */
    protected static final String CONFIG_METADATA_STR = "metadata";

    /** System data directory name. */
    protected static final String TOOL_DIRECTORY = "tool";

    /** Metadata directory name. */
    protected static final String TOOL_METADATA_DIR = new StringBuilder(TOOL_DIRECTORY)
        .append(File.separator).append("metadata").append(File.separator).toString();

    /** Name of the directory containing the converter rules. */
    protected static final String CONVERTER_RULES_DIRECTORY =
        new StringBuilder("converterrules").append(File.separator).toString();

    /** File extension for XML files. */
    protected static final String XML_FILE_EXTENSION = ".xml";

    /** Directory name for templates. */
    protected static final String TEMPLATES_DIRECTORY = "templates";

    /* FILE NAMES */

    /** Name for the file containing panel templates. */
    protected static final String PANEL_TEMPLATES_FILENAME = new StringBuilder(TOOL_DIRECTORY)
        .append(File.separator).append(TEMPLATES_DIRECTORY).append(File.separator)
        .append("tmpl_panels").append(XML_FILE_EXTENSION).toString();

    /** Filename for the config metadata. */
    protected static final String CONFIG_METADATA_FILENAME =
        new StringBuilder(TOOL_DIRECTORY).append(File.separator).append("metadata")
            .append(File.separator).append("meta_systemdata").append(XML_FILE_EXTENSION)
            .toString();

    /** Name of file containing the element templates. */
    protected static final String ELEMENT_TEMPLATES_FILENAME = new StringBuilder(TOOL_DIRECTORY)
        .append(File.separator).append(TEMPLATES_DIRECTORY).append(File.separator)
        .append("tmpl_element").append(XML_FILE_EXTENSION).toString();

    /**
     * Cache that contains for every identifier the loaded converter table.
     */
    private final Map<String, ConverterRoot> _converterTables = new HashMap<>();

    /**
     * List that contains load problems derived while loading the panel
     * templates structure.
     */
    private final List<ModelProblem> _panelTemplatesLoadProblems = new ArrayList<>();

    /**
     * List that contains problems derived while loading the element templates
     * structure.
     */
    private final List<ModelProblem> _elementTemplatesLoadProblems = new ArrayList<>();

    /** Cached element templates structure. */
    private ConfigElement _elementTemplates = null;

    /** Cached panel templates structure. */
    private ConfigElement _panelTemplates = null;

    /** Info object. */
    private BDVInfo _info = null;

    /** A resources manager instance for dispatching resource requests. */
    private BDVResourceManager _bdvResourceManager;

    /** Config data model EPackage which holds all data. */
    private ConfigDataEPackage _configDataEPackage = null;

    /**
     * Loads an XMI file from the editable location.
     * 
     * @param filename
     *            name of the xmi file to be loaded
     * 
     * @return loaded {@link EObject}, or {@code null} if the file was not found
     * @throws DefectBDVException
     *             if the file provides defect content
     */
    protected EObject loadXmiFile(final String filename)
                                                        throws DefectBDVException
    {
        final Archive archive = getVfs().getEditableLocation();
        // A missing file is not an error here. Callers decide whether null is fatal, as
        // getConverterTable does for "site".
        if (!archive.contains(filename))
        {
            return null;
        }

        try
        {
            final ArchiveEntry entryToLoad = archive.get(filename);
            try (InputStream inputStream = entryToLoad.getInputStream())
            {
                final FileFormatHandler fh = new FileFormatHandler();
                return fh.loadXmiFile(inputStream);
            }
        }
        catch (IOException | ArchiveException e)
        {
            LOGGER.error(new StringBuilder(".loadXmiFile: filename:(").append(filename)
                .append(")").toString(), e);
            // The exception reports the path under the original location, not the editable one the
            // file was actually read from.
            throw ItemException.createDefectBDVException(new StringBuilder(getVfs()
                .getOriginalLocation().getAbsolutePath()).append(File.separator)
                .append(filename).toString(), e);
        }
    }

    @Override
    public ConverterRoot getConverterTable(final String identifier)
                                                                   throws DefectBDVException
    {
        Assert.isNotNull(identifier, "identifier should not be null"); //$NON-NLS-1$
        Assert.isTrue(!identifier.isEmpty(), "identifier should not be empty"); //$NON-NLS-1$
        // Only tables that were found are stored, so a hit here is never null. The cache lives
        // until close() clears it.
        if (_converterTables.containsKey(identifier))
        {
            LOGGER.trace(new StringBuilder(".getConverterTable: Providing cached instance for ")
                .append(identifier).toString());
            return _converterTables.get(identifier);
        }
        final String converterTablePath = getConverterPath("converter_table_", identifier);
        LOGGER.debug(new StringBuilder(".getConverterTable: Loading ").append(converterTablePath)
            .append("...").toString());
        final ConverterRoot converterRoot =
            (ConverterRoot) loadXmiFile(converterTablePath);
        if (converterRoot == null)
        {
            // Only the "site" table is required: without it the BDV is treated as defect. For any
            // other identifier a missing file yields null, and nothing is cached, so the next call
            // looks for the file again.
            if ("site".equals(identifier))
            {
                throw ItemException.createDefectBDVException(getVfs().getOriginalLocation()
                    .getAbsolutePath(), null);
            }
        }
        else
        {
            _converterTables.put(identifier, converterRoot);
        }
        return converterRoot;
    }

    /**
     * Returns the converter file path.
     * 
     * @param filenamePrefix
     *            prefix for the file name
     * @param identifier
     *            system data version identifier
     */
    protected String getConverterPath(final String filenamePrefix, final String identifier)
    {
        final StringBuilder converterTablePath = new StringBuilder(TOOL_METADATA_DIR);
        // The "site" table sits directly in the metadata directory, and all other tables sit in
        // the converter rules subdirectory. With '/' as separator, ("converter_table_", "site")
        // gives "tool/metadata/converter_table_site.xml", while ("converter_table_", "v2") gives
        // "tool/metadata/converterrules/converter_table_v2.xml".
        if (!"site".equals(identifier))
        {
            converterTablePath.append(CONVERTER_RULES_DIRECTORY);
        }
        converterTablePath.append(filenamePrefix);
        converterTablePath.append(identifier);
        converterTablePath.append(XML_FILE_EXTENSION);

        return converterTablePath.toString();
    }

    /**
     * Load config metadata for the BDV.
     * 
     * @param filename
     *            the name of the metadata file to load.
     * @return The loaded conifg metadata.
     * @throws DefectBDVException
     *             in case of errors while loading any of the metadata files.
     */
    protected ConfigDataEPackage loadConfigMetadata(final String filename)
                                                                          throws ItemException
    {
        final Archive archive = getVfs().getEditableLocation();
        final ConfigDataEPackage configDataEPack = doLoadConfigMetadata(filename, archive);

        /* compare versions */
        final Version expectedVersion = getBDVInfo().getMetadataVersion();
        // Assumes the subclass returns a non-null package that holds metadata with a version. A
        // null here would surface as a NullPointerException rather than as a DefectBDVException.
        final Version actualVersion = configDataEPack.getConfigMetadata().getMetadataVersion();
        // Versions must match exactly, so a newer file is rejected just as an older one is. The
        // mismatch is logged with both versions before the exception is thrown, because the
        // exception carries only a resource key.
        if (actualVersion.compareTo(expectedVersion) != 0)
        {
            LOGGER.error(new StringBuilder(".loadConfigMetadata: metadata version mismatch: expected ").append(expectedVersion.toString()).append(" actual: ").append(actualVersion.toString()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            throw new DefectBDVException(ItemResourceKeys.METADATA_VERSION_MISMATCH);
        }
        return configDataEPack;
    }

    /**
     * Does perform the whole work of loading metadata files.
     * 
     * @param filename
     *            the name of the metadata file to load.
     * @param archive
     *            the archive the file resides in.
     * @return The loaded config metadata.
     * @throws DefectBDVException
     *             in case of non-recoverable problems.
     */
    protected abstract ConfigDataEPackage doLoadConfigMetadata(final String filename,
                                                               final Archive archive)
                                                                                     throws ItemException;

    /**
     * Returns the converter table cache.
     */
    protected Map<String, ConverterRoot> getConverterTables()
    {
        // This returns the live cache, not a copy, so changes made by subclasses affect later
        // lookups.
        return _converterTables;
    }

    @Override
    public void close()
    {
        // The base class closes first, then the cached converter tables are dropped so that a
        // reopened item reloads them.
        super.close();
        _converterTables.clear();
    }

    @Override
    public InputStream getConfigMetadataAsStream()
                                                  throws IOException
    {
        try
        {
            final Archive arch = getVfs().getEditableLocation();
            final ArchiveEntry entry = arch.get(CONFIG_METADATA_FILENAME);
            // Read from the editable location, so the stream reflects edits rather than the
            // original file. The caller must close the returned stream.
            return new BufferedInputStream(entry.getInputStream());
        }
        catch (final ArchiveException e)
        {
            LOGGER.error(new StringBuilder(".getConfigMetadataAsStream: failed to get inputstream for ").append(CONFIG_METADATA_FILENAME).toString()); //$NON-NLS-1$
            // Archive failures are wrapped so that callers only need to handle IOException.
            throw new IOException(e);
        }
    }

    @Override
    public ConfigMetadata getGlobalConfigMetadata()
                                                   throws ItemException
    {
        // Lazy load on first call. Every later call returns the same package until another one is
        // set through internalSetConfigDataEPackage.
        if (internalGetConfigDataEPackage() == null)
        {
            internalSetConfigDataEPackage(loadConfigMetadata(CONFIG_METADATA_FILENAME));
        }
        return internalGetConfigDataEPackage().getConfigMetadata();
    }

    @Override
    public void delete()
                        throws ItemException
    {
        // Deleting is refused for items opened read-only, and in that case the cache and the files
        // are left untouched.
        if (!isWritable())
        {
            LOGGER.error(new StringBuilder(".delete: Cannot delete a read-only opened item: ").append(getVfs().getOriginalLocation().getAbsolutePath()).toString()); //$NON-NLS-1$
            throw ItemException.createManipulateReadonlyError(getVfs().getOriginalLocation()
                .getAbsolutePath());
        }
        // The item is dropped from the manager's memory cache before the files are removed, so it
        // is no longer handed out even if deleting the files fails.
        BDVManager.getDefault().removeFromMemoryCache(getBDVInfo());
        final Archive originalLocation = getVfs().getOriginalLocation();
        try
        {
            originalLocation.delete();
        }
        catch (final ArchiveException archiveException)
        {
            LOGGER.error(new StringBuilder(".delete: ").append(originalLocation.getLocation().getAbsolutePath()).append(" could not be deleted.").toString(), archiveException); //$NON-NLS-1$ //$NON-NLS-2$
        }
        /* the item itself is not usable afterwards */
        close();
    }

    @Override
    public void clearLoadProblems()
    {
        // Both template problem lists are cleared whatever the current mode is, before the base
        // class clears its own problems.
        getElementTemplatesLoadProblems().clear();
        getPanelTemplatesLoadProblems().clear();
        super.clearLoadProblems();
    }

    @Override
    public List<ModelProblem> getLoadProblems()
    {
        // Only two lists exist. Any mode other than element template editing, including panel
        // template editing, reports the panel template problems.
        return (getMode() == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE) ? getElementTemplatesLoadProblems()
            : getPanelTemplatesLoadProblems();
    }

    @Override
    public ConfigElement getElementTemplates()
    {
        return _elementTemplates;
    }

    @Override
    public ConfigElement getPanelTemplates()
    {
        return _panelTemplates;
    }

    @Override
    public BDVInfo getBDVInfo()
    {
        return (BDVInfo) getInfo();
    }

    @Override
    public BDV getBDV()
    {
        return this;
    }

    @Override
    public ConfigMetadata getConfigMetadata()
    {
        // Assumes the metadata package is already loaded. Unlike getGlobalConfigMetadata, this
        // method does not load it on demand.
        return getConfigDataEPackage().getConfigMetadata();
    }

    @Override
    public BaseInfo getInfo()
    {
        return internalGetInfo();
    }

    @Override
    public BDVResourceManager getResourceManager()
    {
        return getBdvResourceManager();
    }

    @Override
    public Constraints getConstraints()
    {
        // The constraints are looked up for this BDV on every call and are not cached here.
        return super.internalGetConstraintsManager().getBDVConstraints(this);
    }

    @Override
    public BaseItemManager getManager()
    {
        return BDVManager.getDefault();
    }

    public ModelManager getModelManager()
    {
        // Resolves the model manager for the current root element, which changes with the mode.
        return getModelManager(getRootElement());
    }

    /**
     * Saves the templates of the current mode before switching, but only when the item is already
     * initialized and those templates are dirty, so a first call never writes anything. The new
     * mode is stored before the templates object is built, and both listeners are told after the
     * initialized flag is set. A repeated call with the same mode on an initialized item returns
     * early and fires no events.
     */
    @Override
    public void setMode(final ItemMode itemMode)
                                                throws ItemException
    {
        Assert.isNotNull(internalGetModelManager(),
                         "BDV is not initialized enough, modelManager is null!"); //$NON-NLS-1$
        if (isInitialized() && (getMode() == itemMode))
        {
            return;
        }

        final ConfigElement oldRootElement = getRootElement();
        final ItemMode oldMode = getMode();

        // Both the file save and the embedded save run only when the site element is dirty. A
        // clean item is left untouched.
        if (oldMode == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE && isInitialized())
        {
            if (isSiteElemDirty(getElementTemplates()))
            {
                saveElementTemplates();
                saveEmbeddedElementTemplates();
            }
        }
        else if (oldMode == ItemMode.PANEL_TEMPLATE_EDIT_MODE && isInitialized())
        {
            if (isSiteElemDirty(getPanelTemplates()))
            {
                savePanelTemplates();
                saveEmbeddedPanelTemplates();
            }
        }

        if (itemMode == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE)
        {
            internalSetMode(itemMode);
            // Element editing builds on the current root element, while panel editing below builds
            // on the element templates.
            setConfigTemplates(new ElementEditingTemplates(getRootElement(),
                getConstraints()));
        }
        else if (itemMode == ItemMode.PANEL_TEMPLATE_EDIT_MODE)
        {
            internalSetMode(itemMode);
            setConfigTemplates(new PanelEditingTemplates(getElementTemplates(),
                getConstraints()));
        }
        else
        {
            // Only the two template editing modes are accepted. For any other mode the mode,
            // templates and initialized flag stay as they were, and no events are fired.
            LOGGER.error(new StringBuilder(".setMode: illegal BDV mode ").append(itemMode.toString()).append(" for ").append(getBDVInfo().getDirectoryName()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            throw ItemException.createIllegalItemModeError(itemMode);
        }

        setInitialized(true);
        fireModeChanged(this, oldMode, getMode());
        fireRootElementChanged(this, oldRootElement, getRootElement());
    }

    /**
     * Save element templates.
     * 
     * @throws DefectBDVException
     *             in case of IO problems.
     */
    public void saveElementTemplates()
                                      throws DefectBDVException
    {
        // The SiteInfo element is updated with the current metadata versions before writing, so
        // the saved file records them.
        updateSiteInfoVersion(getElementTemplates());
        saveBDVTemplates(ELEMENT_TEMPLATES_FILENAME, getElementTemplates());
    }

    /**
     * Save panel templates.
     * 
     * @throws DefectBDVException
     *             in case of IO problems.
     */
    public void savePanelTemplates()
                                    throws DefectBDVException
    {
        updateSiteInfoVersion(getPanelTemplates());
        saveBDVTemplates(PANEL_TEMPLATES_FILENAME, getPanelTemplates());
    }

    /**
     * Save templates.
     * 
     * @param configElement
     *            templates to save
     * @throws DefectBDVException
     *             in case of IO problems
     */
    private void saveBDVTemplates(final String filename, final ConfigElement configElement)
                                                                                           throws DefectBDVException
    {
        final Archive archive = getVfs().getEditableLocation();
        try
        {
            final ArchiveEntry elementTemplatesEntry = archive.get(filename);
            try (OutputStream outputStream = elementTemplatesEntry.getOutputStream())
            {
                final FileFormatHandler fh = new FileFormatHandler();
                fh.saveEomCffFile(configElement, outputStream, getBDV());
            }
        }
        catch (IOException | ArchiveException e)
        {
            LOGGER.error(".saveBDVTemplates: ", e); //$NON-NLS-1$
            // The error names the archive, not the template file that failed to be written.
            throw DefectBDVException.createWriteFileIOException(archive.getName(), e);
        }
    }

    /**
     * Updates the SiteInfo configuration element with the current information
     * about the version of the config metadata and the standard sets for the BD
     * and CF of the BDV.
     * 
     * @param configuration
     *            The configuration to be updated.
     */
    private void updateSiteInfoVersion(final ConfigElement configuration)
    {
        final ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(configuration);
        setFeature(siteInfoElem, "mdVersion", getConfigMetadata().getMetadataVersion());
        // If the element type has no such feature, setFeature skips it without error.
        setFeature(siteInfoElem, "mdVersionLegacyDeExport", getConfigMetadata()
            .getMdVersionLegacyDeExport());
        setDefaultVersions(siteInfoElem);
    }

    /**
     * Sets depending on model type the version for BD and CF.
     * 
     * @param siteInfoElem
     *            The SiteInfo element to be updated.
     */
    protected abstract void setDefaultVersions(ConfigElement siteInfoElem);

    /** Save embedded element templates. */
    protected abstract void saveEmbeddedElementTemplates()
                                                          throws ItemException;

    /** Save embedded panel templates. */
    protected abstract void saveEmbeddedPanelTemplates()
                                                        throws ItemException;

    /** Returns the reader policy specific for BDV variant. */
    protected abstract EomCffReaderPolicy getReaderPolicy();

    /** Safely sets the feature to the given {@link ConfigElement}. */
    protected static void setFeature(final ConfigElement configElement,
                                     final String featureName, final Object value)
    {
        // Features missing from the element type are skipped silently, so SiteInfo elements of
        // older types still save without error.
        if (configElement.getElementType().getFeature(featureName) != null)
        {
            configElement.set(featureName, value);
        }
    }

    @Override
    public InputStream getInputStream()
                                       throws IOException
    {
        try
        {
            return getVfs().openInputStream();
        }
        catch (final ArchiveException e)
        {
            LOGGER.error(new StringBuilder(".getInputStream: Failed to open input stream for ").append(getVfs().getOriginalLocation().getName()).append(" ").append(e).toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // The archive failure is wrapped so the method keeps its IOException contract.
            throw new IOException(e);
        }
    }

    /**
     * Loads a config element by name.
     * 
     * @param filename
     *            name of the file in the editable location
     * @param problems
     *            list that receives the problems found while loading
     * @return the loaded config element
     * @throws DefectBDVException
     *             if the file could not be loaded
     */
    protected ConfigElement loadConfigElement(final String filename,
                                              final List<ModelProblem> problems)
                                                                                throws DefectBDVException
    {
        ConfigElement elementToLoad = null;
        final FileFormatHandler fh = new FileFormatHandler(getReaderPolicy());
        try
        {
            final ArchiveEntry archiveEntry =
                getVfs().getEditableLocation().get(filename);
            try (InputStream inputStream = archiveEntry.getInputStream())
            {
                // The cast assumes the root of the stream is a ConfigElement.
                elementToLoad = (ConfigElement) fh.loadEomCffFile(inputStream, getBDV());
            }
        }
        catch (ArchiveException | StreamingException | IOException exception)
        {
            LOGGER.error(new StringBuilder(".loadConfigElement: Could not load ").append(filename).append(". ").toString(), exception); //$NON-NLS-1$ //$NON-NLS-2$
            throw ItemException.createDefectBDVException(getVfs().getOriginalLocation()
                .getAbsolutePath(), exception);
        }
        // Load problems are appended, not replacing earlier ones, so the caller owns clearing the
        // list. A null problem list is treated as having no problems.
        final List<ModelProblem> modelProblems = fh.getLastLoadProblems();
        if (modelProblems != null)
        {
            problems.addAll(modelProblems);
        }
        return elementToLoad;
    }

    /**
     * Validates the given file name and resolves a relative path against the
     * BDV storage location.
     */
    @Override
    protected File validateFile(final File file)
                                                throws ItemException
    {
        // check the given file name
        final String newBDVName = file.getName();
        // The name is checked before any path is resolved, so a bad name fails even if it is given
        // as an absolute path.
        if (!BDVNameDecoder.checkDirectoryName(newBDVName))
        {
            final ItemException e = ItemException.createBDVNamingError(newBDVName, null);
            LOGGER.error(new StringBuilder(".validateBDVFile: incorrect filename: ").append(newBDVName).toString(), e); //$NON-NLS-1$
            throw e;
        }
        // Relative paths are resolved against the manager's storage location. For example, "x"
        // becomes storageLocation/x.
        if (!file.isAbsolute())
        {
            return new File(BDVManager.getDefault().getStorageLocation(), file.getPath());
        }
        return file;
    }

    /**
     * Returns the panel templates load problems.
     */
    protected List<ModelProblem> getPanelTemplatesLoadProblems()
    {
        return _panelTemplatesLoadProblems;
    }

    /**
     * Returns the element templates load problems.
     */
    protected List<ModelProblem> getElementTemplatesLoadProblems()
    {
        return _elementTemplatesLoadProblems;
    }

    /**
     * Sets the element templates to newElementTemplates.
     * 
     * @param newElementTemplates
     *            new element templates value
     */
    protected void setElementTemplates(final ConfigElement newElementTemplates)
    {
        _elementTemplates = newElementTemplates;
    }

    /**
     * Sets the panel templates to the newPanelTemplates.
     * 
     * @param newPanelTemplates
     *            new panel templates value
     */
    protected void setPanelTemplates(final ConfigElement newPanelTemplates)
    {
        _panelTemplates = newPanelTemplates;
    }

    /**
     * Returns the bdvResourceManager.
     * 
     * @return the bdvResourceManager
     */
    protected BDVResourceManager getBdvResourceManager()
    {
        return _bdvResourceManager;
    }

    /**
     * Sets the specified bdvResourceManager to the bdvResourceManager.
     * 
     * @param newBdvResourceManager
     *            the bdvResourceManager to set
     */
    protected void setBdvResourceManager(final BDVResourceManager newBdvResourceManager)
    {
        _bdvResourceManager = newBdvResourceManager;
    }

    /**
     * Returns the _info.
     * 
     * @return the _info
     */
    protected BDVInfo internalGetInfo()
    {
        return _info;
    }

    /**
     * Sets the newInfo to the _info.
     * 
     * @param newInfo
     *            the _info to set
     */
    protected void internalSetInfo(final BDVInfo newInfo)
    {
        _info = newInfo;
    }

    /**
     * Returns the _configDataEPackage.
     * 
     * @return the _configDataEPackage
     */
    protected ConfigDataEPackage internalGetConfigDataEPackage()
    {
        return _configDataEPackage;
    }

    /**
     * Sets the newConfigDataEPackage to the _configDataEPackage.
     * 
     * @param newConfigDataEPackage
     *            the _configDataEPackage to set
     */
    protected void internalSetConfigDataEPackage(final ConfigDataEPackage newConfigDataEPackage)
    {
        _configDataEPackage = newConfigDataEPackage;
    }
}
