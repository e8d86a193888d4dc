package com.siemens.fsp.f20.fu20.importlines.model.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper existing to centralize log message generation specific to Import Lines
 * 
 */
public final class ImportLinesLogHelper {

    /**
     * Parameter keys must match the placeholder names in the localized message templates.
     */
    private static final String ELEMENT_ID = "ELEMENT_ID"; //$NON-NLS-1$

    private static final String ELEMENT_TYPE = "ELEMENT_TYPE"; //$NON-NLS-1$

    private static final String PROPERTY_VALUE = "PROPERTY_VALUE"; //$NON-NLS-1$

    private static final String PROPERTY_NAME = "PROPERTY_NAME"; //$NON-NLS-1$

    private static final String READABLE_MIGRATION_ID = "READABLE_MIGRATION_ID"; //$NON-NLS-1$

    private static final String LOGICAL_CHANNEL = "LOGICAL_CHANNEL"; //$NON-NLS-1$

    private static final String DEVICE = "DEVICE"; //$NON-NLS-1$

    private ImportLinesLogHelper() {
        // prevent instantiation
    }

    /**
     * @param targetElement
     *            the migrated target element
     * @param migratedElement
     *            the legacy source element
     * @param resourceManager
     *            the used resource manager
     * @return message informing that target element was migrated from specified legacy element
     * @throws ToolBaseException
     *             in case there are problems with localization or resource retrieval
     */
    public static ModelProblem generateElementMigrationLogMessage(ConfigElement targetElement,
            ConfigElement migratedElement, BDVResourceManager resourceManager) throws ToolBaseException {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(ELEMENT_ID,
                LocalizationUtils.getElementIdentification(targetElement, resourceManager).toString());
        // Throws NullPointerException if the legacy element has no humanReadableMigrationId; the
        // value is read from the source element, not the target.
        parameters.put(READABLE_MIGRATION_ID, ImportLinesModelUtils.getLegacyElement(migratedElement)
                .get("humanReadableMigrationId").toString()); //$NON-NLS-1$
        return generateMessage(targetElement, null, ImportLinesResourceKeys.LOG_ELEMENT_MIGRATED
                .getLocalizationKey(), parameters, Severity.INFO);
    }

    /**
     * @param createdElement
     *            the created element
     * @param resourceManager
     *            the used resource manager
     * @return message informing that element was created
     * @throws ToolBaseException
     *             in case there are problems with localization or resource retrieval
     */
    public static ModelProblem generateElementCreationLogMessage(ConfigElement createdElement,
            BDVResourceManager resourceManager) throws ToolBaseException {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(ELEMENT_ID,
                LocalizationUtils.getElementIdentification(createdElement, resourceManager).toString());
        parameters.put(ELEMENT_TYPE, LocalizationUtils.getElementTypeName(createdElement, resourceManager).toString());
        // Same lookup as for migration, but it reads the legacy data attached to the created
        // element itself.
        parameters.put(READABLE_MIGRATION_ID, ImportLinesModelUtils.getLegacyElement(createdElement)
                .get("humanReadableMigrationId").toString()); //$NON-NLS-1$
        return generateMessage(createdElement, null, ImportLinesResourceKeys.LOG_ELEMENT_CREATED
                .getLocalizationKey(), parameters, Severity.INFO);
    }

    /**
     * @param element
     *            the model element
     * @param propertyName
     *            the merged property name
     * @param resourceManager
     *            the used resource manager
     * @return message informing that property was merged
     * @throws ToolBaseException
     *             in case there are problems with localization or resource retrieval
     */
    public static ModelProblem generateElementMergedLogMessage(ConfigElement element, String propertyName,
            BDVResourceManager resourceManager) throws ToolBaseException {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(ELEMENT_ID, LocalizationUtils.getElementIdentification(element, resourceManager).toString());
        parameters.put(READABLE_MIGRATION_ID, ImportLinesModelUtils.getLegacyElement(element)
                .get("humanReadableMigrationId").toString()); //$NON-NLS-1$
        parameters.put(PROPERTY_NAME, LocalizationUtils.getPropertyName(propertyName, resourceManager).toString());
        // String.valueOf prints a null property value as "null" rather than throwing; the cast to
        // Object selects that overload.
        parameters.put(PROPERTY_VALUE, String.valueOf(element.get(propertyName)));

        // The property is passed as the feature so the problem points at the merged property and
        // not only at the element.
        Property property = element.getElementType().getProperty(propertyName);

        return generateMessage(element, property, ImportLinesResourceKeys.LOG_ELEMENT_MERGED.getLocalizationKey(),
                parameters, Severity.INFO);
    }

    /**
     * @param channel
     *            the logical channel containing data
     * @param device
     *            the device containing the physical channel
     * @param resourceManager
     *            the used resource manager
     * @return message informing that no physical device channel exists
     */
    public static ModelProblem generateNoPhysicalChannelLogMessage(ConfigElement channel, ConfigElement device,
            BDVResourceManager resourceManager) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(LOGICAL_CHANNEL,
                LocalizationUtils.getElementIdentification(channel, resourceManager).toString());
        parameters.put(DEVICE, LocalizationUtils.getElementIdentification(device, resourceManager).toString());
        return generateMessage(channel, null, ImportLinesResourceKeys.POSTPROCESSOR_LOG_NO_PHYSICAL_CHANNEL
                .getLocalizationKey(), parameters, Severity.INFO);
    }

    /**
     * 
     * @param channel
     *            the logical channel containing data
     * @param device
     *            the device containing the physical channel
     * @param resourceManager
     *            the used resource manager
     * @return message informing that multiple logical channels reference the same physical
     */
    public static ModelProblem generateDuplicateReferenceMessage(ConfigElement channel, ConfigElement device,
            BDVResourceManager resourceManager) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(LOGICAL_CHANNEL,
                LocalizationUtils.getElementIdentification(channel, resourceManager).toString());
        parameters.put(DEVICE, LocalizationUtils.getElementIdentification(device, resourceManager).toString());
        // This is the only message here marked ERROR: several logical channels referencing one
        // physical channel is reported as a real problem, not a note.
        return generateMessage(channel, null, ImportLinesResourceKeys.POSTPROCESSOR_LOG_DUPLICATE_REFERENCE
                .getLocalizationKey(), parameters, Severity.ERROR);
    }

    /**
     * @param linkedHardware
     *            the hardware which was not migrated
     * @return message informing that linked hardware was not migrated
     */
    public static ModelProblem generateHardwareNotMigratedMessage(ConfigElement linkedHardware) {
        Map<String, String> parameters = new HashMap<String, String>();

        // When no legacy ID exists, the parameter is left out and the message is still produced
        // without it.
        try {
            parameters.put(READABLE_MIGRATION_ID, ImportLinesModelUtils.getHumanReadableLegacyID(linkedHardware, false));
        } catch (MissingLegacyInfoElementException ex) {
            // do nothing -> empty parameter is enough
        }

        // No element is attached, because the hardware was not migrated and has no target element
        // to point at.
        return generateMessage(null, null, ImportLinesResourceKeys.MESSAGE_HARDWARE_NOT_MIGRATED
                .getLocalizationKey(), parameters, Severity.WARNING);
    }

    // PRIVATE

    private static ModelProblem generateMessage(ConfigElement element, Feature feature, String key,
            Map<String, String> parameters, Severity severity) {
        // Texts are built with ImportLinesPlugin, so the keys have to live in that plugin's
        // resources.
        LocalizableText localizableText = ImportLinesPlugin.getDefault().createLocalizableText(key, parameters);
        // Only element, feature, severity and text are filled in; the other two arguments are
        // always null here.
        return new ModelProblem(element, feature, severity, null, null, localizableText);
    }

}
