package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.Pin;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Codec for decoding/encoding Pin Object as String (UTF8)
 */
public class FeatureCodecPin extends AbstractFeatureCodecObject {

	/**
	 * Decodes a String (UTF8) as Pin.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded value
	 * @throws DecodeDataException
	 *             if buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		// The pin is read as a plain UTF-8 string and wrapped by the type library.
		return TypeLibrary.createPin(buffer.decodeUTF8String());
	}

	/**
	 * Encodes a Pin-Value as String (UTF8) into the given buffer.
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
		// value must be a Pin; unlike MessageText there is no null check, so a null throws
		// NullPointerException.
		buffer.encodeUTF8String(tag, ((Pin) value).getValue());
	}
}
