/*
 * Resolves a resource path to a URL and checks that the resource can be opened before handing it
 * out. A configured local resources directory is tried first, and the base URL given to the
 * constructor second. Whether the directory is tried at all is decided once, in the constructor,
 * but the directory path itself is read again on each lookup. getFileURL is the directory step: it
 * returns null instead of throwing, so any file problem falls through to the base URL. If no URL
 * can be built, or opening it fails, getResource throws an IOException.
 */
package com.siemens.fsp.epos.rpl_impl.resources.providers;

import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.base.ResourceProviderLibraryConfigurator;
import com.siemens.fsp.epos.rpl_impl.handlers.FileURLStreamHandler;
import com.siemens.fsp.epos.rpl_impl.resources.ResourceUtils;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BDVResourceProvider {
    private static final String EMBEDDED_PREFIX = "embedded/";
    private final URL bdv;
    /**
     * True when the configured resources location was a non-empty string at construction time.
     * When it is false, getResource skips the directory lookup for the life of this instance.
     */
    private final boolean resourcesLocationlConfigurationParameterValid;

    public BDVResourceProvider(final URL bdv) {
        this.bdv = bdv;
        this.resourcesLocationlConfigurationParameterValid = ResourceProviderLibraryConfigurator.getResourcesLocation().length() > 0;
    }

    public synchronized URL getResource(final String resourcePath) throws IOException {
        URL bdvResource = null;
        if (this.resourcesLocationlConfigurationParameterValid) {
            bdvResource = getFileURL(resourcePath);
            if (bdvResource != null) {
                return bdvResource;
            }
        }

        if (this.bdv != null) {
            // When bdv is null and the directory lookup found nothing, bdvResource is still null
            // here, and the method ends in the IOException branch below.
            bdvResource = ResourceUtils.createURL(this.bdv, resourcePath);
            if (ResourceLogging.getLogger().isLoggable(Level.TRACE)) {
                StringBuffer message = new StringBuffer("Resource provided from URL=");
                message.append(bdvResource.toExternalForm());
                ResourceLogging.getLogger().logp(Level.TRACE, getClass().getName(), "getResource", message.toString());
            }
        }

        // resource found? -> resource exists in BDV
        if (bdvResource != null) {
            // resource has to be a real resource and not only an
            // directory
            // e.g. an Exception
            // is thrown if resource does not exist

            URLConnection urlConnection = bdvResource.openConnection();

            // if configured take the configured useCaches setting
            boolean configuredUseCaches = ResourceProviderLibraryConfigurator.isUseCaches();
            // URLConnection.setDefaultUseCaches changes the default for every URLConnection
            // created afterwards, not only this one. The call is made only when the current
            // default differs from the configured value.
            if (urlConnection.getDefaultUseCaches() != configuredUseCaches) {
                urlConnection.setDefaultUseCaches(configuredUseCaches);
            }

            // if header field check-by-connect then check if using connect
            // else use open stream
            String checkByConnectAsString = urlConnection.getHeaderField("check-by-connect");
            // Boolean.valueOf yields true only for "true" in any letter case. A missing header or
            // any other value keeps the stream check.
            boolean checkByConnect = false;
            if (checkByConnectAsString != null) {
                checkByConnect = Boolean.valueOf(checkByConnectAsString).booleanValue();
            }

            // connect() only opens the connection. The other branch opens the input stream and
            // closes it at once, because only whether the open succeeds matters. An IOException
            // from either path propagates to the caller.
            if (checkByConnect) {
                urlConnection.connect();
            } else {
                InputStream inputStream = null;
                try {
                    inputStream = urlConnection.getInputStream();
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            return bdvResource;
        } else {
            // Reached only when no URL could be built from either source.
            StringBuffer message = new StringBuffer("Cannot provide BDV resource '");
            message.append(resourcePath);
            message.append("'");
            throw new IOException(message.toString());
        }
    }

    private URL getFileURL(final String resourcePath) {
        // For a path such as "embedded/img/a.png", the prefix is found and the first nine
        // characters are dropped, which gives "img/a.png" beneath the configured directory.
        int index = resourcePath.indexOf(EMBEDDED_PREFIX);
        String normalizedResourcePath = resourcePath;
        if (index != -1) {
            normalizedResourcePath = resourcePath.substring(EMBEDDED_PREFIX.length());
        }
        File file = new File(ResourceProviderLibraryConfigurator.getResourcesLocation(), normalizedResourcePath);
        URL result = null;
        try {
            if (file.exists()) {
                if (ResourceLogging.getLogger().isLoggable(Level.TRACE)) {
                    StringBuffer message = new StringBuffer("Resource provided from file:<");
                    message.append(file.getAbsolutePath());
                    message.append(">");
                    ResourceLogging.getLogger().logp(Level.TRACE, getClass().getName(), "getFileURL", message.toString());
                }
                // Only an existing file yields a URL. An IOException from the URL creation is
                // logged at TRACE level and swallowed, and the method then returns null.
                result = FileURLStreamHandler.createURL(file);
            }
        } catch (final IOException ioException) {
            if (ResourceLogging.getLogger().isLoggable(Level.TRACE)) {
                StringBuffer message = new StringBuffer("File problem: file=");
                message.append(file.getAbsolutePath());
                ResourceLogging.getLogger().logp(Level.TRACE, getClass().getName(), "getFileURL", message.toString(), ioException);
            }
        }
        return result;
    }
}
