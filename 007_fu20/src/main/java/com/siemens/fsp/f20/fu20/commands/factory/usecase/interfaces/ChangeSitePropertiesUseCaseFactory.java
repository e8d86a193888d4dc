package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the ChangeSitePropertiesUseCase.
 */
public interface ChangeSitePropertiesUseCaseFactory {

    /**
     * Creates the base command for the ChangeSitePropertiesUseCase with the given site and properties.
     * 
     * @param siteElement
     *            the site config element
     * @param properties
     *            the properties
     * @param logEntries
     *            the list of log entries
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(ConfigElement siteElement, Map<String, Object> properties, List<LogEntry> logEntries, CommandContext commandContext);
}
