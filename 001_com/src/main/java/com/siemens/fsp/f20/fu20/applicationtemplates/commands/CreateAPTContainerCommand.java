/*
 * Builds a create-element command that adds a new "ApplicationTemplateElem" instance, made from
 * the host's metadata, under the given host. The command is wrapped in a compound command for the
 * given context. getResult then unwraps the created element from the command's result.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands;

import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class CreateAPTContainerCommand extends CommandDelegationDataImpl {

  private ConfigElement _host;

  private CommandContext _commandContext;

  public CreateAPTContainerCommand(ConfigElement host, CommandContext commandContext) {
    Assert.isNotNull(host);
    Assert.isNotNull(commandContext);
    _host = host;
    _commandContext = commandContext;
  }

  @Override
  public Command getCommand() throws ToolBaseException {
    CommandHolder commandHolder = new CommandHolder();

    ConfigMetadata metadata = _host.getConfigMetadata();
    // The instance comes from the host's metadata, so its type belongs to the same model as the
    // host; the cast assumes createInstance returns a ConfigElement.
    ConfigElement container = (ConfigElement) metadata.createInstance("ApplicationTemplateElem");

    // The inner command is appended and executed while the compound is being assembled.
    commandHolder.appendAndExecute(getInnerCommand(_host, container));

    return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), _commandContext);
  }

  /**
   * Protected so subclasses can swap the create command; this version builds it from the stored
   * _host and _commandContext.
   */
  protected Command getInnerCommand(ConfigElement host, ConfigElement container) {
    CreateElementUseCaseFactory factory = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory();
    return factory.createBaseCommand(_host, container, _commandContext);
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
