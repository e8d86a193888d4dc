/*
 * Runs a licence operation and records its outcome on the page. The instance form works for online
 * pages: it sets the entered credentials on the provider, runs the page action, and may store the
 * credentials. The static execute runs the page operation through the licence manager. Both paths
 * store the status through done and send exceptions through failed, so the page's success flag is
 * the single place where the outcome is read.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCLicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCServiceFactory;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStore;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import org.eclipse.core.runtime.IStatus;

/**
 * Carries out the operation of an online page with the credentials entered on it, keeps the
 * credentials if asked to and the operation succeeded, and shows a failure on the error page.
 */
class LicenseExecutionWork extends BaseMonitoredWork
{
    private static final Log LOG = LogFactory.getLog(LicenseExecutionWork.class);

    private final OnlinePage _page;
    private final String _user;
    private final String _password;
    private final LicenseManagerWizard _wizard;
    private final boolean _remember;

    LicenseExecutionWork(final OnlinePage page, final String name, final String description, final String user,
        final String password, final LicenseManagerWizard wizard, final Boolean remember)
    {
        super(name, description);
        _page = page;
        _user = user;
        _password = password;
        _wizard = wizard;
        // Boolean.TRUE.equals makes a null flag count as false, so credentials are kept only when
        // the flag is explicitly true.
        _remember = Boolean.TRUE.equals(remember);
    }

    @Override
    protected IStatus work()
    {
        ((LRCLicenseProvider) _page.getLicenseProvider()).setAuthentication(_user, _password);
        try
        {
            done(_page, _page.performAction());
            // Credentials are written only if the user asked for it, the page allows it and the
            // action succeeded. A failed login therefore never stores them.
            if (_remember && _page.canRememberCredentials() && _page.isActionSuccessful())
            {
                final CryptoStore store = CryptoStoreFactory.getUserCryptoStore();
                store.put(LRCServiceFactory.LRC_SERVICE_USERNAME, _user);
                store.put(LRCServiceFactory.LRC_SERVICE_PASSWORD, _password);
            }
        }
        catch (final Exception e)
        {
            // Any exception, including one thrown while storing the credentials, marks the page
            // failed and opens the error page.
            failed(_wizard, _page, e);
        }
        // The job always reports OK; callers read the real outcome from the page.
        return org.eclipse.core.runtime.Status.OK_STATUS;
    }

    /**
     * Carries out the operation of a page through the licence manager.
     * @param wizard the wizard showing the page
     * @param page the page
     * @return whether the operation succeeded or was cancelled
     */
    static boolean execute(final LicenseManagerWizard wizard, final LicenseMainPage page)
    {
        try
        {
            // The factory's instance is cast to this module's LicenseManager to reach its execute
            // method.
            done(page, ((LicenseManager) LicenseManagerFactory.getInstance()).execute(page.getOperation()));
        }
        catch (final Exception e)
        {
            failed(wizard, page, e);
        }
        // After an exception, failed has cleared the flag, so the result is false.
        return page.isActionSuccessful();
    }

    private static void done(final LicenseMainPage page, final Status status)
    {
        page.setActionStatus(status);
        // A null status counts as failure. Any result code other than FAILED counts as success.
        page.setActionSuccessful(status != null && status.getResultCode() != Status.ResultCode.FAILED);
    }

    private static void failed(final LicenseManagerWizard wizard, final LicenseMainPage page, final Exception e)
    {
        LOG.error(".execute: the licence operation failed", e);
        page.setActionSuccessful(false);
        // The error page is shown with the page title, the page's detail message and the
        // exception.
        wizard.getErrorPage().showError(page.getTitle(), page.getErrorDetailMessage(), e);
    }
}
