package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Fallback codec which neither decodes nor encodes values.
 */
public class FeatureCodecObject extends AbstractFeatureCodecObject {

	/**
	 * Does not decode anything.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return always null
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		// Values of this type are always decoded as null, so whatever was sent is lost.
		return null;
	}

	/**
	 * Does not encode anything.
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
		// not implemented
	}

}
