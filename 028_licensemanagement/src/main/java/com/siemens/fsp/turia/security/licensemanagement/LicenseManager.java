package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

import java.util.Collection;
import java.util.List;

/**
 * A <code>LicenseManager</code> is
 * <ul>
 * <li> a component which is responsible for the management of
 *      {@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}s.
 * <li> responsible for the analysis of {@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}s.
 * <li> responsible for the provision of control mechanisms to deal with said problems.
 * </ul>
 * As soon as a new {@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}
 * is added or removed, the <code>LicenseManager</code> sends out a {@link com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerAddEvent LicenseManagerAddEvent} or
 * {@link com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveEvent LicenseManagerRemoveEvent} - Message.<br/>
 * The {@link com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent} is received by registered {@link com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener}s.
 * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
 * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory
 * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener
 * @see     com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerAddEvent
 * @see     com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveEvent
 * @see     com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveAllEvent
 */
public interface LicenseManager
{
    /**
     * Checks if the <code>LicenseManager</code> has stored <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * TuriaLicense}</code>s or not.
     * @return <code>true</code> if there are <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     *         TuriaLicense}</code>s, <code>false</code> if not.
     */
    boolean hasLicenses();

    /**
     * Returns a <code>Collection</code> of <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * TuriaLicense}</code>s filtered with <code>{@link com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter
     * LicensesFilter}</code>.
     * <p>
     * A <code>Collection</code> of <code>TuriaLicense</code>s is used so that the count of
     * <code>TuriaLicense</code>s can be limited.
     * These <code>TuriaLicense</code>s are not evaluated further by the <code>LicenseManager</code>.
     * @param   filter    The filter for the <code>TuriaLicense</code>s.
     * @return  A <code>Collection</code> of <code>TuriaLicense</code>s or <code>null</code> if there is no
     *          license storage or no filter.
     * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     */
    Collection<? extends TuriaLicense> getLicenses( LicensesFilter filter );

    /**
     * Performs a check for the stored <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * TuriaLicense}</code>s with the different methods.<br/>
     * Different problems and errors in <code>TuriaLicense</code>s also return a <code>List</code> of different
     * <code>Problem</code>s.
     * @return  The <code>List</code> of <code>{@link com.siemens.fsp.turia.security.licensemanagement.LicensesProblem
     *          LicensesProblem}</code>s.
     * @exception  LicenseManagementSecurityException displays the problems and errors
     * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see     com.siemens.fsp.turia.security.licensemanagement.LicensesProblem
     */
    List<? extends LicensesProblem> checkLicenses() throws LicenseManagementSecurityException;

    /**
     * Performs a check for the passed <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * TuriaLicense}</code>s with different methods.<br/>
     * Different problems and errors in <code>TuriaLicense</code>s also return a <code>List</code> of different
     * <code>Problem</code>s.
     * @param   licenses  The <code>TuriaLicense</code>s which are to be evaluated.
     * @return  The <code>List</code> of <code>{@link com.siemens.fsp.turia.security.licensemanagement.LicensesProblem
     *          LicensesProblem}</code>s.
     * @exception  LicenseManagementSecurityException displays the problems and errors
     * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see     com.siemens.fsp.turia.security.licensemanagement.LicensesProblem
     */
    List<? extends LicensesProblem> checkLicenses(Collection<? extends TuriaLicense> licenses) throws LicenseManagementSecurityException;

    /**
     * Adds a <code>LicenseManagerListener</code> to the <code>LicenseManager</code>.
     * The <code>LicenseManagerListener</code> and the <code>LicenseManager</code> communicate over the sending and
     * receiving of <code>LicenseManagerEvent</code>s.
     * @param   listener  The <code>LicenseManagerListener</code> which is to be added.
     * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener
     * @see     com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent
     */
    void register( LicenseManagerListener listener );

    /**
     * Removes a <code>LicenseManagerListener</code> from the <code>LicenseManager</code>.
     * The <code>LicenseManagerListener</code> and the <code>LicenseManager</code> communicate over the sending and
     * receiving of <code>LicenseManagerEvent</code>s.
     * @param   listener  The <code>LicenseManagerListener</code> which is to be removed.
     * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener
     * @see     com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent
     */
    void unregister( LicenseManagerListener listener );
    
    /**
     * Deletes all <code>TuriaLicense</code>s from the <code>LicenseManager</code>.
     */
    public void deleteLicenses();
}
