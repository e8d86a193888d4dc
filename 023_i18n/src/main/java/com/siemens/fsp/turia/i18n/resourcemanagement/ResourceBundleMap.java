/*
 * Locale-to-bundle hash map with helpers that create an empty ResourceBundle on demand.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import java.util.HashMap;
import java.util.Locale;

public class ResourceBundleMap extends HashMap<Locale, ResourceBundle> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * A locale mapped to null counts as absent and gets a new bundle.
	 */
	public ResourceBundle obtain(Locale locale) {
		ResourceBundle ret = get(locale);
		if (ret == null) {
			put(locale);
			ret = get(locale);
		}
		return ret;
	}

	public ResourceBundle put(Locale locale) {
		return put(locale, new ResourceBundle());
	}
}
