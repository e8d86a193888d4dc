/*
 * Enumerates the BACnet client license tiers and maps ints or names back to them, returning NONE
 * when a lookup is rejected.
 */
package com.siemens.fsp.epos.tl;

public class BACnetClientLicense extends com.siemens.fsp.quickstep.types.Enum
{
    public static final BACnetClientLicense NONE                    = new BACnetClientLicense("NONE", 0);
	public static final BACnetClientLicense SUPERVISION             = new BACnetClientLicense("SUPERVISION", 1);
	public static final BACnetClientLicense BASIC_OPERATION         = new BACnetClientLicense("BASIC_OPERATION", 2);
	public static final BACnetClientLicense EXTENDED_OPERATION      = new BACnetClientLicense("EXTENDED_OPERATION", 3);
	public static final BACnetClientLicense EXTENDED_MORE_OPERATION = new BACnetClientLicense("EXTENDED_MORE_OPERATION", 4);
	public static final BACnetClientLicense FULL_OPERATION          = new BACnetClientLicense("FULL_OPERATION",5);
    
	private BACnetClientLicense(String stringValue, int intValue)
	{
		super(stringValue, intValue);
	}
	
	/**
	 * Looks the constant up by its int through the base enum; e.g. 4 yields
	 * EXTENDED_MORE_OPERATION.
	 */
	public static BACnetClientLicense valueOf(int intValue)
	{
		try
		{
		    // The Class object is resolved only on the first call and cached in
		    // bacnetClientLicenseClass, and later calls reuse it.
		    return (BACnetClientLicense)com.siemens.fsp.quickstep.types.Enum.valueOf(bacnetClientLicenseClass == null ? (bacnetClientLicenseClass = classForName("com.siemens.fsp.epos.tl.BACnetClientLicense")) : bacnetClientLicenseClass, intValue);
		}
		catch (java.lang.IllegalArgumentException e)
		{
			// unknown values fall back to NONE
			return NONE; 
		}
	}
											       
	/**
	 * Looks the constant up by name, e.g. "SUPERVISION" yields SUPERVISION; a rejected name also
	 * gives NONE, so callers cannot tell it apart from a real NONE.
	 */
	public static BACnetClientLicense valueOf(String stringValue)
	{
        try
        {
            return (BACnetClientLicense)com.siemens.fsp.quickstep.types.Enum.valueOf(bacnetClientLicenseClass == null ? (bacnetClientLicenseClass = classForName("com.siemens.fsp.epos.tl.BACnetClientLicense")) : bacnetClientLicenseClass, stringValue);
        }
        catch (java.lang.IllegalArgumentException e)
        {
            // unknown values fall back to NONE
            return NONE;
        }
	}

    /**
     * Filled lazily by both valueOf methods and null until the first lookup.
     */
    static Class bacnetClientLicenseClass;
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so a missing class is not swallowed by the
            // IllegalArgumentException handlers in valueOf.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
