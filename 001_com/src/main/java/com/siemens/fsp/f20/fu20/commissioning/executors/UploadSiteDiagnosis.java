/*
 * Uploads diagnosis data from the selected stations into a newly created site. uploadDownload
 * registers up to three site services first, so the progress totals in setSiteProgress cover every
 * service before any of them runs. It then runs them in a fixed order: the optional process data
 * update, the BDV upload, creating the site, and the configuration upload. A cancellation check
 * follows each step. getSiteDiagnosis returns the site created by the last run.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UpdateProcessDataSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadBDVSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadConfigurationSiteService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.util.List;

/**
 * The agent for Upload Site Diagnosis.<br>
 * This agent processes the upload of selected stations.
 */
public class UploadSiteDiagnosis extends CreateSiteByUpload
{
    private static final String UPLOAD_SITE_DIAGNOSIS_GUARD_ID = "UploadSiteDiagnosis";

    /**
     * Version thresholds that isUpdateProcessDataAvailable compares the station metadata version
     * against, one per major range.
     */
    private final static Version VERSION_UPDATE_PROCESS_DATA_MP1_2_UL = new Version(42, 3, 1);
    private final static Version VERSION_UPDATE_PROCESS_DATA_MP5 = new Version(50, 14, 0);

    /**
     * Major bounds of the first range: from 42 up to, but not including, 50.
     */
    private static final int VERSION_MAJOR_MP1_2_UL = 42;
    private static final int VERSION_MAJOR_MP5 = 50;

    /**
     * Constructor.
     *
     * @param stationInfos       the given station info list
     * @param serviceStateListene   the given service state listener
     * @param panelValidator    the given panel validator for validation
     */
    public UploadSiteDiagnosis(final List<StationInfo> stationInfos, final ServiceStateListener serviceStateListene,
        ElementValidator panelValidator)
    {
        super(UPLOAD_SITE_DIAGNOSIS_GUARD_ID, AccessStationInfo.UseCase.UPLOAD_SITE_DIAGNOSIS, stationInfos,
            serviceStateListene, null, panelValidator);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void uploadDownload()
        throws CommissioningServiceException, CommissioningServiceCancelException, ItemException
    {
        // Stays null when the station version does not qualify; the null check before execution
        // then skips the update.
        UpdateProcessDataSiteService updateProcessDataSiteService = null;

        exitIfCanceled();
        // update process data if it is required
        if (isUpdateProcessDataAvailable())
        {
            updateProcessDataSiteService = new UpdateProcessDataSiteService(
                getStationInfoList(), getStateListener(), false);
            getSiteServices().add(updateProcessDataSiteService);
        }
        // upload configuration
        final boolean uploadProcessFields = true;
        // Built and registered now but executed last, after the new site has been set on the
        // access station info.
        final UploadConfigurationSiteService uploadConfigurationSiteService = new UploadConfigurationSiteService(
            getStationInfoList(), getStateListener(), false, uploadProcessFields, getPanelValidator());
        getSiteServices().add(uploadConfigurationSiteService);

        // upload BDV
        final UploadBDVSiteService uploadBDVSiteService = new UploadBDVSiteService(
            getStationInfoList(), getStateListener(), false);
        getSiteServices().add(uploadBDVSiteService);

        if (updateProcessDataSiteService != null)
        {
            updateProcessDataSiteService.execute();
        }
        exitIfCanceled();

        // The BDV upload runs before the site is created, because createSite reads the access
        // station's BDV identifier and BCID.
        uploadBDVSiteService.execute();
        exitIfCanceled();

        setSiteConfiguration(CommissioningUtils.createSite(getAccessStationInfo().getSiteConfigBDVIdentifier(),
            getAccessStationInfo().getSiteConfigBCID()));
        // Replaces the access station's site, so the configuration upload below works on the new
        // site.
        getAccessStationInfo().setSiteConfig(getSiteConfiguration());
        exitIfCanceled();

        uploadConfigurationSiteService.execute();
        exitIfCanceled();

    }

    /**
     * Checks whether the metadata version of the station supports updating the process data.
     *
     * @return true if the process data can be updated
     */
    private boolean isUpdateProcessDataAvailable()
    {
        final Version stationVersion = getAccessStationInfo().getSiteConfigBDVIdentifier().getMetadataVersion();
        final int majorVersion = stationVersion.getMajorComponent();
        // && binds tighter than ||. For example, 42.5.0 has major 42, which is in the range, and
        // it is greater than 42.3.1, so the result is true. 50.10.0 fails the range and is not
        // greater than 50.14.0, so the result is false. Any major of 50 or higher qualifies only
        // through the second threshold.
        if ((majorVersion >= VERSION_MAJOR_MP1_2_UL)
            && (majorVersion < VERSION_MAJOR_MP5)
            && stationVersion.isGreaterThan(VERSION_UPDATE_PROCESS_DATA_MP1_2_UL)
            || stationVersion.isGreaterThan(VERSION_UPDATE_PROCESS_DATA_MP5))
        {
            return true;
        }
        return false;
    }

    /**
     * This method returns the diagnosis site to edit.
     *
     * @return the diagnosis site
     */
    public final Site getSiteDiagnosis()
    {
        // Null until uploadDownload has created the site.
        return getSiteConfiguration();
    }
}
