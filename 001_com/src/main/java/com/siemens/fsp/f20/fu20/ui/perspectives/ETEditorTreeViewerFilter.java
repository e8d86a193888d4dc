package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;

import org.eclipse.jface.viewers.Viewer;

/**
 * ETEditorTreeViewerFilter filters given elements based on filter message or its parent elements for the
 * ET Editor tree view which has to follow a specific predefined layout. In this case the TypeGroupElements
 * are used to provide a filter to filter specific element types. This corresponds to the specific filter message
 * structure (e.g. type=<foo>|<foo elements>).
 * 
 *
 */
public class ETEditorTreeViewerFilter extends TreeViewerTextFilter {
	
	public ETEditorTreeViewerFilter(String perspectiveId, String filterMessage) {
		// No behavior provider is passed to the parent filter.
		super(perspectiveId, filterMessage, null);
	}
	
	/**
	 * Checks whether the element is visible or not based on a dynamic filter message.
	 * In addition the matching elements are stored in the visibleElements list. This list
	 * is used within the checkParent method.
	 * 
	 * @param viewer the viewer which can be used to retrieve the related content provider
	 * @param element which should be checked if it is visible within the tree view or not
	 */
	@Override
	public boolean isElementVisible(Viewer viewer, Object element) {
		boolean isVisible = false;
		
		// A null viewer or element is always reported as hidden.
		if(viewer != null && element != null) {
			
			if(element instanceof ConfigElement 
					&& ((ConfigElement) element).getParent() == null) {
				//Root for each tree is always visible
				isVisible = true;
			} else if(element instanceof GroupElement || element instanceof TypeGroupElement) {
				//special filter for GroupElement to check the contained children
				isVisible = isVisibleGroupElement(viewer, element);
			} else {
				//get parent element of current element
				Object parent = getContentProvider(viewer).getParent(element);
				
				//check if the parent is visible
				isVisible = checkParent(parent);
				
				// Visible elements are recorded so that checkParent can let their descendants
				// through.
				if(isVisible) {
					//parent is a valid element, add element to visible elements
					getVisibleElements().add(element);
				} else if(parent instanceof GroupElement || parent instanceof TypeGroupElement) {
					//the parent is a group or type group element, now check if the
					//filter word matches to the element text
					String text = getLabelProvider(viewer).getText(element);
					//check if text matches to the wildcard
					if(wordMatches(text)) {
						// A direct child of a group passes on its own label even when the group
						// itself did not match.
						isVisible = true;
						//word matches, add element to visible elements
						getVisibleElements().add(element);
					}
				}
			}
			
			
		}
		return isVisible;
	}

	/**
	 * Checks whether a GroupElement or TypeGroupElement (with its children) should be visible or not
	 */
	private boolean isVisibleGroupElement(Viewer viewer, Object element) {
		// Group elements are recorded as visible as well, so their children pass checkParent.
		boolean isVisible = false;
		
		// A type group whose parent is visible is shown without matching its own label.
		if(element instanceof TypeGroupElement 
				&& checkParent(((TypeGroupElement) element).getParent())) {
			//a type group element with a visible parent is visible
			isVisible = true;
			//add element to visible elements
			getVisibleElements().add(element);
		} else {
			//get text of element
			String text = getLabelProvider(viewer).getText(element);
			//check if text matches to the wildcard
			if(wordMatches(text)) {
				isVisible = true;
				//word matches, add element to visible elements
				getVisibleElements().add(element);
			} else if(element instanceof GroupElement) {
				//retrieve children in case of a GroupElement, so the children can be checked
				isVisible = checkElementChildren(viewer, element, isVisible);
			}
		}
		
		return isVisible;
	}
	
}
