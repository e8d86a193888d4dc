package com.siemens.fsp.f20.fu20.converter.base;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConverterProblemHolder;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.ValueConverter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.ConverterPropertiesInterpreterUtils;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterResourceKeys;
import com.siemens.fsp.f20.fu20.converter.scripts.factory.ConverterScriptFactory;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.converter.utils.ReferenceData;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter.ContextParameterType;
import com.siemens.fsp.f20.fu20.converter.valueconverters.factory.ValueConverterFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyResolver;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.restricted.ElementIdChanger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Converts complete configurations on the models.
 */
public class ModelConverter implements Converter {

	private static final String RESOLVE_REFERENCES = ".resolveReferences: >><<"; //$NON-NLS-1$
	private static final String FEATURE_NAME = "FEATURE_NAME"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE = "ELEMENT_TYPE"; //$NON-NLS-1$
	private static final String METADATA = "METADATA"; //$NON-NLS-1$
	private static final String CHECK_FEATURE_CONVERSION_ELEMENT_TYPE = ".checkFeatureConversion: Element type >>"; //$NON-NLS-1$
	private static final String OF_ELEMENT = "<< of element >>"; //$NON-NLS-1$
	private static final String CHECK_FEATURE_CONVERSION_FEATURE = ".checkFeatureConversion: Feature >>"; //$NON-NLS-1$
	private static final String BASE_PROBLEMS_PAIRELEMENT_NOTFOUND = "base.problems.pairelement.notfound"; //$NON-NLS-1$
	private static final String XPATH_EXPRESSION = "XPATH_EXPRESSION"; //$NON-NLS-1$
	private static final String FEATURE_FROM_NAME = "FEATURE_FROM_NAME"; //$NON-NLS-1$
	private static final String FEATURE_TO_NAME = "FEATURE_TO_NAME"; //$NON-NLS-1$
	private static final int CONST_INT_5 = 5;
	private static final int CONST_INT_95 = 95;
	private static final int CONST_INT_100 = 100;
	private static final int CONST_INT_400 = 400;
	private static final int CONST_INT_500 = 500;
	
	private static final Version PROCESS_PROPERTIES_CONVERT_VERIONS = new Version(60, 0, 0);
	
	/**
	 * Set marking properties names that should be skipped from re-check against the constraints.
	 */
	private Set<String> _ignoreConstraintsCheckPropertyName = new HashSet<String>();
	
	/**
	 * Section for constructors of the {@link ModelConverter}.
	 */
	
	/**
	 * Default constructor. 
	 */
	public ModelConverter() {
		// These properties are set without constraint checks and are not reset from the template
		// when they have errors.
		_ignoreConstraintsCheckPropertyName.add("address");
		_ignoreConstraintsCheckPropertyName.add("needsBaseAccessorySpecified");
	}

	/**
	 * Function decides whether the feature coming from <code>featureFrom</code> is to be ignored
	 * during the conversion or not.
	 * @param featureFrom - source model feature.
	 * @return <code>true</code> if it's to be ignored, <code>false</code> in opposite case.
	 */
	boolean isToBeIgnored(Feature featureFrom){
		// Tool, config and metadata category features are always converted. Every other category
		// is ignored unless the process-category rule below applies.
		EnumValue featureCategory = featureFrom.getCategory();
		if(featureCategory.equals(featureFrom.getConfigMetadata().getFeatureCategoryTool())){
			return false;
		}
		if(featureCategory.equals(featureFrom.getConfigMetadata().getFeatureCategoryConfig())){
			return false;
		}
		if(featureCategory.equals(featureFrom.getConfigMetadata().getFeatureCategoryMetadata())){
			return false;
		}
		Version mdVersion = featureFrom.getConfigMetadata().getMetadataVersion();
		// Process-category features are kept only if the metadata version is strictly greater than
		// 60.0.0 and the feature is persistent. At exactly 60.0.0 they are ignored, like every
		// category not listed above.
		if(mdVersion.isGreaterThan(PROCESS_PROPERTIES_CONVERT_VERIONS) && 
				featureCategory.equals(featureFrom.getConfigMetadata().getFeatureCategoryProcess()) &&
				featureFrom.isPersistent()){
			return false;
		}
		return true;
	}
	
	/**
	 * Compares two objects. The priority of objects is defined using the priority of their classes.
	 * The priority level is determined by integer (0 - the highest priority).
	 * Convention, that the element with higher priority is processed first.
	 * The value of zero means that the 'comparing' objects are equal.
	 */
	private static class ConversionElementComparator implements Comparator<Object>, Serializable {
		private static final long serialVersionUID = 8433057162742246854L;

		/**
		 * Constant identifies the default configuration element priority based on integer value.
		 */
		private static final int DEFAULT_CONFIGURATION_ELEMENT_PRIORITY = 3;
		
		/**
		 * Constant identifies the global configuration element priority based on integer value.
		 */
		private static final int GLOBAL_CONFIGURATION_ELEMENT_PRIORITY = 1;
		
		/**
		 * Constant identifies the loaded configuration element priority based on integer value.
		 */
		private static final int LOADED_CONFIGURATION_ELEMENT_PRIORITY = 2;

		/**
		 * {@inheritDoc #compare(Object, Object)}.
		 */
		@Override
		public int compare(final Object o1, final Object o2) {
			// Subtraction cannot overflow here, because getObjectPriority only returns 0 to 3.
			// Anything that is not a ConfigElement gets 0 and so sorts before every element.
			return getObjectPriority(o1) - getObjectPriority(o2);
		}

		/**
		 * Function detecting the priority of object based on comparison of the object class.
		 * The convention is, the lowest integer value means the highest priority.
		 * 
		 * @param object - the object to get the priority for.
		 * @return integer value describing the priority of the object.
		 */
		private int getObjectPriority(final Object object) {
			int priority = 0;

			if (object instanceof ConfigElement) {
				final ConfigElement element = (ConfigElement) object;
				priority = DEFAULT_CONFIGURATION_ELEMENT_PRIORITY;
				// Global configuration elements (1) come before read-writable "loaded" elements
				// (2), and those come before all other elements (3).
				if (BaseUtils.isAssignableFrom("GlobalConfigElem", element.getElementType())) {
					priority = GLOBAL_CONFIGURATION_ELEMENT_PRIORITY;
				} else if (ConfigElement.Status.READ_WRITABLE.equals(element.getStatus())) {
					priority = LOADED_CONFIGURATION_ELEMENT_PRIORITY;
				}
			}
			return priority;
		}
	}
	
	/**
	 * Implements a specific processor for the model conversion
	 */
	private class ConverterProcessor extends MonitoredSiteProcessor implements ConverterContext {
		private static final String ELEMENT_FROM_IDENTIFICATION = "ELEMENT_FROM_IDENTIFICATION"; //$NON-NLS-1$
		private static final String PROCESS_PANEL_OR_GLOBAL_CONFIGURATION = ".processPanelOrGlobalConfiguration: >><<";
		private BusinessLogger _businessLogger;
		private PostProcessingData _postProcessingData = null;
		private Site _site = null;
		private Site _siteToConvert = null;
		
		private Set<ConfigElement> _nodesToBeDeleted = null;
		private Map<ConfigElement, Set<ElementType>> _nodesModified = null;
		private ConfigElement _postProcConfigurationPartTo = null;

		/**
		 * Creates an instance of {@link ConverterProcessor}. 
		 * @param modelManager
		 */
		public ConverterProcessor(final ModelManager modelManager) {
			super(modelManager);
		}

		/**
		 * Creates an instance of {@link ConverterProcessor}.
		 * 
		 * @param taskName 
		 * @param taskDescription
		 * @param modelManager 
		 */
		public ConverterProcessor(final String taskName, final String taskDescription, final ModelManager modelManager) {
			super(taskName, taskDescription, modelManager);
		}

		/**
		 * Creates an instance of {@link ConverterProcessor}.
		 * 
		 * @param taskName
		 * @param taskDescription
		 * @param modelManager
		 * @param comparator
		 */
		public ConverterProcessor(final String taskName, final String taskDescription, final ModelManager modelManager,
				final Comparator<Object> comparator) {
			super(taskName, taskDescription, modelManager, comparator);
		}

		/**
		 * {@inheritDoc #getTargetSite()}.
		 */
		@Override
		public Site getTargetSite() {
			return _site;
		}

		/**
		 * {@inheritDoc #getSourceSite()}.
		 */
		@Override
		public Site getSourceSite() {
			return _siteToConvert;
		}

		/**
		 * {@inheritDoc #getConvertionLog()}.
		 */
		@Override
		public BusinessLogger getConvertionLog() {
			return _businessLogger;
		}

		/**
		 * {@inheritDoc #getPostProcessingData()}.
		 */
		@Override
		public PostProcessingData getPostProcessingData() {
			return _postProcessingData;
		}

		/**
		 * {@inheritDoc #getSystemID()}.
		 */
		@Override
		public String getSystemID() {
			return _systemID;
		}

		/**
		 * Sets a business logger for the converter processor.
		 * 
		 * @param businessLogger
		 *            - the business logger.
		 */
		public void setBusinessLogger(final BusinessLogger businessLogger) {
			_businessLogger = businessLogger;
		}

		/**
		 * Sets a target {@link Site} for the converter processor.
		 * 
		 * @param site
		 *            - the target site.
		 */
		public void setSite(final Site site) {
			_site = site;
		}

		/**
		 * Sets source {@link Site} that shall be converted for the converter processor.
		 * 
		 * @param siteToConvert
		 *            - the site to convert.
		 */
		public void setSiteToConvert(final Site siteToConvert) {
			_siteToConvert = siteToConvert;
		}

		/**
		 * Returns a value converter for the given name.
		 * 
		 * @param id
		 *            - the name of the converter to get.
		 * @return the value converter.
		 */
		@Override
		public com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter getValueConverter(final String id) {
			return getValueConverterFactory().getValueConverter(id);
		}

		/**
		 * Processes the problems on the given element as defined by corresponding post processing
		 * data object.
		 * 
		 * @param elementTo
		 *            - the target element.
		 */
		private void postProcessElementProblems(final ConfigElement elementTo) {
			processElementProblems(elementTo, _site, _postProcessingData, _businessLogger);
		}

		/**
		 * Processes the new element in the {@link Site}.
		 * 
		 * @param elementTo
		 *            the element to process.
		 */
		private void postProcessNewElement(final ConfigElement elementTo) {
			postProcessElementProblems(elementTo);
		}

		/**
		 * Processes the problem, that an element could not be converted.
		 * 
		 * @param elementFrom
		 *            the ConfigElement to check.
		 */
		private void postProcessNotConvertedElement(final ConfigElement elementFrom) {
			// A problem is reported only if change logging is enabled for this element and it is
			// in the not-converted set.
			if (getConverterProperties().isElementChangeLogged(elementFrom)
					&& _postProcessingData.getNotConvertedElements(getModelManager().getModelRoot())
							.contains(elementFrom)) {
				ConfigElement elementTo = _site.getRootElement();
				// The problem is attached to the nearest mapped ancestor of the unconverted
				// element. If none is found, it goes on the target root. The source root itself is
				// never tried, because the loop stops at the element whose parent is null.
				for (ConfigElement elementParentIterator = elementFrom; elementParentIterator
						.getParent() != null; elementParentIterator = elementParentIterator.getParent()) {
					elementTo = _postProcessingData.resolveElement(elementParentIterator);
					if (elementTo != null) {
						break;
					}
				}
				// The delimiter and the type name are filled in only for element types that have
				// an elementId property. Otherwise both placeholders are empty.
				boolean addAdditionalInformation = elementFrom.getElementType().getProperty("elementId") != null;
				Map<String, Object> properties = new HashMap<String, Object>();
				properties.put(ELEMENT_FROM_IDENTIFICATION, LocalizationUtils.getElementIdentification(elementFrom,
						_siteToConvert.getBDV().getResourceManager()));
				properties.put("DELIMITER", addAdditionalInformation ? " " : ""); //$NON-NLS-1$ //$NON-NLS-2$
				properties.put(ELEMENT_TYPE, addAdditionalInformation ? LocalizationUtils
						.getElementTypeName(elementFrom, _siteToConvert.getBDV().getResourceManager()) : "");
				ModelProblem problem = new ModelProblem(elementTo, null, Severity.INFO, null, null,
						createLocalizableText(ConversionException.CANNOT_CONVERT_ELEMENT, properties));
				_businessLogger.logProblems(Collections.singletonList(problem));

				ConverterProblemHolder.getInstance().flush();
			}
		}

		/**
		 * Processes the problem, that an element could not be converted.
		 * 
		 * @param elementFrom
		 *            the ConfigElement to check.
		 */
		private void postProcessOldElement(final ConfigElement elementFrom) {
			postProcessNotConvertedElement(elementFrom);
		}

		/**
		 * Calls action method for the element.
		 * 
		 * @param element - element to be check.
		 * @param context - {@link ConverterContext}.
		 * @param phase - {@link ExecutionOrder}.
		 */
		private void invokeMatchingActionScriptForElement(ConfigElement element, ConverterContext context, ExecutionOrder phase) throws ConversionException{
			// Scripts run on the element first and then on its children (pre-order).
			Assert.isNotNull(context, ".invokeMatchingActionScriptForElement(): The converter context may not be null during conversion");
			// invoking the matching action scripts
			getConverterProperties().invokeMatchingActionMethodForElement(element, context, phase);
			List<ConfigElement> children = element.getChildren();
			for(ConfigElement elt : children){
				invokeMatchingActionScriptForElement(elt, context, phase);
			}
		}
		
		/**
		 * Recursively delete a node and its primary references and add these nodes to the deleted nodes list.
		 * Also removes the entry from post processing data structure and the status modifications map, if needed.
		 * @param e - The element to be deleted along with its primary references.
		 */
		private void deleteNodeWithItsPrimaryLinks(ConfigElement e){
			// before marking the node deleted, we have to check if a primary
			// reference doesn't need to be left
			Map<ConfigElement, Reference> referenceMap = e.getLinkedElementsMap();
			// Each primary-linked element that is still scheduled is first taken out of
			// _nodesToBeDeleted and only then deleted recursively. Because an element leaves the
			// set before recursion, a cycle of primary links cannot recurse forever.
			for(Map.Entry<ConfigElement, Reference> re : referenceMap.entrySet()){
				ConfigElement el = re.getKey();
				if(re.getValue().isPrimary() && _nodesToBeDeleted.contains(el)){
					//remove the node from the list of nodes to be deleted.
					_nodesToBeDeleted.remove(el);
					// anyway, removal goes on for it
					deleteNodeWithItsPrimaryLinks(el);
				}
			}
			LOGGER.info(String.format(".deleteNodeWithItsPrimaryLinks: The element of type '%s' with ID '%s' is deleted in the target configuration (no prototype).", 
					e.getElementType().getTypeName(), e.get("elementId").toString()));
			//now mark the node 
			_postProcessingData.removeTargetElementFromPostProcessing(_postProcConfigurationPartTo, e);
			// The deleted element's own record of removed child types is merged into its parent's
			// entry. This way the final warning is reported on an element that still exists.
			Set<ElementType> currentSet = _nodesModified.remove(e);
			
			ConfigElement p = e.getParent();
			// add immediately to the parent set
			Set<ElementType> parentSet = _nodesModified.get(p);
			if(parentSet == null){
				parentSet = new HashSet<ElementType>();
				_nodesModified.put(p, parentSet);
			}
			parentSet.add(e.getElementType());
			if(currentSet != null){
				parentSet.addAll(currentSet);
			}
			// now finally delete the node
			EcoreUtil.delete(e);
			e.setStatus(ConfigElement.Status.INVALID);
		}

		/**
		 * Function calculating the element status during scan of the target configuration.
		 * @param elt - the element to be checked.
		 * @return 1, if the element can be deleted along with its primary links, using the deleteNodeWithItsPrimaryLinks() method,
		 *         0, if it is not to be deleted, -1, if the removal chain is cancelled
		 */
		protected int getTargetElementUnusedStatus(ConfigElement elt) {
			// Children are evaluated before their parent (post-order), so a whole unused subtree
			// is removed from the bottom up.
			List<ConfigElement> children = elt.getChildren();
			boolean cancelRemovalChain = false;
			for(ConfigElement e : children){
				switch(getTargetElementUnusedStatus(e)){
				case 1:
					//TODO: Check behaviour for foreign elements references
					Map<ConfigElement, Reference> referenceMap = e.getLinkedElementsMap();
					boolean isMarkedForRemove = false;
					// If a child has a non-primary link to an element not yet scheduled, the child
					// is only scheduled. If all its links are primary, or it has none, it is
					// deleted at once together with its primary links.
					for(Map.Entry<ConfigElement, Reference> re : referenceMap.entrySet()){
						if(!re.getValue().isPrimary() && !_nodesToBeDeleted.contains(re.getKey())){
							// can be removed, schedule for removal from the model.
							_nodesToBeDeleted.add(e);
							isMarkedForRemove = true;
							LOGGER.info(String.format(".getTargetElementUnusedStatus: The element of type '%s' with ID '%s' is scheduled for deletion", 
									e.getElementType().getTypeName(), e.get("elementId").toString()));
							break;
						}
					}
					if(!isMarkedForRemove){
						// removal + primary links should be done instead
						deleteNodeWithItsPrimaryLinks(e);
					}
					break;
				case -1:
					cancelRemovalChain = true; // Chain should be cancelled
					break;
				default:
					// do nothing
					break;
				}
			}
						
			// A -1 from any child, meaning a descendant is still used, keeps this element and,
			// through the return value, all of its ancestors.
			if(!cancelRemovalChain){
				// Check whether the element is used
				if(!_postProcessingData.containsPrototypeInTheSourceConfigurationFor(elt)){
					// Only default child elements are candidates for deletion
					if((elt.getTemplateType().getName().equals(elt.getConfigMetadata().getTemplateTypeDefaultChild().getName()))){
						return 1;
					}
					return 0;
				}
				return -1;
			}
			return -1;
		}

		/**
		 * Processes panel or global configuration.
		 * 
		 * @param configurationPartRootElementFrom the root element.
		 * @throws ConversionException 
		 */
		private void processPanelOrGlobalConfiguration(final ConfigElement configurationPartRootElementFrom) throws ConversionException {
			// prepare loading of elements of configuration part to convert and acquire locks
			PanelsLoader panelLoaderFrom = _siteToConvert.getManager().getPanelsLoader();
			PanelsLoader panelLoaderTo = _site.getManager().getPanelsLoader();
			LockItem configurationPartFromLock = null;
			LockItem configurationPartToLock = null;
			try {
				// The order is: lock the source part, fix PUIDs, run the FIRST action scripts,
				// convert, lock the target part, post-process, allocate, run the LAST action
				// scripts, remove unused template children, then compact. Later steps read the
				// mappings that the earlier steps recorded.
				configurationPartFromLock = panelLoaderFrom.acquireLock(configurationPartRootElementFrom);
				// PUIDs are made unique before conversion so that the converted tree does not
				// inherit duplicates.
				fixPUID(configurationPartRootElementFrom, new HashSet<Integer>());
				// execute matched action method
				invokeMatchingActionScriptForElement(configurationPartRootElementFrom, 
						ConverterPropertiesInterpreterUtils.getConverterContext(), ExecutionOrder.FIRST);
				// convert elements of configuration part
				ConfigElement configurationPartRootElementTo = convertSubTreeElement(_siteToConvert, _site,
						configurationPartRootElementFrom, _businessLogger, _postProcessingData);
				// A null result means the part root could not be mapped. In that case none of the
				// target-side steps run, and no target lock is taken.
				if (configurationPartRootElementTo != null) {
					// prepare loading of converted part of configuration and acquire lock
					configurationPartToLock = panelLoaderTo.acquireLock(configurationPartRootElementTo);
					doPostProcessing(configurationPartRootElementFrom, configurationPartRootElementTo, _siteToConvert,
							_site, _businessLogger, _postProcessingData);
					// execute post-processing of elements
					_businessLogger.logProblems(postProcessConfigurationPart(configurationPartRootElementFrom,
							configurationPartRootElementTo, _siteToConvert, _site, _postProcessingData, _businessLogger));
					postProcessAllocation(configurationPartRootElementTo, _site, _postProcessingData);
					// execute matched action method
					invokeMatchingActionScriptForElement(configurationPartRootElementFrom,
							ConverterPropertiesInterpreterUtils.getConverterContext(), ExecutionOrder.LAST);
					// now let's try the scanning of the root-delimited structure
					_nodesToBeDeleted = new HashSet<ConfigElement>();
					_postProcConfigurationPartTo = configurationPartRootElementTo;
					_nodesModified = new HashMap<ConfigElement, Set<ElementType>>();
					
					getTargetElementUnusedStatus(configurationPartRootElementTo);
					// log information
					if(!_nodesModified.isEmpty()){
						BDVResourceManager mgr = _siteToConvert.getBDV().getResourceManager();
						for(Map.Entry<ConfigElement, Set<ElementType>> entry : _nodesModified.entrySet()){
							StringBuffer deletedElements = new StringBuffer();
							deletedElements.append("");
							for(ElementType typ : entry.getValue()){
								// The separator goes only between names. For example, two types
								// give "A, B".
								if (deletedElements.length() != 0) {
									deletedElements.append(", "); //$NON-NLS-1$
								}
								deletedElements.append(LocalizationUtils.getElementTypeName(typ, mgr));
							}
							Map<String, Object> properties = new HashMap<String, Object>();
							properties.put("ELEMENT_TO_IDENTIFICATION", LocalizationUtils.getElementIdentification(entry.getKey(), mgr)); //$NON-NLS-1$
							properties.put("LIST_OF_DELETED_ELEMENTS", deletedElements.toString()); //$NON-NLS-1$
							_businessLogger.logProblems(Collections.singletonList(new ModelProblem(entry.getKey(), null, Severity.WARNING, null, null,
									createLocalizableText(ConverterResourceKeys.CONVERT_SITE_NORMAL_TEMPLATES_CHILD_NODES_DELETED.getLocalizationKey(),
											properties))));
							entry.getValue().clear();
						}
						_nodesModified.clear();
					}
					_nodesModified = null;
					_nodesToBeDeleted.clear();
					_nodesToBeDeleted = null;
					_postProcConfigurationPartTo = null;
					
					// Compaction runs last because every step above still resolves elements
					// through the part's mappings.
					_postProcessingData.compact(configurationPartRootElementFrom, configurationPartRootElementTo);
				}
			} catch (ItemException itemException) {
				throw new ConversionException(itemException);
			} finally {
				// release lock for configuration part to convert 
				if (configurationPartFromLock != null) {
					try {
						panelLoaderFrom.releaseLock(configurationPartFromLock);
					} catch (ItemException itemException) {
						LOGGER.error(PROCESS_PANEL_OR_GLOBAL_CONFIGURATION, itemException);
					}
				}
				// release lock for converted configuration part
				if (configurationPartToLock != null) {
					try {
						panelLoaderTo.releaseLock(configurationPartToLock);
					} catch (ItemException itemException) {
						LOGGER.error(PROCESS_PANEL_OR_GLOBAL_CONFIGURATION, itemException);
					}
				}
			}
		}

		/**
		 * Recursive PUID fixer on <code>root</code> {@link ConfigElement}
		 * @param root - The {@link ConfigElement} to start fixing from.
		 * @param puids - {@link Set} of detected overall (partial) PUIDs in upper models. 
		 */
		private void fixPUID(ConfigElement root, Set<Integer> puids)
		{
			// An element that is not CeidSupported stops the walk down that branch; its children
			// are not checked.
			if (!(root instanceof CeidSupported))
			{
				LOGGER.error(String.format(".fixPUID: Found an unexpected element <%s>!", root));
				return;
			}
			CeidSupported el = ((CeidSupported) root);
			Set<Integer> uniqueSet = puids;
			// Elements without an element ID share the PUID set of their nearest ancestor that has
			// one. An element with an element ID opens a fresh scope for its subtree, and its own
			// PUID is not recorded.
			boolean hasEID = ConfigDataUtils.hasElementIdFeature(el);
			if (!hasEID)
			{
				Integer puid = el.getParentalUID();
				// A PUID of 0 counts as unset and is never checked for duplicates.
				if (puid != 0)
				{
					// The first occurrence in depth-first order keeps its PUID, and later
					// duplicates are reset to 0. For example, siblings with PUIDs 7, 7, 9 become
					// 7, 0, 9.
					if (uniqueSet.contains(puid))
					{
						if (LOGGER.isWarnEnabled())
							LOGGER.warn(String.format(".fixPUID: Element <%s> has a non-unique PUID that will be reset!", root));
						el.setParentalUID(0);
					}
					else
						uniqueSet.add(puid);
				}
			}
			else
			{
				// Differentiate its scope.
				uniqueSet = new HashSet<Integer>();
			}
			
			for (ConfigElement ch : el.getChildren())
			{
				fixPUID(ch, uniqueSet);
			}
		}

		/**
		 * {@inheritDoc #postProcess(ConfigElement)}.
		 */
		@Override
		protected void postProcess(final ConfigElement configurationRootElement) throws ToolBaseException {
			// 500 ticks make up five sub-works of 100: generic post-processing, hard-coded
			// post-processing, allocation, final processing of the new site, and final processing
			// of the old site.
			JobService.wantTicks(CONST_INT_500);

			// flag to control if the current subwork must be finished at the
			// end. If the code below works correctly it is set to false
			boolean finishSubwork = true;

			try {
				// process site specific post processing of generic nature
				JobService.startSubWork(CONST_INT_100, ConverterPlugin.getDefault().getResourceString(
						ConverterResourceKeys.CONVERT_SITE_SUBTASK_GENERIC_SITE_POSTPROCESSING
								.getLocalizationKeyPostfix()));
				doPostProcessing(null, null, _siteToConvert, _site, _businessLogger, _postProcessingData);
				JobService.finishSubWork();

				// process site specific post processing
				JobService.startSubWork(CONST_INT_100,
						ConverterPlugin.getDefault().getResourceString(
								ConverterResourceKeys.CONVERT_SITE_SUBTASK_HARDCODED_SITE_POSTPROCESSING
										.getLocalizationKeyPostfix()));
				_businessLogger.logProblems(postProcessConfiguration(_siteToConvert, _site, _postProcessingData,
						_businessLogger));
				JobService.finishSubWork();
				
				JobService.startSubWork(CONST_INT_100,
						ConverterPlugin.getDefault().getResourceString(
								ConverterResourceKeys.CONVERT_SITE_SUBTASK_ALLOCATION.getLocalizationKeyPostfix()));
				postProcessAllocation(null, _site, _postProcessingData);
				JobService.finishSubWork();

				// logging problems
				finishSubwork = false;
				_postProcessingData.compact(null, null);
				// One timestamp is taken here so that every configuration part gets the same
				// last-changed time.
				long lastTimeChanged = CommonUtils.getCalendarInstance().getTimeInMillis();
				
				// get all elements included in configuration new
				// all element of the new site must be loaded for doing the few
				// validations (e.g. mandory of referenced elements) at one time.
				finishSubwork = true;
				JobService.startSubWork(CONST_INT_100,
						ConverterPlugin.getDefault().getResourceString(
								ConverterResourceKeys.CONVERT_SITE_SUBTASK_FINAL_POSTPROCESSING
										.getLocalizationKeyPostfix()));

				PanelsLoader panelLoaderTo = _site.getManager().getPanelsLoader();
				postProcessNewElement(_site.getRootElement());
				// iterating over all configuration parts merely for the root element since otherwise
				// loading of the global configuration of the accessories takes place, leading to
				// unnecessary elements in the model caused by their validation
				for (ConfigElement configurationPartTo : _site.getRootElement().getChildren()) {
					LockItem configurationPartToLock = null;
					try {
						// The part is loaded before its lock is taken, so that getAllContents
						// below sees all of its elements.
						panelLoaderTo.load(configurationPartTo);
						// prepare loading of converted part of configuration and acquire lock
						configurationPartToLock = panelLoaderTo.acquireLock(configurationPartTo);
						ModelOnlineConverter.setLastTimeChangedUTC(configurationPartTo, lastTimeChanged);
						postProcessNewElement(configurationPartTo);
						// iterate over contents for the elements of configuration part
						// in order to apply post processing and problem validation
						for (Iterator<ConfigElement> contentIterator = configurationPartTo
								.getAllContents(); contentIterator.hasNext();) {
							postProcessNewElement(contentIterator.next());
						}

					} finally {
						if (configurationPartToLock != null) {
							panelLoaderTo.releaseLock(configurationPartToLock);
						}
					}
				}
				JobService.finishSubWork();

				// get all elements included in configuration old
				// all element of the new site must be loaded for doing the few
				// validations (e.g. mandory of referenced elements) at one time.
				JobService.startSubWork(CONST_INT_100,
						ConverterPlugin.getDefault().getResourceString(
								ConverterResourceKeys.CONVERT_SITE_SUBTASK_FINAL_POSTPROCESSING
										.getLocalizationKeyPostfix()));

				PanelsLoader panelLoaderFrom = _siteToConvert.getManager().getPanelsLoader();
				postProcessOldElement(_siteToConvert.getRootElement());
				// iterating over all configuration parts merely for the root element since otherwise
				// loading of the global configuration of the accessories takes place, leading to
				// unnecessary elements in the model caused by their validation 
				for (ConfigElement configurationPartFrom : _siteToConvert.getRootElement().getChildren()) {
					LockItem configurationPartFromLock = null;
					try {
						// The source part is loaded and locked only for the problem reporting in
						// postProcessOldElement, and it is released straight away.
						configurationPartFromLock = getConfigurationPartFromLock(panelLoaderFrom, configurationPartFrom);
					} finally {
						if (configurationPartFromLock  != null) {
							panelLoaderFrom.releaseLock(configurationPartFromLock);
						}
					}
				}

				JobService.finishSubWork();
				finishSubwork = false;
				// The mapping data is cleared only after both sites have been fully
				// post-processed, because both final passes resolve elements through it.
				_postProcessingData.clear();
			} finally {
				// finishes subwork if there is still one unfinished
				if (finishSubwork) {
					JobService.finishSubWork();
				}
				JobService.finishWantTicks();
				// This clears the converter context that was set in preProcess, so the interpreter
				// does not keep a reference to this processor after the run.
				ConverterPropertiesInterpreterUtils.setConverterContext(null);
			}
		}

		/**
		 * Loads and locks the given source configuration part and post-processes its elements.
		 */
		private LockItem getConfigurationPartFromLock(PanelsLoader panelLoaderFrom,
				ConfigElement configurationPartFrom) throws ItemException {
			LockItem configurationPartFromLock;
			panelLoaderFrom.load(configurationPartFrom);
			configurationPartFromLock = panelLoaderFrom.acquireLock(configurationPartFrom);
			postProcessOldElement(configurationPartFrom);
			for (Iterator<ConfigElement> contentIterator = configurationPartFrom
					.getAllContents(); contentIterator.hasNext();) {
				postProcessOldElement(contentIterator.next());
			}
			return configurationPartFromLock;
		}

		/**
		 * {@inheritDoc #preProcess(ConfigElement)}.
		 * @throws ToolBaseException 
		 */
		@Override
		protected void preProcess(final ConfigElement configurationRootElement) throws ToolBaseException {
			// The post-processing data links the source model manager with the target model
			// manager. Every later mapping lookup goes through this object.
			_postProcessingData = new PostProcessingData(getModelManager(), _site.getModelManager(_site.getRootElement()));
			// process site specific pre processing
			_businessLogger.logProblems(preProcessConfiguration(_siteToConvert, _site));

			// now process all configurations parts panels or global
			ConfigElement rootElementFrom = _siteToConvert.getRootElement();
			ConfigElement rootElementTo = _site.getRootElement();
			// The two roots are mapped before their properties are processed, so lookups made
			// during root property conversion already resolve the root.
			_postProcessingData.addMappedElement(rootElementFrom, rootElementTo);
			// the converter properties may be interpreted in the current context
			ConverterPropertiesInterpreterUtils.setConverterContext(this);
			processProperties(rootElementFrom, rootElementTo, _businessLogger, _postProcessingData, _siteToConvert,
					_site);
		}

		@Override
		protected void processElementTemplate(final ConfigElement elementTemplate) throws ToolBaseException {
			// do nothing
		}

		@Override
		protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
			processPanelOrGlobalConfiguration(globalConfig);
		}

		@Override
		protected void processPanel(final ConfigElement panel) throws ToolBaseException {
			processPanelOrGlobalConfiguration(panel);
		}

	}

	/**
	 * Immutable tupel encapsulation for ElementId and Address.
	 */
	private static final class ElementIDAddress {

		private final Object _address;
		private final Object _elementId;

		public ElementIDAddress(final Object elementId, final Object address) {
			_elementId = elementId;
			_address = address;
		}

		/**
		 * @return the address
		 */
		public Object getAddress() {
			return _address;
		}

		/**
		 * @return the elementId
		 */
		public Object getElementId() {
			return _elementId;
		}

	}

	/**
	 * Common logger.
	 */
	private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(), ModelConverter.class);

	/**
	 *  Comparator Object 
	 */
	private static final Comparator<Object> CONVERSION_ELEMET_COMPARATOR = new ConversionElementComparator();

	/**
	 * Constant identifies the first entry number among series of elements.
	 */
	private static final int FIRST_ENTRY = 0;
	
	/**
	 * Constant identifies the invalid element ID value.
	 */
	private static final ElementId INVALID_ELEMENT_ID = ElementId.DEFAULT_VALUE;
	
	/**
	 * Constant identifies the minimal template ID number among series of elements.
	 */
	private static final int MIN_TEMPLATE_ID = 1;
	
	/**
	 * Contains a number of one element.
	 */
	private static final int ONE_ELEMENT = 1;

	/**
	 * Serialization constant for the string <code>NULL</code>
	 */
	protected static final String NULL_STRING = "NULL"; //$NON-NLS-1$

	/**
	 * The converter properties interpreter
	 */
	private ConverterProperties _converterProperties = null;

	/**
	 * The flag indicates that single instances of stations shall be filtered (copy of all features from template tree
	 * instance will be removed). Besides the evaluation of this flag, the flag is used as trigger for the activation of
	 * station filtering. The filtering is activated, if the trigger is explicitly initialized with the boolean value
	 * <code>true</code>.
	 */
	private Boolean _filterStation = null;

	/**
	 *  post processing addresses allocation set
	 */
	private Set<ConfigElement> _postProcessAllocation = null;

	/**
	 * The system ID of the converters model converter instance.
	 */
	private String _systemID = null;

	/**
	 * The lazy initialized value converter factory
	 */
	private ValueConverterFactory _valueConverterFactory = null;

	/**
	 * Converts a complete model into a new one
	 * 
	 * @param siteToConvert
	 *            the current model.
	 * @param site
	 *            the new model.
	 * @param businessLogger
	 *            the business logger.
	 * @throws ConversionException
	 *             thrown if the two models are not compatible or the conversion fails.
	 */
	@Override
	public void convert(final Site siteToConvert, final Site site, final BusinessLogger businessLogger)
			throws ConversionException {
		// check parameters!
		Assert.isNotNull(siteToConvert);
		Assert.isNotNull(site);
		Assert.isNotNull(businessLogger);

		// The 100 ticks split into 5 for the compatibility check and 95 for the processing
		// sub-work.
		JobService.wantTicks(CONST_INT_100);
		// The check runs before the try block. If the sites are incompatible, the exception is
		// thrown before any sub-work has started that the finally block would have to close.
		checkConversion(site, siteToConvert);
		JobService.worked(CONST_INT_5);
		try {
			JobService.startSubWork(CONST_INT_95);
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("BDV_FROM_IDENTIFICATION", siteToConvert.getBDV().getBDVInfo().getId()); //$NON-NLS-1$
			properties.put("BDV_TO_IDENTIFICATION", site.getBDV().getBDVInfo().getId()); //$NON-NLS-1$
			ModelProblem problem = new ModelProblem(site.getRootElement(), null, Severity.INFO, null, null,
					createLocalizableText(ConverterPlugin.getDefault().getFullKey(
							"base.problems.conversioninformation"), //$NON-NLS-1$
							properties));
			businessLogger.logProblems(Collections.singletonList(problem));
			
			final String converterTaskName = ConverterPlugin.getDefault()
					.getResourceString(ConverterResourceKeys.CONVERT_SITE_TASK_NAME.getLocalizationKeyPostfix());
			final String converterTaskDescription = ConverterPlugin.getDefault().getResourceString(
					ConverterResourceKeys.CONVERT_SITE_TASK_DESCRIPTION.getLocalizationKeyPostfix());
			
			ConverterProcessor converterProcessor = new ConverterProcessor(converterTaskName, converterTaskDescription, 
					siteToConvert.getModelManager(siteToConvert.getRootElement()), CONVERSION_ELEMET_COMPARATOR);
			
			converterProcessor.setSiteToConvert(siteToConvert);
			converterProcessor.setSite(site);
			converterProcessor.setBusinessLogger(businessLogger);
			converterProcessor.startProcessing();
			IStatus processingStatus = converterProcessor.getStatus();
			// A cancelled run is reported as ConversionCancelException. Any other non-OK status
			// rethrows its cause. An OK status returns normally.
			if (!processingStatus.isOK()) {
				if (IStatus.CANCEL == processingStatus.getSeverity()) {
					throw new ConversionCancelException();
				}
				 processConversionException(processingStatus.getException());
			}
		} finally {
			// Caches, value converters and script instances are released even when the conversion
			// fails.
			getConverterProperties().clearCaches();
			if (_valueConverterFactory != null) {
				_valueConverterFactory.dispose();
			}
			// finishes subwork if there is still one unfinished
			JobService.finishSubWork();
			ConverterScriptFactory.disposeInstance();
		}
	}
	
	/**
	 * Checks whether the <code>siteToConvert</code> can be converted into the <code>site</code>.
	 * 
	 * @param site - the new model or target <code>site</code>.
	 * @param siteToConvert - the current model or source <code>site</code>.
	 * @throws ConversionException
	 *             the exception is thrown if the module is found inconvertible.
	 */
	protected void checkConversion(BaseItem site, BaseItem siteToConvert) throws  ConversionException {
		ConverterUtils.checkBDVConversion(siteToConvert.getBDV().getBDVInfo(), site.getBDV().getBDVInfo());
	}
	
	/**
	 * {@inheritDoc #getConverterProperties()}.
	 */
	@Override
	public final ConverterProperties getConverterProperties() {
		return _converterProperties;
	}

	/**
	 * Sets the converter properties interpreter.
	 * 
	 * @param converterProperties - the converter properties interpreter.
	 */
	public void setConverterProperties(final ConverterProperties converterProperties) {
		_converterProperties = converterProperties;
	}

	/**
	 * Section for methods overwritten from the interface.
	 */
	
	/**
	 * {@inheritDoc #setConversionAttributes(java.util.Map)}.
	 */
	@Override
	public void setConversionAttributes(final Map<String, Object> attributes) {
		// not supported for this type of converter
		throw new UnsupportedOperationException(
				".setConversionAttributes(): is implemented only for element conversion");
	}

	/**
	 * Sets the <code>filterStation</code> flag.
	 * 
	 * @param filterStation - the value of the new filterStation flag.
	 */
	public void setFilterStation(final Boolean filterStation) {
		_filterStation = filterStation;
	}

	/**
	 * @param systemID the systemID to set
	 */
	public void setSystemID(final String systemID) {
		_systemID = systemID;
	}

	/**
	 * Section for private or protected methods.
	 */
	
	/**
	 * This method logs the given values if they differs.
	 * 
	 * @param elementTo
	 *            the element of the featureTo
	 * @param featureTo
	 *            the target feature of the log
	 * @param elementIdentification
	 *            the element identification object used as place holder for the element Identification property
	 * @param oldValue
	 *            the old value before the conversion
	 * @param newValue
	 *            the new value after the conversion
	 * @param businessLogger
	 *            the business logger
	 * @param severity
	 *            the severity of the problems, which are logged
	 * @param siteTo
	 *            site to to get the localised name of the properties.
	 */
	private void addFeatureValueChangeLog(final ConfigElement elementTo, final Feature featureTo,
			final Object elementIdentification, final Object oldValue, final Object newValue,
			final BusinessLogger businessLogger, final Severity severity, final Site siteTo) {
		// Values are compared by their string form, and null is rendered as "NULL". So two nulls
		// log nothing, and a value whose text is "NULL" counts as equal to null.
		Object computedOldValue = oldValue != null ? oldValue.toString() : NULL_STRING;
		Object computedNewValue = newValue != null ? newValue.toString() : NULL_STRING;

		if (!computedOldValue.equals(computedNewValue)) {
			if (featureTo instanceof Property) {
				DataType propertyDataType = ((Property) featureTo).getDataType();
				if (propertyDataType instanceof EnumType) {
					// Enum values are logged as localizable keys of the form
					// "enums:<TypeName>.<literal>". For example, literal X of type T becomes
					// "enums:T.X".
					StringBuilder sb = new StringBuilder();
					sb.append("enums"); //$NON-NLS-1$
					sb.append(":"); //$NON-NLS-1$
					sb.append(propertyDataType.getTypeName());
					sb.append("."); //$NON-NLS-1$
					String prefix = sb.toString();

					computedOldValue = oldValue != null ? ConverterPlugin.getDefault()
							.createLocalizableText(siteTo.getBDV().getResourceManager().getLocalizerId(),
									prefix + computedOldValue.toString(), null) : NULL_STRING;
					computedNewValue = newValue != null ? ConverterPlugin.getDefault()
							.createLocalizableText(siteTo.getBDV().getResourceManager().getLocalizerId(),
									prefix + computedNewValue.toString(), null) : NULL_STRING;
				}
			}

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("ELEMENT_FROM_IDENTIFICATION", elementIdentification); //$NON-NLS-1$
			properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(featureTo, siteTo.getBDV()
					.getResourceManager()));
			properties.put("OLD_VALUE", computedOldValue); //$NON-NLS-1$
			properties.put("NEW_VALUE", computedNewValue); //$NON-NLS-1$
			// null is just a right varargs initialisation for this piece of code
			ModelProblem problem = new ModelProblem(elementTo, featureTo, severity, null, null,
					createLocalizableText(ConverterPlugin.getDefault().getFullKey("base.problems.feature.valuechanged"), //$NON-NLS-1$
							properties));
			businessLogger.logProblems(Collections.singletonList(problem));
		}
	}

	/**
	 * Method for recognition of moved features and preparing them for post processing.
	 * 
	 * @param elementFrom
	 *            - current element in the conversion.
	 * @param postProcessingData
	 *            - storage data for post processing.
	 * @throws ConversionException 
	 */
	private void addMovedFeatures(ConfigElement elementFrom, PostProcessingData postProcessingData)
			throws ConversionException {
		// add moved feature for top element
		addMovedFeaturesForElement(elementFrom, postProcessingData);

		// add moved features for each subelement.
		Iterator<ConfigElement> contentIterator = elementFrom.getAllContents();
		while (contentIterator.hasNext()) {
			addMovedFeaturesForElement(contentIterator.next(), postProcessingData);
		}
	}

	/**
	 * Reference type specific method for recognition of moved features and preparing them for post processing.
	 * 
	 * @param elementFrom - current element in the conversion.
	 * @param postProcessingData - storage data for post processing.
	 */

	private void addMovedFeaturesForElement(ConfigElement elementFrom, PostProcessingData postProcessingData) throws ConversionException {
		for (Feature featureFrom : elementFrom.getElementType().getAllFeatures()) {
			// A reference with a feature path only marks the element for later reference
			// resolution. Other features are registered as moved features.
			if (featureFrom instanceof Reference) {
				FeatureProperties.FeaturePath path = getConverterProperties().getFeaturePath(elementFrom, featureFrom.getName(), featureFrom.getConfigMetadata().getMetadataVersion());
				if (path != null) {
					postProcessingData.addElementWithReferences(elementFrom);
				}
			} else {
				// process all other features
				processFeatureMove(elementFrom, featureFrom, postProcessingData);
			}
		}
	}

	/**
	 * Preforms the specified post processing step.
	 * 
	 * @param configurationPartFrom
	 *            the configuration part to convert
	 * @param configurationPartTo
	 *            the converted configuration part
	 * @param siteFrom
	 *            the old site
	 * @param siteTo
	 *            the new site
	 * @param businessLogger
	 *            the business logger
	 * @param postProcessingData
	 *            - the post processing data object to access data for post processing.
	 * @throws ConversionException
	 */
	private void doPostProcessing(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom,
			Site siteTo, BusinessLogger businessLogger, PostProcessingData postProcessingData)
			throws ConversionException {
		// With a null configurationPartFrom, this is the site-wide pass. Child groups and
		// properties are skipped, references are resolved globally, and allocation runs over no
		// per-part roots.
		Collection<ConfigElement> processedConfigurationPartsTo = Collections.emptyList();

		// 400 ticks make up four sub-works of 100: pairs and properties, references, allocation,
		// and global allocation.
		JobService.wantTicks(CONST_INT_400);
		boolean finishSubwork = true;

		try {
			// post-processing of pair elements and converted properties
			JobService.startSubWork(CONST_INT_100);
			if (configurationPartFrom != null) {
				processedConfigurationPartsTo = postProcessChildGroups(configurationPartFrom, businessLogger,
						postProcessingData, siteFrom, siteTo);
				postProcessProperties(configurationPartFrom, businessLogger, postProcessingData, siteFrom, siteTo);
			}
			JobService.finishSubWork();

			// resolving moved relations
			JobService
					.startSubWork(
							CONST_INT_100,
							ConverterPlugin
									.getDefault()
									.getResourceString(
											ConverterResourceKeys.CONVERT_SITE_SUBTASK_RESOLVING_REFERENCES
													.getLocalizationKeyPostfix()));

			resolveReferences(configurationPartFrom, businessLogger, postProcessingData, siteFrom, siteTo);

			JobService.finishSubWork();

			// address allocation
			ModelManager modelManagerTo = siteTo.getModelManager(siteTo.getRootElement());
			JobService.startSubWork(CONST_INT_100, ConverterPlugin.getDefault().getResourceString(
					ConverterResourceKeys.CONVERT_SITE_SUBTASK_ALLOCATION.getLocalizationKeyPostfix()));
			// In the per-part call, only the converted part is allocated. In the global call, the
			// roots touched by moved child groups are allocated.
			Collection<ConfigElement> allocationParts = configurationPartTo != null ? Collections
					.singleton(configurationPartTo) : processedConfigurationPartsTo;

			JobService.wantTicks(allocationParts.size());
			for (ConfigElement processedPart : allocationParts) {
				allocateIDsAndAddresses(configurationPartTo, siteTo, businessLogger, postProcessingData,
						modelManagerTo, processedPart);
				JobService.worked(ONE_ELEMENT);
			}
			JobService.finishSubWork();

			// second pass of address allocation to allocate addresses for elements from global configuration
			JobService.startSubWork(CONST_INT_100, ConverterPlugin.getDefault().getResourceString(
					ConverterResourceKeys.CONVERT_SITE_SUBTASK_ALLOCATION.getLocalizationKeyPostfix()));
			LinkedConfigElementSet checkedElements = new LinkedConfigElementSet(modelManagerTo);
			if (configurationPartTo != null) {
				// In the per-part pass, the checked set must not force loading of further
				// configuration parts.
				checkedElements.setForceLoading(false);
			}
			Set<ConfigElement> elementsForGlobalAddressAllocation = new HashSet<ConfigElement>();
			for (Set<ConfigElement> elementsToCheck : postProcessingData.retrieveElementsForAddressAllocation(configurationPartFrom).values()) {
				checkElementWithGlobalConfiguration(configurationPartFrom, siteTo, postProcessingData, checkedElements,
						elementsForGlobalAddressAllocation, elementsToCheck);
			}

			// address allocation for global configuration elements
			final Allocator allocator = AbstractCoreCommandsFactory.getFactory().getAllocator(
					CommandContextUtils.getCommandContext(siteTo, false), true);
			try {
				Map<ConfigElement, Integer> oldAddressesMap = new LinkedConfigElemMap(modelManagerTo, null, true, false);
				for (ConfigElement checkedElementTo : checkedElements) {
					if (checkedElementTo.getElementType().getProperty("address") != null) {
						Integer oldAddress = (Integer) checkedElementTo.get("address");
						// The old address is stored as an absolute value, matching the sign-free
						// comparison used elsewhere. For example, -12 is recorded as 12.
						oldAddressesMap.put(checkedElementTo, Math.abs(oldAddress));
					}
				}
				allocator.allocateAddress(checkedElements);

				for (ConfigElement checkedElementTo : checkedElements) {
					if (oldAddressesMap.containsKey(checkedElementTo)) {
						logAddressChangesWithKey(siteTo, businessLogger, postProcessingData, oldAddressesMap,
								checkedElementTo);
					}
				}

				// only the elements for global address allocation are kept for later allocation
				if (configurationPartFrom != null) {
					postProcessingData.retainElementsForAddressAllocation(configurationPartFrom,
							elementsForGlobalAddressAllocation);
				}
			} catch (ToolBaseException toolBaseException) {
				LOGGER.trace(".doPostProcessing: >><<", toolBaseException); //$NON-NLS-1$
				throw new ConversionException(toolBaseException);
			}
			JobService.finishSubWork();

			finishSubwork = false;
		} finally {
			// finishes subwork if there is still one unfinished
			if (finishSubwork) {
				JobService.finishSubWork();
			}
			JobService.finishWantTicks();
		}
	}

	/**
	 * Separate elements with reference to global configuration and prepare a set of these elements for additional allocation.
	 * @param configurationPartFrom configuration part source
	 * @param siteTo target site
	 * @param postProcessingData {@link PostProcessingData}
	 * @param checkedElements separated elements
	 * @param elementsForGlobalAddressAllocation elements with reference to global configuration
	 * @param elementsToCheck set of elements to check
	 */
	private void checkElementWithGlobalConfiguration(ConfigElement configurationPartFrom, Site siteTo,
			PostProcessingData postProcessingData, LinkedConfigElementSet checkedElements,
			Set<ConfigElement> elementsForGlobalAddressAllocation, Set<ConfigElement> elementsToCheck) {
		for (ConfigElement allocationElement : elementsToCheck) {
			ConfigElement checkedElementTo = postProcessingData.resolveElement(allocationElement);
			// An element that cannot be mapped is only kept if it already lies in the target
			// site's tree. Otherwise it is skipped.
			if (checkedElementTo == null) {
				if (!siteTo.getRootElement().equals(ConfigDataUtils.getRootElement(allocationElement))) {
					continue;
				} 
				// we process elements which are already in the converted configuration
				checkedElementTo = allocationElement;
			}
			// local addresses have to be allocated by application,
			// global addresses are allocated later
			if (configurationPartFrom != null
					&& checkedElementTo.getElementType().getAddressRelevantCategory().getAddressType().equals(
							checkedElementTo.getConfigMetadata().getElementAddressTypeElcatUnique())) {
				elementsForGlobalAddressAllocation.add(allocationElement);
			} else {
				checkedElements.add(checkedElementTo);
			}
		}
	}

	/**
	 * If new address is different to old address - log information.
	 * @param siteTo target site to get localization manager
	 * @param businessLogger logger for messages
	 * @param postProcessingData post processing
	 * @param oldAddressesMap old/source addresses 
	 * @param checkedElementTo source address
	 */
	private void logAddressChangesWithKey(Site siteTo, BusinessLogger businessLogger,
			PostProcessingData postProcessingData, Map<ConfigElement, Integer> oldAddressesMap,
			ConfigElement checkedElementTo) {
		Property propertyTo = checkedElementTo.getElementType().getProperty(
				"address");
		Object elementIdentification = LocalizationUtils.getElementIdentification(
				checkedElementTo, siteTo.getBDV().getResourceManager());
		Object oldValue = oldAddressesMap.get(checkedElementTo);
		Object newValue = checkedElementTo.get("address");
		Severity severity = Severity.WARNING;
		ConfigElement checkedElementFrom = postProcessingData.resolveInverseElement(checkedElementTo);
		String propertyFromName = getConverterProperties().determineInverseFeatureName(
				propertyTo.getName());

		logFeatureValueChange(checkedElementTo, propertyTo, elementIdentification, oldValue,
				newValue, businessLogger, severity, checkedElementFrom, propertyFromName, siteTo);
	}

	/**
	 * Allocate new IDs and addresses.
	 * @param configurationPartTo target configuration
	 * @param siteTo target site
	 * @param businessLogger logger for messages
	 * @param postProcessingData post processing
	 * @param modelManagerTo model manager for target site
	 * @param processedPart allocated elements
	 * @throws ConversionException
	 */
	private void allocateIDsAndAddresses(ConfigElement configurationPartTo, Site siteTo, BusinessLogger businessLogger,
			PostProcessingData postProcessingData, ModelManager modelManagerTo, ConfigElement processedPart)
			throws ConversionException {
		modelManagerTo.queryModelLoad(processedPart);
		Map<ConfigElement, ElementIDAddress> resettedElementsMap = new HashMap<ConfigElement, ElementIDAddress>();
		// The part root itself is not reset, only its contents. IDs from a foreign panel are reset
		// before allocation so that the allocator assigns new ones.
		resetInvalidElementIDs(processedPart, ((ElementId) processedPart.get("elementId")).getPanelId(), false, resettedElementsMap);

		// allocator to check for new element IDs and addresses
		final Allocator allocator = AbstractCoreCommandsFactory.getFactory().getAllocator(
				CommandContextUtils.getCommandContext(siteTo, false), true);
		try {
			// local addresses for the panel are excluded from the allocation here
			Collection<EnumValue> excludedAddressRelevantCategories = configurationPartTo != null ? new LinkedList<EnumValue>(
					Collections.singleton(configurationPartTo.getConfigMetadata().getElementAddressTypeElcatUnique()))
					: Collections.<EnumValue> emptyList();
			// The elements returned here were excluded from address allocation. Their address
			// changes are not logged below, and they are queued for a later pass.
			Collection<ConfigElement> elementsExcludedFromAddressAllocation = allocator.allocate(configurationPartTo, true,
					modelManagerTo, excludedAddressRelevantCategories);

			// log messages about new IDs and addresses
			for (Map.Entry<ConfigElement, ElementIDAddress> entry : resettedElementsMap.entrySet()) {
				ConfigElement checkedElementTo = entry.getKey();
				if (checkedElementTo.getElementType().getProperty("elementId") == null) {
					continue;
				}
				Property propertyTo = checkedElementTo.getElementType().getProperty("elementId");
				Object elementIdentification = LocalizationUtils.getElementIdentification(
						checkedElementTo, siteTo.getBDV().getResourceManager());
				Object oldValue = entry.getValue().getElementId();
				Object newValue = checkedElementTo.get("elementId");
				Severity severity = Severity.WARNING;
				ConfigElement checkedElementFrom = postProcessingData.resolveInverseElement(checkedElementTo);
				String propertyFromName = getConverterProperties().determineInverseFeatureName(
						propertyTo.getName());

				logFeatureValueChange(checkedElementTo, propertyTo, elementIdentification, oldValue, newValue,
						businessLogger, severity, checkedElementFrom, propertyFromName, siteTo);
				
				if (checkedElementTo.getElementType().getProperty("address") == null) {
					continue;
				}
				// An excluded element still has its new element ID logged, but not its address.
				if (elementsExcludedFromAddressAllocation.contains(checkedElementTo)) {
					// don't process elements with excluded address allocation
					continue;
				}
				propertyTo = checkedElementTo.getElementType().getProperty("address");
				oldValue = entry.getValue().getAddress();
				newValue = checkedElementTo.get("address");
				propertyFromName = getConverterProperties().determineInverseFeatureName(
						propertyTo.getName());

				logFeatureValueChange(checkedElementTo, propertyTo, elementIdentification, oldValue, newValue,
						businessLogger, severity, checkedElementFrom, propertyFromName, siteTo);
			}

			// the elements excluded from allocation are stored for later resolution
			postProcessingData.addElementsForAddressAllocation(configurationPartTo, 
					elementsExcludedFromAddressAllocation, modelManagerTo);
		} catch (ToolBaseException toolBaseException) {
			LOGGER.trace(".doPostProcessing: >><<", toolBaseException); //$NON-NLS-1$
			throw new ConversionException(toolBaseException);
		}
	}

	/**
	 * Filters the station instance from templates
	 * @param stationInstance the station instance to verify and filter
	 */
	private void filterStationInstance(ConfigElement stationInstance) {
		// Every element in the station instance subtree is deleted, except station elements and
		// their ancestor chains.
		Set<ConfigElement> elementsToRetain = new HashSet<ConfigElement>();
		Set<ConfigElement> elementsToDelete = new HashSet<ConfigElement>();

		elementsToRetain.addAll(prepareElementsToRetain(stationInstance));
		elementsToDelete.add(stationInstance);

		Iterator<ConfigElement> contentIterator = stationInstance.getAllContents();
		while (contentIterator.hasNext()) {
			ConfigElement child = contentIterator.next();
			elementsToRetain.addAll(prepareElementsToRetain(child));
			elementsToDelete.add(child);
		}
		elementsToDelete.removeAll(elementsToRetain);
		deleteElements(elementsToDelete);
	}

	/**
	 * Helper method to get acceptable default value for enum type property.
	 * @param elementTo element containing property
	 * @param propertyTo property to get acceptable default value
	 * @param defaultValue default value
	 * @param siteTo target site
	 * @return acceptable default value
	 */
	private Object getDefaultAllowedValue(ConfigElement elementTo, Property propertyTo, final Object defaultValue,
			Site siteTo) {
		Object defaultAllowedValue = defaultValue;
		// Only enum-like properties with an EEnumLiteral default are replaced, and only by the
		// first allowed value. An empty list or a failed conversion keeps the given default.
		if (propertyTo.getDataType() instanceof Enumeratable && defaultValue instanceof EEnumLiteral) {
			List<EnumValue> allowedValues = siteTo.getConstraints().getConstraintsValueProvider().getAllowedValues(
					elementTo, propertyTo);
			if (!allowedValues.isEmpty()) {
				try {
					defaultAllowedValue = convertToType(allowedValues.get(0), elementTo, propertyTo);
				} catch (ConvertException convertException) {
					LOGGER.debug(".getDefaultAllowedValue:", convertException); //$NON-NLS-1$
					defaultAllowedValue = defaultValue;
				}
			}
		}
		return defaultAllowedValue;
	}

	/**
	 * Returns whether single instances of stations shall be filtered (copy of all features from template tree instance
	 * will be removed)
	 * 
	 * @return the filterStation
	 */
	private Boolean getFilterStation() {
		// An unset flag means false, so station filtering runs only when the flag was explicitly
		// set to TRUE.
		if (_filterStation == null) {
			_filterStation = Boolean.FALSE;
		}
		return _filterStation;
	}

	/**
	 * Gets elements that are not yet converted.
	 * @param elementsFrom elements in source site
	 * @param postProcessingData post processing
	 * @return collection of elements that have not been converted
	 */
	private Collection<ConfigElement> getNotProcessedElements(Collection<ConfigElement> elementsFrom, PostProcessingData postProcessingData) {
		Collection<ConfigElement> notProcessedElements = new LinkedList<ConfigElement>();
		for (ConfigElement elementFrom : elementsFrom) {
			// "Processed" means the element has a mapping. An element whose mapping resolves to
			// null still counts as processed.
			if (!postProcessingData.getElementMap().containsKey(elementFrom)) {
				notProcessedElements.add(elementFrom);
			}
		}
		return notProcessedElements;
	}

	/**
	 * Resolves the pair for element defined by <code>path</code> from <code>elementFrom</code>
	 * 
	 * @param elementFrom
	 *            the element that contains the moved ChildGroup or Reference
	 * @param featureFrom
	 *            the source feature refer to.
	 * @param path
	 *            the XPath to follow to resolve the pair element
	 * @param flagLogProblems
	 *            a flag indicating whether eventual problems shall be logged
	 * @param businessLogger
	 *            the BusinessLogger to use in order to make the problems transparent to the user.
	 * @param postProcessingData
	 *            the PostProcessingData to use for post processing tasks, like e.g. problem completion
	 * @param siteFrom
	 *            the converter source site, used for meaningful problem logs
	 * @param siteTo
	 *            the converter target site, used for meaningful problem logs
	 * @param forceLoading
	 *            a flag indicating whether collecting the value is mandatory to be performed even if a potentially
	 *            unloaded element is involved
	 * @return the located pair element
	 * @throws ConversionException
	 */
	private ConfigElement getPairElementByFeaturePath(ConfigElement elementFrom, Feature featureFrom,
			FeatureProperties.FeaturePath path, boolean flagLogProblems, BusinessLogger businessLogger,
			PostProcessingData postProcessingData, Site siteFrom, Site siteTo, boolean forceLoading)
			throws ConversionException {

		// without an instance path the pair element is resolved from elementFrom itself
		ConfigElement elementTo = null;
		ConfigElement elementToTemporary = null;
		// The instance path is followed in the source model, and its target is then mapped. The
		// partner path is followed afterwards in the target model.
		if (path.getInstancePath() != null) {
			ConfigElement elementFromTemporary = getTargetElement(elementFrom, path.getInstancePath());
			if (elementFromTemporary == null) {
				if (flagLogProblems) {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(featureFrom, siteFrom
							.getBDV().getResourceManager()));
					properties.put(XPATH_EXPRESSION, path.toString());
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							elementFrom, siteFrom.getBDV().getResourceManager()));
					ModelProblem problem = new ModelProblem(siteTo.getRootElement(), null, Severity.ERROR, null, null,
							createLocalizableText(ConversionException.NO_XPATH_FOUND, properties));
					businessLogger.logProblems(Collections.singletonList(problem));
				}

				// Every failure returns null. Callers treat null as "not resolvable now".
				return elementTo;
			}
			elementToTemporary = postProcessingData.resolveElement(elementFromTemporary, forceLoading);
		} else {
			elementToTemporary = postProcessingData.resolveElement(elementFrom, forceLoading);
		}

		// A missing pair is logged only if both logging and forced loading are requested. Without
		// forced loading, the pair may simply not be loaded yet.
		if (elementToTemporary == null) {
			if (flagLogProblems && forceLoading) {
				Map<String, Object> properties = new HashMap<String, Object>();
				properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(featureFrom, siteFrom.getBDV()
						.getResourceManager()));
				properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification(elementFrom, //$NON-NLS-1$
						siteFrom.getBDV().getResourceManager()));
				// null is just a right varargs initialization for this piece of code
				ModelProblem problem = new ModelProblem(siteTo.getRootElement(), null, Severity.WARNING, null, null,
						createLocalizableText(ConverterPlugin.getDefault().getFullKey(
								BASE_PROBLEMS_PAIRELEMENT_NOTFOUND), properties));
				businessLogger.logProblems(Collections.singletonList(problem));
			}
		} else {
			if (path.getPartnerPath() != null) {
				elementToTemporary = getTargetElement(elementToTemporary, path.getPartnerPath());
				if (elementToTemporary == null) {
					if (flagLogProblems && forceLoading) {
						Map<String, Object> properties = new HashMap<String, Object>();
						properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(featureFrom, siteFrom
								.getBDV().getResourceManager()));
						properties.put(XPATH_EXPRESSION, path.toString());
						properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
								elementFrom, siteFrom.getBDV().getResourceManager()));
						// null is just a right varargs initialization for this piece of
						// code
						ModelProblem problem = new ModelProblem((ConfigElement) null, null, Severity.ERROR, null, null,
								createLocalizableText(ConverterPlugin.getDefault().getFullKey(
										"base.problems.xpathelement.notfound"), properties)); //$NON-NLS-1$
						businessLogger.logProblems(Collections.singletonList(problem));
					}
					return elementTo;
				}
			}
			elementTo = elementToTemporary;
		}
		return elementTo;
	}

	/**
	 * Gets a set containing elements, which needs the enhancement of the address allocation.
	 * @return set of configuration parts needing the address allocation 
	 */
	private Collection<ConfigElement> getPostProcessAllocation() {
		if (_postProcessAllocation == null) {
			_postProcessAllocation = new LinkedHashSet<ConfigElement>();
		}
		return _postProcessAllocation;
	}
	
	/**
	 * Returns the station template configuration parent of the <code>element</code>.
	 * 
	 * @param element
	 *            - the element to check.
	 * @param site 
	 * @return The body of the <i>Normal Template</i>
	 */
	private ConfigElement getStationTemplate(ConfigElement element, Site site) {
		ConfigElement stationTemplate = null;
		ConfigElement rootElement = null;
		// The search climbs to the nearest PanelElem or SiteElem ancestor-or-self. If neither
		// exists, the result is null.
		for (rootElement = element; rootElement != null; rootElement = rootElement.getParent()) {
			if (rootElement.isInstanceOf("PanelElem")
					|| rootElement.isInstanceOf("SiteElem")) {
				break;
			}
		}
		if (rootElement != null) {
			stationTemplate = rootElement.isInstanceOf("PanelElem") ? site
					.getConfigTemplates().getOwnPanelTemplate(rootElement) : site.getConfigTemplates()
					.getSiteTemplate();
		}
		return stationTemplate;
	}

	/**
	 * This method delivers the element defined from path within <code>element</code>.
	 * 
	 * @param element
	 *            the parent element to resolve the path from.
	 * @param path
	 *            the path to the target element.
	 * @return the target element, or null if not found.
	 */
	private ConfigElement getTargetElement(final ConfigElement element, final String path) {
		ConfigElement targetElement = null;
		PathExpressionTarget pathTarget = element.getPathExpressionTarget(path);
		if (pathTarget != null) {
			// A path that ends on a property yields the element that owns the property. A
			// multi-valued child group or reference yields its first element, or null if it is
			// empty.
			if (pathTarget.getFeature() != null) {
				Feature feature = pathTarget.getFeature();
				if (feature instanceof Property) {
					targetElement = pathTarget.getElement();
				} else if (feature instanceof ChildGroupOrReference) {
					if (feature.isMany()) {
						// noinspection unchecked
						Collection<ConfigElement> elementCollection = (Collection<ConfigElement>) pathTarget.getValue();
						if (!elementCollection.isEmpty()) {
							targetElement = elementCollection.iterator().next();
						}
					} else {
						targetElement = (ConfigElement) pathTarget.getValue();
					}
				}
			} else {
				targetElement = pathTarget.getElement();
			}
		}
		return targetElement;
	}

	/**
	 * Method to search template node for a given element in the given search base. First try is the search for a
	 * element with same template ID (if applicable) and same element type. Is this try not successful and template id
	 * savable is ignored (iteration begun from 1).
	 * 
	 * @param element
	 *            - the element to search node for.
	 * @param searchBase
	 *            - the search base; note, that no search are performed outside the search base.
	 * @param matchingProperties
	 *            - the list of properties to check. If null or empty, it's ignored.
	 * @return the first -- the best template node node found for a given element in searchBase, or null, if no suitable
	 *         node was found
	 */
	private ConfigElement getTemplateNode(ConfigElement element, ConfigElement searchBase,
			Collection<String> matchingProperties) {
		ConfigElement templateNode = null;
		// The candidates are all elements of the element's type below the search base, plus the
		// search base itself if its type matches.
		final List<ConfigElement> foundElements = searchBase.getElementsOfElementType(element.getElementType());
		if (element.getElementType().equals(searchBase.getElementType())
				|| element.getElementType().getAllSubTypes().contains(searchBase.getElementType())) {
			foundElements.add(searchBase);
		}
		List<ConfigElement> elementsToFilter = null;
		boolean firstRound = true;
		// At most two rounds run. The first requires an exact template ID. If it finds nothing,
		// the second treats an ID below 1 as 1. For example, an element with ID 0 and no
		// candidates with ID 0 then matches candidates with ID 1.
		while (true) {
			elementsToFilter = new LinkedList<ConfigElement>(foundElements);

			Integer savedTemplateId = null;
			if (!firstRound && element.getElementType().getProperty("templateId") != null
					&& element.getTemplateId() < MIN_TEMPLATE_ID) {
				savedTemplateId = element.getTemplateId();
				// The element's own template ID is changed only temporarily, for the comparison,
				// and is restored right after.
				element.set("templateId", MIN_TEMPLATE_ID);
			}
			// Remove not matching Template-IDs from list
			for (Iterator<ConfigElement> elementsToFilterIterator = elementsToFilter.iterator(); elementsToFilterIterator.hasNext(); ) {
				ConfigElement filteredElement = elementsToFilterIterator.next();
				if (filteredElement.getTemplateId() != element.getTemplateId()) {
					elementsToFilterIterator.remove();
				}
			}
			if (savedTemplateId != null) {
				element.set("templateId", savedTemplateId);
			}
			if (!elementsToFilter.isEmpty() || !firstRound) {
				break;
			}
			firstRound = false;
		}
		// Remove not matching elements from list
		foundElements.retainAll(elementsToFilter);
		
		if (matchingProperties != null && !matchingProperties.isEmpty()) {
			// check, if all matching properties are valid
			// remove all not matching elements.
			Iterator<ConfigElement> foundElementsIterator = foundElements.iterator();
			while (foundElementsIterator.hasNext()) {
				ConfigElement tempElement = foundElementsIterator.next();
				if (!checkMappingProperties(tempElement, element, matchingProperties, false)) {
					foundElementsIterator.remove();
				}
			}
		}
		// With several station candidates, the walk goes upward in step on both sides to the first
		// ancestor that defines search properties. The first candidate whose ancestor matches at
		// that point wins. If none matches, the first candidate is used.
		if (getConverterProperties().isElementFromStation(element) && foundElements.size() > 1) {
			// check for ambiguous selection
			nodeSearch:
				for (ConfigElement candidateNode : foundElements) {
				ConfigElement iterationElement = element.getParent();
				ConfigElement candidateNodeIterationElement = candidateNode.getParent();

				while (iterationElement != null && candidateNodeIterationElement != null) {
					Collection<String> matchingPropertiesTemp =
						getConverterProperties().getSearchStationTemplateProperties(iterationElement.getElementType());
					if (matchingPropertiesTemp == null || matchingPropertiesTemp.isEmpty()) {
						iterationElement = iterationElement.getParent();
						candidateNodeIterationElement = candidateNodeIterationElement.getParent();
					} else {
						// perform check
						if (checkMappingProperties(candidateNodeIterationElement, iterationElement, matchingPropertiesTemp, false)) {
							templateNode = candidateNode;
							break nodeSearch;
						}
						// property does not match - we have to search in the next tree structure
						continue nodeSearch;
					}
				}
			}
			if (templateNode == null) {
				LOGGER.debug(".getTemplateNode: Cannot found exact one template node in station templates to " //$NON-NLS-1$
						+ "element >>" + element.toString() + "<< in configuration."); //$NON-NLS-1$
				templateNode = foundElements.get(FIRST_ENTRY);
			}
		} else if (!foundElements.isEmpty()) {
			templateNode = foundElements.get(FIRST_ENTRY);
		}
		return templateNode;
	}

	/**
	 * Returns the lazy initialized and cached value converter factory.
	 * 
	 * @return the value converter factory
	 */
	private ValueConverterFactory getValueConverterFactory() {
		if (_valueConverterFactory == null) {
			_valueConverterFactory = new ValueConverterFactory();
		}
		return _valueConverterFactory;
	}

	/**
	 * Decides whether the referenced feature shall be converted.
	 * 
	 * @param elementFrom
	 *            the element of the featureFrom
	 * @param elementTo
	 *            the target element matching to elementFrom
	 * @param featureFrom
	 *            the source feature to check
	 * @param nodeFrom
	 *            the converted element for childgroups and references.
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @param siteFrom
	 *            the site the featureFrom belongs to
	 * @param siteTo
	 *            the site the featureTo belongs to
	 * @return was the featureFrom found and shall be in featureTo
	 * @throws ConversionException
	 */
	private boolean checkFeatureConversion(final ConfigElement elementFrom, final ConfigElement elementTo,
			final Feature featureFrom, final ConfigElement nodeFrom, final BusinessLogger businessLogger,
			final PostProcessingData postProcessingData, final Site siteFrom, final Site siteTo)
			throws ConversionException {
		boolean convert = false;
		final String featureToName = getConverterProperties().determineFeatureName(elementFrom,
				featureFrom.getName());
		final Feature featureTo = elementTo.getElementType().getFeature(featureToName);

		// The checks run in this order: category, existence of the target feature, conversion
		// table, then the target metadata version. The first failure is logged at trace level and
		// the result is false.
		if (isToBeIgnored(featureFrom)) {
			LOGGER.trace(CHECK_FEATURE_CONVERSION_FEATURE
					+ LocalizationUtils.getFeatureName(featureFrom, siteFrom.getBDV().getResourceManager())
					+ OF_ELEMENT
					+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
					+ String.format("<< not converted, because of feature category >>%s<<", featureFrom.getCategory().getName())); //$NON-NLS-1$
		} else if (featureTo == null) {
			LOGGER.trace(CHECK_FEATURE_CONVERSION_FEATURE
					+ LocalizationUtils.getFeatureName(featureFrom, siteFrom.getBDV().getResourceManager())
					+ OF_ELEMENT
					+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
					+ "<< not converted, because target feature is null."); //$NON-NLS-1$
		} else if (!getConverterProperties().isFeatureConverted(featureFrom.getName())) {
			LOGGER.trace(CHECK_FEATURE_CONVERSION_FEATURE
					+ LocalizationUtils.getFeatureName(featureFrom, siteFrom.getBDV().getResourceManager())
					+ OF_ELEMENT
					+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
					+ "<< not converted, because of setting in conversion table."); //$NON-NLS-1$
		} else if (!siteTo.getBDV().getBDVInfo().getMetadataVersion().isBetween(featureTo.getValidFrom(),
				featureTo.getValidUntil())) {
			LOGGER.trace(CHECK_FEATURE_CONVERSION_FEATURE
					+ LocalizationUtils.getFeatureName(featureFrom, siteFrom.getBDV().getResourceManager())
					+ OF_ELEMENT
					+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
					+ "<< not converted, because of invalid metadaversion."); //$NON-NLS-1$
		} else {
			if (featureFrom instanceof ChildGroup || featureFrom instanceof Reference) {
				// Child groups and references need the concrete child or referenced element,
				// because their target type is derived from it.
				Assert.isNotNull(nodeFrom);
				final ElementType elementTypeFrom = nodeFrom.getElementType();
				ElementType elementTypeTo = null;
				// An existing mapping decides the target type. Only unmapped nodes fall back to
				// the conversion table's type name.
				if (postProcessingData != null && postProcessingData.getElementMap().containsKey(nodeFrom)) {
					final ConfigElement targetElement = postProcessingData.resolveElement(nodeFrom);
					if (targetElement != null) {
						elementTypeTo = targetElement.getElementType();
					}
				}
				if (elementTypeTo == null) {
					if (!getConverterProperties().isElementConverted(nodeFrom)) {
						LOGGER.trace(CHECK_FEATURE_CONVERSION_ELEMENT_TYPE
								+ LocalizationUtils.getElementTypeName(elementTypeFrom, siteFrom.getBDV()
										.getResourceManager()) + OF_ELEMENT
								+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
								+ "<< not converted, because of setting in conversion table."); //$NON-NLS-1$
						return convert;
					}
					final String elementTypeToName = getConverterProperties().determineElementTypeName(nodeFrom);
					elementTypeTo = elementTo.getConfigMetadata().getElementType(elementTypeToName);
					if(elementTypeTo == null) {
						LOGGER.trace(".checkFeatureConversion: Target element not found for the Element >>"
								+ LocalizationUtils.getElementIdentification(nodeFrom, siteFrom.getBDV().getResourceManager())
								+ "<< Expected element of type: "
								+ LocalizationUtils.getElementTypeName(elementTypeToName, siteTo.getBDV().getResourceManager()));
						return convert;						
					}
				}
				if (!siteTo.getBDV().getBDVInfo().getMetadataVersion().isBetween(
						((ChildGroupOrReference) featureTo).getType().getValidFrom(),
						((ChildGroupOrReference) featureTo).getType().getValidUntil())) {
					LOGGER.trace(CHECK_FEATURE_CONVERSION_ELEMENT_TYPE
							+ LocalizationUtils.getElementTypeName(elementTypeFrom, siteFrom.getBDV().getResourceManager())
							+ OF_ELEMENT
							+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
							+ "<< not converted, because feature referenced type not valid."); //$NON-NLS-1$
					return convert;
				}
				if (!siteTo.getBDV().getBDVInfo().getMetadataVersion().isBetween(elementTypeTo.getValidFrom(),
						elementTypeTo.getValidUntil())) {
					LOGGER.trace(CHECK_FEATURE_CONVERSION_ELEMENT_TYPE
							+ LocalizationUtils.getElementTypeName(elementTypeFrom, siteFrom.getBDV().getResourceManager())
							+ OF_ELEMENT
							+ LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager())
							+ "<< not converted, because destination element element type not valid."); //$NON-NLS-1$
					return convert;
				}
			}
			convert = true;
		}
		return convert;
	}

	/**
	 * This method checks, whether all properties of the elementFrom match the properties of elementTo
	 * 
	 * @param elementFrom
	 *            - the element to check.
	 * @param elementTo
	 *            - the element to check against.
	 * @param mappingProperties
	 *            - a list of property names to compare.
	 * @param useElementMappingRules
	 *            - flag for usage of mapping rules for values. If true, the value of elementFrom is first mapped using
	 *            rules before a check is performed.
	 * @return true if all given properties match.
	 */
	private boolean checkMappingProperties(ConfigElement elementFrom, ConfigElement elementTo, final Collection<String> mappingProperties,
			final boolean useElementMappingRules) {
		boolean pair = true;
		// A null or empty list counts as a match.
		if ((mappingProperties != null) && (!mappingProperties.isEmpty())) {
			Iterator<String> iterator = mappingProperties.iterator();
			while (iterator.hasNext()) {
				final String mappingPropertyName = iterator.next();
				Property propertyFrom = elementFrom.getElementType().getProperty(mappingPropertyName);
				if (propertyFrom != null) {
					Object valueFrom = elementFrom.get(mappingPropertyName);
					final String propertyToName = getConverterProperties().determineFeatureName(elementFrom, mappingPropertyName);
					Property propertyTo = elementTo.getElementType().getProperty(propertyToName);
					if (propertyTo != null) {
						Object valueTo = elementTo.get(propertyTo.getName());
						// Addresses are compared without their sign. For example, -12 and 12
						// match.
						if (mappingPropertyName.equals("address")) {
							if (valueFrom instanceof Integer) {
								valueFrom = Math.abs((Integer) valueFrom);
							}
							if (valueTo instanceof Integer) {
								valueTo = Math.abs((Integer) valueTo);
							}
						}
						if (useElementMappingRules) {
							String mappedValueFromAsString = getConverterProperties().getMappedPropertyValue(elementFrom, propertyFrom);
							if (mappedValueFromAsString != null) {
								// If mapping fails, the comparison falls back to the unmapped
								// source value.
								try {
									valueFrom = convertToType(mappedValueFromAsString, elementTo, propertyTo);
								} catch (ConvertException convertException) {
									if (LOGGER.isDebugEnabled()) {
										LOGGER.debug(
												".checkMappingProperties: Value conversion problem. " //$NON-NLS-1$
												+ "Logged just for analysis purposes.", convertException); //$NON-NLS-1$
									}
								}

							}
						}
						// Enumerators from different metamodels are compared by their literal
						// text, not by identity.
						if (valueFrom instanceof Enumerator && valueTo instanceof Enumerator) {
							pair = valueFrom.toString().equals(valueTo.toString());
						} else {
							pair = valueFrom != null ? valueFrom.equals(valueTo) : valueTo == null;
						}
					} else {
						LOGGER.trace(".checkMappingProperties: Invalid property name >>" + propertyToName //$NON-NLS-1$
								+ "<< for element >>" + elementTo + "<<"); //$NON-NLS-1$ //$NON-NLS-2$
						pair = false;
					}
				} else {
					LOGGER.trace(".checkMappingProperties: Invalid property name >>" + mappingPropertyName //$NON-NLS-1$
							+ "<< for element >>" + elementFrom + "<<"); //$NON-NLS-1$ //$NON-NLS-2$
					pair = false;
				}
				// The check stops at the first mismatch or at the first missing property.
				if (!pair) {
					break;
				}
			}
		}
		return pair;
	}

	/**
	 * This method compares the value of a property at a source element with default value, which would be automatically
	 * initialised when creating the target site.
	 * 
	 * @param elementFrom
	 *            - the element to check.
	 * @param elementTo
	 *            - the element which would be created.
	 * @param propertyFrom
	 *            - the property to verify.
	 * @param propertyTo
	 *            - the target property.
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems in.
	 * @param siteFrom
	 *            - the site the featureFrom belongs to
	 * @param siteTo
	 *            - the site the featureTo belongs to
	 * @return true if the default value of a elementTo different to elementFrom, otherwise false.
	 */
	private boolean isDefaultPropertyValueChanged(ConfigElement elementFrom, ConfigElement elementTo,
			Property propertyFrom, Property propertyTo, BusinessLogger businessLogger, Site siteFrom, Site siteTo)
			throws ConversionException {
		boolean defaultValueChanged = false;
		try {
			Object defaultValue = getDefaultValue(elementFrom, elementTo, propertyFrom, propertyTo, businessLogger,
					siteFrom, siteTo);
			Object elementFromValue = elementFrom.get(propertyFrom.getName());
			defaultValueChanged = elementFromValue != null ? !elementFromValue.equals(defaultValue)
					: defaultValue != null;
		} catch (ConversionException e) {
			defaultValueChanged = true;
		}

		return defaultValueChanged;
	}

	/**
	 * This method processes address requests that were deferred until completion of configuration
	 * @param configurationPartTo configuration part being converted, if all configurations are to be processed, then <code>null</code> is passed
	 * @param siteTo new site
	 * @param postProcessingData post-processing data object
	 * @throws ConversionException
	 */
	private void postProcessAllocation(ConfigElement configurationPartTo, Site siteTo, 
			PostProcessingData postProcessingData) throws ConversionException {
		// If nothing is queued, no allocator is created.
		if (getPostProcessAllocation().isEmpty()) {
			return;
		}
		final Allocator allocator = 
			AbstractCoreCommandsFactory.getFactory().getAllocator(CommandContextUtils.getCommandContext(siteTo, false));
		try {
			ModelManager modelManagerTo = siteTo.getModelManager(siteTo.getRootElement());
			PanelsLoader panelLoaderTo = siteTo.getManager().getPanelsLoader();
			LockItem configurationPartToLock = null;
			Collection<EnumValue> excludedAddressRelevantCategories = configurationPartTo != null ? Collections
					.singletonList(configurationPartTo.getConfigMetadata().getElementAddressTypeElcatUnique()) : 
						Collections.<EnumValue> emptyList();
			for (ConfigElement configurationPartRootTo : getPostProcessAllocation()) {
				modelManagerTo.queryModelLoad(configurationPartRootTo);
				try {
					configurationPartToLock = panelLoaderTo.acquireLock(configurationPartRootTo);
					Collection<ConfigElement> elementsExcludedFromAddressAllocation = allocator.allocate(configurationPartRootTo,
							true, modelManagerTo, excludedAddressRelevantCategories);
					if (configurationPartTo != null) {
						postProcessingData.addElementsForAddressAllocation(configurationPartTo, 
								elementsExcludedFromAddressAllocation, modelManagerTo);						
					}
					// The lock is released explicitly and then nulled, so the finally block does
					// not release it a second time.
					panelLoaderTo.releaseLock(configurationPartToLock);
					configurationPartToLock = null;	
				} finally {
					if (configurationPartToLock != null) {
						try {
							panelLoaderTo.releaseLock(configurationPartToLock);
						} catch (ItemException itemException) {
							LOGGER.error(
									".processPanelOrGlobalConfiguration: >><<", itemException); //$NON-NLS-1$
						}
					}
				}
			}
			// The queue is cleared only after every part has been allocated. After a failure, the
			// entries stay queued.
			getPostProcessAllocation().clear();
		} catch (ToolBaseException toolBaseException) {
			LOGGER.trace(".postProcessAllocation: >><<", toolBaseException); //$NON-NLS-1$
			throw new ConversionException(toolBaseException);
		}
	}

	/**
	 * Prepares station elements to retain
	 * @param element check element
	 * @return set of elements to retain
	 */
	private Set<ConfigElement> prepareElementsToRetain(ConfigElement element) {
		Set<ConfigElement> elementsToRetain = new HashSet<ConfigElement>();
		// A station element keeps itself and all of its ancestors, so its path to the root
		// survives the filtering.
		if (getConverterProperties().isTargetElementFromStation(element)) {
			for (ConfigElement iterationElement = element; iterationElement != null; iterationElement = iterationElement
					.getParent()) {
				elementsToRetain.add(iterationElement);
			}
			return elementsToRetain;
		}
		return elementsToRetain;
	}

	/**
	 * Prepares the mapped elemnt for the given child element.; the mapped value is returned.
	 * 
	 * @param childFrom
	 *            the child to prepare
	 * @param parentElementTo
	 *            - the parent element in the new site to map.
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            - the PostProcessingData containing data for postprocessing and conversion, the problems does not
	 *            belong to
	 * @param siteFrom
	 *            - the site the featureFrom belongs to
	 * @param siteTo
	 *            - the site the featureTo belongs to
	 * @param featurePath
	 *            - the optional xPath for getting the correct featurepath.
	 * @return the new mapped child element
	 * @throws ConversionException
	 */
	protected final ConfigElement prepareMappedElement(final ConfigElement childFrom,
			final ConfigElement parentElementTo, final BusinessLogger businessLogger,
			final PostProcessingData postProcessingData, final Site siteFrom, final Site siteTo,
			final FeatureProperties.FeaturePath featurePath) throws ConversionException {

		ConfigElement mappedElement = null;
		ChildGroup childGroupNameToInstance = null;

		ConfigElement actualParentElementTo = parentElementTo;

		final ConfigElement parentFrom = childFrom.getParent();
		final String groupFrom = childFrom.getContainingChildGroup().getName();

		final String elementTypeNameTo = getConverterProperties().determineElementTypeName(childFrom);

		final String childGroupNameTo;
		// Without a feature path, the target child group is looked up by name on the given parent.
		// With one, the parent and group come from the instance and partner paths.
		if (featurePath == null) {
			childGroupNameTo = getConverterProperties().determineFeatureName(parentFrom, groupFrom);

			childGroupNameToInstance = actualParentElementTo.getElementType().getChildGroup(childGroupNameTo);

		} else {
			// The feature is not resolved by the normal converter properties, but by the configured xpath.
			// check on null/navigate along the instance path
			if (featurePath.getInstancePath() != null) {
				PathExpressionTarget targetFrom = parentFrom.getPathExpressionTarget(featurePath.getInstancePath());
				if ((targetFrom == null) || (targetFrom.getElement() == null)) {

					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(childFrom
							.getContainingChildGroup(), siteFrom.getBDV().getResourceManager()));
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							parentFrom, siteFrom.getBDV().getResourceManager()));
					properties.put(XPATH_EXPRESSION, "Instance: " + featurePath.getInstancePath()); //$NON-NLS-1$

					ConversionException conversionExceptionNoXpathFound = new ConversionException(
							ConversionException.NO_XPATH_FOUND, properties);
					throw conversionExceptionNoXpathFound;
				}

				// The instance path is followed in the source model and its end is then mapped. A
				// missing mapping aborts the conversion of this child.
				actualParentElementTo = postProcessingData.resolveElement(targetFrom.getElement());

				if (actualParentElementTo == null) {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							parentElementTo, siteTo.getBDV().getResourceManager()));
					properties.put(ELEMENT_TYPE, LocalizationUtils.getElementTypeName(targetFrom.getElement()
							.getElementType().getTypeName(), siteTo.getBDV().getResourceManager()));
					properties.put(METADATA, siteFrom.getBDV().getBDVInfo().getId());

					ConversionException conversionExceptionNoElementType = new ConversionException(
							ConversionException.ELEMENT_TYPE_DOES_NOT_EXIST, properties);
					throw conversionExceptionNoElementType;
				}
			}

			// check on null/navigate along the partner path
			if (featurePath.getPartnerPath() != null) {
				PathExpressionTarget targetTo = actualParentElementTo.getPathExpressionTarget(featurePath
						.getPartnerPath());
				if (targetTo == null) {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(childFrom
							.getContainingChildGroup(), siteFrom.getBDV().getResourceManager()));
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							parentFrom, siteFrom.getBDV().getResourceManager()));
					properties.put(XPATH_EXPRESSION, "Partner: " + featurePath.getPartnerPath()); //$NON-NLS-1$

					ConversionException conversionExceptionNoXpathFound = new ConversionException(
							ConversionException.NO_XPATH_FOUND, properties);
					throw conversionExceptionNoXpathFound;
				}

				actualParentElementTo = targetTo.getElement();
				Feature featureTo = targetTo.getFeature();
				// The partner path must end on a child group. Any other feature aborts the
				// conversion of this child.
				if (!(featureTo instanceof ChildGroup)) {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							parentFrom, siteFrom.getBDV().getResourceManager()));
					properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(childFrom
							.getContainingChildGroup(), siteFrom.getBDV().getResourceManager()));
					properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(featureTo, siteTo.getBDV()
							.getResourceManager()));

					ConversionException conversionInvalidFeature = new ConversionException(
							ConversionException.INVALID_FEATURE, properties);
					throw conversionInvalidFeature;
				}
				childGroupNameToInstance = (ChildGroup) featureTo;
				childGroupNameTo = childGroupNameToInstance.getName();
			} else {
				childGroupNameTo = getConverterProperties().determineFeatureName(parentFrom, groupFrom);

				childGroupNameToInstance = actualParentElementTo.getElementType().getChildGroup(childGroupNameTo);
			}
		}

		final ElementType elementTypeNameToInstance = actualParentElementTo.getConfigMetadata().getElementType(
				elementTypeNameTo);

		if (elementTypeNameToInstance == null) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
					actualParentElementTo, siteTo.getBDV().getResourceManager()));
			properties.put(ELEMENT_TYPE, LocalizationUtils.getElementTypeName(elementTypeNameTo, siteTo
					.getBDV().getResourceManager()));
			properties.put(METADATA, siteTo.getBDV().getBDVInfo().getId());

			ConversionException conversionExceptionNoElementType = new ConversionException(
					ConversionException.ELEMENT_TYPE_DOES_NOT_EXIST, properties);
			throw conversionExceptionNoElementType;
		}
		if (childGroupNameToInstance == null) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
					actualParentElementTo, siteTo.getBDV().getResourceManager()));
			properties.put(ELEMENT_TYPE, LocalizationUtils.getElementTypeName(actualParentElementTo, siteTo
					.getBDV().getResourceManager()));
			properties
					.put(FEATURE_NAME, LocalizationUtils.getChildGroupName(childGroupNameTo, siteTo.getBDV()
							.getResourceManager()));
			properties.put(METADATA, siteTo.getBDV().getBDVInfo().getId());

			ConversionException conversionExceptionMissingChildGroup = new ConversionException(
					ConversionException.FEATURE_MISSING, properties);
			throw conversionExceptionMissingChildGroup;
		}

		// A type mismatch is only logged, and the method returns null, so the child stays
		// unconverted.
		if (!childGroupNameToInstance.getType().isAssignableFrom(elementTypeNameToInstance)) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
					actualParentElementTo, siteTo.getBDV().getResourceManager()));
			properties.put(FEATURE_NAME, LocalizationUtils.getChildGroupName(childGroupNameToInstance, siteTo
					.getBDV().getResourceManager()));
			properties.put("FEATURE_REFERENCED_TYPE", LocalizationUtils.getElementTypeName(childGroupNameToInstance //$NON-NLS-1$
					.getType().getTypeName(), siteTo.getBDV().getResourceManager()));
			properties.put(ELEMENT_TYPE, LocalizationUtils.getElementTypeName(elementTypeNameToInstance,
					siteTo.getBDV().getResourceManager()));
			properties.put(METADATA, siteTo.getBDV().getBDVInfo().getId());

			// null is just a right varargs initialization for this piece of code
			ModelProblem problem = new ModelProblem(actualParentElementTo, null, Severity.ERROR, null, null,
					createLocalizableText(ConverterPlugin.getDefault().getFullKey(
							"base.problems.featureelementtypedoesnotmatch"), properties)); //$NON-NLS-1$
			businessLogger.logProblems(Collections.singletonList(problem));
			LOGGER.error(".prepareMappedElement: Conversion error, not assignable element type. " //$NON-NLS-1$
					+ problem.toDefaultLang());
		} else {

			// get the template ID for constructing a new element from the universe
			// to make the integrity (of the configuration) not to be broken the default
			// value 0 is accepted.
			Property templateIDPropertyFrom = childFrom.getElementType().getProperty("templateId");
			// The source template ID can be rewritten by the conversion table's mapped value. If
			// the mapped text cannot be parsed, the original ID is kept.
			int mappedTemplateID = childFrom.getTemplateId();
			if (templateIDPropertyFrom != null) {
				String mappedTemplateIDAsString = getConverterProperties().getMappedPropertyValue(childFrom,
						templateIDPropertyFrom);
				if (mappedTemplateIDAsString != null) {
					try {
						Object value = convertToType(mappedTemplateIDAsString, childFrom, templateIDPropertyFrom);
						mappedTemplateID = Integer.parseInt(value.toString());
					} catch (ConvertException convertException) {
						LOGGER.debug(
								".prepareMappedElement: Value conversion problem. " //$NON-NLS-1$
										+ "Logged just for analysis purposes.", convertException); //$NON-NLS-1$
					}
				}
			}
			// searching the TO-element in all ChildGroupContentes with the same ID
			Object childGroupContent = actualParentElementTo.get(childGroupNameTo);
			if (childGroupContent != null) {
				Collection<?> childGroupContentAsCollection = childGroupNameToInstance.isMany() ? (Collection<?>) childGroupContent
						: Collections.singletonList(childGroupContent);
				Integer savedTemplateId = null;
				// For the reuse search, a template ID below 1 is treated as 1, and the original
				// value is restored afterwards. This way the later comparison with the chosen
				// template still uses the mapped ID.
				if (mappedTemplateID < MIN_TEMPLATE_ID && templateIDPropertyFrom != null) {
					savedTemplateId = mappedTemplateID;
					mappedTemplateID = MIN_TEMPLATE_ID;
				}
				for (Iterator<?> childGroupContentIterator = childGroupContentAsCollection.iterator(); childGroupContentIterator
						.hasNext();) {
					ConfigElement elementInChildGroup = (ConfigElement) childGroupContentIterator.next();
					// An existing target child is reused only if it has the same template ID and
					// element type, is not yet the target of another mapping, and matches the pair
					// properties.
					if ((elementInChildGroup.getTemplateId() == mappedTemplateID)
							&& (elementInChildGroup.getElementType().equals(elementTypeNameToInstance))
							&& !postProcessingData.getInverseElementMap().containsKey(elementInChildGroup)
							&& checkMappingProperties(childFrom, elementInChildGroup,
									getConverterProperties().getPairMappingProperties(childFrom.getElementType()),
									true)) {
						postProcessingData.addMappedElement(childFrom, elementInChildGroup);
						mappedElement = elementInChildGroup;
						break;
					}
				}
				if (savedTemplateId != null) {
					mappedTemplateID = savedTemplateId;
				}
			}

			final boolean stationTemplate = (childFrom.getContainingChildGroup() != null)
					&& (childFrom.getContainingChildGroup().getName().equals("panels")); //$NON-NLS-1$
			// Station elements outside "panels" are never created from templates. If no existing
			// element matches, the result stays null.
			if (mappedElement != null || (!stationTemplate && getConverterProperties().isElementFromStation(childFrom))) {
				// the position or pair element is found. Nothing to do.
			} else {
				// the element stays to be processed further at this point
				// checking constraints
				if (getFeatureDirectlyOverwrite(childFrom.getParent(), childFrom.getContainingChildGroup())
						.equals(DirectlyOverwriteValue.FALSE)) {
					// The upper bound is checked only under the FALSE overwrite policy, and -1
					// means unbounded. A violation only calls the handler, and the element is
					// still created.
					int groupUpperBound = childGroupNameToInstance.getUpperBound();
					if (groupUpperBound != -1) {
						int elementCount = childGroupNameToInstance.isMany() ? ((Collection<?>) CommonUtils
								.assertIsNotNull(childGroupContent)).size() : (childGroupContent != null ? 1 : 0);
						if (elementCount >= groupUpperBound) {
							Map<String, Object> properties = new HashMap<String, Object>();
							properties.put("ELEMENT_FROM_IDENTIFICATION", childFrom.getElementType().getTypeName()); //$NON-NLS-1$
							properties.put("CHILDGROUP_TO_NAME", LocalizationUtils.getChildGroupName( //$NON-NLS-1$
									childGroupNameToInstance, siteTo.getBDV().getResourceManager()));
							handleUpperboundViolation(properties);

						}
					}
				}

				List<ConfigElement> templates = stationTemplate ? siteTo.getConfigTemplates().getPanelTemplates()
						: siteTo.getConfigTemplates().getElementTemplates(actualParentElementTo,
								childGroupNameToInstance);

				// normal templates
				ConfigElement templateInstance = null;
				// An exact template ID match wins. Otherwise the matching template with the lowest
				// ID is used. For example, with a mapped ID of 5 and templates 2 and 3, template 2
				// is chosen and the warning below is logged.
				for (ConfigElement possibleTemplate : templates) {
					if (possibleTemplate.getElementType().equals(elementTypeNameToInstance)) {
						if (mappedTemplateID == possibleTemplate.getTemplateId()) {
							// the perfect match is found
							templateInstance = possibleTemplate;
							break;
						}
						if (templateInstance == null || (possibleTemplate.getTemplateId() < templateInstance.getTemplateId())) {
							// the first match or the better match is found
							templateInstance = possibleTemplate;
						}
					}
				}

				if (templateInstance == null) {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							childFrom, siteFrom.getBDV().getResourceManager()));
					properties.put("CHILDGROUP_TO_NAME", LocalizationUtils.getChildGroupName( //$NON-NLS-1$
							childGroupNameToInstance, siteTo.getBDV().getResourceManager()));

					// null is just a right varargs initialization for this piece of code
					ModelProblem problem = new ModelProblem(actualParentElementTo, null, Severity.WARNING, null, null,
							createLocalizableText(
									ConverterPlugin.getDefault().getFullKey("base.problems.notemplatefound"), //$NON-NLS-1$
									properties));
					businessLogger.logProblems(Collections.singletonList(problem));
					LOGGER.warn(".prepareMappedElement: Conversion error, no template found. " //$NON-NLS-1$
							+ problem.toDefaultLang());
					return mappedElement;
				}
				// create a new element from the universe
				// if new element is not possible, nothing happens here.
				Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
				Map<ConfigElement, Map<Reference, Set<ConfigElement>>> missingReferences = 
					new HashMap<ConfigElement, Map<Reference, Set<ConfigElement>>>();
				mappedElement = siteTo.getConfigTemplates().instantiateTemplate(
					templateInstance, template2Element, missingReferences, null);
					// Only primary references of the new instance that lead outside the template
					// are connected here.
					processExternalReferences(missingReferences, siteTo);
				postProcessingData.addTemplateMapping(template2Element);
				
				if (stationTemplate && getFilterStation()) {
					filterStationInstance(mappedElement);
				}
				
				// The newElement must be inserted into the Model at the correct position
				
				if (childGroupContent != null) {
					if (childGroupNameToInstance.isMany()) {
						// noinspection unchecked
						final Collection<ConfigElement> groupContentCollection = (Collection<ConfigElement>) childGroupContent;

						groupContentCollection.add(mappedElement);
					} else {
						// A single-valued group that already holds a mapping target is not
						// overwritten, and only an error is logged.
						if (postProcessingData.getInverseElementMap().get(childGroupContent) != null){
							LOGGER.error(".prepareMappedElement: the single valued feature <" + actualParentElementTo.getElementType().getTypeName() + //$NON-NLS-1$
									"::" + childGroupNameTo + //$NON-NLS-1$
									"> is set mutliple times! Only first element is set. Please check rules and/or configuration." ); //$NON-NLS-1$
						}
						else{
							// a singleton ChildGroups. Just set the value.
							actualParentElementTo.set(childGroupNameTo, mappedElement);
						}
					}
				} else {
					actualParentElementTo.set(childGroupNameTo, mappedElement);
				}
				if (mappedTemplateID != templateInstance.getTemplateId()) {
					// History entries and appendix elements are exempt from the template ID
					// warning.
					if (!ConfigDataUtils.isInstanceOf(childFrom, "ConfigHistoryEntryElem")
							&& !ConfigDataUtils.isInstanceOf(childFrom, "ConfigurationAppendixElem")) {
						Map<String, Object> properties = new HashMap<String, Object>();
						properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
								childFrom, siteFrom.getBDV().getResourceManager()));
						properties.put("OLD_TEMPLATE_ID", String.valueOf(childFrom.getTemplateId())); //$NON-NLS-1$
						properties
								.put("MAPPED_TEMPLATE_ID", String.valueOf(mappedTemplateID)); //$NON-NLS-1$
						properties.put("NEW_TEMPLATE_ID", //$NON-NLS-1$
								String.valueOf(templateInstance.getTemplateId()));
						// null is just a right varargs initialization for this piece
						// of code
						ModelProblem problem = new ModelProblem(mappedElement, null, Severity.WARNING, null, null,
								createLocalizableText(ConverterPlugin.getDefault().getFullKey(
										"base.problems.createdelementwithothertemplateid"), //$NON-NLS-1$
										properties));
						businessLogger.logProblems(Collections.singletonList(problem));
					}
				}
				postProcessingData.addMappedElement(childFrom, mappedElement);
			}
		}
		return mappedElement;
	}

	/**
	 * This method does the real work in regard of processing external references.
	 * 
	 * @param missingReferences
	 *            references (<code>Map</code>) to be resolved
	 * @param site
	 *            target site
	 */
	protected void processExternalReferences(Map<ConfigElement, Map<Reference, Set<ConfigElement>>> missingReferences,
			Site site) {
		for (Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> entry : missingReferences.entrySet()) {
			ConfigElement element = entry.getKey();
			for (Map.Entry<Reference, Set<ConfigElement>> innerEntry : entry.getValue().entrySet()) {
				Reference reference = innerEntry.getKey();
				// Non-primary references are not connected here.
				if (!reference.isPrimary()) {
					// do not connect non-primary references at this point
					continue;
				}
				for (ConfigElement referencedElement : innerEntry.getValue()) {
					connectExternalReference(element, reference, referencedElement, site);
				}
			}
		}
	}

	/**
	 * Connect an external reference of an element.
	 * @param element the element to add the reference from
	 * @param reference the reference property
	 * @param referencedElement the referenced element
	 * @param site the target site
	 */
	protected void connectExternalReference(ConfigElement element, Reference reference, ConfigElement referencedElement, Site site) {
		ConfigElement resolvedElement = resolveProxy(referencedElement, element, reference, site);
		if (resolvedElement != null) {
			element.addToFeature(reference, resolvedElement);
		} else if (LOGGER.isInfoEnabled()) {
			LOGGER.info(String.format(
					".connectExternalReference: Reference <%s> to from element <%s> to <%s> couldn't be resolved!",
						reference.getName(), element, referencedElement));  //$NON-NLS-1$
		}
	}
	
	/**
	 * Tries to resolve an existing proxy element to a visible one or a templated 
	 * figure using existing template element of visible one.
	 * 
	 * @param templateElement - a template element
	 * @param sourceElement - relative element
	 * @param referenceToResolve 
	 * @param siteTo - target site
	 * @return a resolved referenced element or null if it is impossible
	 */
	private ConfigElement resolveProxy(ConfigElement templateElement, ConfigElement sourceElement, Reference referenceToResolve,
			BaseItem siteTo) {		
		// A non-proxy is returned as is. Null means that the reference is left out.
		if (!templateElement.isProxy()) {
			return templateElement;			
		}

		ProxyType proxyType = ProxyUtils.getType(templateElement);
		
		// An element-ID proxy is only meaningful if the referenced type has an elementId property.
		if (ProxyType.ELEMENT_ID.equals(proxyType)) {
			Property elementIDProperty = templateElement.getElementType().getProperty("elementId");
			if (elementIDProperty == null) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER
						.error(String
								.format(
										".getCommand: ElementId proxy %s is referencing an element without element ID. Proxy will be removed from element %s!", //$NON-NLS-1$
										templateElement.getElementType().getTypeName(), sourceElement.getElementType()
												.getTypeName()));
				}

				return null;
			}
		}

		ConfigElement referencedElement = templateElement; 
		ProxyResolver proxyResolver = new ProxyResolver(siteTo.getRootElement());
		referencedElement = proxyResolver.resolveProxy(templateElement);

		if (referencedElement.isProxy()) {
			if (LOGGER.isWarnEnabled()) {
				LOGGER.warn(String.format(".getCommand: Proxy %s can't be resolved, removed from element %s!", //$NON-NLS-1$
						templateElement.getElementType().getTypeName(), sourceElement.getElementType().getTypeName()));
			}

			return null;
		}

		// Even a resolved target is dropped if the constraints forbid the assignment.
		if (!siteTo.getConstraints().getCoreConstraints().isAssignAllowedOnModelConstraint(sourceElement, sourceElement, referenceToResolve, null,
				referencedElement)) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(String.format(
						".getCommand: Proxy %s can't be established, constraints violation, removed from element %s!", //$NON-NLS-1$
						templateElement.getElementType().getTypeName(), sourceElement.getElementType().getTypeName()));
			}
			return null;
		}
		
		return referencedElement;		
	}
	
	/**
	 * Processes an exception and wraps it when needed.
	 * 
	 * @param throwable
	 *            - throwable to recover.
	 * @throws ConversionException
	 *             - converted exception
	 */
	private void processConversionException(final Throwable throwable) throws ConversionException {
		// Runtime exceptions and ConversionExceptions are rethrown unchanged. Everything else is
		// wrapped. A null throwable also ends up in the wrapping branch.
		if (throwable instanceof RuntimeException) {
			RuntimeException runtimeException = (RuntimeException) throwable;
			throw runtimeException;
		} else if (throwable instanceof ConversionException) {
			ConversionException conversionException = (ConversionException) throwable;
			throw conversionException;
		} else {
			throw new ConversionException(throwable);
		}
	}

	/**
	 * Processes the problems on the given element as defined by corresponding post processing data object.
	 * 
	 * @param elementTo
	 *            the target element.
	 * @param siteTo
	 *            site to get problems
	 * @param postProcessingData
	 *            the PostProcessingData object to use
	 * @param businessLogger the {@link BusinessLogger}
	 */
	private void processElementProblems(final ConfigElement elementTo, final Site siteTo,
			final PostProcessingData postProcessingData, final BusinessLogger businessLogger) {
		// Elements in the not-converted set are skipped. Only ERROR problems on properties are
		// corrected.
		if (!postProcessingData.getNotConvertedElements(siteTo.getRootElement()).contains(elementTo)) {
			List<? extends ModelProblem> elementProblems = siteTo.getProblemManager().getProblems(elementTo,
					Severity.ERROR);
			for (ModelProblem problem : elementProblems) {
				if (problem.getFeature() instanceof Property) {

					Property propertyTo = (Property) problem.getFeature();
					String featureNameWithProblem = propertyTo.getName();
					// a negative address is reset to the positive one
					Object oldValue;
					int address;
					Object valueToSet;
					// A negative address is made positive without any constraint check. For
					// example, -12 becomes 12.
					if (featureNameWithProblem.equals("address")
							&& (oldValue = elementTo.get(featureNameWithProblem)) instanceof Integer
							&& (address = (Integer) oldValue) < 0) {
						valueToSet = -(address);
					} else {
						// Properties in the ignore set, and elements without a template node, keep
						// their erroneous value.
						if (!isConstraintsCheckAllowed(elementTo, propertyTo)) {
							continue;
						}
						ConfigElement templateNode = postProcessingData.getTemplateNode(elementTo);
						if (templateNode == null) {
							continue;
						}
						oldValue = elementTo.get(featureNameWithProblem);
						// The template value replaces the erroneous value. An enum value that is
						// not allowed falls back to the first allowed value.
						valueToSet = verifyValueToSet(elementTo, propertyTo, templateNode
								.get(featureNameWithProblem), siteTo);
					}

					elementTo.set(featureNameWithProblem, valueToSet);
					Object elementIdentification = LocalizationUtils.getElementIdentification(
							elementTo, siteTo.getBDV().getResourceManager());
					Severity severity = Severity.WARNING;

					addFeatureValueChangeLog(elementTo, propertyTo, elementIdentification, oldValue, valueToSet,
							businessLogger, severity, siteTo);
				}
			}
		}
	}

	/**
	 * The handling of moved features is processed here.
	 * <p>
	 * Then it will be added in the PostProcessingMap under its source element.
	 * <p>
	 * this method returns boolean value, wheter this feature is added to postProcessing map, or is it already existed
	 * there.
	 * 
	 * @param elementFrom
	 *            the element behind the features
	 * @param featureFrom
	 *            the feature that is moved to template instance
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @return <code>false</code> if the feature has just been added to the moved features, <code>true</code> otherwise.
	 */
	private boolean processFeatureMove(final ConfigElement elementFrom, final Feature featureFrom,
			final PostProcessingData postProcessingData) {
		// The method returns false only the first time a feature with a path is registered.
		// Callers treat false as "defer", so a feature that is already registered gets converted
		// directly.
		boolean featureAlreadyInMap = true;
		FeatureProperties.FeaturePath featurePath = getConverterProperties().getFeaturePath(elementFrom,
				featureFrom.getName(), featureFrom.getConfigMetadata().getMetadataVersion());
		if (featurePath != null) {
			Map<Feature, FeatureProperties.FeaturePath> feature2Xpath = null;
			if (postProcessingData.getMoveProperties().containsKey(elementFrom)) {
				feature2Xpath = postProcessingData.getMoveProperties().get(elementFrom);
			} else {
				feature2Xpath = new HashMap<Feature, FeatureProperties.FeaturePath>();
				postProcessingData.getMoveProperties().put(elementFrom, feature2Xpath);
			}
			if (!feature2Xpath.containsKey(featureFrom)) {
				feature2Xpath.put(featureFrom, featurePath);
				featureAlreadyInMap = false;
			}
		}
		return featureAlreadyInMap;
	}
	
	/**
	 * This Method processes the Properties of the element.
	 * 
	 * @param elementFrom
	 *            the element of the new model to get the properties of.
	 * @param elementTo
	 *            the representant in the current model
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @param siteFrom
	 *            the site the featureFrom belongs to
	 * @param siteTo
	 *            the site the featureTo belongs to
	 */
	protected final void processProperties(final ConfigElement elementFrom, final ConfigElement elementTo,
			final BusinessLogger businessLogger, final PostProcessingData postProcessingData, final Site siteFrom,
			final Site siteTo) throws ConversionException {

		// if address category will change after conversion - store elementFrom for address allocation
		if (!ConfigDataUtils.compareValue(
				elementFrom.getElementType().getAddressRelevantCategory().getAddressType(), 
				elementTo.getElementType().getAddressRelevantCategory().getAddressType())) {
			postProcessingData.addElementForAddressAllocation(
					elementFrom, siteFrom.getModelManager(siteFrom.getRootElement()));
		}
		// process properties
		for (Property propertyFrom : ConverterUtils.getSortedProperties(elementFrom)) {
			if (!processFeatureMove(elementFrom, propertyFrom, postProcessingData)) {
				// The feature has been added to the moved features and is processed later.
				continue;
			}
			processPropertyConversion(elementFrom, elementTo, propertyFrom, businessLogger, siteFrom, siteTo);
		}
	}
	
	/**
	 * Processes the reference of element {@code elementFrom}.
	 * 
	 * @param elementFrom
	 *            the element of which references should be processed
	 * @param postProcessingData
	 *            the PostProcessingData to use
	 * @throws ConversionException
	 *             if a problem occurs
	 */
	private void processReferences(ConfigElement elementFrom, PostProcessingData postProcessingData)
			throws ConversionException {
		postProcessingData.addElementWithReferences(elementFrom);
	}

	/**
	 * Checks an element for invalid element ID and resets the element ID if existing.
	 * @param element element to reset
	 * @param panelId panel ID of current configuration part
	 * @param resettedElements Map of elements that have been reset
	 */
	private void resetElementID(final ConfigElement element, final int panelId,
			Map<ConfigElement, ElementIDAddress> resettedElements) {
		// Element IDs that are the default value, or that belong to the given panel, are kept. IDs
		// from another panel are reset to the default value.
		if (element.getElementType().getProperty("elementId") != null) {
			ElementId elementId = (ElementId) element.get("elementId");
			if (elementId.equals(INVALID_ELEMENT_ID) || elementId.getPanelId() == panelId) {
				// valid element Id
				return;
			}
			Object address = null;
			if (element.getElementType().getProperty("address") != null) {
				// remove "-" sign from address, in order to compare old and new address
				Integer elementAddress = Integer.valueOf(element.get("address").toString());
				address = Math.abs(elementAddress);
			}
			resettedElements.put(element, new ElementIDAddress(elementId, address));
			ElementIdChanger.changeElementId(element, INVALID_ELEMENT_ID);
		}
	}
	
	/**
	 * Checks whole tree for invalid element IDs and resets them. The elements are modified directly via Java API here.
	 * @param rootElement root element
	 * @param panelId panel ID of current configuration part
	 * @param checkRootElement whether the root element should be included in check
	 * @param resettedElements map of elements that have been reset
	 */
	private void resetInvalidElementIDs(final ConfigElement rootElement, final int panelId,
			final boolean checkRootElement, final Map<ConfigElement, ElementIDAddress> resettedElements) {
		// check if the root element should be included
		if (checkRootElement) {
			resetElementID(rootElement, panelId, resettedElements);
		}
		// getAllContents excludes the root, which is checked only if checkRootElement is set.
		for (Iterator<ConfigElement> contentIterator = rootElement.getAllContents(); contentIterator.hasNext();) {
			ConfigElement element = contentIterator.next();
			resetElementID(element, panelId, resettedElements);
		}
	}

	/**
	 * Resolves the reference
	 * 
	 * @param elementFrom
	 *            - the source element
	 * @param referenceFrom
	 *            - the associated source reference
	 * @param referencedElementFrom
	 *            - the referenced element from
	 * @param businessLogger
	 *            - the BusinessLogger to use in order to make the problems transparent to the user.
	 * @param postProcessingData
	 *            - the PostProcessingData to use for post processing tasks, like e.g. problem completion
	 * @param siteFrom
	 *            - the converter source site, used for meaningful problem logs
	 * @param siteTo
	 *            - the converter target site, used for meaningful problem logs
	 * @param forceLoading
	 *            a flag indicating whether collecting the value is mandatory to be performed even if a potentially
	 *            unloaded element is involved
	 * @return <code>true</code> if and only if referenced element was processed
	 * @throws ConversionException
	 */
	private final boolean resolveReference(final ConfigElement elementFrom, final Reference referenceFrom,
			final ConfigElement referencedElementFrom, final BusinessLogger businessLogger,
			final PostProcessingData postProcessingData, final Site siteFrom, final Site siteTo,
			final boolean forceLoading, final boolean hardcodingContext) throws ConversionException {
		boolean referenceProcessed = true;
		final PanelsLoader panelLoaderTo = siteTo.getManager().getPanelsLoader();
		LockItem lockTo = null;
		try {
			ConfigElement elementTo = null;
			FeatureProperties.FeaturePath featurePath = null;
			// In the hard-coded context, feature paths are ignored unless a subclass overrides
			// overrideHardcodedContext.
			if (!hardcodingContext || overrideHardcodedContext()) {
				featurePath = getConverterProperties().getFeaturePath(elementFrom, referenceFrom.getName(),
						referenceFrom.getConfigMetadata().getMetadataVersion());
				if (featurePath != null) {
					elementTo = getPairElementByFeaturePath(elementFrom, referenceFrom, featurePath, true,
							businessLogger, postProcessingData, siteFrom, siteTo, false);
				}
			}
			if ((featurePath == null) && postProcessingData.getElementMap().containsKey(elementFrom)) {
				// get the representative of the element in the target site
				elementTo = postProcessingData.resolveElement(elementFrom, false);
				if (elementTo == null) {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(referenceFrom, siteFrom
							.getBDV().getResourceManager()));
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							elementFrom, siteFrom.getBDV().getResourceManager()));
					// null is just a right varargs initialization for this piece of code
					ModelProblem problem = new ModelProblem(siteTo.getRootElement(), null, Severity.WARNING, null,
							null, createLocalizableText(ConverterPlugin.getDefault().getFullKey(
									BASE_PROBLEMS_PAIRELEMENT_NOTFOUND), properties));
					businessLogger.logProblems(Collections.singletonList(problem));
				}
			}

			if (elementTo != null
					&& checkFeatureConversion(elementFrom, elementTo, referenceFrom, referencedElementFrom,
							businessLogger, postProcessingData, siteFrom, siteTo)) {
				final String referenceToName = getConverterProperties().determineFeatureName(elementFrom,
						referenceFrom.getName());
				Reference referenceTo = elementTo.getElementType().getReference(referenceToName);
				// The target element stays locked while the opposite side is resolved and the
				// reference is added.
				lockTo = panelLoaderTo.acquireLock(elementTo);
				Reference oppositeReferenceFrom = referencedElementFrom.getElementType().getReference(
						referenceFrom.getOppositeName());
				ConfigElement referencedElementTo = null;

				featurePath = getConverterProperties().getFeaturePath(referencedElementFrom,
						oppositeReferenceFrom.getName(), oppositeReferenceFrom.getConfigMetadata().getMetadataVersion());

				if (featurePath != null) {
					referencedElementTo = getPairElementByFeaturePath(referencedElementFrom,
							oppositeReferenceFrom, featurePath, true, businessLogger, postProcessingData,
							siteFrom, siteTo, forceLoading);

					// In the hard-coded context, an unresolvable reference returns false. The
					// caller then records it as unresolved instead of logging a problem.
					if (hardcodingContext && referencedElementTo == null) {
						referenceProcessed = false;
						return referenceProcessed;
					}
				} else if (postProcessingData.getElementMap().containsKey(referencedElementFrom)) {
					// get the representative of the referenced element in the target site
					referencedElementTo = postProcessingData.resolveElement(referencedElementFrom, forceLoading);

					if (hardcodingContext &&
							!isReferenceResolvable(elementTo, referenceTo, referencedElementTo)) {
						referenceProcessed = false;
						return referenceProcessed;
					}

					if (referencedElementTo == null) {
						Map<String, Object> properties = new HashMap<String, Object>();
						properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(
								oppositeReferenceFrom, siteFrom.getBDV().getResourceManager()));
						properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
								referencedElementFrom, siteFrom.getBDV().getResourceManager()));
						// null is just a right varargs initialization for this piece of
						// code
						ModelProblem problem = new ModelProblem(siteTo.getRootElement(), null, Severity.WARNING,
								null, null, createLocalizableText(ConverterPlugin.getDefault().getFullKey(
										BASE_PROBLEMS_PAIRELEMENT_NOTFOUND), properties));
						businessLogger.logProblems(Collections.singletonList(problem));
					}
				}

				if (referencedElementTo != null
						&& checkFeatureConversion(referencedElementFrom, referencedElementTo, oppositeReferenceFrom,
								elementFrom, businessLogger, postProcessingData, siteFrom, siteTo)
						&& !elementTo.getReferences().contains(referencedElementTo)) {

					// The reference is added only if the type is assignable and the reference
					// scope is valid. Otherwise an error is logged on the target reference.
					if (referenceTo.getType().isAssignableFrom(referencedElementTo.getElementType()) 
							&& CommandUtils.isReferenceScopeValid(elementTo, referenceTo, referencedElementTo,
							null, null, false, siteTo.getConstraints())) {
						elementTo.addToFeature(referenceTo, referencedElementTo);
						
						// The lock is released right after the change and then nulled, so the
						// finally block does not release it again.
						panelLoaderTo.releaseLock(lockTo);
						lockTo = null;
					} else {
						Map<String, Object> properties = new HashMap<String, Object>();
						properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
								elementFrom, siteFrom.getBDV().getResourceManager()));
						properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(referenceFrom,
								siteFrom.getBDV().getResourceManager()));
						properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(referenceTo, siteTo
								.getBDV().getResourceManager()));
						properties.put("REFERENCED_ELEMENT_FROM_IDENTIFICATION", LocalizationUtils //$NON-NLS-1$
								.getElementIdentification(referencedElementFrom, siteFrom.getBDV()
										.getResourceManager()));
						ModelProblem problem = new ModelProblem(elementTo, referenceTo, Severity.ERROR, null, null,
								createLocalizableText(ConverterPlugin.getDefault().getFullKey(
										"base.problems.assignreference"), properties)); //$NON-NLS-1$
						businessLogger.logProblems(Collections.singletonList(problem));
					}
				}
			}
		} catch (ItemException itemException) {
			throw new ConversionException(itemException);
		} finally {
			if (lockTo != null) {
				try {
					panelLoaderTo.releaseLock(lockTo);
				} catch (ItemException itemException) {
					LOGGER.error(".resolveReference: >><<", itemException); //$NON-NLS-1$
				}
			}
		}

		return referenceProcessed;
	}

	/**
	 * Whether to check the references from the hardcoded referencing element context.<br />
	 * Subclasses may override this method.
	 * 
	 * @return false per default
	 */
	protected boolean overrideHardcodedContext() {
		return false;
	}

	/**
	 * This method is resposible for transition of references from old to new site.
	 * 
	 * @param configurationPartFrom
	 *            configuration part to convert
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @param siteFrom
	 *            the site the featureFrom belongs to
	 * @param siteTo
	 *            the site the featureTo belongs to
	 */
	private void resolveReferences(ConfigElement configurationPartFrom, BusinessLogger businessLogger,
			PostProcessingData postProcessingData, Site siteFrom, Site siteTo) throws ConversionException {

		Map<ConfigElement, Map<ConfigElement, Map<ConfigElement, Reference>>> entitiesToResolve = postProcessingData
				.removeElemensToResolveReferences(configurationPartFrom);

		// In the per-part pass, only the first value of the returned map is processed.
		if (configurationPartFrom != null) {
			if (!entitiesToResolve.isEmpty()) {
				Map<ConfigElement, Map<ConfigElement, Reference>> referencesToResolve = entitiesToResolve
						.values().iterator().next();

				for (Map.Entry<ConfigElement, Map<ConfigElement, Reference>> entry : referencesToResolve
						.entrySet()) {

					ConfigElement sourceElementFrom = entry.getKey();

					Map<ConfigElement, Reference> referencedElements = entry.getValue();

					for (Map.Entry<ConfigElement, Reference> toResolve : referencedElements.entrySet()) {
						ConfigElement destinationElementFrom = toResolve.getKey();

						Reference referenceFrom = toResolve.getValue();
						resolveReference(sourceElementFrom, referenceFrom, destinationElementFrom, businessLogger,
								postProcessingData, siteFrom, siteTo, false, false);

					}
				}
			}
			return;
		}

		// the following is only when configurationPartFrom is null

		// Globally process references for all configuration parts according to to-element.
		// sort the loaded elements by routes to have a predictable resolving behaviour
		List<ConfigElement> sortedConfigurationPart = new LinkedList<ConfigElement>(entitiesToResolve.keySet());
		// Sorting gives a predictable resolution order across configuration parts.
		Collections.sort(sortedConfigurationPart, ConverterUtils.LOADED_ELEMENTS_COMPARATOR);

		final ModelManager modelManagerFrom = siteFrom.getModelManager(siteFrom.getRootElement());
		final ModelManager modelManagerTo = siteTo.getModelManager(siteTo.getRootElement());

		final PanelsLoader panelLoaderFrom = siteFrom.getManager().getPanelsLoader();
		final PanelsLoader panelLoaderTo = siteTo.getManager().getPanelsLoader();

		// One tick and one sub-work per configuration part. The flag tracks whether a started
		// sub-work is still open.
		JobService.wantTicks(sortedConfigurationPart.size());
		// flag to control if the current subwork must be finished at the end. If
		// the code below works correctly it is set to false
		boolean finishSubwork = false;

		try {
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("TOTAL", Integer.toString(sortedConfigurationPart.size())); //$NON-NLS-1$
			int counter = 0;
			for (ConfigElement configurationPart : sortedConfigurationPart) {
				final Map<ConfigElement, Map<ConfigElement, Reference>> referencesToResolve = entitiesToResolve
						.get(configurationPart);

				final List<ReferenceData> globalReferences = new LinkedList<ReferenceData>();
				for (Map.Entry<ConfigElement, Map<ConfigElement, Reference>> entry : referencesToResolve.entrySet()) {

					ConfigElement sourceElementFrom = entry.getKey();

					Map<ConfigElement, Reference> referencedElements = entry.getValue();

					for (Map.Entry<ConfigElement, Reference> toResolve : referencedElements.entrySet()) {
						ConfigElement destinationElementFrom = toResolve.getKey();

						Reference referenceFrom = toResolve.getValue();
						ReferenceData referenceData = new ReferenceData(sourceElementFrom, referenceFrom,
								destinationElementFrom);
						globalReferences.add(referenceData);
					}
				}

				counter++;
				properties.put("COUNT", Integer.toString(counter)); //$NON-NLS-1$
				JobService.startSubWork(1, ConverterPlugin
						.getDefault()
						.getResourceString(
								ConverterResourceKeys.CONVERT_SITE_SUBTASK_COUNTED_REFERENCES_PROCESSING
										.getLocalizationKeyPostfix(), properties));
				finishSubwork = true;

				// sort references outgoing from global configuration
				// sort the processSign entries by routes to have a predictable resolving behavior
				if (!globalReferences.isEmpty()) {
					Collections.sort(globalReferences, ConverterUtils.LOADED_ELEMENTS_COMPARATOR);
					ConfigElement configurationPartTo = postProcessingData.resolveElement(configurationPart, false);
					// Every part that still has references to resolve must already have a
					// converted counterpart.
					Assert.isNotNull(configurationPartTo,
							"No converted element for element " + configurationPart.getElementType().getTypeName() //$NON-NLS-1$
									+ " found."); //$NON-NLS-1$
					// The lock variables start out null. moveConfigurationPartLock uses them as
					// its own locals and releases whatever it acquired.
					LockItem configurationPartFromLock = null;
					LockItem configurationPartToLock = null;
					LockItem destinationElementFromLock = null;
					moveConfigurationPartLock(businessLogger, postProcessingData, siteFrom, siteTo, modelManagerFrom,
							modelManagerTo, panelLoaderFrom, panelLoaderTo, configurationPart, globalReferences,
							configurationPartTo, configurationPartFromLock, configurationPartToLock, destinationElementFromLock);
				}

				finishSubwork = false;
				JobService.finishSubWork();
			}
		} finally {
			// finishes subwork if there is still one unfinished
			if (finishSubwork) {
				JobService.finishSubWork();
			}
			JobService.finishWantTicks();
		}
	}

	/**
	 * Method for moving locks on configuration parts.
	 * @param businessLogger {@link BusinessLogger}
	 * @param postProcessingData {@link PostProcessingData}
	 * @param siteFrom old site
	 * @param siteTo new site
	 * @param modelManagerFrom {@link ModelManager} of {@code siteFrom}
	 * @param modelManagerTo {@link ModelManager} of {@code siteTo}
	 * @param panelLoaderFrom {@link PanelsLoader} of {@code siteFrom}
	 * @param panelLoaderTo {@link PanelsLoader} of {@code siteTo} 
	 * @param configurationPart configuration part to be moved
	 * @param globalReferences list of {@link ReferenceData}
	 * @param configurationPartTo target configuration part
	 * @param configurationPartFromLock source configurationPart Lock
	 * @param configurationPartToLock target configuration part Lock
	 * @param destinationElementFromLock source destination element Lock
	 * @throws ConversionException
	 */
	private void moveConfigurationPartLock(BusinessLogger businessLogger, PostProcessingData postProcessingData,
			Site siteFrom, Site siteTo, final ModelManager modelManagerFrom, final ModelManager modelManagerTo,
			final PanelsLoader panelLoaderFrom, final PanelsLoader panelLoaderTo,
			ConfigElement configurationPart, List<ReferenceData> globalReferences, ConfigElement configurationPartTo,
			LockItem configurationPartFromLock, LockItem configurationPartToLock, LockItem destinationElementFromLock)
			throws ConversionException {
		try {
			// Each element is loaded before its lock is taken, both on the part roots and on each
			// reference destination.
			modelManagerFrom.queryModelLoad(configurationPart);
			configurationPartFromLock = panelLoaderFrom.acquireLock(configurationPart);

			modelManagerTo.queryModelLoad(configurationPartTo);
			configurationPartToLock = panelLoaderTo.acquireLock(configurationPartTo);

			JobService.wantTicks(globalReferences.size());
			for (ReferenceData referenceData : globalReferences) {
				final ConfigElement sourceElementFrom = referenceData.getSourceElement();
				final Reference referenceFrom = referenceData.getReference();
				final ConfigElement destinationElementFrom = referenceData.getDestinationElement();
				
				modelManagerFrom.queryModelLoad(destinationElementFrom);
				// Each destination is locked only while its single reference is resolved. This way
				// only the two part locks are held across the whole loop.
				destinationElementFromLock = panelLoaderFrom.acquireLock(destinationElementFrom);
				
				// References are resolved here with forced loading and outside the hard-coded
				// context.
				resolveReference(sourceElementFrom, referenceFrom, destinationElementFrom, businessLogger,
							postProcessingData, siteFrom, siteTo, true, false);

				panelLoaderFrom.releaseLock(destinationElementFromLock);
				destinationElementFromLock = null;
				JobService.worked(ONE_ELEMENT);
			}
			
			panelLoaderFrom.releaseLock(configurationPartFromLock);
			configurationPartFromLock = null;
			
			panelLoaderTo.releaseLock(configurationPartToLock);
			configurationPartToLock = null;
		} catch (ItemException itemException) {
 			throw new ConversionException(itemException);
		} finally {
			if (configurationPartFromLock != null) {
				try {
					panelLoaderFrom.releaseLock(configurationPartFromLock);
				} catch (ItemException itemException) {
					LOGGER.error(".resolveReferences: >><<", itemException); //$NON-NLS-1$
				}
			}
			if (configurationPartToLock != null) {
				try {
					panelLoaderTo.releaseLock(configurationPartToLock);
				} catch (ItemException itemException) {
					LOGGER.error(".resolveReferences: >><<", itemException); //$NON-NLS-1$
				}
			}
			if (destinationElementFromLock != null) {
				try {
					panelLoaderFrom.releaseLock(destinationElementFromLock);
				} catch (ItemException itemException) {
					LOGGER.error(".resolveReferences: >><<", itemException); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Changes the value of a property. Currently specialized for handling the elementID changes.
	 * @param foundElement the element that has already the correctProperty
	 * @param targetElement the element that should have correct propertyValue
	 * @param propertyName the name of the property to be set
	 * @param defaultValueToSet the value that the property should be set to, if both elements have the same value.
	 */
	private void setPropertyValue(ConfigElement foundElement, ConfigElement targetElement, String propertyName,
			Object defaultValueToSet) {
		boolean elementIdChange = "elementId".equals(propertyName);
		// If another element already holds the value, the values are swapped. This keeps the
		// values unique, for example element IDs A and B trade places. Element IDs go through
		// ElementIdChanger rather than set.
		if (foundElement != null && !foundElement.equals(targetElement)) {
			Object foundElementPropertyValue = foundElement.get(propertyName);
			Object targetElementPropertyValue = targetElement.get(propertyName);
			if (elementIdChange) {
				ElementIdChanger.changeElementId(foundElement, (ElementId) targetElementPropertyValue);
				ElementIdChanger.changeElementId(targetElement, (ElementId) foundElementPropertyValue);
			} else {
				foundElement.set(propertyName, targetElementPropertyValue);
				targetElement.set(propertyName, foundElementPropertyValue);
			}
		} else {
			// If no other holder exists, or the holder is the target itself, the default value is
			// set.
			if (elementIdChange) {
				ElementIdChanger.changeElementId(targetElement, (ElementId) defaultValueToSet);
			} else {
				targetElement.set(propertyName, defaultValueToSet);
			}
		}
	}

	/**
	 * Method to check and verify the given value against the constraints of the given siteTo.
	 * 
	 * @param elementTo
	 *            - the element, for which a value is to be set
	 * @param propertyTo
	 *            - the property, which should receive a value
	 * @param valueTo
	 *            - the value to be set
	 * @param siteTo
	 *            - the target site to verify against constraints.
	 * @return the valueTo, if it is allowed. Otherwise, the default value is returned.
	 */
	private Object verifyValueToSet(final ConfigElement elementTo, final Property propertyTo, final Object valueTo,
			final Site siteTo) {
		boolean valueValid = false;
		// Only enum values are checked, by literal name, against the allowed values. All other
		// values are accepted as they are.
		if (propertyTo.getDataType() instanceof Enumeratable && valueTo instanceof EEnumLiteral) {
			List<EnumValue> allowedValues = siteTo.getConstraints().getConstraintsValueProvider().getAllowedValues(
					elementTo, propertyTo);
			String verifiedValueName = ((EEnumLiteral) valueTo).getName();
			for (EnumValue allowedEnumValue : allowedValues) {
				if (allowedEnumValue.getName().equals(verifiedValueName)) {
					valueValid = true;
					break;
				}
			}
		} else {
			valueValid = true;
		}
		return valueValid ? valueTo : getDefaultAllowedValue(elementTo, propertyTo, valueTo, siteTo);
	}

	/**
	 * Adds an element to the list of address allocations that need post processing
	 * @param configurationPartTo configuration part root element
	 */
	protected final void addPostProcessAllocation(ConfigElement configurationPartTo) {
		getPostProcessAllocation().add(configurationPartTo);
	}

	/**
	 * This Method converts a the selected configuration element.
	 * 
	 * @param siteFrom
	 *            the current model.
	 * @param siteTo
	 *            the new model.
	 * @param subtreeFrom
	 *            the subtree<code>subtreeFrom</code> module
	 * @param businessLogger
	 *            the logger to log the problems in.
	 * @param postProcessingData
	 *            data storage for processing the references, elements and properties.
	 * @return the newly generated subtree in the <code>siteTo</code>*
	 * @throws ConversionException
	 */
	protected ConfigElement convertSubTreeElement(final Site siteFrom, final Site siteTo,
			final ConfigElement subtreeFrom, final BusinessLogger businessLogger,
			final PostProcessingData postProcessingData) throws ConversionException {
		// Only the given subtree is converted, under the two site roots, with immediate reference
		// registration. The result is its mapped element or null.
		convertChildsOfParentElement(siteFrom.getRootElement(), siteTo.getRootElement(), Collections
				.singleton(subtreeFrom), businessLogger, postProcessingData, siteFrom, siteTo, true);
		return postProcessingData.resolveElement(subtreeFrom, false);
	}

	/**
	 * This method converts all child elements (including child elements of child elements) of <code>parentElementFrom</code>
	 * into <code>parentElementTo</code> in new site structure.
	 * 
	 * @param parentElementFrom
	 *            the parent element from the previous model.
	 * @param parentElementTo
	 *            the representing element in the new model.
	 * @param processedChildElements
	 *            - the set of children to be processed or null, if all children shall be processed.
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            - the PostProcessingData containing data for postprocessing and conversion, the problems does not
	 * @param siteFrom
	 *            - the site the featureFrom belongs to
	 * @param siteTo
	 *            - the site the featureTo belongs to
	 * @param forceReferencesProcessing
	 *            - information whether references for the elements shall be immediate processed
	 * @throws ConversionException
	 */
	protected final void convertChildsOfParentElement(final ConfigElement parentElementFrom,
			final ConfigElement parentElementTo,
			final Collection<ConfigElement> processedChildElements, final BusinessLogger businessLogger,
			final PostProcessingData postProcessingData, final Site siteFrom, final Site siteTo,
			boolean forceReferencesProcessing) throws ConversionException {

		// process the given children or all children of the parent element
		Collection<ConfigElement> processedChildrenFrom = processedChildElements != null ? processedChildElements
				: parentElementFrom.getChildren();
		for (ConfigElement childFrom : processedChildrenFrom) {

			ChildGroup childGroupFrom = childFrom.getContainingChildGroup();
			// A moved child group is deferred, and its child is queued for address allocation.
			if (!processFeatureMove(parentElementFrom, childGroupFrom, postProcessingData)) {
				// The feature has been added to the moved features and is processed later.
				postProcessingData.addElementForAddressAllocation(childFrom, 
						siteFrom.getModelManager(siteFrom.getRootElement()));
				continue;
			}
			FeatureProperties.FeaturePath path =
					getConverterProperties().determineElementFeaturePath(childFrom, childFrom.getConfigMetadata().getMetadataVersion());
					
			// A child with an element feature path skips the regular feature check. The check is
			// done without mapping data, so the target type comes from the conversion table.
			if (path != null 
					|| checkFeatureConversion(parentElementFrom, parentElementTo, childGroupFrom, childFrom,
							businessLogger, null, siteFrom, siteTo)) {

				ConfigElement mappedElement = prepareMappedElement(childFrom, parentElementTo, businessLogger,
						postProcessingData, siteFrom, siteTo, path);

				// An unmapped child is recorded only if the logger carries severities. Its
				// subtree's moved features are collected so that they can be placed later.
				if (mappedElement == null) {
					if (businessLogger.getSeverities() != null) {
						postProcessingData.getNotConvertedElementsWithLoggedReason().add(childFrom);
					}
					addMovedFeatures(childFrom, postProcessingData);
				} else {
					final PanelsLoader panelLoaderTo = siteTo.getManager().getPanelsLoader();
					LockItem lockTo = null;
					try {
						if (ConfigDataUtils.isInstanceOf(mappedElement, "PanelInterface")) {
							// lock the configuration part of the converted element in case of panel
							lockTo = panelLoaderTo.acquireLock(mappedElement);
						}
						// processing of configuration parts will be triggered later by their respective event as
						// performed by regularly added panels.
						if (processedChildElements != null 
								&& siteFrom.getRootElement().equals(childFrom.getParent())) {
							businessLogger.logProblems(preProcessConfigurationPart(childFrom, mappedElement, siteFrom,
									siteTo));
						}
						// Per element, the order is: pre-processing, properties, reference
						// registration, post-processing, then the children recursively.
						businessLogger.logProblems(preProcessElement(childFrom, mappedElement, siteFrom,
								siteTo));
						processProperties(childFrom, mappedElement, businessLogger, postProcessingData, siteFrom,
								siteTo);
						if (forceReferencesProcessing) {
							processReferences(childFrom, postProcessingData);
						}
						businessLogger.logProblems(postProcessElement(childFrom, mappedElement, siteFrom, siteTo,
								businessLogger));
						convertChildsOfParentElement(childFrom, mappedElement, null, 
								businessLogger, postProcessingData, siteFrom, siteTo, forceReferencesProcessing);
					} catch (ItemException itemException) {
						throw new ConversionException(itemException);
					} finally {
						if (lockTo != null) {
							try {
								panelLoaderTo.releaseLock(lockTo);
							} catch (ItemException itemException) {
								LOGGER.error(
										".convertChildsOfParentElement: >><<", itemException); //$NON-NLS-1$
							}
						}
					}
				}
			} else {
				addMovedFeatures(childFrom, postProcessingData);
			}
		}
	}

	/**
	 * This method converts the <code>valueToConvert</code> to type of the <code>property</code> in the
	 * <code>elementTo</code>.
	 * 
	 * @param valueToConvert
	 *            the value to convert
	 * @param elementTo
	 *            the element the property belongs to
	 * @param propertyTo
	 *            the property belonging to the <code>elementTo</code> to get the type to convert to
	 * @return - the converted value
	 * @throws ConvertException
	 */
	protected final Object convertToType(Object valueToConvert, final ConfigElement elementTo, final Property propertyTo)
			throws ConvertException {
		Object convertedValue = null;

		if (valueToConvert != null) {
			String valueToConvertAsString = valueToConvert.toString();
			// Enum values are converted by their name, not by their toString. A null input gives
			// null.
			if (valueToConvert instanceof EnumValue) {
				valueToConvertAsString = ((EnumValue) valueToConvert).getName();
			}
			convertedValue = TypeConverterService.getInstance().convertToType(valueToConvertAsString,
					BaseUtils.getEStructuralFeature(elementTo, propertyTo).getEType());
		}
		return convertedValue;
	}

	/**
	 * Creates an instance of {@link LocalizableText}.
	 * @param key - key to fill {@link LocalizableText} in.
	 * @param properties - map containing values to replace placeholders up.
	 * @return an instance of {@link LocalizableText}.
	 */
	protected final LocalizableText createLocalizableText(String key, Map<String, ?> properties) {
		return ConverterPlugin.getDefault().createLocalizableText(key, properties);
	}

	/**
	 * This method deletes all given elements and their references.
	 * 
	 * @param elementsToDelete
	 *            all elements that should be deleted.
	 */
	protected final void deleteElements(final Set<ConfigElement> elementsToDelete) {
		for (ConfigElement elementToRemove : elementsToDelete) {
			// Each element is unlinked from every element it references before it is detached.
			for (Map.Entry<ConfigElement, Reference> entry : elementToRemove.getLinkedElementsMap().entrySet()) {
				ConfigElement elementFrom = entry.getKey();
				Reference reference = entry.getValue();
				EcoreUtil.remove(elementToRemove, BaseUtils.getEStructuralFeature(elementToRemove, reference), elementFrom);
			}
			EcoreUtil.remove(elementToRemove);
		}
	}

	/**
	 * This method processes the safe property conversion of the target property.
	 * 
	 * @param elementFrom
	 *            - the current element of the current model.
	 * @param elementTo
	 *            - the representant of <code>elementFrom</code> in the new model.
	 * @param propertyFrom
	 *            - the current model representant property
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems in.
	 * @param siteFrom
	 *            - the site the featureFrom belongs to
	 * @param siteTo
	 *            - the site the featureTo belongs to
	 * @return - the feature of the <code>elementTo</code> that matches <code>propertyFrom</code>
	 * @throws ConversionException
	 */
	protected final Property getConversionTargetProperty(final ConfigElement elementFrom,
			final ConfigElement elementTo, final Property propertyFrom, final BusinessLogger businessLogger,
			final Site siteFrom, final Site siteTo) throws ConversionException {
		if (!checkFeatureConversion(elementFrom, elementTo, propertyFrom, null, businessLogger, null, siteFrom,
				siteTo)) {
			return null;
		}

		final String propertyToName = getConverterProperties().determineFeatureName(elementFrom,
				propertyFrom.getName());
		final Property propertyTo = elementTo.getElementType().getProperty(propertyToName);

		if (propertyTo == null) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification(elementFrom, //$NON-NLS-1$
					siteFrom.getBDV().getResourceManager()));
			properties.put(ELEMENT_TYPE, LocalizationUtils.getElementTypeName(elementTo, siteTo.getBDV()
					.getResourceManager()));
			properties.put(FEATURE_NAME, LocalizationUtils.getPropertyName(propertyToName, siteTo.getBDV()
					.getResourceManager()));
			properties.put(METADATA, siteTo.getBDV().getBDVInfo().getId());
			ConversionException conversionExceptionMissingFeature = new ConversionException(
					ConversionException.FEATURE_MISSING, properties);
			throw conversionExceptionMissingFeature;
		}

		// LEAVE_VALUE never copies the value, and TRUE always does. FALSE copies it only if the
		// source value differs from the template default.
		boolean changePropertyValue = false;
		DirectlyOverwriteValue directlyOverwrite = getFeatureDirectlyOverwrite(elementFrom, propertyFrom);
		if (DirectlyOverwriteValue.LEAVE_VALUE.equals(directlyOverwrite)) {
			changePropertyValue = false;
		} else if (DirectlyOverwriteValue.TRUE.equals(directlyOverwrite)) {
			changePropertyValue = true;
		} else if (DirectlyOverwriteValue.FALSE.equals(directlyOverwrite)) {
			changePropertyValue = isDefaultPropertyValueChanged(elementFrom, elementTo, propertyFrom, propertyTo,
					businessLogger, siteFrom, siteTo);
		}

		return changePropertyValue ? propertyTo : null;
	}

	/**
	 * Returns the default Property value for containing ConfigElement. This value is derived from the template
	 * node of the ConfigElement.
	 * 
	 * @param elementFrom
	 *            the original element in the source site
	 * @param elementTo
	 *            the target element
	 * @param propertyFrom
	 *            the original source property
	 * @param propertyTo
	 *            the target property
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param siteFrom
	 *            the site to get the element from
	 * @param siteTo
	 *            the site to get the default value for
	 * @return default value for the property of the element to process
	 * @throws ConversionException
	 *             if no default value can be found
	 */
	protected final Object getDefaultValue(final ConfigElement elementFrom, final ConfigElement elementTo,
			final Property propertyFrom, final Property propertyTo, final BusinessLogger businessLogger,
			final Site siteFrom, final Site siteTo) throws ConversionException {
		Object defaultValue = null;
		ConfigElement searchBase = null;
		Collection<String> matchingProperties = null;
		// Formula elements never get a search base, so a default value always fails for them.
		if (!elementFrom.isInstanceOf("FormulaElem")) {
			ConfigElement rootElement = null;
			final String normalTemplateTypeName = elementFrom.getConfigMetadata()
					.getTemplateTypeNormal().getName();
			// The root used here is the nearest ancestor-or-self with the normal template type. It
			// is null if there is none.
			for (rootElement = elementFrom; rootElement != null; rootElement = rootElement.getParent()) {
				if (rootElement.getTemplateType().getName().equals(normalTemplateTypeName)) {
					break;
				}
			}
			// A station element searches its own station template. An element under a station root
			// searches the root's matching node in the template. Other elements with a template ID
			// of 1 or more search their own element template.
			if (getConverterProperties().isElementFromStation(elementFrom)) {
				searchBase = getStationTemplate(elementFrom, siteFrom);
				matchingProperties =
						getConverterProperties().getSearchStationTemplateProperties(elementFrom.getElementType());
			} else if (rootElement != null
					&& getConverterProperties().isElementFromStation(rootElement)) {
				ConfigElement stationTemplate = getStationTemplate(rootElement, siteFrom);
				if (stationTemplate != null) {
					Collection<String> matchingPropertiesTemp = 
						getConverterProperties().getSearchStationTemplateProperties(rootElement.getElementType());
					searchBase = getTemplateNode(rootElement, stationTemplate, matchingPropertiesTemp);
				}
			} else if (rootElement != null && rootElement.getTemplateId() >= MIN_TEMPLATE_ID) {
				searchBase = siteFrom.getConfigTemplates().getOwnElementTemplate(rootElement);
				// check for same callbacks
				matchingProperties = getConverterProperties().getSearchElementTemplateProperties(
						elementFrom.getElementType());
			}
		}
		if (searchBase != null) {
			final ConfigElement elementWithDefaultValue = getTemplateNode(elementFrom, searchBase,
					matchingProperties);
			if (elementWithDefaultValue != null) {
				defaultValue = elementWithDefaultValue.get(propertyFrom.getName());
			} else {
				ModelProblem problem = getDefaultValueProblem(elementFrom, elementTo, propertyFrom, propertyTo,
						siteFrom, siteTo);
				businessLogger.logProblems(Collections.singletonList(problem));
				throw new ConversionException(problem.getMessage().toString());
			}
		} else {
			ModelProblem problem = getDefaultValueProblem(elementFrom, elementTo, propertyFrom, propertyTo, siteFrom,
					siteTo);
			businessLogger.logProblems(Collections.singletonList(problem));
			throw new ConversionException(problem.getMessage().toString());
		}
		return defaultValue;
	}

	/**
	 * Gets a ModelProblem object for DefaultValueNotFound logging.
	 * @param elementFrom the element to check.
	 * @param elementTo the {@link ConfigElement} representative in target configuration.
	 * @param propertyFrom a property to check
	 * @param propertyTo a {@link Property} representative in target configuration.
	 * @param siteFrom the site.
	 * @param siteTo a target {@link Site}.
	 * @return The ModelProblem object for DefaultValueNotFound logging. 
	 */
	private ModelProblem getDefaultValueProblem(final ConfigElement elementFrom, final ConfigElement elementTo, final Property propertyFrom,
				final Property propertyTo, final Site siteFrom, final Site siteTo) {
		final BDVResourceManager manager = siteFrom.getBDV().getResourceManager();
		Map<String,Object> properties = new HashMap<String, Object>();
		properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(propertyTo, manager));
		properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification(elementFrom, manager)); //$NON-NLS-1$
		properties.put("FEATURE_FROM", LocalizationUtils.getFeatureName(propertyFrom, manager)); //$NON-NLS-1$
		String key = ConversionException.DEFAULT_VALUE_NOT_FOUND;
		String message = ConverterPlugin.getDefault().getResourceString(key, properties);
		// Elements that are not FC20Element log at info level, and the others at warn level. The
		// problem itself is always DEBUG.
		if (!elementFrom.isInstanceOf("FC20Element") && LOGGER.isInfoEnabled()) {
			LOGGER.info(".getDefaultValueProblem: " + message);  //$NON-NLS-1$
		} else if (LOGGER.isWarnEnabled()) {
			LOGGER.warn(".getDefaultValueProblem: " + message);  //$NON-NLS-1$
		}
		key = ConverterPlugin.getDefault().getFullKey("base.problems.feature.defaultvalue.cannotdetermine"); //$NON-NLS-1$
		return new ModelProblem(elementTo, propertyTo, Severity.DEBUG, null, null, createLocalizableText(key, properties));
	}

	/**
	 * Returns enumeration value defining if the feature should overwrite the value from the tree template.<br />
	 * This value is derived from the values defined for the ConfigElement containing the feature, and the values
	 * defined explicit for the given feature.<br />
	 * The precedence of the values is:
	 * <ol>
	 * <li><code>LEAVE_VALUE</code>
	 * <li><code>TRUE</code>
	 * <li><code>FALSE</code>
	 * <li>else: default is <code>FALSE</code>
	 * </ol>
	 * @param element the element
	 * @param feature the feature to get the value for
	 * @return enumeration value defining if the feature should overwrite the value from the tree template.<br />
	 */
	protected final DirectlyOverwriteValue getFeatureDirectlyOverwrite(final ConfigElement element, final Feature feature) {
		DirectlyOverwriteValue directlyOverwrite = DirectlyOverwriteValue.FALSE;
		// If the element or feature is null, or the feature does not exist on the element's type,
		// the result is FALSE.
		if (element != null && feature != null && element.getElementType().getFeature(feature.getName()) != null) {
			DirectlyOverwriteValue elementDirectlyOverwrite = getConverterProperties().getElementDirectlyOverwrite(element);
			DirectlyOverwriteValue featureDirectlyOverwrite = getConverterProperties().getFeatureDirectlyOverwrite(feature.getName());
			// LEAVE_VALUE on either the element or the feature wins over TRUE, and TRUE wins over
			// FALSE.
			if (DirectlyOverwriteValue.LEAVE_VALUE.equals(elementDirectlyOverwrite) ||
					DirectlyOverwriteValue.LEAVE_VALUE.equals(featureDirectlyOverwrite)) {
				directlyOverwrite = DirectlyOverwriteValue.LEAVE_VALUE;
			} else if (DirectlyOverwriteValue.TRUE.equals(elementDirectlyOverwrite) ||
					DirectlyOverwriteValue.TRUE.equals(featureDirectlyOverwrite)) {
				directlyOverwrite = DirectlyOverwriteValue.TRUE;
			} else {
				directlyOverwrite = DirectlyOverwriteValue.FALSE;
			}
		}
		return directlyOverwrite;
	}
	
	/**
	 * Gets the systemID of the current conversion.
	 * 
	 * @return the systemID
	 */
	protected final String getSystemID() {
		return _systemID;
	}

	/**
	 * This method checks whether the mix of elements status and the reference is resolvable, considering following
	 * configuration:
	 * <ul>
	 * <li>both ends are read/writable
	 * </ul>
	 * <ul>
	 * <li>the source end is read/writable, the destination end is not invalid AND the reference is primary
	 * </ul>
	 * <ul>
	 * <li>the destination end is read/writable AND the opposite reference is primary
	 * </ul>
	 * Then the result is true.
	 * @param sourceElementTo
	 *            - the source element for the element and the current in the new model.
	 * @param referenceTo
	 *            - the reference to set target.
	 * @param destinationElementTo
	 *            - the destination element or null.
	 * @return true, if the given reference fulfill the required conditions
	 */
	protected final boolean isReferenceResolvable(final ConfigElement sourceElementTo,
			final Reference referenceTo, final ConfigElement destinationElementTo) {
		// A null destination counts as INVALID. So only the first two rules can pass with a null
		// destination, and the second one cannot.
		ConfigElement.Status destinationElementStatus = ConfigElement.Status.INVALID;
		Reference oppositeReferenceTo = null;
		if (destinationElementTo != null) {
			destinationElementStatus = destinationElementTo.getStatus();
			oppositeReferenceTo = destinationElementTo.getElementType().getReference(referenceTo.getOppositeName());
		}
		if (sourceElementTo.getStatus().equals(ConfigElement.Status.READ_WRITABLE)
				&& destinationElementStatus.equals(ConfigElement.Status.READ_WRITABLE)) {
			return true;
		}
		if (sourceElementTo.getStatus().equals(ConfigElement.Status.READ_WRITABLE) && referenceTo.isPrimary()
				&& !destinationElementStatus.equals(ConfigElement.Status.INVALID)) {
			return true;
		}
		if (destinationElementStatus.equals(ConfigElement.Status.READ_WRITABLE)
				&& CommonUtils.assertIsNotNull(oppositeReferenceTo).isPrimary()) {
			return true;
		}
		return false;
	}

	/**
	 * This method logs a feature value change, if the change logging is enabled in the {@link ConverterProperties}
	 * for the element and the feature.
	 * 
	 * @param elementTo
	 *            the target element
	 * @param featureTo
	 *            the target feature
	 * @param elementIdentification
	 *            the formated String representation of the element
	 * @param oldValue
	 *            the old value before the conversion
	 * @param newValue
	 *            the new value after the conversion
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param severity
	 *            the severity to log the message with
	 * @param elementFrom
	 *            the source element, or null if only the target element is given
	 * @param featureFromName
	 *            the name of the featureFrom
	 * @param siteTo
	 *            the site
	 */
	protected final void logFeatureValueChange(final ConfigElement elementTo, final Feature featureTo,
			final Object elementIdentification, final Object oldValue, final Object newValue,
			final BusinessLogger businessLogger, final Severity severity, final ConfigElement elementFrom,
			final String featureFromName, final Site siteTo) {
		// The source element decides whether logging happens if it is known. Otherwise the target
		// element decides.
		boolean elementChangeLogged = elementFrom != null ? getConverterProperties()
				.isElementChangeLogged(elementFrom) : getConverterProperties().isTargetElementChangeLogged(
				elementTo);
		if (elementChangeLogged && getConverterProperties().isFeatureChangeLogged(featureFromName)) {
			addFeatureValueChangeLog(elementTo, featureTo, elementIdentification, oldValue, newValue, businessLogger,
					severity, siteTo);
		}
	}

	/**
	 * Normalizes the value accordingly to the metamodel.
	 * 
	 * @param elementFrom
	 *            the element of the property.
	 * @param elementTo
	 *            the converted element of the property.
	 * @param propertyTo
	 *            to the target property, that matches the given feature
	 * @param valueFrom
	 *            the value to normalize
	 * @param businessLogger
	 *            the BusinessLogger to use in order to make the problems transparent to the user.
	 * @param siteFrom
	 *            the converter source site, used for meaningful problem logs
	 * @param siteTo
	 *            the converter target site, used for meaningful problem logs
	 * @return the Object value of the normalized value
	 * @throws ConversionException
	 */
	protected final Object normalizeValue(final ConfigElement elementFrom, final ConfigElement elementTo,
			final Property propertyTo, Object valueFrom, final BusinessLogger businessLogger, final Site siteFrom,
			final Site siteTo) throws ConversionException {
		Object normalizedValue = null;

		if (valueFrom != null) {
			boolean valueConversionProblem = false;
			try {
				// Collections are converted element by element. Null entries stay as null.
				if (valueFrom instanceof Collection) {
					Collection<Object> normalizedList = new LinkedList<Object>();
					normalizedValue = normalizedList;
					for (Iterator<?> listIterator = ((Collection<?>) valueFrom).iterator(); listIterator.hasNext();) {
						Object listElement = listIterator.next();
						if (listElement != null) {
							listElement = convertToType(listElement, elementTo, propertyTo);
							Assert.isNotNull(listElement);
						}
						normalizedList.add(listElement);
					}
				} else {
					normalizedValue = convertToType(valueFrom, elementTo, propertyTo);
					if (normalizedValue == null) {
						valueConversionProblem = true;
					}
				}
			} catch (ConvertException convertException) {
				valueConversionProblem = true;
				LOGGER
						.debug(
								".normalizeValue: Value conversion problem. " //$NON-NLS-1$
										+ "Logged just for analysis purposes.", convertException); //$NON-NLS-1$
			}

			// If conversion fails, or a scalar converts to null, the target keeps its current
			// value and a problem is logged.
			if (valueConversionProblem) {

				Map<String, Object> properties = new HashMap<String, Object>();
				properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
						elementFrom, siteFrom.getBDV().getResourceManager()));
				properties
						.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(propertyTo, siteTo.getBDV().getResourceManager()));

				properties.put("VALUE_AS_STRING", valueFrom.toString()); //$NON-NLS-1$
				properties.put(METADATA, siteTo.getBDV().getBDVInfo().getId());

				Severity severity = Severity.WARNING;
				// The problem is DEBUG for process-category properties or elements without an
				// element ID, and WARNING otherwise.
				if (propertyTo.getCategory().equals(propertyTo.getConfigMetadata().getFeatureCategoryProcess())
						|| elementFrom.getID().getElementId() == null) {
					severity = Severity.DEBUG;
				}

				// null is just a right varargs initialization for this piece of code
				ModelProblem problem = new ModelProblem(elementTo, propertyTo, severity, null, null,
						createLocalizableText(ConverterPlugin.getDefault().getFullKey(
								"base.problems.feature.cannotcreatevalue"), properties)); //$NON-NLS-1$
				businessLogger.logProblems(Collections.singletonList(problem));

				normalizedValue = elementTo.get(propertyTo.getName());
			}
		}

		return normalizedValue;
	}

	/**
	 * Post-process the complete configuration, i.e. adapt the generated configParts according to site specific changes.
	 * 
	 * @param siteFrom
	 *            - the current model.
	 * @param siteTo
	 *            - the new model.
	 * @param postProcessingData
	 *            - the storage data to use for additional conversion effort
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems.
	 * @throws ConversionException
	 */
	protected List<ModelProblem> postProcessConfiguration(Site siteFrom, Site siteTo,
			PostProcessingData postProcessingData, final BusinessLogger businessLogger) throws ConversionException {
		return Collections.emptyList();
	}

	/**
	 * Post-process the generated configuration parts, i.e. adapt the generated configParts according to site specific
	 * changes.
	 * 
	 * @param configurationPartFrom
	 *            - the current element of the current model.
	 * @param configurationPartTo
	 *            - the representant of <code>elementFrom</code> in the new model.
	 * @param siteFrom
	 *            - the current model.
	 * @param siteTo
	 *            - the new model.
	 * @param postProcessingData
	 *            - the storage data to use for additional conversion effort
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems.
	 * @throws ConversionException
	 */
	protected List<ModelProblem> postProcessConfigurationPart(final ConfigElement configurationPartFrom,
			final ConfigElement configurationPartTo, final Site siteFrom, final Site siteTo,
			final PostProcessingData postProcessingData, final BusinessLogger businessLogger)
			throws ConversionException {
		return Collections.emptyList();
	}

	/**
	 * This method enables the postprocessing of a converted element.
	 * 
	 * @param elementToConvert
	 *            the <code>elementFrom</code> moved into new structure
	 * @param targetElement
	 *            the converted element
	 * @param siteFrom
	 *            site the <code>elementFrom</code> belongs to
	 * @param siteTo
	 *            site the <code>elementTo</code> belongs to
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems.
	 * @throws ConversionException
	 */
	protected List<ModelProblem> postProcessElement(final ConfigElement elementToConvert,
			final ConfigElement targetElement, final Site siteFrom, final Site siteTo,
			final BusinessLogger businessLogger) throws ConversionException {
		return Collections.emptyList();
	}

	/**
	 * Processes feature properties
	 * 
	 * @param elementFrom
	 *            the current element of the current model.
	 * @param elementTo
	 *            the representant of <code>elementFrom</code> in the new model.
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems.
	 * @param siteFrom
	 *            - the current model.
	 * @param siteTo
	 *            - the new model.
	 * @throws ConversionException
	 */
	protected final void postProcessElementProperties(final ConfigElement elementFrom, final ConfigElement elementTo,
			final BusinessLogger businessLogger, final Site siteFrom, final Site siteTo) throws ConversionException {
		// With an empty exclusion set, every property is processed, including the element ID and
		// address swaps.
		postProcessElementProperties(elementFrom, elementTo, businessLogger, siteFrom, siteTo, Collections.<String>emptySet());
	} 

	/**
	 * Processes feature properties except properties/features with names given in the set 
	 * 
	 * @param elementFrom
	 *            the current element of the current model.
	 * @param elementTo
	 *            the representant of <code>elementFrom</code> in the new model.
	 * @param businessLogger
	 *            - the businesslogger to log the conversion problems.
	 * @param siteFrom
	 *            - the current model.
	 * @param siteTo
	 *            - the new model.
	 * @param propertiesToExclude properties/features to exclude
	 * @throws ConversionException
	 */
	protected final void postProcessElementProperties(final ConfigElement elementFrom, final ConfigElement elementTo,
			final BusinessLogger businessLogger, final Site siteFrom, final Site siteTo, Set<String> propertiesToExclude)
			throws ConversionException {
		List<Property> sortedAllProperties = ConverterUtils.getSortedProperties(elementFrom);

		for (Property propertyFrom : sortedAllProperties) {

			if (propertiesToExclude.contains(propertyFrom.getName())) {
				continue;
			}

			// The element ID and the address are not converted normally. They are taken over from
			// the source and swapped with any target element that already holds them.
			if (propertyFrom.getName().equals("elementId")) {
				ElementId elementIdFrom = (ElementId) elementFrom.get(propertyFrom.getName());
				// try to find element in target site model
				ConfigElement foundElement = null;
				try {
					// A lookup failure is treated as "not found".
					foundElement = siteTo.getModelManager(siteTo.getRootElement()).getElementForElementId(elementIdFrom);
				} catch (RuntimeException e) {
					// ignore - element is not found
					foundElement = null;
				}
				setPropertyValue(foundElement, elementTo, propertyFrom.getName(), new ElementId(elementIdFrom.toString()));
				continue;
			}
			if (propertyFrom.getName().equals("address")) {
				// use the Address Service to find the element with the same address
				ModelManager modelManager = siteTo.getModelManager(siteTo.getRootElement());
				AddressService modelAddressService = modelManager.getAddressService();
				Map<ElementId, Integer> elementsInSameAddressRelevantCategory =
					modelAddressService.getAddressSiblings(elementTo);
				Integer addressFrom = (Integer) elementFrom.get(propertyFrom.getName());
				ConfigElement foundElement = null;
				if (elementsInSameAddressRelevantCategory.containsValue(addressFrom)) {
					for (Iterator<Map.Entry<ElementId, Integer>> addressIterator =
							elementsInSameAddressRelevantCategory.entrySet().iterator(); addressIterator
							.hasNext();) {

						Map.Entry<ElementId, Integer> entry = addressIterator.next();
						if (entry.getValue().equals(addressFrom)) {
							foundElement = modelManager.getElementForElementId(entry.getKey(), true);
							break;
						}
					}
				}

				setPropertyValue(foundElement, elementTo, propertyFrom.getName(), addressFrom);
				continue;
			}

			processPropertyConversion(elementFrom, elementTo, propertyFrom, businessLogger, siteFrom, siteTo);
		}
	}

	/**
	 * This method processes the convertion of childGroups and Reference. Recovers the data stored in
	 * postProcessingData to process these features. The complete handling of the various types is taking place here.
	 * 
	 * @param configurationPartFrom
	 *            the element from the old site, that is root of the configuration part to process.
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @param siteFrom
	 *            the old site
	 * @param siteTo
	 *            the new site
	 * @return a {@link Collection} of the root elements of configuration parts that are processed further
	 * @throws ConversionException 
	 */
	protected final Collection<ConfigElement> postProcessChildGroups(final ConfigElement configurationPartFrom, 
			final BusinessLogger businessLogger, final PostProcessingData postProcessingData, final Site siteFrom, 
			final Site siteTo) throws ConversionException {

		Collection<ConfigElement> processedConfigurationPartRootElements = new LinkedHashSet<ConfigElement>();

		Map<ConfigElement, Map<Feature, FeatureProperties.FeaturePath>> childGroupsToMove;
		boolean configurationProcessed;
		
		// The loop repeats until nothing is left to move, or until a pass makes no progress.
		// Children converted in one pass can serve as the pair for features in the next.
		do {
			childGroupsToMove = postProcessingData.getMovedFeaturesByType(configurationPartFrom, PostProcessingData.FeatureType.CHILDGROUP_TYPE);
			
			configurationProcessed = false;

			// childGroups
			for (Map.Entry<ConfigElement, Map<Feature, FeatureProperties.FeaturePath>> entry : childGroupsToMove.entrySet()) {
				final ConfigElement elementFrom = entry.getKey();
				
				final Map<Feature, FeatureProperties.FeaturePath> featurePaths = entry.getValue();

				for (Map.Entry<Feature, FeatureProperties.FeaturePath> featurePathEntry : featurePaths.entrySet()) {
					final Feature featureFrom = featurePathEntry.getKey();
					
					final FeatureProperties.FeaturePath featurePath = featurePathEntry.getValue();
					
					final ConfigElement elementTo = getPairElementByFeaturePath(elementFrom, featureFrom, 
							featurePath, false, businessLogger, postProcessingData, siteFrom, siteTo, false);

					if (elementTo != null) {
						Collection<ConfigElement> processedChildElements = getNotProcessedElements(elementFrom.getChildren(
								featureFrom.getName()), postProcessingData);
						if (!processedChildElements.isEmpty()) {
							convertChildsOfParentElement(elementFrom, elementTo, processedChildElements, businessLogger,
									postProcessingData, siteFrom, siteTo, true);
						}
						
						Collection<ConfigElement> notProcessedElements = getNotProcessedElements(processedChildElements, 
								postProcessingData);
						
						if (notProcessedElements.isEmpty()) {
							postProcessingData.removeMovedFeature(elementFrom, featureFrom);
						}

						// progress is made unless none of the child elements could be converted
						if ( !((notProcessedElements.size() == processedChildElements.size()) && !notProcessedElements.isEmpty()))
						{
							configurationProcessed = true;
							processedConfigurationPartRootElements.add(BaseUtils.getConfigurationPartRootElement(elementTo));
						}
					}
				}
			}

			// nothing left to move
			if (childGroupsToMove.isEmpty())
			{
				break;
			}

		} 
		while (!childGroupsToMove.isEmpty() && configurationProcessed);
		// the loop is repeated as long as some progress has been made
		
		// the remaining features could not be resolved, so the problems are logged for them
		for (Map.Entry<ConfigElement, Map<Feature, FeatureProperties.FeaturePath>> entry : childGroupsToMove.entrySet()) {
			final ConfigElement elementFrom = entry.getKey();
			
			final Map<Feature, FeatureProperties.FeaturePath> featurePaths = entry.getValue();

			for (Map.Entry<Feature, FeatureProperties.FeaturePath> featurePathEntry : featurePaths.entrySet()) {
				final Feature featureFrom = featurePathEntry.getKey();
				
				final FeatureProperties.FeaturePath featurePath = featurePathEntry.getValue();
				
				getPairElementByFeaturePath(elementFrom, featureFrom, 
						featurePath, true, businessLogger, postProcessingData, siteFrom, siteTo, false);
			}
		}

		return processedConfigurationPartRootElements;
	}

	/**
	 * Processes moved properties
	 * 
	 * @param configurationPartFrom
	 *            the element from the old site, that is root of the configuration part to process.
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @param siteFrom
	 *            the old site
	 * @param siteTo
	 *            the new site
	 * @throws ConversionException
	 */
	protected final void postProcessProperties(final ConfigElement configurationPartFrom, 
			final BusinessLogger businessLogger, final PostProcessingData postProcessingData, final Site siteFrom,
			final Site siteTo) throws ConversionException {

		Map<ConfigElement, Map<Feature, FeatureProperties.FeaturePath>> propertiesToMove = 
				postProcessingData.getMovedFeaturesByType(configurationPartFrom, 
						PostProcessingData.FeatureType.PROPERTY_TYPE);

		for (Map.Entry<ConfigElement, Map<Feature, FeatureProperties.FeaturePath>> entry : propertiesToMove.entrySet()) {
			final ConfigElement elementFrom = entry.getKey();
			
			final Map<Feature, FeatureProperties.FeaturePath> featurePaths = entry.getValue();
			for (Map.Entry<Feature, FeatureProperties.FeaturePath> featurePathEntry : featurePaths.entrySet()) {
				final Feature featureFrom = featurePathEntry.getKey();
				
				final FeatureProperties.FeaturePath featurePath = featurePathEntry.getValue();
				
				final ConfigElement elementTo = getPairElementByFeaturePath(elementFrom, featureFrom, 
						featurePath, true, businessLogger, postProcessingData, siteFrom, siteTo, false);

				// Properties whose pair is not found stay registered.
				if (elementTo != null) {
					processPropertyConversion(elementFrom, elementTo, (Property) featureFrom, businessLogger, siteFrom,
							siteTo);
					postProcessingData.removeMovedFeature(elementFrom, featureFrom);
				}
			}
		}
	}

	/**
	 * Pre-process the configuration, i.e. adapt the generated configuration according to site specific changes.
	 * 
	 * @param siteFrom
	 *            - the current model.
	 * @param siteTo
	 *            - the new model.
	 */
	protected List<ModelProblem> preProcessConfiguration(final Site siteFrom, final Site siteTo)
			throws ConversionException {
		return Collections.emptyList();
	}

	/**
	 * Pre-process the generated configuration parts, i.e. adapt the generated configuration parts according to site
	 * specific changes.
	 * 
	 * @param configurationPartFrom
	 *            - the current element of the current model.
	 * @param configurationPartTo
	 *            - the representant of <code>elementFrom</code> in the new model.
	 * @param siteFrom
	 *            - the current model.
	 * @param siteTo
	 *            - the new model.
	 */
	protected List<ModelProblem> preProcessConfigurationPart(final ConfigElement configurationPartFrom,
			final ConfigElement configurationPartTo, final Site siteFrom, final Site siteTo)
			throws ConversionException {
		return Collections.emptyList();
	}

	/**
	 * Overwrite this method, if you want to generate the specific element structure, that cannot be generated
	 * automatically.
	 * 
	 * @param elementToConvert
	 *            the <code>elementFrom</code> moved into new structure
	 * @param targetElement
	 *            the <code>elementTo</code> previously generated.
	 * @param siteFrom
	 *            the site the <code>elementFrom</code> belongs to
	 * @param siteTo
	 *            the site the <code>elementTo</code> belongs to
	 */
	protected List<ModelProblem> preProcessElement(final ConfigElement elementToConvert,
			final ConfigElement targetElement, final Site siteFrom, final Site siteTo)
			throws ConversionException {
		return Collections.emptyList();
	}

	/**
	 * This method processes the convertion of one property from of the old site to the new site.
	 * 
	 * @param elementFrom
	 *            the element the property belongs to.
	 * @param elementTo
	 *            the converted element
	 * @param propertyFrom
	 *            the property to convert
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param siteFrom
	 *            the site the featureFrom belongs to
	 * @param siteTo
	 *            the site the featureTo belongs to
	 * @throws ConversionException
	 */
	protected final void processPropertyConversion(final ConfigElement elementFrom, final ConfigElement elementTo,
			final Property propertyFrom, final BusinessLogger businessLogger, final Site siteFrom,
			final Site siteTo) throws ConversionException {
		Property propertyTo = getConversionTargetProperty(elementFrom, elementTo, propertyFrom, businessLogger,
				siteFrom, siteTo);
		if (propertyTo != null) {
			Object valueFrom = elementFrom.get(propertyFrom.getName());
			ValueConverter valueConverter = getConverterProperties().getValueConverter(elementFrom,
					propertyFrom.getName());
			// A value converter named in the table but not found logs a DEBUG problem, and the raw
			// value is used.
			if (valueConverter != null) {
				com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter valueConverterInstance = 
					getValueConverterFactory().getValueConverter(valueConverter.getName());
				if (valueConverterInstance != null) {
					Map<ContextParameterType, Object> contextParameters = new HashMap<ContextParameterType, Object>();
					contextParameters.put(ContextParameterType.BDV, siteTo.getBDV());
					contextParameters.put(ContextParameterType.SYSTEM_ID, getSystemID());
					contextParameters.put(ContextParameterType.PARENT_ELEMENT, elementTo);
					contextParameters.put(ContextParameterType.PROPERTY_TO, propertyTo);
					contextParameters.put(ContextParameterType.PROPERTY_FROM, propertyFrom);
					contextParameters.put(ContextParameterType.CONVERTER_LOG, businessLogger);
					valueFrom = valueConverterInstance.convert(valueFrom, valueConverter.getParameters(),
							contextParameters);
				} else {
					Map<String, Object> properties = new HashMap<String, Object>();
					properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification( //$NON-NLS-1$
							elementFrom, siteFrom.getBDV().getResourceManager()));
					properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(propertyTo, siteTo.getBDV()
							.getResourceManager()));
					properties.put("VALUE_AS_STRING", String.valueOf(valueFrom)); //$NON-NLS-1$
					properties.put("VALUE_CONVERTER_NAME", valueConverter.getName()); //$NON-NLS-1$

					// null is just a right varargs initialization for this piece of code
					ModelProblem problem = new ModelProblem(elementTo, propertyTo, Severity.DEBUG, null, null,
							createLocalizableText(ConverterPlugin.getDefault().getFullKey(
									"base.problems.feature.valueconverternotfound"), properties)); //$NON-NLS-1$
					businessLogger.logProblems(Collections.singletonList(problem));
				}
			}
			Object valueTo = normalizeValue(elementFrom, elementTo, propertyTo, valueFrom, businessLogger, siteFrom,
					siteTo);
			setConversionPropertyValue(elementFrom, elementTo, propertyFrom, propertyTo, valueTo, businessLogger,
					siteFrom, siteTo);
			
			// Problems collected while converting this property are flushed here.
			ConverterProblemHolder.getInstance().flush();
		}
		
	}
	
	/**
	 * Resolves the references for the element
	 * 
	 * @param elementFrom
	 *            the element, of which the references shall be resolved.
	 * @param businessLogger
	 *            the businesslogger to log the problems in.
	 * @param postProcessingData
	 *            the PostProcessingData containing data for postprocessing and conversion, the problems does not belong
	 *            to
	 * @param siteFrom
	 *            the old site
	 * @param siteTo
	 *            the new site
	 * @param forceLoading
	 *            a flag indicating whether collecting the value is mandatory to be performed even if a potentially
	 *            unloaded element is involved
	 * @throws ConversionException
	 *             thrown if a proxy element is found or the reference resolution fails.
	 */
	protected final void resolveReferencesForElement(final ConfigElement elementFrom,
			final BusinessLogger businessLogger, final PostProcessingData postProcessingData, final Site siteFrom,
			final Site siteTo, boolean forceLoading) throws ConversionException {

		Map<ConfigElement, Reference> unsortedReferencesFrom = elementFrom.getLinkedElementsMap();
		if (!unsortedReferencesFrom.isEmpty()) {
			Map<ConfigElement, Reference> sortedReferencesFrom = unsortedReferencesFrom;
			// Sorting happens only when forced loading is on and there is more than one link. It
			// works on a copy, so the element's own map is not reordered.
			if (forceLoading && unsortedReferencesFrom.size() > 1) {
				// sort a snapshot of the original Map
				List<ConfigElement> referencedElementsFrom = new ArrayList<ConfigElement> (
						unsortedReferencesFrom.keySet());
				Collections.sort(referencedElementsFrom, ConverterUtils.LOADED_ELEMENTS_COMPARATOR);
				
				sortedReferencesFrom = new LinkedHashMap<ConfigElement, Reference>();
				for (ConfigElement destinationElementFrom : referencedElementsFrom) {
					sortedReferencesFrom.put(destinationElementFrom, unsortedReferencesFrom.get(destinationElementFrom));
				}
			}
			// can be unsorted
			for (Map.Entry<ConfigElement, Reference> linkedElement : sortedReferencesFrom.entrySet()) {
				ConfigElement linkedElementFrom = linkedElement.getKey();

				Reference referenceFrom = linkedElement.getValue();

				// A proxy on either end aborts the conversion.
				if (elementFrom.isProxy() || linkedElementFrom.isProxy()) {
					ConversionException conversionExceptionProxyFound = new ConversionException(
							CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
					throw conversionExceptionProxyFound;
				}

				// References that fail in the hard-coded context are kept as unresolved for later.
				if (!resolveReference(elementFrom, referenceFrom, linkedElementFrom, businessLogger, postProcessingData,
						siteFrom, siteTo, forceLoading, true)) {
					postProcessingData.addUnresolvedReference(elementFrom, referenceFrom, linkedElementFrom);
				}
			}
		}
	}

	/**
	 * This Method sets the value to the converted elements converted property.
	 * 
	 * @param elementFrom
	 *            the representing element of the new model to get the value from.
	 * @param elementTo
	 *            the representant in the current model
	 * @param propertyFrom
	 *            the property from the element of the new model to compare to the element of the old model
	 * @param propertyTo
	 *            the property from the representing element of <code>elementFrom</code> to check the conversion is
	 *            allowed
	 * @param valueTo
	 *            the value to set the property to.
	 * @param businessLogger
	 *            the businesslogger to log the conversion problems in.
	 * @param siteFrom
	 *            the site the featureFrom belongs to
	 * @param siteTo
	 *            the site the featureTo belongs to
	 */
	protected final void setConversionPropertyValue(final ConfigElement elementFrom, final ConfigElement elementTo,
			final Property propertyFrom, final Property propertyTo, final Object valueTo,
			final BusinessLogger businessLogger, final Site siteFrom, final Site siteTo) throws ConversionException {
		Object oldValue = elementTo.get(propertyTo.getName());
		// Properties in the ignore set skip the constraint check and are always set.
		if (isConstraintsCheckAllowed(elementTo, propertyTo)
				&& !siteTo.getConstraints().getCoreConstraints().isSetPropertyValueAllowed(elementTo, propertyTo,
						valueTo)) {

			Map<String, Object> properties = new HashMap<String, Object>();
			
			String oldValueAsString = PresentationUtils.getReadableValueForPresenting(propertyTo, oldValue);
			String newValueAsString = PresentationUtils.getReadableValueForPresenting(propertyTo, valueTo);
			
			properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification(elementFrom, //$NON-NLS-1$
					siteFrom.getBDV().getResourceManager()));
			properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(propertyTo, siteTo.getBDV()
					.getResourceManager()));
			properties.put("OLD_VALUE", oldValueAsString); //$NON-NLS-1$
			properties.put("NEW_VALUE", newValueAsString); //$NON-NLS-1$

			// null is just a right varargs initialization for this piece of code
			ModelProblem problem = new ModelProblem(elementTo, propertyTo, Severity.ERROR, null, null,
					createLocalizableText(ConverterPlugin.getDefault()
							.getFullKey("base.problems.feature.cannotsetvalue"), //$NON-NLS-1$
							properties));
			businessLogger.logProblems(Collections.singletonList(problem));
		} else {
			elementTo.set(propertyTo.getName(), valueTo);
			Object elementIdentification = LocalizationUtils.getElementIdentification(elementFrom, siteFrom.getBDV().getResourceManager());
			Severity severity = Severity.INFO;
			String propertyFromName = propertyFrom.getName();
			logFeatureValueChange(elementTo, propertyTo, elementIdentification, oldValue, valueTo, businessLogger,
					severity, elementFrom, propertyFromName, siteTo);
		}
	}
	
	/**
	 * Checks whether should be a check against constraints, e.g. the address property should not be checked and corrected
	 * @param elementTo the element containing the property.
	 * @param propertyToBeChecked the property to be checked.
	 * @return <code>true</code> if the property should be checked and, possibly, corrected. <code>false</code> otherwise.
	 */
	protected boolean isConstraintsCheckAllowed(ConfigElement elementTo, Property propertyToBeChecked) {
		// By default, only "address" and "needsBaseAccessorySpecified" skip the check.
		return !_ignoreConstraintsCheckPropertyName.contains(propertyToBeChecked.getName());
	}

	/**
	 * Called when an upper bound violation is detected. Default behavior is to log a warning.
	 * 
	 * @param properties
	 *            - properties for formatting the message.
	 * @throws ConversionException
	 */
	protected void handleUpperboundViolation(Map<String, Object> properties) throws ConversionException {
		// By default, a violation is only logged. Subclasses may throw instead to stop the element
		// from being created.
		LOGGER
				.warn(".prepareMappedElement: Conversion warning! Potential upper bound violation. " //$NON-NLS-1$
						+ createLocalizableText(ConverterPlugin.getDefault().getFullKey(
								"base.problems.upperboundviolation"), properties)); //$NON-NLS-1$
	}
		
}
