/*
 * Turns a ReportInfo into a cached view used by the reports dialog and report generation. Both
 * constructors lead to init, which calls one protected derivation method per field in a fixed
 * order and stores each result. The public getters only return those stored values and never read
 * the ReportInfo again. Tree-specific report types are split into a generic NODE_REPORT or
 * TREE_REPORT type plus a category. Nested lists that are absent or empty become null. A device
 * report without sub reports gets three default sub reports, whose level lists depend on which
 * element types the model holder knows.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.wrappers;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.core.reports.utils.CoreReportUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.ElementTypesFromCMDListImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportBottomDisplayedLevelsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportDisplayedLevelsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportElementDetailsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportElementDetailsListImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportSummaryTableImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.SubReportInfoImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportBottomDisplayedLevels;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportDisplayedLevels;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetailsList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportSummaryTable;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses can change how any field is derived by overriding the protected get or create
 * methods. These overrides run from inside the constructor, so any field declared in the subclass
 * still holds its default value when they execute.
 */
public class ReportInfoWrapper {

    private SEReportType _reportType = null;

    private SECategory _category = null;

    /** indicates this report info is visible in the reports dialog */
    private boolean _visibleInUI = false;

    private int _indentationStep = 0;

    private SEPageSize _pageSize = null;

    private List<SEPageSize> _pageSizeList = null;

    private SEPageOrientation _pageOrientation = null;

    private List<SEPageOrientation> _pageOrientationList = null;

    private SETextOrientation _textOrientation = null;

    private List<SETextOrientation> _textOrientationList = null;

    /**
     * Null when the report info defines no displayed levels or an empty list; never an empty list.
     */
    private List<String> _displayedLevels = null;

    /**
     * Null only when neither the bottom levels nor the displayed levels of the report info hold
     * any element type.
     */
    private List<String> _displayedBottomLevels = null;

    /**
     * Element details sorted by CoreReportUtils, or null when none are defined.
     */
    private List<ReportElementDetails> _elementDetails = null;

    private List<String> _excludeElementList = null;

    private List<String> _summaryElementTypes = null;

    /**
     * For a device report this may be a generated default list rather than the report info's own
     * list.
     */
    private List<SubReportInfo> _subReportList = null;

    private static final String DEVICE_ID_ELEMENT_STR = "deviceID";

    private static final String LOGICAL_TREE_ELEMENT_STR = "logicaltree";

    /**
     * Column width given to the deviceID detail in the default detection and control sub reports;
     * other default details pass -1.
     */
    private static final int DEFAULT_DETAIL_WIDTH = 6;

    /**
     * Optional; only the default sub report builders read it, to check which element types exist
     * in the model.
     */
    private CoreReportModelHolder _modelHolder = null;

    /**
     * Without a model holder, the default sub reports get no holder-dependent entries. Detection
     * and control then have empty displayed levels, nothing is excluded, and the control bottom
     * levels hold only CauseIncidentElem.
     */
    public ReportInfoWrapper(ReportInfo rinfo) {
        this(rinfo, null);
    }

    public ReportInfoWrapper(ReportInfo rinfo, CoreReportModelHolder modelholder) {
        // The holder must be assigned before init runs, because getSubReportList reaches the
        // create methods that read it. Reversing these two lines would drop every holder-dependent
        // element type from the default sub reports.
        _modelHolder = modelholder;
        init(rinfo);
    }

    private void init(ReportInfo rinfo) {
        _reportType = getReportType(rinfo);
        _category = getCategory(rinfo);
        _visibleInUI = isVisibleInUI(rinfo);
        _indentationStep = getIndentationStep(rinfo);
        _pageSize = getPageSize(rinfo);
        // The three option lists take no argument, so they are identical for every report; only
        // the defaults come from the report info.
        _pageSizeList = getPageSizeList();
        _pageOrientation = getPageOrientation(rinfo);
        _pageOrientationList = getPageOrientationList();
        _textOrientation = getTextOrientation(rinfo);
        _textOrientationList = getTextOrientationList();
        _displayedLevels = getDisplayedLevels(rinfo);
        // Derived from the report info directly rather than from _displayedLevels, so it repeats
        // the displayed-levels check as its fallback.
        _displayedBottomLevels = getDisplayedBottomLevels(rinfo);
        _elementDetails = getElementDetails(rinfo);
        _excludeElementList = getExcludeElementList(rinfo);
        _summaryElementTypes = getSummaryElementTypes(rinfo);
        // Computed last; its default sub reports call getSummaryElementTypes(rinfo) again instead
        // of reading the cached _summaryElementTypes.
        _subReportList = getSubReportList(rinfo);
    }

    /**
     *
     * @return true if the report defined by this report info should be visible in the report gui dialog
     */
    public boolean isVisibleInUiDialog() {
        return _visibleInUI;
    }

    /**
     * @return the indentation step for this report type
     */
    public int getTmdReportIndentationStep() {
        return _indentationStep;
    }

    /**
     * Returns all page sizes, sorted
     *
     * @return the sorted list of page sizes
     */
    public List<SEPageSize> getTmdPageSizeList() {
        return _pageSizeList;
    }

    /**
     * Returns the default page size for this report type
     *
     * @return the default page size
     */
    public SEPageSize getDefaultTmdPageSize() {
        return _pageSize;
    }

    /**
     * Returns all page orientations, sorted
     *
     * @return the sorted list of page orientations
     */
    public List<SEPageOrientation> getTmdPageOrientation() {
        return _pageOrientationList;
    }

    /**
     * Returns the default page orientation for this report type
     *
     * @return the default page orientation
     */
    public SEPageOrientation getDefaultTmdPageOrientation() {
        return _pageOrientation;
    }

    /**
     * @return the report type for this report info
     */
    public SEReportType getReportType() {
        return _reportType;
    }

    /**
     * Returns the report category for this report info, for example the report category of a control report would be
     * {@link SECategory#CONTROL}
     *
     * @return the report category for this report info
     */
    public SECategory getReportCategory() {
        return _category;
    }

    /**
     * Gets all possible text orientations for the report
     *
     * @return all possible text orientations
     */
    public List<SETextOrientation> getTmdTextOrientationList() {
        return _textOrientationList;
    }

    /**
     * Returns the default text orientation for this report type
     *
     * @return the default text orientation for this report type
     */
    public SETextOrientation getDefaultTmdTextOrientation() {
        return _textOrientation;
    }

    /**
     * @return element types of the displayed bottom levels; falls back to the displayed levels if none are defined
     */
    public List<String> getTmdReportDisplayedBottomLevels() {
        return _displayedBottomLevels;
    }

    /**
     * @return element types of the displayed levels
     */
    public List<String> getTmdReportDisplayedLevels() {
        return _displayedLevels;
    }

    /**
     *
     * @return element details like name, propertyExpression, id,... See {@link ReportElementDetails}
     */
    public List<ReportElementDetails> getTmdReportElementDetails() {
        return _elementDetails;
    }

    /**
     *
     * @return element types which will be excluded from the report
     */
    public List<String> getTmdReportExcludeElementList() {
        return _excludeElementList;
    }

    /**
     *
     * @return element types which will be summarized in the summary table
     */
    public List<String> getSummaryElementTypes() {
        return _summaryElementTypes;
    }

    /**
     *
     * @return sub report information of this report
     */
    public List<SubReportInfo> getTmdSubreportList() {
        return _subReportList;
    }

    /**
     *
     * @return the report type for the given report info
     */
    protected SEReportType getReportType(ReportInfo rinfo) {
        SEReportType result = null;

        // The report info must carry a non-null report type, since a switch on a null enum throws
        // NullPointerException. For example, NODE_REPORT_PMI_TREE maps to NODE_REPORT, and
        // getCategory supplies PMI separately.
        switch (rinfo.getReportType()) {
        case NODE_REPORT_DETECTION_TREE:
        case NODE_REPORT_CONTROL_TREE:
        case NODE_REPORT_HARDWARE_TREE:
        case NODE_REPORT_PMI_TREE:
        case NODE_REPORT_NETWORK_TREE:
            result = SEReportType.NODE_REPORT;
            break;
        case TREE_REPORT_DETECTION_TREE:
        case TREE_REPORT_CONTROL_TREE:
        case TREE_REPORT_HARDWARE_TREE:
        case TREE_REPORT_PMI_TREE:
        case TREE_REPORT_NETWORK_TREE:
            result = SEReportType.TREE_REPORT;
            break;
        default:
            // all others remain
            result = rinfo.getReportType();
            break;
        }
        return result;
    }

    /**
     *
     * @return the report category for the given report info
     */
    protected SECategory getCategory(ReportInfo rinfo) {
        SECategory result = null;
        // Category and type are split along the same switch. For example, TREE_REPORT_CONTROL_TREE
        // becomes type TREE_REPORT here and category CONTROL here.
        switch (rinfo.getReportType()) {
        case NODE_REPORT_DETECTION_TREE:
        case TREE_REPORT_DETECTION_TREE:
            result = SECategory.DETECTION;
            break;
        case NODE_REPORT_CONTROL_TREE:
        case TREE_REPORT_CONTROL_TREE:
            result = SECategory.CONTROL;
            break;
        case NODE_REPORT_HARDWARE_TREE:
        case TREE_REPORT_HARDWARE_TREE:
            result = SECategory.HARDWARE;
            break;
        case NODE_REPORT_PMI_TREE:
        case TREE_REPORT_PMI_TREE:
            result = SECategory.PMI;
            break;
        case NODE_REPORT_NETWORK_TREE:
        case TREE_REPORT_NETWORK_TREE:
            result = SECategory.NETWORK;
            break;
        default:
            // all others remain
            result = rinfo.getReportCategory();
            break;
        }
        return result;
    }

    /**
     * Determines whether the given report info should be displayed in the report gui dialog
     *
     * @return true if the report defined by the given report info should be visible in the report gui dialog
     */
    protected boolean isVisibleInUI(ReportInfo rinfo) {
        return rinfo.isVisibleInUI();
    }

    protected int getIndentationStep(ReportInfo rinfo) {
        return rinfo.getIndentionStep();
    }

    protected SEPageSize getPageSize(ReportInfo rinfo) {
        return rinfo.getDefaultPageSize();
    }

    protected List<SEPageSize> getPageSizeList() {
        // Every SEPageSize value is offered regardless of the report, in the order given by
        // CoreReportUtils.sortReportElementList.
        return CoreReportUtils.getInstance().sortReportElementList(SEPageSize.VALUES);
    }

    protected SEPageOrientation getPageOrientation(ReportInfo rinfo) {
        return rinfo.getDefaultPageOrientation();
    }

    protected List<SEPageOrientation> getPageOrientationList() {
        return CoreReportUtils.getInstance().sortReportElementList(SEPageOrientation.VALUES);
    }

    protected SETextOrientation getTextOrientation(ReportInfo rinfo) {
        return rinfo.getTextOrientation();
    }

    protected List<SETextOrientation> getTextOrientationList() {
        return CoreReportUtils.getInstance().sortReportElementList(SETextOrientation.VALUES);
    }

    protected List<String> getDisplayedLevels(ReportInfo rinfo) {
        List<String> result = null;
        // The null check, the element-list null check and the isEmpty check are combined, so
        // callers see null for all three missing cases and never an empty list.
        if ((rinfo.getDisplayedLevels() != null) && (rinfo.getDisplayedLevels().getElementTypes() != null)
                && !rinfo.getDisplayedLevels().getElementTypes().isEmpty()) {
            result = rinfo.getDisplayedLevels().getElementTypes();
        }
        return result;
    }

    /**
     *
     * @return element types of the displayed bottom levels, or of the displayed levels if no bottom levels are defined
     */
    protected List<String> getDisplayedBottomLevels(ReportInfo rinfo) {
        List<String> result = null;
        if ((rinfo.getDisplayedBottomLevels() != null) && (rinfo.getDisplayedBottomLevels().getElementTypes() != null)
                && !rinfo.getDisplayedBottomLevels().getElementTypes().isEmpty()) {
            result = rinfo.getDisplayedBottomLevels().getElementTypes();
        } else {
            // Fallback example: with no bottom levels and displayed levels [A, B], the bottom
            // levels become [A, B]; if both are missing or empty, the result stays null.
            if ((rinfo.getDisplayedLevels() != null) && (rinfo.getDisplayedLevels().getElementTypes() != null)
                    && !rinfo.getDisplayedLevels().getElementTypes().isEmpty()) {
                result = rinfo.getDisplayedLevels().getElementTypes();
            }
        }
        return result;
    }

    protected List<ReportElementDetails> getElementDetails(ReportInfo rinfo) {
        List<ReportElementDetails> result = null;
        if ((rinfo.getElementDetailsList() != null) && (rinfo.getElementDetailsList().getElementDetails() != null)
                && !rinfo.getElementDetailsList().getElementDetails().isEmpty()) {
            // Only a non-empty details list is sorted; otherwise the result stays null rather than
            // an empty list.
            result = CoreReportUtils.getInstance()
                    .sortReportElementList(rinfo.getElementDetailsList().getElementDetails());
        }
        return result;
    }

    protected List<String> getExcludeElementList(ReportInfo rinfo) {
        List<String> result = null;
        if ((rinfo.getExcludeElementList() != null) && (rinfo.getExcludeElementList().getElementTypes() != null)
                && !rinfo.getExcludeElementList().getElementTypes().isEmpty()) {
            result = rinfo.getExcludeElementList().getElementTypes();
        }
        return result;
    }

    /**
     *
     * @return element types which will be summarized in the summary table
     */
    protected List<String> getSummaryElementTypes(ReportInfo rinfo) {
        List<String> result = null;
        // Also used by the default sub report builders, which copy this result into their own
        // summary tables.
        if ((rinfo.getSummaryTable() != null) && (rinfo.getSummaryTable().getSummaryElementTypes() != null)
                && !rinfo.getSummaryTable().getSummaryElementTypes().isEmpty()) {
            result = rinfo.getSummaryTable().getSummaryElementTypes();
        }
        return result;
    }

    /**
     *
     * @return sub report information of the given report info; a device report without sub reports gets default
     *         detection, control and hardware sub reports
     */
    protected List<SubReportInfo> getSubReportList(ReportInfo rinfo) {
        List<SubReportInfo> result = null;
        // Non-device reports return the report info's own sub report list as is, which may be null
        // or empty.
        result = rinfo.getSubReports();
        // Defaults apply only to DEVICE_REPORT, and only when it has no sub reports of its own. A
        // device report with one configured sub report keeps exactly that one.
        if (SEReportType.DEVICE_REPORT.equals(rinfo.getReportType()) && ((result == null) || result.isEmpty())) {
            result = new ArrayList<SubReportInfo>();
            // The defaults are always added in the order detection, control, hardware.
            result.add(this.createDetectionSubReport(rinfo));
            result.add(this.createControlSubReport(rinfo));
            result.add(this.createHardwareSubReport(rinfo));
        }

        return result;
    }

    protected SubReportInfo createDetectionSubReport(ReportInfo rinfo) {
        List<String> displayedBottomList = new ArrayList<String>();
        // The bottom level is fixed here; only the displayed level depends on the model holder.
        displayedBottomList.add("ChannelLogElem");
        List<String> displayedLevels = new ArrayList<String>();
        // Picks the first of AreaInterface, AreaBaseElem and AreaElem that the holder knows, so at
        // most one entry is added. Example: if the holder knows AreaBaseElem and AreaElem but not
        // AreaInterface, the list is [AreaBaseElem]. It is empty when none match or when there is
        // no holder.
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("AreaInterface") != null)) {
            displayedLevels.add("AreaInterface");
        } else {
            if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("AreaBaseElem") != null)) {
                displayedLevels.add("AreaBaseElem");
            } else {
                if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("AreaElem") != null)) {
                    displayedLevels.add("AreaElem");
                }
            }
        }
        List<ReportElementDetails> elementDetailList = new ArrayList<ReportElementDetails>();
        // The logicaltree detail gets id 1, sort priority 0 and width -1. The deviceID detail gets
        // id 2, sort priority 1 and width DEFAULT_DETAIL_WIDTH.
        elementDetailList.add(createReportElementDetails(1, LOGICAL_TREE_ELEMENT_STR, LOGICAL_TREE_ELEMENT_STR, 0, -1));
        elementDetailList.add(createReportElementDetails(2, DEVICE_ID_ELEMENT_STR, DEVICE_ID_ELEMENT_STR, 1, DEFAULT_DETAIL_WIDTH));

        List<String> excludedElementList = new ArrayList<String>();
        // LegacyElement is excluded only when the model defines it; otherwise the exclude list
        // stays empty.
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("LegacyElement") != null)) {
            excludedElementList.add("LegacyElement");
        }

        List<String> summaryTable = new ArrayList<String>();

        // The main report's summary types are copied into a new list, so the sub report's summary
        // table does not hold the same list object. When the report has none, the table gets an
        // empty list rather than null.
        List<String> reportSummary = this.getSummaryElementTypes(rinfo);

        if (reportSummary != null) {
            summaryTable.addAll(reportSummary);
        }

        List<String> countedElementTypes = new ArrayList<String>();
        // Each detection sub report counts the entries found at this path expression.
        countedElementTypes.add("physicalChannel/parent");

        return createSubReportInfo(SECategory.DETECTION, createTmdReportElementDetailsList(elementDetailList), 
                createTmdExcludeElementList(excludedElementList), createTmdReportSummaryTable(summaryTable), countedElementTypes,
                displayedLevels, displayedBottomList);
    }

    protected SubReportInfo createControlSubReport(ReportInfo rinfo) {
        List<String> displayedBottomLevels = new ArrayList<String>();
        // Bottom levels: ChannelLogInterface if the holder knows it, else ChannelLogElem if known,
        // followed in every case by CauseIncidentElem. Example: if only ChannelLogElem is known,
        // the list is [ChannelLogElem, CauseIncidentElem]; with no holder, it is
        // [CauseIncidentElem].
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("ChannelLogInterface") != null)) {
            displayedBottomLevels.add("ChannelLogInterface");
        } else {
            if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("ChannelLogElem") != null)) {
                displayedBottomLevels.add("ChannelLogElem");
            }
        }
        displayedBottomLevels.add("CauseIncidentElem");

        List<String> displayedLevels = new ArrayList<String>();
        // Displayed level is ControlGroupInterface if known, else ControlGroupElem if known, else
        // nothing.
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("ControlGroupInterface") != null)) {
            displayedLevels.add("ControlGroupInterface");
        } else {
            if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("ControlGroupElem") != null)) {
                displayedLevels.add("ControlGroupElem");
            }
        }

        List<ReportElementDetails> elementDetailList = new ArrayList<ReportElementDetails>();
        // Same two details as the detection sub report, with the same ids, sort priorities and
        // widths.
        elementDetailList.add(createReportElementDetails(1, LOGICAL_TREE_ELEMENT_STR, LOGICAL_TREE_ELEMENT_STR, 0, -1));
        elementDetailList.add(createReportElementDetails(2, DEVICE_ID_ELEMENT_STR, DEVICE_ID_ELEMENT_STR, 1, DEFAULT_DETAIL_WIDTH));

        List<String> excludedElementList = new ArrayList<String>();
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("LegacyElement") != null)) {
            excludedElementList.add("LegacyElement");
        }

        List<String> summaryTable = new ArrayList<String>();

        // Copied the same way as in the detection sub report, so this sub report gets its own
        // summary list.
        List<String> reportSummary = this.getSummaryElementTypes(rinfo);

        if (reportSummary != null) {
            summaryTable.addAll(reportSummary);
        }

        List<String> countedElementTypes = new ArrayList<String>();
        // Counted the same way as the detection sub report.
        countedElementTypes.add("physicalChannel/parent");

        return createSubReportInfo(SECategory.CONTROL, createTmdReportElementDetailsList(elementDetailList), 
                createTmdExcludeElementList(excludedElementList), createTmdReportSummaryTable(summaryTable), countedElementTypes,
                displayedLevels, displayedBottomLevels);
    }

    protected SubReportInfo createHardwareSubReport(ReportInfo rinfo) {
        List<String> displayedBottomList = new ArrayList<String>();
        // Both bottom levels are fixed and match the counted element types further down.
        displayedBottomList.add("DeviceElem");
        displayedBottomList.add("ChannelPhysSounderP2BaseElem");

        List<String> displayedLevels = new ArrayList<String>();
        // Tries PhysicalElemInterface, then QbusInterface, then PhysicalElem, and adds only the
        // first one the holder knows.
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("PhysicalElemInterface") != null)) {
            displayedLevels.add("PhysicalElemInterface");
        } else {
            if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("QbusInterface") != null)) {
                displayedLevels.add("QbusInterface");
            } else {
                if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("PhysicalElem") != null)) {
                    displayedLevels.add("PhysicalElem");
                }
            }
        }

        List<ReportElementDetails> elementDetailList = new ArrayList<ReportElementDetails>();
        elementDetailList.add(createReportElementDetails(1, LOGICAL_TREE_ELEMENT_STR, LOGICAL_TREE_ELEMENT_STR, 0, -1));
        // The hardware sub report shows a quantity column instead of deviceID; both details use
        // width -1.
        elementDetailList.add(createReportElementDetails(2, "quantity", "quantity", 1, -1));
        List<String> excludedElementList = new ArrayList<String>();
        // LegacyElement exclusion applies under the same rule as in the other default sub reports.
        if ((_modelHolder != null) && (_modelHolder.getEOITypeForName("LegacyElement") != null)) {
            excludedElementList.add("LegacyElement");
        }

        List<String> summaryTable = new ArrayList<String>();

        // Copied the same way as in the detection and control sub reports.
        List<String> reportSummary = this.getSummaryElementTypes(rinfo);

        if (reportSummary != null) {
            summaryTable.addAll(reportSummary);
        }

        List<String> countedElementTypes = new ArrayList<String>();
        // The hardware sub report counts the same two types it shows as bottom levels.
        countedElementTypes.add("DeviceElem");
        countedElementTypes.add("ChannelPhysSounderP2BaseElem");

        return createSubReportInfo(SECategory.HARDWARE, createTmdReportElementDetailsList(elementDetailList), 
                createTmdExcludeElementList(excludedElementList), createTmdReportSummaryTable(summaryTable), countedElementTypes,
                displayedLevels, displayedBottomList);
    }

    /**
     * Each create helper builds a new model object and stores the given list through its setter;
     * because they are protected, subclasses can substitute other implementations.
     */
    protected ReportBottomDisplayedLevels createTmdReportBottomDisplayedLevels(List<String> elementTypeList) {
        ReportBottomDisplayedLevelsImpl rbdl = new ReportBottomDisplayedLevelsImpl();
        rbdl.setElementTypes(elementTypeList);
        return rbdl;
    }

    protected ReportDisplayedLevels createTmdReportDisplayedLevels(List<String> elementTypeList) {
        ReportDisplayedLevelsImpl rdl = new ReportDisplayedLevelsImpl();
        rdl.setElementTypes(elementTypeList);
        return rdl;
    }

    /**
     * Fills one detail column with id, name, property expression, sort priority and width. The
     * defaults pass the same string as both name and property expression.
     */
    protected ReportElementDetails createReportElementDetails(int id, String name, String propertyEx, int sortPrio, int width) {
        ReportElementDetailsImpl red = new ReportElementDetailsImpl();
        red.setId(id);
        red.setName(name);
        red.setPropertyExpression(propertyEx);
        red.setSortPriority(sortPrio);
        red.setWidth(width);
        return red;
    }

    protected ReportElementDetailsList createTmdReportElementDetailsList(List<ReportElementDetails> elementDetailList) {
        ReportElementDetailsListImpl tredl = new ReportElementDetailsListImpl();
        tredl.setElementDetails(elementDetailList);
        return tredl;
    }

    /**
     * The exclude list reuses the generic element-type list model rather than a report-specific
     * type.
     */
    protected ElementTypesFromCMDList createTmdExcludeElementList(List<String> elementTypeList) {
        ElementTypesFromCMDListImpl etfcmdl = new ElementTypesFromCMDListImpl();
        etfcmdl.setElementTypes(elementTypeList);
        return etfcmdl;
    }

    protected ReportSummaryTable createTmdReportSummaryTable(List<String> elementTypeList) {
        ReportSummaryTableImpl trst = new ReportSummaryTableImpl();
        trst.setSummaryElementTypes(elementTypeList);
        return trst;
    }

    /**
     * The displayed levels and bottom displayed levels are set last, built from the given element
     * type lists.
     */
    protected SubReportInfo createSubReportInfo(SECategory cat, ReportElementDetailsList elementDetailList, ElementTypesFromCMDList excludeElementList,
            ReportSummaryTable summaryTable, List<String> countedElementTypes, List<String> displayedLevels,
            List<String> displayedBottomLevels) {
        // Category and counted types are stored directly, while the other inputs arrive already
        // wrapped by the create helpers.
        SubReportInfoImpl subReportInfo = new SubReportInfoImpl();
        subReportInfo.setElementDetailsList(elementDetailList);
        subReportInfo.setExcludeElementList(excludeElementList);
        subReportInfo.setSummaryTable(summaryTable);
        subReportInfo.setReportCategory(cat);
        subReportInfo.setCountedElementTypes(countedElementTypes);
        // Empty level lists are wrapped as empty lists, not turned into null as getDisplayedLevels
        // does for the main report.
        subReportInfo.setDisplayedLevels(createTmdReportDisplayedLevels(displayedLevels));
        subReportInfo.setDisplayedBottomLevels(createTmdReportBottomDisplayedLevels(displayedBottomLevels));
        return subReportInfo;
    }
}
