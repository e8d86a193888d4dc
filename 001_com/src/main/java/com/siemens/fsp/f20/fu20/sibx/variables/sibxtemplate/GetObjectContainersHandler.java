package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.List;

/**
 * Builds the ObjectContainers analog to the global-sections.xml behavior 
 * in the load playlists that are created via FS20HMI.
 *
 */
public final class GetObjectContainersHandler extends SibxTemplateVariableHandler{

	
	/**
	 * A MonitoredSiteProcessor for SiBX that processes the global configuration
	 * and only the panels of the current sibx context.
	 */
	private class SiBXMonitoredProcessor extends MonitoredSiteProcessor {

		/** the panels relevant for this resolve call */
		private List<ConfigElement> panels = null;
		
		/**
		 * The panel list is kept as given and only read by processPanel, so the caller decides
		 * which panels are processed.
		 */
		public SiBXMonitoredProcessor(String taskName, String taskDescription, ModelManager modelManager, List<ConfigElement> thePanels) {
			// Passes the global configuration comparator that orders the sites for processing.
			super(taskName, taskDescription, modelManager, CollectionUtils.GLOBAL_CONFIGURATION_PRIORIZER_COMPARATOR);
			this.panels = thePanels;
		}
		/**
		 * Nothing happens here.
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#preProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		public void preProcess(ConfigElement site) {}

		
		/**
		 * Nothing happens here.
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#postProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		public void postProcess(ConfigElement site) {}

		
		/**
		 * Nothing happens here.
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#processElementTemplate(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		protected void processElementTemplate(ConfigElement elementTemplate) {}
		
		
		/**
		 * Processes the object container template for this global configuration
		 */
		@Override
		protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
			processTemplate(getSibxProperties().getObjectContainer(), globalConfig , getFeature(), getCurrentListValue());
		}


		/**
		 * Processes the object container template for this Panel
		 * if it is contained in the list of panels associated with the current sibx context
		 */
		@Override
		protected void processPanel(ConfigElement panel)
				throws ToolBaseException {
			// Membership uses indexOf, so it follows ConfigElement.equals and costs a linear scan
			// for each panel visited.
			if (this.panels.indexOf(panel) != -1 ){
				processTemplate(getSibxProperties().getObjectContainer(), panel , getFeature(), getCurrentListValue());
			}
		}
	}
	
	
	@Override
	protected void validate() throws XMLExporterException {
		checkContext();
	}
	
	
	public boolean isReportingProgress() {
		return true;
	}
	

	
	@Override
	protected String resolve() {
	    	
	    // A cancelled job returns at once without asking for ticks or starting sub-work.
	    if(JobService.isCancelled()){
	    	return null;
	    }
		// One tick is asked for and then handed to the single sub-work unit started below.
		JobService.wantTicks(1);
		SiBXMonitoredProcessor processor = new SiBXMonitoredProcessor("GetObjectContainersHandler", "resolve", getItem().getModelManager(getSite()), getSibxContext().getPanelElements());
		JobService.startSubWork(1);
		// The finally block closes the sub-work even when processing throws, which keeps the job's
		// progress accounting balanced.
		try{
			processor.startProcessing();
	   	}finally{
	   		JobService.finishSubWork();
    	}
		// Output comes only from the processTemplate calls, so the variable itself resolves to
		// null.
		return null;
	}
}
