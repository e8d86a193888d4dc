package com.siemens.fsp.epos.rns;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * Buffered inflater.
 * From the compressed data block the inflater move the block to the buffer.
 * If the buffer will be empty then the next datablock will be read from the stream. 
 */
final class RNS_Inflater extends InflaterInputStream {

    /** the buffer for the uncompressed data. */
    private final byte[] myBuffer;

    /** the number of valid bytes in the buffer */
    private int myBufferSize;

    /** the read position in the buffer */
    private int myIndex;

    /**
     * Constructor.
     * @param aSteam the stream with the compressed data block.
     * @param aBuffer the buffer for the inflated data
     * @param aDeflateBuffer the input buffer for the compressed data blocks.
     */
    public RNS_Inflater(InputStream aSteam, byte[] aBuffer, byte[] aDeflateBuffer) {
        super(aSteam);
        myBuffer = aBuffer;
        // Size and index start equal, so the first read fills the buffer from the stream.
        myBufferSize = myBuffer.length;
        myIndex = myBuffer.length;

        // This replaces the input buffer of InflaterInputStream with the caller's buffer, so its
        // size sets the chunk size read from the compressed stream.
        buf = aDeflateBuffer;
    }

    /**
     * Resets the inflater to read from a new stream.
     * @param aStream the stream with the compressed data block.
     */
    public void reset(InputStream aStream) {
        in = aStream;
        // Resetting the inflater and marking the buffer empty drops leftovers from the previous
        // message, so the first read starts on the new stream.
        inf.reset();
        myBufferSize = myBuffer.length;
        myIndex = myBuffer.length;
    }

    public int read(byte[] aBuffer) throws IOException {
        return read(aBuffer, 0, aBuffer.length);
    }

    public int read(byte[] aBuffer, int anOffset, int aLength) throws IOException {
        int theReadenBytes = 0;
        while (aLength > 0) {
            if (myIndex >= myBufferSize) {
                // At end of stream the bytes already copied in this call are returned, and -1
                // only when none were copied.
                if ((myBufferSize = super.read(myBuffer, 0, myBuffer.length)) == -1)
                    return theReadenBytes > 0 ? theReadenBytes : -1;

                myIndex = 0;
            }

            int theBytesToRead;
            // The copy stops at the end of the valid data, and the loop refills the buffer until
            // aLength bytes are delivered.
            if (myIndex + aLength >= myBufferSize)
                theBytesToRead = myBufferSize - myIndex;
            else
                theBytesToRead = aLength;

            System.arraycopy(myBuffer, myIndex, aBuffer, anOffset, theBytesToRead);

            aLength -= theBytesToRead;
            anOffset += theBytesToRead;
            myIndex += theBytesToRead;
            theReadenBytes += theBytesToRead;
        }
        return theReadenBytes;
    }

    public int read() throws IOException {
        if (myIndex >= myBufferSize) {
            if ((myBufferSize = super.read(myBuffer, 0, myBuffer.length)) == -1)
                return -1;

            myIndex = 0;
        }
        // The mask maps the byte to 0..255, so -1 only ever means end of stream.
        return myBuffer[myIndex++] & 0xff; // only positive value
    }
}
