/*
 * Supplies the authorization framework with the Sphinx policy document, the accepted policy
 * version and a list of denied actions. The policy itself is read by a URLPolicyProvider built on
 * a fixed platform URL in the constructor. Denied actions are read once, on the first
 * getDeniedActions call, from a properties file whose URL is resolved with FileLocator, and only
 * the property keys are kept in the cached list.
 */
package com.siemens.fsp.sphinx.authorization.providers;

import com.siemens.fsp.sphinx.authorization.plugin.AuthorizationPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.authorization.providers.impl.URLPolicyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.w3c.dom.Document;

public class SphinxPolicyProvider implements PolicyProvider {

    /**
     * Logger tied to the plugin singleton, so AuthorizationPlugin.getDefault() must already be set
     * when this class initializes.
     */
    private static final Log logger = LogFactory.getLog(AuthorizationPlugin.getDefault(), SphinxPolicyProvider.class);

    /**
     * The policy used for this application. The policy contains the information which actions the roles
     * are allowed to execute.
     */
    private static final String POLICY_FILE = "platform:/plugin/com.siemens.fsp.sphinx.standalone/resources/SphinxPolicy.xml";

    /**
     * Properties file listing denied actions; only its keys are read, its values are ignored.
     */
    private static final String DENIED_ACTIONS_FILE = "platform:/plugin/com.siemens.fsp.sphinx.standalone/resources/denied_actions.properties";

    /**
     * The version of the Policy which this tool can work with
     */
    private static final String ACCEPTED_POLICY_VERSION = "Version_P0001";

    private PolicyProvider _policyProvider;

    /**
     * Null until the first getDeniedActions call; afterwards the same list is returned each time,
     * even if loading failed.
     */
    private List<String> _deniedActions;

    public SphinxPolicyProvider() {
        try {
            _policyProvider = new URLPolicyProvider(new URL(POLICY_FILE));
        }
        catch (MalformedURLException e) {
        }
    }

    @Override
    public String getAcceptedPolicyVersion() {
        return ACCEPTED_POLICY_VERSION;
    }

    @Override
    public Document getPolicy() throws AuthorizationException {
        return _policyProvider.getPolicy();
    }

    @Override
    public List<String> getDeniedActions() {
        if (_deniedActions == null) {
            // The list is assigned before loading, so a failed read leaves an empty list cached
            // and later calls do not retry.
            _deniedActions = new LinkedList<String>();
            Properties deniedActionsProperties = new Properties();

            URLConnection conn = getDeniedActionsURL();

            if (conn != null) {
                try (InputStream is = conn.getInputStream()) {
                    conn.setDefaultUseCaches(false);
                    deniedActionsProperties.load(is);
                }
                catch (Exception e) {
                    // Any failure while opening or reading the stream is logged here; the key loop
                    // below then sees whatever was loaded, possibly nothing.
                    logger.error(".getDeniedActions: Could not load actions properties file >" + conn.getURL() + "<", e);
                }

                for (Object key : deniedActionsProperties.keySet()) {
                    _deniedActions.add(key.toString());
                }
            }
            else {
                logger.debug(".getDeniedActions: Could not load actions properties file <");
            }
        }

        return _deniedActions;
    }

    private URLConnection getDeniedActionsURL() {
        // stays set if only connect() fails, so the caller still tries to read from it
        URLConnection updateURLConnection = null;
        try {
            URL fileURL = new URL(DENIED_ACTIONS_FILE);
            // FileLocator.resolve turns the platform:/plugin URL into a file or jar URL that can
            // be opened.
            URL resolveURL = FileLocator.resolve(fileURL);
            updateURLConnection = resolveURL.openConnection();
            updateURLConnection.connect();
        }
        catch (IOException e) {
            logger.error(".getDeniedActionsURL: Could not load denied_actions file >" + DENIED_ACTIONS_FILE + "<", e);
        }

        return updateURLConnection;
    }

}
