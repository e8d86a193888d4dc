package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.NodeIDsProblem;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Base class for the LRC based operations.
 * 
 */
public abstract class LRCOperation implements Operation {
    private static final int[] KEY = { 3, 22, 36, 109, 17 };

    private LRCLicenseProvider provider;

    private static String decrypt(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY[i % KEY.length]);
        }
        return new String(chars).intern();
    }

    /**
     * Creates a new instance of {@link LRCOperation} with the given {@link LRCLicenseProvider}
     * 
     * @param p provider
     * 
     */
    public LRCOperation(final LRCLicenseProvider p) {
        Assert.isNotNull(p, message);
        this.provider = p;
    }

    /**
     * Gets the associated provider
     * 
     * @return {@code LRCLicenseProvider}
     *         
     */
    public LRCLicenseProvider getProvider() {
        return provider;
    }

    /**
     * Tells if there is a Node ID related problem on the system
     * 
     * @return {@code True} if Node ID related problem exists, otherwise {@code false}
     * @throws LicenseManagementSecurityException on Error
     */
    protected boolean hasNodeRelatedProblem() throws LicenseManagementSecurityException {
        boolean result = false;
        final List<? extends LicensesProblem> problems = LicenseManagerFactory.getInstance().checkLicenses();
        for (Iterator<? extends LicensesProblem> iter = problems.iterator(); result ? false : iter.hasNext();) {
            final LicensesProblem f = iter.next();
            if (f instanceof NodeIDsProblem) {
                result = true;
            }
        }
        return result;
    }

    /**
     * When set, listing the LRC operations advances {@link LicenseManager#state}.
     */
    public static boolean enabled;
    
    private static final String message = decrypt(""); //$NON-NLS-1$
}
