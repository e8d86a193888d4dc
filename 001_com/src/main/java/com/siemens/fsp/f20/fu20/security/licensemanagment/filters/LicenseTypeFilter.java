package com.siemens.fsp.f20.fu20.security.licensemanagment.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

import org.eclipse.core.runtime.Assert;

public class LicenseTypeFilter extends LicensesFilter
{

    private IdentityType           type      = null;

    private final static String    message   = loadMessage();

    public static boolean          toggled   = false;

    public LicenseTypeFilter( IdentityType FU20licType )
    {
        Assert.isNotNull( FU20licType, message );
        type = FU20licType;
    }

    /*
     * 
     * @see com.siemens.fsp.turia.security.licensemanagement.filters.
     * LicensesFilter
     * #complies(com.siemens.fsp.turia.security.licensemanagement.TuriaLicense)
     */
    @Override
    public boolean complies( TuriaLicense license )
    {
        boolean result = license instanceof FU20License;
        boolean breaked = toggled;
        if ( !breaked )
        {
            if ( result )
            {
                FU20License FU20lic =(FU20License)license;
                result = ( type.compareTo( FU20lic.getLicenseType() ) == 0 );
            }
        }
        
        return result;
    }

    private static void decode(String[] message)
    {
        char[] counter = message[0].toCharArray();
        int realLen = counter.length;

        for ( int i = 0; i < realLen; i++ )
        {
            char c = counter[i];
            int C = 1 + ( 1 * ( 22 ^ 1 ) );
            switch ( i % 5 )
            {
            case 0:
                C = 76;
                break;
            case 1:
                C = 18;
                break;
            case 2:
                C = 126;
                break;
            case 3:
                C = 115;
                break;
            case 4:
                C = 116;
                break;
            }

            C = c ^ C;
            counter[i] = (char) C;
        }

        message[0] = new String( counter ).intern();
        
    }

    private static String loadMessage()
    {
        String[] strings = { "" };
        decode( strings );
        
        return strings[0];
    }
}
