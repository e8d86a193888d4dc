/*
 * Defines the full resource keys for visualizer error texts, user messages and connect-dialog
 * states. Each key is built by passing a short key to getFullKey on the shared plugin. All
 * constants are computed once, when the interface is first initialized, so the shared
 * VisualizerPlugin must already exist then. Otherwise getDefault() returns null and initialization
 * fails with a NullPointerException wrapped in an ExceptionInInitializerError.
 */
package com.siemens.fsp.f20.fu20.visualizer.plugin;

/**
 * Fields of an interface are implicitly public, static and final. Callers pass these keys to the
 * plugin's getResourceString, as SynchronizeWithStation does for USER_CANCELED_SYNCH_TEXT_KEY.
 */
public interface VisualizerResourceKeys {

    public static final String               CONNECTING_EXCEPTION_TEXT_KEY     = VisualizerPlugin.getDefault().getFullKey("connecting.exception");
    public static final String               END_CONTROL_EXCEPTION_TEXT_KEY    = VisualizerPlugin.getDefault().getFullKey("endcontrol.exception");
    public static final String               GET_CONTROL_EXCEPTION_TEXT_KEY    = VisualizerPlugin.getDefault().getFullKey("getcontrol.exception");
    public static final String               SITE_NO_CONNECTED_TEXT_KEY        = VisualizerPlugin.getDefault().getFullKey("site.no.connected");
    public static final String               ABORTED_DUE_TO_A_PROBLEM_TEXT_KEY = VisualizerPlugin.getDefault().getFullKey("aborted.due.to.a.problem");

    /**
     * Keys for the texts shown when a connection is dropped by an error or ended by the user.
     */
    public static final String               CONNECTION_DISCONNECT_ERROR_MESSAGE = VisualizerPlugin.getDefault().getFullKey("disconnect.error.message"); //$NON-NLS-1$ 
    public static final String               CONNECTION_CANCELED_FROM_THE_USER_INFO_MESSAGE = VisualizerPlugin.getDefault().getFullKey("disconnect.from.user.info.message"); //$NON-NLS-1$ 

    public static final String               USER_CANCELED_SYNCH_TEXT_KEY = VisualizerPlugin.getDefault().getFullKey("user.canceled.synch");

    /**
     * Keys for the states of the connect-station dialog. Their short names are upper case, unlike
     * the dotted lower-case keys above, and are passed to getFullKey unchanged.
     */
    public static final String CONNECT_STATION_DIALOG_STATE_CONNECTING = VisualizerPlugin.getDefault().getFullKey("STATE_CONNECTING");
    public static final String CONNECT_STATION_DIALOG_STATE_CONNECT_GET_STATION_INFO = VisualizerPlugin.getDefault().getFullKey("STATE_CONNECT_GET_STATION_INFO");
    public static final String CONNECT_STATION_DIALOG_STATE_SYNCHRONIZE_VISUALIZER = VisualizerPlugin.getDefault().getFullKey("STATE_SYNCHRONIZE_VISUALIZER");
    public static final String CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR = VisualizerPlugin.getDefault().getFullKey("STATE_CONNECT_CONNECTINGERROR");
    public static final String CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGFAILED = VisualizerPlugin.getDefault().getFullKey("STATE_CONNECT_CONNECTINGFAILED");
    public static final String CONNECT_STATION_DIALOG_STATE_CONNECT_ABORTED = VisualizerPlugin.getDefault().getFullKey("STATE_CONNECT_ABORTED");
    public static final String CONNECT_STATION_DIALOG_STATE_BANNER_UPLOAD_VISUALIZER = VisualizerPlugin.getDefault().getFullKey("STATE_BANNER_UPLOAD_VISUALIZER");
    public static final String CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER = VisualizerPlugin.getDefault().getFullKey("STATE_BDV_DAMAGED_VISUALIZER");
    public static final String CONNECT_STATION_DIALOG_STATE_BDV_UPLOAD_VISUALIZER = VisualizerPlugin.getDefault().getFullKey("STATE_BDV_UPLOAD_VISUALIZER");
    public static final String CONNECT_STATION_DIALOG_STATE_CREATE_TMP_BDV_VISUALIZER = VisualizerPlugin.getDefault().getFullKey("STATE_CREATE_TMP_BDV_VISUALIZER");
    
}
