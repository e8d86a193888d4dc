/*
 * Describes the binary value command element by passing its fixed type id, short and full names,
 * template property keys, Present_Value main parameter and binary value version range to
 * BACnetElement. Its initialize binds the metadata interface type named
 * BACnetBinaryValueCommandInterface whenever the model version is not V1.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetBinaryValueCommandElement extends BACnetElement
{
   public BACnetBinaryValueCommandElement()
   {
      // The superclass constructor also adds this instance to ALL_BACNET_ELEMENTS, and the range
      // passed here starts at 61.0.8, so a version such as 60.0.0 fails isValid.
      super(BACnetElement.BACNET_TYPE_BINARY_VALUE,
            "BV",
            "BinaryValueCommand",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacBinaryValueCommandParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            BINARY_VALUE_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // Under V1 this call sets no type; an unset type makes the inherited isAssignableFrom return
      // false for every EO interface type.
      if (!(BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion()))) {
         setElementType(configMetadata.getInterfaceType("BACnetBinaryValueCommandInterface"));
      }
   }
}
