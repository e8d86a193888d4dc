/*
 * Keeps the plugin instance as a static singleton set by its constructor, and reports whether a
 * marker file named skip_vds_check.txt exists in a resources directory. The directory comes from
 * ResourceServices, trying "FS20_SW" first and "SPHINX_SW" only when that lookup throws. The file
 * is then found by a flat scan of that directory's listing.
 */
package com.siemens.fsp.f20.fu20.perifix.resources.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

/**
 * Plugin class of the Perifix resources.
 */
public class PerifixResourcesPlugin extends ToolBasePlugin {

    private static final Log LOGGER = LogFactory.getLog(getDefault(), PerifixResourcesPlugin.class);
    private static PerifixResourcesPlugin _plugin;

    /**
     * Returns null until the constructor has run, and each later construction replaces the stored
     * instance, so callers get the most recent one.
     */
    public static PerifixResourcesPlugin getDefault() {
        return _plugin;
    }

    private static void init(PerifixResourcesPlugin plugin) {
        _plugin = plugin;
    }

    public PerifixResourcesPlugin() {
        init(this);
    }

    private static final String SKIP_VDS_CHECK_FILENAME = "skip_vds_check.txt";

    /**
     * Checks whether the skip file is present in the FS20_SW resources
     * directory, or in the SPHINX_SW one if the former cannot be determined.
     */
    public boolean isSkipVdSCheckFlagSet() {
        File vdsCheckSkipFileDirectory = null;
        try {
            vdsCheckSkipFileDirectory = ResourceServices.getInstance().getResourcesDirectory("FS20_SW");
        } catch (ImportResourceException e) {
            // The fallback is taken only when the first lookup throws; a null or non-directory
            // result from "FS20_SW" is not retried and ends in false below.
            try {
                vdsCheckSkipFileDirectory = ResourceServices.getInstance().getResourcesDirectory("SPHINX_SW");
            } catch (ImportResourceException e1) {
                LOGGER.info(".isSkipVdSCheckFlagSet: Could not determine directory for vds check skip.");
            }
        }

        if (vdsCheckSkipFileDirectory != null && vdsCheckSkipFileDirectory.isDirectory()) {
            File[] listFiles = vdsCheckSkipFileDirectory.listFiles();
            // listFiles returns null on an I/O error, which also yields false.
            if (listFiles != null) {

                final int len = listFiles.length;
                for (int i = 0; i < len; ++i) {
                    File file = listFiles[i];

                    // Names are compared exactly and case-sensitively, and only regular files
                    // count, so a subdirectory with this name gives false.
                    if (file.isFile() && file.getName().equals(SKIP_VDS_CHECK_FILENAME)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
