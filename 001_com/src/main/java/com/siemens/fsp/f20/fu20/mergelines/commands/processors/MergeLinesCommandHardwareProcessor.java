/*
 * Merges one source element of a hardware configuration into a target element by issuing model
 * commands through the inherited command holder. migrate accepts either a single device or an
 * interactive line. An interactive device goes into the first matching assignable device of a
 * target line, an AnalogPlus device goes into a chosen target device, and a line merges each of
 * its active devices into its first matching target. Every device merge sets target sensor enum
 * values from MergeRules, moves references of listed child types from source children to target
 * children, and then removes the source device. Holder, inputs and context come from the base
 * processor, so initialize and setCommandContext must run before migrate.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.processors;

import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules.MergeRules;
import com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules.RuleResult;
import com.siemens.fsp.f20.fu20.mergelines.model.MergeLinesInstanceChecker;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelConstants;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;

public class MergeLinesCommandHardwareProcessor extends MergeLinesCommandProcessor {

  @Override
  public void migrate() throws ToolBaseException {

    // Exactly one source element is accepted; otherwise Assert.isTrue throws
    // AssertionFailedException before any command runs.
    Assert.isTrue(getSourceElements().size() == 1, "Only 1 source element is allowed!");

    ConfigElement sourceElement = getSourceElements().iterator().next();

    // The source kind decides the path: a device is merged on its own, a line merges all of its
    // devices, and any other element fails.
    if (sourceElement.isInstanceOf("DeviceElem")) {
      mergeSourceDevice(sourceElement, getTargetElement());
    } else if (sourceElement.isInstanceOf("LineElem")) {
      mergeSourceLine(sourceElement, getTargetElement());
    } else {
      throw new AssertionFailedException("Source element must be either a device or a line!");
    }
  }

  private void mergeSourceDevice(ConfigElement sourceDevice, ConfigElement targetElement)
      throws ToolBaseException {

    Assert.isTrue(MergeLinesModelUtils.isSourceDeviceActive(sourceDevice));

    // For an interactive device the target must be a line. Its assignable devices are tried in
    // order, and the source goes into the first one areDevicesMatching accepts. If none matches,
    // nothing changes and no error is raised.
    if (MergeLinesInstanceChecker.isElementInteractiveDevice(sourceDevice)) {

      Assert.isTrue(targetElement.isInstanceOf("LineElem"),
          "Only target Interactive line can be selected!");

      for (final ConfigElement targetDevice : getTargetDeviceElements(sourceDevice, targetElement)) {

        if (MergeLinesModelUtils.areDevicesMatching(sourceDevice, targetDevice)) {

          mergeInteractiveDevice(sourceDevice, targetDevice);
          break;
        }
      }

    } else if (MergeLinesInstanceChecker.isElementAnalogPlusDevice(sourceDevice)) {

      // An AnalogPlus source is merged straight into the selected target device; no matching
      // search is done, only the assignability assertion inside mergeAPlusDevice.
      Assert.isTrue(targetElement.isInstanceOf("DeviceElem"),
          "Only target AnalogPlus device can be selected!");

      mergeAPlusDevice(sourceDevice, targetElement);

    } else {
      throw new AssertionFailedException("Source element must be Interactive or AnalogPlus device!");
    }
  }

  /**
   * Inactive source devices are skipped. A source device that matches several target devices is
   * merged into the first of them only, since the merge removes it.
   */
  private void mergeSourceLine(ConfigElement sourceLine, ConfigElement targetLine)
      throws ToolBaseException {

    // assert that source line is of InteractiveLine type
    Assert.isTrue(sourceLine.isInstanceOf("LineInteractiveElem"),
        "Only interactive lines are allowed!");

    // get all devices of source line
    ElementType deviceET =
        sourceLine.getConfigMetadata().getElementType("DeviceElem");

    // Collects the source line's DeviceElem children, with the element type looked up through the
    // line's own metadata.
    Collection<ConfigElement> sourceDevices = sourceLine.getElementsOfElementType(deviceET);

    // get all matching elements from target line
    Collection<ConfigElement> targetDevices = getTargetDeviceElements(sourceLine, targetLine);

    for (final ConfigElement sourceDevice : sourceDevices) {

      if (!MergeLinesModelUtils.isSourceDeviceActive(sourceDevice)) {
        // skip inactive device
        continue;
      }

      // The target list is built once, filtered with the line as source, and reused for every
      // source device. A target that already received a merge stays in the list.
      for (final ConfigElement targetDevice : targetDevices) {

        if (MergeLinesModelUtils.areDevicesMatching(sourceDevice, targetDevice)) {

          mergeInteractiveDevice(sourceDevice, targetDevice);
          break;
        }
      }
    }
  }

  /**
   * Returns the target line's DeviceElem children, in the line's order, that
   * isTargetDeviceAssignable accepts for the given source under the item's core constraints. The
   * result is a new list and may be empty.
   */
  private Collection<ConfigElement> getTargetDeviceElements(ConfigElement sourceElement,
      ConfigElement targetLine) {

    ElementType deviceET =
        targetLine.getConfigMetadata().getElementType("DeviceElem");

    List<ConfigElement> targetDevices = targetLine.getElementsOfElementType(deviceET);

    Collection<ConfigElement> filteredDevices = new LinkedList<>();

    for (final ConfigElement targetDevice : targetDevices) {
      if (MergeLinesModelUtils.isTargetDeviceAssignable(sourceElement, targetDevice,
          this.getItem().getConstraints().getCoreConstraints())) {
        filteredDevices.add(targetDevice);
      }
    }

    return filteredDevices;
  }

  private void mergeInteractiveDevice(ConfigElement sourceDevice, ConfigElement targetDevice)
      throws ToolBaseException {

    // The active and assignable checks are repeated here, so a caller that skipped them fails
    // before any command runs.
    Assert.isTrue(MergeLinesModelUtils.isSourceDeviceActive(sourceDevice));
    Assert.isTrue(MergeLinesModelUtils.isTargetDeviceAssignable(sourceDevice, targetDevice,
        getItem().getConstraints().getCoreConstraints()));

    Property targetProperty = targetDevice.getElementType()
        .getProperty("externalAiDirectActivation");

    // copy externalAiDirectActivation
    Object directActivation = sourceDevice
        .get("externalAiDirectActivationInteractive");

    Command command = DomainService.getAddOrSetCommand(targetDevice, targetProperty,
        directActivation, getCommandContext());

    // Each command is appended to the holder and executed at once, so later steps see the updated
    // model.
    getCommandHolder().appendAndExecute(command);

    // copy externalAiOnDetectorOrWalkTest
    targetProperty = targetDevice.getElementType()
        .getProperty("externalAiOnDetectorOrWalkTest");

    Object detectorTest = sourceDevice.get("externalAiOnDetectorOrWalkTest");

    command = DomainService.getAddOrSetCommand(targetDevice, targetProperty, detectorTest,
        getCommandContext());

    getCommandHolder().appendAndExecute(command);

    // copy physical calibration parameters

    ConfigMetadata metadata = sourceDevice.getConfigMetadata();
    ElementType physicalSensorType =
        metadata.getElementType("ChannelPhysSensorElem");

    // get the first sensor element from source and target
    ConfigElement sourceSensor = getFirstChildOfType(sourceDevice, physicalSensorType);
    ConfigElement targetSensor = getFirstChildOfType(targetDevice, physicalSensorType);

    // Sensor values are set only when both devices have a ChannelPhysSensorElem child. Without
    // one, this step is skipped, but references are still moved and the source is still removed.
    if (sourceSensor != null && targetSensor != null) {

      // get the sensor operating mode and parameter set IDs based on the basic rule
      String sourceTypeName = sourceDevice.getElementType().getTypeName();
      // The source sensor's parameterSetId holds an enum literal whose text is parsed as an int;
      // for example, literal "3" gives 3. A non-numeric literal throws NumberFormatException.
      int parameterSetID =
          Integer.parseInt(((EEnumLiteral)sourceSensor.get("parameterSetId")).getLiteral());

      // The rule is picked by the source device's type name together with that parameter set ID.
      RuleResult rule =
          MergeRules.getInstance().getInteractiveRule(sourceTypeName, parameterSetID);

      setSensorValues(targetSensor, rule);

    }

    // connect the source and target child elements (references)
    for (String typeName : MergeLinesModelConstants.ASSIGNABLE_INTERACTIVE_CHILDREN_ELEMENT_TYPES) {
      // Each type name in the interactive child list has its references moved to the target's
      // child of the same type.
      connectReferences(sourceDevice, targetDevice, typeName);
    }

    // remove the source device element

    command = DomainService.getRemoveOrSetCommand(sourceDevice.getParent(),
        sourceDevice.getContainingChildGroup(), sourceDevice, getCommandContext());

    // The source device is removed last because every earlier step reads from it or its children.
    getCommandHolder().appendAndExecute(command);

  }

  private void mergeAPlusDevice(ConfigElement sourceDevice, ConfigElement targetDevice)
      throws ToolBaseException {

    Assert.isTrue(MergeLinesModelUtils.isSourceDeviceActive(sourceDevice));
    Assert.isTrue(MergeLinesModelUtils.isTargetDeviceAssignable(sourceDevice, targetDevice,
        getItem().getConstraints().getCoreConstraints()));

    // The AnalogPlus rule depends only on the source type name. Unlike the interactive path, no
    // source sensor value is read and no activation properties are copied.
    String sourceTypeName = sourceDevice.getElementType().getTypeName();
    RuleResult rule = MergeRules.getInstance().getAnalogRule(sourceTypeName);

    ConfigMetadata metadata = sourceDevice.getConfigMetadata();
    ElementType physicalSensorType =
        metadata.getElementType("ChannelPhysSensorElem");

    // get the first sensor element from target

    ConfigElement targetSensor = getFirstChildOfType(targetDevice, physicalSensorType);

    // Without a target sensor the rule is not applied, but references are still moved and the
    // source is still removed.
    if (targetSensor != null) {
      setSensorValues(targetSensor, rule);
    }

    // connect the source and target child elements (references)
    for (String typeName : MergeLinesModelConstants.ASSIGNABLE_ANALOG_PLUS_CHILDREN_ELEMENT_TYPES) {
      connectReferences(sourceDevice, targetDevice, typeName);
    }

    // remove the source device element

    Command command = DomainService.getRemoveOrSetCommand(sourceDevice.getParent(),
        sourceDevice.getContainingChildGroup(), sourceDevice, getCommandContext());

    getCommandHolder().appendAndExecute(command);

  }

  /**
   * Connects all outgoing references of the child element with the type name childTypeName of the
   * source element with the matching (identical type) child element of the target element.
   * Before each connection is created, the old connection to the source element will be removed.
   *
   * @param sourceDevice Source Device Element
   * @param targetDevice Target Device Element
   * @param childTypeName Child elements type name, for which the references should be connected
   * @throws ToolBaseException
   */
  private void connectReferences(ConfigElement sourceDevice, ConfigElement targetDevice,
      String childTypeName) throws ToolBaseException {

    // The child type is resolved by name through the source's metadata, and the same ElementType
    // is used to search both devices.
    ElementType childType = sourceDevice.getConfigMetadata().getElementType(childTypeName);

    // Only the first child of the type on each side takes part; any further children of that type
    // are ignored.
    ConfigElement sourceChild = getFirstChildOfType(sourceDevice, childType);
    ConfigElement targetChild = getFirstChildOfType(targetDevice, childType);

    // If either device lacks a child of this type, there is nothing to reconnect, so no command is
    // issued.
    if (sourceChild == null || targetChild == null) {
      return;
    }

    Map<ConfigElement, Reference> refMap = sourceChild.getLinkedElementsMap();

    for (final Map.Entry<ConfigElement, Reference> entry : refMap.entrySet()) {
      ConfigElement element = entry.getKey();
      Reference reference = entry.getValue();

      Command command = DomainService.getRemoveOrSetCommand(sourceChild, reference, element,
          getCommandContext());
      getCommandHolder().appendAndExecute(command);

      command = DomainService.getAddOrSetCommand(targetChild, entry.getValue(), element,
          getCommandContext());
      getCommandHolder().appendAndExecute(command);
    }

  }

  private void setSensorValues(ConfigElement sensor, RuleResult rule) throws ToolBaseException {

    // A rule may leave the operating mode null, and then the sensor's mode is left untouched; both
    // parameter set IDs are always written.
    if (rule.getOperatingMode() != null) {
      setEnumValue(sensor, "sensorOperatingMode", rule.getOperatingMode());
    }

    setEnumValue(sensor, "mannedParameterSetId", rule.getMannedID());
    setEnumValue(sensor, "unmannedParameterSetId", rule.getUnmannedID());
  }

  /**
   * Resolves the property by name on the element's type, then finds the EEnum in the metadata
   * EPackage named by that property's data type. It then picks the literal whose text equals
   * String.valueOf(value); for example, value 2 looks up literal "2". EMF's
   * getEEnumLiteralByLiteral returns null when no literal matches, and that null is passed on to
   * the set command.
   */
  private void setEnumValue(ConfigElement element, String propertyName, Object value)
      throws ToolBaseException {

    EPackage ePackage = element.getConfigMetadata().getEPackage();

    Property property = element.getElementType().getProperty(propertyName);

    EEnum eEnum = (EEnum)ePackage.getEClassifier(property.getDataType().getTypeName());

    EEnumLiteral enumValue = eEnum.getEEnumLiteralByLiteral(String.valueOf(value));

    Command command =
        DomainService.getAddOrSetCommand(element, property, enumValue, getCommandContext());
    getCommandHolder().appendAndExecute(command);

  }

  /**
   * Returns the first child of the given type in the collection's iteration order, or null when
   * the element has none.
   */
  private ConfigElement getFirstChildOfType(ConfigElement element, ElementType childType) {
    Collection<ConfigElement> children = element.getElementsOfElementType(childType);

    Iterator<ConfigElement> iterator = children.iterator();

    if (iterator.hasNext()) {
      return iterator.next();
    }

    return null;
  }

}
