/*
 * Creates the commands that add a station element. The short overload fills in a count of one and
 * default maps, then delegates to the full overload. The full overload builds a
 * CreateStationUseCaseCommand, gives it the log list and context through setters, and wraps it in
 * a CommandStrategyDelegation. Because both paths end in that one construction, a change to how
 * the command is configured only needs to be made in the full overload.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.CreateStationUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CreateStationUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link CreateStationUseCaseFactory}.
 *
 */
public class CreateStationUseCaseFactoryImpl
    implements CreateStationUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory.CreationMode,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.List,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement parent, ConfigElement elementToAdd, CreationMode creationMode,
      ConfigElement insertionPoint, List<LogEntry> logContainer, CommandContext commandContext) {

    // The defaults are a count of 1 and the same CreateStationUseCaseUtils.DEFAULT_MAP object for
    // both the fix-count map and the count map, so both parameters point at one shared map on this
    // path. For example, createBaseCommand(p, e, mode, ip, log, ctx) behaves exactly like
    // createBaseCommand(p, e, 1, mode, ip, DEFAULT_MAP, DEFAULT_MAP, log, ctx).
    return createBaseCommand(parent, elementToAdd, 1, creationMode, insertionPoint, CreateStationUseCaseUtils.DEFAULT_MAP,
        CreateStationUseCaseUtils.DEFAULT_MAP, logContainer, commandContext);

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, int,
   * com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory.CreationMode,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.Map, java.util.Map,
   * java.util.List, com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement parent, ConfigElement elementToAdd, int count,
      CreationMode creationMode, ConfigElement insertionPoint, Map<ConfigElement, Integer> elementsToFixCountMap,
      Map<ConfigElement, Integer> elementsToCount, List<LogEntry> logContainer,
      CommandContext commandContext) {

    // Seven values go through the constructor. The log container and context are not constructor
    // parameters, so they must be set separately before the command leaves this method.
    CreateStationUseCaseCommand command = new CreateStationUseCaseCommand(parent, elementToAdd, count, creationMode,
        insertionPoint, elementsToFixCountMap, elementsToCount);

    // Both setters run before wrapping. Once the command sits inside the delegation, a caller has
    // no reference to the inner command and could not set these values later.
    command.setLogContainer(logContainer);
    command.setCommandContext(commandContext);

    // The count, mode and maps are passed on as given, with no range or null check. A count of
    // zero or below reaches the command unchanged.
    return new CommandStrategyDelegation(command);

  }

}
