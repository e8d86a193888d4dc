/*
 * Decodes a version feature by passing its UTF-8 text to TypeLibrary.createVersion; the rest of
 * the encoding and storage comes from AbstractFeatureCodecObject.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class FeatureCodecVersion extends AbstractFeatureCodecObject {

	protected Object decodeValue(DecodeData buffer) throws DecodeDataException {
		return TypeLibrary.createVersion( buffer.decodeUTF8String() ); 
	}
	
}
