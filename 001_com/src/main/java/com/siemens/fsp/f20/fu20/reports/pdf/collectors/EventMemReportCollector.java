package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.ReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.EventMemReportParameters;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.utils.EventMemoryCsvParser;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the collector for the event memory table.
 * 
 */
public class EventMemReportCollector extends ReportCollector {

	/** Constant for monitor progress size. */
	private static final int PROGRESS_5 = 5;

	/** Constant for column header historyEventHierarchy. */
	public static final String HISTORYEVENTHIERARCHY_COLUMNHEADER = "historyEventHierarchy";

	/** Constant for column header elementCategory. */
	public static final String ELEMENTCATEGORY_COLUMNHEADER = "elementCategory";
	
	/** Constant for column header eventCategory. */
	public static final String EVENTCATEGORY_COLUMNHEADER = "eventCategory";

	/** Constant for column header dateTime. */
	public static final String DATETIME_COLUMNHEADER = "dateTime";

	/** Token for the eventCategoryName within the report header. */
	private static final String EVENTCATEGORY_NAME = "EVENTCATEGORY_NAME";

	/** Min date of filter in the report. */
	private Date minDate = null;

	/** Max date of filter in the report. */
	private Date maxDate = null;

	/** List of filter elements. */
	private List<EventCategory> eventCategoryFilterList = null;

	/** List of column names. */
	private List<String> columnHeaderNameList = null;

	/** List of column widths. */
	private List<Integer> columnWidthList = null;

	/** Name of CSV file with data for report generation. */
	private String csvFileName = null;

	/**
	 * Constructor for EventMemReportCollector class.
	 * 
	 * @param parameters The report parameters of current report.
	 */
	public EventMemReportCollector(EventMemReportParameters parameters) {
		super(parameters);
		
		// Get all necessary parameters from report parameters.
		this.csvFileName = parameters.getCsvFileName();
		// The date bounds are inclusive. A row dated exactly minDate or maxDate is kept, since
		// only before/after reject it.
		this.minDate = parameters.getMinDate();
		this.maxDate = parameters.getMaxDate();
		this.eventCategoryFilterList = parameters.getEventCategoryFilterList();
		this.columnHeaderNameList = parameters.getReportSDataInterface().getColumnHeaderList();
		this.columnWidthList = parameters.getReportSDataInterface().getColumnWidthList();
	}

	@Override
	protected String createReportDescription(String localReportType) {
		Map<String, String> map = new HashMap<String, String>();
		
		// Get report type for report title.
		map.put("REPORT_TYPE", localReportType);
		map.put("TOP", getLabelProvider().formatDate(this.minDate));
		map.put("BOTTOM", getLabelProvider().formatDate(this.maxDate));
		return ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.REPORT_EVENT_MEM_PAGE_HEADER, map);
	}

	@Override
	protected void createTableRow(Object object, int indentation) throws CoreReportException {
		// NOP
	}

	public void preprocess(ConfigElement site) throws CoreReportException {
		// Open FileWriter.
		open();
	}

	public void process(Object element) throws CoreReportException {
		// NOP        
	}

	/**
	 * Returning false keeps a parent device report from sending elements to this collector; all
	 * data comes from the CSV file.
	 */
	public boolean canProcessPanelsAndGlobal() {
		return false;
	}

	public void postprocess(ConfigElement site) throws CoreReportException {
		// Reserves five ticks: one after the header, one after parsing, one after the loop, and
		// two in the finally block. Parsing failures still finish the count through finally.
		JobService.wantTicks(PROGRESS_5);

		// Set header.
		this.setTableHeader();

		JobService.worked(1);

		// Open event memory csv file and parse content 
		EventMemoryCsvParser eventMemoryCsvParser = new EventMemoryCsvParser();

		// Get necessary columns from csv file.
		List<String> columnsToRead = new ArrayList<String>(this.columnHeaderNameList);

		// Necessary for date filter;
		if (!columnsToRead.contains(DATETIME_COLUMNHEADER)) {
			// The date and category columns are read even when they are not displayed, because the
			// row filter needs them. They are not written, since cells come only from
			// columnHeaderNameList.
			columnsToRead.add(DATETIME_COLUMNHEADER);
		}
		// Necessary for event category filter
		if (!columnsToRead.contains(EVENTCATEGORY_COLUMNHEADER)) {
			columnsToRead.add(EVENTCATEGORY_COLUMNHEADER);
		}
		try {
			Collection<Map<String, List<String>>> csvEntries = eventMemoryCsvParser.openFileParseEntries(this.csvFileName, columnsToRead);

			JobService.worked(1);

			// Iterate over entries and check date and event filter.
			for (Map<String, List<String>> dataMap : csvEntries) {
				// Cancelling stops adding rows but still falls through to close the writer, so a
				// partial table is written.
				if (JobService.isCancelled()) {
					break;
				}
				if (this.canRowBeAddedToDocument(dataMap)) {
					for (String columnHeader : this.columnHeaderNameList) {
						addCellWithColumnHeader(dataMap, columnHeader);
					}
				}
			}

			JobService.worked(1);
		}
		finally {
			JobService.worked(1);
			// Close FileWriter.
			close();
			JobService.worked(1);
		}
	}
	

	/**
	 * Add the label for a specific entry and column amount in the list.
	 * @param dataMap
	 * @param columnHeader
	 * @throws CoreReportException
	 */
	private void addCellWithColumnHeader(Map<String, List<String>> dataMap, String columnHeader)
            throws CoreReportException {
		if (columnHeader.equals(DATETIME_COLUMNHEADER)) {
			// Each column is assumed present in the map with at least one value; only the first
			// value is used.
			getFileWriter().addCell(getLabelProvider().formatDateTime(getLabelProvider().formatStringToDate(dataMap.get(columnHeader).get(0))));
		}
		else if (columnHeader.equals(EVENTCATEGORY_COLUMNHEADER)) {
			getFileWriter().addCell(getLabelProvider().getLocalEventCategoryName(dataMap.get(columnHeader).get(0)));
		}
		else if(columnHeader.equals(ELEMENTCATEGORY_COLUMNHEADER)) {
			getFileWriter().addCell(getLabelProvider().getLocalElementCategoryName(dataMap.get(columnHeader).get(0)));
		}
		else if (columnHeader.equals(HISTORYEVENTHIERARCHY_COLUMNHEADER)) {
            getFileWriter().addCell(getLabelProvider().getLocalHistoryEventHierarchyName(
                    dataMap.get(columnHeader).get(0)));
		}
		else {
			getFileWriter().addCell(dataMap.get(columnHeader).get(0));
		}
	}
	
	@Override
	protected void open() throws CoreReportException {
		// Open FileWriter.
		super.openFileWriter();
		
		// Create report header.
		List<String> header2List = new ArrayList<String>();
		header2List.add(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.EVENTMEM_CATEGORY_FILTER_ENUM_HEADER));
		// The filter header always has its title line. One value line is added per category, and
		// nothing is added for a null or empty filter.
		if (this.eventCategoryFilterList != null && this.eventCategoryFilterList.isEmpty() == false) {
			Map<String, String> map = new HashMap<String, String>();
			for (EventCategory eventCategory : this.eventCategoryFilterList) {
				map.put(EVENTCATEGORY_NAME, getLabelProvider().getLocalEventCategoryName(eventCategory.getName()));
				header2List.add(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.EVENTMEM_CATEGORY_FILTER_ENUM_VALUE, map));
			}
		}
		ConfigElement siteInfo = getModelHolder().getSiteInfo();

		getFileWriter().setPageHeaderMaxLeftColumn(ReportsUtils.getSiteName(siteInfo),
				getLabelProvider().getImage("logo_full_size"),
		        createReportDescription(CoreReportsPlugin.getDefault().getLocalReportType(
		                getReportSDataInterface().getReportType().getName())), "", header2List,
		        getLabelProvider().getStrDate(), false);
	}
	
	/**
	 * Set the header row of the table of the report.
	 * @throws CoreReportException
	 */
	private void setTableHeader() throws CoreReportException {
		// Get local name of table header columns.
		List<String> localColumnHeaderName = new ArrayList<String>();
		for (String columnHeaderName : this.columnHeaderNameList) {
			localColumnHeaderName.add(getLabelProvider().getLocalPropertyName(columnHeaderName));
		}
		// Header names and widths are paired by index, so both lists must have the same length.
		getFileWriter().setTableHeader(localColumnHeaderName.toArray(new String[0]), this.columnWidthList.toArray(new Integer[0]));
	}
	
	/**
	 * Check if a row is within the specified date and filter range.
	 * 
	 * @param dataMap 		The datamap with all information of the entry.
	 * @return 				<code>True</code> if the row contains valid data.
	 */
	private boolean canRowBeAddedToDocument(Map<String, List<String>> dataMap) {
		boolean canRowBeAddedToDocument = true;
		
		// Check date range.
		Date date = getLabelProvider().formatStringToDate(dataMap.get(DATETIME_COLUMNHEADER).get(0));
		// Rows with an unparsable date are always dropped, whatever the filter.
		if (date == null || date.before(this.minDate) || date.after(this.maxDate)) {
			canRowBeAddedToDocument = false;
		}
		
		// Check event category filter.
		if (canRowBeAddedToDocument && this.eventCategoryFilterList != null) {
			canRowBeAddedToDocument = false;
			for (EventCategory eventCategory : this.eventCategoryFilterList) {
				if (isEventCategoryNameFiltered(eventCategory, dataMap.get(EVENTCATEGORY_COLUMNHEADER).get(0))) {
					canRowBeAddedToDocument = true;
					break;
				}
			}
		}
		return canRowBeAddedToDocument;
	}

	/**
	 * Check if the event category name is filtered.
	 * 
	 * @param eventCategory 		The event category filter.
	 * @param eventCategoryName 	The event category name.
	 * @return 						<code>True</code> if the event category name is filtered by the event category.
	 */
	private boolean isEventCategoryNameFiltered(EventCategory eventCategory, String eventCategoryName) {
		boolean found = false;
		// A filter category also matches any descendant category by name. For example, filtering
		// on a parent keeps rows of all its subcategories.
		if (eventCategory.getName().equals(eventCategoryName)) {
			found = true;
		}
		else {
			List<HierarchicalEnumValue> eventCategoryChildrenList = eventCategory.getAllDescendants();
			if (eventCategoryChildrenList != null) {
				for (HierarchicalEnumValue eventCategoryChild : eventCategoryChildrenList) {
					if (eventCategoryChild instanceof EventCategory) {
						if (((EventCategory) eventCategoryChild).getName().equals(eventCategoryName)) {
							found = true;
							break;
						}
					}
				}				
			}
		}
		return found;
	}
}
