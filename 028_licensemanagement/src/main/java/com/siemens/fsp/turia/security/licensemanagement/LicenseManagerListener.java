package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;

/**
 * A <code>LicenseManagerListener</code> informs a listener of changing <code>{@link
 * com.siemens.fsp.turia.security.licensemanagement.LicenseManager}</code>s.
 * <p/>
 * Such a change is a indication of changed content of the <code>LicenseManager</code>.
 * Since the nature of these modification is not specified yet, in general, the implementations of the
 * <code>LicenseManagerListener</code> for a <code>LicenseManager</code> are coupled together strongly.<br/>
 * {@link com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent
 * LicenseManagerEvent} with all its subtypes can be used for the notification.
 * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManager
 * @see
 * com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent
 * @see
 * com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerAddEvent
 * @see
 * com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveEvent
 */
public interface LicenseManagerListener
{
    /**
     * <p>This method must be invoked to communicate a modification to the <code>{@link
     * com.siemens.fsp.turia.security.licensemanagement.LicenseManager}</code> to the listener.</p>
     * <p>A <code>LicenseManagerEvent</code> as base for the sub classes
     * <code>{@link com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerAddEvent
     * LicenseManagerAddEvent}</code> and
     * <code>{@link com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveEvent
     * LicenseManagerRemoveEvent}</code> gives the type and the content of the change.</p>
     *
     * @param   licenseManagerEvent  The event information for the listener accordingly to the corresponding
     *                               <code>{@link com.siemens.fsp.turia.security.licensemanagement.LicenseManager}</code>.
     * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManager
     * @see
     * com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent
     * @see
     * com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerAddEvent
     * @see
     * com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveEvent
     */
    void handle(LicenseManagerEvent licenseManagerEvent);
}
