package com.siemens.fsp.f20.fu20.traceability.interfaces;

/**
 * Interface used to register upload process listener for observing upload process.
 */
public interface UploadTraceReportListener {

    /**
     * Method is called when upload process has started.
     */
    void traceReportUploadStarted();

    /**
     * Method is called when upload process has finished.
     */
    void traceReportUploadFinished();
}
