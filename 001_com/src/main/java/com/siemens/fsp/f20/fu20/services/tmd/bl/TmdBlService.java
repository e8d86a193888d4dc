package com.siemens.fsp.f20.fu20.services.tmd.bl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.TmdBlAssignService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.TmdBlCAAService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.TmdBlReportsService;

import java.util.ArrayList;
import java.util.List;

/**
 * The business services over the tool metadata; each is created on first use.
 */
public class TmdBlService
{
    private final TmdRoot _toolMetadata;

    private final ConfigMetadata _configMetadata;

    /**
     * Each sub-service stays null until its getter is first called and is then reused for the life
     * of this object.
     */
    private TmdBlPropertiesService _propertiesService = null;

    private TmdBlElementTypesService _elementTypesService = null;

    private TmdBlCheckerService _checkerService = null;

    private TmdBlReportsService _reportsService = null;

    private TmdBlAssignService _assignService = null;

    private TmdBlCAAService _caaService = null;

    /**
     * @param toolMetadata the tool metadata
     * @param configMetadata the configuration metadata the names of the tool metadata are resolved in
     */
    public TmdBlService(final TmdRoot toolMetadata, final ConfigMetadata configMetadata)
    {
        _toolMetadata = toolMetadata;
        _configMetadata = configMetadata;
    }

    /**
     * @return the tool metadata
     */
    public TmdRoot getToolMetadata()
    {
        return _toolMetadata;
    }

    /**
     * @return the configuration metadata
     */
    public ConfigMetadata getConfigMetadata()
    {
        return _configMetadata;
    }

    /**
     * @return the properties service
     */
    public synchronized TmdBlPropertiesService getTmdBlPropertiesService()
    {
        // Synchronized on this object, so concurrent first calls create a single service. Each
        // service receives this object to reach the metadata and the other services.
        if (_propertiesService == null)
        {
            _propertiesService = new TmdBlPropertiesService(this);
        }
        return _propertiesService;
    }

    /**
     * @return the element types service
     */
    public synchronized TmdBlElementTypesService getTmdBlElementTypesService()
    {
        if (_elementTypesService == null)
        {
            _elementTypesService = new TmdBlElementTypesService(this);
        }
        return _elementTypesService;
    }

    /**
     * @return the service used by the BDV checks
     */
    public synchronized TmdBlCheckerService getTmdBlCheckerService()
    {
        if (_checkerService == null)
        {
            _checkerService = new TmdBlCheckerService(this);
        }
        return _checkerService;
    }

    /**
     * @return the reports service
     */
    public synchronized TmdBlReportsService getTmdBlReportsService()
    {
        if (_reportsService == null)
        {
            _reportsService = new TmdBlReportsService(this);
        }
        return _reportsService;
    }

    /**
     * @return the service of the assign dialog
     */
    public synchronized TmdBlAssignService getTmdBlAssignService()
    {
        if (_assignService == null)
        {
            _assignService = new TmdBlAssignService(this);
        }
        return _assignService;
    }

    /**
     * @return the service of the create-and-assign dialog
     */
    public synchronized TmdBlCAAService getTmdBlCAAService()
    {
        if (_caaService == null)
        {
            _caaService = new TmdBlCAAService(this);
        }
        return _caaService;
    }

    /**
     * @param typeName the name of a type, may be <code>null</code> or empty
     * @return the type of the configuration metadata with the name, <code>null</code> if there is none
     */
    public EOIType getEOIType(final String typeName)
    {
        // Null metadata, a null name or an empty name give null without a lookup.
        return _configMetadata == null || typeName == null || typeName.isEmpty() ? null
            : _configMetadata.getEOIType(typeName);
    }

    /**
     * @param type a type, may be <code>null</code>
     * @return the type followed by its super types, the nearest first; empty for <code>null</code>
     */
    public static List<EOIType> getTypeHierarchy(final EOIType type)
    {
        final List<EOIType> result = new ArrayList<EOIType>();
        if (type != null)
        {
            // The type itself always comes first, ahead of what getAllSuperTypes returns.
            result.add(type);
            // A new list is built on every call, so changing it leaves the type untouched.
            result.addAll(type.getAllSuperTypes());
        }
        return result;
    }

    /**
     * Converts a value of an enumeration of the tool metadata to the service enumeration with the same constants.
     *
     * @param <E> the service enumeration
     * @param type the class of the service enumeration
     * @param value the value of the tool metadata, may be <code>null</code>
     * @return the value with the same name, <code>null</code> for <code>null</code>
     */
    public static <E extends Enum<E>> E convert(final Class<E> type, final Enum<?> value)
    {
        // Matches by constant name only: a tool value named READ_ONLY gives E.READ_ONLY. A name
        // missing from the service enumeration throws IllegalArgumentException.
        return value == null ? null : Enum.valueOf(type, value.name());
    }
}
