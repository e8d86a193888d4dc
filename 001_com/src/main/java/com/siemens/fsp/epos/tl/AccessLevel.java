/*
 * Defines the user access levels as enum constants that also carry an ordering index used for
 * ranking. compareOrder ranks two levels by that index. getHigherAccessLevel picks the stronger of
 * two, treating null and NO_ACCESS as absent. getLowerAccessLevel derives the weaker one from that
 * result.
 */
package com.siemens.fsp.epos.tl;

public class AccessLevel extends com.siemens.fsp.quickstep.types.Enum
{
    public static final AccessLevel LEVEL0     = new AccessLevel("LEVEL0", 0, 0);
    public static final AccessLevel LEVEL1     = new AccessLevel("LEVEL1", 10, 10);
    public static final AccessLevel LEVEL21    = new AccessLevel("LEVEL21", 21, 21);
    public static final AccessLevel LEVEL22    = new AccessLevel("LEVEL22", 22, 22);
    public static final AccessLevel LEVEL3     = new AccessLevel("LEVEL3", 30, 30);
    public static final AccessLevel NO_ACCESS  = new AccessLevel("NO_ACCESS", 99, 99);

	public AccessLevel(String stringValue, int intValue, int orderingIndex)
	{
		super(stringValue, intValue);
		this.orderingIndex = orderingIndex;
	}

	private final int orderingIndex;
	
	/**
	 * Returns a positive number when this level ranks above other and zero on a tie; e.g. LEVEL21
	 * against LEVEL3 gives 21 - 30 = -9.
	 */
	public int compareOrder(final AccessLevel other)
	{
		return this.orderingIndex - other.orderingIndex;
	}	
	
	
    /**
     * Compare two access levels and return the higher of them
     * @param al1 access level 1
     * @param al2 access level 2 
     * @return higher access level
     */
    public static AccessLevel getHigherAccessLevel(final AccessLevel al1, final AccessLevel al2)
    {
        if (al1 == null && al2 == null)
        {
            return AccessLevel.NO_ACCESS;
        }
        else if (al1 == null)
        {
            return al2;
        }
        else if (al2 == null)
        {
            return al1;
        }
        else if (al1.equals(AccessLevel.NO_ACCESS))
        {
            // NO_ACCESS has the largest index, 99, so without this check the comparison below
            // would always pick it.
            return al2;
        }
        else if (al2.equals(AccessLevel.NO_ACCESS))
        {
            return al1;
        }
        else
        {
            if (al1.compareOrder(al2) > 0)
            {
                return al1;
            }
            else
            {
            	// Ties also land here and return al2.
            	return al2;
            }
        }
    }
    
    /**
     * Compare two access levels and return the lower of them
     * @param al1 access level 1
     * @param al2 access level 2 
     * @return lower access level
     */
    public static AccessLevel getLowerAccessLevel(final AccessLevel al1, final AccessLevel al2)
    {
        final AccessLevel higherAccessLevel = getHigherAccessLevel(al1, al2);
        // If al1 won, the real al2 is the lower one; e.g. LEVEL3 and LEVEL1 give LEVEL3 as the
        // higher, so LEVEL1 is returned.
        if (al2 != null && !al2.equals(AccessLevel.NO_ACCESS) && higherAccessLevel.equals(al1))
        {
            return al2;
        }
        else if (al1 != null && !al1.equals(AccessLevel.NO_ACCESS) && higherAccessLevel.equals(al2))
        {
            return al1;
        }
        else
        {
            // Falls back to the higher result itself; e.g. when both inputs are null neither
            // branch above applies and NO_ACCESS is returned.
            return higherAccessLevel;
        }
    }
}
