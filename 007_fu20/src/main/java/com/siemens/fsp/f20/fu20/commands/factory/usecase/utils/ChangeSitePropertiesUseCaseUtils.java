package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Utility class for changeSiteProperties use case.
 */
public abstract class ChangeSitePropertiesUseCaseUtils {
    /**
     * The logger is tied to the commands plugin, so the plugin's default instance must exist when
     * this class is first loaded.
     */
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(),
            ChangeSitePropertiesUseCaseUtils.class);

    /**
     * Text placed in the error properties when a mandatory site property is given a null value.
     */
    private static final String NULL_STRING = "NULL";

    private ChangeSitePropertiesUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks validity of parameters.
     *
     * @param siteProperties
     *            map of site properties
     */
    public static void checkParameters(final Map<String, Object> siteProperties) {
        // Only null is rejected; an empty map is allowed and makes setSiteProperties change
        // nothing.
        Assert.isNotNull(siteProperties);
    }

    /**
     * Save properties from map into the target element. If the command holder is not null the created commands for
     * setting all properties are appended to the command holder and executed. Otherwise, the properties from map are
     * directly set to the element.
     *
     *
     * @param siteInfoElem
     *            {@link ConfigElement} SiteInfoElem to set site properties
     * @param siteProperties
     *            {@link Map} containing site properties
     * @param commandHolder
     *            {@link CommandHolder} data structure used to append and execute created commands
     * @param logContainer
     *            {@link List} log container for use case log message
     *
     * @param commandContext
     *            {@link CommandContext} context of the executed command
     * @throws CommandException
     *             is thrown if property is not found as feature, or null value is set to mandatory feature.
     */
    public static void setSiteProperties(final ConfigElement siteInfoElem, final Map<String, Object> siteProperties,
            final CommandHolder commandHolder, final List<LogEntry> logContainer, final CommandContext commandContext)
            throws CommandException {
        // The set of mandatory names depends on the metadata version of the element, so the same
        // map can pass for one version and fail for another.
        final Collection<String> mandatoryProperties = BDVIncompatibilities
                .getMandatorySiteInfoPropertyNames(siteInfoElem.getConfigMetadata().getMetadataVersion());
        for (final Map.Entry<String, Object> siteInfoProperty : siteProperties.entrySet()) {
            // Each key must name a property of the element type; an unknown key aborts the loop
            // and leaves entries already applied in place.
            final Property siteInfoFeature = siteInfoElem.getElementType().getProperty(siteInfoProperty.getKey());

            if (siteInfoFeature == null) {
                final Map<String, Object> properties = new HashMap<>();
                properties.put("ELEMENT",
                        LocalizationUtils.getElementIdentification(siteInfoElem, commandContext.getBDVResourceManager()));
                properties.put("FEATURE",
                        LocalizationUtils.getFeatureName(null, commandContext.getBDVResourceManager()));
                throw new CommandException(CommandExceptionResourceKeys.MISSING_FEATURE.getLocalizationKey(), properties);
            }

            // Only mandatory properties reject null; optional ones may be cleared by mapping them
            // to null.
            if (mandatoryProperties.contains(siteInfoFeature.getName())) {
                if (siteInfoProperty.getValue() == null) {
                    final Map<String, Object> properties = new HashMap<>();
                    properties.put("ELEMENT",
                            LocalizationUtils.getElementIdentification(siteInfoElem,
                                    commandContext.getBDVResourceManager()));
                    properties.put("FEATURE", LocalizationUtils.getFeatureName(siteInfoFeature,
                            commandContext.getBDVResourceManager()));
                    properties.put("VALUE", NULL_STRING);
                    throw new CommandException(
                            CommandExceptionResourceKeys.INVALID_FEATURE_VALUE_TO_SET.getLocalizationKey(), properties);
                }
            }

            // With a holder, each change goes through an undoable command; without one the element
            // is written directly with no command or log entry.
            if (commandHolder != null) {
                final Object actualValue = siteInfoElem.get(siteInfoFeature.getName());
                boolean setValue;
                // Null-safe comparison: a null current value counts as changed only when the new
                // value is non-null, and equal values are skipped to avoid needless commands.
                if (actualValue == null) {
                    setValue = siteInfoProperty.getValue() != null;
                } else {
                    setValue = !actualValue.equals(siteInfoProperty.getValue());
                }
                if (setValue) {
                    final Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory()
                            .createBaseCommand(siteInfoElem, siteInfoFeature, siteInfoProperty.getValue(), commandContext);
                    // Executed at once, so a later failing entry throws after earlier commands
                    // already ran and sit in the holder.
                    commandHolder.appendAndExecute(actualCommand);
                    // Only a changed siteName produces a rename log entry; logContainer must be
                    // non-null in that case.
                    if (siteInfoFeature.getName().equals("siteName")) {
                        final LogEntry logEntry = new LogEntry(LogEntry.CommandType.RENAME_ITEM,
                                LogEntry.LoggingType.GLOBALLY, CommandsPlugin
                                .getDefault().getResourceString(CommandsResourceKeys.RENAME_SITE_LOG_MESSAGE
                                        .getLocalizationKeyPostfix()));
                        logContainer.add(logEntry);
                    }
                } else {
                    LOGGER.debug(new StringBuilder(".setSiteProperties: Feature >>").append(siteInfoFeature)
                            .append("<< of element >>").append(siteInfoElem).append("<< not set. Values are equal.")
                            .toString());
                }
            } else {
                // A direct write is applied even when the value is unchanged.
                siteInfoElem.set(siteInfoFeature.getName(), siteInfoProperty.getValue());
            }
        }
    }
}
