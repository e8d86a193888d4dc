/*
 * Uploads history like its parent, but takes records from the history server's export instead of
 * the local one. Its filter has an empty host ID list where the parent uses null.
 */
package com.siemens.fsp.epos.tcs_impl.function.history;

import com.siemens.fsp.epos.hs.HistoryExport;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class SiteHistoryUploadFunction extends HistoryUploadFunction {
    public SiteHistoryUploadFunction(Request request, int functionID) {
        super(request, functionID);
    }

    protected HistoryExport initHistoryExport() {
        HistoryFilter filter = HistoryServer.createHistoryFilter();
        filter.setHostIdList(new int[]{});
        return HistoryServer.initHistoryExport(filter, 0, 0, this);
    }
}
