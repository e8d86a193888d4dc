/*
 * Wraps a key-to-MessageText map supplied by the caller and answers lookups on it, falling back to
 * a MessageText built from the key when an entry is missing. The createMessageText overloads copy
 * a stored entry's per-locale strings, replace each "$(name)" or "$(name:N)" placeholder with the
 * argument value, and build a new MessageText, so the map is read but never written. When the
 * configurator's ignore-text-values flag is set, no lookup happens and the key and arguments are
 * joined with semicolons instead. All placeholder substitution shares the one resultBuffer, which
 * is cleared before and after each string.
 */
package com.siemens.fsp.epos.rpl_impl.bundle;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.rpl.bundle.MessageTextBundle;
import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.base.ResourceProviderLibraryConfigurator;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MessageTextBundleImpl implements MessageTextBundle {
	private static final String PATTERN_BEGIN = "$(";
	private static final String PATTERN_END = ")";
	private static final String PATTERN_BREAK = ":";
	private static final String SEMICOLON = ";";
	
	/**
	 * resultBuffer is reused by every replaceArguments call, so each call empties it first and
	 * again before returning.
	 */
	private final Logger logger;
	private final String resourcePath;
	private final StringBuffer resultBuffer;
	private final Map bundleMessageTexts;
	
	public MessageTextBundleImpl(final String resourcePathValue, final Map bundleMessageTextsValue) {
		super();
		logger = ResourceLogging.getLogger();
		resultBuffer = new StringBuffer();
		resourcePath = resourcePathValue;
		bundleMessageTexts = bundleMessageTextsValue;
	}
	
	public Map getBundleMessageTexts() {
		return Collections.unmodifiableMap(bundleMessageTexts);
	}
	
	public String[] getKeys() {
		final Set bundleKeys = bundleMessageTexts.keySet();
		// The sized array lets toArray fill and return a String[]; the cast assumes every key in
		// the map is a String.
		return (String[]) bundleKeys.toArray(new String[bundleKeys.size()]);
	}
	
	public boolean containsKey(final String key) {
		return bundleMessageTexts.containsKey(key);
	}
	
	public MessageText getMessageText(final String key) {
		if(bundleMessageTexts.containsKey(key)) {
			return (MessageText) bundleMessageTexts.get(key);
		} else {
			logger.logp(Level.WARN, getClass().getName(),
					"getMessageText", "Missing MessageText for key:" + key);
		}
		// A missing key is logged as a warning and answered with a single-string MessageText whose
		// text is the key itself.
		return TypeLibrary.createMessageText(key);
	}
	
	public MessageText getMessageText(final String key, final MessageText defaultText) {
		if(bundleMessageTexts.containsKey(key)) {
			return (MessageText) bundleMessageTexts.get(key);
		}
		// The warning for a missing key is written only when DEBUG is loggable, so at lower levels
		// the default is returned silently.
		if(logger.isLoggable(Level.DEBUG)) {
			logger.logp(
					Level.WARN, getClass().getName(), "getMessageText",
					new StringBuffer().append("Missing MessageText for key:").append(key)
					.append(" , defaultText:").append(defaultText).append(" returned").toString());
		}
		return defaultText;
	}
	
	public MessageText createMessageText(
			final String key, final String argumentName, final String argumentValue) {
		final MessageText result;
		// With the flag off the stored text is substituted; with it on the text is never
		// consulted, so the caller sees which key and arguments were asked for.
		if(ResourceProviderLibraryConfigurator.isIgnoreTextValues() == false) {
			if(bundleMessageTexts.containsKey(key)) {
				final MessageText messageText = (MessageText) bundleMessageTexts.get(key);
				final String[] strings = getOriginalStrings(messageText);
				final Locale[] locales = getLocales(messageText);
				replaceArguments(strings, argumentName, argumentValue);
				result = createMessageText(strings, locales, key);
			} else {
				result = TypeLibrary.createMessageText(key);
			}
		} else {
			// For key "k", name "n" and value "v" the resulting text is "k;n;v".
			result = TypeLibrary.createMessageText(key + SEMICOLON + argumentName + SEMICOLON + argumentValue);
		}
		return result;
	}
	
	public MessageText createMessageText(final String key, final String argumentName, final int argumentValue) {
		return createMessageText(key, argumentName, String.valueOf(argumentValue));
	}
	
	public MessageText createMessageText(
			final String key, final String argumentName, final MessageText argumentValue) {
		final MessageText result;
		if(ResourceProviderLibraryConfigurator.isIgnoreTextValues() == false) {
			if(bundleMessageTexts.containsKey(key)) {
				final MessageText messageText = (MessageText) bundleMessageTexts.get(key);
				final String[] strings = getOriginalStrings(messageText);
				final Locale[] locales = getLocales(messageText);
				// A MessageText argument is resolved per locale, so each localized string gets the
				// argument text of that same locale.
				replaceArguments(strings, locales, argumentName, argumentValue);
				result = createMessageText(strings, locales, key);
			} else {
				result = TypeLibrary.createMessageText(key);
			}
		} else {
			result = TypeLibrary.createMessageText(key + SEMICOLON + argumentName + SEMICOLON + argumentValue);
		}
		return result;
	}
	
	public MessageText createMessageText(
			final String key, final String[] argumentNames, final Object[] argumentValues) {
		if(argumentNames.length != argumentValues.length && logger.isLoggable(Level.INFO)) {
			logger.logp(Level.INFO, getClass().getName(), "createMessageText", "Number of argument names should equal " +
					"to the number of argument values! Please check configuration.");
		}
		// Mismatched arrays are not rejected: with 3 names and 2 values only the first 2 pairs are
		// substituted or appended.
		final int effectiveLength = Math.min(argumentNames.length, argumentValues.length);
		final MessageText result;
		if(ResourceProviderLibraryConfigurator.isIgnoreTextValues() == false) {
			if(bundleMessageTexts.containsKey(key)) {
				final MessageText messageText = (MessageText) bundleMessageTexts.get(key);
				final String[] strings = getOriginalStrings(messageText);
				final Locale[] locales = getLocales(messageText);
				for(int i = 0; i < effectiveLength; i++) {
					// MessageText values are substituted locale by locale; any other value is used
					// through its toString.
					if(argumentValues[i] instanceof MessageText) {
						replaceArguments(strings, locales, argumentNames[i], (MessageText) argumentValues[i]);
					} else {
						replaceArguments(strings, argumentNames[i], argumentValues[i].toString());
					}
				}
				result = createMessageText(strings, locales, key);
			} else {
				result = TypeLibrary.createMessageText(key);
			}
		} else {
			final StringBuffer sb = new StringBuffer(key);
			for(int i = 0; i < effectiveLength; i++) {
				sb.append(SEMICOLON);
				sb.append(argumentNames[i]);
				sb.append(SEMICOLON);
				sb.append(argumentValues[i]);
			}
			result = TypeLibrary.createMessageText(sb.toString());
		}
		return result;
	}
	
	private MessageText createMessageText(
			final String[] strings, final Locale[] locales, final String defaultString) {
		final MessageText result;
		// An empty string array falls back to the key, a non-empty locale array gives a localized
		// text, and otherwise only the first string is kept.
		if(strings.length == 0) {
			result = TypeLibrary.createMessageText(defaultString);
		} else if(locales.length > 0) {
			result = TypeLibrary.createMessageText(locales, strings);
		} else {
			result = TypeLibrary.createMessageText(strings[0]);
		}
		return result;
	}
	
	/*
	 * this method returns clone of messageText strings
	 */
	private String[] getOriginalStrings(final MessageText messageText) {
		String[] strings = messageText.getOriginalStrings();
		if(strings.length > 0) {
			final String[] originalStrings = strings;
			//clone original strings
			strings = new String[originalStrings.length];
			// Working on a copy keeps the substitutions written into this array out of the array
			// the MessageText returned.
			System.arraycopy(originalStrings, 0, strings, 0, originalStrings.length);
		} else {
			// An empty array is returned as it is, which makes createMessageText fall back to the
			// key.
			logger.logp(Level.ERROR, getClass().getName(), "getOriginalStrings"
					, "Message text does not contain strings. MessageText="
					+ String.valueOf(messageText));
		}
		return strings;
	}
	
	private static Locale[] getLocales(final MessageText messageText) {
		return messageText.getLocales();
	}
	
	private void replaceArguments(final String[] strings, final String argumentName, final String argumentValue) {
		for(int i = 0; i < strings.length; i++) {
			strings[i] = replaceArguments(strings[i], argumentName, argumentValue);
		}
	}
	
	private void replaceArguments(final String[] strings, final Locale[] locales, 
			final String argumentName, final MessageText argumentValue) {
		// With no locales every string is resolved with the default locale; otherwise strings[i]
		// is paired with locales[i], so locales must be at least as long as strings.
		final boolean useDefaultLocale = locales.length == 0;
		for(int i = 0; i < strings.length; i++) {
			final Locale checkedLocale = useDefaultLocale
			? I18nLibrary.getDefaultLocale() : locales[i];
			final String value = argumentValue.getOriginalString(checkedLocale);
			strings[i] = replaceArguments(strings[i], argumentName, value);
		}
	}
	
	private String replaceArguments(
			final String stringToProcess, final String argumentName, final String argumentValue) {
		resultBuffer.setLength(0);
		int offset = 0;
		int indexPattern;
		final String pattern = PATTERN_BEGIN + argumentName;
		// Each occurrence of "$(" plus the name is examined in turn; with name "name" and value
		// "Robert", "Hi $(name:3)!" becomes "Hi Rob!" and "Hi $(name)!" becomes "Hi Robert!".
		while((indexPattern = stringToProcess.indexOf(pattern, offset)) != -1) {
			resultBuffer.append(stringToProcess.substring(offset, indexPattern));
			boolean matched = false;
			final int indexStartMatching = indexPattern + pattern.length();
			// After ":" the text up to the next ")" must parse as an int; if it does not, or no
			// ")" follows, the placeholder is left in the output.
			if(stringToProcess.startsWith(PATTERN_BREAK, indexStartMatching)) {
				final int fromIndex = indexStartMatching + PATTERN_BREAK.length();
				final int endIndex = stringToProcess.indexOf(PATTERN_END, fromIndex);
				if(endIndex != -1) {
					final String argumentValueLengthString =
						stringToProcess.substring(fromIndex, endIndex);
					try {
						final int argumentValueLength = Integer.parseInt(argumentValueLengthString);
						resultBuffer.append(getArgumentValue(argumentValue, argumentValueLength));
						offset = endIndex + PATTERN_END.length();
						matched = true;
					} catch(NumberFormatException e) {
						if(logger.isLoggable(Level.DEBUG)) {
							final StringBuffer message = new StringBuffer("Invalid argument value length in argument name. Bundle resource path='");
							message.append(resourcePath);
							message.append("', string to process='");
							message.append(stringToProcess);
							message.append("', argument name='");
							message.append(argumentName);
							message.append("'");
							logger.logp(Level.DEBUG, getClass().getName()
									, "replaceArguments"
									, message.toString(), e);
						}
						// handled below
					}
				}
			} else if(stringToProcess.startsWith(PATTERN_END, indexStartMatching)) {
				// Passing the value's own length makes getArgumentValue return the whole value.
				resultBuffer.append(getArgumentValue(argumentValue, argumentValue.length()));
				offset = indexStartMatching + PATTERN_END.length();
				matched = true;
			}
			// were the characters matched ?
			if(!matched) {
				// no
				resultBuffer.append(stringToProcess.substring(indexPattern, indexStartMatching));
				offset = indexStartMatching;
			}
		}
		// copy the rest of specified string
		resultBuffer.append(stringToProcess.substring(offset));
		final String result = resultBuffer.toString();
		// clear buffer for further usage
		resultBuffer.setLength(0);
		return result;
	}
	
	private String getArgumentValue(final String argumentValue, final int argumentValueLength) {
		String result = argumentValue;
		// A length equal to or greater than the value's length returns the value unchanged; only a
		// shorter length truncates it.
		if(argumentValueLength < argumentValue.length()) {
			result = argumentValue.substring(0, argumentValueLength);
		}
		return result;
	}
	
	/**
	 * The bundle is identified in logs and messages by its resource path.
	 */
	public String toString() {
		return resourcePath;
	}
}
