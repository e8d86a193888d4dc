package com.siemens.fsp.quickstep.designbycontract;

/**
 * A named DBC code section that can be switched on or off. Handlers are made
 * and kept by the {@link DesignByContractManager}; assertions ask their handler
 * whether they have to be checked.
 */
public final class DesignByContractHandler {
    /**
     * The unique name of the DBC code section.
     */
    private final String handlerName;

    /**
     * Whether assertions of this section are checked. Volatile, so a mode set
     * in one thread applies to checks in all others.
     */
    private volatile boolean isEnabled;

    /**
     * Constructor, only used by the manager.
     * 
     * @param handlerName
     *            the unique DBC code section name
     * @param isEnabled
     *            whether the section is switched on
     */
    DesignByContractHandler( final String handlerName, final boolean isEnabled ) {
        this.handlerName = handlerName;
        // The initial mode set by the manager; setMode can change it later from any thread.
        this.isEnabled = isEnabled;
    }

    /**
     * Returns the name of the DBC code section.
     * 
     * @return the handler name
     */
    public String getHandlerName( ) {
        // Final and set only in the constructor, so the name never changes for this handler.
        return handlerName;
    }

    /**
     * Returns whether the assertions of this section are checked.
     * 
     * @return true, if the section is switched on
     */
    public boolean isEnabled( ) {
        return isEnabled;
    }

    /**
     * Switches the section on or off.
     * 
     * @param onOff
     *            the new DBC mode
     */
    public void setMode( final boolean onOff ) {
        // A single volatile write with no lock; a check that has already read the old mode
        // finishes with that value.
        isEnabled = onOff;
    }
}
