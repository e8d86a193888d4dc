/*
 * Loads an XML policy document from a URL. The URL is resolved through the Eclipse FileLocator,
 * opened with default caching turned off, and parsed by a factory from SafeXMLFactory that drops
 * comments. Any I/O, parser-configuration or SAX failure is rethrown as an AuthorizationException
 * with POLICY_PARSING_FAILURE, and the stream is closed whether parsing succeeds or fails. This
 * class sets no accepted version and no denied actions, and returns null for both.
 */
package com.siemens.fsp.turia.security.authorization.providers.impl;

import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.plugin.AuthorizationManagerPlugin;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class URLPolicyProvider implements PolicyProvider {
    private static final Log LOGGER = LogFactory.getLog(AuthorizationManagerPlugin
            .getDefault(), URLPolicyProvider.class);

    /**
     * The constructor always sets this to a non-null URL, and subclasses may replace it through
     * setUrl.
     */
    private URL _url = null;

    protected URL getUrl() {
        return _url;
    }

    protected void setUrl(URL url) {
        this._url = url;
    }

    public URLPolicyProvider(URL url) {
        // Fails at once with an Eclipse assertion error when url is null, so getPolicy never has
        // to resolve a null URL.
        Assert.isNotNull(url, "url=null");
        setUrl(url);
    }

    @Override
    public String getAcceptedPolicyVersion() {
        // Null means no policy version is required by this provider.
        return null;
    }

    @Override
    public Document getPolicy() throws AuthorizationException {
        InputStream inputStream = null;

        try {
            final URL resolvedURL = FileLocator.resolve(getUrl());
            final URLConnection connection = resolvedURL.openConnection();

            /* Turn off default URL caching. */
            connection.setDefaultUseCaches(false);

            inputStream = connection.getInputStream();
            // parse reads the whole stream before the finally block closes it.
            return parse(inputStream);
        } catch (IOException | ParserConfigurationException e) {
            throw new AuthorizationException(e, AuthorizationException.POLICY_PARSING_FAILURE);
        } catch (SAXException e) {
            throw new AuthorizationException(e, AuthorizationException.POLICY_PARSING_FAILURE);
        } finally {
            // A failure to close is only logged, so it cannot replace the parsed result or an
            // exception that is already being thrown.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LOGGER.error(".getPolicy: Failed to close stream.", e); //$NON-NLS-1$
            }
        }
    }

    /**
     * Subclasses can override this to change parsing. Because comments are ignored, they never
     * show up as nodes in the returned document.
     */
    protected Document parse(InputStream inputStream) throws ParserConfigurationException,
            SAXException, IOException {
        final DocumentBuilderFactory factory = SafeXMLFactory.createDocumentBuilderFactory();
        factory.setIgnoringComments(true);
        final DocumentBuilder builder = factory.newDocumentBuilder();
        return builder.parse(inputStream);
    }

    @Override
    public List<String> getDeniedActions() {
        // Returns null rather than an empty list, so callers must check for null before they
        // iterate.
        return null;
    }
}
