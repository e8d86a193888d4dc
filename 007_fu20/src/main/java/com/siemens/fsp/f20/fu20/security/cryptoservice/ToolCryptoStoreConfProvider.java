package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordGenerator;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreConfProvider;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * Provides the crypto store configuration for both the user store and the system shared store.
 */
public class ToolCryptoStoreConfProvider implements CryptoStoreConfProvider, Runnable {

    /**
     * The logger.
     */
    private static final Log log;
    // [0] user store error prefix, [1] shared store error prefix, [2] debug message of run()
    private static final String[] strings;

    private static final String userStoreFileName;
    private static final String sharedStoreFileName;

    static {
        userStoreFileName = toDescrambledString("");
        sharedStoreFileName = toDescrambledString("");
        strings = new String[] { toDescrambledString(""), toDescrambledString(""), toDescrambledString("") };
        log = LogFactory.getLog(FS20CryptoServicePlugin.getDefault(), ToolCryptoStoreConfProvider.class);
    }

    /**
     * The user store config.
     */
    private volatile CryptoStoreContainer userStoreConfig = null;
    /**
     * The shared store config.
     */
    private volatile CryptoStoreContainer sharedStoreConfig = null;

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        log.debug(strings[2]);

        initUserStore();
        initSharedStore();
    }

    /**
     * @see com.siemens.fsp.turia.security.cryptostore.CryptoStoreConfProvider#getUserStoreConfiguration()
     */
    @Override
    public CryptoStoreContainer getUserStoreConfiguration() {
        // Fast path without synchronization if already set
        if (userStoreConfig != null) {
            return userStoreConfig;
        }

        // Initialize lazily under the instance lock
        synchronized (this) {
            if (userStoreConfig == null) {
                userStoreConfig = new LockedStoreContainer(buildUserStorePath(), PasswordGenerator
                        .generateUserNodeLockPassword().getBytes());
            }
        }
        return userStoreConfig;
    }

    /**
     * @see com.siemens.fsp.turia.security.cryptostore.CryptoStoreConfProvider#getSharedStoreConfiguration()
     */
    @Override
    public CryptoStoreContainer getSharedStoreConfiguration() {
        // Fast path without synchronization if already set
        if (sharedStoreConfig != null) {
            return sharedStoreConfig;
        }

        // Initialize lazily under the instance lock
        synchronized (this) {
            if (sharedStoreConfig == null) {
                sharedStoreConfig = new LockedStoreContainer(buildSharedStorePath(), PasswordGenerator
                        .generateNodeLockPassphrase().getBytes());
            }
        }
        return sharedStoreConfig;
    }

    /**
     * Build the shared store path.
     *
     * @return the path including the root path and file name
     */
    private String buildSharedStorePath() {
        return CommonUtils.getSharedTechnicalRootPath() + File.separator + sharedStoreFileName;
    }

    /**
     * Build the user store path.
     *
     * @return the path including the root path and file name
     */
    private String buildUserStorePath() {
        return CommonUtils.getTechnicalUserHomePath() + File.separator + userStoreFileName;
    }

    /**
     * Helper method to create a {@link File} instance for a user or system store. Creates the file if it
     * does not exist yet.
     *
     * @param aPathname
     *            the pathname
     * @return The file reference, <code>null</code> if the file could not be created
     */
    private File createStoreFile(String aPathname) {
        File theStoreFile = new File(aPathname);
        try {
            if (!theStoreFile.exists()) {
                theStoreFile.createNewFile();
            }
        } catch (IOException ioex) {
            theStoreFile = null;
        }
        return theStoreFile;
    }

    /**
     * Calling the appropriate security services to derive a store encryption key.
     * 
     * @param aPassword
     *            the password to use for derivation
     * @return the derived key, <code>null</code> upon errors.
     */
    private SecretKey deriveKey(byte[] aPassword) {
        SecretKey theKey = null;

        byte[] thePassword = aPassword;
        if (thePassword != null) {
            if (thePassword.length < 32) {
                thePassword = Arrays.copyOf(thePassword, 32);
            }
        }
        try {
            theKey = CryptoServiceFactory.getCryptoService().generateKey(thePassword);
        } catch (CryptoServiceException e) {
            // the key stays null on failure
        }

        return theKey;
    }

    /**
     * Initializes the system shared store.
     */
    private void initSharedStore() {
        try {
            CryptoStoreFactory.getSharedCryptoStore();
        } catch (RuntimeException rex) {
            log.error(strings[1] + rex.getMessage());
        }
    }

    /**
     * Initializes the user store.
     */
    private void initUserStore() {
        try {
            CryptoStoreFactory.getUserCryptoStore();
        } catch (RuntimeException rex) {
            log.error(strings[0] + rex.getMessage());
        }
    }

    private static String toDescrambledString(String aScrambledString)
    {
        char[] chars = aScrambledString.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] ^= switch (i % 5)
            {
                case 0->119;
                case 1->72;
                case 2->84;
                case 3->83;
                default->72;
            };
        }
        return new String(chars).intern();
    }
}
