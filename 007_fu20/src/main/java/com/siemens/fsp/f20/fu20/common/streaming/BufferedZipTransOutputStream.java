package com.siemens.fsp.f20.fu20.common.streaming;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Buffered stream for zip streams output. This object can be filled with a gzip output stream and return a decorated input stream.
 */
public abstract class BufferedZipTransOutputStream extends OutputStream {

  /**
   * Output stream container
   */
  private ByteArrayOutputStream _outputStream = null;

  /**
   * Output gzip stream, flush all data into output stream container
   */
  private GZIPOutputStream _gzipOutputStream = null;

  /**
   * Constructor
   */
  protected BufferedZipTransOutputStream() throws IOException {
    // All compressed output is held in memory, so its size is limited by the available heap.
    _outputStream = new ByteArrayOutputStream();
    // The gzip header is written into the buffer at construction, which is why this constructor
    // can throw an IOException.
    _gzipOutputStream = new GZIPOutputStream(_outputStream);
  }

  /**
   * Flush single byte data into output stream container (compressed)
   * @param b Data
   */
  @Override
  public void write(int b) throws IOException {
    _gzipOutputStream.write(b);
  }

  /**
   * Flush data into output stream container (compressed)
   * @param b Data
   */
  @Override
  public void write(byte[] b) throws IOException {
    _gzipOutputStream.write(b);
  }

  /**
   * Flush data into output stream container (compressed)
   * @param b Data
   */
  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    _gzipOutputStream.write(b, off, len);
  }

  /**
   * Flush all data into output stream container (compressed)
   */
  @Override
  public void flush() throws IOException {
    // Flushing only pushes pending data into the in-memory buffer; the gzip trailer is written by
    // finish or close.
    _gzipOutputStream.flush();
  }

  /**
   * Close the gzip stream
   */
  @Override
  public void close() throws IOException {
    _gzipOutputStream.close();
  }

  /**
   * Get data as input stream. Data retrieve with decoration implemented in derived class
   * @return Input stream with decoration
   */
  public InputStream getAsInputStream() throws IOException {
    // finish writes the gzip trailer, without which the buffered bytes are not a complete gzip
    // stream.
    _gzipOutputStream.flush();
    _gzipOutputStream.finish();
    // The bytes are taken before close, so everything written so far is included.
    byte[] buf = _outputStream.toByteArray();
    // After this call the stream is closed and cannot take more writes, so this method can only be
    // used once.
    close();
    ByteArrayInputStream inputStream = new ByteArrayInputStream(buf);
    return decorate(inputStream);
  }

  /**
   * Method to decorate input stream in derived class
   * @param inputStream Stream of the compressed data
   * @return Decorated stream
   * @throws IOException
   */
  public abstract InputStream decorate(InputStream inputStream) throws IOException;
}
