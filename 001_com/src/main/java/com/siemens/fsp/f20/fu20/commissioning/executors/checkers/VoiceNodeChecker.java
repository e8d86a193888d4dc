package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/**
 * This VoiceNodeChecker marks the station info as having no voice support
 * if the station is not a voice node. Without a site the check is skipped.
 */
public class VoiceNodeChecker extends BaseStationInfoChecker{

  private final static Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), VoiceNodeChecker.class);
  
  @Override
  public void treat(StationInfo stationInfo, Site site, String projectID, BDVNameDecoder bdvIdentifier) throws ItemException, CommissioningServiceException {
    // A null station info fails here.
    Assert.isNotNull(stationInfo);

    // A null site counts as "cannot tell" and passes on to the next checker instead of being
    // marked as lacking voice support.
    if (site != null && !isVoiceNode(site, stationInfo.getHostId())) {
      // Marked as mandatory and not pre selected. The rest of the chain is skipped for this
      // station.
      stationInfo.set(ServiceStateListener.ServiceState.NO_VOICE_SUPPORT, true, false);
    }
    else {
      super.treat(stationInfo, site, projectID, bdvIdentifier);
    }
  }
  
  
   /**
   * Determine is voice node or not.
   * 
   * @param site
   *    site of node
   * @param hostId
   *    host id of node
   * @return true if voice node, otherwise false
   */
  public final static boolean isVoiceNode( Site site, int hostId ) {
    Assert.isNotNull(site);
    
    // The panel element is looked up by host id. It may be absent if the site has no such host.
    ConfigElement panelElement = CommissioningUtils.getPanelElement( site, hostId );
    
    // An unknown host is logged and treated as not a voice node, so treat will mark it as having
    // no voice support.
    if (panelElement == null) {
      LOGGER.warn(new StringBuilder(".isVoiceNode: Could not retrieve host: <").append(hostId).append("> from site!").toString());
      return false;
    }

    // Voice support is decided only by whether the panel element is an instance of this type name.
    return panelElement.isInstanceOf("FireVoiceNodeInterface");
  }

}
