/*
 * Keeps a time feature as a long, as FeatureCodecLong does, but on the wire writes it as text in
 * the hhmmss export format of I18nLibrary.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public class FeatureCodecTime extends FeatureCodecLong {

	protected long decodeValue(DecodeData buffer) throws DecodeDataException {
		try {
			return I18nLibrary.fromExportFormat( TimeFormatVariant.hhmmss, buffer.decodeUTF8String() );
		}
		catch(TimeFormatException exTime) {
			// Wrapping TimeFormatException lets unparseable time text reach callers as the codec's
			// usual DecodeDataException.
			throw new DecodeDataException(exTime);
		}
	}


	protected void encodeValue(EncodeData buffer, int tag, long value) throws EncodeDataException {
		buffer.encodeUTF8String( tag, I18nLibrary.toExportFormat( TimeFormatVariant.hhmmss, value ) );
	}

}
