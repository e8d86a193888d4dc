package com.siemens.fsp.turia.security.licensemanagement.configuration;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;

/**
 * Access to the configuration of the license management via <code>ExtensionService</code>.
 */
public final class LicenseManagementConfiguration
{
    /**
     * The only extension point read here.
     */
    private static final String LICENSE_MANAGER_ID = "com.siemens.fsp.turia.security.licensemanagement.licenseManager"; //$NON-NLS-1$

    private static final String CLASS = "class"; //$NON-NLS-1$

    private LicenseManagementConfiguration()
    {
    }

    /**
     * Creates the license manager contributed first to the extension point
     * <code>com.siemens.fsp.turia.security.licensemanagement.licenseManager</code>.
     * @return a new instance of the configured <code>LicenseManager</code>
     * @exception LicenseManagementSecurityException if nothing is contributed or the contribution
     *            cannot be created
     */
    public static LicenseManager getLicenseManager() throws LicenseManagementSecurityException
    {
        IConfigurationElement[] config = ExtensionService.getInstance().getConfigurationElements( LICENSE_MANAGER_ID );
        // With no contribution the caller gets an exception, never null.
        if ( config.length == 0 )
        {
            throw LicenseManagementSecurityException.errorNotFilledExtensionPoint();
        }
        try
        {
            // Only the first contribution is used, and each call creates a new instance.
            return (LicenseManager) config[0].createExecutableExtension( CLASS );
        }
        catch ( InvalidRegistryObjectException | CoreException | ClassCastException e )
        {
            // A contribution whose class is not a LicenseManager is reported like any other
            // configuration failure.
            throw LicenseManagementSecurityException.errorConfigurationExtensionPoint( e );
        }
    }
}
