package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Extend this class for predefined site processing. To write concrete
 * processor classes you have to override the five abstract methods.
 * preProcess(), processPanel(), processElementTemplate(),
 * processGlobalConfiguration() and postProcess(). Optionally you can override 5
 * methods ( canPreprocess(), canProcessPanelsAndGlobal(),
 * canProcessPanelOrGlobal( panelOrGlobal ), canProcessElementTemplates() and
 * canPostprocess() ) that are to specify if this specific phase should be
 * executed.
 * 
 */
public abstract class MonitoredSiteProcessor extends
                                            BaseMonitoredWork
{

   private static final int FOUR = 4;

   private ModelManager _modelManager = null;

   protected final ModelManager getModelManager()
   {
      return _modelManager;
   }

   private Comparator<Object> _comparator = new Comparator<Object>()
                                          {
                                             @Override
                                             public int compare(Object o1, Object o2)
                                             {
                                                int result = 0;
                                                // Only pairs where both sides are IdentifiedElement
                                                // are ordered. Any other pair compares as equal (0).
                                                // Because Collections.sort is stable, such elements
                                                // keep the order in which they were added.
                                                if ((ConfigDataUtils.isInstanceOf(o1,
                                                                                  "IdentifiedElement")) //$NON-NLS-1$
                                                 && (ConfigDataUtils.isInstanceOf(o2,
                                                                                  "IdentifiedElement"))) //$NON-NLS-1$
                                                {
                                                   ConfigElement ce1 = (ConfigElement) o1;
                                                   ConfigElement ce2 = (ConfigElement) o2;
                                                   int ce1Writable = (ConfigElement.Status.READ_WRITABLE.equals(ce1.getStatus()))
                                                                                                                   ? -1
                                                                                                                   : 1;
                                                   int ce2Writable = (ConfigElement.Status.READ_WRITABLE.equals(ce2.getStatus()))
                                                                                                                   ? -1
                                                                                                                   : 1;
                                                   // A read-writable element maps to -1 and any other
                                                   // to 1, so writable elements sort first. For
                                                   // example, writable against read-only gives -1 - 1 =
                                                   // -2, and read-only against writable gives 2. Equal
                                                   // status gives 0, which falls through to the id
                                                   // comparison.
                                                   result = ce1Writable - ce2Writable;
                                                   if (result == 0)
                                                   {
                                                      // Sort by ids if same
                                                      // Writables
                                                      ElementId elId1 = (ElementId) ce1.get("elementId"); //$NON-NLS-1$
                                                      ElementId elId2 = (ElementId) ce2.get("elementId"); //$NON-NLS-1$
                                                      // Both elements are assumed to carry a non-null
                                                      // "elementId". A missing id would fail here and
                                                      // abort the sort.
                                                      result = elId1.compareTo(elId2);
                                                   }
                                                }
                                                return result;
                                             }
                                          };

   /**
    * 
    * Constructor with no name - supplied model manager is used for the
    * processor work
    * 
    * @param aModelManager ModelManager
    */
   protected MonitoredSiteProcessor(ModelManager aModelManager)
   {
      // An empty task name and description, with a null comparator so the default ordering is
      // used.
      this("", "", aModelManager, null); //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * 
    * Constructor with task name and description
    * 
    * @param taskName
    *        overall monitor task name
    * @param taskDescription
    *        the description of job - subtask will be below
    * @param aModelManager
    *        ModelManager used in subsequent method calls into processor methods
    */
   protected MonitoredSiteProcessor(String taskName, String taskDescription, ModelManager aModelManager)
   {
      this(taskName, taskDescription, aModelManager, null);
   }

   /**
    * 
    * Constructor
    * 
    * @param taskName
    *        overall monitor task name
    * @param taskDescription
    *        the description of job - subtask will be below
    * @param aModelManager
    *        ModelManager used in subsequent method calls into processor methods
    * @param aComparator
    *        -- the comparator used to sort the process order. The default
    *        comparator is used if aComparator is null
    */
   protected MonitoredSiteProcessor(String taskName, String taskDescription, ModelManager aModelManager,
                                    Comparator<Object> aComparator)
   {
      this(taskName, taskDescription, aModelManager, aComparator, false);
   }

   /**
    * 
    * Constructor
    * 
    * @param taskName
    *        overall monitor task name
    * @param taskDescription
    *        the description of job - subtask will be below
    * @param aModelManager
    *        ModelManager used in subsequent method calls into processor methods
    * @param aComparator
    *        -- the comparator used to sort the process order. The default
    *        comparator is used if aComparator is null
    * @param unknownProgress
    *        if true, indicates an unknown progress,
    *           else (default) ticks will be determined from all elements (Panels, ElementTemplates, ...)
    */
   protected MonitoredSiteProcessor(String taskName, String taskDescription, ModelManager aModelManager,
                                    Comparator<Object> aComparator, boolean unknownProgress)
   {
      // The tick count passed to the base class depends on unknownProgress. The model manager must
      // not be null, which the assertion below enforces.
      super(taskName, taskDescription, getTicks(unknownProgress));
      Assert.isNotNull(aModelManager);
      _modelManager = aModelManager;
      if (aComparator != null)
      {
         // A null comparator keeps the default one, which puts writables first and then orders by
         // id.
         _comparator = aComparator;
      }
   }

   /**
    * preProcess
    * Provides pre-processing operations.
    * @param modelRoot model root element
    * @throws ToolBaseException --
    */
   protected abstract void preProcess(ConfigElement modelRoot)
      throws ToolBaseException;

   /**
    * processPanel
    * Process panel.
    * @param panel panel element to process
    * @throws ToolBaseException --
    */
   protected abstract void processPanel(ConfigElement panel)
      throws ToolBaseException;

   /**
    * processGlobalConfiguration
    * 
    * Process global configuration.
    * @param globalConfig global configuration element to process
    * @throws ToolBaseException --
    */
   protected abstract void processGlobalConfiguration(ConfigElement globalConfig)
      throws ToolBaseException;

   /**
    * processElementTemplate
    * Process element template.
    * @param elementTemplate element template element to process
    * @throws ToolBaseException --
    */
   protected abstract void processElementTemplate(ConfigElement elementTemplate)
      throws ToolBaseException;

   /**
    * postProcess
    * 
    * Provides post-processing operations.
    * @param modelRoot model root element
    * @throws ToolBaseException --
    */
   protected abstract void postProcess(ConfigElement modelRoot)
      throws ToolBaseException;

   protected boolean canPreprocess()
   {
      return (true);
   }

   protected boolean canProcessPanelsAndGlobal()
   {
      return (true);
   }

   /**
    * canProcessPanelOrGlobal
    * 
    * @param panelOrGlobal element potentially to process
    * @return boolean --
    */
   protected boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal)
   {
      return (true);
   }

   protected boolean canProcessElementTemplates()
   {
      // Element template processing is off unless a subclass enables it. The phase still consumes
      // its tick.
      return (false);
   }

   protected boolean canPostprocess()
   {
      return (true);
   }

   private final void preprocess()
      throws ToolBaseException
   {
      // A cancel may arrive between the check in work() and this call, so it is tested again here.
      if (JobService.isCancelled())
      {
         return;
      }
      preProcess(_modelManager.getModelRoot());
   }

   private final void processElementTemplates()
      throws ToolBaseException
   {
      List<ConfigElement> toolElementTemplates = SiteElementUtils.getToolElementTemplates(_modelManager.getModelRoot());
      List<ConfigElement> embeddedElementTemplates = SiteElementUtils.getEmbeddedElementTemplates(_modelManager.getModelRoot());

      // Ticks equal the combined count of tool and embedded templates. Tool templates are
      // processed before embedded ones.
      JobService.wantTicks(toolElementTemplates.size() + embeddedElementTemplates.size());

      // process all tool element templates
      for (ConfigElement toolET : toolElementTemplates)
      {
         // Cancellation is checked before each template. A cancel stops the rest of the list but
         // leaves templates already processed as they are.
         if (JobService.isCancelled())
         {
            return;
         }
         processElementTemplate(toolET);
         JobService.worked(1);
      }

      // process all embedded Element Templates
      for (ConfigElement embeddedET : embeddedElementTemplates)
      {
         if (JobService.isCancelled())
         {
            return;
         }
         processElementTemplate(embeddedET);
         JobService.worked(1);
      }
   }

   private final void processPanelsAndGlobal()
      throws ToolBaseException
   {
      List<ConfigElement> panelsAndGlobal = new ArrayList<ConfigElement>(SiteElementUtils.getStations(_modelManager.getModelRoot()));
      ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement(_modelManager.getModelRoot());
      // The global configuration joins the same list as the stations, so it is sorted and ticked
      // together with them.
      panelsAndGlobal.add(globalConfiguration);

      // sort contents 
      if (_comparator != null)
      {
         Collections.sort(panelsAndGlobal, _comparator);
      }

      // One tick per element, including the global configuration. Elements rejected by
      // canProcessPanelOrGlobal take no tick.
      JobService.wantTicks(panelsAndGlobal.size());
      // needed for indexing panel numbers - counts only processed panels
      int panelIndex = 0;
      for (ConfigElement panelOrGlobal : panelsAndGlobal)
      {
         // Cancellation is checked before each element. Elements already processed stay processed.
         if (JobService.isCancelled())
         {
            return;
         }
         if (canProcessPanelOrGlobal(panelOrGlobal))
         {
            try
            {
               // The global configuration is told apart from panels only by the name of its
               // containing child group. getText uses the same test, so the two must stay in step.
               if ("globalConfig".equals(panelOrGlobal.getContainingChildGroup().getName())) //$NON-NLS-1$
               {
                  // do not load or query about modifying global configuration
                  JobService.startSubWork(1);
                  // Index 0 is passed because the global text does not use the panel number.
                  JobService.setSubTaskName(getText(panelOrGlobal, 0));
                  processGlobalConfiguration(panelOrGlobal);
               }
               else
               {
                  JobService.startSubWork(1);
                  // The index is incremented only for panels that pass canProcessPanelOrGlobal.
                  // Subtask numbering therefore runs 1, 2, 3 over processed panels and skips
                  // filtered ones and the global element.
                  ++panelIndex;
                  JobService.setSubTaskName(getText(panelOrGlobal, panelIndex));
                  ConfigElement loadedPanel = panelOrGlobal;
                  // Panels may need loading before processing. The global configuration
                  // deliberately bypasses this step.
                  _modelManager.queryModelLoad(loadedPanel);
                  processPanel(loadedPanel);
               }
            }
            finally
            {
               // This runs even when processing throws, so the sub-work opened above is always
               // closed before the exception leaves the method.
               JobService.finishSubWork();
            }
         }
      }
   }

   /**
    * Get text for subtask
    * @param element
    *        element
    * @param panelIndex
    *        index
    * @return text for subtask
    */
   protected String getText(final ConfigElement element, final int panelIndex)
   {
      final String text;
      if ("globalConfig".equals(element.getContainingChildGroup().getName())) //$NON-NLS-1$
      {
         text = ModelManagerPlugin.getDefault().getResourceString("siteprocessor.processglobal"); //$NON-NLS-1$
      }
      else
      {
         Map<String, String> properties = new HashMap<String, String>();
         // PANEL_ID is filled from the processed-panel index. It starts at 1 for the first panel.
         properties.put("PANEL_ID", String.valueOf(panelIndex)); //$NON-NLS-1$
         text = ModelManagerPlugin.getDefault().getResourceString("siteprocessor.processpanel", properties); //$NON-NLS-1$
      }

      return text;
   }

   private final void postprocess()
      throws ToolBaseException
   {
      if (JobService.isCancelled())
      {
         return;
      }
      postProcess(_modelManager.getModelRoot());
   }

   @Override
   protected final IStatus work()
   {
      // One tick for each of the four phases: preprocess, panels and global, element templates,
      // and postprocess. Each phase always opens and finishes its own sub-work, even when it is
      // skipped, so the total of four stays consistent.
      JobService.wantTicks(FOUR);
      try
      {
         JobService.startSubWork(1);
         try
         {
            if ((canPreprocess()) && (!JobService.isCancelled()))
            {
               preprocess();
            }
         }
         finally
         {
            JobService.finishSubWork();
         }
         JobService.startSubWork(1);
         try
         {
            if ((canProcessPanelsAndGlobal()) && (!JobService.isCancelled()))
            {
               processPanelsAndGlobal();
            }
         }
         finally
         {
            JobService.finishSubWork();
         }
         JobService.startSubWork( 1, ModelManagerPlugin.getDefault().getResourceString("siteprocessor.processelementtemplates") ); //$NON-NLS-1$
         try
         {
            if ((canProcessElementTemplates()) && (!JobService.isCancelled()))
            {
               processElementTemplates();
            }
         }
         finally
         {
            JobService.finishSubWork();
         }
         JobService.startSubWork( 1 );
         try
         {
            if ((canPostprocess()) && (!JobService.isCancelled()))
            {
               postprocess();
            }
         }
         finally
         {
            JobService.finishSubWork();
         }
         // A cancel during any phase is reported as CANCEL_STATUS, even though the remaining
         // phases returned early without an error.
         if (JobService.isCancelled())
         {
            setUserStatus(Status.CANCEL_STATUS);
         }
      }
      catch (ToolBaseException exception)
      {
         // A ToolBaseException from any phase skips every later phase and becomes the returned
         // status. The finally blocks above still close the open sub-work.
         setUserStatus(exception);
      }

      return (getUserStatus());
   }

   /**
    * 
    * startProcessing() starts the processor as monitored work.
    */
   public void startProcessing()
   {
      // Runs work() as monitored work through the job service, not directly on the caller.
      JobService.startMonitoredWork(this);
   }
}
