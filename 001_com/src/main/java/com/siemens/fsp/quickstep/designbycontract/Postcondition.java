package com.siemens.fsp.quickstep.designbycontract;

/**
 * DBC postcondition declaration.
 * 
 */
public abstract class Postcondition extends DesignByContractAssertion {
    /**
     * Constructor.
     * 
     * @param handler
     *            the handler this instance is associated with
     */
    public Postcondition( final DesignByContractHandler handler ) {
        // No position text; failure messages show "null" as the assertion text.
        super( handler, DesignByContractAssertionType.DBC_POSTCONDITION, null );
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            The handler the instance is associated with
     * @param className
     *            The class name in which the postcondition resides
     * @param methodName
     *            The method name in which the postcondition resides
     */
    public Postcondition( final DesignByContractHandler handler,
            final String className, final String methodName ) {
        // Assertion text becomes "className::methodName".
        super( handler, DesignByContractAssertionType.DBC_POSTCONDITION,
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
    public Postcondition( final DesignByContractHandler handler,
            final String assertionString ) {
        super( handler, DesignByContractAssertionType.DBC_POSTCONDITION,
                assertionString );
    }
}
