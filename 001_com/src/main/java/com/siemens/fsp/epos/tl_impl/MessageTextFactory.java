package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.MessageTextTypeEnum;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Locale;

/**
 * The factory for all message text's. If an empty string given, this factory
 * will return an empty implementation.
 */
public class MessageTextFactory {

    /**
     * One shared empty instance is returned for null, empty and EMPTY-typed input, so callers may
     * compare by reference.
     */
    private static final MessageTextEmpty EMPTY_MESSAGE_TEXT = new MessageTextEmpty();

    /**
     * @param locales the list of locales
     * @param strings the list of strings
     * @return the message text
     */
    public static MessageText createMessageText(Locale[] locales, String[] strings) {
        return MessageTextComplexImpl.createMessageText(locales, strings);
    }

    /**
     * @param string the string 
     * @return the message text
     */
    public static MessageText createMessageText(String string){
        // A null or zero-length string never creates a simple text.
        if ((string != null) && (string.length() != 0)) {
            return MessageTextSimpleImpl.createMessageText(string);
        } else {
            return EMPTY_MESSAGE_TEXT;
        }
    }

    /**
     * @param buffer the buffer containing the encoded data
     * @return the message text

     * @throws DecodeDataException if the data is wrongly encoded
     */
    public static MessageText createMessageText(DecodeData buffer) throws DecodeDataException {

        if (buffer == null) { // be defensive!
            return EMPTY_MESSAGE_TEXT;
        }

        // interpret the existing tags
        MessageText result = EMPTY_MESSAGE_TEXT;
        // A missing type tag is read as EMPTY.
        long id = MessageTextTypeEnum.EMPTY.toInt();
        if (buffer.peekTag() == MessageTextUtils.TAG_ID) {
            // The type id is read here, so the complex and simple decode methods start right after
            // it.
            id = buffer.decodeUnsigned(); 
        }
        if (id == MessageTextTypeEnum.EMPTY.toInt()) {
            return EMPTY_MESSAGE_TEXT;
        } else if (id == MessageTextTypeEnum.SIMPLE.toInt()) {
            result = MessageTextSimpleImpl.createMessageText(buffer);
        } else if (id == MessageTextTypeEnum.COMPLEX.toInt()) {
            result = MessageTextComplexImpl.createMessageText(buffer);
        } else {
            // An unknown id is logged and the empty text is returned. Any following data stays
            // unread in the buffer.
            if (TypeLibraryImpl.log.isLoggable(Level.ERROR)) {
                TypeLibraryImpl.log.logp(Level.ERROR, MessageTextFactory.class.getName(), "createMessageText",
                        "unknown tag id (tag id=" + id + ")");
            }
        }

        return result;
    }

}
