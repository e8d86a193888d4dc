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
 * Implementation for the MessageText type library class.
 * This is the class you should use when you don't want multilanguage support.
 * 
 * Binary format is encode/decode single string.
 */

final class MessageTextSimpleImpl implements MessageText, Encodable {

    /**
     * The value uses the same tag number as the type id, TAG_ID + 0, and is told apart from it
     * only by position.
     */
    private static final int TAG_VALUE = MessageTextUtils.TAG_ID + 0;
    private String string;

    static MessageText createMessageText(String string) {
        return new MessageTextSimpleImpl(string);
    }

    static MessageText createMessageText(DecodeData buffer) throws DecodeDataException {
        MessageTextSimpleImpl messageText = new MessageTextSimpleImpl();
        messageText.decode(buffer);
        return messageText;
    }

    private MessageTextSimpleImpl(String string) {
        if (string == null) {
            this.string = "";
        } else {
            this.string = string;
        }
    }

    /**
     * used for decode
     */
    private MessageTextSimpleImpl() {
        string = "";
    }

    /**
     * @see MessageText#getString()
     */
    public String getString() {
        return MessageTextUtils.transformString(getOriginalString());
    }

    /**
     * @see MessageText#getString(Locale)
     */
    public String getString(Locale locale) {
        return MessageTextUtils.transformString(getOriginalString(locale));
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
        return MessageTextTypeEnum.SIMPLE;
    }

    /**
     * @see MessageText#getLocales()
     */
    public Locale[] getLocales() {
        return MessageTextUtils.NULL_LOCALES;
    }

    /**
     * @see MessageText#getOriginalStrings()
     */
    public String[] getOriginalStrings() {
        // A new array is returned on each call, so callers cannot change the stored string through
        // it.
        return new String[] { string };
    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#encode(com.siemens.fsp.quickstep.codec.EncodeData)
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
        // encode the message text type
        buffer.encodeUnsigned(MessageTextUtils.TAG_ID, getMessageTextType().toInt());
        
        // The string is never null after construction, so this guard does not skip the value.
        if (string != null) {
            buffer.encodeUTF8String(TAG_VALUE, string);
        }
    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#decode(com.siemens.fsp.quickstep.codec.DecodeData)
     */
    public void decode(DecodeData buffer) throws DecodeDataException {

        // Since the message text type is already decoded we now check if there
        // is more to get
        if (buffer.peekTag() == TAG_VALUE) {
            // Without a value tag the string stays "", so the text decodes as simple but empty.
            this.string = buffer.decodeUTF8String();
        }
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
        // fast equals(): Object refs equal -> both object are equal
        if (obj == this) {
            return true;
        }

        if (obj instanceof MessageTextSimpleImpl) {
            MessageTextSimpleImpl m = (MessageTextSimpleImpl) obj;
            return string.equals(m.string);
        }
        return false;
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
