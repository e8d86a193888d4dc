/*
 * Shows the model held by ModelHolder as a filtered, sorted and decorated tree with a context
 * menu, drag and drop, and keyboard and double-click collapse and expand. createPartControl builds
 * the viewer and attaches listeners that the lazy getters create once and cache, so dispose can
 * remove the same instances it added. The viewer gets its input only when TreeModelListener hears
 * a model change: it rebuilds a TreeRootElement from the current model, sets it as input, then
 * selects and expands the root. If the presentation consolidation monitor is blocking, that
 * rebuild waits until the monitor's transaction ends.
 */
package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ExpandToLevelEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIItemProvider;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ExtendedTreeViewer;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.RefreshMediator;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitorListener;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.f20.fu20.services.presentation.model.TreeRootElement;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class MainTreeView extends ViewPart implements ViewerProvider {
	
	private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(),MainTreeView.class);
	
	private ExtendedTreeViewer _viewer;
	private ModelListener _treeModelListener = null;
	private KeyListener _colapseKeyAdapter = null;
	private SelectionListener _treeClickExpandSelectionAdapter = null;
	private TreePostSelListener _treePostSelListener = null;
	
	/**
	 * Context id handed to the RefreshMediator that the content provider is built with.
	 */
	private static final String DISABLE_TREE_REFRESH_CONTEXT_ID = "com.siemens.fsp.f20.fu20.ui.DisableTreeRefreshContext";

	public void createPartControl(final Composite parent) {
		// The perspective id is given to the viewer and also picks the filter category below, so
		// the same view filters differently in each perspective.
		String perspectiveId = getSite().getPage().getPerspective().getId();
		_viewer = new ExtendedTreeViewer(parent, SWT.MULTI);
		internalGetViewer().setPerspectiveId(perspectiveId);
		final ModelHolder modelHolder = ModelHolder.getInstance();
		internalGetViewer().addFilter(new UIFilter(modelHolder.getPresentationModelUtils().getFilter(
			 AbstractPerspective.toCategory(perspectiveId))));
		internalGetViewer().setLabelProvider(prepareLabelProvider());
		internalGetViewer().setContentProvider(new UIItemProvider(new RefreshMediator(DISABLE_TREE_REFRESH_CONTEXT_ID)));
		internalGetViewer().setSorter(new MainTreeViewSorter());
	    //creating a menu for the tree
		MenuManager menuManager = new MenuManager("treePopup");
		// The menu is created empty and registered with the site, so contributions can fill it,
		// with the viewer as the selection source for those contributions.
		Menu menu = menuManager.createContextMenu(_viewer.getControl());
		_viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuManager, _viewer);
		
		internalGetViewer().getTree().addKeyListener(getColapseKeyAdapter());
		
		// Only LocalTransfer is offered, so drag and drop works within this running workbench, for
		// copy and move operations.
		int dndOperations = DND.DROP_COPY | DND.DROP_MOVE;
        Transfer[] transferTypes = new Transfer[] {LocalTransfer.getInstance()};
        internalGetViewer().addDragSupport(dndOperations, transferTypes, new SiteViewerDragAdapter(internalGetViewer()));
        internalGetViewer().addDropSupport(dndOperations, transferTypes, new SiteViewerDropAdapter(internalGetViewer()));
        internalGetViewer().getTree().addSelectionListener(getTreeClickExpandSelectionAdapter());
		// JFace post-selection events are delayed during keyboard navigation, so element loading
		// is not triggered for every row passed while scrolling with the arrow keys.
		internalGetViewer().addPostSelectionChangedListener(getTreePostSelecion());
		// Making the viewer the site's selection provider is what ViewSelector relies on when it
		// re-publishes the selection in setFocus.
		getSite().setSelectionProvider(internalGetViewer());
		
		// The model listener is added last, after the viewer is fully configured, because its
		// callbacks set the viewer input.
		modelHolder.addModelListener(getTreeModelListener());
	}
	
	/**
	 * Prepares a label provider which includes the workbench's Eclipse decorators,
	 * with the linked resource and content type decorators disabled.
	 * 
	 * @return the appropriate label provider
	 */
	private IBaseLabelProvider prepareLabelProvider() {
		// The decorator manager belongs to the workbench, so disabling these two decorators
		// affects every view that uses it, not just this tree.
		IDecoratorManager decoratorManager = getSite().getWorkbenchWindow().getWorkbench().getDecoratorManager();
		try {
			decoratorManager.setEnabled("org.eclipse.ui.LinkedResourceDecorator",false);
			decoratorManager.setEnabled("org.eclipse.ui.ContentTypeDecorator",false);
		} catch (CoreException e) {
			// A failure to disable a decorator is only logged at debug level and the label
			// provider is still built with whatever decorators are enabled.
			LOGGER.debug("Error when disabling Eclipse decorators",e);
		}
		ILabelDecorator decorator = decoratorManager.getLabelDecorator();
	    return new DecoratingLabelProvider(EOMElementLabelProvider.getInstance(), decorator);
	}

	@Override
	public void dispose() {
		final ModelHolder	modelHolder = ModelHolder.getInstance();
		modelHolder.removeModelListener(getTreeModelListener());
		// Widget listeners are detached only while the tree control still exists; once it is
		// disposed there is nothing to detach them from.
		if(CoreUIUtils.isWidgetAvailable(internalGetViewer().getTree())){
			internalGetViewer().removePostSelectionChangedListener(getTreePostSelecion());
			internalGetViewer().getTree().removeKeyListener(getColapseKeyAdapter());
			internalGetViewer().getTree().removeSelectionListener(getTreeClickExpandSelectionAdapter());
		}
		if (internalGetViewer().getContentProvider() != null) {
            internalGetViewer().getContentProvider().dispose();
		}
		// The site's selection provider is cleared before the viewer reference is dropped.
		getSite().setSelectionProvider(null);
		//delete the listeners
		_treePostSelListener = null;
		_treeModelListener = null;
		_colapseKeyAdapter = null;
		_viewer = null;
		super.dispose();
	}
	
	/**
	 * Lazy getters cache one instance each, so the listener removed in dispose is the same object
	 * added in createPartControl.
	 */
	protected KeyListener getColapseKeyAdapter(){
		if (_colapseKeyAdapter == null){
			_colapseKeyAdapter = new ColapseKeyAdapter();
		}
		return _colapseKeyAdapter;
	}
	
	protected SelectionListener getTreeClickExpandSelectionAdapter(){
		if(_treeClickExpandSelectionAdapter == null){
			_treeClickExpandSelectionAdapter = new TreeClickExpandSelectionAdapter();
		}
		return _treeClickExpandSelectionAdapter;
	}
	protected ModelListener getTreeModelListener(){
		if (_treeModelListener == null){
			_treeModelListener = new TreeModelListener();
		}
		return _treeModelListener;
	}
	private ISelectionChangedListener getTreePostSelecion(){
		if (_treePostSelListener == null){
			_treePostSelListener = new TreePostSelListener();
		}
		return _treePostSelListener;
	}
	
	@Override
	public void setFocus(){
       // syncExec runs ViewSelector on the UI thread and blocks the caller until it finishes.
       getViewSite().getShell().getDisplay().syncExec(new ViewSelector());
	}
	
	private final class ViewSelector implements Runnable {
		@Override		
			public void run(){
			final Tree tree = internalGetViewer().getTree();
			if (CoreUIUtils.isWidgetAvailable(tree)) {
				tree.setFocus();
				// re-publish the current selection to the selection listeners
				if((internalGetViewer().getInput() != null)){
					getViewSite().getSelectionProvider().
						setSelection((getViewSite().getSelectionProvider().getSelection()));
				}
			}
		}
	}

	private final class TreeClickExpandSelectionAdapter extends SelectionAdapter{
		/**
		 * SWT sends default selection on double-click or Enter; this toggles the first selected
		 * element one level: an expanded item collapses, a collapsed one expands its direct
		 * children.
		 */
		public void widgetDefaultSelected(SelectionEvent e) {
			if (!(internalGetViewer().getSelection().isEmpty())){
				if (internalGetViewer().getTreeItem(((IStructuredSelection)internalGetViewer().
						getSelection()).getFirstElement()).getExpanded()){
					internalGetViewer().collapseToLevel(((IStructuredSelection)internalGetViewer().getSelection()).getFirstElement(), 1);
				}
				else{
					ExpandToLevelEffect.expandToLevel(internalGetViewer(), ((IStructuredSelection)internalGetViewer().
							getSelection()).getFirstElement(), 1);
				}
			}
		}
	}
    
	public static final class MainTreeViewSorter extends ViewerSorter {
		
		@Override
		public int compare(final Viewer viewer, final Object arg0, final Object arg1) {
			// The viewer argument is ignored; ordering comes entirely from the registry's element
			// comparator.
			return PresentationStrategyRegistry.getInstance().getElementComparator().compare(arg0, arg1);
		}
        
		public boolean isSorterProperty(final Object element, final String property) {
          
			// Only changes to address or addressLabel, compared case-insensitively, force a
			// re-sort; for example "ADDRESS" returns true and "name" returns false.
			if ("address".equalsIgnoreCase(property) || "addressLabel".equalsIgnoreCase(property)) {
				return true;
			}
			return false;
		}
	}
	
	private class TreePostSelListener implements ISelectionChangedListener {

		public void selectionChanged(final SelectionChangedEvent selectionEvent) {
			if (internalGetViewer().getInput() != null) {
				// For the elements just selected, UIUtils is asked to make sure they are loaded,
				// but only once the tree has input.
				UIUtils.ensureElementsLoaded(
						((IStructuredSelection) selectionEvent.getSelection()).toList(), null);
			}
		}
	}

	private final class ColapseKeyAdapter extends KeyAdapter {
		@Override
		public void keyPressed(final KeyEvent e) {
			super.keyPressed(e);
			// Pressing '/' collapses the first selected element and all its descendants; with an
			// empty selection getFirstElement is null and nothing happens.
			if(e.character == '/'){
				final Object object = ((IStructuredSelection)internalGetViewer().getSelection()).getFirstElement();
				if (object != null){
					internalGetViewer().collapseToLevel(object, AbstractTreeViewer.ALL_LEVELS);				               
				}
			}
		}
	}
	
	/**
	 * Wraps setInput in a Runnable so BusyIndicator can run it under a busy cursor.
	 */
	private final class InitializeViewerEffect implements Runnable {
		private final TreeRootElement _root;

		private InitializeViewerEffect(final TreeRootElement root) {
			_root = root;
		}

		@Override
		public void run() {
			internalGetViewer().setInput(_root);
		}
	};
	

	private final class TreeModelListener extends ModelListenerAdapter2{
		
		private final class InputUpdater implements PresentationConsMonitorListener {

			public void startTransaction() {
			}

			/**
			 * The updater unregisters itself first, so it reacts to the end of one transaction
			 * only, then rebuilds the input if a change was deferred.
			 */
			public void endTransaction() {
				PresentationConsMonitor.getInstance().removeConsolidatorMonitor(getUpdater());				
				if (isSetInputTriggered()) {
					setIsSetInputTriggered(false);
					selectSite();
				}				
			}			
		}

		public void modelChanged(ModelEvent evt) {						
			// While the monitor blocks, the rebuild is deferred: the flag records that it is owed
			// and the updater waits for endTransaction. Otherwise the input is rebuilt
			// immediately.
			if (PresentationConsMonitor.getInstance().isBlocking()) {
				setIsSetInputTriggered(true);
				PresentationConsMonitor.getInstance().addConsolidatorMonitor(getUpdater());
			} else {
				selectSite();				
			}
		}

		public void clearCaches() {
			// Runs on the UI thread whatever thread calls it, since it touches the tree widget.
			CoreUIUtils.ensureExecOnUIThread(new Runnable() {
				@Override
				public void run() {
					if (MainTreeView.this.internalGetViewer().getInput() != null) {
						// deselect
						MainTreeView.this.internalGetViewer().setSelection(StructuredSelection.EMPTY);
					}
					// clear all tree items
					MainTreeView.this.internalGetViewer().getTree().clearAll(true);
				}
			});
		}

		/**
		 * One updater per listener, so addConsolidatorMonitor and removeConsolidatorMonitor
		 * receive the same object.
		 */
		private PresentationConsMonitorListener _updater = new InputUpdater();

		private boolean _isSetInputTriggered = false;

		private void selectSite() {
								
			// The model may be null; a root is still built and set as input, but selecting and
			// expanding below are skipped.
			final ConfigElement site = ModelHolder.getInstance().getModel();
			final TreeRootElement treeRoot = new TreeRootElement(site);			
			// The old selection is cleared before the input is replaced.
			if (!internalGetViewer().getSelection().isEmpty()) {
				// deselect
				internalGetViewer().setSelection(StructuredSelection.EMPTY);
			}	
			// showWhile runs the effect synchronously on the calling thread, so the new input is
			// in place before the site is selected.
			BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new InitializeViewerEffect(
					treeRoot));								

			if (site != null) {					
				internalGetViewer().setSelection(new StructuredSelection(site));
				// Expands one level under the site, so its direct children are visible after each
				// rebuild.
				ExpandToLevelEffect.expandToLevel(internalGetViewer(), site, 1);
			}			
		}

		protected PresentationConsMonitorListener getUpdater() {
			return _updater;
		}		

		private boolean isSetInputTriggered() {
			return _isSetInputTriggered;
		}

		private void setIsSetInputTriggered(boolean isSetInputTriggered) {
			_isSetInputTriggered = isSetInputTriggered;
		}
	}
	
	/**
	 * Returns null after dispose, since dispose clears _viewer.
	 */
	protected ExtendedTreeViewer internalGetViewer() {
		return _viewer;
	}

	@Override
	public StructuredViewer getViewer() {
		return internalGetViewer();
	}
}
