/*
 * Runs when the initial model retrieval finishes. On success it opens the application template
 * mapping dialog, fills its category, target and source selectors from the migration model, and
 * lists the APT files compatible with the site. Choosing an APT file starts a chain of three
 * asynchronous executors: load the file, clear the migration model, then retrieve a model rooted
 * at the loaded file's root element. Each step is started from the previous step's post-work
 * callback, so they run in that order. All state is reached through the shared
 * MappingProviderAdapter, whose view must be an ApplicationTemplatesMappingDialog and whose
 * workflow must be an ApplicationTemplatesWorkflow.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.applicationtemplates.ApplicationTemplatesWorkflow;
import com.siemens.fsp.f20.fu20.applicationtemplates.resource.APTManager;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.dialog.ApplicationTemplatesMappingDialog;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.SourceConfigurationInfoProvider;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.TextInfoProvider;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.impl.MappingProviderAdapter;
import com.siemens.fsp.f20.fu20.migration.ui.model.UISourceNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Finisher for the retrieval of the tool model.
 */
public class APTModelFinisher extends PostWorkRunnable {

	/**
	 * The name of the source.
	 */
	private final String _sourceName;

	/**
	 * The executor retrieving the data.
	 */
	private final Executor _executor;

	/**
	 * The title of the use case.
	 */
	private final String _useCaseTitle;

	/**
	 * The mapping provider adapter.
	 */
	private MappingProviderAdapter _adapter;

	/**
	 * Constructor.
	 * 
	 * @param sourceName
	 *            the name of the source
	 * @param executor
	 *            the executor retrieving the data
	 * @param useCaseTitle
	 *            the title of the use case
	 * @param adapter
	 *            the mapping provider adapter
	 */
	public APTModelFinisher(String sourceName, Executor executor, String useCaseTitle,
		MappingProviderAdapter adapter) {

		// The executor is kept so that run can read the result it produced; the adapter is shared
		// with every listener that run registers.
		_sourceName = sourceName;
		_executor = executor;
		_useCaseTitle = useCaseTitle;
		_adapter = adapter;
	}

	@Override
	public void run(IStatus result) {

		// On a non-OK status nothing happens, and the dialog is not opened.
		if (result.isOK()) {
			// The view type is checked before the cast below, so any other view fails the
			// assertion instead of raising a ClassCastException.
			Assert.isTrue(_adapter.getMappingView() instanceof ApplicationTemplatesMappingDialog);
			ApplicationTemplatesMappingDialog view = (ApplicationTemplatesMappingDialog) _adapter.getMappingView();
			// The adapter's model is reset to null before it is rebuilt from the executor;
			// retrieveModel follows the same reset-then-update order.
			_adapter.setMigrationModel(null);
			StringBuilder viewName = new StringBuilder();
			// For example, source "Plant A" and title "Mapping" give "Plant A - Mapping"; a null
			// source gives just "Mapping".
			if (_sourceName != null)
				viewName.append(_sourceName).append(" - ");
			viewName.append(_useCaseTitle);
			view.open(viewName.toString());

			MigrationModel migrationModel = _adapter.updateMigrationModel(_executor, Collections.emptyList());
			// If no model is produced, the dialog stays open with empty selectors and no
			// listeners.
			if (migrationModel != null) {

				BaseNode categories = _adapter.getMigrationModel().getCategoryNode();
				ISelection initialModelCategorySelection = StructuredSelection.EMPTY;
				// The first child in iteration order becomes the initial category; null or
				// childless categories give an empty selection.
				if (categories != null && !categories.getChildren().isEmpty())
					initialModelCategorySelection = new StructuredSelection((Object) categories.getChildren().iterator()
						.next());
				view.getModelCategorySelector().setInput(categories);
				view.getModelCategorySelector().setSelection(initialModelCategorySelection);
				// The listener is added after the initial selection is set, so that setSelection
				// call does not reach handleModelCategorytSelectionChanged.
				view.getModelCategorySelector().addSelectionListener(new ISelectionChangedListener() {

					@Override
					public void selectionChanged(SelectionChangedEvent event) {

						_adapter.handleModelCategorytSelectionChanged(event);
					}
				});
				Collection<File> aptFiles = getAPTFiles();
				view.getApplicationTemplateSelector().setInput(aptFiles);
				// No APT file is preselected, so nothing is loaded until the user picks one.
				view.getApplicationTemplateSelector().addSelectionListener(new ISelectionChangedListener() {

					@Override
					public void selectionChanged(SelectionChangedEvent event) {

						handleAPTSelectionChanged(event);
					}
				});

				// disable the actions by their ids
				view.getActionSelector().setActionEnabled(1025, false);
				view.getActionSelector().setActionEnabled(1029, false);
				view.getActionSelector().setActionEnabled(1028, false);

				// One variable is reused as the input for each selector in turn.
				Object newSelectorInput = null;
				// The info text is only shown when the dialog was configured with a text info
				// area.
				if (_adapter.getMappingDialogComponents().contains(MappingDialogViewComponents.TEXT_INFO_AREA))
					view.getTextInfoViewer().setInput(new TextInfoProvider("text", ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_DIALOG_INFO_TEXT.getResourceString()));
				if (_adapter.getMappingDialogComponents().contains(MappingDialogViewComponents.DATA_INFO_AREA)) {
					newSelectorInput = new SourceConfigurationInfoProvider(migrationModel.getSourceConfigurationInfo());
					view.getInfoViewer().setInput(newSelectorInput);
				}
				newSelectorInput = migrationModel.getTargetNode();
				view.getTargetSelector().setInput(newSelectorInput);
				newSelectorInput = migrationModel.getSourceNode();
				view.getSourceSelector().setInput(newSelectorInput);
				UISourceNode firstActiveSourceNode = _adapter.getMigrationModel().getFirstActiveSourceNode(
					_adapter.getMigrationModel().getSourceNode());
				// When no source node is active, the source root itself is selected instead.
				if (firstActiveSourceNode == null)
					firstActiveSourceNode = _adapter.getMigrationModel().getSourceNode();
				view.getSourceSelector().setSelection(new StructuredSelection(firstActiveSourceNode));
				view.setUseCaseType(migrationModel.getUseCaseType());
			}
		}
	}

	/**
	 * Event handler for an APT selection.
	 * 
	 * @param event
	 *            the event
	 */
	protected void handleAPTSelectionChanged(SelectionChangedEvent event) {

		// The workflow must be the application templates variant, because only it supplies the
		// load executor.
		Assert.isTrue(_adapter.getWorkflow() instanceof ApplicationTemplatesWorkflow);
		ApplicationTemplatesWorkflow workflow = (ApplicationTemplatesWorkflow) _adapter.getWorkflow();
		// getSelectedAPT returns null for an empty or non-File selection, and that value is passed
		// on as is.
		Executor loadAPTExecutor = workflow.getLoadAPTExecutor(getSelectedAPT(), ModelHolder.getInstance().getSite());
		// load the selected APT file
		try {
			UIUtils.asyncPerformMonitoredExecutor(loadAPTExecutor, new PostWorkRunnable() {

				@Override
				public void run(IStatus loadingResult) {

					if (loadingResult.isOK()) {
						Collection<?> result = loadAPTExecutor.getResult();
						// Only the first result is used, and only if it is a ConfigElement;
						// otherwise the model is left unchanged.
						if (!result.isEmpty()) {
							Object object = result.iterator().next();
							if (object instanceof ConfigElement) {
								ConfigElement aptRoot = (ConfigElement) object;
								// Rebuilding starts only after a successful load, which keeps
								// load, clear and retrieve in sequence.
								rebuildModel(aptRoot);
							}
						}
					}
				}
			}, false, false);
		} catch (ExecutorException ee) {
			// A failure to start the executor is reported, and the chain stops here.
			ExceptionHandlerService.getInstance().handleException(ee);
		}
	}

	/**
	 * Rebuild model based on the root NG of an APT file
	 * 
	 * @param aptRoot
	 *            the root NG of the APT file
	 */
	protected void rebuildModel(final ConfigElement aptRoot) {

		// clear the existing migration model
		Executor cleanupExecutor = _adapter.getWorkflow().getClearMigrationModelExecutor();
		try {
			UIUtils.asyncPerformMonitoredExecutor(cleanupExecutor, new PostWorkRunnable() {

				@Override
				public void run(IStatus cleanupResult) {

					// Retrieval starts from the cleanup callback whatever the cleanup status, so
					// it never overlaps the clearing.
					retrieveModel(aptRoot);
				}
			}, false, false);
		} catch (ExecutorException ee) {
			ExceptionHandlerService.getInstance().handleException(ee);
		}
	}

	/**
	 * Retrieve the model from the APT file rooted at aptRoot.
	 * 
	 * @param aptRoot
	 *            the root NG of the APT file
	 */
	protected void retrieveModel(final ConfigElement aptRoot) {

		// retrieve model from the APT file
		Executor executor = _adapter.getWorkflow().getRetrieveModelExecutor(_adapter.getSelectedModelCategory(),
			Collections.singletonList(new SourceNode(aptRoot)), null, _adapter.getNodeComparator());
		// The executor retrieves the adapter's currently selected category from a single
		// SourceNode that wraps the APT root, with no third argument.
		try {
			UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {

				@Override
				public void run(IStatus retrievalResult) {

					if (retrievalResult.isOK()) {
						// The same reset-then-update as in run: the adapter's model is cleared,
						// then rebuilt from this executor.
						_adapter.setMigrationModel(null);
						MigrationModel migrationModel = _adapter.updateMigrationModel(executor,
							Collections.emptyList());
						if (migrationModel != null) {
							Object newSelectorInput = null;
							newSelectorInput = migrationModel.getTargetNode();
							// Only the target and source selectors are refreshed; the category and
							// APT selectors and their listeners stay as run left them.
							_adapter.getMappingView().getTargetSelector().setInput(newSelectorInput);
							newSelectorInput = migrationModel.getSourceNode();
							_adapter.getMappingView().getSourceSelector().setInput(newSelectorInput);
							UISourceNode firstActiveSourceNode = _adapter.getMigrationModel().getFirstActiveSourceNode(
								_adapter.getMigrationModel().getSourceNode());
							if (firstActiveSourceNode == null)
								firstActiveSourceNode = _adapter.getMigrationModel().getSourceNode();
							// This is the same fallback to the source root as in run when no
							// source node is active.
							_adapter.getMappingView().getSourceSelector()
								.setSelection(new StructuredSelection(firstActiveSourceNode));
							_adapter.getMappingView().setUseCaseType(migrationModel.getUseCaseType());
						}
					}
				}
			}, false, false);
		} catch (ExecutorException ee) {
			ExceptionHandlerService.getInstance().handleException(ee);
		}
	}

	/**
	 * Returns the selected APT file.
	 * 
	 * @return the selected APT file
	 */
	protected File getSelectedAPT() {

		File aptFile = null;
		ISelection aptSelection = ((ApplicationTemplatesMappingDialog) _adapter.getMappingView())
			.getApplicationTemplateSelector().getSelection();
		// The selection must be non-empty and structured; its first element is taken only if it is
		// a File, so other cases return null.
		if (!aptSelection.isEmpty() && aptSelection instanceof IStructuredSelection)
		{
			Object aptObj = ((IStructuredSelection) aptSelection).getFirstElement();
			if (aptObj instanceof File) {
				aptFile = (File) aptObj;
			}
		}
		return aptFile;
	}

	/**
	 * Returns the APT files compatible with the current site.
	 * 
	 * @return the compatible APT files
	 */
	private Collection<File> getAPTFiles() {

		// The compatible files are looked up for the site held by ModelHolder when run fills the
		// selector.
		return APTManager.getInstance().getCompatibleAPTFiles(ModelHolder.getInstance().getSite());
	}

}
