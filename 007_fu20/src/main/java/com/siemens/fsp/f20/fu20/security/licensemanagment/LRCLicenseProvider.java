package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCServiceFactory;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * <code>LRCLicenseProvider</code> is a {@link LicenseProvider} implementation based on the LRC service. An instance
 * of this provider also serves as the starting point for LRC related operations.
 */
public class LRCLicenseProvider implements LicenseProvider {
    private static final int[] KEY = { 31, 40, 12, 65, 68 };

    private static final String[] strings = new String[] {
            decrypt(""), //$NON-NLS-1$
            decrypt(""), //$NON-NLS-1$
            decrypt(""), //$NON-NLS-1$
            decrypt(""), //$NON-NLS-1$
            decrypt("") }; //$NON-NLS-1$

    private ServerAuthentication authentication = null;
    private String userName = ""; //$NON-NLS-1$
    private String password = ""; //$NON-NLS-1$

    private static String decrypt(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY[i % KEY.length]);
        }
        return new String(chars).intern();
    }

    /**
     * Gets the ID of the provider
     * 
     * @return the ID of the provider
     *         
     */
    public static String getID() {
        return strings[1];
    }

    @Override
    public List<OperationInfo> getOperations() {
        int count = LicenseManager.state;
        final List<OperationInfo> result = new ArrayList<OperationInfo>(2);
        result.add(new OperationInfo(new LRCRetrieveOperation(this), true, strings[3]));
        result.add(new OperationInfo(new LRCRenewOperation(this), false, strings[4]));
        result.add(new OperationInfo(new LRCUninstallOperation(this), false, strings[2]));
        if (LRCOperation.enabled) {
            count++;
            LicenseManager.state = count;
        }
        return result;
    }

    /**
     * Returns true if the service is online.
     */
    @Override
    public boolean isReady() throws Exception {
        return getService().isOnline();
    }

    /**
     * Sets the authentication for the web service.
     * 
     * @param auth - authentication of the web service
     * 
     */
    public synchronized void setAuthentication(final ServerAuthentication auth) {
        Assert.isNotNull(auth, strings[0]);
        this.authentication = auth;
    }

    /**
     * Sets the username and password for the web service.
     * 
     * @param user - username to be set.
     * @param pass - password to be set.
     * 
     */
    public void setAuthentication(final String user, final String pass) {
        this.userName = user;
        this.password = pass;
    }

    /**
     * Returns the service associated with this instance of provider.
     * 
     * @return {@link LRCService} associated with this instance of provider.
     * @throws Exception any error
     *         
     */
    public LRCService getService() throws Exception {
        return LRCServiceFactory.getService(getAuthentication());
    }

    private synchronized ServerAuthentication getAuthentication() {
        ServerAuthentication auth = this.authentication;
        if (LicenseManager.state == 0) {
            if (auth == null) {
                this.authentication = new c(this);
            }
            auth = this.authentication;
        }
        return auth;
    }

    /**
     * Convenience method that creates a retrieve operation on a new provider using the given
     * {@link ServerAuthentication}.
     * 
     * @param auth instance of auth to be used.
     * @return {@code LRCRetrieveOperation}
     *         
     */
    public static LRCRetrieveOperation createRetrieve(final ServerAuthentication auth) {
        final LRCLicenseProvider p = new LRCLicenseProvider();
        p.setAuthentication(auth);
        return new LRCRetrieveOperation(p);
    }

    /**
     * Convenient method to create retrieve operation.
     * 
     * @param auth {@link ServerAuthentication} to be used.
     * @param bcId BC-ID as a string
     * @return {@code LRCOperation}
     * @see #createRetrieve(ServerAuthentication)
     *      
     */
    public static LRCOperation createRetrieve(final ServerAuthentication auth, final String bcId) {
        final LRCRetrieveOperation r = createRetrieve(auth);
        r.setBcID(bcId);
        return r;
    }

    /**
     * Returns the password set on the given provider.
     */
    static String getPassword(final LRCLicenseProvider provider) {
        return provider.password;
    }

    /**
     * Returns the username set on the given provider.
     */
    static String getUserName(final LRCLicenseProvider provider) {
        return provider.userName;
    }
}
