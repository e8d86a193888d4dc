/*
 * Chooses a model processor by model category: detection, control, or hardware for any other
 * category. When the configuration type is "FIRECADTOFS20", the chosen processor is wrapped in a
 * FireCAD processor.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.processors;

import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;

public abstract class ImportLinesModelProcessorFactory
{

  public static ImportLinesModelProcessor getMigrationModelProcessor(ModelCategory category,
      String configurationType)
  {

    ImportLinesModelProcessor processor = null;
    switch (category)
    {
    case DETECTION:
      // Detection is supported only for the FIRECADTOFS20 type; any other type throws before a
      // processor is built.
      if (!configurationType.equals("FIRECADTOFS20"))
      {
        throw new UnsupportedOperationException();
      }
      processor = new ImportLinesModelDetectionProcessor();
      break;
    case CONTROL:
      processor = new ImportLinesModelControlProcessor();
      break;
    default:
      processor = new ImportLinesModelHardwareProcessor();
      break;
    }

    if (configurationType.equals("FIRECADTOFS20"))
    {
      processor = new ImportLinesFireCADModelProcessor(processor);
    }

    return processor;
  }
}
