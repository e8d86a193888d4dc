/*
 * Describes the binary value event element with the same type id, short name, templates and
 * version range as the other binary value elements, differing in name and parameter template. Its
 * initialize binds the interface type named BACnetBinaryValueEventInterface unless the model
 * version is V1.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetBinaryValueEventElement extends BACnetElement
{
   public BACnetBinaryValueEventElement()
   {
      // Registration in ALL_BACNET_ELEMENTS happens in the superclass constructor; the range
      // passed here begins at 61.0.8.
      super(BACnetElement.BACNET_TYPE_BINARY_VALUE,
            "BV",
            "BinaryValueEvent",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacBinaryValueEventParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            BINARY_VALUE_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // Under V1 nothing is set, and the inherited isAssignableFrom then returns false for every
      // type.
      if (!(BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion()))) {
         setElementType(configMetadata.getInterfaceType("BACnetBinaryValueEventInterface"));
      }
   }
}
