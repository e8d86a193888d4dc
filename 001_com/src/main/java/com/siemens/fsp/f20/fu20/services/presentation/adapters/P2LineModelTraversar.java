package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.behaviors.VirtualElementHierarchyBehavior;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Walks the presentation tree of a site model: an element shows its children that are neither suppressed, nor shown
 * on a special tab, nor in a child group hidden in the tree; children of a child group that has a virtual node are
 * shown under that group element. Group elements show their children as the virtual element hierarchy behaviour of
 * the registry gives them, type group elements the children of their group of their type.
 */
public class P2LineModelTraversar
{
    private final PresentationModelUtils _modelUtils;

    /**
     * @param modelUtils the presentation utilities of the site walked; null for those of the held model
     */
    public P2LineModelTraversar(final PresentationModelUtils modelUtils)
    {
        _modelUtils = modelUtils;
    }

    /**
     * @return the presentation utilities of the site walked
     */
    public PresentationModelUtils getModelUtils()
    {
        // The held model's utilities are looked up on every call, so a traversar made with null
        // follows whichever model is held at the time.
        return _modelUtils != null ? _modelUtils : ModelHolder.getInstance().getPresentationModelUtils();
    }

    /**
     * @param parent an element of the tree
     * @return its children in the tree, in model order; empty for objects that are not part of the tree
     */
    public List<Object> getChildren(final Object parent)
    {
        final List<Object> children = new ArrayList<Object>();
        if (parent instanceof ConfigElement)
        {
            addChildren((ConfigElement) parent, children);
        }
        else if (parent instanceof TypeGroupElement)
        {
            // Type group elements list their own children; the registry behaviour is not asked for
            // them.
            children.addAll(((TypeGroupElement) parent).getChildren());
        }
        else if (parent instanceof GroupElement)
        {
            final VirtualElementHierarchyBehavior behavior =
                PresentationStrategyRegistry.getInstance().getVirtualElementHierarchyBehavior();
            // Without a registered behaviour the group element lists its own children.
            children.addAll(behavior != null ? behavior.getChildren((GroupElement) parent)
                : ((GroupElement) parent).getChildren());
        }
        return children;
    }

    private void addChildren(final ConfigElement parent, final List<Object> children)
    {
        final PresentationModelUtils utils = getModelUtils();
        // Elements hidden on any special tab are merged into one set, because which tab hides them
        // does not matter for the tree.
        final Set<ConfigElement> hidden = new HashSet<ConfigElement>();
        for (final Collection<ConfigElement> elements : utils.getHiddenElements(parent).values())
        {
            hidden.addAll(elements);
        }
        final Map<String, GroupElement> groups = utils.getVirtualNodesMap(parent);
        // Several children of one child group map to the same group element; the linked set keeps
        // it once, at the position of its first child. Example: children a, b, c where a and c
        // belong to group G with a virtual node gives G, b.
        final Set<Object> shown = new LinkedHashSet<Object>();
        for (final ConfigElement child : parent.getChildren())
        {
            final String groupName = getChildGroupName(child);
            // && binds tighter than ||, so the hidden-in-tree check is only made for children that
            // belong to a child group.
            if (hidden.contains(child) || utils.isDisplayingSuppressed(child)
                || groupName != null && utils.isChildGroupHiddenInTree(parent.getElementType(), groupName))
            {
                continue;
            }
            // A missing virtual nodes map, a child outside any child group or a group without a
            // virtual node all show the child itself.
            final GroupElement group = groups == null || groupName == null ? null : groups.get(groupName);
            shown.add(group != null ? group : child);
        }
        children.addAll(shown);
    }

    /**
     * @param element an element of the tree
     * @return its parent in the tree: for an element the virtual node of its child group (as the virtual element
     *         hierarchy behaviour makes it for the held model) or else its model parent; null for the root and for
     *         objects that are not part of the tree
     */
    public Object getParent(final Object element)
    {
        if (element instanceof ConfigElement)
        {
            final ConfigElement configElement = (ConfigElement) element;
            final ConfigElement directParent = configElement.getParent();
            if (directParent == null)
            {
                return null;
            }
            final PresentationModelUtils utils = getModelUtils();
            final VirtualElementHierarchyBehavior behavior =
                PresentationStrategyRegistry.getInstance().getVirtualElementHierarchyBehavior();
            Object virtualParent = null;
            // The behaviour is used only while this traversar walks the held model; for another
            // site the parent comes from that site's virtual nodes, the same way addChildren
            // places the child.
            if (behavior != null && utils == ModelHolder.getInstance().getPresentationModelUtils())
            {
                virtualParent = behavior.getVirtualParent(directParent, configElement);
            }
            else
            {
                final Map<String, GroupElement> groups = utils.getVirtualNodesMap(directParent);
                final String groupName = getChildGroupName(configElement);
                virtualParent = groups == null || groupName == null ? null : groups.get(groupName);
            }
            // Without a virtual node the model parent is the tree parent.
            return virtualParent != null ? virtualParent : directParent;
        }
        // UI elements such as group elements carry their own parent; any other object has none.
        return element instanceof UIElement ? ((UIElement) element).getParent() : null;
    }

    private static String getChildGroupName(final ConfigElement element)
    {
        final ChildGroup childGroup = element.getContainingChildGroup();
        return childGroup == null ? null : childGroup.getName();
    }
}
