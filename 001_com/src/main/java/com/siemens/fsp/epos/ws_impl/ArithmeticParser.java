/*
 * Evaluates infix arithmetic strings with +, -, *, / and parentheses by recursive descent,
 * optionally after substituting named values looked up in two maps. expression, term and factor
 * call each other by operator precedence. All three read one shared cursor and a one-token
 * lookahead (type, opp, val) that next fills. factor always leaves the token after its operand in
 * that lookahead, and the loops in expression and term test it. Because this state lives in the
 * instance, concurrent calls on one instance interfere with each other.
 */
package com.siemens.fsp.epos.ws_impl;

import java.util.HashMap;
import java.util.StringTokenizer;

public class ArithmeticParser {
    private String exp;

    /**
     * Kind of the last token read, NUMBER or OPPERATOR; next never resets it, so at the end of the
     * input it keeps the previous kind while opp and val are cleared.
     */
    private int type;

    private char opp;

    private double val;

    /**
     * Index of the next unread character of exp; both evaluate methods reset it to 0 before
     * parsing.
     */
    private int expPos;

    /**
     * Negative, so neither kind matches the initial type of 0 before any token has been read.
     */
    private static final int NUMBER = -10;

    private static final int OPPERATOR = -11;

    private static final char PLUS = '+';

    private static final char MINUS = '-';

    private static final char MULTIPLY = '*';

    private static final char DIVIDE = '/';

    private static final char OPEN = '(';

    private static final char CLOSE = ')';

    private static final char ZERO = '0';

    private static final char NINE = '9';

    private static final char POINT = '.';

    private static final char SPACE = ' ';

    public double evaluate(String exp) throws Exception {
        this.exp = exp;
        expPos = 0;
        // An empty string gives 0.0: next finds no input, factor matches none of its cases and
        // returns its initial res.
        double result = expression();
        return result;
    }

    private String replaceOld(String aInput,
                              String aOldPattern,
                              String aNewPattern) {
        // An empty pattern would match at index 0 of any input, so it is rejected.
        if ( aOldPattern.equals("") ) {
            throw new IllegalArgumentException("Old pattern must have content.");
        }

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit the chunk of aInput that ends where
        //the first occurrence of aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Only the first occurrence is replaced: input "a+a" with old "a" and new "2" gives "2+a".
        if( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            //reset the startIdx to just after the match
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    public String evaluate(HashMap highPrioHashMap, HashMap lowPrioHashMap, String exp) throws Exception {
        // The dot is a delimiter, so "1.5" yields the tokens "1" and "5"; only tokens that fail
        // Integer parsing, such as names or numbers beyond int range, are looked up in the maps.
        StringTokenizer st = new StringTokenizer(exp, "+-*/(). ");

        while (st.hasMoreTokens()) {
           String str = st.nextToken();

           try {
               new Integer(str);
           } catch (NumberFormatException fe) {
               // HashMap hat keine Zahl, sondern String
               String hashMapValue = (String)highPrioHashMap.get(str);

               if (hashMapValue == null) {
                   // Alternative Belegung in lower priority HashMap
                   hashMapValue = (String)lowPrioHashMap.get(str);
               }

               if (hashMapValue != null) {
                  // The tokenizer walks the original string, so a name used twice yields two
                  // tokens, and each call replaces the next remaining occurrence.
                  exp = replaceOld(exp, str, hashMapValue);
               } else {
                  throw new IllegalArgumentException("Refered value <" + str + "> not found in DialogGlobals or Globals");
               }
           }
        }
        this.exp = exp;
        expPos = 0;
        double r = expression();
        // The double result is cast to long, truncating toward zero: "7/2" gives 3.5 and returns
        // "3".
        return Long.toString((long)r);
    }
    /*
     * Expression :== Term | Expression (PLUS|MINUS) Term
     */
    private double expression() throws Exception {
        double res = term();
        // more() also ends the loop when the operator was the last character, so "2+" returns 2.
        while ( (type==OPPERATOR) && (opp==PLUS || opp == MINUS) && more()) {
            // Left-associative: "8-3-2" evaluates as (8-3)-2 = 3.
            res = (opp==PLUS) ? (res + term()) : (res - term());
        }
        return res;
    }

    /*
     * Term :== Factor | Term (MULTIPLY|DIVIDE) Factor
     */
    private double term() throws Exception {
        double res = factor();
        while ( (type==OPPERATOR) && (opp==MULTIPLY || opp == DIVIDE) && more()) {
            // Division by zero does not throw; double arithmetic yields Infinity or NaN.
            res = (opp==MULTIPLY) ? (res *  factor()) : (res / factor());
        }
        return res;
    }

    /*
     * Factor :== NUMBER | OPEN Expression CLOSE | MINUS Factor
     */
    private double factor() throws Exception {
        double res = 0.0;
        next();
        if (type==NUMBER) {
            res = val;
        }
        else {
            if (opp == OPEN) {
                // The nested expression stops at the first token that is not an operator of its
                // level, so a following ')' is left in opp for the check below.
                res = expression();
                if (opp != CLOSE) {
                    throw new Exception("Missing closing \')\'");
                }
            }
            else {
                if (opp == MINUS) {
                    // The unary minus applies only to the next factor, so "-2+3" gives 1; that
                    // factor has already advanced to the following token.
                    return -1.0 * factor();
                }
            }
        }
        // Advances past the number or the closing parenthesis so the caller sees the operator that
        // follows.
        next();
        return res;
    }

    private void next() throws Exception {
        // At the end of the input opp stays 0, which no loop or check in the grammar matches.
        val = 0.0;
        opp = 0;

        if (more()) {
            char t = exp.charAt(expPos);
            while (t==SPACE && more()) {
                ++expPos;
                // only trailing spaces left
                if (!more()) {
                    return;
                }
                t = exp.charAt(expPos);
            }

            if (t >= ZERO && t<= NINE || t == POINT) {
                this.type = NUMBER;
                StringBuffer buf = new StringBuffer();
                // Digits and points are gathered greedily, so "1.2.3" reaches parseDouble and
                // throws NumberFormatException.
                while (((t >= ZERO && t <= NINE) || t==POINT) && more()) {
                    buf.append(t);
                    ++expPos;
                    t = (more()) ? exp.charAt(expPos) : t ;
                }
                val = Double.parseDouble(buf.toString());
            }
            else {
                if(t==PLUS || t==MINUS || t==DIVIDE || t==MULTIPLY || t==OPEN || t==CLOSE) {
                    this.type = OPPERATOR;
                    opp = t;
                    ++expPos;
                }
                else {
                    // Any other character, including a letter left by an unreplaced name, aborts
                    // parsing.
                    throw new Exception("Unexpected Character \'" + t + "\'" );
                }
            }
        }
    }

    private boolean more() {
        return expPos < exp.length();
    }
}
