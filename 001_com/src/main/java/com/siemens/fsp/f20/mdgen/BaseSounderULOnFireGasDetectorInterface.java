/*
 * Adds a second direct activation setting and priority to the base sounder contract, for
 * activation by gas zone; this pair is read and set like the inherited one.
 */
package com.siemens.fsp.f20.mdgen;

public interface BaseSounderULOnFireGasDetectorInterface extends BaseSounderULInterface {

  public ChannelDirectActivationEnum getBaseSounderDirectActivationByGasZone();

  public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationByGasZonePriority();

  public boolean setBaseSounderDirectActivationByGasZonePriority(BaseSounderDirectActivationPriorityEnum baseSounderDirectActivationByGasZonePriority);

  public interface Commands extends BaseSounderULInterface.Commands {
  }

}
