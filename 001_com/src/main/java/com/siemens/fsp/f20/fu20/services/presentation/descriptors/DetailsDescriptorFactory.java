package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIFeatureImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.ui.elementtypes.PropertyInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the descriptors of the details view from the tabs and groups of the tool metadata of a BDV. A feature is
 * shown for a selection when, for every selected element type, it is the nearest definition of the feature, the
 * configuration metadata defines it (or it is virtual) and it is not hidden.
 */
public class DetailsDescriptorFactory
{
    /**
     * One shared instance is returned for every selection without a known type, so callers may
     * compare it by identity.
     */
    private static final DetailsDescriptor EMPTY_DESCRIPTOR =
        new DetailsDescriptor(Collections.<TabDescriptor> emptyList());

    /** The editors that choose from a list of values. */
    private static final List<EditorType> LIST_EDITORS = Arrays.asList(EditorType.COMBO_BOX_EDITOR,
        EditorType.LIST_BOX_EDITOR, EditorType.RADIO_BUTTON_EDITOR, EditorType.CHECK_BOX_LIST_EDITOR,
        EditorType.SPINNER_LIST_EDITOR, EditorType.MULTI_CHECK_BOX_EDITOR, EditorType.PARAMETER_SET_EDITOR);

    private final BDV _bdv;

    /**
     * Keyed by the selected types in selection order with duplicates removed, so the same types in
     * another order build a second entry. Nothing in this class removes entries, so a descriptor
     * is built once per key and reused for the life of the factory.
     */
    private final Map<List<EOIType>, DetailsDescriptor> _descriptors = new HashMap<List<EOIType>, DetailsDescriptor>();

    /**
     * @param bdv the BDV whose tool metadata defines the details view
     */
    public DetailsDescriptorFactory(final BDV bdv)
    {
        _bdv = bdv;
    }

    /**
     * @return the descriptor without tabs
     */
    public static DetailsDescriptor getEmptyDescriptor()
    {
        return EMPTY_DESCRIPTOR;
    }

    /**
     * @return the BDV the descriptors are built for
     */
    public BDV getBDV()
    {
        return _bdv;
    }

    /**
     * @param selection elements, element types or names of element types
     * @return the descriptor of the features shown for all of them; the empty descriptor if none is known
     */
    public synchronized DetailsDescriptor getDetailsDescriptor(final List<?> selection)
    {
        final List<EOIType> types = new ArrayList<EOIType>();
        for (final Object item : selection)
        {
            // Items of any other kind map to null and are skipped.
            final EOIType type = item instanceof ConfigElement ? ((ConfigElement) item).getElementType()
                : item instanceof EOIType ? (EOIType) item : item instanceof String ? getBlService().getEOIType(
                    (String) item) : null;
            // Duplicates are dropped, so ten elements of one type share the key of a single
            // element.
            if (type != null && !types.contains(type))
            {
                types.add(type);
            }
        }
        if (types.isEmpty())
        {
            return EMPTY_DESCRIPTOR;
        }
        // The key is the fresh list built above, and nothing changes it after it is stored.
        return _descriptors.computeIfAbsent(types, this::createDetailsDescriptor);
    }

    /**
     * @param info a feature of the tool metadata, may be <code>null</code>
     * @param element the element the feature belongs to
     * @return the descriptor of the feature of the element, <code>null</code> for <code>null</code>
     */
    public ElementFeatureDescriptor getElementFeatureDescriptor(final PropertyInfo info, final ConfigElement element)
    {
        // Only an SIProperty gets a property or list-based descriptor; other features get a plain
        // one. The element must not be null whenever info is given.
        return info == null ? null
            : createDescriptor(info.getFeature() instanceof SIProperty,
                ((SIFeatureImpl) info.getFeature()).getTmdFeature(), element.getElementType().getFeature(info.getName()));
    }

    /**
     * @param info a property of the tool metadata, may be <code>null</code>
     * @return the descriptor of the property, apart from any element; <code>null</code> for <code>null</code>
     */
    public ElementFeatureDescriptor getElementPropertyDescriptor(final PropertyInfo info)
    {
        return info == null ? null : createDescriptor(true, ((SIFeatureImpl) info.getFeature()).getTmdFeature(), null);
    }

    /**
     * @param element an element
     * @param featureName the name of a property
     * @return the descriptor of the property of the element, <code>null</code> if the tool metadata lacks it
     */
    public ElementPropertyDescriptor getElementPropertyDescriptor(final ConfigElement element, final String featureName)
    {
        final SIProperty property =
            getBlService().getTmdBlPropertiesService().getProperty(element.getElementType(), featureName);
        // With property set to true, createDescriptor returns an ElementPropertyDescriptor or its
        // list-based subclass when the tool metadata feature is a TmdProperty.
        return property == null ? null : (ElementPropertyDescriptor) createDescriptor(true,
            ((SIFeatureImpl) property).getTmdFeature(), element.getElementType().getFeature(featureName));
    }

    /**
     * @param descriptor a descriptor, may be <code>null</code>
     * @return a descriptor like it whose feature may be changed, <code>null</code> for <code>null</code>
     */
    public ElementFeatureDescriptor getReadWriteElementFeatureDescriptor(final ElementFeatureDescriptor descriptor)
    {
        return descriptor == null ? null : descriptor.toReadWrite();
    }

    private TmdBlService getBlService()
    {
        return _bdv.getToolMetadataServices().getTmdBlService();
    }

    private DetailsDescriptor createDetailsDescriptor(final List<EOIType> types)
    {
        final List<TabDescriptor> tabs = new ArrayList<TabDescriptor>();
        final TmdRoot root = getBlService().getToolMetadata();
        // With no tool metadata or no tab list, the result is a new descriptor without tabs, not
        // the shared empty instance.
        if (root != null && root.getTabList() != null)
        {
            for (final TmdTab tab : root.getTabList().getTabs())
            {
                final List<GroupDescriptor> groups = new ArrayList<GroupDescriptor>();
                for (final TmdGroup group : tab.getGroups())
                {
                    final List<ElementFeatureDescriptor> features = new ArrayList<ElementFeatureDescriptor>();
                    for (final TmdProperty property : group.getFeatures())
                    {
                        if (isShown(property, types))
                        {
                            // The configuration feature of the first type is enough, since isShown
                            // required every type to define it. For a virtual property it may be
                            // null.
                            features.add(createDescriptor(true, property, types.get(0).getFeature(property.getName())));
                        }
                    }
                    // Groups left without any shown feature are dropped, and tabs without groups
                    // are dropped below.
                    if (!features.isEmpty())
                    {
                        groups.add(new GroupDescriptor(String.valueOf(group.getId()), group.getName(),
                            group.isNameVisible(), group.isFrameVisible(), features));
                    }
                }
                if (!groups.isEmpty())
                {
                    tabs.add(new TabDescriptor(String.valueOf(tab.getId()), tab.getName(), groups));
                }
            }
        }
        return new DetailsDescriptor(tabs);
    }

    private boolean isShown(final TmdProperty property, final List<EOIType> types)
    {
        // A hidden property is never shown, whatever the types define.
        if (property.getMode() == EditorMode.HIDDEN)
        {
            return false;
        }
        for (final EOIType type : types)
        {
            final SIProperty nearest = getBlService().getTmdBlPropertiesService().getProperty(type, property.getName());
            // Every type must resolve the name to this very tool metadata property, so an override
            // in any subtype hides it. A non-virtual property must also be defined by the
            // configuration metadata of each type.
            if (nearest == null || ((SIFeatureImpl) nearest).getTmdFeature() != property
                || !(property instanceof TmdVirtualProperty) && type.getFeature(property.getName()) == null)
            {
                return false;
            }
        }
        return true;
    }

    private static ElementFeatureDescriptor createDescriptor(final boolean property, final TmdFeature feature,
        final Feature cmdFeature)
    {
        // A feature that is not a tool metadata property always gets the plain descriptor, even
        // when property is true.
        if (!property || !(feature instanceof TmdProperty))
        {
            return new ElementFeatureDescriptor(feature, cmdFeature);
        }
        // Copied so that adding enum values below leaves the tool metadata list unchanged.
        final List<String> allowedValues = new ArrayList<String>(((TmdProperty) feature).getAllowedValues());
        // Enum values are used only when the tool metadata lists no allowed values. For example,
        // an empty tool metadata list and an enum with two values give a two-entry list.
        if (allowedValues.isEmpty() && cmdFeature instanceof Property
            && ((Property) cmdFeature).getDataType() instanceof Enumeratable)
        {
            for (final EnumValue value : ((Enumeratable) ((Property) cmdFeature).getDataType()).getEnumValues())
            {
                allowedValues.add(value.getName());
            }
        }
        // A list editor gets a list-based descriptor even with an empty list. Any allowed values
        // give one even with another editor.
        return LIST_EDITORS.contains(feature.getEditorWidget()) || !allowedValues.isEmpty()
            ? new ListBasedPropertyDescriptor(feature, cmdFeature, allowedValues)
            : new ElementPropertyDescriptor(feature, cmdFeature);
    }
}
