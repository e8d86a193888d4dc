/*
 * Holds one locale and its image registry; ImageRegistryList finds entries by the locale's
 * language and removes them by comparing the registry.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry;

import java.util.Locale;

/**
 * Pairs an image registry with its locale.
 */
class ListEntry {
    private Locale _locale;
    private ImageRegistry _imageRegistry;

    

    
    /**
     * Neither argument is checked; a null locale makes ImageRegistryList.get throw when it reads
     * the language.
     */
    public ListEntry(ImageRegistry imageRegistry, Locale locale) {
        super();
        _locale = locale;
        _imageRegistry = imageRegistry;
    }

    /**
     * Gets the locale.
     */
    public Locale getLocale() {
	return _locale;
    }

    public ImageRegistry getImageRegistry() {
	return _imageRegistry;
    }
}
