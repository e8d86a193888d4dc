package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMaskedEnum;

/**
 * Represents the interim mode of the system buzzer.
 *
 */
public final class BuzzerRequest extends com.siemens.fsp.quickstep.types.Enum implements BitMaskedEnum
{
  /**
   * Logs under the TypeLibrary logger name, not this class's name.
   */
  private static Logger log =
    Logging.getLogger(TypeLibrary.class.getName());
  private static int ordinalCounter = 0;

  /** No system buzzer. */
  public static final BuzzerRequest NONE = new BuzzerRequest("NONE", 0);
  /** Permanent system buzzer. */
  public static final BuzzerRequest CONTINUOUS = new BuzzerRequest("CONTINUOUS", 1);
  /** Interim system buzzer, fast interval. */
  public static final BuzzerRequest INTERM_FAST = new BuzzerRequest("INTERM_FAST", 2);
  /** Interim system buzzer, slow interval. */
  public static final BuzzerRequest INTERM_SLOW = new BuzzerRequest("INTERM_SLOW", 3);
  /** One-time system buzzer. */
  public static final BuzzerRequest BEEP = new BuzzerRequest("BEEP", 4);
  /**
   * Undefined Buzzer Request.
   */
  public static final BuzzerRequest UNDEFINED = new BuzzerRequest("UNDEFINED", 5);

  /**
   * UNDEFINED is excluded: MAX_INDEX is BEEP's int value, 4.
   */
  public static final int MAX_INDEX = BEEP.toInt();

  private int ordinalNumber;

  private BuzzerRequest(String stringValue, int intValue)
  {
    super(stringValue, intValue);
    // Ordinals follow declaration order, so NONE is 0 and UNDEFINED is 5; reordering the constants
    // changes them.
    ordinalNumber = ordinalCounter++;
  }

  /**
   * Return the BuzzerRequest constant from an int representation.
   *
   * @param intValue  the integer representation of the BuzzerRequest
   *
   * @return the BuzzerRequest object represented by the int value,
   *         or NONE if an illegal integer value is provided
   */
  public static BuzzerRequest valueOf(int intValue)
  {
    try
    {
      return (BuzzerRequest)com.siemens.fsp.quickstep.types.Enum.valueOf(buzzerRequestClass == null ? (buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")) : buzzerRequestClass, intValue);
    }
    catch (java.lang.IllegalArgumentException e)
    {
      // An illegal int is logged and mapped to NONE, so the caller never receives an exception.
      log.logp(Level.WARN,"BuzzerRequest","valueOf","method called with illegal int value!");
      return NONE;
    }
  }

  public int getOrdinalNumber()
  {
    return ordinalNumber;
  }

  /**
   * With the six constants declared this returns 5.
   */
  public static int getMaxOrdinalNumber()
  {
    return ordinalCounter-1;
  }


    static Class buzzerRequestClass;
    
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
