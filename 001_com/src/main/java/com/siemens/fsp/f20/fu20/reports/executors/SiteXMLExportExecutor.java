package com.siemens.fsp.f20.fu20.reports.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.SiteXMLExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Status;

/**
 * Site XML export executor class.
 */
public class SiteXMLExportExecutor extends AuthorizedExecutor {

    private static final int JOB_TICKS = 100;

    private static final String SITE_XML_EXECUTOR_GUARD_ID = "SiteXMLExportExecutor";

    private SiteXMLExporter _siteXMLExporter = null;

    private String _fileName = null;

    /**
     * Constructor used to store the file name for exporting to XML and the exporter.
     *
     * @param fileName
     *                      the XML file name.
     * @param schemaSaveDir
     *                      the directory to save the schemas.
     * @param ctx
     *                      global context for this export run
     */
    public SiteXMLExportExecutor(String fileName, String schemaSaveDir, GlobalContext ctx) {
        super();
        _siteXMLExporter = new SiteXMLExporter(fileName, schemaSaveDir, ctx);
        _fileName = fileName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.Executor#perform()
     */
    @Override
    public void perform() throws ExecutorException {

        // Ticks are requested only under a monitored job, and the finally block checks the same
        // condition so requests and releases stay paired.
        if (JobService.isMonitored()) {
            JobService.wantTicks(SiteXMLExportExecutor.JOB_TICKS);
        }

        try {

            XMLExporter.EXPORT_STATUS status = _siteXMLExporter.exportReport();

            // Only a validation error is turned into an exception; any other status is reported as
            // OK.
            if (XMLExporter.EXPORT_STATUS.VALIDATION_ERROR.equals(status)) {

                throw new ExecutorException(ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION);
            }

            JobService.setStatus(Status.OK_STATUS);

        } finally {
            if (JobService.isMonitored()) {
                JobService.finishWantTicks();
            }
        }
    }

    /**
     * Identification used by the authorization guard for this executor.
     */
    protected String getDefaultIdentification() {
        return SITE_XML_EXECUTOR_GUARD_ID;
    }

    /**
     * Returns the result of the execution (this is a single string).
     */
    public Collection<?> getResult() {

        // The result is always the single file name given to the constructor, whether or not the
        // export ran or succeeded.
        return Collections.singleton(_fileName);
    }
}
