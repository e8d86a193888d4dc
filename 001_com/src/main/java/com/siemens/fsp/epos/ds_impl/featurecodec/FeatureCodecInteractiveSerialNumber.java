package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.InteractiveSerialNumber;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Codec for decoding/encoding InteractiveSerialNumber as signed value.
 */
public class FeatureCodecInteractiveSerialNumber extends AbstractFeatureCodecObject {

	/**
	 * Decodes a signed value as InteractiveSerialNumber.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded value
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		// The signed value is passed through as a long.
		return TypeLibrary.createInteractiveSerialNumber(buffer.decodeSigned());
	}

	/**
	 * Encodes an InteractiveSerialNumber-Value into the given buffer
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
		// value must be an InteractiveSerialNumber; a null throws NullPointerException here.
		buffer.encodeSigned(tag, ((InteractiveSerialNumber) value).getValue());
	}
}
