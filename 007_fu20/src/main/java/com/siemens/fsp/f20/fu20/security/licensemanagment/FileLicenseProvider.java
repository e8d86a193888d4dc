package com.siemens.fsp.f20.fu20.security.licensemanagment;

import java.util.ArrayList;
import java.util.List;

/**
 * License provider based on files.
 *
 */
public class FileLicenseProvider implements LicenseProvider {
    
    private static final int[] KEY = { 83, 121, 49, 114, 67 };

    private static final String id = decrypt(""); //$NON-NLS-1$
    
    private static String decrypt(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY[i % KEY.length]);
        }
        return new String(chars).intern();
    }

    /**
     * get the identifier for the provider
     * 
     * @return the identifier of the provider
     *         
     */
    public static String getID() {
        return id;
    }
    
    @Override
    public List<OperationInfo> getOperations() {
        final List<OperationInfo> result = new ArrayList<OperationInfo>(2);
        result.add(new OperationInfo(new FileInstallOperation(), true, operationName));
        return result;
    }

    private static final String operationName = decrypt(""); //$NON-NLS-1$

    @Override
    public boolean isReady() {
        return true;
    }

}
