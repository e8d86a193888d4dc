package com.siemens.fsp.f20.fu20.common.streaming;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Buffered stream for zip streams output. Inflate the stream with a GZIPInputStream.
 */
public class BufferedZipOutputStream extends BufferedZipTransOutputStream {

  /**
   * Constructor
   */
  public BufferedZipOutputStream() throws IOException {
  }
  
  /*
   * (non-Javadoc)
   * @see BufferedZipTransOutputStream#decorate(InputStream)
   */
  @Override
  public InputStream decorate(InputStream inputStream) throws IOException {
    // The buffered bytes are inflated on reading, so the caller gets the original uncompressed
    // data back.
    return new GZIPInputStream(inputStream);
  }
}
