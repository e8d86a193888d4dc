package com.siemens.fsp.f20.fu20.reports.pdf.abstracts;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractBaseCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SubReportSDataInterface;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.SummaryCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;

/**
 * Abstract sub report PDF collector
 */
public abstract class AbstractSubReportCollector extends AbstractBaseCoreReportCollector {

    //////////////////////////////////////////////////////////////////////////////////////
    // Inner-Classes
    //////////////////////////////////////////////////////////////////////////////////////
    protected static class TreeViewRow {
        /**
         * Filled only by the three-argument constructor; the default constructor leaves these at
         * 0/null.
         */
        private int _indentation;
        private String _imageKey;
        private String _logicalTreeText;

        /**
         * Created on the first addElementCounter call, so it stays null for rows that got no
         * counters.
         */
        private Map<String, String> elementCounterMap;

        /**
         * Constructor
         */
        public TreeViewRow() {
            // default
        }

        /**
         * Constructor
         */

        public TreeViewRow(final int indentation, final String imageKey, final String logicalTreeText) {
            this._indentation = indentation;
            this._imageKey = imageKey;
            this._logicalTreeText = logicalTreeText;
        }

        public int getIndentation() {
            return _indentation;
        }

        public String getImageKey() {
            return _imageKey;
        }

        public String getLogicalTreeText() {
            return _logicalTreeText;
        }

        public Map<String, String> getElementCounterMap() {
            return elementCounterMap;
        }

        public void addElementCounter(final String elementType, final String quantity) {
            if (this.elementCounterMap == null) {
                this.elementCounterMap = new HashMap<>();
            }

            // Reusing an element type overwrites its earlier quantity.
            this.elementCounterMap.put(elementType, quantity);
        }
    }

    /**
     * Inner, not static, because it uses the collector's label provider and its getKeyForElement
     * override.
     */
    protected class LogicalTreeCell {
        private Object elementKey;
        private int _indentation;
        private String imageKey;
        private String logicalTreeText;

        public LogicalTreeCell(final Object element, final int indentation) {
            this._indentation = indentation;
            this.imageKey = getLabelProvider().getImageKey(element);
            this.logicalTreeText = getLogicalTreeText(element);
            // The key, not the element, indexes the occurrence map, so subclasses that override
            // getKeyForElement must stay consistent with it.
            this.elementKey = getKeyForElement(element);
        }

        private String getLogicalTreeText(final Object element) {
            String result = getElementText(element);
            if (element instanceof ConfigElement) {
                result = ReportsUtils.getDecoratedTextForElement((ConfigElement) element, result,
                        getLabelProvider().getLocalPropertyText("hwSubType", false));
            }
            return result;
        }

        public int getIndentation() {
            return _indentation;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getLogicalTreeText() {
            return logicalTreeText;
        }

        public Object getElementKey() {
            return this.elementKey;
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // Members
    //////////////////////////////////////////////////////////////////////////////////////

    private java.util.List<LogicalTreeCell> _logicalTreeCellList = null;
    private java.util.List<TreeViewRow> _treeViewRowList = null;
    private SummaryCollector _summaryCollector = null;
    private java.util.List<String> _verticalElementHeaderList = null;
    private String _localizedLogicalTreeColumnHeader = null;
    protected static final String LOGICALTREE = "logicaltree";

    /** Reference to the taskcard used to filter elements in the perspective */
    private Taskcard _taskcard;

    /**
     * Per-element counters, keyed by element key: column header to count, ordered by header.
     * Rebuilt by cleanCaches before each site.
     */
    private Map<Object, java.util.TreeMap<String, Integer>> _hmConfElemElemHeadersOccurrences = null;

    private SubReportSDataInterface _subReportSDataInterface = null;

    private CoreReportLabelProvider _labelProvider = null;
    private CoreReportModelHolder _modelHolder = null;

    /**
     * An element matching one of these types starts a top-level tree row in process().
     */
    private List<EOIType> startElementList = null; // Container of first level data elements
    /**
     * Elements of these types become column counters instead of tree rows, and their children are
     * not descended into.
     */
    private List<EOIType> stopElementList = null;// Container of last level data elements
    private List<EOIType> excludedElementList = null; // Container of excluded elements

    //////////////////////////////////////////////////////////////////////////////////////
    // Constructor + Initializer
    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     */
    public AbstractSubReportCollector(final DeviceSubReportParameters parameters) {
        super(parameters, parameters.getIndentationStep());

        setLabelProvider(parameters.getLabelProvider());
        this.setModelHolder(parameters.getModelHolder());
        this.setSubReportSDataInterface(parameters.getSubReportSDataInterface());
        setVerticalElementHeaderList(new ArrayList<String>());
        setTreeViewRowList(new ArrayList<>());

        startElementList = this.getModelHolder().createEOITypeList(this.getSubReportSDataInterface().getDisplayedLevels());
        stopElementList = this.getModelHolder()
                .createEOITypeList(this.getSubReportSDataInterface().getDisplayedBottomLevels());
        excludedElementList = this.getModelHolder().createEOITypeList(parameters.getExcludedElementlist());

        final List<EOIType> excludeList = this.getModelHolder()
                .createEOITypeList(this.getSubReportSDataInterface().getExcludedElementList());

        // Combines the parameter exclusions with the sub report's own; either list may be null.
        if (excludedElementList == null) {
            excludedElementList = excludeList;
        } else if (excludeList != null) {
            // Appends to the list from createEOITypeList, so that list must be mutable.
            excludedElementList.addAll(excludeList);
        }
    }

    @Override
    public void preprocess(final ConfigElement site) throws CoreReportException {
        // Resets the cell list and counters so output from an earlier site does not carry over.
        cleanCaches();
    }

    @SuppressWarnings("null")
    @Override
    public void process(final Object element) throws CoreReportException {
        int localIndentation = 0;

        ConfigElement configElement = null;

        // Add element first
        if (canAddPanelToTable(element)) {
            // The panel row only goes in at indentation 0 when the subclass allows it; its
            // children are then indented one step further.
            getLogicalTreeCellList().add(new LogicalTreeCell(element, localIndentation));
            // If we add it - increase indentation
            localIndentation = increaseIndentation(localIndentation);
        }

        LogicalTreeCell logicalTreeCell = null;
        for (final Object nodeElement : getChildren(element)) {
            if (nodeElement instanceof ConfigElement) {
                configElement = (ConfigElement) nodeElement;
                // An element matching several start types is added once per match, each time with
                // a fresh counter that replaces the previous one.
                for (final EOIType eoiType : this.startElementList) {
                    if (eoiType.isAssignableFrom(configElement.getElementType())) {
                        // adding
                        logicalTreeCell = new LogicalTreeCell(configElement, localIndentation);
                        getLogicalTreeCellList().add(logicalTreeCell);

                        // Add it to the headersCounter table
                        getHmConfElemElemHeadersOccurrences().put(logicalTreeCell.getElementKey(),
                                new TreeMap<String, Integer>());

                        if (getSummaryCollector() != null) {
                            getSummaryCollector().incrementElemOccurrences(configElement);
                        }

                        // skip elements that are not displayed
                        if (!this.getModelHolder().isElementNotDisplayed(configElement)) {
                            final int nextIndentation = localIndentation;
                            // The start element's children are indented one step more by
                            // processChildElements itself.
                            processChildElements(configElement, nextIndentation);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void postprocess(final ConfigElement site) throws CoreReportException {
        // The header comes first since writeTableContent relies on the header columns that were
        // collected.
        setTableHeader();

        writeTableContent();

        if (getSummaryCollector() != null) {
            getFileWriter().writeTableWithSpaceAfter();
            // The summary goes after the main table, separated by a spacing call, and is indented
            // one step.
            getSummaryCollector().writeToFileWriter(getFileWriter(), increaseIndentation(0));
        }
    }

    protected void cleanCaches() {
        setLogicalTreeCellList(new ArrayList<LogicalTreeCell>());
        setHmConfElemElemHeadersOccurrences(new HashMap<Object, java.util.TreeMap<String, Integer>>());
    }

    /**
     * Identity by default; override it to merge several objects into one row and one counter.
     */
    protected Object getKeyForElement(final Object element) {
        return element;
    }

    protected abstract void storeTreeViewRows();

    /**
     * Gets the element specific icon
     *
     * @param nodeObj Element used to get the icon from
     * @return Image - element specific icon if it is selectable with checkbox, or null if it is
     *         not possible to be checked by any means or null if image not proper instance type
     */
    protected abstract Image getElementIcon(Object nodeObj);

    /**
     * Gets the element specific text
     *
     * @param nodeObj Element used to get the text from
     * @return element specific text
     */
    protected abstract String getElementText(Object nodeObj);

    /**
     * Checks if the current element can be added to the table file
     *
     * @param nodeObj Element object instance
     * @return true if it can be added to the table, false if it cannot be added
     */
    protected abstract boolean canAddPanelToTable(Object nodeObj);

    /**
     * Sets the table header
     *
     * @throws CoreReportException If an problem occurs during the report of data that cannot be
     *             ignored
     */
    protected abstract void setTableHeader() throws CoreReportException;

    /**
     * retrieve text value of stop element
     *
     * @param stopObject, the stop element
     * @return String, the text to be print as column header
     */
    protected abstract String getStopElemText(Object stopObject);

    /**
     * Writes the table content
     *
     * @throws CoreReportException If an problem occurs during writing of data that cannot be
     *             ignored
     */
    protected abstract void writeTableContent() throws CoreReportException;


    /**
     * Depth-first walk. Each counted child first gets its own counter and its subtree is handled,
     * then that total is added into the parent's counter, so counts roll up from the leaves.
     */
    @SuppressWarnings("null")
    protected void processChildElements(final Object parentElement, final int indentation) throws CoreReportException {
        Object nodeObj = null;

        // Every level of recursion adds one indentation step.
        final int localIndentation = increaseIndentation(indentation);

        for (final Object element : getChildren(parentElement)) {
            // stop processing when the job has been cancelled
            if (JobService.isCancelled()) {
                break;
            }


            nodeObj = element;
            if (isElementSkipped(parentElement, nodeObj)) {
                // skip the element
                continue;
            }

            traceElement(nodeObj);

            if (canAddElementToTable(parentElement, nodeObj)) {
                getLogicalTreeCellList().add(new LogicalTreeCell(nodeObj, localIndentation));
            }

            // increasing element occurrence for the summary
            if (canElementBeAddedToSummary(nodeObj)) {
                // The summary is non-null here, because canElementBeAddedToSummary checks it.
                getSummaryCollector().incrementElemOccurrences(nodeObj);
            }

            // adding it to the occurrence counter
            if (canElementBeAddedToOccurrenceCounter(nodeObj)) {
                // Must come before the recursion so the grandchildren can add into this counter.
                getHmConfElemElemHeadersOccurrences().put(getKeyForElement(nodeObj),
                        getOccurrenceCounterForElement(nodeObj));
            }

            // we have sub elements (not leafs)
            if (canProcessElementsChildren(nodeObj)) {
                processChildElements(nodeObj, localIndentation);
            }

            // adding the occurrences of it's children to the parent's one
            if (canAddChildToParentOccurrencesCounter(nodeObj)) {
                // The parent's key must already hold a counter; this holds for start elements and
                // for counted children, otherwise a NullPointerException is thrown.
                addChildToParentOccurrencesCounter(getKeyForElement(parentElement), getKeyForElement(nodeObj));
            }
        }
    }

    /**
     * @param _parentElement The parent element.
     * @param _elementObj The element object.
     * @return True if the given element shouldn't be processed
     */
    protected boolean isElementSkipped(final Object _parentElement, final Object _elementObj) {
        boolean isElementSkipped = false;
        if (_elementObj instanceof ConfigElement) {
            final ConfigElement confiElement = (ConfigElement) _elementObj;
            // Proxies, excluded types, and elements the taskcard perspective filters out are
            // skipped along with their whole subtree; elements that are not ConfigElements are
            // never skipped.
            if (confiElement.isProxy()
                    || ReportsUtils.isAssignableFromOneOfTheList(confiElement, excludedElementList)
                    || !getModelHolder()
                            .isElementFilteredInPerspective(_parentElement, _elementObj, getTaskcard())) {
                isElementSkipped = true;
            }
        }

        return isElementSkipped;
    }

    /**
     * @param _parentElement The parent element.
     * @param _elementObj The element object.
     * @return true if the given element shall be added to the table
     */
    protected boolean canAddElementToTable(final Object _parentElement, final Object _elementObj) {
        boolean canElementBeAddedToTable = false;
        if (_elementObj instanceof ConfigElement) {
            final ConfigElement confiElement = (ConfigElement) _elementObj;
            // Stop elements are only counted as columns; they do not get a tree row of their own.
            if (!ReportsUtils.isAssignableFromOneOfTheList(confiElement, stopElementList)) {
                canElementBeAddedToTable = true;
            }
        }
        return canElementBeAddedToTable;
    }

    /**
     * @param _elementObj The element object.
     * @return true if the given element shall be added to the summary
     */
    protected boolean canElementBeAddedToSummary(final Object _elementObj) {
        if ((getSummaryCollector() != null) && (_elementObj instanceof ConfigElement)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param _elementObj The element object.
     * @return true if the given element shall be added to the occurrence counter
     */
    protected boolean canElementBeAddedToOccurrenceCounter(final Object _elementObj) {
        boolean canElementBeCounted = false;

        if (_elementObj instanceof ConfigElement
                || this.getContentProvider().isInstanceofUIElement(_elementObj)) {
            canElementBeCounted = true;
        }
        return canElementBeCounted;
    }

    /**
     * Gets occurrence of the given element including its children
     *
     * @param _elementObj Element that we want to know the number of occurrences
     * @return Mapping between pattern text (in the configuration) and its occurring count
     */
    protected TreeMap<String, Integer> getOccurrenceCounterForElement(final Object _elementObj) {
        // Non-stop elements start with an empty counter and only collect their children's counts.
        TreeMap<String, Integer> occurrenceCounter = new TreeMap<>();
        // Only stop elements start a counter of their own
        if ((_elementObj instanceof ConfigElement) && ReportsUtils
                .isAssignableFromOneOfTheList((ConfigElement) _elementObj, stopElementList)) {
            String textValue = getStopElemText(_elementObj);

            // An empty stop text leaves the counter empty and adds no column header.
            if (!textValue.isEmpty()) {
                // The text is adjusted before it is used as a column header, so matching elements
                // share one header.
                textValue = ReportsUtils.fixForOP720ProductVesion((ConfigElement) _elementObj,
                        textValue);

                occurrenceCounter = createOccurrenceCounter(textValue);
            }
        }
        return occurrenceCounter;
    }

    /**
     * @param _elementObj The element object
     * @return true if the given element children shall be processed
     */
    protected boolean canProcessElementsChildren(final Object _elementObj) {
        boolean canProcessElementsChildren = false;
        if (_elementObj instanceof ConfigElement) {
            final ConfigElement confiElement = (ConfigElement) _elementObj;
            if (!ReportsUtils.isAssignableFromOneOfTheList(confiElement, this.stopElementList)) {
                canProcessElementsChildren = true;
            }
        } else if (this.getContentProvider().isInstanceofUIElement(_elementObj)) {
            canProcessElementsChildren = true;
        }
        return canProcessElementsChildren;
    }

    /**
     * @param _elementObj The element object.
     * @return true if the given element shall be added to the parents occurrences counter, false otherwise
     */
    protected boolean canAddChildToParentOccurrencesCounter(final Object _elementObj) {
        if ((_elementObj instanceof ConfigElement)
                || this.getContentProvider().isInstanceofUIElement(_elementObj)) {
            return true;
        }
        return false;
    }

    /**
     * Creates occurrence counter
     *
     * @param columnHeader The column header text
     * @return The occurrence counter
     */
    protected java.util.TreeMap<String, Integer> createOccurrenceCounter(final String columnHeader) {
        java.util.TreeMap<String, Integer> occurrenceCounter = new java.util.TreeMap<>();
        // Headers are kept in first-seen order with no duplicates, and this list defines the
        // vertical columns.
        if (!getVerticalElementHeaderList().contains(columnHeader)) {
            getVerticalElementHeaderList().add(columnHeader);
        }
        // A stop element counts as a single occurrence of its own header, e.g. {"X"=1}.
        occurrenceCounter.put(columnHeader, 1);
        return occurrenceCounter;
    }

    /**
     * Adds a child to the parents occurrence counter
     *
     * @param parentElementKey The parent element
     * @param childElementKey The child element
     */
    protected void addChildToParentOccurrencesCounter(final Object parentElementKey, final Object childElementKey) {
        final Map<String, Integer> parentOccurrencesCounter = getHmConfElemElemHeadersOccurrences()
                .get(parentElementKey);
        final Map<String, Integer> childOccurrencesCounter = getHmConfElemElemHeadersOccurrences().get(childElementKey);

        int iCountParent = 0;
        int iCountChild = 0;
        String columnHeader = null;
        // Merges by adding counts, e.g. parent {A=2} plus child {A=1,B=3} gives {A=3,B=3}. A child
        // counter that is missing throws a NullPointerException.
        for (final Map.Entry<String, Integer> occurrenceCounter : childOccurrencesCounter.entrySet()) {
            columnHeader = occurrenceCounter.getKey();
            // Try to see if the parent already has occurrences of that type
            if (parentOccurrencesCounter.containsKey(columnHeader)) {
                iCountParent = parentOccurrencesCounter.get(columnHeader).intValue();
            } else {
                iCountParent = 0;
            }
            iCountChild = childOccurrencesCounter.get(columnHeader).intValue();
            parentOccurrencesCounter.put(columnHeader, iCountParent + iCountChild);
        }
    }

    /**
     * Get occurrences number from element
     *
     * @param _elementKey Key of Element that we want to know number of occurrences
     * @param _elementName - element name on whose basis occurrence must be found
     * @return Number of occurrences of elementType
     */
    protected String getOccurrencesForElement(final Object _elementKey, final String _elementName) {
        Assert.isNotNull(_elementKey);
        return getOccurrencesFromElement(getHmConfElemElemHeadersOccurrences().get(_elementKey), _elementName);
    }


    /**
     * Get the number of occurrences as string from a given element.
     *
     * @param occurrenceCounter The occurrence counter
     * @param elementName The element name to search for
     * @return The occurrences for the given element
     */
    protected String getOccurrencesFromElement(final Map<String, Integer> occurrenceCounter, final String elementName) {
        Assert.isNotNull(occurrenceCounter);

        int iCount = 0;
        if (occurrenceCounter.containsKey(elementName)) {
            iCount = occurrenceCounter.get(elementName).intValue();
        }

        // A count of zero, or a missing header, shows as an empty cell instead of "0".
        return iCount > 0 ? String.valueOf(iCount) : "";
    }

    protected java.util.List<LogicalTreeCell> getLogicalTreeCellList() {
        return _logicalTreeCellList;
    }

    protected void setLogicalTreeCellList(final java.util.List<LogicalTreeCell> logicalTreeCellList) {
        _logicalTreeCellList = logicalTreeCellList;
    }

    protected java.util.List<TreeViewRow> getTreeViewRowList() {
        return _treeViewRowList;
    }

    protected void setTreeViewRowList(final java.util.List<TreeViewRow> treeViewRowList) {
        _treeViewRowList = treeViewRowList;
    }

    protected SummaryCollector getSummaryCollector() {
        return _summaryCollector;
    }

    protected void setSummaryCollector(final SummaryCollector summaryCollector) {
        _summaryCollector = summaryCollector;
    }

    protected java.util.List<String> getVerticalElementHeaderList() {
        return _verticalElementHeaderList;
    }

    protected void setVerticalElementHeaderList(final java.util.List<String> verticalElementHeaderList) {
        _verticalElementHeaderList = verticalElementHeaderList;
    }

    protected String getLocalizedLogicalTreeColumnHeader() {
        return _localizedLogicalTreeColumnHeader;
    }

    protected void setLocalizedLogicalTreeColumnHeader(final String localizedLogicalTreeColumnHeader) {
        _localizedLogicalTreeColumnHeader = localizedLogicalTreeColumnHeader;
    }

    protected Taskcard getTaskcard() {
        return _taskcard;
    }

    protected void setTaskcard(final Taskcard taskcard) {
        this._taskcard = taskcard;
    }

    protected Map<Object, java.util.TreeMap<String, Integer>> getHmConfElemElemHeadersOccurrences() {
        return _hmConfElemElemHeadersOccurrences;
    }

    protected void setHmConfElemElemHeadersOccurrences(
            final Map<Object, TreeMap<String, Integer>> hmConfElemElemHeadersOccurrences) {
        _hmConfElemElemHeadersOccurrences = hmConfElemElemHeadersOccurrences;
    }

    protected SubReportSDataInterface getSubReportSDataInterface() {
        return _subReportSDataInterface;
    }

    protected void setSubReportSDataInterface(final SubReportSDataInterface subReportSDataInterface) {
        this._subReportSDataInterface = subReportSDataInterface;
    }

    protected CoreReportLabelProvider getLabelProvider() {
        return _labelProvider;
    }

    protected void setLabelProvider(final CoreReportLabelProvider labelProvider) {
        _labelProvider = labelProvider;
    }

    protected CoreReportModelHolder getModelHolder() {
        return _modelHolder;
    }

    protected void setModelHolder(final CoreReportModelHolder modelHolder) {
        _modelHolder = modelHolder;
    }
}
