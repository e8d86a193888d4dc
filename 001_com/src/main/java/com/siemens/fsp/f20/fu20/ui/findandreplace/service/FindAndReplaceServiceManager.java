package com.siemens.fsp.f20.fu20.ui.findandreplace.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the find and replace service of each perspective.
 */
public final class FindAndReplaceServiceManager
{
    private static final FindAndReplaceServiceManager INSTANCE = new FindAndReplaceServiceManager();

    /**
     * ConcurrentHashMap rejects null keys and values, hence the null checks in registerService and
     * getService.
     */
    private final Map<String, FaRService> _services = new ConcurrentHashMap<String, FaRService>();

    private FindAndReplaceServiceManager()
    {
        // singleton
    }

    /** @return the instance */
    public static FindAndReplaceServiceManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Registers the service of a perspective, replacing an earlier one.
     *
     * @param perspectiveId the perspective
     * @param service the service
     */
    public void registerService(final String perspectiveId, final FaRService service)
    {
        if (perspectiveId != null && service != null)
        {
            // A later registration for the same perspective replaces the earlier service.
            _services.put(perspectiveId, service);
        }
    }

    /**
     * @param perspectiveId the perspective
     * @return the service of the perspective, <code>null</code> if none is registered
     */
    public FaRService getService(final String perspectiveId)
    {
        return perspectiveId == null ? null : _services.get(perspectiveId);
    }
}
