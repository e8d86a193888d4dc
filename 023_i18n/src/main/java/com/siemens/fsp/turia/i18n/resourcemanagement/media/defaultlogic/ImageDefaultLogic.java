package com.siemens.fsp.turia.i18n.resourcemanagement.media.defaultlogic;

import java.net.URL;
import java.util.Locale;

/**
 * Logic that is used to handle images that could not be loaded or found in the registry under the given path
 */
public interface ImageDefaultLogic {

    /**
     * Return the default locale. It is used if an image isn't found for the current locale.
     * 
     * @return default locale
     */
    public Locale getDefaultLocale();

    /**
     * Retrieve the image the default locale. It is used if an image isn't found for the current locale.
     * 
     * @return URL of default image
     */
    public URL getDefaultImageURL();
}
