/*
 * Converts configuration data to the 41.x metadata layout by adding two version-gated steps on top
 * of the BDV40Converter post-processing. postProcessElement runs once per converted element and,
 * when the conversion crosses 41.2.0, writes a fixed address into ethernet subnet elements.
 * postProcessConfigurationPart first lets the superclass finish. When the conversion crosses
 * 41.2.1, it then walks the target part and its contents and groups target elements by the
 * activation or priority property they declare. For each element it finds the source element
 * through the post-processing inverse map, translates the old enum literal into the new one and
 * logs the change. Elements declaring externalAiOnDetectorOrWalkTest are handled last from their
 * zone settings, and a warning is added when no value can be derived.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Both overrides call the superclass first, so the 40.x results are already in place before these
 * 41.x values are rewritten, and the problems added here follow the superclass problems in the
 * returned log.
 */
public class BDV41Converter extends BDV40Converter
{
    /**
     * Literal shared by the source externalAiMode and baseSounderMode values and the target
     * direct-activation values, so it is copied unchanged. It is also one of the two
     * externalAiMode values that make an element qualify for externalAiActivation.
     */
    private static final String ACTIVATED_BY_CHANNEL = "ACTIVATED_BY_CHANNEL";

    private static final String ACTIVATED_BY_ZONE = "ACTIVATED_BY_ZONE";

    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), BDV41Converter.class);

    /**
     * Threshold for postProcessElement: the subnet address step runs only when the source metadata
     * version is below 41.2.0 and the target version is at or above it.
     */
    private static final Version VERSION_41_2_0 = new Version(41, 2, 0);

    /**
     * Threshold for postProcessConfigurationPart: enum remapping and the walk-test derivation run
     * only when the source is below 41.2.1 and the target is at or above it.
     */
    private static final Version VERSION_41_2_1 = new Version(41, 2, 1);

    /**
     * Sorts one target element into the work lists by checking which properties its element type
     * declares, so one element can land under several keys. externalAiActivation is added only
     * when a linked source device qualifies. Elements with externalAiOnDetectorOrWalkTest go to a
     * separate list, which fixConvertPropertyWalkTest handles.
     */
    private void addElementToProcessing(ConfigElement elementTo, Map<String, Collection<ConfigElement>> elementsToProcessTo, Collection<ConfigElement> externalAiTestElementsTo, PostProcessingData postProcessingData)
    {
        if (elementTo.getElementType().getProperty("channelActivation") != null)
        {
            addMapping("channelActivation", elementTo, elementsToProcessTo);
        }
        if (elementTo.getElementType().getProperty("externalAiActivation") != null)
        {
            // hardcode property
            prepareExternalAiActivationHardcoding(elementTo, elementsToProcessTo, postProcessingData);
        }
        if (elementTo.getElementType().getProperty("baseSounderDirectActivation") != null)
        {
            addMapping("baseSounderDirectActivation", elementTo, elementsToProcessTo);
        }
        if (elementTo.getElementType().getProperty("externalAiDirectActivation") != null)
        {
            addMapping("externalAiDirectActivation", elementTo, elementsToProcessTo);
        }
        if (elementTo.getElementType().getProperty("causePriority") != null)
        {
            addMapping("causePriority", elementTo, elementsToProcessTo);
        }
        if (elementTo.getElementType().getProperty("externalAiOnDetectorOrWalkTest") != null)
        {
            // Kept in a plain list rather than the map, because this value is derived from the
            // linked zone's setting, not from a property of the element's own source counterpart.
            externalAiTestElementsTo.add(elementTo);
        }
    }

    /**
     * Function adds processed elements or properties to corresponding collection.
     *
     * @param key
     * @param element
     * @param map
     */
    private void addMapping(final String key, final ConfigElement element, final Map<String, Collection<ConfigElement>> map)
    {
        Collection<ConfigElement> mappedElements = null;
        // The map is keyed by target property name. Buckets created here are LinkedHashSets, so
        // adding the same element twice keeps one entry and iteration follows first insertion.
        if (map.containsKey(key))
        {
            mappedElements = map.get(key);
        }
        else
        {
            mappedElements = new LinkedHashSet<ConfigElement>();

            map.put(key, mappedElements);
        }
        mappedElements.add(element);
    }

    /**
     * Decides whether a target element needs externalAiActivation rewritten. Starting from its
     * source element in the inverse map, it follows each child's physicalChannel links to the
     * channel's parent device. The element is added once any such device has an externalAiMode
     * that converts to ACTIVATED_BY_ZONE or ACTIVATED_BY_CHANNEL. Target elements with no source
     * counterpart are skipped.
     */
    private void prepareExternalAiActivationHardcoding(ConfigElement elementTo, Map<String, Collection<ConfigElement>> elementsToProcessTo, PostProcessingData postProcessingData)
    {
        if (postProcessingData.getInverseElementMap().containsKey(elementTo))
        {
            ConfigElement elementFrom = postProcessingData.getInverseElementMap().get(elementTo);

            for (ConfigElement childFrom : elementFrom.getChildren())
            {
                Reference physicalChannelReferenceFrom = childFrom.getElementType().getReference("physicalChannel");
                if (physicalChannelReferenceFrom != null)
                {
                    for (ConfigElement physicalChannelFrom : childFrom.getLinkedElements(physicalChannelReferenceFrom, false))
                    {
                        // The parent of each linked physical channel is taken as the device whose
                        // externalAiMode is read; children without a physicalChannel reference
                        // contribute nothing.
                        ConfigElement deviceElementFrom = physicalChannelFrom.getParent();

                        Property propertyFrom = deviceElementFrom.getElementType().getProperty("externalAiMode");
                        if (propertyFrom != null)
                        {
                            Object propertyValueFrom = deviceElementFrom.get(propertyFrom.getName());
                            String propertyValueAsStringFrom = null;
                            try
                            {
                                // The converted value is cast to String and compared with the
                                // literal names. A ConvertException is only logged at debug level,
                                // so that device simply does not qualify and the loop goes on with
                                // the next channel.
                                propertyValueAsStringFrom = (String) TypeConverterService.getInstance().convertToType(propertyValueFrom, "");
                                if (ACTIVATED_BY_ZONE.equals(propertyValueAsStringFrom) || ACTIVATED_BY_CHANNEL.equals(propertyValueAsStringFrom))
                                {
                                    // Hits for the same element from several channels collapse
                                    // into one entry, because the bucket is a set.
                                    addMapping("externalAiActivation", elementTo, elementsToProcessTo);
                                }
                            }
                            catch (ConvertException convertException)
                            {
                                logger.debug(".prepareExternalAiActivationHardcoding: Unable to convert value. ", convertException);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom, Site siteTo,
            PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException
    {
        // Superclass problems go in first, so the returned list keeps them ahead of the walk-test
        // warnings added below.
        List<ModelProblem> conversionLog = new LinkedList<>();

        // post-process the configuration part in super class
        conversionLog
                .addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));

        Version siteToMetadataVersion = siteTo.getBDV().getBDVInfo().getMetadataVersion();
        // Runs only when crossing 41.2.1, with "at or above" written as isGreaterThan or equals.
        // For example, 41.2.0 to 41.2.1 runs the remapping, while 41.2.1 to 41.3.0 returns only
        // the superclass problems.
        if (VERSION_41_2_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())
                && (siteToMetadataVersion.isGreaterThan(VERSION_41_2_1) || siteToMetadataVersion.equals(VERSION_41_2_1)))
        {
            Map<String, Collection<ConfigElement>> elementsToProcessTo = new HashMap<>();
            Collection<ConfigElement> externalAiTestElementsTo = new LinkedList<>();

            // The part root is examined explicitly; the elements reached through getAllContents
            // follow in the loop below.
            addElementToProcessing(configurationPartTo, elementsToProcessTo, externalAiTestElementsTo, postProcessingData);

            Iterator<ConfigElement> contentIterator = configurationPartTo.getAllContents();
            while (contentIterator.hasNext())
            {
                ConfigElement elementTo = contentIterator.next();

                addElementToProcessing(elementTo, elementsToProcessTo, externalAiTestElementsTo, postProcessingData);
            }

            // Each key names a different target property, so each pass writes only that property
            // on the elements in its bucket.
            for (Map.Entry<String, Collection<ConfigElement>> entry : elementsToProcessTo.entrySet())
            {
                String propertyNameTo = entry.getKey();
                Collection<ConfigElement> collectedElementsTo = entry.getValue();

                String propertyNameFrom = null;

                // Maps each target property to the source property it is read from.
                // channelActivation and externalAiActivation both read channelActivationMode, so
                // they share one translation table below.
                if ("channelActivation".equals(propertyNameTo))
                {
                    propertyNameFrom = "channelActivationMode";
                }
                else if ("externalAiActivation".equals(propertyNameTo))
                {
                    propertyNameFrom = "channelActivationMode";
                }
                else if ("baseSounderDirectActivation".equals(propertyNameTo))
                {
                    propertyNameFrom = "baseSounderMode";
                }
                else if ("externalAiDirectActivation".equals(propertyNameTo))
                {
                    propertyNameFrom = "externalAiMode";
                }
                else if ("causePriority".equals(propertyNameTo))
                {
                    propertyNameFrom = "priority";
                }
                // Only the five keys above set propertyNameFrom; any other key leaves it null and
                // its bucket is skipped.
                if (propertyNameFrom != null)
                {
                    for (ConfigElement processedElementTo : collectedElementsTo)
                    {
                        // Elements without a source counterpart in the inverse map keep whatever
                        // value the earlier conversion gave them.
                        if (postProcessingData.getInverseElementMap().containsKey(processedElementTo))
                        {
                            ConfigElement processedElementFrom = postProcessingData.getInverseElementMap().get(processedElementTo);

                            Object propertyValueFrom = processedElementFrom.get(propertyNameFrom);
                            String propertyValueAsStringFrom = null;
                            try
                            {
                                // A failed conversion is logged at debug level and leaves the
                                // string null, which skips this element.
                                propertyValueAsStringFrom = (String) TypeConverterService.getInstance().convertToType(propertyValueFrom, "");
                            }
                            catch (ConvertException convertException)
                            {
                                logger.debug(".postProcessConfigurationPart: Unable to convert value. ", convertException);
                            }
                            if (propertyValueAsStringFrom != null)
                            {
                                String propertyValueAsStringTo = null;
                                // Translates the old literal into the new one. Any literal not
                                // listed leaves propertyValueAsStringTo null, and the target value
                                // stays untouched. For example, priority MID becomes PRIO_3, and
                                // channelActivationMode ACTIVE_ON_ALARM becomes
                                // ACTIVE_ON_MAIN_STAGE.
                                if ("channelActivationMode".equals(propertyNameFrom))
                                {
                                    if ("ACTIVE_ON_PREALARM".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "ACTIVE_ON_PRE_STAGE_MAIN_STAGE";
                                    }
                                    else if ("ACTIVE_ON_ALARM".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "ACTIVE_ON_MAIN_STAGE";
                                    }
                                }
                                else if ("baseSounderMode".equals(propertyNameFrom))
                                {
                                    if ("NOT_ACTIVATED_BY_DA".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "NO_ACTIVATION";
                                    }
                                    else if (ACTIVATED_BY_ZONE.equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = ACTIVATED_BY_ZONE;
                                    }
                                    else if (ACTIVATED_BY_CHANNEL.equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = ACTIVATED_BY_CHANNEL;
                                    }
                                }
                                else if ("externalAiMode".equals(propertyNameFrom))
                                {
                                    // CONTROL_OUTPUT has no direct-activation counterpart and
                                    // becomes NO_ACTIVATION, as NOT_ACTIVATED_BY_DA does for the
                                    // base sounder.
                                    if ("CONTROL_OUTPUT".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "NO_ACTIVATION";
                                    }
                                    else if (ACTIVATED_BY_ZONE.equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = ACTIVATED_BY_ZONE;
                                    }
                                    else if (ACTIVATED_BY_CHANNEL.equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = ACTIVATED_BY_CHANNEL;
                                    }
                                }
                                else if ("priority".equals(propertyNameFrom))
                                {
                                    if ("HIGHEST".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "PRIO_1_HIGHEST";
                                    }
                                    else if ("HIGH".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "PRIO_2";
                                    }
                                    else if ("MID".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "PRIO_3";
                                    }
                                    else if ("LOW".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "PRIO_4";
                                    }
                                    else if ("LOWEST".equals(propertyValueAsStringFrom))
                                    {
                                        propertyValueAsStringTo = "PRIO_5";
                                    }
                                }

                                if (propertyValueAsStringTo != null)
                                {
                                    // The property is looked up again on the target type; if it is
                                    // missing, nothing is written or logged for this element.
                                    Property propertyTo = processedElementTo.getElementType().getProperty(propertyNameTo);
                                    if (propertyTo != null)
                                    {
                                        // The new literal is resolved to an EnumValue of the
                                        // property's data type in the target metadata, and the
                                        // result of normalizeValue is what gets stored.
                                        EnumValue valueTo = processedElementTo.getConfigMetadata().getEnumValue(propertyTo.getDataType().getTypeName(), propertyValueAsStringTo);
                                        // log event
                                        Object oldValue = processedElementTo.get(propertyTo.getName());
                                        // oldValue is read before the set and newValue after it,
                                        // so the logged change shows the value actually stored
                                        // rather than the raw enum value.
                                        processedElementTo.set(propertyTo.getName(),
                                                normalizeValue(processedElementFrom, processedElementTo, propertyTo, valueTo, businessLogger, siteFrom, siteTo));
                                        // The identification is built from the source element with
                                        // the source site's resource manager, so the log names the
                                        // element as it was before conversion.
                                        Object elementIdentification = LocalizationUtils.getElementIdentification(processedElementFrom,
                                                siteFrom.getBDV().getResourceManager());
                                        Object newValue = processedElementTo.get(propertyTo.getName());
                                        Severity severity = Severity.INFO;

                                        // Logged at INFO, carrying both the target property and
                                        // the source property name it came from.
                                        logFeatureValueChange(processedElementTo, propertyTo, elementIdentification,
                                                oldValue, newValue, businessLogger, severity, processedElementFrom, propertyNameFrom, siteTo);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Walk-test values are handled after all enum remapping. Each listed element either
            // gets a Boolean or adds a warning to conversionLog.
            for (ConfigElement deviceElementTo : externalAiTestElementsTo)
            {
                fixConvertPropertyWalkTest(siteTo, postProcessingData, conversionLog, deviceElementTo);
            }
            return conversionLog;
        }
        return conversionLog;
    }

    /**
     * Derives externalAiOnDetectorOrWalkTest for one target device from its source device. It
     * needs exactly one child group of the source device type that accepts a type assignable to
     * ChannelPhysSensorP2AutomaticElem, and it takes the first sensor in that group. It then
     * follows the sensor's logicalChannel links to their parent zones and maps each zone's
     * externalAiOnDetectorTest: NO becomes false and YES_IF_NOT_CONTROL becomes true.
     */
    private void fixConvertPropertyWalkTest(Site siteTo, PostProcessingData postProcessingData, List<ModelProblem> conversionLog, ConfigElement deviceElementTo)
    {
        // Stays false unless a zone value was mapped. Every early exit, such as a missing source
        // element, a missing type or no unique child group, ends in the warning below.
        boolean propertyHardcodingProcessed = false;
        if (postProcessingData.getInverseElementMap().containsKey(deviceElementTo))
        {
            ConfigElement deviceElementFrom = postProcessingData.getInverseElementMap().get(deviceElementTo);

            ElementType automaticSensorElementTypeFrom = deviceElementFrom.getConfigMetadata().getElementType("ChannelPhysSensorP2AutomaticElem");
            if (automaticSensorElementTypeFrom != null)
            {
                Collection<ChildGroup> availableAutomaticSensorChildGroupsFrom = new LinkedList<>();

                for (ElementType elementTypeFrom : automaticSensorElementTypeFrom.getAllAssignableElementTypes())
                {
                    ChildGroup childGroupFrom = deviceElementFrom.getElementType().getChildGroupForChildType(elementTypeFrom);
                    if (childGroupFrom != null)
                    {
                        availableAutomaticSensorChildGroupsFrom.add(childGroupFrom);
                    }
                }

                // With zero matching groups or more than one, nothing is set and the warning is
                // raised.
                if (availableAutomaticSensorChildGroupsFrom.size() == 1)
                {
                    ChildGroup automaticSensorChildGroupFrom = availableAutomaticSensorChildGroupsFrom.iterator().next();

                    List<ConfigElement> automaticSensorsFrom = deviceElementFrom.getChildren(automaticSensorChildGroupFrom.getName());

                    // Only the first sensor of the group is used. An empty group yields null,
                    // which makes the reference null and skips all zones.
                    ConfigElement automaticSensorElementFrom = automaticSensorsFrom.isEmpty() ? null : automaticSensorsFrom.iterator().next();

                    Reference logicalChannelReferenceFrom = automaticSensorElementFrom == null ? null : automaticSensorElementFrom.getElementType().getReference("logicalChannel");
                    if (logicalChannelReferenceFrom != null)
                    {
                        // With several linked channels each zone is applied in turn, so the last
                        // zone holding NO or YES_IF_NOT_CONTROL decides the stored Boolean.
                        for (ConfigElement logicalChannelFrom : automaticSensorElementFrom.getLinkedElements(logicalChannelReferenceFrom, false))
                        {
                            ConfigElement zoneElementFrom = logicalChannelFrom.getParent();

                            Property propertyFrom = zoneElementFrom.getElementType().getProperty("externalAiOnDetectorTest");
                            if (propertyFrom != null)
                            {
                                Object propertyValueFrom = zoneElementFrom.get(propertyFrom.getName());
                                String propertyValueAsStringFrom = null;
                                try
                                {
                                    propertyValueAsStringFrom = (String) TypeConverterService.getInstance().convertToType(propertyValueFrom, "");
                                    // Any other literal, or a failed conversion, leaves the flag
                                    // unchanged, so a device whose zones hold only other values
                                    // still gets the warning.
                                    if ("NO".equals(propertyValueAsStringFrom))
                                    {
                                        deviceElementTo.set("externalAiOnDetectorOrWalkTest", Boolean.FALSE);
                                        propertyHardcodingProcessed = true;
                                    }
                                    else if ("YES_IF_NOT_CONTROL".equals(propertyValueAsStringFrom))
                                    {
                                        deviceElementTo.set("externalAiOnDetectorOrWalkTest", Boolean.TRUE);
                                        propertyHardcodingProcessed = true;
                                    }
                                }
                                catch (ConvertException convertException)
                                {
                                    logger.debug(".postProcessConfigurationPart: Unable to convert value. ", convertException);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (propertyHardcodingProcessed == false)
        {
            // create problem
            boolean addAdditionalInformation = (deviceElementTo.getElementType().getProperty("elementId") != null);

            Property featureTo = deviceElementTo.getElementType().getProperty("externalAiOnDetectorOrWalkTest");
            Map<String, Object> properties = new HashMap<String, Object>();

            properties.put("ELEMENT_TO_IDENTIFICATION", LocalizationUtils.getElementIdentification(deviceElementTo, siteTo.getBDV().getResourceManager()));
            properties.put("DELIMITER", addAdditionalInformation ? " " : "");
            properties.put("ELEMENT_TYPE", addAdditionalInformation ? LocalizationUtils.getElementTypeName(deviceElementTo, siteTo.getBDV().getResourceManager()) : "");
            properties.put("FEATURE_TO_NAME", LocalizationUtils.getFeatureName(featureTo, siteTo.getBDV().getResourceManager()));
            // The warning is attached to the target device and the externalAiOnDetectorOrWalkTest
            // feature, with text from the base.problems.propertynotconverted key filled from the
            // map above.
            ModelProblem problem = new ModelProblem(deviceElementTo, featureTo, Severity.WARNING, null, null,
                    createLocalizableText(ConverterPlugin.getDefault().getFullKey("base.problems.propertynotconverted"), properties));
            conversionLog.add(problem);
        }
    }

    /**
     * Adds a per-element step after the superclass one. When the source is below 41.2.0 and the
     * target is at or above it, an element that is an instance of SubnetHierarchicalEthernetElem
     * gets its address set to MP40_NETWORK_ETHERNET_SUBNET_ADDRESS, a constant not declared in
     * this class. This step adds no problems of its own.
     */
    @Override
    protected List<ModelProblem> postProcessElement(ConfigElement elementToConvert, ConfigElement targetElement, Site siteFrom, Site siteTo, BusinessLogger businessLogger)
            throws ConversionException
    {
        List<ModelProblem> conversionLog = new LinkedList<>();

        // post-process single element-conversion in super class
        conversionLog.addAll(super.postProcessElement(elementToConvert, targetElement, siteFrom, siteTo, businessLogger));

        Version siteToMetadataVersion = siteTo.getBDV().getBDVInfo().getMetadataVersion();
        if (VERSION_41_2_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())
                && (siteToMetadataVersion.isGreaterThan(VERSION_41_2_0) || siteToMetadataVersion.equals(VERSION_41_2_0)))
        {
            // set the subnet address of ethernet subnets explicitly
            if (targetElement.isInstanceOf("SubnetHierarchicalEthernetElem"))
            {
                Property addressPropertyTo = targetElement.getElementType().getProperty("address");
                // Element types without an address property are left alone instead of failing the
                // set.
                if (addressPropertyTo != null)
                {
                    targetElement.set(addressPropertyTo.getName(), MP40_NETWORK_ETHERNET_SUBNET_ADDRESS);
                }
            }
        }
        return conversionLog;
    }

}
