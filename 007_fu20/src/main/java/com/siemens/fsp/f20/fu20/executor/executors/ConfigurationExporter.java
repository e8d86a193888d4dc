/*
 * Exports a site's configuration to an XML file next to its storage location. transactionPerform
 * builds a ConfigurationProcessor, hooks a finish listener onto it and starts it. In preProcess
 * the processor writes the whole site without ceid and puid, publishes the file path, and records
 * every station whose status is not READ_WRITABLE. canProcessPanelOrGlobal then limits
 * processPanel to those stations, and processPanel splices each one into the export through
 * scratch and temp files. When processing ends cancelled or in error, the listener deletes the
 * export file.
 */
package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.utils.ExportToXMLUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.xml.sax.SAXException;

/**
 * Exports the configuration of a site to an XML file beside the site's storage location,
 * merging in the configurations of the panels that are not loaded as writable.
 *
 */
public class ConfigurationExporter extends TransactionExecutor {
	/**
	 * This class controls the export process.
	 *
	 */
	private class ConfigurationProcessor extends MonitoredSiteProcessor {
		/**
		 * Names are cut at the last dot in the whole absolute path, which is expected to be the
		 * extension dot, so "C:/sites/plant.xyz" yields "C:/sites/plant".
		 */
		private static final String EXT_SEPARATOR = ".";
		/**
		 * Assigned in preProcess; cleanOnCancelOrError and processPanel both rely on preProcess
		 * having run first.
		 */
		private File _exportConfigFile = null;

		private String _exportConfigFileName = null;

		/**
		 * Filled in preProcess; canProcessPanelOrGlobal reads it, so it must be set before any
		 * panel is considered.
		 */
		private List<ConfigElement> _unloadedPanelElements = null;

		/**
		 * The processor walks the model manager of the site's root element, so it can only be
		 * built after the enclosing exporter has its site.
		 */
		public ConfigurationProcessor() {
			super(ConfigurationExporter.this._configuration.getModelManager(ConfigurationExporter.this._configuration.getRootElement()));
		}

                /**
                 * If the delete fails, deleteOnExit removes the file when the JVM exits, so a
                 * partial export does not stay behind.
                 */
                public void cleanOnCancelOrError () {
                  if (_exportConfigFile.exists()) {
                    if (!_exportConfigFile.delete()) {
                      _exportConfigFile.deleteOnExit();
                    }
                  }
                }

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected boolean canProcessPanelOrGlobal(final ConfigElement panelOrGlobal) {
			// only panels that are not read-writable are processed
			return this._unloadedPanelElements.contains(panelOrGlobal);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void postProcess(final ConfigElement site) throws ToolBaseException {
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void preProcess(final ConfigElement site) throws ToolBaseException {
			// Marks the running job as cancellable, which lets the finish listener see a CANCEL
			// status.
			JobService.setCancelable(true);
			this._exportConfigFileName = ConfigurationExporter.this._configuration.getSiteInfo().getStorageLocation()
			        .getAbsolutePath();
			// For example "C:/sites/plant.xyz" becomes "C:/sites/plant_as_config.xml".
			this._exportConfigFileName =
				this._exportConfigFileName.substring(0, this._exportConfigFileName.lastIndexOf(EXT_SEPARATOR))
				        + "_as_config.xml";
			this._exportConfigFile = new File(this._exportConfigFileName);

			// The site file is written before any panel is processed, because processPanel splices
			// panels into this file.
			writeConfiguration(this._exportConfigFile, site,
			        ConfigurationExporter.this._configuration.getBDV().getConfigMetadata());
			// Publishes the result path under RESULT_FILE_ABSOLUTE_PATH_KEY so the caller can find
			// the exported file.
			ConfigurationExporter.this.setData(RESULT_FILE_ABSOLUTE_PATH_KEY, this._exportConfigFile.getAbsolutePath());

			// Built after the site file is written; only these stations are merged in later.
			this._unloadedPanelElements = new ArrayList<ConfigElement>();
			for (final ConfigElement panelElement : SiteElementUtils.getStations(
			        ConfigurationExporter.this._configuration.getRootElement(), true)) {
				// Stations that are not loaded as writable are kept, since only those get merged.
				if (!panelElement.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
					this._unloadedPanelElements.add(panelElement);
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void processElementTemplate(final ConfigElement elementTemplate) throws ToolBaseException {
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void processPanel(final ConfigElement panel) throws ToolBaseException {
			// write panel configuration. (without ceid)
			String panelConfigFileName = ConfigurationExporter.this._configuration.getSiteInfo().getStorageLocation()
			        .getAbsolutePath();
			// Every panel uses the same scratch name, e.g. "C:/sites/plant_panel_as_config.xml";
			// each call overwrites it and deletes it at the end.
			panelConfigFileName =
				panelConfigFileName.substring(0, panelConfigFileName.lastIndexOf(EXT_SEPARATOR)) + "_panel_as_config.xml";
			final File panelConfigFile = new File(panelConfigFileName);

			writeConfiguration(panelConfigFile, panel,
			        ConfigurationExporter.this._configuration.getBDV().getConfigMetadata());

			// retrieve the ceid of the written panel configuration.
			final String ceid = getCEID(panelConfigFile);

			// When no ceid is found, the export stays unchanged for this panel, but the scratch
			// file is still deleted below.
			if (ceid != null) {
				// set ceid in previously written configuration file.
				String tempConfigFileName = ConfigurationExporter.this._configuration.getSiteInfo().getStorageLocation()
				        .getAbsolutePath();
				// There is no underscore before "temp", so "C:/sites/plant.xyz" gives
				// "C:/sites/planttemp_as_config.xml".
				tempConfigFileName =
					tempConfigFileName.substring(0, tempConfigFileName.lastIndexOf(EXT_SEPARATOR)) + "temp_as_config.xml";
				final File tempConfigFile = new File(tempConfigFileName);
				// Moves the current export aside so the splice can read it from the temp file and
				// write a fresh export under the original name; a failed rename is only logged.
				if (!this._exportConfigFile.renameTo(tempConfigFile)) {
					ConfigurationExporter.LOGGER.warn(".processPanel: Problem renaming "
					        + this._exportConfigFile.getAbsolutePath() + " to " + tempConfigFile.getAbsolutePath());
				}

				// Reads the panel file and the temp copy and writes the merged result back to the
				// export file, using the ceid to place the panel.
				ExportToXMLUtils.insertPanelConfigToXMLFile(panelConfigFile, tempConfigFile, this._exportConfigFile, ceid);

				if (!tempConfigFile.delete()) {
					ConfigurationExporter.LOGGER.warn(".processPanel: Problem deleting " + tempConfigFile.getAbsolutePath());
				}
			}

			// Runs whether or not a ceid was found, so the scratch file never outlives one panel.
			if (!panelConfigFile.delete()) {
				ConfigurationExporter.LOGGER.warn(".processPanel: Problem deleting " + panelConfigFile.getAbsolutePath());
			}

		}
	}

	/**
	 * Key under which preProcess stores the absolute path of the exported file through setData.
	 */
	public static final String RESULT_FILE_ABSOLUTE_PATH_KEY = "resultFilePathKey";

	/** The constant guard identification. */
	private static final String CONFIGURATION_EXPORTER_GUARD_ID = "ConfigurationExporter";

	/** The Constant LOGGER. */
	private final static Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), ConfigurationExporter.class);

	static final String ELEMENT_END_TAG = "</Element";

	static final String ELEMENT_START_TAG = "<Element";

	/**
	 * The same charset is used to write the files and to read them back in getCEID, so the text
	 * decodes the same way.
	 */
	static final String ENCODING = StandardCharsets.UTF_8.toString();

	static final String HIERARCHY_INDENTATION = "    ";

	/**
	 * getCEID scans for the first line containing this text to find the panel element.
	 */
	static final String PANEL_ELEMENT_TYPE_NAME_HEAD = "Panel";

	/** The site of the station in context. */
	private Site _configuration = null;

	/**
	 * A null site fails the assertion here instead of failing later inside the processor.
	 */
	public ConfigurationExporter(final Site configuration) {
		Assert.isNotNull(configuration);
		this._configuration = configuration;
	}

	/**
       * {@inheritDoc}
       */
	@Override
	public void transactionPerform() throws ExecutorException {
		// Created per call, so every export gets fresh file and panel state.
		final ConfigurationProcessor configurationProcessor = new ConfigurationProcessor();
		// The listener decides cleanup only from the processor's final status.
		configurationProcessor.addFinishListener(new WorkFinishListener() {

			@Override
			public void workFinished(Work work) {
				IStatus status = configurationProcessor.getStatus();
				// OK, INFO and WARNING leave the export in place; CANCEL and ERROR remove it.
				switch (status.getSeverity()) {
				case IStatus.OK: // OK status => nothing to do
					break;
				case IStatus.CANCEL:
					configurationProcessor.cleanOnCancelOrError();
					break;
				case IStatus.ERROR:
					configurationProcessor.cleanOnCancelOrError();
					break;
				}
			}

		});
		// preProcess, the panel processing and the finish listener all run from this call.
		configurationProcessor.startProcessing();
	}

	/**
	 * Gets the ceid from file.
	 *
	 * @param panelConfigFile the panel config file to retrieve the ceid from
	 * @return the ceid, or null if none was found
	 */
	private String getCEID(File panelConfigFile) {
		// Remains null when the file has no Panel line, the line has no ceid attribute, or reading
		// fails.
		String ceid = null;

		try (
				final FileInputStream fis = new FileInputStream(panelConfigFile);
				final BufferedReader br = new BufferedReader(new InputStreamReader(fis, ENCODING));) {
			String searchString = "ceid=\"";
			String line = br.readLine();
			// Reads line by line until the first line that mentions the panel type; at end of
			// file, line becomes null.
			while ((line != null) && !line.contains(PANEL_ELEMENT_TYPE_NAME_HEAD)) {
				line = br.readLine();
			}
			if (line != null) {
				final int ceidStart = line.indexOf(searchString);
				ceid = (ceidStart > -1)
						?
						line.substring(ceidStart + "ceid".length(),
								line.indexOf("\" ", ceidStart + "ceid".length()))
						:
						null;
			}
		} catch (IOException e) {
			// Read errors are logged and not rethrown; processPanel then skips the splice for this
			// panel.
			LOGGER.warn(".getCEID: ", e);
		}

		return ceid;
	}

	/*
	 * Writes the configuration of the given element to the file, without ceid and puid.
	 */
	private void writeConfiguration(final File configFile, final ConfigElement rootElement,
			final ConfigMetadata blockCFGMetadata) throws ExecutorException {
		try (
				final OutputStream outStream = new BufferedOutputStream(new FileOutputStream(configFile));) {
			// The stream is closed by try-with-resources once the write and the pretty-print step
			// finish or fail.
			final EomWriter eomWriter = EomWriterFactory.getInstance().createEomCffWriter(outStream, ENCODING);

			final EomWriterPolicy eomWriterPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(blockCFGMetadata);
			// Process variables are written only when the metadata version supports process data
			// in configurations.
			if (BDVIncompatibilities.isProcessDataInConfigurationSupported(blockCFGMetadata.getMetadataVersion())) {
				EomWriterPolicy.addFeatureCategoryProcess(
						eomWriterPolicy, blockCFGMetadata); // with process variables
			}
			// Neither ceid nor puid is written, for the site file and for panel files alike.
			eomWriterPolicy.setWriteCeid(false);
			eomWriterPolicy.setWritePuid(false);

			eomWriter.write(rootElement, eomWriterPolicy);

			ExportToXMLUtils.rewriteXMLPretty(configFile);
		} catch (FileNotFoundException e) {
			LOGGER.trace(".writeConfiguration: file not found", e);
			// Each of the four failure types is logged at trace level and wrapped in an
			// ExecutorException with the same CANNOT_BE_EXECUTED key.
			throw new ExecutorException(e, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
		} catch (IOException e) {
			LOGGER.trace(".writeConfiguration: I/O error", e);
			throw new ExecutorException(e, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
		} catch (SAXException e) {
			LOGGER.trace(".writeConfiguration: XML parser error", e);
			throw new ExecutorException(e, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
		} catch (ParserConfigurationException e) {
			LOGGER.trace(".writeConfiguration: wrong parser configuration", e);
			throw new ExecutorException(e, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
		}
	}

	/**
       * {@inheritDoc}
       */
	@Override
	protected void collectAuthorizationData(
			final
			Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
			throws ToolBaseException {
		// Keeps the inherited authorization entries and adds the organization unit derived from
		// the site's business channel ID.
		super.collectAuthorizationData(authorizationData);
		authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
				BaseUtils.getOrganizationUnit(this._configuration.getSiteInfo().getBusinessChannelID()));
	}

	/**
       * {@inheritDoc}
       */
	@Override
	protected String getDefaultIdentification() {
		// Used as the identification when no other one is set.
		return CONFIGURATION_EXPORTER_GUARD_ID;
	}

}
