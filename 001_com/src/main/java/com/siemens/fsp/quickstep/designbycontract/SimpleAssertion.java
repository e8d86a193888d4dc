package com.siemens.fsp.quickstep.designbycontract;

/**
 * A simple assertion helper which can be included
 * statically.
 * 
 *
 */

public final class SimpleAssertion
{
    /**
     * Private constructor prevents instantiation outside
     * this class - all methods in SimpleAssertion are static
     * so it doesn't make sense to create an instance of
     * SimpleAssertion.
     * 
     */
    private SimpleAssertion()
    {
    }
    
    ///// GENERAL USE METHOD /////

    /**
     * Check an assertion.
     * 
     * param assertionType The type of the assertion.
     * param handler The DesignByContractHandler for the class.
     * param condition <code>true</code> if the condition holds, <code>false</code> if it is violated.
     * param checkText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void check(
            final DesignByContractAssertionType assertionType,
            final DesignByContractHandler handler,
            final boolean condition,
            final String checkText)
    {
        // The enabled state and handler name are read from the handler on every call, so a null
        // handler throws before Checker runs, even for a condition that holds.
        Checker.check(handler.isEnabled(),
                condition,assertionType,
                handler.getHandlerName(),
                checkText,
                null);
    }
    ///// SPECIALIZED CONVENIENCE METHODS /////

    
    /**
     * Check a precondition.
     * 
     * param handler The DesignByContractHandler for the class.
     * param condition <code>true</code> if the condition holds, <code>false</code> if it is violated.
     * param assertionText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void checkPrecondition(
            final DesignByContractHandler handler,
            final boolean condition,
            final String assertionText)
    {
        // Same as check with the type fixed to a precondition; the condition expression is
        // evaluated by the caller even when the handler is disabled.
        Checker.check(handler.isEnabled(),
                condition, DesignByContractAssertionType.DBC_PRECONDITION,
                handler.getHandlerName(),
                assertionText,
                null);
    }

    /**
     * Fail a precondition.
     * 
     * param handler The DesignByContractHandler for the class.
     * param assertionText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void failPrecondition(
            final DesignByContractHandler handler,
            final String assertionText)
    {
        // Passes false as the condition, so this always reports a precondition violation whenever
        // the handler is enabled; use it on branches that must never be reached.
        Checker.check(handler.isEnabled(),
                false, DesignByContractAssertionType.DBC_PRECONDITION,
                handler.getHandlerName(),
                assertionText,
                null);
    }
    
    /**
     * Check a postcondition.
     * 
     * param handler The DesignByContractHandler for the class.
     * param condition <code>true</code> if the condition holds, <code>false</code> if it is violated.
     * param assertionText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void checkPostcondition(
            final DesignByContractHandler handler,
            final boolean condition,
            final String assertionText)
    {
        // Same as check with the type fixed to a postcondition.
        Checker.check(handler.isEnabled(),
                condition, DesignByContractAssertionType.DBC_POSTCONDITION,
                handler.getHandlerName(),
                assertionText,
                null);
    }

    /**
     * Fail a postcondition.
     * 
     * param handler The DesignByContractHandler for the class.
     * param assertionText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void failPostcondition(
            final DesignByContractHandler handler,
            final String assertionText)
    {
        // Always reports a postcondition violation when the handler is enabled, because the
        // condition is passed as false.
        Checker.check(handler.isEnabled(),
                false, DesignByContractAssertionType.DBC_POSTCONDITION,
                handler.getHandlerName(),
                assertionText,
                null);
    }
    
    /**
     * Check class invariant.
     * 
     * param handler The DesignByContractHandler for the class.
     * param condition <code>true</code> if the condition holds, <code>false</code> if it is violated.
     * param assertionText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void checkClassInvariant(
            final DesignByContractHandler handler,
            final boolean condition,
            final String assertionText)
    {
        // Same as check with the type fixed to a class invariant.
        Checker.check(handler.isEnabled(),
                condition, DesignByContractAssertionType.DBC_CLASSINVARIANT,
                handler.getHandlerName(),
                assertionText,
                null);
    }

    /**
     * Check loop invariant.
     * 
     * param handler The DesignByContractHandler for the class.
     * param condition <code>true</code> if the condition holds, <code>false</code> if it is violated.
     * param assertionText Additional information to help the programmer identify the assertion
     * if a message is logged.
     */
    public static void checkLoopInvariant(
            final DesignByContractHandler handler,
            final boolean condition,
            final String assertionText)
    {
        // Same as check with the type fixed to a loop invariant; calling it on every iteration
        // costs the handler lookups even when disabled.
        Checker.check(handler.isEnabled(),
                condition, DesignByContractAssertionType.DBC_LOOPINVARIANT,
                handler.getHandlerName(),
                assertionText,
                null);
    }
    
}
