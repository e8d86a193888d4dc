package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.MessageTextTypeEnum;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.util.Locale;

/**
 * 
 * Implementation for the MessageText type library class.
 * This class represents the empty message text.
 */
final class  MessageTextEmpty implements MessageText, Encodable {

    private final String string;

    /**
     * Every instance holds the same constant string, so all instances are interchangeable.
     */
    MessageTextEmpty() {
        this.string = MessageTextUtils.EMPTY_STRING;
    }

    /**
     * @see MessageText#getString()
     */
    public String getString() {
        return string;
    }

    /**
     * @see MessageText#getString(Locale)
     */
    public String getString(Locale locale) {
        return string;
    }

    /**
     * @see MessageText#getOriginalString()
     */
    public String getOriginalString() {
        return string;
    }

    /**
     * @see MessageText#getOriginalString(Locale)
     */
    public String getOriginalString(Locale locale) {
        return string;
    }

    /**
     * @see MessageText#getMessageTextType()
     */
    public MessageTextTypeEnum getMessageTextType() {
        return MessageTextTypeEnum.EMPTY;
    }

    /**
     * @see MessageText#getLocales()
     */
    public Locale[] getLocales() {
        // Empty texts report no locales and no strings, unlike the simple text, which reports one
        // string.
        return MessageTextUtils.NULL_LOCALES;
    }

    /**
     * @see MessageText#getOriginalStrings()
     */
    public String[] getOriginalStrings() {
        return MessageTextUtils.NULL_STRINGS;
    }


    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#encode(com.siemens.fsp.quickstep.codec.EncodeData)
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
        // Only the type id is written. decode has nothing to read, which matches this.
        buffer.encodeUnsigned(MessageTextUtils.TAG_ID, getMessageTextType().toInt());
    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#decode(com.siemens.fsp.quickstep.codec.DecodeData)
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        // no data
    }

    /**
     * Returns the string for the default locale.
     * @return the default string

     * @see java.lang.Object#toString()
     */
    public String toString() {
        return getString();
    }

    /**
     * Compares the given object to this one.
     * @param obj the other object
     * @return 
     * <ul>
     * <li><b>true</b> if the given object is equal to this object</li>
     * <li><b>false</b> if not</li>
     * </ul>
     */
    public boolean equals(Object obj) {
        // Any two empty texts are equal, and hashCode is constant to match.
        return obj instanceof MessageTextEmpty;
    }

    /**
     * Returns the hash value for this object.
     * @return the hash value

     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return string.hashCode();
    }

}
