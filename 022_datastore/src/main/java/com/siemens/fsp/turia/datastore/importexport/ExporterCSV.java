package com.siemens.fsp.turia.datastore.importexport;

import com.siemens.fsp.turia.common.utils.CSVLineCoder;
import com.siemens.fsp.turia.datastore.DataEntry;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExporterCSV implements Exporter {

	/**
	 * Compared against the upper-cased name with no leading dot, so a name such as "DATACSV" also
	 * matches.
	 */
	private String ACCEPTED_FILE_EXTENSION = "CSV";

	private static final String DEVICE_ID = "DEVICE_ID";

	private static final String COMMENT_SEPARATOR = "#";

	private static final String DATA_SEPARATOR = ";";

	private List<String> COMMENT = null;

	@Override
	public void exportData(File file, Collection<DataEntry> dataEntries,
			String lastModified, List<String> commentList) throws IOException {
		// The layout ImporterCSV reads: "#" comment lines, a header "DEVICE_ID;<value id>;..." and
		// one row per device id, a value id the device lacks as an empty cell.
		Set<String> valueIds = new LinkedHashSet<String>();
		Map<String, Map<String, String>> rows = new LinkedHashMap<String, Map<String, String>>();
		for (DataEntry entry : dataEntries) {
			if (entry.getValue() != null) {
				valueIds.add(entry.getValueID());
				Map<String, String> row = rows.get(entry.getDeviceID());
				if (row == null) {
					row = new HashMap<String, String>();
					rows.put(entry.getDeviceID(), row);
				}
				row.put(entry.getValueID(), entry.getValue());
			}
		}
		List<String> comments = new LinkedList<String>();
		if (lastModified != null) {
			comments.add(lastModified);
		}
		if (COMMENT != null) {
			comments.addAll(COMMENT);
		}
		if (commentList != null) {
			comments.addAll(commentList);
		}

		CSVLineCoder lineCoder = new CSVLineCoder();
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(file), StandardCharsets.UTF_8))) {
			for (String comment : comments) {
				for (String commentLine : comment.split("\\R")) {
					writer.write(COMMENT_SEPARATOR + commentLine);
					writer.newLine();
				}
			}
			// The importer splits the header on plain separators, so it is not encoded.
			List<String> header = new ArrayList<String>();
			header.add(DEVICE_ID);
			header.addAll(valueIds);
			writer.write(String.join(DATA_SEPARATOR, header));
			writer.newLine();
			for (Map.Entry<String, Map<String, String>> row : rows.entrySet()) {
				List<String> values = new ArrayList<String>();
				values.add(row.getKey());
				for (String valueId : valueIds) {
					values.add(row.getValue().get(valueId));
				}
				writer.write(lineCoder.encodeLine(values));
				writer.newLine();
			}
		}
	}

	@Override
	public boolean acceptFile(File file) {
		// The destination file need not exist yet; it is created on export.
		if (file != null) {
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
