package com.siemens.fsp.f20.fu20.ui.model.behaviors;

import com.siemens.fsp.f20.fu20.common.ui.behaviors.TreeFilterBehaviorProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.behaviors.VirtualElementHierarchyBehavior;
import com.siemens.fsp.f20.fu20.ui.perspectives.TreeViewerTextFilter;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * GroupElementHierarchy implements the behavior to present the
 * group hierarchy within a model (e.g. ASCET model).
 *
 */
public class GroupElementHierarchy implements VirtualElementHierarchyBehavior {

	/**
	 * Retrieves for the given groupElement the child elements, i.e. the
	 * child configuration elements.
	 * 
	 * @param groupElement group element for which the children should be retrieved
	 * @return the config elements which are childs of the given group element
	 */
	@Override
	public List<?> getChildren(GroupElement groupElement) {
		
		// The returned list is the group's own child list, not a copy; callers that modify it
		// change the group.
		return groupElement.getChildren();
	}

	/**
	 * Determines the (virtual) parent for the given element. The parent node is of type
	 * GroupElement and depending on the containing child group of the given element.
	 * 
	 * @param directParent direct parent element of the element
	 * @param element element for which the virtual parent should be determined
	 */
	@Override
	public Object getVirtualParent(ConfigElement directParent, ConfigElement element) {
		
		// A null containing child group fails here with a NullPointerException before any lookup.
		String containingChildGroup = element.getContainingChildGroup().getName();
		Object virtualParent = null;
		// The map is keyed by group name, so two child groups with the same name under one parent
		// resolve to the same virtual node.
		Map<String, GroupElement> groups = ModelHolder.getInstance().getPresentationModelUtils().getVirtualNodesMap(directParent);
		// With no map for this parent, or no group of that name, the result stays null.
		if (groups != null && groups.containsKey(containingChildGroup)) {
			virtualParent = groups.get(containingChildGroup);
		}
		
		return virtualParent;
	}

	/**
	 * Provides a filter (for the given perspectiveId) which checks for a given filter message if an element should
	 * be visible in the tree view. 
	 * 
	 * @param perspectiveId perspective for which the filter is required
	 * @param filterMessage filter message which can have different formats depending on the implementation, e.g.
	 *  					simple string, regex, precise filter expression
	 * @return an instance of a ViewerFilter
	 */
	@Override
	public ViewerFilter getTreeViewerTextFilter(String perspectiveId, String filterMessage) {
		// A new filter and a new behavior provider are created on each call.
		return new TreeViewerTextFilter(perspectiveId, filterMessage, new TreeFilterBehaviorProvider());
	}

}
