package com.siemens.fsp.turia.security.licensemanagement.exceptions;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.security.exceptions.SecurityException;
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

/**
 * Exception of the license management: the license manager is not configured, cannot be
 * initialized, or was initialized twice.
 */
public class LicenseManagementSecurityException extends SecurityException
{
    private static final long serialVersionUID = -4319712861377612055L;

    /**
     * The keys are built when this class is loaded, through LicenseManagementPlugin.getDefault;
     * the plug-in must be constructed before the first use of this class.
     */
    private static final Key ERROR_ALREADY_INITIALIZED = createKey( "exceptions.error.alreadyinitialized" ); //$NON-NLS-1$

    private static final Key ERROR_NOT_INITIALIZED = createKey( "exceptions.error.notinitialized" ); //$NON-NLS-1$

    private static final Key ERROR_NOTFILLED_EXTENSIONPOINT = createKey( "exceptions.error.notfilledextensionpoint" ); //$NON-NLS-1$

    private static final Key ERROR_CONFIGURATION_EXTENSIONPOINT = createKey( "exceptions.error.configurationextensionpoint" ); //$NON-NLS-1$

    private static Key createKey( String key )
    {
        // The key ID is the plug-in ID, a colon, then the given key.
        return LicenseManagementPlugin.getDefault().getI18NKeyFactory().createKey( LicenseManagementPlugin.PLUGIN_ID + ":" + key ); //$NON-NLS-1$
    }

    public LicenseManagementSecurityException( Key key )
    {
        // The text is resolved through the plug-in at construction, so the plug-in must still be
        // registered at that time.
        super( LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( key ) );
    }

    public LicenseManagementSecurityException( Throwable cause, Key key )
    {
        super( cause, LicenseManagementPlugin.getDefault().getI18NTextFactory().createResolvable( key ) );
    }

    /**
     * The license manager was set although it was already initialized.
     */
    public static LicenseManagementSecurityException errorAlreadyInitializedException()
    {
        return new LicenseManagementSecurityException( ERROR_ALREADY_INITIALIZED );
    }

    /**
     * The license manager could not be initialized; the cause tells why.
     */
    public static LicenseManagementSecurityException errorNotInitializedException( Throwable cause )
    {
        return new LicenseManagementSecurityException( cause, ERROR_NOT_INITIALIZED );
    }

    /**
     * No license manager is contributed to the extension point.
     */
    public static LicenseManagementSecurityException errorNotFilledExtensionPoint()
    {
        return new LicenseManagementSecurityException( ERROR_NOTFILLED_EXTENSIONPOINT );
    }

    /**
     * The contribution to the extension point cannot be read or instantiated.
     */
    public static LicenseManagementSecurityException errorConfigurationExtensionPoint( Throwable cause )
    {
        return new LicenseManagementSecurityException( cause, ERROR_CONFIGURATION_EXTENSIONPOINT );
    }
}
