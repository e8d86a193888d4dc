/*
 * Contract for building a ResourceBundleMap of per-locale bundles for a set of locales, using keys
 * made by the given KeyFactory.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

public interface Loader {
    ResourceBundleMap load(LocaleSet locales, KeyFactory keyFactory) throws ResourceManagementException;
}
