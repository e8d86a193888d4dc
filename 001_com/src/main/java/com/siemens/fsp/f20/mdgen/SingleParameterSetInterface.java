/*
 * Declares an int parameter-set id with a boolean-returning setter, and an empty Commands
 * interface extending DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface SingleParameterSetInterface extends BaseInterface {
  int getParameterSetId();

  boolean setParameterSetId(int val);

  public interface Commands extends DsElement.Commands {
  }
}
