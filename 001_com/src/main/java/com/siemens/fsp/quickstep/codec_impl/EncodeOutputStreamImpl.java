package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.EncodeOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * EncodeOutputStream implementation which uses
 * the Encoding policies defined in {@link EncodeDataImpl}
 * and a stream from the underlying API as storage
 * for incrementally encoded data.
 */
public class EncodeOutputStreamImpl extends EncodeDataImpl
implements EncodeOutputStream {
	/**
	 * Constructs a EncodeOutputStream.
	 *
	 * @param os the stream to which the data is encoded
	 */
	EncodeOutputStreamImpl(OutputStream os) {
		// The stream is owned by this encoder from here on; close() closes it.
		this.outputStream = os;
	}
	
	/**
	 * Closes the stream so that no data
	 * can be encoded anymore. Finalizes
	 * a sequence of calls to the encode methods.
	 * 
	 * @see EncodeOutputStream#close()
	 */
	public void close() throws IOException {
		// Does not check for open constructs, so an unbalanced beginConstruct is not reported.
		this.outputStream.close( );
	}
}
