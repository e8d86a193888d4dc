package com.siemens.fsp.epos.tl;

/**
 * Different formating representations for multilingual messages
 */
public class MessageTextTypeEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * The ordinal values 0 to 2 are fixed explicitly here, not derived from declaration order.
     */
    private MessageTextTypeEnum(String stringValue, int ordinalValue) {
        super(stringValue, ordinalValue);
    }

    /**
     * Message has no content.
     */
    public static final MessageTextTypeEnum EMPTY = new MessageTextTypeEnum("EMPTY", 0);

    /**
     * Simple message with no format tags,
     * any format information can be read from the message string.
     */
    public static final MessageTextTypeEnum SIMPLE = new MessageTextTypeEnum("SIMPLE", 1);

    /**
     * Complex message, html-like format-information is to be interpreted when converting to user readable output.
     */
    public static final MessageTextTypeEnum COMPLEX = new MessageTextTypeEnum("COMPLEX", 2);
}
