package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackListener;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacket;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3.FeedbackAction;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3.FeedbackType;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * This class analyzes feedback for firmware updates of main CPUs. Packets of a host that has already reported
 * SwUpdateState=Finished or SwUpdateProgress=100 are treated as duplicates and ignored. This requires to remember the
 * hosts that report either of both.
 */
public class FwUpdateMainCPUFeedbackListener extends FeedbackListener {

  private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(),
                                                      FwUpdateMainCPUFeedbackListener.class);

  /**
   * A host stays in each set only until it reports something other than the matching terminal
   * packet, so a later new update on the same host is processed again.
   */
  private final Set<String> _progress100Hosts = new HashSet<String>();
  private final Set<String> _finishedHosts = new HashSet<String>();


  /**
   * Creates an instance of this class and uses a set of resource keys to provide the same locale text styles for all
   * clients of this class.
   * 
   * @param customerTexts all detected customer texts
   * @param panelTypes the map of all detected readable panel types
   */
  public FwUpdateMainCPUFeedbackListener(Map<Integer, String> customerTexts,
                                         Map<Integer, String>panelTypes) {
    super(UpdatePlugin.getDefault(),
          customerTexts,
          panelTypes,
          UpdateResourceKeys.FW_UPDATE_DOWNLOAD_FINISHED_NOTIFICATION,
          UpdateResourceKeys.FW_UPDATE_MAIN_CPU_FINISHED_NOTIFICATION,
          UpdateResourceKeys.FW_UPDATE_MAIN_CPU_FAILED_NOTIFICATION,
          UpdateResourceKeys.FW_UPDATE_MAIN_CPU_ACTIVITY_NAME);
  }


  @Override
  protected String getCustomerText(final int hostId) {
    return null;
  }


  @Override
  protected String getPanelTypeName(final int hostId) {
    return null;
  }


  @Override
  protected String getHostDescription(final int hostId,final String hostName) {
    return hostName;
  }


  @Override
  public void notifyFeedback(final FeedbackPacket feedbackPacket) {
    // Only packets of type main are considered; all others are dropped without notification.
    if (equalsType(feedbackPacket, FeedbackType.main)) {
      // Each packet is checked once here and updates the remembered host sets as a side effect, so
      // calling isDuplicatePacket again for the same packet can give a different answer.
      if (!isDuplicatePacket(feedbackPacket)) {
        super.notifyFeedback(feedbackPacket);
      }
    }
  }


  @Override
  protected String getTaskName(final FeedbackPacketVersion3 feedbackPacket) {
    final Map<String, String> properties = new HashMap<String, String>();
    properties.put("HOST_NAME", feedbackPacket.getHostName());

    return getPlugin().getResourceString(UpdateResourceKeys.FW_UPDATE_MAIN_CPU_TASK_NAME, properties);
  }


  /**
   * Analyzes the given feedback packet and checks if it should be filtered due to information that was already seen.
   * 
   * @param feedbackPacket feedback packet to check if really to process or just a duplicate
   * @return <code>true</code> if the packet is duplicated - <code>false</code> else
   */
  public boolean isDuplicatePacket(final FeedbackPacket feedbackPacket) {
    boolean isDuplicate = false;
    // Packets other than version 3 carry no host name or action here and are never treated as
    // duplicates.
    if (feedbackPacket instanceof FeedbackPacketVersion3) {
      final FeedbackPacketVersion3 packet = (FeedbackPacketVersion3)feedbackPacket;
      
      final String hostName = packet.getHostName();
      // The finished check runs first and short-circuits: when it reports a duplicate, the
      // progress set is not updated for that packet.
      isDuplicate = isHostFinished(packet, hostName) || isProgress100Host(packet, hostName);
    }    
    return isDuplicate;
  }


  private boolean isProgress100Host(FeedbackPacketVersion3 packet,
                                    final String hostName) {
    // The first 100% progress packet of a host is processed and remembered; repeated 100% packets
    // are then suppressed.
    if (!_progress100Hosts.contains(hostName)) {
      if (isProgress100Packet(packet)) {
        Assert.isTrue(_progress100Hosts.add(hostName));
      }
    }
    else {
      if (isProgress100Packet(packet)) {
        LOGGER.debug(new StringBuilder(".isDuplicatePacket: Ignoring feedback because host is already 100%: ") //$NON-NLS-1$
                                                                                                               .append(packet)
                                                                                                               .toString());
        return true;
      }
      // A finished packet after 100% keeps the host remembered; any other non-100% packet means a
      // new run, so the host is forgotten.
      if (packet.getAction() != FeedbackAction.finished) {
        // Assert cannot fail here because the host was just found in the set.
        Assert.isTrue(_progress100Hosts.remove(hostName));
      }
    }
    return false;
  }


  private boolean isHostFinished(FeedbackPacketVersion3 packet,
                                 final String hostName) {
    if (!_finishedHosts.contains(hostName)) {
      // Hot state finished packets do not mark the host, so a following finished packet is still
      // delivered.
      if (!packet.isHotState()) {
        if (packet.getAction() == FeedbackAction.finished) {
          Assert.isTrue(_finishedHosts.add(hostName));
        }
      }
    }
    else {
      if (packet.getAction() == FeedbackAction.finished) {
        LOGGER.debug(new StringBuilder(".isDuplicatePacket: Ignoring feedback because host is already finished: ") //$NON-NLS-1$
                                                                                                                    .append(packet)
                                                                                                                    .toString());
        return true;
      }
      // A 100% progress packet after finished keeps the host marked; any other packet ends the
      // finished state so later finish reports get through.
      if (!isProgress100Packet(packet)) {
        Assert.isTrue(_finishedHosts.remove(hostName));
      }
    }
    return false;
  }


  private boolean isProgress100Packet(FeedbackPacketVersion3 packet) {
    // Exactly 100 counts; a progress value above 100 is not treated as complete.
    if (packet.getAction() == FeedbackAction.progress && packet.getSwUpdateProgress() == 100) {
      return true;
    }
    else {
      return false;
    }
  }
}
