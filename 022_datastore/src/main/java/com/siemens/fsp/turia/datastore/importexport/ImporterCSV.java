/*
 * Reads a semicolon-separated CSV file into DataEntry objects, one for each non-device-id cell of
 * each data row. importData first calls isValid, which opens the file on its own, skips a leading
 * BOM, comment lines and blank lines, and requires the first real line to be a header containing
 * DEVICE_ID. importData then reopens the file, walks the same prefix to reach that header, and
 * decodes each remaining row with CSVLineCoder. Both methods read only while JobService reports a
 * current work, and they record an OK or error status on it; importData also reports progress
 * ticks.
 */
package com.siemens.fsp.turia.datastore.importexport;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.utils.CSVLineCoder;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.datastore.plugin.DataStorePlugin;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ImporterCSV implements Importer {

	private static final Log logger = LogFactory.getLog(
			DataStorePlugin.getDefault(), ImporterCSV.class);

	private static final String DEVICE_ID = "DEVICE_ID";

	private static final String ACCEPTED_FILE_EXTENSION = ".CSV";

	private static final String COMMENT_SEPARATOR = "#";

	private static final String DATA_SEPARATOR = ";";

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * A UTF-8 byte order mark survives decoding by InputStreamReader as this char, so removeBOM
	 * strips it from the first line only.
	 */
	private static final char UTF_8_BOM = (char) 0xFEFF;

	/**
	 * Total work units claimed through JobService.wantTicks; spread over the file's bytes by the
	 * fragment factor.
	 */
	private int TICKS = 100;

	@Override
	public Collection<DataEntry> importData(File file) {
		if (logger.isTraceEnabled()) {
			logger.info(".importData: started.");
		}

		Collection<DataEntry> values = new LinkedList<DataEntry>();
		// isValid opens and closes the file separately; if it fails, the empty collection is
		// returned unchanged.
		if (isValid(file)) {
			BaseMonitoredWork currentWork = JobService.getCurrentWork();
			// Without a current work nothing is read and the empty collection is returned.
			if (currentWork != null) {
				// set default status
				currentWork.setUserStatus(Status.OK_STATUS);

				BufferedReader fileReader = null;
				try {
					fileReader = new BufferedReader(new InputStreamReader(
							new FileInputStream(file), UTF_8));

					String header = fileReader.readLine();
					// Strip the BOM before the comment check, so a file starting with BOM plus "#"
					// still has that line skipped.
					header = removeBOM(header);

					// Same skipping as in isValid, so the header parsed here is the line isValid
					// checked.
					while (header != null && isCommentOrEmpty(header)) {
						header = fileReader.readLine();
					}

					if (header != null) {
						// Header titles are upper-cased, so every DataEntry title is upper case,
						// matching the upper-cased DEVICE_ID constant.
						header = header.trim().toUpperCase();
						String[] headers = header.split(DATA_SEPARATOR);
						int deviceIdIndex = -1;
						for (int i = 0; i < headers.length; i++) {
							if (DEVICE_ID.equals(headers[i])) {
								deviceIdIndex = i;
								break;
							}
						}

						// Ticks per byte: 100 ticks over a 2000-byte file gives 0.05, so a 40-char
						// line reports 2 ticks and a 19-char line reports 0 after truncation.
						float fragment = (float) TICKS / (float) file.length();

						JobService.wantTicks(TICKS);
						CSVLineCoder lineCoder = new CSVLineCoder();
						String line;
						while ((line = fileReader.readLine()) != null) {
							if (logger.isTraceEnabled()) {
								logger.trace(String.format(
										".importData: read line:\"%s\"", line));
							}

							if (!isCommentOrEmpty(line)) {
								List<String> lineElements = lineCoder
										.decodeLine(line);
								// A row is used only when it decodes to exactly as many cells as
								// the header has titles; otherwise it is skipped with a warning.
								if (lineElements.size() == headers.length) {
									String deviceId = lineElements
											.get(deviceIdIndex);
									if (deviceId != null) {
										// The device id is trimmed and upper-cased, while the
										// other cell values are stored as decoded.
										deviceId = deviceId.trim()
												.toUpperCase();
										if (!deviceId.isEmpty()) {
											// One entry per remaining column in column order;
											// entries for the same device and title in several
											// rows are all kept.
											for (int i = 0; i < lineElements
													.size(); i++) {
												if (i != deviceIdIndex) {
													String title = headers[i];
													String value = lineElements
															.get(i);
													values.add(new DataEntry(
															deviceId, title,
															value));

													if (logger
															.isTraceEnabled()) {
														logger.trace(String
																.format(".importData: added DataEntry(%s, %s, %s)",
																		deviceId,
																		title,
																		value));
													}
												}
											}
										} else {
											if (logger.isWarnEnabled()) {
												logger.warn(String
														.format(".importData: Device ID in line \"%s\" is empty",
																line));
											}
										}
									} else {
										if (logger.isWarnEnabled()) {
											logger.warn(String
													.format(".importData: Device ID in line \"%s\" is null",
															line));
										}
									}
								} else {
									logger.warn(String
											.format(".importData: Number of elements in line (%s) does not match header definition: %s",
													line, header));
								}

								// Only non-comment, non-blank lines report progress.
								JobService.worked((int) (line.length() * fragment));
							}
						}
					}
				} catch (IOException e) {
					logger.error(".importData: Exception while opening file", e);
					currentWork
							.setUserStatus(new Status(
									IStatus.ERROR,
									DataStorePlugin.getDefault().getBundle()
											.getSymbolicName(),
									"error.io.create"));
				} catch (BaseException e) {
					currentWork.setUserStatus(new Status(IStatus.ERROR,
							DataStorePlugin.getDefault().getBundle()
									.getSymbolicName(), "error.parsing"));
				} finally {
					if (fileReader != null) {
						try {
							fileReader.close();
						} catch (IOException e) {
							logger.error(
									".importData: Exception in BufferedReader.close()",
									e);
						}
						// Called whenever the reader was opened, including when no header line was
						// found.
						JobService.finishWantTicks();
					}
				}
			}
		}
		return values;
	}

	/**
	 * Returns true only for an existing file with a current work whose header holds DEVICE_ID;
	 * otherwise returns false, setting an error status for a bad header, an empty file or a read
	 * failure.
	 */
	public boolean isValid(File file) {
		boolean result = false;
		if (file != null && file.exists()) {
			BaseMonitoredWork currentWork = JobService.getCurrentWork();
			if (currentWork != null) {
				// set default status
				currentWork.setUserStatus(Status.OK_STATUS);

				BufferedReader fileReader = null;
				try {
					fileReader = new BufferedReader(new InputStreamReader(
							new FileInputStream(file), UTF_8));

					String line = fileReader.readLine();
					line = removeBOM(line);

					if (line != null) {
						// skip comments and empty lines
						while (line != null && isCommentOrEmpty(line)) {
							line = fileReader.readLine();
						}

						// If every line is a comment or blank, line is null here and false is
						// returned with the OK status left in place.
						if (line != null) {
							line = line.trim().toUpperCase();
							// After upper-casing, "DEVICE_ID;TEMP;HUM-1" matches, but a trailing
							// ";", an empty title or an inner space does not.
							if (line.matches("[A-Z0-9_-]+(;[A-Z0-9_-]+)*")) {
								String[] headers = line.split(DATA_SEPARATOR);
								int deviceIdIndex = -1;
								for (int i = 0; i < headers.length; i++) {
									if (DEVICE_ID.equals(headers[i])) {
										deviceIdIndex = i;
										break;
									}
								}
								if (deviceIdIndex != -1) {
									result = true;
								} else {
									logger.error(String
											.format(".importData: Header (%s) is unknown and not supported!",
													line));
									currentWork
											.setUserStatus(new Status(
													IStatus.ERROR,
													DataStorePlugin
															.getDefault()
															.getBundle()
															.getSymbolicName(),
													"error.invalidheader"));
								}
							} else {
								logger.error(String
										.format(".importData: Header (%s) is unknown and not supported!",
												line));
								currentWork
										.setUserStatus(new Status(
												IStatus.ERROR,
												DataStorePlugin
														.getDefault()
														.getBundle()
														.getSymbolicName(),
												"error.invalidheader"));
							}
						}
					} else {
						// Reached only when the file has no lines at all.
						logger.error(".importData: Header is unknown and not supported!");
						currentWork
								.setUserStatus(new Status(
										IStatus.ERROR,
										DataStorePlugin.getDefault().getBundle()
												.getSymbolicName(),
										"error.invalidheader"));
					}
				} catch (IOException e) {
					logger.error(".importData: Exception while opening file", e);
					currentWork
							.setUserStatus(new Status(
									IStatus.ERROR,
									DataStorePlugin.getDefault().getBundle()
											.getSymbolicName(),
									"error.io.create"));
				} finally {
					if (fileReader != null) {
						try {
							fileReader.close();
						} catch (IOException e) {
							logger.error(
									".importData: Exception in BufferedReader.close()",
									e);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Leading whitespace is ignored, so "  # note" counts as a comment; line must not be null.
	 */
	private boolean isCommentOrEmpty(String line) {
		line = line.trim();
		if (line.startsWith(COMMENT_SEPARATOR) || line.isEmpty()) {
			return true;
		}
		return false;
	}

	private String removeBOM(String value) {
		if (value != null && !value.isEmpty() && value.charAt(0) == UTF_8_BOM) {
			char[] chars = value.toCharArray();
			value = new String(chars, 1, chars.length - 1);
		}
		return value;
	}

	@Override
	public boolean acceptFile(File file) {
		// The file must already exist and be readable; the extension check is case-insensitive, so
		// "data.csv" passes but "datacsv" does not.
		if (file != null && file.exists() && file.canRead()) {
			return file.getName().toUpperCase()
					.endsWith(ACCEPTED_FILE_EXTENSION);
		}
		return false;
	}
}
