/*
 * Parses a token stream of logical formulas into an ANTLR CommonTree, with NOT binding tighter
 * than AND and AND binding tighter than OR. Parsing starts at formula and descends through
 * expression, logicalOrExpression, logicalAndExpression, unaryExpressionNot and primaryExpression,
 * and primaryExpression calls logicalOrExpression again for each parenthesised group. Each rule
 * builds its subtree through the shared tree adaptor, making operator tokens roots over their
 * operands, and records its first and last tokens on the scope it returns. Before each sub-rule
 * call a follow set is pushed onto the shared recognizer state, and it is popped after the call
 * returns. Mismatches and unexpected tokens throw a RecognitionException to the caller rather than
 * being repaired.
 */
package com.siemens.fsp.f20.fu20.commands.formula;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.TreeAdaptor;

public class FormulaParser extends Parser {

    /**
     * Token type codes; the lexer feeding this parser must emit the same numbers, and each value
     * is also the index of its name in tokenNames.
     */
    public static final int EOF = -1;
    public static final int LOR = 4;
    public static final int LAND = 5;
    public static final int LNOT = 6;
    public static final int ADDRESS = 7;
    public static final int LPAREN = 8;
    public static final int RPAREN = 9;
    public static final int WHITESPACE = 10;

    /**
     * Creates every tree node; the rules cast its results to CommonTree, so a replacement adaptor
     * must produce CommonTree nodes or parsing fails with a ClassCastException.
     */
    protected TreeAdaptor _adaptor = new CommonTreeAdaptor();

    /**
     * Return scope for logicalOrExpression: start and stop tokens inherited from
     * ParserRuleReturnScope, plus the subtree the rule built, exposed through getTree. The five
     * scopes below repeat this shape for their own rules.
     */
    public static class LogicalOrExpressionReturn extends ParserRuleReturnScope
    {
        /**
         * Assigned by the rule just before it returns; a rule that throws never hands its scope
         * back.
         */
        CommonTree _tree;

        @Override
        public Object getTree()
        {
            return _tree;
        }
    }
    public static class LogicalAndExpressionReturn extends ParserRuleReturnScope
    {
        CommonTree _tree;

        @Override
        public Object getTree()
        {
            return _tree;
        }
    }
    public static class UnaryExpressionNotReturn extends ParserRuleReturnScope
    {
        CommonTree _tree;

        @Override
        public Object getTree()
        {
            return _tree;
        }
    }
    public static class FormulaReturn extends ParserRuleReturnScope
    {
        CommonTree _tree;

        @Override
        public Object getTree()
        {
            return _tree;
        }
    }
    public static class ExpressionReturn extends ParserRuleReturnScope
    {
        CommonTree _tree;

        @Override
        public Object getTree()
        {
            return _tree;
        }
    }
    public static class PrimaryExpressionReturn extends ParserRuleReturnScope
    {
        CommonTree _tree;

        @Override
        public Object getTree()
        {
            return _tree;
        }
    }

    // Error messages are suppressed; errors are reported by the thrown exceptions.
    public void emitErrorMessage(String msg)
    {
    }
    /**
     * Indexed by token type: entries 0 to 3 are the runtime's reserved names, so "LOR" sits at
     * index 4 to match LOR = 4, and so on up to WHITESPACE at 10.
     */
    protected static final String[] tokenNames = new String[]{
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "LOR", "LAND",
        "LNOT", "ADDRESS", "LPAREN", "RPAREN", "WHITESPACE"
    };

    @Override
    public String[] getTokenNames() {
        return FormulaParser.tokenNames;
    }

    @Override
    public String getGrammarFileName() {
        return "antlr/Formula.g";
    }


    /**
     * Starts with a fresh shared state, so the follow stack and error flags begin empty.
     */
    public FormulaParser(TokenStream input) {
        this(input, new RecognizerSharedState());
    }

    /**
     * Passing an existing RecognizerSharedState makes this parser use that object's follow stack
     * and error flags.
     */
    public FormulaParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);
    }

    /**
     * Set this before parsing starts; every rule reads the field for each node it builds.
     */
    public void setTreeAdaptor(TreeAdaptor adaptor) {
        this._adaptor = adaptor;
    }

    public TreeAdaptor getTreeAdaptor() {
        return this._adaptor;
    }

    /**
     * Rethrows instead of attempting set-based recovery, so a token outside an expected set ends
     * the parse.
     */
    @Override
    public Object recoverFromMismatchedSet(IntStream input, RecognitionException e,
                                           BitSet follow) throws RecognitionException {
        throw e;
    }

    /**
     * Replaces the runtime's single-token insertion and deletion repair, so a wrong token at any
     * match call ends the parse with an exception naming the expected type ttype.
     */
    @Override
    protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow)
            throws RecognitionException {
        throw new MismatchedTokenException(ttype, input);
    }

    // $ANTLR start "formula"

    public final FormulaReturn formula() throws RecognitionException
    {
        // Entry rule: parses one expression and wraps its tree. A nil root holding a single child
        // is collapsed by rulePostProcessing to that child, so the result is the expression tree
        // itself.
        FormulaReturn retval = new FormulaReturn();
        // start is the first lookahead token, taken before anything is consumed.
        retval.start = input.LT(1);

        CommonTree root = null;

        ExpressionReturn expression = null;


        try
        {
            {
                root = (CommonTree) _adaptor.nil();

                // Pushes the follow set for this call site; the decrement of state._fsp after the
                // call pops it again, and the two must stay paired or later rules read the wrong
                // entry.
                pushFollow(FOLLOW_expression_in_formula95);
                expression = expression();

                state._fsp--;



                _adaptor.addChild(root, expression.getTree());

            }

            // LT(-1) is the last token consumed, so stop marks the end of the text this rule
            // matched.
            retval.stop = input.LT(-1);

            retval._tree = (CommonTree) _adaptor.rulePostProcessing(root);
            // Stores the token range on the tree so callers can map a node back to its source
            // tokens.
            _adaptor.setTokenBoundaries(retval._tree, retval.start, retval.stop);
        }
        catch (RecognitionException re)
        {
            // Rethrown unchanged; no reporting or recovery happens at this level.
            throw re;
        }

        return retval;
    }

    // $ANTLR end "formula"

    // $ANTLR start "expression"

    public final ExpressionReturn expression() throws RecognitionException
    {
        // Only delegates to logicalOrExpression; the same nil-root collapse as in formula passes
        // its tree through unchanged.
        ExpressionReturn retval = new ExpressionReturn();
        retval.start = input.LT(1);

        CommonTree root = null;

        LogicalOrExpressionReturn logicalOrExpression = null;


        try
        {
            {
                root = (CommonTree) _adaptor.nil();

                pushFollow(FOLLOW_logicalOrExpression_in_expression128);
                logicalOrExpression = logicalOrExpression();

                state._fsp--;



                _adaptor.addChild(root, logicalOrExpression.getTree());

            }

            retval.stop = input.LT(-1);

            retval._tree = (CommonTree) _adaptor.rulePostProcessing(root);
            _adaptor.setTokenBoundaries(retval._tree, retval.start, retval.stop);
        }
        catch (RecognitionException re)
        {
            throw re;
        }

        return retval;
    }

    // $ANTLR end "expression"
    // $ANTLR start "logicalOrExpression"

    public final LogicalOrExpressionReturn logicalOrExpression() throws RecognitionException
        {
            // Parses one or more AND-level operands separated by LOR and builds a left-associative
            // tree. For a LOR b LOR c, the root starts as nil holding a; the first LOR becomes
            // root giving (LOR a), and adding b gives (LOR a b); the second LOR becomes root over
            // that tree, and adding c gives (LOR (LOR a b) c).
            LogicalOrExpressionReturn retval = new LogicalOrExpressionReturn();
            retval.start = input.LT(1);

        CommonTree root = null;

        Token LOR2 = null;
        LogicalAndExpressionReturn logicalAndExpression1 = null;

        LogicalAndExpressionReturn rhs = null;


        CommonTree LOR2_tree=null;

            try
        {
            {
                    // A nil root is a list node: its children move under the next operator that
                    // becomes root, or it collapses to its single child afterwards.
                    root = (CommonTree) _adaptor.nil();

                {
                    pushFollow(FOLLOW_logicalAndExpression_in_logicalOrExpression145);
                    logicalAndExpression1 = logicalAndExpression();

                    state._fsp--;



                    _adaptor.addChild(root, logicalAndExpression1.getTree());

                }

                    // each further LOR operand makes the LOR token the new root
                    loop1:
                    do
                    {
                        // alt1 = 2 means leave the loop; one token of lookahead decides, and only
                        // LOR continues.
                        int alt1 = 2;
                        int LA1_0 = input.LA(1);
                        if ( (LA1_0 == LOR) )
                        {
                            alt1 = 1;
                        }


                        switch (alt1)
	        		{
                        case 1:
	        		{
                            LOR2 = (Token)match(input,LOR,FOLLOW_LOR_in_logicalOrExpression148);
                        LOR2_tree = (CommonTree) _adaptor.create(LOR2);
                        // With a nil old root, its children move under the new LOR node; otherwise
                        // the old root becomes the LOR node's first child.
                        root = (CommonTree) _adaptor.becomeRoot(LOR2_tree, root);

                        // The token after LOR must start a unaryExpressionNot (LNOT, ADDRESS or
                        // LPAREN), or a NoViableAltException is thrown from there.
                        pushFollow(FOLLOW_logicalAndExpression_in_logicalOrExpression151);
                        rhs = logicalAndExpression();

                        state._fsp--;



                        _adaptor.addChild(root, rhs.getTree());

	        		}
                        break;

                        default:
	        			// Any other token, including EOF or RPAREN, ends the list and is left in
	        			// the stream for the caller.
	        			break loop1;
	        		}
                    }
                    while (true);


                }

                retval.stop = input.LT(-1);

                retval._tree = (CommonTree) _adaptor.rulePostProcessing(root);
                _adaptor.setTokenBoundaries(retval._tree, retval.start, retval.stop);
            }
            catch (RecognitionException re)
            {
                throw re;
            }

            return retval;
        }

        // $ANTLR end "logicalOrExpression"
        // $ANTLR start "logicalAndExpression"
    public final LogicalAndExpressionReturn logicalAndExpression() throws RecognitionException
        {
            // Same loop as logicalOrExpression one level lower, joining unaryExpressionNot
            // operands with LAND, which is why AND binds tighter than OR. For LNOT a LAND b LOR c
            // this rule returns (LAND (LNOT a) b), and the OR level then places that tree under
            // LOR beside c.
            LogicalAndExpressionReturn retval = new LogicalAndExpressionReturn();
            retval.start = input.LT(1);

        CommonTree root = null;

        Token LAND4 = null;
        UnaryExpressionNotReturn unaryExpressionNot3 = null;

        UnaryExpressionNotReturn rhs = null;


        CommonTree LAND4_tree=null;

            try
        {
            {
                    root = (CommonTree) _adaptor.nil();

                    {
                        pushFollow(FOLLOW_unaryExpressionNot_in_logicalAndExpression170);
                unaryExpressionNot3 = unaryExpressionNot();

                state._fsp--;



                _adaptor.addChild(root, unaryExpressionNot3.getTree());

            }

                    // each further LAND operand makes the LAND token the new root
                    loop2:
                    do
                    {
                        // Only LAND continues the loop; LOR and every other token stop it.
                        int alt2 = 2;
                        int LA2_0 = input.LA(1);
                        if ( (LA2_0 == LAND) )
                        {
                            alt2 = 1;
                        }


                        switch (alt2)
	        		{
                        case 1:
                            {
                                LAND4 = (Token)match(input,LAND,FOLLOW_LAND_in_logicalAndExpression173);
                        LAND4_tree = (CommonTree) _adaptor.create(LAND4);
                        // Keeps the chain left-associative: a LAND b LAND c gives (LAND (LAND a b)
                        // c).
                        root = (CommonTree) _adaptor.becomeRoot(LAND4_tree, root);

                        pushFollow(FOLLOW_unaryExpressionNot_in_logicalAndExpression176);
                        rhs = unaryExpressionNot();

                        state._fsp--;



                        _adaptor.addChild(root, rhs.getTree());

	        		}
                        break;

                        default:
	        			// The stopping token is not consumed, so the LOR level or an enclosing
	        			// group sees it next.
	        			break loop2;
	        		}
                    }
                    while (true);


                }

                retval.stop = input.LT(-1);

                retval._tree = (CommonTree) _adaptor.rulePostProcessing(root);
                _adaptor.setTokenBoundaries(retval._tree, retval.start, retval.stop);
            }
            catch (RecognitionException re)
            {
                throw re;
            }

            return retval;
        }

        // $ANTLR end "logicalAndExpression"
        // $ANTLR start "unaryExpressionNot"
    public final UnaryExpressionNotReturn unaryExpressionNot() throws RecognitionException
    {
            // Handles any number of leading LNOT tokens by recursion, each nesting the next, so
            // LNOT LNOT a yields (LNOT (LNOT a)).
            UnaryExpressionNotReturn retval = new UnaryExpressionNotReturn();
            retval.start = input.LT(1);

        CommonTree root = null;

        Token LNOT5 = null;
        UnaryExpressionNotReturn unaryExpressionNot6 = null;

        PrimaryExpressionReturn primaryExpression7 = null;


        CommonTree LNOT5_tree=null;
        try
        {
                // One lookahead token decides: LNOT picks alt 1, ADDRESS or LPAREN (types 7 and 8,
                // hence the range test) picks alt 2, and anything else, including EOF on empty
                // input, throws NoViableAltException for decision 3.
                int alt3 = 2;
                int LA3_0 = input.LA(1);
                if ( (LA3_0 == LNOT) )
                {
                    alt3 = 1;
                }
                else if ( ((LA3_0 >= ADDRESS && LA3_0 <= LPAREN)) )
                {
                    alt3 = 2;
                }
                else
                {
                    NoViableAltException nvae =
                            new NoViableAltException("", 3, 0, input);
                    throw nvae;
                }
                switch (alt3)
            {
                    case 1:
                    {
                        root = (CommonTree) _adaptor.nil();

                        LNOT5 = (Token)match(input,LNOT,FOLLOW_LNOT_in_unaryExpressionNot196);
                        LNOT5_tree = (CommonTree) _adaptor.create(LNOT5);
                        // The LNOT node becomes root of an empty list, so it ends up with exactly
                        // one child, the operand added below.
                        root = (CommonTree) _adaptor.becomeRoot(LNOT5_tree, root);

                            pushFollow(FOLLOW_unaryExpressionNot_in_unaryExpressionNot199);
                    unaryExpressionNot6 = unaryExpressionNot();

                    state._fsp--;


                            _adaptor.addChild(root, unaryExpressionNot6.getTree());
                    }
                    break;
                    case 2:
                    {
                        // No operator here, so the primary's tree passes through the nil-root
                        // collapse unchanged.
                        root = (CommonTree) _adaptor.nil();

                        pushFollow(FOLLOW_primaryExpression_in_unaryExpressionNot206);
                    primaryExpression7 = primaryExpression();

                    state._fsp--;


                            _adaptor.addChild(root, primaryExpression7.getTree());
                    }
                    break;

                }
                retval.stop = input.LT(-1);

                retval._tree = (CommonTree) _adaptor.rulePostProcessing(root);
                _adaptor.setTokenBoundaries(retval._tree, retval.start, retval.stop);
            }
            catch (RecognitionException re)
            {
                throw re;
            }

            return retval;
        }

        // $ANTLR end "unaryExpressionNot"
        // $ANTLR start "primaryExpression"
    public final PrimaryExpressionReturn primaryExpression() throws RecognitionException
    {
            // Matches either a single ADDRESS token, which becomes a leaf, or a parenthesised
            // logicalOrExpression; the recursive call lets groups nest to any depth.
            PrimaryExpressionReturn retval = new PrimaryExpressionReturn();
            retval.start = input.LT(1);

        CommonTree root = null;

        Token ADDRESS8 = null;
        Token LPAREN9 = null;
        Token RPAREN11 = null;
        LogicalOrExpressionReturn logicalOrExpression10 = null;


        CommonTree ADDRESS8_tree=null;
        CommonTree LPAREN9_tree=null;

            try
        {
                // Decision 4 accepts only ADDRESS or LPAREN; an LNOT cannot reach this point
                // because unaryExpressionNot handles it first.
                int alt4 = 2;
                int LA4_0 = input.LA(1);
                if ( (LA4_0 == ADDRESS) )
                {
                    alt4 = 1;
                }
                else if ( (LA4_0 == LPAREN) )
                {
                    alt4 = 2;
                }
                else
                {
                    NoViableAltException nvae =
                            new NoViableAltException("", 4, 0, input);
                    throw nvae;
                }

                switch (alt4)
	        	{
                    case 1:
	        		{
                        root = (CommonTree) _adaptor.nil();

                        ADDRESS8 = (Token)match(input,ADDRESS,FOLLOW_ADDRESS_in_primaryExpression223);
                        ADDRESS8_tree = (CommonTree)_adaptor.create(ADDRESS8);
                        // A lone leaf under the nil root, returned by rulePostProcessing as the
                        // whole result.
                        _adaptor.addChild(root, ADDRESS8_tree);
	        		}
                        break;
                    case 2:
	        		{
                        root = (CommonTree) _adaptor.nil();

                        LPAREN9 = (Token)match(input,LPAREN,FOLLOW_LPAREN_in_primaryExpression229);
	        			LPAREN9_tree = (CommonTree)_adaptor.create(LPAREN9);
                        // The LPAREN token is kept as the root, so grouping stays visible: a group
                        // around a LOR b gives (LPAREN (LOR a b)).
                        root = (CommonTree) _adaptor.becomeRoot(LPAREN9_tree,
                                                                root);

	        			pushFollow(FOLLOW_logicalOrExpression_in_primaryExpression232);
                        logicalOrExpression10 = logicalOrExpression();

                        state._fsp--;



                        // The inner tree becomes the LPAREN node's only child; if RPAREN does not
                        // follow, the match below throws MismatchedTokenException.
                        _adaptor.addChild(root,
                                          logicalOrExpression10.getTree());

                        // the closing parenthesis is matched but not added to the tree
                        RPAREN11 = (Token)match(input,RPAREN,FOLLOW_RPAREN_in_primaryExpression234);

	        		}
                        break;

	        	}
    		// For a group, stop is the closing RPAREN, so the recorded range covers both
    		// parentheses.
    		retval.stop = input.LT(-1);

            retval._tree = (CommonTree) _adaptor.rulePostProcessing(root);
            _adaptor.setTokenBoundaries(retval._tree, retval.start, retval.stop);
        }
        catch (RecognitionException re)
        {
            throw re;
        }

        return retval;
    }

    // $ANTLR end "primaryExpression"

    public static final BitSet FOLLOW_expression_in_formula95 =
            new BitSet(new long[]{0x0000000000000002L});
    /**
     * Follow sets passed at each sub-rule call and token match, each named after the element and
     * rule it belongs to; the runtime reads them from the follow stack when computing error
     * recovery sets.
     */
    public static final BitSet FOLLOW_logicalOrExpression_in_expression128 =
            new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression145 =
            new BitSet(new long[]{0x0000000000000012L});
    public static final BitSet FOLLOW_LOR_in_logicalOrExpression148 =
            new BitSet(new long[]{0x00000000000001C0L});
    public static final BitSet FOLLOW_logicalAndExpression_in_logicalOrExpression151 =
            new BitSet(new long[]{0x0000000000000012L});
    public static final BitSet FOLLOW_unaryExpressionNot_in_logicalAndExpression170 =
            new BitSet(new long[]{0x0000000000000022L});
    public static final BitSet FOLLOW_LAND_in_logicalAndExpression173 =
            new BitSet(new long[]{0x00000000000001C0L});
    public static final BitSet FOLLOW_unaryExpressionNot_in_logicalAndExpression176 =
            new BitSet(new long[]{0x0000000000000022L});
    public static final BitSet FOLLOW_LNOT_in_unaryExpressionNot196 =
            new BitSet(new long[]{0x00000000000001C0L});
    public static final BitSet FOLLOW_unaryExpressionNot_in_unaryExpressionNot199 =
            new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_primaryExpression_in_unaryExpressionNot206 =
            new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ADDRESS_in_primaryExpression223 =
            new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_LPAREN_in_primaryExpression229 =
            new BitSet(new long[]{0x00000000000001C0L});
    public static final BitSet FOLLOW_logicalOrExpression_in_primaryExpression232 =
            new BitSet(new long[]{0x0000000000000200L});
    public static final BitSet FOLLOW_RPAREN_in_primaryExpression234 =
            new BitSet(new long[]{0x0000000000000002L});

}
