/*
 * Processes TMX resource documents, collapsing whitespace in values and collecting the locales
 * named by each tuv's xml:lang attribute. The locales go into a set that process_initialize
 * replaces with an empty one before processing.
 */
package com.siemens.fsp.f20.fu20.global.resources.processors;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.extensions.processors.TMXResourceDocumentProcessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.LocaleSet;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

import java.util.Locale;

import org.xml.sax.Attributes;

@SuppressWarnings(value =
			{ "javadoc" })
public class ToolTMXProcessor extends TMXResourceDocumentProcessor
{

	public final static String DELIMS_REGEX = "\\s+";

	private LocaleSet _foundLocales;

	public ToolTMXProcessor()
	{
		super(true);
	}

	public ToolTMXProcessor(ParameterAccessor paramterAccessor)
	{
		super(paramterAccessor);
	}

	// Null until process_initialize has run; after that, it is the set filled by
	// processAtTMXStartElement_TUV.
	public LocaleSet getFoundLocales()
	{
		return this._foundLocales;
	}

	// Trims, splits on whitespace runs and rejoins the parts with single spaces, so "  a\n\tb  c "
	// becomes "a b c". Blank input splits into one empty part and yields "".
	protected String escapeValueString(String originalString)
	{
		String correctString = originalString.trim();

		String[] inputParts = correctString.split(DELIMS_REGEX);
		StringBuilder buffer = new StringBuilder();
		boolean wasFirst = false;
		for (String part : inputParts)
		{
			if (wasFirst == false)
			{
				buffer.append(part);
				wasFirst = true;
			}
			else
				buffer.append(" ").append(part);
		}

		return buffer.toString();
	}

	@Override
	protected void process_initialize() throws ResourceManagementException
	{
		super.process_initialize();

		this._foundLocales = new LocaleSet();
	}

	protected void processAtTMXStartElement_TUV(String uri, String localName, String qName, Attributes attributes)
	{

		Locale locale = CommonUtils.parseStringToLocale(attributes.getValue("xml:lang"));
		// An xml:lang value that gives no locale is skipped, so null is never added to the set.
		if (locale != null)
			this._foundLocales.add(locale);
	}
}
