/*
 * Post-processes converted configuration parts and elements after the inherited BDV13Converter
 * steps. For a source metadata version below 15.0.0, it swaps the address values 6 and 7 between
 * the two matching children of each ControlXC10Elem and pairs each old
 * ChannelPhysSounderP2LoopElem with the single sounder channel below its resolved parent. For the
 * same versions, element processing turns an eventCategory of ALARM_FIRE_AUTOMATIC into
 * ALARM_FIRE_AUTOMATIC_OTHER. For a source below 15.1.1 converted to 15.1.1 or later, KeySoftElem
 * elements whose keyEffectView dialogArgument is CLEAR_HISTORY are deleted through delete
 * commands. The hardcoded value map is instance state that each postProcessElement call clears,
 * fills and hands to hardcodeFeatures.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

/**
 * Converter that post-processes configurations updated from metadata versions before 15
 *
 */
public class BDV15Converter extends BDV13Converter {
    /**
     * Thresholds for the metadata version checks; threshold.isGreaterThan(sourceVersion) holds
     * only when the source is strictly older, so 15.1.0 passes the 15.1.1 check and 15.1.1 does
     * not.
     */
    private final static Version VERSION_15_1_1 = new Version(15, 1, 1);
    private final static Version VERSION_15_0_0 = new Version(15, 0, 0);

    /**
     * Instance of LOGGER
     */
    private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(), BDV15Converter.class);
    /**
     * Address values to swap. They are compared with Integer.equals, so an address stored as any
     * other number type never matches.
     */
    private static final Integer ADDRESS_6 = Integer.valueOf(6);
    private static final Integer ADDRESS_7 = Integer.valueOf(7);

    /**
     * Map to store a collection of converter hard coded properties
     */
    private Map<String, Object> _hardcodedFeature2Value = null;

    /**
     * Creates the map lazily and then reuses the same instance, so entries stay in it until
     * postProcessElement clears it at the start of the next element.
     */
    private Map<String, Object> getHardcodedFeature2Value() {
        if (this._hardcodedFeature2Value == null) {
            this._hardcodedFeature2Value = new HashMap<>();
        }
        return this._hardcodedFeature2Value;
    }

    /**
     * @see BDV13Converter#postProcessConfigurationPart(ConfigElement, ConfigElement, Site, Site, PostProcessingData, BusinessLogger)
     */
    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom,
        Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {
        // Inherited problems come first. The steps added below either change the model or write to
        // the trace log, and none of them adds an entry to this list.
        List<ModelProblem> conversionLog = new LinkedList<>();
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData,
            businessLogger));
        // Runs the XC10 address swap and the sounder mapping only for sources below 15.0.0; for
        // example, 14.3.0 runs them and 15.0.0 does not.
        if (VERSION_15_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            itemVersionGreater(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger);
        }
        // The source must be older than 15.1.1 and the target at least 15.1.1. For example, 15.0.0
        // to 15.1.1 runs the deletion, 15.0.0 to 15.1.0 does not, and 15.1.1 to 16.0.0 does not.
        if (VERSION_15_1_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion()) && (siteTo.getBDV().getBDVInfo().getMetadataVersion()
            .isGreaterThan(VERSION_15_1_1) || siteTo.getBDV().getBDVInfo().getMetadataVersion().equals(VERSION_15_1_1))) {
            // Collects every KeySoftElem of the target part; the CLEAR_HISTORY check below picks
            // the ones to delete.
            List<ConfigElement> keySoftElements = configurationPartTo
                .getElementsOfElementType(configurationPartTo.getConfigMetadata().getElementType("KeySoftElem"));
            // A single command context is shared by every delete in the loop and is cleared once
            // after it.
            CommandContext commandContext = CommandContextUtils.getCommandContext(siteTo);
            for (ConfigElement keySoftElem : keySoftElements) {
                // Elements without a keyEffectView, or whose view type has no dialogArgument
                // property, are left in place.
                ConfigElement keyEffectViewElement = (ConfigElement) keySoftElem.get("keyEffectView");
                if (keyEffectViewElement != null) {
                    Property propertyTo = keyEffectViewElement.getElementType().getProperty("dialogArgument");
                    if (propertyTo != null) {
                        Object valueNew = keyEffectViewElement.get(propertyTo.getName());
                        // The enum value is looked up in the target metadata under the data type
                        // of dialogArgument; a null here means no match, so nothing is deleted.
                        EnumValue valueToCompare = keyEffectViewElement.getConfigMetadata().getEnumValue(propertyTo.getDataType().getTypeName(),
                            "CLEAR_HISTORY");
                        // A null current value or a missing CLEAR_HISTORY enum value gives false;
                        // otherwise the value's string form is compared with the enum value's
                        // name.
                        boolean hardcodeFeature = valueNew != null && valueToCompare != null ? valueNew.toString().equals(valueToCompare.getName()) :
                            false;
                        if (hardcodeFeature) {
                            try {
                                // The whole KeySoftElem is deleted, not only its keyEffectView.
                                Command deleteCommand = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
                                    .createBaseCommand(keySoftElem, commandContext);
                                // A command that reports it cannot execute is skipped without a
                                // log entry.
                                if (deleteCommand.canExecute()) {
                                    deleteCommand.execute();
                                }
                            } catch (RuntimeException runtimeException) {
                                // A failing delete is only traced, so the loop goes on with the
                                // remaining KeySoftElem elements.
                                LOGGER.trace(".postProcessConfiguration: >><<", runtimeException);
                            }
                        }
                    }
                }
            }
            // The shared context is released only after every delete has been attempted.
            commandContext.clear();
            return conversionLog;
        }
        return conversionLog;
    }

    /**
     * Swaps the addresses 6 and 7 of XC10 control children and maps the sounder channels of FDS221 and FDS229
     * sounders to their converted counterparts.
     */
    private void itemVersionGreater(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom, Site siteTo,
        PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {
        // switch the address values 6 and 7 of the children of XC10 controls
        List<ConfigElement> allXC10Controls = configurationPartTo
            .getElementsOfElementType(configurationPartTo.getConfigMetadata().getElementType("ControlXC10Elem"));
        // Maps each XC10 control to its children that have address 6 or 7; controls without such
        // children get no entry.
        Map<ConfigElement, Set<ConfigElement>> filteredXC10ControlsChildren = new HashMap<>();
        Iterator<ConfigElement> allXC10ControlsIterator = allXC10Controls.iterator();
        // Holds the current control of the outer loop; the inner loop files matching children
        // under it.
        ConfigElement xc10Control = null;
        while (allXC10ControlsIterator.hasNext()) {
            xc10Control = allXC10ControlsIterator.next();
            for (ConfigElement xc10ControlChild : xc10Control.getChildren()) {
                // The address is read by name even if the child type has no address property; the
                // property check happens later, before the swap.
                if (ADDRESS_6.equals(xc10ControlChild.get("address")) || ADDRESS_7.equals(xc10ControlChild.get("address"))) {
                    Set<ConfigElement> processedXC10ControlChilds = null;
                    // The set for a control is created on the first matching child and reused for
                    // the rest.
                    if (filteredXC10ControlsChildren.containsKey(xc10Control)) {
                        processedXC10ControlChilds = filteredXC10ControlsChildren.get(xc10Control);
                    } else {
                        processedXC10ControlChilds = new HashSet<>();
                        filteredXC10ControlsChildren.put(xc10Control, processedXC10ControlChilds);
                    }
                    processedXC10ControlChilds.add(xc10ControlChild);
                }
            }
        }
        for (Set<ConfigElement> processedXC10ControlChilds : filteredXC10ControlsChildren.values()) {
            // Only a control with exactly two matching children is swapped. For example, a control
            // with just an address 6 child is skipped, and so is one with three children addressed
            // 6, 6 and 7.
            if (processedXC10ControlChilds.size() != 2) {
                continue;
            }

            // The HashSet gives no order, but the swap is symmetric, so whichever child comes
            // first gets the other's address.
            ConfigElement[] processedXC10ControlChildsArray = processedXC10ControlChilds.toArray(new ConfigElement[2]);
            // Both child types must declare an address property; otherwise neither address is
            // changed.
            if (processedXC10ControlChildsArray[0].getElementType().getProperty("address") != null
                && processedXC10ControlChildsArray[1].getElementType().getProperty("address") != null) {
                // The first address is kept before it is overwritten, so {6, 7} becomes {7, 6}.
                Object value = processedXC10ControlChildsArray[0].get("address");
                processedXC10ControlChildsArray[0].set("address", processedXC10ControlChildsArray[1].get("address"));
                processedXC10ControlChildsArray[1].set("address", value);
            }
        }

        // map the sounder channels of FDS221 and FDS229 sounders
        List<ConfigElement> soundersFrom = configurationPartFrom
            .getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("ChannelPhysSounderP2LoopElem"));
        // Walks the sounder channels of the source part and maps each one to a target sounder.
        for (ConfigElement sounder : soundersFrom) {
            // A sounder whose parent has no target counterpart is skipped without a log entry.
            ConfigElement parentNew = postProcessingData.resolveElement(sounder.getParent(), false);
            if (parentNew != null) {
                ModelOnlineConverter modelOnlineConverter = ModelOnlineConverter.getConverter(parentNew.getConfigMetadata());
                // The sounder type names are taken as old element types through the converter of
                // the target metadata, so they are compared against the target parent's type name.
                String sounderFDS221TypeName = modelOnlineConverter.getOldElementType("DeviceP2LoopSounderFDS221Elem").getTypeName();
                String sounderFDS229TypeName = modelOnlineConverter.getOldElementType("DeviceP2LoopSounderFDS229Elem").getTypeName();
                ElementType elementTypeToSearchFor = null;
                if (parentNew.getElementType().getTypeName().equals(sounderFDS221TypeName)) {
                    // An FDS221 parent is searched for the old base sounder channel type, while an
                    // FDS229 parent uses the beacon channel type from the target metadata.
                    elementTypeToSearchFor = modelOnlineConverter.getOldElementType("ChannelPhysSounderP2LoopBaseElem");
                } else if (parentNew.getElementType().getTypeName().equals(sounderFDS229TypeName)) {
                    elementTypeToSearchFor = parentNew.getConfigMetadata().getElementType("ChannelPhysSounderP2LoopBeaconElem");
                }
                if (elementTypeToSearchFor != null) {
                    List<ConfigElement> soundersTo = parentNew.getElementsOfElementType(elementTypeToSearchFor);
                    // only sounders directly below the new parent are candidates
                    Set<ConfigElement> filteredSounders = new HashSet<>();
                    for (ConfigElement sounderCandidate : soundersTo) {
                        // Only candidates whose parent is the new parent itself are kept; deeper
                        // elements of the same type are dropped.
                        if (sounderCandidate.getParent().equals(parentNew)) {
                            filteredSounders.add(sounderCandidate);
                        }
                    }
                    // Exactly one candidate is needed to make the pairing. With 0 or 2 candidates,
                    // the count and the sounder are traced and the sounder stays unmapped.
                    if (filteredSounders.size() == 1) {
                        filteredSoundersIsOne(siteFrom, siteTo, postProcessingData, businessLogger, sounder, filteredSounders);
                    } else {
                        LOGGER.trace(
                            new StringBuilder(".postProcessConfiguration: Unexpected count of sounder elements >> ").append(filteredSounders.size())
                                .append(". Expected is 1. Cannot hardcode sounder >>").append(sounder.toString()).append("<<").toString());
                    }
                } else {
                    // A parent of any other type ends up here, and the sounder stays unmapped.
                    LOGGER.trace(new StringBuilder(".postProcessConfiguration: Unexpected element type >> ")
                        .append(parentNew.getElementType().getTypeName()).append(" of parent. Cannot hardcode sounder >>").append(sounder.toString())
                        .append("<<").toString());
                }
            }
        }
    }

    /**
     * Maps the given sounder to the only target sounder, copies its properties and resolves its logical channel.
     */
    private void filteredSoundersIsOne(Site siteFrom, Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger,
        ConfigElement sounder, Set<ConfigElement> filteredSounders) throws ConversionException {
        // The set holds exactly one element here, as the caller checked.
        ConfigElement targetSounder = (ConfigElement) filteredSounders.toArray()[0];
        // A target sounder that is already in the inverse element map was paired earlier, so it is
        // left untouched.
        if (!postProcessingData.getInverseElementMap().containsKey(targetSounder)) {
            Reference logicalChannelTo = targetSounder.getElementType().getReference("logicalChannel");
            // Without a logicalChannel reference in the target type, nothing is registered or
            // copied.
            if (logicalChannelTo != null) {
                // register the sounder pair as a specially processed mapping
                postProcessingData.addSpecialProcessingMappedElement(sounder, targetSounder);
                // now handle setting of properties
                postProcessElementProperties(sounder, targetSounder, businessLogger, siteFrom, siteTo);
                // The old sounder's logical channel is resolved to its counterpart in the target;
                // that resolved element becomes the target's reference value.
                Object logicalReferenceValueFrom = sounder.get("logicalChannel");
                Object logicalReferenceValueTo = postProcessingData.resolveElement((ConfigElement) logicalReferenceValueFrom, false);
                targetSounder.set(logicalChannelTo.getName(), logicalReferenceValueTo);
            }
        }
    }

    /**
     * @see Converter#postProcessElement(ConfigElement, ConfigElement, Site, Site, BusinessLogger)
     */
    @Override
    protected List<ModelProblem> postProcessElement(ConfigElement elementToConvert, ConfigElement targetElement, Site siteFrom, Site siteTo,
        BusinessLogger businessLogger) throws ConversionException {
        // Cleared first, so entries from the previous element are never applied to this one.
        this.getHardcodedFeature2Value().clear();
        List<ModelProblem> conversionLog = new LinkedList<>();
        conversionLog.addAll(super.postProcessElement(elementToConvert, targetElement, siteFrom, siteTo, businessLogger));
        // Uses the same below-15.0.0 rule as the part processing.
        if (VERSION_15_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            Property propertyTo = targetElement.getElementType().getProperty("eventCategory");
            if (propertyTo != null) {
                Object valueNew = targetElement.get("eventCategory");
                // The match value comes from the source metadata and the replacement from the
                // target metadata, both under the data type name of the target's eventCategory
                // property.
                EnumValue valueToCompare = elementToConvert.getConfigMetadata().getEnumValue(propertyTo.getDataType().getTypeName(),
                    "ALARM_FIRE_AUTOMATIC");
                // A null value or a missing ALARM_FIRE_AUTOMATIC enum value counts as no match.
                boolean hardcodeFeature = valueNew != null && valueToCompare != null ? valueNew.toString().equals(valueToCompare.getName()) :
                    false;
                if (hardcodeFeature) {
                    EnumValue valueToSet = targetElement.getConfigMetadata().getEnumValue(propertyTo.getDataType().getTypeName(),
                        "ALARM_FIRE_AUTOMATIC_OTHER");
                    // The normalized replacement is only queued here; hardcodeFeatures below
                    // applies it together with any other queued entries.
                    this.getHardcodedFeature2Value().put("eventCategory",
                        this.normalizeValue(elementToConvert, targetElement, propertyTo, valueToSet, businessLogger, siteFrom, siteTo));
                }
            }
        }
        // Called for every element, even when no entry was queued.
        this.hardcodeFeatures(elementToConvert, targetElement, siteFrom, siteTo, businessLogger, this.getHardcodedFeature2Value());
        return conversionLog;
    }
}
