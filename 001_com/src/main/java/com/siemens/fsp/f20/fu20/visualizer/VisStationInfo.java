/*
 * Builds a snapshot of one station from a host address. It gets the default site session's channel
 * for that host, opens an FU20 session on it and reads the panel type, customer text and address.
 * Each read is guarded on its own, so a null session or a failing read leaves only that field
 * empty and logs at trace level, and the other reads still run. Try-with-resources closes the
 * session once the snapshot is built. Afterwards only the selection flag can be changed from
 * outside, because the other setters are private.
 */
package com.siemens.fsp.f20.fu20.visualizer;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class VisStationInfo
{
  private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(),VisStationInfo.class);

  protected static final String EMPTY_STRING = "";
    
  private int               _hostId        = 0;
  /**
   * Stations start out selected until setSelection(false) is called.
   */
  private boolean           _selection     = true;
  /**
   * create always sets this from its argument, which it has already dereferenced, so only
   * instances not built by create keep it null.
   */
  private HostAddress       _hostAddress   = null;
  private String            _stationType   = "";  
  private String            _customerText  = "";
  private String            _address       = "";
  
  protected VisStationInfo() {} 

  public static VisStationInfo create(final HostAddress hostAddress)
    throws NotConnectedException 
  {                                                                              
    final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
    final ComChannel  channel     = siteSession.getComChannel(hostAddress);
    
    // Try-with-resources closes the session when create returns or throws. If the session is null,
    // Java skips the close, and each read below keeps its empty default.
    try (final FU20Session      session    = siteSession.getFU20Session(channel))
    {    
      final VisStationInfo retVal = new VisStationInfo();
      
      // hostAddress must be non-null, because it is dereferenced here before any check.
      retVal.setHostId(hostAddress.getHostID());
      retVal.setHostAddress(hostAddress);
      
      String panelType = EMPTY_STRING;
      
      // Exceptions are caught per property, so a failed panel-type read still lets customerText
      // and address be tried.
      try
      {
        if (session != null)
        {
          panelType  = session.getPanelType();
        }
      }
      catch (final Exception exception)
      {
        logException(exception);
      }
  
      retVal.setStationType(panelType);
      
      String customerText = EMPTY_STRING;    
            
      try
      {
        if (session != null)
        {
          customerText = session.getPropertyByType("PanelElem", "customerText"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
      catch (final Exception exception)
      {
        logException(exception);  
      }
      
      retVal.setCustomerText(customerText);
      
      String address = EMPTY_STRING;    
      
      try
      {
        if (session != null)
        {
          address = session.getPropertyByType("PanelElem", "address"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
      catch (final Exception exception)
      {
        logException(exception);
      }
      
      retVal.setAddress(address);
      
      return retVal;
    }
  }
  
  /**
   * Trace level keeps failed reads silent under normal log settings, and the ".create: " prefix
   * points at the factory method.
   */
  private static void logException(final Exception exception)
  {
    LOGGER.trace(".create: ", exception);
  }



  private void setHostAddress(final HostAddress hostAdr)
  {
    _hostAddress = hostAdr;

  }

  /**
   * This only tests whether an address was stored; no network contact is made.
   */
  public boolean reachable()
  {
    if (_hostAddress != null)
    {
      return true;
    }

    return false;
  }

  public HostAddress getHostAddress()
  {
    return _hostAddress;
  }

  private void setHostId(final int id)
  {
    _hostId = id;
  }

  public int getHostId()
  {
    return _hostId;
  }

  public void setSelection(final boolean sel)
  {
    _selection = sel;
  }

  public boolean getSelection()
  {
    return _selection;
  }
    
  public String getStationType()
  {
    return _stationType;
  }
  
  private void setStationType(final String stationType) 
  {
    // A null panel type becomes "", so getStationType never returns null.
    _stationType = (stationType == null) ? EMPTY_STRING : stationType;
  }
  
  public String getCustomerText()
  {
    return _customerText;
  }
  
  private void setCustomerText(final String customerText) 
  {
    _customerText = customerText == null ? EMPTY_STRING : customerText;
  }
  
  public String getAddress()
  {
    return _address;
  }
  
  /**
   * Unlike the type and customer-text setters, a null read result is stored as is, so getAddress()
   * can return null.
   */
  private void setAddress(final String address) 
  {
    _address = address;
  }
  
}
