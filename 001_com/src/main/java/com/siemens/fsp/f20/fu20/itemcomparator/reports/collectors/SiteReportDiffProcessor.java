package com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileMergerFactory;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.utils.ItemComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class manages the creation and merge of the table.
 *
 */
public class SiteReportDiffProcessor extends ItemReportDiffProcessor {

    private static final Log LOGGER = LogFactory.getLog(CoreReportsPlugin.getDefault(), SiteReportDiffProcessor.class);

    private static final String GENRALINFO_TEMPFILENAME = "generalInfo"; //$NON-NLS-1$

    private ConfigElement _site = null;
    private String _currentFileName = ""; //$NON-NLS-1$
    private FileWriter _currentFileWriter = null;
    private boolean _generalInfoAdded = false;

    private List<String> _inputFileNameList = null;
    private int _panelCounter = 0;
    private Map<Taskcard, List<String>> _taskcardFileNameListMap = null;
    private boolean _preprocessDone = false;

    // key - TC type, value - whether the site element row still has to be written for that taskcard
    private Map<Taskcard, Boolean> _showSiteElemChecker = null;

    public SiteReportDiffProcessor(ItemCompReportParameters reportParameters) {
        super(reportParameters);
        // The model holder is switched to site comparison before any element is processed.
        reportParameters.getModelHolder().setCompareForSite(true);
        _preprocessDone = false;
        _generalInfoAdded = false;
    }

    /**
     * Creates table and merge it in output file.
     *
     * @param site
     */
    public void postprocess(ConfigElement site) throws CoreReportException {

        int localIndentation = increaseIndentation(0);

        for (Object child : getChildren(site)) {
            if (child instanceof Difference) {
                processPanel(child, localIndentation);
            }
        }
        // With no Difference child, no panel wrote the general info table, so it gets its own temp
        // file. It is added first so it opens the merged output.
        if (!(_generalInfoAdded)) {
            _currentFileName = getTempFileName(GENRALINFO_TEMPFILENAME,
                    Integer.toString(_panelCounter));
            _currentFileWriter = FileWriterFactory.getNewInstanceOfFileWriter(getFileWriter(),
                getFontProvider());

            open(_currentFileWriter, _currentFileName, false);
            createGeneralInfoTable(_currentFileWriter);
            close(_currentFileWriter, _currentFileName);
            _inputFileNameList.add(_currentFileName);
        }

        // now add all temp files to the input list; they where processed panel by panel
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            // Needs preprocess to have put a list for every taskcard, or this gets null.
            _inputFileNameList.addAll(_taskcardFileNameListMap.get(taskcard));
        }

        clearCache();
        ItemComparatorUtils.getInstance().clearCaches();
        FileMergerFactory.mergeFiles(getFileWriter(), getOutputFileName(), _inputFileNameList,
            getFontProvider());

        // Runs after the merge, so the temp inputs can be deleted. Files that cannot be deleted
        // now are deleted when the JVM exits.
        cleanTemporaryFiles();

        stopTimer();
    }

    /**
     * Init important parameters before the table will be build.
     *
     * @param site - root elem
     */
    public void preprocess(ConfigElement site) throws CoreReportException {
        // Resets the counter so the temp names start again at 1 for each report run.
        _panelCounter = 0;
        _site = site;
        startTimer();

        // Every taskcard starts as still needing its site row, so the row is written only in that
        // taskcard's first panel file.
        _showSiteElemChecker = new HashMap<>();
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            _showSiteElemChecker.put(taskcard, Boolean.TRUE);
        }

        _taskcardFileNameListMap = new HashMap<>();
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            _taskcardFileNameListMap.put(taskcard, new ArrayList<String>());
        }

        _inputFileNameList = new ArrayList<String>();

    }

    /**
     * Processes a single panel.
     *
     * @throws CoreReportException
     */
    public void process(Object element) throws CoreReportException {
        int localIndentation = increaseIndentation(0);
        processPanel(element, localIndentation);
    }

    @Override
    public void process(Object rootElement, List<Difference> differenceList) throws CoreReportException {
        boolean doCleanOnExceptions = true;

        if (JobService.isCancelled()) {
            return;
        }

        try {

            if (rootElement instanceof ConfigElement) {
                preprocessDifferenceList(differenceList);
                ItemComparatorUtils.getInstance().setDeletedChildrenMap(getDeletedChildrenMap());

                if (getBaseItem().getRootElement().equals(rootElement)) {

                    ConfigElement rootConfigElem = (ConfigElement) rootElement;
                    // The root element comes twice: the first call sets up the state, the second
                    // merges. A third root call would merge again with the same lists.
                    if (!_preprocessDone) {
                        // first process the root element
                        _preprocessDone = true;
                        preprocess(rootConfigElem);
                    } else {
                        postprocess(rootConfigElem);
                    }
                } else {
                    process(rootElement);
                }

                // everything went fine
                doCleanOnExceptions = false;
            }

        } catch (Exception e) {
            LOGGER.error(".process: ", e);
            throw new CoreReportException(e);

        } finally {
            // Caches are cleared after every call, whether it worked or not.
            clearCache();
            ItemComparatorUtils.getInstance().clearCaches();

            // On cancel the temp files are also deleted, even after a call that worked.
            if (doCleanOnExceptions || JobService.isCancelled()) {
                cleanOnException();
            }
        }
    }

    /**
     * Closes the current writer and deletes the temporary files.
     */
    private void cleanTemporaryFiles() {
        // Null until preprocess has run, so an early exception has nothing to delete.
        if (_inputFileNameList != null) {

            // Closes the writer in case an exception left it open in processPanel.
            close(_currentFileWriter, _currentFileName);

            for (String inputFileName : _inputFileNameList) {
                File file = new File(inputFileName);
                if (file.exists() && !file.delete()) {
                    //delete this file later
                    file.deleteOnExit();
                }
            }
        }
    }

    /**
     * Create a table in a temporary file for each site editing taskcard that does not skip the panel.
     *
     * @param panel - the element
     * @param localIndentation - the identation
     * @throws CoreReportException
     */
    private void processPanel(Object panel, int localIndentation) throws CoreReportException {
        // increment the counter for each newly created item
        _panelCounter++;
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            Taskcard currentTaskcard = taskcard;
            // skip elements not reported for this taskcard
            if (!isElementSkipped(panel, currentTaskcard)) {
                _currentFileName = getTempFileName(currentTaskcard.name(),
                        Integer.toString(_panelCounter));
                _taskcardFileNameListMap.get(currentTaskcard).add(_currentFileName);
                _currentFileWriter = FileWriterFactory.getNewInstanceOfFileWriter(getFileWriter(),
                    getFontProvider());

                open(_currentFileWriter, _currentFileName, false);
                // the general info table is added once, in the file of the first
                // site editing taskcard
                if ((Taskcard.getSiteEditingTaskcards().get(0)).equals(taskcard)
                    && !_generalInfoAdded) {
                    createGeneralInfoTable(_currentFileWriter);
                    _generalInfoAdded = true;
                }

                setTableHeader(_currentFileWriter,
                        getLabelProvider().getTmdText(
                            getLabelProvider().getTreeNameFromUIPerspective(currentTaskcard)));

                // if the site elem information should be added for the first time, add it
                if (_showSiteElemChecker.get(taskcard)) {
                    createTableRow(_site, 0);
                    _showSiteElemChecker.put(taskcard, Boolean.FALSE);
                }

                createTableRow(panel, localIndentation);

                processChildElements(panel, localIndentation, currentTaskcard);

                close(_currentFileWriter, _currentFileName);
            }
        }
    }

    @Override
    protected void cleanOnException() {
        cleanTemporaryFiles();
    }

    /**
     * Writes the row with the current file writer.
     * @throws CoreReportException
     */
    @Override
    protected void writeRow(Row row) throws CoreReportException {
        // Rows go to whichever file processPanel opened last, so this is only valid between its
        // open and close.
        writeRow(_currentFileWriter, row);
    }
}
