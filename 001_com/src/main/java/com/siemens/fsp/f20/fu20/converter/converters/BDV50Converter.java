/*
 * Migrates configuration data during a site conversion. It adds steps on top of the inherited
 * converter, and each step runs only for certain metadata versions of the source and target sites.
 * In whole-site post-processing, a source below 50.21.2 going to 50.21.2 or later has each
 * unmapped VisibilitySynoptic48Elem rebuilt as a cause-incident element under the matching target
 * LED. In per-part post-processing, a source below 50.10.0 going to a target from 50.10.0 up to
 * but not including 60.0.0 has each unmapped SigmasysChannelLogInputControlElem rebuilt as a
 * supervision element under a legacy output element. The output element is created once per target
 * parent. Template selection also prefers Ethernet or router templates for node stations.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Both post-processing overrides call the superclass first and return only the problems it
 * reports. The migration steps add nothing to the returned list and signal failure only by
 * throwing ConversionException.
 */
public class BDV50Converter extends BDV41Converter {
	/**
	 * Debug message prefix used when a ledNr or eventCategory value cannot be converted to a
	 * string. The step that failed is then skipped rather than aborted.
	 */
	private static final String POST_PROCESS_CONFIGURATION_UNABLE_TO_CONVERT_VALUE = ".postProcessConfiguration: Unable to convert value. ";
	private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), BDV50Converter.class);
	
	/**
	 * Boundary for the per-part Sigmasys migration: the source must be below this version and the
	 * target at or above it.
	 */
	private static final Version VERSION_50_10_0 = new Version(50, 10, 0);
	/**
	 * Boundary for the synoptic LED migration: the source must be below this version and the
	 * target at or above it.
	 */
	private static final Version VERSION_50_21_2 = new Version(50, 21, 2);
	/**
	 * Exclusive upper bound for the target version in the per-part Sigmasys migration.
	 */
	private static final Version VERSION_60_0_0 = new Version(60, 0, 0);
	
	/**
	 * Converts a property with the given name.
	 * @param elementFrom
	 *            The element from which the property should be converted
	 * @param elementTo
	 *            The element in which the property should be converted
	 * @param sPropertyNameFrom
	 *            The name of the property on the source item
	 * @param businessLogger
	 *            The business logger
	 * @param siteFrom
	 *            The site for the duplicated item
	 * @param siteTo
	 *            The site for the new item
	 * @throws ConversionException
	 * 
	 */
	private void convertProperty(final ConfigElement elementFrom, final ConfigElement elementTo, final String sPropertyNameFrom,
			final BusinessLogger businessLogger, final Site siteFrom, final Site siteTo) throws ConversionException {
		// The lookup is on the source element's type, so a property absent from that type is
		// silently skipped without raising an error.
		final Property propertyFrom = elementFrom.getElementType().getProperty(sPropertyNameFrom);
		if (propertyFrom != null) {
			processPropertyConversion(elementFrom, elementTo, propertyFrom, businessLogger, siteFrom, siteTo);
		}
	}
	
	/**
	 * Only with two or more templates does the station kind choose: the first template in list
	 * order of a matching class wins. For example, a FireNodeInterface station with templates [X,
	 * NetworkFunctionRouterElem R, NetworkConnectionEthernetElem E] gets R.
	 */
	@Override
	protected ConfigElement getMatchingTemplate(ConfigElement stationTo, List<ConfigElement> templates) {
		// search for templates in case there is more than 1 result
		if(templates.size() > 1) {
			// This check comes before the voice check, so a station that is an instance of both
			// interfaces takes the non-voice templates.
			if(stationTo.isInstanceOf("FireNodeInterface")) {
				for (ConfigElement elt : templates) {
					if(elt.isInstanceOf("NetworkConnectionEthernetElem") ||
							elt.isInstanceOf("NetworkFunctionRouterElem")) {
						return elt;
					}
				}
			}
			else if(stationTo.isInstanceOf("FireVoiceNodeInterface")) {
				for (ConfigElement elt : templates) {
					if(elt.isInstanceOf("NetworkConnectionEthernetVoiceElem") ||
							elt.isInstanceOf("NetworkFunctionRouterVoiceElem")) {
						return elt;
					}
				}
			}
		}
		// Reached with zero or one template, for other station kinds, or when no template matched
		// the preferred classes.
		return super.getMatchingTemplate(stationTo, templates);
	}
	
	@Override
	protected List<ModelProblem> postProcessConfiguration(final Site siteFrom,
			final Site siteTo, final PostProcessingData postProcessingData,
			final BusinessLogger businessLogger) throws ConversionException {
		final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();

		// The base pass runs first, so this pass sees postProcessingData as the base pass left it.
		conversionLog.addAll(super.postProcessConfiguration(siteFrom, siteTo, postProcessingData, businessLogger));
		
		// Only needed when converting from below 50_21_2 to 50_21_2 or later
		final Version siteToMetadataVersion = siteTo.getBDV().getBDVInfo().getMetadataVersion();
		// Example: converting 50.20.0 to 50.21.2 or to 60.0.0 runs this block. Converting 50.21.2
		// to 60.0.0 skips it, because the source is not below 50.21.2.
		if(VERSION_50_21_2.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())
				&& (siteToMetadataVersion.isGreaterThan(VERSION_50_21_2) || siteToMetadataVersion.equals(VERSION_50_21_2))) {
			// Model managers, the target address service and both panel loaders are fetched once
			// and shared by every station in the loop.
			final ModelManager modelManagerFrom = siteFrom.getModelManager(siteFrom.getRootElement());
			final ModelManager modelManagerTo = siteTo.getModelManager(siteTo.getRootElement());
			
			final AddressService addressServiceTo = modelManagerTo.getAddressService();
			final PanelsLoader panelLoaderFrom = siteFrom.getManager().getPanelsLoader();
			final PanelsLoader panelLoaderTo = siteTo.getManager().getPanelsLoader();
			for(final ConfigElement configurationPartFrom: SiteElementUtils.getStations(siteFrom.getRootElement())) {
				// Stations with no counterpart in the target site are skipped, so nothing is
				// loaded or locked for them.
				final ConfigElement configurationPartTo = postProcessingData.resolveElement(configurationPartFrom, false);
				if(configurationPartTo == null) {
					continue;
				}
				// Both locks start as null so the finally block releases only the locks actually
				// acquired. If acquiring the target lock fails, the source lock is still released.
				LockItem configurationPartFromLock = null;
				LockItem configurationPartToLock = null;
				try {
					// Each side's model is loaded before its lock is taken, source side first,
					// then target side.
					modelManagerFrom.queryModelLoad(configurationPartFrom);
					configurationPartFromLock = panelLoaderFrom.acquireLock(configurationPartFrom);
					modelManagerTo.queryModelLoad(configurationPartTo);
					configurationPartToLock = panelLoaderTo.acquireLock(configurationPartTo);
					
					final List<ConfigElement> visibilitySynoptic48Elements = configurationPartFrom.getElementsOfElementType(
							configurationPartFrom.getConfigMetadata().getElementType("VisibilitySynoptic48Elem"));
					for(final ConfigElement visibilitySynoptic48ElementFrom : visibilitySynoptic48Elements) {
						// Elements already in the element map were converted elsewhere, so this
						// pass handles only those with no direct counterpart.
						if(postProcessingData.getElementMap().containsKey(visibilitySynoptic48ElementFrom)) {
							continue;
						}
						final Reference visibleReferenceFrom = visibilitySynoptic48ElementFrom.getElementType().getReference("visible");
						// A type without a "visible" reference yields an empty list, and elements
						// that show nothing are skipped.
						final Collection<ConfigElement> referencedElementsFrom = visibleReferenceFrom != null ? visibilitySynoptic48ElementFrom.getLinkedElements(visibleReferenceFrom, false) : Collections.<ConfigElement>emptyList();
						if(referencedElementsFrom.isEmpty()) {
							continue;
						}
						
						// The LED children searched below belong to the target counterpart of the
						// source element's parent.
						final ConfigElement configSynoptic48ElementTo = postProcessingData.resolveElement(visibilitySynoptic48ElementFrom.getParent(), false);
					
						final Property ledNrPropertyFrom = visibilitySynoptic48ElementFrom.getElementType().getProperty("ledNr");
						if(ledNrPropertyFrom != null) {
							// Every target LED is tried, and the ledNr match is done in the
							// helper. Each LED with an equal ledNr gets its own cause element.
							for(final ConfigElement ledSynoptic48ElementTo : configSynoptic48ElementTo.getChildren("ledsSynoptic48")) {
								getCorrespondingElementInNewConfig(siteFrom,
										siteTo, postProcessingData,
										businessLogger, addressServiceTo,
										configurationPartTo,
										visibilitySynoptic48ElementFrom,
										referencedElementsFrom, ledNrPropertyFrom,
										ledSynoptic48ElementTo);
							}
						}
					}
				} catch (final ItemException itemException) {
					// An item failure aborts the whole pass as a ConversionException, and the
					// finally block still releases both locks.
					throw new ConversionException(itemException);
				} finally {
					if (configurationPartFromLock != null) {
						try {
							// A release failure is only logged, so the second release still runs
							// and any exception already thrown is not replaced.
							panelLoaderFrom.releaseLock(configurationPartFromLock);
						} catch (final ItemException itemException) {
							logger.error(".resolveReferences: >><<", itemException);
						}
					}
					if (configurationPartToLock != null) {
						try {
							panelLoaderTo.releaseLock(configurationPartToLock);
						} catch (final ItemException itemException) {
							logger.error(".resolveReferences: >><<", itemException);
						}
					}
				}
			}
			
			// Both branches return only the problems collected from the superclass.
			return conversionLog;
		}
		else {
			return conversionLog;
		}
		
	}
	
	/**
	 * Returns nothing: it matches one target LED against one source visibility element and, on
	 * success, creates and configures the cause element. Every unmet condition ends the call
	 * quietly.
	 */
	private void getCorrespondingElementInNewConfig(final Site siteFrom,
			final Site siteTo, final PostProcessingData postProcessingData,
			final BusinessLogger businessLogger,
			final AddressService addressServiceTo,
			final ConfigElement configurationPartTo,
			final ConfigElement visibilitySynoptic48ElementFrom,
			final Collection<ConfigElement> referencedElementsFrom,
			final Property ledNrPropertyFrom,
			final ConfigElement ledSynoptic48ElementTo)
			throws ConversionException {
		final Property ledNrPropertyTo = ledSynoptic48ElementTo.getElementType().getProperty("ledNr");
		if(ledNrPropertyTo != null) {
			// Match the LED by its ledNr
			String ledNrValueAsStringFrom = null;
			String ledNrValueAsStringTo = null;
			try {
				// Both ledNr values are compared as strings produced by the type converter. For
				// example, ledNr 3 on both sides gives "3" and "3", which match. If either
				// conversion throws, at least the target string stays null and the LED is skipped.
				ledNrValueAsStringFrom = (String)TypeConverterService.getInstance().convertToType(visibilitySynoptic48ElementFrom.get(ledNrPropertyFrom.getName()), "");
				ledNrValueAsStringTo = (String)TypeConverterService.getInstance().convertToType(ledSynoptic48ElementTo.get(ledNrPropertyTo.getName()), "");
			} catch (final ConvertException convertException) {
				logger.debug(POST_PROCESS_CONFIGURATION_UNABLE_TO_CONVERT_VALUE, convertException);
			}
			
			if((ledNrValueAsStringFrom != null) && (ledNrValueAsStringTo != null)) {
				if(ledNrValueAsStringFrom.equals(ledNrValueAsStringTo)) {
					final Property eventCategoryPropertyFrom = visibilitySynoptic48ElementFrom.getElementType().getProperty("eventCategory");
					if(eventCategoryPropertyFrom != null) {
						String eventCategoryValueAsStringFrom = null;
						try {
							// If this conversion fails the value stays null, and
							// findIncidentTemplate then matches no template, so no element is
							// created.
							eventCategoryValueAsStringFrom = (String)TypeConverterService.getInstance().convertToType(visibilitySynoptic48ElementFrom.get(eventCategoryPropertyFrom.getName()), "");
						} catch (final ConvertException convertException) {
							logger.debug(POST_PROCESS_CONFIGURATION_UNABLE_TO_CONVERT_VALUE, convertException);
						}
						
						final ChildGroup ledCauseIncidentChildGroupTo = ledSynoptic48ElementTo.getElementType().getChildGroup("ledCauseIncident");
						if(ledCauseIncidentChildGroupTo == null) {
							// A target LED type without a ledCauseIncident child group cannot hold
							// a cause element, so this LED is left unchanged.
							return;
						}
						final Collection<ConfigElement> causeIncidentLedSynoptic48Templates = siteTo.getConfigTemplates().getElementTemplates(ledSynoptic48ElementTo, ledCauseIncidentChildGroupTo);
						ConfigElement causeIncidentLedSynoptic48ElementTo = null;
						// The null start value is returned unchanged when no template's
						// eventCategory matches, so null here means nothing was instantiated.
						causeIncidentLedSynoptic48ElementTo = findIncidentTemplate(siteTo, postProcessingData, eventCategoryValueAsStringFrom, causeIncidentLedSynoptic48Templates, causeIncidentLedSynoptic48ElementTo);
						if(causeIncidentLedSynoptic48ElementTo != null) {
							ledSynoptic48ElementToConfig(siteFrom,
									siteTo, postProcessingData,
									businessLogger, addressServiceTo,
									configurationPartTo,
									visibilitySynoptic48ElementFrom,
									referencedElementsFrom, ledSynoptic48ElementTo,
									ledCauseIncidentChildGroupTo,
									causeIncidentLedSynoptic48ElementTo);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Attaches the new cause element to the LED, then copies identity, address and settings from
	 * the source visibility element. It finishes by linking the target counterparts of the visible
	 * elements as incidentSource.
	 */
	private void ledSynoptic48ElementToConfig(final Site siteFrom,
			final Site siteTo, final PostProcessingData postProcessingData,
			final BusinessLogger businessLogger,
			final AddressService addressServiceTo,
			final ConfigElement configurationPartTo,
			final ConfigElement visibilitySynoptic48ElementFrom,
			final Collection<ConfigElement> referencedElementsFrom,
			final ConfigElement ledSynoptic48ElementTo,
			final ChildGroup ledCauseIncidentChildGroupTo,
			final ConfigElement causeIncidentLedSynoptic48ElementTo)
			throws ConversionException {
		// Add ledCauseSynoptic48 to ledSynoptic48
		ledSynoptic48ElementTo.addToFeature(ledCauseIncidentChildGroupTo, causeIncidentLedSynoptic48ElementTo);
		
		//Set elementId
		causeIncidentLedSynoptic48ElementTo.set("elementId", visibilitySynoptic48ElementFrom.get("elementId"));
		
		try {
			// The source address is cast to Integer and requested from the target address service.
			// Only when an address comes back is its last part stored. A model-manager failure is
			// rethrown as ConversionException.
			final ModelAddress addr = addressServiceTo.reserveAddress(causeIncidentLedSynoptic48ElementTo, (Integer)visibilitySynoptic48ElementFrom.get("address"), false);
			if(addr != null) {
				causeIncidentLedSynoptic48ElementTo.set("address", addr.getLastAddressPart());
			}
		} catch (final ModelManagerException e) {
			throw new ConversionException(e);
		}
		// threshold, ledMode48 and defaultValue are each copied only if the source type declares
		// them, as convertProperty checks.
		convertProperty(visibilitySynoptic48ElementFrom, causeIncidentLedSynoptic48ElementTo, "threshold", businessLogger, siteFrom, siteTo);
		convertProperty(visibilitySynoptic48ElementFrom, causeIncidentLedSynoptic48ElementTo, "ledMode48", businessLogger, siteFrom, siteTo);
		convertProperty(visibilitySynoptic48ElementFrom, causeIncidentLedSynoptic48ElementTo, "defaultValue", businessLogger, siteFrom, siteTo);
		
		//Add references
		
		//Incident
		final Reference incidentSourceReferenceTo = causeIncidentLedSynoptic48ElementTo.getElementType().getReference("incidentSource");
		
		final List<ConfigElement> sortedReferencedElementsFrom = new LinkedList<ConfigElement>(referencedElementsFrom);
		// Sorting a copy with LOADED_ELEMENTS_COMPARATOR adds the incidentSource entries in the
		// comparator's order instead of the order the linked collection returns. The source
		// collection itself is left untouched.
		Collections.sort(sortedReferencedElementsFrom, ConverterUtils.LOADED_ELEMENTS_COMPARATOR);
		for(final ConfigElement visibleElementFrom : sortedReferencedElementsFrom){
			final ConfigElement incidentSourceElementTo = postProcessingData.resolveElement(visibleElementFrom, true);
			// Visible elements with no target counterpart are skipped, so the reference may end up
			// with fewer entries than the source had.
			if (incidentSourceElementTo != null) {
				causeIncidentLedSynoptic48ElementTo.addToFeature(incidentSourceReferenceTo, incidentSourceElementTo);
			}
		}
		// Called once for every cause element created, passing the target configuration part to
		// the inherited allocation step.
		addPostProcessAllocation(configurationPartTo);
	}
	
	/**
	 * Scans the templates in order and instantiates the first one whose eventCategory string
	 * equals the source's. For example, source "2" against templates "1", "2", "2" instantiates
	 * only the second. Otherwise it returns the element passed in.
	 */
	private ConfigElement findIncidentTemplate(final Site siteTo,
			final PostProcessingData postProcessingData,
			final String eventCategoryValueAsStringFrom,
			final Collection<ConfigElement> causeIncidentLedSynoptic48Templates,
			final ConfigElement causeIncidentLedSynoptic48ElementTo) {
		ConfigElement causeIncidentLedSynoptic48ElementToTmp = causeIncidentLedSynoptic48ElementTo;
		for(final ConfigElement template : causeIncidentLedSynoptic48Templates) {
			final Property eventCategoryPropertyTemplate = template.getElementType().getProperty("eventCategory");
			if(eventCategoryPropertyTemplate != null) {
				String eventCategoryValueAsStringTemplate = null;
				try {
					eventCategoryValueAsStringTemplate = (String)TypeConverterService.getInstance().convertToType(template.get(eventCategoryPropertyTemplate.getName()), "");
				} catch (final ConvertException convertException) {
					logger.debug(POST_PROCESS_CONFIGURATION_UNABLE_TO_CONVERT_VALUE, convertException);
				}
				// A null source category, a null template category or a type without eventCategory
				// never matches.
				if((eventCategoryValueAsStringFrom != null) && (eventCategoryValueAsStringTemplate != null)) {
					if(eventCategoryValueAsStringFrom.equals(eventCategoryValueAsStringTemplate)) {
						// Create LedCauseSynoptic
						final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
						causeIncidentLedSynoptic48ElementToTmp = siteTo.getConfigTemplates().instantiateTemplate(template, template2Element);
						// The template-to-element mapping from instantiation is recorded in
						// postProcessingData before the loop stops.
						postProcessingData.addTemplateMapping(template2Element);
						break;
					}
				}
			}
		}
		return causeIncidentLedSynoptic48ElementToTmp;
	}
	
	@Override
	protected List<ModelProblem> postProcessConfigurationPart(
			final ConfigElement configurationPartFrom,
			final ConfigElement configurationPartTo, final Site siteFrom,
			final Site siteTo, final PostProcessingData postProcessingData,
			final BusinessLogger businessLogger) throws ConversionException {
		final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
		
		conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));
		
		final Version siteToMetadataVersion = siteTo.getBDV().getBDVInfo().getMetadataVersion();
		final Version siteFromMetadataVersion = siteFrom.getBDV().getBDVInfo().getMetadataVersion();
		
		// Only needed when siteFrom is below 50_10_0 and siteTo is between 50_10_0 and 60_0_0 (excluded)
		if(!VERSION_50_10_0.isGreaterThan(siteFromMetadataVersion) || !siteToMetadataVersion.isBetween(VERSION_50_10_0, VERSION_60_0_0) || siteToMetadataVersion.equals(VERSION_60_0_0)) {
			return conversionLog;
		}
		else {
			
			final Collection<ConfigElement> sigmasysChannelsFrom = configurationPartFrom.getElementsOfElementType(
					configurationPartFrom.getConfigMetadata().getElementType("SigmasysChannelLogInputControlElem"));
			
			// Caches one legacy output element per target parent, so several channels under the
			// same parent share it. A null stored after a failed creation makes the next channel
			// with that parent try again.
			final Map<ConfigElement, ConfigElement> sigmasysChannelAncestorTo2LegacyChannelLogOutputElementTo =
					new HashMap<ConfigElement, ConfigElement>();
			
			for(final ConfigElement channelSigmasysFrom : sigmasysChannelsFrom) {
				// Channels already mapped were converted directly and need no legacy structure.
				if(postProcessingData.getElementMap().containsKey(channelSigmasysFrom)) {
					continue;
				}
				
				// The parent's counterpart is read straight from the element map rather than
				// through resolveElement.
				final ConfigElement sigmasysChannelAncestorTo = postProcessingData.getElementMap().get(channelSigmasysFrom.getParent());
				ConfigElement legacyChannelLogOutputElementTo =
					sigmasysChannelAncestorTo2LegacyChannelLogOutputElementTo.get(sigmasysChannelAncestorTo);
				if(legacyChannelLogOutputElementTo == null) {
					final ChildGroup legacyOutputsTo = sigmasysChannelAncestorTo.getElementType().getChildGroup("legacyOutputs");
					final List<ConfigElement> legacyChannelLogOutputTemplates = siteTo.getConfigTemplates().getElementTemplates(sigmasysChannelAncestorTo, legacyOutputsTo);
					// Only the first template of the legacyOutputs group is used, because the loop
					// breaks after one instantiation.
					for(final ConfigElement template : legacyChannelLogOutputTemplates) {
						final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
						legacyChannelLogOutputElementTo = siteTo.getConfigTemplates().instantiateTemplate(template, template2Element);
						
						postProcessingData.addTemplateMapping(template2Element);

						//Set meta-data properties
						if ((legacyChannelLogOutputElementTo.getElementType().getProperty("address") != null)
							&& (sigmasysChannelAncestorTo.getElementType().getProperty("address") != null)) {
							// The address is set to the constant 1, not copied, whenever both
							// element types declare an address property.
							legacyChannelLogOutputElementTo.set("address", 1);
						}
						if ((legacyChannelLogOutputElementTo.getElementType().getProperty("numberGroup") != null)
							&& (sigmasysChannelAncestorTo.getElementType().getProperty("numberGroup") != null)) {
							legacyChannelLogOutputElementTo.set("numberGroup", sigmasysChannelAncestorTo.get("numberGroup"));
						}
						if ((legacyChannelLogOutputElementTo.getElementType().getProperty("projAddress") != null)
							&& (sigmasysChannelAncestorTo.getElementType().getProperty("projAddress") != null)) {
							final Object projAddressValue = sigmasysChannelAncestorTo.get("projAddress");
							// The new output element keeps the parent's original projAddress. Only
							// the parent's own value is rewritten below.
							legacyChannelLogOutputElementTo.set("projAddress", projAddressValue);
							
							if(projAddressValue != null) {
								try {
									final StringBuffer projAddressValueAsString = new StringBuffer(
											TypeConverterService.getInstance().convertToType(projAddressValue, "").toString());
									final String stringToReplace = "01";
									final int replaceIndex = projAddressValueAsString.lastIndexOf(stringToReplace);
									if(replaceIndex != -1) {
										// The last "01" in the string becomes "00". For example,
										// "0101" has its last "01" at index 2 and becomes "0100",
										// which is converted back to the parent's projAddress
										// feature type. A string without "01" leaves the parent
										// unchanged.
										projAddressValueAsString.replace(replaceIndex, replaceIndex + stringToReplace.length(), "00");
										final Object projAddressValueNew = TypeConverterService.getInstance().convertToType(
												projAddressValueAsString.toString(), BaseUtils.getEStructuralFeature(sigmasysChannelAncestorTo, "projAddress").getEType());
										sigmasysChannelAncestorTo.set("projAddress", projAddressValueNew);
									}
								} catch (final ConvertException convertException) {
									// On a conversion failure the parent keeps its original
									// projAddress and processing continues.
									logger.debug(".postProcessConfigurationPart: Unable to convert value. ", convertException);
								}
							}
						}
						
						// The output element is attached to the parent's legacyOutputs group only
						// after all its properties are set.
						sigmasysChannelAncestorTo.addToFeature(legacyOutputsTo, legacyChannelLogOutputElementTo);
						
						addPostProcessAllocation(configurationPartTo);
						
						break;
					}
					sigmasysChannelAncestorTo2LegacyChannelLogOutputElementTo.put(sigmasysChannelAncestorTo, legacyChannelLogOutputElementTo);
				}
				if(legacyChannelLogOutputElementTo != null) {
					ConfigElement legacyChannelLogInputSupervisionElementTo = null;
					final ChildGroup legacyControlSupervisionTo = legacyChannelLogOutputElementTo.getElementType().getChildGroup("legacyControlSupervision");
					
					final List<ConfigElement> legacyControlSupervisionTemplates =
						siteTo.getConfigTemplates().getElementTemplates(legacyChannelLogOutputElementTo, legacyControlSupervisionTo);
					// Only the first legacyControlSupervision template is instantiated, so each
					// channel gets at most one supervision element.
					for(final ConfigElement supervisionTemplate : legacyControlSupervisionTemplates) {
						final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
						legacyChannelLogInputSupervisionElementTo = siteTo.getConfigTemplates().instantiateTemplate(supervisionTemplate, template2Element);
						
						postProcessingData.addTemplateMapping(template2Element);
						break;
					}
					
					if(legacyChannelLogInputSupervisionElementTo != null) {
						// The channel is mapped to its supervision element before its properties,
						// references and children are processed, so those steps run with the
						// mapping in place.
						postProcessingData.addMappedElement(channelSigmasysFrom, legacyChannelLogInputSupervisionElementTo);
						
						legacyChannelLogOutputElementTo.addToFeature(legacyControlSupervisionTo, legacyChannelLogInputSupervisionElementTo);
						
						postProcessElementProperties(channelSigmasysFrom, legacyChannelLogInputSupervisionElementTo, businessLogger, siteFrom, siteTo);
						
						resolveReferencesForElement(channelSigmasysFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);

						// Children are converted into the supervision element before descendant
						// references are resolved below.
						convertChildsOfParentElement(channelSigmasysFrom, legacyChannelLogInputSupervisionElementTo, null, businessLogger, postProcessingData, siteFrom, siteTo, false);

						final Iterator<ConfigElement> contentIterator = channelSigmasysFrom.getAllContents();
						// References are resolved for every descendant of the source channel, not
						// just its direct children.
						while(contentIterator.hasNext()) {
							final ConfigElement childFrom = contentIterator.next();
							resolveReferencesForElement(childFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);
						}
					}
				}
			}
			
			return conversionLog;
		}
	}
}
