/*
 * Implements the presentation utilities by handing every call, with its arguments unchanged, to
 * the utilities given at construction and returning their answer as is. It keeps no state beyond
 * that delegate, so its answers follow the delegate's current state, including the filter per
 * category and the categories of element types.
 */
package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The presentation utilities for an item that the model holder does not hold (a site compared or exported): it
 * answers, element by element, as the shared utilities do.
 */
public class IndependentSiteModelUtils implements PresentationModelUtils
{
    /**
     * The delegate that answers every query; it is set once and never replaced, so all calls reach
     * the same utilities.
     */
    private final PresentationModelUtils _utils;

    /**
     * @param baseItem the item whose elements are presented (the answers depend on the elements alone)
     * @param utils the shared presentation utilities
     */
    public IndependentSiteModelUtils(final BaseItem baseItem, final PresentationModelUtils utils)
    {
        // Only the delegate is kept; it must not be null, since every method dereferences it.
        _utils = utils;
    }

    @Override
    public Map<String, GroupElement> getVirtualNodesMap(final ConfigElement parent)
    {
        // The group nodes come from the delegate, keyed as it keys them; none are added or removed
        // here.
        return _utils.getVirtualNodesMap(parent);
    }

    @Override
    public PresentationFilter getFilter(final SECategory category)
    {
        // Returns the delegate's filter for the category, without wrapping it.
        return _utils.getFilter(category);
    }

    @Override
    public List<String> sortElementTemplatesMapKeySet(final Map<String, TemplateHelperElement> templatesMap,
        final ConfigElement parent)
    {
        // The order of the template keys is the delegate's, computed from the given map and
        // parent.
        return _utils.sortElementTemplatesMapKeySet(templatesMap, parent);
    }

    @Override
    public boolean isDisplayingSuppressed(final Object element)
    {
        // A single element is judged by the delegate's rules, the same ones the list overload
        // below uses.
        return _utils.isDisplayingSuppressed(element);
    }

    @Override
    public boolean isDisplayingSuppressed(final List<?> elements)
    {
        return _utils.isDisplayingSuppressed(elements);
    }

    @Override
    public List<String> getCategories(final Object element)
    {
        return _utils.getCategories(element);
    }

    @Override
    public List<String> getCategoriesForType(final String typeName)
    {
        // Both type overloads, by name and by element type, pass straight through, so they agree
        // exactly as far as the delegate's overloads agree.
        return _utils.getCategoriesForType(typeName);
    }

    @Override
    public List<String> getCategoriesForType(final ElementType elementType)
    {
        return _utils.getCategoriesForType(elementType);
    }

    @Override
    public List<String> getCategoriesForDerivedElementTypes(final EOIType eoiType)
    {
        // The categories of derived element types, by EOI type or by its name, are the delegate's.
        return _utils.getCategoriesForDerivedElementTypes(eoiType);
    }

    @Override
    public List<String> getCategoriesForDerivedElementTypes(final String eoiTypeName)
    {
        return _utils.getCategoriesForDerivedElementTypes(eoiTypeName);
    }

    @Override
    public String getSingleCategory(final Object element)
    {
        return _utils.getSingleCategory(element);
    }

    @Override
    public String getElementBaseText(final Object element)
    {
        // Base and extended texts are produced by the delegate.
        return _utils.getElementBaseText(element);
    }

    @Override
    public String getElementExtendedText(final ConfigElement element)
    {
        return _utils.getElementExtendedText(element);
    }

    @Override
    public boolean isDisplayedOnSpecialTab(final ElementType elementType)
    {
        return _utils.isDisplayedOnSpecialTab(elementType);
    }

    @Override
    public boolean isDisplayedOnTopParentSpecialTab(final ElementType elementType)
    {
        return _utils.isDisplayedOnTopParentSpecialTab(elementType);
    }

    @Override
    public boolean isChildGroupHiddenInTree(final ElementType parentType, final String childGroupName)
    {
        return _utils.isChildGroupHiddenInTree(parentType, childGroupName);
    }

    @Override
    public List<String> sortElementTemplateTypeNames(final ElementType parentType, final Collection<String> typeNames)
    {
        return _utils.sortElementTemplateTypeNames(parentType, typeNames);
    }

    @Override
    public Map<String, List<ConfigElement>> getHiddenElements(final ConfigElement element)
    {
        // The map of hidden elements comes back as the delegate builds it.
        return _utils.getHiddenElements(element);
    }

    @Override
    public Map<String, List<ConfigElement>> getHiddenGroupedElements(final ConfigElement element,
        final Map<String, List<ConfigElement>> elementsByCategory)
    {
        // The caller's map of elements by category is passed along unchanged for the delegate to
        // group.
        return _utils.getHiddenGroupedElements(element, elementsByCategory);
    }

    @Override
    public Collection<String> getAdditionalProperties(final ConfigElement element)
    {
        return _utils.getAdditionalProperties(element);
    }

    @Override
    public boolean isAddressChangeAllowed(final Object element)
    {
        // Whether an address may change is decided by the delegate for this element alone.
        return _utils.isAddressChangeAllowed(element);
    }

    @Override
    public String translateValue(final ConfigElement element, final String featureName)
    {
        return _utils.translateValue(element, featureName);
    }

    @Override
    public boolean isMultiExpressionVirtualProperty(final ConfigElement element, final String featureName)
    {
        // The check on a multi-expression virtual property is the delegate's, for this element and
        // feature name.
        return _utils.isMultiExpressionVirtualProperty(element, featureName);
    }
}
