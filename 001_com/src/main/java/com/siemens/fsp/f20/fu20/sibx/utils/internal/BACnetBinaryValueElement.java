/*
 * Describes the plain binary value element, which shares type id, short name and version range
 * with the command and event variants but has its own name and parameter template. It claims an EO
 * interface type only when the inherited check passes and neither
 * BACnetHelper.BINARY_VALUE_COMMAND_ELEMENT nor BINARY_VALUE_EVENT_ELEMENT claims it, so the plain
 * element gets whatever binary value types remain.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetBinaryValueElement extends BACnetElement
{
   public BACnetBinaryValueElement()
   {
      super(BACnetElement.BACNET_TYPE_BINARY_VALUE,
            "BV",
            "BinaryValue",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacBinaryValueParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            BINARY_VALUE_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // A model version other than V1, including null, binds the interface; under V1 no type is
      // set and matching yields false.
      if (!(BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion()))) {
         setElementType(configMetadata.getInterfaceType("BACnetBinaryValueInterface"));
      }
   }

   @Override
   public boolean isAssignableFrom(EOIType eoiType, BACnetHelper bacnetHelper)
   {
      boolean isAssignableFrom = super.isAssignableFrom(eoiType, bacnetHelper);

      // Example: a type matched by this interface and also by the command element's check goes to
      // the command element, so this returns false.
      if (isAssignableFrom) {
         // types handled by the binary value command or event element are excluded here
         isAssignableFrom = !(BACnetHelper.BINARY_VALUE_COMMAND_ELEMENT.isAssignableFrom(eoiType, bacnetHelper)) &&
               !(BACnetHelper.BINARY_VALUE_EVENT_ELEMENT.isAssignableFrom(eoiType, bacnetHelper));
      }

      return isAssignableFrom;
   }
}
