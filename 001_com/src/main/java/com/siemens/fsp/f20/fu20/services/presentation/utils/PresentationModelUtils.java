package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Answers how the elements of the held model are presented: in which categories (perspectives, taskcards) they are
 * shown, which are hidden, and their texts. The answers come from the tool metadata of the current BDV.
 */
public interface PresentationModelUtils
{
    /** The names of all categories; each has a taskcard of its own. */
    List<String> ALL_TASKCARDS_CATEGORIES = categoryNames();

    /**
     * @param element a config element (or an object standing for one)
     * @return <code>true</code> if the element is not displayed at all
     */
    boolean isDisplayingSuppressed(Object element);

    /**
     * @param elements config elements
     * @return <code>true</code> if one of the elements is not displayed at all
     */
    boolean isDisplayingSuppressed(List<?> elements);

    /**
     * @param element a config element (or an object standing for one)
     * @return the names of the categories the element is shown in
     */
    List<String> getCategories(Object element);

    /**
     * Returns the names of the categories elements of the named type are shown in.
     */
    List<String> getCategoriesForType(String typeName);

    /**
     * Returns the names of the categories elements of the type are shown in.
     */
    List<String> getCategoriesForType(ElementType elementType);

    /**
     * @return the names of the categories of the element types derived from the type
     */
    List<String> getCategoriesForDerivedElementTypes(EOIType eoiType);

    /**
     * Returns the same as the EOIType variant for the type with this name.
     */
    List<String> getCategoriesForDerivedElementTypes(String eoiTypeName);

    /**
     * @return the name of the one category of the element, <code>null</code> if it has none or several
     */
    String getSingleCategory(Object element);

    /**
     * @return the short text (label) of the element
     */
    String getElementBaseText(Object element);

    /**
     * @return the long text of the element (its label with the path of its parents)
     */
    String getElementExtendedText(ConfigElement element);

    /**
     * @return <code>true</code> if elements of the type are shown on a special tab of their parent
     */
    boolean isDisplayedOnSpecialTab(ElementType elementType);

    /**
     * @return <code>true</code> if elements of the type are shown on a special tab of their top parent
     */
    boolean isDisplayedOnTopParentSpecialTab(ElementType elementType);

    /**
     * @return <code>true</code> if the child group of the type is not shown in the tree
     */
    boolean isChildGroupHiddenInTree(ElementType parentType, String childGroupName);

    /**
     * @return the type names sorted as the tool metadata of the parent type orders its element templates
     */
    List<String> sortElementTemplateTypeNames(ElementType parentType, Collection<String> typeNames);

    /**
     * @return the elements referenced by the element that are hidden in the tree, by category name
     */
    Map<String, List<ConfigElement>> getHiddenElements(ConfigElement element);

    /**
     * @param element an element
     * @param elementsByCategory the elements already found, by category name
     * @return the hidden children of the element that are grouped, by category name
     */
    Map<String, List<ConfigElement>> getHiddenGroupedElements(ConfigElement element,
        Map<String, List<ConfigElement>> elementsByCategory);

    /**
     * @return the names of the properties shown as additional information of the element
     */
    Collection<String> getAdditionalProperties(ConfigElement element);

    /**
     * @return <code>true</code> if the address of the element may be changed
     */
    boolean isAddressChangeAllowed(Object element);

    /**
     * @return the displayed text of the value of the feature, <code>null</code> if it has none
     */
    String translateValue(ConfigElement element, String featureName);

    /**
     * @return <code>true</code> if the feature is a virtual property computed from several expressions
     */
    boolean isMultiExpressionVirtualProperty(ConfigElement element, String featureName);

    /**
     * @return the filter of the elements shown in the category
     */
    PresentationFilter getFilter(SECategory category);

    /**
     * @return the group nodes of the child groups of the element shown in the tree, by child group name
     */
    Map<String, GroupElement> getVirtualNodesMap(ConfigElement parent);

    /**
     * @return the type names of the map sorted as the tool metadata of the parent type orders its element templates
     */
    List<String> sortElementTemplatesMapKeySet(Map<String, TemplateHelperElement> templatesMap, ConfigElement parent);

    /**
     * Runs once, when the interface is initialised, to fill ALL_TASKCARDS_CATEGORIES. The order
     * follows Category.VALUES. The list is unmodifiable because the one shared instance is handed
     * out to every caller: adding to it throws UnsupportedOperationException and does not change
     * the constant.
     */
    private static List<String> categoryNames()
    {
        final List<String> names = new ArrayList<String>();
        for (final Category category : Category.VALUES)
        {
            names.add(category.getName());
        }
        return Collections.unmodifiableList(names);
    }
}
