/*
 * Splits a formula character stream into tokens: '+' as LOR, '*' as LAND, '-' as LNOT, the two
 * parentheses, runs of decimal digits as ADDRESS, and runs of whitespace. mTokens looks at one
 * character to choose which token method runs, and each token method consumes its characters and
 * writes the token type and channel into the shared recognizer state. Whitespace runs go to the
 * hidden channel, so a parser reading the default channel never sees them. Recognition errors are
 * not printed but collected in a lazily created list that callers read through getLexerErrors once
 * lexing is done.
 */
package com.siemens.fsp.f20.fu20.commands.formula;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

public class FormulaLexer extends Lexer
{
    public static final int EOF = -1;
    public static final int LOR = 4;
    public static final int LAND = 5;
    public static final int LNOT = 6;
    /**
     * CheckedTokenStream compares lookahead against this value to find address tokens, whose text
     * it then parses with Integer.valueOf.
     */
    public static final int ADDRESS = 7;
    public static final int LPAREN = 8;
    public static final int RPAREN = 9;
    public static final int WHITESPACE = 10;
    
    /**
     * List of errors, which occured in the lexer.
     */
    private List<RecognitionException> _lexerErrors = null;
    
    /**
     * Replaces the runtime's printing of messages to standard error with a no-op, so lexing writes
     * nothing to the console.
     */
    public void emitErrorMessage(String msg) {
      // do nothing
    }

    public String getGrammarFileName() 
    {
        return "antlr/Formula.g";
    }

    /**
     * Convenience method to prepares lazy load collection before using it.
     * @return Collection of error exceptions
     */
    public List<RecognitionException> getLexerErrors() {
        // Created on first use, so callers never receive null, and the same list keeps gathering
        // errors across every token of one input.
        if (_lexerErrors == null) {
            _lexerErrors = new ArrayList<RecognitionException>();
        }
        
        return _lexerErrors;
    }
    
    public FormulaLexer() {
        super(); 
    }

    public FormulaLexer(CharStream input) 
    {
        this(input, new RecognizerSharedState());
    }
    
    public FormulaLexer(CharStream input, RecognizerSharedState state) 
    {
        super(input,state);
    }

    /**
     * Matches one or or more digits: for "12+" the loop consumes '1' and '2', sees '+', and leaves
     * with cnt1 at 2, without consuming the '+'.
     */
    public final void mADDRESS() throws RecognitionException {
        try {
            int _type = ADDRESS;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            int cnt1 = 0;
            loop1: do {
                int alt1 = 2;
                int LA1_0 = input.LA(1);

                if (((LA1_0 >= '0' && LA1_0 <= '9'))) {
                    alt1 = 1;
                }

                switch (alt1) {
                case 1:
                    {
                        matchRange('0', '9');

                    }
                    break;

                default:
                    // Leaving is allowed only after at least one digit; if the first character is
                    // not a digit, cnt1 is 0 and an EarlyExitException is thrown instead.
                    if (cnt1 >= 1) break loop1;
                    EarlyExitException eee = new EarlyExitException(1, input);
                    throw eee;
                }
                cnt1++;
            } while (true);

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    /**
     * Each single-character token method matches exactly one fixed character, and match throws if
     * the next character differs.
     */
    public final void mLAND() throws RecognitionException {
        try {
            int _type = LAND;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            match('*');

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    public final void mLNOT() throws RecognitionException {
        try {
            int _type = LNOT;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            match('-');

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    public final void mLOR() throws RecognitionException {
        try {
            int _type = LOR;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            match('+');

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    public final void mLPAREN() throws RecognitionException {
        try {
            int _type = LPAREN;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            match('(');

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    public final void mRPAREN() throws RecognitionException {
        try {
            int _type = RPAREN;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            match(')');

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    /**
     * Chooses the token method from one character of lookahead: "-(3)" yields LNOT, LPAREN,
     * ADDRESS, RPAREN. A character outside every listed case, such as a letter, throws
     * NoViableAltException, which the runtime hands to reportError.
     */
    public void mTokens() throws RecognitionException {
        // The initial value is overwritten by every case that does not throw, so it never selects
        // whitespace on its own.
        int alt2 = 7;
        switch (input.LA(1)) {
        case '-':
            alt2 = 1;
            break;
        case '+':
            alt2 = 2;
            break;
        case '*':
            alt2 = 3;
            break;
        case '(':
            alt2 = 4;
            break;
        case ')':
            alt2 = 5;
            break;
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
            alt2 = 6;
            break;
        case '\t':
        case '\n':
        case '\f':
        case '\r':
        case ' ':
            alt2 = 7;
            break;
        default:
            NoViableAltException nvae = new NoViableAltException("", 3, 0,
                    input);

            throw nvae;
        }
        // A single lookahead character is enough here because every token kind begins with a
        // character no other kind begins with.
        switch (alt2) {
        case 1:
            {
                mLNOT();

            }
            break;
        case 2:
            {
                mLOR();

            }
            break;
        case 3:
            {
                mLAND();

            }
            break;
        case 4:
            {
                mLPAREN();

            }
            break;
        case 5:
            {
                mRPAREN();

            }
            break;
        case 6:
            {
                mADDRESS();

            }
            break;
        case 7:
            {
                mWHITESPACE();

            }
            break;

        }

    }

    /**
     * Consumes a run of tab, newline, form feed, carriage return or space: for "\t\t 5" it takes
     * three characters and stops at '5'.
     */
    public final void mWHITESPACE() throws RecognitionException {
        try {
            int _type = WHITESPACE;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            int cnt3 = 0;
            loop3: do {
                int alt3 = 2;
                int LA3_0 = input.LA(1);

                if ((((LA3_0 >= '\t' && LA3_0 <= '\n')) || ((LA3_0 >= '\f' && LA3_0 <= '\r')) || LA3_0 == ' ')) {
                    alt3 = 1;
                }

                switch (alt3) {
                case 1:
                    {
                        if ((input.LA(1) >= '\t' && input.LA(1) <= '\n')
                                    || (input.LA(1) >= '\f' && input.LA(1) <= '\r')
                                    || input.LA(1) == ' ') {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(
                                    null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                default:
                    // As with addresses, an empty run is an error, so at least one whitespace
                    // character must be consumed before the loop may end.
                    if (cnt3 >= 1) break loop3;
                    EarlyExitException eee = new EarlyExitException(2, input);
                    throw eee;
                }
                cnt3++;
            } while (true);

            // whitespace is hidden from the parser
            _channel = HIDDEN;

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }

    /**
     * Records the error instead of displaying it; lexing continues after the runtime recovers, so
     * a caller can inspect all errors after every token has been read.
     */
    public void reportError(RecognitionException e) {
        getLexerErrors().add(e);
    }

}
