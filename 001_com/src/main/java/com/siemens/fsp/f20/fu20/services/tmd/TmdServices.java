package com.siemens.fsp.f20.fu20.services.tmd;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.TmdPresentationServices;

/**
 * The services over the tool metadata of a BDV: the business services, which read the tool metadata with its names
 * resolved in the configuration metadata, and the presentation services built on them. Both are created on first use.
 */
public class TmdServices
{
    private final TmdRoot _toolMetadata;

    private final ConfigMetadata _configMetadata;

    /**
     * Null until first requested, then kept for the life of this object.
     */
    private TmdBlService _blService = null;

    private TmdPresentationServices _presentationServices = null;

    /**
     * @param toolMetadata the tool metadata of the BDV
     * @param configMetadata the configuration metadata of the BDV
     */
    public TmdServices(final TmdRoot toolMetadata, final ConfigMetadata configMetadata)
    {
        _toolMetadata = toolMetadata;
        _configMetadata = configMetadata;
    }

    /**
     * @return the business services
     */
    public synchronized TmdBlService getTmdBlService()
    {
        // Synchronized so that concurrent first calls share a single instance.
        if (_blService == null)
        {
            _blService = new TmdBlService(_toolMetadata, _configMetadata);
        }
        return _blService;
    }

    /**
     * @return the presentation services
     */
    public synchronized TmdPresentationServices getTmdPresentationServices()
    {
        if (_presentationServices == null)
        {
            // Built on this object's own business services, so both views share one TmdBlService;
            // the nested call takes the same lock again, which Java allows.
            _presentationServices = new TmdPresentationServices(getTmdBlService());
        }
        return _presentationServices;
    }
}
