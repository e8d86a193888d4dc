package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

/**
 * Returns the installed licences through the offline return page of a wizard.
 */
final class GetCompiledDataProcess
{
    private GetCompiledDataProcess()
    {
    }

    /**
     * @param wizard the wizard
     * @return whether the licences were returned
     */
    static boolean get(final LicenseManagerWizard wizard)
    {
        // The result is the page's success flag. An exception is shown on the error page and gives
        // false.
        return LicenseExecutionWork.execute(wizard, wizard.getOfflineReturnPage());
    }
}
