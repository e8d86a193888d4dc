/*
 * Builds a new container from a set of configuration elements that the user collects in one or
 * more views, each registered under a perspective id. start() must run before addView(), since it
 * picks the host element from the given pairs and creates the static holder whose model feeds
 * every view. View events (actions, selection changes, soft-selection removals) and holder updates
 * go through handleActionSelected(), which can skip an action id according to a per-id enablement
 * map. The create action runs two executors in a chain: one creates the container, then one copies
 * the holder's elements into it and clears the holder on success. stop() detaches listeners,
 * releases the item lock and discards the holder.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview;

import com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory.APTExecutorFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory.AbstractAPTExecutorFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.holder.APTHolder;
import com.siemens.fsp.f20.fu20.applicationtemplates.holder.APTHolderListener;
import com.siemens.fsp.f20.fu20.applicationtemplates.holder.APTHolderModel;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.model.APTPresentationHolder;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.APTCreateContainerView;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIPlugin;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.SelectionUtils;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.adapters.ActionPropagator;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationLockManager;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class APTController {

	private static final Log LOGGER = LogFactory.getLog(ApplicationTemplatesUIPlugin.getDefault(), APTController.class);
	private static final String EMPTY_STRING = "";
	protected static final String CONTAINER_NAME_SEPARATOR = " ";

	/**
	 * Static, so every controller instance shares one holder; start() on any instance replaces it
	 * for all, and stop() sets it to null.
	 */
	private static APTHolder _holder;
	
	/**
	 * On each model change, refreshes every registered view; when the model reports the INVALID
	 * state it also passes action 1029 to the controller's action propagator.
	 */
	private APTHolderListener _holderListener = new APTHolderListener() {

		@Override
		public void modelUpdated(APTHolderModel model) {
			if (!_viewsMap.isEmpty()) {
				for (APTCreateContainerView view : _viewsMap.values()) {
					updateView(EMPTY_STRING, view);
				}
			}
			if (model != null && APTHolderModel.APTModelState.INVALID.equals(model.getState())) {
				_controllerActionSelector.actionSelected(1029);
			}
		}
	};
	
	/**
	 * Initial capacity is the number of editing perspectives, at most one view per perspective id.
	 */
	private Map<String, APTCreateContainerView> _viewsMap = new HashMap<String, APTCreateContainerView>(
			AbstractPerspective.ALL_EDITING_PERSPECTIVES_IDS.size());

	/**
	 * Static and shared like the holder; it stays null when start() finds no "APTContainer" pair.
	 */
	private static ConfigElement _host;
	private ConfigElement _elementToBeAdded;
	/**
	 * Holds the selection of the event being handled, only while the listener's call to
	 * handleActionSelected runs.
	 */
	private ISelection _pendingElementSelection;

	/**
	 * Only ids with an entry here can be blocked; any other id is allowed.
	 */
	private Map<Integer, Boolean> _actionHandligEnablementMap = new HashMap<Integer, Boolean>();

	private ActionPropagator _controllerActionSelector = new ActionPropagator() {
		@Override
		public void selectAction(int actionId) {
			handleActionSelected(actionId);
		}
	};
	
	/**
	 * Puts the event's selection in _pendingElementSelection so that handleSelectionChanged reads
	 * the view that raised it, then clears it so later calls fall back to a view from the map. If
	 * 1028 is disabled, the selection is dropped.
	 */
	private ISelectionChangedListener _elementSelectionListener = new ISelectionChangedListener() {
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// selection changed action
			_pendingElementSelection = event.getSelection();
			handleActionSelected(1028);
			_pendingElementSelection = null;
		}
	};
	
	private ActionListener _actionListener = new ActionListener() {
		@Override
		public void actionSelected(int actionId) {
			handleActionSelected(actionId);
		}
	};
	
	private static void setHolder(final APTHolder holder) {
		_holder = holder;
	}

	private static void setHost(final ConfigElement host) {
		APTController._host = host;
	}

	private final PresentationLockManager _lockManager = new PresentationLockManager();
	
	public APTController() { }

	/**
	 * Stores the given map itself, so later adds and removes change the caller's map; start() and
	 * stop() assert that it is not null.
	 */
	public APTController(final Map<String, APTCreateContainerView> viewsMap) {
		this._viewsMap = viewsMap;
	}

	public void start(final List<Pair<String, ConfigElement>> pairList) {

		Assert.isNotNull(_viewsMap);

		// Reset first so a host from an earlier start() is not kept when no pair matches.
		setHost(null);

		if (!pairList.isEmpty()) {
			// All pairs are scanned, so with several "APTContainer" pairs the last one wins.
			for (Pair<String, ConfigElement> pair : pairList) {
				if (pair.getLeft().equals("APTContainer")) {
					setHost(pair.getRight());
				}
			}
		}

		// The new holder is built for the chosen host, so _host must be set before this line.
		setHolder(new APTPresentationHolder(ModelHolder.getInstance().getModelManager(), _host));
		_holder.addListener(getAPTHolderListener());
	}

	protected APTHolderListener getAPTHolderListener() {
		return _holderListener;
	}

	public void addView(final String perspectiveId, APTCreateContainerView view) {
		view.getActionSelector().addActionSelectionListener(_actionListener);
		view.getElementSelector().addSelectionListener(getSelectionListener());
		view.getAPTElementSelector().addSoftSelectionListener(getElementsRemovedListener());
		// A second view for the same perspective id replaces the first in the map.
		_viewsMap.put(perspectiveId, view);
		updateView(perspectiveId, view);
	}
	
	public void updateView(final String perspectiveId, APTCreateContainerView view) {
		// The view shows the holder model's elements and takes its name from the host's
		// "customerText" value.
		LinkedConfigElementSet allElements = _holder.getModel().getAllElements();
		view.getAPTElementSelector().setInput(allElements);
		setNameToView(_host.get("customerText"), view);
		// the create action is only enabled when there are elements
		view.getActionSelector().setActionEnabled(1025, !allElements.isEmpty());
	}
	
	/**
	 * A null id detaches and drops every view; otherwise only the view under that id is detached
	 * and removed.
	 */
	public void removeView(final String perspectiveId){
		if (perspectiveId == null){
			for (APTCreateContainerView view : _viewsMap.values()){
				removeView(view);
			}
			_viewsMap.clear();
		} else {
			removeView(_viewsMap.get(perspectiveId));
			_viewsMap.remove(perspectiveId);
		}
	}
	
	protected void removeView(APTCreateContainerView view){
		view.getActionSelector().removeActionSelectionListener(_actionListener);
		view.getElementSelector().removeSelectionListener(getSelectionListener());
		view.getAPTElementSelector().removeSoftSelectionListener(getElementsRemovedListener());
	}

	public void stop() {

		Assert.isNotNull(_viewsMap);
		
		for (Map.Entry<String, APTCreateContainerView> entry : _viewsMap.entrySet()) {
			APTCreateContainerView view = entry.getValue();
			view.getActionSelector().removeActionSelectionListener(_actionListener);
			view.getElementSelector().removeSelectionListener(_elementSelectionListener);
		}
		
		// Releases the item lock taken by selection or add handling.
		_lockManager.manageItemLock(false, null);
		
		// The listener is removed before the holder is cleared and dropped, so no view is
		// refreshed from a holder that is being discarded.
		_holder.removeListener(getAPTHolderListener());
		_holder.clear();
		setHolder(null);
	}

	protected void handleActionSelected(final int actionId) {

		final boolean isActionHandligAllowed = isActionHandligAllowed(actionId);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(String.format(
					".handleActionSelected: actionId: <%d>, isActionHandligAllowed: <%b>", actionId, isActionHandligAllowed));
		}
		
		if (!isActionHandligAllowed) {
			if (LOGGER.isTraceEnabled()) {		
				LOGGER.trace(String.format(
						".handleActionSelected: actionId: <%d> SKIPPED", actionId));
			}
			return;
		}
		
		// Example: for 1025 the map ends as {1028: true, 1026: true}; while handleCreateRequest
		// runs, any 1028 or 1026 fired during that call is skipped by the check above.
		switch (actionId) {
		case 1025: // create container
			setIsActionHandlingAllowed(1028, false);
			setIsActionHandlingAllowed(1026, false);			
			handleCreateRequest();
			setIsActionHandlingAllowed(1028, true);
			setIsActionHandlingAllowed(1026, true);			
			break;
		case 1026: // add element to view
			setIsActionHandlingAllowed(1028, false);			
			handleAddElementToView();
			setIsActionHandlingAllowed(1028, true);			
			break;
		case 1028: // selection changed
			handleSelectionChanged();
			break;
		default:
			LOGGER.error(String.format(
					".handleActionSelected: actionId: <%d>, is not handled!", actionId));
			break;
		}
	}

	protected void handleCreateRequest() {

		final Site site = ModelHolder.getInstance().getSite();
		final APTExecutorFactory factory = AbstractAPTExecutorFactory.getFactory();
		final Executor createExecutor = factory.getCreateAPTContainer(_host, site);

		try {

			UIUtils.asyncPerformMonitoredExecutor(createExecutor, new PostWorkRunnable() {
				@Override
				public void run(final IStatus status) {

					// Only the first element of the create result is used as the new container.
					final Collection<?> result = createExecutor.getResult();
					final ConfigElement container = (ConfigElement) result.iterator().next();
					final LinkedConfigElementSet elements = _holder.getModel().getAllElements();
					final Executor copyExecutor = factory.getCopyToContainer(container, elements, site);

					try {
						UIUtils.asyncPerformMonitoredExecutor(copyExecutor, new PostWorkRunnable() {
							@Override
							public void run(final IStatus statusInner) {
								// The holder is emptied only when the copy did not end in an
								// error, so on failure the collected elements stay available for
								// another try.
								if (!statusInner.matches(IStatus.ERROR)) {
									_holder.clear();
								}
							}
						}, false, true);
					} catch (final ExecutorException e) {
						ExceptionHandlerService.getInstance().handleException(e);
					}
				}
			}, false, true);
		} catch (final ExecutorException e) {
			// Starting either executor can throw ExecutorException; both are passed to the
			// exception handler service and not rethrown.
			ExceptionHandlerService.getInstance().handleException(e);
		}
	}
	
	protected void handleSelectionChanged() {

		ConfigElement selectedElement = null;
		// Uses the selection of the view that raised the event; otherwise reads it from an arbitrary
		// first view in the map. With no views registered, next() throws NoSuchElementException.
		ISelection elementSel = _pendingElementSelection;
		if (elementSel == null) {
			elementSel = _viewsMap.get(_viewsMap.keySet().iterator().next()).getElementSelector().getSelection();
		}

		// Only the first element of a non-empty structured selection counts; SelectionUtils maps
		// it to a ConfigElement, and if that yields null, no lock is taken.
		if (elementSel instanceof StructuredSelection && !elementSel.isEmpty()) {
			final Object selectedElementObj = ((StructuredSelection) elementSel).getFirstElement();
			final ConfigElement realElement = SelectionUtils.getRealSelectedElement(selectedElementObj, null);
			if (realElement != null) {
				selectedElement = realElement;
			}
		}

		if (selectedElement != null) {
			_lockManager.manageItemLock(true, selectedElement);
		}
	}

	/**
	 * Consumes the element set by addElement(): locks it, adds it to the holder, and resets the
	 * field, so a repeated 1026 without a new addElement() does nothing.
	 */
	protected void handleAddElementToView() {
		
		if (_elementToBeAdded != null) {
			_lockManager.manageItemLock(true, _elementToBeAdded);
			_holder.addElement(_elementToBeAdded);
			_elementToBeAdded = null;
		}
	}

	/**
	 * Example: with the map {1028: false}, 1028 returns false while 1025 and 1026 return true.
	 */
	protected boolean isActionHandligAllowed(final int actionId) {
		
		boolean isActionHandligAllowed = true;   // default action handling is allowed
		
		if (_actionHandligEnablementMap.containsKey(actionId)) {
			isActionHandligAllowed = _actionHandligEnablementMap.get(actionId);	
		}
		
		if (LOGGER.isTraceEnabled()) {		
			LOGGER.trace(String.format(
					".isActionHandligAllowed: actionId: <%d>, isActionHandligAllowed: <%b>", actionId, isActionHandligAllowed));
		}
		
		return isActionHandligAllowed;
	}

	/**
	 * The entry is kept after re-enabling, so the id keeps an explicit value from then on.
	 */
	protected void setIsActionHandlingAllowed(final int actionId, final boolean enable) {
		_actionHandligEnablementMap.put(actionId, enable);
		
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(String.format(
					".setActionHandlingAllowed: actionId: <%d>, isActionHandligAllowed: <%b>", actionId, enable));
		}
	}
	
	public ActionSelector getActionSelector(){
		return _controllerActionSelector;
	};
	
	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, APTCreateContainerView> getViewsMap(){
		return _viewsMap;
	}
	
	/**
	 * Only stores the element; it reaches the holder when action 1026 is handled next.
	 */
	public void addElement(ConfigElement element){
		_elementToBeAdded = element;
	}

    /**
     * The name is the resource prefix, a space and the converted customer text; for prefix "P" and
     * text "Main" the name is "P Main". If conversion throws ConvertException, the name is just
     * "P".
     */
    private void setNameToView(Object customerTextValue, APTCreateContainerView view) {
    	StringBuilder nameBldr = new StringBuilder(ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_CONTAINER_NAME_PREFIX.getResourceString());
    	 
    	try {
    		String customerText = (String) TypeConverterService.getInstance().convertToType(customerTextValue, EMPTY_STRING);
			nameBldr.append(CONTAINER_NAME_SEPARATOR).append(customerText);
		} catch (ConvertException e) {
			// keep only the prefix as name
		}
    	
		view.setName(nameBldr.toString());
	}
	
	/**
	 * @return A listener which reacts on element selection changes in the views.
	 */
	protected ISelectionChangedListener getSelectionListener() {
		return _elementSelectionListener;
	}
	
	/** A listener notified when element(s) is(are) removed from the view */
	private ISelectionChangedListener _elementsRemovedListener = new ISelectionChangedListener() {

		public void selectionChanged(final SelectionChangedEvent event) {
			Assert.isNotNull(event);
			// Soft selection events are expected to carry at least one removed element. Every
			// element is removed from the holder.
			Assert.isTrue(!event.getSelection().isEmpty());

			// A selection that is not an IStructuredSelection passes the checks above but removes
			// nothing.
			if (event.getSelection() instanceof IStructuredSelection) {
				for (final Object removedElement : ((IStructuredSelection) event.getSelection()).toList()) {
					// Each element must be a ConfigElement, otherwise the assertion fails before
					// it is removed from the holder.
					Assert.isTrue(removedElement instanceof ConfigElement);

					_holder.removeElement((ConfigElement) removedElement);
				}
			}
		}
	};

	/**
	 * @return The listener to react when a soft selection is triggered in the
	 *         views.
	 */
	protected ISelectionChangedListener getElementsRemovedListener() {
		return _elementsRemovedListener;
	}
}
