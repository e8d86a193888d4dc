package com.siemens.fsp.turia.security.licensemanagement.events;

/**
 * Sent before the licenses are changed. Each listener reports whether it could close what depends
 * on the licenses; the change may go on only if every listener succeeded.
 */
public class LicenseManipulationPreEvent extends LicenseManagerEvent
{
    /**
     * Starts as true, so with no listener the change may go on.
     */
    private boolean _closeSuccessful = true;

    /**
     * A failed close is kept: a later successful result does not undo it.
     */
    public void setResult( boolean result )
    {
        // Example: results true, false, true leave false.
        _closeSuccessful = _closeSuccessful && result;
    }

    /**
     * @return <code>true</code> if no listener reported a failed close
     */
    public boolean isCloseSuccesful()
    {
        return _closeSuccessful;
    }
}
