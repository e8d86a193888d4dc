package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.BitMaskedEnum;
import com.siemens.fsp.quickstep.types.Enum;

/**
 * <p>Title: EventHierarchy.java</p>
 * <p>Description: Enumeration for possible relations of events.</p>
 *
 */
public class EventHierarchy extends Enum implements BitMaskedEnum {
    /**
     * Counts constructed instances; each constructor call takes the next number, starting at 0.
     */
    private static int ordinalCounter=0;

    /**
     * <p>Title: INDEPENDENT.java</p>
     * <p>Description: Event unequal parent event.</p>
     *
     */
    public static final EventHierarchy INDEPENDENT = new EventHierarchy( "INDEPENDENT", 0 /* 0 */);
    /**
     * <p>Title: PARENT.java</p>
     * <p>Description: Event equal parent event.</p>
     *
     */
    public static final EventHierarchy PARENT = new EventHierarchy( "PARENT", 1 /* 1 */);
    /**
     * <p>Title: IN.java</p>
     * <p>Description: Event equal parent event with current state on.</p>
     *
     */
    public static final EventHierarchy IN = new EventHierarchy( "IN", 2 /* 2 */);
    /**
     * <p>Title: OUT.java</p>
     * <p>Description: Event equal parent event with current state off.</p>
     *
     */
    public static final EventHierarchy OUT = new EventHierarchy( "OUT", 3 /* 3 */);

    /**
     * Set from ordinalCounter at construction, so it follows declaration order, not the ordinal
     * passed to super.
     */
    private int ordinalNumber;

  /**
   * Private, so only the four constants exist. With them declared in order 0 to 3, ordinalNumber
   * equals the ordinal.
   */
  private EventHierarchy(String theName,int theOrdinal) {
    super( theName,theOrdinal );
      // increase the ordinalCount for the next instance
    ordinalNumber = ordinalCounter++;
    }

    public int getOrdinalNumber()
    {
        return ordinalNumber;
    }
    
    /**
     * With the four constants the counter ends at 4, so this returns 3; the counter is read
     * without synchronization.
     */
    public static int getMaxOrdinalNumber()
    {
        return ordinalCounter-1;
    }
}
