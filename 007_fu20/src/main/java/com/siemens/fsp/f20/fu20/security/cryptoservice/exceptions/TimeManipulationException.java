package com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions;

import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * The FS20 TimeManipulationException.
 * Use this exception to indicate errors caused by system time manipulation.
 */
public class TimeManipulationException extends BaseRuntimeException {
    private static final long serialVersionUID = 1L;
    private static final String timeErrorMessage;
    private static final String licenseErrorMessage;
    
    /**
     * Counter incremented by {@link #createLicenseCheckError()} while
     * {@link FS20CryptoServiceException#unsupportedVersionErrors} is not zero.
     */
    public static int licenseCheckErrors = 0;

    /**
     * Add a new {@link TimeManipulationException} object based
     * on given parameters.
     * 
     * @param text
     *            the message or key for i18n lookup.
     */
    public TimeManipulationException(final LocalizableText text) {
        super(text);
    }

    /**
     * Factory method for a time error.
     * 
     * @return The exception instance.
     */
    public static TimeManipulationException createTimeError() {
        return new TimeManipulationException(FS20CryptoServicePlugin.getDefault()
                .createLocalizableText(timeErrorMessage));
    }

    /**
     * Factory method for a license check error.
     * 
     * @return The exception instance.
     */
    public static TimeManipulationException createLicenseCheckError() {
        TimeManipulationException rtn = new TimeManipulationException(FS20CryptoServicePlugin.getDefault()
                .createLocalizableText(licenseErrorMessage));
        if (FS20CryptoServiceException.unsupportedVersionErrors != 0) {
            ++TimeManipulationException.licenseCheckErrors;
        }
        return rtn;
    }

    private static String toDescrambledString(String aScrambledString)
    {
        char[] chars = aScrambledString.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] ^= switch (i % 5)
            {
                case 0->51;
                case 1->49;
                case 2->15;
                case 3->21;
                default->13;
            };
        }
        return new String(chars).intern();
    }

    static
    {
        String key;

        key = FS20CryptoServicePlugin.getDefault().getFullKey(toDescrambledString(""));
        timeErrorMessage=key;

        key = FS20CryptoServicePlugin.getDefault().getFullKey(toDescrambledString(""));
        licenseErrorMessage=key;
    }
}
