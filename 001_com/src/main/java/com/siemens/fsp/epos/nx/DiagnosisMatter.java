/*
 * Diagnosis topics passed to NX.printDiagnosis(PrintStream, DiagnosisMatter) to choose a section:
 * general, services, connections or sockets. Codes start at 1, not 0, and the private constructor
 * allows no other values.
 */
package com.siemens.fsp.epos.nx;

public final class DiagnosisMatter extends com.siemens.fsp.quickstep.types.Enum
{

  /**
   * Common constructor, not public.
   *
   * @param aStringValue
   * @param anIntValue
   */
  private DiagnosisMatter(String aStringValue, int anIntValue)
  {
    super(aStringValue, anIntValue);
  }

  public static final DiagnosisMatter GENERAL = new DiagnosisMatter("General", 1);
  public static final DiagnosisMatter SERVICES = new DiagnosisMatter("Services", 2);
  public static final DiagnosisMatter CONNECTIONS = new DiagnosisMatter("Connections", 3);
  public static final DiagnosisMatter SOCKETS = new DiagnosisMatter("Sockets", 4);
}
