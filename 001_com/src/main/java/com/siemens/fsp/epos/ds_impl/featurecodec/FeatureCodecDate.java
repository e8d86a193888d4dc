/*
 * Keeps date features as long values while writing and reading them in the buffer as strings in
 * the YYYYMMDD export format of the I18n library.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public class FeatureCodecDate extends FeatureCodecLong {
    /**
     * A string the library cannot parse raises TimeFormatException, which is rethrown as
     * DecodeDataException with it as the cause.
     */
    protected long decodeValue( DecodeData buffer ) throws DecodeDataException {
        try {
            return I18nLibrary.fromExportFormat ( TimeFormatVariant.YYYYMMDD, buffer.decodeUTF8String() );
        } catch ( TimeFormatException e ) {
            throw new DecodeDataException ( e );
        }
    }

    protected void encodeValue( EncodeData buffer, int tag, long value ) throws EncodeDataException {

        buffer.encodeUTF8String ( tag, I18nLibrary.toExportFormat ( TimeFormatVariant.YYYYMMDD, value ) );
    }


}
