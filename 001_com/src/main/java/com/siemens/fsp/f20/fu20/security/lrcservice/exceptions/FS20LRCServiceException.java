/*
 * Builds the exceptions that the LRC service throws, each tied to a message key from the identity
 * services plugin. Static factory methods pick a key and hand it, with an optional root cause, to
 * the matching constructor. Every constructor passes its arguments unchanged to the
 * ToolBaseException constructor with the same signature. The keys are static fields, so they are
 * resolved once, when the class is first initialized, through the plugin's default instance.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice.exceptions;

import ch.netcetera.lrc.util.LrcCommunicationException;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * The exception class for the LRC service.
 */
public class FS20LRCServiceException extends ToolBaseException {

    private static final long serialVersionUID = 1L;

    // generic error
    private static final String genericErrorKey =
            IdentityServicesPlugin.getDefault().getFullKey("");

    // LRC generic error
    private static final String lrcErrorKey =
            IdentityServicesPlugin.getDefault().getFullKey("");

    // specific LRC communication error
    public static final String ERROR_LRC_COMMUNICATION =
            IdentityServicesPlugin.getDefault().getFullKey("");

    private static final String invalidParametersKey =
            IdentityServicesPlugin.getDefault().getFullKey("");

    private static final String alreadyInitializedKey =
            IdentityServicesPlugin.getDefault().getFullKey("");

    public static boolean initialized = false;

    /**
     * Creates an exception for generic errors.
     *
     * @param cause
     *            the root cause
     * @return an exception instance with generic error key
     */
    public static FS20LRCServiceException error(Throwable cause) {
        // Pairs the root cause with the generic key rather than the LRC one, for failures not
        // specific to LRC.
        return new FS20LRCServiceException(cause, genericErrorKey);
    }

    public static FS20LRCServiceException errorLRCCommunication(LrcCommunicationException cause) {
        // Accepts only LrcCommunicationException, so communication failures get their own key,
        // which unlike the other keys is public.
        return new FS20LRCServiceException(cause, ERROR_LRC_COMMUNICATION);
    }

    public static FS20LRCServiceException errorLRC(Throwable cause) {
        // Any Throwable from LRC handling gets the LRC generic key; communication failures have
        // errorLRCCommunication instead.
        return new FS20LRCServiceException(cause, lrcErrorKey);
    }

    public static FS20LRCServiceException wrapBaseException(ToolBaseException cause) {
        // No key is supplied here: the wrapped ToolBaseException goes through the cause-only
        // constructor.
        return new FS20LRCServiceException(cause);
    }

    public static FS20LRCServiceException errorInvalidParameters() {
        // Built from the key alone, so the exception has no cause.
        return new FS20LRCServiceException(invalidParametersKey);
    }

    public static FS20LRCServiceException errorAlreadyInitialized() {
        // Like errorInvalidParameters, this carries only its key and no cause.
        return new FS20LRCServiceException(alreadyInitializedKey);
    }

    public FS20LRCServiceException(LocalizableText localizableText) {
        super(localizableText);
    }

    public FS20LRCServiceException(String message, LocalizableText localizableText) {
        super(message, localizableText);
    }

    public FS20LRCServiceException(Throwable cause, LocalizableText localizableText) {
        super(cause, localizableText);
    }

    public FS20LRCServiceException(String message, Throwable cause, LocalizableText localizableText) {
        super(message, cause, localizableText);
    }

    /**
     * These constructors take the key as a plain string, as getFullKey returns it, while the ones
     * above take a ready LocalizableText.
     */
    public FS20LRCServiceException(String message, String key) {
        super(message, key);
    }

    public FS20LRCServiceException(String message, Throwable cause, String key) {
        super(message, cause, key);
    }

    public FS20LRCServiceException(String message) {
        super(message);
    }

    public FS20LRCServiceException(Throwable cause, String key) {
        super(cause, key);
    }

    /**
     * Used by wrapBaseException; this constructor passes no key of its own.
     */
    public FS20LRCServiceException(Throwable cause) {
        super(cause);
    }
}
