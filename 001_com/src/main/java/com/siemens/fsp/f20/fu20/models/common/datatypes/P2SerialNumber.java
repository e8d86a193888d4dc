package com.siemens.fsp.f20.fu20.models.common.datatypes;

/**
 * Class to identify a P2 serial number. Specifies what a P2 serial number is.
 * Additionally functionality like format is a hex number is provided.<br/>
 *
 */
public class P2SerialNumber {
	private final static int BASE_16 = 16;

	// Internal value
	public final static String DEFAULT_VALUE_STR = "";

	// just a helper to format hex number as string.
	private final static String HEX_NUMBER_BASE = "0000000";

	private final String _strNumber;

	/**
	 * Instantiates a new not initialized P2 serial number.
	 */
	public P2SerialNumber() {
		this(null);
	}

	/**
	 * Instantiates a new instance of {@link P2SerialNumber}.
	 *
	 * @param strNumber
	 *            nullable? additionally we expect here a hex string number like
	 *            this regular expression ([0-9]0-F]{1,7}).
	 */
	public P2SerialNumber(final String strNumber) {
		// Null and empty input both give an empty string. getDecimalRepresentation then throws,
		// because "" is not valid hex.
		if (strNumber == null) {
			_strNumber = DEFAULT_VALUE_STR;
		} else if (strNumber.isEmpty()) {
			_strNumber = DEFAULT_VALUE_STR;
		} else if (strNumber.length() <= HEX_NUMBER_BASE.length()) {
			final int strLength = strNumber.length();
			// Inputs shorter than seven characters are left-padded with '0' to seven, for example
			// "1A" becomes "000001A". Longer inputs are kept unpadded.
			_strNumber = strLength < HEX_NUMBER_BASE.length() ? HEX_NUMBER_BASE
					.substring(strLength) + strNumber : strNumber;

		} else {
			_strNumber = strNumber;
		}
	}

	/**
	 * Returns a string represented P2 serial number.
	 * 
	 * @return string
	 */
	public String getNumberString() {
		return _strNumber;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getNumberString();
	}

	/**
	 * Returns a decimal representation.
	 *
	 * @return Returns the decimal representation.
	 * @throws IllegalArgumentException
	 */
	public Integer getDecimalRepresentation() throws IllegalArgumentException {
		// Check response
		if (_strNumber.length() > HEX_NUMBER_BASE.length()) {
			// Seven hex digits go up to 0xFFFFFFF, which is 268435455 and still fits in an
			// Integer.
			throw new IllegalArgumentException(
					"The P2SerialNumber is invalid, has more than 7 characters.");
		}
		try {
			// The characters themselves are not checked in the constructor, so any non-hex input
			// fails only here.
			return Integer.valueOf(_strNumber, BASE_16);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(
					"P2SerialNumber is not in hex format", e);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((_strNumber == null) ? 0 : _strNumber.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		P2SerialNumber other = (P2SerialNumber) obj;
		if (_strNumber == null) {
			if (other._strNumber != null)
				return false;
		} else if (!_strNumber.equals(other._strNumber)) {
			return false;
		}
		return true;
	}
}
