/*
 * Decodes address labels from UTF-8 strings through the type library and encodes them as their
 * toString text; storage and list handling come from the object codec.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public class FeatureCodecAddressLabel extends AbstractFeatureCodecObject {
	

	protected Object decodeValue(DecodeData buffer) throws DecodeDataException {
		return TypeLibrary.createAddressLabel(buffer.decodeUTF8String());
	}

	/**
	 * A skipped list element writes nothing, so the decoded list comes back shorter.
	 */
	protected void encodeValue(EncodeData buffer, int tag, Object value) throws EncodeDataException {
		// null and empty labels are not encoded
		if(value == null || value.toString().equals("")) return;
		buffer.encodeUTF8String(tag, value.toString());
	}

}
