/*
 * Contract for supplying the ResourceBundle of one locale, failing with
 * ResourceManagementException.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

import java.util.Locale;

public interface ResourceBundleProvider {
	ResourceBundle provideResourceBundle(Locale locale) throws ResourceManagementException;
}
