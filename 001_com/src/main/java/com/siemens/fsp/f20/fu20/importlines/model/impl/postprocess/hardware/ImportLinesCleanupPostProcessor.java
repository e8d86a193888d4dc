/*
 * For each target module recorded in the hardware import data, looks up the module through the
 * model manager and asks ImportLinesModelUtils for its legacy element. If there is one, it builds
 * a delete-element command from the core use case factory and executes it at once. The command
 * uses the default command and log containers and the command context of the current item.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collections;

import org.eclipse.emf.common.command.Command;

/**
 * The Class ImportLinesCleanupPostProcessor searches for a Legacy_Hardware_Container in target module. If found, it is deleted.
 */
public class ImportLinesCleanupPostProcessor extends ImportLinesPostProcessor
{

  /**
   * Deletes the Legacy_Hardware container element if found.
   * 
   * @param migrationData
   *            data that has been collected
   */
  @Override
  public void doPostprocess(ImportLinesData migrationData) throws ToolBaseException
  {
    // Only the keys are used, because cleanup concerns each target module as a whole and not the
    // source elements imported into it.
    for (ConfigElementID targetModuleCEID : migrationData.getDataForHardware().keySet())
    {
      ConfigElement targetModule = getModelManager().getElementForId(targetModuleCEID, true);
      ConfigElement legacyElement = ImportLinesModelUtils.getLegacyElement(targetModule, false);
      // A null result means the module has no legacy element, and the module is left unchanged.
      if (legacyElement != null)
      {
        // The element is wrapped in a one-element list because the delete factory takes a
        // collection. Executing the command straight away removes the element before the loop
        // moves on to the next module.
        Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
            .createBaseCommand(Collections.singletonList(legacyElement), CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
                CommonUseCaseFactoryUtils.getDefaultLogContainer(), CommandContextUtils.getCommandContext(getItem()));
        actualCommand.execute();
      }
    }
  }
}
