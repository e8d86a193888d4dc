/*
 * Builds the SWT controls for configuring an event memory report and passes what the user edits to
 * an EventMemoryController as named actions. There are three tabs: settings (a CSV file picker
 * with an upload button, start and end date/time fields, and event category checkboxes), an empty
 * panel tab, and PDF output settings. Call getTab for the settings and output tabs before
 * bindController, because bindController uses widget fields that only those tabs create. The
 * controller sends state back through the package-private set methods. These raise
 * _disableListeners so that their own widget writes are not sent back as actions. Two nested
 * holders carry the values that change while editing and the values that stay fixed for the
 * dialog.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.eventmem;

import com.siemens.fsp.f20.fu20.core.presentation.validators.DateValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.TimeValidator;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FileEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.FileValidator;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.widgets.DateComposite;
import com.siemens.fsp.turia.common.utils.Pair;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;

/**
 * Configuration UI of the Event Memory {@link SpecificReportUI}.
 */
public class EventMemoryUI implements SpecificReportUI, ActionUI
{
	/**
	 * Upper bound handed to both TimeValidators in the settings tab; the lower bound is always 0.
	 */
	private static final int MAX_TIME_VALIDATOR_VALUE = 86400;
	/**
	 * Resolved once when the class loads, from the plugin's resource strings; UPLOAD_EXTENSIONS
	 * puts "*" in front of it to make the single file pattern given to the FileValidator.
	 */
	private static final String UPLOAD_EXTENSION = ReportsUIPlugin.getDefault().getResourceString(
	        GlobalResourceKeys.EXTENSION_CSV_RESOURCE_KEY);
	private static final String[] UPLOAD_EXTENSIONS = new String[]
	{
		"*" + UPLOAD_EXTENSION
	};
	/**
	 * Index 0, so the dialog opens on the settings tab built by createSettingsComposite.
	 */
	private static final int INITIAL_TAB = 0;

	/** Controller for the specific events ui */
	private EventMemoryController _controller;

	/**
	 * True only while set or setOnlyDateErrors write into widgets. Every listener added in
	 * bindController returns at once when it is true, so the controller does not get actions for
	 * changes it pushed itself.
	 */
	private boolean _disableListeners;

	// main composite
	private CompositeHelper _compositeHelper = new CompositeHelper();

	// options
	private PDFOutputComposite _pdfSettings;

	/**
	 * Its current value and its validity are sent together as actionEventMemCsvFile, and its
	 * validity is also one term of areValuesValid.
	 */
	private FileEditor _csvFileEditor;
	private Button _uploadCsvFileButton;

	/**
	 * Start of the date range; changes go out as actionEventMemStartDate, and set fills it from
	 * _startDate and _startDateError.
	 */
	private DateComposite _minDate;
	/**
	 * End of the date range, mirroring _minDate with actionEventMemEndDate and the
	 * _endDate/_endDateError values.
	 */
	private DateComposite _maxDate;

	private Group _eventCategoryGroup;
	private Button _selectAllButton;
	private Button _selectNoneButton;
	/**
	 * Holds one check button per event category in a two-column grid, below the select all /
	 * select none row.
	 */
	private Composite _eventCategoryCheckButtonComposite;

	// static values
	private EventMemStaticValues _staticValues;

	// ui lists
	private List<Button> _eventCategoryButtonList;

	/**
	 * Constructor.
	 * @param controller the event memory controller
	 * @param staticValues static ui values
	 */
	public EventMemoryUI(final EventMemoryController controller, final EventMemStaticValues staticValues)
	{
		// Only stores the references; no widget exists until getTab builds the tabs.
		_controller = controller;
		_staticValues = staticValues;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI#getNumberOfTabs()
	 */
	public int getNumberOfTabs()
	{
		// Must match the cases handled in getTab, which accepts indices 0 to 2.
		return 3;
	}

	/**
	 * Builds a new composite on each call and pairs it with a localized tab title. Calling it
	 * again for the same index recreates the widgets and overwrites the fields that point to them.
	 * An index outside 0..2 is rejected by Assert.isLegal before the default branch is reached.
	 */
	public TabEntry getTab(final int index, final Composite parent)
	{
		Assert.isLegal(0 <= index && index < 3);
		switch (index)
		{
			case 0:
				Composite settings = createSettingsComposite(parent);
				String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
				        CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
				return new TabEntry(settings, settingsTabName);
			case 1:
				// The panel selection tab is only an empty composite from the helper and adds no
				// fields.
				Composite panels = _compositeHelper.createEmptyComposite(parent);
				String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
				        CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
				return new TabEntry(panels, panelsTabName);
			case 2:
				Composite output = createOutputComposite(parent);
				String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(
				        CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
				return new TabEntry(output, outputTabName);
			default:
				throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI#getInitialTabIndex()
	 */
	public int getInitialTabIndex()
	{
		return INITIAL_TAB;
	}

	/**
	 * Widgets go into the right (inner) composite of the scrollable pair, and the left (outer) one
	 * is returned. It fills the fields that set, areValuesValid and bindController later use.
	 */
	private Composite createSettingsComposite(final Composite parent)
	{
		// create parent
		Pair<Composite, Composite> pair = _compositeHelper.createScrollableComposite(parent);
		Composite result = pair.getRight();
		GridLayoutFactory.swtDefaults().applyTo(result);

		// -- open group
		Composite openUploadComposite = new Composite(result, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(openUploadComposite);
		// Two columns with zero spacing and margins, so the nested upload row lines up with the
		// rest of the page.
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).spacing(0, 0).margins(0,
		        0).applyTo(openUploadComposite);
		Composite uploadCsvFileComposite = new Composite(openUploadComposite, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).applyTo(
		        uploadCsvFileComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(uploadCsvFileComposite);

		CLabel openLabel = new CLabel(uploadCsvFileComposite, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(2, 1)
		        .applyTo(openLabel);
		openLabel.setText(ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEM_CLABEL_BROWSE_CSV_TEXT));

		// Opens in SWT.OPEN mode at the default storage location; the label above it is linked to
		// the editor through setLabel.
		_csvFileEditor = new FileEditor(uploadCsvFileComposite, SWT.OPEN, false, CoreReportUiUtils
		        .getDefaultStorageLocation(), null);
		_csvFileEditor.setToolTipText(ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEM_BUTTON_BROWSE_CSV_TOOLTIPTEXT));

		_csvFileEditor.setLabel(openLabel);
		_csvFileEditor.setContinuous(true);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_csvFileEditor.getControl());
		// The validator is built with open mode and the single CSV pattern; its verdict is the
		// newValidState the listener forwards and what isValueValid reports.
		_csvFileEditor.setValidator(new FileValidator(SWT.OPEN, UPLOAD_EXTENSIONS));

		_uploadCsvFileButton = new Button(uploadCsvFileComposite, SWT.PUSH | SWT.CENTER);
		// The height hint is the editor control's preferred height, so the upload button is as
		// tall as the file field next to it.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(false, false).hint(SWT.DEFAULT,
		        _csvFileEditor.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).y).applyTo(_uploadCsvFileButton);
		_uploadCsvFileButton.setText(ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEM_BUTTON_UPLOAD_LABEL));
		CoreUIUtils.setCustomToolTip(_uploadCsvFileButton, ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEM_BUTTON_UPLOAD_TOOLTIPTEXT));

		// -- from-to-date composite
		DateFormat dateFormat = new SimpleDateFormat(_staticValues._dateFormat, _staticValues._locale);

		// Both date composites share one DateFormat built from the static pattern and locale. An
		// invalid pattern makes SimpleDateFormat throw IllegalArgumentException while this tab is
		// being built.
		_minDate = new DateComposite(result, SWT.NONE, ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEM_LABEL_MINDATE_TEXT), true);
		DateValidator minDateValidator = new DateValidator(_staticValues._locale, dateFormat);
		_minDate.setDateValidator(minDateValidator);
		// Both time fields accept values from 0 to MAX_TIME_VALIDATOR_VALUE.
		TimeValidator minTimeValidator = new TimeValidator(0L, MAX_TIME_VALIDATOR_VALUE);
		_minDate.setTimeValidator(minTimeValidator);

		_maxDate = new DateComposite(result, SWT.NONE, ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEM_LABEL_MAXDATE_TEXT), true);
		DateValidator maxDateValidator = new DateValidator(_staticValues._locale, dateFormat);
		_maxDate.setDateValidator(maxDateValidator);
		TimeValidator maxTimeValidator = new TimeValidator(0L, MAX_TIME_VALIDATOR_VALUE);
		_maxDate.setTimeValidator(maxTimeValidator);

		// -- event category group
		Composite eventCategoryComposite = new Composite(result, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(eventCategoryComposite);
		GridLayoutFactory.swtDefaults().applyTo(eventCategoryComposite);

		_eventCategoryGroup = new Group(eventCategoryComposite, SWT.NONE);
		_eventCategoryGroup.setText(ReportsUIPlugin.getDefault().getResourceString(
		        ReportsUIResourceKeys.EVENTMEMREPORT_GROUP_EVENTCAT_TEXT));
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_eventCategoryGroup);
		GridLayoutFactory.swtDefaults().applyTo(_eventCategoryGroup);

		Composite eventCategorySelectAllButtonComposite = new Composite(_eventCategoryGroup, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
		        .applyTo(eventCategorySelectAllButtonComposite);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).margins(0, 0).applyTo(
		        eventCategorySelectAllButtonComposite);

		_selectAllButton = new Button(eventCategorySelectAllButtonComposite, SWT.NONE);
		_selectAllButton.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.BUTTON_SELECT_ALL_LABEL));
		_selectNoneButton = new Button(eventCategorySelectAllButtonComposite, SWT.NONE);
		_selectNoneButton.setText(CoreUIPlugin.getDefault()
		        .getResourceString(CoreUIResourceKeys.BUTTON_DESELECT_ALL_LABEL));

		_eventCategoryCheckButtonComposite = new Composite(_eventCategoryGroup, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(
		        _eventCategoryCheckButtonComposite);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).margins(0, 0).applyTo(
		        _eventCategoryCheckButtonComposite);

		Button button = null;
		int i = 0;
		// Buttons are created in the same order as _eventCategories, so button i matches category
		// i and element i of _selecetedEventCategories in set.
		_eventCategoryButtonList = new ArrayList<Button>(_staticValues._eventCategories.size());
		for (String eventCategory : _staticValues._eventCategories)
		{
			button = new Button(_eventCategoryCheckButtonComposite, SWT.CHECK);
			button.setText(eventCategory);
			// The position is stored autoboxed as an Integer; the selection listener casts it back
			// to report which category changed. For example, the third checkbox sends index 2.
			button.setData(i);
			++i;
			_eventCategoryButtonList.add(button);
		}

		// re-initialize tab lists
		uploadCsvFileComposite.setTabList(new Control[]
		{
		        _csvFileEditor.getControl(), _uploadCsvFileButton
		});
		// Tab lists are set from the inner composites outwards, so keyboard traversal runs file
		// field, upload button, start date, end date, then the category group (select buttons
		// before checkboxes).
		openUploadComposite.setTabList(new Control[]
		{
			uploadCsvFileComposite
		});
		_eventCategoryGroup.setTabList(new Control[]
		{
		        eventCategorySelectAllButtonComposite, _eventCategoryCheckButtonComposite
		});
		result.setTabList(new Control[]
		{
		        openUploadComposite, _minDate, _maxDate, eventCategoryComposite
		});

		// Returns the outer scroll container rather than the content composite, so the tab hosts
		// the scrolling wrapper.
		return pair.getLeft();
	}

	/**
	 * Puts the PDF settings inside a single expand item in a scrollable expand bar and returns the
	 * outer composite of that pair.
	 */
	private Composite createOutputComposite(final Composite parent)
	{
		PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false, true,
		        SWT.SAVE, CoreReportUiUtils.getDefaultExtension());
		Pair<Composite, ExpandBar> pair = _compositeHelper.createScrollableExpandBar(parent);
		ExpandBar expandBar = pair.getRight();
		Composite composite = new Composite(expandBar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5,
		        10).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);

		_pdfSettings = new PDFOutputComposite(composite, SWT.NONE, config);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfSettings);

		ExpandItem pdfItem = new ExpandItem(expandBar, SWT.NONE, 0);
		pdfItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(
		        CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// The item height is set once from the composite's preferred height at creation time.
		pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfItem.setControl(composite);
		pdfItem.setExpanded(true);

		return pair.getLeft();
	}

	/**
	 * PDF and CSV validity are joined with short-circuit &&, but the dates use non-short-circuit
	 * &, so both isDateValid calls run every time. Example: invalid PDF settings skip the CSV
	 * check, still query both dates, and return false.
	 */
	boolean areValuesValid()
	{
		boolean isValid = _pdfSettings.areValuesValid() && _csvFileEditor.isValueValid();
		isValid = isValid & _minDate.isDateValid();
		isValid = isValid & _maxDate.isDateValid();
		return isValid;
	}

	/* package */void set(final PDFOutputComposite.PDFOutputDynamicValues dynamicValues)
	{
		// Passes the PDF values straight to the output composite, without the listener guard used
		// by the other set.
		_pdfSettings.set(dynamicValues);
	}

	/* package */void set(final EventMemDynamicValues eventMemDynamicValues)
	{
		// Listeners are muted while values are written. A null start or end date leaves the date
		// already shown in place, yet its error flag is always applied.
		_disableListeners = true;
		_csvFileEditor.setValue(eventMemDynamicValues._csvFilePath);

		if (eventMemDynamicValues._startDate != null)
		{
			_minDate.setDate(eventMemDynamicValues._startDate);
		}
		_minDate.setError(eventMemDynamicValues._startDateError);

		if (eventMemDynamicValues._endDate != null)
		{
			_maxDate.setDate(eventMemDynamicValues._endDate);
		}
		_maxDate.setError(eventMemDynamicValues._endDateError);

		// select event category checkboxes
		for (int i = 0; i < _eventCategoryButtonList.size(); ++i)
		{
			// The list must hold at least as many entries as there are checkboxes, and a null
			// entry cannot be unboxed to boolean; either case throws here, and the remaining
			// checkboxes are not set.
			boolean selected = eventMemDynamicValues._selecetedEventCategories.get(i);
			_eventCategoryButtonList.get(i).setSelection(selected);
		}

		// Turns the listeners back on only after every widget has been written.
		_disableListeners = false;
	}

	/* package */void setOnlyDateErrors(final EventMemDynamicValues eventMemDynamicValues)
	{
		// Refreshes only the two error markers and leaves dates, file path and checkboxes
		// untouched.
		_disableListeners = true;
		_minDate.setError(eventMemDynamicValues._startDateError);
		_maxDate.setError(eventMemDynamicValues._endDateError);
		_disableListeners = false;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI#bindController(com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController)
	 */
	public void bindController(final ActionController controller)
	{
		// The PDF composite binds to the controller given here, while the listeners below send to
		// the _controller given to the constructor.
		_pdfSettings.bindController(controller);

		// Only value changes matter; cancel and apply are ignored. Each change sends the path
		// together with the validity the editor reports.
		_csvFileEditor.addListener(new AbstractEditorListener2()
		{
			@Override
			public void cancelEditor(final AbstractEditor editor)
			{
			}

			@Override
			public void applyEditorValue(final AbstractEditor editor)
			{
			}

			@Override
			public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState,
			        final boolean newValidState)
			{
				if (_disableListeners)
				{
					return;
				}
				// The editor value is cast to String; the path is sent even when it is invalid,
				// with false as its validity.
				String value = (String) _csvFileEditor.getValue();
				_controller.action("actionEventMemCsvFile", new Pair<String, Boolean>(value, newValidState));
			}
		});
		_uploadCsvFileButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				if (_disableListeners)
				{
					return;
				}
				// The upload request carries no payload; the controller works from the file path
				// it already received.
				_controller.action("actionEventMemUpload", null);
			}

			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});

		// ## date and time ##
		_maxDate.addListener(new AbstractEditorListener2()
		{
			@Override
			public void cancelEditor(final AbstractEditor editor)
			{
			}

			@Override
			public void applyEditorValue(final AbstractEditor editor)
			{
			}

			@Override
			public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState,
			        final boolean newValidState)
			{
				if (_disableListeners)
				{
					return;
				}
				// Sends the composite's current date together with editor.isValueValid(), queried
				// again here rather than taken from newValidState.
				_controller.action("actionEventMemEndDate", new Pair<Date, Boolean>(_maxDate.getDate(), editor
				        .isValueValid()));
			}
		});

		_minDate.addListener(new AbstractEditorListener2()
		{
			@Override
			public void cancelEditor(final AbstractEditor editor)
			{
			}

			@Override
			public void applyEditorValue(final AbstractEditor editor)
			{
			}

			@Override
			public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState,
			        final boolean newValidState)
			{
				if (_disableListeners)
				{
					return;
				}
				// Same pattern as the end date listener, sending actionEventMemStartDate with the
				// start date and its validity.
				_controller.action("actionEventMemStartDate", new Pair<Date, Boolean>(_minDate.getDate(), editor
				        .isValueValid()));
			}
		});

		_selectAllButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				if (_disableListeners)
				{
					return;
				}
				// This method changes no checkbox itself; it only sends the action to the
				// controller.
				_controller.action("actionEventMemSelectAll", null);
			}

			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});

		_selectNoneButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				if (_disableListeners)
				{
					return;
				}
				_controller.action("actionEventMemSelectNone", null);
			}

			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}
		});

		// One listener per checkbox. It reads the category index from the widget's data and the
		// new checked state, then sends both as a pair.
		for (Button button : _eventCategoryButtonList)
		{
			button.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(final SelectionEvent e)
				{
					if (_disableListeners)
					{
						return;
					}
					Button b = (Button) e.widget;
					Integer index = (Integer) b.getData();
					// Autoboxes the checkbox state so it can travel in the Pair payload.
					Boolean selected = b.getSelection();
					_controller.action("actionEventMemEventCategory", new Pair<Integer, Boolean>(index, selected));
				}

				public void widgetDefaultSelected(final SelectionEvent e)
				{
				}
			});
		}
	}

	/**
	 * Event Memory specific values, which change while the user edits the report settings.
	 */
	static class EventMemDynamicValues
	{
		/**
		 * Path copied into the file editor by set; it may be null or empty, as that is handed
		 * straight to setValue.
		 */
		private String _csvFilePath;

		// event category
		private List<Boolean> _selecetedEventCategories;

		// date
		private Date _startDate;
		/**
		 * Null means set keeps the end date currently shown.
		 */
		private Date _endDate;
		/**
		 * Error flags drive the markers on the date composites, both in set and in
		 * setOnlyDateErrors.
		 */
		private boolean _endDateError;
		private boolean _startDateError;

		/**
		 * Constructor.
		 */
		public EventMemDynamicValues(final String csvFilePath, final List<Boolean> selecetedEventCategories,
		        final Date startDate, final Date endDate, final boolean endDateError, final boolean startDateError)
		{
			// The two boolean parameters come end error first, start error second, the reverse of
			// the date order, so check argument order when calling.
			_csvFilePath = csvFilePath;
			// Keeps the caller's list reference; set reads it by index, matching checkbox order.
			_selecetedEventCategories = selecetedEventCategories;
			_startDate = startDate;
			_endDate = endDate;
			_endDateError = endDateError;
			_startDateError = startDateError;
		}

		public boolean isEndDateError()
		{
			return _endDateError;
		}

		public void setEndDateError(final boolean endDateError)
		{
			_endDateError = endDateError;
		}

		public boolean isStartDateError()
		{
			return _startDateError;
		}

		public void setStartDateError(final boolean startDateError)
		{
			_startDateError = startDateError;
		}

		public String getCsvFilePath()
		{
			return _csvFilePath;
		}

		public void setCsvFilePath(final String csvFilePath)
		{
			_csvFilePath = csvFilePath;
		}

		/**
		 * Returns the stored list itself, so changes through it are seen by later set calls.
		 */
		public List<Boolean> getSelecetedEventCategories()
		{
			return _selecetedEventCategories;
		}

		public void setSelecetedEventCategories(final List<Boolean> selecetedEventCategories)
		{
			_selecetedEventCategories = selecetedEventCategories;
		}

		public Date getStartDate()
		{
			return _startDate;
		}

		public void setStartDate(final Date startDate)
		{
			_startDate = startDate;
		}

		public Date getEndDate()
		{
			return _endDate;
		}

		public void setEndDate(final Date endDate)
		{
			_endDate = endDate;
		}

	}

	/**
	 * Event Memory specific values, which doesn't changes over time.
	 */
	/* package*/static class EventMemStaticValues
	{
		/**
		 * Category labels; their order fixes the index each checkbox carries in its data.
		 */
		private List<String> _eventCategories;
		/**
		 * Locale used both for the SimpleDateFormat and for the date validators.
		 */
		private Locale _locale;
		private String _dateFormat;

		/**
		 * Constructor.
		 */
		public EventMemStaticValues(final List<String> eventCategories, final Locale locale, final String dateFormat)
		{
			// All three values are read only while the settings tab is built.
			_eventCategories = eventCategories;
			_locale = locale;
			_dateFormat = dateFormat;
		}

		public List<String> getEventCategories()
		{
			return _eventCategories;
		}

		/**
		 * Replacing the list after the settings tab exists does not change the checkboxes already
		 * created.
		 */
		public void setEventCategories(final List<String> eventCategories)
		{
			_eventCategories = eventCategories;
		}

		public Locale getLocale()
		{
			return _locale;
		}

		public void setLocale(final Locale locale)
		{
			_locale = locale;
		}

		public String getDateFormat()
		{
			return _dateFormat;
		}

		public void setDateFormat(final String dateFormat)
		{
			_dateFormat = dateFormat;
		}
	}
}
