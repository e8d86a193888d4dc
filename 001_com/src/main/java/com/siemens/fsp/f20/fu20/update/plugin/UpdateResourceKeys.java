package com.siemens.fsp.f20.fu20.update.plugin;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.NotificationResourceKeys;

/**
 * Some of the keys to access the string resources of this plugin.
 */
public interface UpdateResourceKeys
{
   /** degradeNetworkModuleNotUpdatableOnPort2 */
   public static final String DEGRADE_NETWORK_MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_ON_PORT_2 = UpdatePlugin.getDefault()
                                                                                                            .getFullKey(
                                                                                                               "ModuleInfo.degradeNetworkModuleNotUpdatableOnPort2");

   /** "The module is not updatable" */
   public static final String MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED = UpdatePlugin.getDefault()
                                                                                 .getFullKey("moduleNotUpdatableState");

   /** Connecting ... */
   public static final String CONNECTING                          = UpdatePlugin.getDefault()
                                                                                .getFullKey("connectingState");

   /** Uploading BDV ... */
   public static final String UPLOADING_BDV                       = UpdatePlugin.getDefault()
                                                                                .getFullKey("uploadingBDVState");

   /** Getting firmware versions ... */
   public static final String GETTING_VERSION_DATA                = UpdatePlugin.getDefault()
                                                                                .getFullKey("gettingVersionDataState");

   /** Preparing firmware update */
   public static final String FW_UPDATE_STARTING                  = UpdatePlugin.getDefault()
                                                                                .getFullKey("fwUpdateStartingState");

   /** Firmware update is in progress */
   public static final String FW_UPDATE_IN_PROGRESS               = UpdatePlugin.getDefault()
                                                                                .getFullKey("fwUpdateInProgressState");

   /** Firmware update done with errors */
   public static final String FW_UPDATE_DONE_WITH_ERRORS          = UpdatePlugin.getDefault()
                                                                                .getFullKey("fwUpdateDoneWithErrorsState");

   /** Firmware update well done */
   public static final String FW_UPDATE_WELL_DONE                 = UpdatePlugin.getDefault()
                                                                                .getFullKey("fwUpdateWellDoneState");

   /** Module firmware update started */
   public static final String FW_UPDATE_MODULE_STARTED            = UpdatePlugin.getDefault()
                                                                                .getFullKey("startedState");

   /** Module firmware update failed */
   public static final String FW_UPDATE_MODULE_FAILED             = UpdatePlugin.getDefault()
                                                                                .getFullKey("failedState");

   /** Module firmware update ok */
   public static final String FW_UPDATE_MODULE_OK                 = UpdatePlugin.getDefault()
                                                                                .getFullKey("okState");

   /** Module firmware update retry started */
   public static final String FW_UPDATE_MODULE_RETRY_STARTED      = UpdatePlugin.getDefault()
                                                                                .getFullKey("retryStartedState");

   /** No compatible firmware available */
   public static final String NO_COMPATIBLE_FIRMWARE_AVAILABLE    = UpdatePlugin.getDefault()
                                                                                .getFullKey("noCompatibleFirmwareAvailableState");

   /** Undefined module version data */
   public static final String UNDEFINED_MODULE_VERSION_DATA       = UpdatePlugin.getDefault()
                                                                                .getFullKey("undefinedModuleVersionDataState");

   /** Connection lost */
   public static final String CONNECTION_LOST                     = UpdatePlugin.getDefault()
                                                                                .getFullKey("connectionLostState");

   /** Network interface error. */
   public static final String NETWORK_INTERFACE_ERROR             = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.networkInterfaceError");
   /** Error scheduling firmware update. */
   public static final String ERROR_SCHEDULING_FIRMWARE_UPDATE    = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.errorSchedulingFirmwareUpdate");
   /** Error resetting station. */
   public static final String ERROR_RESETING_STATION              = UpdatePlugin.getDefault()
                                                                               .getFullKey("services.UpdateServiceException.errorResetingStation");
   /** Error getting version info. */
   public static final String ERROR_GETTING_VERSION_INFO          = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.errorGettingVersionInfo");
   /** Error uploading BDV. */
   public static final String ERROR_UPLOADING_BDV                 = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.errorUploadingBDV");
   /** Connection error. */
   public static final String CONNECTION_ERROR                    = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.connectionError");
   /** Communication error. */
   public static final String COMMUNICATION_ERROR                 = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.communicationError");
   /** Station initialization error. */
   public static final String STATION_INITIALIZATION_ERROR        = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.stationInitializationError");
   /** Updater configuration file creation error. */
   public static final String UPDATER_CONFIGURATION_FILE_CREATION_ERROR = UpdatePlugin.getDefault()
                                                                       .getFullKey("services.UpdateServiceException.updaterConfigurationFileCreationError");
   /** Updater configuration file download error. */
   public static final String UPDATER_CONFIGURATION_FILE_DOWNLOAD_ERROR = UpdatePlugin.getDefault()
                                                                       .getFullKey("services.UpdateServiceException.updaterConfigurationFileDownloadError");
   /** Station compatibility error. */
   public static final String STATION_COMPATIBILITY_ERROR         = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceException.stationCompatibilityError");
   /** Service cancelled */
   public static final String CANCELLED                           = UpdatePlugin.getDefault()
                                                                                .getFullKey("services.UpdateServiceCancelException.cancelled");
   /** Station address error */
   public static final String STATION_ADDRESS_ERROR               = UpdatePlugin.getDefault()
                                                                                .getFullKey("stationAddressError");
   /** Connection type error */
   public static final String CONNECTION_TYPE_ERROR               = UpdatePlugin.getDefault()
                                                                                .getFullKey("connectionTypeError");
   /** No matching release found */
   public static final String ERROR_NO_MATCHING_UPDATEPACKAGE     = UpdatePlugin.getDefault()
                                                                                .getFullKey("errorNoMatchingRelease");
   /** No matching release package name found */
   public static final String ERROR_NO_MATCHING_UPDATEPACKAGE_NAME = UpdatePlugin.getDefault()
                                                                                 .getFullKey("errorNoMatchingReleasePackageName");
   /** Firmware update finished message. */
   public static final String FW_UPDATE_FINISHED_MESSAGE          = UpdatePlugin.getDefault()
                                                                                .getFullKey("notification.fwUpdate.overallFinishedMessage");
   /** Firmware update failed message. */
   public static final String FW_UPDATE_FAILED_MESSAGE            = UpdatePlugin.getDefault()
                                                                                .getFullKey("notification.fwUpdate.overallFailedMessage");

   /** Firmware update download finished notification. */
   public static final NotificationResourceKeys FW_UPDATE_DOWNLOAD_FINISHED_NOTIFICATION = new NotificationResourceKeys(
      UpdatePlugin.getDefault()
                  .getFullKey("notification.fwUpdate.downloadFinishedTitle"),
      UpdatePlugin.getDefault()
                  .getFullKey("notification.fwUpdate.downloadFinishedMessage"));

   /** Firmware update main cpu finished notification */
   public static final NotificationResourceKeys FW_UPDATE_MAIN_CPU_FINISHED_NOTIFICATION = new NotificationResourceKeys(
      UpdatePlugin.getDefault()
                  .getFullKey("notification.fwUpdate.main.overallFinishedTitle"),
      FW_UPDATE_FINISHED_MESSAGE);

   /** Firmware update add cpus finished notification */
   public static final NotificationResourceKeys FW_UPDATE_ADD_CPUS_FINISHED_NOTIFICATION  = new NotificationResourceKeys(
      UpdatePlugin.getDefault()
                  .getFullKey("notification.fwUpdate.add.overallFinishedTitle"),
      FW_UPDATE_FINISHED_MESSAGE);

   /** Firmware update main cpu failed notification */
   public static final NotificationResourceKeys FW_UPDATE_MAIN_CPU_FAILED_NOTIFICATION   = new NotificationResourceKeys(
      UpdatePlugin.getDefault()
                  .getFullKey("notification.fwUpdate.main.overallFailedTitle"),
      FW_UPDATE_FAILED_MESSAGE);

   /** Firmware update add cpus failed notification */
   public static final NotificationResourceKeys FW_UPDATE_ADD_CPUS_FAILED_NOTIFICATION   = new NotificationResourceKeys(
      UpdatePlugin.getDefault()
                  .getFullKey("notification.fwUpdate.add.overallFailedTitle"),
      FW_UPDATE_FAILED_MESSAGE);

   /** Firmware update main cpu activity name. */
   public static final String FW_UPDATE_MAIN_CPU_ACTIVITY_NAME    = UpdatePlugin.getDefault()
                                                                                .getFullKey("feedback.fwUpdateMainCpusActivityName");

   /** Firmware update additional CPU's activity name. */
   public static final String FW_UPDATE_ADD_CPUS_ACTIVITY_NAME    = UpdatePlugin.getDefault()
                                                                                .getFullKey("feedback.fwUpdateAddCpusActivityName");

   /** Firmware update additional CPU task name. */
   public static final String FW_UPDATE_ADD_CPUS_TASK_NAME        = UpdatePlugin.getDefault()
                                                                                .getFullKey("feedback.addCpuTaskName");

   /** Firmware update main CPU task name. */
   public static final String FW_UPDATE_MAIN_CPU_TASK_NAME        = UpdatePlugin.getDefault()
                                                                                .getFullKey("feedback.mainCpuTaskName");

}
