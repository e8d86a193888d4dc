package com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import org.osgi.framework.BundleContext;

/** This class is the main plug-in class for the BDVGMDEditor plug-in. */
public class BDVGMDEditorPlugin extends ToolBaseUIPlugin {

    // ===============================================
    // fields
    // ===============================================

    /** Single instance of this plug-in class */
    private static BDVGMDEditorPlugin m_Plugin;

    // ===============================================
    // properties
    // ===============================================

    /** @return the single instance of this plug-in class */
    public static BDVGMDEditorPlugin getDefault() {
        // Returns null until the platform has constructed this plug-in, so the constants in
        // BDVGMDEditorUIResourceKeys must not be loaded before that.
        return m_Plugin;
    }

    /** initializes the static property */
    private static void setInstance(final BDVGMDEditorPlugin instance) {
        m_Plugin = instance;
    }

    // ===============================================
    // constructors
    // ===============================================

    /** Constructor (initializes m_Plugin) */
    public BDVGMDEditorPlugin() {
        super();
        // The instance is published from the constructor rather than start(), so getDefault()
        // works as soon as the platform creates the plug-in; a second construction replaces the
        // earlier instance.
        setInstance(this);
    }

    // ===============================================
    // methods
    // ===============================================

    // /////////////////////////////////////////////////////////////////////////
    // AbstractUIPlugin
    // /////////////////////////////////////////////////////////////////////////

    /** {@inheritDoc} */
    @Override
    public void start(final BundleContext context) throws Exception {
        // Only delegates; any later setup belongs after this call so the bundle is fully started
        // first.
        super.start(context);
    }

}
