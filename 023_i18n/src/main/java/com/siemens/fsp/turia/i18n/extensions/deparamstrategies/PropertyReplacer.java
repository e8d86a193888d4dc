package com.siemens.fsp.turia.i18n.extensions.deparamstrategies;

import com.siemens.fsp.turia.common.i18n.ResolvableText;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

/**
 *
 * Replaces the information passed in between the "prefix" and the "postfix"
 * pattern of the pattern known by the pattern properties or in between
 * '$(' and ')' predefined by default.
 *
 * The pattern must depend on the type {@link #PROPERTY_PATTERN_TYPE} defined
 * by the static final field and when creating a strategy.
 *
 */
public class PropertyReplacer {
	public static class PatternProperties{
		private Pattern _preCompiledPattern;
		private int _postfixLength;
		private int _prefixLength;
    	public PatternProperties(Pattern preCompiledPattern, int prefixLength, int postfixLength){
    		Assert.isNotNull(preCompiledPattern);
    		_prefixLength = prefixLength;
    		_postfixLength = postfixLength;
    		_preCompiledPattern = preCompiledPattern;
    	}
    	public Pattern getPreCompiledPattern(){
    		return _preCompiledPattern;
    	}
    	public int getPostfixLength(){
    		return _postfixLength;
    	}
    	public int getPrefixLength(){
    		return _prefixLength;
    	}
	}

    /**
     * Caps recursive passes so that values that expand into each other, such as A -> $(B) and B ->
     * $(A), cannot loop forever.
     */
    private static final int MAXIMUM_TESTING = 20;

    /**
     *The pattern must depend on this type when creating a strategy.
     */
    public final static String PROPERTY_PATTERN_TYPE =  "propertyPattern";
    /**
     * Chars stripped after the key: the closing ")".
     */
    private final static int DEFAULT_POSTFIX_LENGTH = 1;
    /**
     * Chars stripped before the key: "$(".
     */
    private final static int DEFAULT_PREFIX_LENGTH = 2;
    /**
     * Matches "$(" + a letter + one or more of letters, digits, '_', '-', '.', '/', ':' or '\' +
     * ")"; the key is therefore at least two characters, e.g. "$(ab)".
     */
    private final static String DEFAULT_PROPERTY_PATTERN = "\\$\\([a-zA-Z][a-zA-Z_0-9\\-\\./:\\\\]+\\)";
   /**
     *  Full regexp A - Z in URL char class
     */
    private final static Pattern PATTERN =Pattern.compile(DEFAULT_PROPERTY_PATTERN);
    private final static String LINE_SEPARATOR="line.separator";
    private final static String NEWLINE_PROPERTY=  "BR";
    private final static String NON_BREAKING_SPACE_PROPERTY = "NBSP";
    private Map<Object,Object> _patternProperties ;

    public PropertyReplacer() {
    	Map<Object,Object> defaultPatternProperties = new HashMap<Object,Object>();
    	defaultPatternProperties.put(PROPERTY_PATTERN_TYPE, new PatternProperties(
    			PATTERN, DEFAULT_PREFIX_LENGTH, DEFAULT_POSTFIX_LENGTH));
        initialize(defaultPatternProperties);
    }

    /**
     * Constructor
     * @param patternProperties
     */
    public PropertyReplacer(Map<Object,Object> patternProperties) {
    	initialize(patternProperties);
    }

    public String replaceProperties(final String source, final Map<String, ?> pairs) {
    	String replacedString = source;
    	final Map<String, ?> resolvedPairs = addKnownProperties(pairs);
    	// With a custom pattern map lacking PROPERTY_PATTERN_TYPE, the source is returned
    	// unchanged.
    	if (_patternProperties.containsKey(PROPERTY_PATTERN_TYPE)){
	        replacedString = interpreteProperties(
	        		replacedString,
	        		resolvedPairs,
	        		(PatternProperties)_patternProperties.get(PROPERTY_PATTERN_TYPE),
	        		false,
	        		null);
    	}
    	return replacedString;
    }
    
    public String replaceProperties(final String source, final Map<String, ?> pairs, Locale locale) {
    	String replacedString = source;
    	final Map<String, ?> resolvedPairs = addKnownProperties(pairs);
    	if (_patternProperties.containsKey(PROPERTY_PATTERN_TYPE)){
	        replacedString = interpreteProperties(
	        		replacedString,
	        		resolvedPairs,
	        		(PatternProperties)_patternProperties.get(PROPERTY_PATTERN_TYPE),
	        		true,
	        		locale);
    	}
    	return replacedString;
    }
    private Map<String,Object> addKnownProperties(final Map<String, ?> pairs){
    	// A non-null map is copied, so the caller's map is neither altered nor required to be
    	// mutable.
    	final Map<String, Object> fullProperties = pairs!=null?new HashMap<String, Object>(pairs):new HashMap<String, Object>();
    	fullProperties.put(NEWLINE_PROPERTY, System.getProperty(LINE_SEPARATOR));
      	// These entries are put after the caller's pairs, so they overwrite any caller value for
      	// BR or NBSP.
      	fullProperties.put(NON_BREAKING_SPACE_PROPERTY, " ");
    	return fullProperties;

    }

    private final void initialize(Map<Object,Object> patternProperties){
        Assert.isNotNull(patternProperties);
        _patternProperties = patternProperties;
    }
    
    /**
     * The method interprets the properties of a certain source String.
     * @param source the String to be examined
     * @return the source String with the known properties replaced
     */
    private String interpreteProperties(final String source,
    		final Map<String, ?> pairs, PatternProperties interpretedProperties, boolean force, Locale locale) {
        boolean replacement;
        StringBuffer replacedString;
        // The matcher starts on the source and is reset onto each pass's output.
        Matcher matcher = interpretedProperties.getPreCompiledPattern().matcher(source);
        int nesting=0;

        /*
         *  We replace recursive properties as well
         */
        do {
            replacedString = new StringBuffer();
            replacement=false;

            // A key not in the map keeps its placeholder text, so a later pass or a later replacer
            // call can still fill it.
            while (matcher.find()) {

                final String pattern = matcher.group();

                final String key = pattern.substring(interpretedProperties.getPrefixLength(),
                		pattern.length() - interpretedProperties.getPostfixLength());

                final String value = pairs.containsKey(key)?resolveValue(pairs.get(key), force, locale):pattern;
                matcher.appendReplacement(replacedString, normalizeString(value));
                // A pass counts as changed only if some value differs from its placeholder; a
                // value equal to its own placeholder stops the loop.
                replacement = (replacement) ? replacement : (!pattern.equals(value));
            }
            matcher.appendTail(replacedString);
            /* Reset the matcher with the current target sequence. */
            matcher.reset(replacedString);
            ++nesting;
        } while(replacement && nesting <= MAXIMUM_TESTING);
        
        return replacedString.toString();
    }

    /**
     * Backslashes are escaped before dollars; the other order would double the backslashes just
     * inserted before each '$'.
     */
    private String normalizeString(final String value){
        //fix metacharacter problem in Matcher
        final StringBuffer returnValue=new StringBuffer(value);
        int indexOf, lengthOfEscape=2;
        // Each backslash is doubled; the next search starts 2 past the inserted one so the pair is
        // not found again, e.g. "a\b" becomes "a\\b".
        for (indexOf = returnValue.indexOf("\\", 0); indexOf != -1; indexOf = returnValue.indexOf("\\",indexOf  + lengthOfEscape)) {
        	returnValue.insert(indexOf, '\\');
        }
        // Same for '$', so appendReplacement does not read "$1" in a value as a group reference,
        // e.g. "$5" becomes "\$5".
        for (indexOf = returnValue.indexOf("$", 0); indexOf != -1; indexOf = returnValue.indexOf("$", indexOf  + lengthOfEscape)) {
        	returnValue.insert(indexOf, '\\');
        }
        return returnValue.toString();
    }

    private String resolveValue(Object value, boolean force, Locale locale) {
    	String valueAsString;
    	// A null value replaces the placeholder with an empty string.
    	if (value == null)
    		valueAsString = "";
    	else if (value instanceof ResolvableText && locale != null) {
    		final ResolvableText resolvable = (ResolvableText)value; 
    		valueAsString = resolvable.forceResolve(locale);
    	} else {
    		valueAsString = value.toString();
    	}
		return valueAsString;
	}
    
}
