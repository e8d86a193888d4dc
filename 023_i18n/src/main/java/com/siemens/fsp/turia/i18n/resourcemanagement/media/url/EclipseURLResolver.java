/*
 * Builds locale-specific URLs under a base URL and resolves them through FileLocator; the string
 * and three-argument forms give null when a URL cannot be built, while resolve(URL) gives back its
 * argument.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement.media.url;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.eclipse.core.runtime.FileLocator;

public class EclipseURLResolver implements URLResolver {

    public EclipseURLResolver() {
        super();
    }
    public URL resolve(String relativePath, Locale locale, URL baseURL) {
        URL url;
        try {
        	// A null or empty path becomes a fixed file name, so locale en_US with base
        	// .../images/ gives .../images/en_US/textnull.
        	if (relativePath!= null && !relativePath.equals(""))
        			url = new URL(baseURL, locale.toString() + "/" + relativePath);
        	else
        		url = new URL(baseURL, locale.toString() + "/" + "textnull");
        } catch (MalformedURLException e) {
        	return null;
        }

        try {
            return FileLocator.resolve(url);
        } catch (IOException e) {
            // Unlike resolve(URL), a URL the locator cannot resolve gives null, as URLResolver
            // documents, so the caller falls back to its default.
            return null;
        }
    }

    public URL resolve(final URL url) {
        try {
            return FileLocator.resolve(url);
        } catch (IOException e1) {
            // An unresolvable URL is returned unchanged rather than null.
            return url;
        }
    }
    
    public URL resolve(String url) {
        URL uurl = null;
        try {
        	 uurl = new URL(url);
        } catch (MalformedURLException e) {
        	return null;
        }
    	// A well-formed but unresolvable string therefore yields its own URL, not null.
    	return resolve(uurl);
    }
}
