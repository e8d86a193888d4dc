package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Encodes widget changes into the internal buffer while restricting at the same time the total size
 * of the changes to the available send buffer size.
 *
 */
public class WidgetEventEncoder {
	/**
	 * size of codec buffer used to first write some constructs
	 */
	private static final int BEGIN_END_CODEC_BUFFER_SIZE = 20;
	/** codec sequence: begin of construct * */
	private byte[]	beginConstructSequence;
	/** codec sequence: end of construct * */
	private byte[]	endConstructSequence;
	/** the size of both above codec construct sequences * */
	private int		constructSequenceSize;
	/**	the internal buffer for adding data containers until it will overflow */
	private byte[] sendBuffer	= null;

	private byte[]	finalsendArray = null;

	/** the current free index of the send buffer * */
	private int		sendArrayIndex	= 0;

	/** flag which shows if the buffer is empty */
	private boolean	bufferEmpty		= true;

	/** flag which informs that there are not any more elements that could be added to the buffer */
	private boolean	bufferFull		= false;

	/** to check if Begin End Codec is initialized properly **/
	private boolean initialized = false;

	/** 
	 * This method initializes the beginConstruct and endConstruct sequences for this class.
	 * Without this initialize, no arguments can be put into output buffer
	 * @throws EncodeDataException
	 * 		can be thrown from the codec while encoding the construct sequences
	 */
    final void initialize() throws EncodeDataException {
        // Scratch space only for the two construct markers; 20 bytes must hold both or the codec
        // call fails.
        byte tempObject[] = new byte[BEGIN_END_CODEC_BUFFER_SIZE];
        EncodeByteBuffer buffer = Codec.createEncodeByteBuffer(tempObject);
        buffer.beginConstruct(0);


        // copy the data of buffer so that beginConstructSequence will have the exact same length as the data written by 
        // the codec
        beginConstructSequence = new byte[buffer.getUsedSize()];
        System.arraycopy(tempObject, 0, beginConstructSequence, 0, beginConstructSequence.length);

        // encode the end of construct
        buffer.endConstruct();

        // The end sequence is what the codec wrote after the begin sequence in the same scratch
        // array, so its length is the used size minus the begin length.
        endConstructSequence = new byte[buffer.getUsedSize() - beginConstructSequence.length];
        System.arraycopy(tempObject, beginConstructSequence.length, endConstructSequence, 0, endConstructSequence.length);

        constructSequenceSize = beginConstructSequence.length + endConstructSequence.length;
        
        initialized = true;
    }
	
	/**
	 * Encode the changes to the internal buffer of the encoder.
	 * @param data
	 *            to be encoded
	 * @param request
	 *            the <code>Request</code> that initiated this WidgetEventEncoder
	 * @param functionID
	 *            the ID of the function that initiated this WidgetEventEncoder
	 * @exception EncodeDataException
	 *                if data encoding fails
	 * @return true if the provided data were successfully added to sendBuffer, false if something
	 *         has to be sent already
	 */
	public final boolean encode(RPCDataContainer data,Request request,int functionID) throws EncodeDataException {

		// try to add it to the buffer of the stream to be sent
		// and see if it fits into the space available

        byte[] tmpSendArray = new byte[ToolCommunicationServiceImpl.getSendDataPacketSize() - 201];
        EncodeByteBuffer ebuf = Codec.createEncodeByteBuffer(tmpSendArray);
        // The begin and end construct sequences are built once, on the first encode, and reused
        // for every later buffer; constructSequenceSize stays zero until then.
        if (!initialized) {
            initialize();
        }
		ebuf.beginConstruct(0);
		data.encode(ebuf);
		ebuf.endConstruct();

		// do we have enough space?
		if(sendArrayIndex+ebuf.getUsedSize()+constructSequenceSize < ToolCommunicationServiceImpl.getSendDataPacketSize()-201){
			// everything could be added - otherwise the last container would not fit:
			addEventToSendArray(tmpSendArray, ebuf.getUsedSize());
			bufferEmpty = false;
			return true;
		}else{ // send the ones we already have, do not mark the current one as sent
			// we don't have enough space in the buffer for this one in addition to the previous ones
			bufferFull = true;
			// The caller must keep the container and offer it again after the current buffer has
			// been sent; it is not dropped.
			return false;
		}
	}

	/**
	 * Adds the given event to the internal send array;
	 * @param widgetEvent
	 *            the widget event which will be separate BObject in our send array.
	 */
	private void addEventToSendArray(byte[] widgetEvent, int length){
		if(sendBuffer == null){
			// A new buffer always starts with the begin construct sequence, so all events added
			// until the next getBufferForSending form one outer construct.
			sendBuffer = new byte[ToolCommunicationServiceImpl.getSendDataPacketSize()-201];
			// bufferEmpty is reset here and set false by encode right after, so it becomes false
			// once the first event is added and is never set back to true by this class.
			bufferEmpty = true;
			bufferFull = false;
			System.arraycopy(beginConstructSequence,0,sendBuffer,0,beginConstructSequence.length);
			sendArrayIndex = beginConstructSequence.length;
		}
		// copy the data to the send buffer
		System.arraycopy(widgetEvent,0,sendBuffer,sendArrayIndex,length);
		sendArrayIndex = sendArrayIndex+length;
	}

	/**
	 * Returns the array to be sent. Also resets the internal send buffer.
	 *
	 * @return sendBuffer sendBuffer array; Null, if buffer is empty
	 */
	public final byte[] getBufferForSending(){
		if(sendBuffer!=null){
			System.arraycopy(endConstructSequence, 0, sendBuffer, sendArrayIndex, endConstructSequence.length);
			// The copied length is one byte past the end sequence; the check in encode keeps this
			// index inside sendBuffer.
			finalsendArray = new byte[sendArrayIndex + endConstructSequence.length+1];
			System.arraycopy(sendBuffer, 0, finalsendArray, 0, sendArrayIndex + endConstructSequence.length+1);
			// reset the current state:
			sendBuffer = null;
			// Dropping the buffer makes the next addEventToSendArray start a fresh construct.
			sendArrayIndex = 0;
			return finalsendArray;
		}else{
			return null;
		}
	}

	/** True, only if the send buffer is empty */
	public final boolean isBufferEmpty(){
		return bufferEmpty;
	}
	/** True, only if the buffer is filled and some more elements could not be added anymore */
	public final boolean isBufferFull(){
		return bufferFull;
	}

}
