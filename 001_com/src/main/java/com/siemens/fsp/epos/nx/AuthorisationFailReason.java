/*
 * Describes why a host's authorisation failed: a Reason constant, the business channel and a long
 * date value. Its private constructor keeps Reason's four constants the only instances.
 */
package com.siemens.fsp.epos.nx;

public interface AuthorisationFailReason
{

  public abstract Reason getReason();

  public abstract String getBusinessChannel();

  public abstract long getWrongDate();

  public static final class Reason extends com.siemens.fsp.quickstep.types.Enum
  {

    private Reason(String aStringValue, int anIntValue)
    {
      super(aStringValue, anIntValue);
    }

    public static final Reason NO_FAIL = new Reason("NO_FAIL", 0);
    public static final Reason WRONG_BC = new Reason("WRONG_BC", 1);
    /**
     * Codes jump from 1 to 21 and 22, so the int values are not a dense index.
     */
    public static final Reason WRONG_DATE_COMPANION = new Reason("WRONG_DATE_COMPANION", 21);
    public static final Reason WRONG_DATE_OWN = new Reason("WRONG_DATE_OWN", 22);
  }
}
