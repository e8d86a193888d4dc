/*
 * Defines the three link-monitoring states as constants of the shared Enum base, each pairing a
 * name with a fixed index from 0 to 2, so code can compare either the object or the int index.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class LinkMonitoringEnum
      extends Enum
{
   /* constant indexes */
   public static final int _DISABLED = 0;
   public static final int _LINK_DOWN = 1;
   public static final int _LINK_UP = 2;

   /* constant values */
   public static final LinkMonitoringEnum DISABLED = new LinkMonitoringEnum("DISABLED", _DISABLED);
   public static final LinkMonitoringEnum LINK_DOWN = new LinkMonitoringEnum("LINK_DOWN", _LINK_DOWN);
   public static final LinkMonitoringEnum LINK_UP = new LinkMonitoringEnum("LINK_UP", _LINK_UP);

   /**
    * Create a LinkMonitoringEnum.
    */
   public LinkMonitoringEnum(String stringValue, int intValue)
   {
      super(stringValue, intValue);
   }
}
