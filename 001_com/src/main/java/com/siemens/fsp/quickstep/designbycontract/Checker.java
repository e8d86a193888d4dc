/*
 * Turns a false DBC assertion result into a thrown DesignByContractException, and the first
 * overload skips the check entirely when disabled.
 */
package com.siemens.fsp.quickstep.designbycontract;

/**
 * DBC check.
 *
 */
final class Checker {
    /**
     * Private constructor, only static methods are used.
     */
    private Checker( ) {
    }

    /**
     * Check assertion.
     */
    static void check( final boolean enabled, final boolean expression,
            final DesignByContractAssertionType assertionType,
            final String handlerName, final String assertionText,
            final String checkText ) {
        // When disabled, the expression is ignored and nothing is thrown.
        if ( !enabled ) {
            return;
        }
        Checker.check( expression, assertionType, handlerName, assertionText,
                checkText );
    }

    /**
     * Check assertion.
     */
    static void check( final boolean expression,
            final DesignByContractAssertionType assertionType,
            final String handlerName, final String assertionText,
            final String checkText ) {
        if ( expression ) {
            return;
        }
        // DesignByContractException builds the message from the type, handler name, assertion text
        // and optional check text.
        final DesignByContractException dbcException = new DesignByContractException(
                assertionType, handlerName, assertionText, checkText );
        throw dbcException;
    }
}
