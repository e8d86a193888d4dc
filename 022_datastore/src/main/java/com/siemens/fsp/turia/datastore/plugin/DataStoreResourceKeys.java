/*
 * Holds message-key names and localized Key objects for datastore errors and progress subtasks.
 * Each Key is built once, when the interface is first initialized, through the key factory of
 * DataStorePlugin.getDefault(). That means the plugin constructor must have run before this
 * interface is first touched, because getDefault returns the instance only after that.
 */
package com.siemens.fsp.turia.datastore.plugin;

import com.siemens.fsp.turia.common.i18n.Key;

public interface DataStoreResourceKeys {

    public static final String ERROR_IO_FILE = "error.io.create";

    /**
     * Example: the qualified key name is "com.siemens.fsp.turia.datastore:error.io.create".
     */
    public static final Key ERROR_IO_FILE_KEY = DataStorePlugin.getDefault()
            .getI18NKeyFactory()
            .createKey(DataStorePlugin.PLUGIN_ID + ':' + ERROR_IO_FILE);

    public static final String ERROR_PARSING = "error.parsing";

    public static final String ERROR_INVALID_FORMAT = "error.invalidheader";

    public static final Key ERROR_INVALID_KEY = DataStorePlugin.getDefault()
            .getI18NKeyFactory()
            .createKey(DataStorePlugin.PLUGIN_ID + ':' + "error.invalid.key");

    public static final Key ERROR_LOADING_IN_PROGRESS = DataStorePlugin
            .getDefault()
            .getI18NKeyFactory()
            .createKey(DataStorePlugin.PLUGIN_ID + ':' + "error.loading.inprogress");

    public static final Key ERROR_NO_IMPORTER = DataStorePlugin.getDefault()
            .getI18NKeyFactory()
            .createKey(DataStorePlugin.PLUGIN_ID + ':' + "error.no.importer");

    public static final Key ERROR_NO_EXPORTER = DataStorePlugin.getDefault()
            .getI18NKeyFactory()
            .createKey(DataStorePlugin.PLUGIN_ID + ':' + "error.no.exporter");

    public static final Key SUBTASK_PROCESSING = DataStorePlugin.getDefault()
            .getI18NKeyFactory()
            .createKey(DataStorePlugin.PLUGIN_ID + ':' + "subtask.name.processing");

}
