/*
 * Wraps streams for gzip compression while the class-wide _zipped flag is set, as it is from
 * initialisation; otherwise returns the given stream unchanged.
 */
package com.siemens.fsp.f20.fu20.item.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public abstract class ZipStreamFactory {
	
	private static boolean _zipped = true;
	
	public static InputStream getZippedInputStream(InputStream is) throws IOException {
		if (_zipped) {
			return new GZIPFinishReadOnCloseInputStream(is);
		}
		return is;
	}
	
	public static OutputStream getZippedOutPutStream(OutputStream os) throws IOException {
		if (_zipped) {
			return new GZIPOutputStream(os);
		}
		return os;
	}
}
