package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.archive.extractor.ArchiveExtractor;
import com.siemens.fsp.f20.fu20.item.archive.extractor.ExtractorFactory;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.archive.security.ItemKeyProvider;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.f20.fu20.item.impl.BaseInfoImpl;
import com.siemens.fsp.f20.fu20.item.internal.filesystem.ItemArchiveHandlerImpl;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.modelmanager.AbstractItemModelManager;
import com.siemens.fsp.f20.fu20.item.plugin.ItemJobsFWHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyResolver;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ToolNodeUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.impl.BDVResourceManagerFactory;
import com.siemens.fsp.f20.fu20.resources.exceptions.ResourceException;
import com.siemens.fsp.f20.fu20.services.configappendix.AppendixData;
import com.siemens.fsp.f20.fu20.services.configappendix.AppendixDataLoader;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of a BDV backed by an {@link Archive}.
 */
public class BDVImpl extends AbstractBDVImpl {

	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BDVImpl.class);

	private static final int PRE_SAVE_TICKS = 4;
	private static final int TICKS_WORKED = 3;
	private static final int SAVE_TICKS = 6;
	private static final int LOAD_TICKS = 10;

	/**
	 * Directory within the BDV archive holding the embedded data.
	 */
	public static final String EMBEDDED_DIRECTORY = "embedded";

	/**
	 * Directory where within the BDV archive the visualizer data are stored.
	 */
	public static final String VISUALIZER_DIRECTORY = "visualizer";

	/**
	 * Directory where within the BDV archive the tool specific visualizer data are stored.
	 */
	public static final String TOOL_VISUALIZER_DIRECTORY = "tool" + File.separator + "visualizer";

	/**
	 * Path within a BDV archive without leading or terminating path separator where to find the panel preconfiguration
	 * files for stations that have no individual panel preconfiguration.
	 */
	public static final String EMBEDDED_PANEL_TEMPLATES_LOCATION = "embedded" + File.separator + "preconfiguration";
	/**
	 * URL to BDV resource where tool icons are stored.
	 */
	public static final String BDV_RESOURCE_MANAGER_IMAGE_ROOT_RELATIVE_URL = "tool" + File.separator + "element_icons" + File.separator;

	/**
	 * URL to BDV resource where tool texts are stored.
	 */
	public static final String BDV_RESOURCE_MANAGER_TOOL_TEXT_ROOT_RELATIVE_URL = "tool" + File.separator + "texts" + File.separator;

	/**
	 * The multi-language file for the VE texts, labels and messages.
	 */
	static final String EMBEDDED_LOCALISATION_FILENAME = "embedded" + File.separator + "common" + File.separator + "localisation" + ".xml";
	private static final String EMBEDDED_ELEMENT_TEMPLATES_FILENAME = "embedded" + File.separator + "templates" + File.separator + "templates" + ".cfg";
	private static final String FILENAME_PLACEHOLDER = "<filename>";
	private static final String EMBEDDED_PANEL_TEMPLATES_FILENAME = EMBEDDED_PANEL_TEMPLATES_LOCATION + File.separator + FILENAME_PLACEHOLDER + ".cfg";
	// Defines the filter pattern for panel template files in
	// embeded/preconfiguration.
	private static final String EMBEDDED_PANEL_TEMPLATES_FILENAME_PATTERN = "f[a-z][0-9]{4}";
	private static final String PARAMETER_SET_FILENAME = "embedded" + File.separator + "parametersets" + File.separator + "parametersets" + ".xml";
	private static final String TOOL_METADATA_FILENAME = "tool" + File.separator + "metadata" + File.separator + "meta_tooldata" + ".xml";

	private static final String TEXT_FILE_EXTENSION = ".tmx";
	private static final String BDV_RESOURCE_MANAGER_IMAGE_ID_MAPPING_FILE = BDV_RESOURCE_MANAGER_IMAGE_ROOT_RELATIVE_URL + "icon_bdv" + TEXT_FILE_EXTENSION;
	private static final String BDV_RESOURCE_MANAGER_EMBEDDED_TEXT_ROOT_RELATIVE_URL = "embedded" + File.separator + "texts" + File.separator;
	private static final String CONVERSION_TABLE_SITE_FILENAME = "tool" + File.separator + "metadata" + File.separator + "converter_table_site" + ".xml";
	private final ArchiveExtractor _bdvExtract;
	private final CSVImportResourceProvider _csvProvider;

	private final Map<String, DiscreteValueConverterRoot> _discreteValueConverters = new HashMap<String, DiscreteValueConverterRoot>();

	private static Pattern _embeddedPanelTemplatesFilenamePattern = null;

	private ConfigDataEPackage _localizedConfigDataEPackage = null;

	/**
	 * The tool metadata.
	 */
	private TmdRoot _toolMetadata = null;

	private TLC _textLengthChecker = null;

	/**
	 * The actual tool metadata services.
	 */
	private TmdServices _tmdServices = null;

	/**
	 * Appendix Data
	 */
	private AppendixData _appendixData;

	/**
	 * Creates a BDV object from a given {@link Archive}.
	 * 
	 * @param archive
	 *            the archive to load the BDV from.
	 * @param itemMode
	 *            the given item mode.
	 * @param readWrite
	 *            flag if changes shall be made to the BDV.
	 * @throws NamingException
	 *             if the BDV has a defect name.
	 * @throws ItemException
	 *             if the BDV directory cannot be created.
	 */
	public BDVImpl(final Archive archive, final ItemMode itemMode, boolean readWrite) throws NamingException, ItemException {
		super();

		setVfs(new ItemArchiveHandlerImpl(archive, readWrite));
		internalSetInfo(new BDVInfoImpl(getVfs().getOriginalLocation(), getVfs().getEditableLocation()));
		internalSetMode(itemMode);

		// create file system extractors of containers
		final String bdvExtractPath = getVfs().getEditableLocation().getAbsolutePath();
		_bdvExtract = ExtractorFactory.createBDVExtractor(bdvExtractPath, bdvExtractPath);
		_csvProvider = new CSVImportResourceProvider(getVfs());
	}

	/**
	 * Not supported.
	 */
	private BDVImpl() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void close() {
		close(false);
	}

	/**
	 * Close the BDV VFS handler associated with this BDV instance.
	 * 
	 * @param removeFromCache
	 *            if true, then BDV is removed from in-memory-cache ignoring in-memory-cache-level.
	 */
	private void close(boolean removeFromCache) {

		if (isClosed()) {
			return;
		}
		LOGGER.debug(".close: close BDV <" + getBDVInfo().getId() + ">, removeFromCache: <" + removeFromCache + ">");
		// Full teardown happens only if the caller forces cache removal, the BDV is writable, or
		// the manager does not hold it in its in-memory cache. Otherwise the instance stays open
		// so the cache can hand it out again, and nothing below runs.
		if ((removeFromCache) || (isWritable()) || (!BDVManager.getDefault().isInMemoryCache(getBDVInfo()))) {
			super.close();
			// Appendix is open for widgets outside the VE independent s of its own item mode also in mode VE.
			if (_appendixData != null) {
				_appendixData.dispose();
			}
			if (getBdvResourceManager() != null) {
				getBdvResourceManager().dispose();
			}
			// The manager is told about the close before the templates are invalidated and before
			// the extract and VFS are released.
			BDVManager.getDefault().close(getBDVInfo());
			// immediately abandon access to the BDV meta-data //
			if (getElementTemplates() != null) {
				// Marking the templates INVALID makes holders of these elements stop using the BDV
				// metadata at once, even if they still hold references.
				getElementTemplates().setStatus(ConfigElement.Status.INVALID);
			}
			if (getPanelTemplates() != null) {
				getPanelTemplates().setStatus(ConfigElement.Status.INVALID);
			}

			if (_bdvExtract != null) {
				try {
					// A failed extract delete is only logged, so the VFS below is still closed.
					_bdvExtract.delete();
				} catch (ToolBaseException toolBaseException) {
					LOGGER.error(".close: failed to delete BDV extractor.", toolBaseException);
				}
			}
			// The VFS is closed only after the extractor is deleted, since the extract path was
			// taken from the VFS editable location.
			getVfs().close();
			_discreteValueConverters.clear();
		}
	}

	@Override
	public ConfigDataEPackage getConfigDataEPackage() {
		// A read-only BDV returns the localized package once it is loaded. A writable BDV always
		// gets the global package from the base class.
		if (!isWritable() && (_localizedConfigDataEPackage != null)) {
			return _localizedConfigDataEPackage;
		}
		return internalGetConfigDataEPackage();
	}

	@Override
	public ConfigMetadata getGlobalConfigMetadata() throws ItemException {
		// The global metadata is loaded lazily on first request and then kept in the base class.
		if (internalGetConfigDataEPackage() == null) {
			// config metadata will be loaded if config data package is null
			internalSetConfigDataEPackage(loadConfigMetadata(CONFIG_METADATA_FILENAME));
		}
		return internalGetConfigDataEPackage().getConfigMetadata();
	}


	@Override
	public ConfigMetadata getLocalizedConfigMetadata() throws ItemException {
		// Once loaded, the localized package is reused; it is loaded again only by
		// loadLocalizedConfigMetadata.
		if (_localizedConfigDataEPackage != null) {
			return _localizedConfigDataEPackage.getConfigMetadata();
		}

		// exceptional case for questioning for the localized lmd
		Archive archive = getVfs().getEditableLocation();
		String lmdPath = BDV.Resource.TOOL + "metadata/meta_systemdata_localized.xml";
		// If the archive has no localized file, this falls back to the global metadata and caches
		// nothing here.
		if (archive.contains(lmdPath)) {
			_localizedConfigDataEPackage = loadConfigMetadata(lmdPath);

			return _localizedConfigDataEPackage.getConfigMetadata();
		}
		// return global one
		return getGlobalConfigMetadata();
	}

	@Override
	public void loadLocalizedConfigMetadata() throws ItemException {
		// Reloading is refused for read-only BDVs. Their localized package is fixed once load or
		// getLocalizedConfigMetadata has read it.
		if (!isWritable()) {
			LOGGER.error(".loadLocalizedConfigMetadata: Cannot reset localized configuration metadata for read-only BDVs "
					+ getVfs().getOriginalLocation().getAbsolutePath());
			throw ItemException.createManipulateReadonlyError(getVfs().getOriginalLocation().getAbsolutePath());
		}
		_localizedConfigDataEPackage = loadConfigMetadata(BDV.Resource.TOOL + "metadata/meta_systemdata_localized.xml");
	}

	@Override
	public Collection<Locale> getSupportedLanguages() {
		return getResourceManager().getLocales();
	}

	@Override
	public TmdRoot getToolMetadata() {
		return _toolMetadata;
	}

	/**
	 * Load the BDV if necessary.<br>
	 * 
	 * 
	 * @throws ItemException
	 *             if an error occurred while loading.
	 * @throws OperationCancelledException
	 *             if operation is cancelled.
	 */
	@Override
	public void load() throws ItemException, OperationCancelledException {
		// The worked calls in this method add up to LOAD_TICKS: 3 after the resources, then seven
		// single ticks (3 + 7 = 10).
		ItemJobsFWHelper.wantTicks(LOAD_TICKS - 1);
		ItemJobsFWHelper.startSubWork(LOAD_TICKS - 1);
		try {			

			ItemJobsFWHelper.wantTicks(LOAD_TICKS);
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(BDV_RESOURCE_MANAGER_IMAGE_ID_MAPPING_FILE));
			// Resources come first because the language setting and the constraints manager below
			// both use the resource manager.
			setBdvResourceManager(loadResources());

			ItemJobsFWHelper.checkCancel();
			setBDVLanguageIfAvailable(BDVManager.getDefault().getPreferredBDVLanguage());

			// in every case the LOAD tick amount must be fit //
			ItemJobsFWHelper.worked(TICKS_WORKED);
			ItemJobsFWHelper.checkCancel();
			// load localized LMD before environment is created
			if (!isWritable()) {
				Archive archive = getVfs().getEditableLocation();
				String lmdPath = BDV.Resource.TOOL + "metadata/meta_systemdata_localized.xml";
				if (archive.contains(lmdPath)) {
					ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(lmdPath));
					_localizedConfigDataEPackage = loadConfigMetadata(lmdPath);
				}
			}
			// if no localized LMD available the get the global one
			if (_localizedConfigDataEPackage == null) {
				ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(CONFIG_METADATA_FILENAME));
				internalSetConfigDataEPackage(loadConfigMetadata(CONFIG_METADATA_FILENAME));
			}
			ItemJobsFWHelper.checkCancel();
			ItemJobsFWHelper.worked(1);

			// This choice mirrors getConfigDataEPackage for read-only BDVs.
			ConfigDataEPackage ePackage = _localizedConfigDataEPackage == null ? internalGetConfigDataEPackage() : _localizedConfigDataEPackage;
			super.initializeConstraintsManager(ePackage.getConfigMetadata(), getBdvResourceManager());
			ItemJobsFWHelper.checkCancel();


			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(ELEMENT_TEMPLATES_FILENAME));
			// The templates must be set before the appendix step, because getRootElement returns
			// one of them depending on the mode.
			setElementTemplates(loadConfigElement(ELEMENT_TEMPLATES_FILENAME, getElementTemplatesLoadProblems()));
			ItemJobsFWHelper.worked(1);
			ItemJobsFWHelper.checkCancel();

			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(PANEL_TEMPLATES_FILENAME));
			setPanelTemplates(loadConfigElement(PANEL_TEMPLATES_FILENAME, getPanelTemplatesLoadProblems()));
			ItemJobsFWHelper.worked(1);
			ItemJobsFWHelper.checkCancel();

			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(TOOL_METADATA_FILENAME));
			_toolMetadata = (TmdRoot) loadXmiFile(TOOL_METADATA_FILENAME);
			// A missing or unreadable tool metadata file makes the whole BDV defect; a null value
			// is never kept.
			if (_toolMetadata == null) {
				throw ItemException.createDefectBDVException(getVfs().getOriginalLocation().getAbsolutePath(), null);
			}

			ItemJobsFWHelper.worked(1);
			ItemJobsFWHelper.checkCancel();

			// Appendix data must be loaded after the site information element is created!
			ItemJobsFWHelper.setSubTaskName(""); //$NON-NLS-1$
			// The appendix loader needs the root element (the site information element), so this
			// step must follow the template loading.
			AppendixDataLoader.getInstance().load(new ItemKeyProvider(), getRootElement(), getAppendixData());

			ItemJobsFWHelper.worked(1);
			ItemJobsFWHelper.checkCancel();

			ItemJobsFWHelper.setSubTaskName(""); //$NON-NLS-1$
			// The model manager is created only after all metadata and templates exist, because it
			// is built from this BDV.
			setModelManager(AbstractItemModelManager.getModelManager(this));
			ItemJobsFWHelper.worked(1);
			// Setting the current mode again runs any mode-dependent setup now that the model
			// manager exists.
			setMode(getMode());
			ItemJobsFWHelper.worked(1);
		} catch (OperationCancelledException cancelException) {
			// On cancel, the partly loaded BDV is closed before the exception is rethrown. The
			// finally block ends the sub-work in every case, including other errors.
			LOGGER.info(".load: operation cancelled.");
			close();
			throw cancelException;
		} finally {
			ItemJobsFWHelper.finishSubWork();
		}
	}

	/**
	 * Save all Element Templates and station Templates and Tool Metadata to the BDV archive.<br>
	 * If there are unsaved changes in one of the above sub-entities, the content of the whole
	 * archive is rebuilt in a new file.
	 * 
	 * 
	 * @param createBackup
	 *            true if you want to have automatically backup file, false otherwise.
	 * @throws ItemException
	 *             if an error occurred during save.
	 */
	private void save(boolean createBackup) throws ItemException {
		// Ticks: SAVE_TICKS go to the temporary save as sub-work, and the three single worked
		// calls below equal TICKS_WORKED.
		ItemJobsFWHelper.wantTicks(SAVE_TICKS + TICKS_WORKED);
		try {

			ItemJobsFWHelper.startSubWork(SAVE_TICKS);
			saveTemporary(false);
		} finally {
			ItemJobsFWHelper.finishSubWork();
		}

		// The archive itself is rewritten only if at least one of these parts reports dirty.
		// Otherwise only the events and cache steps below run.
		boolean isVirtualElementTemplatesChanged = isSiteElemDirty(getElementTemplates());
		boolean isVirtualStationTemplatesChanged = isSiteElemDirty(getPanelTemplates());
		boolean isToolMetadataChanged = getToolMetadata().isDirty();
		boolean isConverterTableChanged = isConverterTableDirty();

		if (isVirtualElementTemplatesChanged || isVirtualStationTemplatesChanged || isToolMetadataChanged || isConverterTableChanged) {
			getVfs().save(createBackup);
		}

		ItemJobsFWHelper.worked(1);

		fireItemSaved(this);

		// remove open instances of this BDV from the cache
		BDVManager bdvManager = BDVManager.getDefault();
		// Cached instances are stale after a save. The BDV is opened from disk, removed from the
		// memory cache, and then closed, so the close takes the full teardown path.
		if (bdvManager.isInMemoryCache(this.getBDVInfo())) {
			// The open command loads the BDV from disk that also put it into memory cache
			BDV bdv = bdvManager.openBDV(this.getBDVInfo(), ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, false);
			// now remove it from the memory cache
			bdvManager.removeFromMemoryCache(getBDVInfo());
			bdv.close();
		}

		ItemJobsFWHelper.worked(1);

		// remove this BDV from the disk cache
		bdvManager.removeFromDiskCache(getBDVInfo().getDirectoryName());

		ItemJobsFWHelper.worked(1);
	}

	@Override
	protected void saveTemporary(boolean skipDirtyFlag) throws ItemException {

		// Four single worked calls follow, one per section, matching PRE_SAVE_TICKS whether or not
		// a section writes anything.
		ItemJobsFWHelper.wantTicks(PRE_SAVE_TICKS);

		// save Virtual Element Templates //
		if ((skipDirtyFlag) || (isSiteElemDirty(getElementTemplates()))) {
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(ELEMENT_TEMPLATES_FILENAME));
			saveElementTemplates();
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(EMBEDDED_ELEMENT_TEMPLATES_FILENAME));
			saveEmbeddedElementTemplates();
		}
		ItemJobsFWHelper.worked(1);

		// save Station Templates //
		if ((skipDirtyFlag) || (isSiteElemDirty(getPanelTemplates()))) {
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(PANEL_TEMPLATES_FILENAME));
			savePanelTemplates();
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(EMBEDDED_PANEL_TEMPLATES_LOCATION));
			saveEmbeddedPanelTemplates();
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(EMBEDDED_LOCALISATION_FILENAME));
			saveLocalisationData();
		}
		ItemJobsFWHelper.worked(1);

		// save Tool Metadata //
		if ((skipDirtyFlag) || (getToolMetadata().isDirty())) {
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(TOOL_METADATA_FILENAME));
			saveToolMetadata();
		}
		ItemJobsFWHelper.worked(1);

		// save all dirty Converter tables //
		final Set<String> converterTableIdentifiers = (skipDirtyFlag) ? getConverterTables().keySet() : getDirtyConverterTables();
		for (String converterTableId : converterTableIdentifiers) {
			String converterTableFilename = getConverterPath("converter_table_", converterTableId);
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getSavingProgressInformation(converterTableFilename));
			saveConverterTable(converterTableId);
		}
		ItemJobsFWHelper.worked(1);
	}

	@Override
	protected ConfigDataEPackage doLoadConfigMetadata(final String filename, final Archive archive) throws ItemException {
		ConfigDataEPackage configDataEPack = null;
		try {
			final ArchiveEntry systemdata = archive.get(filename);
			// The metadata file and the parameter sets file are read together into one package.
			// Both streams are closed by try-with-resources.
			final ArchiveEntry parameterSet = archive.get(PARAMETER_SET_FILENAME);

			try (InputStream systemdataStream = systemdata.getInputStream(); InputStream parameterSetStream = parameterSet.getInputStream();) {
				final FileFormatHandler formatHandler = new FileFormatHandler();
				configDataEPack = formatHandler.loadCmdFile(systemdataStream, parameterSetStream, getResourceManager());
			} catch (final IOException exception) {
				throw ItemException.createFileIOError(archive.getAbsolutePath(), exception);
			} catch (final IncompatibleMetadataException exception) {
				// Metadata the current code cannot handle is reported as an incompatible BDV, not
				// as an I/O error.
				throw ItemException.createIncompatibleBDVError(getBDVInfo().getDirectoryName(), exception);
			}
		} catch (ArchiveException archiveException) {
			LOGGER.error(".loadConfigMetadata: " + "archive handling failed! " + archive.getName() + " ", archiveException);
			throw ItemException.createDefectBDVException(getVfs().getOriginalLocation().getAbsolutePath(), archiveException);
		}
		return configDataEPack;
	}

	@Override
	public URL getResource(final String resourceRelativePath, final boolean throwExceptionIfNotFound) throws ItemException, IOException {
		// Resources are resolved against the extracted directory on disk, not the archive. The URL
		// points to the extracted file.
		if (_bdvExtract.contains(resourceRelativePath)) {
			File file = new File(_bdvExtract.getExtract(), resourceRelativePath);
			return FileUtils.getEncodedURL(file);
		}
		LOGGER.warn(".getResource: " + resourceRelativePath + " not found in " + _bdvExtract.getExtract());
		// If throwExceptionIfNotFound is false, a missing resource yields null after a warning.
		if (throwExceptionIfNotFound) {
			throw ItemException.createResourceNotFoundError(resourceRelativePath, getBDVInfo().getStorageLocation());
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProblemManager getProblemManager() {
		ProblemManager problemManager;

		// Element template edit mode checks against the element-template constraints. Every other
		// mode uses station deployment constraints.
		if (getMode() == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE) {// use the VF constraints for VF editor
			problemManager = super.internalGetConstraintsManager().getElementTemplatesProblemManager(this);
		} else {// use the station deployment constraints for panel editor
			// The relaxed manager is used only for writable BDVs when the checker setting ignores
			// station template constraints.
			if (isWritable() && CheckerUtils.isConstraintsInStationTemplatesIgnored()) {
				// for checking also elements without deployment constraints
				problemManager = super.internalGetConstraintsManager().getRelaxedProblemManager(this);
			} else {
				problemManager = super.internalGetConstraintsManager().getProblemManager(this);
			}
		}
		return problemManager;
	}

	@Override
	public ConfigElement getRootElement() {
		// The root depends on the mode: element templates in element template edit mode, panel
		// templates in all others.
		return (getMode() == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE) ? getElementTemplates() : getPanelTemplates();
	}

	/**
	 * Creates the resource manager from the text files and the element icons of the BDV.
	 * 
	 * @return the resource manager of this BDV.
	 * @throws ItemException
	 *             if a needed resource is missing.
	 */
	private BDVResourceManager loadResources() throws ItemException {

		Collection<URL> tmxResources = getTextFileURLs();

		URL resourceURL = null;
		URL baseImageURL = null;
		try {
			resourceURL = getResource(BDV_RESOURCE_MANAGER_IMAGE_ID_MAPPING_FILE, true);
			// Opening and closing a stream checks that the mapping file can actually be read
			// before it is handed to the resource manager.
			URLUtils.getSaveUrlStream(resourceURL).close();
			tmxResources.add(resourceURL);
		} catch (IOException ioException) {
			LOGGER.trace(".getResourceManager: Exception >><<", ioException);
			LOGGER.error(".getResourceManager: Missing BDV resource >>" + BDV_RESOURCE_MANAGER_IMAGE_ID_MAPPING_FILE + "<<");
			throw ItemException.createDefectBDVException((resourceURL != null) ? resourceURL.toString() : "not available", ioException);
		}

		try {
			baseImageURL = getResource(BDV_RESOURCE_MANAGER_IMAGE_ROOT_RELATIVE_URL, true);
			// Both the image root and the mapping file are opened again, so a missing directory
			// fails here rather than later in the resource manager.
			baseImageURL.openStream().close();
			URLUtils.getSaveUrlStream(resourceURL).close();

			Collection<URL> imageURLs = new ArrayList<URL>();
			imageURLs.add(baseImageURL);

			return BDVResourceManagerFactory.getBDVResourceManager(getInfo().getId(), tmxResources, imageURLs);
		} catch (IOException ioException) {
			LOGGER.error(".getResourceManager: Missing BDV resource >" + BDV_RESOURCE_MANAGER_IMAGE_ROOT_RELATIVE_URL + "<", ioException);
			throw ItemException.createDefectBDVException("resource not available", ioException);
		} catch (BaseException turiaException) {
			throw ItemException.createDefectBDVException((baseImageURL != null) ? baseImageURL.toString() : "not available", turiaException);
		}
	}

	private Collection<URL> getTextFileURLs() {
		BDVFileFilter filter = new BDVFileFilter(TEXT_FILE_EXTENSION);
		Collection<URL> tmxResources = getFileURLs(BDV_RESOURCE_MANAGER_TOOL_TEXT_ROOT_RELATIVE_URL, filter);
		// Texts from the tool directory come first, followed by those from the embedded directory.
		tmxResources.addAll(getFileURLs(BDV_RESOURCE_MANAGER_EMBEDDED_TEXT_ROOT_RELATIVE_URL, filter));
		return tmxResources;
	}

	private Collection<URL> getFileURLs(String relativePath, FileFilter filter) {
		List<URL> urlList = null;
		try {
			final File root = new File(_bdvExtract.getExtract(), relativePath);
			urlList = getChildrenURLs(root, filter);
		} catch (ItemException | IOException e) {
			LOGGER.error(".geFileURLs: failed to get BDV extract! " + e);
		}
		return urlList;
	}

	private List<URL> getChildrenURLs(final File root, final FileFilter filter) {
		List<URL> urlCollection = new ArrayList<URL>();

		// listFiles returns null for a missing or non-directory path, which gives an empty list
		// rather than an error.
		final File[] children = filter == null ? root.listFiles() : root.listFiles(filter);
		if (children != null) {
			for (final File child : children) {
				try {
					urlCollection.add(FileUtils.getEncodedURL(child));
				} catch (final MalformedURLException e) {
					LOGGER.warn(".getChildrenURLs: " + "cannot create URL from " + child.getPath(), e);
				}
			}
		}
		return urlCollection;
	}

	private void setDefaultVersion(ConfigElement siteInfoElem, String propertyName) {
		Property property = siteInfoElem.getElementType().getProperty(propertyName);
		// Properties that the site info element type does not define are skipped. Otherwise the
		// default string from the metadata becomes a Version.
		if (property != null) {
			setFeature(siteInfoElem, propertyName, new Version(property.getDefault()));
		}
		// else ignore it
	}

	private void saveXMIFile(final String filename, final EObject modelRoot) throws DefectBDVException {
		final Archive archive = getVfs().getEditableLocation();

		try {
			ArchiveEntry entry = archive.get(filename);
			try (OutputStream os = entry.getOutputStream()) {
				final FileFormatHandler formatHandler = new FileFormatHandler();
				formatHandler.saveXmiFile(modelRoot, os);
			}
		} catch (IOException | ArchiveException e) {
			LOGGER.error(".saveXMIFile: ", e);
			throw DefectBDVException.createWriteFileIOException(archive.getName(), e);
		}
	}

	/**
	 * Saves the current version of the tool metadata in the BDV archive.
	 * 
	 * @throws ItemException
	 *             if the archive cannot be accessed.
	 */
	private void saveToolMetadata() throws ItemException {
		saveXMIFile(TOOL_METADATA_FILENAME, getToolMetadata());
	}

	/**
	 * Saves the converter table with the given identifier in the BDV archive.
	 * 
	 * @param identifier
	 *            a name of converter list to be saved without extension.
	 * 
	 * @throws ItemException
	 *             if the archive cannot be accessed.
	 */
	private void saveConverterTable(String identifier) throws ItemException {
		saveXMIFile(getConverterPath("converter_table_", identifier), getConverterTable(identifier));
	}

	/**
	 * Returns the pattern used for selecting the panel template files in the embeded/preconfiguration path.
	 * 
	 * @return The pattern used for selecting the panel template files in the embeded/preconfiguration path.
	 */
	private static Pattern getEmbeddedPanelTemplatesFilenamePattern() {
		// The pattern is compiled on first use and shared by all instances.
		if (_embeddedPanelTemplatesFilenamePattern == null) {
			_embeddedPanelTemplatesFilenamePattern = Pattern.compile(EMBEDDED_PANEL_TEMPLATES_FILENAME_PATTERN);
		}

		return _embeddedPanelTemplatesFilenamePattern;
	}

	/**
	 * Deletes all files in embedded/preconfiguration whose names match the panel template filename pattern.
	 * 
	 * @throws ItemException
	 *             if the files cannot be accessed or deleted.
	 */
	private void deleteExistingPanelTemplateFiles() throws ItemException {
		final Archive arch = getVfs().getEditableLocation();

		Collection<ArchiveEntry> templateFiles;
		try {
			final ArchiveEntry templateLocationDirectory = arch.get(EMBEDDED_PANEL_TEMPLATES_LOCATION);
			templateFiles = templateLocationDirectory.getListOfEntries();
		} catch (ArchiveException e) {
			LOGGER.error(".deleteExistingPanelTemplateFiles: access on " + EMBEDDED_PANEL_TEMPLATES_LOCATION + " failed in " + arch.getAbsolutePath());
			throw ItemException.createWriteIOFileError(arch.getAbsolutePath(), e);
		}

		for (ArchiveEntry entry : templateFiles) {
			// File names are lowercased before matching. find() matches anywhere in the name, so
			// "fa1234.cfg" and "xfb0001.cfg" both match.
			final String fileName = entry.getName().toLowerCase(Locale.getDefault());

			final Matcher matcher = getEmbeddedPanelTemplatesFilenamePattern().matcher(fileName);
			// If the filename matches the pattern, then delete the
			// panel tempalte file.
			if (matcher.find()) {
				try {
					// The first failed delete stops the loop and fails the save, so later matching
					// files remain in place.
					entry.delete();
				} catch (ArchiveException archiveException) {
					LOGGER.warn(".deleteExistingPanelTemplateFiles: failed for " + entry.getAbsolutePath(), archiveException);
					throw ItemException.createWriteIOFileError(entry.getAbsolutePath(), archiveException);
				}
			}
		}
	}

	@Override
	protected void saveEmbeddedPanelTemplates() throws ItemException {
		// Old cfg files are removed first, so that stations which no longer exist leave no stale
		// file behind.
		deleteExistingPanelTemplateFiles();

		// save all station templates

		Map<String, ConfigElement> panelMap = new HashMap<String, ConfigElement>();
		// Proxies are resolved on a clone, so the live panel templates are left untouched.
		ConfigElement panelTemplatesCopy = ConfigDataUtils.cloneWithProxies(getPanelTemplates());
		ProxyResolver proxyResolver = new ProxyResolver(panelTemplatesCopy);
		proxyResolver.resolveAllProxies();
		TmdBlElementTypesService tmdBlElementTypesService = getToolMetadataServices().getTmdBlService().getTmdBlElementTypesService();
		for (ConfigElement panel : SiteElementUtils.getStations(panelTemplatesCopy, false)) {

			// tool-specific panels will be treated in a tool-specific postprocessing
			if (ToolNodeUtils.isToBeProcesedAsToolSpecific(panel)) {
				continue;
			}
			String panelTypeName = panel.getElementType().getTypeName();
			SIElementType siElementType = tmdBlElementTypesService.getSIElementType(panel.getElementType());
			// The preconfigured templates must be kept.
			Integer preconfTemplateId = siElementType != null && siElementType.getPreconfiguredTemplate() != null
					? Integer.valueOf(siElementType.getPreconfiguredTemplate())
					: null;
			if (preconfTemplateId != null) {// if a next preconfigured panel with the same element type name occurs then the actual panel has been set as the preconfigured one
				if (preconfTemplateId.intValue() == panel.getTemplateId()) {
					panelMap.put(panelTypeName, panel);
				}
			} else {// if no preconfigured panel with the same element type name has been created then the panel with the lowest template number will be kept1
				ConfigElement actualPanel = panelMap.get(panelTypeName);
				if (actualPanel == null || actualPanel.getTemplateId() > panel.getTemplateId()) {
					panelMap.put(panelTypeName, panel);
				}
			}
		} // for all panels

		// now generate the related cfg files
		for (ConfigElement panel : panelMap.values()) {
			saveEmbeddedPanelTemplate(panel);
		}
	}

	@Override
	protected void saveEmbeddedElementTemplates() throws ItemException {

		final Archive archive = getVfs().getEditableLocation();
		try {
			ArchiveEntry embeddedElementTemplatesEntry = archive.get(EMBEDDED_ELEMENT_TEMPLATES_FILENAME);
			try (OutputStream os = embeddedElementTemplatesEntry.getOutputStream();) {
				final FileFormatHandler formatHandler = new FileFormatHandler();
				formatHandler.saveEmbeddedBinaryElementTemplates(os, this);
			}
		} catch (IOException | ArchiveException e) {
			LOGGER.error(".saveEmbeddedElementTemplates: ", e);
			throw DefectBDVException.createWriteFileIOException(archive.getName(), e);
		}
	}

	/**
	 * Save panel template for subsystem.
	 * 
	 * @param panel
	 *            panel template to store.
	 * @throws ItemException
	 *             If storing fails.
	 */
	private void saveEmbeddedPanelTemplate(final ConfigElement panel) throws ItemException {
		final Archive archive = getVfs().getEditableLocation();

		final String fileName = panel.getElementType().getTypeName().toLowerCase(Locale.getDefault());
		Matcher matcher = getEmbeddedPanelTemplatesFilenamePattern().matcher(fileName);
		if (matcher.find()) {
			// Only the matched part names the file. Example: type "Panel_FB1234" gives
			// "embedded/preconfiguration/fb1234.cfg" (with the platform separator).
			String configFilenameWithPath = EMBEDDED_PANEL_TEMPLATES_FILENAME.replace(FILENAME_PLACEHOLDER, matcher.group());
			try {
				// The entry is added to the archive only when it is absent, so an existing entry
				// is overwritten through its output stream.
				if (!archive.contains(configFilenameWithPath)) {
					archive.add(new File(configFilenameWithPath));
				}
				ArchiveEntry archiveEntry = archive.get(configFilenameWithPath);
				try (OutputStream os = archiveEntry.getOutputStream()) {
					final FileFormatHandler formatHandler = new FileFormatHandler();
					formatHandler.saveEmbeddedBinaryPanelTemplates(panel, os, this);
				} catch (IOException e) {
					throw ItemException.createCreateFileError(configFilenameWithPath, e);
				}
			} catch (ArchiveException e) {
				throw ItemException.createFileIOError(archive.getAbsolutePath(), e);
			}
		} else {
			// A type name without a match fails the whole save, because no file name can be
			// derived from it.
			throw ItemException.createCreateFileError(fileName, new IOException("Filename " + fileName + " does not match embedded panel" + " templates filename pattern "
					+ EMBEDDED_PANEL_TEMPLATES_FILENAME_PATTERN));
		}
	}

	@Override
	public void setBDVLanguageIfAvailable(final Locale preferredBDVLanguage) {
		setBDVLanguageWithFallback(preferredBDVLanguage, getBdvResourceManager());
	}

	private boolean setBDVLocale(final Locale locale, final BDVResourceManager resource) {
		try {
			final Collection<Locale> availableLanguages = resource.getLocales();
			// Only locales that the resource manager already offers are accepted. Unknown locales
			// return false without changing anything.
			if (!availableLanguages.contains(locale)) {
				return false;
			}
			resource.setLocale(locale);

			LOGGER.debug(".setBDVLocale: language '" + locale + "' successfully set to " + getBDVInfo().getId() + '.');
			return true;
		} catch (final ResourceException e) {
			LOGGER.error(".setBDVLocale: set preferred language failed for" + getBDVInfo().getId() + '.', e);
			return false;
		}
	}

	private void setBDVLanguageWithFallback(final Locale preferredBDVLanguage, final BDVResourceManager resource) {
		// Nothing happens without a resource manager or when the preferred locale is already
		// current.
		if ((resource == null) || (resource.getCurrentLocale().equals(preferredBDVLanguage))) {
			return;
		}

		final Locale oldLocale = resource.getCurrentLocale();

		// Fallback order: exact locale, language only, language with the BDV country code, then
		// English. Example: de_AT tries de_AT, de, de_<BDV country>, en.
		List<Locale> locales = new ArrayList<Locale>();
		locales.add(preferredBDVLanguage);
		locales.add(new Locale(preferredBDVLanguage.getLanguage()));
		locales.add(new Locale(preferredBDVLanguage.getLanguage(), getBDVInfo().getCountryCode()));
		locales.add(new Locale("en")); //$NON-NLS-1$

		for (Locale locale : locales) {
			if (setBDVLocale(locale, resource)) {
				// The change event fires only if the locale actually differs from the previous
				// one.
				if ((oldLocale != null) && (!oldLocale.equals(locale))) {
					this.fireBDVLanguageChanged(this, oldLocale, resource.getCurrentLocale());
				}
				return;
			}
			// If no candidate is available, the current locale stays as it was.
			LOGGER.debug(".setBDVLanguageWithFallback: " + locale + "' not found in BDV " + this.getBDVInfo().getId() + '.');
		}
	}

	/**
	 * Method that saves the localisation data into the BDV in embedded\common\localisation.xml.
	 * 
	 * @throws ItemException
	 *             The exception indicating that saving failed.
	 */
	private void saveLocalisationData() throws ItemException {
		final Archive arch = getVfs().getEditableLocation();
		try {
			ArchiveEntry embeddedLocalisationEntry = arch.get(EMBEDDED_LOCALISATION_FILENAME);
			// The localisation file is written in full and closed by try-with-resources.
			try (OutputStream os = new BufferedOutputStream(embeddedLocalisationEntry.getOutputStream());) {
				final FileFormatHandler formatHandler = new FileFormatHandler();
				formatHandler.saveLocalisationEomCffFile(os, this);
			}
		} catch (IOException | ArchiveException e) {
			LOGGER.error(".saveLocalisationData: ", e);
			throw ItemException.createDefectBDVException(arch.getName(), e);
		}
	}

	private boolean isConverterTableDirty() {
		boolean isDirty = false;

		Collection<ConverterRoot> converters = getConverterTables().values();
		for (ConverterRoot converterRoot : converters) {
			if (converterRoot.isDirty()) {
				isDirty = true;
				break;
			}
		}

		return isDirty;
	}

	private Set<String> getDirtyConverterTables() {
		final Set<String> converterTableIdentifiers = new HashSet<String>();

		// inspect ConverterRoots by checking their ConverterTables
		for ( final Map.Entry<String, ConverterRoot> entry : getConverterTables().entrySet() ) {
			if (entry.getValue().isDirty()) {
				converterTableIdentifiers.add(entry.getKey());
			}
		}

		return converterTableIdentifiers;
	}

	/**
	 * Lists all available converter table identifiers within the BDV.<br>
	 * For each converter table we get the identifier out of the file name. This is most probably not the best approach,
	 * but it works :-)
	 */
	@Override
	public List<String> getConverterTableIdentifiers() {
		final List<String> identifiers = new ArrayList<String>();

		final Archive archive = getVfs().getEditableLocation();
		// "site" is listed only when the site converter table exists in the archive.
		if (archive.contains(CONVERSION_TABLE_SITE_FILENAME)) {
			identifiers.add("site");
		} else {
			LOGGER.warn(".getConverterTableIdentifiers: There is no site converter table in " + archive.getAbsolutePath());
		}

		String converterRulesPath = TOOL_METADATA_DIR + CONVERTER_RULES_DIRECTORY;
		try {
			final ArchiveEntry converterDirectory = archive.get(converterRulesPath);
			Collection<ArchiveEntry> entries = converterDirectory.getListOfEntries();
			for (ArchiveEntry archiveEntry : entries) {
				String name = archiveEntry.getName();
				if (name.startsWith("converter_table_") && name.endsWith(".xml")) {
					// The identifier is the file name between the prefix and ".xml". Example:
					// "converter_table_abc.xml" gives "abc".
					String identifier = name.substring("converter_table_".length(), name.length() - ".xml".length());
					identifiers.add(identifier);
				}
			}
		} catch (ArchiveException exception) {
			// A listing failure is only logged; the identifiers found so far, possibly just
			// "site", are still returned.
			LOGGER.error(".getConverterTableIdentifiers: " + exception);
		}

		return identifiers;
	}

	@Override
	public DiscreteValueConverterRoot getDiscreteValueConverter(final String identifier) throws DefectBDVException {
		Assert.isNotNull(identifier, "identifier should not be null"); //$NON-NLS-1$
		Assert.isTrue(!identifier.isEmpty(), "identifier should not be empty"); //$NON-NLS-1$

		// check, if it is already cached
		if (_discreteValueConverters.containsKey(identifier)) {
			LOGGER.trace(".getDiscreteValueConverter: Providing cached instance for " + identifier);
			return _discreteValueConverters.get(identifier);
		}

		// we have to load it from the BDV archive now
		String path = getConverterPath("discreteMappingTable_", identifier);
		LOGGER.debug(".getDiscreteValueConverter: loading " + path + "...");
		DiscreteValueConverterRoot root = (DiscreteValueConverterRoot) loadXmiFile(path);
		if (root != null) {
			_discreteValueConverters.put(identifier, root);
		}
		return root;
	}

	@Override
	public TLC getTextLengthChecker() {
		// the checker is created lazily on first access
		if (_textLengthChecker == null) {
			TLCStarter tlcStarter = TLCStarter.create(this);
			_textLengthChecker = tlcStarter.start();
		}
		return _textLengthChecker;
	}

	private static final class BDVFileFilter implements FileFilter {
		private String _extension = null;

		private BDVFileFilter(String fileExtension) {
			_extension = fileExtension;
		}

		@Override
		public boolean accept(File file) {
			// The extension is compared case-insensitively, so ".TMX" also matches ".tmx".
			return file.getName().toLowerCase(Locale.getDefault()).endsWith(_extension.toLowerCase(Locale.getDefault()));
		}
	}

	/**
	 * Save the BDV by the saveAs file object.
	 * 
	 * @param newLocation
	 *            The file into which the tool should be saved. This has to be a directory now
	 * @param createBackupFile
	 *            <code>True</code> if a backup version of the file should be created.
	 * @throws ItemException
	 *             The exception indicating that the item could not be saved.
	 */
	@Override
	protected void saveAs(final File newLocation, final boolean createBackupFile) throws ItemException {

		// The target is validated before anything is written.
		final File file = validateFile(newLocation);

		// update parameters, etc
		saveTemporary(true);
		getVfs().saveAs(file, createBackupFile);

		// The old info is copied before it is replaced, because the manager update and the change
		// event both need the previous values.
		final BaseInfo oldInfo = new BaseInfoImpl(internalGetInfo());
		try {
			internalSetInfo(new BDVInfoImpl(getVfs().getOriginalLocation()));
		} catch (final NamingException exception) {
			LOGGER.error(".saveAs: error with BDV name: " + file, exception);
			throw ItemException.createBDVNamingError(file.getName(), exception);
		}

		BDVManager.getDefault().updateBaseInfo(oldInfo);
		fireInfoChanged(this, oldInfo, internalGetInfo());
		fireItemSaved(this);
	}

	@Override
	public void saveWithoutBackup() throws ItemException {
		save(false);
	}

	@Override
	public void save() throws ItemException {
		save(true);
	}

	/**
	 * Implements the saveAsWithoutBackup command of the item API.
	 * 
	 * @param newLocation
	 *            The file into which the tool should be saved. This has to be a directory now.
	 * @throws ItemException
	 *             The exception indicating that the item could not be saved.
	 */
	@Override
	public void saveAsWithoutBackup(final File newLocation) throws ItemException {
		saveAs(newLocation, false);
	}

	@Override
	public CSVTemplatesDefinitionsRoot getCsvImporterTemplatesDefinitions() throws DefectBDVException {
		return _csvProvider.getCsvImporterTemplatesDefinitions();
	}

	@Override
	public CSVColumnsDefinitionsRoot getCsvImporterColumnsDefinitions() throws DefectBDVException {
		return _csvProvider.getCsvImporterColumnsDefinitions();
	}

	@Override
	public InputStream getResourceInputStream(final BDV.Resource resource, final String relativePath) throws IOException {
		InputStream inputStream = null;
		final String path = resource.toString() + relativePath;
		final Archive archive = getVfs().getEditableLocation();

		try {
			ArchiveEntry archiveEntry = archive.get(path);
			inputStream = archiveEntry.getInputStream();
		} catch (ArchiveException e) {
			LOGGER.error(".getResourceInputStream: Failed to get " + path + " from archive " + archive.getAbsolutePath(), e);
			throw new IOException(e);
		}
		return inputStream;
	}

	@Override
	public boolean exists(final BDV.Resource resource, final String fileName) {
		final Archive archive = getVfs().getEditableLocation();
		return archive.contains(resource.toString() + fileName);
	}
	
	@Override
	public long getResourceSize(final BDV.Resource resource, final String fileName) throws ItemException {
		try {
			final Archive archive = getVfs().getEditableLocation();
			return archive.getLength(resource.toString() + fileName); 
		} catch (ArchiveException e) {
			throw new ItemException(e);
		}
	}


	@Override
	public OutputStream getResourceOutputStream(final BDV.Resource resource, final String path) throws ItemException {
		final String fileName = resource + path;
		final String archivePath = getVfs().getOriginalLocation().getAbsolutePath();

		if (!isWritable()) {
			LOGGER.error(".getResourceOutputStream: Cannot provide output stream to " + fileName + " for " + archivePath);
			// Read-only BDVs never hand out an output stream.
			throw ItemException.createManipulateReadonlyError(archivePath + File.separatorChar + fileName);
		}

		final Archive archive = getVfs().getEditableLocation();

		try {
			// An existing entry is removed and added again, so the returned stream starts from an
			// empty file. Failure at either step throws.
			if (archive.contains(fileName) && !archive.remove(fileName)) {
				throw ItemException.createCreateFileError(archivePath + File.separatorChar + fileName, null);
			}

			if (!archive.add(new File(fileName))) {
				throw ItemException.createCreateFileError(archivePath + File.separatorChar + fileName, null);
			}

			ArchiveEntry archiveEntry = archive.get(fileName);

			return archiveEntry.getOutputStream();
		} catch (final ArchiveException exception) {
			throw ItemException.createCreateFileError(archivePath + File.separatorChar + fileName, exception);
		}
	}

	@Override
	public Collection<String> getResourceFileNames(final BDV.Resource resource, final String path) throws ItemException {
		final Archive archive = getVfs().getEditableLocation();
		final String directory = resource + path;

		final Collection<String> fileNames = new ArrayList<String>();

		// A missing directory is an error, not an empty result.
		if (!archive.contains(directory)) {
			throw ItemException.createBDVDirectoryNotPresentException(directory);
		}

		try {
			final ArchiveEntry archiveEntry = archive.get(directory);
			final Collection<ArchiveEntry> entries = archiveEntry.getListOfEntries();
			for (final ArchiveEntry currentEntry : entries) {

				if (!currentEntry.isDirectory()) {
					// The resource prefix is removed, so names are relative to the resource root.
					// A duplicate name throws.
					String resourceFilePath = currentEntry.getRelativePath().substring(resource.toString().length());

					if (!fileNames.add(resourceFilePath)) {
						throw ItemException.createInvalidFilenameError(resourceFilePath);
					}
				}
			}
		} catch (ArchiveException exception) {
			throw ItemException.createFileIOError(directory, exception);
		}

		return fileNames;
	}

	@Override
	public TmdServices getToolMetadataServices() {
		// The services are built once, from the tool and config metadata present at the first
		// call.
		if (_tmdServices == null) {
			_tmdServices = new TmdServices(getToolMetadata(), getConfigMetadata());
		}
		return _tmdServices;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean replaceTmxFile(File inputFile) throws ArchiveException {
		boolean exchanged = false;

		if (inputFile != null) {

			// All target archives starting from editable location.
			List<Archive> bdvTargetArchives = new ArrayList<Archive>();
			bdvTargetArchives.add(ItemArchiveFactory.createArchive(new File(getVfs().getEditableLocation().get(BDV_RESOURCE_MANAGER_TOOL_TEXT_ROOT_RELATIVE_URL).getAbsolutePath())));
			bdvTargetArchives.add(ItemArchiveFactory.createArchive(new File(getVfs().getEditableLocation().get(BDV_RESOURCE_MANAGER_EMBEDDED_TEXT_ROOT_RELATIVE_URL).getAbsolutePath())));

			for (Archive targetArchive : bdvTargetArchives) {
				// The file is replaced only in the text directories that already contain an entry
				// of the same name, and only if the input file exists.
				if (targetArchive.contains(inputFile.getName()) && inputFile.exists()) {
					ArchiveEntry oldTmx = targetArchive.get(inputFile.getName());
					oldTmx.delete();
					// If both directories contain the file, the result reflects the last add.
					exchanged = targetArchive.add(inputFile);

				}
			}
		}
		return exchanged;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.bdv.BDV#getAppendixData()
	 */
	@Override
	public AppendixData getAppendixData() {

		if (this._appendixData == null) {
			// Appendix data is created on first request, so load can fill it and close can dispose
			// it.
			_appendixData = new AppendixData();
		}
		return this._appendixData;
	}

	@Override
	protected void setDefaultVersions(ConfigElement siteInfoElem) {
		setDefaultVersion(siteInfoElem, "mdVersionIntegratedVoice");
		setDefaultVersion(siteInfoElem, "mdVersionIntegratedVoiceAudioLibrary");
		setDefaultVersion(siteInfoElem, "mdVersionIntegratedExtinguishing");
		setDefaultVersion(siteInfoElem, "mdVersionConfigurationAppendix");
	}

	@Override
	protected EomCffReaderPolicy getReaderPolicy() {
		return new EomCffReaderPolicy();
	}

}
