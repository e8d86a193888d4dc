/*
 * Drives the run-and-report flow for the checkers. A selector dialog collects the chosen checkers,
 * a log path and a display choice, and an executor then runs the checks in the background. On
 * success the code shows either a severity summary or a result dialog. For the result dialog,
 * background work reads the log into a CheckProblemsModel and builds two combo models; the dialog
 * is then opened and wired up through the UI-thread helper. In that dialog the tree is narrowed by
 * a severity filter, toggled by check-box action ids, and by a checker filter, set from the
 * checker combo. The instance fields hold the current view, models and filters, so the setup steps
 * must run before the listeners that read them.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.services;

import com.siemens.fsp.f20.fu20.bdvchecker.adapters.CheckerModelFilter;
import com.siemens.fsp.f20.fu20.bdvchecker.adapters.SeverityModelFilter;
import com.siemens.fsp.f20.fu20.bdvchecker.executors.AbstractBDVCheckExecutorFactory;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLoggerFactory;
import com.siemens.fsp.f20.fu20.bdvchecker.model.CheckProblemsModel;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerResourceKeys;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.adapters.BDVCheckResultTreeColumnLabelProvider;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.adapters.CheckerComboBoxLabelProvider;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.adapters.ComboBoxNodeLabelProvider;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.dialogs.BDVCheckResultDialog;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.dialogs.BDVCheckerSelectorDialog;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.interfaces.CheckerSelectionView;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIResourceKeys;
import com.siemens.fsp.f20.fu20.bdvchecker.utils.BDVCheckUtils;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.LightweightExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.adapters.BaseNodeContentProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Keeps per-run state (view, models, filters) in instance fields, so each new result run
 * overwrites what the previous one set up.
 */
public class BDVCheckerSelectorService {

    private static final Log LOGGER = LogFactory.getLog(BDVCheckerUIPlugin.getDefault(),
            BDVCheckerSelectorService.class);

    /**
     * Null until createResultDialog assigns the result dialog; close, the filters and every
     * handler reach the dialog through this field, so they only work after that assignment.
     */
    private CheckerSelectionView _checkerSelectionView = null;
    /**
     * Position in a problem row's String[] whose entry is shown in the info viewer when the row is
     * selected, so rows are expected to have at least four entries.
     */
    private static final int CHECKER_SELECTION_VIEW_INDEX = 3;

    /**
     * Both filters are created in createFilters after the view opens; handleComboBoxChanged and
     * handleCheckBox dereference them, so they rely on that setup having run.
     */
    private CheckerModelFilter _checkerFilter;
    private SeverityModelFilter _severityFilter;

    // / copy delimeters
    protected static final String COPY_DELIMETER = "\t";
    /**
     * Used by the copy selection provider: each column is followed by COPY_DELIMETER and rows are
     * separated by COPY_NEWLINE.
     */
    protected static final String COPY_NEWLINE = "\n";

    private static final String EMPTY_STRING = "";
    /**
     * Object of every invisible root node built for the tree and the combo models; only its
     * children are shown as entries.
     */
    private static final String ROOT_NODE = "root.node";

    /**
     * Replaced by createProblemsModel on every result run; its root node becomes the tree
     * selector's input in setSelectorsInput.
     */
    private CheckProblemsModel _model = null;

    /**
     * Maps action ids from the view's action selector to behaviour: ids 1025 to 1028 each toggle
     * one severity in the severity filter, and the close id closes the view.
     */
    private final ActionListener _actionSelectionListener = new ActionListener() {

        public void actionSelected(final int actionId) {
            switch (actionId) {
            // severity check boxes
            case 1025:
                handleCheckBox(Severity.ERROR);
                break;

            case 1026:
                handleCheckBox(Severity.WARNING);
                break;

            case 1027:
                handleCheckBox(Severity.INFO);
                break;

            case 1028:
                handleCheckBox(Severity.DEBUG);
                break;

            // Any other action id falls through the switch and is ignored.
            case IDialogConstants.CLOSE_ID:
                close();
                break;
            }
        }

    };

    protected void setCheckProblemsModel(final CheckProblemsModel model) {
        _model = model;
    }

    // combo selector models
    private ComboBoxModel _checkerComboModel;
    /**
     * Holds the root of the description combo, which only ever contains the single description
     * node.
     */
    private ComboBoxModel _descriptionComboModel;

    /**
     * Called from createCheckerComboList; the stored root is read later by setSelectorsInput.
     */
    protected void setComboModel(final ComboBoxModel model) {
        _checkerComboModel = model;
    }

    protected void setDescriptionComboModel(final ComboBoxModel model) {
        _descriptionComboModel = model;
    }

    /**
     * Closes the checker selection view
     */
    private void close() {
        // Goes through the current view field, so it acts on the most recently created result
        // dialog.
        getCheckerSelectionView().close();
    }

    /**
     * Shared across runs and re-parented to a fresh root each time createCheckerComboList runs.
     * Its label comes from the same resource key that createFilters passes to CheckerModelFilter,
     * so choosing it hands the filter the very string it was built with.
     */
    private final BaseNode _allCheckNode = new BaseNode(BDVCheckerPlugin.getDefault().getResourceString(
            BDVCheckerResourceKeys.ALL_CHECKS));
    /**
     * Sole entry of the description combo; setSelectorsDefaultSelection selects it after the input
     * is set.
     */
    private final BaseNode _descriptionNode = new BaseNode(BDVCheckerUIPlugin.getDefault().getResourceString(
            BDVCheckerUIResourceKeys.DESCRIPTION_NODE_LABEL));

    protected BaseNode getAllCheckNode() {
        return _allCheckNode;
    }

    protected BaseNode getDescriptionNode() {
        return _descriptionNode;
    }

    protected CheckerSelectionView getCheckerSelectionView() {
        return _checkerSelectionView;
    }

    /**
     * Returns the first selected {@link BaseNode} or null if nothing is selected
     * 
     * @param selection
     *            - selection
     * @return selected node
     */
    protected BaseNode getSelectedNode(final ISelection selection) {
        // Only the first element counts; an empty or non-structured selection, or a first element
        // that is not a BaseNode, yields null.
        BaseNode node = null;
        if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
            Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
            if (selectedObj instanceof BaseNode) {
                node = (BaseNode) selectedObj;
            }
        }
        return node;
    }

    /**
     * Inner class holding the root node of a combo selector
     */
    private static class ComboBoxModel {
        /**
         * Root whose children become the combo entries once the root is passed to setInput.
         */
        private BaseNode _rootNode;

        public ComboBoxModel(final BaseNode rootNode) {
            _rootNode = rootNode;
        }

        public BaseNode getRootNode() {
            return _rootNode;
        }
    }

    /**
     * Given to the executor factory. It collects the element type names for which the current
     * resource manager reports no model image, doing the resource-manager lookups inside a
     * runnable handed to ensureExecOnUIThread.
     */
    private static final BDVCheckerService SERVICE = new BDVCheckerService() {
        public Set<String> getElementTypesWithDefaultModelImage(final Set<String> elementTypeNames) {
            final Set<String> problems = new HashSet<String>();
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                public void run() {
                    // Looks up the current BDV each time the service is called rather than caching
                    // it, so it always uses the model active at call time.
                    BDVResourceManager resourceManager = ModelHolder.getInstance().getCurrentBDV()
                            .getResourceManager();
                    for (String elementTypeName : elementTypeNames) {
                        if (!resourceManager.hasModelImage(elementTypeName)) {
                            problems.add(elementTypeName);
                        }
                    }
                }
            });

            return problems;
        }

    };

    /**
     * Shows BDVChecker dialog with all checkers
     */
    public void openSelectorDialog() {

        // Offers every known checker; the chosen values come back through getParameters after open
        // returns.
        BDVCheckerSelectorDialog selectorDialog = new BDVCheckerSelectorDialog(CoreUIUtils.getWorkbenchWindowShell(),
                BDVCheckUtils.getInstance().getSetOfAllCheckers());
        selectorDialog.open();

        Map<String, Object> parameters = selectorDialog.getParameters();
        // If BDV_CHECKERS is absent or not a Set, nothing is run; the other two parameters are
        // cast only when a set is present.
        if (parameters.get("BDV_CHECKERS") instanceof Set<?>) {

            // SHOW_RESULTS is unboxed into the boolean parameter, so it decides between the result
            // dialog and the severity summary.
            runBDVChecks((Set<?>) parameters.get("BDV_CHECKERS"),
                    (String) parameters.get("LOG_FILEPATH"),
                    (Boolean) parameters.get("SHOW_RESULTS"));
        }

    }

    /**
     * Runs the specific checks and handles the result once the executor has finished
     */
    public void runBDVChecks(final Set<?> selectedCheckers, final String logFilePath, final boolean showInDialog) {
        Executor executor;
        try {
            // Builds the executor for the chosen checkers, the log path and the current BDV,
            // passing SERVICE for model-image lookups.
            executor = AbstractBDVCheckExecutorFactory.getFactory().getBDVCheckExecutor(selectedCheckers, logFilePath,
                    ModelHolder.getInstance().getCurrentBDV(), SERVICE);
            // Only a LightweightExecutor is made cancelable; other executor types run as returned.
            if (executor instanceof LightweightExecutor) {
                ((LightweightExecutor) executor).setCancelable(true);
            }
            // The post-work runnable runs once the monitored executor finishes; the two false
            // flags are passed through as given.
            UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {

                @Override
                public void run(final IStatus status) {
                    // A non-OK status (for example a failed or cancelled run) produces no dialog
                    // at all.
                    if (status.isOK()) {
                        if (showInDialog) {
                            // The dialog path re-reads the results from the log file rather than
                            // using the executor's result.
                            showResultInDialog(logFilePath, selectedCheckers);
                        } else {
                            showInfo(executor.getResult());
                        }

                    }
                }

            }, false, false);

        } catch (ExecutorException e) {
            // A failure to create the executor is only logged; no dialog is shown to the user.
            LOGGER.error(".runBDVChecks: failed to perform executor work", e);
        }
    }

    /**
     * Shows the result in a dialog
     * 
     * @param logFilePath
     * @param selectedCheckers
     */
    public void showResultInDialog(final String logFilePath, final Set<?> selectedCheckers) {

        // Four column widths handed unchanged to BDVCheckResultDialog.
        final int[] colWidths = new int[] { 100, 150, 150, 300 };

        // Reading the log and building the models runs as monitored background work; building the
        // widgets waits for the finish listener.
        BaseMonitoredWork work = new BaseMonitoredWork() {
            @Override
            protected IStatus work() {
                return initResultDialog(selectedCheckers, logFilePath);
            }
        };

        work.addFinishListener(new WorkFinishListener() {
            public void workFinished(final Work finishedWork) {
                final IStatus status = finishedWork.getStatus();

                // The dialog is created only when initResultDialog reported OK, which its current
                // body always does when it completes.
                if (status.isOK()) {
                    createResultDialog(selectedCheckers, colWidths);
                }
            }

        });

        // Starts the work and returns immediately; the dialog appears later from the finish
        // listener.
        JobService.startMonitoredWork(work);
    }

    /**
     * Inits the necessary fields to show the BDVCheckResultDialog
     * 
     * @param selectedCheckers
     * @param logFilePath
     */
    protected IStatus initResultDialog(final Set<?> selectedCheckers, final String logFilePath) {
        // Fills _model, _checkerComboModel and _descriptionComboModel, all of which
        // setSelectorsInput reads once the dialog has opened.
        createProblemsModel(logFilePath);

        createCheckerComboList(selectedCheckers);

        createDescriptionComboList();

        return Status.OK_STATUS;
    }

    /**
     * Registers an {@link ISelectionProvider} on the dialog shell whose selection is the text of the selected tree
     * rows, columns separated by tabs and rows by newlines.
     * 
     * @param resultDialog
     */
    private void setDialogSelection(final BDVCheckResultDialog resultDialog) {
        // Attaches the provider to the shell's data under the key "SelectionProvider"; the text is
        // rebuilt from the tree's current selection on every getSelection call.
        resultDialog.getShell().setData("SelectionProvider", new ISelectionProvider() {

            // setSelection and the listener methods do nothing, so the provider is read-only and
            // never notifies anyone.
            public void setSelection(final ISelection selection) {
            }

            public void removeSelectionChangedListener(final ISelectionChangedListener listener) {
            }

            public ISelection getSelection() {

                // The tree selector's selection is cast straight to IStructuredSelection.
                IStructuredSelection selection = (IStructuredSelection) resultDialog.getTreeSelector().getSelection();
                String text = EMPTY_STRING;
                StringBuilder buffer = new StringBuilder();

                Object[] rows = selection.toArray();

                // Rows whose object is not a String[] are skipped. Example: rows {"a","b"} and
                // {"c"} give "a\tb\t\nc\t", with a tab after every column, including the last one.
                for (int i = 0; i < rows.length; i++) {
                    Object row = rows[i];

                    if (row instanceof BaseNode) {
                        if (((BaseNode) row).getObject() instanceof String[]) {
                            List<String> columns = Arrays.asList((String[]) ((BaseNode) row).getObject());

                            for (String col : columns) {
                                buffer.append(col + COPY_DELIMETER);
                            }

                            // The newline is only left out after the final array element, so a
                            // non-array last row leaves the previous row's newline in place.
                            if (i != rows.length - 1) {
                                buffer.append(COPY_NEWLINE);
                            }

                        }
                    }

                }
                text = buffer.toString();

                StructuredSelection selection1 = null;

                // When nothing copyable is selected the method returns null instead of an empty
                // selection.
                if (text.length() > 0) {
                    selection1 = new StructuredSelection(text);
                }

                return selection1;
            }

            public void addSelectionChangedListener(final ISelectionChangedListener listener) {
            }

        });

    }

    /**
     * Creates the problems model for the dialog
     * 
     * @param logFilePath
     */
    protected void createProblemsModel(final String logFilePath) {
        // Each String[] from the log becomes one flat child of a new root; the tree has no deeper
        // levels.
        List<String[]> problems = BDVCheckLoggerFactory.getBDVCheckLog().getLog(logFilePath);
        BaseNode rootNode = new BaseNode(ROOT_NODE);

        // The model is installed before the children are added; both refer to the same root, so
        // the added children appear in it.
        setCheckProblemsModel(new CheckProblemsModel(rootNode));

        for (String[] problem : problems) {
            BaseNode node = new BaseNode(problem);
            node.setParent(rootNode);
            rootNode.addChild(node);
        }
    }

    /**
     * Creates the combobox for the checkers
     * 
     * @param selectedCheckers
     */
    protected void createCheckerComboList(final Set<?> selectedCheckers) {
        /** all of the checks that we need for combobox */
        BaseNode rootNode = new BaseNode(ROOT_NODE);
        // Always the first combo entry, ahead of the checkers in the set's iteration order.
        getAllCheckNode().setParent(rootNode);
        rootNode.addChild(getAllCheckNode());

        for (Object checker : selectedCheckers) {

            // Only String checkers become entries; any other element of the set is skipped.
            if (checker instanceof String) {
                BaseNode node = new BaseNode(checker);
                node.setParent(rootNode);
                rootNode.addChild(node);
            }
        }
        setComboModel(new ComboBoxModel(rootNode));
    }

    /**
     * Creates the combobox for the description
     */
    protected void createDescriptionComboList() {
        // Rebuilt on every run, with the shared description node re-parented to the fresh root.
        BaseNode rootNode = new BaseNode(ROOT_NODE);
        getDescriptionNode().setParent(rootNode);
        rootNode.addChild(getDescriptionNode());

        setDescriptionComboModel(new ComboBoxModel(rootNode));
    }

    /**
     * Creates the model filters
     */
    private void createFilters() {
        // Severity filter
        _severityFilter = new SeverityModelFilter();
        // Both filters go onto the same tree selector, so a row must pass each of them to be
        // shown.
        getCheckerSelectionView().getTreeSelector().addFilter(_severityFilter);

        // checker combo box model filter
        _checkerFilter = new CheckerModelFilter(BDVCheckerPlugin.getDefault().getResourceString(
                BDVCheckerResourceKeys.ALL_CHECKS));
        getCheckerSelectionView().getTreeSelector().addFilter(_checkerFilter);

    }

    /**
     * Sets the combo selector default combo selection
     * 
     * @param comboSelector
     * @param selection
     *            - {@link BaseNode}
     */
    private void setDefaultComboSelection(final Selector comboSelector, final BaseNode selection) {
        // Wraps the node in a one-element selection and refreshes so the combo displays it.
        comboSelector.setSelection(new StructuredSelection(selection));
        comboSelector.refresh();
    }

    /**
     * Handles changing of comboBox
     * <p>
     * Sets the selected checker on the {@link CheckerModelFilter}
     * </p>
     * 
     * @param event
     */
    protected void handleComboBoxChanged(final SelectionChangedEvent event) {
        BaseNode selectedNode = getSelectedNode(event.getSelection());
        if (selectedNode != null) {
            Object nodeText = selectedNode.getObject();
            if (nodeText instanceof String) {
                // set BDVChecker specific filter on the tree
                _checkerFilter.setSelectedChecker((String) nodeText);
                // Refresh is needed for the tree to re-run its filters with the newly selected
                // checker.
                _checkerSelectionView.getTreeSelector().refresh();
            }
        }
    }

    /**
     * Displays an information dialog with the maximum severity of the checks.
     */
    private void showInfo(final Collection<?> result) {
        // Only the first element of the executor result is read, and only when it is a Severity;
        // otherwise no dialog appears.
        if (!result.isEmpty()) {
            Object severity = result.toArray()[0];
            if (severity instanceof Severity) {
                Severity maxSeverity = (Severity) severity;
                UserInteractionDialog.openInformation("BDVChecker ran succesfully with the maximum severity: "
                        + maxSeverity.toString());
            }
        }
    }

    /**
     * Creates the result dialog
     * 
     * @param selectedCheckers
     * @param colWidths
     */
    protected void createResultDialog(final Set<?> selectedCheckers, final int[] colWidths) {

        // Created non-blocking so that open returns and the setup calls after it can run against
        // the live widgets.
        final BDVCheckResultDialog resultDialog = new BDVCheckResultDialog(CoreUIUtils.getWorkbenchWindowShell(),
                selectedCheckers, colWidths);
        resultDialog.setBlockOnOpen(false);
        // Assigned before the UI runnable and before the listener is added, because both reach the
        // dialog through getCheckerSelectionView.
        _checkerSelectionView = resultDialog;
        getCheckerSelectionView().getActionSelector().addActionSelectionListener(_actionSelectionListener);

        // Setup order matters: providers must exist before input is set, filters before the
        // listeners that use _checkerFilter, the severity default before input so the first view
        // shows only errors, and default combo selections after input so the selected nodes are
        // among the combo entries.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            public void run() {
                getCheckerSelectionView().open();

                setSelectorsProviders();
                createFilters();
                setSelectorsListeners();
                setDialogSelection(resultDialog);

                setCheckBoxSelection();

                setSelectorsInput();
                setSelectorsDefaultSelection();
            }
        });

    }

    /**
     * Turns on the Error checkBox, because by default only the ERRORs will be shown at first
     */
    private void setCheckBoxSelection() {
        // Marks the ERROR check box as selected to match the filter's initial allowed set; action
        // 1025 is the id that toggles ERROR in the action listener.
        getCheckerSelectionView().getActionSelector().selectAction(1025);

        Set<Severity> defaultSelectedSeverities = new HashSet<Severity>();
        defaultSelectedSeverities.add(Severity.ERROR);
        // Starts with ERROR as the only allowed severity; later check-box actions toggle entries
        // in this set.
        _severityFilter.setAllowedSeverities(defaultSelectedSeverities);
    }

    /**
     * Sets the default combobox selection for the "checker" and "description" combobox's
     */
    protected void setSelectorsDefaultSelection() {
        // Selecting the all-checks node fires the combo listener registered earlier, which passes
        // its label to the checker filter.
        setDefaultComboSelection(getCheckerSelectionView().getCheckerComboSelector(), getAllCheckNode());
        setDefaultComboSelection(getCheckerSelectionView().getDescriptionFilterComboSelector(), getDescriptionNode());
    }

    /**
     * Sets the input for the combo/tree selectors
     */
    protected void setSelectorsInput() {
        // Each combo's input is the root of its model, so only the root's children appear as
        // entries.
        getCheckerSelectionView().getCheckerComboSelector().setInput(_checkerComboModel.getRootNode());
        getCheckerSelectionView().getDescriptionFilterComboSelector().setInput(_descriptionComboModel.getRootNode());

        // Requires createProblemsModel to have run; the tree shows the root's children, one per
        // log line.
        getCheckerSelectionView().getTreeSelector().setInput(_model.getNode());
    }

    /**
     * Adds listeners to the selectors
     */
    protected void setSelectorsListeners() {
        // Tree selector change listener, to update the InfoViewer, with the necessery text when a row is selected
        getCheckerSelectionView().getTreeSelector().addSelectionListener(new ISelectionChangedListener() {
            public void selectionChanged(final SelectionChangedEvent event) {
                BaseNode selectedNode = getSelectedNode(event.getSelection());
                if (selectedNode != null) {
                    Object nodeTexts = selectedNode.getObject();
                    // Rows whose object is not a String[] leave the info viewer unchanged, while
                    // an empty selection clears it.
                    if (nodeTexts instanceof String[]) {
                        getCheckerSelectionView().getInfoViewer().setInput(
                                ((String[]) nodeTexts)[CHECKER_SELECTION_VIEW_INDEX]);
                    }
                } else {
                    getCheckerSelectionView().getInfoViewer().setInput(EMPTY_STRING);
                }

            }
        });

        // checker combo selector listener
        getCheckerSelectionView().getCheckerComboSelector().addSelectionListener(new ISelectionChangedListener() {
            public void selectionChanged(final SelectionChangedEvent event) {
                // Delegates to handleComboBoxChanged so that non-String nodes and empty selections
                // leave the filter untouched.
                handleComboBoxChanged(event);
            }

        });

    }

    /**
     * Sets the contentProvider and labelProvider for the selectors
     */
    protected void setSelectorsProviders() {

        // Each selector gets a BaseNodeContentProvider so that it can walk the BaseNode roots
        // given as input; the label providers differ per selector.
        getCheckerSelectionView().getCheckerComboSelector().setContentProvider(new BaseNodeContentProvider());
        getCheckerSelectionView().getCheckerComboSelector().setLabelProvider(new CheckerComboBoxLabelProvider());

        getCheckerSelectionView().getDescriptionFilterComboSelector().setContentProvider(
                new BaseNodeContentProvider());
        getCheckerSelectionView().getDescriptionFilterComboSelector().setLabelProvider(new ComboBoxNodeLabelProvider());

        getCheckerSelectionView().getTreeSelector().setContentProvider(new BaseNodeContentProvider());
        getCheckerSelectionView().getTreeSelector().setLabelProvider(new BDVCheckResultTreeColumnLabelProvider());

    }

    /**
     * Handles the checkBox behavior
     * 
     * @param severity
     */
    private void handleCheckBox(final Severity severity) {
        // Toggles the severity in the allowed set. Example: {ERROR} with action 1026 becomes
        // {ERROR, WARNING}; a second 1026 returns it to {ERROR}, and 1025 then leaves an empty
        // set.
        Set<Severity> selectedSeverities = _severityFilter.getAllowedSeverities();
        if (selectedSeverities.contains(severity)) {
            selectedSeverities.remove(severity);
        } else {
            selectedSeverities.add(severity);
        }
        // Writes the set back and refreshes the tree so the filter is applied to the rows again.
        _severityFilter.setAllowedSeverities(selectedSeverities);
        getCheckerSelectionView().getTreeSelector().refresh();

    }
}
