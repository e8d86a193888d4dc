package com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIElementTypeImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIPropertyImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIReference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Gives the views of the tool metadata the BDV checks need.
 */
public class TmdBlCheckerService
{
    private final TmdBlService _blService;

    /**
     * @param blService the business services
     */
    public TmdBlCheckerService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return the ids of all elements of the tool metadata, the root first, repeated ids repeated
     */
    public List<Integer> getIdList()
    {
        // The root's id is added first because eAllContents walks only the contents, never the
        // root itself. Ids are not made unique, so two elements with id 7 give 7 twice.
        final List<Integer> result = new ArrayList<Integer>();
        final TmdRoot root = _blService.getToolMetadata();
        if (root != null)
        {
            result.add(Integer.valueOf(root.getId()));
            for (final TreeIterator<EObject> contents = root.eAllContents(); contents.hasNext();)
            {
                final EObject object = contents.next();
                // Other contained objects are walked through but contribute no id.
                if (object instanceof TmdElement)
                {
                    result.add(Integer.valueOf(((TmdElement) object).getId()));
                }
            }
        }
        return result;
    }

    /**
     * @return for each property name the names of the element types it is defined for
     */
    public Map<String, List<String>> getPropertyElementTypes()
    {
        // Property names keep their first-seen order. A name defined for several types collects
        // each type name, and properties without a type name are left out.
        final Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
        for (final SIProperty property : _blService.getTmdBlPropertiesService().getProperties())
        {
            final String typeName = TmdBlPropertiesService.getTypeName(property);
            if (typeName != null)
            {
                result.computeIfAbsent(property.getName(), name -> new ArrayList<String>()).add(typeName);
            }
        }
        return result;
    }

    /**
     * @return for each group of the tabs ("tab/group") its properties, in their order
     */
    public Map<String, List<SIProperty>> getPropertyGroups()
    {
        // Every property must be an SIPropertyImpl, or the cast throws ClassCastException. If two
        // properties share a feature, the later one wins.
        final Map<TmdFeature, SIProperty> properties = new HashMap<TmdFeature, SIProperty>();
        for (final SIProperty property : _blService.getTmdBlPropertiesService().getProperties())
        {
            properties.put(((SIPropertyImpl) property).getTmdFeature(), property);
        }
        final Map<String, List<SIProperty>> result = new LinkedHashMap<String, List<SIProperty>>();
        final TmdRoot root = _blService.getToolMetadata();
        if (root != null && root.getTabList() != null)
        {
            for (final TmdTab tab : root.getTabList().getTabs())
            {
                for (final TmdGroup group : tab.getGroups())
                {
                    final List<SIProperty> groupProperties = new ArrayList<SIProperty>();
                    for (final TmdProperty feature : group.getFeatures())
                    {
                        // Features without a property are skipped, so a group may map to an empty
                        // list.
                        if (properties.containsKey(feature))
                        {
                            groupProperties.add(properties.get(feature));
                        }
                    }
                    // Two groups with the same tab and group name share a key, and the later one
                    // replaces the earlier.
                    result.put(tab.getName() + "/" + group.getName(), groupProperties); //-NLS-1$
                }
            }
        }
        return result;
    }

    /**
     * @return all references of the tool metadata
     */
    public List<SIReference> getReferences()
    {
        return _blService.getTmdBlPropertiesService().getReferences();
    }

    /**
     * @param elementTypeName the name of an element type of the tool metadata
     * @return the properties shown as table columns for it, <code>null</code> if the tool metadata has no such type
     */
    public List<SIProperty> getTableColumns(final String elementTypeName)
    {
        for (final SIElementType elementType : _blService.getTmdBlElementTypesService().getElementTypes())
        {
            // The first element type with the name wins.
            if (elementType.getName().equals(elementTypeName))
            {
                final TmdElementType tmdElementType = ((SIElementTypeImpl) elementType).getTmdElementType();
                final List<SIProperty> result = new ArrayList<SIProperty>();
                // Columns keep the order of the table column list. Features are matched by
                // identity: a column without a property adds nothing, and one shared by several
                // properties adds each of them.
                for (final TmdProperty column : tmdElementType.getTableColumns())
                {
                    for (final SIProperty property : _blService.getTmdBlPropertiesService().getProperties())
                    {
                        if (((SIPropertyImpl) property).getTmdFeature() == column)
                        {
                            result.add(property);
                        }
                    }
                }
                // An empty list means the type exists but has no matching columns, unlike null for
                // an unknown type.
                return result;
            }
        }
        return null;
    }

    /**
     * @param propertyName the name of a property
     * @return the layout attributes of the first property with the name ("Allignment", "ColumnWidth", "EditorWidth",
     *         "Mandatory", "Resizable"); empty if there is none
     */
    public Map<String, Object> getPropertyUIAttributes(final String propertyName)
    {
        // Only the first property with the name is read, because of the break below. The map stays
        // empty when no property has the name.
        final Map<String, Object> result = new HashMap<String, Object>();
        for (final SIProperty property : _blService.getTmdBlPropertiesService().getProperties())
        {
            if (property.getName().equals(propertyName))
            {
                final TmdFeature feature = ((SIPropertyImpl) property).getTmdFeature();
                result.put("Allignment", Integer.valueOf(feature.getAlignment().getValue())); //-NLS-1$
                result.put("ColumnWidth", Integer.valueOf(feature.getColumnWidth())); //-NLS-1$
                result.put("EditorWidth", Integer.valueOf(feature.getEditorWidth())); //-NLS-1$
                result.put("Mandatory", Boolean.valueOf(feature.isMandatory())); //-NLS-1$
                result.put("Resizable", Boolean.valueOf(feature.isResizeable())); //-NLS-1$
                break;
            }
        }
        return result;
    }
}
