package com.siemens.fsp.f20.fu20.services.presentation.model.behaviors;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * How the virtual nodes (groups) of the presentation tree are built: which nodes stand below a group, which node is
 * the parent of an element in the tree, and how the tree is filtered by a text.
 */
public interface VirtualElementHierarchyBehavior
{
    /**
     * @param groupElement a group node
     * @return the nodes below the group
     */
    List<?> getChildren(GroupElement groupElement);

    /**
     * @param directParent the parent of the element in the model
     * @param element the element
     * @return the virtual node the element stands below in the tree, <code>null</code> if it stands directly below
     *         its parent
     */
    Object getVirtualParent(ConfigElement directParent, ConfigElement element);

    /**
     * @param perspectiveId the perspective of the tree
     * @param filterMessage the text to filter by
     * @return the filter showing the elements that match the text
     */
    ViewerFilter getTreeViewerTextFilter(String perspectiveId, String filterMessage);
}
