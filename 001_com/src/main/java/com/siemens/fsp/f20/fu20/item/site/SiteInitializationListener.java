/*
 * Callback receiving an initialized Site; SiteManager keeps registered listeners.
 */
package com.siemens.fsp.f20.fu20.item.site;

public interface SiteInitializationListener {

    void siteInitialized(Site site);
}
