/*
 * Packet carrying one chunk of transfer data with a count of remaining elements, encoded as a
 * construct holding an unsigned value under tag 0 and an octet string under tag 1. The static
 * helpers wrap encode and decode in beginConstruct and endConstruct so both fields travel as one
 * unit; decode must read them in the same order that encode writes them.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public final class DataTransferPaket implements Encodable
{
	private byte[] data;
    private int remaining = 0;
    
	public static final int HEADER_SIZE = 250;
	
	public DataTransferPaket(
		final int remaining,
		final byte[] data) {
        this.data = data;
        this.remaining = remaining;
	}

	/**
	 * Used only by decodeDataTransferPaket, which fills both fields from the message.
	 */
	private DataTransferPaket()
	{
		
	}
    
    // #################################################################################
    // Implementation in fact of interface Encodable
    // #################################################################################
    
    public void decode(DecodeData buffer) throws DecodeDataException
    {
        remaining = (int)buffer.decodeUnsigned();
        data = buffer.decodeOctetString();
    }
    
    public void encode(EncodeData buffer) throws EncodeDataException
    {
    	buffer.encodeUnsigned(0, remaining);
    	buffer.encodeOctetString(1, data);
    }

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
	
	public static byte[] encodeDataTransferPaket(DataTransferPaket paket) throws EncodeDataException
	{
		// The buffer is sized to the send packet size minus HEADER_SIZE, here 250, and the whole
		// array is returned regardless of how many bytes the encoding used, e.g. 774 bytes for a
		// packet size of 1024.
		byte[] buf = new byte[ToolCommunicationServiceImpl.getSendDataPacketSize() - HEADER_SIZE];
		final EncodeByteBuffer encodebuf = Codec.createEncodeByteBuffer(buf);
		encodebuf.beginConstruct(0);
		paket.encode(encodebuf);
		encodebuf.endConstruct();
		
		return buf;
	}
	
	public static DataTransferPaket decodeDataTransferPaket(byte[] message) throws DecodeDataException
	{
		final DecodeByteBuffer buf = Codec.createDecodeByteBuffer(message);
		
		DataTransferPaket paket = new DataTransferPaket();
		buf.beginConstruct();
		paket.decode(buf);
		buf.endConstruct();
		
		return paket;
	}

	public int getRemaining() {
		return remaining;
	}

	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}
}
