/*
 * Reports that a user's password has not been adjusted. It subclasses the LRC service exception,
 * so handlers that catch FS20LRCServiceException catch it too. The single factory supplies the
 * key. Each constructor forwards its arguments unchanged to the parent constructor with the same
 * signature.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice.exceptions;

import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

public class FS20NotAdjustedUserPasswordException extends FS20LRCServiceException {

    private static final long serialVersionUID = 1L;

    // not adjusted user password error
    private static final String notAdjustedUserPasswordKey = IdentityServicesPlugin.getDefault().getFullKey("");

    public static FS20NotAdjustedUserPasswordException errorNotAdjustedUserPassword() {
        // No cause is attached; the exception carries only the key.
        return new FS20NotAdjustedUserPasswordException(notAdjustedUserPasswordKey);
    }

    public FS20NotAdjustedUserPasswordException(LocalizableText localizableText) {
        super(localizableText);
    }

    public FS20NotAdjustedUserPasswordException(String message, LocalizableText localizableText) {
        super(message, localizableText);
    }

    public FS20NotAdjustedUserPasswordException(Throwable cause, LocalizableText localizableText) {
        super(cause, localizableText);
    }

    public FS20NotAdjustedUserPasswordException(String message, Throwable cause, LocalizableText localizableText) {
        super(message, cause, localizableText);
    }

    /**
     * These take the key as a plain string, unlike the LocalizableText constructors above.
     */
    public FS20NotAdjustedUserPasswordException(String message, String key) {
        super(message, key);
    }

    public FS20NotAdjustedUserPasswordException(String message, Throwable cause, String key) {
        super(message, cause, key);
    }

    public FS20NotAdjustedUserPasswordException(String message) {
        super(message);
    }

    public FS20NotAdjustedUserPasswordException(Throwable cause, String key) {
        super(cause, key);
    }

}
