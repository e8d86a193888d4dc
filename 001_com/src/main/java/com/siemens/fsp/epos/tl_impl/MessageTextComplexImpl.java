package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.MessageTextTypeEnum;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.util.Locale;
import java.util.Vector;

/**
 * 
 * Implementation for the MessageText type library class. Use this class for
 * multilanguage support.
 * 
 * Binary format:
 *   encodeUnsigned: messageTextId
 *   encodeTag: 1
 *   encodeUnsigned: numberOfLanguages
 *   for each language:
 *     encodeTag: n
 *     encodeUTF8String: localeId
 *     encodeUTF8String: string
 */

final class MessageTextComplexImpl implements MessageText, Encodable {

    // the tag is used to transmit the amount of languages
    private static final int TAG_NUM_OF_LOCALES = 1;

    /**
     * Each language entry uses its own tag, 2 + i, so the third language is written with tag 4 for
     * both its locale and its string.
     */
    private static final int START_TAG_OF_VALUES = 2;
    private Locale[] locales;
    private String[] strings;

    static MessageText createMessageText(Locale[] locales, String[] strings) {
        return new MessageTextComplexImpl(locales, strings);
    }

    static MessageText createMessageText(DecodeData buffer) throws DecodeDataException {
        // Passing nulls fills one default-locale, empty-string entry, which decode replaces when it
        // reads at least one entry.
        MessageTextComplexImpl messageText = new MessageTextComplexImpl(null, null);
        messageText.decode(buffer);
        return messageText;
    }

    private MessageTextComplexImpl(Locale[] locales, String[] strings) {
        if (locales == null) {
            // A null input is replaced by a single default entry so that strings[0] and locales[0]
            // exist after construction.
            this.locales = new Locale[] {I18nLibrary.getDefaultLocale()};
        } else {
            this.locales = locales;
        }

        if (strings == null) {
            this.strings = new String[] {""};
        } else {
            this.strings = strings;
        }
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
        // strings[0] is used as the default text. Decoding zero entries keeps the default entry,
        // so this index exists.
        return strings[0];
    }

    /**
     * @see MessageText#getOriginalString(Locale)
     */
    public String getOriginalString(Locale locale) {
        int resultIndex = 0;
        if (locales != null && strings != null) {
            // Only as many entries as exist in both arrays are searched, so arrays of unequal
            // length are tolerated.
            int effectiveLength = Math.min(locales.length, strings.length);
            if (effectiveLength > 0) {
                int index = I18nLibrary.findMatchingLocale(locale, locales);
                // When no locale matches, the first string is used.
                if (index != -1) {
                    resultIndex = index;
                }
            }
        }
        return strings[resultIndex];
    }

    /**
     * @see MessageText#getMessageTextType()
     */
    public MessageTextTypeEnum getMessageTextType() {
        return MessageTextTypeEnum.COMPLEX;
    }

    /**
     * @see MessageText#getLocales()
     */
    public Locale[] getLocales() {
        return locales;
    }

    /**
     * @see MessageText#getOriginalStrings()
     */
    public String[] getOriginalStrings() {
        return strings;
    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#encode(com.siemens.fsp.quickstep.codec.EncodeData)
     */
    public void encode(EncodeData buffer) throws EncodeDataException {

        // Only matching pairs are written. Extra locales or strings beyond the shorter array are
        // dropped.
        int effectiveLength = Math.min(locales.length, strings.length);

        // encode the message text type
        buffer.encodeUnsigned(MessageTextUtils.TAG_ID, getMessageTextType().toInt());

        // encode the amount of locales
        buffer.encodeUnsigned(TAG_NUM_OF_LOCALES, effectiveLength);

        // encode each language
        for (int i = 0; i < effectiveLength; i++) {
            String localeString = locales[i].toString();
            if (localeString != null) {
                buffer.encodeUTF8String(START_TAG_OF_VALUES + i, localeString);
            }
            String originalString = strings[i];
            if (originalString != null) {
                buffer.encodeUTF8String(START_TAG_OF_VALUES + i, originalString);
            }

        }

    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#decode(com.siemens.fsp.quickstep.codec.DecodeData)
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        // Since the message text type is already decoded we now check if there
        // is more to get
        long number = 0;
        // The count tag is optional. Without it, number stays 0 and the text keeps its default
        // entry.
        if (buffer.peekTag() == TAG_NUM_OF_LOCALES) {
            number = buffer.decodeUnsigned();
        }

        // get values
        Vector localeList = new Vector();
        Vector stringList = new Vector();
        for (long i = 0; i < number; i++) {
            // Decoding stops early when a lower tag appears, so fewer entries than the count may
            // be read.
            if (buffer.peekTag() < START_TAG_OF_VALUES) {
                break;
            }
            // get locale
            Locale locale = I18nLibrary.getLocale(buffer.decodeUTF8String());
            // get string
            String string = buffer.decodeUTF8String();
            // If the locale cannot be resolved, its string is still decoded and the entry is
            // skipped.
            if (locale != null) {
                localeList.addElement(locale);
                stringList.addElement(string);
            }
        }

        // create buffers
        if (localeList.size() > 0) {
            locales = new Locale[localeList.size()];
            strings = new String[stringList.size()];
            localeList.copyInto(locales);
            stringList.copyInto(strings);
        }
    }

    /**
     * Returns the string for the default locale.
     * 
     * @return the default string
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return getString();
    }

    /**
     * Compares the given object to this one.
     * 
     * @param obj
     *            the other object
     * @return <ul>
     *         <li><b>true</b> if the given object is equal to this object</li>
     *         <li><b>false</b> if not</li>
     *         </ul>
     */
    public boolean equals(Object obj) {
        // fast equals(): Object refs equal -> both object are equal
        if (obj == this) {
            return true;
        }

        // instance of the same static type?
        if (obj instanceof MessageTextComplexImpl) {
            MessageTextComplexImpl msgText = (MessageTextComplexImpl) obj;
            // compare contents of locales
            if (this.locales != null && msgText.locales != null) {
                if (this.locales.length != msgText.locales.length) {
                    return false;
                } else {
                    for (int i = 0; i < this.locales.length; i++) {
                        // Elements are compared with equals on this side, so null entries here
                        // would throw.
                        if (!this.locales[i].equals(msgText.locales[i])) {
                            return false;
                        }
                    }
                }
            } else if (this.locales != msgText.locales) {
                return false;
            }
            // compare contents of strings
            if (this.strings != null && msgText.strings != null) {
                if (this.strings.length != msgText.strings.length) {
                    return false;
                } else {
                    for (int i = 0; i < this.strings.length; i++) {
                        if (!this.strings[i].equals(msgText.strings[i])) {
                            return false;
                        }
                    }
                }
            } else if (this.strings != msgText.strings) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the hash value for this object.
     * 
     * @return the hash value
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        int i, hash = 0;

        // The hash is an order-independent sum, which stays consistent with equals because equal
        // arrays give equal sums.
        for (i = 0; i < this.locales.length; i++) {
            hash += this.locales[i].hashCode();
        }
        for (i = 0; i < this.strings.length; i++) {
            hash += this.strings[i].hashCode();
        }

        return hash;
    }

}
