package com.siemens.fsp.f20.fu20.simsyrah.export;

import com.siemens.fsp.f20.fu20.simsyrah.exceptions.WrongStringFormatException;

/**
 * Supportive class for device information from definition file.
 * 
 * 
 */
public final class Device {

	private String name;

	private int typeID;
	private int subID;
	private int typeLaufNr;

	private int salesChannel;

	private boolean sounder;

	private Market market;

	/**
	 * Enum for markets Information from Nutzdatei.
	 */
	public enum Market {
		/** China market. */
		CHINA("CN"),
		/** other markets with Stichkarte. */
		OTHER("OT");

		/**
		 * Two-letter code matched by enumFor.
		 */
		private String _market;

		/**
		 * Enum format constructor.
		 * 
		 * @param market type of market
		 */
		private Market(String market) {
			_market = market;
		}

		/**
		 * enumFor gets the correct Market from a given string.
		 * 
		 * @param marketString to identify the market
		 * @return the Market it belongs to.
		 */
		public static Market enumFor(String marketString) {
			// Matches on the two-letter code exactly and case-sensitively.
			for (Market market : Market.values()) {
				if (market._market.equals(marketString)) {
					return market;
				}
			}
			// Any unknown or null code falls back to OTHER instead of failing.
			return Market.OTHER;
		}

	}

	// needed information from the nutzdatei
	/**
	 * Number for necessary device information entries.
	 */
	private static final int REQUIRED_ENTRIES = 7;
	/**
	 * Index for device name.
	 */
	private static final int INDEX_NAME = 0;
	/**
	 * Index for type ID in data file.
	 */
	private static final int INDEX_TYPE_ID = 1;

	/**
	 * Index for subtype ID in data file.
	 */
	private static final int INDEX_SUBTYPE_ID = 2;

	/**
	 * Index for sales channel.
	 */
	private static final int INDEX_SALES_CHANNEL = 3;

	/**
	 * Index for sounder value.
	 */
	private static final int INDEX_SOUNDER = 4;

	/**
	 * Index for device market.
	 */
	private static final int INDEX_MARKET = 5;

	/**
	 * Index for running number of type.
	 */
	private static final int INDEX_LAUF_NR = 6;

	/**
	 * getInstance instantiates a new Device.
	 * 
	 * @param definitionsString a string of separated entries
	 * @return the new instance of Device
	 * @throws WrongStringFormatException if wrong string is received.
	 */
	public static Device getInstance(String definitionsString) throws WrongStringFormatException {
		Device newDevice = null;
		// Splitting on ";" drops trailing empty fields, so a line ending in ";" has fewer entries
		// and is rejected.
		String[] definitionsList = definitionsString.split(";");
		// Exactly seven fields are required; both more and fewer raise the format exception.
		if (definitionsList.length == REQUIRED_ENTRIES) {
			newDevice = new Device(definitionsList);
		} else {
			throw new WrongStringFormatException("The typedefinition file has invalid content");
		}
		return newDevice;
	}

	/**
	 * Constructor.
	 * 
	 * @param definitionsList the input array of strings.
	 */
	private Device(String[] definitionsList) {

		// Number fields go through Integer.parseInt, so a non-numeric value throws
		// NumberFormatException, not WrongStringFormatException.
		name = definitionsList[INDEX_NAME];
		// Typ ID einlesen
		typeID = Integer.parseInt(definitionsList[INDEX_TYPE_ID]);
		// Sub Typ ID einlesen
		subID = Integer.parseInt(definitionsList[INDEX_SUBTYPE_ID]);
		// vertriebskanal einlesen

		salesChannel = Integer.parseInt(definitionsList[INDEX_SALES_CHANNEL]);
		// sounder einlesen
		sounder = !definitionsList[INDEX_SOUNDER].equals("0");
		// markt einlesen
		market = definitionsList[INDEX_MARKET].equals("0") ? Market.OTHER : Market.CHINA;
		// typlaufnummer einlesen

		typeLaufNr = Integer.parseInt(definitionsList[INDEX_LAUF_NR]);

	}

	/**
	 * Get name of device.
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get Type ID.
	 * 
	 * @return the typeID
	 */
	public int getTypeID() {
		return typeID;
	}

	/**
	 * Get subtype ID.
	 * 
	 * @return the subID
	 */
	public int getSubID() {
		return subID;
	}

	/**
	 * Get type run number.
	 * 
	 * @return the typeLaufNr
	 */
	public int getTypeRunNr() {
		return typeLaufNr;
	}

	/**
	 * Get sales channel of device.
	 * 
	 * @return the salesChannel
	 */
	public int getSalesChannel() {
		return salesChannel;
	}

	/**
	 * Check if device has sounder.
	 * 
	 * @return true, if sounder; else false
	 */
	public boolean hasSounder() {
		return sounder;
	}

	/**
	 * Get the device's market.
	 * 
	 * @return the market
	 */
	public Market getMarket() {
		return market;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "Device [name=" + name + ", typeID=" + typeID + ", subID=" + subID + ", salesChannel=" + salesChannel
		        + ", sounder=" + sounder + ", market=" + market + ", typeLaufNr=" + typeLaufNr + "]";
	}

}
