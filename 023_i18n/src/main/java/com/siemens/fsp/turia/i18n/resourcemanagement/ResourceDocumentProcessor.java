/*
 * Template for turning a set of resource documents into per-locale bundles. process validates its
 * arguments and stores them, along with a fresh ResourceBundleMap, in fields. It then runs the
 * initialize and iterate hooks, and the release hook runs afterwards even when one of them throws.
 * Subclasses implement processResource to fill the map that getBundleMap exposes. Because this
 * state lives in instance fields, two overlapping process calls on one processor would overwrite
 * each other's locales, provider and map.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

import java.util.Iterator;

public abstract class ResourceDocumentProcessor {
	/**
	 * The result is read from the field after the hooks have run, so a subclass that calls
	 * setBundleMap during processing changes what is returned.
	 */
	public ResourceBundleMap process(LocaleSet locales, ResourceDocumentProvider resources, KeyFactory keyFactory)
			throws ResourceManagementException {
		if (locales == null) throw new IllegalArgumentException("LocaleSet==null");
		if (resources == null) throw new IllegalArgumentException("ResourceDocumentProvider==null");
		if (keyFactory == null) throw new IllegalArgumentException("KeyFactory==null");
		
		setLocales(locales);
		setResources(resources);
		_keyFactory = keyFactory;
		setBundleMap(new ResourceBundleMap());

		try {
			process_initialize();
			process_iterate();
		} finally {
			process_release();
		}
		return getBundleMap();
	}

	protected void process_initialize() throws ResourceManagementException {}
	
	/**
	 * Each element is cast to ResourceDocument. An exception from one document stops the loop, and
	 * it propagates only after process_release has run.
	 */
	protected void process_iterate() throws ResourceManagementException {
		Iterator<?> resources = getResources().iterator();
		while (resources.hasNext()) {
			ResourceDocument resource = (ResourceDocument)resources.next();
			processResource(resource);
		}
	}

	protected abstract void processResource(ResourceDocument document) throws ResourceManagementException;

	protected void process_release() {}
	
	protected LocaleSet getLocales() { return _locales; }
    protected void setLocales(LocaleSet locales) { _locales=locales; }

	protected ResourceDocumentProvider getResources() { return _resources; }
    protected void setResources(ResourceDocumentProvider resources) { _resources=resources; }
	
	protected ResourceBundleMap getBundleMap() { return _bundleMap; }
    protected void setBundleMap(ResourceBundleMap bundleMap) { _bundleMap=bundleMap; }
	
	protected KeyFactory _keyFactory;

	private LocaleSet _locales;
	private ResourceDocumentProvider _resources;
	private ResourceBundleMap _bundleMap;
}
