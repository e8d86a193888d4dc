package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the templates offered for creating, converting or replacing elements, by element type name, with the
 * number of elements of the type that may still be created (the free places of its child group).
 */
public final class PresentationTemplatesUtils
{
    /** A child group without upper bound. */
    private static final int UNBOUNDED = -1;

    private PresentationTemplatesUtils()
    {
        // static helpers only
    }

    /**
     * @param selectedElements the selected elements (config elements or group nodes) to create children in
     * @param categories the categories whose element types are offered; empty for all
     * @return the templates offered for all the selected elements, by type name, in template order; a type whose
     *         creation the tool metadata forbid is left out
     */
    public static Map<String, TemplateHelperElement> getAllElementTemplates(final Collection<?> selectedElements,
        final Collection<SECategory> categories)
    {
        // The first selection's map becomes the result and is narrowed in place by each further
        // selection. An empty selection gives an empty map. For example, if A offers X with count
        // 3 and Y, and B offers X with count 1, the result is X with count 1.
        Map<String, TemplateHelperElement> result = null;
        for (final Object selected : selectedElements)
        {
            final Map<String, TemplateHelperElement> templates = getElementTemplates(selected, categories);
            if (result == null)
            {
                result = templates;
            }
            else
            {
                // Removing keys through keySet removes the entries, so only types offered for
                // every selection remain. They stay in the first selection's order.
                result.keySet().retainAll(templates.keySet());
                for (final Map.Entry<String, TemplateHelperElement> entry : result.entrySet())
                {
                    final int count = Math.min(entry.getValue().getCount(), templates.get(entry.getKey()).getCount());
                    // Replacing a value through the entry is not a structural change, so it is
                    // allowed while iterating.
                    entry.setValue(new TemplateHelperElement(entry.getValue().getTemplates(), count));
                }
            }
        }
        return result == null ? new LinkedHashMap<String, TemplateHelperElement>() : result;
    }

    /**
     * @return <code>true</code> if templates are offered for creating children in all the selected elements
     */
    public static boolean hasSomeElementTemplates(final Collection<?> selectedElements,
        final Collection<SECategory> categories)
    {
        // An empty selection gives false without building any templates.
        return !selectedElements.isEmpty() && !getAllElementTemplates(selectedElements, categories).isEmpty();
    }

    /**
     * @param categories the categories whose panel types are offered; empty for all
     * @return the panel templates, by type name, with the free places in the held model
     */
    public static Map<String, TemplateHelperElement> getAllPanelTemplates(final Collection<SECategory> categories)
    {
        final ConfigElement model = ModelHolder.getInstance().getModel();
        // Panels are counted against the free places of the held model's root.
        return group(model, getConfigTemplates().getPanelTemplates(), categories);
    }

    /**
     * @return the templates of the list whose element type has the name
     */
    public static List<ConfigElement> getTemplates(final String typeName, final List<ConfigElement> templates)
    {
        final List<ConfigElement> result = new ArrayList<ConfigElement>();
        for (final ConfigElement template : templates)
        {
            if (template.getElementType().getTypeName().equals(typeName))
            {
                result.add(template);
            }
        }
        return result;
    }

    /**
     * @param source the element to convert
     * @return the templates of the types the tool metadata allow the element to be converted into, by type name
     */
    public static Map<String, TemplateHelperElement> getElementConversionTemplates(final ConfigElement source)
    {
        final Map<String, TemplateHelperElement> result = new LinkedHashMap<String, TemplateHelperElement>();
        final TmdElementType tmdType = PresentationFilteringUtils.getTmdElementType(source.getElementType());
        if (tmdType != null && source.getParent() != null)
        {
            final List<ConfigElement> templates = getConfigTemplates().getElementTemplates(source.getParent());
            for (final String typeName : tmdType.getConversionTargetTypes())
            {
                final List<ConfigElement> typeTemplates = getTemplates(typeName, templates);
                if (!typeTemplates.isEmpty())
                {
                    // A conversion replaces the one source element, so the count is always 1.
                    result.put(typeName, new TemplateHelperElement(typeTemplates, 1));
                }
            }
        }
        return result;
    }

    /**
     * @param source the element to replace
     * @return the templates that may stand in the child group of the element instead of it, by type name
     */
    public static Map<String, TemplateHelperElement> getCompatibleElementTemplates(final ConfigElement source)
    {
        final Map<String, TemplateHelperElement> result = new LinkedHashMap<String, TemplateHelperElement>();
        final ChildGroup childGroup = source.getContainingChildGroup();
        if (childGroup != null && source.getParent() != null)
        {
            final List<ConfigElement> templates =
                getConfigTemplates().getElementTemplates(source.getParent(), childGroup);
            for (final ConfigElement template : templates)
            {
                final String typeName = template.getElementType().getTypeName();
                // Each type is added once, in the order of its first template, with all of that
                // type's templates from the list.
                if (!result.containsKey(typeName))
                {
                    result.put(typeName, new TemplateHelperElement(getTemplates(typeName, templates), 1));
                }
            }
        }
        return result;
    }

    private static Map<String, TemplateHelperElement> getElementTemplates(final Object selected,
        final Collection<SECategory> categories)
    {
        if (selected instanceof GroupElement)
        {
            final ConfigElement parent = ((GroupElement) selected).getParent();
            // For a group node, only templates for that child group are offered. An unknown group
            // name offers none.
            final ChildGroup childGroup = parent.getElementType().getChildGroup(((GroupElement) selected).getName());
            return group(parent, childGroup == null ? Collections.<ConfigElement>emptyList()
                : getConfigTemplates().getElementTemplates(parent, childGroup), categories);
        }
        final ConfigElement parent = PresentationUtils.getRealElement(selected);
        return group(parent, parent == null ? Collections.<ConfigElement>emptyList()
            : getConfigTemplates().getElementTemplates(parent), categories);
    }

    private static Map<String, TemplateHelperElement> group(final ConfigElement parent,
        final List<ConfigElement> templates, final Collection<SECategory> categories)
    {
        final Map<String, List<ConfigElement>> byType = new LinkedHashMap<String, List<ConfigElement>>();
        for (final ConfigElement template : templates)
        {
            final ElementType type = template.getElementType();
            // Types the tool metadata forbid creating, or that lie outside the categories, are
            // dropped. Types keep the order of their first template.
            if (PresentationElementLifecycleUtils.isCreateAllowed(type) && isInCategories(type, categories))
            {
                List<ConfigElement> typeTemplates = byType.get(type.getTypeName());
                if (typeTemplates == null)
                {
                    typeTemplates = new ArrayList<ConfigElement>();
                    byType.put(type.getTypeName(), typeTemplates);
                }
                typeTemplates.add(template);
            }
        }
        final Map<String, TemplateHelperElement> result = new LinkedHashMap<String, TemplateHelperElement>();
        for (final Map.Entry<String, List<ConfigElement>> entry : byType.entrySet())
        {
            result.put(entry.getKey(),
                new TemplateHelperElement(entry.getValue(), getFreePlaces(parent, entry.getValue().get(0))));
        }
        return result;
    }

    private static int getFreePlaces(final ConfigElement parent, final ConfigElement template)
    {
        // Without a parent, or without a child group taking the type, the type is still listed,
        // with 0 free places.
        final ChildGroup childGroup = parent == null ? null
            : parent.getElementType().getChildGroupForChildType(template.getElementType());
        if (childGroup == null)
        {
            return 0;
        }
        if (childGroup.getUpperBound() == UNBOUNDED)
        {
            // Unbounded groups count as Integer.MAX_VALUE, so taking the minimum across selections
            // keeps any bounded count.
            return Integer.MAX_VALUE;
        }
        // For example, an upper bound of 4 with 3 children leaves 1. A group already at or over
        // its bound gives 0, never a negative number.
        return Math.max(0, childGroup.getUpperBound() - parent.getChildren(childGroup.getName()).size());
    }

    private static boolean isInCategories(final ElementType type, final Collection<SECategory> categories)
    {
        if (categories.isEmpty())
        {
            return true;
        }
        final List<String> typeCategories =
            ModelHolder.getInstance().getPresentationModelUtils().getCategoriesForType(type);
        for (final SECategory category : categories)
        {
            // A null category in the collection matches every type.
            if (category == null || typeCategories.contains(category.getName()))
            {
                return true;
            }
        }
        return false;
    }

    private static ConfigTemplates getConfigTemplates()
    {
        return ModelHolder.getInstance().getBaseItem().getConfigTemplates();
    }
}
