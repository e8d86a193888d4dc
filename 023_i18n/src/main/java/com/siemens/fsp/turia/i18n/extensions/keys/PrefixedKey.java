package com.siemens.fsp.turia.i18n.extensions.keys;

import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.i18n.core.StringForm;

/**
 * Basic abstract class base for keys with prefixes.
 */
public abstract class PrefixedKey extends KeyImpl {

    /** Parameter type constant for simple constructor call. */
    public static final Class<?>[] CONSTRUCTOR = { String.class, String.class };


    /** Separator of colon style. */
    protected static final String COLON_SEPARATOR = ":";

    /** Separator of semicolon style. */
    protected static final String SEMICOLON_SEPARATOR = ";";

    /** Separator of minus style. */
    protected static final String MINUS_SEPARATOR = "-";

    /** Separator of underscore style. */
    protected static final String UNDERSCORE_SEPARATOR = "_";

    /** Separator of pipe style. */
    protected static final String PIPE_SEPARATOR = "|";

    /** Separator of sharp style. */
    protected static final String SHARP_SEPARATOR = "#";


    /** Prefix. */
    protected String _prefix;

    /** Separator. */
    private String _separator;

    /** Separator name. */
    private String _separatorName;


    /**
     * Creates a new <code>PrefixedKey</code>.
     *
     * @param prefix prefix
     * @param key the actual key
     */
    public PrefixedKey(final String prefix, final String key) {
        // The base constructor runs before the prefix check, so a null key is reported ahead of a
        // null prefix.
        super(key);

        if (prefix == null) {
            throw new IllegalArgumentException("prefix==null");
        }

        _prefix = prefix;
    }

    /**
     * Creates a new <code>PrefixedKey</code>.
     *
     * @param stringForm string form of resource bundle key.
     * @param parameters parameters.
     */
    public PrefixedKey(final StringForm stringForm, final ParameterAccessor parameters) {
        super(stringForm, parameters);
    }



    @Override
    public void initialize(final ParameterAccessor parameters) {
        setSeparator(obtainSeparator(parameters));
    }


    @Override
    protected void parseStringForm(final StringForm stringForm, final ParameterAccessor parameters) {

        // The separator is set first because the split below searches for it; a configured
        // separator overrides the default colon.
        setSeparator(obtainSeparator(parameters));

        String str;
        str = stringForm.toString();

        int i;

        // Both parts start empty so that each branch only assigns what it finds and the other part
        // stays "".
        _prefix = "";
        _key = "";

        // Only the first occurrence splits, so with ":" the form "a:b:c" gives prefix "a" and key
        // "b:c".
        i = str.indexOf(getSeparator());
        if (i >= 0) {
            /* If separator is the first character */
            if (i == 0) {
                // substring(1) skips exactly one character, so this holds only for a one-character
                // separator; ":abc" gives an empty prefix and key "abc".
                _key = str.substring(1);
            }

            /* If separator is the last character */
            else if (i == (str.length() - 1)) {
                // A trailing separator leaves the key empty, so "abc:" gives prefix "abc" and key
                // "".
                _prefix = str.substring(0, i);
                /* Nothing! */
            }

            /* Otherwise */
            else {
                _prefix = str.substring(0, i);
                // i + 1 assumes a one-character separator, as all the separator constants here
                // are.
                _key = str.substring(i + 1);
            }
        }

        /* If no separator is found */
        else {
            // Without a separator the whole string is the key and the prefix stays empty.
            _key = str;
        }
    }


    /**
     * Obtains separator.
     *
     * @param parameters parameters
     * @return separator
     */
    protected String obtainSeparator(final ParameterAccessor parameters) {
        final ConfigurationParameter sep;
        sep = parameters.getSingleParameter("separator");
        // A missing "separator" parameter falls back to the default, which subclasses may
        // override.
        return (sep != null ? sep.toString() : obtainSeparatorDefault());
    }

    /**
     * Obtains default separator.
     *
     * @return separator
     */
    protected String obtainSeparatorDefault() {
        return COLON_SEPARATOR;
    }


    /**
     * Getter of prefix member.
     *
     * @return prefix
     */
    public String getPrefix() {
        return _prefix;
    }

    /**
     * Getter of separator member.
     *
     * @return separator
     */
    public String getSeparator() {
        return _separator;
    }


    /**
     * Setter for separator member.
     *
     * @param separator individual separator value
     */
    protected void setSeparator(final String separator) {
        _separator = separator;
    }

    /**
     * Getter of protected separatorName member.
     *
     * @return separatorName
     */
    protected String getSeparatorName() {
        return _separatorName;
    }

    /**
     * Setter of protected separatorName member.
     *
     * @param separatorName separatorName
     */
    protected void setSeparatorName(final String separatorName) {
        _separatorName = separatorName;
    }


    @Override
    public Object getValue() {
        // The separator is always written, even when the prefix is empty, so a parsed ":abc"
        // rebuilds as ":abc" and a form with no separator, "abc", also rebuilds as ":abc".
        final StringBuffer s = new StringBuffer();

        s.append(_prefix);
        s.append(getSeparator());
        s.append(_key.toString());

        return s.toString();
    }
}
