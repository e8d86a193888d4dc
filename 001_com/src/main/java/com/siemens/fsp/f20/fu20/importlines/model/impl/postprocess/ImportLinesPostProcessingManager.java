/*
 * Holds one shared, fixed list of import-lines post-processors and runs each in turn, either for a
 * full import pass or for a quick pass over one source and target module. The list is filled once
 * in the private constructor, so getInstance always hands out the same instance and the same
 * processor objects. Processors run in insertion order: the four hardware ones before the three
 * generic ones. An exception from any processor ends the loop, so the later processors do not run.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.generic.ImportLinesCSXOrderingPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.generic.ImportLinesExternalReferencePostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.generic.ImportLinesProtocolPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware.ImportLinesCleanupPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware.ImportLinesFD20MPPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware.ImportLinesHwAddressPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware.ImportLinesLimitSwitchPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.workflow.ImportLinesServiceProvider;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.LinkedList;

public final class ImportLinesPostProcessingManager {
  /**
   * Created eagerly when the class loads. The private constructor keeps this the only instance.
   */
  private static final ImportLinesPostProcessingManager INSTANCE = new ImportLinesPostProcessingManager();

  private final Collection<ImportLinesPostProcessor> _postProcessors = new LinkedList<>();

  /**
   * The processor objects are reused for every call, so the fields each base class stores are
   * overwritten by the next run.
   */
  private ImportLinesPostProcessingManager() {
    // hardware related
    _postProcessors.add(new ImportLinesHwAddressPostProcessor());
    _postProcessors.add(new ImportLinesFD20MPPostProcessor());
    _postProcessors.add(new ImportLinesLimitSwitchPostProcessor());
    _postProcessors.add(new ImportLinesCleanupPostProcessor());

    // generic
    _postProcessors.add(new ImportLinesCSXOrderingPostProcessor());
    _postProcessors.add(new ImportLinesExternalReferencePostProcessor());
    _postProcessors.add(new ImportLinesProtocolPostProcessor());
  }

  public static ImportLinesPostProcessingManager getInstance() {
    return INSTANCE;
  }

  public void postprocess(ImportLinesData migrationData, BaseItem baseItem, ImportLinesServiceProvider serviceProvider)
      throws ToolBaseException {
    // Every processor sees the same ImportLinesData, so changes made by earlier processors are
    // visible to later ones.
    for (ImportLinesPostProcessor postProcessor : _postProcessors) {
      postProcessor.postprocess(migrationData, baseItem, serviceProvider);
    }
  }

  public void quickPostprocess(ConfigElement sourceModule, ConfigElement targetModule, BaseItem baseItem,
      CommandHolder commandHolder, CommandContext commandContext) throws ToolBaseException {
    // Processors that do not override doQuickPostprocess do nothing on this path.
    for (ImportLinesPostProcessor postprocessor : _postProcessors) {
      postprocessor.quickPostprocess(sourceModule, targetModule, baseItem, commandHolder, commandContext);
    }
  }
}
