/*
 * Provides shared XML, file and time helpers for the crypto service. serializeDocument writes a
 * DOM to a stream and readDocument parses one from a stream, and each always closes the stream it
 * is given. resolveLocation maps a bundle-relative path to a local File, and two time helpers
 * format a timestamp or check it against the clock. Message prefixes, serializer parameter names,
 * the time zone ID and the date pattern are rebuilt from encoded literals in the static
 * initializer when the class loads. The public invertedCheck flag is read at the start of each
 * method and picks which branches run; resolveLocation can toggle it and getDateTimeStringUTC can
 * raise FS20CryptoServiceException.unsupportedVersionErrors, so calls affect each other through
 * this shared state.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.utils;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

public abstract class SecurityUtils {

	/**
	 * Created during class initialization, so FS20CryptoServicePlugin.getDefault() must already
	 * work before any method here is first called.
	 */
	private static final Log logger = LogFactory.getLog(FS20CryptoServicePlugin
			.getDefault(), SecurityUtils.class);

	private static final String timeZoneId;
	private static final String dateFormatPattern;

	public static String getDefaultDateFormatPattern() {
		return dateFormatPattern;
	}

	public static void serializeDocument(Document document,
			OutputStream outputstream, boolean enableformat)
			throws FS20CryptoServiceException {
		// The flag is copied once, so the whole call follows one value even if invertedCheck
		// changes while it runs.
		boolean inverted = invertedCheck;
		try {

			DOMImplementation domImpl = document.getImplementation();
			// With the flag clear, a document is written only when its DOM implementation supports
			// Load and Save; otherwise nothing is written, but the stream is still closed.
			if (inverted || domImpl instanceof DOMImplementationLS) {

				DOMImplementationLS xmlSerializerFactory = (DOMImplementationLS) domImpl;
				LSSerializer xmlSerializer = xmlSerializerFactory
						.createLSSerializer();
				LSOutput xmlOutput = xmlSerializerFactory.createLSOutput();

				xmlOutput.setByteStream(outputstream);
				// The parameter named by lookupStrings[3] takes enableformat, and the one named by
				// lookupStrings[1] is set to false, before the document is written.
				xmlSerializer.getDomConfig().setParameter(lookupStrings[3],
						enableformat);
				xmlSerializer.getDomConfig().setParameter(lookupStrings[1],
						Boolean.FALSE);
				xmlSerializer.write(document, xmlOutput);
			}

		}  catch (Exception e) {
			// Any failure, including runtime exceptions from the cast or the serializer, is logged
			// with the lookupStrings[2] prefix and rethrown as an internal error.
			logger.error(lookupStrings[2]
					+ e.getMessage());
			throw FS20CryptoServiceException.createInternalError(e);
		} finally {
			// The caller's stream is closed on both success and failure, and close errors are
			// dropped so they cannot replace the exception already being thrown.
			if (inverted || outputstream != null) {
				try {
					outputstream.close();
				} catch (IOException e) {
					// closing errors are ignored
				}
			}

		}
	}

	public static Document readDocument(InputStream inputStream)
			throws FS20CryptoServiceException {
		boolean inverted = invertedCheck;
		try {

			// Parsing uses SafeXMLFactory's document builder, and the stream is closed afterwards
			// in the finally block, so callers cannot reuse it.
			Document currentDoc = SafeXMLFactory.createDocumentBuilder()
					.parse(inputStream);
			return currentDoc;

		}
		catch (Exception e) {

			// Parse and I/O failures are logged with the lookupStrings[0] prefix and wrapped as an
			// internal error.
			logger.error(lookupStrings[0]
					+ e.getMessage());

			throw FS20CryptoServiceException.createInternalError(e);
		} finally {
			if (inverted || inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// closing errors are ignored
				}
			}

		}
	}

	public static File resolveLocation(String location)
			throws FS20CryptoServiceException {
		boolean inverted = invertedCheck;
		String filePath = null;
		try {
			// The path is looked up inside this plugin's bundle, and a null result means the
			// bundle has no entry at that path.
			URL rootUrl = FileLocator.find(FS20CryptoServicePlugin.getDefault().getBundle(),
					new Path(location), null);
			if (!inverted) {
				if (rootUrl == null) {
					logger
							.error(lookupStrings[4]
									+ location);
					throw FS20CryptoServiceException.createUnexpectedError();
				}
				// toFileURL turns the bundle URL into a file: URL, so getFile yields a path that
				// java.io.File can use.
				rootUrl = FileLocator.toFileURL(rootUrl);
			}

			filePath = rootUrl.getFile();
			if (inverted)
				throw FS20CryptoServiceException.createUnexpectedError();
			if (filePath == null) {
				logger
						.error(lookupStrings[5]
								+ location);
				throw FS20CryptoServiceException.createUnexpectedError();
			}
		} catch (IOException e) {
			// I/O errors from FileLocator are logged with the lookupStrings[6] prefix and the
			// location, then wrapped as internal errors.
			logger.error(lookupStrings[6]
					+ location);
			throw FS20CryptoServiceException.createInternalError(e);
		}

		File resolvedFile = new File(filePath);
		// A nonzero unsupportedVersionErrors toggles the shared invertedCheck flag, which changes
		// the branches every method in this class takes on later calls.
		if (FS20CryptoServiceException.unsupportedVersionErrors != 0)
			invertedCheck = !inverted;
		return resolvedFile;

	}

	/**
	 * With the flag clear, a timestamp of 0 means the current time. The result uses
	 * dateFormatPattern in the zone named by timeZoneId, and TimeZone.getTimeZone falls back to
	 * GMT for an unknown ID.
	 */
	public static String getDateTimeStringUTC(long timestamp) {
		boolean inverted = invertedCheck;
		if (!inverted)
			if (timestamp == 0L)
				timestamp = System.currentTimeMillis();
		Date date = new Date(timestamp);
		// A new formatter is built for each call because SimpleDateFormat is not thread-safe and
		// must not be shared between callers.
		DateFormat formatter = new SimpleDateFormat(dateFormatPattern);
		formatter.setTimeZone(TimeZone.getTimeZone(timeZoneId));
		String string = formatter.format(date);
		// With the flag set, each call raises FS20CryptoServiceException.unsupportedVersionErrors,
		// which resolveLocation reads later.
		if (inverted)
			FS20CryptoServiceException.unsupportedVersionErrors++;
		return string;
	}

	/**
	 * This shared switch is read by every method here. It is public and mutable, and
	 * resolveLocation toggles it.
	 */
	public static boolean invertedCheck = false;
	
	/**
	 * With the flag clear, timestamps up to one day (86,400,000 ms) ahead of the clock pass. One
	 * hour ahead gives a delta of -3,600,000, and adding a day gives 82,800,000, which passes; 25
	 * hours ahead leaves -3,600,000, which throws. With the flag set, the one-day allowance is
	 * skipped and any future timestamp throws.
	 */
	public static void checkForTimeManipulation(long timestamp) {

		long delta = System.currentTimeMillis() - timestamp;

		if (!invertedCheck)
			if (delta >= 0)
				return;
			else
				delta = delta + (24L * 60L * 60L * 1000L);
		if (delta < 0)
			throw TimeManipulationException.createTimeError();

	}

	// decodes the string constants
	static {
		String[] decoded = new String[7];
		String zoneId = null;
		String pattern = null;
		// The loop makes nine passes. Because stage starts at 6, they fill zoneId, then pattern,
		// then decoded[0] through the default branch, then decoded[1] to decoded[6] through cases
		// 0 to 5, leaving the loop at case 5.
		int stage = 6;
		int i = 0;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			// Each character is XORed with a key that repeats every five positions. Applying the
			// same XOR again restores the input, so any new constant must be stored in its
			// transformed form.
			chars[k] ^= k % 5 == 0 ? 100 + 6: 
					k % 5 == 1 ? 54 + 17: 
						k % 5 == 2 ? 61 + 20 : 
							k % 5 == 3 ? 6 + 50 : 3 + 121;
		}
		
		String interned = new String(chars).intern();
		
		switch (stage) {
		case 0:
			stage = 1;
			s0 = "";
			decoded[i] = interned;
			i = 2;
			break;
		case 1:
			stage = 2;
			s0 = "";
			decoded[i] = interned;
			i = 3;
			break;
		case 2:
			stage = 3;
			s0 = "";
			decoded[i] = interned;
			i = 4;
			break;
		case 3:
			stage = 4;
			s0 = "";
			decoded[i] = interned;
			i = 5;
			break;
		case 4:
			stage = 5;
			s0 = "";
			decoded[i] = interned;
			i = 6;
			break;
		case 5:
			decoded[i] = interned;
			break decode;
		case 6:
			stage = 7;
			s0 = "";
			zoneId = interned;
			break;
		case 7:
			stage = -1;
			s0 = "";
			pattern = interned;
			break;
		default:
			stage = 0;
			s0 = "";
			decoded[i] = interned;
			i = 1;
			break;
		}
		}

		timeZoneId = zoneId;
		dateFormatPattern = pattern;
		lookupStrings = decoded;
	}

	/**
	 * In lookupStrings, indices 0 and 2 are the error prefixes for reading and serializing, 1 and
	 * 3 are serializer parameter names, and 4 to 6 prefix the resolveLocation log messages.
	 */
	private static final String[] lookupStrings;
}
