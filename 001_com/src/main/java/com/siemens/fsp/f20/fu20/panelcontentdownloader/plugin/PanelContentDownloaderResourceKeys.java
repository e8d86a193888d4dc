/*
 * Holds the resource keys for the plugin's error, feedback-state, access and host-description
 * messages, each computed once during class initialization by passing a short key to the plugin's
 * getFullKey. The constants read the singleton through getDefault, so PanelContentDownloaderPlugin
 * must already be constructed before this class loads. ABORTED, for example, is shown when a
 * finished worker reports a non-OK status that carries no exception and is not a cancellation.
 */
package com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin;

/**
 * Collects message private keys used to display feedbacks and errors.
 */
public final class PanelContentDownloaderResourceKeys {

    /**
     * The private constructor keeps this a constants-only holder that cannot be instantiated from
     * outside.
     */
    private PanelContentDownloaderResourceKeys() {
    }

    /**
     * Reads the static singleton at the moment each constant is initialized; if no plugin instance
     * exists yet it returns null, and the first getFullKey call throws a NullPointerException that
     * aborts class initialization.
     */
    private static PanelContentDownloaderPlugin getPlugin() {
        return PanelContentDownloaderPlugin.getDefault();
    }

    /**
     * Static initializers run once, top to bottom, so a failure in any of them leaves the whole
     * class unusable for the rest of the run.
     */
    public static final String ABORTED = getPlugin().getFullKey("abortedState");
    public static final String ERROR_CREATING_BOOTP_SERVER = getPlugin().getFullKey("errorCreatingBootpServer");
    public static final String ERROR_CREATING_TFTP_SERVER = getPlugin().getFullKey("errorCreatingTftpServer");

    /**
     * Feedback keys share the feedback. prefix, and each TIME variant is a separate key from its
     * plain counterpart.
     */
    public static final String STARTED_FEEDBACK_STATE = getPlugin().getFullKey("feedback.startedFeedbackState");
    public static final String DOWNLOADING_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.downloadingFeedbackState");
    public static final String DOWNLOADING_TIME_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.downloadingFeedbackStateTime");
    public static final String UPDATING_FEEDBACK_STATE = getPlugin().getFullKey("feedback.updatingFeedbackState");
    public static final String UPDATING_TIME_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.updatingFeedbackStateTime");
    public static final String COMMUNICATION_FAILURE_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.communicationFailureFeedbackState");
    public static final String COMMUNICATION_TIMEOUT_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.communicationTimeoutFeedbackState");
    public static final String GENERIC_FAULT_FEEDBACK_STATE = getPlugin().getFullKey("feedback.failedFeedbackState");
    public static final String ENVIRONMENT_FAULT_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.environmentFaultFeedbackState");
    public static final String HW_FAILURE_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.hardwareFailureFeedbackState");
    public static final String INCOMPATIBLE_PACKAGE_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.incompatiblePackageFeedbackState");
    public static final String FINISHED_FEEDBACK_STATE = getPlugin().getFullKey("feedback.finishedFeedbackState");
    public static final String RETRYING_FEEDBACK_STATE = getPlugin().getFullKey("feedback.retryingFeedbackState");
    public static final String WAITING_CONNECTION_FEEDBACK_STATE = getPlugin()
            .getFullKey("feedback.waitingConnectionFeedbackState");
    public static final String SUSPENDED_FEEDBACK_STATE = getPlugin().getFullKey("feedback.suspendedFeedbackState");

    public static final String ACCESS_DENIED_ERROR = getPlugin().getFullKey("accessDeniedError");

    public static final String HOST_DESCRIPTION_ID_TYPE_NAME = getPlugin().getFullKey("hostDescription.IdTypeName");
    public static final String HOST_DESCRIPTION_ID_NAME = getPlugin().getFullKey("hostDescription.IdName");
}
