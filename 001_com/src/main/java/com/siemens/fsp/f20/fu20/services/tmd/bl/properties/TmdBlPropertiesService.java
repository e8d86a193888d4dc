package com.siemens.fsp.f20.fu20.services.tmd.bl.properties;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIPropertyImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIReferenceImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.VirtualPropertyImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIChildGroup;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIReference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives the properties and references of the tool metadata. A feature defined for a type applies to its sub types,
 * the nearest definition wins; a property without element type applies to all types.
 */
public class TmdBlPropertiesService
{
    private final TmdBlService _blService;

    /**
     * Both caches are built on first use and kept for the life of the service; null means not
     * built yet.
     */
    private List<SIProperty> _properties = null;

    private List<SIReference> _references = null;

    /**
     * @param blService the business services
     */
    public TmdBlPropertiesService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return all properties of the tool metadata, in their order
     */
    public synchronized List<SIProperty> getProperties()
    {
        // Built once under the lock. If no tool metadata is loaded at that time, the empty list is
        // kept, and later calls do not read the tool metadata again.
        if (_properties == null)
        {
            final List<SIProperty> properties = new ArrayList<SIProperty>();
            final TmdRoot root = _blService.getToolMetadata();
            if (root != null && root.getPropertyList() != null)
            {
                for (final TmdProperty property : root.getPropertyList().getProperties())
                {
                    final EOIType type = _blService.getEOIType(property.getElementType());
                    // Types that are not an ElementType, such as interfaces, get null here.
                    // getTypeName still reads the type name from the tool metadata.
                    final ElementType elementType = type instanceof ElementType ? (ElementType) type : null;
                    // Virtual properties get their own wrapper, so callers can test for
                    // VirtualProperty.
                    properties.add(property instanceof TmdVirtualProperty
                        ? new VirtualPropertyImpl((TmdVirtualProperty) property, elementType)
                        : new SIPropertyImpl(property, elementType));
                }
            }
            _properties = Collections.unmodifiableList(properties);
        }
        return _properties;
    }

    /**
     * @return all references of the tool metadata, in their order
     */
    public synchronized List<SIReference> getReferences()
    {
        if (_references == null)
        {
            final List<SIReference> references = new ArrayList<SIReference>();
            final TmdRoot root = _blService.getToolMetadata();
            if (root != null && root.getReferenceList() != null)
            {
                for (final TmdReference reference : root.getReferenceList().getReferences())
                {
                    references.add(new SIReferenceImpl(reference));
                }
            }
            _references = Collections.unmodifiableList(references);
        }
        return _references;
    }

    /**
     * @param type the element type, <code>null</code> for the global properties only
     * @param name the name of the property
     * @return the property defined for the type or its nearest super type, else the global property with the name;
     *         <code>null</code> if there is none
     */
    public SIProperty getProperty(final EOIType type, final String name)
    {
        // Candidates are tried in the order the hierarchy yields them. Within one candidate, the
        // first matching property in list order wins. The global fallback runs only after no typed
        // match is found.
        for (final EOIType candidate : TmdBlService.getTypeHierarchy(type))
        {
            for (final SIProperty property : getProperties())
            {
                if (candidate.getTypeName().equals(getTypeName(property)) && property.getName().equals(name))
                {
                    return property;
                }
            }
        }
        for (final SIProperty property : getProperties())
        {
            // Global means no type name or an empty one, since getTypeName maps both to null.
            if (property.getName().equals(name) && getTypeName(property) == null)
            {
                return property;
            }
        }
        return null;
    }

    /**
     * @param typeName the name of the element type, <code>null</code> for the global properties only
     * @param name the name of the property
     * @return the property as {@link #getProperty(EOIType, String)} finds it
     */
    public SIProperty getProperty(final String typeName, final String name)
    {
        return getProperty(_blService.getEOIType(typeName), name);
    }

    /**
     * @param typeName the name of the element type
     * @param featureName the name of the feature
     * @return the property, reference or child group with the name that applies to the type; <code>null</code> if
     *         the tool metadata defines none
     */
    public SIFeature getSIFeature(final String typeName, final String featureName)
    {
        final EOIType type = _blService.getEOIType(typeName);
        // When names clash, properties take precedence over references, and references over child
        // groups.
        SIFeature result = getProperty(type, featureName);
        if (result == null)
        {
            for (final EOIType candidate : TmdBlService.getTypeHierarchy(type))
            {
                for (final SIReference reference : getReferences())
                {
                    if (candidate.getTypeName().equals(reference.getElementTypeName())
                        && reference.getName().equals(featureName))
                    {
                        return reference;
                    }
                }
            }
            // Child groups are looked up only on the element type itself, not on its super types.
            final SIElementType elementType = type == null ? null
                : _blService.getTmdBlElementTypesService().getSIElementType(type);
            if (elementType != null && elementType.getChildGroupList() != null)
            {
                for (final SIChildGroup childGroup : elementType.getChildGroupList().getChildGroups())
                {
                    // The loop does not stop at a match, so of several child groups with the name,
                    // the last one is returned.
                    if (childGroup.getName().equals(featureName))
                    {
                        result = childGroup;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param property a property
     * @return the name of the type (element type or interface) the property is defined for, <code>null</code> for a
     *         global property
     */
    public static String getTypeName(final SIProperty property)
    {
        // Throws ClassCastException for any SIProperty that is not an SIPropertyImpl; all
        // instances from getProperties are.
        final String name = ((TmdProperty) ((SIPropertyImpl) property).getTmdFeature()).getElementType();
        return name == null || name.isEmpty() ? null : name;
    }
}
