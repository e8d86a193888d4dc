package com.siemens.fsp.turia.i18n.resourcemanagement.media.url;

import java.net.URL;
import java.util.Locale;

/**
 * Resolves URLs into Eclipse resource URLs.
 */
public interface URLResolver {
    /**
     * The method resolves the URL into an Eclipse resource URL.
     * 
     * @param resource String representing the relative path of the resource.
     * @param locale
     * @param baseURL 
     * @return null if the eclipse resource URL cannot be resolved.
     */
    public URL resolve(String resource, Locale locale, URL baseURL);

    /**
     * The method resolves the URL into an Eclipse resource URL.
     * 
     * @param url URL to resolve.
     * @return the resolved URL, or the given URL if it cannot be resolved.
     */
    public URL resolve(URL url);
    
    /**
     * The method resolves the URL into an Eclipse resource URL.
     * 
     * @param url URL to resolve.
     * @return null if the eclipse resource URL cannot be resolved.
     */
    public URL resolve(String url);
}
