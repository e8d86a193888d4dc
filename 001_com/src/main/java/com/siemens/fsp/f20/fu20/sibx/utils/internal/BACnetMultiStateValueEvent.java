/*
 * Describes the multi state value event element, which has the same type id, short name, templates
 * and new version ranges as the command variant but its own name and parameter template. Its
 * initialize binds BACnetMultistateValueEventInterface whenever the model version is not V1.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetMultiStateValueEvent extends BACnetElement
{
   public BACnetMultiStateValueEvent()
   {
      // Example: version 72.0.0 lies in the range starting at 70.0.0, so isValid is true here but
      // false for BACnetMultiStateValue.
      super(BACnetElement.BACNET_TYPE_MULTI_STATE_VALUE,
            "MV",
            "MultiStateValueEvent",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacMultiStateValueEventParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            NEW_MULTIVALUE_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // Under V1 this call sets no type, so matching through the inherited check yields false.
      if (!(BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion()))) {
         setElementType(configMetadata.getInterfaceType("BACnetMultistateValueEventInterface"));
      }
   }
}
