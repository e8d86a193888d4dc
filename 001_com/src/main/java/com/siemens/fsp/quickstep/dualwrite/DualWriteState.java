package com.siemens.fsp.quickstep.dualwrite;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * MIS dualwrite state class. Contains valid state objects
 */
public final class DualWriteState extends Enum
{
   /**
    * Dualwrite state: both partitions are synchronized
    */
   public static final DualWriteState SYNCHRONIZED = new DualWriteState("SYNCHRONIZED", 1);

   /**
    * Dualwrite state: both partitions are not synchronized
    */
   public static final DualWriteState NOT_SYNCHRONIZED = new DualWriteState("NOT_SYNCHRONIZED", 2);

   /**
    * Dualwrite state: resynch in progress
    */
   public static final DualWriteState SYNC_IN_PROGRESS = new DualWriteState("SYNC_IN_PROGRESS", 3);

   /**
    * Initialize a new dualwrite enum.
    * 
    * @param stringValue
    *           the enumeration symbolic name.
    * @param intValue
    *           the enumeration numeric value.
    */
   private DualWriteState(String stringValue, int intValue)
   {
      // The numeric values 1 to 3 match the int constants SYNCHRONIZED, NOT_SYNCHRONIZED and
      // SYNC_IN_PROGRESS in DualSupport.
      super(stringValue, intValue);
   }
}
