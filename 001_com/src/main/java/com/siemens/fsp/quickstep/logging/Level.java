package com.siemens.fsp.quickstep.logging;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Predefined levels for logging.
 */
public final class Level extends Enum
{
    /**
     * level of no logging (no LogRecords are published).
     */
    public static final Level OFF = new Level("OFF",0);
    /**
     * level of severe failure.
     */
    public static final Level FATAL = new Level("FATAL",1000);
    /**
     * level of reported failure.
     */
    public static final Level ERROR = new Level("ERROR",2000);
    /**
     * level of reported problem (reported error or possible problem).
     */
    public static final Level WARN = new Level("WARN",3000);
    /**
     * equal to <A HREF="#WARN">{@link #WARN}</A>.
     */
    public static final Level WARNING = WARN;
    /**
     * level of informing messages.
     */
    public static final Level INFO = new Level("INFO",4000);
    /**
     * level of debugging information.
     */
    public static final Level DEBUG = new Level("DEBUG",5000);
    /**
     * level of debugging information.
     */
    public static final Level DEBUG_FINE = new Level("DEBUG_FINE",6000);
    /**
     * level of tracing information.
     */
    public static final Level TRACE = new Level("TRACE",7000);
    /**
     * level of finest debugging information.
     */
    public static final Level DEBUG_FINEST = new Level("DEBUG_FINEST",8000);
    /**
     * level for all LogRecords.
     */
    public static final Level ALL = new Level("ALL",9000);

    /**
     * Protected so further levels can be declared, but their values must lie between the existing
     * levels and keep OFF lowest and ALL highest.
     */
    protected Level(String stringValue, int intValue)
    {
        // Each int and string value is handed to Enum, which valueOf searches by either value.
        super(stringValue, intValue);
    }

    /**
     * @param intValue Integer representation of the Level
     * @return Level which correspondent to value or {@code null} if such level doesn't exist
     * @see #getIntValue()
     */
    public static Level valueOf(int intValue)
    {
        // Unknown values give null rather than an exception, so callers must check the result.
        try
        {
            // The class is resolved by name once and cached in levelClass; the unsynchronised
            // check may resolve it twice, which gives the same Class.
            return (Level) Enum.valueOf( (levelClass != null) ? levelClass : (levelClass = loadClass("com.siemens.fsp.quickstep.logging.Level")), intValue);
        }
        catch(IllegalArgumentException exc)
        {
            return null;
        }
    }

    /**
     * @param stringValue String representation of the Level
     * @return Level which correspondent to value or {@code null} if such level doesn't exist
     * @see #getStringValue()
     */
    public static Level valueOf(String stringValue)
    {
        try
        {
            // Matches the string value, for example "WARN"; WARNING is only a second reference to
            // WARN and has no name of its own.
            return (Level) Enum.valueOf( (levelClass != null) ? levelClass : (levelClass = loadClass("com.siemens.fsp.quickstep.logging.Level")), stringValue);
        }
        catch(IllegalArgumentException exc)
        {
            return null;
        }
    }

    static Class levelClass;

    static Class loadClass(String className) {

        try {
            return  Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // Turns the checked exception into an Error, since this class failing to load itself
            // cannot be recovered from.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
