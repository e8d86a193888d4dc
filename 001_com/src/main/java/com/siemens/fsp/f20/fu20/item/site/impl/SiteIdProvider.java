/*
 * Declares the single method a type implements to supply a site ID.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

/**
 * provides SiteIds.
 */
interface SiteIdProvider {

   String getSiteId();
}
