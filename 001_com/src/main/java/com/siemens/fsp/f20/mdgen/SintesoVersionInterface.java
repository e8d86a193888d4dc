/*
 * Declares boolean getters and boolean-returning setters for two flags, plus an empty Commands
 * interface extending DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface SintesoVersionInterface extends BaseInterface {
  boolean getFd20mp1_sp1();

  boolean getFd20mp2_0();

  boolean setFd20mp1_sp1(boolean val);

  boolean setFd20mp2_0(boolean val);

  public interface Commands extends DsElement.Commands {
  }
}
