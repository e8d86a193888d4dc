package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Converter to BDV version 24.5.0.<br>
 * <br>
 * This converter implements hardcoding of the channel logic input sprinkler corresponding sprinkler.<br>
 * Converter has to be applied within upgrade only.
 *
 */
public class BDV24Converter extends BDV22Converter
{
  /** BDV version 24.5.0. */
  private static final Version VERSION_24_5_0 = new Version(24, 5, 0);
  /** Default template index. */
  private static final int DEFAULT_TEMPLATE_INDEX = 0;
  /** Logger. */
  private final static Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), BDV24Converter.class);

  /**
   * Hardcoding of the channel logic input sprinkler corresponding sprinkler.
   *
   * @param configurationPartFrom source configuration partition to convert from
   * @param configurationPartTo target configuration partition to convert into
   * @param sprinklerChannelNameFrom name of the sprinkler channel
   * @param siteFrom {@link Site} object of the site to convert
   * @param siteTo {@link Site} object of the converted site
   * @param postProcessingData map of converted elements to be used for postprocessing of elements
   * @param businessLogger {@link BusinessLogger} object for logging conversion problems
   * @throws ConversionException
   */
  protected final void hardcodeSprinklerChannels(final ConfigElement configurationPartFrom, final ConfigElement configurationPartTo, final String sprinklerChannelNameFrom,
      final Site siteFrom, final Site siteTo, final PostProcessingData postProcessingData, final BusinessLogger businessLogger) throws ConversionException
  {
    // initialization
    final List<ConfigElement> causeGroupSprinklersTo = configurationPartTo.getElementsOfElementType(configurationPartTo.getConfigMetadata().getElementType("CauseGroupSprinklerElem"));
    // Addresses are collected here and written only after every channel is converted, so that
    // later property copying cannot overwrite them.
    final Map<ConfigElement, Integer> channelAddresses = new HashMap<>();

    for(ConfigElement causeSprinkler : causeGroupSprinklersTo)
    {
      // Get corresponding sprinkler of the source site
      ConfigElement parentOld = postProcessingData.resolveInverseElement(causeSprinkler.getParent(), false);

      // A target cause sprinkler with no source parent, such as one newly created by the upgrade,
      // has no channels to carry over.
      if(parentOld == null)
      {
        continue;
      }

      ElementType elementTypeToSearchFor = parentOld.getConfigMetadata().getElementType(sprinklerChannelNameFrom);

      // A source metadata that lacks the sprinkler channel type yields null here; such a parent is
      // skipped.
      if(elementTypeToSearchFor != null)
      {
        // Get all elements of specified type
        List<ConfigElement> channelLogInputSprinklersFrom = parentOld.getElementsOfElementType(elementTypeToSearchFor);

        // Only source channels that ordinary conversion did not map are hardcoded, so a channel
        // already mapped is never instantiated twice.
        for(ConfigElement channelSprinklerFrom : channelLogInputSprinklersFrom)
        {
          // if element is already mapped -> go on immediately
          if(postProcessingData.getElementMap().containsKey(channelSprinklerFrom))
          {
            continue;
          }

          // Get name of target child group
          String inputChildGroupNameTo = ModelOnlineConverter.getChildGroupNameBySprinklerChannel(causeSprinkler.getConfigMetadata(), channelSprinklerFrom);

          // A null group name means the target cause sprinkler has no child group for this
          // channel, and the channel is dropped without a problem entry.
          if(inputChildGroupNameTo != null)
          {
            // Get target child group
            ChildGroup inputChildGroupTo = causeSprinkler.getElementType().getChildGroup(inputChildGroupNameTo);
            List<ConfigElement> templates = siteTo.getConfigTemplates().getElementTemplates(causeSprinkler, inputChildGroupTo);

            // With no template for the child group the channel cannot be created and is silently
            // skipped.
            if(!templates.isEmpty())
            {
              // Get template
              ConfigElement channelTemplate = templates.get(DEFAULT_TEMPLATE_INDEX);

              // Instantiate template
              Map<ConfigElement, ConfigElement> template2Element = new HashMap<>();
              // template2Element is filled by the instantiation and handed on so later reference
              // resolution can map template parts to the new elements.
              ConfigElement channelTo = siteTo.getConfigTemplates().instantiateTemplate(channelTemplate, template2Element);
              postProcessingData.addTemplateMapping(template2Element);

              // Add instantiated element to configuration
              causeSprinkler.addToFeature(inputChildGroupTo, channelTo);
              // The mapping must exist before the references and children are resolved below,
              // because that resolution looks up this channel's target.
              postProcessingData.addMappedElement(channelSprinklerFrom, channelTo);

              // Convert properties of the element
              postProcessElementProperties(channelSprinklerFrom, channelTo, businessLogger, siteFrom, siteTo);

              // "address" property handling - this property must not be copied, but needs to be set automatically instead
              Property addressProperty = channelTo.getElementType().getProperty("address");

              // If the target type has no "address" property, no address is collected and the
              // copied values stand.
              if(addressProperty != null)
              {
                // The address comes from the source parent's child group: "causeGroupSprinkler1"
                // gives 1, "causeGroupSprinkler2" gives 2, and any other group leaves the address
                // unset.
                Integer channelToAddressValue = null;
                // Get name of source child group
                if(channelSprinklerFrom.getParent().getContainingChildGroup().getName().equals("causeGroupSprinkler1"))
                {
                  channelToAddressValue = 1;
                }
                else if(channelSprinklerFrom.getParent().getContainingChildGroup().getName().equals("causeGroupSprinkler2"))
                {
                  channelToAddressValue = 2;
                }

                if(channelToAddressValue != null)
                {
                  // collect address values - they will be set later
                  channelAddresses.put(channelTo, channelToAddressValue);
                }

              }

              // Resolve references of the element
              resolveReferencesForElement(channelSprinklerFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);
              // Convert childs of the source element
              convertChildsOfParentElement(channelSprinklerFrom, channelTo, null, businessLogger, postProcessingData, siteFrom, siteTo, false);
              // add tag for special post processing of the converted element
              addPostProcessAllocation(configurationPartTo);
            }

          }

        }

      }

    }

    // Set address values (after copying of all other property values) by using the values collected previously
    for(Entry<ConfigElement, Integer> entry : channelAddresses.entrySet())
    {
      // This runs after the whole loop, so each collected value wins over any "address" value
      // copied from the source.
      ConfigElement channelTo = entry.getKey();
      Integer channelToAddressValue = entry.getValue();
      channelTo.set("address", channelToAddressValue);
    }

  }

  /**
   * <p>
   * Post-processing of configuration data part.<br>
   * </p>
   * <ul>
   * <li>Hardcoding of all VERIFICATION values for elements <i>CauseIncidentFireElem</i> and
   * <i>CauseIncidentEvacUniElem</i></li>
   * <li>Hardcoding of the channel serial printer <i>ChannelPhysSerialPrinterRs232Elem</i> for
   * submodule <i>SubmoduleRs232Elem</i></li>
   * <li>Hardcoding the channel logic input sprinkler corresponding sprinkler</li>
   * </ul>
   *
   * @param configurationPartFrom source configuration partition to convert from
   * @param configurationPartTo target configuration partition to convert into
   * @param siteFrom {@link Site} object of the site to convert
   * @param siteTo {@link Site} object of the converted site
   * @param postProcessingData map of converted elements to be used for postprocessing of elements
   * @param businessLogger logger for recording conversion problems
   * @return list with problems occurred during post-processing, {@link ModelProblem}
   */
  @Override
  protected List<ModelProblem> postProcessConfigurationPart(final ConfigElement configurationPartFrom, final ConfigElement configurationPartTo, final Site siteFrom, final Site siteTo,
      final PostProcessingData postProcessingData, final BusinessLogger businessLogger) throws ConversionException

  {
    // perform conversion
    List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
    // The superclass post-processing runs first, so these steps see the target as earlier
    // converters left it.
    conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));

    // check, if conversion applies
    if(VERSION_24_5_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion()) && !VERSION_24_5_0.isGreaterThan(siteTo.getBDV().getBDVInfo().getMetadataVersion()))
    {
      // Search all elements of types CauseIncidentFireElem or CauseIncidentEvacUniElem

      Collection<String> hardcodedValues = new HashSet<String>();
      // eventCategory values that count as verification; an incident element holding one of them
      // is replaced by a verification template instance.
      hardcodedValues.add("VERIFICATION");
      hardcodedValues.add("VERIFICATION_ALARM");
      hardcodedValues.add("VERIFICATION_ALARM_FIRE");
      hardcodedValues.add("VERIFICATION_PREALARM");
      hardcodedValues.add("VERIFICATION_FAULT");
      hardcodedValues.add("VERIFICATION_ISOL");
      hardcodedValues.add("VERIFICATION_TEST");
      hardcodedValues.add("VERIFICATION_TECHNICAL");
      hardcodedValues.add("VERIFICATION_ACTIVE");
      hardcodedValues.add("VERIFICATION_INFO");

      // Matches are gathered before any change because setHandleElementTo removes and adds
      // elements, which would disturb the content iterator.
      Collection<ConfigElement> elementsToHandle = new LinkedList<>();

      // find elements for processing
      for(Iterator<ConfigElement> contentIterator = configurationPartTo.getAllContents(); contentIterator.hasNext();)
      {
        ConfigElement childElementTo = contentIterator.next();

        // test, if element is of a special type and if it contains feature "eventCategory" which has to be processed
        if((ConfigDataUtils.isInstanceOf(childElementTo, "CauseIncidentFireElem") || ConfigDataUtils.isInstanceOf(childElementTo, "CauseIncidentEvacUniElem")) && childElementTo.getElementType().getProperty("eventCategory") != null)
        {
          Object valueTo = childElementTo.get("eventCategory");

          // add the target element with a VERIFICATION event category to the element list,
          // at which the postprocessing has to be performed
          if(valueTo != null && hardcodedValues.contains(valueTo.toString()))
          {
            elementsToHandle.add(childElementTo);
          }
        }
      }

      // do post-processing of the target elements
      for(ConfigElement handledElementTo : elementsToHandle)
      {
        // Each element is replaced in the target tree, and its mapping is moved to the new element
        // when a source element exists.
        setHandleElementTo(siteFrom, siteTo, postProcessingData, businessLogger, handledElementTo);

      }

      // get all printer types of source site
      List<ConfigElement> channelSerialPrintersFrom = siteFrom.getRootElement().getElementsOfElementType(siteFrom.getRootElement().getConfigMetadata().getElementType("ChannelPhysSerialPrinterElem"));

      // Find correct printer channels
      for(ConfigElement serialPrinter : channelSerialPrintersFrom)
      {
        // check, if there's a target element for the source parent
        ConfigElement parentNew = postProcessingData.resolveElement(serialPrinter.getParent(), false);

        // A source printer whose parent has no target counterpart has nowhere to go.
        if(parentNew == null)
        {
          continue;
        }

        // Only an RS232 submodule parent gets a printer channel hardcoded; for other parent types
        // this stays null and the printer is skipped.
        ElementType elementTypeToSearchFor = null;

        // Query for parent element type
        if(parentNew.getElementType().getTypeName().equals("SubmoduleRs232Elem"))
        {
          elementTypeToSearchFor = parentNew.getConfigMetadata().getElementType("ChannelPhysSerialPrinterRs232Elem");
        }

        if(elementTypeToSearchFor != null)
        {
          // Get all elements of specified type
          List<ConfigElement> channelSerialPrintersTo = parentNew.getElementsOfElementType(elementTypeToSearchFor);

          // filter results to get just the correct target element
          Set<ConfigElement> filteredSerialPrinters = new HashSet<>();

          for(ConfigElement channelSerialPrinterCandidate : channelSerialPrintersTo)
          {
            // Only direct children of the parent count, since the type lookup may also return
            // deeper elements.
            if(channelSerialPrinterCandidate.getParent().equals(parentNew))
            {
              filteredSerialPrinters.add(channelSerialPrinterCandidate);
            }
          }

          // only one element should be found
          if(filteredSerialPrinters.size() == 1)
          {
            // The set holds exactly one element here, so index 0 is that element.
            ConfigElement targetSerialPrinter = (ConfigElement) filteredSerialPrinters.toArray()[0];

            // posprocess only, if the target channel element was not found within conversion
            if(!postProcessingData.getInverseElementMap().containsKey(targetSerialPrinter))
            {
              // get the reference "logicalConfig" and set the corresponding to serial printer of the source site
              Reference logicalConfigTo = targetSerialPrinter.getElementType().getReference("logicalConfig");

              if(logicalConfigTo != null)
              {
                // add found printer channel as mapped element
                postProcessingData.addSpecialProcessingMappedElement(serialPrinter, targetSerialPrinter);

                // Convert properties of the element
                postProcessElementProperties(serialPrinter, targetSerialPrinter, businessLogger, siteFrom, siteTo);

                // Get corresponding target element for the reference "logicalConfig"
                Object logicalReferenceValueFrom = serialPrinter.get("logicalConfig");
                // The source "logicalConfig" value is mapped to its converted target; the cast
                // needs the value to be a ConfigElement or null.
                Object logicalReferenceValueTo = postProcessingData.resolveElement((ConfigElement) logicalReferenceValueFrom, false);
                targetSerialPrinter.set(logicalConfigTo.getName(), logicalReferenceValueTo);
              }

            }

          }

          else
          {
            // Note: if this code is entered, something obviously is wrong - normally only one serial printe channel element was found
            logger.trace(new StringBuilder(".postProcessConfiguration: Unexpected count of channel serial printer elements >> ").append(filteredSerialPrinters.size()).append(". Expected is 1. Cannot hardcode channel serial printer >>"
                + serialPrinter.toString()).append("<<").toString());
          }

        }

      }

      // hardcode the channel logic input sprinkler corresponding sprinkler
      hardcodeSprinklerChannels(configurationPartFrom, configurationPartTo, "ChannelLogInputSprinklerElem", siteFrom, siteTo, postProcessingData, businessLogger);

    }

    // Only problems from the superclass are returned; this class adds none of its own.
    return conversionLog;
  }

  /**
   * Replaces the handled target element by an instance of the matching verification template
   *
   * @param siteFrom {@link Site} object of the site to convert
   * @param siteTo {@link Site} object of the converted site
   * @param postProcessingData map of converted elements to be used for postprocessing of elements
   * @param businessLogger logger for recording conversion problems
   * @param handledElementTo target element to replace
   * @throws ConversionException
   */
  private void setHandleElementTo(final Site siteFrom, final Site siteTo, final PostProcessingData postProcessingData, final BusinessLogger businessLogger, ConfigElement handledElementTo)
      throws ConversionException
  {
    // Parent and child group are read before the element is removed, because the new element must
    // go into the same place.
    ConfigElement parentTo = handledElementTo.getParent();
    ChildGroup containingChildGroupTo = handledElementTo.getContainingChildGroup();

    List<ConfigElement> templates = siteTo.getConfigTemplates().getElementTemplates(parentTo, containingChildGroupTo);
    ConfigElement incidentTemplate = null;

    // With no templates, or none of the right type, incidentTemplate stays null and the element is
    // left unchanged.
    if(!templates.isEmpty())
    {
      String templateTypeName = null;

      // choose the correct template based on the type of the handled element
      if(ConfigDataUtils.isInstanceOf(handledElementTo, "CauseIncidentFireElem"))
      {
        templateTypeName = "CauseIncidentFireVerificationElem";
      }
      else if(ConfigDataUtils.isInstanceOf(handledElementTo, "CauseIncidentEvacUniElem"))
      {
        templateTypeName = "CauseIncidentEvacUniVerificationElem";
      }

      if(templateTypeName != null)
      {
        List<ConfigElement> filteredTemplates = new LinkedList<>();

        // filter by template names (fire verification / evacuation verification)
        for(ConfigElement candidateTemplate : templates)
        {
          if(candidateTemplate.getElementType().getTypeName().equals(templateTypeName))
          {
            filteredTemplates.add(candidateTemplate);
          }
        }

        // choose one of the filtered templates - "eventCategory" is part of the filtering criteria
        if(!filteredTemplates.isEmpty())
        {
          // The list is non-empty here, which the chooser relies on when it falls back to index 0.
          incidentTemplate = fileredTemplatesNotEmpty(handledElementTo, filteredTemplates);
        }

      }

    }

    // The old element is removed before the new one is added, so the child group never holds both
    // at once.
    if(incidentTemplate != null)
    {
      // Instantiate template
      Map<ConfigElement, ConfigElement> template2Element = new HashMap<>();
      ConfigElement causeIncidentElementTo = siteTo.getConfigTemplates().instantiateTemplate(incidentTemplate, template2Element);
      postProcessingData.addTemplateMapping(template2Element);

      // remove the old element from the target parent
      parentTo.removeFromFeature(containingChildGroupTo, handledElementTo);
      // add the new element to the target parent
      parentTo.addToFeature(containingChildGroupTo, causeIncidentElementTo);

      // Map of the feature values. The map contains the target features and the corresponding values.
      Map<Reference, Set<ConfigElement>> feature2Values = new HashMap<>();

      // get all linked elements (!only elements with references can be linked!)
      Map<ConfigElement, Reference> linkedElements = handledElementTo.getLinkedElementsMap();

      // Links are grouped by reference first so they can be removed without changing the
      // linked-elements map while it is being read.
      for(Entry<ConfigElement, Reference> entry : linkedElements.entrySet())
      {
        // add linked element to the corresponding feature-value list
        setValuesToFeatures(feature2Values, entry);

      }

      // remove relations between target element (eventCAtegory verification) and their linked elements
      for(Entry<Reference, Set<ConfigElement>> entry : feature2Values.entrySet())
      {
        // The old element is unlinked from every element that referenced it; links are moved to
        // the new element below only when there is no source element.
        Reference removeReference = entry.getKey();

        for(ConfigElement value : entry.getValue())
        {
          handledElementTo.removeFromFeature(removeReference, value);
        }

      }

      // check if there is a corresponding source element
      ConfigElement causeIncidentElementFrom = postProcessingData.resolveInverseElement(handledElementTo, false);

      // target element has no corresponding source element
      if(causeIncidentElementFrom == null)
      {
        // copy property values from the old target element to the new one
        for(Property propertyTo : handledElementTo.getElementType().getAllProperties())
        {
          // Only properties the new type also has are copied, and its own "templateId" is kept.
          Property incidentPropertyTo = causeIncidentElementTo.getElementType().getProperty(propertyTo.getName());

          if(incidentPropertyTo != null && !incidentPropertyTo.getName().equals("templateId"))
          {
            causeIncidentElementTo.set(incidentPropertyTo.getName(), handledElementTo.get(propertyTo.getName()));
          }
        }

        // transfer relations from old target element to the new ones
        for(Entry<Reference, Set<ConfigElement>> entry : feature2Values.entrySet())
        {
          // Relations are moved by reference name, and only where the new type has that reference.
          Reference addReference = causeIncidentElementTo.getElementType().getReference(entry.getKey().getName());

          if(addReference != null)
          {
            for(ConfigElement value : entry.getValue())
            {
              causeIncidentElementTo.addToFeature(addReference, value);
            }
          }

        }

        // target element has a corresponding source element
      }

      else
      {
        // remove mapping to the old target element
        postProcessingData.getElementMap().remove(causeIncidentElementFrom);
        // Both directions of the old mapping are dropped before the new mapping is added, so no
        // map still points at the removed element.
        postProcessingData.getInverseElementMap().remove(handledElementTo);

        // add mapping to the new target element
        postProcessingData.addMappedElement(causeIncidentElementFrom, causeIncidentElementTo);

        // Resolve features of the source element
        for(Property propertyFrom : ConverterUtils.getSortedProperties(causeIncidentElementFrom))
        {
          // Properties are converted again from the source element in sorted order, onto the new
          // element.
          processPropertyConversion(causeIncidentElementFrom, causeIncidentElementTo, propertyFrom, businessLogger, siteFrom, siteTo);
        }

        // Resolve references of the source element
        resolveReferencesForElement(causeIncidentElementFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);

      }

    }

  }

  /**
   *
   * Adds the values of the correspondnig entry to the feature-values map
   *
   * @param feature2Values map of references and their referenced values
   * @param entry linked element with its reference
   */
  private void setValuesToFeatures(Map<Reference, Set<ConfigElement>> feature2Values, Entry<ConfigElement, Reference> entry)
  {
    ConfigElement value = entry.getKey();
    Reference removeReference = entry.getValue();
    Set<ConfigElement> referencedValues = null;

    // collection of referenced elements has already been initialized for this reference
    if(feature2Values.containsKey(removeReference))
    {
      referencedValues = feature2Values.get(removeReference);
    }
    else
    {
      // initialize collection
      referencedValues = new HashSet<>();
      feature2Values.put(removeReference, referencedValues);
    }
    // add value to the collection
    referencedValues.add(value);
  }

  /**
   *
   * Chooses one of the filtered templates.<br>
   * Priority is given to a template whose eventCategory matches the one of the handled element.<br>
   * Otherwise the template with the lowest template id is chosen.
   *
   * @param handledElementTo target element to replace
   * @param filteredTemplates non-empty list of candidate templates
   * @return chosen template
   */
  private ConfigElement fileredTemplatesNotEmpty(ConfigElement handledElementTo, List<ConfigElement> filteredTemplates)
  {
    // An exact eventCategory match wins; the first match in list order is taken.
    ConfigElement result = null;

    for(ConfigElement candidateTemplate : filteredTemplates)
    {
      Object templateEventCategoryValue = candidateTemplate.get("eventCategory");

      boolean eventCategoryMatch = templateEventCategoryValue != null && templateEventCategoryValue.equals(handledElementTo.get("eventCategory"));

      if(eventCategoryMatch)
      {
        result = candidateTemplate;
        break;
      }

    }

    // Fallback: with no category match, the smallest template id wins, and on a tie the first in
    // list order is kept.
    if(result == null)
    {
      result = filteredTemplates.get(0);

      for(ConfigElement candidateTemplate : filteredTemplates)
      {
        if(candidateTemplate.getTemplateId() < result.getTemplateId())
        {
          result = candidateTemplate;
        }

      }
      return result;
    }

    return result;
  }

}
