package com.siemens.fsp.turia.common.utils.xml;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util class to preprocess XML resources. Resources containing dangerous features like CDATA sections, ENTITY, ELEMENT or DOCTYPE declarations are
 * rejected, otherwise the resource is returned unchanged.
 */
public final class SafeXMLPreprocessor {

    /**
     * Private constructor for factory classes.
     */
    private SafeXMLPreprocessor() {
    }

    /**
     * Logger for this class.
     */
    private static final Log LOGGER = LogFactory.getLog(SafeXMLPreprocessor.class);

	/**
	 * CDATA pattern.
	 */
	private static final Pattern REGEX_CDATA = Pattern.compile("(<!\\[(?i)CDATA\\[)|(\\]]>)"); //$NON-NLS-1$

	/**
	 * ELEMENT pattern.
	 */
	private static final Pattern REGEX_ELEMENT = Pattern.compile("(?i)<!ELEMENT[^<>]*?>"); //$NON-NLS-1$

	/**
	 * ENTITY pattern.
	 */
	private static final Pattern REGEX_ENTITY = Pattern.compile("(?i)<!ENTITY[^<>]*?>"); //$NON-NLS-1$

	/**
	 * DOCTYPE pattern.
	 */
	private static final Pattern REGEX_DOCTYPE = Pattern.compile("(?i)<!DOCTYPE[^<>]*?>"); //$NON-NLS-1$

	/**
	 * Buffer size.
	 */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Filter the InputStream from unwanted elements.
	 *
	 * @param inputStream
	 *                 Input stream of resource which should be filtered
	 * @param expectedDTD
	 *                 Optional regex which has to get "eaten" before any other filtering is done (can be null, to disable)
	 * @return InputStream
	 * @throws Exception
	 *             Any exception
	 */
	public static InputStream filterResource(InputStream inputStream, Pattern expectedDTD)
			throws Exception {
		// convert inputStream to a string
		String str = streamToString(inputStream);

		// A null pattern skips DTD stripping and goes straight to the dangerous-content checks.
		if (expectedDTD != null) {
			// remove the expected DTD string, if it is there
			Matcher m = expectedDTD.matcher(str);
			// replaceAll removes every match, not only the first, so repeated expected DTDs are
			// all stripped.
			if (m.find()) {
				str = m.replaceAll(""); //$NON-NLS-1$
				// if the regex is not found, we will simply continue the normal filtering
			} else {
				// A missing DTD only logs a warning. Any other DOCTYPE still present is rejected
				// by the check below.
				LOGGER.warn(".filterResource: Expected DTD not found!"); //$NON-NLS-1$
			}
		}

		// check for dangerous parts in resource
		if (REGEX_CDATA.matcher(str).find() ||
				REGEX_ENTITY.matcher(str).find() ||
				REGEX_ELEMENT.matcher(str).find() ||
				REGEX_DOCTYPE.matcher(str).find()) {
			// A hit on any pattern rejects the whole resource, including a lone "]]>" with no
			// CDATA opener. The offset is always 0 because no position is tracked.
			throw new ParseException("Problem occured during processing the resource. Unable to load resource.", 0); //$NON-NLS-1$
		}

		// convert again to ByteArrayInputStream
		return new ByteArrayInputStream(str.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * {@link #filterResource(InputStream, Pattern)} without expectedDTD parameter.
	 *
	 * @param inputStream
	 *                 as in {@link #filterResource(InputStream, Pattern)}
	 * @return see {@link #filterResource(InputStream, Pattern)}
	 * @throws Exception
	 *             All exceptions are possible over the parsing process
	 */
	public static InputStream filterResource(InputStream inputStream) throws Exception {
		// Equivalent to calling with no expected DTD, so any DOCTYPE causes rejection.
		return filterResource(inputStream, null);
	}

	/**
	 * Converts an InputStream into a String.
	 *
	 * @param inputStream
	 *                 InputStream
	 * @return String
	 * @throws IOException
	 *                     IO problem
	 */
	private static String streamToString(final InputStream inputStream) throws IOException {
		// The whole stream is buffered in memory, so the size of the input sets the memory use.
		// The caller's stream is not closed here.
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int length;

		while ((length = inputStream.read(buffer)) != -1) {
			result.write(buffer, 0, length);
		}

		// Bytes are decoded as UTF-8 whatever the declared encoding, and the result is re-encoded
		// as UTF-8. Input in another charset is therefore altered.
		return result.toString(StandardCharsets.UTF_8.toString());
	}
}
