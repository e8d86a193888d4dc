/*
 * Pairs an optional element info with a message text and encodes each as a separate optional
 * tagged construct. The message is never null: both the default and the setter use a shared empty
 * text in place of null. encode skips an element info that is null and a message equal to the
 * empty text, and decode leaves these defaults in place when the tags are missing. create(buffer)
 * builds an empty instance and then decodes into it.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementMessage;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public class ElementMessageImpl implements ElementMessage {

    private static final int TAG_ELEMENT_INFO = 0;
    private static final int TAG_MESSAGETEXT = 1;
    /**
     * Shared "no message" value; comparing against it with equals decides whether encode writes
     * the message at all.
     */
    private static final MessageText EMPTY_MESSAGE = TypeLibrary.createMessageText("");

    private static Logger log = null;

    MessageText message = EMPTY_MESSAGE;
    EposElementInfo elementInfo;

    /**
     * The first instance to be built fetches the logger, and all later instances share it through
     * the static field.
     */
    ElementMessageImpl() {
        if (log == null)
            log = Logging.getLogger(TypeLibrary.class.getName());

    }

    /**
     * Returns an instance with no element info and the empty message.
     */
    static ElementMessageImpl create() {
        return new ElementMessageImpl();

    }
    
    /**
     * If a tag is absent, elementInfo stays null and the message stays the empty text.
     */
    static ElementMessageImpl create(DecodeData buffer)
    throws DecodeDataException {

    	ElementMessageImpl elementMessage = new ElementMessageImpl();

    	elementMessage.decode(buffer);

    	return elementMessage;
    }

    public void setElementInfo(EposElementInfo elementInfo) {
        this.elementInfo = elementInfo;
    }

    public EposElementInfo getElementInfo() {
        return this.elementInfo;
    }

    /**
     * Null becomes the empty text, so toString and encode can call methods on message without a
     * null check.
     */
    public void setMessage(MessageText message) {
        if( message == null)
            this.message = EMPTY_MESSAGE;
        else
            this.message = message;
    }

    public MessageText getMessage() {
        return this.message;
    }

    public boolean equals(Object other) {
        if (other instanceof ElementMessageImpl) {

           ElementMessageImpl o = (ElementMessageImpl) other;

           return Util.compare(elementInfo, o.elementInfo)
                  && Util.compare(message, o.message);
        }

        return false;

    }

    public int hashCode() {
        int result = 23;

        result = HashCodeUtil.hash(result, elementInfo);
        result = HashCodeUtil.hash(result, message);

        return result;

    }

    public String toString() {
        // elementInfo may be null here, and StringBuffer.append prints it as "null".
        return new StringBuffer()
           .append("message=")
           .append(message.getString())
           .append(", elemInfo=")
           .append(elementInfo)
           .toString();

    }


    public void encode(EncodeData buffer)
        throws EncodeDataException {
        // Each part goes in its own construct so that decode can open it and pass the inner
        // content to the TypeLibrary factory.
        if( elementInfo != null) {

            buffer.beginConstruct(TAG_ELEMENT_INFO);
            elementInfo.encode(buffer);
            buffer.endConstruct();
        }

        if( !EMPTY_MESSAGE.equals(message)) {

            buffer.beginConstruct(TAG_MESSAGETEXT);
            message.encode(buffer);
            buffer.endConstruct();
        }
    }


    public void decode(DecodeData buffer)
        throws DecodeDataException {
        // The element info is checked before the message, matching the order in encode; either one
        // may be missing.
        if ( buffer.peekTag() == TAG_ELEMENT_INFO) {

            buffer.beginConstruct();
            elementInfo = TypeLibrary.createEposElementInfo(buffer);
            buffer.endConstruct();
        }

        if ( buffer.peekTag() ==  TAG_MESSAGETEXT) {

            buffer.beginConstruct();
            message = TypeLibrary.createMessageText(buffer);
            buffer.endConstruct();
        }

    }

}
