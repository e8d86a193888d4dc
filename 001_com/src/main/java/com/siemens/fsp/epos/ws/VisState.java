package com.siemens.fsp.epos.ws;

/**
 * A workspoz provides a thin interface to query the state of the visualization.
 */
public interface VisState {

  /**
   * @return @c true, when the front side  is accessed directly to observe signals, else @c false.
   */
  boolean observeActive();

  /**
   * @return @c true, when the front side  is currently accessed directly, else @c false.
   */
  boolean accessActive();
  
  /**
   * Intended for VisU / TUP only.
   * 
   * @param hostId   a host id thas is not in use at the system.
   * 
   * @return @c true, when the front side  is currently accessed directly by a foreign host, else @c false.
   */
  boolean accessActiveForHostId(int hostId);

  /**
   * If the VHMI sends a message to disable the buzzers, the panel has to switch off the buzzer when the VHMI is active. For example for 2s error and warnings the panel sends an intermediate buzzer on request messages. This function disables these intermediate buzzers.
   */  
  void disablePanelBuzzerWhenVisualizerIsActive();
}
