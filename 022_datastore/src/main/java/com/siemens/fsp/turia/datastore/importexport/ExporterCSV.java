package com.siemens.fsp.turia.datastore.importexport;

import com.siemens.fsp.turia.datastore.DataEntry;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ExporterCSV implements Exporter {

	/**
	 * Compared against the upper-cased name with no leading dot, so a name such as "DATACSV" also
	 * matches.
	 */
	private String ACCEPTED_FILE_EXTENSION = "CSV";

	private List<String> COMMENT = null;

	@Override
	public void exportData(File file, Collection<DataEntry> dataEntries,
			String lastModified, List<String> commentList) throws IOException {
	}

	@Override
	public boolean acceptFile(File file) {
		// A file must already exist and be readable to be accepted.
		if (file != null && file.exists() && file.canRead()) {
			return file.getName().toUpperCase()
					.endsWith(ACCEPTED_FILE_EXTENSION);
		}
		return false;
	}

	/**
	 * Set new comment. The internal buffer holds all comments since the
	 * ExporterCSV gets initialized.
	 * 
	 * @param newComment
	 *            new comment, must not be null
	 */
	public void setComment(List<String> newComment) {
		// The list is created on first use and only grows; comments from every call accumulate.
		if (COMMENT == null) {
			COMMENT = new LinkedList<String>();
		}
		COMMENT.addAll(newComment);
	}
}
