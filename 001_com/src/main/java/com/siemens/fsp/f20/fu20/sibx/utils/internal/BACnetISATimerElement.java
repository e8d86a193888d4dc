/*
 * Describes the timer element with type id 318, its own parameter template and the private type
 * hierarchy template for both hierarchies, valid over the 0.0.0 to 99.99.99 range. Its initialize
 * binds the metadata element type named VerificationAlarmElem regardless of model version.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

public class BACnetISATimerElement extends BACnetElement
{
   public BACnetISATimerElement()
   {
      super(BACnetElement.BACNET_TYPE_ISA_TIMER_ELEMENT,
            "TI",
            "ISATimer",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacISATimer",
            "transformation.template.eotypehierarchyprivatetempate.location",
            "transformation.template.eotypehierarchyprivatetempate.location",
            BACnetElement.MainParamName.PresentValue,
            ALWAY_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // If this lookup yields null, the inherited isAssignableFrom returns false for every type.
      setElementType(configMetadata.getElementType("VerificationAlarmElem"));
   }
}
