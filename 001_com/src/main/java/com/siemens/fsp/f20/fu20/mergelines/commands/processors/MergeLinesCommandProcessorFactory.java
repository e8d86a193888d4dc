/*
 * Chooses the merge processor for a model category. HARDWARE and every other category get a new
 * MergeLinesCommandHardwareProcessor, so each call returns a fresh instance. A null category makes
 * the switch throw NullPointerException.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.processors;

import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;

public final class MergeLinesCommandProcessorFactory {

  private MergeLinesCommandProcessorFactory() {
    // hide constructor.
  }

  public static MergeLinesCommandProcessor getMigrationModelProcessor(final ModelCategory category) {

    switch (category) {
      case HARDWARE:
        return new MergeLinesCommandHardwareProcessor();
      default:
        return new MergeLinesCommandHardwareProcessor();
    }
  }

}
