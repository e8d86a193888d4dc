/*
 * Decodes a command-destination feature value by reading a UTF-8 string and passing it to the type
 * library's factory.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class FeatureCodecCommandDestination extends AbstractFeatureCodecObject {
    protected Object decodeValue( DecodeData buffer ) throws DecodeDataException {
        return TypeLibrary.createCommandDestination(buffer.decodeUTF8String());
    }
}
