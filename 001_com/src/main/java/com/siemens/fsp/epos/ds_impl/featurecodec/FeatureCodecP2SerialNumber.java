package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

/**
 * Codec for decoding P2SerialNumber
 */
public class FeatureCodecP2SerialNumber extends AbstractFeatureCodecObject {

	/**
	 * Decodes a String (UTF8) as P2SerialNumber.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded value
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		// The serial number is carried as a UTF-8 string and built by the type library.
		return TypeLibrary.createP2SerialNumber(buffer.decodeUTF8String());
	}

}
