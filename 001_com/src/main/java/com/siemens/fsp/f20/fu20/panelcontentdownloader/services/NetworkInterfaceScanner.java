package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This background work is responsible for working with all services. For
 * example, the creation or clean. Every service runs locally depending on the
 * IP addresses of the machine. Every single configured interface has its own
 * instances of services. One single scanner is able to manage all services
 * for the whole machine.
 *
 * @see FeedbackReceiver
 * @see TftpServer
 * @see BootpServer
 */
public class NetworkInterfaceScanner extends BaseBackgroundWork {

  /** The log instance for all messages and exception logs */
  private static final Log logger = LogFactory
          .getLog(PanelContentDownloaderPlugin.getDefault(), NetworkInterfaceScanner.class);

  private final InetAddress accessStationIpAddress;

  private final FS20StationIPAddressManager ipAddressManager;

  private final URL rootDirectoryURL;

  private final BlockingQueue<byte[]> feedbackQueue;

  private final boolean isBOOTP;
  

  /** The time while scanner is waiting before next check of network */
  private static int SLEEP_BEFORE_REDO_CHECK_NETWORK_INTERFACES_TIME = 1000;

  /** Counter of TFTP servers. */
  private AtomicInteger tftpServerCount = new AtomicInteger(0);

  /**
   * This is the collection of all running services: one pack of services for
   * each local IP address.
   */
  private final Map<InetAddress, ServerServicePack> servicesForIPAddress = new ConcurrentHashMap<InetAddress, ServerServicePack>();


  /**
   * Constructor.
   *
   * @param aFamily
   *          the family as specified for all API Jobs
   * @param aFS20StationIPAddressManager
   *          the manager of the station IP addresses
   * @param rootFTPDirectoryURL
   *          the root directory of files to share for TFTP server
   * @param aFeedbackQueue
   *          the queue of received data packets
   * @param aAccessStationIpAddress
   *          the IP address of the access station, may be null
   * @param isBOOTP
   *          whether a BOOTP server is started for each address
   */
  public NetworkInterfaceScanner(final Object aFamily, final FS20StationIPAddressManager aFS20StationIPAddressManager,
		  final URL rootFTPDirectoryURL, final BlockingQueue<byte[]> aFeedbackQueue, 
		  InetAddress aAccessStationIpAddress, final boolean isBOOTP)
  {
    super("NetworkInterfaceScanner", aFamily);
    accessStationIpAddress = aAccessStationIpAddress;
    ipAddressManager = aFS20StationIPAddressManager;
    rootDirectoryURL = rootFTPDirectoryURL;
    feedbackQueue = aFeedbackQueue;
    this.isBOOTP = isBOOTP;
  }

  @Override
  protected IStatus work() {
    logger.debug(".work: started.");
    try {
      while (!isCancelled()) {
        // Passes the known addresses as a blacklist, so only addresses without a pack come back;
        // the same call cancels packs whose address has disappeared.
        List<InetAddress> toolServerIpAddresses = getFilteredNetworkInterfaceAddresses(servicesForIPAddress.keySet());
        for (InetAddress toolServerIpAddress : toolServerIpAddresses) {
          // Re-checked because the map is only filtered once per scan and may have changed.
          if (!servicesForIPAddress.containsKey(toolServerIpAddress)) {            
            if (logger.isDebugEnabled()) {
              logger.debug(".work: Start services for IP:" + toolServerIpAddress);
            }
            final ServerServicePack pack = new ServerServicePack();
            // Put and registered before starting, so a pack that finishes at once removes its entry.
            servicesForIPAddress.put(toolServerIpAddress, pack);
            // The pack removes its own entry once all its services end, which lets a later scan
            // start a fresh pack for the same address.
            pack.addPackFinishListener(new PackFinishListener() {
              @Override
              public void packFinished() {
                // Runs on the thread finishing the last service, not on the scanner thread; the
                // map is a concurrent map.
                servicesForIPAddress.remove(toolServerIpAddress);
              }
            });
            pack.createAndStartFeedbackReceiver(toolServerIpAddress, getFamily(), feedbackQueue);
            pack.createAndStartTftpServer(toolServerIpAddress, rootDirectoryURL, ipAddressManager, getFamily());
            if (isBOOTP) {
            	pack.createAndStartBootpServer(toolServerIpAddress, ipAddressManager, getFamily());
            }
          } else {
            if (logger.isDebugEnabled()) {
              logger.debug(".work: The Map of services already contains IPAddress:" + toolServerIpAddress);
            }
          }
        }
        // Delay to minimize burdening the system with the task of checking interfaces
        sleep(SLEEP_BEFORE_REDO_CHECK_NETWORK_INTERFACES_TIME);
      }
    } finally {
      logger.debug(".work: finished.");
    }
    return Status.OK_STATUS;
  }


  /**
   * Cancels the pack of services running for the given address, if any.
   *
   * @param toolServerIpAddress
   *          the local address whose services are canceled
   */
  protected void cancelAllServicesForThisIPAddress(InetAddress toolServerIpAddress) {
    // Only cancels; the map entry is removed later by the pack finish listener when the services
    // have ended.
    if (servicesForIPAddress != null && servicesForIPAddress.containsKey(toolServerIpAddress)) {
      final ServerServicePack pack = servicesForIPAddress.get(toolServerIpAddress);
      if (pack != null) {
        pack.cancel();
      }
    }
  }


  /**
   * This is a helper method of counting the TFTP servers.
   *
   * @return the number of TFTP servers running
   */
  public int getNumberOfTftpServers() {
    return tftpServerCount.get();
  }



  /**
   * A centralized method for the thread sleep to avoid wrapping try to catch
   * method and ignore InterruptedException. Has also the plain implementation
   * of resetting interrupt flag instead of a throw of InterruptedException.
   *
   * @param time
   *          the sleep time in ms
   */
  public static void sleep(final int time) {
    try {
      Thread.sleep(time);
    } catch (InterruptedException e) {
      // Re-sets the interrupt flag instead of throwing, so callers must check cancellation
      // themselves to stop.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * This methods should be called from time to time to dynamically create and
   * destroy all for us relevant interfaces. Addresses already in use are
   * filtered out; services of addresses that disappeared are canceled.
   *
   * @param usedIPAddressList
   *          interfaces we know about
   * @return filtered interfaces
   */
  public List<InetAddress> getFilteredNetworkInterfaceAddresses(final Set<InetAddress> usedIPAddressList) {
    // Empty when the interface enumeration fails, which makes every known address count as
    // disappeared.
    List<InetAddress> networkInterfaceAddresses = PanelContentDownloaderUtils.getIpAddressesOfAllNetworkInterfaces();
    // Update our interfaces
    List<InetAddress> toolServerIpAddresses = getFilteredAddresses(networkInterfaceAddresses, accessStationIpAddress,
                                                                   usedIPAddressList);
    // Update implication depending on the update of interfaces
    checkDisappearedAddress(usedIPAddressList, networkInterfaceAddresses);
    return toolServerIpAddresses;
  }


  /**
   * Determines which of the known addresses are no longer present and cancels
   * all services for each of them.
   * <p>
   * If we have no a list of all known addresses yet than there is a direct
   * return.
   *
   * @param knownAddress
   *          known addresses
   * @param currentlyKnownAddresses
   *          the addresses currently present
   */
  private void checkDisappearedAddress(final Set<InetAddress> knownAddress,
                                       final List<InetAddress> currentlyKnownAddresses)
  {
    // Nothing is running yet, so nothing can have disappeared.
    if (knownAddress == null || knownAddress.size() == 0) {
      return;
    }
    final List<InetAddress> disappearedAddress = new ArrayList<InetAddress>(knownAddress.size());
    for (final InetAddress address : knownAddress) {
      // A null current list cancels every known pack.
      if (currentlyKnownAddresses == null || !currentlyKnownAddresses.contains(address)) {
        cancelAllServicesForThisIPAddress(address);
        disappearedAddress.add(address);
      }
    }
    if (!disappearedAddress.isEmpty()) {
      logger.debug(".checkDisappearedAddress: previously known:" + knownAddress
        + ", currently known:" + currentlyKnownAddresses + " -> disappeared: " + disappearedAddress);
    }
  }



  /**
   * Removes the ignored addresses; if an access station address is given, only
   * the address that matches it best is returned, unless it is ignored.
   *
   * @param addresses
   *          all addresses to filter
   * @param aAccessStationIpAddress
   *          the IP address of the access station, may be null
   * @param addressBlackList
   *          the addresses to ignore during the filter
   * @return updated list
   */
  private static List<InetAddress> getFilteredAddresses(final List<InetAddress> addresses,
                                                        final InetAddress aAccessStationIpAddress,
                                                        final Set<InetAddress> addressBlackList)
  {
    List<InetAddress> filteredAddresses = new ArrayList<InetAddress>(addresses.size());
    for (final InetAddress networkInterfaceAddress : addresses) {
      if (addressBlackList == null || !addressBlackList.contains(networkInterfaceAddress)) {
        filteredAddresses.add(networkInterfaceAddress);
      }
    }
    // With an access station address the result shrinks to one address, so at most one new pack
    // starts per scan.
    if (addresses.size() > 0 && aAccessStationIpAddress != null) {
      InetAddress toolServerIpAddress = PanelContentDownloaderUtils.getBestMatchingAddress(aAccessStationIpAddress,
                                                                                           addresses);
      // Fixed-size list; callers must not add to it.
      filteredAddresses = filteredAddresses.contains(toolServerIpAddress) ? Arrays.asList(toolServerIpAddress)
                                                                          : new ArrayList<InetAddress>(0);
    }
    if (logger.isDebugEnabled() && filteredAddresses.size() > 0) {
      logger.debug(".getFilteredAddresses(address:" + aAccessStationIpAddress + ", usedAddresses:"
        + addressBlackList
        + "): "
        + addresses
        + (addresses.size() > filteredAddresses.size() ? "filteredAddresses -> " + filteredAddresses : ""));
    }
    return filteredAddresses;
  }


}
