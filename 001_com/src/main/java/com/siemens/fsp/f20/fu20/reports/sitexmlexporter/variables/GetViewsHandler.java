/*
 * Renders the view template five times for the site, once each for the Hardware, Detection,
 * Control, Pmi and Network views, in that order. Before each pass it writes the view name and the
 * matching Taskcard into the shared SiteXMLExporterGlobalContext, where GetViewNameHandler reads
 * the name, and wraps the pass in one progress sub-work.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.jobsfw.JobService;

/**
 * Handler for variable <i>$(getViews)</i>.<br>
 * <br>
 * Processes by using corresponding template <i>TEMPLATES_VIEW_TEMPLATE_XML</i>.
 *
 */
public final class GetViewsHandler extends SiteExpTemplateVariableHandler {

	/** A job accounts this amount of processing ticks. */
	private static final int JOB_TICKS = 5;
	/** Viewtemplate xml file path constant. */
	private static final String TEMPLATES_VIEW_TEMPLATE_XML = "templates/ViewTemplate.xml";

	/** Hardware View Name constant. */
	private static final String HARDWARE_VIEW_NAME = "Hardware";
	/** Detection View Name constant. */
	private static final String DETECTION_VIEW_NAME = "Detection";
	/** Control View Name constant. */
	private static final String CONTROL_VIEW_NAME = "Control";
	/** Pmi View Name constant. */
	private static final String PMI_VIEW_NAME = "Pmi";
	/** Network View Name constant. */
	private static final String NETWORK_VIEW_NAME = "Network";

	@Override
	protected String resolve() throws XMLExporterException {
		SiteXMLExporterGlobalContext ec = (SiteXMLExporterGlobalContext) getContext();

		// Five ticks are reserved to match the five sub-works below, each started with weight 1.
		JobService.wantTicks(JOB_TICKS);
		JobService.startSubWork(1);
		// Name and taskcard are stored before processTemplate so this pass runs with the Hardware
		// view current; both stay in the context afterward, so once resolve returns the context
		// still holds Network.
		ec.setViewName(HARDWARE_VIEW_NAME);
		ec.setTaskcard(Taskcard.HARDWARE);
		processTemplate(TEMPLATES_VIEW_TEMPLATE_XML, getSite(), getFeature(), null);
		JobService.finishSubWork();

		JobService.startSubWork(1);
		ec.setViewName(DETECTION_VIEW_NAME);
		ec.setTaskcard(Taskcard.DETECTION);
		processTemplate(TEMPLATES_VIEW_TEMPLATE_XML, getSite(), getFeature(), null);
		JobService.finishSubWork();

		JobService.startSubWork(1);
		ec.setViewName(CONTROL_VIEW_NAME);
		ec.setTaskcard(Taskcard.CONTROL);
		processTemplate(TEMPLATES_VIEW_TEMPLATE_XML, getSite(), getFeature(), null);
		JobService.finishSubWork();

		JobService.startSubWork(1);
		ec.setViewName(PMI_VIEW_NAME);
		ec.setTaskcard(Taskcard.PMI);
		processTemplate(TEMPLATES_VIEW_TEMPLATE_XML, getSite(), getFeature(), null);
		JobService.finishSubWork();

		JobService.startSubWork(1);
		ec.setViewName(NETWORK_VIEW_NAME);
		ec.setTaskcard(Taskcard.NETWORK);
		processTemplate(TEMPLATES_VIEW_TEMPLATE_XML, getSite(), getFeature(), null);
		JobService.finishSubWork();
		// All output goes through the processTemplate calls, so resolve returns no text of its
		// own.
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
	}

}
