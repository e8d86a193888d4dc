package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCServiceFactory;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class LRCLicenseProvider implements LicenseProvider
{
    private String                   password       = "";
    private String                   user           = "";
    private ServerAuthentication     authentication = null;

    private final static String[]    strings        = loadStrings();

    /**
     * Return unique ID of this provider.
     * 
     * @return Unique ID as string
     */
    public static String getID()
    {
        return strings[4];
    }

    @Override
    public List<OperationInfo> getOperations()
    {
        int flag = LicenseManager.a;
        List<OperationInfo> operations = new ArrayList<OperationInfo>( 2 );
        operations.add( new OperationInfo(new LRCRetrieveOperation( this ), true, strings[2]));
        operations.add( new OperationInfo(new LRCRenewOperation( this ), false, strings[1]));
        operations.add( new OperationInfo(new LRCUninstallOperation( this ), false, strings[3]));
        if ( LRCOperation.toggled )
        {
            flag++;
            LicenseManager.a = flag;
        }
        return operations;
    }

    @Override
    public boolean isReady()
        throws Exception
    {
        return ( getService().isOnline() );
    }

    /**
     * Sets the authentication object for this provider.
     * 
     * @param authentication
     *            authentication object
     */
    public synchronized void setAuthentication( ServerAuthentication authentication )
    {
        Assert.isNotNull( authentication, strings[0] );
        this.authentication = authentication;
    }

    /**
     * Sets user and password credentials for server authentication.
     * 
     * @param user
     * @param password
     */
    public void setAuthentication( String user, String password )
    {
        this.user = user;
        this.password = password;
    }

    /**
     * Returns LRC service instance.
     * 
     * @return instance of {@link LRCService}
     * @throws Exception
     *             If the {@link LRCService} instance cannot be obtained.
     */
    public LRCService getService()
        throws Exception
    {
        return ( LRCServiceFactory.getService( getAuthentication() ) );
    }

    /**
     * Returns ServerAuthentication instance.
     * 
     * @return instance of {@link ServerAuthentication}
     */
    private synchronized ServerAuthentication getAuthentication()
    {
        if ( LicenseManager.a == 0 && authentication == null )
        {
            authentication = new c( this );
        }

        return ( authentication );
    }

    public static LRCRetrieveOperation createRetrieve( ServerAuthentication authentication )
    {
        LRCLicenseProvider provider = new LRCLicenseProvider();
        provider.setAuthentication( authentication );
        return new LRCRetrieveOperation( provider );
    }

    public static LRCOperation createRetrieve( ServerAuthentication authentication, String bcID )
    {
        LRCRetrieveOperation retrieve = createRetrieve( authentication );
        retrieve.setBcID( bcID );
        return retrieve;
    }

    /**
     * Returns the password of the given provider; used by {@link c}.
     */
    static String a( LRCLicenseProvider provider )
    {
        return provider.password;
    }

    /**
     * Returns the user of the given provider; used by {@link c}.
     */
    static String b( LRCLicenseProvider provider )
    {
        return provider.user;
    }

    private static String decode( String input )
    {
        char[] counter = input.toCharArray();

        int realLen = counter.length;
        for ( int i = 0; i < realLen; i++ )
        {
            char c = counter[i];
            int C = 64 ^ 4 * 8;
            switch ( i % 5 )
            {
            case 0:
                C = 84;
                break;
            case 1:
                C = 59;
                break;
            case 2:
                C = 42;
                break;
            case 3:
                C = 109;
                break;
            case 4:
                C = 64;
                break;
            }

            C = c ^ C;
            counter[i] = (char) C;
        }

        return new String( counter ).intern();
        
    }

    private static String[] loadStrings()
    {
        String[] strings = new String[5];
        strings[0] = decode( "" );
        strings[1] = decode( "" );
        strings[2] = decode( "" );
        strings[3] = decode( "" );
        strings[4] = decode( "" );
        return strings;
    }
}
