package com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

/**
 * Decides which elements are shown in a category (perspective): an element of another category is left out, and,
 * depending on the {@link FilterMode}, elements the tool metadata hide. A group node is shown if one of its
 * elements is.
 */
public class PresentationFilter
{
    private final SECategory _category;

    private final PresentationModelUtils _modelUtils;

    /**
     * @param category the category, <code>null</code> for all categories
     * @param modelUtils the presentation utilities telling the categories of the elements
     */
    public PresentationFilter(final SECategory category, final PresentationModelUtils modelUtils)
    {
        _category = category;
        _modelUtils = modelUtils;
    }

    public SECategory getCategory()
    {
        return _category;
    }

    /**
     * @return <code>true</code> if the element is shown below the parent; hidden types are found through their
     *         super types too
     */
    public boolean select(final Object parent, final Object element, final FilterMode mode)
    {
        return select(parent, element, true, mode);
    }

    /**
     * @param parent the parent of the element in the tree
     * @param element the element
     * @param inherited <code>true</code> to also hide an element whose super type is hidden in the tree
     * @param mode how strictly elements are hidden
     * @return <code>true</code> if the element is shown
     */
    public boolean select(final Object parent, final Object element, final boolean inherited, final FilterMode mode)
    {
        if (element instanceof GroupElement)
        {
            // In NO_HIDING mode a group is always shown, even with no children, and its children
            // are not walked.
            if (mode == FilterMode.NO_HIDING)
            {
                return true;
            }
            // The group is shown as soon as one child passes, with the group as the child's
            // parent; in the other modes an empty group is hidden.
            for (final ConfigElement child : ((GroupElement) element).getChildren())
            {
                if (select(element, child, inherited, mode))
                {
                    return true;
                }
            }
            return false;
        }
        // Any node that is neither a group nor a model element is always shown.
        if (!(element instanceof ConfigElement))
        {
            return true;
        }
        final ConfigElement configElement = (ConfigElement) element;
        // The category check applies in every mode, NO_HIDING included; a null category lets every
        // element through.
        if (_category != null && !_modelUtils.getCategories(configElement).contains(_category.getName()))
        {
            return false;
        }
        switch (mode)
        {
            case STANDARD:
                // STANDARD needs all three: not suppressed, type not hidden (super types included
                // when inherited is true), and passing the instance filter.
                return !_modelUtils.isDisplayingSuppressed(configElement)
                    && !PresentationFilteringUtils.isHiddenElement(configElement.getElementType(), inherited)
                    && PresentationFilteringUtils.isVisibleByInstanceFilter(configElement);
            case SOFT_REMOVE:
                return !_modelUtils.isDisplayingSuppressed(configElement);
            default:
                return true;
        }
    }
}
