package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

/**
 * Codec for decoding/encoding IpAddressObjects
 */
public class FeatureCodecIpAddress extends AbstractFeatureCodecObject {

	/**
	 * Decodes an item which is represented as String (UTF8) as IP address.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded value
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected Object decodeValue(final DecodeData buffer) throws DecodeDataException {
		final String ipAddressString = buffer.decodeUTF8String();
		// The decoded string goes through checkIfValidOrEmpty, whose result is stored rather than
		// the raw string.
		return IpAddress.checkIfValidOrEmpty(ipAddressString);
	}

}
