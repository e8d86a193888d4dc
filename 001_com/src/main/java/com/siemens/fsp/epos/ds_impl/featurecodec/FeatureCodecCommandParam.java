/*
 * Decodes a command parameter feature by reading a UTF-8 string and building the parameter through
 * the type library factory.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class FeatureCodecCommandParam extends AbstractFeatureCodecObject {
    protected Object decodeValue( DecodeData buffer ) throws DecodeDataException {
        return TypeLibrary.createCommandParam(buffer.decodeUTF8String());
    }


}
