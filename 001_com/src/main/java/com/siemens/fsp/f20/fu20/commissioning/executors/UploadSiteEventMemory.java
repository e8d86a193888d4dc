package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadEventMemorySiteService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.nio.file.Path;
import java.util.List;

/**
 * This class uploads the event memory from the stations.
 */
public class UploadSiteEventMemory extends UpDownload
{
    private static final String UPLOAD_SITE_EVENT_MEMORY_GUARD_ID = "UploadSiteEventMemory";

    private final Path _targetPath;

    /**
     * Constructor.
     *
     * @param stationInfos          the given station info list
     * @param serviceStateListener  the given service state listener
     * @param targetPath            the given target path of the file to upload
     */
    public UploadSiteEventMemory(final List<StationInfo> stationInfos, final ServiceStateListener serviceStateListener, final Path targetPath)
    {
        super(UPLOAD_SITE_EVENT_MEMORY_GUARD_ID, AccessStationInfo.UseCase.UPLOAD_SITE_EVENT_MEMORY, stationInfos,
            serviceStateListener);
        // Stored as given and passed unchecked to the service; null is not rejected here.
        _targetPath = targetPath;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void uploadDownload()
        throws CommissioningServiceCancelException, CommissioningServiceException, ItemException
    {
        // upload event memory files
        final UploadEventMemorySiteService uploadEventMemorySiteService = new UploadEventMemorySiteService(
            getStationInfoList(),
            getStateListener(), false, _targetPath);
        // Registered before execute so site progress covers this single service.
        getSiteServices().add(uploadEventMemorySiteService);
        uploadEventMemorySiteService.execute();
    }
}
