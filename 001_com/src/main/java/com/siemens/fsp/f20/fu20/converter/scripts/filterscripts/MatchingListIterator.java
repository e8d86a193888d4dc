package com.siemens.fsp.f20.fu20.converter.scripts.filterscripts;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The MachingListIterator iterates through items of a comma separated string
 * description of the check pattern (source class, connector name etc).
 */
final class MatchingListIterator implements Iterator<MatchingListIterator.StringMatcher> {

    /**
     * This interface specifies an instance, which is able to match a string
     * value.
     */
    interface StringMatcher {

        /**
         * Checks for string matches.
         *
         * @param arg
         *            the arg
         * @return true, if successful
         */
        public boolean isMatching(String arg);
    }

    /**
     * This class implements StringMatcher class for simple comparison.
     */
    final class PlainStringMatcher implements StringMatcher {

        /** The value pattern for comparison. */
        private String _sample;

        /** The m bootean ignore case indicator. */
        private boolean _machterBIgnoreCase;

        /**
         * Instantiates a new plain string matcher.
         *
         * @param aSample
         *            the a sample
         * @param noCase
         *            the no case
         */
        private PlainStringMatcher(final String aSample, final boolean noCase) {
            // The sample has already been trimmed and unescaped by next().
            super();
            _sample = aSample;
            _machterBIgnoreCase = noCase;
        }

        @Override
        public boolean isMatching(final String arg) {
            return _machterBIgnoreCase ? _sample.equalsIgnoreCase(arg) : _sample.equals(arg);
        }
    }

    /**
     * This class implements the regular expression matcher.
     */
    final class RegExpMatcher implements StringMatcher {

        /** The compiled regular expression, for which string has to match. */
        private Pattern _expression;

        /**
         * Instantiates a new reg exp matcher from a compiled pattern.
         *
         * @param pattern
         *            the pattern
         */
        private RegExpMatcher(final Pattern pattern) {
            super();
            _expression = pattern;
        }

        @Override
        public boolean isMatching(final String arg) {
            // matches() requires the whole string to fit the pattern; "~ab" does not match "xaby".
            return _expression.matcher(arg).matches();
        }

    }

    /** The separator character. */
    private static final char CHAR_SEPARATOR = ',';

    /** The character tilde. */
    private static final char CHAR_TILDE = '~';

    /** The backslash. */
    private static final char CHAR_BSLASH = '\\';

    /** Index of next element. */
    private int _pos = 0;

    /** The string, which is scanned. */
    private String _filterList;

    /** The ignore case flag. */
    private boolean _bIgnoreCase;

    /**
     * Instantiates a new matching list iterator and initializes the internal
     * state for the given list string and ignore case flag.
     *
     * @param list
     *            the list
     * @param ignoreCase
     *            the ignore case
     */
    MatchingListIterator(final String list, final boolean ignoreCase) {
        this._filterList = list;
        this._bIgnoreCase = ignoreCase;
    }

    @Override
    public boolean hasNext() {
        // The iterator ends once the cursor reaches the end, so a trailing comma produces no extra
        // empty item: "a," yields only "a".
        if (_pos < _filterList.length()) {
            return true;
        }
        return false;
    }

    @Override
    public StringMatcher next() {
        if (_pos >= _filterList.length()) {
            throw new NoSuchElementException();
        }
        StringBuilder buffer = new StringBuilder();
        boolean bEsc = false;
        boolean bRegex = false;
        do {
            // The cursor advances past the separator as well, so the next call starts at the
            // following item.
            char c = _filterList.charAt(_pos++);
            if (bEsc) {
                switch (c) {
                // Only comma and tilde are unescaped; any other escaped character keeps its
                // backslash, so regex escapes such as "\d" reach the pattern intact.
                case CHAR_SEPARATOR:
                case CHAR_TILDE:
                    buffer.append(c);
                    break;

                default:
                    buffer.append(CHAR_BSLASH);
                    buffer.append(c);
                    break;
                }
                bEsc = false;
                continue;
            }
            if (c == CHAR_BSLASH) {
                bEsc = true;
                continue;
            }
            switch (c) {
            case CHAR_SEPARATOR:
                return createMatcher(buffer.toString().trim(), bRegex);
            case CHAR_TILDE:
                // A tilde marks a regex only as the first character kept; elsewhere it is literal.
                // Example: " ~a.*" is a regex, "a~b" is plain.
                if (buffer.length() == 0) {
                    bRegex = true;
                } else {
                    buffer.append(c);
                }
                break;
            case ' ': // ignore leading spaces
                // Leading spaces are skipped only before a regex marker is seen, so spaces after
                // "~" remain part of the pattern until the trim at the end.
                if (buffer.length() == 0 && !bRegex) {
                    break;
                }

            // The space case falls through here on purpose, so inner spaces are kept.
            default:
                buffer.append(c);
                break;
            }
        } while (_pos < _filterList.length());
        // A lone trailing backslash is kept as a literal backslash.
        if (bEsc) {
            buffer.append(CHAR_BSLASH); // backslash is final character of string to scan
        }
        return createMatcher(buffer.toString().trim(), bRegex);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates a new String matcher object from given string.
     *
     * @param ref
     *            the ref
     * @param bRegex
     *            is interpreted as regular expression
     * @return the string matcher
     */
    private StringMatcher createMatcher(final String ref, final boolean bRegex) {
        // A bare "~" yields an empty plain matcher rather than an empty regex.
        if (bRegex && !ref.isEmpty()) {
            try {
            // ignoreCase also applies to regex entries, through CASE_INSENSITIVE.
            return new RegExpMatcher(Pattern.compile(ref, _bIgnoreCase ? Pattern.CASE_INSENSITIVE : 0));
            } catch (PatternSyntaxException ex) {
                // A bad pattern is thrown from next(), so the caller's iteration fails at that
                // entry.
                throw new IllegalArgumentException("MatchingListIterator.createMatcher: Wrong regular expression: " + ref, ex);
            }
        }
        return new PlainStringMatcher(ref, _bIgnoreCase);
    }
}
