/*
 * Drives the event memory report page of the report dialog, from the UI's selections to the report
 * parameters. initialize collects the event categories that the site's global behaviour events
 * use, sorts their localized names and prepares the PDF parameters. getUI builds the view from
 * those names, and postSetup fills it with defaults. Each action then updates the shared dynamic
 * values and re-checks whether a report can be created, and prepareCreation copies the final
 * choices into the parameters. The calls must come in the order initialize, getUI, postSetup, then
 * action and prepareCreation. The selection flags and _localizedSortedEventNames are matched by
 * index throughout.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.eventmem;

import com.siemens.fsp.f20.fu20.commissioning.ui.actions.UploadSiteEventMemoryHandler;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUILabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.EventMemReportParameters;
import com.siemens.fsp.f20.fu20.reports.utils.EventMemoryCsvParser;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;

public class EventMemoryController implements SpecificReportController, ActionController {

	/**
	 * All event memory action ids share this prefix, and the UI passes them to action() as the
	 * actionId to pick a case.
	 */
	static final String EVENTMEM_ACTION_BASE = "actionEventMem";
	static final String ACTION_EVENTMEM_UPLOAD = EVENTMEM_ACTION_BASE + "Upload";
	static final String ACTION_EVENTMEM_CSVFILE = EVENTMEM_ACTION_BASE + "CsvFile";
	static final String ACTION_EVENTMEM_STARTDATE = EVENTMEM_ACTION_BASE + "StartDate";
	static final String ACTION_EVENTMEM_ENDDATE = EVENTMEM_ACTION_BASE + "EndDate";
	static final String ACTION_EVENTMEM_SELECTALL = EVENTMEM_ACTION_BASE + "SelectAll";
	static final String ACTION_EVENTMEM_SELECTNONE = EVENTMEM_ACTION_BASE + "SelectNone";
	static final String ACTION_EVENTMEM_EVENTCATEGORY = EVENTMEM_ACTION_BASE + "EventCategory";

	/**
	 * Stays null when the helper finds no report info, and isReportVisible then reports the report
	 * as hidden.
	 */
	private ReportInfo _reportInfo;
	private SimpleReportSDataInterface _reportSDataInterface;
	private EventMemReportParameters _reportParameters;
	private final CoreReportType _reportType = CoreReportType.EVENTMEM_REPORT;
	private TMDReportHelper _tmdHelper;
	private EventMemoryUI _ui;
	/**
	 * Receives the enable or disable decision for the create button after each action and after
	 * setup.
	 */
	private ReportDialogController _mainController;
	private ModelHolder _modelHolder = ModelHolder.getInstance();
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
	private PDFOutputHelper _pdfHelper;
	private EventMemoryUI.EventMemDynamicValues _eventMemDynamicValues;
	private ReportDialog.UseCase _useCase;
	/**
	 * Keyed by localized category name, so two categories that share a localized name leave only
	 * the last one put in the map.
	 */
	private Map<String, EventCategory> _locEventCatNameEventCategoryMap;
	/**
	 * The keys of the map above, sorted, so entry i here pairs with selection flag i in the
	 * dynamic values.
	 */
	private List<String> _localizedSortedEventNames;

	/**
	 * Handles actions triggered by the UI
	 * 
	 * @param actionId
	 * @param data
	 */
	@Override
	public void action(final String actionId, final Object data) {
		// Each known case changes the dynamic values, and the create button is re-checked once
		// after the switch.
		switch (actionId) {
		// Checkbox changes need no work here, but the create button is still re-checked after the
		// switch.
		case "actionPdfCheckbox":
			break;
		case "actionPdfFilename":
			handleActionPdfFilename((Pair<String, Boolean>) data);
			break;
		case "actionPdfPageorientation":
			_pdfDynamicValues.setPageOrientationIndex((Integer) data);
			break;
		case "actionPdfPagesize":
			_pdfDynamicValues.setPageSizeIndex((Integer) data);
			break;
		case ACTION_EVENTMEM_CSVFILE:
			handleActionEventmemCsvfile((Pair<String, Boolean>) data);
			break;
		case ACTION_EVENTMEM_ENDDATE:
			handleActionEventmemEnddate((Pair<Date, Boolean>) data);
			break;
		case ACTION_EVENTMEM_EVENTCATEGORY:
			// The pair's left value is an index into the sorted category names and its right value
			// is the new flag; an index outside the list throws from set.
			List<Boolean> selectedList = _eventMemDynamicValues.getSelecetedEventCategories();
			Pair<Integer, Boolean> pair = (Pair<Integer, Boolean>) data;
			Integer index = pair.getLeft();
			Boolean selected = pair.getRight();
			selectedList.set(index, selected);
			_ui.set(_eventMemDynamicValues);
			break;
		case ACTION_EVENTMEM_SELECTALL:
			// Sets every flag in place on the shared list, then pushes the whole value set back to
			// the view.
			List<Boolean> alleventList = _eventMemDynamicValues.getSelecetedEventCategories();
			for (int i = 0; i < alleventList.size(); i++) {
				alleventList.set(i, Boolean.TRUE);
			}
			_ui.set(_eventMemDynamicValues);
			break;
		case ACTION_EVENTMEM_SELECTNONE:
			List<Boolean> noneeventList = _eventMemDynamicValues.getSelecetedEventCategories();
			for (int i = 0; i < noneeventList.size(); i++) {
				noneeventList.set(i, Boolean.FALSE);
			}
			_ui.set(_eventMemDynamicValues);
			break;
		case ACTION_EVENTMEM_STARTDATE:
			handleActionEventmemStartdate((Pair<Date, Boolean>) data);
			break;
		case ACTION_EVENTMEM_UPLOAD:
			handleActionEventmemUpload();
			break;
		default:
			// Unknown ids throw before the create button check, so the button state is left as it
			// was.
			throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
		}
		// Runs after every handled action, so the button follows both the view's own checks and
		// the date order.
		_mainController.canCreateReport(areSettingsValid());
	
	}

	/**
	 * Only a value marked true in the pair's right side is taken. Both error flags get the same
	 * result because the rule compares the two dates as a pair.
	 */
	protected void handleActionEventmemEnddate(final Pair<Date, Boolean> data) {
		if (data.getRight()) {
			_eventMemDynamicValues.setEndDate(data.getLeft());
			boolean datesValid = areDatesValid();
			_eventMemDynamicValues.setStartDateError(!datesValid);
			_eventMemDynamicValues.setEndDateError(!datesValid);
			_ui.setOnlyDateErrors(_eventMemDynamicValues);
		}
	}

	protected void handleActionEventmemStartdate(final Pair<Date, Boolean> data) {
		if (data.getRight()) {
			_eventMemDynamicValues.setStartDate(data.getLeft());
			boolean datesValid = areDatesValid();
			_eventMemDynamicValues.setStartDateError(!datesValid);
			_eventMemDynamicValues.setEndDateError(!datesValid);
			_ui.setOnlyDateErrors(_eventMemDynamicValues);
		}
	}

	/**
	 * Asks the handler for CSV output only and runs it with no event. Only when it has data is its
	 * target file used as the CSV path and read, which replaces both dates with those from the
	 * file.
	 */
	protected void handleActionEventmemUpload() {
		UploadSiteEventMemoryHandler handler = new UploadSiteEventMemoryHandler();
		handler.setCsvOnly();
		try {
			handler.execute(null);
			if (handler.isDataAvailable()) {
				_eventMemDynamicValues.setCsvFilePath(handler.getTargetFileName());
				readCsvFile();
				boolean datesValid = areDatesValid();
				_eventMemDynamicValues.setStartDateError(!datesValid);
				_eventMemDynamicValues.setEndDateError(!datesValid);
				_ui.set(_eventMemDynamicValues);
			}
		} catch (ExecutionException e) {
			// The failure goes to the shared exception service and the dynamic values stay as they
			// were.
			ExceptionHandlerService.getInstance().handleException(e);
		}
	}

	protected void handleActionPdfFilename(final Pair<String, Boolean> data) {
		if (data.getRight()) {
			// Passes the chosen path to storeBasePath under this report type's name and the key
			// pdfPath before keeping it for creation.
			CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath",
					data.getLeft());
			_pdfDynamicValues.setPdfFilePath(data.getLeft());
		}
	}

	/**
	 * Picking a file re-reads it, so any dates typed earlier are replaced by the first and last
	 * dates in the file, or by null.
	 */
	protected void handleActionEventmemCsvfile(final Pair<String, Boolean> data) {
		if (data.getRight()) {
			_eventMemDynamicValues.setCsvFilePath(data.getLeft());
			readCsvFile();
			boolean datesValid = areDatesValid();
			_eventMemDynamicValues.setStartDateError(!datesValid);
			_eventMemDynamicValues.setEndDateError(!datesValid);
			_ui.set(_eventMemDynamicValues);
		}
	}

	/**
	 * Called at the end of every action. The controller decides whether the
	 * 'create' button is to be disabled or not.
	 */

	private boolean areSettingsValid() {
		// Both the view's own field checks and the date order must pass for the report to be
		// creatable.
		boolean isValid = _ui.areValuesValid();

		isValid &= areDatesValid();

		return isValid;
	}

	private boolean areDatesValid() {
		boolean isValid = true;
		Date startDate = _eventMemDynamicValues.getStartDate();
		Date endDate = _eventMemDynamicValues.getEndDate();
		// A missing start or end date counts as valid, so either field may be left empty.
		if (startDate == null || endDate == null) {
			return isValid;
		}
		// The start may equal the end; for example, start 10:00 and end 09:00 on the same day
		// gives false, and both at 10:00 gives true.
		if (startDate.before(endDate) || startDate.equals(endDate)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isReportVisible() {
		// With no report info the report is hidden. In the standard use case the report info
		// decides, and in any other use case the report is always shown.
		if (_reportInfo == null) {
			return false;
		} else if (_useCase == ReportDialog.UseCase.STANDARD) {
			return _reportInfo.isVisibleInUI();
		} else {
			return true;
		}
	}

	/**
	 * Called to initalize the controller with the const taskcard data
	 * 
	 * @param mainController
	 * @param taskcard
	 */
	public void initialize(final ReportDialogController mainController, final Taskcard taskcard,
			final ReportDialog.UseCase useCase) {
		_mainController = mainController;

		// The use case must be stored before the visibility check below, because that check reads
		// it.
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();
		_useCase = useCase;

		// The parameters, PDF helper and category lists are built only for a visible report, and
		// the later steps read them.
		if (isReportVisible()) {
			_reportParameters = new EventMemReportParameters();
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());

			_pdfHelper = new PDFOutputHelper(_modelHolder, getReportSDataInterface(),
					_reportInfo.getReportType().getName());
			// Sorting the localized names fixes the order of the category list in the view and the
			// index of each selection flag.
			_locEventCatNameEventCategoryMap = getEventCategories();
			_localizedSortedEventNames = new ArrayList<>();
			_localizedSortedEventNames.addAll(_locEventCatNameEventCategoryMap.keySet());
			Collections.sort(_localizedSortedEventNames);
		}
	}

	/**
	 * Called to provide the localized report name
	 * 
	 * @return
	 */
	public String getLocalizedName() {
		// Looks up the display name for the report type's technical name in the reports plugin.
		return CoreReportsPlugin.getDefault().getLocalReportType(_reportType.getName());
	}

	public String getTechnicalID() {
		return _reportType.getName();
	}

	/**
	 * Called to obtain the type of this report
	 * 
	 * @return
	 */
	public CoreReportType getReportType() {
		return _reportType;
	}

	/**
	 * Called to ask for the UI
	 * 
	 * @return
	 */
	public SpecificReportUI getUI() {
		// Built once and then reused, and it reads the sorted names, so initialize must have run
		// first. The locale comes from the PREFERRED_BDV_LANGUAGE preference and the date format
		// is fixed.
		if (_ui == null) {
			final Locale locale = CommonUtils.parseToLocale(EmbedixPreferencesPlugin.getDefault()
					.getString("PREFERRED_BDV_LANGUAGE", null));
			final String dateFormat = "yyyy-MM-dd";

			// Create ui object with all required information, which does not
			// change any more
			EventMemoryUI.EventMemStaticValues eventMemStaticValues = new EventMemoryUI.EventMemStaticValues(
					_localizedSortedEventNames,
					locale, dateFormat);
			_ui = new EventMemoryUI(this, eventMemStaticValues);
		}

		return _ui;
	}

	/**
	 * Called to obtain the parameter container with all the details how to
	 * create this report
	 * 
	 * @return - may not be null, if this controller has been initialized.
	 */
	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}

	private SimpleReportSDataInterface getReportSDataInterface() {
		// Created on first use and cached, so the parameters and the PDF helper share one
		// instance.
		if (_reportSDataInterface == null) {
			final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new SimpleReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	/**
	 * Called to give the controller a chance to read UI-related additional data
	 * after the UI has been initialized.
	 */
	public void postSetup() {
		// create all UI Objects with default values

		_pdfDynamicValues = _pdfHelper.getDefaultDynamicValues();

		// One flag per sorted category name, all true, so every category is selected at first and
		// the list size matches the names.
		List<Boolean> selectionList = new ArrayList<Boolean>(_localizedSortedEventNames.size());
		for (int i = 0; i < _localizedSortedEventNames.size(); i++) {
			selectionList.add(Boolean.TRUE);
		}
		// Starts with null start and end dates and both date error flags false; areDatesValid
		// treats the empty dates as valid.
		_eventMemDynamicValues = new EventMemoryUI.EventMemDynamicValues(
				CoreReportUiUtils.getDefaultStorageLocation(),
				selectionList, null, null, false, false);

		// Values are pushed before the controller is bound, and then the create button gets its
		// first state.
		_ui.set(_pdfDynamicValues);
		_ui.set(_eventMemDynamicValues);
		_ui.bindController(this);
		_mainController.canCreateReport(areSettingsValid());
	}

	/**
	 * Called by the UI when the dialog is disposed. Gives the chance to clean
	 * up yourself.
	 */
	public void dispose() {

	}

	/**
	 * Returns false when the PDF helper declines, and then the event memory values are not copied.
	 * The dates may be null.
	 */
	public boolean prepareCreation() {
		boolean proceed = _pdfHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
		if (!proceed)
			return false;

		_reportParameters.setCsvFileName(_eventMemDynamicValues.getCsvFilePath());
		_reportParameters.setMinDate(_eventMemDynamicValues.getStartDate());
		_reportParameters.setMaxDate(_eventMemDynamicValues.getEndDate());

		List<EventCategory> eventCategoryFilterList = new ArrayList<>();
		List<Boolean> selectedEvents = _eventMemDynamicValues.getSelecetedEventCategories();
		// Keeps the category of every selected index. For example, names [A, B, C] with flags
		// [true, false, true] give the filter [category A, category C].
		for (int i = 0; i < selectedEvents.size(); i++) {
			String categoryName = _localizedSortedEventNames.get(i);
			if (selectedEvents.get(i)) {
				eventCategoryFilterList.add(_locEventCatNameEventCategoryMap.get(categoryName));
			}
		}
		_reportParameters.setEventCategoryFilterList(eventCategoryFilterList);
		return true;
	}

	private Map<String, EventCategory> getEventCategories() {
		// The list from the metadata is filtered with removeAll, so the categories that stay are
		// those used by the station's events.
		List<EventCategory> eventCategoryList = _modelHolder.getCurrentConfigMetadata().getEventCategories();

		/*
		 * remove all EventCategories which are not used anywhere in the CMD of
		 * the station so we don't show them in the dialog
		 */

		Set<String> eventCategoryNameSet = getUsedEventCategoriesSet();

		// Categories to drop are gathered first and removed after the loop, because removing from
		// a list while iterating over it throws ConcurrentModificationException.
		List<EventCategory> eventCategoryToRemoveList = new ArrayList<EventCategory>();

		for (EventCategory eventCategory : eventCategoryList) {
			if (!eventCategoryNameFoundInList(eventCategory, eventCategoryNameSet)) {
				eventCategoryToRemoveList.add(eventCategory);
			}
		}

		eventCategoryList.removeAll(eventCategoryToRemoveList);

		List<String> localEventCategoryList = new ArrayList<String>();
		String localEventCategory = null;
		HashMap<String, EventCategory> resultMap = new HashMap<String, EventCategory>();
		CoreReportBaseLabelProvider labelProvider = new CoreReportsUILabelProvider();
		// Each remaining category is keyed by its localized name; the list filled alongside is not
		// returned.
		for (EventCategory eventCategory : eventCategoryList) {
			localEventCategory = labelProvider.getLocalEventCategoryName(eventCategory.getName());
			resultMap.put(localEventCategory, eventCategory);
			localEventCategoryList.add(localEventCategory);
		}

		return resultMap;
	}

	/**
	 * Reads the eventCategory attribute of every events child of every globalBehaviour element
	 * under the global config element.
	 */
	private Set<String> getUsedEventCategoriesSet() {

		ConfigElement globalConfigElem = SiteElementUtils
				.getGlobalConfigElement(ModelHolder.getInstance().getModel());
		List<ConfigElement> globalBehaviorList = globalConfigElem.getChildren("globalBehaviour");
		List<ConfigElement> eventList = new ArrayList<ConfigElement>();

		for (ConfigElement globalBegavior : globalBehaviorList) {
			eventList.addAll(globalBegavior.getChildren("events"));
		}

		// The LinkedHashSet drops repeated names and keeps them in the order first seen.
		Set<String> eventCategoryNameSet = new LinkedHashSet<String>();

		for (ConfigElement event : eventList) {
			// Assumes each event's eventCategory value is an EEnumLiteralImpl; any other type
			// throws ClassCastException.
			eventCategoryNameSet.add(((EEnumLiteralImpl) event.get("eventCategory")).getName());
		}

		return eventCategoryNameSet;

	}

	/**
	 * A category counts as used when its own name or any descendant's name is in the set, so a
	 * parent stays listed when only a child category is used.
	 */
	private boolean eventCategoryNameFoundInList(final EventCategory eventCategory,
			final Set<String> eventCategoryNameSet) {
		boolean eventCategoryFound = false;
		if (eventCategoryNameSet.contains(eventCategory.getName())) {
			eventCategoryFound = true;
		} else {
			for (HierarchicalEnumValue eventCategoryDescendant : eventCategory.getAllDescendants()) {
				if (eventCategoryNameSet.contains(((EventCategory) eventCategoryDescendant).getName())) {
					eventCategoryFound = true;
					break;
				}
			}
		}

		return eventCategoryFound;
	}

	/**
	 * Reads only the dateTime column from the file's first and last lines: entry 0 becomes the
	 * start date and entry 1 the end date.
	 */
	private void readCsvFile() {
		try {
			// Find minimum and maximum date in uploade file and set start and
			// end date pickers

			CoreReportLabelProvider labelProvider = new CoreReportsUILabelProvider();

			List<String> columnToFiler = new ArrayList<>();
			columnToFiler.add("dateTime");
			EventMemoryCsvParser eventMemoryCsvParser = new EventMemoryCsvParser();
			Map<String, List<String>> dataMap = eventMemoryCsvParser
					.parseFirstAndLastLine(_eventMemDynamicValues.getCsvFilePath(), columnToFiler);
			Date minDate = null;
			if (dataMap != null && dataMap.get("dateTime") != null
					&& !dataMap.get("dateTime").isEmpty()) {
				minDate = labelProvider
						.formatStringToDate(dataMap.get("dateTime").get(0));
			}
			// The start date is always overwritten, with null when the file gives no dates.
			_eventMemDynamicValues.setStartDate(minDate);
			Date maxDate = null;
			if (dataMap != null && dataMap.get("dateTime") != null
					&& dataMap.get("dateTime").size() > 1) {
				maxDate = labelProvider.formatStringToDate(dataMap.get("dateTime").get(1));
			}
			_eventMemDynamicValues.setEndDate(maxDate);
		} catch (CoreReportException coreReportException) {
			// If parsing fails the dates stay as they were; if only the second date fails, the
			// start date has already been replaced.
			ExceptionHandlerService.getInstance().handleException(coreReportException);
		}

	}

}
