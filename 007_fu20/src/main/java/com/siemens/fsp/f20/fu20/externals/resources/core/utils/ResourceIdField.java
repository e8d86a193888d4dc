/*
 * Models each part of a resource identifier as a constant holding three regular expressions. The
 * bare pattern matches the value alone, the inline pattern includes the neighbouring separator so
 * parts can be joined, and an optional extract pattern locates the part inside a full identifier.
 * createPattern joins inline patterns in the order of ORDERED_FIELDS, and class initialization
 * builds the default identifier pattern from it. Extraction works in two steps: find the extract
 * match, then narrow it with the bare pattern. Each constant compiles its patterns on first use
 * and keeps them.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum ResourceIdField {
	// add fields
	PRODUCT("F-FXS[0-9]{4}", "^F-FXS[0-9]{4}", Type.FIELD),
	COUNTRY_CODE("[A-Z]{2,}", "-[A-Z]{2,}", "-[A-Z]{2,}_", Type.FIELD),
	LANGUAGE("[a-z]{2,}", "(_[a-z]{2,})+", Type.FIELD),
	DISTRIBUTION_CHANNEL("[1-4,a-z,A-Z]{1}", "(_[1-4,a-z,A-Z]{1})", "(_[1-4,a-z,A-Z]{1}-)", Type.FIELD),
	VERSION("[0-9]+[.][0-9]+[.][0-9]+", "-[0-9]+[.][0-9]+[.][0-9]+", Type.FIELD),
	QUALIFIER("[0-9]{2,}", "_[0-9]{2,}", Type.FIELD), VARIANT("[A-Z]", "[A-Z]$", Type.FIELD),
	// add new field(s) when needed

	// the field of type NULL, it has no pattern
	NULL(null, Type.NULL),

	// add dedicated separators between adjacent fields
	PRODUCT_COUNTRY_CODE_SEPARATOR("-", Type.SEPARATOR),
	COUNTRY_CODE_LANGUAGE_SEPARATOR("_", Type.SEPARATOR),
	LANGUAGE_DISTRIBUTION_CHANNEL_SEPARATOR("_", Type.SEPARATOR),
	DISTRIBUTION_CHANNEL_VERSION_SEPARATOR("-", Type.SEPARATOR),
	VERSION_QUALIFIER_SEPARATOR("_", Type.SEPARATOR),
	QUALIFIER_VARIANT_SEPARATOR("", Type.SEPARATOR);

	enum Type {
		FIELD, SEPARATOR, NULL
	};

	public static final List<ResourceIdField> ORDERED_FIELDS;
	
	static {
		// add new field(s) when needed
		ORDERED_FIELDS = Collections.unmodifiableList(Arrays.asList(PRODUCT, COUNTRY_CODE, LANGUAGE,
				DISTRIBUTION_CHANNEL, VERSION, QUALIFIER, VARIANT));		
	};

	public static final List<ResourceIdField> ORDERED_FIELDS_WITH_SEPARATORS;
	
	static {
		// add new field(s) when needed
		ORDERED_FIELDS_WITH_SEPARATORS = Collections.unmodifiableList(
				Arrays.asList(PRODUCT, PRODUCT_COUNTRY_CODE_SEPARATOR, COUNTRY_CODE, COUNTRY_CODE_LANGUAGE_SEPARATOR,
						LANGUAGE, LANGUAGE_DISTRIBUTION_CHANNEL_SEPARATOR, DISTRIBUTION_CHANNEL,
						DISTRIBUTION_CHANNEL_VERSION_SEPARATOR, VERSION, VERSION_QUALIFIER_SEPARATOR, QUALIFIER,
						QUALIFIER_VARIANT_SEPARATOR, VARIANT));		
	};	

	/**
	 * Shorthand with empty prefix and suffix; createPattern(PRODUCT, VERSION) yields
	 * "^F-FXS[0-9]{4}-[A-Z]{2,}(_[a-z]{2,})+(_[1-4,a-z,A-Z]{1})-[0-9]+[.][0-9]+[.][0-9]+".
	 */
	public final static String createPattern(ResourceIdField from, ResourceIdField to) {
		return createPattern("", from, to, "");
	}

	public final static String createPattern(String prefixPattern, ResourceIdField from, ResourceIdField to,
			String suffixPattern) {
		// A null prefix or suffix is treated as empty.
		StringBuilder pattern = new StringBuilder(prefixPattern != null ? prefixPattern : EMPTY_PATTERN);

		boolean buildPattern = false;
		// Appending starts at from and includes to. If from is a separator or NULL, nothing is
		// appended. If to comes before from, the loop breaks before from is reached, so nothing is
		// appended. If to is absent, appending runs through VARIANT.
		for (ResourceIdField field : ORDERED_FIELDS) {
			if (field == from) {
				buildPattern = true;
			}
			if (buildPattern) {
				pattern.append(field._inlinePattern);
			}
			if (field == to) {
				break;
			}
		}
		pattern.append(suffixPattern != null ? suffixPattern : EMPTY_PATTERN);
		return pattern.toString();
	}

	private static final String EMPTY_PATTERN = "";
	public static final Pattern DEFAULT_RESOURCE_ID_PATTERN;
	static {
		// add new field(s) when needed
		DEFAULT_RESOURCE_ID_PATTERN = Pattern.compile(new StringBuilder(createPattern(PRODUCT, VERSION))
				.append("(").append(QUALIFIER._inlinePattern).append("(").append(VARIANT._inlinePattern).append(")?)?")
				.toString());
	}

	private final String _pattern;

	private final String _inlinePattern;

	private final String _extractPattern;

	private final Type _type;

	private Pattern _compiledPattern = null;

	private Pattern _compiledInlinePattern = null;

	private Pattern _compiledExtractPattern = null;

	/**
	 * The single-pattern form reuses the pattern as the inline pattern, as the separators and NULL
	 * do.
	 */
	ResourceIdField(final String pattern, final Type type) {
		this(pattern, pattern, null, type);
	}

	ResourceIdField(final String pattern, final String inlinePattern, final Type type) {
		this(pattern, inlinePattern, null, type);
	}

	/**
	 * A null extract pattern makes getCompiledExtractPattern fall back to the inline pattern.
	 */
	ResourceIdField(final String pattern, final String inlinePattern, final String extractPattern, final Type type) {
		this._pattern = pattern;
		this._inlinePattern = inlinePattern;
		this._extractPattern = extractPattern;
		this._type = type;
	}

	public String getPattern() {
		return _pattern;
	}

	public Pattern getCompliedPattern() {
		if (_compiledPattern == null) {
			_compiledPattern = Pattern.compile(_pattern);
		}
		return _compiledPattern;
	}

	Pattern getCompiledInlinePattern() {
		if (_compiledInlinePattern == null) {
			_compiledInlinePattern = Pattern.compile(_inlinePattern);
		}
		return _compiledInlinePattern;
	}

	Pattern getCompiledExtractPattern() {
		if (_compiledExtractPattern == null) {
			if (_extractPattern != null) {
				_compiledExtractPattern = Pattern.compile(_extractPattern);
			} else {
				_compiledExtractPattern = getCompiledInlinePattern();
			}
		}
		return _compiledExtractPattern;
	}

	boolean isField() {
		if (Type.FIELD == _type) {
			return true;
		}
		return false;
	}

	/**
	 * Example: COUNTRY_CODE on "F-FXS1234-DE_en" first finds "-DE_" with its extract pattern, then
	 * the bare pattern narrows that to "DE". It returns null if either step finds nothing.
	 */
	public String extract(final String resourceId) {
		final Matcher matcher = getCompiledExtractPattern().matcher(resourceId);
		if (matcher.find()) {
			final String group = matcher.group();
			final Matcher nestedMatcher = getCompliedPattern().matcher(group);
			if (nestedMatcher.find()) {
				return nestedMatcher.group();
			}
		}
		return null;
	}

	/**
	 * Only the first extract match is searched, but every bare match inside it is collected.
	 * LANGUAGE on "F-FXS1234-DE_en_fr_1" finds "_en_fr" and yields ["en", "fr"]. The result is
	 * null, not an empty list, when nothing matches.
	 */
	public List<String> extractMultiple(final String resourceId) {
		List<String> results = null;
		final Matcher matcher = getCompiledExtractPattern().matcher(resourceId);
		if (matcher.find()) {
			final String group = matcher.group();
			final Matcher nestedMatcher = getCompliedPattern().matcher(group);
			while (nestedMatcher.find()) {
				if (results == null) {
					results = new ArrayList<String>(2);
				}
				results.add(nestedMatcher.group());
			}
		}
		return results;
	}

}
