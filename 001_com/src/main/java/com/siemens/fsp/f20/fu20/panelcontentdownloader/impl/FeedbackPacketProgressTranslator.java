/*
 * Turns a version-3 feedback packet into a status string for the user, built from the plugin's
 * resource strings. getState branches on the packet's action: the finished action goes to the
 * static getFinishedMessage, which branches on the packet's result state, and the progress action
 * goes to getProgressMessage, which chooses between download and update wording and whether to
 * include the remaining time. The packet is fixed at construction, and each call reads it again,
 * so the text follows whatever the packet currently reports. Actions and states without a case are
 * logged as warnings and shown as raw text instead of a resource string.
 */
package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Translates a {@link FeedbackPacket} to a viewer state that can be displayed to the user
 */
public class FeedbackPacketProgressTranslator {
    /**
     * Static and shared by all instances, so the static getFinishedMessage can log as well.
     */
    private static final Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(),
            FeedbackPacketProgressTranslator.class);

    private final FeedbackPacketVersion3 feedbackPacket;
    /**
     * Map key under which getProgressMessage hands the remaining time to the resource lookup.
     */
    private static final String REMAINING_TIME_PROPERTY_KEY = "REMAINING_TIME_PROPERTY_KEY";

    /**
     * Constructs a {@link FeedbackPacketProgressTranslator} object to generate the state of
     * this {@link FeedbackPacket}
     * 
     * @param feedbackPacketVersion3
     *            - {@link FeedbackPacketVersion3}
     */
    public FeedbackPacketProgressTranslator(final FeedbackPacketVersion3 feedbackPacketVersion3) {
        this.feedbackPacket = feedbackPacketVersion3;
    }

    /**
     * Retrieves the current state of this {@link FeedbackPacket}
     * 
     * @return {@link String}
     */
    public String getState() {
        final PanelContentDownloaderPlugin plugin = PanelContentDownloaderPlugin.getDefault();
        final String state;

        // Each listed action maps to exactly one resource key, except finished and progress, which
        // need further packet fields to choose their text.
        switch (this.feedbackPacket.getAction()) {
        case started:
            state = plugin.getResourceString(PanelContentDownloaderResourceKeys.STARTED_FEEDBACK_STATE);
            break;

        case finished:
            state = getFinishedMessage(this.feedbackPacket);
            break;

        case progress:
            state = getProgressMessage();
            break;

        case waitingForConnection:
            state = plugin.getResourceString(PanelContentDownloaderResourceKeys.WAITING_CONNECTION_FEEDBACK_STATE);
            break;

        case retry:
            state = plugin.getResourceString(PanelContentDownloaderResourceKeys.RETRYING_FEEDBACK_STATE);
            break;

        default:
            FeedbackPacketProgressTranslator.logger.warn(".getState: Unexpected feedback action: "
                    + this.feedbackPacket.getAction());
            // The raw enum name is shown instead of a localized string, so the user still sees
            // something for an action the switch does not cover.
            state = this.feedbackPacket.getAction().toString();
            break;
        }

        return state;
    }

    /**
     * Chooses one of four keys: the hot state selects downloading over updating wording, and a
     * positive remaining time selects the variant that includes the time.
     */
    private String getProgressMessage() {
        final String state;

        // A zero or negative remaining time is treated as unknown, so no time is shown; for
        // example, 42 gives a map entry of "42", while 0 uses the plain key.
        if (this.feedbackPacket.getTotalRemainingTime() > 0) {
            final Map<String, String> map = new HashMap<>();
            // The number is stored unformatted, so any unit or wording comes from the resource
            // string.
            map.put(REMAINING_TIME_PROPERTY_KEY, String.valueOf(this.feedbackPacket.getTotalRemainingTime()));
            state = PanelContentDownloaderPlugin.getDefault().getResourceString(
                    this.feedbackPacket.isHotState() ? PanelContentDownloaderResourceKeys.DOWNLOADING_TIME_FEEDBACK_STATE
                            : PanelContentDownloaderResourceKeys.UPDATING_TIME_FEEDBACK_STATE, map);
        } else {
            state = PanelContentDownloaderPlugin.getDefault().getResourceString(
                    this.feedbackPacket.isHotState() ? PanelContentDownloaderResourceKeys.DOWNLOADING_FEEDBACK_STATE
                            : PanelContentDownloaderResourceKeys.UPDATING_FEEDBACK_STATE);
        }

        return state;
    }

    /**
     * Retrieves the finished state message based on the content in a {@link FeedbackPacket}
     * 
     * @param feedbackPacket
     *            - {@link FeedbackPacket} with state information
     * @return {@link String} object for the finished state
     */
    public static String getFinishedMessage(final FeedbackPacketVersion3 feedbackPacket) {
        // Static so that callers holding only a packet can get the result text without creating a
        // translator; getState calls it for the finished action.
        final PanelContentDownloaderPlugin plugin = PanelContentDownloaderPlugin.getDefault();
        final String message;

        // Each known result state (ok, environment fault, transfer timeout, transfer fault,
        // incompatible package, flash erase or program fault, generic fault) has its own resource
        // key.
        switch (feedbackPacket.getState()) {
        case ok:
            message = plugin.getResourceString(PanelContentDownloaderResourceKeys.FINISHED_FEEDBACK_STATE);
            break;

        case environmentFault:
            message = plugin.getResourceString(PanelContentDownloaderResourceKeys.ENVIRONMENT_FAULT_FEEDBACK_STATE);
            break;

        case IpXferTimeout:
            message = plugin.getResourceString(PanelContentDownloaderResourceKeys.COMMUNICATION_TIMEOUT_FEEDBACK_STATE);
            break;

        case IpXferFault:
            message = plugin.getResourceString(
                    PanelContentDownloaderResourceKeys.COMMUNICATION_FAILURE_FEEDBACK_STATE);
            break;

        case incompatiblePackage:
            message = plugin.getResourceString(
                    PanelContentDownloaderResourceKeys.INCOMPATIBLE_PACKAGE_FEEDBACK_STATE);
            break;

        case flashEraseProgramFault:
            message = plugin.getResourceString(
                    PanelContentDownloaderResourceKeys.HW_FAILURE_FEEDBACK_STATE);
            break;

        case genericFault:
            message = plugin.getResourceString(PanelContentDownloaderResourceKeys.GENERIC_FAULT_FEEDBACK_STATE);
            break;

        default:
            FeedbackPacketProgressTranslator.logger.warn(".getFinishedState: Unexpected feedback state: "
                    + feedbackPacket.getState());
            // Uses the state's getValue() rather than its name, and this English text is not
            // localized.
            message = "Unexpected state: " + feedbackPacket.getState().getValue();
            break;
        }

        return message;
    }
}
