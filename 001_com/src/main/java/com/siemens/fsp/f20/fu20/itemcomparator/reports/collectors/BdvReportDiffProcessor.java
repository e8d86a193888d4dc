/*
 * Turns the difference tree of a BDV comparison into one report, built from several temporary
 * section files that are merged at the end. The caller feeds process(rootElement, differenceList)
 * repeatedly. In a template edit mode, the first call whose root equals the BDV's template root
 * opens the section files and writes the header. Later calls with other roots add rows, and a
 * second call with the template root writes deleted entries and closes the files. A tool metadata
 * root matching the BDV's own is written in a single call, and instance flags shared across calls
 * decide when the merge and cleanup run.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileMergerFactory;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.utils.ItemComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.ItemComparatorTmdElement;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * General report difference processor for BDV.
 * 
 * <p>
 * Compares the configuration of a BDV in the item modes Element Templates, Panel Templates and Tool Metadata.
 * Each section is written into its own temporary file; the files are merged into the report
 * once the element templates or panel templates and the tool metadata have been processed.
 * </p>
 */
public class BdvReportDiffProcessor extends ItemReportDiffProcessor {
    
    /**
     * Resource keys for the section table headers. The station template header receives the
     * perspective name through the PERSPECTIVE_LOCALIZATION placeholder.
     */
    private static final String COLUMNHEADER_TOOLMETADATA = "report.columnheader.toolmetadata";
    private static final String COLUMNHEADER_ELEMENTTEMPLATE = "report.columnheader.elementtemplate";
    private static final String COLUMNHEADER_STATIONTEMPLATE = "report.columnheader.stationtemplate";
    private static final String PERSPECTIVE_LOCALIZATION = "PERSPECTIVE_LOCALIZATION";
    /**
     * Name component for the per-taskcard panel template temporary files.
     */
    private static final String PT_KEY = "panelTemplates";
    
    /**
     * Target of writeRow. Each section handler repoints it before creating rows, and the panel
     * template handlers switch it per taskcard.
     */
    private FileWriter _currentFileWriter = null;
    /**
     * Ensures the timer starts and the general info table is written only once, in whichever
     * section file is opened first.
     */
    private boolean _generalInfoAdded = false;
    /**
     * Lets cleanTemporaryFiles close each temporary file with the writer that opened it.
     */
    private Map<String, FileWriter> _inputFileNameFileWriterMap = null;
    /**
     * Temporary file names in creation order, which is also the order the merge uses. For example,
     * element templates opened before tool metadata give ET first, then TMD.
     */
    private List<String> _inputFileNameList = null;
    /**
     * Per-taskcard file names and writers, created only in preprocessPanelTemplates, so both stay
     * null until a panel template section starts.
     */
    private Map<Taskcard, String> _taskcardFileNameMap = null;
    private Map<Taskcard, FileWriter> _taskcardFileWriterMap = null;
    /**
     * Prevents a second merge when calls keep arriving after the required sections have finished.
     */
    private boolean _postprocessDone = false;
    /**
     * True between the opening and closing calls with the element templates root; while it is set,
     * other roots are written as element template rows.
     */
    private boolean _processElementTemplates = false;
    private boolean _processElementTemplatesFinished = false;
    /**
     * Same opening and closing toggle as for element templates, applied to the panel templates
     * root.
     */
    private boolean _processPanelTemplates = false;
    private boolean _processPanelTemplatesFinished = false;
    /**
     * Set only after a tool metadata root equal to the BDV's own has been written.
     */
    private boolean _processToolMetadataFinished = false;

    /**
     * Constructor.
     * 
     * @param reportParameters
     */
    public BdvReportDiffProcessor(ItemCompReportParameters reportParameters) {
        super(reportParameters);
        // Site comparison is switched off on the model holder passed in with the report
        // parameters.
        reportParameters.getModelHolder().setCompareForSite(false);
        _generalInfoAdded = false;
        _processElementTemplates = false;
        _processPanelTemplates = false;
        _processElementTemplatesFinished = false;
        _processPanelTemplatesFinished = false;
        _processToolMetadataFinished = false;
        _postprocessDone = false;
        // Each processor instance gets its own file list and writer map, so its cleanup only
        // touches its own temporary files.
        _inputFileNameList = new ArrayList<String>();
        _inputFileNameFileWriterMap = new HashMap<String, FileWriter>();
    }

    /**
     * Merge the temporary files into the output file and remove them.
     */
    @Override
    public void postprocess(ConfigElement root) throws CoreReportException {
        // Merges the section files in list order into the output file. The root argument is not
        // used, which is why process can pass null.
        FileMergerFactory.mergeFiles(getFileWriter(), getOutputFileName(), _inputFileNameList, getFontProvider());
        // The section files are deleted only after their content has been merged, and the timer
        // stops last.
        cleanTemporaryFiles();
        stopTimer();
    }

    /**
     * Open file and create header.
     */
    @Override
    public void preprocess(ConfigElement elementTemplatesRootElement) throws CoreReportException {
        // The element template file is registered in the merge list at this point, which fixes its
        // position among the report sections.
        String fileName = getTempFileName(Taskcard.ET.name(), null);
        _inputFileNameList.add(fileName);
        _currentFileWriter = FileWriterFactory.getNewInstanceOfFileWriter(getFileWriter(), getFontProvider());
        open(_currentFileWriter, fileName, false);
        _inputFileNameFileWriterMap.put(fileName, _currentFileWriter);
        // The first section opened also carries the general info table and starts the timer that
        // postprocess stops.
        if (!_generalInfoAdded) {
            startTimer();
            createGeneralInfoTable(_currentFileWriter);
            _generalInfoAdded = true;
        }
        setTableHeader(_currentFileWriter, ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_ELEMENTTEMPLATE));
        // The templates root itself becomes the first row, at indentation 0.
        createTableRow(elementTemplatesRootElement, 0);
    }

    /**
     * Process element template element based on difference type.
     */
    @Override
    public void process(Object elementTemplate) throws CoreReportException {
        // Rows for a template element sit one level below the root row, at the level that
        // increaseIndentation(0) returns.
        int localIndentation = increaseIndentation(0);
        // The filter mode is reset to STANDARD before each element is judged.
        setFilterMode(CoreReportModelHolder.FilterMode.STANDARD);
        // A skipped element produces neither its own row nor any child rows.
        if (!isElementSkipped(elementTemplate, Taskcard.ET)) {
            createTableRow(elementTemplate, localIndentation);
            processChildElements(elementTemplate, localIndentation, Taskcard.ET);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void process(Object rootElement, List<Difference> differenceList) throws CoreReportException {
        boolean doCleanOnExceptions = true;
        // A cancelled job returns before any flag, cache or file is touched.
        if (JobService.isCancelled()) {
            return;
        }
        try {
            // The difference list is prepared and the deleted-children map handed to the utilities
            // before rows are written, because deleted-entry handling reads that map.
            preprocessDifferenceList(differenceList);
            ItemComparatorUtils.getInstance().setDeletedChildrenMap(getDeletedChildrenMap());
            // The assertion fails when no item mode is set.
            Assert.isNotNull(getCurrentItemMode(), "Item mode cannot be null");
            // Only the two template modes are dispatched here; in any other mode, only the tool
            // metadata branch below can write.
            if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(getCurrentItemMode())) {
                handleElementTemplates(rootElement);
            } else if (ItemMode.PANEL_TEMPLATE_EDIT_MODE.equals(getCurrentItemMode())) {
                handlePanelTemplates(rootElement);
            }
            BDV baseBdv = getBaseItem().getBDV();
            // A tool metadata root is written only when isTmdElementEqual matches it against the
            // BDV's own comparator root; any other root of this type is ignored.
            if(rootElement instanceof ItemComparatorTmdElement) {
                ItemComparatorTmdElement tmdRoot = (ItemComparatorTmdElement) rootElement;
                ItemComparatorTmdElement bdvTmdRoot = baseBdv.getToolMetadataServices().getTmdPresentationServices().getTmdPresentationItemComparatorService(baseBdv.getResourceManager()).getRoot();
                if(bdvTmdRoot.isTmdElementEqual(tmdRoot)) {
                    processToolMetadataElement(rootElement);
                    ItemComparatorUtils.getInstance().clearCaches();
                    _processToolMetadataFinished = true;
                }
            }
            // The merge runs once, when tool metadata and the element or panel templates are
            // finished.
            if (!_postprocessDone && _processToolMetadataFinished && (_processElementTemplatesFinished || _processPanelTemplatesFinished)) {
                // Merging requires tool metadata plus at least one template section. For example,
                // element templates finished without tool metadata leave the files unmerged until
                // a later call completes tool metadata.
                clearCache();
                ItemComparatorUtils.getInstance().clearCaches();
                postprocess(null);
                _postprocessDone = true;
            }
        } catch (Throwable e) {
            // On any failure the caches are cleared and, because the flag is still true at this
            // point, the temporary files are removed before the original throwable is rethrown.
            clearCache();
            ItemComparatorUtils.getInstance().clearCaches();
            if (doCleanOnExceptions || JobService.isCancelled()) {
                cleanOnException();
            }
            throw e;
        }
        // After a normal pass the flag is false, so files are removed here only when the job was
        // cancelled during the pass.
        doCleanOnExceptions = false;
        // Caches are cleared at the end of every call that reaches this point.
        clearCache();
        ItemComparatorUtils.getInstance().clearCaches();
        if (doCleanOnExceptions || JobService.isCancelled()) {
            cleanOnException();
        }
    }

    /**
     * Handles the {@link Difference}-s in Panel Templates edit mode.
     * 
     * @param rootElement - diff element for whose children handling is performed
     *
     * @throws CoreReportException - if handling of the panel templates cannot be done
     */
    private void handlePanelTemplates(final Object rootElement) throws CoreReportException {
        // The BDV's panel template root toggles the section. Its first occurrence opens the
        // per-taskcard files, and its second writes deleted entries and closes them.
        if (rootElement instanceof ConfigElement
            && ((Object) getBaseItem().getBDV().getPanelTemplates()).equals(rootElement)) {
            if (!_processPanelTemplates) {
                _processPanelTemplates = true;
                preprocessPanelTemplates((ConfigElement) rootElement);
            } else {
                postprocessPanelTemplates((ConfigElement) rootElement);
                ItemComparatorUtils.getInstance().clearCaches();
                _processPanelTemplates = false;
                _processPanelTemplatesFinished = true;
            }
        } else if (_processPanelTemplates) {
            // Any other root is written only while a panel template section is open; otherwise it
            // is ignored.
            processPanelTemplateElement(rootElement);
        }
    }    

    /**
     * Handles the {@link Difference}-s in Element Templates edit mode.
     * 
     * @param rootElement - diff element for whose children handling is performed
     *
     * @throws CoreReportException - if handling of the element templates cannot be done
     */
    private void handleElementTemplates(final Object rootElement) throws CoreReportException {
     // Handling Element Templates edit mode
        if (rootElement instanceof ConfigElement
            && ((Object) getBaseItem().getBDV().getElementTemplates()).equals(rootElement)) {
            // The first occurrence of the element templates root opens the section file; the
            // second writes deleted entries, closes the file and marks the section finished.
            if (!_processElementTemplates) {
                _processElementTemplates = true;
                preprocess((ConfigElement) rootElement);
            } else {
                postprocessElementTemplates((ConfigElement) rootElement);
                ItemComparatorUtils.getInstance().clearCaches();
                _processElementTemplates = false;
                _processElementTemplatesFinished = true;
            }
        } else if (_processElementTemplates) {
            // Elements arriving outside an open element template section are ignored.
            process(rootElement);
        }
    }

    /**
     * Removes all the temporary files, created during this report creation.
     */
    private void cleanTemporaryFiles() {
        // Each registered file is closed with its own writer and then deleted. A file whose
        // deletion fails is scheduled for removal when the Java virtual machine exits.
        if (_inputFileNameList != null) {
            for (String inputFileName : _inputFileNameList) {
                close(_inputFileNameFileWriterMap.get(inputFileName), inputFileName);
                File file = new File(inputFileName);
                if (file.exists()) {
                    if (!file.delete()) {
                        // Deletion failed, let's mark the file for deletion when
                        // the VM exits
                        file.deleteOnExit();
                    }
                }
            }
        }
    }

    /**
     * post process of element template.
     * 
     * @throws CoreReportException
     */
    private void postprocessElementTemplates(ConfigElement elementTemplatesRootElement) throws CoreReportException {
        // The deleted-children map is refreshed before the deleted entries are walked.
        ItemComparatorUtils.getInstance().setDeletedChildrenMap(getDeletedChildrenMap());
        // Only children that are Difference objects are written here, starting at indentation 0.
        for (Object deletedElementTemplate : getChildren(elementTemplatesRootElement)) {
            if (deletedElementTemplate instanceof Difference) {
                processChildElements(deletedElementTemplate, 0, Taskcard.ET);
            }
        }
        // Closes the current writer under the most recently registered file name.
        close(_currentFileWriter, _inputFileNameList.get(_inputFileNameList.size() - 1));
    }

    /**
     * post process of panel template.
     * 
     * @param panelTemplaRootElement
     * @throws CoreReportException
     */
    private void postprocessPanelTemplates(ConfigElement panelTemplaRootElement) throws CoreReportException {
        ItemComparatorUtils.getInstance().setDeletedChildrenMap(getDeletedChildrenMap());
        // Every deleted panel template is written into each taskcard's file. For example, three
        // taskcards and two deletions give six child walks.
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            for (Object deletedPanelTemplate : getChildren(panelTemplaRootElement)) {
                if (deletedPanelTemplate instanceof Difference) {
                    _currentFileWriter = _taskcardFileWriterMap.get(taskcard);
                    processChildElements(deletedPanelTemplate, 0, taskcard);
                }
            }
        }
        // The per-taskcard files are closed only after all deletions have been written to every
        // taskcard.
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            close(_taskcardFileWriterMap.get(taskcard), _taskcardFileNameMap.get(taskcard));
        }
    }

    /**
     * Prepare several temp files for each taskcard.
     * @param panelTemplaRootElement 
     * 
     * @throws CoreReportException
     */
    private void preprocessPanelTemplates(ConfigElement panelTemplaRootElement) throws CoreReportException {
        // The maps are recreated each time a panel template section starts, replacing any earlier
        // lookups.
        _taskcardFileNameMap = new HashMap<Taskcard, String>();
        _taskcardFileWriterMap = new HashMap<Taskcard, FileWriter>();

        String fileName = null;
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            // One temporary file per site-editing taskcard, named from PT_KEY and the taskcard
            // name, in the order getSiteEditingTaskcards returns them.
            fileName = getTempFileName(PT_KEY, taskcard.name());
            _inputFileNameList.add(fileName);
            _taskcardFileNameMap.put(taskcard, fileName);
            _currentFileWriter = FileWriterFactory.getNewInstanceOfFileWriter(getFileWriter(), getFontProvider());
            _taskcardFileWriterMap.put(taskcard, _currentFileWriter);
            _inputFileNameFileWriterMap.put(fileName, _currentFileWriter);
            open(_currentFileWriter, fileName, false);
            if (!_generalInfoAdded) {
                startTimer();
                createGeneralInfoTable(_currentFileWriter);
                _generalInfoAdded = true;
            }

            Map<String, String> map = new HashMap<String, String>();
            // The header text gets the taskcard's perspective name through the
            // PERSPECTIVE_LOCALIZATION placeholder.
            map.put(PERSPECTIVE_LOCALIZATION, getLabelProvider().getTmdText(getLabelProvider().getTreeNameFromUIPerspective(taskcard)));
            setTableHeader(_currentFileWriter, ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_STATIONTEMPLATE, map));
            // Each taskcard file starts with the root row at indentation 0.
            createTableRow(panelTemplaRootElement, 0);
        }
    }

    /**
     * Process the difference list for panel template.
     * 
     * @param panelTemplatesElement
     * @throws CoreReportException
     */
    private void processPanelTemplateElement(Object panelTemplatesElement) throws CoreReportException {
        // The same element is checked per taskcard, so it can appear in some taskcard files and be
        // skipped in others. The current writer is switched before each row.
        int localIndentation = increaseIndentation(0);
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            if (!isElementSkipped(panelTemplatesElement, taskcard)) {
                _currentFileWriter = _taskcardFileWriterMap.get(taskcard);
                createTableRow(panelTemplatesElement, localIndentation);
                processChildElements(panelTemplatesElement, localIndentation, taskcard);
            }
        }
    }

    /**
     * Process the difference list for tool meta data.
     * 
     * @throws CoreReportException
     */
    private void processToolMetadataElement(Object toolMetadataRootElement) throws CoreReportException {
        // Opens, fills and closes the tool metadata file within one call, unlike the template
        // sections, which span several calls.
        int localIndentation = 0;
        String fileName = getTempFileName(Taskcard.TMD.name(), null);
        _inputFileNameList.add(fileName);
        _currentFileWriter = FileWriterFactory.getNewInstanceOfFileWriter(getFileWriter(), getFontProvider());
        open(_currentFileWriter, fileName, false);
        _inputFileNameFileWriterMap.put(fileName, _currentFileWriter);
        if (!_generalInfoAdded) {
            startTimer();
            createGeneralInfoTable(_currentFileWriter);
            _generalInfoAdded = true;
        }
        setTableHeader(_currentFileWriter, ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_TOOLMETADATA));
        // The root row and its children are written first, and deleted entries are appended after
        // them using the refreshed deleted-children map.
        if (!isElementSkipped(toolMetadataRootElement, Taskcard.TMD)) {
            createTableRow(toolMetadataRootElement, localIndentation);
            processChildElements(toolMetadataRootElement, localIndentation, Taskcard.TMD);
        }
        ItemComparatorUtils.getInstance().setDeletedChildrenMap(getDeletedChildrenMap());
        for (Object deletedToolMetadataElem : getChildren(toolMetadataRootElement)) {
            if (deletedToolMetadataElem instanceof Difference) {
                processChildElements(deletedToolMetadataElem, 0, Taskcard.TMD);
            }
        }
        // The file is closed under its own name, so it is complete before any merge.
        close(_currentFileWriter, fileName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void cleanOnException() {
        // Cleanup after an exception only removes the temporary section files; it does not touch
        // the merged output file.
        cleanTemporaryFiles();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeRow(Row row) throws CoreReportException {
        // Sends every row from the base class to whichever section writer is current.
        writeRow(_currentFileWriter, row);
    }
}
