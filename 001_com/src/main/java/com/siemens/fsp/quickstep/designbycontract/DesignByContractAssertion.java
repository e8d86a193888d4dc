package com.siemens.fsp.quickstep.designbycontract;

/**
 * This base class for all DBC assertions handles pre/post/in/loop Assertions
 * for class scoped code snippets.
 */
public abstract class DesignByContractAssertion {
    /**
     * The handler this assertion is associated with.
     */
    private DesignByContractHandler handler;

    /**
     * Assertion containing the caller method and e.g. line number position. E.g.
     * "MetaObjectImpl::_bopen:728".
     */
    private String assertionString;

    /**
     * Assertion type: precondition, postcondition, loop invariant, class
     * invariant, internal.
     */
    private DesignByContractAssertionType assertionType;

    /**
     * Prevents infinite recursions e.g. when an invariant asserts on a method
     * and this method internally checks the invariant again.
     */
    private boolean isEvaluationInProgress;

    /**
     * Constructor. Constructs an assertion with a custom text as assertion
     * String.
     * 
     * @param handler
     *            the handler for this assertion
     * @param assertionType
     *            type of the assertion - precondition, invariant ...
     * @param assertionString
     *            the assertion text
     */
    public DesignByContractAssertion( final DesignByContractHandler handler,
            final DesignByContractAssertionType assertionType,
            final String assertionString ) {
        this.handler = handler;
        this.assertionType = assertionType;
        this.assertionString = assertionString;
    }

    /**
     * Constructs an assertion. Assertion text is the current position in source
     * code.
     * 
     * @param handler
     *            the handler for this assertion
     * @param assertionType
     *            type of the assertion - precondition, invariant ...
     * @param className
     *            the class name containing the assertion
     * @param methodName
     *            method containing the assertion
     * @param lineNumber
     *            line number of assertion
     */
    public DesignByContractAssertion( final DesignByContractHandler handler,
            final DesignByContractAssertionType assertionType,
            final String className, final String methodName,
            final int lineNumber ) {
        this.handler = handler;
        this.assertionType = assertionType;
        // Example text: "Foo::bar:42".
        assertionString = className + "::" + methodName + ":" + lineNumber;
    }

    /**
     * Constructs an assertion. Assertion text is the current method in source
     * code.
     * 
     * @param handler
     *            the handler for this assertion
     * @param assertionType
     *            type of the assertion - precondition, invariant ...
     * @param className
     *            the class name containing the assertion
     * @param methodName
     *            method containing the assertion
     */
    public DesignByContractAssertion( final DesignByContractHandler handler,
            final DesignByContractAssertionType assertionType,
            final String className, final String methodName ) {
        this.handler = handler;
        this.assertionType = assertionType;
        // Same as the form above without the line number, for example "Foo::bar".
        assertionString = className + "::" + methodName;
    }

    /**
     * Returns the assertion type.
     * 
     * @return the assertion type
     */
    public DesignByContractAssertionType getAssertionType( ) {
        return assertionType;
    }

    /**
     * Template method, evaluates the assertion and returns the result. This is
     * to be implemented by every subclass explicitly.
     *
     * @return the result of the evaluation of the asseriton.
     */
    public abstract boolean evaluate( );

    /**
     * Evaluates the assertion with protection against infinite recursion.
     *
     * @return true, if the assertion is already being evaluated
     *         (running down infinite loops), or its evaluation returned true
     *         (good assertion).
     */
    private boolean isVerified( ) {
        /*
         * Avoid problems with Invariants that indirectly call the check() again,
         * i.e. by calling getters.
         */
        if ( isEvaluationInProgress ) {
            // A reentrant call counts as passing so an invariant that calls checked methods does
            // not recurse forever. The flag is per instance and not thread safe.
            return true;
        }

        isEvaluationInProgress = true;

        // If evaluate() throws, the flag is never reset and later checks of this instance always
        // pass.
        final boolean isTrue = evaluate( );

        isEvaluationInProgress = false;
        return isTrue;
    }

    /**
     * Evaluates the assertion and on failure throws an
     * DesignByContractException with current assertion string and given
     * checkString.
     * 
     * @param checkString
     *            the assertion text
     */
    public void check( final String checkString ) {
        // The handler state is read on every call, so toggling a mode takes effect on later
        // checks.
        if ( !handler.isEnabled( ) ) {
            return;
        }
        Checker.check( isVerified( ), getAssertionType( ),
                handler.getHandlerName( ), assertionString, checkString );
    }

    /**
     * Evaluates the assertion and on failure throws an
     * DesignByContractException with current assertion string.
     */
    public void check( ) {
        if ( !handler.isEnabled( ) ) {
            return;
        }
        Checker.check( isVerified( ), getAssertionType( ),
                handler.getHandlerName( ), assertionString, null );
    }

    /**
     * Simply fails the assertion and throws an DesignByContractException with
     * the handler name and the current assertion string.
     */
    public void fail( ) {
        if ( !handler.isEnabled( ) ) {
            return;
        }
        // Always throws while the handler is enabled, regardless of evaluate().
        Checker.check( false, getAssertionType( ), handler.getHandlerName( ),
                assertionString, null );
    }
}
