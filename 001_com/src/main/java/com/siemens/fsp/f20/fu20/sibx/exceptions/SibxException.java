/*
 * Defines the exception raised for SiBX export failures. It is built from a message string or by
 * wrapping another throwable. The static factories look up text by resource key through the
 * plugin, so callers get a ready-made exception for each known failure.
 */
package com.siemens.fsp.f20.fu20.sibx.exceptions;

import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxResourceKeys;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handles all the sibx exceptions
 *
 * @see XMLExporterException
 * 
 */

public final class SibxException extends XMLExporterException {

    private static final long serialVersionUID = 1L;
    
    /**
     * The argument goes to the superclass unchanged. The factory methods below pass resolved
     * resource text here, not a key.
     */
    public SibxException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public SibxException(Throwable cause) {
        super(cause);
    }
    
    public static SibxException createSibxMultiValueStateMetadataException() {
        return new SibxException(SibxPlugin.getDefault().getResourceString(SibxResourceKeys.SIBX_MULTI_STATE_METADATA_ERROR));
    }

    public static SibxException createSibxMapNotFoundException() {
        return new SibxException(SibxPlugin.getDefault().getResourceString(SibxResourceKeys.SIBX_MAP_NOT_FOUND));
    }
    
    public static SibxException createSibxResourceFileNotFoundException() {
        return new SibxException(SibxPlugin.getDefault().getResourceString(SibxResourceKeys.RESOURCE_FILE_NOT_FOUND));
    }
    
    public static SibxException createSibxValidationException() {
        return new SibxException(SibxPlugin.getDefault().getResourceString(SibxResourceKeys.EXPORT_FILE_VALIDATION));
    }
    
}
