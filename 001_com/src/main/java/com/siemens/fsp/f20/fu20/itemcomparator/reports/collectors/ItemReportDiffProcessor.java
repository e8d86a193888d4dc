package com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportModelHolder;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.utils.ItemComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.ItemComparatorTmdElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;

/**
 * <p>
 * Utility class that implements basic functionalities for visiting and processing difference model and generating
 * report.
 * </p>
 * <p>
 * <b>The class    </b> ItemReportDiffProcessor            <br>
 * <b>Package     </b> com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors
 * </p>
 */
@SuppressWarnings("PMD.TooManyMethods")
public abstract class ItemReportDiffProcessor extends AbstractCoreReportCollector implements DifferenceProcessor {

    /**
     * <p>
     * Helper class that contains atomic information for a row.
     * </p>
     * <p>
     * <b>The class    </b> Row            <br>
     * <b>Package      </b> com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors
     * </p>
     */
    protected static class Row {
        /**
         * Difference text.
         */
        private String _difference;

        /**
         * Icon.
         */
        private Image _icon;

        /**
         * Indentation counter.
         */
        private int _indentation;

        /**
         * Logical element tree description
         */
        private String _logicalTeeText;

        /**
         * New value.
         */
        private String _newValue;

        /**
         * Old value.
         */
        private String _oldValue;
    }

    private static final Log LOGGER = LogFactory.getLog(CoreReportsPlugin.getDefault(), ItemReportDiffProcessor.class);

    private static final String BEGIN_MARK = "["; //$NON-NLS-1$

    private static final String COLUMNHEADER = "report.columnheader."; //$NON-NLS-1$

    private static final String COLUMNHEADER_FILTER = "report.columnheader.filter"; //$NON-NLS-1$

    private static final String COLUMNHEADER_FILTER_SEPARATOR = "report.columnheader.filter.separator"; //$NON-NLS-1$

    private static final String COLUMNHEADER_NEW = "report.columnheader.new"; //$NON-NLS-1$

    private static final String COLUMNHEADER_OLD = "report.columnheader.old"; //$NON-NLS-1$

    private static final String COLUMNHEADER_SOURCECONFIG = "report.columnheader.sourceconfig"; //$NON-NLS-1$

    private static final String COLUMNHEADER_TARGETCONFIG = "report.columnheader.targetconfig"; //$NON-NLS-1$

    private static final String END_MARK = "]"; //$NON-NLS-1$

    private static final String GETTING_THE_BASE_ITEM_LOCATION_FAILLED = ItemComparatorPlugin.getDefault()
            .getResourceString("report.error.baseitempath"); //$NON-NLS-1$

    private static final String LOGICAL_TREE = "logicaltree"; //$NON-NLS-1$

    private static final String SEPARATOR = "."; //$NON-NLS-1$

    private static final String TEMP_DIR = ItemComparatorUtils.getOSTempDir();

    private static final int TO_MUCH_FILTERS_MAX_VISIBLE = 5;

    /**
     * Report title.
     */
    protected static final String REPORT_TITLE = ItemComparatorPlugin.getDefault().getResourceString("report.title"); //$NON-NLS-1$

    /**
     * A list of attribute keys.
     */
    private List<String> _filteredAttributesKey;

    /**
     * List of filtered attributes selected by the user.
     */
    private List<String> _filteredAttributesValue;

    private CoreReportModelHolder.FilterMode _filterMode = null;

    /**
     * Report column headers.
     */
    private List<String> _columnHeaders = null;

    /**
     * Report column widths.
     */
    private Integer[] _columnWidth;

    private String _compareToBaseItemPath = null;

    /**
     * Sort difference list rule.
     */
    private Comparator<Difference> _differenceComparator = new Comparator<Difference>() {

        public int compare(Difference d1, Difference d2) {
            int result = 0;

            // This orders by element name and then by feature name. Differences whose names are
            // equal keep their list order, because Collections.sort is stable.
            result = d1.getElementName().compareTo(d2.getElementName());
            if (result == 0) {
                result = d1.getFeatureName().compareTo(d2.getFeatureName());
            }

            return result;
        }

    };

    /**
     * File extension.
     */
    private String _fileExtension = null;

    /**
     * Define if full tree (with differences from synchronized TPs and empty aspects).
     */
    private boolean _isFullTreeVisible = true;

    private ItemCompReportModelHolder _modelHolder = null;

    /**
     * Start timer.
     */
    private long _startTime = 0;

    /**
     * BaseItem object.
     */
    private BaseItem _baseItem = null;

    /**
     * Associated Item mode
     */
    private ItemMode _currentItemMode = null;

    /**
     * Map of differences for deleted elements and their features. The "key" is the deleted element difference object,
     * the "value" is the list of feature differences (value edited or feature deleted).
     */
    private Map<Object, List<Difference>> _deletedChildrenFeaturesMap = null;

    /**
     * Map of differences for deleted elements.
     */
    private Map<Object, List<Difference>> _deletedChildrenMap = null;

    /**
     * Map of differences for non-deleted elements. This map does not contain differences for deleted/created elements.
     * But it contains the differences indicating that the element was moved.
     */
    private Map<Object, List<Difference>> _differenceMap = null;

    /**
     * Font provider.
     */
    private CoreReportFontProvider _fontProvider = null;

    /**
     * Label provider.
     */
    private ItemCompReportLabelProvider _labelProvider = null;

    /**
     * Constructor of the ItemReportDiffProcessor.
     */
    public ItemReportDiffProcessor(ItemCompReportParameters reportParameters) {
        super(reportParameters);

        // Set local attributes
        setLabelProvider(reportParameters.getLabelProvider());
        _modelHolder = reportParameters.getModelHolder();
        setFontProvider(reportParameters.getFontProvider());
        setBaseItem(reportParameters.getCurrentBaseItem());
        _columnHeaders = reportParameters.getReportSDataInterface().getColumnHeaderList();
        _columnWidth =
            reportParameters.getReportSDataInterface().getColumnWidthList().toArray(
                    new Integer[reportParameters.getReportSDataInterface().getColumnWidthList().size()]);
        _compareToBaseItemPath = reportParameters.getCompareToBaseItemPath();
        _isFullTreeVisible = reportParameters.getReportFullTree();
        setCurrentItemMode(reportParameters.getCurrentItemMode());
        // The filter lists stay null when the map is empty, and callers test for null rather than
        // for emptiness. Key and value lists are built in the same entry order, so index i in one
        // matches index i in the other.
        decompositeLocalizedEntryList(reportParameters.getFilteredAttributes());
        // The extension keeps its leading dot, so "report.pdf" gives ".pdf". An output file name
        // with no dot makes lastIndexOf return -1 and substring throw, so construction fails.
        _fileExtension = getOutputFileName().substring(getOutputFileName().lastIndexOf(SEPARATOR));
    }

    /**
     * {@inheritDoc}
     */
    public void setFilterMode(CoreReportModelHolder.FilterMode filterMode) {
        _filterMode = filterMode;
    }

    /**
     * Helper method for creating the new item column header
     * 
     * @param newItemName
     * @return
     */
    private String buildNewItemHeader(String newItemName) {
        StringBuilder builder = new StringBuilder(ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_NEW));
        builder.append(" ").append(newItemName);
        return builder.toString();
    }

    /**
     * Helper method for creating the old item column header
     * 
     * @param oldItemName
     * @return
     */
    private String buildOldItemHeader(String oldItemName) {
        StringBuilder builder = new StringBuilder(ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_OLD));
        builder.append(" ").append(oldItemName);
        return builder.toString();
    }

    /**
     * Create filter information text.
     * 
     * @param filteredAttributesValue A list of filtered attributes.
     * @return String.
     */
    private String createFilterInfo(List<String> filteredAttributesValue) {

        StringBuilder info = new StringBuilder();

        if (filteredAttributesValue != null) {
            if (filteredAttributesValue.size() <= TO_MUCH_FILTERS_MAX_VISIBLE) {
                for (String item : filteredAttributesValue) {
                    if (info.length() != 0) {
                        info.append(ItemComparatorPlugin.getDefault().getResourceString(
                                COLUMNHEADER_FILTER_SEPARATOR));
                    }
                    // Each filter value must contain both "[" and "]" with "[" first; only the
                    // text between them is shown. A value missing either mark makes substring
                    // throw.
                    info.append(item.substring(item.indexOf(BEGIN_MARK) + 1, item.indexOf(END_MARK)));
                }
            } else {
                // When there are more than five filters, only the first four are listed, then the
                // separator and " ...", so six filters show four names plus the ellipsis, not
                // five.
                for (String item : filteredAttributesValue.subList(0, TO_MUCH_FILTERS_MAX_VISIBLE - 1)) {
                    if (info.length() != 0) {
                        info.append(ItemComparatorPlugin.getDefault().getResourceString(
                                COLUMNHEADER_FILTER_SEPARATOR));
                    }
                    info.append(item.substring(item.indexOf(BEGIN_MARK) + 1, item.indexOf(END_MARK)));
                }

                info.append(ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_FILTER_SEPARATOR)).append(
                        " ").append(SEPARATOR).append(SEPARATOR).append(SEPARATOR);
            }
        }

        return info.toString();
    }

    /**
     * Create report description according specified title.
     * 
     * @param reportTitle Report title.
     * @return report description.
     */
    private String createReportDescription(String reportTitle) {
        return reportTitle;
    }

    /**
     * Decomposite localized entry a list.
     * 
     * @param filteredAttributes list.
     */
    private void decompositeLocalizedEntryList(Map<String, String> filteredAttributes) {

        if (!filteredAttributes.isEmpty()) {
            this._filteredAttributesKey = new LinkedList<String>();
            this._filteredAttributesValue = new LinkedList<String>();

            for (Map.Entry<String, String> entry : filteredAttributes.entrySet()) {
                this._filteredAttributesKey.add(entry.getKey());
                this._filteredAttributesValue.add(entry.getValue());
            }
        }
    }

    /**
     * Get the filter mode.
     * 
     * @return the filter mode
     */
    private CoreReportModelHolder.FilterMode getFilterMode() {
        // An unset filter mode falls back lazily to SOFT, and that choice then sticks.
        if (_filterMode == null) {
            _filterMode = CoreReportModelHolder.FilterMode.SOFT;
        }
        return _filterMode;
    }

    /**
     * Check if the specified element is visible.
     * 
     * @param element
     * @param taskcad
     * @return boolean
     */
    private boolean isElementVisible(Object element, Taskcard taskcad) {
        Assert.isNotNull(taskcad);
        Object parent, linkedObject;

        linkedObject = element;
        // Nested differences are unwrapped until a non-Difference object is reached, so a deleted
        // feature's difference resolves to the model element itself.
        while (linkedObject instanceof Difference) {
            linkedObject = ((Difference)linkedObject).getLinkedObject();
        }
        // self-adjusted ItemComparatorTmdElement TMD labeling
        // not engineering/function labeling
        linkedObject = getLabelProvider().getElementForLinkedObject(linkedObject);
        // In the TMD taskcard, comparator TMD elements are always visible and skip the perspective
        // filter.
        if (Taskcard.TMD.equals(taskcad) && linkedObject instanceof ItemComparatorTmdElement) {
            return true;
        }

        parent = getParent(linkedObject);
        return _modelHolder.isElementFilteredInPerspective(parent, linkedObject, taskcad, getFilterMode());
    }

    /**
     * Check if the specified element is visible according to the use full tree option
     * 
     * @param element the element to check
     * @param taskcard the taskcard to check for
     * @param fullTreeVisible is the full tree visible?
     * @return boolean
     */
    private boolean isElementVisibleInTaskcard(Object element, Taskcard taskcard, boolean fullTreeVisible) {
        return fullTreeVisible ? isElementVisible(element, taskcard)
                : isElemVisibleAndHasDiffOrHasVisibleChildWithDiff(element, taskcard);
    }

    /**
     * Check if the specified element exists and is visible in the current taskcard, or has at least one visible child
     * element which has difference.
     * 
     * @param element the element to check
     * @param taskcard the taskcard to check
     * @return true or false
     */
    private boolean isElemVisibleAndHasDiffOrHasVisibleChildWithDiff(Object element, Taskcard taskcard) {
        Object key;
        boolean result;

        result = false;
        if (isElementVisible(element, taskcard)) {
            // element is visible. check its difference or its descendants
            // visible differences for self
            key = ItemComparatorUtils.getKeyForDifferenceMap(element);
            if (key instanceof Difference) {
                result = _modelHolder.isDifferenceVisible((Difference)key, getLabelProvider());
            } else if (_differenceMap != null && _differenceMap.get(key) != null && !_differenceMap.get(key).isEmpty()) {
                for (Difference diff : _differenceMap.get(key)) {
                    result = _modelHolder.isDifferenceVisible(diff, getLabelProvider(), _filteredAttributesKey);
                    if (result) {
                        break;
                    }
                }
            }

            if (!result) {
                // here go through all children to find if there are any visible difference for them
                for (Object child : getChildren(element)) {
                    if (isElementVisible(child, taskcard)) {
                        result = isElemVisibleAndHasDiffOrHasVisibleChildWithDiff(child, taskcard);
                    }

                    if (result) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Helper method iterating the elements of the diffMap and calling the 'Collections.sort' method on
     * them.
     * 
     * @param diffMap the map, which contains the Difference lists.
     */
    private void sortDiffListsInMap(Map<Object, List<Difference>> diffMap) {
        for (List<Difference> diffList : diffMap.values()) {
            Collections.sort(diffList, this._differenceComparator);
        }
    }

    /**
     * Write features of an element.
     * 
     * @param elementDiffList
     * @param indentation
     * @throws CoreReportException
     */
    private void writeDiffElemFeatures(List<Difference> elementDiffList, int indentation) throws CoreReportException {
        Row row;

        row = null;
        for (Difference difference : elementDiffList) {
            // Element-level differences, which have an empty feature name, are skipped here
            // because writeDiffElement already wrote them on the element row.
            if (!difference.getFeatureName().isEmpty()
                    && _modelHolder.isDifferenceVisible(difference, getLabelProvider(), _filteredAttributesKey)) {
                row = new Row();
                row._difference = ItemComparatorUtils.getDifferenceTypeAbbreviation(difference.getDifferenceType());
                row._indentation = indentation;
                row._logicalTeeText = getLabelProvider().getLocalFeatureNameForDiff(difference);
                boolean hasLabelProvider = getLabelProvider().hasSpecializedLabelProvider(difference);
                // Specialized text is used only for non-blank values. Null or blank values pass
                // through unchanged.
                row._oldValue =
                    hasLabelProvider && difference.getOldFeatureValue() != null
                            && difference.getOldFeatureValue().trim().length() > 0 ? getLabelProvider()
                            .getSpecializedDifferenceText(difference, difference.getOldFeatureValue())
                                : difference.getOldFeatureValue();
                row._newValue =
                    hasLabelProvider && difference.getNewFeatureValue() != null
                            && difference.getNewFeatureValue().trim().length() > 0 ? getLabelProvider()
                            .getSpecializedDifferenceText(difference, difference.getNewFeatureValue())
                                : difference.getNewFeatureValue();
                writeRow(row);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected abstract void cleanOnException();

    /**
     * Clear cache object.
     */
    protected void clearCache() {

        // Clear difference map
        if (this._differenceMap != null) {
            // The lists are emptied before their maps are cleared, and then the maps are set to
            // null. After this call the lookups that check for null treat the maps as absent until
            // preprocessDifferenceList runs again.
            for (List<Difference> diffList : _differenceMap.values()) {
                diffList.clear();
            }
            this._differenceMap.clear();
            this._differenceMap = null;
        }

        // Clear deleted children map
        if (getDeletedChildrenMap() != null) {
            for (List<Difference> diffList : getDeletedChildrenMap().values()) {
                diffList.clear();
            }
            getDeletedChildrenMap().clear();
            setDeletedChildrenMap(null);
        }

        // Clear deleted children features map
        if (this._deletedChildrenFeaturesMap != null) {
            for (List<Difference> diffList : this._deletedChildrenFeaturesMap.values()) {
                diffList.clear();
            }
            this._deletedChildrenFeaturesMap.clear();
            this._deletedChildrenFeaturesMap = null;
        }
    }

    /**
     * Create the general info table.
     * 
     * @throws CoreReportException
     */
    protected void createGeneralInfoTable() throws CoreReportException {
        createGeneralInfoTable(getFileWriter());
    }

    /**
     * Create the general info table.
     * 
     * @param reportFileWriter report file writer.
     * @throws CoreReportException
     */
    protected void createGeneralInfoTable(FileWriter reportFileWriter) throws CoreReportException {
        List<String> headers = new ArrayList<String>();
        headers.add(ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_SOURCECONFIG));
        try {
            // Any failure while resolving the base item's storage path, including a null in the
            // chain, is reported with one localized message, and the cause is dropped.
            headers.add(getBaseItem().getInfo().getStorageLocation().getAbsolutePath());
        } catch (Exception e) {
            throw new CoreReportException(GETTING_THE_BASE_ITEM_LOCATION_FAILLED);
        }
        reportFileWriter.setTableHeader(headers);

        reportFileWriter.addCellBold(0, ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER_TARGETCONFIG),
                null);
        // Cells are added to column 0 in pairs, as a label followed by its value, under the
        // two-column header set above.
        reportFileWriter.addCellBold(0, _compareToBaseItemPath, null);

        if (_filteredAttributesValue != null) {
            reportFileWriter.addCellBold(0, ItemComparatorPlugin.getDefault()
                    .getResourceString(COLUMNHEADER_FILTER), null);
            reportFileWriter.addCellBold(0, createFilterInfo(_filteredAttributesValue), null);
        }
        reportFileWriter.writeTableWithSpaceAfter();
    }

    /**
     * Process a tree node to create a table row.
     * 
     * @param element Element to process.
     * @param indentation Child indentation.
     * @throws CoreReportException
     */
    protected void createTableRow(Object element, int indentation) throws CoreReportException {
        Object key;

        key = ItemComparatorUtils.getKeyForDifferenceMap(element);
        // Without parentheses this reads as (map present and has key) or key is a Difference. A
        // Difference key can reach the else branch below with a null list, and writeDifferenceList
        // returns on null.
        if (_differenceMap != null && _differenceMap.get(key) != null || key instanceof Difference) {
            // element is linked to a difference/element is deleted
            if (element instanceof Difference) {
                writeDeletedElementAndFeatures((Difference)element, indentation);
            } else {
                writeDifferenceList(_differenceMap.get(key), indentation);
            }
        } else {
            Row row = new Row();
            row._indentation = indentation;
            row._logicalTeeText = getLabelProvider().getLocalElementName(element);
            row._icon = getLabelProvider().getImage(element);

            writeRow(row);
        }
    }

    /**
     * Generate temporary file name.
     * 
     * @param taskcardDescription Taskcard description.
     * @param postfix postfix for file
     * @return String
     */
    protected String getTempFileName(String taskcardDescription, String postfix) {

        StringBuilder fileName = new StringBuilder(TEMP_DIR);
        Assert.isNotNull(taskcardDescription);
        // The separator is added only when missing, so a temp dir given with or without a trailing
        // separator produces the same path.
        if (!fileName.toString().endsWith(File.separator)) {
            fileName.append(File.separator);
        }
        fileName.append(taskcardDescription);
        if (postfix != null) {
            fileName.append(SEPARATOR).append(postfix);
        }
        // The output file's extension, dot included, is reused, for example "<tmp>/TMD.part.pdf".
        fileName.append(this._fileExtension);

        return fileName.toString();
    }

    /**
     * {@inheritDoc}
     */
    protected boolean isElementSkipped(Object nodeObj, Taskcard taskcard) {
        boolean skipElement = false;

        boolean visible = isElementVisibleInTaskcard(nodeObj, taskcard, _isFullTreeVisible);

        // An element that is not visible is always skipped. For a visible element, ConfigElement
        // proxies are skipped, and other elements are skipped when the label provider hides them,
        // except for Differences and comparator TMD elements.
        if (visible) { // filter criterion
            if (nodeObj instanceof ConfigElement) {
                // skip proxy elements
                skipElement = ((ConfigElement)nodeObj).isProxy();
            } else {
                // skip elements which are not to show and are not Diffs or ItemComparatorTmdElement
                skipElement =
                    !(nodeObj instanceof ItemComparatorTmdElement) && !(nodeObj instanceof Difference)
                            && !getLabelProvider().isElementToShow(nodeObj);
            }
        }

        return !visible || skipElement;
    }

    /**
     * Open file
     * 
     * @throws CoreReportException
     */
    protected void open() throws CoreReportException {
        open(getFileWriter(), getOutputFileName(), true);
    }

    /**
     * Open file
     * 
     * @param reportFileWriter report file writer.
     * @param ouputFileName output file name.
     * @param doPageNumbering page numbering.
     * @throws CoreReportException
     */
    protected void open(FileWriter reportFileWriter, String ouputFileName, boolean doPageNumbering)
            throws CoreReportException {

        // The writer is opened first, so if resolving the path fails afterwards it is left open.
        // cleanOnException is meant for that kind of cleanup.
        openFileWriter(reportFileWriter, ouputFileName, doPageNumbering);

        String currentItemPath = null;
        try {
            currentItemPath = getBaseItem().getInfo().getStorageLocation().getAbsolutePath();
        } catch (Exception e) {
            throw new CoreReportException(GETTING_THE_BASE_ITEM_LOCATION_FAILLED);
        }
        reportFileWriter.setPageHeaderMaxLeftColumn(createReportDescription(ItemReportDiffProcessor.REPORT_TITLE),
                getLabelProvider().getImage("logo_full_size"), //$NON-NLS-1$
                buildNewItemHeader(currentItemPath), "", buildOldItemHeader(this._compareToBaseItemPath), //$NON-NLS-1$
                getLabelProvider().getStrDate(), true);
    }

    /**
     * Preprocess differenceList, create difference maps.
     * 
     * @param differencesList Difference list.
     */
    protected void preprocessDifferenceList(List<Difference> differencesList) {
        Map<Object, List<Difference>> map;
        List<Difference> list;

        map = null;
        list = null;
        this._differenceMap = new HashMap<Object, List<Difference>>();
        setDeletedChildrenMap(new HashMap<Object, List<Difference>>());
        this._deletedChildrenFeaturesMap = new HashMap<Object, List<Difference>>();

        // The three maps are created before this early return, so on a null or empty list they are
        // empty rather than null and the later null checks still pass.
        if (differencesList == null || differencesList.isEmpty()) {
            return;
        }

        for (Difference difference : differencesList) {
            // The order of these tests matters. A DELETED difference with an empty feature name is
            // a deleted element and goes to the deleted children map, even if it is linked to
            // another Difference. Only a DELETED feature difference whose linked object is itself
            // a Difference is grouped under that parent deletion.
            if (DifferenceType.DELETED.equals(difference.getDifferenceType())
                    && difference.getFeatureName().equals("")) { //$NON-NLS-1$
                map = getDeletedChildrenMap(); // deleted children
            } else if (DifferenceType.DELETED.equals(difference.getDifferenceType())
                    && difference.getLinkedObject() instanceof Difference) {
                map = this._deletedChildrenFeaturesMap; // deleted children's features
            } else {
                map = this._differenceMap; // common difference
            }

            // Lists are keyed by the linked object, so all differences of one element share one
            // list. For a deleted child's feature that key is the parent deletion Difference,
            // which is how writeDeletedElementAndFeatures later finds it.
            list = map.get(difference.getLinkedObject());

            if (list == null) {
                list = new ArrayList<Difference>();
                map.put(difference.getLinkedObject(), list);
            }
            list.add(difference);
        }

        // Sort difference lists.
        sortDiffListsInMap(this._differenceMap);
        sortDiffListsInMap(getDeletedChildrenMap());
        sortDiffListsInMap(this._deletedChildrenFeaturesMap);
    }

    /**
     * Process a list of child element.
     * 
     * @param parentElement Parent element.
     * @param indentation Child indentation.
     * @param taskcard Taskcard parent.
     * @throws CoreReportException
     */
    protected void processChildElements(Object parentElement, int indentation, Taskcard taskcard)
            throws CoreReportException {
        int localIndentation;

        localIndentation = increaseIndentation(indentation);

        // Each element row is written before its children, so the report lists the tree
        // depth-first in pre-order.
        for (Object childElement : getChildren(parentElement)) {
            if (!isElementSkipped(childElement, taskcard)) {

                createTableRow(childElement, localIndentation);

                processChildElements(childElement, localIndentation, taskcard);
            }
        }
    }

    protected void setTableHeader(FileWriter fw, String localizedLogicalTreeHeader) throws CoreReportException {
        String[] headers = new String[_columnHeaders.size()];

        for (int i = 0; i < _columnHeaders.size(); i++) {
            // The logical tree column takes the given localized header, or an empty string. Every
            // other column name is looked up as a resource key under "report.columnheader.".
            if (LOGICAL_TREE.equals(_columnHeaders.get(i))) {
                headers[i] = (localizedLogicalTreeHeader != null ? localizedLogicalTreeHeader : "");
            } else {
                headers[i] = ItemComparatorPlugin.getDefault().getResourceString(COLUMNHEADER + _columnHeaders.get(i));
            }
        }

        fw.setTableHeader(headers, _columnWidth);
    }

    /**
     * Write table header.
     * 
     * @param localizedLogicalTreeHeader Header to use for the logical tree column header. Can be null.
     */
    protected void setTableHeader(String localizedLogicalTreeHeader) throws CoreReportException {
        setTableHeader(getFileWriter(), localizedLogicalTreeHeader);
    }

    /**
     * Start timer.
     */
    protected void startTimer() {
        this._startTime = System.currentTimeMillis();
    }

    /**
     * Stop timer and log time execution.
     */
    protected void stopTimer() {
        if (LOGGER.isInfoEnabled()) {
            // Elapsed time is measured from the last startTimer call. If startTimer was never
            // called, the start is 0 and the value is since the epoch.
            LOGGER.info(".generateReport: Report rendering time: " + (System.currentTimeMillis() - this._startTime) //$NON-NLS-1$
                    + "ms."); //$NON-NLS-1$
        }
    }

    /**
     * Write deleted element row.
     * 
     * @param difference Deleted difference.
     * @param indentation Indentation.
     * @throws CoreReportException
     */
    protected void writeDeletedElementAndFeatures(Difference difference, int indentation) throws CoreReportException {
        Row row;
        List<Difference> diffList;

        row = null;
        diffList = null;
        // Write row only if the difference is visible.
        if (this._modelHolder.isDifferenceVisible(difference, getLabelProvider())) {
            row = new Row();
            row._difference = ItemComparatorUtils.getDifferenceTypeAbbreviation(difference.getDifferenceType());
            row._indentation = indentation;
            row._logicalTeeText = getLabelProvider().getLocalElementName(difference);
            boolean hasLabelProvider = getLabelProvider().hasSpecializedLabelProvider(difference);
            row._oldValue =
                hasLabelProvider && difference.getOldFeatureValue() != null
                        && difference.getOldFeatureValue().trim().length() > 0 ? getLabelProvider()
                        .getSpecializedDifferenceText(difference, difference.getOldFeatureValue())
                            : difference.getOldFeatureValue();
            row._newValue =
                hasLabelProvider && difference.getNewFeatureValue() != null
                        && difference.getNewFeatureValue().trim().length() > 0 ? getLabelProvider()
                        .getSpecializedDifferenceText(difference, difference.getNewFeatureValue())
                            : difference.getNewFeatureValue();

            // Write the deleted element row
            writeRow(row);

            // Write the deleted child feature rows.
            if (this._deletedChildrenFeaturesMap != null) {
                // Lookup is by the deletion Difference itself, which matches the keys built in
                // preprocessDifferenceList.
                diffList = this._deletedChildrenFeaturesMap.get(difference);

                if (diffList != null) {
                    writeFeaturesOfDeletedElement(difference, diffList, indentation);
                }
            }
        }
    }

    /**
     * Write features of an element.
     * 
     * @param difference
     * @param diffList
     * @param indentation
     * @throws CoreReportException
     */
    protected void writeFeaturesOfDeletedElement(Difference difference, List<Difference> diffList, int indentation)
            throws CoreReportException {
        Row row;

        row = null;
        for (Difference diff : diffList) {
            row = new Row();
            // The abbreviation comes from the parent deletion, not from the feature difference, so
            // every feature row of a deleted element shows the deletion type. The same parent
            // decides whether a specialized label provider applies.
            row._difference = ItemComparatorUtils.getDifferenceTypeAbbreviation(difference.getDifferenceType());
            // Feature rows are indented one level below their deleted element.
            row._indentation = increaseIndentation(indentation);
            row._logicalTeeText = getLabelProvider().getLocalFeatureNameForDiff(diff);
            boolean hasLabelProvider = getLabelProvider().hasSpecializedLabelProvider(difference);
            row._oldValue =
                hasLabelProvider && diff.getOldFeatureValue() != null && diff.getOldFeatureValue().trim().length() > 0 ? getLabelProvider()
                        .getSpecializedDifferenceText(diff, diff.getOldFeatureValue())
                            : diff.getOldFeatureValue();
            row._newValue =
                hasLabelProvider && diff.getNewFeatureValue() != null && diff.getNewFeatureValue().trim().length() > 0 ? getLabelProvider()
                        .getSpecializedDifferenceText(diff, diff.getNewFeatureValue())
                            : diff.getNewFeatureValue();
            writeRow(row);
        }

        return;
    }

    /**
     * Write an element.
     * 
     * @param elementDiffList Element difference list.
     * @param indentation depth of this element in the Item hierarchy
     * @throws CoreReportException
     */
    protected void writeDiffElement(List<Difference> elementDiffList, int indentation) throws CoreReportException {

        StringBuilder abbreviations;
        String oldValue, newValue;
        boolean unpredictableWritten, movedWritten;
        Object linkedElement;

        // initializing properties
        abbreviations = new StringBuilder("");
        oldValue = "";
        newValue = "";
        unpredictableWritten = false;
        movedWritten = false;

        for (Difference difference : elementDiffList) {
            // Only element-level differences, those with an empty feature name, feed the
            // abbreviation and the values. Feature rows are written separately by
            // writeDiffElemFeatures.
            if (!difference.getFeatureName().isEmpty()) {
                continue;
            }
            abbreviations.append(ItemComparatorUtils.getDifferenceTypeAbbreviation(difference.getDifferenceType()));

            // if one value found for further usage, that is ok, following code adds only one value -
            // old unpredictable value has a higher priority, so written first
            if (DifferenceType.UNPREDICTABLE_MATCH.equals(difference.getDifferenceType()) || !unpredictableWritten
                    && DifferenceType.MOVED.equals(difference.getDifferenceType()) || !unpredictableWritten
                    && !movedWritten && DifferenceType.REPLACED.equals(difference.getDifferenceType())) {
                // new and old feature values should be set to row
                boolean hasLabelProvider = getLabelProvider().hasSpecializedLabelProvider(difference);
                oldValue =
                    hasLabelProvider && difference.getOldFeatureValue() != null
                            && difference.getOldFeatureValue().trim().length() > 0 ? getLabelProvider()
                            .getSpecializedDifferenceText(difference, difference.getOldFeatureValue())
                                : difference.getOldFeatureValue();
                newValue =
                    hasLabelProvider && difference.getNewFeatureValue() != null
                            && difference.getNewFeatureValue().trim().length() > 0 ? getLabelProvider()
                            .getSpecializedDifferenceText(difference, difference.getNewFeatureValue())
                                : difference.getNewFeatureValue();

                if (DifferenceType.UNPREDICTABLE_MATCH.equals(difference.getDifferenceType())) {
                    unpredictableWritten = true;
                } else if (DifferenceType.MOVED.equals(difference.getDifferenceType())) {
                    movedWritten = true;
                }
            }
        }

        /**
         * Write node name and icon
         */
        Row row;
        // The element name and icon come from the first difference's linked object, so every
        // difference in the list must link to the same element. An empty list would throw here,
        // and writeDifferenceList guards against that.
        linkedElement = getLabelProvider().getElementForLinkedObject(elementDiffList.get(0).getLinkedObject());

        row = new Row();
        row._difference = abbreviations.toString();
        row._indentation = indentation;
        row._logicalTeeText = getLabelProvider().getLocalElementName(linkedElement);
        row._icon = getLabelProvider().getImage(linkedElement);
        row._oldValue = oldValue;
        row._newValue = newValue;
        writeRow(row);
    }

    /**
     * Write difference list.
     * 
     * @param elementDiffList element difference list.
     * @param indentation child indentation.
     * @throws CoreReportException
     */
    protected void writeDifferenceList(List<Difference> elementDiffList, int indentation) throws CoreReportException {
        if (elementDiffList == null || elementDiffList.isEmpty()) {
            return;
        }
        writeDiffElement(elementDiffList, indentation);
        writeDiffElemFeatures(elementDiffList, increaseIndentation(indentation));
    }

    /**
     * Write a row to the table with given file writer.
     * 
     * @param reportFileWriter file writer.
     * @param row row.
     * @throws CoreReportException
     */
    protected void writeRow(FileWriter reportFileWriter, Row row) throws CoreReportException {
        // Cells go in a fixed order: difference type, tree text with indentation and icon, old
        // value, new value. This must match the column count set in setTableHeader.
        reportFileWriter.addCell(row._difference);
        reportFileWriter.addCell(row._indentation, row._logicalTeeText, row._icon);
        reportFileWriter.addCell(row._oldValue);
        reportFileWriter.addCell(row._newValue);
    }

    /**
     * Write a row to the table.
     * 
     * @param row row.
     * @throws CoreReportException
     */
    protected void writeRow(Row row) throws CoreReportException {
        writeRow(getFileWriter(), row);
    }

    /**
     * Getter for the base item.
     * 
     * @return base item
     */
    protected BaseItem getBaseItem() {
        return _baseItem;
    }

    /**
     * Setter for the base item.
     * 
     * @param baseItem base item
     */
    protected void setBaseItem(BaseItem baseItem) {
        this._baseItem = baseItem;
    }

    /**
     * Getter for the current item mode
     * 
     * @return the current item mode
     */
    protected ItemMode getCurrentItemMode() {
        return _currentItemMode;
    }

    /**
     * Setter for the current item mode
     * 
     * @param currentItemMode item mode
     */
    protected void setCurrentItemMode(ItemMode currentItemMode) {
        this._currentItemMode = currentItemMode;
    }

    /**
     * Get deleted children map.
     * 
     * @return deletedChildrenMap.
     */
    protected Map<Object, List<Difference>> getDeletedChildrenMap() {
        return _deletedChildrenMap;
    }

    /**
     * Set deleted children map.
     * 
     * @param deletedChildrenMap the deletedChildrenMap to set.
     */
    protected void setDeletedChildrenMap(Map<Object, List<Difference>> deletedChildrenMap) {
        this._deletedChildrenMap = deletedChildrenMap;
    }

    /**
     * @return Font provider.
     */
    protected CoreReportFontProvider getFontProvider() {
        return _fontProvider;
    }

    /**
     * @param fontProvider Font provider.
     */
    protected void setFontProvider(CoreReportFontProvider fontProvider) {
        this._fontProvider = fontProvider;
    }

    /**
     * @return Label provider.
     */
    protected ItemCompReportLabelProvider getLabelProvider() {
        return _labelProvider;
    }

    /**
     * @param labelProvider Label provider.
     */
    protected void setLabelProvider(ItemCompReportLabelProvider labelProvider) {
        this._labelProvider = labelProvider;
    }
}
