package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** Investigates received feedbacks and forwards them to FeedbackListener instances. */
public class FeedbackProcessor extends BaseBackgroundWork {

  private static final Log LOGGER = LogFactory.getLog(
      PanelContentDownloaderPlugin.getDefault(), FeedbackProcessor.class);
  
  /** number of ms to wait on an empty blocking queue. */
  private static final int BLOCKING_QUEUE_WAIT_TIME = 200;

  private final BlockingQueue<byte[]> blockingQueue;
  
  /** all instances implementing the FeedbackListener interface. */
  private List<FeedbackListener> _feedbackListeners = new CopyOnWriteArrayList<FeedbackListener>();

  /** set when instantiating feedback processor. */
  private final boolean isExpectedFeedbackVersion3;

  public FeedbackProcessor(Object aFamily, BlockingQueue<byte[]> queue,
      boolean isFeedbackVersion3) {
    super("FeedbackProcessor", aFamily);
    this.blockingQueue = queue;
    this.isExpectedFeedbackVersion3 = isFeedbackVersion3;
  }
  
  @Override
  protected IStatus work() {
    LOGGER.debug(".work: started.");
    byte[] data = null;
    boolean interrupted = false;
    try {
      while (!isCancelled()) {
        try {
          data = blockingQueue.poll(BLOCKING_QUEUE_WAIT_TIME, TimeUnit.MILLISECONDS);
        } catch (InterruptedException exception) {
          LOGGER.debug(".work: InterruptedException ", exception);
          interrupted = true;
          data = null;
        }
        if (data == null) continue;
        if (LOGGER.isDebugEnabled()) {
          LOGGER.debug(".work: Took packet " + PanelContentDownloaderUtils.getHashCodeString(data)
              + " out of queue (still " + blockingQueue.size() + " more in queue)");
        }
        FeedbackPacket packet = getFeedbackPacket(data);
        if (packet.isValidFeedback()) {
          // Equality of two booleans: forwards version 3 packets only when version 3 is expected,
          // and non-version-3 packets only when it is not.
          if (packet instanceof FeedbackPacketVersion3 == isExpectedFeedbackVersion3) {
            // type of packet is expected
            for (FeedbackListener feedbackListener : _feedbackListeners) {
              feedbackListener.notifyFeedback(packet);
            }
          } else {
            // type of packet is not expected
            LOGGER.warn(".work: ignoring unexpected " + packet.getClass().getSimpleName() +
                         ": " + packet);
          }
        } else { // invalid packet
          LOGGER.warn(".work: invalid feedback " + packet);
        }
      }
    } finally { // notify FeedbackListeners and clean up queue on shutdown
      for (FeedbackListener feedbackListener : _feedbackListeners) {
        feedbackListener.close();
      }
      if (LOGGER.isDebugEnabled()) {
        String queueStatus = blockingQueue.size() > 0
          ? " (still " + blockingQueue.size() + " packets in queue)" : "";
        LOGGER.debug(".work: " + (isCancelled() ? "canceled" : "finished") + queueStatus);
        // Remaining packets are drained and logged only when debug is enabled; otherwise they stay
        // in the queue.
        while (!blockingQueue.isEmpty()) {
          data = blockingQueue.poll();
          LOGGER.debug(".work: not processed: " + getFeedbackPacket(data));
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }

    return Status.OK_STATUS;
  }

  /** parses raw data from panel.
  * @param data from panel's feedback.
  * @return pointer to one structure out of three known protocol versions.
  */
  public static FeedbackPacket getFeedbackPacket(byte[] data) {
    FeedbackPacket feedbackPacket = new FeedbackPacketVersion3(data);
    if (!feedbackPacket.isValidFeedback()) {
      feedbackPacket =  new FeedbackPacketVersion2(data); 
      if (!feedbackPacket.isValidFeedback()) {
        feedbackPacket =  new FeedbackPacketVersion1(data);
      }
    }
    return feedbackPacket;
  }

  /** adds a FeedbackListener to be notified about new feedbacks.
  * @attn do not forget to removeFeedbackListener().
  * @param listener gets informed about new feedbacks.
  */
  public void addFeedbackListener(FeedbackListener listener) {
    if (listener == null) return;
    if (!_feedbackListeners.contains(listener)) {
      _feedbackListeners.add(listener);
    }
  }
  
  /** removes a FeedbackListener from notified list.
  * @param listener already added via addFeedbackListener().
  */
  public void removeFeedbackListener(FeedbackListener listener) {
    if (listener == null) return;
    if (!_feedbackListeners.remove(listener)) {
      LOGGER.warn(".removeFeedbackListener: " + listener + " is not in list.");
    }
  }
}
