/*
 * Runs once background work has finished and, when the status is OK, opens the mapping view and
 * fills it. It builds the dialog title, selects the log action, and asks the adapter for a model
 * built with no selected nodes. It then seeds, in order, the category selector, the action states,
 * the optional info viewers, and the target and source selectors. All view and model access goes
 * through the shared adapter.
 */
package com.siemens.fsp.f20.fu20.migration.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.SourceConfigurationInfoProvider;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.TextInfoProvider;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingActionSelectorConstants;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.model.UISourceNode;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIPlugin;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIResourceKeys;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class MappingProviderModelFinisher extends PostWorkRunnable {

	private final String _sourceName;

	private final Executor _executor;

	private final String _useCaseTitle;

	private MappingProviderAdapter _adapter;

	public MappingProviderModelFinisher(String sourceName, Executor executor, String useCaseTitle, MappingProviderAdapter adapter) {
		this._sourceName = sourceName;
		this._executor = executor;
		this._useCaseTitle = useCaseTitle;
		this._adapter = adapter;
	}

	@Override
	public void run(IStatus status) {
		// A non-OK status skips everything, so the view is neither opened nor filled.
		if (status.isOK()) {
			// Drops any model the adapter held before the view opens and a new model is requested
			// below.
			_adapter.setMigrationModel(null);
			// Example: source name "A" and use case title "B" give the title "A - B"; with a null
			// source name the title is just "B".
			StringBuilder viewName = new StringBuilder();
			if (_sourceName != null) {
				viewName.append(_sourceName).append(" - ");
			}
			viewName.append(_useCaseTitle);
			_adapter.getMappingView().open(viewName.toString());
			_adapter.getMappingView().getActionSelector().selectAction(MappingActionSelectorConstants.SHOW_LOG_ID);
			// Only this returned value is null-checked below, while categories are read from
			// getMigrationModel, so the category selector is set up even when this call returns
			// null.
			MigrationModel migrationModel = _adapter.updateMigrationModel(_executor, Collections.<Node> emptyList());

			// Process specifics required during initialization
			BaseNode categories = _adapter.getMigrationModel().getCategoryNode();
			ISelection initialModelCategorySelection = StructuredSelection.EMPTY;
			// Picks the first child of the category node; a null node, or one without children,
			// leaves the initial selection empty.
			if (categories != null && !categories.getChildren().isEmpty()) {
				initialModelCategorySelection = new StructuredSelection(categories.getChildren().iterator().next());
			}
			_adapter.getMappingView().getModelCategorySelector().setInput(categories);
			_adapter.getMappingView().getModelCategorySelector().setSelection(initialModelCategorySelection);
			// Added after the input and initial selection are set, so this listener is not
			// notified of that initial selection.
			_adapter.getMappingView().getModelCategorySelector().addSelectionListener(new ISelectionChangedListener() {

				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					_adapter.handleModelCategorytSelectionChanged(event);
				}
			});
			// Everything below depends on the updated model; with null, the action states, viewers
			// and selectors below are left untouched.
			if (migrationModel != null) {
				// Migrate, undo and redo are disabled initially
				_adapter.getMappingView().getActionSelector().setActionEnabled(MappingActionSelectorConstants.MIGRATE_ID, false);
				_adapter.getMappingView().getActionSelector().setActionEnabled(MappingActionSelectorConstants.UNDO_ID, false);
				_adapter.getMappingView().getActionSelector().setActionEnabled(MappingActionSelectorConstants.REDO_ID, false);

				// Reused as a scratch holder for each viewer input in turn; no step reads the
				// value left by an earlier one.
				Object newSelectorInput = null;
				// Handle component specific init tasks
				if (_adapter.getMappingDialogComponents().contains(MappingDialogViewComponents.TEXT_INFO_AREA)) {
					_adapter.getMappingView().getTextInfoViewer()
							.setInput(new TextInfoProvider("text", MigrationUIPlugin.getDefault().getResourceString(MigrationUIResourceKeys.MERGE_LINE_DIALOG_INFO_TEXT)));
				}

				// set input for the viewer
				if (_adapter.getMappingDialogComponents().contains(MappingDialogViewComponents.DATA_INFO_AREA)) {
					newSelectorInput = new SourceConfigurationInfoProvider(migrationModel.getSourceConfigurationInfo());
					_adapter.getMappingView().getInfoViewer().setInput(newSelectorInput);
				}
				// The target and source selectors always get input, unlike the text and data info
				// areas, which depend on the configured components.
				newSelectorInput = migrationModel.getTargetNode();
				_adapter.getMappingView().getTargetSelector().setInput(newSelectorInput);

				// set input for the selector
				newSelectorInput = migrationModel.getSourceNode();
				_adapter.getMappingView().getSourceSelector().setInput(newSelectorInput);

				// select the first active source node
				UISourceNode firstActiveSourceNode = _adapter.getMigrationModel().getFirstActiveSourceNode(_adapter.getMigrationModel().<UISourceNode> getSourceNode());
				if (firstActiveSourceNode == null) {
					// no active source node found - use the root
					firstActiveSourceNode = _adapter.getMigrationModel().getSourceNode();
				}
				_adapter.getMappingView().getSourceSelector().setSelection(new StructuredSelection(firstActiveSourceNode));
				_adapter.getMappingView().setUseCaseType(migrationModel.getUseCaseType());
			}
		}
	}
}
