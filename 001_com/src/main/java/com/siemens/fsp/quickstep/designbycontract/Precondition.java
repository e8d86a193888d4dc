package com.siemens.fsp.quickstep.designbycontract;

/**
 * DBC precondition declaration.
 * 
 */
public abstract class Precondition extends DesignByContractAssertion {
    /**
     * Constructor.
     * 
     * @param handler
     *            The handler the instance is associated with
     */
    public Precondition( final DesignByContractHandler handler ) {
        // No position text; failure messages show "null" as the assertion text.
        super( handler, DesignByContractAssertionType.DBC_PRECONDITION, null );
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            The handler the instance is associated with
     * @param className
     *            The class name in which the precondition resides
     * @param methodName
     *            The method name in which the precondition resides
     */
    public Precondition( final DesignByContractHandler handler,
            final String className, final String methodName ) {
        // Assertion text becomes "className::methodName".
        super( handler, DesignByContractAssertionType.DBC_PRECONDITION,
                className, methodName );
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            the handler this instance is associated with
     * @param assertionString
     *            individual custom assertion text
     */
    public Precondition( final DesignByContractHandler handler,
            final String assertionString ) {
        super( handler, DesignByContractAssertionType.DBC_PRECONDITION,
                assertionString );
    }
}
