package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceExcludeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.GroupDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.TabDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.behaviors.VirtualElementHierarchyBehavior;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.registry.TextSuffixDecorationBehavior;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeDisplayMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIElementTypeImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIFeatureImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIReference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Tells which elements, features and tabs are shown or may be changed, following the tool metadata of the BDV of the
 * held model, and gives the texts and image keys they are shown with.
 */
public final class PresentationFilteringUtils
{
    /**
     * Joins the parts of an image key. For example, a proxy element of type "X" whose worst
     * problem has the severity value 2 gets "X.ReferenceElem.2".
     */
    private static final String KEY_SEPARATOR = "."; //$NON-NLS-1$

    /** The secondary image part standing for a reference not resolved in the loaded model. */
    private static final String REFERENCE_IMAGE = "ReferenceElem"; //$NON-NLS-1$

    /**
     * Written literally as the middle part when no secondary image applies, so every key built
     * with the secondary part has the same number of parts.
     */
    private static final String NO_IMAGE = "null"; //$NON-NLS-1$

    private static final String BDV_DESCRIPTION_SEPARATOR = ", "; //$NON-NLS-1$

    private PresentationFilteringUtils()
    {
    }

    /**
     * @param element an element
     * @return <code>false</code> if an exclude filter of its element type matches it, or include filters exist and
     *         none matches; else <code>true</code>
     */
    public static boolean isVisibleByInstanceFilter(final ConfigElement element)
    {
        final TmdElementType elementType = getTmdElementType(element.getElementType());
        // With no BDV, no tool metadata definition or no filter list, the element is shown.
        if (elementType == null || elementType.getInstanceFilterList() == null)
        {
            return true;
        }
        boolean hasIncludeFilter = false;
        boolean included = false;
        for (final TmdInstanceFilter filter : elementType.getInstanceFilterList().getInstanceFilters())
        {
            // A filter without a property or value never matches. The element's value is compared
            // as text, so a missing value compares as "null".
            final boolean matches = filter.getProperty() != null && filter.getPropertyValue() != null
                && filter.getPropertyValue().equals(String.valueOf(element.get(filter.getProperty().getName())));
            if (filter instanceof TmdInstanceExcludeFilter)
            {
                if (matches)
                {
                    // An exclude filter wins at once, whatever include filters come before or
                    // after it.
                    return false;
                }
            }
            else
            {
                hasIncludeFilter = true;
                // Include filters are OR-ed: one matching include filter is enough.
                included |= matches;
            }
        }
        // With only exclude filters, or no filters at all, every element that is not excluded is
        // shown.
        return !hasIncludeFilter || included;
    }

    /**
     * @param elements elements
     * @return <code>true</code> if one of them is not writable or its element type is locked
     */
    public static boolean isNotModifiable(final List<?> elements)
    {
        return isNotModifiable(elements, true);
    }

    /**
     * @param elements elements
     * @param checkLocked <code>false</code> to only check whether the elements are writable, <code>true</code> to also
     *            check whether the tool metadata locks their element type
     * @return <code>true</code> if one of the elements may not be modified
     */
    public static boolean isNotModifiable(final List<?> elements, final boolean checkLocked)
    {
        // An empty list gives false. Objects that are not elements pass both checks.
        for (final Object element : elements)
        {
            // && binds tighter than ||, so the lock is checked only when checkLocked is set and
            // the object is an element.
            if (isNotWritableConfigElement(element) || checkLocked && element instanceof ConfigElement
                && isLocked(((ConfigElement) element).getElementType()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @param object an object of a selection
     * @return <code>true</code> if it is an element that is not loaded for writing
     */
    public static boolean isNotWritableConfigElement(final Object object)
    {
        // Any status other than READ_WRITABLE counts as not writable. Objects that are not
        // elements are never reported.
        return object instanceof ConfigElement
            && ((ConfigElement) object).getStatus() != ConfigElement.Status.READ_WRITABLE;
    }

    /**
     * @param type an element type
     * @return <code>true</code> if a reference of the type (or a super type) is made automatically
     */
    public static boolean isAutomaticReference(final ElementType type)
    {
        final BDV bdv = getBDV();
        if (bdv != null)
        {
            // A reference declared on any type of the hierarchy counts, not only one declared on
            // the type itself.
            final List<EOIType> hierarchy = TmdBlService.getTypeHierarchy(type);
            final TmdBlService blService = bdv.getToolMetadataServices().getTmdBlService();
            for (final SIReference reference : blService.getTmdBlPropertiesService().getReferences())
            {
                // The casts require every reference from the properties service to be an
                // SIFeatureImpl holding a TmdReference. Any other implementation throws
                // ClassCastException.
                if (hierarchy.contains(blService.getEOIType(reference.getElementTypeName()))
                    && ((TmdReference) ((SIFeatureImpl) reference).getTmdFeature()).isAutomatic())
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param selection a selection
     * @return <code>true</code> if its elements lie on more panels than may be loaded at once
     */
    public static boolean isMaxLoadCountExceeded(final IStructuredSelection selection)
    {
        return isMaxLoadCountExceeded(selection.toList());
    }

    /**
     * @param elements selected objects
     * @return <code>true</code> if their elements lie on more panels than may be loaded at once (the preference
     *         <code>MAX_LOADED</code>, -1 for no limit)
     */
    public static boolean isMaxLoadCountExceeded(final List<?> elements)
    {
        // A missing preference reads as -1, which means no limit.
        final int maxLoaded =
            EmbedixPreferencesPlugin.getDefault().getInteger(EmbedixPreferenceKeys.PREFERENCE_MAX_LOADED, -1);
        // Counts distinct panels, not elements. For example, elements on panels 4, 4 and 7 count
        // as 2 panels: this exceeds a limit of 1 but not a limit of 2.
        final Set<Integer> panels = new HashSet<Integer>();
        for (final Object element : elements)
        {
            if (element instanceof ConfigElement)
            {
                // Elements without an element id all count as panel 0.
                panels.add(Integer.valueOf(getPanelID((ConfigElement) element)));
            }
        }
        // A limit of 0 is exceeded by any element. An empty selection never exceeds a limit.
        return maxLoaded >= 0 && panels.size() > maxLoaded;
    }

    /**
     * @param element an element
     * @return the id of the panel the element belongs to, 0 for an element without element id
     */
    public static int getPanelID(final ConfigElement element)
    {
        // A null element and an element without an id both give 0, the same as panel 0.
        final ElementId elementId = element == null || element.getID() == null ? null : element.getID().getElementId();
        return elementId == null ? 0 : elementId.getPanelId();
    }

    /**
     * @param bdvInfo a BDV
     * @return its directory name, followed by its description if it has one
     */
    public static String getBDVText(final BDVInfo bdvInfo)
    {
        // The directory name always comes first. A blank description is left out, so "Base" with
        // "Main" gives "Base, Main" and "Base" with "  " gives "Base".
        final StringBuilder result = new StringBuilder(bdvInfo.getDirectoryName());
        final String description = bdvInfo.getBDVDescription();
        if (description != null && !description.trim().isEmpty())
        {
            result.append(BDV_DESCRIPTION_SEPARATOR).append(description);
        }
        return result.toString();
    }

    /**
     * @param type an element type
     * @return the name of the tool metadata element type grouping its elements on the special tab of their top
     *         parent, <code>null</code> if they are not shown there
     */
    public static String getReasonIfDisplayedOnTopParentSpecialTab(final ElementType type)
    {
        // The name returned is that of the tool metadata definition found for the type, which may
        // differ from the type's own name.
        return getSpecialTabReason(type, SEElementTypeDisplayMode.DISPLAY_IN_TOP_PARENT);
    }

    /**
     * @param type an element type
     * @return the name of the tool metadata element type grouping its elements on a special tab, <code>null</code>
     *         if they are not shown on one
     */
    public static String getReasonIfDisplayedOnSpecialTab(final ElementType type)
    {
        return getSpecialTabReason(type, SEElementTypeDisplayMode.TRUE);
    }

    /**
     * @param type an element type
     * @param inherited <code>true</code> to also follow the definition of a super type
     * @return <code>true</code> if the tool metadata hides elements of the type in the tree
     */
    public static boolean isHiddenElement(final ElementType type, final boolean inherited)
    {
        final SIElementType elementType = getSIElementType(type);
        // The definition found may be inherited. With inherited false, only a definition bearing
        // the type's own name counts.
        return elementType != null && elementType.isHiddenInTree()
            && (inherited || elementType.getName().equals(type.getTypeName()));
    }

    /**
     * Makes the key of the image an object is shown with: the image of its element type, then, if wanted, the
     * secondary image (a reference not resolved, else "null"), then, if wanted, the value of the highest severity of
     * its problems (0 for none), separated by dots.
     *
     * @param object an element or another object of the model
     * @param withProblemMark <code>true</code> to add the problem mark
     * @param withSecondary <code>true</code> to add the secondary image
     * @return the image key
     */
    public static String getElementImageKey(final Object object, final boolean withProblemMark,
        final boolean withSecondary)
    {
        // Objects that are not elements are keyed by their simple class name and never get the
        // reference image.
        final ConfigElement element = object instanceof ConfigElement ? (ConfigElement) object : null;
        final StringBuilder key = new StringBuilder(
            element != null ? element.getElementType().getTypeName() : object.getClass().getSimpleName());
        if (withSecondary)
        {
            key.append(KEY_SEPARATOR).append(element != null && element.isProxy() ? REFERENCE_IMAGE : NO_IMAGE);
        }
        if (withProblemMark)
        {
            // For an object that is not an element, null is passed to the problem manager.
            final Severity severity = PresentationProblemManager.getInstance().getMaxSeverity(element);
            // No severity and NONE both give 0, so keys of elements without problems match.
            key.append(KEY_SEPARATOR).append(severity == null || severity == Severity.NONE ? 0 : severity.getValue());
        }
        return key.toString();
    }

    /**
     * @param typeName the name of an element type
     * @return its localized name, the name itself if no BDV is held
     */
    public static String getElementTypeText(final String typeName)
    {
        final BDV bdv = getBDV();
        // Without a BDV the raw type name is shown instead of a localized text.
        return bdv == null ? typeName : bdv.getResourceManager().getEOITypeText(typeName, false);
    }

    /**
     * @param element an element
     * @param converter converts the address to its text
     * @return the address of the element as shown in the common label column; its plain address text if the converter
     *         cannot convert it
     */
    public static String getCommonAddress(final ConfigElement element, final TypeConverterService converter)
    {
        Object text;
        try
        {
            // The converter may throw or return something other than a String. Both cases fall
            // back to the plain address text.
            text = converter.convertToType(new ModelAddress(element), String.class);
        }
        catch (final ConvertException exception)
        {
            text = null;
        }
        return text instanceof String ? (String) text : ModelAddress.toAddressString(element);
    }

    /**
     * @param elements edited elements
     * @param featureName the name of a property
     * @return the values the tool metadata allows for the property of all the elements; empty if it restricts none
     */
    public static List<String> getAllowedValues(final List<ConfigElement> elements, final String featureName)
    {
        List<String> result = null;
        final BDV bdv = getBDV();
        // Without a BDV the loop runs over an empty list, so bdv is never dereferenced while null
        // and the result is empty.
        for (final ConfigElement element : bdv == null ? Collections.<ConfigElement> emptyList() : elements)
        {
            final SIProperty property = bdv.getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService()
                .getProperty(element.getElementType(), featureName);
            // A property that restricts nothing is skipped, so it does not empty the intersection.
            if (property != null && !property.getAllowedValues().isEmpty())
            {
                if (result == null)
                {
                    // Copied, so that retainAll never alters the list held by the tool metadata.
                    result = new ArrayList<String>(property.getAllowedValues());
                }
                else
                {
                    // Keeps only the values allowed for every element. For example, {A, B, C} and
                    // {B, C, D} leave {B, C}.
                    result.retainAll(property.getAllowedValues());
                }
            }
        }
        // Each call returns a new list that the caller may change.
        return result == null ? new ArrayList<String>() : result;
    }

    /**
     * @param elements elements
     * @param modelUtils tells which elements are shown
     * @return the elements whose display is not suppressed, in their order
     */
    public static List<Object> findVisibleElements(final List<?> elements, final PresentationModelUtils modelUtils)
    {
        final List<Object> result = new ArrayList<Object>();
        for (final Object element : elements)
        {
            if (!modelUtils.isDisplayingSuppressed(element))
            {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * @param feature a feature of the tool metadata, <code>null</code> if the tool metadata lacks it
     * @return <code>true</code> if the feature may be changed; a feature the tool metadata lacks may
     */
    public static boolean isEditable(final SIFeature feature)
    {
        // A feature missing from the tool metadata is treated as editable.
        return feature == null || feature.isEditable();
    }

    /**
     * @param descriptor the descriptor of the details view
     * @return its tabs with at least one editor that is not a placeholder
     */
    public static List<TabDescriptor> getVisibleTabs(final DetailsDescriptor descriptor)
    {
        final List<TabDescriptor> result = new ArrayList<TabDescriptor>();
        for (final TabDescriptor tab : descriptor.getTabs())
        {
            if (hasVisibleFeature(tab))
            {
                result.add(tab);
            }
        }
        return result;
    }

    /**
     * @param object an element or another object of the model
     * @param severity the lowest severity counted
     * @param problemManager the problems of the model
     * @return <code>true</code> if the object is an element that or whose successors have a problem of the severity
     */
    public static boolean hasProblems(final Object object, final Severity severity,
        final PresentationProblemManager problemManager)
    {
        // Only elements can have problems here. Any other object gives false.
        return object instanceof ConfigElement && problemManager.hasAnyProblem((ConfigElement) object, severity);
    }

    /**
     * @param object an element or another object of the model
     * @param severity the lowest severity counted
     * @return the problems of the element that are shown, empty for any other object
     */
    public static List<ModelProblem> getProblems(final Object object, final Severity severity)
    {
        final List<ModelProblem> result = new ArrayList<ModelProblem>();
        if (object instanceof ConfigElement)
        {
            for (final ModelProblem problem : PresentationProblemManager.getInstance().getProblems(
                (ConfigElement) object, severity))
            {
                // Problems the manager does not show are left out, even when their severity is
                // high enough.
                if (PresentationProblemManager.getInstance().isVisible(problem))
                {
                    result.add(problem);
                }
            }
        }
        return result;
    }

    /**
     * @param feature the feature, <code>null</code> for a virtual one
     * @param labelKey the label key of the feature
     * @param resourceManager the texts of the BDV
     * @param decoration the decoration of the tool mode, may be <code>null</code>
     * @return the explanation text of the feature, decorated
     */
    public static String getToolTipText(final Feature feature, final String labelKey,
        final BDVResourceManager resourceManager, final TextSuffixDecorationBehavior decoration)
    {
        final String text;
        if (feature instanceof Reference)
        {
            text = resourceManager.getReferenceText(labelKey, true);
        }
        else if (feature instanceof ChildGroup)
        {
            text = resourceManager.getChildGroupText(labelKey, true);
        }
        else
        {
            // A null (virtual) feature has no category, so the plain property text is used.
            // Otherwise the category picks the process, metadata or config texts.
            text = feature == null ? resourceManager.getPropertyText(labelKey, true)
                : PresentationI18nUtils.getPropertyText(labelKey, feature.getConfigMetadata(), resourceManager,
                    feature.getCategory() == null ? null : feature.getCategory().getName(), true);
        }
        // The decoration receives the feature, which may be null.
        return decoration == null ? text : decoration.decorate(text, feature);
    }

    /**
     * @param perspectiveId the perspective of the tree (the element template perspective)
     * @param filterMessage the text to filter by
     * @return the text filter of the tree that the hierarchy behaviour of the current tool mode builds,
     *         <code>null</code> before a tool mode was set up
     */
    public static ViewerFilter getETTreeViewerTextFilter(final String perspectiveId, final String filterMessage)
    {
        final VirtualElementHierarchyBehavior behavior =
            PresentationStrategyRegistry.getInstance().getVirtualElementHierarchyBehavior();
        // No behaviour is registered before a tool mode is set up, so callers must handle null.
        return behavior == null ? null : behavior.getTreeViewerTextFilter(perspectiveId, filterMessage);
    }

    /**
     * @param category a category (perspective)
     * @return the properties the tool metadata offers as search criteria in the category, in their order
     */
    public static List<SIProperty> getSearchCriteria(final SECategory category)
    {
        final List<SIProperty> result = new ArrayList<SIProperty>();
        final BDV bdv = getBDV();
        final TmdRoot root = bdv == null ? null : bdv.getToolMetadata();
        // Without a BDV, tool metadata or task card list, no criteria are offered.
        if (root != null && root.getTaskCardList() != null)
        {
            final List<SIProperty> properties =
                bdv.getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService().getProperties();
            for (final TmdTaskCard taskCard : root.getTaskCardList().getTaskCards())
            {
                // The category of each task card is converted to the enum so it can be compared by
                // identity.
                if (TmdBlService.convert(SECategory.class, taskCard.getCategory()) == category)
                {
                    for (final TmdProperty criterion : taskCard.getSearchCriteria())
                    {
                        for (final SIProperty property : properties)
                        {
                            // Matched by identity of the tool metadata object. The result follows
                            // the criteria order within each task card, then the order of the
                            // matching cards. A property is added once for each criterion that
                            // refers to it.
                            if (((SIFeatureImpl) property).getTmdFeature() == criterion)
                            {
                                result.add(property);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private static boolean hasVisibleFeature(final TabDescriptor tab)
    {
        for (final GroupDescriptor group : tab.getGroups())
        {
            for (final ElementFeatureDescriptor feature : group.getFeatures())
            {
                // Editors of the DUMMY_EDITOR kind are placeholders. A tab that has only
                // placeholders, or no groups, is hidden.
                if (feature.getEditorWidget() != EditorType.DUMMY_EDITOR.getValue())
                {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isLocked(final ElementType type)
    {
        final SIElementType elementType = getSIElementType(type);
        // Both LOCKED and CREATE_LOCKED make the element type read-only here.
        return elementType != null && (elementType.getAutomatic() == SEElementTypeAutomaticMode.LOCKED
            || elementType.getAutomatic() == SEElementTypeAutomaticMode.CREATE_LOCKED);
    }

    private static String getSpecialTabReason(final ElementType type, final SEElementTypeDisplayMode mode)
    {
        final SIElementType elementType = getSIElementType(type);
        // The display mode must match exactly. For example, DISPLAY_IN_TOP_PARENT does not count
        // as TRUE.
        return elementType != null && elementType.getDisplayInSpecialTab() == mode ? elementType.getName() : null;
    }

    static TmdElementType getTmdElementType(final ElementType type)
    {
        final SIElementType elementType = getSIElementType(type);
        // The cast requires the element types service to return SIElementTypeImpl instances.
        return elementType == null ? null : ((SIElementTypeImpl) elementType).getTmdElementType();
    }

    private static SIElementType getSIElementType(final ElementType type)
    {
        final BDV bdv = getBDV();
        // Every call reads the current BDV again, so the results follow a change of the held BDV.
        return bdv == null ? null
            : bdv.getToolMetadataServices().getTmdBlService().getTmdBlElementTypesService().getSIElementType(type);
    }

    private static BDV getBDV()
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // Without a model holder there is no BDV, and all the tool metadata lookups answer as if
        // no metadata existed.
        return modelHolder == null ? null : modelHolder.getCurrentBDV();
    }
}
