/*
 * Decides download preselection, always enables the station, and does not call the inherited
 * treat. A cloud gateway is preselected when the site's BDV config metadata version supports
 * downloading configuration to the cloud. Any other station, or a gateway without that support, is
 * preselected only when it has a local config change and no remote one.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/** Make the station that needs download as preselected. */
public class StandardDownloadChecker extends BaseStationInfoChecker
{
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), StandardDownloadChecker.class);

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);

        boolean isPreselected = false;
        // Because of the short-circuit &&, the site and its BDV metadata are read only for cloud
        // gateways; for other stations the site is not touched.
        if (stationInfo.isCloudGateway() && BDVIncompatibilities.isDownloadConfigurationToCloudSupported(site.getBDV().getConfigMetadata().getMetadataVersion()))
        {
            isPreselected = true;
        }
        else if (!stationInfo.isLocalConfigChange() || stationInfo.isRemoteConfigChange())
        {
            // The station stays unselected. Example: local true and remote true lands here, while
            // local true and remote false reaches the last branch and is selected.
            LOGGER.debug(String.format(".treat: Station <%s> is NOT preselected, localChange: <%s>, remoteChange: <%s>", stationInfo.getHostId(),
                    stationInfo.isLocalConfigChange(), stationInfo.isRemoteConfigChange()));
        }
        else
        {
            isPreselected = true;
        }
        // Enabled in every branch, so only the selection differs between them.
        stationInfo.setDisabled(false);
        stationInfo.setSelection(isPreselected);
    }
}
