package com.siemens.fsp.turia.i18n.extensions.resourcedocuments;

import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Resource document implementation, loading data using standard URL
 * infrastructure.
 */
public class URLResourceDocument implements ResourceDocument {
    /** URL. */
    private URL _url;

    /**
     * Returns url.
     * 
     * @return url.
     */
    protected URL getUrl() {
        return _url;
    }

    /**
     * Set url.
     * 
     * @param url
     *            URL.
     */
    protected void setUrl(final URL url) {
        _url = url;
    }

    /**
     * Constructor.
     * 
     * @param url
     *            URL.
     */
    public URLResourceDocument(final URL url) {
        // Null is rejected here so location, stream and toString can dereference the URL without
        // checks.
        if (url == null) {
            throw new IllegalArgumentException("url==null");
        }
        setUrl(url);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument#getLocation()
     */
    @Override
    public String getLocation() {
        return getUrl().toString();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument#getStream()
     */
    @Override
    public InputStream getStream() throws IOException {
        // standard implementation
        URLConnection con = getUrl().openConnection();
        // This changes the default for all future URLConnection instances of this type in the JVM,
        // not only this connection, and applies to the caching default, not to this connection's
        // own setting.
        con.setDefaultUseCaches(false);
        // Callers own the returned stream and must close it.
        return con.getInputStream();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument#getSource()
     */
    @Override
    public Object getSource() {
        return getUrl();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return getUrl().toString();
    }

}
