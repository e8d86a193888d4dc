package com.siemens.fsp.f20.fu20.security.authorization.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

/** This class represents the authorization plug-in. */

public class AuthorizationPlugin extends ToolBasePlugin {

    // The shared instance.
    private static AuthorizationPlugin instance;

    public static int counter;


    /**
     * The constructor.
     */
    public AuthorizationPlugin() {
        super();
        setDefault(this);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        setDefault(null);
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     */
    public static AuthorizationPlugin getDefault() {
        return instance;
    }

    /**
     * Set shared instance
     */
    private static void setDefault(AuthorizationPlugin plugin) {
        instance = plugin;
    }

}
