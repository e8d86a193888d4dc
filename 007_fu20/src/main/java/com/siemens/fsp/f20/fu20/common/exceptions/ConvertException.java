package com.siemens.fsp.f20.fu20.common.exceptions;

import java.util.Map;

/**
 * Exception thrown when a type conversion fails.<br>
 * Usage with international support:<br>
 * {@link #ConvertException(String, Map)} with a message key and a map containing the values for the placeholders of
 * the message.
 * @see ToolBaseException
 */
public class ConvertException extends ToolBaseException
{
    /**
     * Serial version UID.
     * <!-- ignore_naming_internal_check -->
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Initialize exception without message and cause.
     */
    public ConvertException()
    {
        // The cast selects the Throwable constructor, avoiding an ambiguous call with a null
        // literal.
        super((Throwable) null);
    }
    
    /**
     * Initialize exception with an international message. <br>
     * This constructor supports international messages.
     * @param internationalMessageKey_p the message key to be used when getting the text to be displayed
     * @param internationalMessageProperties_p may be used for placeholders if the message which is identified via the
     *        message key contains such placeholders.<br>
     *        Pass <code>null</code> if not used
     */
    public ConvertException(String internationalMessageKey_p,
                            Map<String, ?> internationalMessageProperties_p)
    {
        // The properties fill placeholders in the localized message, as TypeConverterService does
        // with VALUE, SOURCE and TARGET.
        super(internationalMessageKey_p, internationalMessageProperties_p);
    }
}
