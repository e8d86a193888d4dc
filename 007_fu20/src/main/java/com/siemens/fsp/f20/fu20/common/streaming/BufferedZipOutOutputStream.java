package com.siemens.fsp.f20.fu20.common.streaming;

import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream for zip streams output.
 */
public class BufferedZipOutOutputStream extends BufferedZipTransOutputStream {

  /**
   * Constructor
   */
  public BufferedZipOutOutputStream() throws IOException {
  }
  
  /*
   * (non-Javadoc)
   * @see BufferedZipTransOutputStream#decorate(InputStream)
   */
  @Override
  public InputStream decorate(InputStream inputStream) throws IOException {
    // The data is returned still gzip-compressed, exactly as buffered.
    return inputStream;
  }

}
