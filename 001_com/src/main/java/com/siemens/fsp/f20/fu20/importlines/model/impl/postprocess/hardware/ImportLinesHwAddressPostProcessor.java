package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelHardwareProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Postprocessing for hw address property, i.e. hardware devices contained in a F20 device.
 * 
 */
public class ImportLinesHwAddressPostProcessor extends ImportLinesPostProcessor
{

  /**
   * The minimum hw address
   */
  private static final int MAGIC_MIN_VALUE = 1;

  /**
   * Both bounds start at Integer.MIN_VALUE and get real values only from initialize(); every
   * method here calls it first and returns early when it fails.
   */
  private static int _hwAddressMaxValue = Integer.MIN_VALUE;

  private static int _hwAddressMinValue = Integer.MIN_VALUE;

  /**
   * {@inheritDoc}
   */
  @Override
  public void doPostprocess(ImportLinesData migrationData)
  {
    // If DeviceP2Elem has no hwAddress property, no address is assigned at all.
    if (!initialize(getRootElement().getConfigMetadata()))
    {
      return;
    }

    for (ConfigElementID targetModuleCEID : migrationData.getDataForHardware().keySet())
    {
      ConfigElement targetModule = getModelManager().getElementForId(targetModuleCEID, true);
      if (!targetModule.isInstanceOf("ModuleP2EnElem"))
      {
        continue;
      }

      LinkedList<ConfigElement> devices = new LinkedList<ConfigElement>();
      ImportLinesModelHardwareProcessor.collectDevices(targetModule, devices);
      // Addresses restart at the minimum for each module, so every module numbers its devices 1,
      // 2, 3, … in the order collectDevices returns them. The upper bound is not checked here;
      // checkDeviceCount covers that.
      int hwAddressCounter = _hwAddressMinValue;

      for (ConfigElement device : devices)
      {
        // The post-increment gives the first device the minimum value, e.g. three devices get 1, 2
        // and 3.
        device.set("hwAddress", hwAddressCounter++);
      }
    }
  }

  /**
   * Unlike doPostprocess, this path gives every device the value 1 through undoable commands,
   * instead of a running counter.
   */
  @Override
  public void doQuickPostprocess(ConfigElement sourceModule,
      ConfigElement targetModule,
      CommandHolder commandHolder,
      CommandContext commandContext)
          throws ToolBaseException
  {

    if (!initialize(getRootElement().getConfigMetadata()))
    {
      return;
    }

    if (!targetModule.isInstanceOf("ModuleP2EnElem"))
    {
      return;
    }

    LinkedList<ConfigElement> devices = new LinkedList<ConfigElement>();
    ImportLinesModelHardwareProcessor.collectDevices(targetModule, devices);

    for (ConfigElement device : devices)
    {
      // Devices whose type has no hwAddress property are left unchanged.
      Property hwAddressProperty = device.getElementType().getProperty("hwAddress");
      if (hwAddressProperty != null)
      {
        // we expect sequential values, so resetting the property to one will work.
        Command command = DomainService.getAddOrSetCommand(device, hwAddressProperty, MAGIC_MIN_VALUE, commandContext);
        commandHolder.appendAndExecute(command);
      }
    }
  }

  /**
   * Check if a module contains too many hardware devices
   * 
   * @param baseElement
   *            the base element, this could be an empty migration module. This is needed if we are coming from a migrate hardware use case, where there is no source module
   * @param addedElements
   *            all hardware module elements, that have been newly added
   * @param removedElements
   *            all hardware module elements, that have been removed
   * @return true if this makes sense in terms of hardware address range.
   */
  public static boolean checkDeviceCount(ConfigElement baseElement, Collection<ConfigElement> addedElements, Collection<ConfigElement> removedElements)
  {

    // When the metadata defines no address range, no limit can apply, so the count is accepted.
    if (!initialize(baseElement.getConfigMetadata()))
    {
      return true;
    }

    if (!baseElement.isInstanceOf("ModuleP2EnElem"))
    {
      return true;
    }

    // One list is reused for every collection, so it has to be cleared before each collectDevices
    // call; otherwise earlier devices would be counted again.
    List<ConfigElement> devices = new LinkedList<ConfigElement>();
    ImportLinesModelHardwareProcessor.collectDevices(baseElement, devices);
    int numberOfDevices = devices.size();

    for (ConfigElement addedElement : addedElements)
    {
      devices.clear();
      ImportLinesModelHardwareProcessor.collectDevices(addedElement, devices);
      numberOfDevices += devices.size();
    }

    for (ConfigElement removedElement : removedElements)
    {
      devices.clear();
      ImportLinesModelHardwareProcessor.collectDevices(removedElement, devices);
      // The count can go negative if removed elements hold more devices than were counted; that
      // still passes the check below.
      numberOfDevices -= devices.size();
    }

    // The range size is worked out in long so that max - min + 1 cannot overflow int. Example: max
    // 31, min 1 allows 31 devices.
    if (numberOfDevices <= ((long) _hwAddressMaxValue - _hwAddressMinValue) + 1)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Reads the hw address range of the DeviceP2Elem element type.
   * 
   * @param configMetadata
   *            the meta data to read the hwAddress property from
   * @return true if the hwAddress property is found in the meta data
   */
  private static boolean initialize(ConfigMetadata configMetadata)
  {
    // A missing DeviceP2Elem type makes the next line throw a NullPointerException, not return
    // false.
    ElementType deviceP2ET = configMetadata.getElementType("DeviceP2Elem");
    Property hwAddressProperty = deviceP2ET.getProperty("hwAddress");

    if (hwAddressProperty != null)
    {
      _hwAddressMinValue = MAGIC_MIN_VALUE;
      // The metadata maximum is narrowed to int; the minimum is always the fixed value 1, not read
      // from metadata.
      _hwAddressMaxValue = (int) hwAddressProperty.getMaxValue();
      return true;
    }
    else
    {
      return false;
    }
  }

}
