package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc;

import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Command with data expecting ACK/NAK response
 * 
 * 
 */
public class RPCBSLCmdWithDataExpectsAck extends RPCBSLRequest {

	private static final int ACK_BUFFER_SIZE = 6;

	private static final int HEADER_SIZE_OFFSET = 4;

	private static final int DATA_OFFSET = 10; // HEADER_SIZE_OFFSET + 6

	private static final String NAME = "BSL.DATA"; //$NON-NLS-1$

	private static final int BSL_HEADER_SYN = 0;

	private static final int BSL_HEADER_CMD = 1;

	private static final int BSL_HEADER_SIZE_1 = 2;

	private static final int BSL_HEADER_SIZE_2 = 3;

	private static final int BSL_HEADER_AL = 4;

	private static final int BSL_HEADER_AH = 5;

	private static final int BSL_HEADER_LL = 6;

	private static final int BSL_HEADER_LH = 7;

	private static final int BSL_USER_DATA = 8;

	private byte[] dataBlock = null;

	public RPCBSLCmdWithDataExpectsAck(BSLCommand request, int cmd, int address, int length, byte[] data,
			int offset, int dataSize) {
		super(request);

		// Frame layout: 8 header bytes (sync, command, size twice, address low/high, length
		// low/high), then the data, then 2 checksum bytes; so dataSize 16 needs a 26-byte buffer.
		dataBlock = new byte[dataSize + DATA_OFFSET];

		dataBlock[BSL_HEADER_SYN] = SYNCH;
		dataBlock[BSL_HEADER_CMD] = (byte) cmd;

		// The size field counts the 4 address/length bytes plus the data and is cut to 8 bits, so
		// dataSize above 251 wraps (252 gives 0).
		byte sz = (byte) ((dataSize + HEADER_SIZE_OFFSET) & 0xFF);
		dataBlock[BSL_HEADER_SIZE_1] = sz;
		// The size byte is written twice; both copies must match.
		dataBlock[BSL_HEADER_SIZE_2] = sz;

		// Address and length go out little-endian, low byte first; only the low 16 bits are kept.
		dataBlock[BSL_HEADER_AL] = (byte) (address & 0xFF);
		dataBlock[BSL_HEADER_AH] = (byte) ((address >> 8) & 0xFF);

		dataBlock[BSL_HEADER_LL] = (byte) (length & 0xFF);
		dataBlock[BSL_HEADER_LH] = (byte) ((length >> 8) & 0xFF);

		appendDataAndCRCTo(dataBlock, BSL_USER_DATA, data, offset, dataSize);
	}

	/**
	 * Prepare a command packet without address, length and data.
	 * 
	 * @param request
	 *            The request containing us
	 * @param cmd
	 *            The command to be transmitted
	 */
	public RPCBSLCmdWithDataExpectsAck(BSLCommand request, int cmd) {
		super(request);

		// A bare command is 4 header bytes plus 2 checksum bytes with both size bytes set to zero.
		dataBlock = new byte[ACK_BUFFER_SIZE];

		dataBlock[BSL_HEADER_SYN] = SYNCH;
		dataBlock[BSL_HEADER_CMD] = (byte) cmd;
		dataBlock[BSL_HEADER_SIZE_1] = 0;
		dataBlock[BSL_HEADER_SIZE_2] = 0;

		// Only the first 4 header bytes are covered by the checksum here, since no address, length
		// or data fields are present.
		appendDataAndCRCTo(dataBlock, BSL_USER_DATA - 4, null, 0, 0);
	}

	@Override
	public String getMethodName() {
		return NAME;
	}

	@Override
	public Map<String, Object> getParameters() {
		return null;
	}

	@Override
	protected byte[] getRequestData() {
		return dataBlock;
	}

	/**
	 * Append (optional) data and CRC to a buffer.
	 * 
	 * @param buffer
	 *            the output array
	 * @param usedSize
	 *            the used size of the buffer (anything beyond must be free and
	 *            available)
	 * @param data
	 *            Data source buffer (or null if none)
	 * @param offset
	 *            Start offset inside data buffer
	 * @param dataSize
	 *            The size of data to be appended
	 */
	protected static void appendDataAndCRCTo(byte[] buffer, int usedSize, byte[] data, int offset, int dataSize) {
		int i;
		int j;
		int sizeOfData = dataSize;
		int dataOffset = offset;

		if (data == null) {
			sizeOfData = dataOffset = 0;
		} else {
			Assert.isLegal(data.length >= offset + dataSize, "dataSize exceeds the array length"); //$NON-NLS-1$
		}

		// The check uses the dataSize argument even when data is null, so callers that pass null
		// should pass a dataSize of 0.
		Assert.isLegal(buffer.length >= usedSize + dataSize + 2, "Not enough place in the command buffer"); //$NON-NLS-1$

		byte outCkh = 0;
		byte outCkl = 0;

		for (i = 0; i < usedSize; ++i) {
			if ((i & 1) == 0)
				outCkl ^= buffer[i];
			else
				outCkh ^= buffer[i];
		}

		if (data != null) {
			sizeOfData += dataOffset;
			// The parity is taken from the index in the buffer, not from the index in the data, so
			// each byte is sorted by where it lands in the frame.
			for (j = dataOffset; j < sizeOfData; ++j, ++i) {
				byte tmp = data[j];

				buffer[i] = tmp;
				if ((i & 1) == 0)
					outCkl ^= tmp;
				else
					outCkh ^= tmp;
			}
		}
		buffer[i++] = (byte) ~outCkl;
		buffer[i] = (byte) ~outCkh;
	}
}
