/*
 * Backs a generic OS memory block with a native allocation of the same size and moves bytes
 * between it and Java arrays or other sinks. The constructor allocates the memory, throws if the
 * allocation returns 0, and copies existing contents from the incarnation in the nearest
 * residence. copyTo does a direct native copy when the sink is also a NativeMemory; otherwise it
 * streams the bytes through a Java buffer, using read and the sink's write.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgOutOfNativeMemoryError;
import com.ibm.ive.bmg.IBmgDataSink;
import com.ibm.ive.bmg.incarnation.MemoryIncarnation;

public class NativeMemory extends NativeIncarnation implements MemoryIncarnation {

  BmgOSMemory fOsm;

  public NativeMemory(BmgOSMemory osm, NativeResidence res) {
    super(osm, res);
    this.fOsm = osm;
    fHandle = Bmg.MemAlloc(getEnvHandle(), osm.getSize());
    if (0L == fHandle)
      throw new BmgOutOfNativeMemoryError("unable to allocate a new BmgOSMemory, requested size: " + osm.getSize());
    // Non-empty memory is copied in full, from offset 0 to offset 0, from whichever incarnation
    // getNearestResidence selects.
    if (!osm.isEmpty())
      getNearestResidence(osm).getIncarnation(osm).copyTo(this, 0, 0, osm.getSize());
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.MemoryIncarnation#write(byte[], int, int, int)
   */
  public void write(byte[] src, int srcOffset, int dstOffset, int length) {
    Bmg.MemCopyBytesToPointer(getEnvHandle(), src, srcOffset, fHandle, dstOffset, length);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.MemoryIncarnation#copyTo(IBmgDataSink,
   *      int, int, int)
   */
  public void copyTo(IBmgDataSink sink, int srcOffset, int dstOffset, int length) {
    if (!(sink instanceof NativeMemory)) {
      // provide very very slow generic version
      byte[] buf = new byte[512];
      int copyLen;
      // A length of 0 or less copies nothing.
      while (length > 0) {
        copyLen = length > buf.length ? buf.length : length;
        read(buf, srcOffset, 0, copyLen);
        sink.write(buf, 0, dstOffset, copyLen);
        srcOffset += copyLen;
        dstOffset += copyLen;
        length -= copyLen;
      }
    } else {
      NativeMemory nat = (NativeMemory) sink;
      // A native-to-native copy bypasses the Java buffer entirely.
      Bmg.MemCopyPointerToPointer(getEnvHandle(), fHandle, srcOffset, nat.fHandle, dstOffset, length);
    }
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.MemoryIncarnation#read(byte[], int, int, int)
   */
  public void read(byte[] dst, int srcOffset, int dstOffset, int length) {
    Bmg.MemCopyPointerToBytes(getEnvHandle(), fHandle, srcOffset, dst, dstOffset, length);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.MemoryIncarnation#fill(byte, int, int)
   */
  public void fill(byte pattern, int offset, int length) {
    Bmg.MemFill(getEnvHandle(), fHandle, pattern, offset, length);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.MemoryIncarnation#dispose()
   */
  public void dispose() {
    // fHandle is cleared after freeing, so a second dispose does nothing.
    if (0L == fHandle)
      return;
    Bmg.MemFree(getDisposeHandle(), fHandle);
    fHandle = 0L;
  }
}
