package com.siemens.fsp.f20.fu20.traceability.merger;

import com.siemens.fsp.f20.fu20.traceability.exceptions.MergerException;
import com.siemens.fsp.f20.fu20.traceability.merger.handlers.MergerHandler;
import com.siemens.fsp.f20.fu20.traceability.plugin.MergerExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The reports merger.
 */
public class ReportMerger {

    private static final Log LOGGER = LogFactory.getLog(TraceabilityPlugin.getDefault(), ReportMerger.class);

    private static final String LOG_MSG_MERGE_REPORTS = ".mergeReports: >><<";

    /**
     * Orders reports oldest first by File.lastModified, which gives 0 for a file that is missing
     * or unreadable, so such a file would sort to the front.
     */
    private static final Comparator<File> MODIFICATION_TIME_COMPARATOR = new Comparator<File>() {

        @Override
        public int compare(final File report1, final File report2) {

            final long modifyTime1 = report1.lastModified();
            final long modifyTime2 = report2.lastModified();

            // Explicit comparison instead of subtracting the two longs, which could overflow and
            // flip the sign for widely apart times.
            if (modifyTime1 < modifyTime2) {
                return -1;
            } else if (modifyTime1 > modifyTime2) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * Merges the <b>partialReports</b> to the <b>outputReport</b> file searching for the element
     * <b>reportsMergeTag</b>. The partial reports are sorted by modification time, and the oldest one is used as the
     * template: it is parsed until the <b>reportsMergeTag</b> is found. Then each of the remaining partial reports is
     * parsed for finding <b>reportsMergeTag</b>, and its content is appended on the <b>outputReport</b>. Finally the
     * rest of the template is appended on <b>outputReport</b>.
     * 
     * <p>
     * <b>How works the merger:</b><br/>
     * <code class="prettyprint"> &nbsp; | Time |  Actions &nbsp |<br/>
     * &nbsp; | T0 |  Write the tags:<br/>
     *  &nbsp; &nbsp; &nbsp; <?xml version="1.0" encoding="UTF-8" standalone="yes"?><br/>
	 * &nbsp; &nbsp; &nbsp; <report><br/>
	 * &nbsp; | T1 |  Write from the first template to the &nbsp <b>reportsMergeTag</b>:<br/>
	 *  &nbsp; &nbsp; &nbsp; <header><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; report_checking_foo1 <br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; USER <br/>
	 * &nbsp; | T2 |  Parse the second template searching the <b>reportsMergeTag</b> and append it into the
	 * outputReport: <br/>
	 * &nbsp; &nbsp; &nbsp; <tags><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <tag> Smoking </tag><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <tag> FOO </tag><br/>
	 * &nbsp; &nbsp; &nbsp; </tags><br/>
	 * &nbsp; | T3 |  Parse the third template searching the &nbsp <b>reportsMergeTag</b> and append it into the
	 * outputReport: <br/>
	 * &nbsp; &nbsp; &nbsp; <tags><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <tag> Protection </tag><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <tag> BAR </tag><br/>
	 * &nbsp; &nbsp; &nbsp; </tags><br/>
	 * &nbsp; | T4 |  Write from the first template, since the end tag from <b>reportsMergeTag</b> to the end
	 * of document: <br/>
	 * &nbsp; &nbsp; &nbsp; </tags><br/>
	 * &nbsp; &nbsp; &nbsp; <data><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <report_data item="refresh stem RH" typescope="Technical Documentation" /><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <document_data file="refresh_stem_RH_1.jpb" time="2007-07-25T10:38:48"/><br/>
	 * &nbsp; &nbsp; &nbsp; </data><br/>
	 * &nbsp; &nbsp; &nbsp; <conclusion catastrophic="no"><br/>
	 * &nbsp; &nbsp; &nbsp; &nbsp; <conclusion_description>TRUE</conclusion_description><br/>
	 * &nbsp; &nbsp; &nbsp; </conclusion><br/>
	 * &nbsp; | T5 |  Close tags:<br/>
	 * &nbsp; &nbsp; &nbsp; </report><br/>
     * </code>
     * </p>
     * 
     * @param partialReports
     *            partial not merged reports.
     * @param outputReport
     *            merged report
     * @param reportsMergeTag
     *            the merge tag of the reports
     * @throws MergerException
     *             If any resource could not be created
     */
    public void mergeReports(final Collection<File> partialReports, final File outputReport,
            final String reportsMergeTag) throws MergerException {

        InputSource fileInputSource = null;
        OutputStream outputReportStream = null;
        XMLStreamWriter xmlOut = null;
        Reader templateInputStream = null;

        // A copy of the input list, so removing and sorting never changes the caller's
        // collection.
        final List<File> sortedPartialReports = new LinkedList<File>(partialReports);
        // Missing files are dropped before sorting, so the oldest remaining file becomes the
        // template.
        removeNotExistingFilesFromList(sortedPartialReports);
        Collections.sort(sortedPartialReports, MODIFICATION_TIME_COMPARATOR);
        if (sortedPartialReports.isEmpty()) {
            final Map<String, String> propertiesMap = new HashMap<String, String>();
            propertiesMap.put("FILE", String.valueOf(partialReports));
            throw new MergerException(MergerExceptionResourceKeys.FILE_COULD_NOT_BE_FOUND.getLocalizationKey(),
                    propertiesMap);
        }

        try {
            // Opening the output first means the file is created or truncated even if the merge
            // fails later.
            outputReportStream = new FileOutputStream(outputReport);
            xmlOut = XMLOutputFactory.newInstance().createXMLStreamWriter(outputReportStream, "UTF-8");

            // The oldest report is removed from the list and used as the template; the remaining
            // ones are merged in. At least one existing report is left at this point.
            templateInputStream = new InputStreamReader(new FileInputStream(sortedPartialReports.remove(0)),
                    StandardCharsets.UTF_8);

            fileInputSource = new InputSource(templateInputStream);
            final SAXParser saxParser = SafeXMLFactory.createSAXParser();
            // The handler writes everything into xmlOut while the template is parsed; the other
            // reports are read only when the template's merge tag closes.
            saxParser.parse(fileInputSource, new MergerHandler(xmlOut, sortedPartialReports, reportsMergeTag));

        } catch (final XMLStreamException xse) {
            throw new MergerException(
                    MergerExceptionResourceKeys.XML_STREAM_WRITER_COULD_NOT_BE_CREATED.getLocalizationKey(),
                    xse);
        } catch (final FactoryConfigurationError fce) {
            throw new MergerException(
                    MergerExceptionResourceKeys.XML_OUTPUT_FACTORY_COULD_NOT_BE_CREATED.getLocalizationKey(),
                    fce);
        } catch (final SAXException se) {
            throw new MergerException(MergerExceptionResourceKeys.SAX_PARSER_ERROR.getLocalizationKey(), se);
        } catch (final FileNotFoundException e) {
            final Map<String, String> propertiesMap = new HashMap<String, String>();
            propertiesMap.put("FILE", outputReport.getAbsolutePath());
            throw new MergerException(MergerExceptionResourceKeys.FILE_COULD_NOT_BE_FOUND.getLocalizationKey(),
                    propertiesMap);
        } catch (final UnsupportedEncodingException e) {
            final Map<String, String> propertiesMap = new HashMap<String, String>();
            propertiesMap.put("CHARACTER_ENCODING", "UTF-8");
            throw new MergerException(MergerExceptionResourceKeys.UNSUPPORTED_CHARACTER_ENCODING
                    .getLocalizationKey(), propertiesMap);
        } catch (final IOException ioe) {
            throw new MergerException(MergerExceptionResourceKeys.INPUT_STREAM_ERROR.getLocalizationKey(), ioe);
        } finally {
            // Making sure all resources are closed
            if (templateInputStream != null) {
                try {
                    templateInputStream.close();
                } catch (final IOException ioException) {
                    LOGGER.debug(LOG_MSG_MERGE_REPORTS, ioException);
                }
                templateInputStream = null;
            }
            if (xmlOut != null) {
                try {
                    xmlOut.close();
                } catch (final XMLStreamException xmlStreamException) {
                    LOGGER.debug(LOG_MSG_MERGE_REPORTS, xmlStreamException);
                }
                xmlOut = null;
            }
            if (outputReportStream != null) {
                try {
                    outputReportStream.close();
                } catch (final IOException ioException) {
                    LOGGER.debug(LOG_MSG_MERGE_REPORTS, ioException);
                }
                outputReportStream = null;
            }
        }
    }

    /**
     * Removes files which do not exist any more in the file system.
     * 
     * @param sortedPartialReports
     *            the list of partial reports.
     */
    private void removeNotExistingFilesFromList(final List<File> sortedPartialReports) {

        // Walks by index because elements are removed while iterating.
        for (int i = 0; i < sortedPartialReports.size(); i++) {

            if (!sortedPartialReports.get(i).exists()) {
                // After a removal the next element shifts to index i, so i is stepped back to
                // check that slot again.
                final File removedFile = sortedPartialReports.remove(i);
                // the next element has moved to index i
                i--;
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(new StringBuilder(".mergeReports(): File <").append(removedFile.getPath())
                        .append("> not exists and was removed from the list of partial reports.")
                        .toString());
                }
            }
        }
    }

}
