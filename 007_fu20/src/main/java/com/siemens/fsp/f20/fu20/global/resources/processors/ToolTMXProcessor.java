package com.siemens.fsp.f20.fu20.global.resources.processors;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.extensions.processors.TMXResourceDocumentProcessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.LocaleSet;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

import java.util.Locale;

import org.xml.sax.Attributes;

/**
 * This class controls the specific tasks for the ToolTMXProcessor.
 */
public class ToolTMXProcessor extends TMXResourceDocumentProcessor  {

	/** Regular expressions, containing one or more delimiters. */
	public static final String DELIMS_REGEX = "\\s+";

	/** Locales found in the processed documents. */
	private LocaleSet _foundLocales;


	/**
	 * Standard constructor.
	 */
	public ToolTMXProcessor() {
		super(true);
	}

	/**
	 * Instantiates a new tool tmx processor.
	 *
	 * @param parameterAccessor		Access to String parameter
	 */
	public ToolTMXProcessor(final ParameterAccessor parameterAccessor) {
		super(parameterAccessor);
	}

	/**
	 * Gets the found locales.
	 *
	 * @return the found locales
	 */
	public LocaleSet getFoundLocales() {
		return _foundLocales;
	}

	/**
	 * This function trims the input string and collapses each run of whitespace into a single space.
	 * 
	 * @param input	The text to be formatted
	 * @return the formatted text
	 */
	protected String escapeValueString(final String input) {
		// Trim first so leading whitespace does not produce an empty first part; an all-blank
		// input yields "".
		final String[] inputParts = input.trim().split(DELIMS_REGEX);
		final StringBuilder buffer = new StringBuilder();

		// The flag marks whether a part was already written, so no separator precedes the first
		// one.
		boolean wasFirst = false;
		for (final String part : inputParts) {
			if (!wasFirst) {
				buffer.append(part);
				wasFirst = true;
			} else {
				buffer.append(" ").append(part);
			}
		}

		return buffer.toString();
	}


	@Override
	protected void processInitialize()	throws ResourceManagementException {
		super.processInitialize();
		// A fresh set on every initialization, so locales from an earlier run are dropped;
		// getFoundLocales() returns null before this has run.
		_foundLocales = new LocaleSet();
	}


	protected void processAtTMXStartElementTUV(final String uri, final String localName, final String qName,
			final Attributes attributes) {
		
		// Unparseable or missing xml:lang values are skipped, relying on the parser returning null
		// for them.
		final Locale local = CommonUtils.parseStringToLocale(attributes.getValue("xml:lang"));
		if (local != null) {
			_foundLocales.add(local);
		}
	}

}
