package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

/**
 * Codec for decoding EposObjectIdObject
 */
public class FeatureCodecEposObjectId extends AbstractFeatureCodecObject {

	/**
	 * Decodes a String (UTF8) as EposObjectId.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded value
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		// The identifier is carried on the wire as a UTF-8 string and turned into an object by the
		// type library.
		return TypeLibrary.createEposObjectId(buffer.decodeUTF8String());
	}

}
