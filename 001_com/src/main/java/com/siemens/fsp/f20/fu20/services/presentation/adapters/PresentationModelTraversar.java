package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree of the presentation model as the views show it. It walks the model through a model traversar; with a
 * category (a taskcard), elements not shown in that category are left out of the tree: their children take their
 * place and the parent of an element is its nearest ancestor shown in the category. Elements without categories are
 * shown in all of them.
 */
public class PresentationModelTraversar
{
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static PresentationModelTraversar _instance;

    private final P2LineModelTraversar _modelTraversar;

    private final SECategory _category;

    /**
     * @param modelTraversar walks the model of the site
     * @param defaultCategory the category the tree is made for; null for all elements
     */
    public PresentationModelTraversar(final P2LineModelTraversar modelTraversar, final SECategory defaultCategory)
    {
        _modelTraversar = modelTraversar;
        _category = defaultCategory;
    }

    /**
     * @return the traversar of the held model, showing all elements
     */
    public static synchronized PresentationModelTraversar getInstance()
    {
        if (_instance == null)
        {
            // A null model utility makes the traversar follow the held model, and a null category
            // shows every element.
            _instance = new PresentationModelTraversar(new P2LineModelTraversar(null), null);
        }
        return _instance;
    }

    /**
     * @param parent an element of the tree
     * @return its children in the tree
     */
    public List<Object> getChildren(final Object parent)
    {
        final List<Object> children = _modelTraversar.getChildren(parent);
        if (_category == null)
        {
            return children;
        }
        final List<Object> shown = new ArrayList<Object>(children.size());
        for (final Object child : children)
        {
            if (isShown(child))
            {
                shown.add(child);
            }
            else
            {
                // A child that is not shown is replaced by its own shown descendants, to any
                // depth. Example: hidden A with children shown B and hidden C, where C holds D,
                // gives B, D.
                shown.addAll(getChildren(child));
            }
        }
        return shown;
    }

    /**
     * @param element an element of the tree
     * @return its parent in the tree; null for the root
     */
    public Object getParent(final Object element)
    {
        Object parent = _modelTraversar.getParent(element);
        // Climbs to the nearest shown ancestor, or to null at the root. This matches getChildren,
        // so parents and children of the filtered tree agree.
        while (parent != null && !isShown(parent))
        {
            parent = _modelTraversar.getParent(parent);
        }
        return parent;
    }

    private boolean isShown(final Object element)
    {
        // Objects that are not elements, such as group elements, are shown in every category.
        if (_category == null || !(element instanceof ConfigElement))
        {
            return true;
        }
        final List<String> categories = _modelTraversar.getModelUtils().getCategories(element);
        // An element with null or no categories is shown in every category.
        return categories == null || categories.isEmpty() || categories.contains(_category.getName());
    }
}
