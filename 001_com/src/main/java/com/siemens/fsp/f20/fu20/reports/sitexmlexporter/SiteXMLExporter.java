package com.siemens.fsp.f20.fu20.reports.sitexmlexporter;

import com.siemens.fsp.f20.fu20.item.xmlexporter.context.CurrentContext;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Instances of this class extend {@link XMLExporter} and keep the validation status of a site export.<br>
 * The "run" method exports and validates the site; an {@link XMLExporterException} is transformed in a
 * {@link RuntimeException}.
 * 
 * 
 *          
 */
public class SiteXMLExporter extends XMLExporter<GlobalContext, CurrentContext> implements Runnable {
    // Logger for the class
    private static final Log logger = LogFactory.getLog(ReportsPlugin.getDefault(), SiteXMLExporter.class);

    // the export validation status
    private EXPORT_STATUS sts = EXPORT_STATUS.OK;

    /**
     * @param fileName
     *            name for the file to be generated
     * @param schemaSaveDir
     *            {@link String} representing schema dir for schema storage
     * @param siteCacheContext
     *            the {@link GlobalContext} of the export
     */
    public SiteXMLExporter(String fileName, String schemaSaveDir, GlobalContext siteCacheContext) {
        super(fileName, schemaSaveDir, siteCacheContext, new CurrentContext());
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        // export must finish before validate, because validation checks what export produced; sts
        // is only updated when both succeed.
        try {
            long time = System.currentTimeMillis();
            export();
            this.sts = validate();
            if (logger.isDebugEnabled()) {
                // The elapsed milliseconds are read through a calendar, so the minute field wraps
                // at 60 and any whole hours are dropped; the calendar's time zone offset can also
                // change the minute value.
                time = System.currentTimeMillis() - time;
                GregorianCalendar c = new GregorianCalendar();
                c.setTimeInMillis(time);
                int min = c.get(Calendar.MINUTE);
                int sec = c.get(Calendar.SECOND);
                int mil = c.get(Calendar.MILLISECOND);
                logger.debug(new StringBuilder(". XMLexporter export time: ").append(min).append(" minutes ").append(sec) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    .append(" seconds ").append(mil).append(" milliseconds").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }
        catch (XMLExporterException ex) {
            // Runnable.run cannot throw checked exceptions, so the exporter exception is wrapped
            // unchecked.
            throw new RuntimeException(ex);
        }
    }

    /**
     * @return the export validation status
     */
    public EXPORT_STATUS exportReport() {
        // Runs a full export and validation on every call; when run throws, sts keeps its previous
        // value and is not returned.
        run();
        return sts;
    }

}
