package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.DefaultItemListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Executor for connect to a station. This will establish a connection to the station.
 */
public class ConnectAccessStation extends AuthorizedExecutor {

  // logging
  private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), ConnectAccessStation.class);

  private static final String CONNECT_GUARD_ID = "ConnectAccessStation";

  private final BaseItem _item;

  private InetAddress _accessStationIpAddress = null;

  private final AccessStationIpAddressCallbackHandler _accessStationIpAddressCallbackHandler;

  private HostAddress[] _hostAddresses = null;

  private DefaultItemListener _itemListener = new DefaultItemListener() {

    @Override
    public final void itemClosed(BaseItem item) {

      disconnect();
    }
  };

  /**
   * Constructs a new instance of <code>ConnectAccessStation.java</code>.
   * 
   * @param stationIpAddress
   *          The IP address of the station
   * @param accessStationIpAddressCallbackHandler
   *          - {@link AccessStationIpAddressCallbackHandler}
   * @param item
   *          - {@link BaseItem}
   */
  public ConnectAccessStation(InetAddress stationIpAddress,
      AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, BaseItem item) {
    super();
    _accessStationIpAddress = stationIpAddress;
    _accessStationIpAddressCallbackHandler = accessStationIpAddressCallbackHandler;
    _item = item;
  }

  /**
   * Connect to the station.
   */
  @Override
  public final void perform() throws ExecutorException {

    try {

      connect();

    } catch (CommissioningServiceException commissioningServiceException) {

      throw new ExecutorException(commissioningServiceException);

    } catch (NotConnectedException notConnectedException) {

      throw new ExecutorException(notConnectedException);
    }
  }

  // connect the station
  private void connect() throws CommissioningServiceException, NotConnectedException {

    if (_accessStationIpAddress == null) {

      // Without an address and without a handler there is no way to get a station address, so
      // connecting fails.
      if (_accessStationIpAddressCallbackHandler == null) {

        throw new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR);
      }

      _accessStationIpAddress = _accessStationIpAddressCallbackHandler.getAccessStationIpAddress();

      // A null answer from the handler ends the connect quietly, without an exception; getResult
      // then returns null.
      if (_accessStationIpAddress == null) {

        return;
      }
    }

    SiteSession siteSession = CommissioningUtils.getSiteSession();

    // Disconnect the last site session, if its state is still connected
    if (siteSession.getState() != -1) {

      InetAddress siteSessionInetAddress = siteSession.getSiteIpAdr();

      // When the session is already connected to the same address, nothing is reconnected and the
      // host list keeps its previous value.
      if (_accessStationIpAddress.equals(siteSessionInetAddress)) {
        /*
         * Already connected to this IP address.
         */
        return;
      }

      siteSession.disconnect();
    }

    // keep the hosts for the result
    _hostAddresses = siteSession.connect(_accessStationIpAddress);

    /*
     * Disconnect when the item is closed.
     */
    if (_item != null) {
      // This listener instance is the one removed again after a successful disconnect.
      _item.addItemListener(_itemListener);
    }
  }

  /**
   * Disconnects from the station and removes the item listener.
   */
  private void disconnect() {

    Executor disconnectExecutor = AbstractCommissioningExecutorFactory.getFactory().getDisconnect();

    try {
      if (disconnectExecutor.canPerform()) {
        disconnectExecutor.perform();

        if (_item != null) {
          // The listener is removed only after the disconnect ran, so a failed disconnect leaves
          // it registered.
          _item.removeItemListener(_itemListener);
        }
      } else {
        LOGGER.error(".disconnect: Disconnecting failed.");
      }
    } catch (ExecutorException executorException) {
      LOGGER.error(".disconnect: Disconnecting failed ", executorException);
    }
  }

  /**
   * Asks the executor to return any results.
   * 
   * @return an <code>Collection</code> with the IP address at Index 0 and every HostAddress at Index > 0
   */
  @Override
  public final Collection<?> getResult() {

    Collection<?> result = null;
    // Both null means no address was ever obtained.
    if (_accessStationIpAddress == null && _hostAddresses == null) {
      // nothing set and we are in a failure case
      result = null;
    } else if (_hostAddresses == null) {
      // Connected earlier to the same address, or no hosts stored yet: only the address is
      // returned.
      result = Collections.singleton(_accessStationIpAddress);
    } else {
      // The capacity has one extra slot for the station address in front of the hosts.
      ArrayList<Object> list = new ArrayList<Object>(_hostAddresses.length + 1);

      if (_accessStationIpAddress != null) {
        list.add(_accessStationIpAddress);
      }
      for (HostAddress add : _hostAddresses) {
        list.add(add);
      }

      result = list;
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getDefaultIdentification() {
    return CONNECT_GUARD_ID;
  }
}
