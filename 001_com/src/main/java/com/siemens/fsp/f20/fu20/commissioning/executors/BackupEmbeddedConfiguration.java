/*
 * Backs up the embedded configuration of the given stations into a site saved to disk. A backup
 * site service is registered with the inherited service list, an empty site is created from the
 * access station's BDV identifier and BCID and stored on the access station info, and only then is
 * the service executed. The site is then saved to a backup file whose choice depends on whether
 * the station list is incomplete, and it is closed in every case, including failures.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.BackupEmbeddedConfigurationSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.io.File;
import java.util.List;

/**
 * This executor takes a backup of the embedded configuration from stations.
 */
public class BackupEmbeddedConfiguration extends UpDownload {

  /**
   * Guard id handed to the superclass together with the backup use case.
   */
  private static final String BACKUP_EMBEDDED_CONFIGURATION_GUARD_ID = "BackupEmbeddedConfiguration";

  /**
   * Creates a new instance of BackupEmbeddedConfiguration.
   * 
   * @param stationInfos
   *          List of {@link StationInfo}
   * @param serviceStateListener
   *          {@link ServiceStateListener}
   */
  public BackupEmbeddedConfiguration(List<StationInfo> stationInfos,
      ServiceStateListener serviceStateListener) {

    super(BACKUP_EMBEDDED_CONFIGURATION_GUARD_ID, AccessStationInfo.UseCase.BACKUP_EMBEDDED_CONFIGURATION,
        stationInfos, serviceStateListener);

  }

  @Override
  protected final void uploadDownload() throws CommissioningServiceCancelException,
      CommissioningServiceException, ItemException {

    // Stays null until the site is created, so the finally block can skip closing when an earlier
    // step throws.
    Site siteBackup = null;

    try {

      // configuration backup.
      SiteService downloadConfigurationSiteService =
          new BackupEmbeddedConfigurationSiteService(getStationInfoList(), getStateListener(), false);

      getSiteServices().add(downloadConfigurationSiteService);

      siteBackup =
          CommissioningUtils.createSite(getAccessStationInfo().getSiteConfigBDVIdentifier(),
              getAccessStationInfo().getSiteConfigBCID());

      // The site is stored on the access station info before the service executes, so it is
      // already in place during execution.
      getAccessStationInfo().setEmbeddedBackupSiteConfig(siteBackup);

      downloadConfigurationSiteService.execute();

      // The incompleteness of the station list is passed on, so the chosen backup file can differ
      // for partial backups.
      File backupFile =
          CommissioningUtils.getBackupEmbeddedConfigurationFile(siteBackup,
              CommissioningUtils.isIncomplete(getStationInfoList()));
      
      siteBackup.saveAs(backupFile);
      
    } finally {
      
      // The site is closed even when executing or saving throws.
      if (siteBackup != null) {
        siteBackup.close();
      }
    }
  }
}
