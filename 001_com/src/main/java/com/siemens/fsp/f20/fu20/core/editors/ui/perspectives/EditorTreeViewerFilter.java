package com.siemens.fsp.f20.fu20.core.editors.ui.perspectives;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * filter for the editor tree, allows to filter for predicate words
 */
public class EditorTreeViewerFilter extends PatternFilter {
    
    /** the content provider */
    private AdapterFactoryContentProvider _contentProvider = null;
    
    /** the label provider */
    private ILabelProvider _labelProvider = null;
    
    /**
     * Constructor 
     * @param filterMessage the filter message
     */
    public EditorTreeViewerFilter(String filterMessage) {
        super();
        // The filter text given to the constructor becomes the initial match pattern.
        setPattern(filterMessage);
    }

    /**
     * gets the associated content provider
     * @param viewer the viewer
     * @return content provider or null if none exists
     */
    private AdapterFactoryContentProvider getContentProvider(Viewer viewer) {
        // The provider from the first viewer seen is cached; later calls with another viewer still
        // get this cached one.
        if (_contentProvider == null) {
            _contentProvider = 
                ((viewer instanceof StructuredViewer)) ? 
                    (AdapterFactoryContentProvider) ((StructuredViewer) viewer).getContentProvider() : null;
        }
        return _contentProvider; 
    }

    /**
     * gets the associated label provider
     * @param viewer the viewer
     * @return label provider or null if none exists
     */
    private ILabelProvider getLabelProvider(Viewer viewer) {
        if (_labelProvider == null) {
            _labelProvider = 
                (viewer instanceof StructuredViewer) ? 
                    (ILabelProvider) ((StructuredViewer) viewer).getLabelProvider() : null;
        }
        return _labelProvider; 
    }

    /**
     * checks if element children are visible
     * @param viewer the viewer
     * @param parentElement the parent element
     * @param isVisible the currently set visibility 
     * @return the visibility of the children
     */
    private boolean checkElementChildren(Viewer viewer, Object parentElement, boolean isVisible) {
        boolean visible = isVisible;
        if (getContentProvider(viewer) != null) {
            Object[] children = getContentProvider(viewer).getElements(parentElement);
            for (Object child : children) {
                // The first matching child is enough to make the parent visible, so the loop stops
                // there.
                if (select(viewer, parentElement, child)) {
                    visible = true;
                    break;
                }
            }
        }
        return visible;
    }
    
    /**
     * checks if element parents are visible
     * @param viewer the viewer
     * @param parentElement the parent element
     * @return the visibility of the parent
     */
    private boolean checkParent(Viewer viewer, Object parentElement) {
        boolean isVisible = false;
        // Walks up toward the root; an element below a matching ancestor is shown, and the root
        // itself never counts as a match.
        if (getRoot(viewer) != null && !_root.equals(parentElement)) {
            if (checkParent(viewer, getContentProvider(viewer).getParent(parentElement))) {
                isVisible = true;
            } else {
                String name;
                
                if (getLabelProvider(viewer) != null) {
                    // Ancestor labels are lower-cased before matching, but element labels in
                    // isElementVisible are not.
                    name = getLabelProvider(viewer).getText(parentElement).toLowerCase();
                } else {
                    name = parentElement.toString();
                }
                if (name != null && wordMatches(name)) {
                    isVisible = true;
                }
            }
        }
        return isVisible;
    }

    /** the root */
    private Object _root = null;
    
    /**
     * gets the root object
     * @param viewer the viewer
     * @return the root object
     */
    private Object getRoot(Viewer viewer) {
        // Assume that there is just one tree root
        Object[] roots = getContentProvider(viewer).getElements(viewer.getInput());
        // Only the first root element is used; an empty roots array throws
        // ArrayIndexOutOfBoundsException.
        _root = roots[0];
        return _root;
    }

    @Override
    public boolean isElementVisible(Viewer viewer, Object element) {
        boolean isVisible = false;

        Object parentElement = getContentProvider(viewer).getParent(element);
        
        if(getRoot(viewer) != null && _root.equals(element)) {
            isVisible = true;
        } else if (checkParent(viewer, parentElement)) {
            isVisible = true;
        } else {
            String name;
                
            if (getLabelProvider(viewer) != null) {
                name = getLabelProvider(viewer).getText(element);
            } else { 
                name = element.toString();
            }
            if (name != null && wordMatches(name)) {
                isVisible = true;
            } else {
                isVisible = checkElementChildren(viewer, element, isVisible);
            }
        }
        
        return isVisible;
    }

}
