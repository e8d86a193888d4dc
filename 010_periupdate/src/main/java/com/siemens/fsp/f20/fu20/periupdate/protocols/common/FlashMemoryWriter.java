package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;

/**
 * Service interface needed by {@link FirmwareUpdater} to write <i>a buffer</i>
 * to the flash memory (device-specific)
 * 
 * 
 */
public interface FlashMemoryWriter {

	/**
	 * Write a buffer to the given position. The buffer is usually not full.
	 * 
	 * @param addr
	 *            Starting location in device
	 * @param buffer
	 *            Data source
	 * @param size
	 *            Size of data block
	 * @throws PeriUpdateException
	 */
	void writeBufferData(int addr, byte[] buffer, int size) throws PeriUpdateException;

	/**
	 * Tell the maximum size for a buffer you'll receive in
	 * {@link #writeBufferData(int, byte[], int)}
	 * 
	 * @return Size in bytes (&gt;0)
	 */
	int getMaxBufferSize();
}
