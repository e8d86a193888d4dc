package com.siemens.fsp.turia.datastore.importexport;

import com.siemens.fsp.turia.datastore.DataEntry;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * This interface shall be implemented by any implementation of an exporter.
 * 
 */
public interface Exporter {

	/**
	 * Export data to specific file.
	 * 
	 * @param file
	 *            the destination file
	 * @param dataEntries
	 *            the export data
	 * @param version
	 *            the version string
	 * @param commentList
	 *            list of comment strings
	 * @throws IOException
	 *             any error on export will be thrown as IOException
	 */
	public void exportData(File file, Collection<DataEntry> dataEntries,
			String version, List<String> commentList) throws IOException;

	/**
	 * Check if the file can be exported. Ideally, check for file extension.
	 * 
	 * @param file
	 * @return true if the file can be exported by this exporter otherwise
	 *         false
	 */
	public boolean acceptFile(File file);

}
