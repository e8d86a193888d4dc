/*
 * Describes the life safety point element, valid over the 0.0.0 to 99.99.99 range, which binds the
 * BACnetLifeSafetyPointElem element type or, when the metadata returns none, the
 * BACnetLifeSafetyPointInterface interface type. Matching is allowed only under model versions V2
 * and V3. Its object identifier joins the type id and the sequence number of the config element's
 * elementId.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

import org.eclipse.core.runtime.Assert;

public class BACnetLifeSafetyPointElement extends BACnetElement
{
   public BACnetLifeSafetyPointElement()
   {
      super(BACnetElement.BACNET_TYPE_LIFE_SAFETY_POINT_ELEMENT,
            "LP",
            "LifeSafetyPoint",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacLifeSafetyPointParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            ALWAY_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // prefer the element type; fall back to the interface type if no element type is defined
      setElementType(configMetadata.getElementType("BACnetLifeSafetyPointElem"));
      if (getElementType() == null) {
         setElementType(configMetadata.getInterfaceType("BACnetLifeSafetyPointInterface"));
      }
   }

   @Override
   public boolean isAssignableFrom(EOIType eoiType, BACnetHelper bacnetHelper)
   {
      // Any other model version, including V1 or null, returns false before the inherited check
      // runs, so under V1 no type is treated as a life safety point.
      if (!(BACnetModelVersion.V2.equals(bacnetHelper.getBacnetModelVersion()) || BACnetModelVersion.V3.equals(bacnetHelper.getBacnetModelVersion()))) {
         return false;
      }

      // With an element type, the inherited check also accepts any interface that the element type
      // implements.
      return super.isAssignableFrom(eoiType, bacnetHelper);
   }

   @Override
   public String getEOObjectIdentifier(ConfigElement configElement)
   {
      final ElementId elementId = (ElementId) configElement.get("elementId");
      // Eclipse's Assert.isNotNull throws AssertionFailedException with the config element in its
      // message when elementId is missing, so no identifier is built from a null id.
      Assert.isNotNull(elementId, "elementId must not be null of element: " + configElement);
      // Example: a sequence number of 4 yields "21_4".
      return getTypeId() + UNDERSCORE + elementId.getSequenceNbr();
   }

}
