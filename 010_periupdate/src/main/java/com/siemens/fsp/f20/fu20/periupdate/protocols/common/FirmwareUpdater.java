package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLineReader;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateRecordType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Firmware updating manager
 * 
 * 
 */
public final class FirmwareUpdater {

	/**
	 * A strategy to write <i>a buffer</i> of data to the flash memory
	 * (device-specific)
	 */
	private FlashMemoryWriter memoryWriter;

	/**
	 * Constructor
	 * 
	 * @param writer
	 *            A non-{@code null} {@link FlashMemoryWriter}
	 */
	public FirmwareUpdater(FlashMemoryWriter writer) {
		Assert.isNotNull(writer, "FirmwareUpdater.<init>: Invalid parameter for initialization"); //$NON-NLS-1$

		memoryWriter = writer;
	}

	/**
	 * Read the available data from the FW update file and send it to the
	 * device with respect to the size of the internal accumulating buffer.
	 * 
	 * @return the value composed of the first two data bytes, followed by the
	 *         start addresses of all written chunks
	 * @throws PeriUpdateException
	 */
	public List<Integer> writeDataFromReader(FirmwareUpdateLineReader reader, int totalNumRecords,
			String fileFormatErrorKey, DeviceUpdateListener listener) throws PeriUpdateException {
		int writtenRecords = 0;
		int addr;
		int blockAddr;
		int i;
		int usedBufferSize = 0;

		byte[] buffer = new byte[memoryWriter.getMaxBufferSize()];
		// The front element is a predefined information block.
		FirmwareUpdateLine line = reader.nextElement();

		if (line.isValidLine() && line.getRecordType() == FirmwareUpdateRecordType.DATA_RECORD) {
			blockAddr = addr = line.getAddress();
			List<Integer> chunksAddresses = new ArrayList<Integer>();

			// First entry: low/high bytes of the first data block
			byte[] blockData = line.getDataBlock();
			// The first list entry is a 16-bit little-endian value taken from the first record's
			// first two bytes. It is 0 when that record holds fewer than two bytes.
			if (blockData != null && blockData.length >= 2) {
				chunksAddresses.add(Integer.valueOf(((blockData[0] & 0xFF) | ((blockData[1] << 8) & 0xFF00))));
			} else {
				chunksAddresses.add(Integer.valueOf(0));
			}

			while (true) {
				int blockSize = line.getByteCount();
				// A record larger than the buffer never fits, so the file is rejected as malformed.
				if (blockSize > memoryWriter.getMaxBufferSize()) {
					throw new PeriUpdateException(fileFormatErrorKey);
				}
				if ((usedBufferSize + blockSize) <= memoryWriter.getMaxBufferSize()) {
					blockData = line.getDataBlock();

					for (i = 0; i < blockSize; ++i) {
						buffer[usedBufferSize++] = blockData[i];
					}
					++writtenRecords;

					line = reader.nextElement();

					if (!line.isValidLine()) {
						throw new PeriUpdateException(fileFormatErrorKey);
					}

					switch (line.getRecordType()) {
					case DATA_RECORD:
						// A record is appended only if it starts where the buffered data ends:
						// addr plus usedBufferSize.
						if (line.getAddress() != (addr + usedBufferSize)) {
							// Address gap => send buffer to device
							break;
						}
						continue;

					case END_OF_FILE:
						// When END_OF_FILE is reached the whole count is reported, because all
						// records have been consumed.
						chunksAddresses.add(Integer.valueOf(blockAddr));
						memoryWriter.writeBufferData(blockAddr, buffer, usedBufferSize);
						if (listener != null) {
							listener.workUnitsDone(totalNumRecords, null);
						}

						return chunksAddresses;
					default:
						throw new PeriUpdateException(fileFormatErrorKey);
					}
				}

				// No room in buffer or address gap => send to device
				chunksAddresses.add(Integer.valueOf(blockAddr));
				memoryWriter.writeBufferData(blockAddr, buffer, usedBufferSize);

				if (listener != null) {
					// This reports the running total of records buffered so far, not a per-chunk
					// count.
					listener.workUnitsDone(writtenRecords, null);
				}

				usedBufferSize = 0;
				addr = blockAddr = line.getAddress();
			}
		}

		throw new PeriUpdateException(fileFormatErrorKey);
	}
}
