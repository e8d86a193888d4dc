/*
 * Holds the parameters for a visualizer connection: the tool access point address, the host id and
 * the PIN, plus a display name. The address and host id are fixed at construction, while the name
 * and PIN can be replaced later.
 */
package com.siemens.fsp.f20.fu20.visualizer;

import java.net.InetAddress;

public class VisualizerConnectionParameters
{

  private static final String EMPTY_STRING = "";
  
  private String _name = EMPTY_STRING;
  private InetAddress _toolAccessPointAddress = null;
  /**
   * The default of 1 never survives, because the only constructor assigns hostId.
   */
  private int _hostId = 1;
  /**
   * The PIN is null only if the caller passes or later sets null.
   */
  private String _pin = null;

  public VisualizerConnectionParameters(final InetAddress toolAccessPointAddress, final int hostId, final String pin)
  {
    super();
    _toolAccessPointAddress = toolAccessPointAddress;
    _hostId = hostId;
    _pin = pin;
  }


  public InetAddress getToolAccessPointAddress()
  {
    return _toolAccessPointAddress;
  }


  public String getPin()
  {
    return _pin;
  }


  public int getHostId()
  {
    return _hostId;
  }


  public String getName()
  {
    return _name;
  }

  
  public void setName(final String name)
  {
    _name = name;
  }

  
  public void setPin(final String pin)
  {
    _pin = pin;
  }
}
