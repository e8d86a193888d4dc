package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;

/**
 * Interface which performs all steps which are needed to be able to work with the different lazy loading operations.
 */
public interface SiteLoadPreparator {

    /**
     * Performs all initial activities on a site's file. When starting a site this method has to be called in order to populate the element states.
     * 
     * @param site
     *            the site object to be loaded
     * @throws ItemException
     *             if a file IO error occurs or if the site does not look like a valid site.
     */
    void loadInitially(final SiteImpl site) throws ItemException;

    /**
     * Loads the complete site.
     * 
     * @param site
     *            to be loaded
     * @throws ItemException
     *             if a file IO error occurs or if the site does not look like a valid site.
     */
    void loadAll(SiteImpl site) throws ItemException;

    /**
     * Adds the site to lazy-loading management without loading it.
     */
    void registerSite(final SiteImpl site);
}
