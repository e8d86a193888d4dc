/*
 * Emits hierarchy root references by walking the site with a monitored site processor whose hooks
 * call processTemplate. resolve returns at once if the job is cancelled. Otherwise it requests one
 * tick, builds the processor from the current site's model manager and the context's panel list,
 * and runs it inside a JobService sub-work block. For the global configuration, BACnet model V1
 * uses the element itself with the hierarchy root ref template, while V2 and V3 use the private
 * hierarchy root ref template. For each listed panel, V1 references the panel itself, while V2 and
 * V3 reference six subpanel root elements. The handler returns null, so its effect is entirely the
 * template output.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.List;

public final class GetHierarchyRootRefsHandler extends SibxTemplateVariableHandler {
  /*
   * ********* PRIVATE MONITORED SITE PROCESSOR SUBCLASS *************
   */
  private class SiBXMonitoredProcessor extends MonitoredSiteProcessor {
    /**
     * Panels chosen for export. processPanel skips any visited panel not found here; indexOf
     * matches with equals and scans the list linearly.
     */
    private List<ConfigElement> panels=null;

    public SiBXMonitoredProcessor(String taskName, String taskDescription, ModelManager modelManager, List<ConfigElement> thePanels) {
      super(taskName, taskDescription, modelManager, CollectionUtils.GLOBAL_CONFIGURATION_PRIORIZER_COMPARATOR);
      panels = thePanels;
    }

    /**
     * No work is done before or after a site, or for element templates. Only the global
     * configuration and panels produce references.
     */
    @Override
    public void preProcess(ConfigElement site) {
    }

    @Override
    public void postProcess(ConfigElement site) {
    }

    @Override
    protected void processElementTemplate(ConfigElement elementTemplate) {
    }

    @Override
    protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
      // V1 uses the public hierarchy root ref template for the global configuration, and later
      // versions use the private one.
      if (getSibxContext().getBACnetModelVersion()==BACnetModelVersion.V1) {
        // for BACnetModel V1:
        processGlobalConfigV1(globalConfig);
      }
      else {
        // for BACnetModel V2 and V3:
        processGlobalConfigV2AndV3(globalConfig);
      }
    }

    @Override
    protected void processPanel(ConfigElement panel) throws ToolBaseException {
      if (panels.indexOf(panel)!=-1) {
        if (getSibxContext().getBACnetModelVersion()==BACnetModelVersion.V1) {
          // for BACnetModel V1:
          processPanelV1(panel);
        }
        else {
          // for BACnetModel V2 and V3:
          processPanelV2AndV3(panel);
        }
      }
    }
  }

  @Override
  protected String resolve () {
    // A cancelled job returns before any progress is requested or any processing starts.
    if (JobService.isCancelled())
      return null;
    // The single tick is handed to the sub-work started below. The finally block closes that
    // sub-work even if processing throws.
    JobService.wantTicks(1);

    // The task name is this class's simple name, and the panel list comes from the sibx context.
    SiBXMonitoredProcessor processor= new SiBXMonitoredProcessor(this.getClass().getSimpleName(),"resolve",getItem().getModelManager(getSite()), getSibxContext().getPanelElements());

    JobService.startSubWork(1);
    try {
      processor.startProcessing();
    } finally {
      JobService.finishSubWork();
    }
    // null is returned because all output comes from the processTemplate calls in the processor
    // hooks.
    return null;
  }

  @Override
  public boolean isReportingProgress() {
      // Returns true, matching the JobService progress calls made in resolve.
      return true;
  }
  
  @Override
  protected void validate() throws XMLExporterException {
    // Only the context is checked. The site and panels are read inside resolve.
    checkContext();    
  }
  
  /**
   * References are emitted in the fixed order Hardware, Detection, Control, Operation, Network,
   * BACnet. Reordering these calls reorders the exported references.
   */
  private void processPanelV2AndV3(ConfigElement panel) throws ToolBaseException {
    // common SUB PANEL ROOT ELEMENTS:
    ConfigElement rootElement = getSibxContext().getPanelRootElement(panel, "Hardware");
    processTemplate(getSibxProperties().getHierarchyRootRef(), rootElement, getFeature(), getCurrentListValue());          
    rootElement = getSibxContext().getPanelRootElement(panel, "Detection");
    processTemplate(getSibxProperties().getHierarchyRootRef(), rootElement, getFeature(), getCurrentListValue());          
    rootElement = getSibxContext().getPanelRootElement(panel, "Control");
    processTemplate(getSibxProperties().getHierarchyRootRef(), rootElement, getFeature(), getCurrentListValue());          
    rootElement = getSibxContext().getPanelRootElement(panel, "Operation");
    processTemplate(getSibxProperties().getHierarchyRootRef(), rootElement, getFeature(), getCurrentListValue());          
    rootElement = getSibxContext().getPanelRootElement(panel, "Network");
    processTemplate(getSibxProperties().getHierarchyRootRef(), rootElement, getFeature(), getCurrentListValue());          
    rootElement = getSibxContext().getPanelRootElement(panel, "BACnet");
    processTemplate(getSibxProperties().getHierarchyRootRef(), rootElement, getFeature(), getCurrentListValue());          
  }

  /**
   * In V1 the panel itself is the hierarchy root.
   */
  private void processPanelV1(ConfigElement panel) throws ToolBaseException {
    processTemplate(getSibxProperties().getHierarchyRootRef(), panel, getFeature(), getCurrentListValue());
  }

  private void processGlobalConfigV1(ConfigElement globalConfig) throws ToolBaseException {
    processTemplate(getSibxProperties().getHierarchyRootRef(), globalConfig, getFeature(), getCurrentListValue());
  }

  private void processGlobalConfigV2AndV3(ConfigElement globalConfig) throws ToolBaseException {
    processTemplate(getSibxProperties().getPrivateHierarchyRootRef(), globalConfig, getFeature(), getCurrentListValue());          
  }
}
