/*
 * Immutable value pairing a global history browse service with a change mode, both fixed at
 * construction and returned by the getters.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.GHBSChange;
import com.siemens.fsp.epos.hs.GHBSChangeMode;
import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;

public final class GHBSChangeImpl implements GHBSChange
{
  /** 
   * Global history browsing service access. <br>
   */
  private final GlobalHistoryBrowseService gHBS;

  /** 
   * Browsing change mode. <br>
   */
  private final GHBSChangeMode changeMode;

  
  /**
   * Package-private, so only code in this package creates changes; neither argument is checked for
   * null.
   */
  GHBSChangeImpl(GlobalHistoryBrowseService gHBS, GHBSChangeMode changeMode)
  {
    this.gHBS = gHBS;
    this.changeMode = changeMode;
  }
  
  /**
   * @see com.siemens.fsp.epos.hs.GHBSChange#getGHBS()
   */
  public GlobalHistoryBrowseService getGHBS()
  {
    return (gHBS);
  }
  
  /**
   * @see com.siemens.fsp.epos.hs.GHBSChange#getChangeMode()
   */
  public GHBSChangeMode getChangeMode()
  {
    return (changeMode);
  }
  
  public String toString()
  {
    return "[ " + gHBS + " - " + changeMode + " ]";
  }
  
}
