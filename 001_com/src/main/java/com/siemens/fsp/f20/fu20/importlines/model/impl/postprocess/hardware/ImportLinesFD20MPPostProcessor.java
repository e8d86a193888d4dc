/*
 * Walks the hardware import data module by module and, for each source element, finds its
 * counterpart in the target module. It collects the hardware devices under that counterpart. For
 * DeviceP2Elem devices whose element type defines fd20mp1_sp1, it recomputes two boolean flags
 * from five integer hardware properties through DeviceP2Flags. Source elements without a
 * counterpart are skipped, and flags are written directly on the device rather than through
 * commands.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware;

import com.siemens.fsp.f20.deviceflags.DeviceP2Flags;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelHardwareProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

/**
 * The Class ImportLinesFD20MPPostProcessor sets, for every DeviceP2Elem device of a migrated module that has the property fd20mp1_sp1, the boolean properties
 * fd20mp1_sp1 and fd20mp2_0 according to the device's hardware data.
 * 
 */
public class ImportLinesFD20MPPostProcessor extends ImportLinesPostProcessor
{

  /**
   * Property that receives the result of DeviceP2Flags.isFD20MP1_SR1, despite the differing
   * spelling of the constant name.
   */
  private static final String PROPERTY_FD20MPI_SR1 = "fd20mp1_sp1";
  /**
   * Property that receives the result of DeviceP2Flags.isFD20MP2_0. It is set under the same
   * condition as fd20mp1_sp1, since only that property is checked.
   */
  private static final String PROPERTY_FD20MP2_0 = "fd20mp2_0";

  /**
   * {@inheritDoc}
   */
  @Override
  public void doPostprocess(ImportLinesData migrationData) throws ToolBaseException
  {
    for (Map.Entry<ConfigElementID, Collection<ConfigElement>> migrationDataEntry : migrationData.getDataForHardware().entrySet())
    {
      Collection<ConfigElement> sourceElements = migrationDataEntry.getValue();
      ConfigElement targetModule = getModelManager().getElementForId(migrationDataEntry.getKey(), true);
      for (ConfigElement sourceElement : sourceElements)
      {
        // A null result means the source element has no counterpart in the target module, so there
        // are no devices to update.
        ConfigElement targetElement = ImportLinesModelUtils.findElement(targetModule, sourceElement);
        if (targetElement == null)
        {
          continue;
        }

        LinkedList<ConfigElement> devices = new LinkedList<ConfigElement>();
        // collectDevices fills the list passed in, which is why a fresh list is created for each
        // target element.
        ImportLinesModelHardwareProcessor.collectDevices(targetElement, devices);

        for (ConfigElement device : devices)
        {
          // Both conditions must hold. Devices of another type, or whose type lacks fd20mp1_sp1,
          // keep their current values.
          if (!(device.isInstanceOf("DeviceP2Elem") && device.getElementType().getProperty(PROPERTY_FD20MPI_SR1) != null))
          {
            continue;
          }

          // The five values are cast to Integer and unboxed to int. They are passed in the same
          // order to both flag functions, so the two flags are derived from an identical hardware
          // description.
          int hwType = (Integer) device.get("hwType");
          int hwSubType = (Integer) device.get("hwSubType");
          int hwSalesChannel = (Integer) device.get("hwSalesChannel");
          int fwRevision = (Integer) device.get("fwRevision");
          int productVersion = (Integer) device.get("productVersion");
          device.set(PROPERTY_FD20MPI_SR1, DeviceP2Flags.isFD20MP1_SR1(hwType, hwSubType, hwSalesChannel, fwRevision, productVersion));
          device.set(PROPERTY_FD20MP2_0, DeviceP2Flags.isFD20MP2_0(hwType, hwSubType, hwSalesChannel, fwRevision, productVersion));
        }

      }
    }
  }
}
