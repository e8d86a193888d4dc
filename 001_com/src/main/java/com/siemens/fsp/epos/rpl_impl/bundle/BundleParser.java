package com.siemens.fsp.epos.rpl_impl.bundle;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.base.ResourceProviderLibraryConfigurator;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Helper class to parse bundle
 */
public class BundleParser {
	/**
	 * Empty and null key for locale
	 */
	public static final Locale EMPTY_LOCALE = new Locale("");
	
	/**
	 * Invalid index
	 */
	private static final int INVALID_INDEX = -1;
	
	/**
	 * Tag tu
	 */
	private static final String TU = "tu";
	
	/**
	 * Tag tuid
	 */
	private static final String TUID = "tuid";
	
	/**
	 * Tag tuv
	 */
	private static final String TUV = "tuv";
	
	/**
	 * Tag seg
	 */
	private static final String SEG = "seg";
	
	/**
	 * Tag xml
	 */
	private static final String XML = "xml";
	
	/**
	 * Tag lang
	 */
	private static final String LANG = "lang";
	
	/**
	 * Carriage return
	 */
	private static final String CR = "\r";
	
	/**
	 * Line feed
	 */
	private static final char LF = '\n';
	
	/**
	 * Hashtable containing MessageTexts
	 */
	private final Map messageTexts = new HashMap();
	
	/**
	 * Locales configured
	 */
	private final Locale[] locales;
	
	/**
	 * Key for next bundle to produce
	 */
	private String key;
	
	/**
	 * Text values for next bundle to produce
	 */
	private final String[] keyValues;
	
	/**
	 * Index in values to set corresponding to the given locale from the tuv tag
	 */
	private int keyValueIndex = INVALID_INDEX;
	
	/**
	 * TuvLocale from the tuv tag
	 */
	private Locale parsedLocale;
	
	/**
	 * Currently in seg tag
	 */
	private boolean segTagProcessing;
	
	/**
	 * The contents of the seg tag should be ignored
	 */
	private boolean segTagIgnored;
	
	/**
	 * Text was handled in seg tag
	 */
	private boolean segTagTextPresent;
	
	/**
	 * Cached once the first time parse runs and reused afterwards; the unsynchronized
	 * check-then-assign may load the class more than once under concurrent first use, with the
	 * same result.
	 */
	static Class xmlPullParserFactoryClass;
	
	/**
	 * Inits this bundle parser
	 */
	public BundleParser() {
		super();
		locales = I18nLibrary.getConfiguredLocales();
		// One slot per configured locale, in the same order as locales; slot i holds the text of
		// the tuv that matched locales[i] within the current tu.
		keyValues = new String[locales.length];
	}
	
	/**
	 * Parses the given URL
	 * @param url
	 * @return hashtable which contains the keys (String) and MessageTexts
	 */
	public Map parse(final URL url) {
		final Logger logger = ResourceLogging.getLogger();
		InputStream in = null;
		try {
			in = url.openStream();
			// Results accumulate in messageTexts across calls, so parsing several URLs or files on
			// one instance merges them, and a later tu with the same tuid overwrites an earlier
			// one.
			parse(in, url);
		} catch(IOException e) {
			logger.logp(Level.ERROR, this.getClass()
					.getName(), "parse", "Error by reading URL '" + url, e);
		} catch(XmlPullParserException e) {
			logger.logp(Level.ERROR, this.getClass()
					.getName(), "parse", "Error by reading URL '" + url, e);
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch(final IOException e) {
					logger.logp(Level.ERROR, this
							.getClass().getName(), "parse",
							"Error by closing stream for URL '" + url, e);
				}
			}
		}
		// Returned even after a read or parse error, in which case it holds whatever tu entries
		// were completed before the failure.
		return messageTexts;
	}
	
	/**
	 * Parses the given File
	 * @param file
	 * @return hashtable which contains the keys (String) and MessageTexts
	 */
	public Map parse(final File file) {
		final Logger logger = ResourceLogging.getLogger();
		// A missing file is only logged; the shared, possibly empty, map is still returned.
		if(file.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				parse(in, file);
			} catch(final FileNotFoundException fnfe) {
				logger.logp(Level.ERROR, this.getClass()
						.getName(), "parse",
						"Couldn't find or load resource file '" + file + "'",
						fnfe);
			} catch(final IOException ioe) {
				logger.logp(
						Level.ERROR, this.getClass()
						.getName(), "parse",
						"Error by reading resource file '" + file, ioe);
			} catch(final XmlPullParserException e) {
				logger.logp(
						Level.ERROR, this.getClass()
						.getName(), "parse",
						"Error by reading resource file '" + file, e);
			} finally {
				if(in != null) {
					try {
						in.close();
					} catch(final IOException e) {
						logger.logp(Level.ERROR,
								this.getClass().getName(),
								"parse", "Error by closing stream for resource file '"
								+ file, e);
					}
				}
			}
		} else {
			logger.logp(Level.ERROR, this.getClass()
					.getName(), "parse",
					"Couldn't find or load resource file '" + file + "'");
		}
		return messageTexts;
	}
	
	/**
	 * Parses the given InputStream
	 * @param in
	 * @param resource
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void parse(
			final InputStream in, final Object resource)
	throws XmlPullParserException, IOException {
		final XmlPullParserFactory parserFactory = XmlPullParserFactory
		.newInstance(null, xmlPullParserFactoryClass == null
				? (xmlPullParserFactoryClass = classForName(
						"org.xmlpull.v1.XmlPullParserFactory"))
	 : xmlPullParserFactoryClass);
		// Needed so that getNamespace("xml") can resolve the xml prefix when reading the xml:lang
		// attribute of tuv.
		parserFactory.setNamespaceAware(true);
		final XmlPullParser xpp = parserFactory.newPullParser();
		// A null encoding lets the parser detect the encoding from the stream or XML declaration.
		xpp.setInput(in, null);
		int eventType = xpp.getEventType();
		
		if(ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
			ResourceLogging.getLogger().logp(Level.DEBUG,
					this.getClass().getName(), "parse",
					"Start parsing resource: " + resource);
		}
		
		while(eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType == XmlPullParser.START_TAG) {
				/* handled now only <tu><tuv><seg>...*/
				startElement(xpp);
			} else if(eventType == XmlPullParser.TEXT) {
				processText(xpp);
			} else if(eventType == XmlPullParser.END_TAG) {
				endElement(xpp);
			}
			eventType = xpp.next();
		}
		
		if(ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
			ResourceLogging.getLogger().logp(Level.DEBUG,
					this.getClass().getName(), "parse",
					"End parsing resource: " + resource);
		}
	}
	
	/**
	 * Processe the given text
	 * @param xpp
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void processText(final XmlPullParser xpp)
	throws XmlPullParserException, IOException {
		/* process only seg.tag*/
		if(segTagProcessing) {
			segTagTextPresent = true;
			if(segTagIgnored == false) {
				processSegText(xpp.getText());
			}
		}
	}
	
	/**
	 * @param text
	 */
	private void processSegText(final String text) {
		/* - seg processing number 1. must only be executed once in one withing tu tag
		   - seg processing number 2. must only be executed once when in seg tag*/
		if(keyValueIndex != INVALID_INDEX) {
			// The first seg text for a slot always wins; a later one replaces it only when its tuv
			// locale equals the configured locale exactly rather than merely matching it.
			if(keyValues[keyValueIndex] == null) {
				keyValues[keyValueIndex] = text;
			} else if(parsedLocale.equals(locales[keyValueIndex])) {
				keyValues[keyValueIndex] = text;
			}
			// Reset so that only the first text event after a tuv fills a slot; seg text split
			// into several events keeps only its first piece.
			keyValueIndex = INVALID_INDEX;
		}
	}
	
	/**
	 * Handles the start tag
	 * @param xpp
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void startElement(final XmlPullParser xpp)
	throws XmlPullParserException, IOException {
		final String propertyName = xpp.getName();
		if(propertyName.equalsIgnoreCase(TU)) {
			// No reset of key happens at the end of tu; a tu without tuid gets a null key, which
			// HashMap accepts.
			key = xpp.getAttributeValue(null, TUID);
		} else if(propertyName.equalsIgnoreCase(TUV)) {
			parsedLocale = I18nLibrary.getLocale(xpp
					.getAttributeValue(xpp.getNamespace(XML), LANG));
			// find tuv matching the parsedLocale
			if(parsedLocale != null) {
				// A tuv whose language matches no configured locale leaves INVALID_INDEX here, so
				// its seg text is dropped.
				keyValueIndex = I18nLibrary.findMatchingLocale(
						parsedLocale, locales);
			} else {
				// This flag is cleared only at the end of seg, so a tuv without a usable language
				// suppresses the empty-text handling of its seg as well.
				segTagIgnored = true;
			}
		} else if(propertyName.equalsIgnoreCase(SEG)) {
			segTagProcessing = true;
		}
	}
	
	/**
	 * Handles the end tag
	 * @param xpp
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void endElement(final XmlPullParser xpp)
	throws XmlPullParserException, IOException {
		final String propertyName = xpp.getName();
		if(propertyName.equalsIgnoreCase(TU)) {
			// Must run before the slots are cleared, since fillBundle reads keyValues.
			fillBundle();
			// reset stored values
			for(int i = 0; i < locales.length; i++) {
				keyValues[i] = null;
			}
		} else if(propertyName.equalsIgnoreCase(SEG)) {
			if(segTagTextPresent == false && segTagIgnored == false) {
				// An empty seg produces no TEXT event; storing "" here lets an explicitly empty
				// translation fill its slot instead of falling back to another locale or the key.
				processSegText("");
			}
			// Reset per seg so the next tuv in the same tu starts clean.
			segTagProcessing = segTagTextPresent = segTagIgnored = false;
		}
	}
	
	/**
	 * Fills the bundle with the entry which is defined by the keyValues and their appropriate locale
	 */
	private void fillBundle() {
		final int localesCount = locales.length;
		if(localesCount > 0) {
			final String[] values = new String[localesCount];
			for(int i = 0; i < localesCount; i++) {
				if(keyValues[i] == null) {
					// a value can not be 'null' now!
					values[i] = key;
					if(localesCount > 1) {
						final Locale[] localesToSearch = new Locale[localesCount];
						System.arraycopy(locales, 0, localesToSearch,
								0, localesCount);
						int index = i;
						do {
							// Blanking each visited locale with EMPTY_LOCALE keeps
							// findMatchingLocale from returning it again, so the chain of
							// fallbacks moves to a new locale each round and ends once no
							// candidate remains.
							localesToSearch[index] = EMPTY_LOCALE;
							index = I18nLibrary.findMatchingLocale(
									locales[index], localesToSearch);
						} while(index != INVALID_INDEX
								&& keyValues[index] == null);
						
						// Example with locales [de_AT, de, en] and text only for de: de_AT blanks
						// itself, matches de, and takes its text.
						if(index != INVALID_INDEX
								&& keyValues[index] != null) {
							/* not the requested locale found,
							   use the fallback (index) to get the text*/
							values[i] = getCheckedValue(keyValues[index]);
						}
					}
				} else {
					/* normal case where a text could have been found*/
					values[i] = getCheckedValue(keyValues[i]);
				}
			}
			if(localesCount > 1) {
				// A single configured locale yields a locale-less MessageText; several yield one
				// text per locale in configuration order.
				messageTexts.put(key, TypeLibrary.createMessageText(locales,
						values));
			} else if(localesCount == 1) {
				messageTexts.put(key, TypeLibrary
						.createMessageText(values[0]));
			}
		} else {
			ResourceLogging.getLogger().logp(Level.ERROR, this
					.getClass().getName(), "fillBundle",
					"I18n Configuration has conflict with bundle.");
		}
	}
	
	/**
	 * Checks whether text values are to be ignored
	 * @param textValue
	 * @return either the filtered text value or the key value if text values are ignored
	 */
	private String getCheckedValue(final String textValue) {
		// check flag: ignore text values?
		if(ResourceProviderLibraryConfigurator.isIgnoreTextValues()) {
			// ...yes → replace text unless it has exactly one character
			if(textValue.length() != 1) {
				// When text values are ignored, every entry shows its key, except single-character
				// texts, which are kept.
				return key; // return key value
			}
		}
		// ...otherwise → return possibly multiline text filtered CRLF replaced
		return filterStringWithCRLF(textValue);
	}
	
	/**
	 * Filters the given string by checking whether a string has more than one line and
	 * if so reads all tokens separated by &lt;CR&gt; into a buffer and takes the buffer contents
	 * as result string.
	 * Finally the resource string is checked for containing line feed &lt;LF&gt; as last character.
	 * If the string is longer than one character, all trailing &lt;LF&gt; characters are removed.
	 * If there is no &lt;LF&gt; as last character nothing is done.
	 * @param resourceStr String to filter
	 * @return the filtered string
	 */
	private String filterStringWithCRLF(final String resourceStr) {
		final StringTokenizer tokens = new StringTokenizer(resourceStr, CR);
		String result;
		
		// StringTokenizer drops empty tokens, so "a\r\rb" counts 2 tokens and becomes "ab"; a
		// string with one CR-separated piece is returned unchanged, CR included.
		if(tokens.countTokens() >= 2) { // there is more than one line to filter
			final StringBuffer buffer = new StringBuffer();
			while (tokens.hasMoreTokens()) {
				buffer.append(tokens.nextToken());
			}
			if(buffer.capacity() != 0) {
				result = buffer.toString();
			} else {
				result = resourceStr;
			}
		} else {
			result = resourceStr;
		}
		// check for trailing LF
		int i = result.length() -1;
		// i > 0 keeps a lone "\n" intact; for "ab\n\n" the loop stops at index 1 and the result is
		// "ab". For an all-LF string such as "\n\n", i ends at -1 and the result is "".
		if((i > 0) && result.charAt(i) == LF) { // string contains LF as last char
			while(--i >= 0 && result.charAt(i) == LF); // inner code needed to iterate
			result = result.substring(0, i +1);
		}
		return result;
	}
	
	/**
	 * @see Class#forName(String)
	 */
	static Class/*<T>*/ classForName(final String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// Turned into an Error so the caller sees the failure without adding a checked
			// exception to parse.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
