/*
 * Fills the error page with one failure's title, message and details, then lays the page out
 * again.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Fills the error page with the title, the message and the details of the failure.
 */
class ShowErrorRunnable implements Runnable
{
    private final ErrorPage _page;
    private final String _title;
    private final String _message;
    private final Throwable _exception;

    ShowErrorRunnable(final ErrorPage page, final String title, final String message, final Throwable exception)
    {
        _page = page;
        _title = title;
        _message = message;
        _exception = exception;
    }

    @Override
    public void run()
    {
        _page.setTitle(_title);
        ErrorPage.getIconLabel(_page).setText(_message);
        // The details text is built from the message and the exception, with an empty
        // configuration element array and null as the last argument.
        ErrorPage.getDetailsComposite(_page).setMessageDetails(
            UserInteractionDialog.getMessageDetails(_message, _exception, new IConfigurationElement[0], null));
        // The page is laid out again, dropping cached sizes, so the new texts get room.
        ErrorPage.getRootComposite(_page).layout(true, true);
    }
}
