package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.licensemanagement.configuration.LicenseManagementConfiguration;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

import org.eclipse.core.runtime.Assert;

/**
 * A <code>LicenseManagerFactory</code> is base to access the installed
 * <code>{@link com.siemens.fsp.turia.security.licensemanagement.LicenseManager}</code>.
 * <p/>
 * The singleton nature of the <code>LicenseManager</code> is ensured by the <code>LicenseManagerFactory</code>.
 * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManager
 * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
 */
public final class LicenseManagerFactory
{
    /**
     * Constructor is private to avoid instances of the <code>LicenseManagerFactory</code> class.
     */
    private LicenseManagerFactory()
    {
        super();
    }

    /**
     * Created when the class loads, so the plugin default instance must already exist by then.
     */
    private static final Log logger = LogFactory.getLog( LicenseManagementPlugin.getDefault(), LicenseManagerFactory.class );

    /**
     * Holds the single LicenseManager; it is set once, either by setInstance or lazily from the
     * configuration, and is never reset.
     */
    private static LicenseManager instance = null;

    /**
     * The static <code>setInstance</code> - method to set the <code>{@link LicenseManager LicenseManager}</code>
     * from outside.
     * @param   instanceToUse  the <code>LicenseManager</code> to use; must not be <code>null</code>
     * @exception  LicenseManagementSecurityException is thrown if the LicenseManager was already initialized
     */
    public static void setInstance( LicenseManager instanceToUse ) throws LicenseManagementSecurityException
    {
        // A null argument fails this assertion before any state is touched, so instance stays null
        // and a later call can still succeed.
        Assert.isNotNull( instanceToUse, "LicenseManager==null" ); //$NON-NLS-1$

        if ( null != instance )
        {
            logger.debug( ".getInstance(): LicenseManager was already initialized." ); //$NON-NLS-1$
            throw LicenseManagementSecurityException.errorAlreadyInitializedException();
        } else {
            instance = instanceToUse;
            logger.debug( ".setInstance(): LicenseManager was initialized trough the setter method." ); //$NON-NLS-1$
        }
    }

    /**
     * The static <code>getInstance</code> - method to get the (singularity) <code>{@link LicenseManager
     * LicenseManager}</code>, which was set or configured in the extension point.
     * @return  The singularity <code>LicenseManager</code>.
     * @exception BaseRuntimeException wraps the <code>LicenseManagementSecurityException</code> thrown if the
     *            <code>LicenseManager</code> cannot be initialized
     * @see     com.siemens.fsp.turia.security.licensemanagement.LicenseManager
     */
    public static LicenseManager getInstance()
    {
        // Wraps the checked exception in a runtime one, so callers need no throws clause but still
        // see the failure.
        try
        {
            return getInstance_internal();
        }
        catch( LicenseManagementSecurityException e )
        {
            throw new BaseRuntimeException( e );
        }
    }

    /**
     * Loads the manager from the configuration on first use. If loading fails, instance stays null
     * and the next call tries again. Access is not synchronized.
     */
    private static LicenseManager getInstance_internal() throws LicenseManagementSecurityException
    {
        if ( null == instance )
        {
            try
            {
                // this code can be initialized 'at runtime' but only ONCE !!!
                instance = LicenseManagementConfiguration.getLicenseManager();

                logger.debug( ".getInstance(): LicenseManager was initialized trough extension point." ); //$NON-NLS-1$
            }
            catch ( LicenseManagementSecurityException e )
            {
                logger.debug( ".getInstance(): LicenseManagementSecurityException: " + e.toDefaultLanguage() ); //$NON-NLS-1$
                // Keeps the configuration error as the cause of the not-initialized error.
                throw LicenseManagementSecurityException.errorNotInitializedException( e );
            }            
        }
        return instance;
    }    
}
