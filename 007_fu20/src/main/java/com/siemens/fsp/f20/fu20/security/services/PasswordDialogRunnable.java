package com.siemens.fsp.f20.fu20.security.services;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.PasswordLoginDialog;

/**
 * Opens the login dialog on the UI thread and hands back how it was closed.
 */
class PasswordDialogRunnable implements Runnable
{
    /**
     * The array holds one element, so the caller that passed it in can read how the dialog was
     * closed after this has run on the UI thread.
     */
    private final int[] _returnCode;
    private final PasswordLoginDialog _dialog;

    PasswordDialogRunnable(final LRCServerAuthentification authentication, final int[] returnCode,
        final PasswordLoginDialog dialog)
    {
        _returnCode = returnCode;
        _dialog = dialog;
    }

    @Override
    public void run()
    {
        _returnCode[0] = _dialog.open();
    }
}
