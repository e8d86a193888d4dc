/*
 * Decodes a string feature from its UTF-8 text without conversion; encoding and storage come from
 * AbstractFeatureCodecObject.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class FeatureCodecString extends AbstractFeatureCodecObject {

	protected Object decodeValue(DecodeData buffer) throws DecodeDataException {
		return buffer.decodeUTF8String(); 
	}
	
}
