/*
 * Supplies fixed fallbacks for image lookup: English as the default locale, and a default image
 * URL made by resolving test.bmp against the base URL given at construction, then passing it
 * through the shared URLResolverFactory instance.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement.media.defaultlogic;

import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolverFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Default image retrievement logic.
 * 
 */
public class ImageDefaultLogicImpl implements ImageDefaultLogic {

    // Logger
    private static final Log logger = LogFactory.getLog(ImageDefaultLogic.class);

    // member variables
    private URL _baseURL;

    /**
     * Constructor
     * 
     * @param baseURL
     */
    public ImageDefaultLogicImpl(URL baseURL) {
        _baseURL = baseURL;
    }

    /**
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.media.defaultlogic.ImageDefaultLogic#getDefaultImageURL()
     */
    public URL getDefaultImageURL() {

        URL url;
        try {
            // Standard relative resolution: base file:/res/img/ gives file:/res/img/test.bmp,
            // while base file:/res/img gives file:/res/test.bmp. A null base also fails here,
            // since test.bmp alone has no protocol.
            url = URLResolverFactory.getInstance().resolve(new URL(_baseURL, "test.bmp"));
        } catch (MalformedURLException e) {
            if (logger.isErrorEnabled()) {
                logger.error(String.valueOf(e.toString()));
            }
            if (logger.isDebugEnabled()) {
                logger.debug("", e);
            }
            // Callers get null, not an exception, when the URL cannot be built.
            return null;
        }
        return url;
    }

    /**
     * @return the default locale
     */
    public Locale getDefaultLocale() {
        return Locale.ENGLISH;
    }

}
