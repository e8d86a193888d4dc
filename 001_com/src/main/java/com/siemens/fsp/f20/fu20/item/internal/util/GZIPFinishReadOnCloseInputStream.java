package com.siemens.fsp.f20.fu20.item.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Wrapper around {@link GZIPInputStream} that fully reads the underlying stream
 * before closing it.
 */
public class GZIPFinishReadOnCloseInputStream extends GZIPInputStream {
	
	private final InputStream _underlyingStream;
	private boolean _isClosed = false;
	

	public GZIPFinishReadOnCloseInputStream(final InputStream underlyingStream) throws IOException {
		super(underlyingStream);
		_underlyingStream = underlyingStream;
	}
	
	@Override
	public void close() throws IOException {
		// The _isClosed guard makes repeated close calls a no-op, so the drain and super.close()
		// run only once.
		if(!_isClosed) {			
			// Drain the underlying stream before closing.
			int n = 0;
			// The loop reads single bytes from the raw stream until it returns -1. These bytes
			// bypass decompression and are dropped.
			while(n > -1) {
				n = _underlyingStream.read();
			}			
			super.close();
			_isClosed = true;
		}
	}
}
