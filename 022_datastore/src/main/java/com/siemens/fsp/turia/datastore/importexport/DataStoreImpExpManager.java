package com.siemens.fsp.turia.datastore.importexport;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A singleton container to hold all registered implementations of importer and
 * exporter.
 * 
 */
public class DataStoreImpExpManager {

	// singleton pattern
	private DataStoreImpExpManager() {
		// no impl
	}

	private static DataStoreImpExpManager instance = new DataStoreImpExpManager();

	public static DataStoreImpExpManager getInstance() {
		return instance;
	}

	/**
	 * Registration order matters: lookups pick the first matching entry, and duplicates are kept.
	 */
	private List<Exporter> exporterList = new LinkedList<Exporter>();
	private List<Importer> importerList = new LinkedList<Importer>();

	/**
	 * Add a new exporter to container.
	 * 
	 * @param exporter
	 */
	public void addExporter(Exporter exporter) {
		exporterList.add(exporter);
	}

	/**
	 * Removes a exporter from container.
	 * 
	 * @param exporter
	 */
	public void removeExporter(Exporter exporter) {
		exporterList.remove(exporter);
	}

	/**
	 * Add a new importer to container.
	 * 
	 * @param importer
	 */
	public void addImporter(Importer importer) {
		importerList.add(importer);
	}

	/**
	 * Removes a importer from container.
	 * 
	 * @param importer
	 */
	public void removeImporter(Importer importer) {
		importerList.remove(importer);
	}

	/**
	 * Checks if a exporter is available to export the file (based on file
	 * extension).
	 * 
	 * @param file
	 * @return first found Exporter which accepts the file or null
	 */
	public Exporter getExporter(File file) {
		// List order decides which exporter wins when several accept the same file.
		for (Iterator i = exporterList.iterator(); i.hasNext();) {
			Exporter exporter = (Exporter) i.next();
			if (exporter.acceptFile(file)) {
				return exporter;
			}
		}
		return null;
	}

	/**
	 * Checks if a importer is available to import the file (based on file
	 * extension).
	 * 
	 * @param file
	 * @return first found Importer which accepts the file or null
	 */
	public Importer getImporter(File file) {
		for (Iterator i = importerList.iterator(); i.hasNext();) {
			Importer importer = (Importer) i.next();
			if (importer.acceptFile(file)) {
				return importer;
			}
		}
		return null;
	}
}
