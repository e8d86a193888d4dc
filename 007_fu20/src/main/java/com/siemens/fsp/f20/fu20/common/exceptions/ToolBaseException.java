package com.siemens.fsp.f20.fu20.common.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.Map;

/**
 * Base class for all exceptions specific to the tool in which they are thrown.<br>
 * Usage with international support:<br>
 * {@link #ToolBaseException(String, Map)} with a map containing resource bundle values as key and the string itself as
 * map value may be used.<br>
 * {@link #ToolBaseException(String)} with a string providing the international key entry to be used.<br>
 * Direct usage of a the string within a {@link LocalizableText} may be done via {@link #ToolBaseException(Throwable,
 * LocalizableText)}.
 * @see BaseException
 */
public abstract class ToolBaseException extends BaseException
{
    /**
     * Serial version UID.
     * <!-- ignore_naming_internal_check -->
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor.
     * Initialize exception without a cause.
     * @param internationalizedMessage_p the internationalized message to be used.
     */
    protected ToolBaseException(LocalizableText internationalizedMessage_p)
    {
        super(internationalizedMessage_p);
    }
    
    /**
     * Initialize exception without a cause. <br>
     * This constructor supports international messages.
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     */
    protected ToolBaseException(String internationalMessageKey_p)
    {
        // The key is resolved to localized text through the common plugin, so the plugin must be
        // available when the exception is created.
        super(CommonPlugin.getDefault().createLocalizableText(internationalMessageKey_p));
    }
    
    /**
     * Constructor.
     * Initialize exception without a cause. <br>
     * @param message_p the error code.<br>
     *        To be used if the localizable text is not to be shown in the UI.
     * @param internationalizedMessage_p the internationalized message to be used.
     */
    protected ToolBaseException(String message_p, LocalizableText internationalizedMessage_p)
    {
        super(message_p, internationalizedMessage_p);
    }
    
    /**
     * This constructor supports international messages.
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     * @param internationalMessageProperties_p may be used for placeholders if the message which is identified via the
     *        message key contains such placeholders.<br>
     *        Pass <code>null</code> if not used
     */
    protected ToolBaseException(String internationalMessageKey_p, Map<String, ?> internationalMessageProperties_p)
    {
        // Same as the single-key constructor, with the properties map passed on for placeholder
        // substitution.
        super(CommonPlugin.getDefault().createLocalizableText(internationalMessageKey_p, internationalMessageProperties_p));
    }
    
    /**
     * This constructor supports international messages.
     * Initialize exception without a cause.
     * @param message_p the error code to be used.<br>
     *        To be used if the localizable text is not shown in the UI.
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     */
    protected ToolBaseException(String message_p, String internationalMessageKey_p)
    {
        // message_p is the plain error code kept alongside the localized text.
        super(message_p, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey_p));
    }
    
    /**
     * Constructor.
     * @param message_p the error message to be used.
     * @param cause_p the cause exception to be embedded
     */
    protected ToolBaseException(String message_p, Throwable cause_p)
    {
        super(message_p, cause_p);
    }
    
    /**
     * Constructor.
     * @param message_p the error message to be used.
     * @param cause_p the cause exception to be embedded
     * @param internationalizedMessage_p the internationalized message to be used.
     */
    protected ToolBaseException(String message_p, Throwable cause_p, LocalizableText internationalizedMessage_p)
    {
        super(message_p, cause_p, internationalizedMessage_p);
    }
    
    /**
     * This constructor supports international messages.
     * @param message_p the error message to be used.
     * @param cause_p the cause exception to be embedded
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     */
    protected ToolBaseException(String message_p, Throwable cause_p, String internationalMessageKey_p)
    {
        super(message_p, cause_p, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey_p));
    }
    
    /**
     * Constructor.
     * @param cause_p the cause exception to be embedded
     */
    protected ToolBaseException(Throwable cause_p)
    {
        // The message is null, so only the cause describes the failure.
        super(null, cause_p);
    }
    
    /**
     * Constructor.
     * @param cause_p the cause exception to be embedded
     * @param internationalizedMessage_p the internationalized message to be used.
     */
    protected ToolBaseException(Throwable cause_p, LocalizableText internationalizedMessage_p)
    {
        super(cause_p, internationalizedMessage_p);
    }
    
    /**
     * This constructor supports international messages.
     * @param cause_p the cause exception to be embedded
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     */
    protected ToolBaseException(Throwable cause_p, String internationalMessageKey_p)
    {
        // The cause is kept together with a localized message resolved from the key.
        super(cause_p, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey_p));
    }
    
    /**
     * This constructor supports international messages.
     * @param cause_p the cause exception to be embedded
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     * @param internationalMessageProperties_p may be used if the message which is identified via the message key
     *        contains placeholders.<br>
     *        Pass <code>null</code> if not used
     */
    protected ToolBaseException(Throwable cause_p,
                                String internationalMessageKey_p,
                                Map<String, ?> internationalMessageProperties_p)
    {
        super(cause_p, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey_p,
                internationalMessageProperties_p));
    }
}
