package com.siemens.fsp.f20.fu20.services.utils.allocation;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Helpers for allocations purpose.
 */
public abstract class AllocationUtils
{
   /**
    * Gets the creation timestamp.
    * 
    * @return the creation timestamp
    */
   public static final DateTimeType getCreationTimestamp()
   {
      // The timestamp is read once per call; callers that reuse one value give every element of a
      // batch the same creation time.
      return new DateTimeType(CommonUtils.getCalendarInstance().getTime());
   }

   /**
    * Check if set property allowed to be set.
    * 
    * @param configElement
    *           the config element
    * @param propertyName
    *           the name of the property
    * @param proposedPropertyValue
    *           the proposed property value
    * @return true, if the proposed value is not null and differs from the
    *         current value
    */
   public static final boolean isSetPropertyAllowed(ConfigElement configElement,
         String propertyName, final Object proposedPropertyValue)
   {
      /* @formatter:off */
      return proposedPropertyValue != null &&
             !proposedPropertyValue.equals(configElement.get(propertyName));
      /* @formatter:on */
   }

}
