package com.siemens.fsp.turia.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class URLUtils {

    private URLUtils() {
    }

    /**
     * Opens the input stream of the given URL after disabling the default use
     * of caches for URL connections.
     */
    public static InputStream getSaveUrlStream(URL url) throws IOException {
        URLConnection conn = url.openConnection();
        // setDefaultUseCaches changes the default for URL connections created afterwards, not just
        // this one.
        conn.setDefaultUseCaches(false);
        return conn.getInputStream();
    }
}
