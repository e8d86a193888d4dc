/*
 * Builds the shared parts of the proposal-editing preference pages, which are a Configurix-backed
 * preference store and a "manage" group with reset, edit, import and export buttons. Each button
 * calls a proposal manager that the factory looks up once, when the page is constructed, using the
 * key returned by the subclass's getProposalManagerProperty(). Subclasses add their own field
 * editors and then call createManageProposalsGroup on the field-editor parent. The edit dialog's
 * limit comes from the preference named by getMaxProposalsCountPrefName(). The four listeners are
 * created lazily and cached, so repeated calls return the same instances.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.common.ui.widgets.proposalmanager.ProposalManagerFactory;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.core.ui.widgets.adapters.IProposalManager;
import com.siemens.fsp.f20.fu20.ui.dialogs.EditProposalsDialog;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Base class for quick text and add text preference pages.
 * 
 * @see CustomerTextPreferencePage 
 * @see CustomEventTextPreferencePage
 *
 */
public abstract class BaseEditingPreferencePage extends
		FieldEditorPreferencePageWithRestartButton {

	/**
	 * File-dialog filter shared by the import and export dialogs, so only .properties files are
	 * offered by default.
	 */
	final static String[] PROPERTIES_EXTENSIONS = { "*.properties" };
	/**
	 * Compared against dialog results to reject an empty path, alongside the null check for a
	 * cancelled dialog.
	 */
	protected final static String EMPTY_STRING = "";

    /**
     * These four listeners stay null until their getter first runs, and the getter then caches the
     * instance.
     */
    private SelectionListener _resetButtonListener = null;
	private SelectionListener _editButtonListener = null;
	private SelectionListener _exportButtonListener = null;
	private SelectionListener _importButtonListener = null;
    /**
     * Single-entry list of column titles passed to EditProposalsDialog, resolved from the UI
     * plugin resources when the page is created.
     */
    private List<String> _customerTextProposalsColumnTitle = Collections.unmodifiableList(Arrays.asList(new String[]{UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_PROPOSALS)}));

	/**
	 * Runs during construction and calls an abstract method, so implementations must not rely on
	 * subclass fields; the ones shown return literals.
	 */
	private final IProposalManager _proposalManager = ProposalManagerFactory.getFactory().getProposalManager(getProposalManagerProperty());
	
    /**
     * @return instance of proposal manager
     */
	protected IProposalManager getProposalManager() {
		return _proposalManager;
	}

	/**
	 * Expects a parent with a two-column grid, because the group spans two cells. Each call
	 * creates a new group and new buttons but attaches the cached listeners.
	 */
	protected void createManageProposalsGroup(Composite parent) {
		Group proposalsEditingGroup = new Group(parent, SWT.SHADOW_NONE);
		proposalsEditingGroup.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_MANAGE_GROUP));

		// Fills the row horizontally across both parent columns without growing vertically.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(2, 1).applyTo(proposalsEditingGroup);
		// Two equal-width columns, so the four buttons form a 2x2 grid: reset and edit on the
		// first row, import and export on the second.
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(true).applyTo(proposalsEditingGroup);

		// create buttons
		Button resetButton = createButton(proposalsEditingGroup, UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_RESET_BUTTON));
		resetButton.addSelectionListener(getResetButtonListener());

		Button editButton = createButton(proposalsEditingGroup, UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EDIT_BUTTON));
		editButton.addSelectionListener(getEditButtonListener());

		Button importButton = createButton(proposalsEditingGroup, UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_IMPORT_BUTTON));
		importButton.addSelectionListener(getImportButtonListener());
		
		Button exportButton = createButton(proposalsEditingGroup, UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EXPORT_BUTTON));
		exportButton.addSelectionListener(getExportButtonListener());	
		
	}

	protected Button createButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);

		// Buttons fill their cell width but do not grab extra space, so their width comes from the
		// equal-width columns of the group.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(false, false).applyTo(button);

		return button;
	}
	
	protected SelectionListener getResetButtonListener() {
		if (_resetButtonListener == null) {
			_resetButtonListener = new SelectionAdapter() {
	
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Reset is applied at once, with no confirmation dialog.
					getProposalManager().reset();
				}
				
			};
		}
		return _resetButtonListener;
	}

	protected SelectionListener getEditButtonListener() {
		if (_editButtonListener == null) {
			_editButtonListener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// The limit is read straight from the Configurix plugin and defaults to 0 when
					// the preference is unset, so it does not wait for this page's unsaved integer
					// field.
					long maxCount = ConfigurixPreferencesPlugin.getDefault().getLong(getMaxProposalsCountPrefName(), 0);
					    EditProposalsDialog dialog = new EditProposalsDialog(getShell(), 
							getProposalManager(), _customerTextProposalsColumnTitle, maxCount);
					int returnCode = dialog.open();
					// Texts are written back only on OK; cancelling leaves the manager unchanged.
					if (returnCode == Window.OK) {
						getProposalManager().setTexts(dialog.getTexts(true));
					}
				}
			};
		}
		return _editButtonListener;
	}

	protected SelectionListener getExportButtonListener() {
		if (_exportButtonListener == null) {
			_exportButtonListener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					SaveAsDialog fileDialog = new SaveAsDialog(getShell());
					fileDialog.setFilterExtensions(PROPERTIES_EXTENSIONS);
					final String fileResult = fileDialog.open();
						// A null result means the dialog was cancelled; the empty-string check
						// rejects a blank path. Either way nothing is exported.
						if (null != fileResult && !EMPTY_STRING.equals(fileResult)) {
							getProposalManager().exportQuicktextProperties(fileResult);
						}
					}
			};
		}
		return _exportButtonListener;
	}

	protected SelectionListener getImportButtonListener() {
		if (_importButtonListener == null) {
			_importButtonListener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
					fileDialog.setFilterExtensions(PROPERTIES_EXTENSIONS);
					final String fileResult = fileDialog.open();
					// Same cancel and blank checks as export, followed by an existence check
					// before the manager is called.
					if (null != fileResult && !EMPTY_STRING.equals(fileResult)) {
						File exportFile = new File(fileResult);
						// Only an existing file is imported, and it is passed as an absolute path.
						// Otherwise a warning shows just the file name, not the full path.
						if (exportFile.exists()) {
							getProposalManager().importQuicktextProposals(
									exportFile.getAbsolutePath());
						} else {
							UserInteractionDialog
									.openWarning("A quicktext proposals import file "
											+ exportFile.getName()
											+ " does not exist");
						}
					}
				}
			};
		}
		return _importButtonListener;
	}
	
	/**
	 * Using the Configurix preference store for all preferences
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// Every call builds a new instance-scope store under the Configurix qualifier, so field
		// editors on subclass pages read and write Configurix preferences.
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier());
	}
	
	/**
	 * Abstract method.
	 * Returns name of proposal manager property used to obtain the proposal manager
	 * @return proposal manager property name
	 */
	protected abstract String getProposalManagerProperty();
	
	/**
	 * Abstract method. Returns name of preference, which stores max proposal count value 
	 * @return preference name
	 */
	protected abstract String getMaxProposalsCountPrefName();
	

}
