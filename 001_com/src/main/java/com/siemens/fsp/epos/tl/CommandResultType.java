/*
 * Lists the result formats a command can return as closed enum constants.
 */
package com.siemens.fsp.epos.tl;

public final class CommandResultType extends com.siemens.fsp.quickstep.types.Enum
{

   public static final CommandResultType NONE               = new CommandResultType("NONE", 0);
   public static final CommandResultType DATE               = new CommandResultType("DATE", 1);
   public static final CommandResultType TIME               = new CommandResultType("TIME", 2);
   public static final CommandResultType DATETIME           = new CommandResultType("DATETIME", 3);
   public static final CommandResultType MESSAGETEXT        = new CommandResultType("MESSAGETEXT", 4);
   /**
    * No constant here uses int value 5, so the numbering jumps from MESSAGETEXT at 4 to
    * SELECTIONLIST at 6.
    */
   public static final CommandResultType SELECTIONLIST      = new CommandResultType("SELECTIONLIST", 6);
   public static final CommandResultType COMMANDPARAMSELECTION = new CommandResultType("COMMANDPARAMSELECTION", 7);
   public static final CommandResultType REPORT             = new CommandResultType("REPORT", 8);
   public static final CommandResultType TIMEOFDAY          = new CommandResultType("TIMEOFDAY", 9);
   public static final CommandResultType DURATION           = new CommandResultType("DURATION", 10);
   /**
    * These ints are independent of CommandParamType: INTEGER is 11 here but 9 there, so a value
    * must be read together with the type it belongs to.
    */
   public static final CommandResultType INTEGER            = new CommandResultType("INTEGER", 11);
      
   
	private CommandResultType(String stringValue, int intValue)
	{
		super(stringValue, intValue);
	}

}
