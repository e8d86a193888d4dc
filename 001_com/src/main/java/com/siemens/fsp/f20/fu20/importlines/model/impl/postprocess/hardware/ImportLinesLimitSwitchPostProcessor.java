/*
 * For each target module in the hardware import data, finds the counterpart of every imported
 * source element and collects the hardware devices beneath it. For DeviceP2Elem devices whose type
 * has an inputP2LimitSwitch child group, it reads that child channel element. If the channel's
 * type defines isLimitSwitchSupported, it sets that property to
 * DeviceP2Flags.isLimitSwitchSupported, computed from the device's hardware type, subtype, sales
 * channel, firmware revision and product version. Devices or channels that do not match these
 * checks are left unchanged, and values are written directly rather than through commands.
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
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

/**
 * The Class ImportLinesLimitSwitchPostProcessor sets, for every DeviceP2Elem device of an imported module that has an inputP2LimitSwitch channel, the channel property
 * isLimitSwitchSupported according to the device's hardware data.
 * 
 */
public class ImportLinesLimitSwitchPostProcessor extends ImportLinesPostProcessor
{

  /**
   * {@inheritDoc}
   */
  @Override
  public void doPostprocess(ImportLinesData migrationData) throws ToolBaseException
  {
    // Each entry maps a target module ID to the source elements imported into that module.
    for (Map.Entry<ConfigElementID, Collection<ConfigElement>> migrationDataEntry : migrationData.getDataForHardware().entrySet())
    {
      Collection<ConfigElement> sourceElements = migrationDataEntry.getValue();
      ConfigElement targetModule = getModelManager().getElementForId(migrationDataEntry.getKey(), true);
      for (ConfigElement sourceElement : sourceElements)
      {
        // A null result means the source element was not found in the target module, so the
        // element is skipped.
        ConfigElement targetElement = ImportLinesModelUtils.findElement(targetModule, sourceElement);
        if (targetElement == null)
        {
          continue;
        }

        LinkedList<ConfigElement> devices = new LinkedList<ConfigElement>();
        ImportLinesModelHardwareProcessor.collectDevices(targetElement, devices);

        for (ConfigElement device : devices)
        {
          // The limit-switch flag is only handled for DeviceP2Elem devices; other collected
          // devices are ignored.
          if (!device.isInstanceOf("DeviceP2Elem"))
          {
            continue;
          }

          // A null child group means this device type has no limit-switch input, so there is no
          // channel to update.
          ChildGroup childGroup = device.getElementType().getChildGroup("inputP2LimitSwitch");
          if (childGroup != null)
          {
            // The group's name is used as the key to fetch the channel element held by the device.
            ConfigElement channelPhys = (ConfigElement) device.get(childGroup.getName());
            // The device supplies the hardware data, but the flag is stored on the channel.
            // Channel types without the property are skipped.
            if (channelPhys.getElementType().getProperty("isLimitSwitchSupported") != null)
            {

              // Values stay boxed as Integer here and are passed as such. The firmware argument
              // comes from the fwRevision property.
              Integer hwType = (Integer) device.get("hwType");
              Integer hwSubType = (Integer) device.get("hwSubType");
              Integer hwSalesChannel = (Integer) device.get("hwSalesChannel");
              Integer fwVersion = (Integer) device.get("fwRevision");
              Integer productVersion = (Integer) device.get("productVersion");

              // The result depends only on the device's own hardware data, so running the
              // processor again gives the same value.
              boolean isLimitSwitchSupported = DeviceP2Flags.isLimitSwitchSupported(hwType, hwSubType, hwSalesChannel, fwVersion, productVersion);
              channelPhys.set("isLimitSwitchSupported", isLimitSwitchSupported);
            }
          }

        }
      }
    }
  }
}
