/*
 * Post-processing step that runs after the inherited one and adapts cause LED elements when a site
 * moves from a metadata version below 40.7.0 to 40.7.0 or later. Each source CauseLedElem that has
 * a counterpart in the post-processing element map has its filterId read as a string. That value,
 * and for some cases selectedIncidentAttribute or systemOnLedMode, decide a target filter ID
 * and/or blink mode. Two writer helpers look up the matching enum literal on the target element,
 * store the normalized value and log the change. The returned problem list holds only what the
 * superclass reported.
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
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * Converter for BDV40. Maps the cause LED filter and system-on LED mode settings of sites older than 40.7.0
 * to the filter ID and blink mode settings used from 40.7.0 on.
 */
public class BDV40Converter extends BDV34Converter {

    /**
     * Debug message prefix shared by all three string-conversion catch blocks.
     */
    private static final String POST_PROCESS_CONFIGURATION_PART_UNABLE_TO_CONVERT_VALUE = ".postProcessConfigurationPart: Unable to convert value. ";

    /**
     * Target blink mode shared by the OFFMAL, OFFDEACT and ALL cases.
     */
    private static final String OFF = "OFF";

    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), BDV40Converter.class);
    /**
     * Threshold for the version check: the source must be older than this and the target at least
     * this.
     */
    private final static Version VERSION_40_7_0 = new Version(40, 7, 0);

    /**
     * Runs the superclass post-processing first, then edits target cause LED elements in place. It
     * adds no problems of its own to the returned list. A ConversionException from either writer
     * helper propagates to the caller.
     */
    @Override
    protected List<ModelProblem> postProcessConfigurationPart(final ConfigElement configurationPartFrom,
            final ConfigElement configurationPartTo, final Site siteFrom, final Site siteTo,
            final PostProcessingData postProcessingData, final BusinessLogger businessLogger)
            throws ConversionException {
        final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
        // The superclass step runs before the LED remapping, so any filterId or blinkMode it
        // writes on a target element can be overwritten below.
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom,
                siteTo, postProcessingData, businessLogger));
        final Version siteToMetadataVersion = siteTo.getBDV().getBDVInfo().getMetadataVersion();

        // Example: source 40.6.0 and target 40.7.0 passes, because 40.7.0 is greater than the
        // source and equal to itself. Source 40.7.0 and target 41.0.0 does not, because 40.7.0 is
        // not greater than 40.7.0.
        if (VERSION_40_7_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())&& (siteToMetadataVersion.isGreaterThan(VERSION_40_7_0)  || siteToMetadataVersion.equals(VERSION_40_7_0))) {

            final List<ConfigElement> causeLedElementsFrom = configurationPartFrom
                    .getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("CauseLedElem"));

            for (final ConfigElement causeLedFrom : causeLedElementsFrom) {

                // Source elements without an entry in the element map have no target counterpart
                // and are skipped.
                if (postProcessingData.getElementMap().containsKey(causeLedFrom)) {
                    final ConfigElement causeLedTo = postProcessingData
                            .resolveElement(causeLedFrom, false);

                    final Property filterIDPropertyFrom = causeLedFrom.getElementType().getProperty("filterId");
                    // If the source type has no filterId property, the element is left unchanged.
                    if (filterIDPropertyFrom != null) {

                        final Object filterIDPropertyValueFrom = causeLedFrom.get(filterIDPropertyFrom.getName());
                        String filterIDPropertyValueAsStringFrom = null;
                        try {
                            // Converts the stored value to a String, using an empty string as the
                            // type sample. If conversion fails, the value stays null, matches
                            // neither branch below, and the element is left as it is.
                            filterIDPropertyValueAsStringFrom = (String) TypeConverterService.getInstance()
                                    .convertToType(filterIDPropertyValueFrom, "");
                        } catch (final ConvertException convertException) {
                            logger.debug(POST_PROCESS_CONFIGURATION_PART_UNABLE_TO_CONVERT_VALUE,
                                    convertException);
                        }

                        // Null means "do not touch". Filter ID and blink mode are decided
                        // separately, so either one can change without the other.
                        String filterIDValueAsStringTo = null;
                        String blinkModeValueAsStringTo = null;

                        // An UNDEFINED filter only ever yields a filter ID, never a blink mode.
                        if ("UNDEFINED".equals(filterIDPropertyValueAsStringFrom)) {

                            final Property selectedIncidentAttributePropertyFrom = causeLedFrom.getElementType()
                                    .getProperty("selectedIncidentAttribute");

                            if (selectedIncidentAttributePropertyFrom != null) {

                                // Null is passed in, so the result is either null or the
                                // intervention-text filter.
                                filterIDValueAsStringTo = getFilterIDValueAsStringTo(causeLedFrom,
                                        filterIDValueAsStringTo, selectedIncidentAttributePropertyFrom);
                            }

                        } else if ("LED_SYSTEM_ON".equals(filterIDPropertyValueAsStringFrom)) {

                            final Property systemOnLedModePropertyFrom = causeLedFrom.getElementType()
                                    .getProperty("systemOnLedMode");

                            if (systemOnLedModePropertyFrom != null) {

                                final Object systemOnLedModePropertyValueFrom = causeLedFrom
                                        .get(systemOnLedModePropertyFrom.getName());
                                // If this conversion fails, the value stays null, no case matches,
                                // and nothing is written.
                                String systemOnLedModePropertyValueAsStringFrom = null;
                                try {
                                    systemOnLedModePropertyValueAsStringFrom = (String) TypeConverterService
                                            .getInstance()
                                            .convertToType(systemOnLedModePropertyValueFrom, "");
                                } catch (final ConvertException convertException) {
                                    logger.debug(POST_PROCESS_CONFIGURATION_PART_UNABLE_TO_CONVERT_VALUE,
                                            convertException);
                                }

                                // ONPOWER keeps the target's current filter ID and only sets blink
                                // mode ON.
                                if ("ONPOWER".equals(systemOnLedModePropertyValueAsStringFrom)) {
                                    blinkModeValueAsStringTo = "ON";
                                } else if ("OFFMAL".equals(systemOnLedModePropertyValueAsStringFrom)) {
                                    // OFFMAL, OFFDEACT, ALL and FLASHBATTERY each set both fields.
                                    // Any other mode value leaves both null, so the element is
                                    // unchanged.
                                    filterIDValueAsStringTo = "LED_SYSTEM_ON_FAULT";
                                    blinkModeValueAsStringTo = OFF;
                                } else if ("OFFDEACT".equals(systemOnLedModePropertyValueAsStringFrom)) {
                                    filterIDValueAsStringTo = "LED_SYSTEM_ON_ISOL";
                                    blinkModeValueAsStringTo = OFF;
                                } else if ("ALL".equals(systemOnLedModePropertyValueAsStringFrom)) {
                                    filterIDValueAsStringTo = "LED_SYSTEM_ON_FAULT_OR_ISOL";
                                    blinkModeValueAsStringTo = OFF;
                                } else if ("FLASHBATTERY".equals(systemOnLedModePropertyValueAsStringFrom)) {
                                    filterIDValueAsStringTo = "LED_SYSTEM_ON_FAULT_MAINS";
                                    blinkModeValueAsStringTo = "SHORT_FLASH";
                                }
                            }
                        }

                        // The filter ID is written and logged before the blink mode. Each write
                        // produces its own change log entry.
                        if (filterIDValueAsStringTo != null) {
                            setAndChangeFilterIDValue(siteFrom, siteTo, businessLogger, causeLedFrom, causeLedTo,
                                    filterIDValueAsStringTo);
                        }

                        if (blinkModeValueAsStringTo != null) {
                            setAndChangeBlinkModeValue(siteFrom, siteTo, businessLogger, causeLedFrom, causeLedTo,
                                    blinkModeValueAsStringTo);
                        }
                    }
                }
            }
            // Both branches return the same list, which holds only the superclass's problems.
            return conversionLog;
        } else {
            return conversionLog;
        }
    }

    /**
     * Returns the passed-in filter ID unless selectedIncidentAttribute converts to
     * INTERVENTIONTEXT_PRESENT. In that case it returns LED_INTERVENTION_TEXT_AVAILABLE. A failed
     * conversion or any other attribute value returns the input unchanged.
     */
    private String getFilterIDValueAsStringTo(final ConfigElement causeLedFrom,
            String filterIDValueAsStringTo, final Property selectedIncidentAttributePropertyFrom) {
        final Object selectedIncidentAttributePropertyValueFrom = causeLedFrom
                .get(selectedIncidentAttributePropertyFrom.getName());
        String selectedIncidentAttributePropertyValueAsStringFrom = null;

        try {
            selectedIncidentAttributePropertyValueAsStringFrom = (String) TypeConverterService.getInstance()
                    .convertToType(selectedIncidentAttributePropertyValueFrom, "");
        } catch (final ConvertException convertException) {
            logger.debug(POST_PROCESS_CONFIGURATION_PART_UNABLE_TO_CONVERT_VALUE,
                    convertException);
        }

        if ("INTERVENTIONTEXT_PRESENT".equals(selectedIncidentAttributePropertyValueAsStringFrom)) {
            filterIDValueAsStringTo = "LED_INTERVENTION_TEXT_AVAILABLE";
        }
        return filterIDValueAsStringTo;
    }

    /**
     * Writes the blink mode literal to the target element and logs it at INFO severity. If the
     * target type has no blinkMode property, nothing is written or logged. The enum literal is
     * looked up by the property's data type name, then passed through normalizeValue before
     * storing.
     */
    private void setAndChangeBlinkModeValue(final Site siteFrom, final Site siteTo,
            final BusinessLogger businessLogger, final ConfigElement causeLedFrom, final ConfigElement causeLedTo,
            final String blinkModeValueAsStringTo) throws ConversionException {
        final Property blinkModePropertyTo = causeLedTo.getElementType().getProperty("blinkMode");
        if (blinkModePropertyTo != null) {

            final EnumValue valueTo = causeLedTo.getConfigMetadata().getEnumValue(
                    blinkModePropertyTo.getDataType().getTypeName(), blinkModeValueAsStringTo);
            // Read before the set, so the log entry can show the target's previous value.
            final Object oldValue = causeLedTo.get(blinkModePropertyTo.getName());

            causeLedTo.set(blinkModePropertyTo.getName(),
                    normalizeValue(causeLedFrom, causeLedTo, blinkModePropertyTo, valueTo, businessLogger, siteFrom,
                            siteTo));

            final Object elementIdentification = LocalizationUtils
                    .getElementIdentification(causeLedFrom, siteFrom.getBDV().getResourceManager());
            // Read back after the set, so the logged new value is what normalizeValue actually
            // stored rather than the raw enum literal.
            final Object newValue = causeLedTo.get(blinkModePropertyTo.getName());

            final Severity severity = Severity.INFO;
            // The source-side feature name used in the log is derived from the target property
            // name by the converter properties.
            final String propertyFromName = getConverterProperties()
                    .determineInverseFeatureName(blinkModePropertyTo.getName());

            logFeatureValueChange(causeLedTo, blinkModePropertyTo, elementIdentification, oldValue, newValue,
                    businessLogger, severity, causeLedFrom, propertyFromName, siteTo);
        }
    }

    /**
     * Same write-and-log sequence as the blink mode writer, applied to the target filterId
     * property. If the target type has no filterId property, nothing happens.
     */
    private void setAndChangeFilterIDValue(final Site siteFrom, final Site siteTo,
            final BusinessLogger businessLogger, final ConfigElement causeLedFrom, final ConfigElement causeLedTo,
            final String filterIDValueAsStringTo) throws ConversionException {
        final Property filterIDPropertyTo = causeLedTo.getElementType().getProperty("filterId");
        if (filterIDPropertyTo != null) {

            final EnumValue valueTo = causeLedTo.getConfigMetadata().getEnumValue(
                    filterIDPropertyTo.getDataType().getTypeName(), filterIDValueAsStringTo);
            // Captured before the set, for the change log.
            final Object oldValue = causeLedTo.get(filterIDPropertyTo.getName());

            causeLedTo.set(filterIDPropertyTo.getName(),
                    normalizeValue(causeLedFrom, causeLedTo, filterIDPropertyTo, valueTo, businessLogger, siteFrom,
                            siteTo));

            final Object elementIdentification = LocalizationUtils
                    .getElementIdentification(causeLedFrom, siteFrom.getBDV().getResourceManager());
            // Read after the set, so the log reflects the normalized value actually stored.
            final Object newValue = causeLedTo.get(filterIDPropertyTo.getName());

            final Severity severity = Severity.INFO;
            final String propertyFromName = getConverterProperties()
                    .determineInverseFeatureName(filterIDPropertyTo.getName());
            // The element identification comes from the source element and the source site's
            // resource manager, while the change is logged against the target element and site.
            logFeatureValueChange(causeLedTo, filterIDPropertyTo, elementIdentification, oldValue, newValue,
                    businessLogger, severity, causeLedFrom, propertyFromName, siteTo);
        }
    }
}
