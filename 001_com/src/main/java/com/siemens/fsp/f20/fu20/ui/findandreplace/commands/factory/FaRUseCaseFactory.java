/*
 * Contract for turning a command context, FaRParameters and a find-all result list into one EMF
 * Command.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;

import org.eclipse.emf.common.command.Command;

/**
 * AbstractFaRUseCaseFactory.getFactory returns a proxy-wrapped instance of this type rather than
 * FaRUseCaseFactoryImpl itself.
 */
public interface FaRUseCaseFactory {

  /**
   * Returns the base Command.
   * 
   * @return Command
   */
  Command createBaseCommand(CommandContext commandContext, FaRParameters farParameter,
      LinkedConfigElementList findAllResult);

}
