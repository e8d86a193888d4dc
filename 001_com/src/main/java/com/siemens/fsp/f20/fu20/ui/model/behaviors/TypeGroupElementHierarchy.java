package com.siemens.fsp.f20.fu20.ui.model.behaviors;

import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.behaviors.VirtualElementHierarchyBehavior;
import com.siemens.fsp.f20.fu20.ui.perspectives.ETEditorTreeViewerFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * TypeGroupElementHierarchy implements a behavior to present the
 * group hierarchy within an ET Editor (e.g. EUSS editor for EMS parameters).
 *
 */
public class TypeGroupElementHierarchy implements VirtualElementHierarchyBehavior {

	
	/**
	 * Determines the (virtual) parent for the given element. The parent node is depending on if the node is located
	 * within the edit mode of a template element. In case of a template edit mode the type of the config element is 
	 * used for the selected type group.
	 * 
	 * @param directParent direct parent element of the element
	 * @param element element for which the virtual parent should be determined
	 */
	@Override
	public Object getVirtualParent(ConfigElement directParent, ConfigElement element) {
		
		// A null containing child group fails here with a NullPointerException before any lookup.
		String containingChildGroup = element.getContainingChildGroup().getName();
		Object virtualParent = null;
		ModelHolder modelHolder = ModelHolder.getInstance();
		Map<String, GroupElement> groups = modelHolder.getPresentationModelUtils().getVirtualNodesMap(directParent);
		// With no map for this parent, or no group of that name, the element has no virtual parent
		// and null is returned.
		if (groups != null && groups.containsKey(containingChildGroup)) {
			virtualParent = groups.get(containingChildGroup);
		}
		
		//handle virtual node
		if (virtualParent != null) {
			// The wrap happens only in template edit mode; in any other mode the plain group
			// element is returned, as in GroupElementHierarchy.
			if(ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode())) {
				// A new TypeGroupElement is built on each call, so its equality with the instances
				// from getChildren depends on TypeGroupElement's equals.
				virtualParent = new TypeGroupElement((GroupElement) virtualParent, element.getElementType().getTypeName());
			} 
		}
		
		return virtualParent;
	}

	/**
	 * Provides a filter (for the given perspectiveId) which checks for a given filter message if an element should
	 * be visible in the tree view. Note: The filter message for this filter must be a predefined structure!
	 * 
	 * @param perspectiveId perspective for which the filter is required
	 * @param filterMessage filter message with a predefined structure
	 * @return an instance of a ViewerFilter
	 */
	@Override
	public ViewerFilter getTreeViewerTextFilter(String perspectiveId, String filterMessage) {
		// This filter takes no behavior provider, unlike the one GroupElementHierarchy builds.
		return new ETEditorTreeViewerFilter(perspectiveId, filterMessage);
	}

	/**
	 * Retrieves for each groupElement a list of the available different element types and adds it as 
	 * type group element to its children list.
	 * 
	 * @param groupElement group element for which the distinct element types has to be retrieved
	 * @return a list containing the TypeGroupElement as children of the group element for all different element types
	 */
	@Override
	public List<?> getChildren(GroupElement groupElement) {
		
		// The list keeps type names in first-seen order, so children come out in the order each
		// type first appears; contains is linear, giving quadratic cost in the number of children.
		List<String> elementTypeNames = new ArrayList<>();
		List<TypeGroupElement> children = new ArrayList<>();
		
		for(ConfigElement configElement : groupElement.getChildren()) {
			//add type group element for the config element
			if(!elementTypeNames.contains(configElement.getElementType().getTypeName())) {
				String typeName = configElement.getElementType().getTypeName();
				elementTypeNames.add(typeName);
				// One node per distinct type: children of types A, B, A give two nodes, A then B.
				children.add(new TypeGroupElement(groupElement, typeName));
			}
		}
		
		return children;
	}

}
