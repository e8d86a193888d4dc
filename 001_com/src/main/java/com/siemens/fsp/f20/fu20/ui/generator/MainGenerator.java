/*
 * Fills the model held by ModelHolder with generated configuration content. startGenerating wraps
 * the run in a UI transaction and reacts on the display thread when the work finishes. The
 * preProcess override first creates stations from every panel template. processGlobalConfiguration
 * and processPanel then call createSubtree, which applies every element template offered for an
 * element and recurses into its children through createChildPart. A serial-number counter travels
 * through that recursion and is stored in _lastSerialNumber, so auto-created elements get
 * increasing seven-digit serial numbers. The loops poll JobService.isCancelled so a cancel stops
 * creation early.
 */
package com.siemens.fsp.f20.fu20.ui.generator;

import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelRootAdapter;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ExecutorMonitor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationTemplatesUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.ui.PlatformUI;

/**
 * This class can generate elements for imported sites 
 */
public class MainGenerator extends MonitoredSiteProcessor
{
	private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), MainGenerator.class);

	/**
	 * Root of the arrow-separated path that createSubtree logs, for example " generate elems in:
	 * -> <type> -> <group>".
	 */
	private static final String LOGGING_GENERATE_ELEMS_IN_MESSAGE = " generate elems in:";
	/**
	 * Supplies both the padding zeros and the fixed width of seven characters for generated serial
	 * numbers.
	 */
	private static final String P2_SERIAL_NUMBER_TEMPLATE = "0000000";
	/**
	 * Template types that tryCreateNewElements never instantiates under a ConfigElement; filled
	 * once by the static block below.
	 */
	private static final Set<String> ELEMENT_TYPES_TO_SKIP = new HashSet<String>();
	/**
	 * Elements whose name starts with this prefix are neither filled nor descended into by
	 * createSubtree.
	 */
	private static final String FORMULA = "Formula";
	static
	{
		ELEMENT_TYPES_TO_SKIP.add("ConfigurationAppendixElem");
		ELEMENT_TYPES_TO_SKIP.add("LegacyInfoElem");
		ELEMENT_TYPES_TO_SKIP.add("ExternalReferenceInformationElem");
	}

	/**
	 * Set after the first convertToCAP attempt, so at most one HostSafeDLinkElem conversion is
	 * tried per generator instance.
	 */
	private boolean _converted = false;

	/**
	 * Creates a <code>MainGenerator</code> instance.
	 * 
	 * @param taskName
	 *            The name of the task.
	 * @param taskDescription
	 *            Description of the task.
	 * @param aModelManager
	 *            {@link  ModelManager} instance.
	 */
	protected MainGenerator(String taskName, String taskDescription, final ModelManager aModelManager)
	{
		super(taskName, taskDescription, aModelManager, null, true);
	}

	/**
	 * Starts the generating
	 */
	public static void startGenerating()
	{
		// The monitor is started before processing and finished in the finish listener, so both
		// ends of the transaction belong to this one run.
		final TransactionMonitor transactionMonitor = new UITransactionMonitor();
		final ModelHolder modelHolder = ModelHolder.getInstance();
		final ModelManager modelManager = modelHolder.getModelManager();
		// Without an open model and a model manager nothing is started and no transaction is
		// opened.
		if (modelHolder.getModel() != null && modelManager != null)
		{
			String taskName = UIPlugin.getDefault().getResourceString(UIResourceKeys.TASKS_GENERATE_CONFIGURATION_NAME);
			String taskDescription = UIPlugin.getDefault().getResourceString(
					UIResourceKeys.TASKS_GENERATE_CONFIGURATION_DESCRIPTION);
			final MainGenerator generator = new MainGenerator(taskName, taskDescription, modelManager);

			// The callback may arrive off the UI thread, so all workbench access inside it is
			// posted to the display with asyncExec.
			generator.addFinishListener(new WorkFinishListener()
			{
				public void workFinished(final Work work)
				{
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								// severity 8 marks a canceled work
								if (8 != work.getStatus().getSeverity())
								{
									// select model and expand it
									final SelectAndExpandEffect saee =
											new SelectAndExpandEffect(new ModelRootAdapter());
									// Posted as a further async runnable, so selection and
									// expansion happen after this callback has returned.
									PlatformUI.getWorkbench().getDisplay().asyncExec(saee);
								}
							}
							finally
							{
								// transaction monitor has to be finished anyway
							    transactionMonitor.finishTransaction();
								// Runs after the transaction has been finished, so the model is
								// closed outside the open transaction.
								if (8 == work.getStatus().getSeverity())
								{
									// close the model after cancel
									modelHolder.closeModel(true, false, false, false, false);
								}
								// Lets ExecutorMonitor report a failed status; its checked
								// ExecutorException is wrapped because Runnable.run cannot throw
								// it.
								try{
								ExecutorMonitor.checkWorkStatus(work.getStatus());}
								catch(ExecutorException e){
									throw new RuntimeException(e);
								}
							}
						}
					});
				}
			});

			// Must precede startProcessing so that the listener's finishTransaction always has a
			// matching start.
			transactionMonitor.startTransaction();
			generator.startProcessing();
		}
	}
	
	
	/**
	 * This method generates the stations
	 */
	public void generateStations(){
		 // Filled inside the syncExec below, so it has to be final for the anonymous Runnable to
		 // reach it.
		 final Map<String, TemplateHelperElement> templatesMap = new HashMap<String, TemplateHelperElement>();
		 
		 final ModelHolder modelHolder = ModelHolder.getInstance();
		 
		 
		 // syncExec blocks this worker until the UI thread has read the panel templates; an empty
		 // category set is passed as the filter.
		 PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		 {
			 @Override
			 public void run()
			 {
				 
				 templatesMap.putAll(PresentationTemplatesUtils.getAllPanelTemplates(Collections.<SECategory> emptySet()));
				 
			 }
		 });
		 
		// One tick per panel type; each type then consumes one sub-work that is split over its own
		// templates.
		JobService.wantTicks(templatesMap.size());
		
		Iterator<Map.Entry<String, TemplateHelperElement> >it =  templatesMap.entrySet().iterator();
		while(it.hasNext())
		{
			if (JobService.isCancelled())
			{
				// stop creating if user canceled
				return;
			}
			
			Map.Entry<String, TemplateHelperElement> entry = it.next();
			String key = entry.getKey();
			TemplateHelperElement value = entry.getValue();
		
			
			// Each station is created once, and the same value sizes every sub-work.
			int multiplier = 1;
			JobService.startSubWork(multiplier);	
			ConfigElement singleTemplate= null;
			// One tick per template of this panel type, matched by the startSubWork and
			// finishSubWork pair around each creation.
			JobService.wantTicks(value.getTemplates().size());
			for(int i = 0;i<value.getTemplates().size();i++)
			{
				// Every station goes to the Safe DLink network except the first template of
				// PanelFt2040Elem, which gets Ethernet. For a type with three templates, template
				// 0 uses ETHERNET and templates 1 and 2 use SAFE_DLINK.
				CreateStationUseCaseFactory.CreationMode stationCreateMode = CreateStationUseCaseFactory.CreationMode.SAFE_DLINK;
			    ConfigElement networkElement = this.getSafeDlinkNetworkElement();
				if("PanelFt2040Elem".equals(key))
				{
					if(0 == i)
					{
						stationCreateMode = CreateStationUseCaseFactory.CreationMode.ETHERNET;
						networkElement = this.getEthernetNetworkElement();
					}
				}
				singleTemplate = value.getTemplates().get(i);
				try
				{
					JobService.startSubWork(multiplier);
					Executor ex = AbstractCommandsExecutorFactory.getFactory().getCreateStation(
							modelHolder.getBaseItem(), modelHolder.getModel(), singleTemplate, multiplier,stationCreateMode,networkElement);
					ex.perform();
				}
				catch(ExecutorException executorException)
				{
					// A failed station is only logged at debug level, and the loop carries on with
					// the next template.
					LOGGER.debug(new StringBuilder(".generateStations:").append(executorException.getLocalizedMessage()).toString());
				}
				finally
				{
					// Always closes the sub-work opened above, even when creation throws, so the
					// job's progress nesting stays balanced.
					JobService.finishSubWork();	
				}
			}
			// Closes the per-type sub-work; cancellation is checked only before a new type's
			// sub-work is opened, so no sub-work is left open.
			JobService.finishSubWork();
				
		 }
		
	}
	
	/**
	 * 
	 * @return The default Ethernet Network.
	 */
	private ConfigElement getEthernetNetworkElement()
	{
		// Lazy cache: the lookup runs until a network is found, and a null result (no base item or
		// no Ethernet subnet) is retried on the next call.
		if(null == _ethernetNetworkElement)
		{
			BaseItem item = ModelHolder.getInstance().getBaseItem();
			if(null != item)
			{
				ConfigElement globalConf = SiteElementUtils.getGlobalConfigElement(item.getRootElement());

				// Takes the first SubnetHierarchicalEthernetElem under the site's global
				// configuration; any further ones are ignored.
				List<ConfigElement> subnetEths = globalConf.getElementsOfElementType(globalConf
						.getConfigMetadata().getElementType("SubnetHierarchicalEthernetElem"));
				if(null != subnetEths && !subnetEths.isEmpty())
				{
					_ethernetNetworkElement = subnetEths.get(0);
				}
			}
		}
		
		return _ethernetNetworkElement;
	}
	
	/**
	 * 
	 * @return The default Safe DLink Network.
	 */
	private ConfigElement getSafeDlinkNetworkElement()
	{
		// Same lazy lookup as the Ethernet variant, but for the first
		// SubnetHierarchicalSafeDLinkElem.
		if(null == _safeDlinkNetworkElement)
		{
			BaseItem item = ModelHolder.getInstance().getBaseItem();
			if(null != item)
			{
				ConfigElement globalConf = SiteElementUtils.getGlobalConfigElement(item.getRootElement());

				List<ConfigElement> subnetSafeDlinks = globalConf.getElementsOfElementType(globalConf
						.getConfigMetadata().getElementType("SubnetHierarchicalSafeDLinkElem"));
				if(null != subnetSafeDlinks && !subnetSafeDlinks.isEmpty())
				{
					_safeDlinkNetworkElement = subnetSafeDlinks.get(0);
				}
			}			
		}
		return _safeDlinkNetworkElement;
	}
	
	
	/**
	 * Caches filled by the two network getters; they keep the first subnet found for the
	 * generator's lifetime.
	 */
	private ConfigElement _ethernetNetworkElement = null;
	private ConfigElement _safeDlinkNetworkElement = null;

	/**
	 * @param elem
	 *            ConfigElement to check
	 * @return true if the element is an instance of one of the skipped element types, false otherwise
	 */
	private boolean skipElementType(ConfigElement elem)
	{
		// Uses isInstanceOf, so subtypes of the listed types are skipped too.
		for (String name : ELEMENT_TYPES_TO_SKIP)
		{
			if (elem.isInstanceOf(name))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Next serial number to hand out; carried from the global configuration run into every panel
	 * run, so the numbering never restarts.
	 */
	private int _lastSerialNumber = 1;

	/**
	 * This method creates subtree by all possible elements, allowed in path
	 * 
	 * @param element
	 * @param message
	 * @param lastSerialNumber
	 * @return the next serial number to use
	 */
	private int createSubtree(Object element, String message, int lastSerialNumber)
	{
		// The value is returned unchanged on every early exit, so callers can always keep using
		// the result as the next number.
		int serialNumber = lastSerialNumber;
		if (JobService.isCancelled())
		{
			// stop creating if user canceled
			return serialNumber;
		}

		String elementName = getElementName(element);

		// Extends the parent's log path with this element's name; the path is only used for debug
		// output.
		String msg = new StringBuffer(message).append(" -> ").append(elementName).toString();
		
		// getElementName returns an empty string for null or unknown objects, so this check cannot
		// fail on them.
		if (elementName.startsWith(FORMULA))
		{
			return serialNumber;
		}
		
		try
		{

			LOGGER.debug(new StringBuilder(".createSubtree: ").append(msg).toString());
			final ModelHolder modelHolder = ModelHolder.getInstance();

			// getting all categories
			Collection<String> ids = AbstractPerspective.ALL_PERSPECTIVES_IDS;

			// Templates are looked up across the categories of all perspectives, not just the
			// active one.
			Collection<SECategory> categories = getCategories(ids);

			Map<String, TemplateHelperElement> typeMap =
					PresentationTemplatesUtils.getAllElementTemplates(Collections.singleton(element), categories);
			
			Map<String, Integer> tmpMap = new HashMap<String,Integer>();

			ArrayList<String> removeTypes = new ArrayList<String>();
			if (typeMap != null && !typeMap.isEmpty())
			{
				while (!typeMap.isEmpty())
				{
					if (JobService.isCancelled())
					{
						// stop creating if user canceled
						return serialNumber;
					}

					// Each pass takes whatever entry is first, because the map is rebuilt after
					// every creation and an old iterator would be stale.
					Iterator<Map.Entry<String, TemplateHelperElement>> it = typeMap.entrySet().iterator();
					Map.Entry<String, TemplateHelperElement> entry = it.next();
					String typeName = entry.getKey();
					// History entries are never generated; removing the key guarantees that this
					// pass makes progress.
					if (typeName.equals("ConfigHistoryEntryElem"))
					{
						typeMap.remove(typeName);
						continue;
					}
					
			
					
					TemplateHelperElement template = typeMap.get(typeName);
					List<ConfigElement> lst = template.getTemplates();
					
					for (final ConfigElement singleTemplate : lst)
					{

						// Only templates that report a positive count create anything.
						if (template.getCount() > 0)
						{
							String templateName = singleTemplate.getElementType().getTypeName();
							LOGGER.debug(new StringBuilder(".createSubtree: ").append(msg).append(
									" type: ").append(typeName).append(" -> template: ").append(templateName)
									.toString());
							
							// Types offered at least twice are recorded with 0; createChildPart
							// later descends into only the first child of such a type.
							if(2 <= template.getCount() )
								
							{
								tmpMap.put(typeName, 0);
							}
							
							
							try
							{
								// May create an element and stamp serial numbers on auto-created
								// children, advancing the counter by one per stamped child.
								serialNumber = tryCreateNewElements(element, serialNumber, modelHolder, singleTemplate);
							}
							catch (final ExecutorException e)
							{
								LOGGER.debug(new StringBuilder(".createSubtree: error in: ").append(
										msg).append(" : ").append(e.getLocalizedMessage()).toString());
								// A failed creation abandons the rest of this element, including
								// its children, and returns the number reached so far.
								return serialNumber;
							}
							
							
							
							// Creating an element can change which templates the element still
							// offers, so the map is recomputed from scratch.
							typeMap =
									PresentationTemplatesUtils.getAllElementTemplates(Collections.singleton(element), categories);

							// Strips every type already applied at this level from the fresh map,
							// so the while loop ends once all offered types are used.
							removeAppliedTypes(removeTypes, typeMap, typeName);
						}
					}
				}
				typeMap.clear();
			}

			removeTypes.clear();

			// Null and objects that are neither groups nor config elements have no child list to
			// walk.
			if (element == null)
			{
				return serialNumber;
			}

			if (!(element instanceof GroupElement || element instanceof ConfigElement))
			{
				return serialNumber;
			}
			
			
			// Children are visited only after all templates of this element have been applied, so
			// newly created children are included.
			serialNumber = createChildPart(element, serialNumber, msg, tmpMap);
			

		}

		catch (StackOverflowError e)
		{
			// Deep recursion is cut off here: the overflow is logged and the number reached before
			// it is returned.
			LOGGER.debug(new StringBuilder(".createSingleElements: overflow in :").append(msg)
					.toString());
		}

		return serialNumber;
	}

	/**
	 * create child Element
	 * @param element
	 * @param serialNumber
	 * @param msg
	 * @param tmpMap
	 * @return the next serial number to use
	 */
	private int createChildPart(Object element, int serialNumber, String msg, Map<String, Integer> tmpMap)
	{
		// The children include both groups and config elements, and each one is handed back to
		// createSubtree.
		List<?> lstChild = PresentationModelTraversar.getInstance().getChildren(element);
	
		// skip element template groups and config history entries
		for (Object childObj : lstChild)
		{
			if (JobService.isCancelled())
			{
				// stop creating if user canceled
				return serialNumber;
			}
			// Stays empty when neither branch matches, and an empty name passes the group check
			// and every tmpMap lookup.
			String tmpName = "";
			if(childObj instanceof GroupElement)
			{
				tmpName =((GroupElement) childObj).getName();
			}
			else if(element instanceof ConfigElement)
			{
				tmpName = ((ConfigElement)childObj).getElementType().getTypeName();
			}
			
			if(isTmpGroup(tmpName))
			{
		
				continue;
			}
			
		
			// The first HostSafeDLinkElem met anywhere in the walk is converted before it is
			// descended into.
			if (ConfigDataUtils.isInstanceOf(childObj,"HostSafeDLinkElem") && 
					!_converted)
			{
				convertToCAP((ConfigElement)childObj);
				 
			}
			
			// A type at 0 lets exactly one child through; after the increment below, later
			// children of that type are skipped. Types not in tmpMap are always visited.
			if(tmpMap.containsKey(tmpName) && (tmpMap.get(tmpName).intValue() > 0))
			{
				continue;
			}
			
			if(tmpMap.containsKey(tmpName))
			{
				int addVal = tmpMap.get(tmpName).intValue() + 1;
				tmpMap.put(tmpName, addVal);
			}
			
			// The mutual recursion createSubtree and createChildPart walks the whole tree
			// depth-first, threading the serial number through.
			serialNumber = createSubtree(childObj, msg, serialNumber);
		}
		// Both collections are emptied after use, which also empties the caller's tmpMap.
		lstChild.clear();
		tmpMap.clear();
		return serialNumber;
	}

	/**
	 * returns true if element is one of "embeddedElementTemplates",
	 * "toolElementTemplates" or "ConfigHistoryEntryElem"
	 * @param tmpName
	 * @return
	 */
	private boolean isTmpGroup(String tmpName)
	{
		if ( tmpName.equals("embeddedElementTemplates")
				|| tmpName.equals("toolElementTemplates") || 
				 tmpName.equals("ConfigHistoryEntryElem") )
		{
			return true;
		}
		return false;
	}

	private int tryCreateNewElements(Object element, int serialNumber, final ModelHolder modelHolder,
			ConfigElement template) throws ExecutorException
	{
		// Under a config element the template is created directly; under a group it is created in
		// the parent through the matching child group. Any other object, or a skipped template,
		// creates nothing.
		if (element instanceof ConfigElement && !skipElementType(template))
		{
			Executor ex =
					AbstractCommandsExecutorFactory.getFactory().getCreateElement(modelHolder.getBaseItem(),
							(ConfigElement) element, template, 1);
			ex.perform();

			//check if element can create autoelements
			if (!PresentationElementLifecycleUtils.isCreateAllowed(template.getElementType()))
			{
				// Runs only for types the lifecycle utilities forbid creating by hand, so those
				// elements can be numbered here.
				Collection<?> result = ex.getResult();
				for (Object obj : result)
				{
					if (obj instanceof ConfigElement)
					{
						ConfigElement autoElem = (ConfigElement) obj;
						Feature feature = autoElem.getElementType().getFeature("serialNumber");

						// Only results whose type has a serialNumber feature consume a number;
						// others leave the counter unchanged.
						if (feature != null)
						{

							// Left-pads with zeros to seven characters: serial 42 gives "00000" +
							// "42" = "0000042". The number may have at most seven digits for the
							// substring end to stay non-negative.
							String serNum =
									new StringBuilder(
											P2_SERIAL_NUMBER_TEMPLATE.substring(0, P2_SERIAL_NUMBER_TEMPLATE
													.length()
													- String.valueOf(serialNumber).length())).append(
											String.valueOf(serialNumber)).toString();

							P2SerialNumber p2ser = new P2SerialNumber(serNum);

							Executor exAuto =
									AbstractCommandsExecutorFactory.getFactory().getSetFeature(
											modelHolder.getBaseItem(), autoElem, feature, p2ser);

							exAuto.perform();
							// Advances once per stamped element, so several auto-created elements
							// from one template get consecutive numbers.
							++serialNumber;
						}
					}
				}
			}
		}
		else if (element instanceof GroupElement)
		{
			// A group is not a model element itself, so the new element is created in the group's
			// parent under the child group of the same name.
			ConfigElement parent = ((GroupElement) element).getParent();
			ChildGroup childGroup = parent.getElementType().getChildGroup(((GroupElement) element).getName());
			if (childGroup != null)
			{
				Executor ex =
						AbstractCommandsExecutorFactory.getFactory().getCreateElement(modelHolder.getBaseItem(),
								parent, template, childGroup, 1);

				ex.perform();
			}
		}
		return serialNumber;
	}

	/**
	 * returns name of element (template.getElementType().getTypeName, or
	 * groupname)
	 * 
	 * @param element
	 * @return
	 */
	protected String getElementName(Object element)
	{
		// Null or unsupported objects yield the empty string, which callers treat as a name
		// matching no type or group.
		String elementName = "";
		if (element instanceof GroupElement)
		{
			elementName = ((GroupElement) element).getName();
		}
		else if (element instanceof ConfigElement)
		{
			elementName = ((ConfigElement) element).getElementType().getTypeName();
		}
		return elementName;
	}

	/**
	 * remove all ElementTemplates, already used
	 * 
	 * @param removeTypes
	 * @param typeMap
	 * @param typeName
	 */
	protected void removeAppliedTypes(ArrayList<String> removeTypes,
			Map<String, TemplateHelperElement> typeMap, String typeName)
	{
		// The list grows over one createSubtree call, and every type in it is removed from each
		// rebuilt map.
		removeTypes.add(typeName);

		for (String elmTempl : removeTypes)
		{
			if (typeMap.containsKey(elmTempl))
			{
				typeMap.remove(elmTempl);
			}
		}
	}

	/**
	 * Convert to cap!
	 * 
	 * @param element
	 */
	private void convertToCAP(ConfigElement element)
	{
		try
		{
			// Converts the given host element with the CONVERT_TO_CAP conversion type.
			Executor ex = AbstractCommandsExecutorFactory.getFactory().getConvertHostElement(
					ModelHolder.getInstance().getBaseItem(), element, ConvertHostElementCommand.HostConvertType.CONVERT_TO_CAP);
			ex.perform();
		}
		catch (ExecutorException e)
		{
			_converted = false;
		}
		// Runs after the catch as well, so the flag ends up true whether or not the conversion
		// threw.
		_converted = true;
	}

	protected void postProcess(ConfigElement site) throws ToolBaseException
	{
		return;
	}

	protected void preProcess(ConfigElement site) throws ToolBaseException
	{
		// Enables cancellation before station generation, whose loops poll JobService.isCancelled.
		JobService.setCancelable(true);
		
		generateStations();
		
	
		return;
	}

	protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException
	{
		return;
	}

	/**
	 * Fills the global configuration recursively and stores the counter so that panels continue
	 * the same numbering.
	 */
	protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException
	{
		// generate all depending elements of Global Configuration recursively
		_lastSerialNumber = createSubtree(globalConfig, LOGGING_GENERATE_ELEMS_IN_MESSAGE, _lastSerialNumber);
	}

	/**
	 * Continues numbering from the last counter value, so numbers stay unique across panels.
	 */
	protected void processPanel(ConfigElement panel) throws ToolBaseException
	{
		// generate all depending elements of panel recursively
		_lastSerialNumber = createSubtree(panel, LOGGING_GENERATE_ELEMS_IN_MESSAGE, _lastSerialNumber);
	}

	/**
	 * Always reports that no post-processing is wanted; postProcess is a no-op in any case.
	 */
	protected boolean canPostprocess()
	{
		return false;
	}

	private static final Collection<SECategory> getCategories(Collection<String> perspectiveIDs)
	{
		// Maps each perspective ID to its category; the list keeps any duplicates the mapping
		// produces.
		Collection<SECategory> categories = new ArrayList<SECategory>();

		for (String perspectiveID : perspectiveIDs)
		{
			categories.add(AbstractPerspective.toCategory(perspectiveID));
		}

		return categories;
	}

}
