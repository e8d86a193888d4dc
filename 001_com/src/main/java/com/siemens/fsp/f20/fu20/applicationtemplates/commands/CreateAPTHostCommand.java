/*
 * Adds a new "ApplicationTemplateContainerElem" under the site's root element, named from a
 * localized base text plus a running number. The create command is wrapped in a compound command
 * for the given context. getResult unwraps the created element.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands;

import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesResourceKeys;
import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class CreateAPTHostCommand extends CommandDelegationDataImpl {

  private Site _site;

  private CommandContext _commandContext;

  public CreateAPTHostCommand(Site site, CommandContext commandContext) {
    Assert.isNotNull(site);
    Assert.isNotNull(commandContext);
    _site = site;
    _commandContext = commandContext;
  }

  @Override
  public Command getCommand() throws ToolBaseException {
    CommandHolder commandHolder = new CommandHolder();

    ConfigElement root = _site.getRootElement();

    ConfigMetadata metadata = root.getConfigMetadata();
    // Created from the root's metadata, so the host belongs to the same model as the root it is
    // added to.
    ConfigElement host = (ConfigElement) metadata.createInstance("ApplicationTemplateContainerElem");

    String nameBase = ApplicationTemplatesResourceKeys.CUSTOMER_TEXT_NAME.getResourceString();

    // The number is the current count of the root's "applicationTemplateContainers" children plus
    // one; with two existing containers, the name is the base text followed by 3.
    Integer appTemplatesCount = root.getChildren("applicationTemplateContainers").size();
    String hostName = String.format("%s%d", nameBase, appTemplatesCount + 1);

    // Passed to the create command to collect its log entries; nothing in this class reads it
    // afterwards.
    List<LogEntry> logs = new LinkedList<LogEntry>();

    Command command = getInnerCommand(root, host, hostName, logs);

    commandHolder.appendAndExecute(command);

    return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), _commandContext);
  }

  /**
   * Protected so subclasses can replace how the create command is built; it passes the root, the
   * new host, the generated name and the log list through with the stored context.
   */
  protected Command getInnerCommand(ConfigElement root, ConfigElement host, String hostName, List<LogEntry> logs) {
    CreateElementUseCaseFactory factory = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory();
    return factory.createBaseCommand(root, host, true, hostName, 1, logs, _commandContext);
  }

  @Override
  public Collection<?> getResult(Collection<?> commandResult) {
    // Expects the first result item to be a CreatePair; an empty result throws
    // NoSuchElementException, and any other type throws ClassCastException.
    CreateElementCommand.CreatePair pair = (CreateElementCommand.CreatePair) super.getResult(commandResult)
        .iterator().next();
    return Collections.singleton(pair.getElement());
  }
}
