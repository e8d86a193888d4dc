package com.siemens.fsp.quickstep.types;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SegmentedByteArrayOutputStream is a ByteArrayOutputStream derivant that splits the produced packet
 * into a number of (comparatively small) fixed sized byte arrays.
 * Instead of one big internal buffer (in the original ByteArrayOutputStream class) this class
 * uses an array of byte arrays.
 * 
 * @see java.io.ByteArrayOutputStream
 * @see com.siemens.fsp.quickstep.types.SegmentedByteArrayInputStream
 */
public class SegmentedByteArrayOutputStream extends OutputStream {

    /**
     * byte array size used internal buffers.
     */
    protected int arraySize;

    /**
     * The list(vector) holding the byte arrays (buffers).
     */
    protected List data;

    /**
     * current to read or written position in an element of
     * data array.
     */
    protected int currentBufferPosition = 0;

    /**
     * current buffer that has selected for writing.
     */
    protected byte[] currentBuffer;

    /**
     * Creates a new byte array output stream. The buffer capacity is
     * initially specified. The buffer capacity expands as data is
     * written to it. The buffer data is stored in a segmented manner.
     * To obtain the buffer data use toByteArrays(byte[][] buffer) method
     * 
     * @param   elementSizeInBytes byte size of each element in the list(vector) holding the data.
     * @throws	ArrayIndexOutOfBoundsException if element size <= 0
     */
    public SegmentedByteArrayOutputStream(int elementSizeInBytes) throws ArrayIndexOutOfBoundsException {
        // Rejects a size of zero or less, because write() could never make progress with empty
        // segments.
        if (0 >= elementSizeInBytes) {
            throw new ArrayIndexOutOfBoundsException("Wrong packet data size specified.");
        }
        arraySize = elementSizeInBytes;
        currentBuffer = new byte[arraySize];
        data = new ArrayList();
        data.add(currentBuffer);
    }

    /**
     * Closing a ByteArrayOutputStream has no effect. The methods in
     * this class can be called after the stream has been closed without
     * generating an <code>IOException</code>.
     * <p>
     * 
     */
    public void close() throws IOException {
        super.close(); 
    }
    
    /**
     * Expands internal structure in order to enlarge available space within
     * output stream.
     */
    protected void expand() {
        currentBuffer = new byte[arraySize];
        data.add(currentBuffer);
        currentBufferPosition = 0;
    }
    
    /**
     * Resets the <code>count</code> field of this byte array output
     * stream to zero, so that all currently accumulated output in the
     * output stream is discarded. The output stream can be used again,
     * reusing the already allocated buffer space.
     * 
     */
    public synchronized void reset() {
        // Keeps only the current buffer as the sole segment, so its allocation is reused; old data
        // in it is overwritten by later writes.
        currentBufferPosition = 0;
        data.clear();
        data.add(currentBuffer);
    }

    /**
     * Returns the current size of the buffer.
     * This "current size" reflects the actual number of bytes written to this
     * stream (size of the internal array structure).
     * 
     * @return  the value of the <code>count</code> field, which is the number
     *          of valid bytes in this output stream.
     */
    public int size() {
        // Every segment but the last is full, e.g. segment size 4 with 3 segments and position 2
        // gives 10 bytes.
        return (data.size() - 1) * arraySize + currentBufferPosition;
    }
    
    /**
     * Converts the data buffer to a hexadecimal dump.
     * 
     * @return  String representation of the data buffer byte array content
     *          in hexadecimal format, no special characters, spaces 
     *          are inserted between bytes.
     */ 
    public String toString() {
        StringBuffer sb = new StringBuffer("(hex)");
        for (int i = 0; i < data.size() - 1; i++) {
            sb.append(getHexDump((byte[]) data.get(i)));
        }
        // The whole current buffer is dumped, including unwritten bytes past the position; the bar
        // marks where the current segment starts.
        sb.append(" |" + getHexDump(currentBuffer));
        return sb.toString();
    }

    /**
     * Formats byte array into the string, depending of its elements decimal value.
     * 
     * @param data byte array
     * @return the string dump iteanting the array elemnts in hex format
     */
    private static String getHexDump(byte[] data) {
        StringBuffer dataDump = new StringBuffer();
        for (int index = 0; index < data.length; index++) {
            // toHexString of a negative byte gives eight digits, so only the last two are kept; a
            // single digit gets a leading zero.
            String s = Integer.toHexString(data[index]).toUpperCase();
            dataDump.append(" " + (s.length() > 1 ? s.substring(s.length() - 2, s.length()) : ("0" + s)));
        }
        return dataDump.toString();
    }

    /**
     * Writes <code>count</code> bytes from the specified input byte array
     * to this byte array output stream.
     * The general contract for <code>write(b, offset, count)</code> is that
     * some of the bytes in the array <code>b</code> are written to the
     * output stream in order; element <code>b[offset]</code> is the first
     * byte written and <code>b[offset+count-1]</code> is the last byte written.
     * 
     * @param   buffer the data.
     * @param   offset the start offset in the data.
     * @param   count  the number of bytes to write.
     */
    public synchronized void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
             throw new NullPointerException("Input buffer not initialized.");
        } else if ((offset < 0) || (offset > buffer.length) || (count < 0) || (count > buffer.length - offset)) {
            throw new ArrayIndexOutOfBoundsException("Specified buffer not consistent with specified offset and count.");
        }

        int writtenBytes = 0;
        int availableSpaceInCurrent;
        
        while (writtenBytes < count){
            availableSpaceInCurrent = currentBuffer.length - currentBufferPosition;

            // Using greater-or-equal lets data end exactly on a segment boundary without
            // allocating a new segment; the next write allocates it.
            if (availableSpaceInCurrent >= (count - writtenBytes)){ // We can write the rest of the data in the current buffer
                System.arraycopy(buffer, offset + writtenBytes, currentBuffer, currentBufferPosition, count - writtenBytes);
                currentBufferPosition += (count - writtenBytes);
                break;
            } else { // We try to write as much of the data as possible in the current buffer and move on
                // expand() is called only after the current buffer is completely full, which keeps
                // the rule that every segment but the last is full.
                System.arraycopy(buffer, offset + writtenBytes, currentBuffer, currentBufferPosition, availableSpaceInCurrent);
                writtenBytes += availableSpaceInCurrent;
                expand();
            }
        }
    }

    /**
     * Writes the specified byte to this byte array output stream.
     * 
     * @param   oneByte   the byte to be written.
     */
    public synchronized void write(int oneByte) {
        // Allocation is deferred until a byte really needs space, so no empty trailing segment is
        // created.
        if (currentBufferPosition >= arraySize) {
            expand();
        }
        currentBuffer[currentBufferPosition++] = (byte) oneByte;
    }

    /**
     * Writes the complete contents of this byte array output stream to
     * the specified output stream argument, as if by calling the output
     * stream's write method using <code>out.write(buf, 0, count)</code>.
     * 
     * @param   out   the output stream to which to write the data.
     * @throws  IOException  if an I/O error occurs.
     */
    public void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < data.size() - 1; i++) {
            out.write((byte[]) data.get(i));
        }
        out.write(currentBuffer, 0, currentBufferPosition);
    }

    /**
     * Appends the data written to the segmented byte array output stream so far
     * to the given list, in segmented form.
     * This minimizes the amount of copying performed from the internal byte
     * arrays.
     * 
     * @param   theSegments the list the byte array segments are added to.
     * @return  the number of valid bytes in this segmented output stream.
     * @throws  NullPointerException if the list is <code>null</code>.
     */
    public int toByteArraySegments(ArrayList theSegments) {
        for (int i = 0; i < data.size() - 1; i++) {
            // Full segments are added by reference, not copied; later writes after reset() can
            // change them.
            theSegments.add(data.get(i));
        }
        // Only the partial last segment is copied, trimmed to the written length.
        byte[] tempCurrent = new byte[currentBufferPosition];
        System.arraycopy(currentBuffer, 0, tempCurrent, 0, currentBufferPosition);
        theSegments.add(tempCurrent);
        return size();
    }

    /**
     * Returns an array of byte array holding the data in segmented form
     * that is written to the segmented byte array output stream so far.
     * This minimizes the amount of copying performed from the internal byte
     * arrays.
     * 
     * @param   buffer an array of byte arrays the segments are stored into.
     * @return  the number of valid bytes in this segmented output stream.
     * @throws  NullPointerException if the input buffer is <code>null</code>.
     * @throws  ArrayIndexOutOfBoundsException if the buffer size is too small
     *          to read all the data.
     */
    public int toByteArrays(byte[][] buffer) {
        if (buffer == null) {
            throw new NullPointerException("Output buffer not initialized.");
        }
        // Needs one slot for each segment, including the partial last one.
        if (buffer.length < data.size()) {
            throw new ArrayIndexOutOfBoundsException("Output buffer too small.");
        }
        for (int i = 0; i < data.size() - 1; i++) {
            buffer[i] = (byte[]) data.get(i);
        }
        
        byte[] tempCurrent = new byte[currentBufferPosition];
        System.arraycopy(currentBuffer, 0, tempCurrent, 0, currentBufferPosition);
        buffer[data.size() - 1] = tempCurrent;
        return size();
    }
}
