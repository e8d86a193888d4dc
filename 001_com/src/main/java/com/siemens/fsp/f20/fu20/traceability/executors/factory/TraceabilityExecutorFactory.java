package com.siemens.fsp.f20.fu20.traceability.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

/**
 * Interface for the Traceability executor factories. It is used for creating Traceability executors.
 */
public interface TraceabilityExecutorFactory {

    /**
     * Return executor for creation Trace reports.
     * 
     * @param item
     *            item for which Trace reports should be created
     * 
     * @param typeScope
     *            type scope for which the Trace reports should be created
     * 
     * @return instance of {@link Executor} for creation Trace reports
     */
    Executor getCreateTraceReport(BaseItem item, ConfigElement typeScope);

    /**
     * Returns a cancelable executor for uploading Trace reports to LRC Server.
     * 
     * @param item
     *            item for which Trace reports should be uploaded
     * 
     * @param lrcServerAuthentication
     *            authentication for the LRC Server
     * 
     * @return instance of {@link Executor} for uploading Trace reports
     */
    Executor getUploadTraceReports(BaseItem item, ServerAuthentication lrcServerAuthentication);

    /**
     * Returns executor for background uploading Trace reports to LRC Server.
     * 
     * @param item
     *            item for which Trace reports should be uploaded
     * 
     * @param lrcServerAuthentication
     *            authentication for the LRC Server
     * 
     * @return instance of {@link Executor} for background uploading Trace reports
     */
    Executor getBackgroundUploadTraceReports(BaseItem item, ServerAuthentication lrcServerAuthentication);

}
