package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.BlockingQueue;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This background work is the receiver of UDP packets messages as feedback for
 * images display and content transfer to the panel through the
 * controller. The interface of UDP packet reception is given by the IP address
 * of the local running tool and the global port number parameter of the service.
 * There is one receiver for each relevant local IP address in configuration of
 * the instance of the Panel Content Downloader plugin. Received UDP packets are
 * simply placed into a queue for further processing.
 */
public class FeedbackReceiver extends BaseBackgroundWork {

  /** The log instance for all messages and exception logs */
  private static final Log logger = LogFactory
          .getLog(PanelContentDownloaderPlugin.getDefault(), FeedbackReceiver.class);

  /** The global receiver port for all feedback receiver instances */
  private static final int FEEDBACK_RECEIVER_PORT = 50070;

  /** The receive buffer size of the UDP datagram packets */
  private static final int FEEDBACK_BUFFER_SIZE = 1024;

  /** Receive timeout in ms, so that cancellation is checked regularly */
  private static final int FEEDBACK_SOCKET_TIMEOUT = 1000;

  /** The local interface IP address for this receiver instance */
  private final InetAddress receiverIpAddress;

  /** A reference to the queue to put every data retrieved from the controller
   *  packet to */
  private final BlockingQueue<byte[]> feedbackQueue;


  /**
   * Constructor for the feedback receiver.
   *
   * @param aFeedbackReceiverIPAddress
   *          the IP address to listen for incoming packets
   * @param aFamily
   *          the API job family name for the Job FW to use
   * @param aFeedbackQueue
   *          common FIFO Queue instance for received datagram packets
   */
  public FeedbackReceiver(final InetAddress aFeedbackReceiverIPAddress,
                          final Object aFamily,
                          final BlockingQueue<byte[]> aFeedbackQueue)
  {
    super("FeedbackReceiver-" + aFeedbackReceiverIPAddress.getHostAddress(), aFamily);
    receiverIpAddress = aFeedbackReceiverIPAddress;
    feedbackQueue = aFeedbackQueue;
  }

  @Override
  protected IStatus work() {
    // Binds the fixed port on this one interface address only, so one receiver per local address
    // can coexist; the socket is closed on every exit path.
    try (final DatagramSocket receiverSocket = new DatagramSocket(FEEDBACK_RECEIVER_PORT, receiverIpAddress)) {
      receiverSocket.setSoTimeout(FEEDBACK_SOCKET_TIMEOUT);
      logger.debug(".work: started on " + receiverSocket.getLocalSocketAddress());
      int timeoutCounter = 0;
      byte[] buffer = new byte[FEEDBACK_BUFFER_SIZE];
      DatagramPacket requestPacket = new DatagramPacket(buffer, buffer.length);
      boolean interrupted = false;
      while (!isCancelled()) {
        try {
          // Blocks at most FEEDBACK_SOCKET_TIMEOUT ms, then throws a timeout IOException so the
          // loop can re-check isCancelled.
          receiverSocket.receive(requestPacket);
          timeoutCounter = 0;
          // The buffer array itself is queued, not a copy, so a fresh buffer is installed below
          // before the next receive; reusing it would overwrite data still waiting in the queue.
          feedbackQueue.put(requestPacket.getData());
          if (logger.isDebugEnabled()) {
            logger.debug(".work: Received UDP packet "
              + PanelContentDownloaderUtils.getHashCodeString(requestPacket.getData()) + " with "
              + requestPacket.getLength() + " bytes from "
              + requestPacket.getSocketAddress()
              + ", added to queue (total of " + feedbackQueue.size() + " packets)...");
          }
          // Must follow the put: the queued array is now owned by the consumer. The queue entry is
          // always the full 1024-byte buffer, so the datagram length is not carried along.
          requestPacket.setData(new byte[FEEDBACK_BUFFER_SIZE]);
        } catch (final IOException ex) {
          // A bind failure will not clear by retrying, so the receiver stops itself; every other
          // IOException, including the timeout, just loops again.
          if (ex instanceof BindException) {
            logger.warn(".work: BindException " + ex);
            cancel();
          } else {
            // Necessary to check thread breaking from time to time...
            if (logger.isTraceEnabled()) {
              logger.trace(".work: #" + timeoutCounter++ + " timeout, retrying...");
            }
          }
        } catch (InterruptedException ex) {
          logger.debug(".work: InterruptedException ", ex);
          // Remembers the interrupt that put() cleared and restores it once the loop ends; the loop
          // still ends only through cancellation.
          interrupted = true;
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    } catch (SocketException ex) {
      // Another process or receiver already holding this port and address ends the work with OK
      // status after a cancel, not with an error status.
      if (ex instanceof BindException) {
        logger.warn(".work: BindException " + ex);
        cancel();
      } else {
        logger.error(".work: Unable to create socket for " + receiverIpAddress, ex);
        // Any other socket creation failure is reported as an error status to the job framework.
        return JobsFWUtils.createStatus(getName(), ex);
      }
    } finally {
      logger.debug(".work: finished on " + receiverIpAddress);
    }
    return Status.OK_STATUS;
  }
}
