package com.siemens.fsp.quickstep.icu4j_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.LinkedList;

/**
 * Supports the substitution of BIDI-patterns, which are e.g. multicolor strings within an arabic paragraph.
 * <p>
 * The BIDI-algorithm would mix up digits and words within a pattern within an arabic dominated paragraph. Thus such substituted patterns are marked
 * with a "$"-sign resp. are delimited by the sequence "$(" and ")". Before the paragraph processing these marked patterns are substituted by "$"
 * only. The algorithm does this by a stack. After the paragraph processing the patterns replace the "$" respectively.
 * </p>
 */
public class PatternSubstitution {
    /**
     * Pattern delimiter.
     */
    private final static String SUBSTITUTIONSIGN = "$";
    /**
     * Start of pattern.
     */
    private final static String PATTERN_BEGIN = "$(";
    /**
     * End of pattern.
     */
    private final static String PATTERN_END = ")";
    /**
     * Pattern containing a line break.
     */
    private final static String LINEBREAKSIGN = "$(BR)";
    /**
     * Pattern not found.
     */
    private final static byte NOT_FOUND = -1;

    private static Logger log = Logging.getLogger(PatternSubstitution.class.getName());

    public PatternSubstitution() {
    }

    /**
     * Determines if any pattern substitution is required.
     *
     * @param text the text which is to be checked
     * @return boolean value indicating if a pattern substitution is required
     */
    public static boolean isPatternSubstitutionRequired(final String text) {
        // Only the "$(" opener is checked. A lone "$" or ")" does not trigger substitution.
        if (text.indexOf(PATTERN_BEGIN) != NOT_FOUND) {
            return true;
        }
        return false;
    }

    /**
     * The text as passed to {@link #getReplacedPatterns(String)}, kept for logging.
     */
    private String originalText = "";

    /**
     * The patterns replaced by placeholders, in order of their occurrence.
     */
    private LinkedList patterns = new LinkedList();

    /**
     * Replace all pattern substrings by simple "$" substitutions and store the substrings in an stack.
     *
     * @param text
     *            to scan
     * @return String containing the "$" substituted text
     */
    public String getReplacedPatterns(final String text) {
        if (text == null) {
            return "";
        }
        originalText = text;
        String processedText = text;

        String substitutionSign = SUBSTITUTIONSIGN;

        int indexPatternSearchStarts = 0;
        int indexPatternStarts = 0;
        int indexPatternEnds = 0;
        // first substitute patterns in the original text
        while ((indexPatternStarts = processedText.indexOf(PATTERN_BEGIN, indexPatternSearchStarts)) != NOT_FOUND) {
            // The search restarts one char past the "$". After replacement that position lies just
            // past the placeholder, so text that follows is still scanned.
            indexPatternSearchStarts = indexPatternStarts + SUBSTITUTIONSIGN.length();
            // The first ")" after the opener closes the pattern, so nested parentheses end early.
            // Example: "x $(12) y" becomes "x $ y" and stores "$(12)".
            indexPatternEnds = processedText.indexOf(PATTERN_END, indexPatternStarts);
            // An opener with no ")" stays in the text as it is, and scanning continues past it.
            if (indexPatternEnds != NOT_FOUND) {
                // Patterns are appended in order of occurrence; reorderPatternOrder later
                // rearranges them.
                patterns.add(processedText.substring(indexPatternStarts, indexPatternEnds + PATTERN_END.length()));
                processedText = replace(processedText, substitutionSign, indexPatternStarts, indexPatternEnds);
            }
        }
        return processedText;
    }

    /**
     * Get re-substituted text where pattern substitutions replace the simple "$"
     * substitutions.
     *
     * @param text
     *            the "$" substituted text
     * @return String
     */
    public String restoreText(final String text) {
        if (text == null) {
            return "";
        }
        String processedText = text;
        int indexSubstitutionStarts = NOT_FOUND;
        int indexSubstitutionEnds = NOT_FOUND;
        int indexSubstitutionSearchStarts = 0;
        // Patterns are reordered before any placeholder is filled, and that order decides which
        // pattern goes to which "$".
        LinkedList reorderedPatterns = reorderPatternOrder();

        while (!reorderedPatterns.isEmpty()) {
            indexSubstitutionStarts = processedText.indexOf(SUBSTITUTIONSIGN, indexSubstitutionSearchStarts);
            if (indexSubstitutionStarts != NOT_FOUND) {
                indexSubstitutionSearchStarts = indexSubstitutionStarts + SUBSTITUTIONSIGN.length();
                indexSubstitutionEnds = indexSubstitutionStarts;
                // Start and end are equal, so exactly the single "$" char is replaced by the
                // stored pattern.
                processedText = replace(processedText, (String) reorderedPatterns.removeFirst(), indexSubstitutionStarts, indexSubstitutionEnds);
            }
        }
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, getClass().getName(), "restoreText",
                    "\n" + "original text: " + originalText + "\n" + "changed text : " + text + "\n" + "final text   : " + processedText);
        }
        return processedText;
    }

    /**
     * Replaces the characters from <b>indexSubstitutionStarts</b> to <b>indexSubstitutionEnds</b> (inclusive) by <b>substitutedText</b>.
     *
     * @param text
     *            The source string
     * @param substitutedText
     *            The string to be inserted
     * @param indexSubstitutionStarts
     *            start index of the substitution
     * @param indexSubstitutionEnds
     *            end index of the substitution
     * @return a string object containing the result string
     */
    private String replace(final String text, final String substitutedText, final int indexSubstitutionStarts, final int indexSubstitutionEnds) {
        // The end index is inclusive: replace("a$(1)b", "$", 1, 4) gives "a$b".
        return text.substring(0, indexSubstitutionStarts) + substitutedText + text.substring(indexSubstitutionEnds + 1);
    }

    /**
     * At this point the reordering is simply a "LineBreak" support, which means that the string up to the first "LineBreak" substitution has to swaped
     */
    private LinkedList reorderedPatternOrderByLineBreak() {
        // Consumes patterns from the shared list up to and including the first "$(BR)". This is
        // what lets reorderPatternOrder loop until the list is empty.
        LinkedList reorderedPatternOrderByLineBreak = new LinkedList();
        while (!patterns.isEmpty()) {
            String pattern = (String) patterns.removeFirst();

            // check if it is a line break pattern
            if (LINEBREAKSIGN.compareTo(pattern) == 0) {
                reorderedPatternOrderByLineBreak.addLast(pattern);
                return reorderedPatternOrderByLineBreak;
            }
            // addFirst reverses the order within each line segment. Example: [A,B,$(BR)] becomes
            // [B,A,$(BR)].
            reorderedPatternOrderByLineBreak.addFirst(pattern);
        }
        return reorderedPatternOrderByLineBreak;
    }

    /**
     * Simply performs a ful reorderedPatternOrderByLineBreak.
     */
    private LinkedList reorderPatternOrder() {
        // Repeats segment by segment: [A,B,$(BR),C] becomes [B,A,$(BR),C]. This leaves patterns
        // empty, so restoreText can run only once per instance.
        LinkedList reorderedPatternOrder = new LinkedList();
        while (!patterns.isEmpty()) {
            reorderedPatternOrder.addAll(reorderedPatternOrderByLineBreak());
        }
        return reorderedPatternOrder;
    }
}
