/*
 * A modal dialog that lets the user tick which checkers to run from a caller-supplied set of
 * names, pick a save path for a checker log file and choose whether results are shown in a dialog.
 * Ticking a checkbox, Select All and Deselect All all update one shared set of selected names.
 * After each change, the Run button is enabled only while that set is non-empty and the log editor
 * holds a non-null value. On Run, okPressed copies the selection, log path and show-results flag
 * into a map under fixed keys, and callers read that map through getParameters once the dialog has
 * closed.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.dialogs;

import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FileEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.FileValidator;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class BDVCheckerSelectorDialog extends BaseDialog {

	/**
	 * JFace's createButton adds one column to the parent GridLayout for each button it creates, so
	 * this bar starts with zero columns and ends with two after Run and Cancel are added.
	 */
	private static final int EXEC_BAR_INIT_NUM_COLUMNS = 0;
	/**
	 * The show-results checkbox takes the first column and the execution button bar takes the
	 * second.
	 */
	private static final int BUTTON_AREA_NUM_COLUMNS = 2;
	private static final int CHECKERS_GROUP_VERTICAL_SPAN = 1;
	/**
	 * Also used as the column count of the Select All / Deselect All row, so that both buttons sit
	 * side by side.
	 */
	private static final int CHECKERS_GROUP_HORIZONTAL_SPAN = 2;
	/**
	 * Used in three places: the file dialog filter, the validator's extension list and the default
	 * log file name.
	 */
	private static final String CHECK_LOG_EXTENSION = ".checkerlog";
	private static final String DIALOG_SETTINGS_SECTION_ID = "BDVCheckerSelectionDialog";
	private static final Log LOGGER = LogFactory.getLog(BDVCheckerUIPlugin.getDefault(), BDVCheckerSelectorDialog.class);

	/**
	 * Each name gets one checkbox, and these names are the values stored in _checkBoxes.
	 */
	private final Set<String> _allBdvCheckers;
	/**
	 * Checkbox listeners and the Select All and Deselect All handlers change this set; okPressed
	 * stores this same set object, not a copy, in the parameter map.
	 */
	private Set<String> _selectedBdvCheckers = new HashSet<>();
	/**
	 * Filled only in okPressed, under the keys BDV_CHECKERS, LOG_FILEPATH and SHOW_RESULTS.
	 */
	private final Map<String, Object> _bdvCheckParameters = new HashMap<>();
	private Button _showResultsInDialogCheckBox;
	private FileEditor _logFileEditor;
	/**
	 * Lets a checkbox's listener look up the checker name it stands for.
	 */
	private final Map<Button, String> _checkBoxes = new HashMap<>();


	/**
	 * Opens the whitelist text file bundled in the checker plugin with the operating system's
	 * associated program.
	 */
	private static final class WhitelistLinkListener implements Listener {

		private static final String WHITELIST_PATH = "/src/com/siemens/fsp/f20/fu20/bdvchecker/checkers/impl/"
				+ "cmdchecker/cmdcheck_whitelist.txt";
		private static final String FILE_PREFIX = "/";

		@Override
		public void handleEvent(final Event event) {
			URL url = FileLocator.find(BDVCheckerPlugin.getDefault().getBundle(),
					new org.eclipse.core.runtime.Path(WHITELIST_PATH), null);
			try {
				// toFileURL turns a bundle URL into a file: URL, extracting the entry if needed.
				// On Windows its path looks like "/C:/ws/cmdcheck_whitelist.txt", and dropping the
				// first slash gives "C:/ws/cmdcheck_whitelist.txt", which Program.launch accepts.
				String path = FileLocator.toFileURL(url).getFile();
				if (path.startsWith(FILE_PREFIX)) {
					path = path.substring(1);
				}
				Program.launch(path);
			} catch (final IOException exception) {
				// The failure is only logged and the dialog stays open.
				LOGGER.error("Could not open resolve path URL", exception);
			}
		}
	}


	/**
	 * Creates an instance of {@link BDVCheckerSelectorDialog}.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param allBdvCheckers
	 *            all available BDV checkers' names.
	 */
	public BDVCheckerSelectorDialog(final Shell parentShell, final Set<String> allBdvCheckers) {
		super(parentShell);
		// Adds the modal flag to the inherited style, so input to other windows of the application
		// is blocked while this dialog is open.
		setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL);
		_allBdvCheckers = allBdvCheckers;
	}

	@Override
	protected Control createButtonBar(final Composite parent) {
		// Replaces the default button bar with a two-column row: the checkbox on the left, Run and
		// Cancel on the right.
		final Composite buttonArea = new Composite(parent, SWT.NONE);

		GridLayoutFactory.swtDefaults().numColumns(BUTTON_AREA_NUM_COLUMNS).equalWidth(true)
		.margins(this.convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN),
				this.convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN))
		.spacing(this.convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING),
				this.convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING))
		.applyTo(buttonArea);

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).applyTo(buttonArea);

		// The checkbox must be created before the execution bar so that it lands in the first grid
		// column.
		configureCheckBox(buttonArea);
		final Composite executionButtonBar = configureExecutionButtonBar(buttonArea);
		// Tab order goes from the checkbox to the Run/Cancel bar.
		buttonArea.setTabList(new Control[] { _showResultsInDialogCheckBox, executionButtonBar });
		return buttonArea;
	}

	private Composite configureExecutionButtonBar(final Composite parent) {
		final Composite executionButtonBar = new Composite(parent, SWT.NONE);

		GridLayoutFactory.swtDefaults().numColumns(EXEC_BAR_INIT_NUM_COLUMNS).equalWidth(true).applyTo(executionButtonBar);
		GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).applyTo(executionButtonBar);

		createButtonsForButtonBar(executionButtonBar);
		// Run starts disabled even when a default log path exists, because no checker is selected
		// yet. getButton finds it because createButton registered it under OK_ID.
		this.getButton(IDialogConstants.OK_ID).setEnabled(false);
		return executionButtonBar;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// The OK button is labelled Run and made the default button.
		createButton(parent, IDialogConstants.OK_ID, BDVCheckerUIPlugin.getDefault()
				.getResourceString(BDVCheckerUIResourceKeys.BUTTON_RUN_BUTTON_TEXT), true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				BDVCheckerUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
	}

	private void configureCheckBox(final Composite parent) {
		_showResultsInDialogCheckBox = new Button(parent, SWT.CHECK);
		_showResultsInDialogCheckBox.setText(BDVCheckerUIPlugin.getDefault()
				.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_BDVCHECKER_SELECTOR_DIALOG_SHOW_RESULT_TEXT));
		// Checked by default; okPressed reads its state.
		_showResultsInDialogCheckBox.setSelection(true);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {

		getShell()
		.setText(BDVCheckerUIPlugin.getDefault().getResourceString(BDVCheckerUIResourceKeys.KEY_BDVCHECKERSELECTORDIALOG_TITLETEXT));

		final Composite dlgArea = new Composite(parent, SWT.NONE);
		GridDataFactory.swtDefaults().align(GridData.FILL, GridData.BEGINNING).grab(true, true).applyTo(dlgArea);
		GridLayoutFactory.swtDefaults().applyTo(dlgArea);

		// The checkers area, the log file area and the whitelist link are stacked in this order in
		// a single-column layout.
		createCheckersComposite(dlgArea);
		createLogFileComposite(dlgArea);

		// Wrapping the label in <a> tags makes the Link widget draw it as a hyperlink that fires
		// SWT.Selection when clicked.
		final StringBuilder whitelistFileLinkText = new StringBuilder("<a>");
		whitelistFileLinkText.append(BDVCheckerUIPlugin.getDefault()
				.getResourceString(BDVCheckerUIResourceKeys.KEY_BDVCHECKERSELECTORDIALOG_WHITELIST_LINK)).append("</a>");
		addLink(dlgArea, whitelistFileLinkText.toString(), new WhitelistLinkListener());
		// dlgArea is already a child of parent; the value returned is whatever the superclass's
		// createDialogArea produces.
		return super.createDialogArea(parent);
	}

	private Composite createCheckersComposite(final Composite parent) {
		final Composite checkersComposite = new Composite(parent, SWT.NONE);

		GridDataFactory.swtDefaults().align(GridData.FILL, GridData.BEGINNING).grab(true, false).applyTo(checkersComposite);
		GridLayoutFactory.swtDefaults().applyTo(checkersComposite);

		createCheckersGroup(checkersComposite);
		createCheckersButtons(checkersComposite);

		return null;
	}

	/**
	 * Ticks every box and puts every checker name into the selection; Run then depends only on
	 * whether a log path is set.
	 */
	private void selectAllCheckBoxes() {
		for (final Button checkBox : _checkBoxes.keySet()) {
			checkBox.setSelection(true);
			_selectedBdvCheckers.addAll(_allBdvCheckers);
		}
		checkEnablementOfTheRunButton();
	}

	private void deselectAllCheckBoxes() {
		for (final Button checkBox : _checkBoxes.keySet()) {
			_selectedBdvCheckers.clear();
			checkBox.setSelection(false);
		}
		// An empty selection always means Run is off, so it is disabled directly without the full
		// check.
		this.getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	private void createCheckersButtons(final Composite parent) {

		final Composite buttonComposite = new Composite(parent, SWT.NONE);

		GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.BEGINNING).grab(true, false).applyTo(buttonComposite);
		GridLayoutFactory.swtDefaults().numColumns(CHECKERS_GROUP_HORIZONTAL_SPAN).applyTo(buttonComposite);

		final Button selectAll = new Button(buttonComposite, SWT.NONE);
		selectAll.setText(BDVCheckerUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_SELECT_ALL_RESOURCE_KEY));
		selectAll.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				selectAllCheckBoxes();
			}
		});

		final Button deselectAll = new Button(buttonComposite, SWT.NONE);
		deselectAll.setText(BDVCheckerUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_DESELECT_ALL_RESOURCE_KEY));
		deselectAll.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				deselectAllCheckBoxes();
			}
		});
	}

	private Group createCheckersGroup(final Composite parent) {
		final Group checkersGroup = new Group(parent, SWT.NONE);

		checkersGroup.setText(
				BDVCheckerUIPlugin.getDefault().getResourceString(BDVCheckerUIResourceKeys.DIALOGS_CHECKERS_GROUP_NAME));

		GridDataFactory.swtDefaults().align(GridData.FILL, GridData.BEGINNING).grab(true, false)
		.span(CHECKERS_GROUP_HORIZONTAL_SPAN, CHECKERS_GROUP_VERTICAL_SPAN).applyTo(checkersGroup);

		// One checkbox per checker, created in the set's iteration order.
		for (final String checker : _allBdvCheckers) {
			// Label keys consist of a common "checkers.label." prefix followed by the checker's name
			final String key = new StringBuilder("com.siemens.fsp.f20.fu20.bdvchecker.ui:checkers.label.").append(checker)
					.toString();
			// For a checker named X, the key looked up is
			// "com.siemens.fsp.f20.fu20.bdvchecker.ui:checkers.label.X".
			final String label = BDVCheckerUIPlugin.getDefault().getResourceString(key);
			final Button checkBox = createCheckBox(label, checkersGroup);
			_checkBoxes.put(checkBox, checker);
		}

		// The default one-column layout stacks the checkboxes vertically.
		GridLayoutFactory.swtDefaults().applyTo(checkersGroup);

		return null;
	}

	private Button createCheckBox(final String label, final Composite parent) {
		final Button checkBox = new Button(parent, SWT.CHECK);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(checkBox);
		checkBox.setText(label);

		checkBox.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Toggles the name's membership instead of reading the box's state, which relies
				// on the set matching the boxes; Select All and Deselect All keep the two in step.
				if (_selectedBdvCheckers.contains(_checkBoxes.get(checkBox))) {
					_selectedBdvCheckers.remove(_checkBoxes.get(checkBox));
				} else {
					_selectedBdvCheckers.add(_checkBoxes.get(checkBox));
				}
				checkEnablementOfTheRunButton();
			}
		});
		return checkBox;
	}

	private void checkEnablementOfTheRunButton() {
		// Both conditions must hold: for example, a selection of {X} with a null editor value
		// leaves Run disabled, and setting a path then enables it.
		this.getButton(IDialogConstants.OK_ID).setEnabled(!_selectedBdvCheckers.isEmpty() && _logFileEditor.getValue() != null);
	}

	private void createLogFileComposite(final Composite parent) {
		final Composite logFileComposite = new Composite(parent, SWT.NONE);
		GridDataFactory.swtDefaults().align(GridData.FILL, GridData.BEGINNING).grab(true, false).applyTo(logFileComposite);
		GridLayoutFactory.swtDefaults().applyTo(logFileComposite);

		final Label logFileLabel = new Label(logFileComposite, SWT.NONE);
		logFileLabel.setText(BDVCheckerUIPlugin.getDefault()
				.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_LOGFILE_BROWSER_LABEL));

		// With no BDV_PATH preference the editor gets no start directory and no default value, so
		// Run stays disabled until the user picks a file.
		final String bdvPath = EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null);
		_logFileEditor = new FileEditor(logFileComposite, SWT.SAVE, false, bdvPath, "*" + CHECK_LOG_EXTENSION);

		final StringBuilder bdvLogPath = new StringBuilder();

		if (bdvPath != null) {
			bdvLogPath.append(bdvPath);
			// Adds a separator only if one is missing, so both "C:\bdv" and "C:\bdv\" become
			// "C:\bdv\log\<id>.checkerlog" below.
			if (bdvLogPath.charAt(bdvLogPath.length() - 1) != File.separatorChar) {
				bdvLogPath.append(File.separator);
			}

			bdvLogPath.append("log").append(File.separator);
			// The file name is the current BDV's id from ModelHolder plus the extension.
			bdvLogPath.append(ModelHolder.getInstance().getCurrentBDV().getBDVInfo().getId()).append(CHECK_LOG_EXTENSION);
			_logFileEditor.setValue(bdvLogPath.toString());
		}
		_logFileEditor.setContinuous(false);
		final String[] extensions = { "*" + CHECK_LOG_EXTENSION };
		// The validator checks values for a save operation against the same extension as the file
		// dialog filter.
		final FileValidator validator = new FileValidator(SWT.SAVE, extensions);
		_logFileEditor.setValidator(validator);

		_logFileEditor.addListener(new AbstractEditorListener2() {

			@Override
			public void editorValueChanged(final AbstractEditor editor, final boolean oldIsValidFlag,
					final boolean newIsValidFlag) {
				// Only the editor value's null state affects Run here; the two validity flags are
				// not read.
				checkEnablementOfTheRunButton();

			}

			@Override
			public void cancelEditor(final AbstractEditor editor) {
				// Nothing wanted.
			}

			@Override
			public void applyEditorValue(final AbstractEditor editor) {
				// Nothing wanted.
			}
		});

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_logFileEditor.getControl());
	}

	private void addLink(final Composite parent, final String text, final Listener listener) {
		final Link link = new Link(parent, SWT.WRAP);
		// Matching the parent's background keeps the link from showing a different-coloured box.
		link.setBackground(parent.getBackground());
		link.setText(text);
		link.addListener(SWT.Selection, listener);
		GridDataFactory.swtDefaults().align(GridData.BEGINNING, GridData.BEGINNING).grab(false, false).applyTo(link);
	}

	@Override
	protected String getExtendedCycleViewHandlerId() {
		// Null means this dialog has no extended cycle-view handler.
		return null; // No extra cycle handler actions
	}

	@Override
	protected String getDialogSettingsSectionId() {
		return DIALOG_SETTINGS_SECTION_ID;
	}

	@Override
	protected void okPressed() {
		// Stored by reference, so the map shares the set's final contents.
		_bdvCheckParameters.put("BDV_CHECKERS", _selectedBdvCheckers);
		final Object logFilePath = _logFileEditor.getValue();
		// The editor value is cast to String and its parent path is taken as the log directory.
		// For example, "C:\bdv\log\ID.checkerlog" gives "C:\bdv\log". This relies on the Run
		// button being enabled only while the value is non-null. A name without a directory part
		// has no parent, and then no directory is created.
		final Path bdvLogDirectoryPath = Paths.get((String) logFilePath).getParent();
		try {
			if (bdvLogDirectoryPath != null) {
				// createDirectories also creates any missing ancestors and does nothing if the
				// directory already exists.
				Files.createDirectories(bdvLogDirectoryPath);
			}
		} catch (final IOException e) {
			// The failure is only logged; the parameters are still filled in and the dialog still
			// closes.
			LOGGER.error("Cannot create log directory because its parent directory is not created");
		}
		_bdvCheckParameters.put("LOG_FILEPATH", logFilePath);
		final boolean showResultDialog = _showResultsInDialogCheckBox.getSelection();
		// Autoboxed to a Boolean in the map.
		_bdvCheckParameters.put("SHOW_RESULTS", showResultDialog);
		// JFace sets the OK return code and closes the dialog.
		super.okPressed();
	}

	/**
	 * @return parameters for BDV checkers.
	 */
	public Map<String, Object> getParameters() {
		// Stays empty unless Run was pressed, for example after Cancel.
		return _bdvCheckParameters;
	}

}
