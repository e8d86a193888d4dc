package com.siemens.fsp.f20.fu20.security.licensemanagment;

import org.eclipse.core.runtime.Assert;

public abstract class LicenseProviderController
{
    /**
     * Returns registry item of registered license provider.
     * 
     * @param providerClass
     *            Registered provider
     * @param licenseID
     *            License ID of provider.
     * @return instance of {@link RegistryItem}
     */
    public abstract RegistryItem getRegistryItem( Class<? extends LicenseProvider> providerClass, String licenseID );

    public static final RegistryItem instantiateRegistryItem( Class<? extends LicenseProvider> providerClass, String licenseID, boolean hidden )
    {
        if ( providerClass == null )
        {
            Assert.isLegal( false, messages[1] );
            return null;
        }

        if ( licenseID == null )
        {
            Assert.isLegal( false, messages[0] );
            return null;
        }

        if ( licenseID.isEmpty() )
        {
            Assert.isLegal( false, messages[0] );
            return null;
        }

        try
        {
            LicenseProvider provider = providerClass.newInstance();
            return new RegistryItem( provider, licenseID, hidden );
        } catch ( Exception e )
        {
            return null;
        }
    }

    private final static String[] messages = loadMessages();

    private static String decode( String input )
    {
        char[] counter = input.toCharArray();

        int realLen = counter.length;
        for ( int i = 0; i < realLen; i++ )
        {
            char c = counter[i];
            int C = 15 + 1;
            switch ( i % 5 )
            {
            case 0:
                C = 79;
                break;
            case 1:
                C = 18;
                break;
            case 2:
                C = 52;
                break;
            case 3:
                C = 68;
                break;
            default:
                C = 87;
            }

            C = c ^ C;
            counter[i] = (char) C;
        }

        return new String( counter ).intern();
        
    }

    private static String[] loadMessages()
    {
        String[] messages = new String[2];
        messages[0] = decode( "" );
        messages[1] = decode( "" );
        return messages;
    }
}
