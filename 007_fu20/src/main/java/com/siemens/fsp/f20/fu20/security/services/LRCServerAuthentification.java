/*
 * Implements ServerAuthentication, which supplies LRC server credentials. The constructor preloads
 * the user name and password from the user crypto store unless flags is nonzero. retrieve shows a
 * modal login dialog prefilled with these values, runs it on the UI thread and pauses progress
 * reporting while it is open, and keeps the entered values when the user confirms.
 * authenticationSuccessfull then saves them to the crypto store, but only if the last confirmed
 * retrieve had remember checked under AUTHENTICATION_FAILED. For a save to happen, retrieve must
 * therefore come before authenticationSuccessfull.
 */
package com.siemens.fsp.f20.fu20.security.services;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.PasswordLoginDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication.RetrieveContext;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;

import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Concrete implementation of the {@link ServerAuthentication} interface
 */
public class LRCServerAuthentification implements ServerAuthentication {

    /**
     * Index 0 is the dialog title, 1 and 2 are the authorization-failed and authentication-failed
     * subtitles, 3 and 6 are the load and save error log messages, and 4 and 5 are the crypto
     * store keys for the password and the user name.
     */
    private static final String[] resourceKeys = { decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode("") };
    /**
     * Created during class initialization from LicenseManagmentUIPlugin.getDefault(), so it takes
     * whatever instance is registered when this class first loads.
     */
    private static final Log log = LogFactory.getLog(LicenseManagmentUIPlugin.getDefault(),
        LRCServerAuthentification.class);

    /** Decodes a string that is stored XOR-masked in the class file. */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 65;
                break;
            case 1:
                key = 64;
                break;
            case 2:
                key = 78;
                break;
            case 3:
                key = 56;
                break;
            default:
                key = 47;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Only the constructor reads this; any nonzero value skips loading stored credentials, which
     * leaves both fields at their initial values.
     */
    public static int flags = 0;

    private IWorkbenchWindow window;
    private String userName;
    private String password;
    /**
     * This stays false until a confirmed retrieve sets it.
     */
    private boolean rememberPassword = false;

    public LRCServerAuthentification(final IWorkbenchWindow inWindow) {
        super();
        window = inWindow;
        userName = "";
        boolean contained = flags != 0;
        try {
            // With flags 0 and the key present, the stored name is used; with flags nonzero,
            // contains is still queried but the name is discarded. On a store error the error is
            // logged and the name stays at its initial value.
            contained = CryptoStoreFactory.getUserCryptoStore().contains(resourceKeys[5]);
            if (flags == 0)
                if (contained)
                    userName = CryptoStoreFactory.getUserCryptoStore().get(resourceKeys[5]);
        } catch (final CryptoServiceException ex) {
            log.error(resourceKeys[3], ex);
        }
        // The password is loaded in its own try block, so a failure while loading the user name
        // does not stop this attempt.
        password = "";
        try {
            contained = CryptoStoreFactory.getUserCryptoStore().contains(resourceKeys[4]);
            if (flags == 0)
                if (contained)
                    password = CryptoStoreFactory.getUserCryptoStore().get(resourceKeys[4]);
        } catch (final CryptoServiceException ex) {
            log.error(resourceKeys[3], ex);
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public boolean retrieve(final RetrieveContext inContext) {
        final PasswordLoginDialog inPasswordLoginDialog = new PasswordLoginDialog(window.getShell(), 8192);
        inPasswordLoginDialog.setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[0]));
        // The subtitle is AUTHENTICATION_FAILED to key 2, AUTHORIZATION_FAILED to key 1; any other
        // context sets no subtitle. Calling equals on the constant keeps a null context in the
        // no-subtitle branch.
        if (RetrieveContext.AUTHENTICATION_FAILED.equals(inContext))
            inPasswordLoginDialog.setSubTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(
                resourceKeys[2]));
        else if (RetrieveContext.AUTHORIZATION_FAILED.equals(inContext))
            inPasswordLoginDialog.setSubTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(
                resourceKeys[1]));
        // Prefilled with the stored values or with those from the last confirmed retrieve.
        inPasswordLoginDialog.setPasswordText(password);
        inPasswordLoginDialog.setUsernameText(userName);
        inPasswordLoginDialog.setBlockOnOpen(true);
        // A one-element array is passed to the runnable, and element 0 is what gets compared with
        // Window.OK afterwards.
        final int returnCode[] = new int[1];
        // The finally block resumes progress reporting even if the UI-thread call throws.
        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new PasswordDialogRunnable(this, returnCode, inPasswordLoginDialog));
        } finally {
            JobService.resumeProgressReporting();
        }
        // On cancel the fields and rememberPassword stay unchanged. On OK, a checked remember box
        // under AUTHORIZATION_FAILED still yields false, so nothing is saved.
        if (returnCode[0] == Window.OK) {
            password = inPasswordLoginDialog.getPassword();
            userName = inPasswordLoginDialog.getUsername();
            rememberPassword = inPasswordLoginDialog.isRememberPassword()
                && RetrieveContext.AUTHENTICATION_FAILED.equals(inContext);
            return true;
        }
        return false;
    }

    @Override
    public void authenticationSuccessfull() {
        // The user name is written before the password, so if the second put fails the name stays
        // stored. Both exception types are logged and not rethrown.
        if (rememberPassword) {
            try {

                CryptoStoreFactory.getUserCryptoStore().put(resourceKeys[5], userName);
                CryptoStoreFactory.getUserCryptoStore().put(resourceKeys[4], password);
            } catch (CryptoServiceException | IOException ex) {
                log.error(resourceKeys[6], ex);
            }
        }
    }
}
