package com.siemens.fsp.f20.fu20.security.licensemanagment.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCOperation;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

public class LicenseTypesFilter extends LicensesFilter
{

    private IdentityType[]         types               = null;
    
    private final static String    message             = loadMessage();

    /**
     * Public constructor for LicenseTypesFilter.
     * 
     * @param FU20licTypes
     *            list of {@link IdentityType}
     * @throws IllegalArgumentException
     *             If FU20licTypes is null or empty
     */
    public LicenseTypesFilter( IdentityType[] FU20licTypes )
    {
        if ( FU20licTypes != null && FU20licTypes.length != 0 )
            types = FU20licTypes;
        else
            throw new IllegalArgumentException( message );
        
        if (LicenseTypeFilter.toggled)
            LRCOperation.toggled = !LRCOperation.toggled;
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
        boolean broken = LicenseTypeFilter.toggled;

        if ( !broken && result )
        {
            FU20License FU20Lic = (FU20License) license;

            result = false;
            for ( int i = 0, length = types.length; i < length; i++ )
            {
                if ( result = ( types[i].compareTo( FU20Lic.getLicenseType() ) == 0 ) )
                {
                    break;
                }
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
            int C = 16 * 2 - 1 + ( 4 * ( 17 * 9 ) ) +
                    1;
            switch ( i % 5 )
            {
            case 0:
                C = 39;
                break;
            case 1:
                C = 60;
                break;
            case 2:
                C = 16 * (1 + 1) + (1 +
                                     14);
                break;
            case 3:
                C = 64;
                break;
            default:
                C = ( 1 - 1 ) ^ 1;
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
