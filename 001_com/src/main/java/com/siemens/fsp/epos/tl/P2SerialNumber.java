package com.siemens.fsp.epos.tl;

/**
 * Implementations must return a non-null string, and getValue must not change state.
 */
public interface P2SerialNumber  {

  //@ assignable \nothing;
  public /*@ non_null @*/ String toString();
  //@ assignable \nothing;
  //@ pure;
  public int getValue();
}
