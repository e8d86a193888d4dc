package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is the implementation of a group of services associated with one IP
 * address. There is the canceling of all services as the main feature.
 */
public class ServerServicePack {

  /** The services of this pack that have not finished yet */
  private List<BaseBackgroundWork> _services = new CopyOnWriteArrayList<BaseBackgroundWork>();

  /** The listeners notified when all services of this pack have finished */
  private List<PackFinishListener> _packFinishListeners = new CopyOnWriteArrayList<PackFinishListener>();

  /**
   * Set while the pack is being canceled; no new services are created
   * meanwhile.
   */
  private boolean _canceling = false;

  /**
   * A list copied on write lets services be removed from their finish listeners while cancel
   * iterates.
   */
  private static final Log LOGGER = LogFactory.getLog(ServerServicePack.class);

  /**
   * Cancels all services of this pack that are not yet canceled.
   */
  public void cancel() {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug(".cancel: Canceling started of the server service pack.");
    }
    // Plain non-volatile flag, reset at the end of cancel, so it only blocks creation during the
    // cancel call itself.
    _canceling = true;
    // Iterates a snapshot; services finishing meanwhile are removed without disturbing the loop.
    for (BaseBackgroundWork service : _services) {
      if (service != null) {
        if (!service.isCancelled()) {
          service.cancel();
        }
      }
    }
    _canceling = false;
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug(".cancel: Canceling done of the server service pack.");
    }
  }

  /**
   * Checks whether all services of this pack have finished.
   *
   * @return true if no service of this pack is still running
   */
  public boolean areAllFinished() {
    boolean result = true;
    for (BaseBackgroundWork service : _services) {
      if (service != null) {
        if (!service.isFinished()) {
          result = false;
          break;
        }
      }
    }
    return result;
  }

  /**
   * Creates and starts a feedback receiver, unless the pack is being canceled.
   * 
   * @param toolServerIpAddress
   *          the local address to listen on
   * @param family
   *          the job family
   * @param feedbackQueue
   *          the queue for received packets
   */
  public void createAndStartFeedbackReceiver(InetAddress toolServerIpAddress, Object family,
                                             BlockingQueue<byte[]> feedbackQueue)
  {
    if (!_canceling) {
      final FeedbackReceiver feedbackReceiver = new FeedbackReceiver(toolServerIpAddress, family, feedbackQueue);
      // Added and listened to before starting, so a quick finish reaches the listener and finds
      // the service in the list.
      _services.add(feedbackReceiver);
      feedbackReceiver.addFinishListener(createServiceFinishedList(feedbackReceiver));
      PanelContentDownloaderPlugin.getDefault().startBackgroundWork(feedbackReceiver);
    } else {
      LOGGER.debug(".createAndStartFeedbackReceiver: creation of FeedbackReceiver ignored because we canceling this ServerServicePack.");
    }
  }

  /**
   * Notifies all pack finish listeners.
   */
  protected void firePackFinished() {
    for (PackFinishListener packFinishListener : _packFinishListeners) {
      packFinishListener.packFinished();
    }
  }

  /**
   * Creates and starts a TFTP server, unless the pack is being canceled.
   * 
   * @param toolServerIpAddress
   *          the local address to listen on
   * @param rootDirectoryURL
   *          the root directory of the files to share
   * @param aIPAddressManager
   *          the manager of the station IP addresses
   * @param family
   *          the job family
   */
  public void createAndStartTftpServer(InetAddress toolServerIpAddress, URL rootDirectoryURL,
                                       FS20StationIPAddressManager aIPAddressManager, Object family)
  {
    if (!_canceling) {
      final TftpServer tftpServer = new TftpServer(toolServerIpAddress, rootDirectoryURL, aIPAddressManager, family);
      _services.add(tftpServer);
      tftpServer.addFinishListener(createServiceFinishedList(tftpServer));
      PanelContentDownloaderPlugin.getDefault().startBackgroundWork(tftpServer);
    } else {
      LOGGER.debug(".createAndStartFeedbackReceiver: creation of TftpServer ignored because we canceling this ServerServicePack.");
    }
  }

  /**
   * Creates and starts a BOOTP server, unless the pack is being canceled.
   * 
   * @param toolServerIpAddress
   *          the local address to listen on
   * @param aIPAddressManager
   *          the manager of the station IP addresses
   * @param family
   *          the job family
   */
  public void createAndStartBootpServer(InetAddress toolServerIpAddress, FS20StationIPAddressManager aIPAddressManager,
		  Object family) {
    if (!_canceling) {
	  final BootpServer bootpServer = new BootpServer(toolServerIpAddress, aIPAddressManager, family);
	  _services.add(bootpServer);
	  bootpServer.addFinishListener(createServiceFinishedList(bootpServer));
	  PanelContentDownloaderPlugin.getDefault().startBackgroundWork(bootpServer);
  	} else {
  	  LOGGER.debug(".createAndStartFeedbackReceiver: creation of BootpServer ignored because we canceling this ServerServicePack.");
  	}
  }



  /**
   * Creates the listener that handles the end of one service of this pack.
   *
   * @param backgroundWork
   *          the service to watch
   * @return the listener
   */
  private WorkFinishListener createServiceFinishedList(final BaseBackgroundWork backgroundWork) {
    final WorkFinishListener result = new WorkFinishListener() {
      @Override
      public void workFinished(Work work) {
        // When one service ends, the rest are canceled; the pack is reported finished only when
        // the list becomes empty.
        _services.remove(backgroundWork);
        if (_services.isEmpty()) {
          firePackFinished();
        } else {
          // One service of the pack has finished, so cancel the rest of the pack.
          cancel();
        }
      }
    };
    return result;
  }


  /**
   * Adds a listener notified when the pack has finished.
   *
   * @param packFinishListener
   *          the listener to add
   */
  public void addPackFinishListener(final PackFinishListener packFinishListener) {
    getPackFinishListeners().add(packFinishListener);
  }

  /**
   * Removes a pack finish listener.
   *
   * @param packFinishListener
   *          the listener to remove
   */
  public void removePackFinishListener(final PackFinishListener packFinishListener) {
    getPackFinishListeners().remove(packFinishListener);
  }

  private List<PackFinishListener> getPackFinishListeners() {
    return _packFinishListeners;
  }
}
