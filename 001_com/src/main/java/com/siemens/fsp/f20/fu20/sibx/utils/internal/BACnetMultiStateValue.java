/*
 * Describes the older multi state value element, valid in the ranges 0.0.0 to 61.0.7 and 62.0.0 to
 * 69.99.99, and sharing type id and short name with the command and event variants, which use the
 * other ranges. Under model versions other than V1 it binds BACnetMultistateValueInterface. It
 * claims a type only when neither the event nor the command element in BACnetHelper claims it.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetMultiStateValue extends BACnetElement
{
   public BACnetMultiStateValue()
   {
      // Example: version 65.0.0 lies in the second old range and in neither new range, so isValid
      // is true here and false for the command and event variants, while 61.5.0 gives the opposite
      // result.
      super(BACnetElement.BACNET_TYPE_MULTI_STATE_VALUE,
            "MV",
            "MultiStateValue",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacMultiStateValueParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            OLD_MULTIVALUE_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      if (!(BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion()))) {
         setElementType(configMetadata.getInterfaceType("BACnetMultistateValueInterface"));
      }
   }

   @Override
   public boolean isAssignableFrom(EOIType eoiType, BACnetHelper bacnetHelper)
   {
      boolean isAssignableFrom = super.isAssignableFrom(eoiType, bacnetHelper);

      // Example: a type matched here and also by the event element's check goes to the event
      // element, so this returns false.
      if (isAssignableFrom) {
         // types handled by the multi state value event or command element are excluded here
         isAssignableFrom = !(BACnetHelper.MULTI_STATE_VALUE_EVENT_ELEMENT.isAssignableFrom(eoiType, bacnetHelper)) &&
               !(BACnetHelper.MULTI_STATE_VALUE_COMMAND_ELEMENT.isAssignableFrom(eoiType, bacnetHelper));
      }

      return isAssignableFrom;
   }
}
