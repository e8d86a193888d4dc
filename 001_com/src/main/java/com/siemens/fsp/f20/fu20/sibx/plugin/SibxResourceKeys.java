/*
 * Full resource keys for SIBX error messages, each built once when the interface is initialised by
 * asking the plugin singleton for the full key, so the plugin must be set before first use.
 */
package com.siemens.fsp.f20.fu20.sibx.plugin;

public interface SibxResourceKeys {

    // errors
    public static final String SIBX_MAP_NOT_FOUND = SibxPlugin.getDefault().getFullKey("sibxMapNotFoundError");
    public static final String EXPORT_FILE_VALIDATION = SibxPlugin.getDefault().getFullKey("sibxExportValidationError");
    public static final String RESOURCE_FILE_NOT_FOUND = SibxPlugin.getDefault().getFullKey("sibxResourceFileNotFoundError");
    public static final String SIBX_MULTI_STATE_METADATA_ERROR = SibxPlugin.getDefault().getFullKey("sibxMultiStateValueMetadataError");
}
