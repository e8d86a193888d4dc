/*
 * Enumerates the command groups a command can belong to and converts ints or names back to
 * constants. When a lookup is rejected it logs a warning and returns NONE. The shared logger is
 * set up while the constants are built during class initialisation, so it is ready before either
 * lookup method can run.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Definition of the enum CommandGroup
 */

public class CommandGroup extends com.siemens.fsp.quickstep.types.Enum
{

   /** Logger enabling logging */
   private static Logger log = null;

    /**
     * Static initialisers run top to bottom, so the log = null above runs before these
     * constructors; if it were moved below them, it would reset the logger to null after they had
     * set it.
     */
    public static final CommandGroup NONE = new CommandGroup("NONE", 0);
    public static final CommandGroup ON_OFF = new CommandGroup("ON_OFF", 1);
    public static final CommandGroup ACT_DEACT = new CommandGroup("ACT_DEACT", 2);
    public static final CommandGroup CONFIGURATION = new CommandGroup("CONFIGURATION", 3);
    public static final CommandGroup MAINTENANCE = new CommandGroup("MAINTENANCE", 4);
    public static final CommandGroup TEST = new CommandGroup("TEST", 5);
    public static final CommandGroup REPORT = new CommandGroup("REPORT", 6);
    public static final CommandGroup INFORMATION = new CommandGroup("INFORMATION", 7);

    private CommandGroup(String stringValue, int intValue)
    {
        super(stringValue, intValue);

        // Only the first constructor call, for NONE, fetches the logger; later calls find it
        // already set.
        if( log == null )
        {
            log = Logging.getLogger( TypeLibrary.class.getName() );
        }
    }
    
    public static CommandGroup valueOf(int intValue)
    {
        try
        {
            return (CommandGroup)com.siemens.fsp.quickstep.types.Enum.valueOf(commandGroupClass == null ? (commandGroupClass = classForName("com.siemens.fsp.epos.tl.CommandGroup")) : commandGroupClass, intValue);
        }
        catch (java.lang.IllegalArgumentException e)
        {
        	// The rejected value is appended to the warning text so the bad input shows in the
        	// log.
        	log.logp( Level.WARN , "CommandGroup", "valueOf" , "method called with illegal int value! " + intValue );            
            return NONE;
        }                                                             
    }
    
    public static CommandGroup valueOf(String stringValue)
    {
        try
        {
            return (CommandGroup)com.siemens.fsp.quickstep.types.Enum.valueOf(commandGroupClass == null ? (commandGroupClass = classForName("com.siemens.fsp.epos.tl.CommandGroup")) : commandGroupClass, stringValue);
        }
        catch (java.lang.IllegalArgumentException e)
        {
            log.logp( Level.WARN , "CommandGroup", "valueOf" , "method called with illegal string value! " + stringValue );
            return NONE;
        }
    }
    
    static Class commandGroupClass;
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turned into an Error so it escapes the IllegalArgumentException handlers instead of
            // producing NONE.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
