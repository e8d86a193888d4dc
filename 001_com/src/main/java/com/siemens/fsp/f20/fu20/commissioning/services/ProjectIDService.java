package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class ProjectIDService {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), ProjectIDService.class);

    /**
     * The pattern match covers the whole string, so only the first character decides the kind. For
     * example, "f12" is fixed and "V12" is volatile.
     */
    private static final String BASE_PROJECT_ID_PATTERN = ".*";
    private static final String FIXED_PROJECT_ID_PATTERN = "[Ff]" + BASE_PROJECT_ID_PATTERN;
    private static final String FIXED_PROJECT_ID_PREFIX = "F";
    private static final String VOLATILE_PROJECT_ID_PATTERN = "[Vv]" + BASE_PROJECT_ID_PATTERN;
    private static final String VOLATILE_PROJECT_ID_PREFIX = "V";

    private final Site _site;

    public ProjectIDService(Site siteConfiguration) {
        Assert.isNotNull(siteConfiguration);
        _site = siteConfiguration;
    }

    public final boolean isFixedProjectID() {
        // A null or missing siteUniqueId counts as not fixed.
        return isFixedProjectID(getSiteProjectID());
    }

    private String getSiteProjectID() {
        return (String) SiteElementUtils.getSiteInfoElement(_site.getRootElement()).get("siteUniqueId");
    }

    /**
     * Sets the siteUniqueId in SiteInfoElem contained in the site.
     * 
     * @param projectID Will be written to siteUniqueId property.
     * 
     */
    public final void set(String projectID) {
        // A null ID is logged and ignored, so the existing siteUniqueId stays unchanged.
        if (projectID == null) {
            LOGGER.error(".set: project ID is null");
        } else {
            LOGGER.debug(new StringBuilder(".set: Setting projectID ").append(projectID).append(" to SiteInfoElem.").toString());
            SiteElementUtils.getSiteInfoElement(_site.getRootElement()).set("siteUniqueId", projectID);
        }
    }

    /**
     * Returns project ID for a station in a station list to be preferred because it is fixed.
     * <p>
     * In case no fixed project ID is available, the first volatile project ID is returned with its
     * prefix replaced by the fixed prefix.
     * 
     * @param stationInfos Contains all panel information to evaluate.
     * @return <code>null</code> in case neither a fixed nor a volatile project ID is available.
     */
    public final String getFixedStationProjectID(final List<StationInfo> stationInfos) {
        Assert.isNotNull(stationInfos);

        // A fixed ID anywhere in the list always wins over a volatile ID that comes earlier.
        for (final StationInfo currentStationInfo : stationInfos) {
            final String currentProjectID = currentStationInfo.getProjectID();
            if (isFixedProjectID(currentProjectID)) {
                return currentProjectID;
            }
        }

        for (final StationInfo currentStationInfo : stationInfos) {
            final String currentProjectID = currentStationInfo.getProjectID();
            if (isVolatileProjectID(currentProjectID)) {
                // Only the first character is replaced, and always with an uppercase F. For
                // example, "v12" becomes "F12".
                return FIXED_PROJECT_ID_PREFIX + currentProjectID.substring(VOLATILE_PROJECT_ID_PREFIX.length());
            }
        }

        LOGGER
            .error(".getFixedStationProjectID: neither a fixed nor a volatile project ID available");
        // An empty list, or one made only of null or unprefixed IDs, ends up here.
        return null;
    }

    private boolean isFixedProjectID(final String projectID) {
        if ((projectID != null) && projectID.matches(FIXED_PROJECT_ID_PATTERN)) {
            return true;
        }
        return false;
    }

    private boolean isVolatileProjectID(final String projectID) {
        if ((projectID != null) && projectID.matches(VOLATILE_PROJECT_ID_PATTERN)) {
            return true;
        }
        return false;
    }

}
