package com.ibm.ive.bmg;

/**
 * This interface declares the byte exchange with an output channel.
 * 
 * The <code>IBmgDataSink</code> is used to transfer the data to the output channels.
 */
public interface IBmgDataSink {  

  /** 
   * Performs the write callback for an output channel. 
   * 
   * @param data     the array to write the bytes from
   * @param offset   the offset in this array where to write
   * @param length   the size of bytes to write
   * @param source   the source station writing these bytes
   */
  public void write(byte[] data, int offset, int length, int source);
  
  /** 
   * Fills the channel output with the specific data. 
   * 
   * @param element  the element to fill the data with
   * @param offset   the start offset
   * @param length   the lenght of the fill area
   */
  public void fill(byte element, int offset, int length);
}
