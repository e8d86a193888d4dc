package com.siemens.fsp.f20.fu20.core.editors.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.model.TreeRootElement;
import com.siemens.fsp.f20.fu20.core.editors.ui.adapters.ExtendedAdapterFactoryContentProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.part.ViewPart;

/**
 * abstract editor tree view 
 */
public abstract class EditorTreeView extends ViewPart implements IEditingDomainProvider, ISaveablePart2 {

    /** auto expand level */
    private static final int VIEWER_AUTO_EXPAND_LEVEL = 2;

    /** popup menu ID */
    private static final String POPUP_MENU_ID = "treePopup";

    /** the tree viewer */
    private TreeViewer _viewer;

    /**
     * SWT.MULTI allows multi-selection, which EditorPropertyView handles as its own case.
     */
    public void createPartControl(Composite parent) {
        _viewer = new TreeViewer(parent, SWT.MULTI);
        _viewer.setLabelProvider(new AdapterFactoryLabelProvider(getAdapterFactory()));
        _viewer.setContentProvider(new ExtendedAdapterFactoryContentProvider(getAdapterFactory()));
        _viewer.setAutoExpandLevel(VIEWER_AUTO_EXPAND_LEVEL);
        if (getViewerSorter() != null) {
            _viewer.setSorter(getViewerSorter());
        }

        // Registering the viewer as selection provider is what feeds selection listeners such as
        // EditorPropertyView.
        getSite().setSelectionProvider(_viewer);

        // add the context menu
        MenuManager menuManager = new MenuManager(POPUP_MENU_ID);
        Menu menu = menuManager.createContextMenu(_viewer.getControl());
        _viewer.getControl().setMenu(menu);
        // Registering the menu under the viewer lets contributions add items to the tree's context
        // menu.
        getSite().registerContextMenu(menuManager, _viewer);

        // The tree is filled last, once providers, sorter and menu are in place.
        updateModelInTree();
    }

    /**
     * updates the tree viewer
     */
    protected abstract void updateModelInTree();

    @Override
    public void dispose() {
        // remove the sorter from the viewer
        if (_viewer != null && !_viewer.getTree().isDisposed()) {
            // The sorter is detached only while the tree widget still exists; calling it on a
            // disposed tree would fail.
            _viewer.setSorter(null);
        }
        super.dispose();
    }

    /**
     * returns the viewer sorter or null if no viewer sorter is used
     * @return the viewer sorter or null if no viewer sorter is used
     */
    protected abstract ViewerSorter getViewerSorter();

    public TreeViewer getViewer() {
        return _viewer;
    }

    /**
     * returns the AdapterFactory
     * @return the AdapterFactory
     */
    protected abstract AdapterFactory getAdapterFactory();

    public void setFocus() {
        // nothing to do here
    }

    public void doSaveAs() {
        // nothing to do here
    }

    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Returns false; save-on-close prompting is off unless a subclass overrides this.
     */
    public boolean isSaveOnCloseNeeded() {
        return false;
    }

    public int promptToSaveOnClose() {
        return ISaveablePart2.NO;
    }

    /**
     * Sets the viewer input
     * @param input the input 
     */
    protected void setViewerInput(Object input) {
        // Non-EObject input is ignored and the previous input stays.
        if (input instanceof EObject) {
            // The EObject is wrapped in a TreeRootElement so it shows as a single visible root
            // node, which is then selected.
            TreeRootElement rootElement = new TreeRootElement((EObject) input);
            getViewer().setInput(rootElement);
            getViewer().setSelection(new StructuredSelection(input));
        }
    }

}
