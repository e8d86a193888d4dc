/*
 * Describes the multi state value command element, valid in the ranges 61.0.8 to 61.99.99 and
 * 70.0.0 to 99.99.99, and sharing type id and short name with the older and event variants. Its
 * initialize binds BACnetMultistateValueCommandInterface unless the model version is V1.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetMultiStateValueCommand extends BACnetElement
{
   public BACnetMultiStateValueCommand()
   {
      // Example: version 61.5.0 lies in the first new range, so isValid is true here but false for
      // BACnetMultiStateValue.
      super(BACnetElement.BACNET_TYPE_MULTI_STATE_VALUE,
            "MV",
            "MultiStateValueCommand",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacMultiStateValueCommandParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            NEW_MULTIVALUE_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // Under V1 nothing is set, and the inherited isAssignableFrom then returns false for every
      // type.
      if (!(BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion()))) {
         setElementType(configMetadata.getInterfaceType("BACnetMultistateValueCommandInterface"));
      }
   }
}
