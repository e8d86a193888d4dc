package com.siemens.fsp.f20.fu20.services.utils.interfaces;

import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;

/**
 * Contributed to the extension point <code>com.siemens.fsp.f20.fu20.services.utils.tmdBlServiceProvider</code>;
 * gives the business services of the tool metadata in use.
 */
public interface TmdBlServiceProvider
{
    /**
     * @return the business services, <code>null</code> if no tool metadata is in use
     */
    TmdBlService getTmdBlService();
}
