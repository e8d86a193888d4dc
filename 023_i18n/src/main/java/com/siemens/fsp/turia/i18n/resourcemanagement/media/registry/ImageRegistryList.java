package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * List of image registries, one per locale language.
 */
public class ImageRegistryList {
    private List<ListEntry> _list;

    /**
     * ImageRegistry Constructor. The constructor is initializes the list.
     */
    public ImageRegistryList() {
	_list = new ArrayList<ListEntry>();
    }

    /**
     * Gets the image registry whose locale has the same language as the given
     * locale, or null if there is none.
     * 
     * @param locale to check if it is supported locale
     */
    public ImageRegistry get(Locale locale) {
	for (ListEntry listEntry : _list) {
	    // Only the language is compared, so en_US and en_GB share one registry.
	    if (listEntry.getLocale().getLanguage().equals(locale.getLanguage())) {
		return listEntry.getImageRegistry();
	    }
	}

	return null;
    }

    /**
     * @param index position of the image registry in the list
     */
    public ImageRegistry get(int index) {
	// Throws IndexOutOfBoundsException for an index outside 0 to getSize() - 1.
	return _list.get(index).getImageRegistry();
    }

    /**
     * Gets locales.
     */
    public Locale[] getLocales() {
	// Locales come back in the order their registries were added.
	Locale[] _locale = new Locale[_list.size()];
	int i = 0;
	
	for (ListEntry listEntry : _list) {
	    _locale[i++] = listEntry.getLocale();
	}

	return _locale;
    }

    /**
     * Add a imageRegistry to the list.
     * 
     * @param imageRegistry The image Registry as per parameter specified.
     * @param locale The locale.
     */
    public boolean add(ImageRegistry imageRegistry, Locale locale) {
	// Returns false, leaving the list unchanged, if a registry for the same language is already
	// present.
	if (get(locale) == null) {
	    _list.add(new ListEntry(imageRegistry, locale));
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Remove an imageRegistry from the list.
     * 
     * @param locale The locale of the image registry
     */
    public void removeImageRegistry(Locale locale) {
	ImageRegistry resource = get(locale);
	if (resource != null) {
	    // The registry's images are released before its entry is dropped from the list.
	    resource.clearImageRegistry();

	    Iterator<ListEntry> iterator = _list.iterator();
	    while (iterator.hasNext()) {
		ListEntry listEntry = iterator.next();
		// Removes every entry holding this same registry, not only the first.
		if (listEntry.getImageRegistry().equals(resource)) {
		    iterator.remove();
		}
	    }
	}
    }

    /**
     * Clear the imageRegistryList.
     */
    public void clearImageRegistryList() {
	for (ListEntry listEntry : _list) {
	    listEntry.getImageRegistry().clearImageRegistry();
	}

	_list.clear();
    }

    /**
     * get the size of the imageRegistryList.
     * 
     * @return int The size of the imageRegistryList is determined and returned
     *         as an int.
     */
    public int getSize() {
	return _list.size();
    }

    @Override
    protected void finalize() throws Throwable {
	super.finalize();
	// Releases the images of any remaining registries when the list is garbage-collected.
	clearImageRegistryList();
    }
}
