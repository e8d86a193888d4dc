/*
 * Declares the contract for an element that carries base sounders. It reads its direct activation
 * setting, and reads and changes that activation's priority. It also lists, adds or removes
 * ChannelPhysSounderP2BaseULElem entries. Add and remove return an int and may throw
 * NotInConfigurationModeException, so changes belong to configuration mode.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface BaseSounderULInterface extends BaseInterface {

  public ChannelDirectActivationEnum getBaseSounderDirectActivation();

  public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority();

  public boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum baseSounderDirectActivationPriority);

  public ChannelPhysSounderP2BaseULElem[] getBaseSounder();

  public int addToBaseSounder(ChannelPhysSounderP2BaseULElem baseSounder) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException;

  public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem baseSounder) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException;

  public interface Commands extends DsElement.Commands {
  }

}
