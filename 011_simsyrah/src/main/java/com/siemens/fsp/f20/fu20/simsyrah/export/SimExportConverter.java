package com.siemens.fsp.f20.fu20.simsyrah.export;

/**
 * This class converts the internal IDs to the simsyrah ID.
 * 
 * 
 */
public class SimExportConverter {

	/** the number of necessary left-shifts for the subtype/sales channel. */
	private static final int FOUR_BITS = 4;
	/** the number necessary for shifting checkbits and Manufacturer ID. */
	private static final int TWENTY_NINE_BITS = 29;
	/** the number necessary for shifting by 3 byte. */
	private static final int THREE_BYTES = 24;

	/**
	 * Creates the third byte, made up by the sales channel and sub type ID.
	 * 
	 * @param salesChannel
	 *            the sales channel value
	 * @param subType
	 *            the sub type ID
	 * @return the created byte value as an int
	 */
	protected final int createTypeByte3(int salesChannel, int subType) {
		// Sales channel goes in the upper nibble; e.g. channel 2 and subtype 5 give 0x25 = 37. A
		// subtype of 16 or more would spill into the channel bits.
		int salesChann = salesChannel << FOUR_BITS; // fourbit shift
		return salesChann + subType;
	}

	/**
	 * Generates the sim ID.
	 * 
	 * @param serialNr
	 *            the original serial number
	 * @return the resulting simsyrah ID
	 */
	protected final long createSimID(final int serialNr) {
		long returnId = 0;

		// shift by 3 bytes
		long countryCode = serialNr >> THREE_BYTES;
		// Keeps the low 24 bits; e.g. 0x01000003 gives country 1 and binary ID 3.
		long binaryID = serialNr - (countryCode << THREE_BYTES);

		// Check bits are the number of zero bits among the low 24; e.g. binary ID 3 has two ones,
		// giving 22.
		long checkbits = THREE_BYTES - Long.bitCount(binaryID);
		// Layout: country code from bit 29 up, check bits at bits 24 to 28, binary ID in bits 0 to
		// 23. For 0x01000003 this is (1<<29) + (22<<24) + 3.
		returnId = (countryCode << TWENTY_NINE_BITS) + (checkbits << THREE_BYTES) + binaryID;

		return returnId;

	}
}
