/*
 * Declares read access to a site usage value of type SiteUsageEnum, plus an empty Commands
 * interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface LRCSiteInfoInterface extends BaseInterface  {
        SiteUsageEnum getLrcSiteUsage();
    public static interface Commands extends DsElement.Commands {
    }

}
