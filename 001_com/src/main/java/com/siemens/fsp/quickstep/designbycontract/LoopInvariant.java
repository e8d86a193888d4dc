package com.siemens.fsp.quickstep.designbycontract;

/**
 * DBC loop invariant declaration.
 * 
 */
public abstract class LoopInvariant extends DesignByContractAssertion {
    /**
     * Constructor.
     * 
     * @param handler
     *            The handler the instance is associated with
     */
    public LoopInvariant( final DesignByContractHandler handler ) {
        // No position text; failure messages show "null" as the assertion text.
        super( handler, DesignByContractAssertionType.DBC_LOOPINVARIANT, null );
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            The handler the instance is associated with
     * @param className
     *            The class name in which the invariant resides
     * @param methodName
     *            The method name in which the invariant resides
     */
    public LoopInvariant( final DesignByContractHandler handler,
            final String className, final String methodName ) {
        // Assertion text becomes "className::methodName".
        super( handler, DesignByContractAssertionType.DBC_LOOPINVARIANT,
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
    public LoopInvariant( final DesignByContractHandler handler,
            final String assertionString ) {
        super( handler, DesignByContractAssertionType.DBC_LOOPINVARIANT,
                assertionString );
    }
}
