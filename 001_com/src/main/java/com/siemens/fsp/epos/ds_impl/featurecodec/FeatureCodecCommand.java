/*
 * Converts Command features to and from UTF-8 strings: decoding passes the string to
 * Command.valueOf, and encoding writes the command's toString form under the given tag.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public class FeatureCodecCommand extends AbstractFeatureCodecObject {
    protected Object decodeValue( DecodeData buffer ) throws DecodeDataException {
        return Command.valueOf ( buffer.decodeUTF8String() );
    }

    protected void encodeValue( EncodeData buffer, int tag, Object value ) throws EncodeDataException {

        buffer.encodeUTF8String( tag, ((Command) value).toString() );
    }
}
