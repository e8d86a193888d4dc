package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIElementTypeImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gives the element types of the tool metadata; when a name is defined twice, the first definition is found. The definition for a type applies to its sub types that have
 * none of their own.
 */
public class TmdBlElementTypesService
{
    /** Versions of the life cycle behaviour above this one describe it per action (atomic). */
    private static final int NON_ATOMIC_LIFECYCLE_BEHAVIOR_VERSION = 1;

    private final TmdBlService _blService;

    /**
     * Built once on first use and never rebuilt. Tool metadata loaded after that is not seen.
     */
    private Map<String, SIElementType> _elementTypes = null;

    private Set<SIElementType> _allElementTypes = null;

    /**
     * @param blService the business services
     */
    public TmdBlElementTypesService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return all element types of the tool metadata, in their order
     */
    public Set<SIElementType> getElementTypes()
    {
        // Called only to make sure _allElementTypes is filled.
        getElementTypeMap();
        return _allElementTypes;
    }

    /**
     * @param type a type of the configuration metadata, may be <code>null</code>
     * @return the element type of the tool metadata for the type or its nearest super type, <code>null</code> if
     *         there is none
     */
    public SIElementType getSIElementType(final EOIType type)
    {
        // The hierarchy is walked in the order getTypeHierarchy gives, and the first type with a
        // definition wins.
        for (final EOIType candidate : TmdBlService.getTypeHierarchy(type))
        {
            final SIElementType result = getElementTypeMap().get(candidate.getTypeName());
            if (result != null)
            {
                return result;
            }
        }
        return null;
    }

    /**
     * @return <code>true</code> if the life cycle behaviour of the element types is given per action
     */
    public boolean usesAtomicLifecycleBehavior()
    {
        final TmdRoot root = _blService.getToolMetadata();
        // A missing list or a version of 1 or below counts as non-atomic. Version 2, for example,
        // is atomic.
        return root != null && root.getElementTypeList() != null
            && root.getElementTypeList().getLifecycleBehaviorVersion() > NON_ATOMIC_LIFECYCLE_BEHAVIOR_VERSION;
    }

    /**
     * Synchronized so that concurrent first calls build the cache only once.
     */
    private synchronized Map<String, SIElementType> getElementTypeMap()
    {
        if (_elementTypes == null)
        {
            _elementTypes = new LinkedHashMap<String, SIElementType>();
            final Set<SIElementType> all = new LinkedHashSet<SIElementType>();
            final TmdRoot root = _blService.getToolMetadata();
            if (root != null && root.getElementTypeList() != null)
            {
                for (final TmdElementType elementType : root.getElementTypeList().getElementTypes())
                {
                    final SIElementType siElementType = new SIElementTypeImpl(elementType);
                    all.add(siElementType);
                    // The first definition of a name wins in the map, while every duplicate still
                    // appears in the set.
                    _elementTypes.putIfAbsent(elementType.getName(), siElementType);
                }
            }
            _allElementTypes = Collections.unmodifiableSet(all);
        }
        return _elementTypes;
    }
}
