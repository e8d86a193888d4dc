package com.siemens.fsp.f20.fu20.simsyrah.export;

import com.siemens.fsp.f20.fu20.simsyrah.exceptions.WrongStringFormatException;
import com.siemens.fsp.f20.fu20.simsyrah.plugin.SimSyrahPlugin;
import com.siemens.fsp.turia.common.localisation.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * The Class controls the data of the TypeDefinition.csv.
 * 
 * 
 */
public class SimExportDefinitionHandler {

	private static final String DEFINITION_FILE_PATH = "/resources/TypeDefinition.csv";

	/**
	 * Filled by readDefinitions; repeated calls on the same handler append the entries again.
	 */
	private final List<Device> definitionList = new ArrayList<Device>(160);

	/**
	 * Base BDV codes for China devices.
	 */
	private static final String CHINA_SINTESO_CERBERUS_BASE_BDV_CODE = "XG";

	private static final String CHINA_CERBERUS_BASE_BDV_CODE = "XI";

	/**
	 * The code for a comment line.
	 */
	private static final char COMMENT_CHAR = '#';

	/**
	 * Reads out device information.
	 * 
	 * @throws IOException
	 *             File not found on system
	 * @throws WrongStringFormatException
	 *             file content does not fit format
	 * 
	 */
	protected void readDefinitions() throws IOException, WrongStringFormatException {
		// Filepath
		URL path = FileLocator.find(SimSyrahPlugin.getDefault().getBundle(), new Path(DEFINITION_FILE_PATH), null);
		// A missing resource is reported as an IOException, not as an empty list.
		if (path != null) {
			try (InputStream definitionFile = path.openStream();
			        BufferedReader reader = new BufferedReader(new InputStreamReader(definitionFile,
			                Charsets.STANDARD_UTF_8_CHARSET))) {
				boolean eof = false;
				while (!eof) {
					String line;

					line = reader.readLine();

					if (line != null) {
						// An empty line makes charAt(0) throw StringIndexOutOfBoundsException, so
						// the file must not contain blank lines.
						if (line.charAt(0) != COMMENT_CHAR) {
							// One malformed line aborts the read, but devices added before it stay
							// in the list.
							definitionList.add(Device.getInstance(line));
						}
					} else {
						eof = true;
					}
				}

			}

		} else {
			throw new IOException("TypeDefinition: no such file or directory");
		}
	}

	/**
	 * getTypeLaufNr finds the correct device for the needed information.
	 * 
	 * @param typeID
	 *            identification
	 * @param subID
	 *            subTypID
	 * @param schan
	 *            sales channel
	 * @param sounder
	 *            has a sounder
	 * @param countryCode
	 *            market code
	 * @return the typLaufNr, 0 if not found
	 */
	protected int getTypeLaufNr(int typeID, int subID, int schan, boolean sounder, String countryCode) {
		// The first matching entry wins, so the file order decides between duplicates.
		for (Device tempDev : definitionList) {
			if (isChinaBaseBDV(countryCode)) {
				// For China base codes the type ID is not compared; only subtype, channel and
				// sounder must match.
				if (isChinaDevice(tempDev) && tempDev.getSubID() == subID && tempDev.getSalesChannel() == schan
				        && tempDev.hasSounder() == sounder) {
					return tempDev.getTypeRunNr();
				}
			} else {
				if (!isChinaDevice(tempDev) && tempDev.getTypeID() == typeID && tempDev.getSubID() == subID
				        && tempDev.getSalesChannel() == schan && tempDev.hasSounder() == sounder) {
					return tempDev.getTypeRunNr();
				}
			}
		}
		// 0 means no matching definition, also when the list is empty because reading failed.
		return 0;
	}

	/**
	 * Check if base BDV is from China.
	 * 
	 * @param countryCode
	 *            code for base BDV
	 * @return return is base BDV from China or not
	 */
	private boolean isChinaBaseBDV(String countryCode) {
		// Null or any other code counts as not China.
		if ((CHINA_CERBERUS_BASE_BDV_CODE.equals(countryCode) || CHINA_SINTESO_CERBERUS_BASE_BDV_CODE
		        .equals(countryCode))) {
			return true;
		}
		return false;
	}

	private boolean isChinaDevice(Device device) {
		com.siemens.fsp.f20.fu20.simsyrah.export.Device.Market market = device.getMarket();
		return market.equals(com.siemens.fsp.f20.fu20.simsyrah.export.Device.Market.CHINA);
	}

	/**
	 * @return the definitionList
	 */
	protected List<Device> getDefinitionList() {
		return definitionList;
	}

}
