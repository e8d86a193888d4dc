/*
 * Answers presentation questions about config elements from the tool metadata of the current BDV
 * held by ModelHolder. When no BDV, config metadata or metadata entry is found, it falls back to
 * defaults: all categories, the bare type name, or a null display mode. Category lookups run from
 * getCategories through getCategoriesForType to the SIElementType's category filter, and
 * addByCategory reuses them to sort hidden elements into per-category lists. Labels come from
 * getElementBaseText, which may recurse into referenced elements; value texts come from
 * translateValue, which resolves path expressions and renders them through toText. The only
 * mutable state is the per-category filter cache, filled lazily under the instance lock in
 * getFilter.
 */
package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.constants.PropertyName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EnumLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeDisplayMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.LabelStrategyID;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.TmdPresentationElementTypesService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The presentation utilities of the held model, answered from the tool metadata of the current BDV: the categories
 * an element type is shown in (all if it has no category filter), its label strategy, its special tabs, the display
 * modes of its child groups and the order of its templates.
 */
public final class PresentationModelUtilsImpl implements PresentationModelUtils
{
    /**
     * Eager singleton: the constructor is private, so getInstance hands out this one object, and
     * every caller shares its filter cache.
     */
    private static final PresentationModelUtilsImpl INSTANCE = new PresentationModelUtilsImpl();

    private static final String TEXT_SEPARATOR = " "; //$NON-NLS-1$

    private static final String PATH_SEPARATOR = " / "; //$NON-NLS-1$

    private static final String VALUE_SEPARATOR = ", "; //$NON-NLS-1$

    /**
     * A regular expression for String.split that matches the literal "||"; the pipes are escaped
     * because an unescaped | means alternation. Example: "a || b" splits into "a " and " b", which
     * translateValue trims.
     */
    private static final String EXPRESSION_SEPARATOR = "\\|\\|"; //$NON-NLS-1$

    /**
     * Lazily filled cache of one filter per category, read and written only inside the
     * synchronized getFilter. EnumMap rejects null keys, so the null category is kept in its own
     * field below.
     */
    private final Map<SECategory, PresentationFilter> _filters =
        new EnumMap<SECategory, PresentationFilter>(SECategory.class);

    private PresentationFilter _allCategoriesFilter = null;

    private PresentationModelUtilsImpl()
    {
        // singleton
    }

    public static PresentationModelUtilsImpl getInstance()
    {
        return INSTANCE;
    }

    @Override
    public boolean isDisplayingSuppressed(final Object element)
    {
        // Only config elements can be suppressed; group nodes, UI elements and null give false. A
        // config element is suppressed when getCategories returns an empty list for it, which
        // happens when its type's category filter names no category.
        return element instanceof ConfigElement && getCategories(element).isEmpty();
    }

    @Override
    public boolean isDisplayingSuppressed(final List<?> elements)
    {
        // Stops at the first suppressed element; an empty list gives false.
        for (final Object element : elements)
        {
            if (isDisplayingSuppressed(element))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<String> getCategories(final Object element)
    {
        // When getRealElement finds no config element for the object, the object counts as shown
        // in every category.
        final ConfigElement realElement = PresentationUtils.getRealElement(element);
        return realElement == null ? ALL_TASKCARDS_CATEGORIES : getCategoriesForType(realElement.getElementType());
    }

    @Override
    public List<String> getCategoriesForType(final String typeName)
    {
        final ElementType type = getElementType(typeName);
        // A name that is not found, or missing config metadata, gives all categories rather than
        // none.
        return type == null ? ALL_TASKCARDS_CATEGORIES : getCategoriesForType(type);
    }

    @Override
    public List<String> getCategoriesForType(final ElementType elementType)
    {
        final SIElementType type = getSIElementType(elementType);
        // Without a BDV, a metadata entry or a category filter, the type is shown everywhere. A
        // filter that lists no categories gives an empty result instead, and
        // isDisplayingSuppressed checks for that empty result.
        if (type == null || type.getCategoryFilter() == null)
        {
            return ALL_TASKCARDS_CATEGORIES;
        }
        // Unlike the fallback, which is the shared unmodifiable constant, this list is fresh and
        // mutable.
        final List<String> result = new ArrayList<String>();
        for (final SECategory category : type.getCategoryFilter().getCategories())
        {
            result.add(category.getName());
        }
        return result;
    }

    @Override
    public List<String> getCategoriesForDerivedElementTypes(final EOIType eoiType)
    {
        // The LinkedHashSet drops categories repeated across derived types and keeps first-seen
        // order. Example: [A, B] and [B, C] give [A, B, C]. A derived type without a filter
        // contributes all categories.
        final Set<String> result = new LinkedHashSet<String>();
        for (final ElementType type : eoiType.getAllAssignableElementTypes())
        {
            result.addAll(getCategoriesForType(type));
        }
        return new ArrayList<String>(result);
    }

    @Override
    public List<String> getCategoriesForDerivedElementTypes(final String eoiTypeName)
    {
        final ElementType type = getElementType(eoiTypeName);
        // Unlike the category lookups by name, an unknown name gives an empty list here, not all
        // categories.
        return type == null ? Collections.<String>emptyList() : getCategoriesForDerivedElementTypes(type);
    }

    @Override
    public String getSingleCategory(final Object element)
    {
        final List<String> categories = getCategories(element);
        // Example: [A] gives "A", while [] or [A, B] give null. An element whose type has no
        // filter therefore has a single category only if exactly one category exists.
        return categories.size() == 1 ? categories.get(0) : null;
    }

    /**
     * The label of a config element follows the label strategy of its type: its own texts (type, address, label
     * properties), or the label of the element its label reference points to (or of that element's parent).
     */
    @Override
    public String getElementBaseText(final Object element)
    {
        // Group nodes take the resource manager's child group text for their name, with the name
        // also passed as the default text; without a BDV the raw name is returned.
        if (element instanceof GroupElement)
        {
            final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
            final String name = ((GroupElement) element).getName();
            return bdv == null ? name : bdv.getResourceManager().getChildGroupText(name, name, false);
        }
        if (element instanceof UIElement)
        {
            return ((UIElement) element).getName();
        }
        if (!(element instanceof ConfigElement))
        {
            return null;
        }
        final ConfigElement configElement = (ConfigElement) element;
        final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        if (bdv == null)
        {
            // Without a BDV there is no tool metadata, so the type name alone is the label.
            return configElement.getElementType().getTypeName();
        }
        final TmdPresentationElementTypesService service =
            bdv.getToolMetadataServices().getTmdPresentationServices().getTmdPresentationElementTypesService();
        final EOIType type = configElement.getElementType();
        final LabelStrategyID strategy = service.getLabelStrategyId(type);
        // Strategies other than OWN and LINK take the label from another element, but only when
        // the type names a label reference feature. Otherwise, or when the reference yields no
        // usable element, the element's own text is built below.
        if (strategy != null && strategy != LabelStrategyID.OWN && strategy != LabelStrategyID.LINK
            && service.getLabelReference(type) != null)
        {
            final Object referenced = configElement.get(service.getLabelReference(type));
            final boolean ofParent = strategy == LabelStrategyID.REFERENCE_PARENT
                || strategy == LabelStrategyID.LINK_REFERENCE_PARENT;
            // A self-reference is skipped, so an element cannot label itself by recursing. The
            // REFERENCE_PARENT strategies use the referenced element's parent, and a null parent
            // falls through to the own text.
            if (referenced instanceof ConfigElement && referenced != configElement)
            {
                final ConfigElement labelElement =
                    ofParent ? ((ConfigElement) referenced).getParent() : (ConfigElement) referenced;
                if (labelElement != null)
                {
                    return getElementBaseText(labelElement);
                }
            }
        }
        // Own text: the type's display text, then the address (only if the type has an address
        // property), the middle label expression and the label expression, each after a space.
        // Example: "Detector", "1.2" and "Hall" give "Detector 1.2 Hall".
        final StringBuilder text = new StringBuilder(
            PresentationFilteringUtils.getElementTypeText(type.getTypeName()));
        append(text, type.getProperty(PropertyName.ADDRESS) == null ? null : ModelAddress.toAddressString(configElement));
        append(text, getExpressionValue(configElement, service.getLabelMiddlePropertyExpression(type)));
        append(text, getExpressionValue(configElement, service.getLabelPropertyExpression(type)));
        return text.toString();
    }

    @Override
    public String getElementExtendedText(final ConfigElement element)
    {
        final List<String> texts = new ArrayList<String>();
        // Walks upward but stops before the parentless root, so the root's text is left out.
        // Prepending at index 0 puts the topmost ancestor first. Example: root > panel P > zone Z
        // gives "P / Z".
        for (ConfigElement current = element; current != null && current.getParent() != null;
            current = current.getParent())
        {
            texts.add(0, getElementBaseText(current));
        }
        // For null or the root itself no path part is collected, and the base text is returned
        // instead; for null that is null.
        if (texts.isEmpty())
        {
            return getElementBaseText(element);
        }
        final StringBuilder text = new StringBuilder();
        for (final String part : texts)
        {
            text.append(text.length() == 0 ? "" : PATH_SEPARATOR).append(part); //$NON-NLS-1$
        }
        return text.toString();
    }

    @Override
    public boolean isDisplayedOnSpecialTab(final ElementType elementType)
    {
        final SIElementType type = getSIElementType(elementType);
        // Both checks compare one display mode, so a type answers true to at most one of them. A
        // missing BDV or metadata entry gives false.
        return type != null && type.getDisplayInSpecialTab() == SEElementTypeDisplayMode.TRUE;
    }

    @Override
    public boolean isDisplayedOnTopParentSpecialTab(final ElementType elementType)
    {
        final SIElementType type = getSIElementType(elementType);
        return type != null && type.getDisplayInSpecialTab() == SEElementTypeDisplayMode.DISPLAY_IN_TOP_PARENT;
    }

    @Override
    public boolean isChildGroupHiddenInTree(final ElementType parentType, final String childGroupName)
    {
        final ChildGroupDisplayMode mode = getChildGroupDisplayMode(parentType, childGroupName);
        // Both modes keep the group out of the tree. A group missing from the metadata has a null
        // mode and is shown. A group flagged as a virtual node reports VIRTUAL_NODE whatever its
        // stored mode, so it is never hidden.
        return mode == ChildGroupDisplayMode.HIDDEN_IN_TREE || mode == ChildGroupDisplayMode.AS_PROPERTY;
    }

    /**
     * Types the parent type prefers come first, in its order; the others follow by their sort priority, then by
     * their text.
     */
    @Override
    public List<String> sortElementTemplateTypeNames(final ElementType parentType, final Collection<String> typeNames)
    {
        final TmdElementType parent = PresentationFilteringUtils.getTmdElementType(parentType);
        final List<String> preferred = parent == null || parent.getPreferredTemplatesTypesList() == null
            ? Collections.<String>emptyList() : parent.getPreferredTemplatesTypesList().getElementTypes();
        // Sorts a copy, so the caller's collection keeps its order. Collections.sort is stable, so
        // names that compare equal keep their input order.
        final List<String> result = new ArrayList<String>(typeNames);
        Collections.sort(result, (name1, name2) -> {
            final int index1 = preferred.indexOf(name1);
            final int index2 = preferred.indexOf(name2);
            // If either name is preferred, preferred names come first, ordered among themselves by
            // their position in the list. Example: with preferred [X, Y], X before Y gives -1, and
            // Z against Y gives 1 because Z is not preferred.
            if (index1 >= 0 || index2 >= 0)
            {
                return index1 < 0 ? 1 : index2 < 0 ? -1 : Integer.compare(index1, index2);
            }
            // Names without metadata get priority MAX_VALUE and sort after all others. Ties break
            // on display text, compared case-sensitively by String.compareTo.
            final int priority = Integer.compare(getSortPriority(name1), getSortPriority(name2));
            return priority != 0 ? priority
                : PresentationFilteringUtils.getElementTypeText(name1).compareTo(
                    PresentationFilteringUtils.getElementTypeText(name2));
        });
        return result;
    }

    @Override
    public List<String> sortElementTemplatesMapKeySet(final Map<String, TemplateHelperElement> templatesMap,
        final ConfigElement parent)
    {
        // Without a parent the keys come back unsorted, in the map's iteration order.
        return parent == null ? new ArrayList<String>(templatesMap.keySet())
            : sortElementTemplateTypeNames(parent.getElementType(), templatesMap.keySet());
    }

    /**
     * The children shown on a special tab of the element instead of the tree; for a top parent (panel) also the
     * elements below it shown on the special tab of their top parent.
     */
    @Override
    public Map<String, List<ConfigElement>> getHiddenElements(final ConfigElement element)
    {
        final Map<String, List<ConfigElement>> result = new LinkedHashMap<String, List<ConfigElement>>();
        for (final ConfigElement child : element.getChildren())
        {
            if (isDisplayedOnSpecialTab(child.getElementType()))
            {
                addByCategory(result, child);
            }
        }
        // An element whose parent is the root is a top parent. Only for such an element is the
        // whole subtree scanned, and the identity check keeps the element out of its own result.
        // addByCategory skips duplicates, so a child found by both loops appears once per
        // category.
        if (element.getParent() != null && element.getParent().getParent() == null)
        {
            for (final Iterator<ConfigElement> it = element.getAllContents(); it.hasNext();)
            {
                final ConfigElement descendant = it.next();
                if (descendant != element && isDisplayedOnTopParentSpecialTab(descendant.getElementType()))
                {
                    addByCategory(result, descendant);
                }
            }
        }
        return result;
    }

    /**
     * Adds to the elements found the children the element holds in child groups hidden in the tree.
     */
    @Override
    public Map<String, List<ConfigElement>> getHiddenGroupedElements(final ConfigElement element,
        final Map<String, List<ConfigElement>> elementsByCategory)
    {
        // Copies every list, so the additions below leave the caller's map and lists unchanged;
        // the input's key order is kept.
        final Map<String, List<ConfigElement>> result = new LinkedHashMap<String, List<ConfigElement>>();
        for (final Map.Entry<String, List<ConfigElement>> entry : elementsByCategory.entrySet())
        {
            result.put(entry.getKey(), new ArrayList<ConfigElement>(entry.getValue()));
        }
        for (final ChildGroup childGroup : element.getElementType().getAllChildGroups())
        {
            // Children of groups marked HIDDEN_IN_TREE or AS_PROPERTY are added to each of their
            // categories.
            if (isChildGroupHiddenInTree(element.getElementType(), childGroup.getName()))
            {
                for (final ConfigElement child : element.getChildren(childGroup.getName()))
                {
                    addByCategory(result, child);
                }
            }
        }
        return result;
    }

    @Override
    public Collection<String> getAdditionalProperties(final ConfigElement element)
    {
        // Property names in metadata order; a type without tool metadata gives an empty list.
        final TmdElementType type = PresentationFilteringUtils.getTmdElementType(element.getElementType());
        final List<String> result = new ArrayList<String>();
        if (type != null)
        {
            for (final TmdProperty property : type.getAdditionalInformation())
            {
                result.add(property.getName());
            }
        }
        return result;
    }

    /**
     * The address may be changed on a writable config element whose address property may be written.
     */
    @Override
    public boolean isAddressChangeAllowed(final Object element)
    {
        // Objects that are not config elements, and elements that PresentationFilteringUtils
        // reports as not writable, are refused before the address property is checked; a type
        // without an address property refuses too.
        if (!(element instanceof ConfigElement) || PresentationFilteringUtils.isNotWritableConfigElement(element))
        {
            return false;
        }
        final Property address = ((ConfigElement) element).getElementType().getProperty(PropertyName.ADDRESS);
        return address != null && address.writeAccess();
    }

    /**
     * The value is shown by its text: an element by its label, an enumeration value by its localized text, several
     * values (or the values of a virtual property of several expressions) separated by commas.
     */
    @Override
    public String translateValue(final ConfigElement element, final String featureName)
    {
        // Each part is translated on its own and cannot recurse further, because a single part has
        // no "||". Empty results are skipped and the rest are joined with ", ". Example: "name ||
        // address" with "Hall" and "" gives "Hall". If all parts are empty the result is "", not
        // null.
        if (isMultiExpressionVirtualProperty(element, featureName))
        {
            final StringBuilder text = new StringBuilder();
            for (final String expression : featureName.split(EXPRESSION_SEPARATOR))
            {
                final String value = translateValue(element, expression.trim());
                if (value != null && !value.isEmpty())
                {
                    text.append(text.length() == 0 ? "" : VALUE_SEPARATOR).append(value); //$NON-NLS-1$
                }
            }
            return text.toString();
        }
        // A path that reaches nothing gives null; otherwise the target's feature tells toText how
        // to render the value.
        final PathExpressionTarget target = PathExpressionUtils.getPathExpressionTarget(element, featureName);
        return target == null ? null : toText(target.getFeature(), target.getValue());
    }

    @Override
    public boolean isMultiExpressionVirtualProperty(final ConfigElement element, final String featureName)
    {
        // String.split drops trailing empty parts, so "a||" gives one part and does not count. A
        // feature actually named with the pipes takes precedence over the split.
        return featureName != null && featureName.split(EXPRESSION_SEPARATOR).length > 1
            && element.getElementType().getFeature(featureName) == null;
    }

    /**
     * Synchronization makes the lookup and the caching one atomic step, so concurrent callers get
     * the same filter for a category.
     */
    @Override
    public synchronized PresentationFilter getFilter(final SECategory category)
    {
        if (category == null)
        {
            if (_allCategoriesFilter == null)
            {
                _allCategoriesFilter = new PresentationFilter(null, this);
            }
            return _allCategoriesFilter;
        }
        PresentationFilter filter = _filters.get(category);
        if (filter == null)
        {
            filter = new PresentationFilter(category, this);
            _filters.put(category, filter);
        }
        return filter;
    }

    /**
     * The group nodes are those of the child groups the tool metadata show as virtual nodes.
     */
    @Override
    public Map<String, GroupElement> getVirtualNodesMap(final ConfigElement parent)
    {
        // Keeps the order of getAllChildGroups and builds new GroupElement objects on every call.
        final Map<String, GroupElement> result = new LinkedHashMap<String, GroupElement>();
        for (final ChildGroup childGroup : parent.getElementType().getAllChildGroups())
        {
            if (getChildGroupDisplayMode(parent.getElementType(), childGroup.getName())
                == ChildGroupDisplayMode.VIRTUAL_NODE)
            {
                result.put(childGroup.getName(), new GroupElement(parent, childGroup.getName()));
            }
        }
        return result;
    }

    private String toText(final Feature feature, final Object value)
    {
        if (value == null)
        {
            return null;
        }
        // Elements render as their labels. Collection items render with the same feature,
        // recursively, and are joined with ", "; an empty collection gives "".
        if (value instanceof ConfigElement)
        {
            return getElementBaseText(value);
        }
        if (value instanceof Collection)
        {
            final StringBuilder text = new StringBuilder();
            for (final Object item : (Collection<?>) value)
            {
                text.append(text.length() == 0 ? "" : VALUE_SEPARATOR).append(toText(feature, item)); //$NON-NLS-1$
            }
            return text.toString();
        }
        // EMF enumerator values of a property with a data type get their localized text from an
        // EnumLabelProvider keyed by the data type name. Other property values go through
        // PresentationUtils, and values of other features through String.valueOf.
        if (value instanceof org.eclipse.emf.common.util.Enumerator && feature instanceof Property
            && ((Property) feature).getDataType() != null)
        {
            return new EnumLabelProvider(((Property) feature).getDataType().getTypeName()).getText(value);
        }
        return feature instanceof Property ? PresentationUtils.getReadableValueForPresenting((Property) feature, value)
            : String.valueOf(value);
    }

    private ChildGroupDisplayMode getChildGroupDisplayMode(final ElementType parentType, final String childGroupName)
    {
        final TmdElementType type = PresentationFilteringUtils.getTmdElementType(parentType);
        // The first metadata child group with the matching name decides, and its virtual-node flag
        // overrides its stored mode. The result is null if no group matches or the type has no
        // metadata.
        if (type != null && type.getChildGroupList() != null)
        {
            for (final TmdChildGroup childGroup : type.getChildGroupList().getChildGroups())
            {
                if (childGroup.getName().equals(childGroupName))
                {
                    return childGroup.isShowAsVirtualNode() ? ChildGroupDisplayMode.VIRTUAL_NODE
                        : childGroup.getDisplayMode();
                }
            }
        }
        return null;
    }

    private void addByCategory(final Map<String, List<ConfigElement>> elementsByCategory, final ConfigElement element)
    {
        // The element goes into the list of each of its categories; an element without a filter
        // lands in every category. A list is created on first use, so categories without elements
        // get no key, and the contains check keeps repeated calls from adding duplicates.
        for (final String category : getCategories(element))
        {
            List<ConfigElement> elements = elementsByCategory.get(category);
            if (elements == null)
            {
                elements = new ArrayList<ConfigElement>();
                elementsByCategory.put(category, elements);
            }
            if (!elements.contains(element))
            {
                elements.add(element);
            }
        }
    }

    private int getSortPriority(final String typeName)
    {
        final ElementType type = getElementType(typeName);
        final SIElementType siType = type == null ? null : getSIElementType(type);
        // Unknown names, or types without metadata, get MAX_VALUE and so sort last.
        return siType == null ? Integer.MAX_VALUE : siType.getSortPriority();
    }

    private static String getExpressionValue(final ConfigElement element, final String expression)
    {
        // A null or empty expression gives null, which append skips. Values are rendered by
        // String.valueOf, not toText, so an element value gives its toString rather than its
        // label.
        if (expression == null || expression.isEmpty())
        {
            return null;
        }
        final PathExpressionTarget target = PathExpressionUtils.getPathExpressionTarget(element, expression);
        return target == null || target.getValue() == null ? null : String.valueOf(target.getValue());
    }

    private static void append(final StringBuilder text, final String part)
    {
        // The separator goes before each part, so the text starts with the type text and has no
        // leading space.
        if (part != null && !part.isEmpty())
        {
            text.append(TEXT_SEPARATOR).append(part);
        }
    }

    private static ElementType getElementType(final String typeName)
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // Without loaded config metadata the lookup gives null, and callers fall back to their
        // defaults.
        return modelHolder.getCurrentConfigMetadata() == null ? null
            : modelHolder.getCurrentConfigMetadata().getElementType(typeName);
    }

    private static SIElementType getSIElementType(final ElementType type)
    {
        final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        // A null type or a missing BDV gives null instead of reaching the metadata services.
        return bdv == null || type == null ? null
            : bdv.getToolMetadataServices().getTmdBlService().getTmdBlElementTypesService().getSIElementType(type);
    }
}
