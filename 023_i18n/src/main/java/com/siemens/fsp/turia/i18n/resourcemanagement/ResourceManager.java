/*
 * Caches ResourceBundle objects per locale and loads missing ones through a replaceable Loader.
 * obtainForLocale checks the cache first; on a miss it loads just that locale and reads the cache
 * again. loadForLanguages loads a whole set in one call. Each load merges the loader's map into
 * the cache and maps requested locales the loader left out to ResourceBundle.EMPTY, so later
 * lookups for them hit the cache instead of asking the loader again. The release methods remove
 * entries, so the next request for those locales reloads them.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Locale;

public class ResourceManager {
	/**
	 * Only the loader is required; the name is stored as given, and the cache starts empty.
	 */
	public ResourceManager(String name, Loader loader) {
		if (loader == null) throw new IllegalArgumentException("Loader==null");
		
		setName(name);
		setLoader(loader);
		setLocaleBundlesCache(new ResourceBundleMap());
	}
	
	public ResourceBundle obtainForLocale(Locale locale, KeyFactory keyFactory) throws ResourceManagementException {
	    if (locale == null) {
        	if (logger.isWarnEnabled())
        		logger.warn(".obtainForLocale: Could not load the resource bundle for the requested locale (Locale == null).");
            throw new IllegalArgumentException("Locale==null");
        }
    	
	    if (keyFactory == null) {
        	if (logger.isWarnEnabled())
        		logger.warn(".obtainForLocale: Could not load the resource bundle for the requested locale (keyFactory == null).");
        	throw new IllegalArgumentException("KeyFactory==null");
        }
	    
        // A cached EMPTY bundle counts as a hit; only a locale with no cache entry reaches the
        // loader.
        ResourceBundle ret = getForLocale(locale);
        if (ret == null) {
            LocaleSet langSet = new LocaleSet(locale);
            loadForLanguages_impl(langSet, keyFactory, true);
            // After the load, the locale holds either the loader's bundle or EMPTY, unless the
            // loader itself mapped it to null.
            ret = getForLocale(locale);
        }
        
        if (logger.isTraceEnabled())
        	logger.trace(new StringBuilder(".obtainForLocale: The resource bundle for the requested locale \"")
        			.append(locale).append("\" was succesfully loaded.").toString());
        
        return ret;
	}
	
	public ResourceBundle getForLocale(Locale locale) { return getLocaleBundlesCache().get(locale); }
	
    /**
     * Returns null for an empty set rather than an empty map. Otherwise each requested locale maps
     * to the bundle removed from the cache, or to null if it was not cached. A null set throws
     * NullPointerException at isEmpty.
     */
    public ResourceBundleMap releaseLanguages(LocaleSet languages) {
    	ResourceBundleMap ret = null;
        if (!languages.isEmpty()) {
        	ret = new ResourceBundleMap();
            for (Locale locale : languages)
                ret.put(locale, getLocaleBundlesCache().remove(locale));
        }
        return ret;
    }
    
    /**
     * Swaps in a new empty cache and returns the old map itself, so the caller holds the previous
     * bundles and later loads do not touch them.
     */
    public ResourceBundleMap releaseAll() {
    	ResourceBundleMap oldCache = getLocaleBundlesCache();
    	setLocaleBundlesCache(new ResourceBundleMap());
        return oldCache;
    }
    
    public void loadForLanguages(LocaleSet locales, KeyFactory keyFactory) throws ResourceManagementException {
    	if (locales == null) throw new IllegalArgumentException("LocaleSet==null");
    	if (keyFactory == null) throw new IllegalArgumentException("KeyFactory==null");
    	
    	loadForLanguages_impl(locales, keyFactory, true);
    }
    
    /**
     * Example: requesting {de, fr} from a loader that returns only de gives 1 below 2, so fr is
     * cached as EMPTY. If the loader returns extra locales, the counts can match while a requested
     * locale is missing, and that locale then gets no EMPTY entry. With addEmpty false, locales
     * left out by the loader stay uncached and are loaded again on the next request.
     */
    protected void loadForLanguages_impl(LocaleSet langSet, KeyFactory keyFactory, boolean addEmpty)
    			throws ResourceManagementException {
        ResourceBundleMap loaded = getLoader().load(langSet, keyFactory);
        
        if (logger.isDebugEnabled())
        	logger.debug(".loadForLanguages_impl: >The resource bundle map was succesfully loaded.");
        
        getLocaleBundlesCache().putAll(loaded);
        
        if (addEmpty && loaded.size() < langSet.size()) {
            for (Locale locale : langSet)
                if (!loaded.containsKey(locale)) getLocaleBundlesCache().put(locale, ResourceBundle.EMPTY);
        }
    }
    
	public String getName() { return _name; }
    protected void setName(String name) { _name=name; }
	
    public Loader getLoader() { return _loader; }
    protected void setLoader(Loader loader) { _loader=loader; }

    protected ResourceBundleMap getLocaleBundlesCache() { return _localeBundlesCache; }
    protected void setLocaleBundlesCache(ResourceBundleMap localeBundlesCache) { _localeBundlesCache=localeBundlesCache; }
	
	private static final Log logger = LogFactory.getLog(ResourceManager.class);
	
	private Loader _loader;
	private ResourceBundleMap _localeBundlesCache;
	private String _name;
}
