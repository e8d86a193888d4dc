/*
 * Binds the inherited tag decoder to a caller-supplied InputStream; close() closes that stream.
 */
package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.DecodeInputStream;

import java.io.IOException;
import java.io.InputStream;

public class DecodeInputStreamImpl extends DecodeDataImpl implements DecodeInputStream {

    DecodeInputStreamImpl(InputStream is) {
        inputStream = is;
    }

    public void close() throws IOException {
        inputStream.close();
    }
}
