package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.util.Locale;

/**
 * Human-readable string in various languages.
 * The translation is chosen according to thread locale
 * or Locale.US if the locale is not found.
 * The string can be multi-lined, it shall not contain trailing spaces in lines.
 */
public interface MessageText {
    /**
     * Getter of the translation to the thread locale.
     * @return multi-lined string which can contain control chars with no trailing spaces
     */
    String getString();

    /**
     * Getter of the non-translated base string.
     * @return multi-lined string which can contain control chars with no trailing spaces
     */
    String getOriginalString();

    /**
     * Getter of the translated string by locale.
     * The message shall be requested with specified locale or Locale.US,
     * if specified locale is not found.
     * @param locale to be used for translation retrieval
     * @return multi-lined string excluding HTML tags, which can contain control chars, which shall have no trailing spaces
     */
    String getString(Locale locale);

    /**
     * Getter of the non-translated base string with formatting tags.
     * @param locale to be used to retrieve translation
     * @return multi-lined string excluding HTML tags, which can contain control chars, which shall have no trailing spaces
     */
    String getOriginalString(Locale locale);

    /**
     * @return type of the message which enables human-readable MessageText to be formated according to its type
     * */
    MessageTextTypeEnum getMessageTextType();

    /**
     * All locales available for the message.
     * @return the array of the locales available for the message
     */
    Locale[] getLocales();

    /**
     * Non-translated strings of all the available locales.
     * @return multi-line strings available for the message
     */
    String[] getOriginalStrings();

    /** Encode MessageText onto the given data.
     *
     *  @param data the data container to add.
     *  @throws EncodeDataException if a value can not be encoded.
     */
    void encode(EncodeData data) throws EncodeDataException;
}
