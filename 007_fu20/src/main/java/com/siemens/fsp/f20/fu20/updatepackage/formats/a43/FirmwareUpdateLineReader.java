package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

/**
 * Reads firmware update line by line. A firmware update as well as a line of text can be read completely,
 * there is no way to read a partial line of text.
 */
public class FirmwareUpdateLineReader implements Enumeration<FirmwareUpdateLine> {

	
	private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), FirmwareUpdateLineReader.class);

	/**
	 * Extended address is two bytes long.
	 */
	private static final int TWO_BYTES = 16;
	
	/**
	 * The firmware update file stream, opened for reading text.
	 */
	private BufferedReader _firmwareUpdateReader;

	/**
	 * Extended address when extended address record is reached.
	 */
	private int _extendedAddress = 0;

	/**
	 * Line already read ahead by hasMoreElements(), or null if none is pending.
	 */
	private String _nextLine;

	/**
	 * Pending line at the time the mark method was last called.
	 */
	private String _markedNextLine;

	/**
	 * Extended address at the time the mark method was last called.
	 */
	private int _markedExtendedAddress = 0;

	/**
	 * Constructor.
	 * 
	 * @param inputStream
	 *            InputStream provides which provides firmware update lines.
	 */
	public FirmwareUpdateLineReader(final InputStream inputStream) {

		// US-ASCII is used because hex records contain only ASCII characters.
		this._firmwareUpdateReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.US_ASCII));

		try {
			// Calling reset() before any mark throws IOException, which is ignored here, so the
			// constructor only builds the reader.
			reset();
		} catch (IOException ioe) {
			// do nothing
		}
	}

	/**
	 * Returns true if the next element is available.
	 * 
	 * @return true if the next element is available.
	 */
	public boolean hasMoreElements() {

		try {

			// The next line is read ahead and kept until nextElement() consumes it.
			if (_nextLine == null) {
				_nextLine = _firmwareUpdateReader.readLine();
			}
			return _nextLine != null;

		} catch (IOException ioe) {

			LOGGER.error(".nextElement: Unable to parse line.", ioe);
			throw new IllegalArgumentException(ioe);

		}
	}

	/**
	 * Returns the next Line of firmware update lines.
	 * 
	 * @return firmwareUpdateLine the next firmware update line.
	 */
	public FirmwareUpdateLine nextElement() {

		try {
			// initialize
			FirmwareUpdateLine firmwareUpdateLine = new FirmwareUpdateLine(readNextLine());
			// Extended address records are consumed here, so callers never see them, and their
			// value applies to every later line.
			while (FirmwareUpdateRecordType.EXTENDED_LINEAR_ADDRESS_RECORD.equals(firmwareUpdateLine.getRecordType())) {

				int extendedAddress = firmwareUpdateLine.getAddress();
				// Example: an extended address of 0x0800 followed by address 0x1234 gives
				// 0x08001234.
				this._extendedAddress = (extendedAddress << TWO_BYTES);

				// Reaching end of input here gives readLine() null, and the constructor then
				// throws IllegalArgumentException.
				firmwareUpdateLine = new FirmwareUpdateLine(readNextLine());

			}
			// Offsets are 16 bits wide, so OR-ing them into the shifted upper half gives the full
			// address.
			firmwareUpdateLine.setAddress(_extendedAddress | firmwareUpdateLine.getAddress());

			return firmwareUpdateLine;

		} catch (IOException ioe) {

			LOGGER.error(".nextElement: Unable to parse line.", ioe);
			throw new IllegalArgumentException(ioe);
		}
	}

	/**
	 * Repositions this stream to the position at the time the mark method was last called on this input stream.
	 * 
	 * @throws IOException
	 *             If an I/O error occurs
	 */
	public void reset() throws IOException {

		// Rewinding here also rewinds past any extended address lines read since the mark, so the
		// saved upper address half and the pending line are restored as well.
		_firmwareUpdateReader.reset();
		_nextLine = _markedNextLine;
		_extendedAddress = _markedExtendedAddress;

	}

	/**
	 * Marks the current position in this input reader.
	 * 
	 * @param offset
	 *            offset of characters that may be read before the mark has to be invalidated.
	 * @throws IOException
	 *             If an I/O error occurs
	 */
	
	public void mark(final int offset) throws IOException {

		// After more than offset characters have been read, the mark may be invalid and reset()
		// can fail.
		_firmwareUpdateReader.mark(offset);
		_markedNextLine = _nextLine;
		_markedExtendedAddress = _extendedAddress;

	}

	/**
	 * Returns true if file stream supports marks and repositioning done with reset, otherwise false.
	 * 
	 * @return true if file stream supports marks and repositioning done with reset, otherwise false.
	 */
	public boolean markSupported() {

		return _firmwareUpdateReader.markSupported();

	}

	private String readNextLine() throws IOException {
		String line = _nextLine;
		_nextLine = null;
		return line != null ? line : _firmwareUpdateReader.readLine();
	}

}
