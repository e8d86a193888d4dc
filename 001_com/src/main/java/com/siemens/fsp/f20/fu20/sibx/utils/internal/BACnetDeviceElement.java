/*
 * Describes the device element, valid for versions in the 0.0.0 to 99.99.99 range and bound to the
 * BACnetDeviceElem element type whatever the model version. Its identifiers come from the config
 * element: the object identifier joins type id and address, and the instance number is the device
 * instance number or, failing that, the address.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetDeviceElement extends BACnetElement
{
   public BACnetDeviceElement()
   {
      super(BACnetElement.BACNET_TYPE_DEVICE_ELEMENT,
            "DE",
            "Device",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacDeviceParams",
            "transformation.template.eotypehierarchyprivatetempate.location",
            "transformation.template.eotypehierarchyprivatetempate.location",
            BACnetElement.MainParamName.SystemStatus,
            ALWAY_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      setElementType(configMetadata.getElementType("BACnetDeviceElem"));
   }

   @Override
   public String getEOObjectIdentifier(ConfigElement configElement)
   {
      // The cast expects an Integer or null; address 12 gives "8_12", and a missing address gives
      // "8_null" through string concatenation.
      Integer address = (Integer) configElement.get("address");
      return getTypeId() + UNDERSCORE + address;
   }

   @Override
   public String getEOInstanceNumber(ConfigElement configElement)
   {
      Object instanceNr = configElement.get("bacnetDeviceInstanceNbr");
      // Without a bacnetDeviceInstanceNbr the address is used instead; if both are absent,
      // String.valueOf returns the text "null".
      if (instanceNr == null) {
         instanceNr = configElement.get("address");
      }
      return String.valueOf(instanceNr);
   }
}
