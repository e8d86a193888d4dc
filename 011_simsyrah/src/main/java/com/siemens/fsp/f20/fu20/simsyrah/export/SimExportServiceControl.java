package com.siemens.fsp.f20.fu20.simsyrah.export;

import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.simsyrah.exceptions.WrongStringFormatException;
import com.siemens.fsp.f20.fu20.simsyrah.plugin.SimSyrahPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Actual class that handles the controlling of the data and contacts writer
 * class.
 * 
 * 
 */
public class SimExportServiceControl {

	/** With this the logging is handled. */
	private static Log LOGGER = LogFactory.getLog(SimSyrahPlugin.getDefault(), SimExportServiceControl.class);

	/**
	 * Indices in the information array.
	 */
	private static final int INFO_ID_10 = 10;
	private static final int INFO_ID_6 = 6;
	private static final int INFO_ID_5 = 5;
	private static final int INFO_ID_4 = 4;
	private static final int INFO_ID_9 = 9;
	private static final int INFO_ID_8 = 8;
	private static final int INFO_ID_7 = 7;
	private static final int INFO_ID_3 = 3;
	private static final int INFO_ID_1 = 1;
	/** maximal type id. */
	private static final int MAX_TYPE_ID = 256;

	/**
	 * Prefix of an element header.
	 */
	private static final String STRING_MSG_ELEMENT = "[Element";
	/**
	 * Closing sign of an element header.
	 */
	private static final String STRING_MSG_CLOSING_SIGN = "]";

	/** Number of strings in the information array. */
	private static final int INFORMATIONS_STRING_SIZE = 11;
	/** Radix for parsing LNR Serialnumber to integer. */
	private static final int SERIAL_LNR_PARSING_RADIX = 16;

	/**
	 * The list with device information.
	 */
	private List<ConfigElement> deviceList;
	/**
	 * The path to the file.
	 */
	private String filePath;
	/** The country code of the base BDV. */
	private String countryCode;

	/** The maximum of devices that can be written to sim. */
	private static final int MAX_AMOUNT_DEVICES = 253;
	/**
	 * Static, so the flag is shared by all exports and reflects only the last one to finish.
	 */
	private static boolean successStatus = false;

	/**
	 * Generates an instance of {@link SimExportServiceControl}.
	 * 
	 * @param actualLine
	 *            The actual config element.
	 * @param simPath
	 *            The path to the created file.
	 * @param bdvCountryCode
	 *            The country code of the base BDV.
	 */
	public SimExportServiceControl(ConfigElement actualLine, String simPath, String bdvCountryCode) {
		filePath = simPath;
		// Only the direct children of the given element are taken as devices.
		deviceList = actualLine.getChildren();
		countryCode = bdvCountryCode;
	}

	/**
	 * Get success status.
	 * 
	 * @return export success
	 */
	public static boolean getsuccessStatus() {
		return successStatus;
	}

	/**
	 * Takes a device as an ConfigElement and collects all necessary information.
	 * 
	 * @param device
	 *            the current device
	 * @param typeLaufNr
	 *            to get the running number of the given type specification
	 * @return a hashmap with the information of the given configElement
	 */
	private HashMap<String, Number> gatherInformation(ConfigElement device, SimExportDefinitionHandler typeLaufNr) {
		SimExportConverter converter = new SimExportConverter();
		HashMap<String, Number> informations = new HashMap<>();
		int typeID = Integer.parseInt(device.get("hwType").toString());
		int subID = Integer.parseInt(device.get("hwSubType").toString());
		int schan = Integer.parseInt(device.get("hwSalesChannel").toString());
		final P2SerialNumber serialnumber = (P2SerialNumber) device.get("serialNumber");

		// The serial number string is read as hexadecimal; a value above 0x7FFFFFFF throws
		// NumberFormatException.
		int serialnr = Integer.parseInt(serialnumber.getNumberString(), SERIAL_LNR_PARSING_RADIX);
		boolean sounder = false;

		List<ConfigElement> channels = device.getChildren();
		// Any sounder channel child marks the whole device as having a sounder.
		for (ConfigElement channel : channels) {
			if (channel.isInstanceOf("ChannelPhysSounderElem")) {
				sounder = true;
			}
		}
		if (device.get("address").toString().equals("63")) {
			System.out.print(device.get("hwType"));
		}
		// The casts assume these attributes are stored as Integer; other types throw
		// ClassCastException.
		informations.put("logAddr", (Integer) device.get("address"));
		informations.put("typeID", typeID);
		informations.put("simid", converter.createSimID(serialnr));
		informations.put("hwAddr", (Integer) device.get("hwAddress"));
		// Uses the definitions loaded before; if loading failed this gives 0.
		informations.put("typeLaufNr", typeLaufNr.getTypeLaufNr(typeID, subID, schan, sounder, countryCode));
		informations.put("typeB1", (Integer) device.get("productVersion"));
		informations.put("typeB2", (Integer) device.get("fwRevision"));
		// Combined byte, written only when not 0.
		informations.put("typeB3", converter.createTypeByte3(schan, subID));
		informations.put("ElInStich", (Integer) device.get("stubId"));
		return informations;

	}

	/**
	 * Parses the input map into a string array for writing to file.
	 * 
	 * @param deviceInformation
	 *            the map with numeric data
	 * @return an array of strings
	 */
	private String[] parseInformation(HashMap<String, Number> deviceInformation) {
		// Unset slots stay null and are skipped by the writer, so optional lines are simply left
		// out.
		String[] informations = new String[INFORMATIONS_STRING_SIZE];
		int typeID = (Integer) deviceInformation.get("typeID");
		String deviceAddress = new StringBuilder(STRING_MSG_ELEMENT).append(deviceInformation.get("logAddr"))
		        .append(STRING_MSG_CLOSING_SIGN).toString();
		informations[0] = deviceAddress;

		// Type IDs from 256 up do not fit a byte, so the element is written switched off with
		// zeroed type bytes.
		if (typeID < MAX_TYPE_ID) {
			informations[INFO_ID_1] = "Ein=1";
			informations[INFO_ID_3] = "Added=1";
			// information for typB0 to B2
			informations[INFO_ID_7] = new StringBuilder("Typ_B0=").append(typeID).toString();
			informations[INFO_ID_8] = new StringBuilder("Typ_B1=").append(deviceInformation.get("typeB1")).toString();
			informations[INFO_ID_9] = new StringBuilder("Typ_B2=").append(deviceInformation.get("typeB2")).toString();
		} else {
			// type ids out of range are written as switched off and not added
			informations[INFO_ID_1] = "Ein=0";
			informations[INFO_ID_3] = "Added=0";
			informations[INFO_ID_7] = "Typ_B0=0";
			informations[INFO_ID_8] = "Typ_B1=0";
			informations[INFO_ID_9] = "Typ_B2=0";

		}
		informations[INFO_ID_4] = new StringBuilder("ID=").append(deviceInformation.get("simid")).toString();
		informations[INFO_ID_5] = new StringBuilder("Adr=").append(deviceInformation.get("hwAddr")).toString();
		informations[INFO_ID_6] = new StringBuilder("TypLaufNr=").append(deviceInformation.get("typeLaufNr")).toString();
		int typeB3 = (Integer) deviceInformation.get("typeB3");
		if (typeB3 != 0) {
			informations[INFO_ID_10] = new StringBuilder("Typ_B3=").append(typeB3).toString();
		}
		// Any non-zero stub id is written as the flag value 1.
		if ((Integer) deviceInformation.get("ElInStich") != 0) {
			informations[2] = "ElInStich=1";
		}
		return informations;

	}

	/**
	 * This method takes the whole loop, while collecting and parsing the necessary
	 * data and closes the simsyrah file.
	 */
	public void export() {
		// make new writer
		SimExportSIMWriter writer = new SimExportSIMWriter(filePath);

		// make new definitionhandler
		SimExportDefinitionHandler definition = new SimExportDefinitionHandler();
		try {
			// A failure here is only logged; export goes on with no definitions, so every
			// TypLaufNr becomes 0.
			definition.readDefinitions();
		} catch (IOException ioe) {
			LOGGER.error(".export: the typedefinition file was not found", ioe);
		} catch (WrongStringFormatException wsfe) {
			LOGGER.error(".export: ", wsfe);
		}

		/*
		 * Write the file.
		 */
		try {
			writer.createSimFile();

			List<String[]> p2DeviceElements = new ArrayList<>();

			// go through every device in the project branches
			for (ConfigElement device : deviceList) {
				// if the device is a P2_Device
				if (device.getAncestor("DeviceP2Elem") != null) {
					// get informations for device
					HashMap<String, Number> infoBases = gatherInformation(device, definition);
					// convert informations to strings
					String[] elementInfos = parseInformation(infoBases);
					// add elementInfos to list
					p2DeviceElements.add(elementInfos);

				}
			}

			// Write all devices to sim file
			for (int elemNr = 1; elemNr <= MAX_AMOUNT_DEVICES; elemNr++) {
				// Flag for elements that are not found
				boolean found = false;

				for (String[] p2DeviceElement : p2DeviceElements) {
					// Matches by the built header text, so the logical address must equal elemNr
					// exactly.
					if (p2DeviceElement[0]
					        .equals(new StringBuilder(STRING_MSG_ELEMENT).append(elemNr).append("]").toString())) {
						// If two devices share an address, both are written under the same number.
						writer.writeElement(p2DeviceElement);
						// set the flag when the element is found
						found = true;
					}
				}
				if (!found) {
					// Create element like: [Element12]
					String[] singleElement = new String[1];
					singleElement[0] = new StringBuilder(STRING_MSG_ELEMENT).append(elemNr).append("]").toString();
					// Write it into file
					writer.writeElement(singleElement);
				}
			}
			// Set only after all 253 slots were written; runtime exceptions leave the previous
			// flag unchanged.
			setSuccess(true);

		} catch (IOException ioex) {
			LOGGER.error(".export: an error with the sim file occurs. ", ioex);
			setSuccess(false);
		} finally {
			// with the execution in a finally block the file should be closed everytime
			try {
				// Runs even on failure so the file handle is released; a partly written file stays
				// on disk.
				writer.closeSimFile();
			} catch (IOException ioe) {
				LOGGER.error(new StringBuilder(".export: error closing file ").append(ioe.getMessage()).toString(), ioe);
			}
		}
	}

	/**
	 * Sets the export success status.
	 *
	 * @param success
	 *            whether the export succeeded
	 */
	private static void setSuccess(boolean success) {
		successStatus = success;

	}

}
