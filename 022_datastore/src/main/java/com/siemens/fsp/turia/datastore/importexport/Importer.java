package com.siemens.fsp.turia.datastore.importexport;

import com.siemens.fsp.turia.datastore.DataEntry;

import java.io.File;
import java.util.Collection;

/**
 * This interface shall be implemented by any implementation of an importer.
 * 
 */
public interface Importer {

	/**
	 * Import data stored in a file. Each row in the file holds data with one
	 * specific id. Data is stored as key/value pair. After the first Id any
	 * key/value pairs can be added using a Separator (char(s)) to split the
	 * key/value pairs.
	 * 
	 * @param file
	 * @return collection of imported data or an empty collection
	 */
	public Collection<DataEntry> importData(File file);

	/**
	 * Checks if the importer can use the file (based on file extension)
	 * 
	 * @param file
	 * @return true if file can be imported by this importer otherwise false
	 */
	public boolean acceptFile(File file);
}
