/*
 * Shows the properties of the element selected in other workbench parts, using a PropertySheetPage
 * whose property sources come from the subclass's adapter factory. createPartControl builds the
 * page and subscribes to page selection events, and dispose unsubscribes with the same part ID.
 * Each selection from an accepted part is passed to the page, which is then refreshed. A repeated
 * single selection, or an empty one, is skipped by comparing it with the last selection held.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.ui.adapters.ExtendedAdapterFactoryContentProvider;
import com.siemens.fsp.f20.fu20.core.editors.ui.plugin.CoreEditorsUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * abstract editor view showing the properties of an element 
 */
public abstract class EditorPropertyView extends ViewPart implements ISelectionListener {

    /** the logger */
    private static final Log LOGGER = LogFactory.getLog(CoreEditorsUIPlugin.getDefault(), EditorPropertyView.class);

    /** the property sheet page */
    private PropertySheetPage _propertySheetPage = null;

    /** the last selection */
    private Object _oldSelection = null;

    /**
     * Must run before setFocus or selectionChanged, since both use the page created here.
     */
    public void createPartControl(Composite parent) {
        _propertySheetPage = new PropertySheetPage();
        _propertySheetPage.setPropertySourceProvider(new ExtendedAdapterFactoryContentProvider(getAdapterFactory()));
        _propertySheetPage.createControl(parent);

        // A null part ID listens to selections from every part; otherwise only the part with that
        // ID is heard. getPartId must return the same value in dispose so the matching
        // registration is removed.
        String partId = getPartId();
        if (partId == null) {
            getSite().getPage().addSelectionListener(this);
        } else {
            getSite().getPage().addSelectionListener(partId, this);
        }
    }

    /**
     * returns the partId to listen to or null if all parts are accepted
     * @return the partId to listen to or null if all parts are accepted
     */
    protected String getPartId() {
        return null;
    }

    @Override
    public void dispose() {
        String partId = getPartId();
        if (partId == null) {
            getSite().getPage().removeSelectionListener(this);
        } else {
            getSite().getPage().removeSelectionListener(partId, this);
        }
        super.dispose();
    }

    /**
     * returns the property sheet page
     * @return the property sheet page
     */
    protected PropertySheetPage getPropertySheetPage() {
        return _propertySheetPage;
    }

    public void setFocus() {
        _propertySheetPage.getControl().setFocus();
    }

    /**
     * Non-structured selections, and selections from parts rejected by isWorkbenchPartCorrect, are
     * ignored; the page always receives null as the source part.
     */
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        if (isWorkbenchPartCorrect(part)) {
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection structuredSelection = (IStructuredSelection) selection;
                if (structuredSelection.isEmpty()) {
                    // An empty selection refreshes the page only once: after the first, the stored
                    // selection is null and later empty selections do nothing.
                    if (_oldSelection != null) {
                        _oldSelection = null;
                        getPropertySheetPage().selectionChanged(null, selection);
                        getPropertySheetPage().refresh();
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(".selectionChanged: not selected element in the tree.");
                        }
                    }
                } else if (structuredSelection.size() == 1) {
                    Object newSelection = structuredSelection.getFirstElement();
                    // Uses equals, so selecting element A twice refreshes once, while A, then B,
                    // then A refreshes three times.
                    if ((newSelection != null) && !newSelection.equals(_oldSelection)) {
                        _oldSelection = newSelection;
                        getPropertySheetPage().selectionChanged(null, selection);
                        getPropertySheetPage().refresh();
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(new StringBuilder(".selectionChanged: treeSelectionChanged element: ")
                                    .append(newSelection).toString());
                        }
                    }
                } else {
                    // Multi-selections always refresh and record the selection itself, so the
                    // next single selection is shown again.
                    _oldSelection = structuredSelection;
                    getPropertySheetPage().selectionChanged(null, selection);
                    getPropertySheetPage().refresh();
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(".selectionChanged: multiselection");
                    }
                }
            }
        }
    }

    /**
     * Decides for each selection event whether that part's selection is shown; for a part that
     * returns false, the page stays as it is.
     */
    protected abstract boolean isWorkbenchPartCorrect(IWorkbenchPart workbenchPart);

    protected abstract AdapterFactory getAdapterFactory();
}
