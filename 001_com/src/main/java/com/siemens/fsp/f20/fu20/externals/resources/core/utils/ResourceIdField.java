package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>The enums are divided into fields and separators.<br/>
 * The order of the fields in a resourceId is given by {@link #ORDERED_FIELDS},
 * the order including the separators by {@link #ORDERED_FIELDS_WITH_SEPARATORS}.</p>
 * 
 * <p>{@link #Null} is a position holder without a pattern. It is used to configure
 * the {@link SortOrder} of null values when comparing.</p>
 * 
 */
public enum ResourceIdField {

	// ============================
    // Fields Category
    // ============================
	Product("F-FXS[0-9]{4}",             "^F-FXS[0-9]{4}", Type.Field),
	/**
	 * The extract pattern requires the trailing "_" so the country code is taken from its position
	 * before the languages.
	 */
	CountryCode("[A-Z]{2,}",             "-[A-Z]{2,}",     "-[A-Z]{2,}_", Type.Field),
	Language("[a-z]{2,}",                "(_[a-z]{2,})+",  Type.Field),
	/**
	 * The commas inside the character classes are literal, so a comma also matches as a channel.
	 */
	DistributionChannel("[1-4,a-z,A-Z]{1}","(_[1-4,a-z,A-Z]{1})", "(_[1-4,a-z,A-Z]{1}-)", Type.Field),
	Version("[0-9]+[.][0-9]+[.][0-9]+",  "-[0-9]+[.][0-9]+[.][0-9]+", Type.Field),
	Qualifier("[0-9]{2,}",               "_[0-9]{2,}",     Type.Field),
	/**
	 * Anchored at the end of the string, so a variant is only found as the last character.
	 */
	Variant("[A-Z]",                     "[A-Z]$",         Type.Field),
	/**
	 * Has no pattern; compiling or extracting with it fails.
	 */
	Null(null, Type.Null),
	
	// ============================
    // Separator Category
    // ============================
	ProductCountryCodeSeparator("-", Type.Separator),
	CountryCodeLanguageSeparator("_", Type.Separator),
	LanguageDistributionChannelSeparator("_", Type.Separator),
	DistributionChannelVersionSeparator("-", Type.Separator),
	VersionQualifierSeparator("_", Type.Separator),
	/**
	 * Empty separator: qualifier and variant follow each other directly.
	 */
	QualifierVariantSeparator("", Type.Separator);
	
	enum Type {
		/** The associated pattern is a field */
		Field,
		/** The associated pattern is a separator */
		Separator,
		/** The {@link ResourceIdField} is a position holder, so it has no pattern */
		Null;
	}

	
	public static final List<ResourceIdField> ORDERED_FIELDS = 
			Collections.unmodifiableList(Arrays.asList(Product, CountryCode, Language, DistributionChannel, Version, Qualifier, Variant));

	public static final List<ResourceIdField> ORDERED_FIELDS_WITH_SEPARATORS = 
			Collections.unmodifiableList(Arrays.asList(Product, ProductCountryCodeSeparator, CountryCode, CountryCodeLanguageSeparator, Language,
							LanguageDistributionChannelSeparator, DistributionChannel, DistributionChannelVersionSeparator, Version,
							VersionQualifierSeparator, Qualifier, QualifierVariantSeparator, Variant));
	
	/**
	 * Product through Version are mandatory; qualifier and a variant after it are optional, and a
	 * variant needs a qualifier.
	 */
	public static final Pattern DEFAULT_RESOURCE_ID_PATTERN = Pattern.compile(new StringBuilder(ResourceIdField.createPattern(Product, Version))
																		.append("(").append(Qualifier._inlinePattern).append("(").append(Variant._inlinePattern).append(")?)?")
																		.toString());
		
	private static final String EMPTY_PATTERN = "";
		
	private final String _pattern;
	private final String _inlinePattern;
	private final String _extractPattern;
	private final Type _type;
	
	/**
	 * Compiled lazily without synchronization; concurrent first calls may compile twice, each time
	 * to an equivalent pattern.
	 */
	private Pattern _compiledPattern = null;
	private Pattern _compiledInlinePattern = null;
	private Pattern _compiledExtractPattern = null;
	
	
	public static String createPattern(final ResourceIdField from, final ResourceIdField to) {
		return createPattern(EMPTY_PATTERN, from, to, EMPTY_PATTERN);
	}
	
	/**
	 * Creates a pattern from the inline patterns of the fields between from and to
	 * 
	 * @param prefixPattern Might be null. Has to be a valid pattern.
	 * @param from
	 * @param to
	 * @param suffixPattern Might be null. Has to be a valid pattern.
	 * 
	 * @return A pattern string
	 */
	public static String createPattern(String prefixPattern,final ResourceIdField from, final ResourceIdField to, String suffixPattern) {
		final StringBuilder pattern = new StringBuilder(null != prefixPattern ? prefixPattern : EMPTY_PATTERN);
		boolean buildPattern = false;
		
		// Appends inline patterns from "from" through "to" in ORDERED_FIELDS order; if "to" comes
		// before "from", only "from" up to the last field is used, and a separator or absent
		// "from" adds nothing.
		for(final ResourceIdField field : ORDERED_FIELDS) {
			if (field == from) { buildPattern = true; }
			if (buildPattern) { pattern.append(field._inlinePattern); }
			if (field == to) { break; }
		}
		
		pattern.append(null != suffixPattern ? suffixPattern : EMPTY_PATTERN);

		return pattern.toString();
	}
	
	
	private ResourceIdField(final String pattern, final Type type) {
		this(pattern, pattern, null, type);
	}
	
	private ResourceIdField(final String pattern, final String inlinePattern, final Type type) {
		this(pattern, inlinePattern, null, type);
	}
	
	private ResourceIdField(final String pattern, final String inlinePattern, final String extractPattern, final Type type) {
		_pattern = pattern;
		_inlinePattern = inlinePattern;
		_extractPattern = extractPattern;
		_type = type;
	}
	
	public String getPattern() {
		return _pattern;
	}
	
	public Pattern getCompliedPattern() {
		if (null == _compiledPattern) {
			_compiledPattern = Pattern.compile(_pattern);
		}
		
		return _compiledPattern;
	}
	
	/**
	 * Inline pattern used to build a pattern of several fields.
	 * 
	 * @return
	 */
	Pattern getCompiledInlinePattern() {
		if (null == _compiledInlinePattern) {
			_compiledInlinePattern = Pattern.compile(_inlinePattern);
		}
		
		return _compiledInlinePattern;
	}
	
	/**
	 * Extract pattern; falls back to the inline pattern if none is defined.
	 * 
	 * @return
	 */
	Pattern getCompiledExtractPattern() {
		if (null == _compiledExtractPattern) {
			if (null != _extractPattern) {
				_compiledExtractPattern = Pattern.compile(_extractPattern);
			} else {
				_compiledExtractPattern = getCompiledInlinePattern();
			}
		}
		
		return _compiledExtractPattern;
	}
	
	boolean isField() {
		final boolean result;
		
		if (Type.Field == _type) {
			result = true;
		} else {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Two-step match: the extract pattern finds the field with its surrounding separators, then
	 * the plain pattern strips them; returns null if either step fails.
	 */
	public String extract(final String resourceId) {
		String result = null;
		
		Matcher matcher = getCompiledExtractPattern().matcher(resourceId);
		
		if (matcher.find()) {
			final String group = matcher.group();
			matcher = getCompliedPattern().matcher(group);
			
			if (matcher.find()) {
				result = matcher.group();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns null rather than an empty list when nothing matches; e.g. "_de_fr" yields "de" and
	 * "fr".
	 */
	public List<String> extractMultiple(final String resourceId) {
		List<String> results = null;
		
		Matcher matcher = getCompiledExtractPattern().matcher(resourceId);
		
		if (matcher.find()) {
			final String group = matcher.group();
			
			matcher = getCompliedPattern().matcher(group);
			
			while (matcher.find()) {
				if (null == results) { results = new ArrayList<String>(2); };
				results.add(matcher.group());
			}
		}
		
		return results;
	}
}
