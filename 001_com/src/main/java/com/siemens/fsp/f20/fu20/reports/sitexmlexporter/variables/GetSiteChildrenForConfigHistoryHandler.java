/*
 * Renders the configuration-history parent template once for each panel and global configuration
 * of the site that the export context selects. resolve reserves one progress tick, builds an inner
 * monitored processor over the site's model manager with the reports panel comparator, and runs it
 * inside one sub-work. The processor answers false for pre-processing, element templates and
 * post-processing, and those callbacks are empty, so only its panel and global callbacks do work.
 * Each of these re-checks the shared SiteXMLExporterGlobalContext filter, makes the element
 * current through setElement and then processes the template.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.jobsfw.JobService;

/**
 * Handler for variable <i>$(getSiteChildrenForConfigHistory)</i>. Processes by
 * using corresponding template <i>TEMP_CONF_HIST_PAR_ELEM_TEMP_XML</i>.
 *
 */
public class GetSiteChildrenForConfigHistoryHandler extends SiteExpTemplateVariableHandler {

	/** Template file for extracting configuration history. */
	private static final String TEMP_CONF_HIST_PAR_ELEM_TEMP_XML = "templates/ConfigHistoryParentElementTemplate.xml";

	/**
	 * Monitored processor for site xml exporter.
	 *
	 */
	private class SiteXmlExporterMonitoredProcessor extends MonitoredSiteProcessor {

		public SiteXmlExporterMonitoredProcessor(String taskName, String taskDescription, ModelManager modelManager) {
			super(taskName, taskDescription, modelManager, ReportsUtils.getPanelComparator());
		}

		@Override
		protected boolean canPreprocess() {
			return false;
		}

		@Override
		protected boolean canProcessElementTemplates() {
			return false;
		}

		@Override
		protected boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal) {
			// Dispatch on type: a PanelElem is filtered by exportPanel, and any other element is
			// treated as global configuration and filtered by exportGlobalConfig.
			if (panelOrGlobal.isInstanceOf("PanelElem")) {
				return ((SiteXMLExporterGlobalContext) getContext()).exportPanel(panelOrGlobal);
			} else {
				return ((SiteXMLExporterGlobalContext) getContext()).exportGlobalConfig(panelOrGlobal);
			}
		}

		@Override
		protected boolean canProcessPanelsAndGlobal() {
			return true;
		}

		@Override
		protected boolean canPostprocess() {
			return false;
		}

		@Override
		public void postProcess(ConfigElement site) {
		}

		@Override
		public void preProcess(ConfigElement site) {
		}

		@Override
		protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException {
		}

		@Override
		protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
			if (((SiteXMLExporterGlobalContext) getContext()).exportGlobalConfig(globalConfig)) {
				// setElement comes before processTemplate so that this global configuration is the
				// current element while its template is processed.
				setElement(globalConfig);
				processTemplate(TEMP_CONF_HIST_PAR_ELEM_TEMP_XML, globalConfig, getFeature(), null);
			}
		}

		@Override
		protected void processPanel(ConfigElement panel) throws ToolBaseException {
			if (((SiteXMLExporterGlobalContext) getContext()).exportPanel(panel)) {
				setElement(panel);
				processTemplate(TEMP_CONF_HIST_PAR_ELEM_TEMP_XML, panel, getFeature(), null);
			}
		}
	}

	@Override
	protected String resolve() throws XMLExporterException {
		// A cancelled job returns null without creating the processor or reserving progress ticks.
		if (JobService.isCancelled()) {
			return null;
		}
		JobService.wantTicks(1);
		SiteXmlExporterMonitoredProcessor processor = new GetSiteChildrenForConfigHistoryHandler.SiteXmlExporterMonitoredProcessor(
				"Get Site Children", "resolve", getItem().getModelManager(getSite()));
		JobService.startSubWork(1);
		// finishSubWork is in finally so the sub-work opened above is closed even when
		// startProcessing throws.
		try {
			processor.startProcessing();
		} finally {
			JobService.finishSubWork();
		}
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
	}
}
