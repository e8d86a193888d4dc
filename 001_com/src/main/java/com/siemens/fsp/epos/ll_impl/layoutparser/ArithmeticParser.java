package com.siemens.fsp.epos.ll_impl.layoutparser;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Diese Klasse wertet einen mathematischen Ausdruck aus.
 */
public class ArithmeticParser {
    /**
     * Zahl
     */
    private static final int NUMBER = -10;
    /**
     * Operator (+,-,*,/,(,) ;
     */
    private static final int OPPERATOR = -11;
    /**
     * Addition Operator
     */
    private static final char PLUS = '+';
    /**
     * Subtraktion Operator
     */
    private static final char MINUS = '-';
    /**
     * Multiplikation Operator
     */
    private static final char MULTIPLY = '*';
    /**
     * Divisions Operator
     */
    private static final char DIVIDE = '/';
    /**
     * Klammer Operator
     */
    private static final char OPEN = '(';
    /**
     * Klammer Operator
     */
    private static final char CLOSE = ')';
    /**
     * Kleinstes Zeichen für Zahlendarstellung
     */
    private static final char ZERO = '0';
    /**
     * Größtes Zeichen für Zahlendarstellung
     */
    private static final char NINE = '9';
    /**
     * Dezimalpunkt
     */
    private static final char POINT = '.';
    /**
     * Leerzeichen
     */
    private static final char SPACE = ' ';

    /**
     * Mathematischer Ausruck
     */
    private String exp;
    /**
     * Position innerhalb des mathematischen Ausdrucks (exp)
     */
    private int expPos;
    /**
     * Typ des Zeichens (Operator oder Number)
     */
    private int type;
    /**
     * Wenn der Typ OPERATOR ist, wird der Wert in opp gehalten
     */
    private char opp;
    /**
     * Wenn der Typ NOMBER ist, wird der Wert in val gehalten
     */
    private double val;

    /**
     * Evaluiert einen Mathematischen Ausdruck
     * 
     * @param exp Mathematischer Ausdruck
     * @return das Ergebnis
     * @throws Exception bei Syntaxfehler
     */
    public String evaluate(final String exp) throws Exception {
        // Parser state lives in fields, so one instance must not evaluate two expressions at the
        // same time.
        this.exp = exp.trim();
        expPos = 0;
        // The result is truncated toward zero, not rounded: "7/2" gives "3" and "-7/2" gives "-3".
        return Long.toString((long) expression());

    }

    /**
     * Replaces the first occurrence of aOldPattern in aInput with aNewPattern.
     * 
     * @param aInput input String for replacement operation.
     * @param aOldPattern String to be replaced.
     * @param aNewPattern String replacement for pattern.
     */
    private String replaceOld(final String aInput, final String aOldPattern, final String aNewPattern) {
        if (aOldPattern.equals("")) {
            throw new IllegalArgumentException("Old pattern must have content.");
        }

        final StringBuffer result = new StringBuffer();
        // startIdx and idxOld delimit the chunks of aInput before and after aOldPattern
        int startIdx = 0;
        int idxOld = 0;
        // Only the first occurrence is replaced; a name that appears twice is replaced again on
        // its second token.
        if ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            // continue just after the match
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Resolves the references of the expression from valueMap and evaluates it.
     */
    public String evaluate(final Map valueMap, final String exp) throws Exception {
        // Names are replaced by plain text, so a mapped value that is itself an expression is
        // spliced in without parentheses: with a=1+1, "a*3" becomes "1+1*3".
        final String resolvedExpression = resolveReferences(valueMap, exp);
        return evaluate(resolvedExpression);
    }

    /**
     * Replaces each non-numeric token of the expression with its value from valueMap.
     */
    private String resolveReferences(final Map valueMap, final String exp) {
        String finalExpression = exp;
        // Only characters in this delimiter set split tokens, so a token such as "1.5" reaches the
        // lookup as two parts, "1" and "5".
        final StringTokenizer st = new StringTokenizer(exp, "+-*/(). ");

        while (st.hasMoreTokens()) {
            final String str = st.nextToken();
            // Check If value in formula row is not a number then it replaces this value with maped value.
            if (!containsDigitsOnly(str)) {
                final String hashMapValue = (String) valueMap.get(str);

                if (hashMapValue == null) {
                    throw new IllegalArgumentException("Refered value <" + str + "> not found in valueMap");
                }
                // Replace this value.
                finalExpression = replaceOld(finalExpression, str, hashMapValue);
            }
        }
        return finalExpression;
    }

    private boolean containsDigitsOnly(final String str) {

        for (int i = 0; i < str.length(); i++) {
            if (!isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private boolean isDigit(final char c) {
        // Only ASCII digits count.
        return c >= ZERO && c <= NINE;
    }

    /*
     * Parser & Evaluator
     */
    /**
     * Evaluiert einen Ausdruck
     * 
     * @return Wert des Ausdrucks
     * @throws Exception bei Syntaxfehler
     */
    private double expression() throws Exception {
        // Precedence follows the call chain: expression calls term, term calls factor, so "2+3*4"
        // gives 14.
        double res = term(); // get left summand

        // The more() check stops the loop at end of input even though type and opp still hold the
        // last token read.
        while (type == OPPERATOR && (opp == PLUS || opp == MINUS) && more()) {
            res = opp == PLUS ? res + term() : res - term(); // apply operator
        }
        return res;
    }

    /**
     * Evaluiert Operatoren bis ein Summand oder Subtrahend gefunden wurde.
     * 
     * @return Wert des Teilausdrucks
     * @throws Exception bei Syntaxfehler
     */
    private double term() throws Exception {
        double res = factor(); // get left factor
        // Division is done in double, so "1/0" yields Infinity rather than an exception, and the
        // cast in evaluate turns it into Long.MAX_VALUE.
        while (type == OPPERATOR && (opp == MULTIPLY || opp == DIVIDE) && more()) {
            res = opp == MULTIPLY ? res * factor() : res / factor(); // apply op.
        }
        return res;
    }

    /**
     * Evaluiert einen Faktor bis ein Operator gefunden wurde
     * 
     * @return Wert des Faktors
     * @throws Exception bei Syntaxfehler
     */
    private double factor() throws Exception {
        double res = 0;
        // On entry the current token is consumed, and every branch reads one token past the
        // operand before returning, so callers find the following operator in type and opp.
        next();
        if (type == NUMBER) {
            // operand is a number!
            res = val;
        }
        else if (opp == OPEN) {
            // operand is a sub expression
            res = expression(); // get sub expression
            if (opp != CLOSE) {
                throw new Exception("Missing closing ')'");
            }
        }
        else if (opp == MINUS) {
            // A unary minus negates only the next factor, which has already read the token after
            // it: "2*-3+1" gives -5.
            return -1.0 * factor();
        }
        // This advances past the closing ')' or reads the operator after a number.
        next();
        return res;
    }

    /**
     * Ließt das nächste Zeichen und liefert ggf. Wert.
     * 
     * @throws Exception bei Syntaxfehler
     */
    private void next() throws Exception {
        // check if number
        val = 0;
        // Resetting opp keeps a stale operator from satisfying the loop tests in expression and
        // term once input is exhausted.
        opp = 0;
        if (more()) {
            char c = exp.charAt(expPos);
            // skip blanks
            while (c == SPACE && more()) {
                expPos++;
                c = exp.charAt(expPos);
            }
            if (isPartOfNumber(c)) {
                type = NUMBER;
                final StringBuffer strBuffer = new StringBuffer();
                // get the digits from the expression (without blanks)
                while (isPartOfNumber(c) && more()) {
                    strBuffer.append(c);
                    expPos++;
                    // At end of input c keeps its last value, and the more() test in the loop
                    // condition ends the loop.
                    c = more() ? exp.charAt(expPos) : c;
                }
                // A malformed numeral such as "1.2.3" throws NumberFormatException from Double
                // parsing.
                val = new Double(strBuffer.toString()).doubleValue();
            }
            else if (c == PLUS || c == MINUS || c == DIVIDE || c == MULTIPLY || c == OPEN || c == CLOSE) {
                type = OPPERATOR;
                opp = c;
                expPos++;
            }
            else {
                throw new Exception("Unexpected Character '" + c + "'");
            }
        }
    }

    private boolean isPartOfNumber(final char c) {
        // A minus counts as part of a number only at index 0, so a leading "-5" is read as the
        // numeral -5.
        return isDigit(c) || c == POINT || firstPositionMinus(c);
    }

    private boolean firstPositionMinus(final char c) {
        return expPos == 0 && c == MINUS;
    }

    /**
     * Liefert true bis das Ende des Ausdrucks erreicht wurde
     */
    private boolean more() {
        return expPos < exp.length();
    }

}
