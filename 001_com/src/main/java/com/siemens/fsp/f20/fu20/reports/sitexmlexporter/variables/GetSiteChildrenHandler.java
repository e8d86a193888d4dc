/*
 * Renders the element template for each panel and global configuration of the site that the export
 * context selects, and passes any processing error to the exception handler service. The flow
 * matches the configuration-history handler: resolve checks cancellation, reserves one tick,
 * builds a monitored processor over the site's model manager and runs it as one sub-work. Only the
 * panel and global callbacks do work; they apply the SiteXMLExporterGlobalContext filter, set the
 * current element and process the template. A finish listener is registered before processing
 * starts, so the final work status is inspected.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import org.eclipse.core.runtime.IStatus;

/**
 * Handler for variable <i>$(getSiteChildren)</i>. Processes by using
 * corresponding template <i>TEMPLATES_ELEMENT_TEMPLATE_XML</i>.
 *
 */
public final class GetSiteChildrenHandler extends SiteExpTemplateVariableHandler {

	/** Element template xml file path constant. */
	private static final String TEMPLATES_ELEMENT_TEMPLATE_XML = "templates/ElementTemplate.xml";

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
			// A PanelElem goes to the panel filter; every other element is checked as global
			// configuration.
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
				setElement(globalConfig);
				processTemplate(TEMPLATES_ELEMENT_TEMPLATE_XML, globalConfig, getFeature(), null);
			}
		}

		@Override
		protected void processPanel(ConfigElement panel) throws ToolBaseException {
			// The filter is applied again here, so a panel is rendered only when exportPanel
			// accepts it, whichever way the base processor reached this callback.
			if (((SiteXMLExporterGlobalContext) getContext()).exportPanel(panel)) {
				setElement(panel);
				processTemplate(TEMPLATES_ELEMENT_TEMPLATE_XML, panel, getFeature(), null);
			}
		}
	}

	@Override
	protected String resolve() throws XMLExporterException {
		if (JobService.isCancelled()) {
			return null;
		}
		JobService.wantTicks(1);
		SiteXmlExporterMonitoredProcessor processor = new SiteXmlExporterMonitoredProcessor("Get Site Children",
				"resolve", getItem().getModelManager(getSite()));
		// Reports an error that occurred during processing.
		processor.addFinishListener(new WorkFinishListener() {

			@Override
			public void workFinished(Work work) {
				IStatus status = work.getStatus();
				// Only a non-OK status that carries an exception is reported; a failing status
				// without an exception passes without a report, and nothing is rethrown to the
				// caller of resolve.
				if (!status.isOK()) {
					Throwable e = status.getException();
					if (e != null) {
						ExceptionHandlerService.getInstance().handleException(e);
					}
				}
			}
		});
		JobService.startSubWork(1);
		// The sub-work is closed in finally, so the progress bookkeeping stays balanced when
		// processing throws.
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
