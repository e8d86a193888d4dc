/*
 * Loader that yields no bundles: each load ignores its arguments and returns a fresh empty map, so
 * a ResourceManager using it caches every requested locale as ResourceBundle.EMPTY.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

public class NullLoader implements Loader {
	public static NullLoader getInstance() { return INSTANCE; }
	
	@Override
	public ResourceBundleMap load(LocaleSet locales, KeyFactory keyFactory) throws ResourceManagementException {
		return new ResourceBundleMap();
	}
	
	private static final NullLoader INSTANCE = new NullLoader();
}
