package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMaskedEnum;

/**
 * Represents the discipline of an {@link EPosType}.
 * The discipline classifies the EposType and therewith 
 * also most of its instances.
 */
public class Discipline extends com.siemens.fsp.quickstep.types.Enum implements BitMaskedEnum
{
    /**
     * Set by the first constructor call, because a field initializer would run after the static
     * constants are built.
     */
    private static Logger log = null;

    /**
     * The counter must be declared before the constants, so that it is already 0 when the first
     * constructor runs.
     */
    private static int ordinalCounter = 0;

    /** 
     * Undefined discipline. 
     * Is used as initialization default or to tag EPosType elements that
     * are neither part of an EPosType template tree nor an EPosType object tree
     */
    public static final Discipline NONE            = new Discipline("NONE", 0);

    // The following elements are all EPosType elements

    /** Is used to determine common elements like command destinations */
    public static final Discipline ALL                 = new Discipline("ALL", 1);

    /** EPosType element belongs to the FA (Fire alarm) discipline */
    public static final Discipline FIRE                = new Discipline("FIRE", 2);

    /** EPosType element belongs to the XC (intrusion) discipline */
    public static final Discipline INTRUSION           = new Discipline("INTRUSION", 3);

    /** EPosType element belongs to the XA (system) discipline */
    public static final Discipline SYSTEM              = new Discipline("SYSTEM", 4);

    /** EPosType element belongs to the XS (building services) discipline */
    public static final Discipline BUILDINGSERVICES    = new Discipline("BUILDINGSERVICES", 5);

    /** EPosType element belongs to the XZ (access control) discipline */
    public static final Discipline ACCESSCONTROL       = new Discipline("ACCESSCONTROL", 6);

    /** EPosType element belongs to the XN (system services) discipline */
    public static final Discipline SYSTEMSERVICES      = new Discipline("SYSTEMSERVICES", 7);

    /** EPosType element belongs to the XB (management) discipline */
    public static final Discipline MANAGEMENT          = new Discipline("MANAGEMENT", 8);

    /** EPosType element belongs to the technical facilities discipline */
    public static final Discipline TECHNICALFACILITIES = new Discipline("TECHNICALFACILITIES", 9);
   
    private int ordinalNumber;
    
    private Discipline(String stringValue, int intValue)
    {
        super(stringValue, intValue);
        
        if( log == null )
        {
            log = Logging.getLogger( TypeLibrary.class.getName() );
        }
        // Ordinals follow declaration order, from 0 for NONE to 9 for TECHNICALFACILITIES.
        ordinalNumber = ordinalCounter++;
        // The BitMaskedEnum mask has room for 64 ordinals, 0 to 63; the 65th constant would fail
        // class initialization.
        if (ordinalNumber > 63)
        {
            throw new IllegalArgumentException("Enum Discipline: not more than 64 values allowed.");
        }
        
    }

    /**
     * Return the Discipline constant from an int representation.
     *
     * @param intValue  the integer representation of the Discipline
     *
     * @return the Discipline object represented by the int value,
     *         or NONE if an illegal integer value is provided
     */
    public static Discipline valueOf(int intValue)
    {
    	try
    	{
    		return (Discipline)com.siemens.fsp.quickstep.types.Enum.valueOf(disciplineClass == null ? (disciplineClass = classForName("com.siemens.fsp.epos.tl.Discipline")) : disciplineClass, intValue);
    	}
    	catch (java.lang.IllegalArgumentException e)
    	{
            // Illegal ints are logged without the value and mapped to NONE.
            log.logp( Level.WARN , "Discipline", "valueOf" , "method called with illegal int value!" );
            
    		return NONE;
    	}
    }

    public int getOrdinalNumber()
    {
        return ordinalNumber;
    }
    
    /**
     * With the ten constants this returns 9, the highest bit index in use.
     */
    public static int getMaxOrdinalNumber()
    {
        return ordinalCounter-1;
    }    

    static Class disciplineClass;
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
