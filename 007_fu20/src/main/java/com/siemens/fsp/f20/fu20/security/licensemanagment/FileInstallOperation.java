package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.events.LicenseManagerInstallEvent;

import org.eclipse.core.runtime.Assert;

/**
 * <code>FileInstallOperation</code> install operation for file
 * 
 */
public class FileInstallOperation implements Operation {
    private static final int[] KEY = { 70, 65, 59, 119, 8 };

    private String[] fileNames;

    private static String decrypt(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY[i % KEY.length]);
        }
        return new String(chars).intern();
    }

    /**
     * Set the list of file names to be installed
     * 
     * @param files - the files to be installed
     * 
     */
    public void setFileNames(final String[] files) {
        this.fileNames = files;
    }

    @Override
    public OperationResult execute() throws Exception {
        Assert.isNotNull(fileNames, message);
        final Status status = IdentityManager.getInstance().installIdentities(this.fileNames);

        return new OperationResult(status, new LicenseManagerInstallEvent(status));
    }

    @Override
    public boolean isReady() throws Exception {
        return true;
    }

    private static final String message = decrypt(""); //$NON-NLS-1$
}
