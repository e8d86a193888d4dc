package com.siemens.fsp.f20.fu20.simsyrah.export;

import com.siemens.fsp.turia.common.localisation.Charsets;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Writes a simsyrah txt file.
 * 
 */
public class SimExportSIMWriter {

	private static final String ELEMENT_SPECIAL_1 = "[Element 254]";

	private String simpath;
	private BufferedWriter simfile = null;

	/**
	 * Creates an instance of SimExportSIMWriter.
	 * 
	 * @param filepath
	 *            to write to
	 */
	protected SimExportSIMWriter(String filepath) {
		// The file is not opened until createSimFile is called.
		simpath = filepath;
	}

	/**
	 * Writes information to the open sim file.
	 * 
	 * @param values
	 *            array of strings to be written
	 * @throws IOException
	 *             writing problems
	 */
	protected void writeElement(final String[] values) throws IOException {
		// go through array and write all information
		for (String value : values) {
			// if String is not null
			if (value != null) {
				// write String
				simfile.write(value);
				// Write String to new line
				if (!value.equalsIgnoreCase(ELEMENT_SPECIAL_1)) {
					// A value equal to ELEMENT_SPECIAL_1 gets no line break, so the next value
					// follows it on the same line.
					simfile.newLine();
				}
			}
		}
	}

	/**
	 * Creates sim file in desired path.
	 * 
	 * @throws IOException
	 *             writing problems
	 */
	protected void createSimFile() throws IOException {
		// open file at given path
		OutputStreamWriter simstream = new OutputStreamWriter(new FileOutputStream(simpath),
		        Charsets.STANDARD_UTF_8_CHARSET);
		// Must run before writeElement; until then simfile is null and writing fails.
		simfile = new BufferedWriter(simstream);
		// write the correct head of the SIM file
		simfile.write("[Sim]");
		simfile.newLine();
		simfile.write("Sim-Datei-Versionsnummer=1");
		simfile.newLine();
		simfile.write("[Stoerungen]");
		simfile.newLine();
	}

	/**
	 * Closes sim file.
	 * 
	 * @throws IOException
	 *             writing problems
	 */
	protected final void closeSimFile() throws IOException {
		// Null when createSimFile never ran or failed before opening, so closing is then skipped.
		if (simfile != null) {
			simfile.close();
		}
	}

}
