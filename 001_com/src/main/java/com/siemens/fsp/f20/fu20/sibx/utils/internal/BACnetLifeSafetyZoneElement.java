/*
 * Describes the life safety zone element, which mirrors the point element in validity range,
 * fallback from element type to interface type and identifier format, but has its own type id,
 * names, parameter template and metadata types. Matching depends on the model version: V1 uses the
 * inherited check alone, V2 and V3 also reject types that BACnetHelper.LIFE_SAFETY_POINT_ELEMENT
 * accepts, and any other version fails an assertion.
 */
package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

import org.eclipse.core.runtime.Assert;

public class BACnetLifeSafetyZoneElement extends BACnetElement
{
   public BACnetLifeSafetyZoneElement()
   {
      super(BACnetElement.BACNET_TYPE_LIFE_SAFETY_ZONE_ELEMENT,
            "LZ",
            "LifeSafetyZone",
            "transformation.template.eoBACnetTemplate.location",
            "transformation.template.bacLifeSafetyZoneParams",
            "transformation.template.eotypehierarchybacnettempate.location",
            "transformation.template.svotypehierarchytemplate.location",
            BACnetElement.MainParamName.PresentValue,
            ALWAY_VALID_RANGE);
   }

   @Override
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // prefer the element type; fall back to the interface type if no element type is defined
      setElementType(configMetadata.getElementType("BACnetLifeSafetyZoneElem"));
      if (getElementType() == null) {
         setElementType(configMetadata.getInterfaceType("BACnetLifeSafetyZoneInterface"));
      }
   }

   @Override
   public boolean isAssignableFrom(EOIType eoiType, BACnetHelper bacnetHelper)
   {
      // V1 skips the point exclusion and returns the inherited result directly.
      if (BACnetModelVersion.V1.equals(bacnetHelper.getBacnetModelVersion())) {
         return super.isAssignableFrom(eoiType, bacnetHelper);
      }

      if (!(BACnetModelVersion.V2.equals(bacnetHelper.getBacnetModelVersion()) || BACnetModelVersion.V3.equals(bacnetHelper.getBacnetModelVersion()))) {
         // An unexpected model version, including null, ends in an assertion failure whose message
         // names that version.
         Assert.isTrue(false, "incorrect bacnet model version: " + bacnetHelper.getBacnetModelVersion());
         return false;
      }

      // types that are assignable to the life safety point element are not treated as life safety zones
      boolean isLifeSafetyZone = super.isAssignableFrom(eoiType, bacnetHelper);
      // Example: a type accepted by the zone type and also by the point element is classified as a
      // point, so this returns false.
      if (isLifeSafetyZone) {
         isLifeSafetyZone = !BACnetHelper.LIFE_SAFETY_POINT_ELEMENT.isAssignableFrom(eoiType, bacnetHelper);
      }

      return isLifeSafetyZone;
   }

   @Override
   public String getEOObjectIdentifier(ConfigElement configElement)
   {
      final ElementId elementId = (ElementId) configElement.get("elementId");
      // A missing elementId throws AssertionFailedException naming the config element rather than
      // building an identifier.
      Assert.isNotNull(elementId, "elementId must not be null of element: " + configElement);
      // Example: a sequence number of 3 yields "22_3".
      return getTypeId() + UNDERSCORE + elementId.getSequenceNbr();
   }

}
