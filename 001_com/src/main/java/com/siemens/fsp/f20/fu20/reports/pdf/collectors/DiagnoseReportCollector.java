package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.CommonReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DiagnoseReportParameters;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.List;

/**
 * This class is the collector for the DiagnoseReport.
 * 
 */
public class DiagnoseReportCollector extends CommonReportCollector {

	/** Constant key for the string typed column name that shall appear in the diagnose report, used for reading the resource */
	private static final String COLLECTOR_NODEREPORT_DETAILSCOLUMN = "collectorNodereportDetailscolumn";
	
	/** Constant key for the string typed column name that shall appear in the diagnose report, used for reading the resource */
	private static final String COLLECTOR_HARDWARE_TREE = "collectorHardwareTree";
	
	/** The properties which are displayed as LQ in the Diagnose Report */
	private List<String> propertySubset = null;

	/** The element types which are displayed in this Report */
	private List<EOIType> diplayedElements = null;
	

	/**
	 * Constructor for DiagnoseReportCollector class.
	 * 
	 * @param reportParameters
	 *            The report parameters of the DiagnoseReport.
	 */
	public DiagnoseReportCollector(DiagnoseReportParameters reportParameters) {
		super(reportParameters);

		propertySubset = reportParameters.getReportSDataInterface().getPropertySubSet();
		diplayedElements = getModelHolder().createEOITypeList(reportParameters.getReportSDataInterface().getDisplayedLevels());
	}

	/**
	 * The order matters: the general-info table is written and closed first, and only then is the
	 * hardware-tree header set for the rows that follow.
	 */
	public void preprocess(ConfigElement site) throws CoreReportException {
		open();
		
		// Create the table for the general Info of the model
		createGeneralInfoTable();

		// The Header row for the "Hardware tree" view
		setTableHeader();
		
		// Start the export of the hardware
		int localIndentation = 0;
		// The site is traced only when it is not skipped, and it gets a row only if its type is
		// also among the displayed levels.
		if (!isElementSkipped(site)) {
			traceElement(site);
			if (canElementBeAddedToDocument(site)) {
				createTableRow(site, localIndentation);
			}
		}
	}

	/**
	 * Create the table header row according to the currently visible tree (currently only "Hardware").
	 * 
	 * @throws CoreReportException
	 */
	private void setTableHeader() throws CoreReportException {
		// Two columns: the tree label and the details text, matching the two cells each row adds.
		String[] columnHeader = new String[2];

		// Create the first column for the tabular view 
		columnHeader[0] = getLabelProvider().getTmdText(COLLECTOR_HARDWARE_TREE);
		
		// And now the second column
		columnHeader[1] = getLabelProvider().getTmdText(COLLECTOR_NODEREPORT_DETAILSCOLUMN);
		
		getFileWriter().setTableHeader(columnHeader);
	}

	/**
	 * Checks if the current node element has to be taken into the report.
	 * 
	 * @param parentElement
	 *            Parent element of current element
	 * @param nodeObj
	 *            Current element
	 * @return True: has to be skipped<br>
	 *         False: not skipped
	 */
	@Override
	protected boolean isElementSkipped(Object parentElement, Object nodeObj) {
		// Anything that is neither a ConfigElement nor a UI element is skipped by default.
		boolean skipElement = true;
		
		if (nodeObj instanceof ConfigElement) {
			// If it's a physical element of the model then check if the Element type is in the diplayed types
			skipElement = isElementSkipped((ConfigElement) nodeObj);
		}
		else if (getContentProvider().isInstanceofUIElement(nodeObj)) {
			// Take it in any case
			skipElement = false;
		}
		return skipElement;
	}

	/**
	 * Tells if an element has to be added into the document.
	 * @param nodeObj
	 * @return
	 */
	@Override
	protected boolean canElementBeAddedToDocument(Object nodeObj) {
		boolean canElementBeAdded = false;
		
		// Because && binds tighter than ||, this reads as (ConfigElement whose type is displayed)
		// or (any UI element).
		if (nodeObj instanceof ConfigElement && isElementDisplayed((ConfigElement) nodeObj) || getContentProvider().isInstanceofUIElement(nodeObj)) {
			canElementBeAdded = true;
		}
		return canElementBeAdded;
	}

    /**
     * Children are walked only below nodes that are themselves added, so a hidden type prunes its
     * whole subtree.
     */
    @Override
    protected boolean canProcessElementsChildren(Object nodeObj) {
        return canElementBeAddedToDocument(nodeObj);
    }

    /**
	 * @param element Tells if an element has to be processed
	 * @return
	 */
	private boolean isElementDisplayed(ConfigElement element) {
		// Check first if the type of the element is in the diplayed types 
		return ReportsUtils.isAssignableFromOneOfTheList(element, diplayedElements);
	}

	@Override
	protected void createTableRow(Object object, int indentation) throws CoreReportException {
		// Both branches add exactly two cells per row so the two-column table stays aligned; other
		// object types add nothing.
		if (object instanceof ConfigElement) {
			// Write the name with its icon 
			getFileWriter().addCell(indentation, getLabelProvider().getText(object), getLabelProvider().getImage(object));
			// Leave the details column empty
			getFileWriter().addCell();
			// In the second write some kind of subset of its properties
			setElementPropertySubset((ConfigElement) object, indentation, propertySubset);
		}		
		else if (getContentProvider().isInstanceofUIElement(object)) {
			// At least add the text and icon
			getFileWriter().addCell(indentation, getLabelProvider().getText(object), getLabelProvider().getImage(object));
			// and leave the second column empty
			getFileWriter().addCell();
		}		
	}

	/**
	 * Write the 2 Header Columns and the rows for the General Info of the model.
	 * 
	 * @throws CoreReportException
	 */
	private void createGeneralInfoTable() throws CoreReportException {
		// Take the headers from resources
		String[] headers = new String[2];
		headers[0] = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIAGNOSEREPORT_GENERALINFO_TITLECOLUMN1);
		headers[1] = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIAGNOSEREPORT_GENERALINFO_TITLECOLUMN2);
		getFileWriter().setTableHeader(headers);

		getFileWriter().addCell(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIAGNOSEREPORT_GENERALINFO_FILE_NAME));
		getFileWriter().addCell(getModelHolder().getCurrentSitePath());

		getFileWriter().addCell(getLabelProvider().getLocalPropertyName("bdvName"));
		getFileWriter().addCell(getModelHolder().getCurrentBDVName());

		ConfigElement siteInfo = getModelHolder().getSiteInfo(); 

		List<String> visibleSiteInfoProperties = getModelHolder().getVisibleSiteInfoPropertiesNames();
		
		// When there is no site info, only the file-name and BDV rows are written. Otherwise the
		// site-info properties are written in metadata order, filtered to the visible names.
		if (siteInfo != null) {
			// Get all InfoProperties of the siteInfo and write each of them
			for (Property property : siteInfo.getElementType().getAllProperties()) {
				if (visibleSiteInfoProperties.contains(property.getName())) {
					getFileWriter().addCell(getLabelProvider().getLocalPropertyName(property.getName()));
					getFileWriter().addCell(getLabelProvider().getLocalPropertyValue(siteInfo, property.getName()));
				}
			}
		}
		
		// This closes the general-info table before the tree table's header is set.
		getFileWriter().writeTableWithSpaceAfter();
	}

	@Override
	protected String createReportDescription(String localReportType) {
		return localReportType;
	}
}
