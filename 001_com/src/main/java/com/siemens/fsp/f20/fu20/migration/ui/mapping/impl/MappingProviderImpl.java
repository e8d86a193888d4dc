package com.siemens.fsp.f20.fu20.migration.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ListBasedController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.NodeComparator;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.ProblemNodeInfoProvider;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.SourceModelFilter;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingView;
import com.siemens.fsp.f20.fu20.migration.ui.model.UIMigrationModel;
import com.siemens.fsp.f20.fu20.migration.ui.model.UISourceNode;
import com.siemens.fsp.f20.fu20.migration.ui.model.UITargetNode;
import com.siemens.fsp.f20.fu20.migration.ui.utils.MigrationUIUtils;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;
import com.siemens.fsp.f20.fu20.migration.workflow.MappingProvider;
import com.siemens.fsp.f20.fu20.migration.workflow.MigrationController;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * Provides boilerplate implementation for <code>MappingProvider</code>.
 *
 */
public class MappingProviderImpl implements MappingProvider {
	
	/**
	 * Finisher for the executor that retrieves model for current category selection.
	 *
	 */
	public class ModelCategoryChangedFinisher extends PostWorkRunnable {
		
		/**
		 * The executor that retrieves the migration model.
		 */
		private final Executor _executor;

		/**
		 * Construct a new instance.
		 * 
		 * @param executor the executor that retrieves the model
		 */
		public ModelCategoryChangedFinisher(final Executor executor) {
			_executor = executor;
		}
		
		@Override
		public void run(final IStatus status) {
			if (status.isOK()) {
				// Drops the old model first so updateMigrationModel builds the new one with no
				// previous target root; the tree of the new category then starts unexpanded
				// instead of reusing state from another category.
				setMigrationModel(null);
				final MigrationModel migrationModel = updateMigrationModel(_executor, Collections.<Node>emptyList());
				if (migrationModel != null) {
					Object newSelectorInput = null;
					newSelectorInput = migrationModel.getTargetNode();
					getMappingView().getTargetSelector().setInput(newSelectorInput);
					newSelectorInput = migrationModel.getSourceNode();
					getMappingView().getSourceSelector().setInput(newSelectorInput);
					// Reads through getMigrationModel(), which updateMigrationModel has just set
					// to the same instance as migrationModel.
					UISourceNode firstActiveSourceNode = getMigrationModel().getFirstActiveSourceNode(getMigrationModel().getSourceNode());
					if (firstActiveSourceNode == null) {
						// No active source node exists, so the source root is selected instead;
						// the selection is never left empty after a category change.
						firstActiveSourceNode = getMigrationModel().getSourceNode();
					}
					// Setting the selection fires the source selection listener, which starts a
					// second retrieve executor through handleSelectionChanged.
					getMappingView().getSourceSelector().setSelection(new StructuredSelection(firstActiveSourceNode));

					getMappingView().setUseCaseType(migrationModel.getUseCaseType());

				}
			}
		}
	
	}

	/**
	 * Finisher for the executor that retrieves the migration model
	 * as consequence of a changed selection.
	 */
	public class SelectionChangedFinisher extends PostWorkRunnable {

		/**
		 * The executor that retrieves the migration model.
		 */
		private final Executor _executor;

		/**
		 * The nodes that were explicitly selected.
		 */
		private List<? extends Node> _selectedNodes;

		/**
		 * Construct a new instance.
		 * 
		 * @param executor the executor that retrieves the model
		 * @param selectedNodes the nodes that were explicitly selected
		 */
		public SelectionChangedFinisher(final Executor executor, final List<? extends Node> selectedNodes) {
			_executor = executor;
			_selectedNodes = selectedNodes;
		}

		@Override
		public void run(final IStatus status) {
			// A failed status leaves the previous model in place, but the view below is still
			// refreshed from whatever model is current.
			if (status.isOK()) {
				updateMigrationModel(_executor, _selectedNodes);
			}

			final UIMigrationModel migrationModel = getMigrationModel();
			// Null only until a first model has been retrieved; skipping avoids touching the
			// viewers before they have input.
			if (migrationModel != null) {
				// The problem viewer gets a new provider each time because the model instance, and
				// with it the problem node, is replaced on every retrieval.
				getMappingView().getProblemInfoViewer().setInput(new ProblemNodeInfoProvider(migrationModel.getProblemNode()));
			 getMappingView().getTargetSelector().refresh();
			 getMappingView().getSourceSelector().refresh();
				getMappingView().setUseCaseType(migrationModel.getUseCaseType());
				// Must run after the selectors are refreshed, since it reads their current
				// selections.
				updateMigrateActionEnabledState();
			}
		}

	}

	/**
	 * The migration controller.
	 */
	protected MigrationController _migrationController =  null;
	
	/**
	 * The mapping view this provider handles.
	 */
	private final MappingView _mappingView;
	
	/**
	 * The migration workflow of this provider.
	 */
	private final AbstractMigrationWorkflow _workflow;
	/**
	 * The current migration model.
	 */
	private UIMigrationModel _migrationModel;
	
	/**
	 * A node comparator for generating UINodes.
	 */
	private final Comparator<Node> _nodeComparator = new NodeComparator();
	
	/*
	 * The dialog components.
	 */
	private Collection<MappingDialogViewComponents> _mappingDialogComponents;
	
	/*
	 * The mapping dialog use case name.
	 */
	private String _useCaseName;
	
	/*
	 * Indicates if the show log view action was requested
	 */
	private boolean _isShowLogRequested;


	/**
	 * Construct a new instance with the given arguments.
	 * 
	 * @param workflow the migration workflow
	 * @param mappingView the mapping view this provider handles 
	 * @param mappingDialogComponents the components that may be used in the mapping dialog.
	 *  See {@link MappingDialogViewComponents}. 
	 * @param useCaseName the Mapping dialog usage name.
	 * @param finisher the <code>Runnable</code> to be executed upon end of workflow.
	 * @param logPresenter the log presenter to be executed in context of the UI
	 * 		  thread after executing the finisher.
	 */
	public MappingProviderImpl(final AbstractMigrationWorkflow workflow, final MappingView mappingView,
			final Collection<MappingDialogViewComponents> mappingDialogComponents,
			final String useCaseName,
			final Runnable finisher,
			final Runnable logPresenter) {
		
		// Stored before initMappingView and useComponents, which read the components through the
		// getter.
		setMappingDialogComponents(mappingDialogComponents);
		
		_workflow = workflow;
		setUseCaseName(useCaseName);
		// Registers one SourceModelFilter per category, so every category the view can select has
		// a provider on the workflow.
		for (final ModelCategory modelCategory : ModelCategory.values()) {
			workflow.addModelProvider(modelCategory, new SourceModelFilter(modelCategory));
		}
		_mappingView = mappingView;
		
		// Listeners are attached here, before the view is configured, so a selection made while
		// configuring already reaches this provider.
		initMappingView();
		_mappingView.useComponents(getMappingDialogComponents());

		_mappingView.setUseCaseType(MigrationUseCaseType.DEFAULT);
		
		_workflow.setWorkflowFinishListener(new WorkFinishListener() {

			@Override
			public void workFinished(final Work work) {

				// Removes itself first, so the finisher and log presenter run at most once even if
				// the workflow reports completion again.
				getWorkflow().setWorkflowFinishListener(null);
				if (finisher != null) {
					finisher.run();
				}
				// Flag is set in handleClose from the show log action state; when the dialog was
				// never closed through handleClose it stays false and no log is shown.
				if (_isShowLogRequested && (logPresenter != null)) {
					// The listener may be called from a worker thread, so the log presenter is
					// posted to the UI thread.
					CoreUIUtils.ensureAsyncExecOnUIThread(logPresenter);
				}
				
				// Shows the status message only for severity 1 with a non-blank message; other
				// severities and empty or whitespace-only messages open no dialog.
				if (1 == work.getStatus().getSeverity() && work.getStatus().getMessage() != null && !work.getStatus().getMessage().trim().isEmpty()) {
					UserInteractionDialog.openInformation(work.getStatus().getMessage());
				}
			}
		});

	}

	/**
	 * @return the mappingView
	 */
	protected MappingView getMappingView() {
		return _mappingView;
	}
	
	/**
	 * @return the current migration model.
	 */
	protected UIMigrationModel getMigrationModel() {
		return _migrationModel;
	}

	/**
	 * @return the nodeComparator
	 */
	protected Comparator<Node> getNodeComparator() {
		return _nodeComparator;
	}

	/**
	 * @return the workflow
	 */
	protected AbstractMigrationWorkflow getWorkflow() {
		return _workflow;
	}

	/**
	 * Update the migration model from the result of the executor.
	 * 
	 * @param executor to get result from.
	 * @param selectedNodes just the nodes that were explicitly selected.
	 * 
	 * @return the updated model or <code>null</code> if the model was not updated.
	 */
	protected UIMigrationModel updateMigrationModel(final Executor executor, final List<? extends Node> selectedNodes) {
		// Stays null when the executor returned nothing or its first entry is not a
		// MigrationModel; the current model is then left unchanged.
		UIMigrationModel migrationModel = null;
		final Collection<?> result = executor.getResult();
		if (result != null && !result.isEmpty()) {
			// Only the first result entry is looked at; further entries are ignored.
			final Object firstResultEntry = result.iterator().next();
			if (firstResultEntry instanceof MigrationModel) {
				// The previous target root is handed over so the new UI model can carry state over
				// from the old target tree.
				UITargetNode oldTargetRoot = getMigrationModel() != null ? 
						getMigrationModel().getTargetNode() : null;
				// Runs before setMigrationModel, so getMigrationModel() above still returns the
				// previous model.
				migrationModel = new UIMigrationModel((MigrationModel) firstResultEntry, oldTargetRoot, selectedNodes);
				setMigrationModel(migrationModel);
			}
		}
		
		return migrationModel;
	}
	

	/**
	 * Gets the selected source nodes.
	 * 
	 * @param sourceSelection to get selection from
	 * @return List of {@link UISourceNode}
	 */
	protected List<UISourceNode> getSelectedSourceNodes(final ISelection sourceSelection) {
		// The empty default is immutable, so callers must not add to a list returned for an empty
		// or unstructured selection.
		List<UISourceNode> sourceNodes = Collections.emptyList();
		if (!sourceSelection.isEmpty() 
			&& sourceSelection instanceof IStructuredSelection) {
			
			sourceNodes = new ArrayList<UISourceNode>(((IStructuredSelection) sourceSelection).size());
			for (final Iterator<?> selectedObjIt = ((IStructuredSelection) sourceSelection).iterator(); 
				selectedObjIt.hasNext();) {
				
				final Object selectedObj = selectedObjIt.next();
				// Entries that are not UISourceNode are skipped, so the result can be shorter than
				// the selection.
				if (selectedObj instanceof UISourceNode) {
					sourceNodes.add((UISourceNode) selectedObj);
				}
			}
		}
		
		return sourceNodes;
	}
	
	/**
	 * Gets the selected nodes.
	 * 
	 * @param selection to get selection from
	 * @return List of {@link Node}
	 */
	protected List<Node> getSelectedNodes(final ISelection selection) {
		// Same rule as getSelectedSourceNodes: an immutable empty list for an empty or
		// non-structured selection, otherwise only the Node entries.
		List<Node> selectedNodes = Collections.emptyList();

		if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
			
			selectedNodes = new ArrayList<Node>(((IStructuredSelection) selection).size());
			for (final Iterator<?> selectedObjIt = ((IStructuredSelection) selection).iterator(); 
				selectedObjIt.hasNext();) {
				
				final Object selectedObj = selectedObjIt.next();
				if (selectedObj instanceof Node) {
					selectedNodes.add((Node) selectedObj);
				}
			}
		}

		return selectedNodes;
	}
	
	/**
	 * Gets the selected target node.
	 * 
	 * @param targetSelection to get selection from
	 * @return the selected target node or <code>null</code>
	 */
	protected UITargetNode getSelectedTargetNode(final ISelection targetSelection) {
		UITargetNode targetNode = null;
		if (!targetSelection.isEmpty() 
			&& targetSelection instanceof IStructuredSelection) {
			
			// Only the first element counts; with several targets selected the rest are ignored.
			final Object selectedObj = ((IStructuredSelection) targetSelection).getFirstElement();
			if (selectedObj instanceof UITargetNode) {
				targetNode = (UITargetNode) selectedObj;
			}
		}
		
		return targetNode;
	}
	
	/**
	 * Handles closing the special mapping use case dialogs.
	 */
	protected void handleClose() {
		if (getMappingView() != null) {
			// syncExec blocks until the action state is read and the view is closed, so the flag
			// is set before the workflow is stopped and its finish listener runs.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					// 1031: show log view action
					_isShowLogRequested = getMappingView().getActionSelector().getActionSelected(1031);
					getMappingView().close();
				}
			});
		}
		// Runs even when there is no mapping view, so the workflow is always stopped.
		_workflow.stop();
	}
	
	/**
	 * Handle the migrate action.
	 */
	protected void handleMigrate() {
		final List<? extends SourceNode> sourceNodes = getSelectedSourceNodes(getMappingView().getSourceSelector().getSelection());
		final TargetNode targetNode = getSelectedTargetNode(getMappingView().getTargetSelector().getSelection());
		
		// Needs setMigrationController and a loaded model; with no model getCategory() is called
		// on null.
		_migrationController.migrate(getMigrationModel().getCategory(), new ArrayList<SourceNode>(sourceNodes), targetNode);
		// The model is re-read after migrating so the view shows the new mapping; the same
		// selected nodes are passed to re-select them.
		updateModel(sourceNodes, targetNode, getMigrationModel().getCategory());
	}	
	
	/**
	 * Handles the 'navigate to next target' action.
	 */
	protected void handleNavigateToNext() {
		final UITargetNode targetNode = getSelectedTargetNode(getMappingView().getTargetSelector().getSelection());
		final TargetNode nextTargetNode = getMigrationModel().getNextAssignableTargetNode(targetNode);
		// At the end of the target list the selection is cleared rather than kept.
		final StructuredSelection newSelection = nextTargetNode != null ? new StructuredSelection(nextTargetNode) : StructuredSelection.EMPTY;
		getMappingView().getTargetSelector().setSelection(newSelection);
	}
	
	/**
	 * Handles the 'navigate to previous target' action.
	 */
	protected void handleNavigateToPrevious() {
		final UITargetNode targetNode = getSelectedTargetNode(getMappingView().getTargetSelector().getSelection());
		final UITargetNode previousTargetNode = getMigrationModel().getPreviousAssignableTargetNode(targetNode);
		final StructuredSelection newSelection = previousTargetNode != null ? new StructuredSelection(previousTargetNode) : StructuredSelection.EMPTY;
		getMappingView().getTargetSelector().setSelection(newSelection);
	}
	
	/**
	 * Handles the redo action.
	 */
	protected void handleRedo() {
		_migrationController.redo();
		updateModel(getSelectedSourceNodes(getMappingView().getSourceSelector().getSelection()), 
				getSelectedTargetNode(getMappingView().getTargetSelector().getSelection()), 
				getMigrationModel().getCategory());
	}
	
	/**
	 * Opens the show problems dialog.
	 */
	protected void handleShowProblems() {
		final List<? extends SourceNode> sourceNodes = getSelectedSourceNodes(getMappingView().getSourceSelector().getSelection());
		final TargetNode targetNode = getSelectedTargetNode(getMappingView().getTargetSelector().getSelection());
		
		// The dialog is only shown for exactly one selected source node; with none or several
		// nothing happens.
		if (sourceNodes.size() ==  1) {
			final List<ModelProblem> problems = new LinkedList<ModelProblem>();
			
			problems.addAll(MigrationUIUtils.getNodeProblems(sourceNodes.get(0)));
			if (targetNode != null) {
				problems.addAll(MigrationUIUtils.getNodeProblems(targetNode));
			}
			
			showProblemsDialog(problems, CommonUIPlugin.getDefault().getResourceString(
					CommonUIResourceKeys.DIALOGS_SHOW_PROBLEMS_TITLE));
		}
	}
	
	/**
	 * Show the Mapping Problems dialog.
	 * 
	 * @param logProblems
	 *            the problems to show
	 * 
	 * @param title
	 *            the dialog title
	 */
	protected void showProblemsDialog(final List<ModelProblem> logProblems, final String title) {
		
		// An empty list opens no dialog, so a node with no problems gives no feedback.
		if (logProblems.isEmpty()) {
			return;
		}
		
		final ShowProblemsController controller = new ListBasedController(
				new ListBasedModelBuilder(new LabelTextProvider() {

					@Override
					public String getText(final Object object) {
						return EOMElementLabelProvider.getInstance().getText(object);
					}

					@Override
					public String getSeverityText(final Severity severity) {
						return CoreUIUtils.getI18NSeverity(severity);
					}
				}, title), new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell()), logProblems, true);

		controller.open(true);  
	}
	

	/**
	 * Handle changed selection in the source tree viewer.
	 */
	protected void handleSourceSelectionChanged(final SelectionChangedEvent event) {
		List<? extends Node> selectedNodes = getSelectedNodes(event.getSelection());

		// The text viewer is optional; it is updated only when the view has one and something is
		// selected.
		if (!selectedNodes.isEmpty() && (getMappingView().getTextInfoViewer() != null)) {
			setPresentableInput(getMappingView().getTextInfoViewer(), selectedNodes);
		}
		
		// Runs even for an empty selection, so the model and migrate state are refreshed after a
		// deselect too.
		handleSelectionChanged(selectedNodes);
	}
	
	/**
	 * Determines the correct adapter and set the given presentable
	 * input nodes in case of text presentable of the UI.
	 * 
	 * @param presentable The presentable control of the UI
	 * @param nodes the nodes that should be set as input at the presentable control of the UI.
	 * 
	 */
	protected void setPresentableInput(final Presentable presentable, List<? extends Node> nodes) {
		// Can be implemented by derived classes
	}
	
	/**
	 * Clears the migration model and retrieves the model for the newly
	 * selected model category.
	 * 
	 * @param event the selection changed event
	 */
	protected void handleModelCategorytSelectionChanged(final SelectionChangedEvent event) {
		// Clearing the old model and retrieving the new one are chained: the retrieval starts only
		// from the finisher of the cleanup executor, so the two never overlap.
		final Executor cleanupExecutor = getWorkflow().getClearMigrationModelExecutor();
		
		try {
			UIUtils.asyncPerformMonitoredExecutor(cleanupExecutor, new PostWorkRunnable() {
				public void run(final IStatus status) {
					// Read when cleanup ends, not when the event fired, so the category selected
					// at that time is used; it may be null when the selector is empty.
					final ModelCategory initialModelCategory = getSelectedModelCategory();
					
					final Executor executor = getWorkflow().getRetrieveModelExecutor(initialModelCategory, null, null, getNodeComparator());
					try {
						UIUtils.asyncPerformMonitoredExecutor(executor, new ModelCategoryChangedFinisher(executor), false, false);
					} catch (ExecutorException ee) {
						ExceptionHandlerService.getInstance().handleException(ee);
					}
				}
			}, false, false);
		} catch (ExecutorException ee) {
			ExceptionHandlerService.getInstance().handleException(ee);
		}
	}
	
	/**
	 * Gets the selected UI model category
	 * 
	 * @return selected model category or <code>null</code>
	 */
	protected ModelCategory getSelectedModelCategory() {
		ModelCategory modelCategory = null;
		final ISelection modelCategorySelection = getMappingView().getModelCategorySelector().getSelection();
		if (!modelCategorySelection.isEmpty() 
				&& modelCategorySelection instanceof IStructuredSelection) {
			Object modelCategoryObj=((IStructuredSelection) modelCategorySelection).getFirstElement();
			if (modelCategoryObj instanceof BaseNode) {
				BaseNode modelCategoryBaseNode = (BaseNode) modelCategoryObj;
				
				if (modelCategoryBaseNode.getObject() instanceof String) {
					// valueOf throws IllegalArgumentException when the string is not a
					// ModelCategory constant name.
					modelCategory = ModelCategory.valueOf((String) modelCategoryBaseNode.getObject());
				}
			}
		}
		return modelCategory;
	}

	/**
	 * Handle changed selection in the target tree viewer.
	 */
	protected void handleTargetSelectionChanged(final SelectionChangedEvent event) {
		final List<? extends Node> selectedNodes = getSelectedNodes(event.getSelection());
		handleSelectionChanged(selectedNodes);
	}

	/**
	 * Handle a selection change in a selection viewer that may have changed
	 * the selected migration state.
	 */
	protected void handleSelectionChanged(final List<? extends Node> selectedNodes) {
		final List<? extends SourceNode> sourceNodes = getSelectedSourceNodes(getMappingView().getSourceSelector().getSelection());
		final TargetNode targetNode = getSelectedTargetNode(getMappingView().getTargetSelector().getSelection());
		
		// Dereferences the current model; a selection event before the first model arrives would
		// fail here.
		final Executor executor = getWorkflow().getRetrieveModelExecutor(getMigrationModel().getCategory(), new ArrayList<SourceNode>(sourceNodes), targetNode, getNodeComparator());
		try {
			UIUtils.asyncPerformMonitoredExecutor(executor, new SelectionChangedFinisher(executor, selectedNodes), false, false);
		} catch (ExecutorException e) {
			ExceptionHandlerService.getInstance().handleException(e);
		}
	}
	
	/**
	 * Handles the undo action.
	 */
	protected void handleUndo() {
		_migrationController.undo();
		updateModel(getSelectedSourceNodes(getMappingView().getSourceSelector().getSelection()), 
				getSelectedTargetNode(getMappingView().getTargetSelector().getSelection()), 
				getMigrationModel().getCategory());
	}

	/**
	 * Initialize the mapping view with appropriate listeners.
	 */
	protected void initMappingView() {
		// The numeric action ids are matched against the action selector; unknown ids are ignored.
		getMappingView().getActionSelector().addActionSelectionListener(new ActionListener() {
			/** {@inheritDoc} */
			public void actionSelected(final int actionId) {

				switch (actionId) {
				case 1025:
					handleMigrate();
					break;
				case 1026:
					handleNavigateToNext();
					break;
				case 1027:
					handleNavigateToPrevious();
					break;
				case 1028:
					handleRedo();
					break;
				case 1030:
					handleShowProblems();
					break;
				case 1029:
					handleUndo();
					break;
				case 12:
					handleClose();
					break;
				}
			}
		});
		
		getMappingView().getSourceSelector().addSelectionListener(new ISelectionChangedListener() {
			/** {@inheritDoc} */
			public void selectionChanged(final SelectionChangedEvent event) {
				handleSourceSelectionChanged(event);
			}
		});
		
		getMappingView().getTargetSelector().addSelectionListener(new ISelectionChangedListener() {
			/** {@inheritDoc} */
			public void selectionChanged(final SelectionChangedEvent event) {
				handleTargetSelectionChanged(event);
			}
		});
	}

	/**
	 * Sets the specified migration controller to <code>this</code> instance.
	 * @param migrationController the migrationController to set
	 */
	public void setMigrationController(final MigrationController migrationController) {
		this._migrationController = migrationController;
	}
	
	/**
	 * @param migrationModel the migrationModel to set
	 */
	protected void setMigrationModel(final UIMigrationModel migrationModel) {
		_migrationModel = migrationModel;
	}

	@Override
	public void startMapping(final String sourceName) {
		// Checked before any UI work, since the action handlers call the controller directly.
		Assert.isNotNull(_migrationController, "Set the MigrationController instance using the setMigrationController() method first");
		
		// Progress reporting is paused while the retrieval is scheduled and resumed in finally, so
		// it is resumed even if scheduling throws.
		JobService.pauseProgressReporting();
		try {
		CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			public void run() {
				
				// The show log action is preselected only when the view has a function bar.
				if (getMappingDialogComponents().contains(MappingDialogViewComponents.FUNCTION_BAR)) {
					// 1031: show log view action
					getMappingView().getActionSelector().selectAction(1031);
				}
				
				final ModelCategory[] modelCategories = ModelCategory.values();
				// The first declared category is the initial one; with no constants the executor
				// receives null.
				final ModelCategory initialModelCategory = modelCategories.length > 0 ? modelCategories[0] : null;
				
					final Executor executor = getWorkflow().getRetrieveModelExecutor(initialModelCategory, 
					null, null, getNodeComparator());
				
				try {
					UIUtils.asyncPerformMonitoredExecutor(executor, 
							new MappingProviderModelFinisher(sourceName, executor, getUseCaseName(), new MappingProviderAdapter(MappingProviderImpl.this)), false, false);
				} catch (ExecutorException ee) {
					ExceptionHandlerService.getInstance().handleException(ee);
				}
			}
		});
		}
		finally {
			JobService.resumeProgressReporting();
		}
	}
	
	/**
	 * Enables or disables the migration action
	 */
	protected void updateMigrateActionEnabledState() {

		// Starts false, so an empty source selection keeps the migrate action disabled.
		boolean isMigrateEnabled = false;

		/*
		 *  All selected source elements must be active
		 */
		final List<? extends SourceNode> sourceNodes = getSelectedSourceNodes(getMappingView().getSourceSelector().getSelection());

		for (SourceNode sourceNode : sourceNodes) {
			// Every selected source node must be active; the loop stops at the first inactive one.
			isMigrateEnabled = sourceNode.isActive();
			if (!isMigrateEnabled) {
				break;
			}
		}

		if (isMigrateEnabled) {
			final TargetNode targetNode = getSelectedTargetNode(getMappingView().getTargetSelector().getSelection());
			// A migration also needs an assignable target; with no target selected the action
			// stays disabled.
			isMigrateEnabled = targetNode != null && targetNode.isAssignable();
		}

		// 1025: migrate action
		getMappingView().getActionSelector().setActionEnabled(1025, isMigrateEnabled);
	}
	
	/**
	 * Updates the mapping view's model.
	 * 
	 * @param sourceNodes the migrated source nodes.
	 * @param targetNode the target node the source nodes were migrated to.
	 * @param category the current model category of the model.
	 */
	private void updateModel(final List<? extends SourceNode> sourceNodes, final TargetNode targetNode,
																	final ModelCategory category) {
		// The category selected in the view wins; the passed category is only used when the
		// selector has nothing usable.
		ModelCategory actualCategory = getSelectedModelCategory();
		if (actualCategory == null) {
			actualCategory = category;
		}
		final Executor executor = getWorkflow().getRetrieveModelExecutor(actualCategory, new
					ArrayList<SourceNode>(sourceNodes), targetNode, getNodeComparator());
		try {
			UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
				public void run(final IStatus status) {
					if (status.isOK()) {
						final UIMigrationModel migrationModel = updateMigrationModel(executor, sourceNodes);
						if (migrationModel != null) {
							Object newSelectorInput = null; 
							// Only refreshed, since its input keeps the same target tree; the
							// source selector gets the new root below.
							getMappingView().getTargetSelector().refresh();
							final UISourceNode rootNode = migrationModel.getSourceNode();
							newSelectorInput = rootNode;
							getMappingView().getSourceSelector().setInput(newSelectorInput);
								
							if (sourceNodes != null && !sourceNodes.isEmpty()) {
								// Only the first migrated source node decides the new selection.
								SourceNode currentSourceNode = sourceNodes.iterator().next();
								ConfigElement sourceElement = currentSourceNode.getElement();
								boolean isRemoved = false;
								// Walk up to the nearest ancestor still present in the new model
								while (rootNode.getNodeForElement(sourceElement) == null) {
									currentSourceNode = (SourceNode) currentSourceNode.getParent();
									sourceElement = currentSourceNode.getElement();
									isRemoved = true;
								}
								final StructuredSelection newSourceSelection = new StructuredSelection(currentSourceNode);
								getMappingView().getSourceSelector().setSelection(newSourceSelection);
								if (isRemoved) {
									// When the original node is gone the chosen ancestor is also
									// soft-selected so the change in position is marked.
									getMappingView().getSourceSelector().addSoftSelection(newSourceSelection, 1);
								}
							}
								
							getMappingView().getProblemInfoViewer().setInput(new ProblemNodeInfoProvider(migrationModel.getProblemNode()));
								
							// 1029: undo action, 1028: redo action
							getMappingView().getActionSelector().setActionEnabled(1029, _migrationController.canUndo());
							getMappingView().getActionSelector().setActionEnabled(1028, _migrationController.canRedo());
							
							getMappingView().setUseCaseType(migrationModel.getUseCaseType());

							// Last, because it reads the source and target selections set above.
							updateMigrateActionEnabledState();
							
							}
						}
					}
				}, false, false);
		} catch (ExecutorException ee) {
			ExceptionHandlerService.getInstance().handleException(ee);
		}
	}

	/**
	 * @return the mappingUseCaseName
	 */
	protected String getUseCaseName() {
		return _useCaseName;
	}

	/**
	 * @param mappingUseCaseName the mappingUseCaseName to set
	 */
	protected void setUseCaseName(String mappingUseCaseName) {
		_useCaseName = mappingUseCaseName;
	}

	/*
	 * Return the mapping dialog components
	 * 
	 * @return collection of {@link MappingDialogViewComponents}
	 */
	protected Collection<MappingDialogViewComponents> getMappingDialogComponents() {
		return _mappingDialogComponents;
	}

	/*
	 * Set the mapping dialog components
	 * 
	 * @param mappingDialogComponents collection of {@link MappingDialogViewComponents}
	 * to be used in the dialog.
	 */
	protected void setMappingDialogComponents(Collection<MappingDialogViewComponents> mappingDialogComponents) {
		_mappingDialogComponents = mappingDialogComponents;
	}
	
}
