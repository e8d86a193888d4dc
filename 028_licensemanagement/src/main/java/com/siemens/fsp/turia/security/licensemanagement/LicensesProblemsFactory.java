/*
 * Builds the LicensesProblem objects that LicenseManagerImpl reports, each with ERROR severity and
 * a message resolved from an i18n key. The keys are created once, when the class is loaded,
 * through the plugin's key factory, so LicenseManagementPlugin.getDefault() must return an
 * instance by then or class initialization fails. Problems about a single license carry that
 * license. The node-ID problem is a NodeIDsProblem with no license and a fixed diagnostic text.
 */
package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

/**
 * The hard-coded <code>LicensesProblemsFactory</code> generates all predefined <code>Problem</code>s. Every problem is
 * declared as constant in the code, so that all problems are centralized.
 * @see    com.siemens.fsp.turia.common.problem.Problem
 * @see    com.siemens.fsp.turia.security.licensemanagement.LicensesProblem
 */
public final class LicensesProblemsFactory
{
    /**
     * Constructor is private to avoid instances of the <code>LicensesProblemsFactory</code> class.
     */
    private LicensesProblemsFactory()
    {
        super();
    }

    /**
     * A static key is created once and shared by every problem built from it.
     */
    private static final Key I18NKEY_TLC01 = LicenseManagementPlugin.getDefault()
                                                                    .getI18NKeyFactory()
                                                                    .createKey( "com.siemens.fsp.turia.security.licensemanagement:problems.error.expiredlicense" );

    private static final Key I18NKEY_TLC02 = LicenseManagementPlugin.getDefault()
                                                                    .getI18NKeyFactory()
                                                                    .createKey( "com.siemens.fsp.turia.security.licensemanagement:problems.error.notthesameuser" );

    private static final Key I18NKEY_TLC03 = LicenseManagementPlugin.getDefault()
                                                                    .getI18NKeyFactory()
                                                                    .createKey( "com.siemens.fsp.turia.security.licensemanagement:problems.error.notcorrectproduct" );


    private static final Key I18NKEY_TLC04 = LicenseManagementPlugin.getDefault()
                                                                    .getI18NKeyFactory()
                                                                    .createKey( "com.siemens.fsp.turia.security.licensemanagement:problems.error.notcorrectnodeid" );
    
    private static final Key I18NKEY_TLC7411 = LicenseManagementPlugin.getDefault()
    .getI18NKeyFactory()
    .createKey( "com.siemens.fsp.turia.security.licensemanagement:problems.error.productIdMismatch" );

    /**
     * Each call creates a new resolvable text and a new problem, with no cause and no diagnostic
     * message. LicenseManagerImpl uses this for expired licenses and for licenses whose
     * installation codes match no installed node.
     */
    public static LicensesProblem createProblem_TLC01( TuriaLicense turiaLicense )
    {
        return new LicensesProblem( turiaLicense,
                                    Severity.ERROR,
                                    LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( I18NKEY_TLC01 ),
                                    null,
                                    null );
    }

    /**
     * Used when the license holder does not equal the current user.
     */
    public static LicensesProblem createProblem_TLC02( TuriaLicense turiaLicense )
    {
        return new LicensesProblem( turiaLicense,
                                    Severity.ERROR,
                                    LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( I18NKEY_TLC02 ),
                                    null,
                                    null );
    }

    /**
     * Used when the license product does not equal the current product.
     */
    public static LicensesProblem createProblem_TLC03( TuriaLicense turiaLicense )
    {
        return new LicensesProblem( turiaLicense,
                                    Severity.ERROR,
                                    LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( I18NKEY_TLC03 ),
                                    null,
                                    null );
    }

    /**
     * Same shape as the other license problems, but with the node-ID message key.
     */
    public static LicensesProblem createProblem_TLC04( TuriaLicense turiaLicense )
    {
        return new LicensesProblem( turiaLicense,
                                    Severity.ERROR,
                                    LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( I18NKEY_TLC04 ),
                                    null,
                                    null );
    } 
    
    /**
     * The problem has no license, so getLicense() returns null, and callers grouping problems by
     * license must allow for that. The NodeIDsProblem type and the "NodeID inconsistency"
     * diagnostic set it apart from the license-bound problems.
     */
    public static LicensesProblem createNewProblem_TLC4711()
    {    
    return new NodeIDsProblem( Severity.ERROR,
                                 LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( I18NKEY_TLC7411 ),
                                 null,
                                 "NodeID inconsistency" );  
   }
}
