package com.siemens.fsp.quickstep.types;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SegmentedByteArrayInputStream is a ByteArrayInputStream that accepts a segmented byte array as input data.
 * Instead of one big internal buffer holding all the data this class includes an array of byte arrays.
 * 
 * 
 * @see java.io.ByteArrayInputStream
 * @see com.siemens.fsp.quickstep.types.SegmentedByteArrayOutputStream
 */
public class SegmentedByteArrayInputStream extends InputStream {

    // virtual pointer to a segmented array
    /**
     * Fields set through constructor. Note that these fields are modified by package
     * class internal methods and thus enclosing class is not thread save.
     */
    protected List data;

    /**
     * current position within a byte array segment
     */
    protected int currentPosition;

    /**
     * current position within the list of segments
     */
    protected int currentArray;

    /**
     * current to read or written offset into buffer
     * measured as if all elements in buffer would be stored in
     * a continuous byte array
     */
    protected int pos;

    /**
     * Position in stream when doing mark.
     */
    protected int mark;

    /**
     * Number of bytes in entire buffer.
     */
    protected int count = 0;

    /**
     * Constructs a new segmented ByteArrayInputStream instance that represents an existing
     * segmented byte array. All segments except the last are assumed to have the length of the first one.
     * 
     * @param theSegments represented as a list of byte array segments.
     * @throws ArrayIndexOutOfBoundsException if the specified list is empty.
     */
    public SegmentedByteArrayInputStream(List theSegments) throws ArrayIndexOutOfBoundsException {
        // An empty list is rejected because the length of the last segment is read below.
        if (theSegments.size() == 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        mark = 0;
        // fields defined locally
        currentArray = 0;
        currentPosition = 0;
        pos = 0;
        data = theSegments;
        if (data.size() > 1) {
            // Assumes every segment except the last is as long as the first, e.g. segments of 4, 4
            // and 2 bytes give a count of 10.
            count = (((byte[]) data.get(0))).length * (data.size() - 1);
        }
        count += (((byte[]) data.get(data.size() - 1))).length;
    }

    /**
     * Constructs a new segmented ByteArrayInputStream instance that represents an existing
     * segmented byte array.
     * 
     * @param aByteArrays represented as an array of byte array objects.
     * @throws NullPointerException if the specified array is <code>null</code>.
     * @throws ArrayIndexOutOfBoundsException if the specified array is empty.
     */
    public SegmentedByteArrayInputStream(byte[][] aByteArrays) throws ArrayIndexOutOfBoundsException, NullPointerException {
        if (null == aByteArrays) {
            throw new NullPointerException("Input array not initialized.");
        }
        if (aByteArrays.length < 1) {
            throw new ArrayIndexOutOfBoundsException("Input array length = 0.");
        }
        mark = 0;
        currentArray = 0;
        currentPosition = 0;
        pos = 0;
        data = new ArrayList();
        for (int i = 0; i < aByteArrays.length; i++) {
            data.add(aByteArrays[i]);
            // Here every segment length is summed, so segments of unequal length are counted
            // correctly.
            count += aByteArrays[i].length;
    	}
    }

    /**
     * Returns the number of remaining bytes that can be read (or skipped over).
     * 
     * @return  the number of bytes that can be read from this input stream without blocking.
     */
    public synchronized int available() {
        return count - pos;
    }

    /***
     * @see java.io.InputStream#close()
     */
    public void close() throws IOException {
        // nothing needed
    }

    /**
     * @see java.io.InputStream#mark(int)
     */
    public void mark(int readlimit) {
        // readlimit is ignored; the whole data stays in memory, so any earlier position can be
        // restored.
        mark = pos;
    }

    /**
     * @see java.io.InputStream#markSupported()
     */
    public boolean markSupported() {
        return true;
    }

    /**
     * Reads the next byte of data from the segmented input stream.
     * The value byte is returned as an <code>int</code> in the range
     * <code>0</code> to <code>255</code>. 
     * 
     * @return the next byte of data, or <code>-1</code> if the end of the
     *             stream is reached.
     */
    public synchronized int read() {
       
        if (pos >= count) {
            return -1;
        }

        // Moving to the next segment happens lazily, only when a read needs it; an empty segment
        // in the middle is skipped just once.
        if (currentPosition >= ((byte[]) data.get(currentArray)).length) {  // current segment exhausted, move on to the next one
            currentArray++;
            currentPosition = 0;
        }
        pos++;
        
        // Masking with 0xff maps negative bytes to 128 to 255, so -1 stays reserved for end of
        // stream.
        return (int) ((byte[]) data.get(currentArray))[currentPosition++] & 0xff;
    }

    /**
     * Reads up to <code>length</code> bytes of data from the segmented input
     * stream into an array of bytes.  An attempt is made to read
     * as many as <code>length</code> bytes, but a smaller number may
     * be read. The number of bytes actually read is returned as an
     * integer.
     * 
     * The <code>read</code> method of <code>SegmentedByteArrayInputStream</code> cannot block, and will only return
     * the number of bytes of the input stream which still is available.
     * 
     * @param      b     the buffer into which the data is read.
     * @param      offset     the start offset in the destination array
     *                     <code>b</code>.
     * @param      length       the maximum number of bytes read.
     * @return     the total number of bytes read into the buffer, or
     *             <code>-1</code> if thereis no more data because the end
     *             of the stream has been reached.
     * @throws ArrayIndexOutOfBoundsException if <code>offset</code> is negative, or
     *             <code>length</code> is negative, or <code>offset+length</code>
     *             is greater than the length of the array <code>b</code>.
     */
    public synchronized int read(byte b[], int offset, int length) {
        // End of stream is checked before the arguments, so at the end even invalid arguments
        // return -1.
        if (pos >= count) {
            return -1;
        }
        
        if (b == null) {
            throw new NullPointerException("Read buffer not initialized.");
        } else if ((offset < 0) || (offset > b.length) || (length < 0) ||
                   (length > b.length - offset)) {
            throw new ArrayIndexOutOfBoundsException("Specified buffer not consistent with specified offset and count.");
        } 
        
        if (length == 0){
            return 0;
        }

        if (available() < length) {  // We aren't able to satisfy the request (we have less bytes than we should need), so we return just what we have
            // Recurses once with the remaining count, which then always passes this check.
            return read(b, offset, available());
        }
        
        int readBytes = 0;
        int currentAvailable;
        while (length > readBytes) { //iterate until we have satisfied the request (or we just can't anymore)
            currentAvailable = ((byte[]) data.get(currentArray)).length - currentPosition;
            
            // Strict less-than keeps a segment that is exactly used up current, with
            // currentPosition at its length, so the next read moves on.
            if (currentAvailable < (length - readBytes)) { // We can't read the request in the current array, so we read what we can then move on
                System.arraycopy((byte[]) data.get(currentArray), currentPosition, b, offset + readBytes, currentAvailable);
                readBytes += currentAvailable;
                currentArray++;
                currentPosition = 0;
            } else { // we can read everything we need in this array, so we read it and leave
                System.arraycopy((byte[]) data.get(currentArray), currentPosition, b, offset + readBytes, length - readBytes);
                currentPosition += length - readBytes;
                readBytes = length;
            }
        }
        
        pos += readBytes; // Fix the virtual pointer
        
        return readBytes;
    }

    /***
     * @see java.io.InputStream#reset()
     */
    public synchronized void reset() {
        pos = mark;
        // Derives the segment index and offset again from pos, because mark stored only the flat
        // offset.
        setToPos();
    }

    /**
     * Sets segment index and position within the segment from the virtual pointer <code>pos</code>.
     */
    protected void setToPos(){
        int countLength = 0;
        for (int i = 0; i < data.size(); i++) {
            // Picks the first segment whose end lies past pos; when pos equals count no segment
            // matches and the old indices are kept.
            if ((countLength + ((byte[]) data.get(i)).length) > pos) {
                currentArray = i;
                currentPosition = pos - countLength;
                break;
            }
            countLength += ((byte[]) data.get(i)).length;
        }
    }
    /***
     * @see java.io.InputStream#skip(long)
     */
    public synchronized long skip(long count) {

        if (count <= 0) {
            return 0;
        }

        int temp = pos;

        // Clamps to the end of the stream, e.g. count 10, pos 7, skip 5 sets pos to 10 and returns
        // 3.
        pos =  (this.count - pos) < count ? this.count : (int)(pos + count);

        setToPos();
        
        return pos - temp;
    }

}
