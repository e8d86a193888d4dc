package com.siemens.fsp.f20.fu20.importlines.commands.processors;

import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;

/**
 * ImportLinesCommandProcessorFactory
 *
 */
public final class ImportLinesCommandProcessorFactory {

	/**
	 * Private constructor to hide implicitly created one.
	 * This class is not meant to be instantiated.
	 */
	private ImportLinesCommandProcessorFactory() {}

	/**
	 * Returns a command processor depending on @param modelCategory
	 * 
	 * @param modelCategory
	 *            Model category of migration functionality
	 * @param configurationType
	 *            The configuration type of the configuration.
	 * @return Command processor for modelCategory
	 */
	public static ImportLinesCommandProcessor getMigrationModelProcessor(
			ModelCategory modelCategory, 
			String configurationType) {
		// The FireCAD configuration type takes precedence over the model category; a null
		// configuration type throws NullPointerException.
		if (configurationType.equals("FIRECADTOFS20")) {
			return new ImportLinesFireCADCommandProcessor();
		}
		switch (modelCategory) {
		case CONTROL:
			return new ImportLinesCommandControlProcessor();
		case DETECTION:
			// Detection is not migrated by a dedicated processor.
			throw new UnsupportedOperationException();
		case HARDWARE:
		// Any other category falls back to the hardware processor.
		default:
			return new ImportLinesCommandHardwareProcessor();
		}
	}
}
