package com.siemens.fsp.quickstep.icu4j_impl;

import com.ibm.icu.text.Bidi;
import com.ibm.icu.text.BidiRun;
import com.siemens.fsp.quickstep.icu4j.BidiSupport;
import com.siemens.fsp.quickstep.icu4j.Icu4jAdapter;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public class BidiSupportImpl implements BidiSupport {

    private static Logger log = Logging.getLogger(Icu4jAdapter.class.getName());

    /**
     * Static, so the ERROR level entry is written once per class loader, not once per instance.
     */
    private static boolean isErrorLogPublished = false;

    /**
     * Returns the given sub-text of the input text. <br>
     * In case textDirection is RTL the substring is reversed
     *
     * @param text
     *            the text to write in the picture
     * @param start
     *            the start index
     * @param limit
     *            the limit index
     * @param textDirection
     *            the text direction of the original text substring
     * @return String containing the processed substring
     */
    static String renderRun(final String text, final int start, final int limit, final byte textDirection) {
        String displayString = "";
        // start and limit are char indices into text, limit exclusive. Out of range values throw
        // StringIndexOutOfBoundsException, which renderParagraph catches.
        String tmpString = text.substring(start, limit);
        // Any direction other than LTR or RTL (for example MIXED) falls to default and yields "",
        // not the substring.
        switch (textDirection) {
        case Bidi.LTR:
            displayString = tmpString;
            break;
        case Bidi.RTL:
            StringBuffer sb = new StringBuffer(tmpString);
            // Reversing the run turns logical order into visual order for right-to-left text.
            sb = sb.reverse();
            displayString = new String(sb);

            boolean containsEmbraces = false;
            // This cheap scan skips the char array copy for the common case of runs with no
            // brackets.
            if (displayString.indexOf("(") != -1) {
                containsEmbraces = true;
            }
            if (displayString.indexOf(")") != -1) {
                containsEmbraces = true;
            }
            if (displayString.indexOf("{") != -1) {
                containsEmbraces = true;
            }
            if (displayString.indexOf("}") != -1) {
                containsEmbraces = true;
            }
            if (displayString.indexOf("[") != -1) {
                containsEmbraces = true;
            }
            if (displayString.indexOf("]") != -1) {
                containsEmbraces = true;
            }
            // Brackets are swapped after reversal so they still face the right way visually.
            // Example: "a(b" reversed is "b(a" and is mirrored to "b)a".
            if (containsEmbraces) {
                char[] charArray = displayString.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    if (charArray[i] == '(') {
                        charArray[i] = ')';
                    } else if (charArray[i] == ')') {
                        charArray[i] = '(';
                    }
                    if (charArray[i] == '{') {
                        charArray[i] = '}';
                    } else if (charArray[i] == '}') {
                        charArray[i] = '{';
                    }
                    if (charArray[i] == '[') {
                        charArray[i] = ']';
                    } else if (charArray[i] == ']') {
                        charArray[i] = '[';
                    }
                }
                displayString = new String(charArray);
            }

            break;
        default:
            break;
        }
        return displayString;
    }

    /**
     * Renders a whole Bidi line (sequence of Runs).
     *
     * @param line
     *            Bidi line to process
     * @param text
     *            the text to write in the picture
     * @param start
     *            the text index of the line start
     * @param limit
     *            the text index of the line end
     * @return String containing the processed line
     */
    static String renderLine(final Bidi line, final String text, final int start, final int limit) {
        String displayString = "";
        byte direction = line.getDirection();
        // A unidirectional line is rendered as a single run over start..limit.
        if (direction != Bidi.MIXED) {
            /*
             * unidirectional
             */
            displayString = displayString.concat(renderRun(text, start, limit, direction));
        } else {
            /*
             * mixed directions
             */
            int count = line.countRuns();
            for (int i = 0; i < count; i++) {
                // getVisualRun returns runs in display order, so concatenating them yields the
                // visual string.
                BidiRun run = line.getVisualRun(i);
                String tmp = renderRun(text, run.getStart(), run.getLimit(), run.getDirection());
                displayString = displayString.concat(tmp);
            }
        }
        return displayString;
    }

    /*
     * @see com.siemens.fsp.quickstep.icu4j.BidiSupport#renderParagraph(java.lang.String, byte)
     */
    public String renderParagraph(final String text, final byte textDirection) {

        // -1 marks "not yet set". Every path below either assigns LTR or RTL, or returns early.
        byte bidiLevel = -1;
        if (textDirection == BidiSupport.RTL) {
            bidiLevel = Bidi.RTL;
        } else if (textDirection == BidiSupport.LTR) {
            bidiLevel = Bidi.LTR;
        } else {
            log.logp(Level.ERROR, getClass().getName(), "renderParagraph", "Unsupported:" + textDirection);
            return text;
        }

        try {
            String displayString = "";
            PatternSubstitution patternSubstitution = null;
            String processingText = text;
            // Only text containing "$(" is substituted, which keeps those patterns out of bidi
            // reordering.
            if (PatternSubstitution.isPatternSubstitutionRequired(text)) {
                patternSubstitution = new PatternSubstitution();
                processingText = patternSubstitution.getReplacedPatterns(text);
            }

            int start = 0;
            int limit = processingText.length();

            /* use an implicit-levels Bidi in order to see the original levels */
            Bidi para = new Bidi();
            // The LEVEL_DEFAULT values let ICU detect the paragraph level from the first strong
            // character. textDirection only applies when the text has none.
            para.setPara(processingText, bidiLevel != Bidi.LTR ? Bidi.LEVEL_DEFAULT_RTL : Bidi.LEVEL_DEFAULT_LTR, null);

            displayString = displayString.concat(renderLine(para, processingText, start, limit));

            // Placeholders must be restored after rendering, because rendering has moved the "$"
            // signs to their visual positions.
            if (patternSubstitution != null) {
                displayString = patternSubstitution.restoreText(displayString);
                patternSubstitution = null;
            }
            return displayString;

        } catch (Exception e) {
            // The first failure is logged at ERROR, later ones only at DEBUG, so repeated bad
            // input does not flood the log. Null text also ends up here and is returned as null.
            if (!isErrorLogPublished) {
                isErrorLogPublished = true;
                log.logp(Level.ERROR, getClass().getName(), "renderParagraph", "Error processing text:" + text, e);
            } else if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), "renderParagraph", "Error processing text:" + text, e);
            }

            // On any failure the caller receives the unprocessed input rather than an exception.
            return text;
        }
    }
}
