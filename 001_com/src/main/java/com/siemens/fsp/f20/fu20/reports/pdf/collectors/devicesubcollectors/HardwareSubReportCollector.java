/*
 * Builds the hardware part of a device report as a two-column table of panels and counted
 * elements, with a total row for each panel. Each process call first queues a blank separator
 * before every panel after the first. It then lets the superclass collect the element's cells,
 * queues a sum marker for a panel, and converts the queued logical tree cells into pairs of
 * TreeViewRows, adding up counts and emitting the total at each marker. writeTableContent later
 * writes those rows cell by cell, and setTableHeader gives the second column a blank title.
 * sumLabel serves both as displayed text and as the marker that identifies total rows.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.collectors.devicesubcollectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.SummaryCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

public class HardwareSubReportCollector extends AbstractSubReportCollector {

    private static final String SUMMARY_LABEL_HARDWARETREE = "summaryLabelHardwaretree";
    private static final String DEVICEREPORT_TABLE_LABEL_HARDWARE = "collector.reportcollector.reports.devicereport.table.label.hardware";
    private static final String TRANSFORMATION_COMMON_SUMMARY = "transformationCommonSummary";
    /**
     * Localized summary text. storeTreeViewRows treats any logical tree cell whose text equals it
     * as a total marker, and getElementIcon gives that string no icon.
     */
    private String sumLabel = "";
    /**
     * Stays false until the first panel passes through process. After that, every further panel is
     * preceded by a blank separator.
     */
    private boolean hasFirstPanelBeenProcessed = false;
    /**
     * Element types whose instances get stop-element text. The list is built from the counted
     * element list of the subreport data interface.
     */
    private List<EOIType> countedElementList = null;


    public HardwareSubReportCollector(final DeviceSubReportParameters reportParameters) {
        super(reportParameters);
        // The final flags are true and true here, while the control and detection collectors pass
        // true and false.
        setSummaryCollector(new SummaryCollector(getLabelProvider(), getModelHolder(),
                getSubReportSDataInterface().getSummaryElementTypes(),
                getLabelProvider().getTmdText(SUMMARY_LABEL_HARDWARETREE), true, true));
        countedElementList = getModelHolder().createEOITypeList( getSubReportSDataInterface().getCountedElementList() );
        sumLabel = getLabelProvider().getTmdText(TRANSFORMATION_COMMON_SUMMARY);
        setTaskcard( Taskcard.HARDWARE );
        hasFirstPanelBeenProcessed = false;
    }

    @Override
    public void process(final Object element) throws CoreReportException {
        // Order matters: the cell list must read separator, then the cells super.process adds,
        // then the marker. storeTreeViewRows then turns the queued cells into table rows before
        // cleanCaches runs.
        hasFirstPanelBeenProcessed = addPanelSeparatorRow(element, hasFirstPanelBeenProcessed);
        super.process(element);
        addSumRow(element);

        storeTreeViewRows();
        cleanCaches();
    }

    @Override
    protected String getStopElemText(final Object nodeElement) {
        String stopElementText = "";
        // Returns an empty string unless the node is a ConfigElement assignable to one of the
        // types in countedElementList. In that case it returns the base label text, adjusted by a
        // ReportsUtils call.
        if ((nodeElement instanceof ConfigElement)
                && (ReportsUtils.isAssignableFromOneOfTheList((ConfigElement) nodeElement, countedElementList))) {
            stopElementText = getLabelProvider().getBaseText(nodeElement);
            stopElementText = ReportsUtils.fixForOP720ProductVesion((ConfigElement) nodeElement, stopElementText);
        }
        return stopElementText;
    }


    @Override
    protected String getElementText(final Object element) {
        String returnValue = "";
        // ConfigElements and UI elements get the label provider's text, and ConfigElements are
        // further adjusted by ReportsUtils. Strings such as the sum label pass through unchanged.
        // Any other object yields an empty string.
        if ((element instanceof ConfigElement) || (getContentProvider().isInstanceofUIElement(element))) {
            returnValue = getLabelProvider().getText(element);
            if(element instanceof ConfigElement  ) {
                returnValue = ReportsUtils.fixForOP720ProductVesion((ConfigElement) element, returnValue);
            }
        }
        else if (element instanceof String) {
            returnValue = (String) element;
        }
        return returnValue;
    }

    @Override
    protected Image getElementIcon(final Object element) {
        Image returnValue = null;
        // Strings get an icon unless they equal sumLabel, so total rows show text only. Objects
        // that are not a ConfigElement, UI element or String get null.
        if ((element instanceof ConfigElement) || (getContentProvider().isInstanceofUIElement(element)) || ((element instanceof String) && !sumLabel.equals(element))) {
            returnValue = getLabelProvider().getImage(element);
        }
        return returnValue;
    }

    @Override
    protected boolean canAddPanelToTable(final Object panelOrConfigElem) {
        boolean canAddPanelToTable = false;
        // A panel enters the table only if it is a ConfigElement of PanelInterface type and the
        // model holder reports it as filtered in the perspective of this collector's taskcard,
        // HARDWARE.
        if ((panelOrConfigElem instanceof ConfigElement) &&
                ((ConfigElement) panelOrConfigElem).isInstanceOf( "PanelInterface" ) &&
                getModelHolder().isElementFilteredInPerspective(panelOrConfigElem, getTaskcard()) ) {
            canAddPanelToTable = true;
        }

        return canAddPanelToTable;
    }

    @Override
    protected boolean canAddElementToTable(final Object parentElement, final Object elementObj) {
        boolean canElementBeAdded = false;
        // Only the parent is checked: any element whose parent is a PanelInterface ConfigElement
        // can be added, whatever the element itself is.
        if ( (parentElement instanceof ConfigElement) &&
                ((ConfigElement) parentElement).isInstanceOf( "PanelInterface" )) {
            canElementBeAdded = true;
        }

        return canElementBeAdded;
    }

    protected boolean addPanelSeparatorRow(final Object panelOrConfigElem, final boolean isFirstPanel){
        boolean firstPanelProcessed = isFirstPanel;
        // The flag is passed in and returned rather than set here. For the first panel it flips to
        // true with no separator; for later panels a null cell is queued as a blank gap. Non-panel
        // elements leave the flag unchanged. Example: panels A then B give no gap before A and one
        // gap before B.
        if(!isFirstPanel && (panelOrConfigElem instanceof ConfigElement) &&
                ((ConfigElement) panelOrConfigElem).isInstanceOf("PanelInterface")){
            firstPanelProcessed=true;
        }
        else if((panelOrConfigElem instanceof ConfigElement) &&
                ((ConfigElement) panelOrConfigElem).isInstanceOf("PanelInterface")){
            addSpace();
        }
        return firstPanelProcessed;
    }

    protected void addSumRow(final Object panelOrConfigElem){
        // Only panels get a total marker; other elements add nothing to the list.
        if( (panelOrConfigElem instanceof ConfigElement) &&
                ((ConfigElement) panelOrConfigElem).isInstanceOf("PanelInterface")){
            addSumRow();
        }
    }

    @Override
    protected void storeTreeViewRows() {
        // The running total is local to this call. It sums the counts between the start of the
        // list, or the previous marker, and resets after each marker. Example: counts 3 and 2
        // under one panel yield a row with sumLabel, then a row with 5.
        int sum = 0;
        // Every logical row becomes two TreeViewRows, one per table column, because
        // writeTableContent writes them as consecutive cells of a two-column table.
        for (final LogicalTreeCell logicalTreeCell : getLogicalTreeCellList()) {
            // A null cell is a separator queued by addSpace and becomes an empty row across both
            // columns.
            if (logicalTreeCell == null) {
                getTreeViewRowList().add(new TreeViewRow());
                getTreeViewRowList().add(new TreeViewRow());
            }
            else {
                // The match is made by text. Such a cell is written as the total label and its
                // value, both with zero indentation and no image.
                if (sumLabel.equals(logicalTreeCell.getLogicalTreeText())) {
                    getTreeViewRowList().add(new TreeViewRow(0, null, sumLabel));
                    getTreeViewRowList().add(new TreeViewRow(0, null, String.valueOf(sum)));
                    sum = 0;
                }
                else {
                    // logical tree cell row
                    getTreeViewRowList().add(new TreeViewRow(logicalTreeCell.getIndentation(), logicalTreeCell.getImageKey(), logicalTreeCell.getLogicalTreeText()));
                    // column value row
                    getTreeViewRowList().add(new TreeViewRow());

                    // Occurrence counts per header are looked up by the cell's element key. Cells
                    // with no entry produce only their own row and add nothing to the sum.
                    final Map<String, Integer> hmElemHeadersOccurrences = getHmConfElemElemHeadersOccurrences().get(logicalTreeCell.getElementKey());
                    if (hmElemHeadersOccurrences != null) {
                        for (String header : hmElemHeadersOccurrences.keySet()) {
                            final String sCountValue = getOccurrencesFromElement(hmElemHeadersOccurrences, header);
                            // Empty counts are skipped entirely. Any non-empty value must be an
                            // integer string, or Integer.parseInt throws NumberFormatException.
                            // Headers come out in the map's key iteration order, indented one step
                            // further than the cell through increaseIndentation.
                            if (sCountValue.length() > 0) {
                                sum = sum + Integer.parseInt(sCountValue);

                                // provider type row
                                getTreeViewRowList().add(new TreeViewRow(increaseIndentation(logicalTreeCell.getIndentation()), null, header));
                                // column value row
                                getTreeViewRowList().add(new TreeViewRow(0, null, sCountValue));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void writeTableContent() throws CoreReportException {
        for (final TreeViewRow treeViewRow : getTreeViewRowList()) {
            // Only rows with an image key get an icon, resolved through the label provider. Blank,
            // total, header and count rows are built without one and are written as text alone.
            if (treeViewRow.getImageKey() != null) {
                getFileWriter().addCell(treeViewRow.getIndentation(),
                        treeViewRow.getLogicalTreeText(),
                        getLabelProvider().getImageFofKey(treeViewRow.getImageKey()));
            } else {
                getFileWriter().addCell(treeViewRow.getIndentation(), treeViewRow.getLogicalTreeText());
            }
        }

    }

    private void addSumRow() {
        getLogicalTreeCellList().add(new LogicalTreeCell( sumLabel, 0));
    }

    private void addSpace() {
        getLogicalTreeCellList().add(null);
    }

    @Override
    protected void setTableHeader() throws CoreReportException {
        final List<String> header = new ArrayList<>();
        // The header text is stored first and then read back through the getter, so the first
        // column shows the hardware label. The second column, which holds the counts, gets a
        // single space as its title.
        setLocalizedLogicalTreeColumnHeader(getLabelProvider().getTmdText(DEVICEREPORT_TABLE_LABEL_HARDWARE));
        header.add(getLocalizedLogicalTreeColumnHeader());
        header.add(" ");
        getFileWriter().setTableHeader(header);
    }

}
