package com.siemens.fsp.epos.rpl_impl.handlers;

import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.resources.ResourceUtils;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The class implements {@code URLStreamHandler} to support URLs for the ZIP Resources. It defines a different
 * {@code URLConnection}, {@code URL} constructing and {@code URLStreamHandler}.
 *
 * <h5>NOTE:</h5> This class is not a {@code java.net.URLStreamHandler} replacement, and there is no way to register
 * it by modifying JRE System properties.
 * <h5>Known limitation:</h5> The archive is opened again for each stream and stays open until that stream is
 * closed.
 */
public class ZipURLStreamHandler extends URLStreamHandler {

    /**
     * Re-used URL ZIP scheme
     */
    private static final String ZIP_URI_SCHEME = "zip";

    /**
     * Re-used URL file scheme
     */
    private static final String FILE_URI_SCHEME = "file";

    /**
     * Singleton instance of the handler
     */
    private static final URLStreamHandler INSTANCE = new ZipURLStreamHandler();

    /**
     * Creates a URL referring to the zip entries included in the designated file.
     *
     * @param file The file representing the ZIP resource
     * @return URL to entries inside the given ZIP file
     * @throws IOException in case the file doesn't exists
     */
    public static final URL createURL(File file) throws IOException {

        ZipFile zipFile = null;
        URL url;
        try {
            //Ensures that the ZIP is in place, could be also used for other sources
            zipFile = new ZipFile(file);

            // The path of the ZIP file's URL becomes the path of a "zip" URL with no host or port;
            // the entry name is later supplied as the spec, which parseURL stores as the query.
            url = new URL(ZIP_URI_SCHEME, null, -1, ResourceUtils.createURL(file).getPath(), INSTANCE);
        } finally {
            // The ZipFile is opened only to prove the archive exists and is readable, and is
            // closed again whether or not the URL was built.
            closeZip(zipFile);
        }
        return url;
    }

    //No creation
    private ZipURLStreamHandler() {
    }

    /**
     * Opens a connection to the ZIP entry referred by the URL.
     */
    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        //TBD caching: no ZipFile instance is kept, each stream opens the archive anew
        return new ZIPURLConnection(u);
    }

    /**
     * Keeps the parts of the context URL and uses the whole spec as the query, which names the ZIP entry.
     */
    @Override
    protected void parseURL(URL u, String spec, int start, int end) {

        // Everything from the context URL is kept and the whole spec, not just the part from start
        // to end, becomes the query, so new URL(zipUrl, "dir/a.png") names entry "dir/a.png" in
        // the same archive.
        this.setURL(u, u.getProtocol(), u.getHost(), u.getPort(), u.getAuthority(), u.getUserInfo(), u.getPath(), spec, u.getRef());
    }

    /**
     * URL connection specialized for ZIP entries. No ZipFile is kept open: connect() only checks the entry, and each
     * stream opens the archive anew.
     *
     */
    private static final class ZIPURLConnection extends URLConnection {

        /**
         * Name of the archive opened in connect() only to find the entry and closed again there;
         * each stream of getInputStream() opens the archive anew by this name and closes it when
         * the stream is closed.
         */
        private String zipFileName;

        private ZipEntry zipEntry;

        public ZIPURLConnection(URL url) {
            super(url);
        }

        @Override
        public String getHeaderField(String key) {
            String result = super.getHeaderField(key);

            // This key is always answered "true", in the same way as in the file handler.
            if (HeaderFields.CHECK_BY_CONNECT_HEADER_KEY.equals(key)) {
                result = Boolean.TRUE.toString();
            }
            return result;
        }

        /**
         * Upon connection performs the ZIP parsing. After the method returns
         * ZIP resources are ready to read
         */
        @Override
        public void connect() throws IOException {
            if (!connected) {
                // The archive is found again by rebuilding a file URL from the zip URL's host,
                // port and path; the query holding the entry name is left out.
                URL zipFileURL = new URL(FILE_URI_SCHEME, url.getHost(), url.getPort(), url.getPath());
                ZipFile zipFile = new ZipFile(ResourceUtils.createFile(zipFileURL));
                zipFileName = zipFile.getName();

                //Check if the ZIP entry exists
                String zipEntryName = url.getQuery();
                // The query holds the entry name; an exact match is needed, and a null name fails
                // in ZipFile.getEntry.
                zipEntry = zipFile.getEntry(zipEntryName);
                // The archive is closed whether or not the entry exists; connected stays false
                // when it is missing.
                closeZip(zipFile);
                if (zipEntry == null) {
                    throw new IOException(getEntryNotFoundMessage(zipEntryName, zipFile));
                }
                connected = true;
            }
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            // Each stream reads from an archive opened for it alone; closing the stream closes
            // that archive.
            final ZipFile openedZip = new ZipFile(zipFileName);
            return new FilterInputStream(openedZip.getInputStream(zipEntry)) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        closeZip(openedZip);
                    }
                }
            };
        }

        /**
         * @return the length of the ZIP entry
         */
        @Override
        public int getContentLength() {

            int contentLength = -1;
            try {
                connect();
                long zipEntryLength = zipEntry.getSize();
                // ZipEntry.getSize gives -1 when the size is unknown, and sizes above
                // Integer.MAX_VALUE are also mapped to -1.
                contentLength = (zipEntryLength > Integer.MAX_VALUE) ? -1 : (int) zipEntryLength;
            } catch (IOException ioException) {
                contentLength = -1;

                if (ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
                    StringBuffer message = new StringBuffer("URL connection problem. URL:");
                    message.append(getURL().toString());
                    ResourceLogging.getLogger().logp(Level.DEBUG, this.getClass().getName(), "getContentLength", message.toString(), ioException);
                }
            }

            return contentLength;
        }

        /**
         * @return the time when the ZIP entry was last modified
         * @see URLConnection#getLastModified()
         */
        @Override
        public long getLastModified() {
            long lastModified = 0;
            try {
                connect();
                // ZipEntry.getTime gives -1 when the entry holds no time, so this can return -1 as
                // well as the 0 used for errors.
                lastModified = zipEntry.getTime();
            } catch (IOException ioException) {
                lastModified = 0;

                if (ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
                    StringBuffer message = new StringBuffer("URL connection problem. URL:");
                    message.append(getURL().toString());
                    ResourceLogging.getLogger().logp(Level.DEBUG, this.getClass().getName(), "getLastModified", message.toString(), ioException);
                }
            }
            return lastModified;
        }
    }

    //--------------- Private methods for readability improvement ------------------

    /**
     * Returns exception entry, when the ZIP entry is not found
     *
     * @param zipEntry name of the not found entry
     * @param zipFile the file for the not found entry
     * @return the formatted message
     */
    private static final String getEntryNotFoundMessage(String zipEntry, ZipFile zipFile) {
        StringBuffer message = new StringBuffer("ZIP entry '");
        message.append(zipEntry);
        message.append("' not found in ZIP file '");
        message.append(zipFile.getName());
        message.append("'");
        return message.toString();
    }

    /**
     * Empty operation if the input is null, otherwise closes the ZIP file.
     * In case of exceptions, it logs a message on debug level. It is used for preventing the repetition
     * of the close code snippet.
     *
     * @param zipFile the reference to ZIP file
     */
    private static final void closeZip(ZipFile zipFile) {
        // A null argument is accepted so finally blocks can call this when opening the ZipFile
        // failed.
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ioException) {
                if (ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
                    // The class name for the log is loaded once by name and cached in a static
                    // field.
                    ResourceLogging.getLogger().logp(Level.DEBUG, (zipURLStreamHandlerClass != null ? zipURLStreamHandlerClass : (zipURLStreamHandlerClass = loadClass("com.siemens.fsp.epos.rpl_impl.handlers.ZipURLStreamHandler"))).getName(), "closeZip", "ZIP file closing problem", ioException);
                }
            }
        }
    }

    static Class zipURLStreamHandlerClass;

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException is turned into an Error, so callers do not have to handle a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
