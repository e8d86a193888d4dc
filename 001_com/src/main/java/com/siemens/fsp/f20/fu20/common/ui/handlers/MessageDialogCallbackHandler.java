/*
 * Answers the command confirmations by asking the user in message dialogs. Most methods look up a
 * title and a text under KEY_PREFIX plus a name plus ".title" or ".text", show a
 * UserInteractionDialog and turn the pressed button into a CallbackHandler answer with toAnswer.
 * Dialogs that return a boolean map it directly: yesNo gives YES or NO, and the legacy reimport
 * gives OK or CANCEL. Confirmations about several elements use warningAll.
 */
package com.siemens.fsp.f20.fu20.common.ui.handlers;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * Callback handler asking the user: the confirmations of the commands are shown in message dialogs and the
 * pressed button is answered. The choices of files and BDVs are those of the default handler.
 */
public class MessageDialogCallbackHandler extends DefaultCallbackHandler
{
    /**
     * The full keys combine with the suffixes; for example,
     * "handlers.messagedialogcallbackhandler.deleteconfirmation.title".
     */
    private static final String KEY_PREFIX = "handlers.messagedialogcallbackhandler."; //$NON-NLS-1$

    private static final String TITLE = ".title"; //$NON-NLS-1$

    private static final String TEXT = ".text"; //$NON-NLS-1$

    @Override
    public int commandNotUndoable(final String message)
    {
        final String text = CommonUIPlugin.getDefault().getResourceString(
            CommonUIResourceKeys.KEY_HANDLERS_MESSAGEDIALOGCALLBACKHANDLER_COMMANDNOTUNDOABLE_TEXT);
        // The caller's message is appended after a blank line only when it is non-empty; a null or
        // "" message shows the fixed text alone.
        return toAnswer(UserInteractionDialog.warningYesNo(CommonUIPlugin.getDefault().getResourceString(
            CommonUIResourceKeys.KEY_HANDLERS_MESSAGEDIALOGCALLBACKHANDLER_COMMANDNOTUNDOABLE_TITLE),
            message == null || message.isEmpty() ? text : text + "\n\n" + message)); //$NON-NLS-1$
    }

    @Override
    public int deleteConfirmation(final int numberOfElements, final ConfigElement parent)
    {
        final String title = getText("deleteconfirmation" + TITLE, null); //$NON-NLS-1$
        final String text = getText("deleteconfirmation" + TEXT, numberOfElements); //$NON-NLS-1$
        // More than one element gives the dialog with the "to all" buttons. For example, 3 gives
        // warningAll, while 1 or 0 gives a plain yes/no warning.
        return toAnswer(numberOfElements > 1 ? UserInteractionDialog.warningAll(title, text)
            : UserInteractionDialog.warningYesNo(title, text));
    }

    @Override
    public int combiDeleteConfirmation(final int numberOfElements, final ConfigElement parent)
    {
        // A combined delete asks the same question as a plain delete.
        return deleteConfirmation(numberOfElements, parent);
    }

    @Override
    public int generateBDVConfirmation(final int numberOfPartners, final String operation)
    {
        // This text takes two parameters, "count" and "operation", so it calls getResourceString
        // itself instead of getText, which passes only "value".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("count", Integer.valueOf(numberOfPartners)); //$NON-NLS-1$
        parameters.put("operation", operation); //$NON-NLS-1$
        return toAnswer(UserInteractionDialog.warningAll(getText("generatebdvconfirmation" + TITLE, null), //$NON-NLS-1$
            CommonUIPlugin.getDefault().getResourceString(KEY_PREFIX + "generatebdvconfirmation" + TEXT, //$NON-NLS-1$
                parameters)));
    }

    @Override
    public int moveAddressConfirmation()
    {
        return yesNo("moveaddressconfirmation"); //$NON-NLS-1$
    }

    @Override
    public int resetNetworkConfigurationConfirmation()
    {
        return toAnswer(UserInteractionDialog.warningYesNo(
            getText("resetnetworkconfigurationconfirmation" + TITLE, null), //$NON-NLS-1$
            getText("resetnetworkconfigurationconfirmation" + TEXT, null))); //$NON-NLS-1$
    }

    @Override
    public int resourceExists(final String fileName)
    {
        return toAnswer(UserInteractionDialog.warningYesNo(getText("resourceexists" + TITLE, null), //$NON-NLS-1$
            getText("resourceexists" + TEXT, fileName))); //$NON-NLS-1$
    }

    @Override
    public int saveConfirmation(final int options)
    {
        return toAnswer(UserInteractionDialog.questionYesNoCancel(getText("saveconfirmation" + TITLE, null), //$NON-NLS-1$
            getText("saveconfirmation" + TEXT, null), false, false)); //$NON-NLS-1$
    }

    @Override
    public int saveToIBASyncFolder(final int options)
    {
        return toAnswer(UserInteractionDialog.questionYesNoCancel(getText("savetoibasyncfolder" + TITLE, null), //$NON-NLS-1$
            getText("savetoibasyncfolder" + TEXT, null), false, false)); //$NON-NLS-1$
    }

    @Override
    public int legacyReimportConfirmation()
    {
        // questionOkCancel returns a boolean, so toAnswer is not used; true gives OK and anything
        // else gives CANCEL.
        return UserInteractionDialog.questionOkCancel(getText("legacyreimportconfirmation" + TITLE, null), //$NON-NLS-1$
            getText("legacyreimportconfirmation" + TEXT, null)) ? CallbackHandler.OK : CallbackHandler.CANCEL; //$NON-NLS-1$
    }

    @Override
    public int oldBDV(final BDVInfo newestBDV, final BDVInfo oldBDV)
    {
        return yesNo("oldbdv"); //$NON-NLS-1$
    }

    private int yesNo(final String key)
    {
        // A boolean question can only give YES or NO, never CANCEL.
        return UserInteractionDialog.question(getText(key + TITLE, null), getText(key + TEXT, null))
            ? CallbackHandler.YES : CallbackHandler.NO;
    }

    private static String getText(final String key, final Object parameter)
    {
        // The single parameter is stored under "value"; for example, resourceExists passes the
        // file name. A null parameter passes no map at all.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("value", parameter); //$NON-NLS-1$
        return CommonUIPlugin.getDefault().getResourceString(KEY_PREFIX + key, parameter == null ? null : parameters);
    }

    /**
     * @param dialogResult the id of the pressed button
     * @return the matching answer of the callback
     */
    protected static int toAnswer(final int dialogResult)
    {
        // Maps JFace button ids to callback answers; CANCEL_ID and any id not listed become
        // CANCEL.
        switch (dialogResult)
        {
            case IDialogConstants.OK_ID:
                return CallbackHandler.OK;
            case IDialogConstants.YES_ID:
                return CallbackHandler.YES;
            case IDialogConstants.NO_ID:
                return CallbackHandler.NO;
            case IDialogConstants.YES_TO_ALL_ID:
                return CallbackHandler.YES_TO_ALL;
            case IDialogConstants.NO_TO_ALL_ID:
                return CallbackHandler.NO_TO_ALL;
            default:
                return CallbackHandler.CANCEL;
        }
    }
}
