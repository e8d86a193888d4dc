package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Codec for decoding/encoding MessageText-Objects.
 */
public class FeatureCodecMessageText extends AbstractFeatureCodecObject {

	/**
	 * Decodes an item which is represented as String (UTF8).
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded value
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		// The UTF-8 string is wrapped by the type library into a MessageText.
		return TypeLibrary.createMessageText(buffer.decodeUTF8String());
	}

	/**
	 * Encodes a MessageText-Value into the given buffer
	 * 
	 * @param buffer
	 *            the buffer to encode
	 * @param tag
	 *            the TAG for the item
	 * @param value
	 *            the value to encode
	 * @throws EncodeDataException
	 *             if the buffer can not be encoded
	 */
	protected void encodeValue(final EncodeData buffer, final int tag, final Object value) throws EncodeDataException {
		// MessageText must not be NULL or empty String
		if ((value != null) && !value.toString().equals("")) {
			// A null or empty text writes nothing at all, not even the tag, so the decoder sees
			// the item as absent. The original string is written, not toString.
			buffer.encodeUTF8String(tag, ((MessageText) value).getOriginalString());
		}
	}
}
