/*
 * Contract for building the command that prepares a merge of a collection of source configuration
 * elements within a command context.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

public interface PrepareMergeUseCaseFactory {

  Command createBaseCommand(final Collection<ConfigElement> sourceElements,
      final CommandContext commandContext);

}
