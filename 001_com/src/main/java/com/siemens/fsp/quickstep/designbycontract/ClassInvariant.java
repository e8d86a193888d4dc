package com.siemens.fsp.quickstep.designbycontract;

/**
 * DBC class invariant declaration.
 * 
 */
public abstract class ClassInvariant extends DesignByContractAssertion {
    /**
     * Constructor.
     * 
     * @param handler
     *            the handler to use
     */
    public ClassInvariant( final DesignByContractHandler handler ) {
        // With a null assertion text the exception message shows "null" unless checkText is given.
        super( handler, DesignByContractAssertionType.DBC_CLASSINVARIANT, null );
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            the handler to use
     * @param className
     *            the class name, used as assertion text
     */
    public ClassInvariant( final DesignByContractHandler handler,
            final String className ) {
        // The class name serves as the whole assertion text.
        super( handler, DesignByContractAssertionType.DBC_CLASSINVARIANT,
                className );
    }
}
