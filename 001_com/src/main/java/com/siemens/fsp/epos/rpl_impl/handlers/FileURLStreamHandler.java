package com.siemens.fsp.epos.rpl_impl.handlers;

import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.resources.ResourceUtils;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The class implements {@code URLStreamHandler} to support URLs for the File Resources. It defines a different
 * {@code URLConnection} and creates {@code java.net.URL} objects based on the File Resources.
 *
 * <h5>NOTE:</h5> This class is not a {@code java.net.URLStreamHandler} replacement, and there is no way to register
 * it by modifying JRE System properties.
 */
public class FileURLStreamHandler extends URLStreamHandler {

    /**
     * File URLs shouldn't contain a query part
     */
    private static final String EMPTY_STRING = "";

    /**
     * Singleton instance of the handler
     */
    private static final URLStreamHandler INSTANCE = new FileURLStreamHandler();

    /**
     * Creates and returns a URL referring to the designated file.
     *
     * @param file The file, which needs to have a URL
     * @return A URL referring to the designated file.
     * @throws IOException
     */
    public static final URL createURL(File file) throws IOException {
        // The URL is built on the base URL from ResourceUtils with an empty spec, so it keeps that
        // location while openConnection on this handler serves it.
        return new URL(ResourceUtils.createURL(file), EMPTY_STRING, INSTANCE);
    }

    /**
     * Opens a file connection for the given URL.
     */
    protected URLConnection openConnection(URL u) throws IOException {
        // Each call makes a new unconnected connection; the file is only resolved and checked in
        // connect().
        return new FileURLConnection(u);
    }

    /**
     * URL connection specialized for handling file system connections. It provides additional connectivity operations
     * as asking for length, lastModified etc.
     */
    private static final class FileURLConnection extends URLConnection {

        /**
         * The referred file
         */
        private File file = null;

        /*
         * (non-Javadoc)
         * @see java.net.URLConnection#getHeaderField(java.lang.String)
         */
        @Override
        public String getHeaderField(String key) {
            String result = super.getHeaderField(key);
            // This key is always answered "true" whatever the superclass returns, so callers
            // probing it see the resource as checked by connecting.
            if (HeaderFields.CHECK_BY_CONNECT_HEADER_KEY.equals(key)) {
                result = Boolean.TRUE.toString();
            }
            return result;
        }

        /**
         * Creates object for the specific URL
         *
         * @param url
         */
        public FileURLConnection(URL url) {
            super(url);
        }

        /**
         * Connects to the URL and validates the existence of file to connect to.
         *
         * @throws IOException if file referred by the URL does not exists.
         */
        @Override
        public void connect() throws IOException {
            // Once connected, later calls reuse the resolved file and do not re-check that it
            // exists.
            if (!connected) {
                file = ResourceUtils.createFile(url);
                //validate our connection
                if (!file.exists()) {
                    // A missing file fails here, so getInputStream never opens a stream on a file
                    // that did not exist at connect time.
                    throw new IOException(new StringBuffer("File does not exists. file=").append(file.getAbsolutePath()).toString());
                }
                // Set only after the existence check passes, so a failed connect is retried on the
                // next call.
                connected = true;
            }
        }

        /**
         * @return input stream associated with the requested file
         */
        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            // The caller owns the returned stream and must close it; every call opens a new file
            // handle.
            return new BufferedInputStream(new FileInputStream(file));
        }

        /**
         * @return the length of the URL content
         */
        @Override
        public int getContentLength() {

            int contentLength = -1;
            try {
                connect();
                long fileLength = file.length();
                // A length above Integer.MAX_VALUE is reported as -1 (unknown) instead of
                // overflowing when cast, e.g. a 3,000,000,000 byte file gives -1.
                contentLength = (fileLength > Integer.MAX_VALUE) ? -1 : (int) fileLength;
            } catch (IOException ioException) {
                // A failed connect yields -1, the URLConnection value for an unknown length,
                // instead of an exception.
                contentLength = -1;

                if (ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
                    StringBuffer message = new StringBuffer("URL connection problem. URL:");
                    message.append(getURL().toString());
                    ResourceLogging.getLogger().logp(Level.DEBUG, this.getClass().getName(), "getContentLength", message.toString(),
                            ioException);
                }
            }
            return contentLength;
        }

        /**
         * Adds to the {@code URLConnection#getLastModified()} functionality a behavior when the URL doesn't exists.
         * If that is the case day 0 would be returned without an exception.
         *
         * @return long indicating the date when the resource was last modified, in milliseconds since the
         * <em>epoch</em> (1/1/1970 UTC).
         * Day 0 in case of exception.
         * @see URLConnection#getLastModified()
         */
        @Override
        public long getLastModified() {
            long lastModified = 0;
            try {
                connect();
                // File.lastModified gives 0 for a file that has vanished since connect, the same
                // value as the error path.
                lastModified = file.lastModified();
            } catch (IOException ioException) {
                // Failure is reported as 0 and logged only at debug level, so callers cannot tell
                // a missing file from epoch time.
                lastModified = 0;

                if (ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
                    StringBuffer message = new StringBuffer("URL connection problem. URL:");
                    message.append(getURL().toString());
                    ResourceLogging.getLogger().logp(Level.DEBUG, this.getClass().getName(), "getLastModified", message.toString(),
                            ioException);
                }
            }
            return lastModified;
        }
    }
}
