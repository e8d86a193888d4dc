package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.FileInstallOperation;

/**
 * Installs the licences of licence files through the offline retrieve page of a wizard.
 */
final class GetLicensesFromFilesProcess
{
    private GetLicensesFromFilesProcess()
    {
    }

    /**
     * @param wizard the wizard
     * @param fileNames the licence files
     * @return whether they were installed
     */
    static boolean get(final LicenseManagerWizard wizard, final String[] fileNames)
    {
        // The file names must be set on the operation before it runs. The cast requires the page's
        // operation to be a file install operation.
        final OfflineRetrievePage page = wizard.getOfflineRetrievePage();
        ((FileInstallOperation) page.getOperation()).setFileNames(fileNames);
        return LicenseExecutionWork.execute(wizard, page);
    }
}
