/*
 * Turns feedback packets from a firmware update of additional CPUs into user notifications and
 * update-state callbacks. Only packets of the additionalModule or additionals type reach the
 * inherited FeedbackListener processing. Every packet, whatever its type, is also offered to the
 * optional UpdateServiceStateListener. That listener receives numeric state and progress codes
 * translated into UpdateState values. Task names are built from the module's name, family, type
 * and address through a localized resource string.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackListener;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacket;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3.FeedbackType;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener.UpdateState;
import com.siemens.fsp.f20.fu20.updatepackage.PackageConstants;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * This class analyzes feedback for firmware updates of additional CPUs. It handles additionalModule feedback and
 * additionals feedback.
 */
public class FwUpdateAddCPUsFeedbackListener extends FeedbackListener {

  /**
   * Used only to warn about state codes that the switches below do not recognise.
   */
  private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), FwUpdateAddCPUsFeedbackListener.class);

  /**
   * Keys of the property map that getTaskName hands to getResourceString together with the
   * task-name resource key.
   */
  private static final String MODULE_NAME_PROPERTY_KEY = "MODULE_NAME";
  private static final String MODULE_FAMILY_PROPERTY_KEY = "MODULE_FAMILY";
  private static final String MODULE_TYPE_PROPERTY_KEY = "MODULE_TYPE";
  private static final String MODULE_ADDRESS_PROPERTY_KEY = "MODULE_ADDRESS";

  /**
   * May be null; in that case notifyFeedback skips every state and progress callback.
   */
  private final UpdateServiceStateListener _stateListener;


  /**
   * Creates an instance of this class and uses a set of resource keys to provide the same locale text styles for all
   * clients of this class.
   * 
   * @param stateListener the update service listener that will be notified about state changes; could be null if no
   *          notification for state changes are wanted
   * @param customerTexts all detected customer texts
   * @param panelTypes the map of all detected readable panel types
   */
  public FwUpdateAddCPUsFeedbackListener(final UpdateServiceStateListener stateListener,
                                         final Map<Integer, String> customerTexts,
                                         final Map<Integer, String> panelTypes) {
    // Fixed resource keys for the download-finished, finished and failed notifications and the
    // activity name, so every instance reports with the same texts.
    super(UpdatePlugin.getDefault(),
          customerTexts,
          panelTypes,
          UpdateResourceKeys.FW_UPDATE_DOWNLOAD_FINISHED_NOTIFICATION,
          UpdateResourceKeys.FW_UPDATE_ADD_CPUS_FINISHED_NOTIFICATION,
          UpdateResourceKeys.FW_UPDATE_ADD_CPUS_FAILED_NOTIFICATION,
          UpdateResourceKeys.FW_UPDATE_ADD_CPUS_ACTIVITY_NAME);

    _stateListener = stateListener;
  }


  @Override
  public void notifyFeedback(final FeedbackPacket feedbackPacket) {
    // The type filter applies only to the base processing; the state listener below still sees
    // packets of every type.
    if (equalsType(feedbackPacket, FeedbackType.additionalModule) || equalsType(feedbackPacket, FeedbackType.additionals)) {
      super.notifyFeedback(feedbackPacket);
    }

    // Without this check a null listener would fail on the first state or progress packet.
    if (_stateListener != null) {
      notifyUpdateStateServiceListener(feedbackPacket);
    }
  }


  @Override
  protected void notifyFinished(final FeedbackPacketVersion3 feedbackPacket) {
    // Module state messages are kept out of the base finish handling; they reach the state
    // listener only as moduleStateChanged calls.
    if (!feedbackPacket.isFwUpdateModuleStateMessage()) {
      super.notifyFinished(feedbackPacket);
    }
  }


  @Override
  protected String getCustomerText(final int hostId) {
    // No customer text is used for additional CPUs, so null is returned for every host id.
    return null;
  }


  @Override
  protected String getHostDescription(final int hostId,
                                      final String hostName) {
    // The host name is used unchanged as the description, and the host id is ignored.
    return hostName;
  }


  @Override
  protected String getPanelTypeName(final int hostId) {
    // No panel type name is given for any host id.
    return null;
  }


  @Override
  protected String getTaskName(final FeedbackPacketVersion3 feedbackPacket) {
    // The map only holds strings, so the numeric family and type are converted with
    // String.valueOf.
    final Map<String, String> mapping = new HashMap<String, String>();
    mapping.put(MODULE_NAME_PROPERTY_KEY, feedbackPacket.getModuleName());
    mapping.put(MODULE_FAMILY_PROPERTY_KEY, String.valueOf(feedbackPacket.getModuleFamily()));
    mapping.put(MODULE_TYPE_PROPERTY_KEY, String.valueOf(feedbackPacket.getModuleType()));
    mapping.put(MODULE_ADDRESS_PROPERTY_KEY, getAddressString(feedbackPacket));

    // The four properties are combined with the add-CPU task-name resource key into the localized
    // text.
    return getPlugin().getResourceString(UpdateResourceKeys.FW_UPDATE_ADD_CPUS_TASK_NAME, mapping);
  }


  /**
   * Builds "parent.module" when a parent address is defined, for example parent 3 and module 5
   * give "3.5"; with an undefined parent only "5" is returned.
   */
  private static String getAddressString(final FeedbackPacketVersion3 feedbackPacket) {
    final StringBuilder address = new StringBuilder();

    // An undefined parent address is left out together with its dot, so no bare separator appears.
    if (!PackageConstants.isUndefinedComAddress(feedbackPacket.getParentModuleAddress())) {
      address.append(feedbackPacket.getParentModuleAddress());
      address.append('.');
    }

    address.append(feedbackPacket.getModuleAddress());

    return address.toString();
  }


  /**
   * Notifies the UpdateStateServiceListener about the current update state found in a feedback packet.
   * 
   * @param feedbackPacket the feedback packet that describes the current update state
   */
  private void notifyUpdateStateServiceListener(final FeedbackPacket feedbackPacket) {
    // The four message kinds are tested in this order and only the first match is handled, so a
    // packet that also reports a later kind gets no callback for it.
    if (feedbackPacket.isSwUpdateStateMessage()) {
      // Codes 0, 1 and 2 become STARTED, OK and FAILED; any other value is only logged.
      switch (feedbackPacket.getSwUpdateState()) {
        case 0:
          _stateListener.stateChanged(UpdateState.STARTED);
          break;
        case 1:
          _stateListener.stateChanged(UpdateState.OK);
          break;
        case 2:
          _stateListener.stateChanged(UpdateState.FAILED);
          break;
        default:
          LOGGER.warn(new StringBuilder(".notifyUpdateStateServiceListener: unknown SwUpdateState ") //$NON-NLS-1$
                                                                                                      .append(feedbackPacket.getSwUpdateState())
                                                                                                      .toString());
          break;
      }
    }
    else if (feedbackPacket.isSwUpdateProgressMessage()) {
      // The progress value is forwarded unchanged, without a range check.
      _stateListener.progressChanged(feedbackPacket.getSwUpdateProgress());
    }
    else if (feedbackPacket.isFwUpdateStateMessage()) {
      // Codes 0, 1 and 2 become in progress, well done and done with errors for the whole firmware
      // update.
      switch (feedbackPacket.getFwUpdateState()) {
        case 0:
          _stateListener.stateChanged(UpdateState.FW_UPDATE_IN_PROGRESS);
          break;
        case 1:
          _stateListener.stateChanged(UpdateState.FW_UPDATE_WELL_DONE);
          break;
        case 2:
          _stateListener.stateChanged(UpdateState.FW_UPDATE_DONE_WITH_ERRORS);
          break;
        default:
          LOGGER.warn(new StringBuilder(".notifyUpdateStateServiceListener: unknown FwUpdateState ") //$NON-NLS-1$
                                                                                                     .append(feedbackPacket.getFwUpdateState())
                                                                                                     .toString());
          break;
      }
    }
    else if (feedbackPacket.isFwUpdateModuleStateMessage()) {
      // Read before the switch so the default branch can log family, type and address; the parent
      // address goes only to the listener.
      final int hwFamily = feedbackPacket.getFwUpdateModuleFamily();
      final int hwType = feedbackPacket.getFwUpdateModuleType();
      final int hwAddress = feedbackPacket.getFwUpdateModuleAddress();
      final int parentHwAddress = feedbackPacket.getFwUpdateParentModuleAddress();

      // This mapping differs from the software state mapping above: 2 means RETRY_STARTED and 3
      // means FAILED.
      switch (feedbackPacket.getFwUpdateModuleState()) {
        case 0:
          _stateListener.moduleStateChanged(hwFamily, hwType, hwAddress, parentHwAddress, UpdateState.STARTED);
          break;
        case 1:
          _stateListener.moduleStateChanged(hwFamily, hwType, hwAddress, parentHwAddress, UpdateState.OK);
          break;
        case 2:
          _stateListener.moduleStateChanged(hwFamily, hwType, hwAddress, parentHwAddress, UpdateState.RETRY_STARTED);
          break;
        case 3:
          _stateListener.moduleStateChanged(hwFamily, hwType, hwAddress, parentHwAddress, UpdateState.FAILED);
          break;
        default:
          LOGGER.warn(new StringBuilder(".notifyUpdateStateServiceListener: unknown module state ") //$NON-NLS-1$
                                                                                                    .append(feedbackPacket.getFwUpdateModuleState())
                                                                                                    .append(" (") //$NON-NLS-1$
                                                                                                    .append(hwFamily)
                                                                                                    .append("/") //$NON-NLS-1$
                                                                                                    .append(hwType)
                                                                                                    .append("/") //$NON-NLS-1$
                                                                                                    .append(hwAddress)
                                                                                                    .append(")") //$NON-NLS-1$
                                                                                                    .toString());
          break;
      }
    }
  }
}
