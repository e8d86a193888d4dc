package com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The FS20CryptoService exception.
 * Use this exception to indicate errors during an FS20CryptoService method execution.
 */
public final class FS20CryptoServiceException extends ToolBaseException {
    private static final long serialVersionUID = 1L;
    private static final String detailsKey = toDescrambledString(toScrambledChars(""));
    /**
     * The I/O error.
     */
    private static final String ioErrorMessage;
    /**
     * The unexpected error.
     */
    private static final String unexpectedErrorMessage;
    /**
     * The crypto header error.
     */
    private static final String cryptoHeaderErrorMessage;
    /**
     * The internal error.
     */
    private static final String internalErrorMessage;
    /**
     * The hwid error.
     */
    private static final String hwidErrorMessage;
    /**
     * The unsupported version error.
     */
    private static final String unsupportedVersionMessage;
    /**
     * The missing entry error.
     */
    private static final String missingEntryMessage;
    /**
     * The untrusted error.
     */
    private static final String untrustedMessage;
    
    /**
     * Counter incremented by {@link #createUnsupportedVersionError(String)} while
     * {@link TimeManipulationException#licenseCheckErrors} is not zero.
     */
    public static int unsupportedVersionErrors = 0;

    /**
     * Add a new {@link FS20CryptoServiceException} object based
     * on given parameters.
     * 
     * @param key key for i18n lookup.
     * @param parameters
     *            some optional parameters (members of the constructors).
     */
    public FS20CryptoServiceException(final String key,
            Map<String, ? extends Object> parameters) {
        super(key, (Map) parameters);
    }

    /**
     * Add a new {@link FS20CryptoServiceException} object based
     * on given parameters.
     * 
     * @param key key for i18n lookup.
     * @param message the message
     */
    public FS20CryptoServiceException(final String key, final String message) {
        super(key, message);
    }

    /**
     * Add a new {@link FS20CryptoServiceException} object based
     * on given parameters.
     * 
     * @param key key for i18n lookup.
     * @param t  the t
     * @param message the message
     */
    public FS20CryptoServiceException(final String key, final Throwable t, final String message) {
        super(key, t, message);
    }

    /**
     * Add a new {@link FS20CryptoServiceException} object based
     * on given parameters.
     * 
     * @param key key for i18n lookup.
     */
    public FS20CryptoServiceException(final String key) {
        super(key);
    }

    /**
     * Add a new {@link FS20CryptoServiceException} object based
     * on given parameters.
     * 
     * @param key key for i18n lookup.
     * 
     * @param t  the t
     * @param parameters
     *            some optional parameters (members of the constructors).
     */
    public FS20CryptoServiceException(final Throwable t, final String key,
            Map<String, ? extends Object> parameters) {
        super(t, key, (Map) parameters);
    }

    /**
     * Add a new {@link FS20CryptoServiceException} object based
     * on given parameters.
     * 
     * @param key key for i18n lookup.
     * @param t  the t
     */
    public FS20CryptoServiceException(final Throwable t, final String key) {
        super(t, key);
    }

    /**
     * Adds the given details to the details map stored in the exception
     * instance.
     * 
     * @param details
     *            the relevant details to add
     * @return The details map instance.
     */
    private static Map<String, String> createDetailsMap(String details) {
        Map<String, String> detailsMap = new HashMap<String, String>();
        detailsMap.put(detailsKey, details);
        return detailsMap;
    }

    /**
     * Factory method for I/O error.
     * 
     * @param details
     *            the relevant details
     * @param t
     *            the relevant cause
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createIOError(String details, Throwable t) {
        return new FS20CryptoServiceException(t,
                ioErrorMessage, createDetailsMap(details));
    }

    /**
     * Factory method for an internal error.
     * 
     * @param t
     *            the relevant cause
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createInternalError(Throwable t) {
        return new FS20CryptoServiceException(t, internalErrorMessage);
    }

    /**
     * Factory method for an unexpected error.
     * 
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createUnexpectedError() {
        return new FS20CryptoServiceException(unexpectedErrorMessage);
    }

    /**
     * Factory method for a crypto header error.
     * 
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createCryptoHeaderError() {
        return new FS20CryptoServiceException(cryptoHeaderErrorMessage);
    }

    /**
     * Factory method for a hwid error.
     * 
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createHWIDError() {
        return new FS20CryptoServiceException(hwidErrorMessage);
    }

    /**
     * Factory method for an unsupported version error.
     * 
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createUnsupportedVersionError(String details) {
        FS20CryptoServiceException rtn = new FS20CryptoServiceException(
                unsupportedVersionMessage, createDetailsMap(details));
        if (TimeManipulationException.licenseCheckErrors != 0) {
            ++FS20CryptoServiceException.unsupportedVersionErrors;
        }
        return rtn;
    }

    /**
     * Factory method for a missing entry error.
     * 
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createMissingEntryError() {
        return new FS20CryptoServiceException(missingEntryMessage);
    }

    /**
     * Factory method for an untrusted error.
     * 
     * @return The exception instance.
     */
    public static FS20CryptoServiceException createUntrustedError() {
        return new FS20CryptoServiceException(untrustedMessage);
    }

    private static char[] toScrambledChars(String aString)
    {
        char[] chars = aString.toCharArray();
        if (chars.length < 2)
        {
            // strings with only one char are encoded with another xor value
            chars[0] ^= 4;
        }
        return chars;
    }

    private static String toDescrambledString(char[] aScrambledCharArray)
    {
        for (int i = 0; i < aScrambledCharArray.length; i++)
        {
            aScrambledCharArray[i] ^= switch (i % 5)
            {
                case 0->4;
                case 1->82;
                case 2->89;
                case 3->26;
                default->4;
            };
        }
        return new String(aScrambledCharArray).intern();
    }

    static
    {
        String key;

        key = toDescrambledString(toScrambledChars(""));
        ioErrorMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        unexpectedErrorMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        cryptoHeaderErrorMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        internalErrorMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        hwidErrorMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        unsupportedVersionMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        missingEntryMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);

        key = toDescrambledString(toScrambledChars(""));
        untrustedMessage=FS20CryptoServicePlugin.getDefault().getFullKey(key);
    }
}
