package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.externals.resources.providers.AbstractPathProvider;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.turia.devicemodel.base.DSV;

public class DSVPathProvider extends AbstractPathProvider {
    /**
     * DSV path provider which provides the path specified in the corresponding preferences
     */
    public DSVPathProvider() {
        // Reads the "DSV_PATH" preference once, at construction. If it is not set,
        // DSV.DEFAULT_ARCHIVE_DIRECTORY is used.
        super(PhoenixPreferencesPlugin.getDefault().getString(
                "DSV_PATH", DSV.DEFAULT_ARCHIVE_DIRECTORY));
    }
}
