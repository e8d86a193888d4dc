package com.siemens.fsp.epos.rns;

import com.siemens.fsp.quickstep.logging.Level;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

/**
 * Buffered Deflater. 
 */
final class RNS_Deflater extends OutputStream {

    /** the byte collector. If the collector is full then it will deflated */
    private final byte[] myByteCollector;

    /** the buffer for the deflated data block. */
    private final byte[] myDeflateBuffer;

    /** the dataStream to write to */
    private final OutputStream myDestinationStream;

    /** the instance to deflate the data block */
    private final Deflater myDeflater;

    /** the bytes in the byte collector */
    private int myBCIndex;

    /** Number of bytes in the deflate buffer. */
    private int myDBFilled;

    /** the available space in the deflate buffer.*/
    private int myDBAvailable;

    /** the uncompressed data size collected until the last finish */
    private int myCollectedDataSize;

    /**
     * Constructor.
     * @param aStream the stream to write to after the compression.
     * @param aByteCollectorBuffer the buffer to collect the bytes before deflating.
     * @param aDeflateBuffer the buffer that will receive the deflated data block.
     */
    public RNS_Deflater(OutputStream aStream, byte[] aByteCollectorBuffer, byte[] aDeflateBuffer) {

        // The caller supplies both buffers, and their sizes set the block sizes: a full collector
        // triggers a deflate, and a full output buffer triggers a write.
        myByteCollector = aByteCollectorBuffer;
        myDeflateBuffer = aDeflateBuffer;
        myDBAvailable = myDeflateBuffer.length;
        myDBFilled = 0;
        myDestinationStream = aStream;

        // One Deflater is reused across messages; finish() resets it after each one.
        myDeflater = new Deflater(Deflater.BEST_COMPRESSION);
        myBCIndex = 0;
    }

    public void write(byte[] aBuffer, int anOffset, int aLength) throws IOException {
        int theByteToWrite;
        while (aLength > 0) {
            // With >= the chunk exactly fills the collector, which is then deflated right away.
            // For example, with a 100-byte collector, index 90 and 30 new bytes, 10 are copied and
            // deflated, and 20 stay for the next pass.
            if (myBCIndex + aLength >= myByteCollector.length)
                theByteToWrite = myByteCollector.length - myBCIndex;
            else
                theByteToWrite = aLength;
            
            System.arraycopy( aBuffer , anOffset , myByteCollector , myBCIndex , theByteToWrite );
            anOffset += theByteToWrite;
            aLength -= theByteToWrite;
            myBCIndex += theByteToWrite;

            if(myBCIndex >= myByteCollector.length)
                deflate(myByteCollector.length);
        }
    }

    public void write(byte[] aBuffer) throws IOException {
        write(aBuffer, 0, aBuffer.length);
    }

    public void write(int aValue) throws IOException {
        // The collector is never left full after a write, so this index is always in range.
        myByteCollector[myBCIndex++] = (byte)aValue;

        if(myBCIndex >= myByteCollector.length)
            deflate(myByteCollector.length);
    }

    /**
     * Deflates the collected bytes, finishes the compressed block and writes it to the destination stream.
     * @throws IOException
     */
    public void finish() throws IOException {
        // The remaining partial block has to be fed to the deflater before finish(), or its bytes
        // would be missing from the stream.
        if(myBCIndex > 0)
            deflate(myBCIndex);

        myDeflater.finish();
        
        int theRetrys = 0;
        // The deflater may produce more output than one buffer holds, so deflate(0) is repeated
        // until it is finished. Each full buffer is written out inside deflate.
        while (myDeflater.finished() == false) {
            theRetrys++;
            if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
                RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "finish", new StringBuffer().append("retry ").append(theRetrys).toString());
            }

            deflate(0);
        }

        if (myDBFilled > 0) {
            if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
                RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "finish", new StringBuffer().append(
                    "myDestinationStream.write length : ").append(myDBFilled).toString());
            }
            // Only the filled part of the buffer is written, so short trailing output is not
            // padded.
            myDestinationStream.write(myDeflateBuffer, 0, myDBFilled);
            myDBAvailable = myDeflateBuffer.length;
            myDBFilled = 0;
        }

        // This must be read before reset(), which clears the counter.
        myCollectedDataSize = myDeflater.getTotalIn();
        
        myDeflater.reset();
    }

    public void flush() throws IOException {
        if(myBCIndex > 0)
            deflate(myBCIndex);
        myDestinationStream.flush();
    }

    /**
     * invoke the deflate and copies the deflated data block to the deflate buffer.
     * If the deflate buffer is full then it is written to the destination stream.
     * @param aLength the number pf bytes that must be deflated.
     */
    private void deflate(int aLength) throws IOException {

        // The collector is handed to the deflater and then reused at once, so the deflater is run
        // until it has consumed all input before the next setInput.
        myDeflater.setInput(myByteCollector , 0 , aLength);

        do {
        // Output is appended after the bytes already buffered and limited to the space left, so
        // the buffer never overflows.
        int theLength = myDeflater.deflate(myDeflateBuffer , myDBFilled , myDBAvailable);

        myDBFilled += theLength;
        myDBAvailable -= theLength;

        if(myDBAvailable == 0) {
            if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
                RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "deflate", new StringBuffer().append(
                    "myDestinationStream.write length : ").append(myDeflateBuffer.length).toString());
            }

            // The whole buffer is written at once, and only when it is completely full.
            myDestinationStream.write(myDeflateBuffer);
            myDBAvailable = myDeflateBuffer.length;
            myDBFilled = 0;
        }
        if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
            RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "deflate", new StringBuffer()
                    .append("aLength : ").append(aLength).append(" ; theLength : ").append(theLength).toString());
        }
        } while (!myDeflater.needsInput());

        // This is reset even when aLength is 0, which is harmless because finish() only calls it
        // that way after the collector has been drained.
        myBCIndex = 0; // ByteCollector
    }

    /**
     * @return the read data size.
     */
    int getDataSize() {
        return myCollectedDataSize;
    }
}
