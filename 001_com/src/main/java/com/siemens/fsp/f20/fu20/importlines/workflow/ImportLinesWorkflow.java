/*
 * Runs the import-lines workflow in background jobs, bringing legacy configuration data into the
 * current site. The start work loads a legacy file, validates it, converts it against the current
 * site's BDV and closes the unconverted copy; startIntermediate instead loads an already converted
 * file directly. Both paths wire the converted site and current site into the
 * ImportLinesModelManager singleton and start mapping. Each migrate call then imports source nodes
 * into a target node asynchronously and records successes in _migrationData. The stop work
 * post-processes that data, disposes the model manager and closes the converted site.
 */
package com.siemens.fsp.f20.fu20.importlines.workflow;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.executors.ConvertLegacyLoggerStrategy;
import com.siemens.fsp.f20.fu20.importlines.executors.LoadMergeProperties;
import com.siemens.fsp.f20.fu20.importlines.executors.factory.AbstractImportLinesExecutorFactory;
import com.siemens.fsp.f20.fu20.importlines.log.ImportLinesHistoryEntryLogger;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelChecker;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelManager;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessingManager;
import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelHardwareProcessor;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.log.MigrationProtocolClerk;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * Class for handling the import lines function.
 */
public class ImportLinesWorkflow extends AbstractMigrationWorkflow implements ImportLinesServiceProvider {
	/** The logger. */
	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), ImportLinesWorkflow.class);
	
	/** The Constant FILE_EXTENSION_LENGTH_4. */
	private static final int FILE_EXTENSION_LENGTH_4 = 4;

	/** Constant for ticks used in {@link JobService}. */
	private static final int TICKS_3 = 3;
	
	/** The Constant CONVERTED_LEGACY_FILE_PART. */
	private static final String CONVERTED_LEGACY_FILE_PART = "_MIGRATIONTEST_";

	/** Relative path to the converter rules inside the BDV. */
	private static final String BDV_RELATIVE_PATH = new StringBuilder("metadata").append(File.separator).append(
			"converterrules").append(File.separator).toString();

	/** Relative path to the Migration Properties in the Tool. */
	private static final String PLUGIN_RELATIVE_PATH = new StringBuilder("resources").append(File.separator).toString();

	/** The file name of the Migration Properties in the Tool. */
	private static final String PROPERTIES_NAME = "migration.properties";
	
	/**
	 * Accumulates category, target node and source nodes for every migrate call whose import work
	 * finished without an exception; it is cleared in startIntermediate and handed to
	 * post-processing in the stop work.
	 */
	private final ImportLinesData _migrationData = new ImportLinesData();

	/**
	 * Receives the legacy directory name and target site during the start work, and is asked to
	 * log the import in the stop work only when a migration was performed.
	 */
	private final ImportLinesHistoryEntryLogger _migrationLogger = new ImportLinesHistoryEntryLogger();

	/** The migration checker. */
	private ImportLinesChecker _migrationChecker;

	/** The converted legacy site. */
	private Site _convertedLegacySite;

	/** The URL provider. */
	private URLProvider _urlProvider;

	/**
	 * Set either to a fixed literal by startIntermediate or to the legacy site's system id by the
	 * start work, then passed to the model manager and to every ImportLinesInformation built in
	 * migrate.
	 */
	private String _configurationType;
	
	/**
	 * Loaded from the selected file in the start work and passed to every migrate call;
	 * startIntermediate never assigns it, so on that path it keeps whatever value it already had.
	 */
	private LoadMergeProperties.MergePropertiesHolder _holder;

	/**
	 * Constructor.
	 */
	public ImportLinesWorkflow() {
		super();
		
		// A single checker instance is reused to validate each converted site that either start
		// path produces.
		_migrationChecker = new ImportLinesChecker();
	}
	
	/**
	 * Alternative start that skips legacy loading and conversion, loading a file that is already
	 * converted; the asserts require the URL provider, current site, error handler and mapping
	 * provider to be set before calling.
	 */
	public void startIntermediate() {
		Assert.isNotNull(_urlProvider);
		Assert.isNotNull(getCurrentSite());
		Assert.isNotNull(getErrorHandler());
		Assert.isNotNull(getMappingProvider());
		
		// Cleared before the early returns below, so entries from an earlier run can never reach
		// post-processing.
		_migrationData.clear();

		// When the use-case check or the save handling refuses, the method returns without
		// scheduling any work.
		if (!ExecutorUtils.checkUseCaseExecution()) {
			return;
		}

		if (!handleSave()) {
			return;
		}

		BaseMonitoredWork startMigrationWork = new BaseMonitoredWork() {
			@Override
			protected IStatus work() {
				// flush command stack
				ToolCommandStack commandStack = (ToolCommandStack) EditingDomainManager.getInstance()
						.getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
				// Discards the commands recorded so far on the current site's stack before
				// anything is loaded.
				commandStack.flush();

				try {
					// The ticks reserved here are released by finishWantTicks in the inner finally
					// block, whether loading succeeds or throws.
					JobService.wantTicks(TICKS_3);

					URL url = _urlProvider.getURL();

					// No selected file ends the work with an INFO status before any site is
					// loaded; the workflow finish listener, if present, is attached so it is still
					// notified.
					if (url == null) {
						setUserStatus(new Status(IStatus.INFO,
								ImportLinesPlugin.getDefault().getBundle().getSymbolicName(),
								ImportLinesResourceKeys.MESSAGE_NO_FILE_SELECTED.getResourceString()));
						if (getWorkflowFinishListener() != null) {
							addFinishListener(getWorkflowFinishListener());
						}

						return getUserStatus();
					}

					JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_LOAD_INTERMEDIATE_SITE.getResourceString());

					try {
						// Uses the general commands factory to load the file as an ordinary site,
						// so the result never passes through convertSite.
						Executor executor = AbstractCommandsExecutorFactory.getFactory().getLoadSite(
								new File(url.toURI()), null);
						executor.perform();
						setConvertedLegacySite(ExecutorUtils.getSiteFromResult(executor));
						// A check failure propagates to the outer catch only after the finally
						// block below has closed the sub-work and released the ticks.
						_migrationChecker.check(getConvertedLegacySite());
					} finally {
						JobService.finishSubWork();
						JobService.finishWantTicks();
					}

					String convertedId = getConvertedLegacySite().getBDV().getInfo().getId();
					String currentId = getCurrentSite().getBDV().getInfo().getId();

					// When the loaded site's BDV id differs from the current site's BDV id (for
					// example "A" against "B"), the loaded site is closed and the work ends with
					// an INFO status, so the model manager is never wired to mismatched sites.
					if (!convertedId.equals(currentId)) {
						setUserStatus(new Status(IStatus.INFO,
								ImportLinesPlugin.getDefault().getBundle().getSymbolicName(),
								ImportLinesResourceKeys.MESSAGE_BDV_VERSION_CONFLICT.getResourceString()));

						closeSite(getConvertedLegacySite());

						if (getWorkflowFinishListener() != null) {
							addFinishListener(getWorkflowFinishListener());
						}

						return getUserStatus();
					}

					_configurationType = "FIRECADTOFS20";
					
					ImportLinesModelManager modelManager = ImportLinesModelManager.getInstance();
					
					// The model manager is a shared singleton; it must receive the registry, both
					// sites and the configuration type before mapping starts.
					modelManager.setModelProviderRegistry(ImportLinesWorkflow.this);
					modelManager.setTargetSite(getCurrentSite());
					modelManager.setSourceSite(getConvertedLegacySite());
					modelManager.setConfigurationType(_configurationType);
					
					// Mapping is keyed on the converted site's own site-info id, whereas the start
					// work keys it on the legacy file name.
					getMappingProvider().startMapping(getConvertedLegacySite().getSiteInfo().getId());
				} catch (RuntimeException | ToolBaseException | URISyntaxException e) {
					// Any failure becomes the returned user status and is also passed to the error
					// handler, rather than escaping the job.
					setUserStatus(e);
					getErrorHandler().handleError(e);
				}

				return getUserStatus();
			}
		};
		JobService.startMonitoredWork(startMigrationWork);
	}
	
	/**
	 * Check IDs and essential properties from legacy information elements of legcacy site
	 * 
	 * @param legacySite
	 * @throws ItemException 
	 */
	private void checkLegacySite(Site legacySite) throws ItemException {
		// Maps each legacy id to the element id of the last element seen with it; with three
		// elements A, B and C sharing one id, B is reported against A and C against B.
		Map<String, String> legacyIdSet = new HashMap<String, String>();
		int errorCount = 0;
		
		ConfigElement rootElem = legacySite.getRootElement();
		ElementType legacyInfoET = rootElem.getConfigMetadata().getElementType("LegacyInfoElem");
		List<ConfigElement> legacyElements = rootElem.getElementsOfElementType(legacyInfoET);
		
		for (ConfigElement legacyElement : legacyElements) {
			// The element id is taken from the parent, the element that owns this legacy info
			// element.
			String elementId = legacyElement.getParent().get("elementId").toString();
			
			// check essentials fields
			for (Property property : legacyInfoET.getProperties()) {
				Object value = legacyElement.get(property.getName());
				
				// A null value or one whose string form is empty counts as one error per property,
				// so a single element can add several errors.
				if (value == null || value.toString().isEmpty()) {
					LOGGER.error(String.format(".checkLegacySite: Element <%s> contains a legacy info element with property <%s> which has value <%s>", 
							elementId, property.getName(), value));
					errorCount++;
				}
			}
			
			// check duplicated legacy ids
			String legacyId = (String) legacyElement.get("legacyId");
			
			// Empty legacy ids are exempt from the duplicate check, although they are still stored
			// in the map.
			if (!legacyId.isEmpty() && legacyIdSet.containsKey(legacyId)) {
				LOGGER.error(String.format(".checkLegacySite: Element <%s> contains a legacy Id <%s> which is the same as element <%s>!", 
						elementId, legacyId, legacyIdSet.get(legacyId)));
				errorCount++;
			}
			
			legacyIdSet.put(legacyId, elementId);
		}
		
		// Every element is checked before throwing, so the exception carries the total error count
		// and the site's storage path.
		if (errorCount > 0) { 
			throw ItemException.createLoadProblemSiteError(errorCount, legacySite.getInfo().getStorageLocation().getAbsolutePath());
		}
	}

	/**
	 * Loads the legacy site from given URL.
	 * 
	 * @param url
	 *            location of the legacy site
	 * @return the legacy site
	 * @throws URISyntaxException
	 *             in case there is a problem with the URI syntax
	 * @throws ExecutorException
	 *             in case there is a problem with the executor
	 */
	private Site loadLegacySite(URL url) throws URISyntaxException, ExecutorException {
		// The URL must convert to a URI that names a file, otherwise URISyntaxException or an
		// IllegalArgumentException ends the load.
		File file = new File(url.toURI());
		
		Executor executor = AbstractImportLinesExecutorFactory.getFactory().getLoadLegacySite(file);
		executor.perform();
		
		return ExecutorUtils.getSiteFromResult(executor);
	}
	
	private LoadMergeProperties.MergePropertiesHolder loadMergeProperties(URL url) throws URISyntaxException, ExecutorException {
		File file = new File(url.toURI());
		
		Executor executor = AbstractImportLinesExecutorFactory.getFactory().getLoadMergeProperties(getCurrentSite(), file);
		executor.perform();
		
		// Only the first entry of the executor's result is used, and it is cast to the holder
		// type.
		return (LoadMergeProperties.MergePropertiesHolder) executor.getResult().iterator().next();
	}

	/**
	 * Converts the legacy site.
	 * 
	 * @param site
	 *            to be converted
	 * @return result of the Executor
	 * @throws ExecutorException
	 *             in case there is a problem with the executor
	 * @throws IOException 
	 */
	private Site convertSite(Site site) throws ExecutorException, IOException {
		// Conversion targets the current site's BDV info together with the primary business
		// channel of the identity manager.
		BDVInfo bdvInfo = getCurrentSite().getBDV().getBDVInfo();
		String businessChannelID = IdentityManager.getInstance().getPrimaryBC();
		
		Executor executor = AbstractImportLinesExecutorFactory.getFactory().getConvertLegacySite(site, bdvInfo,
				businessChannelID);
		executor.perform();
		
		Site convertedSite = ExecutorUtils.getSiteFromResult(executor);
		
		// Only in engineering mode is a copy of the converted site written to disk.
		if (AuthorizationUtils.isInEngineeringMode()) {
			saveConvertedSite(site, convertedSite);
		}
		
		BusinessLogProvider businessLog = BusinessLoggerFactory.getBusinessLog(new ConvertLegacyLoggerStrategy());
		// Conversion problems reported by the business log for the unconverted site are added to
		// the internal protocol clerk, and the clerk is then serialized into the current site.
		List<? extends ModelProblem> problems = businessLog.getLog(site, null);

		if (!problems.isEmpty()) {
			getInternalProtocolClerk().add(problems);
		}
		
		getProtocolClerk().serialize(getCurrentSite());
		
		return convertedSite;
	}
	
	/**
	 * Saves the converted site during migration in engineering mode.
	 * 
	 * @param site
	 *            the un-converted site
	 * @param convertedSite
	 *            the converted site
	 * @throws IOException
	 * @throws ExecutorException
	 */
	private void saveConvertedSite(Site site, Site convertedSite) throws IOException, ExecutorException {
		String legacyFileName = site.getSiteInfo().getId();
		
		StringBuilder convertedFileName = new StringBuilder();
		convertedFileName.append(System.currentTimeMillis());
		convertedFileName.append(CONVERTED_LEGACY_FILE_PART);
		// Drops the last four characters of the legacy id as an extension; for an id "plant.abc"
		// at time 1000 this yields 1000, the marker part, then "plant" and ".fsc".
		convertedFileName.append(legacyFileName.substring(0, legacyFileName.length() - FILE_EXTENSION_LENGTH_4));
		convertedFileName.append(".fsc");
		
		// The copy is saved in the same directory as the legacy file.
		File convertedSiteFile = new File(site.getInfo().getStorageLocation().getParentFile(), convertedFileName.toString());

		Executor executor = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(convertedSite,
				convertedSiteFile, true);
		executor.perform();
	}

	/**
	 * Closes given site.
	 * 
	 * @param site
	 *            to be closed
	 * @throws ExecutorException
	 *             in case there is a problem with the executor
	 */
	protected void closeSite(Site site) throws ExecutorException {
		// The closed check lets callers close a site that may already be closed, such as the
		// converted site after a BDV conflict, without running the close executor again.
		if (!site.isClosed()) {
			Executor executor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(site, false);

			executor.perform();
		}
	}

	/**
	 * @param urlProvider
	 *            the URL provider to set
	 */
	public void setURLProvider(URLProvider urlProvider) {
		_urlProvider = urlProvider;
	}

	@Override
	public void migrate(ModelCategory category, Collection<SourceNode> sourceNodes, TargetNode targetNode) {
		boolean migrateModule = false;
		Collection<ConfigElement> sourceElements;

		switch (category) {
			case HARDWARE:
				// For hardware, migrateModule becomes true only when exactly one source node is
				// given and its element is an assignable module.
				sourceElements = ImportLinesModelChecker.preprocessSourceNodes(sourceNodes);
				migrateModule = (sourceNodes.size() == 1)
						&& ImportLinesModelHardwareProcessor.isAssignableModule(sourceNodes.iterator().next()
								.getElement());
				break;
			case DETECTION:
			case CONTROL:
				sourceElements = MigrationModelUtils.convertNodesToElements(sourceNodes);
				break;
			// Categories other than HARDWARE, DETECTION and CONTROL are ignored without any import
			// work.
			default:
				return;
		}

		Assert.isTrue(!sourceElements.isEmpty());

		ConfigElement targetElement = targetNode.getElement();

		Assert.isNotNull(targetElement);

		// This list is filled by the import executor through ImportLinesInformation and read in
		// the finish listener once the work is done.
		final List<ModelProblem> logMessages = new LinkedList<>();
		ImportLinesInformation migrationInformation = new ImportLinesInformation(getCurrentSite(), category,
				sourceElements, targetElement, logMessages, this);

		migrationInformation.setConfigurationType(_configurationType);
		migrationInformation.setMigrationProperties(getMigrationProperties());
		migrationInformation.setMigrateModule(migrateModule);
		// May be null when the workflow was started through startIntermediate.
		migrationInformation.setMergePropertiesHolder(_holder);
		
		Executor importLines = AbstractImportLinesExecutorFactory.getFactory().getImportLines(migrationInformation);

		// The import runs as a background job, so migrate returns before the import has finished.
		BaseMonitoredExecutorWork migrateWork = new BaseMonitoredExecutorWork("", "", importLines, false);
		migrateWork.addFinishListener(new WorkFinishListener() {
			@Override
			public void workFinished(Work work) {
				Throwable throwable = work.getStatus().getException();

				// A failed import is only reported; no data is recorded and the migration flag is
				// left unchanged.
				if (throwable != null) {
					getErrorHandler().handleError(throwable);
				} else {
					try {
						// Refreshes the model from the target node's parent, which the cast
						// requires to be a TargetNode.
						ImportLinesModelManager.getInstance().refresh((TargetNode) targetNode.getParent());
						getInternalProtocolClerk().add(logMessages);
						getProtocolClerk().serialize(getCurrentSite());
					} catch (ToolBaseException e) {
						getErrorHandler().handleError(e);
					}

					// Reached even when refresh or protocol serialization threw, because the
					// import itself succeeded.
					setMigrationPerformed(true);

					_migrationData.addData(category, targetNode, sourceNodes);
				}
			}
		});
		// A zero delay shows the progress dialog immediately.
		migrateWork.setProgressDialogDelay(0);
		JobService.startMonitoredWork(migrateWork);
	}

	/**
	 * Retrieves the migration properties from the BDV if available or form the Tool if not available.
	 * 
	 * @return an instance of the type {@link Properties} containing the migration properties
	 */
	private Properties getMigrationProperties() {
		// The BDV's converter-rules copy of the properties file takes precedence over the one
		// bundled with the plugin.
		InputStream stream = null;

		Properties properties = new Properties();

		try {
			if (getCurrentSite().getBDV()
					.exists(BDV.Resource.TOOL, new StringBuilder(BDV_RELATIVE_PATH).append(PROPERTIES_NAME).toString())) {
				stream = getCurrentSite().getBDV().getResourceInputStream(BDV.Resource.TOOL,
						new StringBuilder(BDV_RELATIVE_PATH).append(PROPERTIES_NAME).toString());
			} else {
				URL url = FileLocator.find(ImportLinesPlugin.getDefault().getBundle(), new Path(new StringBuilder(
						PLUGIN_RELATIVE_PATH).append(PROPERTIES_NAME).toString()), null);

				// When neither source has the file, an empty Properties object is returned.
				if (url != null) {
					stream = url.openStream();
				}
			}

			if (stream != null) {
				properties.load(stream);
			}
		} catch (IOException e) {
			// A read error is reported and the properties loaded up to that point are still
			// returned.
			getErrorHandler().handleError(e);
		} finally {
			// The stream is closed in every case, and a close failure is also reported to the
			// error handler.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					getErrorHandler().handleError(e);
				}
			}
		}

		return properties;
	}

	@Override
	protected void performAndRebuild(Executor executor) {
		try {
			executor.perform();
			ImportLinesModelManager modelManager = ImportLinesModelManager.getInstance();
			// After each executor runs, the model is refreshed from its current target node so
			// that views reflect the change.
			modelManager.refresh(modelManager.getModel().getTargetNode());
		} catch (ToolBaseException e) {
			getErrorHandler().handleError(e);
		}
	}

	@Override
	public Collection<ElementId> getSourceElementId(String legacyId) {
		// Resolves legacy ids through the converted site's legacy info service, so a converted
		// site must already be set.
		return getConvertedLegacySite().getModelManager(getConvertedLegacySite().getRootElement())
				.getLegacyInfoService().getByLegacyId(legacyId);
	}

	@Override
	protected BaseMonitoredWork getStartWork() {
		// Full start path: load the legacy site, validate it, load merge properties, convert,
		// close the unconverted site, then wire the model manager.
		return new BaseMonitoredWork() {
			@Override
			protected IStatus work() {
				// flush command stack
				ToolCommandStack commandStack = (ToolCommandStack) EditingDomainManager.getInstance()
						.getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
				commandStack.flush();

				Site site = null;

				String legacySiteName = null;

				try {
					// Three sub-works follow (load, convert, close), matching the three ticks
					// reserved here.
					JobService.wantTicks(TICKS_3);

					URL url = _urlProvider.getURL();

					if (url == null) {
						setUserStatus(new Status(IStatus.INFO,
								ImportLinesPlugin.getDefault().getBundle().getSymbolicName(),
								ImportLinesResourceKeys.MESSAGE_NO_FILE_SELECTED.getResourceString()));
						if (getWorkflowFinishListener() != null) {
							addFinishListener(getWorkflowFinishListener());
						}

						return getUserStatus();
					}

					JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_LOAD_LEGACY_SITE.getResourceString());

					try {
						site = loadLegacySite(url);

						if (site != null) {
							_migrationLogger.setSetLegecayFileName(site.getSiteInfo().getDirectoryName());
							
							// An ItemException here skips merge-property loading and conversion,
							// but the finally block still closes the loaded legacy site.
							checkLegacySite(site);
							
							_configurationType = site.getSystemId();
							// Stays null when the legacy site has no storage location, and that
							// null is then passed to startMapping.
							if(site.getInfo().getStorageLocation()!=null)
								legacySiteName = site.getInfo().getStorageLocation().getName();
						}
						
						// For configuration types other than the fixed literal, problems already
						// stored in the current site are read back into the internal protocol
						// clerk.
						if(!_configurationType.equals("FIRECADTOFS20")) {
							List<? extends ModelProblem> deserializedProblems = getProtocolClerk().deserialize(getCurrentSite(), null);
							getInternalProtocolClerk().add(deserializedProblems);
						}
						
						// Merge properties are read from the same file that was selected as the
						// legacy site.
						_holder = loadMergeProperties(url);
						// Ends the load sub-work so the conversion sub-work can start; if an
						// exception occurs before this, the finishSubWork in the finally block
						// ends the load sub-work instead.
						JobService.finishSubWork();
						
						JobService.startSubWork(1, 
								ImportLinesResourceKeys.SUBTASK_CONVERT_LEGACY_SITE.getResourceString());
						if (site != null) {
							// convertSite also serializes the protocol clerk into the current
							// site.
							setConvertedLegacySite(convertSite(site));

							_migrationChecker.check(getConvertedLegacySite());
						}
					} finally {
						JobService.finishSubWork();
						try {
							JobService.startSubWork(1, 
									ImportLinesResourceKeys.SUBTASK_CLOSE_LEGACY_SITE.getResourceString());
							
							if (site != null) {
								// The unconverted legacy site is closed whenever it was loaded,
								// whether conversion succeeded or not; only the converted site
								// stays open.
								closeSite(site);
							}
						} finally {
							JobService.finishSubWork();
							JobService.finishWantTicks();
						}
					}

					ImportLinesModelManager modelManager = ImportLinesModelManager.getInstance();

					modelManager.setModelProviderRegistry(ImportLinesWorkflow.this);
					modelManager.setTargetSite(getCurrentSite());
					modelManager.setSourceSite(getConvertedLegacySite());
					modelManager.setConfigurationType(_configurationType);

					getMappingProvider().startMapping(legacySiteName);

					// The logger needs the target site before the stop work asks it to log the
					// import.
					_migrationLogger.setTargetSite(getCurrentSite());

				} catch (RuntimeException | ToolBaseException | IOException | URISyntaxException e) {
					setUserStatus(e);
					getErrorHandler().handleError(e);
				}

				return getUserStatus();
			}
		};
	}

	@Override
	protected BaseMonitoredWork getStopWork() {
		return new BaseMonitoredWork() {
			@Override
			protected IStatus work() {
				JobService.wantTicks(1);
				JobService.startSubWork(1,
						ImportLinesResourceKeys.SUBTASK_FINALIZE_MIGRATION.getResourceString());

				try {
					// Post-processing receives every successful migration recorded by migrate.
					ImportLinesPostProcessingManager.getInstance().postprocess(_migrationData, getCurrentSite(),
							ImportLinesWorkflow.this);
					ImportLinesModelManager.getInstance().dispose();

					// flush command stack
					ToolCommandStack commandStack = (ToolCommandStack) EditingDomainManager.getInstance()
							.getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
					commandStack.flush();

					// Only when at least one import finished is the stack marked dirty and the
					// import logged; otherwise the site stays clean after the flush.
					if (isMigrationPerformed()) {
						commandStack.setToDirtyState();
						_migrationLogger.logImport();
					}

					clear();
				} catch (RuntimeException | ToolBaseException e) {
					getErrorHandler().handleError(e);
				} finally {
					// The converted site is closed even when post-processing or disposal failed.
					if (getConvertedLegacySite() != null) {
						try {
							closeSite(getConvertedLegacySite());
						} catch (ExecutorException e) {
							getErrorHandler().handleError(e);
						} finally {
							JobService.finishWantTicks();
							JobService.finishSubWork();
						}
					}
				}

				return getUserStatus();
			}
		};
	}

	@Override
	public MigrationProtocolClerk getProtocolClerk() {
		// The public clerk and the internal clerk are the same object, so serializing through
		// either one writes the same problems.
		return getInternalProtocolClerk();
	}
	
	public Executor getRetrieveModelExecutor(ModelCategory category, Collection<SourceNode> sourceNodes,
			TargetNode targetNode, Comparator<Node> nodeComparator) {
		// Delegates to the import-lines executor factory; the caller is responsible for performing
		// the returned executor.
		return AbstractImportLinesExecutorFactory.getFactory().getRetrieveImportLinesModel(category, sourceNodes,
				targetNode, nodeComparator);
	}

	public Executor getClearMigrationModelExecutor() {
		return AbstractImportLinesExecutorFactory.getFactory().getClearMigrationModel();
	}

	/**
	 * @return the convertedLegacySite
	 */
	protected Site getConvertedLegacySite() {
		return _convertedLegacySite;
	}

	/**
	 * @param convertedLegacySite
	 *            the convertedLegacySite to set
	 */
	protected void setConvertedLegacySite(Site convertedLegacySite) {
		_convertedLegacySite = convertedLegacySite;
	}

}
