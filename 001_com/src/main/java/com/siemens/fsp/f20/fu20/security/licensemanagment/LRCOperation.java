package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.NodeIDsProblem;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public abstract class LRCOperation
                                implements
                                    Operation
{

    public static boolean     toggled = false;
    private LRCLicenseProvider   provider;

    private final static String message = decode( "" );

    public LRCOperation( LRCLicenseProvider provider )
    {
        Assert.isNotNull( provider, message );
        this.provider = provider;
    }

    public LRCLicenseProvider getProvider()
    {
        return provider;
    }

    /**
     * Returns whether the installed turia licences contain licence problems
     * related to the compute node.
     * 
     * @return true if the installed turia licences contain licence problems
     *         related to the compute node
     * @throws LicenseManagementSecurityException
     */
    protected boolean hasNodeRelatedProblem()
        throws LicenseManagementSecurityException
    {
        boolean hasNodeProblems = false;

        List<LicensesProblem> problems = LicenseManagerFactory.getInstance().checkLicenses();
        Iterator<LicensesProblem> i = problems.iterator();
        while ( i.hasNext() )
        {
            LicensesProblem problem = i.next();
            if ( problem instanceof NodeIDsProblem )
            {
                hasNodeProblems = true;
                break;
            }
        }

        return hasNodeProblems;
    }

    private static String decode( String input )
    {
        char[] counter = input.toCharArray();

        int realLen = counter.length;
        for ( int i = 0; i < realLen; i++ )
        {
            char c = counter[i];
            int C = 16 * 5;
            switch ( i % 5 )
            {
            case 0:
                C = 122;
                break;
            case 1:
                C = 90;
                break;
            case 2:
                C = 58;
                break;
            case 3:
                C = 5;
                break;
            default:
                C = 105;
                break;
            }

            C = c ^ C;
            counter[i] = (char) C;
        }

        return new String( counter ).intern();
        
    }
}
