package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackListener;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacket;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3;

import java.util.Map;

/**
 * Implementation of a feedback listener for audio library downloads.
 */
public class DownloadAudioLibraryFeedbackListener extends FeedbackListener {
    
    /**
     * Creates a new listener to handle audio library download feedback.
     * @param customerText maps host id to its customer text.
     * @param panelTypes maps host id to its panel type.
     */
    public DownloadAudioLibraryFeedbackListener(Map<Integer, String> customerText, Map<Integer, String> panelTypes) {
        super(CommissioningPlugin.getDefault(), customerText, panelTypes, CommissioningResourceKeys.AUDIO_LIBRARY_DOWNLOAD_FINISHED_NOTIFICATION,
                CommissioningResourceKeys.AUDIO_LIBRARY_FINISHED_NOTIFICATION, CommissioningResourceKeys.AUDIO_LIBRARY_FAILED_NOTIFICATION,
                CommissioningResourceKeys.VOICE_LIBRARY_UPDATE_ACTIVITY_NAME);
    }
    
    @Override
    public void notifyFeedback(FeedbackPacket packet) {
        // Packets of any other feedback type are dropped silently, so the base class only ever
        // sees voice library feedback.
        if (equalsType(packet, FeedbackPacketVersion3.FeedbackType.voiceLib)) {
            super.notifyFeedback(packet);                        
        }
    }

    /**
     * This ignores the packet and always returns the same resource string for every host.
     */
    protected String getTaskName(FeedbackPacketVersion3 feedbackPacketV3) {
        return getPlugin().getResourceString(CommissioningResourceKeys.VOICE_LIBRARY_UPDATE_TASK_NAME);
    }
    
}
