/*
 * Holds full message keys for ImportResourceException, each built from a relative key by the
 * plugin singleton's getFullKey when the interface is first initialized. The plugin must already
 * be constructed by then, because getDefault() returns null before that.
 */
package com.siemens.fsp.f20.fu20.perifix.resources.plugin;

public interface PerifixResourcesResourceKeys {

    public static final String COMPATIBILITY_NOT_FOUND = PerifixResourcesPlugin.getDefault().getFullKey(
		    "exceptions.UpdatepackageException.compatibilityNotFound");

    public static final String COMPATIBILITY_IO_ERROR = PerifixResourcesPlugin.getDefault().getFullKey(
		    "exceptions.UpdatepackageException.compatibilityIOError");

    public static final String COMPATIBILITY_XMLPARSING_ERROR = PerifixResourcesPlugin.getDefault().getFullKey(
		    "exceptions.UpdatepackageException.compatibilityXMLError");

    public static final String COMPATIBILITY_INTPARSING_ERROR = PerifixResourcesPlugin.getDefault().getFullKey(
		    "exceptions.UpdatepackageException.compatibilityINTError");

    /**
     * Used by FS20SWValidator when the temporary unpack directory cannot be created.
     */
    public static final String TMP_CREATE_ERROR = PerifixResourcesPlugin.getDefault().getFullKey(
		    "exceptions.UpdatepackageException.CreateTmpError");
}
