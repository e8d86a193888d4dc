package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Problem;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * A <code>LicensesProblem</code> describes a problem  which can occur when a {@link
 * com.siemens.fsp.turia.security.licensemanagement.TuriaLicense license} is checked. <p/> A
 * <code>LicensesProblem</code> is an instance of this class. In addition a <code>LicensesProblem</code> can be based on
 * a {@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense license}.<br/>
 * A <code>LicensesProblem</code> is a kind of a {@link com.siemens.fsp.turia.common.problem.Problem problem}. A
 * <code>LicensesProblem</code> has a generic internalized message (e.g. Licensefile is invalid). There is no parameter
 * for <code>LicensesProblem</code> special messages (e.g. Licensefile UMLIntegration is invalid).
 *
 * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
 * @see com.siemens.fsp.turia.common.problem.Problem
 */
public class LicensesProblem extends Problem
{
    /**
     * Stays null for problems built without a license, such as the node ID problem.
     */
    private TuriaLicense _license = null;

    /**
     * The Constructor for the <code>LicensesProblem</code> with a {@link com.siemens.fsp.turia.common.problem.Severity
     * Severity}, a {@link com.siemens.fsp.turia.common.localisation.LocalizableText LocalizableText}, a {@link
     * java.lang.Exception Exception} and a <code>String</code> for diagnostics. An associated <code>{@link
     * com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}</code> is not mandatory for the
     * <code>LicensesProblem</code>.
     *
     * @param severity the global <code>Severity</code>
     * @param message  the <code>LocalizableText</code>
     * @param cause    the <code>Exception</code>
     * @param diagMsg  the <code>String</code> for the diagnostics
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.common.problem.Severity
     * @see com.siemens.fsp.turia.common.localisation.LocalizableText
     * @see java.lang.Exception
     */
    public LicensesProblem(Severity severity, LocalizableText message, Exception cause, String diagMsg) {
        // Builds a problem with no associated license; getLicense returns null for it.
        super(severity, message, cause, diagMsg);
    }

    /**
     * This Constructor is a <code>LicensesProblem</code> with a {@link com.siemens.fsp.turia.common.problem.Severity
     * Severity}, a {@link com.siemens.fsp.turia.common.localisation.LocalizableText LocalizableText} and a {@link
     * java.lang.Exception Exception}. An associated {@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * TuriaLicense} is not mandatory for the <code>LicensesProblem</code>. This Constructor has no <code>String</code>
     * field for <code>LicenseProblem</code> special messages (e.g. Licensefile UMLIntegration is invalid).
     *
     * @param severity the global <code>Severity</code>
     * @param message  the <code>LocalizableText</code>
     * @param cause    the <code>Exception</code>
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.common.problem.Severity
     * @see com.siemens.fsp.turia.common.localisation.LocalizableText
     * @see java.lang.Exception
     */
    public LicensesProblem(Severity severity, LocalizableText message, Exception cause) {
        // Builds a problem without a license and without a diagnostic string.
        super(severity, message, cause);
    }

    /**
     * This Constructor is a <code>LicensesProblem</code> with a {@link com.siemens.fsp.turia.common.problem.Severity
     * Severity} and a {@link com.siemens.fsp.turia.common.localisation.LocalizableText LocalizableText}. An associated
     * <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}</code> is not mandatory
     * for the <code>LicensesProblem</code>. This Constructor has no <code>String</code> field for
     * <code>LicensesProblem</code> special messages (e.g. Licensefile UMLIntegration is invalid).
     *
     * @param severity the global <code>Severity</code>
     * @param message  the <code>LocalizableText</code>
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.common.problem.Severity
     * @see com.siemens.fsp.turia.common.localisation.LocalizableText
     */
    public LicensesProblem(Severity severity, LocalizableText message) {
        // Builds a problem from severity and message only, with no license attached.
        super(severity, message);
    }

    /**
     * This Constructor is a <code>LicensesProblem</code> with a {@link com.siemens.fsp.turia.common.problem.Severity
     * Severity}, a {@link com.siemens.fsp.turia.common.localisation.LocalizableText LocalizableText}, a {@link
     * java.lang.Exception Exception} and a <code>String</code> for diagnostics. It is mandatory that there has a
     * associated license  to the <code>LicensesProblem</code> to given this Constructor.
     *
     * @param turiaLicense the associated <code>TuriaLicense</code> to the <code>LicensesProblem</code>
     * @param severity     the global <code>Severity</code>
     * @param message      the <code>LocalizableText</code>
     * @param cause        the <code>Exception</code>
     * @param diagMsg      the <code>String</code> for the diagnostics
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.common.problem.Severity
     * @see com.siemens.fsp.turia.common.localisation.LocalizableText
     * @see java.lang.Exception
     */
    public LicensesProblem(TuriaLicense turiaLicense, Severity severity, LocalizableText message, Exception cause, String diagMsg) {
        super(severity, message, cause, diagMsg);
        // The license is set after super returns, so it is not yet available while the superclass
        // constructor runs.
        setLicense(turiaLicense);
    }

    /**
     * This Constructor is a <code>LicensesProblem</code> with a {@link com.siemens.fsp.turia.common.problem.Severity
     * Severity}, a {@link com.siemens.fsp.turia.common.localisation.LocalizableText LocalizableText} and a {@link
     * java.lang.Exception Exception}.  It is mandatory that there has a associated license to the
     * <code>LicensesProblem</code> to given this Constructor. This Constructor has no <code>String</code> field for
     * <code>LicensesProblem</code> special messages.
     *
     * @param turiaLicense the associated <code>TuriaLicense</code> to the <code>LicensesProblem</code>
     * @param severity     the global <code>Severity</code>
     * @param message      the <code>LocalizableText</code>
     * @param cause        the <code>Exception</code>
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.common.problem.Severity
     * @see com.siemens.fsp.turia.common.localisation.LocalizableText
     * @see java.lang.Exception
     */
    public LicensesProblem(TuriaLicense turiaLicense, Severity severity, LocalizableText message, Exception cause) {
        super(severity, message, cause);
        // Same as the five-argument form, just without a diagnostic string.
        setLicense(turiaLicense);
    }

    /**
     * This Constructor is a <code>LicensesProblem</code> with a {@link com.siemens.fsp.turia.common.problem.Severity
     * Severity} and a {@link com.siemens.fsp.turia.common.localisation.LocalizableText LocalizableText}. It is
     * mandatory that there has a associated license  to the <code>LicensesProblem</code> to given this Constructor. This
     * Constructor has no <code>String</code> field for <code>LicensesProblem</code> special messages.
     *
     * @param turiaLicense the associated <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     *                     TuriaLicense}</code> to the <code>LicensesProblem</code>
     * @param severity     the global <code>Severity</code>
     * @param message      the <code>LocalizableText</code>
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.common.problem.Severity
     * @see com.siemens.fsp.turia.common.localisation.LocalizableText
     */
    public LicensesProblem(TuriaLicense turiaLicense, Severity severity, LocalizableText message) {
        super(severity, message);
        // Attaches the given license to the problem. A null argument is not checked, so the result
        // matches one built without a license.
        setLicense(turiaLicense);
    }

    /**
     * Gives back the <code>TuriaLicense</code> associated with this <code>LicensesProblem</code>.<br/> In other words,
     * the <code>TuriaLicense</code> that was passed to the Constructor as parameter are saved to the variable
     * _license.<br/>
     *
     * @return This method can return <code>null</code> or the <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     *         TuriaLicense}</code> associated with this <code>LicensesProblem</code>.
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     */
    public TuriaLicense getLicense() {
        return _license;
    }

    /**
     * Sets the associated <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}</code>
     * to this <code>LicensesProblem</code>.
     *
     * @param license the passed <code>TuriaLicense</code>
     * @see com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see com.siemens.fsp.turia.security.licensemanagement.LicensesProblem
     */
    protected void setLicense(TuriaLicense license) {
        _license = license;
    }
}
