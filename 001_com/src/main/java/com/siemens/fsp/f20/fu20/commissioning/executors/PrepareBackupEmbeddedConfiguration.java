package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.net.InetAddress;

/**
 * Prepares and executes BackupEmbeddedConfiguration.
 */
public class PrepareBackupEmbeddedConfiguration
  extends PrepareUploadSiteConfiguration {

  /** The action identification of the guarded action component. */
  private static final String PREPARE_BACKUP_EMBEDDED_CONFIGURATION_GUARD_ID =
      "PrepareBackupEmbeddedConfiguration";

  /**
   * Create a PrepareBackupEmbeddedConfiguration command for the given set
   * of station info.
   *
   * @param aSite
   *        site to be updated
   * @param accessStationIpAddress
   *        IP address of preferred access station
   * @param ipAddressCallbackHandler
   *        callback interface in order to access interactive user callback
   *        in case of problems.
   * @param stateListener
   *        state listener
   */
  public PrepareBackupEmbeddedConfiguration(
      final Site aSite,
      final InetAddress accessStationIpAddress,
      final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
      final ServiceStateListener stateListener) {

    // Upload preparation is reused unchanged; only the guard ID and the use case reported by
    // getUseCase differ.
    super(
        PREPARE_BACKUP_EMBEDDED_CONFIGURATION_GUARD_ID,
        aSite,
        accessStationIpAddress,
        ipAddressCallbackHandler,
        stateListener);
  }

  @Override
  protected AccessStationInfo.UseCase getUseCase() {
    // The use case set here is what the shared upload preparation uses when it treats the access
    // station.
    return AccessStationInfo.UseCase.BACKUP_EMBEDDED_CONFIGURATION;
  }
}
