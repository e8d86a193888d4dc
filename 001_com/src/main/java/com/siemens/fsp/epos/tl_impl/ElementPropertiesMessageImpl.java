/*
 * Pairs a device detail data id with a message text and converts both to and from a tagged binary
 * form. Both fields start with non-null defaults, UNDEFINED and a shared empty text, and the
 * setters turn null into these defaults. encode leaves out each field that still holds its
 * default. It writes the id as a bare unsigned value under tag 0 and wraps the message in a
 * construct under tag 1. decode reads the tags in that order and keeps the defaults for missing
 * tags, so a default instance encodes to nothing and decodes back to defaults.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.DeviceDetailDataId;
import com.siemens.fsp.epos.tl.ElementPropertiesMessage;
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

public class ElementPropertiesMessageImpl
	implements ElementPropertiesMessage {

    private static final int TAG_DEVICE_DETAIL_DATAID = 0;
    private static final int TAG_MESSAGETEXT = 1;
    /**
     * Shared "no message" value; encode compares against it with equals to decide whether to write
     * the message.
     */
    private static final MessageText EMPTY_MESSAGE = TypeLibrary.createMessageText("");

    private static Logger log = null;

    /**
     * UNDEFINED stands for "no id"; encode never writes it, so a missing tag decodes back to this
     * default.
     */
    DeviceDetailDataId deviceDetailDataId = DeviceDetailDataId.UNDEFINED;
    MessageText message = EMPTY_MESSAGE;

    /**
     * The first instance to be built fetches the logger into the static field, and later instances
     * reuse it.
     */
    ElementPropertiesMessageImpl() {

        if (log == null)
            log = Logging.getLogger(TypeLibrary.class.getName());
    }

    static ElementPropertiesMessageImpl create() {

        return new ElementPropertiesMessageImpl();
    }

    /**
     * If a tag is absent from the buffer, that field keeps its default.
     */
    static ElementPropertiesMessageImpl create(DecodeData buffer)
        throws DecodeDataException {

        ElementPropertiesMessageImpl elementPropMessage =  new ElementPropertiesMessageImpl();

        elementPropMessage.decode(buffer);

        return elementPropMessage;
    }

    /**
     * Null becomes UNDEFINED so the field is never null, because encode calls toInt on any value
     * other than UNDEFINED.
     */
    public void setDeviceDetailDataId(DeviceDetailDataId deviceDetailDataId) {
        if(deviceDetailDataId == null )
            this.deviceDetailDataId = DeviceDetailDataId.UNDEFINED;
        else
            this.deviceDetailDataId = deviceDetailDataId;
    }

	public DeviceDetailDataId getDeviceDetailDataId() {
        return this.deviceDetailDataId;
    }

	/**
	 * Null becomes the empty text, so toString and encode can call methods on message directly.
	 */
	public void setMessage(MessageText message) {

        if ( message == null)
            this.message = EMPTY_MESSAGE;
        else
            this.message = message;
    }

	public MessageText getMessage() {
        return this.message;
    }

	public boolean equals(Object other) {

        if (other instanceof ElementPropertiesMessageImpl) {
           ElementPropertiesMessageImpl o = (ElementPropertiesMessageImpl) other;

           return this.deviceDetailDataId == o.deviceDetailDataId &&
               Util.compare(this.message, o.message);
        }
        return false;

    }

	public int hashCode() {

        int result = 23;

        result = HashCodeUtil.hash(result, this.deviceDetailDataId);
        result = HashCodeUtil.hash(result, this.message);

        return result;

    }

	public String toString() {

       // message is never null because of the setter and the field default, so getString can be
       // called without a check.
       return new StringBuffer()
           .append("message=")
           .append(this.message.getString())
           .append(", deviceDetailDataId=")
           .append(this.deviceDetailDataId)
           .toString();
    }

	public void encode(EncodeData buffer)
        throws EncodeDataException {

        if( this.deviceDetailDataId != DeviceDetailDataId.UNDEFINED) {

            // The id is a bare unsigned value rather than a construct, so decode reads it without
            // beginConstruct.
            buffer.encodeUnsigned(TAG_DEVICE_DETAIL_DATAID,
                                  this.deviceDetailDataId.toInt());
        }

        if( !EMPTY_MESSAGE.equals(this.message)) {

            buffer.beginConstruct(TAG_MESSAGETEXT);
            this.message.encode(buffer);
            buffer.endConstruct();
        }

    }

	public void decode(DecodeData buffer)
        throws DecodeDataException {

        if ( buffer.peekTag() == TAG_DEVICE_DETAIL_DATAID) {

            // The unsigned value is narrowed to int and looked up in the enum, which reverses
            // toInt in encode.
            this.deviceDetailDataId = (DeviceDetailDataId)com.siemens.fsp.quickstep.types.Enum
                .valueOf(DeviceDetailDataId.class,
                         (int)buffer.decodeUnsigned());
        }

        // The message is checked after the id, matching encode's order; the content of its
        // construct goes to the TypeLibrary factory.
        if ( buffer.peekTag() ==  TAG_MESSAGETEXT) {

            buffer.beginConstruct();
            this.message = TypeLibrary.createMessageText(buffer);
            buffer.endConstruct();

        }

    }

}
