package com.siemens.fsp.turia.datastore.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;
import com.siemens.fsp.turia.datastore.DataStoreManager;

import org.osgi.framework.BundleContext;

/**
 * OSGi-Bundle for the data store.
 * 
 */
public class DataStorePlugin extends TuriaPlugin {

    public static final String PLUGIN_ID = "com.siemens.fsp.turia.datastore";

    private static DataStorePlugin plugin;

    public DataStorePlugin() {
        init(this);
    }

    private static void init(DataStorePlugin plugin) {
        DataStorePlugin.plugin = plugin;
    }

    /**
     * @return the singleton instance.
     */
    public static DataStorePlugin getDefault() {
        return plugin;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        // The superclass must start first; later steps rely on the bundle being active.
        super.start(context);
        // First of all initiate all importer/exporter services
        DataStoreExtensionProcessor.processExtension();
        // loadStore runs only after importers and exporters are registered.
        DataStoreManager.getInstance().getDataStoreSerialization().loadStore();
    }

    /**
     * The store is saved before the singleton is cleared, so getDefault stays valid during
     * saveStore.
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Plugin is being stopped, first of all the store is saved.
        DataStoreManager.getInstance().getDataStoreSerialization().saveStore();
        // After this, getDefault returns null until a new instance is constructed.
        init(null);
        super.stop(context);
    }

}
