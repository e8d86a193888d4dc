package com.ibm.ive.bmg;

/**
 * This interface declares the byte exchange with an input channel.
 * 
 * The <code>IBmgDataSource</code> is used to transfer the data from the input channels.
 */
public interface IBmgDataSource {  

  /** 
   * Performs the read callback for an input channel. 
   * 
   * @param data     the array to read the bytes into
   * @param offset   the offset in this array where to read into
   * @param length   the size of bytes to read
   * @param source   the source station of these bytes
   */
  public void read(byte[] data, int offset, int length, int source);
}
