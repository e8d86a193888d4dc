/*
 * Drives the assignment dialog. It reads the element selected in the perspective's tree view, asks
 * the business layer to compute an assign model for it, and hands parts of that model to the
 * view's type, destination, sub-destination, template and info selectors. When the user assigns,
 * it turns the chosen types and destinations into an Executor and runs it. Actions from the view
 * and from the external input reader both arrive as integer IDs in handleActionSelected, where
 * per-ID counters stop handlers from re-entering each other while they push new selections into
 * the view. A refresh follows one pattern: read the business model, give it to the
 * UIAssignModelManager, ask which view components are required, lay them out, fill them and
 * recompute enablements. Selected types, checked groups, remembered categories and external input
 * flags are written to a per-perspective Settings section, so open() must run before any setter,
 * and close() releases listeners, the item lock, the view and that section.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller;

import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.AssignBusinessLayer;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.AssignBusinessLayerImpl;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.CalculationType;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.ChangeHint;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.DestinationType;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignResourceKeys;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignView;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignControllerUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignPreferencesUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.SourceSelectedWork;
import com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput.ExternalInput;
import com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput.ExternalInputConsumer;
import com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput.ExternalInputImpl;
import com.siemens.fsp.f20.fu20.assign.ui.ad.presentation.AssignViewImp;
import com.siemens.fsp.f20.fu20.assign.ui.ad.unsorted.AssignBusinessLayerAddonImpl;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIConversionUtils;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponentManager;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.BaseModelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener2;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationLockManager;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * The assign controller participates in the implementation of MVC pattern for
 * AD dialog.
 * 
 * Currently it implements a convenience facade to underlying business layer
 * {@link AssignBusinessLayer}.
 */

public class AssignController implements ActionSelector, ExternalInputConsumer {

    /**
     * The log.
     */
    private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), AssignController.class);
    /**
     * Shared fragments for the trace and error messages below, so each logged value is framed the
     * same way between angle brackets.
     */
    private static final String LOG_MSG_IN_PERSPECTIVE = "> in perspective: <";
    private static final String LOG_MSG_HANDLE_ACTION_SELECTED_ACTION_ID = ".handleActionSelected: actionId: <";
    private static final String LOG_MSG_FOR_PERSPECTIVE = "> for perspective: <";
    private static final String LOG_MSG_CLOSING_SIGN = ">";

    /**
     * An external-input result record is a String array of this length. The four index constants
     * below name its slots: date, summary, serial number and text. handleWrongBarcode,
     * handleWrongDestination, prepareSuccessMessage and prepareErrorMessage all fill the array
     * through these indexes.
     */
    private static final int EXTERNAL_INPUT_RESULT_MESSAGE_LENGTH = 4;
    /**
     * {@value #EXTERNAL_INPUT_RESULT_MESSAGE_DATE_FIELD}
     */
    private static final int EXTERNAL_INPUT_RESULT_MESSAGE_DATE_FIELD = 0;
    /**
     * {@value #EXTERNAL_INPUT_RESULT_MESSAGE_SUMMARY_FIELD}
     */
    private static final int EXTERNAL_INPUT_RESULT_MESSAGE_SUMMARY_FIELD = 1;

    /**
     * {@value #EXTERNAL_INPUT_RESULT_MESSAGE_SERIAL_NR_FIELD}
     */
    private static final int EXTERNAL_INPUT_RESULT_MESSAGE_SERIAL_NR_FIELD = 2;
    /**
     * {@value #EXTERNAL_INPUT_RESULT_MESSAGE_TEXT_FIELD}
     */
    private static final int EXTERNAL_INPUT_RESULT_MESSAGE_TEXT_FIELD = 3;

    /**
     * Action IDs of the next/previous navigation in the main and sub
     * destination selectors.
     */
    private static final int[] DESTINATION_NAVIGATION_IDS = new int[] {1042, 1044, 1043, 1045};

    /** @see #getSettingsSectionId() */
    public static final String SETTINGS_SECTION_ID_PREFIX = "AssignController";

    /**
     * The action listeners.
     */
    private final Collection<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();

    /**
     * The task card
     */
    private final Taskcard _taskCard;

    /**
     * The perspective ID, which is the identification of the view.
     */
    private final String _perspectiveID;

    /**
     * The assign view.
     */
    private AssignView _assignView;

    /**
     * The business layer used by the controller.
     */
    private AssignBusinessLayer _assignBusinessLayer;

    /**
     * The executable component for providing context information.
     */
    private ExecutableComponent _executableComponent;

    /**
     * The source selection listener.
     */
    private ISelectionChangedListener _sourceSelectionListener = new ISelectionChangedListener() {
        @Override
        public void selectionChanged(final SelectionChangedEvent event) {
            // Post-selection events from the perspective's tree view land here. The listener is
            // added in open() and removed in close(), in both cases through
            // getSourceSelectionProvider(), and only when that provider is found.
            handleSourceSelectionChanged();
        }
    };

    /**
     * The source selection provider. Kept to reuse.
     */
    private IPostSelectionProvider _sourceSelectionProvider;

    /**
     * The main model listener.
     */
    private ModelListener2 _mainModelListener = new ModelListenerAdapter2() {

        @Override
        public void modelDetailChanged(
                final ConfigurationChangedNotification[] msgs) {
            // Model detail notifications are forwarded unchanged; handleModelDetailChanged
            // disables assign and close at once and queues the real refresh on the UI thread.
            handleModelDetailChanged(msgs);
        }

        @Override
        public void clearCaches(final Collection<Integer> panelIDs) {
            // Does nothing with regard to method meaning (clearing cache)
        }

        @Override
        public void clearCaches() {
            // Clearing all caches is treated as a reason to end the dialog: it fires the same
            // action 12 to this controller's listeners that the view's action 12 produces.
            handleDialogCloseRequest();
        }
    };

    /**
     * The UI assign model manager. It gives useful methods interpreting current
     * assign model version.
     */
    private UIAssignModelManager _uiAssignModelManager;

    /**
     * Currently selected nodes in type selector.
     */
    private Set<TypeNode> _selectedTypes = Collections.emptySet();

    /** @see #getCheckedTypeGroups() */
    private Set<TypeNode> _checkedTypeGroups = new HashSet<>();

    /**
     * The map containing mapping inside of which identificated if given action
     * ID handling is allowed or not. The mapping is used to avoid calling
     * redundant required updates of UI.
     */
    private Map<Integer, Integer> _actionHandligEnablementMap = new HashMap<>();

    /**
     * The settings.
     */
    private Settings _settings;

    /** @see #setUseExternalInput(boolean) */
    private boolean _useExternalInput;

    /** @see #setUseBatchExternalInput(boolean) */
    private boolean _useBatchExternalInput;

    /** @see #isAfterAssign() */
    private boolean _isAfterAssign = false;

    /**
     * The external input.
     */
    private ExternalInput _externalInput;

    /**
     * The lock manager for this controller.
     */

    private PresentationLockManager _lockManager = new PresentationLockManager();

    /**
     * The assignment mode
     */
    private boolean _isReassign;

    /**
     * Constructor.
     * 
     * @param perspectiveID
     *            The ID of a perspective/view.
     * @param isReassign
     *            Whether as assignment or a reassignment will be performed
     */
    public AssignController(final String perspectiveID, final boolean isReassign) {
        // The task card is derived once from the perspective ID. It is later passed to the
        // business layer by init(), which reads getTaskCard() and _isReassign, so both fields must
        // be set before init() runs.
        _perspectiveID = perspectiveID;
        _taskCard = UIConversionUtils.toTaskcard(perspectiveID);
        _isReassign = isReassign;
        // init() builds the business layer and the external input only. It does not touch
        // _settings, the view or the model manager, which exist only after open().
        init();
    }

    /**
     * Handles error associated with external input.
     * 
     * @param newStatus
     *            The new status.
     * @see com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput.ExternalInputConsumer#handleExternalInputError(org.eclipse.core.runtime.Status)
     */
    @Override
    public void handleExternalInputError(final Status newStatus) {

        // An OK status is ignored. For any other severity an attached exception goes to the
        // central exception handler, and only when there is none is the plain message shown in an
        // error dialog. A status with neither an exception nor a message is dropped without any
        // output.
        if (newStatus.getSeverity() != IStatus.OK) {

            if (newStatus.getException() != null) {

                ExceptionHandlerService.getInstance().handleException(
                        newStatus.getException());

            } else if (newStatus.getMessage() != null) {

                UserInteractionDialog.openError(newStatus.getMessage());

            }
        }
    }

    /**
     * 
     * Handles event when when external input state changed.
     * 
     * @param isAvailable
     */
    protected void handleExternalInputAvailable(final boolean isAvailable) {
        // The switch calls this with true for action 1056 and with false for action 1057, so the
        // view's action 1046 follows the availability reported through those two actions.
        _assignView.getActionSelector().setActionEnabled(1046, isAvailable);

    }

    /**
     * Handles the external input.
     * 
     * @param parsedInput
     *            The parsed input
     * @see com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput.ExternalInputConsumer#handleExternalInput(java.lang.String)
     */
    @Override
    public void handleExternalInput(final String parsedInput) {
        // Get the assignable Node
        final DestinationEntryNode assignableEntryNodeWithSerialNr = _uiAssignModelManager
                .getSingleAssignableEntryNodeWithSerialNr(
                        AssignViewComponents.DESTINATION_SELECTOR, parsedInput);

        // There are three modes. When a destination view is present, the scanned serial number
        // only drives the selectors. Without one but in batch mode, the scan immediately triggers
        // an assignment. In any other state the input is logged as an error and otherwise ignored.
        final DestinationView destinationView = _assignView
                .getDestinationView();
        if (destinationView != null) {
            // When no assignable entry matches the serial number, the serial number selector gets
            // an empty selection. The destination selector is changed only when a node was found,
            // so a scan without a match leaves the current destination selection as it was.
            ISelection selection = assignableEntryNodeWithSerialNr != null ? new StructuredSelection(
                    assignableEntryNodeWithSerialNr)
                    : StructuredSelection.EMPTY;
            destinationView.getSerialNumberSelector().setSelection(selection);
            if (selection != null && !selection.isEmpty()) {
                destinationView.getDestinationSelector().setSelection(selection);
            }
        } else if (isBatchExternalInputUsed()) {
            // The node is passed even when it is null, so handleBatchAssignRequest can still
            // record a not-assignable result for this serial number.
            handleBatchAssignRequest(assignableEntryNodeWithSerialNr,
                    parsedInput);
        } else {
            LOGGER.error(new StringBuilder(
                    ".handleExternalInput: external input in an unexpected state: <")
                    .append(parsedInput).append(">").toString());
        }
    }

    /**
     * Creates message for wrong barcode.
     * 
     * @return The message with information about wrong barcode.
     */
    private String[] handleWrongBarcode() {
        // Builds the record for input that could not be parsed: the current time in the default
        // date format, a parse-failure summary, no serial number, and the generic failure text.
        // handleBatchAssignRequest uses it when the serial number equals the fixed "Unrecognizable
        // input" text it checks for.
        final String[] message = new String[EXTERNAL_INPUT_RESULT_MESSAGE_LENGTH];
        message[EXTERNAL_INPUT_RESULT_MESSAGE_DATE_FIELD] = AssignControllerUtils
                .getDefaultDateFormat().format(new Date());
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SUMMARY_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_UNABLE_TO_PARSE_INPUT_DATA);
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SERIAL_NR_FIELD] = "";
        message[EXTERNAL_INPUT_RESULT_MESSAGE_TEXT_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_FAILED_RESULT_MESSAGE);
        return message;
    }

    /**
     * Creates message for a destination that cannot be assigned.
     * 
     * @param serialNr
     *            The read serial number.
     * @return The message with information about wrong destination.
     */
    private String[] handleWrongDestination(final String serialNr) {

        // Same layout as handleWrongBarcode, but the summary reports an assign attempt on
        // something not selectable, and the scanned serial number is kept so the record shows
        // which scan failed. Used when no assignable entry matched the serial number.
        final String[] message = new String[EXTERNAL_INPUT_RESULT_MESSAGE_LENGTH];
        message[EXTERNAL_INPUT_RESULT_MESSAGE_DATE_FIELD] = AssignControllerUtils
                .getDefaultDateFormat().format(new Date());
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SUMMARY_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_ATTEMTP_TO_ASSIGN_NOT_SELECTABLE);
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SERIAL_NR_FIELD] = serialNr;
        message[EXTERNAL_INPUT_RESULT_MESSAGE_TEXT_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_FAILED_RESULT_MESSAGE);
        return message;
    }

    /**
     * Adds an action selection listener.
     * 
     * @param selectionListener
     *            The action selection listener.
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector#addActionSelectionListener(com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener)
     */
    @Override
    public void addActionSelectionListener(
            final ActionListener selectionListener) {
        // The listeners live in a CopyOnWriteArrayList, so adding or removing one while
        // fireActionSelected iterates does not disturb the iteration in progress; it works on a
        // snapshot.
        _actionSelectionListeners.add(selectionListener);

    }

    /**
     * Closes a controller.
     * 
     */
    public void close() {

        // Teardown mirrors open(): external input, model listener, executable component, view,
        // business layer, source listener and item lock are released, and _settings is cleared
        // last. The setters write into _settings, so none of them may be called after close().
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".close: Deactivate the controller <").append(this)
                    .append(LOG_MSG_FOR_PERSPECTIVE).append(_perspectiveID)
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        }

        // Sends the same disable action to the external input's selector that
        // enableExternalInput(false) uses.
        closeExternalInput();

        ModelHolder.getInstance().removeModelListener(_mainModelListener);

        final ExecutableComponentManager contextService = PlatformUI
                .getWorkbench().getService(ExecutableComponentManager.class);
        contextService.deactivate(_executableComponent);

        if (_assignView != null) {
            // Giving the view an empty component list removes all of its components before the
            // reference is dropped. The null check covers a close() on a controller whose view was
            // never created or was already released.
            _assignView.useComponents(Collections
                    .<AssignViewComponents> emptyList());
            _assignView = null;
        }

        getAssignBusinessLayer().dispose();

        final IPostSelectionProvider postSourceSelectionProvider = getSourceSelectionProvider();

        // getSourceSelectionProvider returns null when the tree view part cannot be found. In that
        // case open() added no listener either, so there is nothing to remove.
        if (postSourceSelectionProvider != null) {
            postSourceSelectionProvider
                    .removePostSelectionChangedListener(getSourceSelectionListener());
        }
        // Counterpart of the manageItemLock(true, element) calls made in open() and
        // handleSourceSelectionChanged when a source is selected.
        _lockManager.manageItemLock(false, null);

        _settings = null;
    }

    /**
     * @param enable
     */
    private void enableDestiantionNavigation(final boolean enable) {

        // Switches all four IDs of DESTINATION_NAVIGATION_IDS in one pass. updateEnablement drives
        // it with the right value of the pair returned by getEnablement.
        for (final int actionId : DESTINATION_NAVIGATION_IDS) {
            _assignView.getActionSelector().setActionEnabled(actionId, enable);
        }
    }

    /**
     * Fires event about action selection.
     * 
     * @param actionId
     *            The action ID.
     */
    protected void fireActionSelected(final int actionId) {
        // Only this controller's own listeners are notified. In this class the method is called
        // only from handleDialogCloseRequest, with action 12.
        for (final ActionListener selectionListener : _actionSelectionListeners) {
            selectionListener.actionSelected(actionId);
        }
    }

    /**
     * Not supported.
     * 
     * @param actionId
     * @return never returns, always throws {@link UnsupportedOperationException}.
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector#getActionSelected(int)
     */
    @Override
    public boolean getActionSelected(final int actionId) {
        // The controller only emits actions to its listeners. Querying, selecting or enabling
        // actions on it is not supported, so this method and selectAction and setActionEnabled
        // further down always throw.
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the assign business layer.
     * 
     * @return The assign business layer.
     */
    protected AssignBusinessLayer getAssignBusinessLayer() {
        return _assignBusinessLayer;
    }

    /**
     * Set the business layer.
     * 
     * @param assignBusinessLayer
     */
    protected void setAssignBusinessLayer(
            final AssignBusinessLayer assignBusinessLayer) {
        // Called from init() with a new AssignBusinessLayerImpl. close() disposes whichever layer
        // is set here at that moment.
        this._assignBusinessLayer = assignBusinessLayer;
    }

    /**
     * Gets the selected elements in the destination selector. NOTE: only model
     * element nodes will be provided
     * 
     * @return the selected elements. May be empty.
     */
    private List<DestinationEntryNode> getDestinationSelectorSelection() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".getDestinationSelectorSelection: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Requires an open view that contains a destination view. The result keeps only
        // DestinationEntryNode elements; any other kind of element in the selection is dropped.
        return narrowDestinationSelection(_assignView.getDestinationView()
                .getDestinationSelector().getSelection());

    }

    /**
     * Generate and return id for settings section dependent on controller's
     * perspective id.
     * 
     * @return The id for settings section dependent on controller's perspective
     *         id.
     */
    private String getSettingsSectionId() {
        // Gives each perspective its own settings section. For example, a perspective ID "P"
        // yields the section ID "AssignControllerP", so dialogs opened for different perspectives
        // keep separate remembered selections and flags.
        return new StringBuilder(SETTINGS_SECTION_ID_PREFIX).append(
                _perspectiveID).toString();
    }

    /**
     * Gets the selected elements in the sub destination selector. NOTE: only
     * model element nodes will be provided
     * 
     * @return the selected elements. May be empty.
     */
    private List<DestinationEntryNode> getSubDestinationSelectorSelection() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".getSubDestinationSelectorSelection: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Reads from the sub destination view, so the view must currently hold one. Filtering
        // works exactly as for the main destination selector.
        return narrowDestinationSelection(_assignView
                .getSubDestinationView().getDestinationSelector()
                .getSelection());

    }

    /**
     * Gets the selected elements in the template selector. NOTE: only model
     * element nodes will be provided
     * 
     * @return the selected elements. May be empty.
     */
    private List<AssignModelNode> getTemplateSelectorSelection() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".getTemplateSelectorSelection: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Template nodes are kept as plain AssignModelNode instances. prepareExecutor uses only
        // the first one, and getEnablement enables assign only when exactly one is selected.
        return narrowTemplateSelection(_assignView.getTemplateSelector()
                .getSelection());

    }

    /**
     * Converts user selection into list of {@link DestinationEntryNode}s .
     * 
     * @param selection
     *            The user selection
     * @return the list of {@link DestinationEntryNode}s contained in the
     *         selection
     */
    private List<DestinationEntryNode> narrowDestinationSelection(
            final ISelection selection) {

        // Starts as the immutable empty list, so a null, non-structured or empty selection returns
        // a list the caller must not modify. prepareExecutor and getEnablement copy the result
        // into an ArrayList before passing it on.
        List<DestinationEntryNode> selectedNodes = Collections.emptyList();
        if (selection instanceof IStructuredSelection && !selection.isEmpty()) {

            selectedNodes = new LinkedList<>();

            for (final Iterator<?> selectionIt = ((IStructuredSelection) selection)
                    .iterator(); selectionIt.hasNext();) {

                final Object selectedObj = selectionIt.next();
                // Elements of any other type are skipped without error, so a mixed selection
                // yields only its destination entry nodes, in selection order.
                if (selectedObj instanceof DestinationEntryNode) {
                    selectedNodes.add((DestinationEntryNode) selectedObj);
                }
            }
            return selectedNodes;
        }
        return selectedNodes;
    }

    /**
     * Converts user selection into list of {@link AssignModelNode}s .
     * 
     * @param selection
     *            The user selection
     * @return the list of {@link AssignModelNode}s contained in the selection
     */
    private List<AssignModelNode> narrowTemplateSelection(
            final ISelection selection) {

        // Same pattern as narrowDestinationSelection, but accepting any AssignModelNode. An empty
        // or non-structured selection again gives the immutable empty list.
        List<AssignModelNode> selectedNodes = Collections.emptyList();
        if (selection instanceof IStructuredSelection && !selection.isEmpty()) {

            selectedNodes = new LinkedList<>();

            for (final Iterator<?> selectionIt = ((IStructuredSelection) selection)
                    .iterator(); selectionIt.hasNext();) {

                final Object selectedObj = selectionIt.next();
                if (selectedObj instanceof AssignModelNode) {
                    selectedNodes.add((AssignModelNode) selectedObj);
                }
            }
            return selectedNodes;
        }
        return selectedNodes;
    }

    /**
     * Gets the source.
     * 
     * @return The source.
     */
    private SourceElement getSourceElement() {

        // Reads the selection of the perspective's tree. Only a selection of exactly one element
        // yields a source. Zero or several selected elements give a SourceElement with a null
        // element, which handleAssignRequest, handleBatchAssignRequest and
        // handleSourceSelectionChanged treat as nothing to do.
        final List<?> selectedElements = UIUtils.getSelectedElements(
                _perspectiveID, false);

        ConfigElement element = null;
        String childGroup = null;
        if (selectedElements.size() == 1) {
            final Object selection = selectedElements.get(0);
            // A selected group is resolved to its parent ConfigElement, and the group's name
            // travels along as the child group. A plain ConfigElement has no child group, and any
            // other selected object leaves both values null.
            if (selection instanceof GroupElement) {
                final GroupElement groupElement = (GroupElement) selection;
                element = groupElement.getParent();
                childGroup = groupElement.getName();
            } else if (selection instanceof ConfigElement) {
                element = (ConfigElement) selection;
            }
        }

        return new SourceElement(element, childGroup);
    }

    /**
     * Gets the source selection listener.
     * 
     * @return The source selection listener.
     */
    private ISelectionChangedListener getSourceSelectionListener() {
        return _sourceSelectionListener;
    }

    /**
     * Gets the source selection provider.
     * 
     * @return The source selection provider.
     */
    private IPostSelectionProvider getSourceSelectionProvider() {
        // The provider is looked up lazily and cached only once it is found. The view ID is the
        // perspective ID followed by "TreeViewID", and String.valueOf turns a null ID into "null".
        // While the view or its part does not exist yet, every call repeats the lookup and returns
        // null.
        if (_sourceSelectionProvider == null) {
            final String viewReferenceId = new StringBuilder(String.valueOf(_perspectiveID))
                    .append("TreeViewID")
                    .toString();
            final IViewReference viewReference = PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage()
                    .findViewReference(viewReferenceId);

            if (viewReference != null && viewReference.getPart(false) != null) {

                final ISelectionProvider selectionProvider = viewReference
                        .getPart(false).getSite().getSelectionProvider();

                // Only a post-selection provider is accepted, because open() and close() register
                // and remove the listener through the post-selection methods.
                if (selectionProvider instanceof IPostSelectionProvider) {
                    _sourceSelectionProvider = (IPostSelectionProvider) selectionProvider;
                }
            }
        }
        return _sourceSelectionProvider;
    }

    /**
     * Gets the types selected in type selector.
     * 
     * @return the type model elements selected in type selector.
     */
    private Set<TypeNode> getTypeSelectorSelection() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".getTypeSelectorSelection: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Builds the new type selection from the type selector. Each TypeNode is checked, which
        // may register a group with the business layer, then replaced by a selectable node where
        // needed and collected. Elements that are not TypeNodes are ignored, and an empty or
        // non-structured selection returns the immutable empty set.
        Set<TypeNode> selectedNodes = Collections.emptySet();

        AssignModelNode parent = null;

        final ISelection selection = _assignView.getTypeSelector()
                .getSelection();
        if (selection instanceof IStructuredSelection && !selection.isEmpty()) {

            boolean isFromDifferenSubtrees = false;

            selectedNodes = new HashSet<>();

            for (final Iterator<?> selectionIt = ((IStructuredSelection) selection)
                    .iterator(); selectionIt.hasNext();) {

                final Object selectedObj = selectionIt.next();
                if (selectedObj instanceof TypeNode) {

                    TypeNode selectedTypeNode = (TypeNode) selectedObj;
                    // checkTypeNode registers a group that is not yet checked with the business
                    // layer. When that changes type flags, the model manager is given the business
                    // layer's new model at once, before the loop goes on to the next selected
                    // node.
                    final ChangeHint changeHint = checkTypeNode(selectedTypeNode);
                    if (ChangeHint.TYPE_FLAGS_CHANGED.equals(changeHint)) {
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(new StringBuilder(
                                    ".getTypeSelectorSelection: Type flags changed in perspective: <")
                                    .append(_perspectiveID)
                                    .append(LOG_MSG_CLOSING_SIGN).toString());
                        }
                        final AssignModel assignModel = getAssignBusinessLayer()
                                .getModel();
                        // Updating model with new structure
                        _uiAssignModelManager.setModel(assignModel);
                    }

                    // Tracks whether all selected nodes share one subtree root. The first node
                    // fixes the reference root, and any later node with a different root marks the
                    // selection as spanning subtrees.
                    final AssignModelNode newParent = AssignControllerUtils
                            .getSubtreeRoot(selectedTypeNode);
                    if (parent == null) {
                        parent = newParent;
                    } else if (!parent.equals(newParent)) {
                        isFromDifferenSubtrees = true;
                    }

                    // Non-selectable nodes are replaced before they are collected: an entry by its
                    // parent group, a group by its first active child. A group with no active
                    // child stays itself and is still added.
                    if (!selectedTypeNode.isSelectable()) {
                        if (selectedTypeNode instanceof TypeEntryNode) {
                            selectedTypeNode = (TypeNode) selectedTypeNode
                                    .getParent();
                        } else {
                            // Looking for active child
                            for (final TypeNode typeNode : selectedTypeNode
                                    .getTypedChildren()) {
                                if (typeNode.isActive()) {
                                    selectedTypeNode = typeNode;
                                    break;
                                }
                            }
                        }
                    }

                    selectedNodes.add(selectedTypeNode);
                }

            }

            // When the selection spans subtrees, the previously selected types are removed,
            // leaving only the newly picked nodes. Example: with {A1} selected, the user adds B1
            // from another subtree; the loop collects {A1, B1}, and removing {A1} leaves {B1}.
            if (isFromDifferenSubtrees) {
                selectedNodes.removeAll(getSelectedTypes());
            }

            return selectedNodes;
        }

        return selectedNodes;
    }

    /**
     * Handles selected action coming from GUI. Code implemented by this method
     * requires special performance - it's performed very often.
     * 
     * @param actionId
     *            Selected action id.
     */
    protected void handleActionSelected(final int actionId) {
        // Actions from the view and from the external input both arrive here. The per-ID counter
        // in _actionHandligEnablementMap is checked first, so an event produced while another
        // handler pushes selections into the view is dropped instead of starting a nested handler.
        final boolean isActionHandligAllowed = isActionHandligAllowed(actionId);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(LOG_MSG_HANDLE_ACTION_SELECTED_ACTION_ID)
                    .append(actionId)
                    .append(
                            ">, isActionHandligAllowed: <")
                    .append(isActionHandligAllowed)
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        }

        if (!isActionHandligAllowed) {

            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(LOG_MSG_HANDLE_ACTION_SELECTED_ACTION_ID)
                        .append(actionId).append("> SKIPPED").toString());
            }

            return;
        }
        // Most cases wrap their handler in setActionHandligAllowed(..., false) and (..., true)
        // calls, for their own ID and for related IDs. The calls must stay paired and in matching
        // number, because the map holds counters, not flags.
        switch (actionId) {

        case 1025:

            // While the type selection is processed, the two category selector actions 1033 and
            // 1034 are blocked too, because handleTypeSelectorSelectionChanged pushes new category
            // selections into the view through useModelInView.
            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1033, false);
            setActionHandligAllowed(1034, false);

            handleTypeSelectorSelectionChanged();

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1033, true);
            setActionHandligAllowed(1034, true);

            break;

        case 1033:

            // Main and sub category changes each block the other, so refreshing the view after one
            // category change does not start handling of the other selector's category.
            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1034, false);

            handleDestinationCategorySelectorSelectionChanged(AssignViewComponents.DESTINATION_SELECTOR);

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1034, true);

            break;

        case 1034:

            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1033, false);

            handleDestinationCategorySelectorSelectionChanged(AssignViewComponents.SUB_DESTINATION_SELECTOR);

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1033, true);

            break;

        // Action 1040 only raises and lowers its own counter; it runs no handler.
        case 1040:

            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(actionId, true);

            break;

        case 1026:

            // An assignment blocks the three selection actions 1028, 1029 and 1027 while the
            // executor runs. Those selection actions have no guard of their own, so this bracket
            // around action 1026 is the only thing that blocks them.
            setActionHandligAllowed(1028, false);
            setActionHandligAllowed(1029, false);
            setActionHandligAllowed(1027, false);

            handleAssignRequest();

            setActionHandligAllowed(1028, true);
            setActionHandligAllowed(1029, true);
            setActionHandligAllowed(1027, true);

            break;

        case 1028:

            handleDestinationSelectorSelectionChanged(AssignViewComponents.DESTINATION_SELECTOR);

            break;

        case 1029:

            handleDestinationSelectorSelectionChanged(AssignViewComponents.SUB_DESTINATION_SELECTOR);

            break;

        case 1027:

            handleDestinationSelectorSelectionChanged(AssignViewComponents.TEMPLATE_SELECTOR);

            break;

        case 1032:

            setActionHandligAllowed(actionId, false);
            handleChangeAutomaticSelectionRequest();
            setActionHandligAllowed(actionId, true);

            break;

        case 1035:

            // The main and sub serial number selections, 1035 and 1036, block each other while
            // either is handled, so mirroring one into its destination selector does not trigger
            // the other.
            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1036, false);

            handleDestinationSerialNrSelectorSelectionChanged(AssignViewComponents.DESTINATION_SELECTOR);

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1036, true);

            break;

        case 1036:

            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1035, false);

            handleDestinationSerialNrSelectorSelectionChanged(AssignViewComponents.SUB_DESTINATION_SELECTOR);

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1035, true);

            break;

        case 1037:

            // The two serial number toggles, 1037 and 1038, share one handler, which tells main
            // from sub by the action ID. Each blocks the other while it runs.
            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1038,
                    false);

            handleDestinationSerialNrSelectorEnablementSelectionChanged(actionId);

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1038,
                    true);

            break;

        case 1038:

            setActionHandligAllowed(actionId, false);
            setActionHandligAllowed(1037,
                    false);

            handleDestinationSerialNrSelectorEnablementSelectionChanged(actionId);

            setActionHandligAllowed(actionId, true);
            setActionHandligAllowed(1037,
                    true);

            break;

        case 1039:

            setActionHandligAllowed(actionId, false);

            handleDestinationSerialNrSelectorAutomaticSelectionChanged();

            setActionHandligAllowed(actionId, true);

            break;

        case 1051:

            setActionHandligAllowed(actionId, false);

            // Cancel data matrix and switch to assign input dialog
            handleSwitchToAssignDialogRequest();
            setActionHandligAllowed(actionId, true);

            break;

        // Type selector expansion, 1041, is also blocked by useModelInView while that method sets
        // the type selector's input and selection.
        case 1041:

            setActionHandligAllowed(actionId, false);

            handleTypeSelectorExpand();

            setActionHandligAllowed(actionId, true);

            break;

        // Next and previous navigation, 1042 to 1045, is not guarded by any counter. These are the
        // four IDs that enableDestiantionNavigation switches on and off.
        case 1042:

            handleNextAssignableElementRequest(AssignViewComponents.DESTINATION_SELECTOR);

            break;

        case 1043:

            handlePreviousAssignableElementRequest(AssignViewComponents.DESTINATION_SELECTOR);

            break;

        case 1044:

            handleNextAssignableElementRequest(AssignViewComponents.SUB_DESTINATION_SELECTOR);

            break;

        case 1045:

            handlePreviousAssignableElementRequest(AssignViewComponents.SUB_DESTINATION_SELECTOR);

            break;

        case 1054:

            setActionHandligAllowed(actionId, false);

            handleLinkCTSelectionChanged();

            setActionHandligAllowed(actionId, true);

            break;

        case 1056:

            setActionHandligAllowed(actionId, false);

            // Actions 1056 and 1057 report external input availability; each maps to
            // handleExternalInputAvailable, with true and false respectively.
            handleExternalInputAvailable(true);

            setActionHandligAllowed(actionId, true);

            break;

        case 1057:

            setActionHandligAllowed(actionId, false);

            handleExternalInputAvailable(false);

            setActionHandligAllowed(actionId, true);

            break;

        case 12:

            // Action 12 is also the action this controller fires to its own listeners, so
            // receiving it from the view passes it straight on through handleDialogCloseRequest.
            handleDialogCloseRequest();

            break;

        default:

            // Unknown IDs are only logged as errors; nothing is thrown, so an unlisted ID has no
            // effect.
            LOGGER.error(new StringBuilder(
                    LOG_MSG_HANDLE_ACTION_SELECTED_ACTION_ID)
                    .append(actionId).append(">, is not handled!").toString());
            break;
        }

    }

    /**
     * Handles assign request. It gets the source(s) and destination and calls
     * the business layer to perform assign.
     * 
     */
    private void handleAssignRequest() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleAssignRequest: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Without exactly one selected source the request is ignored, and no action enablement is
        // changed.
        final SourceElement sourceElement = getSourceElement();

        if (sourceElement.getElement() == null) {
            return;
        }

        // Assign and the close action are disabled before the executor is prepared. On failure
        // only the close action is turned back on here; on success this method re-enables neither
        // of them.
        _assignView.getActionSelector().setActionEnabled(1026, false);

        _assignView.getActionSelector().setActionEnabled(12, false);

        final Executor executor = prepareExecutor(sourceElement);

        // A null executor comes from prepareExecutor when the model state or the selection gives
        // nothing to assign, for example CREATE_ASSIGN with no template selected. Then nothing
        // runs.
        if (executor != null) {
            final SelectAndExpandEffect saee = new SelectAndExpandEffect(
                    new AffectedObjectsAdapter(executor));

            try {

                // Set before execution, so the next model detail change reaches the business layer
                // with the after-assign flag. handleModelDetailChanged then clears it again.
                setIsAfterAssign(true);

                UIUtils.syncPerformMonitoredExecutor(executor);

                // The effect is built on the executor's affected objects before the run, but it is
                // attached to the executor only after a successful run, with its goto step
                // switched off. An ExecutorException skips this part.
                saee.isSkipGoto(true);

                executor.setData("UIEffects", new EffectContainer(
                        Collections.singletonList(saee), true));

            }
            catch (ExecutorException ee) {

                _assignView.getActionSelector().setActionEnabled(12, true);

                ExceptionHandlerService.getInstance().handleException(ee);

            }
        }

    }

    /**
     * Creates executor only in cooperation with business layer and contrller
     * state.
     * 
     * @param sourceElement
     *            The source element for which the Executor will be created.
     * @return The Executor
     */
    private Executor prepareExecutor(final SourceElement sourceElement) {
        // Collects the inputs the current model state needs, then asks the business layer for an
        // executor. States other than SINGLE_ASSIGN, DOUBLE_ASSIGN and CREATE_ASSIGN leave every
        // input empty and return null.
        Executor executor = null;
        List<DestinationEntryNode> destinationNodes = Collections
                .<DestinationEntryNode> emptyList();
        List<DestinationEntryNode> subDestinationNodes = Collections
                .<DestinationEntryNode> emptyList();
        Set<AssignModelNode> templateNodes = Collections
                .<AssignModelNode> emptySet();

        switch (_uiAssignModelManager.getState()) {

        case SINGLE_ASSIGN:

            destinationNodes = new ArrayList<>(getDestinationSelectorSelection());

            break;

        case DOUBLE_ASSIGN:

            destinationNodes = new ArrayList<>(getDestinationSelectorSelection());
            subDestinationNodes = new ArrayList<>(getSubDestinationSelectorSelection());

            break;

        case CREATE_ASSIGN:

            templateNodes = new HashSet<>(getTemplateSelectorSelection());

            break;

        default:
            break;

        }

        // In the second switch, SINGLE_ASSIGN in reassign mode uses getReassignExecutor. Otherwise
        // SINGLE_ASSIGN has no break and falls through to the DOUBLE_ASSIGN call of
        // getAssignExecutor, where subDestinationNodes is still the empty list.
        switch (_uiAssignModelManager.getState()) {

        case SINGLE_ASSIGN:

            if (_isReassign) {
                // The type entries are computed once and used both as the types to assign and for
                // the link-customer-text decision.
                final Set<TypeEntryNode> typeSelectorSelection = getSelectedTypeEntries();
                executor = getAssignBusinessLayer().getReassignExecutor(
                        sourceElement.getElement(),
                        typeSelectorSelection,
                        destinationNodes,
                        subDestinationNodes,
                        useLinkCustomerText(typeSelectorSelection));
                break;
            }
        case DOUBLE_ASSIGN:
            final Set<TypeEntryNode> typeSelectorSelection = getSelectedTypeEntries();
            executor = getAssignBusinessLayer().getAssignExecutor(
                    sourceElement.getElement(), typeSelectorSelection,
                    destinationNodes, subDestinationNodes,
                    useLinkCustomerText(typeSelectorSelection));

            break;

        case CREATE_ASSIGN:

            // Only one template node is passed: the first one the HashSet yields. With an empty
            // template selection no executor is created.
            if (!templateNodes.isEmpty()) {
                getSelectedTypeEntries();
                executor = getAssignBusinessLayer().getAssignExecutor(
                        sourceElement.getElement(), templateNodes.iterator()
                                .next());
            }

            break;

        default:
            break;
        }
        return executor;
    }

    /**
     * Determines if the link customer text option should be used
     * 
     * @param typeSelectorSelection
     * @return <code>true</code> if the option is active and allowed for the
     *         selection.
     */
    private boolean useLinkCustomerText(
            final Set<TypeEntryNode> typeSelectorSelection) {
        // Both conditions must hold: the user preference and the business rule for the given type
        // entries. With the preference on but the rule not allowing the selection, the option is
        // not used.
        if (AssignPreferencesUtils.isLinkCTSelectionActive()
                && AssignControllerUtils
                        .isLinkCTSelectionAllowed(typeSelectorSelection)) {
            return true;
        }
        return false;
    }

    /**
     * Handles batch assign request. It gets the source(s) and destination and
     * calls the business layer to perform assign. The destination is provided
     * by serial number.
     * 
     * @param destination
     *            Destination for assign.
     * @param serialNr
     *            Serial number of destination.
     * 
     */
    private void handleBatchAssignRequest(final DestinationEntryNode destination,
            final String serialNr) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleAssignRequest: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // As in handleAssignRequest, without exactly one selected source nothing happens, and no
        // result record is added for the scan.
        final SourceElement sourceElement = getSourceElement();

        if (sourceElement.getElement() == null) {
            return;
        }

        AssignModel assignModel = getAssignBusinessLayer().getModel();

        Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        String[] resultMessage;

        // Choosing the result: a serial number equal to "Unrecognizable input" gives a bad-barcode
        // record, and a null destination gives a not-assignable record for the serial number.
        // Otherwise a success record is prepared first and replaced with a failure text if the
        // executor throws.
        if ("Unrecognizable input".equals(serialNr)) {
            resultMessage = handleWrongBarcode();
        } else if (destination == null) {
            resultMessage = handleWrongDestination(serialNr);
        } else {

            resultMessage = prepareSuccessMessage(serialNr);
            final Executor executor = prepareBatchExecutor(sourceElement,
                    destination);

            if (executor != null) {

                try {

                    setIsAfterAssign(true);

                    UIUtils.syncPerformMonitoredExecutor(executor);

                }
                catch (ExecutorException ee) {

                    // prepareErrorMessage overwrites the summary and text in the same array,
                    // keeping the date and serial number of the success record.
                    resultMessage = prepareErrorMessage(resultMessage);
                    ExceptionHandlerService.getInstance().handleException(ee);

                }
            } else {
                // No executor means the model state was not SINGLE_ASSIGN; no record is added for
                // this scan, but the view is still refreshed below.
                resultMessage = null;
            }
            // Make sure that business layer model state is used - if not
            // updated then enablements will not be updated
            assignModel = getAssignBusinessLayer().getModel();
            _uiAssignModelManager.setModel(assignModel);

            viewComponets = _uiAssignModelManager
                    .getRequiredAssignViewComponents();
            // Only this branch reloads the model and re-lays out the view. For the two failure
            // records, the model and components read at the start of the method are reused.
            _assignView.useComponents(viewComponets);
        }

        if (resultMessage != null) {
            // Records accumulate in the manager's result list, which useModelInView hands to the
            // data matrix dialog as its input.
            _uiAssignModelManager.getAutomaticModeResults().add(resultMessage);
        }

        // This method will also refresh Data Matrix.
        useModelInView(assignModel, viewComponets);

        updateEnablement(viewComponets);

    }

    /**
     * Creates executor only in cooperation with business layer and controller
     * state. This Executor will work in batch (with serial numbers) mode.
     * 
     * @param sourceElement
     *            The source element for which the Executor will be created.
     * @param destination
     *            The destination with the given serial number
     * 
     * @return The Executor
     */
    private Executor prepareBatchExecutor(final SourceElement sourceElement,
            final DestinationEntryNode destination) {
        // Batch mode supports only SINGLE_ASSIGN. The scanned node becomes the single destination,
        // there is no sub destination, and every other state returns null.
        Executor executor = null;
        List<DestinationEntryNode> destinationNodes = Collections
                .<DestinationEntryNode> emptyList();
        List<DestinationEntryNode> subDestinationNodes = Collections
                .<DestinationEntryNode> emptyList();
        Set<TypeEntryNode> typeSelectorSelection = Collections
                .<TypeEntryNode> emptySet();

        switch (_uiAssignModelManager.getState()) {

        case SINGLE_ASSIGN:
            typeSelectorSelection = getSelectedTypeEntries();
            destinationNodes = new ArrayList<>(Collections.singleton(destination));

            break;

        default:
            break;
        }

        switch (_uiAssignModelManager.getState()) {

        case SINGLE_ASSIGN:
            executor = getAssignBusinessLayer().getAssignExecutor(
                    sourceElement.getElement(), typeSelectorSelection,
                    destinationNodes, subDestinationNodes,
                    useLinkCustomerText(typeSelectorSelection));
            break;

        default:
            break;
        }
        return executor;
    }

    /**
     * Handles requests from closing dialog coming from e.g. "Cancel" action.
     */
    private void handleDialogCloseRequest() {

        // Nothing is closed here. The controller's listeners receive action 12 and decide what to
        // do with it.
        fireActionSelected(12);

    }

    /**
     * Handles the specialization menu selection.
     * 
     * @param component
     *            The affected component.
     * 
     */
    private void handleDestinationCategorySelectorSelectionChanged(
            final AssignViewComponents component) {

        // Determines main or sub from the component, remembers the newly chosen category for the
        // current type, tells the business layer, and then rebuilds the view from the business
        // layer's model.
        DestinationType destinationType;

        String categorySettingName;

        // Read from the category selector first; useModelInView at the end of this method resets
        // that selector's selection.
        final Taskcard selectedTaskcard = getDestinationSelectorCategory(component);

        if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {

            destinationType = DestinationType.MAIN;
            categorySettingName = "destinationSelectorCategorySelection";
        } else {

            destinationType = DestinationType.SUB;
            categorySettingName = "subDestinationSelectorCategorySelection";
        }

        _assignView.getActionSelector().setActionEnabled(1026, false);

        _assignView.getActionSelector().setActionEnabled(12, false);

        // Saving must come before updateModelForCategory. That call asks getInitialTaskCard for
        // the category, and getInitialTaskCard reads the mapping saved here.
        saveSelectedCategory(categorySettingName, selectedTaskcard);

        updateModelForCategory(component, destinationType);

        final AssignModel assignModel = getAssignBusinessLayer().getModel();

        // Updating model with new structure
        _uiAssignModelManager.setModel(assignModel);

        final Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        useModelInView(assignModel, viewComponets);

        updateEnablement(viewComponets);

    }

    /**
     * Handles the automatic selection change.
     * 
     */
    private void handleDestinationSerialNrSelectorAutomaticSelectionChanged() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleDestinationSerialNrSelectorAutomaticSelectionChanged: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Switches to batch mode: the data matrix goes on, batch input on and single external
        // input off, with both flags persisted in settings. Then the external input's selector is
        // told to start batch input, and the view shows the components the manager now requires.
        _uiAssignModelManager.setDataMatrixActive(true);

        setUseBatchExternalInput(true);
        setUseExternalInput(false);

        enableBatchExternalInput();

        final Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        _assignView.useComponents(viewComponets);
    }

    /**
     * Enable batch input from external source.
     */
    private void enableBatchExternalInput() {

        // Selects action 1026 on the external input's own selector. It is used when the automatic
        // serial number mode is chosen and when open() restores batch mode.
        _externalInput.getActionSelector().selectAction(1026);
    }

    /**
     * Handles the serial number selector enablement change.
     * 
     * @param actionId
     *            The select serial number selector action
     * 
     */
    private void handleDestinationSerialNrSelectorEnablementSelectionChanged(
            final int actionId) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleDestinationSerialNrSelectorEnablementSelectionChanged: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // The toggle's new state is read back from the view. 1037 selects the main destination
        // with effect action 1049; any other ID selects the sub destination with effect action
        // 1050.
        final boolean serialNrSelectorEnabled = _assignView.getActionSelector()
                .getActionSelected(actionId);
        AssignViewComponents component;
        DestinationView destinationView;
        int effectActionId;
        String settingsId;

        if (1037 == actionId) {
            component = AssignViewComponents.DESTINATION_SELECTOR;
            destinationView = _assignView.getDestinationView();
            effectActionId = 1049;
            settingsId = "destinationSerialNrSelectorSelection";
        } else {
            component = AssignViewComponents.SUB_DESTINATION_SELECTOR;
            destinationView = _assignView.getSubDestinationView();
            effectActionId = 1050;
            settingsId = "subDestinationSerialNrSelectorSelection";
        }

        // Persisted so that updateSerialNrSelectorEnablement can later bring the toggle back to
        // this state.
        _settings.put(settingsId, serialNrSelectorEnabled);

        // Turning the toggle off gives the serial number selector an empty input; turning it on
        // fills it with the component's assignable entries that have serial numbers.
        final Collection<DestinationEntryNode> serialNrSelectorModel = serialNrSelectorEnabled ? _uiAssignModelManager
                .getAssignableEntryNodesWithSerialNr(component) : Collections
                .<DestinationEntryNode> emptyList();

        destinationView.getSerialNumberSelector().setInput(
                serialNrSelectorModel);

        if (serialNrSelectorEnabled) {
            _assignView.getActionSelector().selectAction(effectActionId);
        }

        // Switch input source for destination selector if a barcode reader is
        // allowed
        if (isBarcodeReaderAllowed()) {
            // With the barcode reader preference on, the toggle also leaves batch mode and
            // switches single-scan external input on or off to match its own state.
            setUseBatchExternalInput(false);
            setUseExternalInput(serialNrSelectorEnabled);

            enableExternalInput(serialNrSelectorEnabled);
        }
    }

    /**
     * Enable/disable input from external input
     * 
     * @param enable
     *            The switching flag
     */

    private void enableExternalInput(final boolean enable) {
        // Action 1025 enables input on the external input's selector and 1027 disables it.
        // closeExternalInput sends the same 1027.
        final int actionId = enable ? 1025 : 1027;
        _externalInput.getActionSelector().selectAction(actionId);
    }

    /**
     * Handles selection change in the serial number selector.
     * 
     * @param component
     *            The affected component.
     */
    private void handleDestinationSerialNrSelectorSelectionChanged(
            final AssignViewComponents component) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleDestinationSerialNrSelectorSelectionChanged: in perspective: <")
                    .append(_perspectiveID).append(">, component: <")
                    .append(component).append(LOG_MSG_CLOSING_SIGN).toString());
        }

        final DestinationView destinationView;

        if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {
            destinationView = _assignView.getDestinationView();
        } else {
            destinationView = _assignView.getSubDestinationView();
        }

        // The view is refreshed before the serial number selection is read. A non-empty selection
        // is mirrored into the destination selector; an empty one leaves the destination selection
        // as it is.
        _assignView.refresh();

        final ISelection selection = destinationView
                .getSerialNumberSelector().getSelection();

        if (selection != null && !selection.isEmpty()) {
            destinationView.getDestinationSelector().setSelection(
                    selection);
        }

    }

    /**
     * Gets currently selected category.
     * 
     * @param component
     *            The affected component.
     * @return The selected category task card, or <code>null</code>.
     */
    private Taskcard getDestinationSelectorCategory(
            final AssignViewComponents component) {

        // Returns the task card behind the first selected category node. It returns null if the
        // selection is empty or not structured, or if its first element is not an AssignModelNode
        // wrapping a Taskcard.
        Taskcard selectedTaskcard = null;

        final DestinationView destinationView;

        if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {
            destinationView = _assignView.getDestinationView();
        } else {
            destinationView = _assignView.getSubDestinationView();
        }

        final ISelection selection = destinationView
                .getCategorySelector().getSelection();

        if (!selection.isEmpty() && selection instanceof IStructuredSelection) {

            final Object categoryObj = ((IStructuredSelection) selection)
                    .getFirstElement();

            if (categoryObj instanceof AssignModelNode
                    && ((AssignModelNode) categoryObj).getElement() instanceof Taskcard) {
                selectedTaskcard = (Taskcard) ((AssignModelNode) categoryObj)
                        .getElement();
            }
        }

        return selectedTaskcard;
    }

    /**
     * Handles the destination selection change.
     * 
     * @param component
     *            The affected component.
     * 
     */
    private void handleDestinationSelectorSelectionChanged(
            final AssignViewComponents component) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleDestinationSelectorSelectionChanged: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Disabled here; only the branch without unloaded nodes re-enables them, through
        // updateEnablement.
        _assignView.getActionSelector().setActionEnabled(1026, false);
        _assignView.getActionSelector().setActionEnabled(12, false);

        final Collection<DestinationEntryNode> nodesToBeLoaded = new LinkedList<>();

        // Template selections never need loading. For the main or sub destination, every selected
        // entry still marked unloaded is collected.
        if (!AssignViewComponents.TEMPLATE_SELECTOR.equals(component)) {

            final List<DestinationEntryNode> destinationSelectorSelection = AssignViewComponents.DESTINATION_SELECTOR
                    .equals(component) ? getDestinationSelectorSelection()
                    : getSubDestinationSelectorSelection();

            for (final DestinationEntryNode destinationEntryNode : destinationSelectorSelection) {
                if (destinationEntryNode.isUnloaded()) {
                    nodesToBeLoaded.add(destinationEntryNode);
                }
            }

        }

        // With everything loaded, enablement is recomputed and a single assignable selection is
        // mirrored into the serial number selector. Otherwise loading is started, and this method
        // runs neither of those steps.
        if (nodesToBeLoaded.isEmpty()) {
            final Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                    .getRequiredAssignViewComponents();

            updateEnablement(viewComponets);

            updateSerialNrSelectorSelection(component);
        } else {
            loadDestinationNodes(nodesToBeLoaded);
        }

    }

    /**
     * Loads the given destination nodes.
     * 
     * @param nodesToBeLoaded
     *            The nodes to be loaded.
     */
    private void loadDestinationNodes(
            final Collection<DestinationEntryNode> nodesToBeLoaded) {

        // Only entries whose element is a ConfigElement are passed on for loading; entries with
        // any other element are skipped.
        final List<ConfigElement> elementsToBeLoaded = new LinkedList<>();

        for (final DestinationEntryNode destinationEntryNode : nodesToBeLoaded) {

            final Object element = destinationEntryNode.getElement();

            if (element instanceof ConfigElement) {

                elementsToBeLoaded.add((ConfigElement) element);
            }

        }

        UIUtils.ensureElementsLoaded(elementsToBeLoaded, null);
    }

    /**
     * Handles the automatic selection change.
     * 
     */
    protected void handleChangeAutomaticSelectionRequest() {

        // The toggle state is stored as a preference first, so useAutomaticSelectionInDestination,
        // which reads that preference, sees the new value. forceJumpToNext is false, so a current
        // selection that is assignable is kept.
        final boolean isAutomaticSelectionActive = _assignView
                .getActionSelector().getActionSelected(1032);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleChangeAutomaticSelectionRequest: in perspective: <")
                    .append(_perspectiveID).append(">, isAutomaticSelectionSet: <")
                    .append(isAutomaticSelectionActive).append(LOG_MSG_CLOSING_SIGN).toString());
        }

        AssignPreferencesUtils
                .setAutomaticSelectionInDestinationActive(isAutomaticSelectionActive);

        final Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        useAutomaticSelectionInDestination(viewComponets, false);

    }

    /**
     * Handles selection of the link customer text option
     * 
     */
    private void handleLinkCTSelectionChanged() {

        // Only stores the option as a preference. It takes effect in useLinkCustomerText when the
        // next executor is built, and in updateEnablement when it syncs action 1054.
        final boolean isLinkCTSelectionActive = _assignView.getActionSelector()
                .getActionSelected(1054);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleLinkCTSelectionChanged: in perspective: <")
                    .append(_perspectiveID).append(">, isLinkCTSelectionActive: <")
                    .append(isLinkCTSelectionActive).append(LOG_MSG_CLOSING_SIGN).toString());
        }

        AssignPreferencesUtils
                .setLinkCTSelectionActive(isLinkCTSelectionActive);

    }

    /**
     * Handles model detail changes.
     * 
     * @param msgs
     *            The model detail changes.
     */
    protected void handleModelDetailChanged(
            final ConfigurationChangedNotification[] msgs) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleModelDetailChanged: in perspective: <")
                    .append(_perspectiveID).append(">, _isAfterAssign: <")
                    .append(isAfterAssign()).append(LOG_MSG_CLOSING_SIGN).toString());
        }

        // Assign and close are disabled right away, before the queued refresh runs, so neither can
        // be triggered between the notification and the refresh. The updateEnablement call at the
        // end of the refresh turns them back on.
        _assignView.getActionSelector().setActionEnabled(1026, false);
        _assignView.getActionSelector().setActionEnabled(12, false);

        // The refresh runs asynchronously on the UI thread. Inside it, the business layer update
        // runs in a busy monitored work that is waited for, and ensureExecOnUIThread runs the
        // layer call itself on the UI thread.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable() {
            @Override
            public void run() {
                CoreUIUtils.startBusyMonitoredWorkAndWait(new BaseMonitoredWork() {
                    @Override
                    protected IStatus work() {
                        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                getAssignBusinessLayer().configurationChanged(
                                        msgs, getCheckedTypeGroups(),
                                        isAfterAssign(),
                                        getSelectedTypeEntries());

                                // The after-assign flag applies to exactly one notification: it is
                                // cleared right after being passed to the business layer.
                                setIsAfterAssign(false);
                            }
                        });
                        return Status.OK_STATUS;
                    }
                });

                final AssignModel assignModel = getAssignBusinessLayer()
                        .getModel();

                // Updating model with new structure
                _uiAssignModelManager.setModel(assignModel);

                Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                        .getRequiredAssignViewComponents();

                // Categories are re-evaluated for each destination selector that is still present.
                // That changes the business model, so the model is read and set a second time
                // below before the view is filled.
                if (viewComponets
                        .contains(AssignViewComponents.DESTINATION_SELECTOR)) {
                    updateModelForCategory(
                            AssignViewComponents.DESTINATION_SELECTOR,
                            DestinationType.MAIN);
                }

                if (viewComponets
                        .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
                    updateModelForCategory(
                            AssignViewComponents.SUB_DESTINATION_SELECTOR,
                            DestinationType.SUB);
                }

                // Repeate after any updates
                final AssignModel assignModel2 = getAssignBusinessLayer()
                        .getModel();

                // Updating model with new structure
                _uiAssignModelManager.setModel(assignModel2);

                viewComponets = _uiAssignModelManager
                        .getRequiredAssignViewComponents();

                _assignView.useComponents(viewComponets);

                useModelInView(assignModel2, viewComponets);

                useAutomaticSelectionInDestination(viewComponets, false);

                updateEnablement(viewComponets);
            }
        });
    }

    /**
     * Handles requests for selecting next assignable element. New selection is
     * performed as a reaction to state change of this trigger.
     * 
     * @param component
     *            The component (main or sub destination selector/category) for
     *            which the request is fired.
     * 
     */
    private void handleNextAssignableElementRequest(
            final AssignViewComponents component) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleNextAssignableElementRequest: Controller: <")
                    .append(this).append(">").append(" component: <")
                    .append(component).append(LOG_MSG_IN_PERSPECTIVE)
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Always forces a jump, even when the current selection is already assignable.
        selectAssignableElement(component, true);

    }

    /**
     * Selects an assignable element.
     * 
     * @param component
     *            The component (main or sub destination selector) for which the
     *            request is fired.
     * @param forceJumpToNext
     *            If <code>false</code> then the element currently selected will
     *            stay selected.
     * 
     */
    private void selectAssignableElement(final AssignViewComponents component,
            final boolean forceJumpToNext) {

        // Forward navigation starts from the last selected entry. With nothing selected, the start
        // node is null and is passed to the manager's getNextAssignable as it is.
        final List<DestinationEntryNode> destinationNodes = AssignViewComponents.DESTINATION_SELECTOR
                .equals(component) ? getDestinationSelectorSelection()
                : getSubDestinationSelectorSelection();

        final DestinationEntryNode startNode = destinationNodes.isEmpty() ? null
                : destinationNodes.get(destinationNodes.size() - 1);

        // Without forcing, a current selection that is assignable is kept. A missing or
        // non-assignable selection is replaced by the next assignable node.
        if (forceJumpToNext || startNode == null || !startNode.isAssignable()) {
            final DestinationEntryNode nextAssignableNode = _uiAssignModelManager
                    .getNextAssignable(component, startNode);

            // Nothing changes when there is no next node or the component has no model subpart.
            if (nextAssignableNode != null
                    && _uiAssignModelManager.getModelSubpart(component) != null) {

                final DestinationView destinationView;

                if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {
                    destinationView = _assignView.getDestinationView();
                } else {
                    destinationView = _assignView.getSubDestinationView();
                }

                destinationView.getDestinationSelector().setSelection(
                        new StructuredSelection(nextAssignableNode));

                // After moving, the serial number selector is synchronised with the new
                // destination selection. The previous-element handler does not do this step.
                updateSerialNrSelectorSelection(component);
            }
        }
    }

    /**
     * Handles requests for selecting previous assignable element. New selection
     * is performed as a reaction to state change of this trigger.
     * 
     * @param component
     *            The component (main or sub destination selector/category) for
     *            which the request is fired.
     * 
     */
    private void handlePreviousAssignableElementRequest(
            final AssignViewComponents component) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handlePreviousAssignableElementRequest: Controller: <")
                    .append(this).append(">").append(" component: <")
                    .append(component).append(LOG_MSG_IN_PERSPECTIVE)
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        final List<DestinationEntryNode> destinationNodes = AssignViewComponents.DESTINATION_SELECTOR
                .equals(component) ? getDestinationSelectorSelection()
                : getSubDestinationSelectorSelection();

        // Backward navigation starts from the first selected entry, forward navigation from the
        // last. Unlike selectAssignableElement, it always moves and does not update the serial
        // number selector.
        final DestinationEntryNode startNode = destinationNodes.isEmpty() ? null
                : destinationNodes.get(0);

        final DestinationEntryNode previousAssignableNode = _uiAssignModelManager
                .getPreviousAssignable(component, startNode);

        if (previousAssignableNode != null
                && _uiAssignModelManager.getModelSubpart(component) != null) {

            final DestinationView destinationView;

            if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {
                destinationView = _assignView.getDestinationView();
            } else {
                destinationView = _assignView.getSubDestinationView();
            }

            destinationView.getDestinationSelector().setSelection(
                    new StructuredSelection(previousAssignableNode));
        }
    }

    /**
     * Handles the source selection change.
     * 
     */
    protected void handleSourceSelectionChanged() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleSourceSelectionChanged: Controller: <")
                    .append(this).append(LOG_MSG_IN_PERSPECTIVE)
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        final SourceElement sourceElement = getSourceElement();

        // A selection that is not a single element is ignored entirely, and the dialog keeps
        // showing the previous source's model.
        if (sourceElement.getElement() != null) {
            _assignView.getActionSelector().setActionEnabled(1026, false);
            _assignView.getActionSelector().setActionEnabled(12, false);

            // The newly selected source is locked before its model is computed; close() releases
            // the lock.
            _lockManager.manageItemLock(true, sourceElement.getElement());

            updateModel(sourceElement);

            Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                    .getRequiredAssignViewComponents();

            // && binds tighter than ||, so the reset runs when the type selector is shown, or when
            // the data matrix is shown and the model still has a type selector subpart.
            if (viewComponets.contains(AssignViewComponents.TYPE_SELECTOR)
                    || viewComponets
                            .contains(AssignViewComponents.DATA_MATRIX)
                    && _uiAssignModelManager
                            .getModelSubpart(AssignViewComponents.TYPE_SELECTOR) != null) {

                // Types are affected every time when assignment source is
                // changed, so try to reset selection
                tryToResetSelection(sourceElement);

            }

            // The components are read again because tryToResetSelection can change the model and
            // with it the required components.
            viewComponets = _uiAssignModelManager
                    .getRequiredAssignViewComponents();

            _assignView.useComponents(viewComponets);

            updateSerialNrSelectorEnablement(viewComponets);

            useModelInView(getAssignBusinessLayer().getModel(), viewComponets);

            // After model update
            useAutomaticSelectionInDestination(viewComponets, false);

            updateEnablement(viewComponets);

        }
    }

    /**
     * Tries to reset selection of type selector.
     * 
     * Currently selection reset is supported only for type selector.
     * 
     * @param sourceElement
     */
    private void tryToResetSelection(final SourceElement sourceElement) {
        // First restores the previous type selection against the new model. Only if that leaves
        // nothing selected and the autoselect preference is on does it pick the manager's first
        // selectable type.
        _uiAssignModelManager.setModel(updateTypeSelectorSelection(getAssignBusinessLayer()
                .getModel()));

        if (getSelectedTypes().isEmpty() && isAutoselectInTypeSelectorActive()) {

            TypeNode typeSelectorNextSelectable = _uiAssignModelManager
                    .getTypeSelectorNextSelectable(null);

            // When no selectable type exists yet, the model is recomputed; updateModel now uses
            // FIRST_ACTIVE, since no types are selected and autoselect is on. The search is
            // repeated only if a type selector is still part of the view.
            if (typeSelectorNextSelectable == null) {
                updateModel(sourceElement);

                final Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                        .getRequiredAssignViewComponents();

                if (viewComponets.contains(AssignViewComponents.TYPE_SELECTOR)
                        || viewComponets
                                .contains(AssignViewComponents.DATA_MATRIX)
                        && _uiAssignModelManager
                                .getModelSubpart(AssignViewComponents.TYPE_SELECTOR) != null) {
                    typeSelectorNextSelectable = _uiAssignModelManager
                            .getTypeSelectorNextSelectable(null);
                }
            }

            if (typeSelectorNextSelectable != null) {

                setSelectedTypes(Collections
                        .singleton(typeSelectorNextSelectable));

                _uiAssignModelManager
                        .setModel(updateTypeSelectorSelection(getAssignBusinessLayer()
                                .getModel()));

            } else {
                // With no selectable type found, the selection is cleared explicitly, which also
                // writes the empty set to settings.
                setSelectedTypes(Collections.<TypeNode> emptySet());
            }

        }
    }

    /**
     * Cancel data matrix and switch to assign input dialog
     */
    private void handleSwitchToAssignDialogRequest() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleSwitchToAssignDialogRequest: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        // Reverse of the automatic serial number mode: data matrix off, batch input off,
        // single-scan external input on. Then the normal dialog components are laid out, filled
        // and enabled.
        _uiAssignModelManager.setDataMatrixActive(false);

        setUseBatchExternalInput(false);
        setUseExternalInput(true);

        enableExternalInput(true);

        final Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        _assignView.useComponents(viewComponets);

        useModelInView(getAssignBusinessLayer().getModel(), viewComponets);

        updateEnablement(viewComponets);
    }

    /**
     * Updates business model.
     * 
     * @param sourceElement
     *            The source element.
     */
    private void updateModel(final SourceElement sourceElement) {
        // Starts from an empty model whose reason is NO_ASSIGNABLE_SOURCE. A source that
        // presentation filtering reports as not modifiable keeps this empty model.
        AssignModel model = AssignControllerUtils.getEmptyModel(ModelHolder
                .getInstance().getBaseItem(),
                ModelStateReason.NO_ASSIGNABLE_SOURCE);

        if (!PresentationFilteringUtils.isNotModifiable(Collections
                .singletonList(sourceElement.getElement()))) {

            final AssignBusinessLayer assignBusinessLayer = getAssignBusinessLayer();

            CalculationType calculationType = CalculationType.NONE;
            // With no type selected and the autoselect preference on, the business layer is asked
            // to pick the first active type while it computes the model.
            if (getSelectedTypes().isEmpty()
                    && isAutoselectInTypeSelectorActive()) {
                calculationType = CalculationType.FIRST_ACTIVE;
            }

            // SourceSelectedWork runs as busy monitored work, and this call waits for it, so the
            // getModel call below reads the model it computed.
            CoreUIUtils
                    .startBusyMonitoredWorkAndWait(new SourceSelectedWork(
                            sourceElement, assignBusinessLayer, calculationType));

            model = getAssignBusinessLayer().getModel();
        }

        // The manager is still null during the first call from open(); open() creates it
        // afterwards from the business layer's model.
        if (_uiAssignModelManager != null) {
            _uiAssignModelManager.setModel(model);
        }
    }

    /**
     * Restores selection in type selector based on the current type selector
     * model.
     * 
     * @param assignModel
     *            The current model.
     * @return The model after restoring the selection.
     */
    private AssignModel updateTypeSelectorSelection(AssignModel assignModel) {
        // Finds the saved selected types again in the current type selector model by walking it
        // with updateSelection. The selection is restored only if every saved type was found; then
        // checked groups are rebuilt from the entries, both are sent to the business layer, and
        // its new model is returned. Example: three saved entries of which two still exist give
        // sizes 2 and 3, so selection and checked groups are both cleared and the model passed in
        // is returned unchanged.
        AssignModel updatedAssignModel = assignModel;

        final Set<TypeNode> restoredTypesSelection = new HashSet<>(
                getSelectedTypes().size());

        // updateSelection asserts a non-null node, so this requires a model that has a type
        // selector subpart.
        final AssignModelNode typeNode = _uiAssignModelManager
                .getModelSubpart(AssignViewComponents.TYPE_SELECTOR);

        updateSelection(typeNode, restoredTypesSelection);

        if (restoredTypesSelection.size() == getSelectedTypes().size()) {
            setSelectedTypes(restoredTypesSelection);

            updatecCheckedTypeGroups();

            // Groups are sent before types, in busy monitored work that is waited for and with the
            // calls run on the UI thread. checkTypeNode and handleTypeSelectorSelectionChanged use
            // the same pattern.
            CoreUIUtils.startBusyMonitoredWorkAndWait(new BaseMonitoredWork() {
                @Override
                protected IStatus work() {

                    CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            getAssignBusinessLayer().typeGroupsSelected(
                                    getCheckedTypeGroups());
                            getAssignBusinessLayer().typesSelected(
                                    getSelectedTypeEntries());
                        }
                    });
                    return Status.OK_STATUS;
                }
            });

            updatedAssignModel = getAssignBusinessLayer().getModel();
            _uiAssignModelManager.setModel(updatedAssignModel);

        } else {
            setSelectedTypes(Collections.<TypeNode> emptySet());
            setCheckedTypeGroups(Collections.<TypeNode> emptySet());
        }
        // Selection counts are refreshed on both branches, so the labels follow the restored or
        // the cleared selection.
        updateSelectionCount();
        return updatedAssignModel;
    }

    /**
     * Updates list of type groups.
     */
    private void updatecCheckedTypeGroups() {
        // Derives the checked groups from the parents of the selected entries. Duplicate parents
        // collapse in the set: entries A1 and A2 of group A give {A}.
        final Set<TypeEntryNode> selectedTypeEntries = getSelectedTypeEntries();
        final Set<TypeNode> checkedTypeGroups = new HashSet<>(
                selectedTypeEntries.size());
        for (final TypeEntryNode typeEntryNode : selectedTypeEntries) {
            if (typeEntryNode.getParent() instanceof TypeNode) {
                checkedTypeGroups.add((TypeNode) typeEntryNode.getParent());
            }
        }
        setCheckedTypeGroups(checkedTypeGroups);
    }

    /**
     * Handles expand event of type selector.
     */
    private void handleTypeSelectorExpand() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleTypeSelectorExpand: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        _assignView.getActionSelector().setActionEnabled(1026, false);
        _assignView.getActionSelector().setActionEnabled(12, false);

        // Uses the type selector's soft selection. If its first element is not a TypeNode, the
        // hint stays TYPE_FLAGS_CHANGED, which forces the full refresh path.
        Object firstElement = null;

        final ISelection softSelection = _assignView.getTypeSelector()
                .getSoftSelection();
        if (!softSelection.isEmpty() && softSelection instanceof IStructuredSelection) {

            firstElement = ((IStructuredSelection) softSelection)
                    .getFirstElement();
        }

        ChangeHint changeHint = ChangeHint.TYPE_FLAGS_CHANGED;

        if (firstElement instanceof TypeNode) {
            changeHint = checkTypeNode((TypeNode) firstElement);

        }

        final Collection<AssignViewComponents> viewComponets;

        // A flags change means the business model's structure changed, so the model is reloaded
        // and the view re-laid out and refilled. Otherwise only automatic destination selection
        // and enablement are recomputed.
        if (ChangeHint.TYPE_FLAGS_CHANGED.equals(changeHint)) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(
                        ".handleTypeSelectorExpand: Type flags changed in perspective: <")
                        .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                        .toString());
            }
            final AssignModel assignModel = getAssignBusinessLayer().getModel();
            // Updating model with new structure
            _uiAssignModelManager.setModel(assignModel);

            viewComponets = _uiAssignModelManager
                    .getRequiredAssignViewComponents();

            _assignView.useComponents(viewComponets);

            useModelInView(assignModel, viewComponets);

            // After model update
            useAutomaticSelectionInDestination(viewComponets, false);

            updateEnablement(viewComponets);
        } else {

            viewComponets = _uiAssignModelManager
                    .getRequiredAssignViewComponents();

            useAutomaticSelectionInDestination(viewComponets, false);

            updateEnablement(viewComponets);
        }

    }

    /**
     * Forces automatic selection if the corresponding preference is active.
     * 
     * @param viewComponets
     *            The view components being actual in the view.
     * @param forceJumpToNext
     *            If <code>false</code> then the element currently selected will
     *            stay selected.
     * 
     */
    private void useAutomaticSelectionInDestination(
            final Collection<AssignViewComponents> viewComponets,
            final boolean forceJumpToNext) {
        // Does nothing unless the preference is on. Each destination selector present gets its own
        // selectAssignableElement call, main before sub.
        if (AssignPreferencesUtils.isAutomaticSelectionInDestinationActive()) {

            if (viewComponets
                    .contains(AssignViewComponents.DESTINATION_SELECTOR)) {

                selectAssignableElement(
                        AssignViewComponents.DESTINATION_SELECTOR,
                        forceJumpToNext);
            }

            if (viewComponets
                    .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {

                selectAssignableElement(
                        AssignViewComponents.SUB_DESTINATION_SELECTOR,
                        forceJumpToNext);
            }
        }
    }

    /**
     * Handles the typed nodes changes.
     * 
     * @param typeNode
     *            The type node to check.
     * @return The change hint reported by the business layer.
     */
    private ChangeHint checkTypeNode(final TypeNode typeNode) {

        // A one-element array holds the result, because the anonymous Runnable cannot assign to a
        // local variable but can write into a captured array. Entries always return NO_CHANGE; a
        // group is sent to the business layer only the first time it is checked.
        final ChangeHint[] changeHint = new ChangeHint[1];
        changeHint[0] = ChangeHint.NO_CHANGE;

        if (!(typeNode instanceof TypeEntryNode)) {

            Set<TypeNode> checkedTypeGroups;
            // An empty checked set may be the immutable Collections.emptySet() installed by
            // restoreSettings or updateTypeSelectorSelection, so it is replaced with a new HashSet
            // before anything is added to it.
            if (getCheckedTypeGroups().isEmpty()) {
                checkedTypeGroups = new HashSet<>();
                setCheckedTypeGroups(checkedTypeGroups);
            } else {
                checkedTypeGroups = getCheckedTypeGroups();
            }

            if (!checkedTypeGroups.contains(typeNode)) {
                // The group is recorded as checked before the business layer call, so checking the
                // same group again returns NO_CHANGE without calling the layer.
                checkedTypeGroups.add(typeNode);

                CoreUIUtils
                        .startBusyMonitoredWorkAndWait(new BaseMonitoredWork() {
                            @Override
                            protected IStatus work() {

                                CoreUIUtils
                                        .ensureExecOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                changeHint[0] = getAssignBusinessLayer()
                                                        .typeGroupsSelected(
                                                                Collections
                                                                        .singletonList(typeNode));
                                            }
                                        });
                                return Status.OK_STATUS;
                            }
                        });
            }
        }
        return changeHint[0];
    }

    /**
     * Handles selection change in type selector.
     * 
     */
    private void handleTypeSelectorSelectionChanged() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".handleTypeSelectorSelectionChange: in perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN)
                    .toString());
        }
        // Order: store the new selection, tell the business layer the selected entries, reload the
        // model, re-evaluate categories for the destination selectors present, reload again,
        // update the counts, then lay out, fill and enable the view. Each reload is needed because
        // the step before it changes the business model.
        _assignView.getActionSelector().setActionEnabled(1026, false);
        _assignView.getActionSelector().setActionEnabled(12, false);

        // setSelectedTypes also writes the new selection to settings.
        setSelectedTypes(getTypeSelectorSelection());

        CoreUIUtils.startBusyMonitoredWorkAndWait(new BaseMonitoredWork() {
            @Override
            protected IStatus work() {

                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        getAssignBusinessLayer().typesSelected(
                                getSelectedTypeEntries());
                    }
                });
                return Status.OK_STATUS;
            }
        });

        final AssignModel assignModel = getAssignBusinessLayer().getModel();

        // Updating model with new structure
        _uiAssignModelManager.setModel(assignModel);

        Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        if (viewComponets.contains(AssignViewComponents.DESTINATION_SELECTOR)) {
            updateModelForCategory(AssignViewComponents.DESTINATION_SELECTOR,
                    DestinationType.MAIN);
        }

        if (viewComponets
                .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
            updateModelForCategory(
                    AssignViewComponents.SUB_DESTINATION_SELECTOR,
                    DestinationType.SUB);
        }

        // Repeate after any updates
        final AssignModel assignModel2 = getAssignBusinessLayer().getModel();

        // Updating model with new structure
        _uiAssignModelManager.setModel(assignModel2);

        updateSelectionCount();

        viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        _assignView.useComponents(viewComponets);

        updateSerialNrSelectorEnablement(viewComponets);

        useModelInView(assignModel2, viewComponets);

        // After model update
        useAutomaticSelectionInDestination(viewComponets, false);

        updateEnablement(viewComponets);

    }

    /**
     * Updates model state for category change.
     * 
     * @param component
     *            The affected component.
     * @param destinationType
     *            main/sub destination type
     */
    private void updateModelForCategory(
            final AssignViewComponents component,
            final DestinationType destinationType) {
        // The category for the component comes from getInitialTaskCard: the one remembered for the
        // selected type, otherwise the model's initial task card. It is passed to the business
        // layer even when it is null.
        CoreUIUtils.startBusyMonitoredWorkAndWait(new BaseMonitoredWork() {
            @Override
            protected IStatus work() {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        final Taskcard initialTaskCard = getInitialTaskCard(
                                component,
                                _uiAssignModelManager
                                        .getModelSubpart(component));

                        getAssignBusinessLayer().categoryChanged(
                                initialTaskCard, destinationType);
                    }
                });
                return Status.OK_STATUS;
            }
        });
    }

    /**
     * Updates number of selected child elements (logic entries) for parent
     * types.
     */
    protected void updateSelectionCount() {
        // Only top-level TypeNode children of the type selector model get a count. Nothing happens
        // when there is no type selector subpart or it has no children.
        final AssignModelNode typeSelectorModel = _uiAssignModelManager
                .getModelSubpart(AssignViewComponents.TYPE_SELECTOR);

        if (typeSelectorModel == null || typeSelectorModel.getChildren().isEmpty()) {
            return;
        }

        for (final AssignModelNode assignModelNode : typeSelectorModel.getChildren()) {
            if (assignModelNode instanceof TypeNode) {
                final int selectionCount = AssignControllerUtils
                        .countSelectedChidren((TypeNode) assignModelNode,
                                getSelectedTypeEntries());
                // The count is stored on the node itself under the key used for its label
                // decoration, and it is recomputed on every call.
                assignModelNode.store(
                        "label.decoration.selectioncount",
                        selectionCount);
            }
        }
    }

    /**
     * The initialization method.
     */
    private final void init() {

        // One BaseModelProvider is built per site-editing task card, keyed by that task card and
        // using the category of the matching perspective and the registry's element comparator.
        // The business layer receives all of them.
        final BaseItem baseItem = ModelHolder.getInstance().getBaseItem();

        Map<Taskcard, ModelProvider> modelProviders = new HashMap<>();
        for (final Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            final String perspectiveId = UIConversionUtils
                    .toPerspectiveId(taskcard);
            modelProviders.put(taskcard, new BaseModelProvider(
                    AbstractPerspective.toCategory(perspectiveId),
                    PresentationStrategyRegistry.getInstance()
                            .getElementComparator()));
        }

        setAssignBusinessLayer(new AssignBusinessLayerImpl(baseItem,
                modelProviders, getTaskCard(),
                new AssignBusinessLayerAddonImpl(), _isReassign));

        // The external input reports parsed data back through a
        // DelegatingToUIExternalInputConsumer that wraps this controller. Its action events go to
        // the same handleActionSelected switch as the view's.
        _externalInput = new ExternalInputImpl(
                new DelegatingToUIExternalInputConsumer(this));

        _externalInput.getActionSelector().addActionSelectionListener(
                new ActionListener() {
                    @Override
                    public void actionSelected(final int actionId) {
                        handleActionSelected(actionId);
                    }
                });

    }

    /**
     * Gets preference regardin selection.
     * 
     * @return The preference regardin selection.
     */
    private boolean isAutoselectInTypeSelectorActive() {

        // Read with a default of false, so autoselection stays off when the preference is not set.
        return ConfigurixPreferencesPlugin.getDefault().getBoolean(
                "preferences.autoSelectionTypeSelectorAD.flag", false);
    }

    /**
     * Gets preference regarding barcode.
     * 
     * @return preference regarding barcode.
     */
    private boolean isBarcodeReaderAllowed() {

        // Defaults to false. When it is off, restoreSettings turns both external input modes off,
        // and the serial number toggles do not change the external input.
        return ConfigurixPreferencesPlugin.getDefault().getBoolean(
                "USEBARCODEREADER",
                false);
    }

    /**
     * Gets settings regarding nature of input from external input
     * 
     * @return flag regarding input type
     */
    protected boolean isBatchExternalInputUsed() {
        return _useBatchExternalInput;
    }

    /**
     * Checks if automatic action handling execution is allowed according to
     * actions handling enablement. Actually checks only if handling for
     * specified actionId is enabled, not if an action itself is enabled or not.
     * 
     * @param actionId
     *            ID of an action which execution need to be checked.
     * @return <code>true</code> if action handling execution is allowed,
     *         <code>false</code> otherwise.
     */
    protected boolean isActionHandligAllowed(final int actionId) {

        // An ID that was never put into the map is allowed. A known ID is allowed only while its
        // counter is exactly zero.
        boolean isActionHandligAllowed = true;

        if (_actionHandligEnablementMap.containsKey(actionId)) {
            isActionHandligAllowed = _actionHandligEnablementMap.get(actionId)
                    .intValue() == 0;
        }

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".isActionHandligAllowed: actionId: <")
                    .append(actionId)
                    .append(">, isActionHandligAllowed: <")
                    .append(isActionHandligAllowed)
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        }

        return isActionHandligAllowed;
    }

    /**
     * Sets automatic action handling execution allowed/disallowed for an action
     * according to <code>enable</code> argument.
     * 
     * @param actionId
     *            ID of an action for which handling execution allow/disallow
     *            need to be set.
     * @param enable
     *            <code>true</code> if action handling execution should be
     *            allowed, <code>false</code> otherwise.
     */
    protected void setActionHandligAllowed(final int actionId,
            final boolean enable) {
        // Disallowing increments the counter and allowing decrements it. Example for action 1025:
        // its handler disallows it (1), useModelInView disallows it again (2) and allows it (1),
        // then the handler allows it (0). Nested brackets therefore release handling only at the
        // outermost end.
        final Integer actionIdObj = Integer.valueOf(actionId);

        int barrier = _actionHandligEnablementMap.containsKey(actionIdObj) ? _actionHandligEnablementMap
                .get(actionIdObj).intValue() : 0;

        if (enable) {

            // An allow without a matching disallow goes below zero. This is logged as an error,
            // and the negative value is still stored.
            if (--barrier < 0) {
                LOGGER.error(new StringBuilder(
                        "setActionHandligAllowed: Inconsostency detected - barrier = <")
                        .append(barrier).append(">").toString());

            }

        } else {
            ++barrier;
        }

        _actionHandligEnablementMap.put(actionIdObj, Integer.valueOf(barrier));

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".setActionHandligAllowed: actionId: <")
                    .append(actionId).append(">, barrier: <").append(barrier)
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        }
    }

    /**
     * Opens a controller.
     * 
     */
    public void open() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".open: Activate the controller: <").append(this)
                    .append(LOG_MSG_FOR_PERSPECTIVE).append(_perspectiveID)
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        }

        // The settings section must exist before restoreSettings and before any setter, since the
        // setters write into it. It is created on the first open for this perspective.
        _settings = SettingsService.getInstance().getSection(
                getSettingsSectionId());
        if (_settings == null) {
            _settings = SettingsService.getInstance().addNewSection(
                    getSettingsSectionId());
        }

        // Restores saved types, groups and external input flags before the model is computed, so
        // updateModel can tell whether the first active type has to be picked.
        restoreSettings();

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".open: Calculate type selector model.");
        }

        // With a single selected source, the source is locked and its model computed; otherwise
        // updateModel is not called here.
        final SourceElement sourceElement = getSourceElement();

        if (sourceElement.getElement() != null) {
            _lockManager.manageItemLock(true, sourceElement.getElement());
            updateModel(sourceElement);
        }

        // Created on the first open(). updateModel above did not set a model on it because it was
        // still null.
        if (_uiAssignModelManager == null) {
            _uiAssignModelManager = new UIAssignModelManager(
                    getAssignBusinessLayer().getModel());
        }

        Collection<AssignViewComponents> viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        // The type selection is reset only when the computed model requires a type selector.
        if (viewComponets.contains(AssignViewComponents.TYPE_SELECTOR)) {
            resetSelection(sourceElement);
        }

        viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        if (viewComponets.contains(AssignViewComponents.DESTINATION_SELECTOR)) {
            updateModelForCategory(AssignViewComponents.DESTINATION_SELECTOR,
                    DestinationType.MAIN);
        }

        if (viewComponets
                .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
            updateModelForCategory(
                    AssignViewComponents.SUB_DESTINATION_SELECTOR,
                    DestinationType.SUB);
        }

        // Category updates may have changed the business model, so the manager gets the fresh
        // model before the view is created.
        _uiAssignModelManager.setModel(getAssignBusinessLayer().getModel());

        // The view is created only now, after the model is final, so none of the steps above may
        // touch _assignView.
        _assignView = new AssignViewImp();

        // Data matrix mode follows the restored batch flag. Batch input takes precedence over
        // single-scan input when both flags were saved.
        _uiAssignModelManager.setDataMatrixActive(this
                .isBatchExternalInputUsed());
        if (this.isBatchExternalInputUsed()) {
            this.enableBatchExternalInput();
        } else if (_useExternalInput) {
            enableExternalInput(true);
        }

        viewComponets = _uiAssignModelManager
                .getRequiredAssignViewComponents();

        _assignView.useComponents(viewComponets);

        updateSerialNrSelectorEnablement(viewComponets);

        useModelInView(getAssignBusinessLayer().getModel(), viewComponets);

        useAutomaticSelectionInDestination(viewComponets, false);

        updateEnablement(viewComponets);

        // The source and action listeners are added only after the view is filled, so the initial
        // filling reaches neither handleSourceSelectionChanged nor handleActionSelected.
        final IPostSelectionProvider postSourceSelectionProvider = getSourceSelectionProvider();

        if (postSourceSelectionProvider != null) {
            postSourceSelectionProvider
                    .addPostSelectionChangedListener(getSourceSelectionListener());
        }

        _assignView.getActionSelector().addActionSelectionListener(
                new ActionListener() {
                    @Override
                    public void actionSelected(final int actionId) {
                        handleActionSelected(actionId);
                    }
                });

        ModelHolder.getInstance().addModelListener(_mainModelListener);

        // The executable component wraps the view's action selector and is activated in the
        // workbench's ExecutableComponentManager; close() deactivates it.
        _executableComponent = new AssignControllerExecutable(
                _assignView.getActionSelector());

        final ExecutableComponentManager contextService = PlatformUI
                .getWorkbench().getService(ExecutableComponentManager.class);
        contextService.activate(_executableComponent);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".open: Controller: <")
                    .append(this)
                    .append("> has been activated for perspective: <")
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN).toString());
        }
    }

    /**
     * Resets selection in the the type selector. Default implementation just
     * tries to select first selectable node. Note two important point about
     * use of method:
     * <ul>
     * <li>Model is changed during processing (selection is performed in
     * assignBusinessLayer instance). This is fine when implementor is very sure
     * it wants to reset selection.</li>
     * <li>If calculation is performed more than once model required update UI
     * will be called one time.</li>
     * </ul>
     * 
     * @param sourceElement
     */
    protected void resetSelection(final SourceElement sourceElement) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(
                    ".open: Update type selector's state, isAutoselectInTypeSelectorActive: <")
                    .append(isAutoselectInTypeSelectorActive())
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        }

        _uiAssignModelManager.setModel(updateTypeSelectorSelection(getAssignBusinessLayer()
                .getModel()));

        // Like tryToResetSelection, except that autoselection here does not check the result:
        // doAutoselect selects whatever the manager returns.
        if (getSelectedTypes().isEmpty() && isAutoselectInTypeSelectorActive()) {
            doAutoselect(sourceElement);
        }
    }

    /**
     * Tries to select first available selectable node.
     * 
     * @param sourceElement
     */
    protected void doAutoselect(final SourceElement sourceElement) {
        TypeNode typeSelectorNextSelectable = _uiAssignModelManager
                .getTypeSelectorNextSelectable(null);

        // If no selectable type is found, the model is recomputed, with FIRST_ACTIVE since no
        // types are selected, and the search is repeated once. The result becomes the new single
        // selection, and the model is refreshed through updateTypeSelectorSelection.
        if (typeSelectorNextSelectable == null) {
            updateModel(sourceElement);

            typeSelectorNextSelectable = _uiAssignModelManager
                    .getTypeSelectorNextSelectable(null);
        }

        setSelectedTypes(Collections
                .singleton(typeSelectorNextSelectable));

        _uiAssignModelManager.setModel(updateTypeSelectorSelection(getAssignBusinessLayer()
                .getModel()));
    }

    /**
     * Gets successful message after external input.
     * 
     * @param serialNr
     *            The read serial number.
     * @return The message containing successful input description.
     */
    private String[] prepareSuccessMessage(final String serialNr) {

        // Success record: timestamp, OK summary, the serial number and OK text.
        // handleBatchAssignRequest creates it before running the executor and turns it into a
        // failure with prepareErrorMessage if the run throws.
        final String[] message = new String[EXTERNAL_INPUT_RESULT_MESSAGE_LENGTH];
        message[EXTERNAL_INPUT_RESULT_MESSAGE_DATE_FIELD] = AssignControllerUtils
                .getDefaultDateFormat().format(new Date());
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SUMMARY_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_ATTEMTP_TO_ASSIGN_OK);
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SERIAL_NR_FIELD] = serialNr;
        message[EXTERNAL_INPUT_RESULT_MESSAGE_TEXT_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_OK_RESULT_MESSAGE);
        return message;
    }

    /**
     * Adds information about failed assignment to message describing external
     * input result.
     * 
     * @param message
     *            The message describing result of external input.
     * @return The message describing result of external input with information
     *         about failed assignment.
     */
    private String[] prepareErrorMessage(final String[] message) {

        // Changes the array passed in and returns it. The date and serial number slots keep their
        // values.
        message[EXTERNAL_INPUT_RESULT_MESSAGE_SUMMARY_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_ATTEMTP_TO_ASSIGN_NOT_SELECTABLE);
        message[EXTERNAL_INPUT_RESULT_MESSAGE_TEXT_FIELD] = AssignPlugin
                .getDefault()
                .getResourceString(
                        AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_FAILED_RESULT_MESSAGE);
        return message;
    }

    /**
     * Restores settings.
     */
    @SuppressWarnings("unchecked")
    private void restoreSettings() {

        // Values come from the settings section as untyped objects. Anything that is not a
        // non-empty Set is replaced by the immutable empty set. The unchecked casts rely on the
        // sets having been stored by setSelectedTypes and setCheckedTypeGroups.
        Object selectedTypesObj = _settings
                .get("typeSelectorSelection");
        if (selectedTypesObj instanceof Set<?> && !((Set<?>) selectedTypesObj).isEmpty()) {
            setSelectedTypes((Set<TypeNode>) selectedTypesObj);
        } else {
            setSelectedTypes(Collections.<TypeNode> emptySet());
        }

        Object checkedTypeGroupsObj = _settings
                .get("typeSelectorExpandedGroups");
        if (checkedTypeGroupsObj instanceof Set<?> && !((Set<?>) checkedTypeGroupsObj).isEmpty()) {
            setCheckedTypeGroups((Set<TypeNode>) checkedTypeGroupsObj);
        } else {
            setCheckedTypeGroups(Collections.<TypeNode> emptySet());
        }

        // External input modes are restored only when the barcode reader preference is on. The
        // setters write the combined value back, so with the preference off the saved flags are
        // cleared as well.
        setUseExternalInput(isBarcodeReaderAllowed()
                && _settings.getBoolean("useExternalInput"));

        setUseBatchExternalInput(isBarcodeReaderAllowed()
                && _settings.getBoolean("useBatchExternalInput"));
    }

    @Override
    public void removeActionSelectionListener(
            final ActionListener selectionListener) {

        _actionSelectionListeners.remove(selectionListener);
    }

    /**
     * Not supported.
     * 
     * @param actionId
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector#selectAction(int)
     */
    @Override
    public void selectAction(final int actionId) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     * 
     * @param actionId
     * @param enabled
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector#setActionEnabled(int,
     *      boolean)
     */
    @Override
    public void setActionEnabled(final int actionId, final boolean enabled) {
        throw new UnsupportedOperationException();
    }

    /**
     * Updates enablement of assign action.
     * 
     * @param viewComponets
     *            The view components being actual in the view.
     */
    private void updateEnablement(
            final Collection<AssignViewComponents> viewComponets) {
        // Both values default to false, so when the data matrix is shown or the assign dialog is
        // absent, assign and navigation are disabled.
        Pair<Boolean, Boolean> enablement = new Pair<>(Boolean.FALSE,
                Boolean.FALSE);

        if (!viewComponets.contains(AssignViewComponents.DATA_MATRIX)
                && viewComponets
                        .contains(AssignViewComponents.ASSIGN_DIALOG)) {

            enablement = getEnablement(viewComponets, getSourceElement());
        }

        // Synchronize selection of automatic selection in dialog with the
        // preference
        if (AssignPreferencesUtils.isAutomaticSelectionInDestinationActive()) {

            // selectAction toggles the action, so it is called only when the view's state differs
            // from the preference; this brings action 1032 in line in either direction.
            if (!_assignView.getActionSelector().getActionSelected(1032)) {

                _assignView
                        .getActionSelector()
                        .selectAction(1032);
            }
        } else {
            if (_assignView.getActionSelector().getActionSelected(1032)) {

                _assignView
                        .getActionSelector()
                        .selectAction(1032);
            }

        }

        // The option is enabled only when the business rule allows it for the selected entries.
        // When it is enabled, its toggle is synced to the preference in the same way as action
        // 1032.
        final boolean isLinkCTSelectionEnabled = AssignControllerUtils
                .isLinkCTSelectionAllowed(getSelectedTypeEntries());

        // Enable/disable "Link with customer text" option
        _assignView.getActionSelector().setActionEnabled(1054,
                isLinkCTSelectionEnabled);
        if (isLinkCTSelectionEnabled) {
            // Select/Unselect "Link with customer text" based on flag in
            // preferences
            final boolean isLinkCTSelectionActive = _assignView
                    .getActionSelector()
                    .getActionSelected(1054);
            if ((AssignPreferencesUtils.isLinkCTSelectionActive() && !isLinkCTSelectionActive)
                    || (isLinkCTSelectionActive && !AssignPreferencesUtils
                            .isLinkCTSelectionActive())) {
                _assignView
                        .getActionSelector()
                        .selectAction(1054);
            }
        }

        // Enable/disable navigation buttons
        enableDestiantionNavigation(enablement.getRight().booleanValue());

        _assignView.getActionSelector().setActionEnabled(1026,
                enablement.getLeft().booleanValue());

        // The close action is re-enabled unconditionally at the end. This restores action 12 after
        // the handlers that disabled it at their start.
        _assignView.getActionSelector().setActionEnabled(12, true);

    }

    /**
     * Computes enablement depending on what elements are in UI.
     * 
     * @param viewComponets
     * @param sourceElement
     * 
     * @return Pair object right value is values of buttons "next, previous"
     *         assign-ability. left value is values of "Assign" button
     *         assign-ability.
     */
    protected Pair<Boolean, Boolean> getEnablement(
            final Collection<AssignViewComponents> viewComponets,
            final SourceElement sourceElement) {
        // Left means assign possible, right means navigation enabled. Example: for components
        // {ASSIGN_DIALOG, DESTINATION_SELECTOR, INFO_AREA}, the destination branch sets navigation
        // to true and the info area branch sets it back to false.
        boolean isAssignPossible = false;

        boolean enableDestinationNavigation = false;

        if (viewComponets.contains(AssignViewComponents.DESTINATION_SELECTOR)) {
            List<DestinationEntryNode> subDestinationNodes = Collections
                    .<DestinationEntryNode> emptyList();

            AssignViewComponents component = AssignViewComponents.DESTINATION_SELECTOR;

            final List<DestinationEntryNode> destinationNodes = new ArrayList<>(
                    getDestinationSelectorSelection());
            // As a side effect, computing enablement also refreshes the serial number toggles 1037
            // and 1038. Here a toggle is enabled whenever its component has assignable entries
            // with serial numbers.
            this.updateSerialNrSelectorEnablement(this
                    .useSerialNrSelector(component),
                    1037,
                    component);

            if (viewComponets
                    .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
                component = AssignViewComponents.SUB_DESTINATION_SELECTOR;
                subDestinationNodes = new ArrayList<>(getSubDestinationSelectorSelection());
                this.updateSerialNrSelectorEnablement(this
                        .useSerialNrSelector(component),
                        1038,
                        component);
            }

            // With a sub destination selector present, both selections are passed; otherwise the
            // sub destination list stays empty.
            isAssignPossible = getAssignBusinessLayer().isAssignPossible(
                    sourceElement.getElement(), getSelectedTypeEntries(),
                    destinationNodes, subDestinationNodes);

            enableDestinationNavigation = true;
        }

        // A template selector overrides the navigation result. Assign is recomputed only for
        // exactly one selected template; otherwise isAssignPossible keeps the value from the
        // destination branch, or false.
        if (viewComponets.contains(AssignViewComponents.TEMPLATE_SELECTOR)) {
            final Collection<AssignModelNode> templateNodes = getTemplateSelectorSelection();

            if (templateNodes != null && templateNodes.size() == 1) {

                isAssignPossible = getAssignBusinessLayer().isAssignPossible(
                        sourceElement.getElement(), getSelectedTypeEntries(),
                        templateNodes.iterator().next());
            }
            enableDestinationNavigation = false;
        }

        if (viewComponets.contains(AssignViewComponents.INFO_AREA)) {
            enableDestinationNavigation = false;
        }

        return new Pair<>(isAssignPossible,
                enableDestinationNavigation);
    }

    /**
     * Updates enablement for serial numebr selector. Updates action selection
     * and serial number selector enablement.
     * 
     * @param viewComponets
     *            Assign view components.
     */
    private void updateSerialNrSelectorEnablement(
            final Collection<AssignViewComponents> viewComponets) {

        // Unlike getEnablement, a toggle is enabled here only if its component has serial-numbered
        // entries and at least one of batch input, single external input or the toggle's current
        // selected state is on.
        if (viewComponets.contains(AssignViewComponents.DESTINATION_SELECTOR)) {
            AssignViewComponents component = AssignViewComponents.DESTINATION_SELECTOR;

            this.updateSerialNrSelectorEnablement(this
                    .useSerialNrSelector(component)
                    && (this.isBatchExternalInputUsed()
                            || _useExternalInput || _assignView
                            .getActionSelector()
                            .getActionSelected(1037)),
                    1037,
                    component);

            if (viewComponets
                    .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
                component = AssignViewComponents.SUB_DESTINATION_SELECTOR;
                this.updateSerialNrSelectorEnablement(this
                        .useSerialNrSelector(component)
                        && (this.isBatchExternalInputUsed()
                                || _useExternalInput || _assignView
                                .getActionSelector()
                                .getActionSelected(1038)),
                        1038,
                        component);
            }

        }
    }

    /**
     * Updates enablement for serial numebr selector. Updates action selection
     * and serial number selector enablement.
     * 
     * @param useSerialNrSelector
     *            Serial number selector should be used.
     * @param actionId
     *            Selector action that will be selected or deselected.
     * @param component
     *            Changed assign view component.
     */
    protected void updateSerialNrSelectorEnablement(
            final boolean useSerialNrSelector, final int actionId,
            final AssignViewComponents component) {

        // The stored setting is the wanted toggle state, and selectAction toggles, so it is called
        // only on a mismatch. When the selector cannot be used, a selected toggle is switched off
        // and its setting cleared, so it does not come back on by itself later.
        final String settingsId = AssignViewComponents.DESTINATION_SELECTOR
                .equals(component) ? "destinationSerialNrSelectorSelection"
                : "subDestinationSerialNrSelectorSelection";

        if (!useSerialNrSelector) {

            if (_assignView.getActionSelector().getActionSelected(actionId)) {

                _settings.put(settingsId, false);
                _assignView.getActionSelector().selectAction(actionId);
            }
        } else {

            if ((_settings.getBoolean(settingsId) && !_assignView
                    .getActionSelector().getActionSelected(actionId))
                    || (!_settings.getBoolean(settingsId) && _assignView
                            .getActionSelector().getActionSelected(actionId))) {

                _assignView.getActionSelector().selectAction(actionId);
            }
        }

        _assignView.getActionSelector().setActionEnabled(actionId,
                useSerialNrSelector);
    }

    /**
     * Updates selection of the serial number selector according to the
     * selection in the destination selector.
     * 
     * @param component
     *            Changed assign view component.
     */
    protected void updateSerialNrSelectorSelection(
            final AssignViewComponents component) {
        DestinationView destinationView = null;
        List<DestinationEntryNode> destinationSelectorSelection = Collections
                .emptyList();

        // Any component other than main or sub destination leaves the view null and makes this
        // method do nothing, for example the template selector passed from
        // handleDestinationSelectorSelectionChanged.
        if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {
            destinationView = _assignView.getDestinationView();
            destinationSelectorSelection = getDestinationSelectorSelection();
        } else if (AssignViewComponents.SUB_DESTINATION_SELECTOR
                .equals(component)) {
            destinationView = _assignView.getSubDestinationView();
            destinationSelectorSelection = getSubDestinationSelectorSelection();
        }

        if (destinationView != null) {
            ISelection newSelection;
            // The serial number selector mirrors the destination only for a single assignable
            // entry. A multiple or non-assignable selection clears it.
            if (destinationSelectorSelection.size() == 1
                    && destinationSelectorSelection.get(0).isAssignable()) {
                newSelection = new StructuredSelection(
                        destinationSelectorSelection.get(0));
            } else {
                newSelection = StructuredSelection.EMPTY;
            }
            destinationView.getSerialNumberSelector().setSelection(
                    newSelection);
        }
    }

    /**
     * Updates selection based on model structure
     * 
     * @param typeNode
     *            The type node which attributes are copied.
     * @param restoredTypesSelection
     *            The resulting selection structure.
     */
    private void updateSelection(final AssignModelNode typeNode,
            final Set<TypeNode> restoredTypesSelection) {
        // Depth-first walk of the whole type subtree. Every TypeEntryNode equal to a saved
        // selected type is collected; group nodes never are.
        Assert.isNotNull(typeNode);

        if (typeNode instanceof TypeEntryNode
                && getSelectedTypes().contains(typeNode)) {

            restoredTypesSelection.add((TypeEntryNode) typeNode);
        }

        for (final AssignModelNode typeNodeChild : typeNode.getChildren()) {

            updateSelection(typeNodeChild, restoredTypesSelection);
        }
    }

    /**
     * Uses current model in the view.
     * 
     * @param assignModel
     *            The model to be used in view.
     * @param viewComponets
     *            The view components being actual in the view.
     */
    private void useModelInView(final AssignModel assignModel,
            final Collection<AssignViewComponents> viewComponets) {

        // Handling of type selection (1025) and type expansion (1041) is blocked while inputs and
        // selections are pushed into the view, so these changes are not handled as user actions.
        // The bracket is closed at the end of the method.
        setActionHandligAllowed(1025, false);
        setActionHandligAllowed(1041,
                false);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".useModelInView: viewComponents: <")
                    .append(viewComponets).append(LOG_MSG_FOR_PERSPECTIVE)
                    .append(_perspectiveID).append(LOG_MSG_CLOSING_SIGN).toString());
        }

        // Data matrix and assign dialog are exclusive here: with the data matrix present, the
        // assign dialog's selectors are not filled and no title is set.
        if (viewComponets.contains(AssignViewComponents.DATA_MATRIX)) {

            _assignView.getDataMatrixDialog().setInput(
                    _uiAssignModelManager.getAutomaticModeResults());

            // Action 1055 is enabled only when the model's reason is neither SINGLE_ASSIGN nor
            // DOUBLE_ASSIGN.
            final boolean hasAssignableElements = ModelStateReason.SINGLE_ASSIGN
                    .equals(assignModel.getModelStateReason())
                    || ModelStateReason.DOUBLE_ASSIGN.equals(assignModel
                            .getModelStateReason());
            _assignView.getActionSelector().setActionEnabled(1055,
                    !hasAssignableElements);
        } else if (viewComponets.contains(AssignViewComponents.ASSIGN_DIALOG)) {

            Selector selector;

            if (viewComponets.contains(AssignViewComponents.TYPE_SELECTOR)) {
                AssignViewComponents component = AssignViewComponents.TYPE_SELECTOR;
                selector = _assignView.getTypeSelector();

                selector.setInput(_uiAssignModelManager
                        .getModelSubpart(component));

                // The current type selection is reapplied after the new input only when it is
                // non-empty.
                if (!getSelectedTypes().isEmpty()) {

                    selector.setSelection(new StructuredSelection(
                            new ArrayList<>(getSelectedTypes())));
                }
            }

            if (viewComponets
                    .contains(AssignViewComponents.DESTINATION_SELECTOR)) {

                AssignViewComponents component = AssignViewComponents.DESTINATION_SELECTOR;
                DestinationView destinationView = _assignView
                        .getDestinationView();
                selector = destinationView.getDestinationSelector();

                final AssignModelNode modelSubpart = _uiAssignModelManager
                        .getModelSubpart(component);

                // For the category, the model node of the remembered or initial task card is
                // selected; with no task card the category selector's selection is cleared. The
                // sub destination block below repeats the same steps.
                final Taskcard initialTaskCard = getInitialTaskCard(component,
                        modelSubpart);

                StructuredSelection newSelection;
                if (initialTaskCard != null) {
                    newSelection = new StructuredSelection(
                            _uiAssignModelManager
                                    .getCategoryModel(initialTaskCard));
                } else {
                    newSelection = StructuredSelection.EMPTY;
                }

                selector.setInput(modelSubpart);
                destinationView.getCategorySelector().setInput(
                        _uiAssignModelManager
                                .getCategoriesModelSubpart(component));
                destinationView.getCategorySelector().setSelection(
                        newSelection);
                // The serial number selector is filled here whatever state its toggle is in.
                destinationView.getSerialNumberSelector().setInput(
                        _uiAssignModelManager
                                .getAssignableEntryNodesWithSerialNr(component));
            }

            if (viewComponets
                    .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {

                AssignViewComponents component = AssignViewComponents.SUB_DESTINATION_SELECTOR;
                DestinationView destinationView = _assignView
                        .getSubDestinationView();

                selector = destinationView.getDestinationSelector();

                final AssignModelNode modelSubpart = _uiAssignModelManager
                        .getModelSubpart(component);

                final Taskcard initialTaskCard = getInitialTaskCard(component,
                        modelSubpart);

                StructuredSelection newSelection;
                if (initialTaskCard != null) {
                    newSelection = new StructuredSelection(
                            _uiAssignModelManager
                                    .getCategoryModel(initialTaskCard));
                } else {
                    newSelection = StructuredSelection.EMPTY;
                }

                selector.setInput(modelSubpart);
                destinationView.getCategorySelector().setInput(
                        _uiAssignModelManager
                                .getCategoriesModelSubpart(component));
                destinationView.getCategorySelector().setSelection(
                        newSelection);
                destinationView.getSerialNumberSelector().setInput(
                        _uiAssignModelManager
                                .getAssignableEntryNodesWithSerialNr(component));
            }

            if (viewComponets
                    .contains(AssignViewComponents.TEMPLATE_SELECTOR)) {

                AssignViewComponents component = AssignViewComponents.TEMPLATE_SELECTOR;
                selector = _assignView.getTemplateSelector();

                selector.setInput(_uiAssignModelManager
                        .getModelSubpart(component));
            }

            if (viewComponets.contains(AssignViewComponents.INFO_AREA)) {

                final AssignModelNode modelSubPart = _uiAssignModelManager
                        .getModelSubpart(AssignViewComponents.INFO_AREA);

                _assignView.getInfoArea().setInput(modelSubPart);
            }

            // Reassign dialogs take their title from this plugin's resources; assign dialogs take
            // it from the tool metadata of the current BDV's resource manager. Without a title ID
            // the title is left unchanged.
            if (assignModel.getTitleId() != null) {
                final String dialogTitle = _isReassign ? AssignUIPlugin
                        .getDefault().getResourceString(
                                assignModel.getTitleId()) : ModelHolder
                        .getInstance().getCurrentBDV().getResourceManager()
                        .getToolmetadataText(assignModel.getTitleId());
                _assignView.setTitle(dialogTitle);
            }
        }

        setActionHandligAllowed(1025, true);
        setActionHandligAllowed(1041, true);

    }

    /**
     * Gets the task card of the category to be initially selected.
     * 
     * @param component
     *            The affected component.
     * @param modelSubpart
     *            The model subpart of the component.
     * @return The initial task card, may be <code>null</code>.
     */
    protected Taskcard getInitialTaskCard(final AssignViewComponents component,
            final AssignModelNode modelSubpart) {
        // Lookup order: first the task card remembered in settings for the parent group of the
        // first selected entry, then the DestinationNode's own initial task card, otherwise null.
        // The first entry is whichever one the HashSet from getSelectedTypeEntries yields first.
        Taskcard initialTaskCard = null;
        String categorySettingName;

        if (AssignViewComponents.DESTINATION_SELECTOR.equals(component)) {
            categorySettingName = "destinationSelectorCategorySelection";
        } else {
            categorySettingName = "subDestinationSelectorCategorySelection";
        }

        final Object categorySelectionSectionObj = _settings
                .get(categorySettingName);

        if (categorySelectionSectionObj instanceof Map) {

            @SuppressWarnings("unchecked")
            final Map<String, Taskcard> categorySelectionMapping = (Map<String, Taskcard>) categorySelectionSectionObj;

            final Set<TypeEntryNode> typeSelectorSelection = getSelectedTypeEntries();

            if (!typeSelectorSelection.isEmpty()) {

                final TypeEntryNode firstEntry = typeSelectorSelection
                        .iterator().next();

                final String typeSelectionId = firstEntry.getParent()
                        .getNameId();

                // Restore / get taskcard that was last time selected for the
                // type which is currently selected.
                initialTaskCard = categorySelectionMapping.get(typeSelectionId);

            }

        }

        // A remembered null value also falls through to the model's default task card.
        if (initialTaskCard == null && modelSubpart instanceof DestinationNode) {

            initialTaskCard = ((DestinationNode) modelSubpart)
                    .getInitialTaskCard();
        }
        return initialTaskCard;
    }

    /**
     * Remembers the selected category for the currently selected type.
     * 
     * @param categorySettingName
     * @param selectedTaskcard
     */
    @SuppressWarnings("unchecked")
    protected void saveSelectedCategory(final String categorySettingName,
            final Taskcard selectedTaskcard) {

        // Keyed by the name ID of the first selected entry's parent, the same key
        // getInitialTaskCard uses; with no entry selected, nothing is saved. Example: choosing
        // category T while an entry of group G is selected stores G's name ID with T, and the next
        // time G is selected, T is restored.
        final Set<TypeEntryNode> typeSelectorSelection = getSelectedTypeEntries();
        if (!typeSelectorSelection.isEmpty()) {

            final TypeEntryNode firstEntry = typeSelectorSelection.iterator()
                    .next();
            final String typeSelectionId = firstEntry.getParent()
                    .getNameId();

            final Object categorySelectionMappingObj = _settings
                    .get(categorySettingName);

            final Map<String, Taskcard> categorySelectionMapping;

            if (categorySelectionMappingObj instanceof Map) {
                // Retrieve existing settings section for the category change
                // request

                categorySelectionMapping = (Map<String, Taskcard>) categorySelectionMappingObj;
            } else {

                // No category selected for the type was yet remembered.
                // Creating new settings section.
                categorySelectionMapping = new HashMap<>();

                _settings.put(categorySettingName, categorySelectionMapping);
            }

            categorySelectionMapping.put(typeSelectionId, selectedTaskcard);
        }
    }

    private boolean useSerialNrSelector(final AssignViewComponents component) {
        // A component can use the serial number selector only when the manager finds at least one
        // assignable entry with a serial number for it.
        return !_uiAssignModelManager
                .getAssignableEntryNodesWithSerialNr(component).isEmpty();
    }

    /**
     * @return the _selectedTypes
     */
    protected Set<TypeNode> getSelectedTypes() {
        return _selectedTypes;
    }

    /**
     * @return the type entries contained in the selected types
     */
    protected Set<TypeEntryNode> getSelectedTypeEntries() {
        // Expands the selection to entries. Entries are taken as they are, a selectable group
        // contributes all its direct TypeEntryNode children, and a non-selectable group
        // contributes nothing. Example: {A1, G} with G selectable and holding G1 and G2 gives {A1,
        // G1, G2}.
        final Set<TypeEntryNode> selectedEntries = new HashSet<>();
        for (final TypeNode typeNode : getSelectedTypes()) {
            if (typeNode instanceof TypeEntryNode) {
                selectedEntries.add((TypeEntryNode) typeNode);
            } else if (typeNode.isSelectable()) {
                for (final AssignModelNode node : typeNode.getChildren()) {
                    if (node instanceof TypeEntryNode) {
                        selectedEntries.add((TypeEntryNode) node);
                    }
                }
            }
        }
        return selectedEntries;
    }

    /**
     * @param selectedTypes
     *            the _selectedTypes to set
     */
    protected void setSelectedTypes(final Set<TypeNode> selectedTypes) {
        // Each change is also written to settings, so this may be called only between open() and
        // close(), while the settings section exists.
        this._selectedTypes = selectedTypes;
        _settings.put("typeSelectorSelection",
                selectedTypes);
    }

    /**
     * Gets the type groups which are checked.
     * 
     * @return the checked type groups
     */
    protected Set<TypeNode> getCheckedTypeGroups() {
        return _checkedTypeGroups;
    }

    /**
     * Sets <code>checkedTypeGroups</code> as new value of set checked type
     * groups.
     * 
     * @param checkedTypeGroups
     *            The new value of set checked type groups.
     */
    protected void setCheckedTypeGroups(final Set<TypeNode> checkedTypeGroups) {
        // Same persistence rule as setSelectedTypes; checkTypeNode later adds to this set directly
        // unless it is empty.
        this._checkedTypeGroups = checkedTypeGroups;
        _settings.put(
                "typeSelectorExpandedGroups",
                checkedTypeGroups);
    }

    /**
     * Sets external input option.
     * 
     * @param useExternalInput
     *            <code>false</code> disables external input.
     */
    protected void setUseExternalInput(final boolean useExternalInput) {
        // Stored immediately. restoreSettings reads it back combined with the barcode reader
        // preference.
        this._useExternalInput = useExternalInput;
        _settings.put("useExternalInput",
                useExternalInput);
    }

    /**
     * @param useBatchExternalInput
     *            <code>false</code> disables external batch input.
     */
    protected void setUseBatchExternalInput(final boolean useBatchExternalInput) {
        this._useBatchExternalInput = useBatchExternalInput;
        _settings.put(
                "useBatchExternalInput",
                useBatchExternalInput);
    }

    /**
     * Gets <code>true</code> if after assign, else <code>false</code>.
     * 
     * @return <code>true</code> if after assign, else <code>false</code>.
     */
    protected boolean isAfterAssign() {
        return _isAfterAssign;
    }

    /**
     * Sets <code>isAfterAssign</code> as new value of isAfterAssign.
     * 
     * @param isAfterAssign
     *            The new value of isAfterAssign.
     */
    protected void setIsAfterAssign(final boolean isAfterAssign) {
        // Set to true just before an assignment runs, and reset after the next model detail change
        // has passed it to the business layer.
        this._isAfterAssign = isAfterAssign;
    }

    /**
     * Does cleanup.
     */
    protected void closeExternalInput() {
        // Sends the disable action to the external input's selector. close() calls this before
        // releasing anything else.
        _externalInput.getActionSelector().selectAction(1027);
    }

    /**
     * Gets the task card.
     * 
     * @return the task card
     */
    protected Taskcard getTaskCard() {
        return _taskCard;
    }
}
