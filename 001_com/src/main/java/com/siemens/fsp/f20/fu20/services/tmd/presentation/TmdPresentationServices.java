package com.siemens.fsp.f20.fu20.services.tmd.presentation;

import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.TmdPresentationElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n.TmdPresentationI18nService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.TmdPresentationItemComparatorService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;

/**
 * The presentation services over the tool metadata; each is created on first use.
 */
public class TmdPresentationServices
{
    private final TmdBlService _blService;

    private TmdPresentationPropertiesService _propertiesService = null;

    private TmdPresentationElementTypesService _elementTypesService = null;

    private TmdPresentationI18nService _i18nService = null;

    /**
     * @param blService the business services the presentation services read
     */
    public TmdPresentationServices(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return the service telling how properties are shown
     */
    public synchronized TmdPresentationPropertiesService getTmdPresentationPropertiesService()
    {
        // The getters are synchronized so that concurrent first calls create only one instance,
        // and all callers share it.
        if (_propertiesService == null)
        {
            _propertiesService = new TmdPresentationPropertiesService(_blService);
        }
        return _propertiesService;
    }

    /**
     * @return the service telling how elements are labelled
     */
    public synchronized TmdPresentationElementTypesService getTmdPresentationElementTypesService()
    {
        if (_elementTypesService == null)
        {
            _elementTypesService = new TmdPresentationElementTypesService(_blService);
        }
        return _elementTypesService;
    }

    /**
     * @return the service giving the texts of the tool metadata
     */
    public synchronized TmdPresentationI18nService getTmdPresentationI18nService()
    {
        if (_i18nService == null)
        {
            // Unlike the other services, this one reads nothing from the business services.
            _i18nService = new TmdPresentationI18nService();
        }
        return _i18nService;
    }

    /**
     * @param resourceManager gives the localized names of the configuration metadata
     * @return a new service giving the tool metadata as the tree the item comparator compares
     */
    public TmdPresentationItemComparatorService getTmdPresentationItemComparatorService(
        final BDVResourceManager resourceManager)
    {
        // Nothing is cached here. Each call builds a new service from the resource manager given
        // and from the tool metadata at that moment.
        return new TmdPresentationItemComparatorService(_blService.getToolMetadata(), getTmdPresentationI18nService(),
            resourceManager);
    }
}
