/*
 * Constants holding full resource keys for communicator error and information messages, each made
 * by passing a relative key to the default plugin's getFullKey. All of them are computed once,
 * when the interface is first initialized, so a CommunicatorPlugin must already exist before any
 * constant is first read. Otherwise getDefault() returns null, the initializer throws, and the
 * interface stays unusable for the rest of that class loader's life. Keys are grouped by prefix:
 * errors.connection, errors.request, errors.station, information.station and a few others.
 */
package com.siemens.fsp.f20.fu20.communicator.plugin;

public interface CommunicatorResourceKeys {

   public static final String CONNECTION_DISCONNECTED = CommunicatorPlugin.getDefault().getFullKey("errors.connection.disconnected");

   public static final String UNDEFINED_ADDRESS = CommunicatorPlugin.getDefault().getFullKey("errors.connection.undefinedaddress");

   public static final String COULD_NOT_SEND = CommunicatorPlugin.getDefault().getFullKey("errors.connection.couldnotsend");

   public static final String COULD_NOT_CONNECT_IP = CommunicatorPlugin.getDefault().getFullKey("errors.connection.IPnotconnected");

   public static final String COULD_NOT_CONNECT = CommunicatorPlugin.getDefault().getFullKey("errors.connection.notconnected");

   public static final String CHANNEL_NOT_ESTABLISHED = CommunicatorPlugin.getDefault().getFullKey("errors.connection.channelnotestablished");

   public static final String AUTHORIZATION_FAILED = CommunicatorPlugin.getDefault().getFullKey("errors.connection.authorization");

   public static final String SERVICE_UNAVAILABLE = CommunicatorPlugin.getDefault().getFullKey("errors.connection.serviceunavailable");

   public static final String STATION_UNKNOWN = CommunicatorPlugin.getDefault().getFullKey("errors.connection.stationunknown");

   public static final String KEYSTORE_NOT_FOUND = CommunicatorPlugin.getDefault().getFullKey("errors.connection.keystorenotfound");

   public static final String DOWNLOAD_IDENTITY_FAILED = CommunicatorPlugin.getDefault().getFullKey("errors.connection.downloadidentityfailed");

   /**
    * The errors.request keys describe a request that ended without success: timed out,
    * interrupted, refused by the protocol or cancelled.
    */
   public static final String REQUEST_TIMED_OUT = CommunicatorPlugin.getDefault().getFullKey("errors.request.timeout");

   public static final String REQUEST_INTERRUPTED = CommunicatorPlugin.getDefault().getFullKey("errors.request.interrupted");

   public static final String TRANSFORMATION_FAILED = CommunicatorPlugin.getDefault().getFullKey("errors.request.tranformationfailed");

   public static final String REQUEST_NOT_SUPPORTED = CommunicatorPlugin.getDefault().getFullKey("errors.request.notsupportedbyprotocol");

   /**
    * This relative key has no group prefix, so its resource entry must carry exactly this name.
    */
   public static final String UNSUPPORTED_PROTOCOL_VERSION = CommunicatorPlugin.getDefault().getFullKey("unsupportedProtocolVersion");

   public static final String GENERAL_INTERNAL_ERROR = CommunicatorPlugin.getDefault().getFullKey("errors.general.internal");

   public static final String STATION_CONFIGURATION_IN_PROGRESS_ERROR = CommunicatorPlugin.getDefault().getFullKey("errors.station.configurationInProgress");

   public static final String STATION_HARDWARE_READIN_IN_PROGRESS_ERROR = CommunicatorPlugin.getDefault().getFullKey("errors.station.hardwareReadinInProgress");

   /**
    * Information counterpart of STATION_HARDWARE_READIN_IN_PROGRESS_ERROR: the same condition,
    * looked up under the information.station group.
    */
   public static final String HW_READIN_IN_PROGRESS = CommunicatorPlugin.getDefault().getFullKey("information.station.hwReadinInProgress");

   /**
    * Information counterpart of STATION_CONFIGURATION_IN_PROGRESS_ERROR.
    */
   public static final String STATION_CONFIGURATION_IN_PROGRESS = CommunicatorPlugin.getDefault().getFullKey("information.station.stationConfigurationInProgress");

   public static final String PROCESS_DATA_UPDATE_PARTIALLY_FAILED_ERROR = CommunicatorPlugin.getDefault().getFullKey("errors.station.updateProcessDataPartiallyFailed");

   public static final String PROCESS_DATA_NOT_AVAILABLE = CommunicatorPlugin.getDefault().getFullKey("information.station.processDataNotAvailable");

   public static final String STATION_HAS_NO_BANNER = CommunicatorPlugin.getDefault().getFullKey("information.station.noBanner");

   public static final String STATION_INTERNAL_ERROR = CommunicatorPlugin.getDefault().getFullKey("errors.station.internal");

   public static final String NO_CONNECTION_TO_CLOUD = CommunicatorPlugin.getDefault().getFullKey("errors.cloud_gateway.no_connection_to_cloud");

   /**
    * USER_CANCELED and CANCELED resolve to separate entries, so a cancel started by the user can
    * carry a message apart from other cancels.
    */
   public static final String USER_CANCELED = CommunicatorPlugin.getDefault().getFullKey("errors.request.usercanceled");

   public static final String CANCELED = CommunicatorPlugin.getDefault().getFullKey("errors.request.canceled");

   /**
    * Sits in the exceptions group rather than errors, so its entry lives under a different prefix.
    */
   public static final String MTU_SIZE_NOT_SUPPORTED = CommunicatorPlugin.getDefault().getFullKey("exceptions.mtusizenotsupported");

}
