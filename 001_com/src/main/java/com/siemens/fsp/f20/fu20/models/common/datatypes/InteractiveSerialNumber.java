package com.siemens.fsp.f20.fu20.models.common.datatypes;

/**
 * Represents the serial number features. Class offers parsing of the serial
 * number, providing it in a more human readable form to the UI.
 * 
 */
public class InteractiveSerialNumber {

	public final static Long DEFAULT_VALUE_LONG = 0L;
	public final static Integer DEFAULT_VALUE_INT = 0;
	public final static String DEFAULT_VALUE_STRING = "";

	// Contains the current value,
	private Long _srnNumber = DEFAULT_VALUE_LONG;

	// variables for view support
	private String _sensorNoString = DEFAULT_VALUE_STRING;
	private String _productionLineNo = DEFAULT_VALUE_STRING;
	private Integer _productionYear = DEFAULT_VALUE_INT;
	private Integer _productionWeek = DEFAULT_VALUE_INT;

	/***********************************************************************
	 * 32 bit register 0000 0000 0000 0000 0000 0000 0000 0000
	 * ^^^^^^^////^^^^^^^////^^^^^^^////^^^^^^^^
	 * ||||||||////||||||||////||||||||////||||||||_______Sensor Nr
	 * ||||||||////||||||||////||||||||////--------_______Product
	 * Line Nr. ||||||||////||||||||////++++++++_Prod WEEK.
	 * ||||||||////||||||||////********_____________Prod.
	 * YEAR (since 1990)
	 */

	static final long PRODUCTION_LINE_MASK = 0x1E0000;
	static final long VIRTUAL_PROD_LINE_MASK = 0x3;
	static final long SENSOR_NUMBER_MASK = 0x1FFFF;
	static final long PRODUCTION_WEEK_MASK = 0x7E00000;
	/**
	 * The year field is the top 5 bits, 27 to 31. Because the value is a long, bit 31 shifts in
	 * without sign extension.
	 */
	static final long PRODUCTION_YEAR_MASK = 0xF8000000;

	static final int REFERENCE_YEAR = 1990;

	/**
	 * Instantiates a new instance with not initialized serial number value.
	 */
	public InteractiveSerialNumber() {
		// With the default value 0, this gives line "00", sensor "000000", week 0 and year 1990.
		createHumanReadableForms();
	}

	/**
	 * Instantiates a new instance.
	 * 
	 * @param strNumber
	 *            the serial number as string
	 */
	public InteractiveSerialNumber(final String strNumber) {
		if (strNumber != null) {
			// A non-numeric string throws NumberFormatException. For null input, the fields keep
			// their defaults, and the human-readable forms are not derived.
			_srnNumber = Long.valueOf(strNumber);
			createHumanReadableForms();
		}
	}

	/**
	 * parse the member value in order to create the UI form
	 */
	private void createHumanReadableForms() {
		final long internalLong = _srnNumber;
		long temp = 0;
		long sensorNumberUnshifted = internalLong & SENSOR_NUMBER_MASK;
		long productionLineUnshifted = internalLong & PRODUCTION_LINE_MASK;
		long sensorNumber = 0;
		long productionLineNumber = 0;

		sensorNumber = sensorNumberUnshifted >> 0;
		// The line number occupies bits 17 to 20, so it ranges from 0 to 15.
		productionLineNumber = productionLineUnshifted >> 17;

		_productionLineNo = String.format("%02d", productionLineNumber);

		// Both branches produce the same sensor string from the low 17 bits.
		if (productionLineNumber >= 12 && productionLineNumber != 15) {
			// SUPP
			temp = sensorNumberUnshifted;
			sensorNumber = temp;
			// The low 17 bits go up to 131071, so "%06d" always yields exactly six digits.
			_sensorNoString = String.format("%06d", sensorNumber);
		} else {
			// SIP
			_sensorNoString = String.format("%06d", sensorNumber);
		}

		long productionWeekUnshifted = internalLong & PRODUCTION_WEEK_MASK;
		long productionWeek = productionWeekUnshifted >> 21;
		_productionWeek = (int) productionWeek;

		long productionYearUnshifted = internalLong & PRODUCTION_YEAR_MASK;
		long productionYear = productionYearUnshifted >> 27;
		// Five bits give an offset of 0 to 31, which means years 1990 to 2021.
		productionYear += REFERENCE_YEAR;
		_productionYear = (int) productionYear;
	}

	/**
	 * get the sensor number
	 * 
	 * @return sensor number
	 */
	public String getSensorNoString() {
		return _sensorNoString;
	}

	/**
	 * get the production Line
	 * 
	 * @return production Line
	 */
	public String getProductionLineNo() {
		return _productionLineNo;
	}

	/**
	 * get the production year
	 * 
	 * @return production year
	 */
	public Integer getProductionYear() {
		return _productionYear;
	}

	/**
	 * get the production week
	 * 
	 * @return production week
	 */
	public Integer getProductionWeek() {
		return _productionWeek;
	}

	/**
	 * returns a human readable form of serial number.<br>
	 * Format 2-character Line-No. followed by 6-character Sensor number,
	 * split into two groups of four characters
	 * 
	 * @return serial number form like this "0100 0034"
	 */
	public String get9CharSerialNumber() {
		String result = _productionLineNo + _sensorNoString;
		// The combined string is always 2 + 6 characters. It is split after the fourth, for
		// example "01000034" becomes "0100 0034".
		result = String.format("%4s %4s", result.substring(0, 4),
				result.substring(4));
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		Long i = _srnNumber != null ? _srnNumber : DEFAULT_VALUE_LONG;
		return i.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((_srnNumber == null) ? 0 : _srnNumber.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		InteractiveSerialNumber other = (InteractiveSerialNumber) obj;
		if (_srnNumber == null) {
			if (other._srnNumber != null)
				return false;
		} else if (!_srnNumber.equals(other._srnNumber))
			return false;
		return true;
	}
}
