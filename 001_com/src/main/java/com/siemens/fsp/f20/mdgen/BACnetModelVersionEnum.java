package com.siemens.fsp.f20.mdgen;

/**
 * This class holds the value for a property of type {@link com.siemens.fsp.f20.mdgen.BACnetModelVersionEnum}.
 */
public class BACnetModelVersionEnum extends com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * Encoded BM1.
	 */
	public static final int _BM1 = 1;
	
	/**
	 * Encoded BM2.
	 */
	public static final int _BM2 = 2;
	
	/**
	 * Encoded BM3.
	 */
	public static final int _BM3 = 3;
	
	
	/**
	 * BM1.
	 */
	public static final BACnetModelVersionEnum	BM1  = new BACnetModelVersionEnum("BM1",_BM1);
	
	/**
	 * BM2.
	 */
	public static final BACnetModelVersionEnum	BM2  = new BACnetModelVersionEnum("BM2",_BM2);
	
	/**
	 * BM3.
	 */
	public static final BACnetModelVersionEnum	BM3  = new BACnetModelVersionEnum("BM3",_BM3);
	
	/**
	 * Constructs a {@link com.siemens.fsp.f20.mdgen.BACnetModelVersionEnum} object.
	 * @param theEnumName Literal of the enumeration constant
	 * @param theEnumCode Integer value of the enumeration constant
	 */
	public BACnetModelVersionEnum(String theEnumName, int theEnumCode)
	{
		// The code given here is the value stored and compared; BM1 to BM3 use codes 1 to 3, so a
		// new constant needs a code that is not already taken.
		super(theEnumName, theEnumCode);
	}
}
