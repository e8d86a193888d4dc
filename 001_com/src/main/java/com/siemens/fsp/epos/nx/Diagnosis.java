/*
 * Lets an implementation write its diagnosis report to a given PrintStream.
 */
package com.siemens.fsp.epos.nx;

import java.io.PrintStream;

public interface Diagnosis
{

  public abstract void getDiagnosis(PrintStream out);

}
