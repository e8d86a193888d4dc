/*
 * Defines the four display modes of an incident list as Enum constants, each pairing its name with
 * an int index from 0 to 3. ListIncidentElem uses this class as the value type of its displayMode
 * property, with POLLABLE as that property's default. The constructor only forwards the name and
 * index to the Enum base.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class ListIncidentDisplayModeEnum
      extends Enum
{
   /* constant indexes */
   public static final int _NOT_POLLABLE_INTERNAL_USE = 0, _POLLABLE = 1, _SPONTANEOUS = 2, _SPONTANEOUS_IMMEDIATELY = 3;

   /* constant values */
   public static final ListIncidentDisplayModeEnum NOT_POLLABLE_INTERNAL_USE = new ListIncidentDisplayModeEnum("NOT_POLLABLE_INTERNAL_USE",
                                                                                                               _NOT_POLLABLE_INTERNAL_USE);
   public static final ListIncidentDisplayModeEnum POLLABLE = new ListIncidentDisplayModeEnum("POLLABLE", _POLLABLE);
   public static final ListIncidentDisplayModeEnum SPONTANEOUS = new ListIncidentDisplayModeEnum("SPONTANEOUS", _SPONTANEOUS);
   public static final ListIncidentDisplayModeEnum SPONTANEOUS_IMMEDIATELY =
         new ListIncidentDisplayModeEnum("SPONTANEOUS_IMMEDIATELY", _SPONTANEOUS_IMMEDIATELY);

   /**
    * Create a ListIncidentDisplayModeEnum.
    */
   public ListIncidentDisplayModeEnum(String stringValue, int intValue)
   {
      super(stringValue, intValue);
   }
}
