/*
 * Decodes a command destination held as a reference feature by reading a UTF-8 string and building
 * it through the type library.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class FeatureCodecCommandDestinationReference extends FeatureCodecReference {
    protected Object decodeValue( DecodeData buffer ) throws DecodeDataException {
       return TypeLibrary.createCommandDestination(buffer.decodeUTF8String());
    }

}
