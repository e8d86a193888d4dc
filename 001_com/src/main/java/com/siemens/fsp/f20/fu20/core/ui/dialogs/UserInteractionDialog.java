package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Common class and helper class to open dialogs on the UI-Thread.
 */
public abstract class UserInteractionDialog {

    /** Initial size of the stringbuffer to collect the message details. */
    private static final int INITIAL_CAPACITY = 100;

    /** Addition size of the stringbuffer to collect the message details. */
    private static final int CAPACITY_ADDITION = 3;

    /** Dash line. */
    private static final String DIVIDER = "----------------------------------------";

    /** Empty detail message. */
    private static final String EMPTY_DETAIL_MESSAGE = "";

    private static final class DetailContributor implements VersionTextContributor, TextWithHeaderProvider {

        private final String _head;

        private final String _body;

        private DetailContributor(final String head, final String body) {
            _head = head;
            _body = body;
        }

        @Override
        public Collection<TextWithHeaderProvider> getVersionTexts() {
            // A contributor made from one header and body supplies exactly that one text.
            return Collections.singleton((TextWithHeaderProvider) this);
        }

        @Override
        public String getHeader() {
            return _head;
        }

        @Override
        public String getBody() {
            return _body;
        }

    }

    private static final class ShowMessageDialogEffect implements Runnable {
        private final String _title;

        private final int _imageType;

        private final String _message;

        private ShowMessageDialogEffect(final String title, final int imageType, final String message) {
            _title = title;
            _imageType = imageType;
            _message = message;
        }

        @Override
        public void run() {
            showMessageDialog(_title, _imageType, _message);

        }

        /**
         * Shows a message box on the UI-Thread.
         *
         * @param title the title of the dialog
         * @param imageType the image type.
         * @param message the message which should be displayed.
         */
        private static void showMessageDialog(final String title, final int imageType, final String message) {
            /* default button is "OK" */
            final String[] buttonNames = { getButtonOkText() };
            // Messages are wrapped to 70 characters per line before they are shown.
            final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // Without a workbench window shell the dialog opens with no image.
                    final Image dialogImage = CoreUIUtils.getWorkbenchWindowShell() != null ? CoreUIUtils
                                    .getWorkbenchWindowShell().getImage() : null;
                    final MessageDialog dialog = new MessageDialogWithForceActive(CoreUIUtils
                                    .getWorkbenchWindowShell(), title, dialogImage, wrappedMessage, imageType,
                                    buttonNames, 0);
                    dialog.open();
                }
            });
        }
    }

    private static final class ShowDetailsMessageDialogEffect implements Runnable {
        private final String _title;

        private final int _imageType;

        private final String _message;

        private List<VersionTextContributor> _messageDetails;

        private final boolean _exitButton;

        private ShowDetailsMessageDialogEffect(final String title, final int imageType, final String message,
                        final boolean exitButton, final List<VersionTextContributor> messageDetails) {
            this(title, imageType, message, exitButton);
            this._messageDetails = messageDetails;
        }

        private ShowDetailsMessageDialogEffect(final String title, final int imageType, final String message,
                        final boolean exitButton) {
            _title = title;
            _imageType = imageType;
            _message = message;
            _exitButton = exitButton;
        }

        @Override
        public void run() {
            // Open Dialog
            DetailMessageDialog dialog = null;
            /* default button is "OK" */
            final String[] buttonNames = { getButtonOkText() };
            final String wrappedMessage = CommonUtils.wrapString(_message, MAX_WIDTH_IN_CHARS, null, true);
            // Without details no dialog is built and nothing opens; openError always passes a
            // non-null list.
            if (this._messageDetails != null) {
                dialog = new DetailMessageDialog(CoreUIUtils.getWorkbenchWindowShell(), _title, null, wrappedMessage,
                                _imageType, this._messageDetails, buttonNames, _exitButton);
            }
            if (dialog != null) {
                final int returnCode = dialog.open();
                // return code 1: the exit button was pressed, so the workbench is closed
                if (1 == returnCode) {
                    // The preference is set before the workbench is closed so the shutdown
                    // triggered here runs with pre-shutdown hooks skipped.
                    FuturiaPreferencesPlugin.getDefault().setBoolean("SKIP_PRESHUTDOWN_HOOKS", true);
                    PlatformUI.getWorkbench().close();
                }
            }

        }
    }

    /**
     * Opens a message dialog and restores the wait cursor on all shells if a busy indicator is active.
     */
    public static class MessageDialogRunnable implements Runnable {
        private final String _busyIdName;

        /**
         * -1 means no button was clicked, matching the value a dialog closed by other means
         * returns.
         */
        private int _result = -1;

        private final int _index;

        private final String _message;

        private final String[] _names;

        private final String _title;

        private final int _type;

        /**
         * @param index the default button index
         * @param names button names
         * @param busyid_name the name of the busid indicator
         * @param type the message dialog type
         * @param title the dialog title
         * @param message the message text
         */
        public MessageDialogRunnable(final int index, final String[] names, final String busyid_name, final int type,
                        final String title, final String message) {
            super();
            _index = index;
            // Copied so later changes to the caller's array do not alter the buttons.
            _names = Arrays.copyOf(names, names.length);
            _busyIdName = busyid_name;
            _type = type;
            _title = title;
            _message = message;
        }

        /**
         * getResult.
         *
         * @return the clicked button index
         */
        public int getResult() {
            return _result;
        }

        @Override
        public void run() {
            final MessageDialog dialog = new MessageDialogWithForceActive(PlatformUI.getWorkbench()
                            .getActiveWorkbenchWindow().getShell(), _title, null, _message, _type, _names, _index);
            _result = dialog.open();
            // The busy indicator leaves its key as data on the shell; when it is present the wait
            // cursor is put back on every shell, since the dialog may have changed it.
            if (null != PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getData(_busyIdName)) {
                final Cursor cursor = PlatformUI.getWorkbench().getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                final Shell[] shells = PlatformUI.getWorkbench().getDisplay().getShells();
                for (int i = 0; i < shells.length; i++) {
                    shells[i].setCursor(cursor);
                }
            }

        }

    }

    /** The logger */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), UserInteractionDialog.class);

    /** Carriage return. */
    private static final String CR = System.getProperty("line.separator");

    /** The max width in chars for the message string for a {@see MessageDialog}. */
    public static final int MAX_WIDTH_IN_CHARS = 70;

    /**
     * The BUSYID_NAME, this is the string for accessing the busyIndicator over an data key in a Shell.
     */
    private static final String BUSYID_NAME = "SWT BusyIndicator";

    /** Number of buttons in a dialog. */
    public static final int TWO_BUTTONS = 2;

    /** Number of buttons in a dialog. */
    public static final int THREE_BUTTONS = 3;

    /** Number of buttons in a dialog. */
    public static final int FIVE_BUTTONS = 5;

    /** The zero button Index. */
    public static final int BUTTON_INDEX_ZERO = 0;

    /** The one button Index. */
    public static final int BUTTON_INDEX_ONE = 1;

    /** The two button Index. */
    public static final int BUTTON_INDEX_TWO = 2;

    /** The three button Index. */
    public static final int BUTTON_INDEX_THREE = 3;

    /** The four button Index. */
    public static final int BUTTON_INDEX_FOUR = 4;

    /** Extension point for an error dialog extension. */
    public static final String EXTENSION_POINT_ERROR_DIALOG = "com.siemens.fsp.f20.fu20.core.ui.errorDialog";

    private static String _fileNameFromSaveDialog = null;

    private static boolean _isOpened = false;

    /**
     * Get the string for the button 'no' from a resource bundle.
     *
     * @return The text of the button.
     */
    private static String getButtonNoText() {
        return CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_NO_RESOURCE_KEY);
    }

    /**
     * Get the string for the button 'ok' from a resource bundle.
     *
     * @return The text of the button.
     */
    private static String getButtonOkText() {
        return CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY);
    }

    /**
     * Get the string for the button 'yes' from a resource bundle.
     *
     * @return The text of the button.
     */
    private static String getButtonYesText() {
        return CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_YES_RESOURCE_KEY);
    }

    /**
     * Get the string for the button 'cancel' from a resource bundle.
     *
     * @return The text of the button.
     */
    private static String getButtonCancelText() {
        return CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY);
    }

    /**
     * Get the string for the button 'no to all' from a resource bundle.
     *
     * @return The text of the button.
     */
    private static String getButtonNoToAllText() {
        return CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_NOTOALL_RESOURCE_KEY);
    }

    /**
     * Get the string for the button 'yes to all' from a resource bundle.
     *
     * @return The text of the button.
     */
    private static String getButtonYesToAllText() {
        return CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_YESTOALL_RESOURCE_KEY);
    }

    /**
     * Get the confirmation dialog title.
     *
     * @return The confirmation dialog title
     */
    private static String getDefaultConfirmationDialogTitle() {
        return CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.CONFIRMATION_DIALOG_DEFAULT_TITLE);
    }

    /**
     * Opens the error dialog standing alone.
     *
     * @param message the message which should be displayed. If you pass a null reference than the string from the
     *            default exception is taken
     */
    public static void openError(final String message) {
        openError(null, message, null);
    }

    /**
     * @return _fileNameFromSaveDialog
     */
    public static String getFileNameFromSaveDialog() {
        return _fileNameFromSaveDialog;
    }

    /**
     * Opens the error dialog standing alone.
     *
     * @param throwable the throwable which should be displayed.
     */
    public static void openError(final Throwable throwable) {
        openError(null, throwable);
    }

    /**
     * Opens the error dialog standing alone.
     *
     * @param message the message which should be displayed.
     * @param throwable the throwable which should be displayed.
     */
    public static void openError(final String message, final Throwable throwable) {
        openError(null, message, throwable);
    }

    /**
     * Opens the error dialog standing alone.
     *
     * @param title The title of the parent dialog. If it is <code>null</code>, the default e.g. Error is shown.
     * @param message The message which should be displayed. If it is <code>null</code>, only the message text of the
     *            exception is shown.
     * @param throwable The throwable which should be displayed.
     */
    private static void openError(final String title, final String message, final Throwable throwable) {

        // Errors arriving while the workbench is not running or is shutting down are dropped
        // without a dialog.
        if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().isClosing()) {
            // do not show the dialog as the platform is not running at the moment
            return;
        }

        final IConfigurationElement[] errorDialogExtensions = ExtensionService.getInstance()
                        .getConfigurationElements(EXTENSION_POINT_ERROR_DIALOG);
        final String lTitle;
        if (title != null) {
            lTitle = title;
        } else {
            lTitle = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_DIALOGS_TITLE_ERROR);
        }

        final List<VersionTextContributor> messageDetails = getMessageDetails(message, throwable, errorDialogExtensions,
                        LOGGER);

        final String lMessage;
        // The dialog text is the body of the first contributor's first text, which
        // getMessageDetails always fills with the "Original message" entry, so the empty fallback
        // only guards a changed detail order.
        if (messageDetails.isEmpty() || messageDetails.get(0).getVersionTexts().isEmpty()) {
            lMessage = EMPTY_DETAIL_MESSAGE;
        } else {
            final TextWithHeaderProvider next = messageDetails.get(0).getVersionTexts().iterator().next();
            lMessage = next.getBody();
        }

        final Throwable causeException = throwable != null ? CommonUtils.getCauseException(throwable,
                        BaseException.class) : null;

        // The exit button is offered only when the innermost cause (as resolved up to
        // BaseException) is an unchecked exception or an Error; for a null throwable the
        // instanceof checks yield false.
        final boolean showExitButton = causeException instanceof RuntimeException || causeException instanceof Error;

        // Open Details Dialog
        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new ShowDetailsMessageDialogEffect(lTitle, MessageDialog.ERROR, lMessage,
                            showExitButton, messageDetails));
        } finally {
            JobService.resumeProgressReporting();
        }
    }

    /**
     * Builds up a list of all details for a message by using the offered contributions. Initially three different
     * messages are build up: the original message, the international message and the technical detail message. These
     * messages form the parts of the resulting list.<br>
     * The details are logged optionally by using the given logger.
     *
     * @param message The message which should be displayed. If you pass a null reference than the string from the
     *            default exception is taken.
     * @param throwable The throwable which should be displayed.
     * @param errorDialogExtensions The extensions.
     * @param logger The logger. If it is <code>null</code>, no details logging takes place.
     * @return The list of all details for a message. Never returns null.
     */
    public static List<VersionTextContributor> getMessageDetails(final String message, final Throwable throwable,
                    final IConfigurationElement[] errorDialogExtensions, final Log logger) {

        final List<VersionTextContributor> versionTextContributionList = new ArrayList<VersionTextContributor>(
                        errorDialogExtensions.length);
        createExtensions(errorDialogExtensions, versionTextContributionList, logger);

        final Throwable causeException = throwable != null ? CommonUtils.getCauseException(throwable,
                        BaseException.class) : null;
        // Without a throwable the cause message is the empty string, so the original message is
        // just the caller's message (or empty if that is null too).
        final String causeMessage = causeException != null ? causeException.getLocalizedMessage() : EMPTY_DETAIL_MESSAGE;

        final StringBuilder lMsgBuffer = new StringBuilder(INITIAL_CAPACITY);
        // The caller's message is prepended only when it differs from the cause message, so the
        // same text is not shown twice. Example: message "Save failed", cause "Disk full" gives
        // "Save failed", two line separators, then "Disk full".
        if (message != null && !message.equals(causeMessage)) {
            lMsgBuffer.append(message);
            lMsgBuffer.append(CR).append(CR);
        }
        // A null message together with a null throwable yields an empty original message.
        lMsgBuffer.append(causeMessage);
        final String lMessage = lMsgBuffer.toString();

        /*
         * The first part of the details: original Message
         */
        final List<VersionTextContributor> messageDetails = new ArrayList<VersionTextContributor>(
                        versionTextContributionList.size() + CAPACITY_ADDITION);
        // Initialize a buffer for the details needed later for logging the error
        final StringBuilder logDetailsBuffer = new StringBuilder(INITIAL_CAPACITY);

        String head = "Original message:";
        String body = lMessage;
        logDetailsBuffer.append(head).append(CR);
        logDetailsBuffer.append(body);

        VersionTextContributor detail = new DetailContributor(head, body);
        messageDetails.add(detail);

        /*
         * The second part of the details: international message
         */
        if (throwable != null) {
            head = "International message:";
            logDetailsBuffer.append(CR).append(DIVIDER);
            logDetailsBuffer.append(CR).append(head).append(CR);
            // Only a BaseException cause has a default-language text; any other throwable is
            // reported by its class name.
            if (causeException instanceof BaseException) {
                body = ((BaseException) causeException).toDefaultLanguage();
            } else {
                body = new StringBuilder("Exception: ").append(CR).append(throwable.getClass().getName()).toString();
            }
            logDetailsBuffer.append(body);

            detail = new DetailContributor(head, body);
            messageDetails.add(detail);

            /*
             * The third part of the details: the internal message (if available)
             */
            head = "Technical detail message:";
            logDetailsBuffer.append(CR).append(DIVIDER);
            logDetailsBuffer.append(CR).append(head).append(CR);
            // An empty message is treated like a null one and replaced by the placeholder text.
            if (throwable.getMessage() != null && throwable.getMessage().length() > 0) {
                body = throwable.getMessage();
            } else {
                body = "-- no details message available --";
            }
            logDetailsBuffer.append(body);

            detail = new DetailContributor(head, body);
            messageDetails.add(detail);

        }
        /*
         * The fourth part of the details: the contributed version texts
         */
        logDetailsBuffer.append(CR).append(DIVIDER);
        logDetailsBuffer.append(CR).append("Information:");
        for (VersionTextContributor contributor : versionTextContributionList) {
            for (TextWithHeaderProvider versionText : contributor.getVersionTexts()) {
                logDetailsBuffer.append(CR).append(versionText.getHeader());
                logDetailsBuffer.append(versionText.getBody());
            }
        }
        // Contributors are always appended after the built-in entries, so index 0 stays the
        // original message.
        messageDetails.addAll(versionTextContributionList);

        /*
         * log the error, if a Throwable is given
         */
        if (throwable != null && logger != null && logger.isErrorEnabled()) {
            final StringBuilder logEntry = new StringBuilder(".openError: ").append(CR);
            logEntry.append(logDetailsBuffer);
            logEntry.append(CR);
            logger.error(logEntry, throwable);
        }
        return messageDetails;
    }

    /**
     * Creates the version text contributor extensions for a given extension point.
     *
     * @param errorDialogExtensions The extension elements.
     * @param versionTextContributionList The list where to add the extensions.
     * @param logger The logger. If it is <code>null</code>, the exceptions of creating dialog extension are ignored.
     */
    private static void createExtensions(final IConfigurationElement[] errorDialogExtensions,
                    final List<VersionTextContributor> versionTextContributionList, final Log logger) {
        // Create the version text contributor extensions

        for (final IConfigurationElement element : errorDialogExtensions) {
            try {
                // Each element must declare a "class" attribute; created objects that are not
                // VersionTextContributor are dropped silently.
                final Object object = element.createExecutableExtension("class");
                if (object instanceof VersionTextContributor) {
                    versionTextContributionList.add((VersionTextContributor) object);
                }
            } catch (final CoreException e) {
                if (logger != null) {
                    logger.error(e);
                }
            }
        }
    }

    /**
     * Opens the warning dialog standing alone.
     *
     * @param message the message which should be displayed
     */
    public static void openWarning(final String message) {
        // No check for a running workbench here; the getter is called directly.
        if (PlatformUI.getWorkbench().isClosing()) { // do not show the dialog as the platform is not running at the
                                                     // moment
            return;
        }

        final String title = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_DIALOGS_TITLE_WARNING);

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new ShowMessageDialogEffect(title, MessageDialog.WARNING, message));
        } finally {
            JobService.resumeProgressReporting();
        }
    }

    /**
     * Opens the warning dialog standing alone with possibility to set a preference.
     *
     * @param message the message which should be displayed
     * @param preferenceStore The preferenceStore. MUST not be null!
     * @param preferenceName preference name
     * @param preferenceMessage preference message shown in the dialog
     */
    public static void openWarningWithPreferenceCheck(final String message, final BasePreferences preferenceStore,
                    final String preferenceName, final String preferenceMessage) {
        if (PlatformUI.getWorkbench().isClosing()) { // do not show the dialog as the platform is not running at the
                                                     // moment
            return;
        }
        // The warning is shown only while the preference is false or missing; the store must not
        // be null.
        if (!preferenceStore.getBoolean(preferenceName, false)) {
            final String title = CoreUIPlugin.getDefault().getResourceString(
                            CoreUIResourceKeys.KEY_DIALOGS_TITLE_WARNING);
            /* default button is "OK" */
            final String[] buttonNames = { getButtonOkText() };
            final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

            JobService.pauseProgressReporting();
            try {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        final Image dialogImage = CoreUIUtils.getWorkbenchWindowShell() != null ? CoreUIUtils
                                        .getWorkbenchWindowShell().getImage() : null;
                        final MessageDialog dialog = new MessageDialogWithCheckBoxPreference(CoreUIUtils
                                        .getWorkbenchWindowShell(), title, dialogImage, wrappedMessage,
                                        MessageDialog.WARNING, buttonNames, 0, preferenceStore, preferenceName,
                                        preferenceMessage);
                        // Non-blocking open: the runnable returns at once and the dialog stays
                        // open independently of the caller.
                        dialog.setBlockOnOpen(false);
                        dialog.open();
                    }
                });
            } finally {
                JobService.resumeProgressReporting();
            }
        }
    }

    /**
     * Opens the question dialog standing alone.
     *
     * @param title The dialog title
     * @param message the message which should be displayed
     * @param preferenceStore The preferenceStore. MUST not be null!
     * @param preferenceName preference name
     * @param preferenceMessage preference message shown in the dialog.
     * @return true if ok was pressed, false otherwise
     */
    public static boolean questionOkCancelWithPreferenceCheck(final String title, final String message,
                    final BasePreferences preferenceStore, final String preferenceName, final String preferenceMessage) {

        if (PlatformUI.getWorkbench().isClosing()) { // do not show the dialog as the platform is not running at the
                                                     // moment
            return false;
        }
        // Preset to 1 (Cancel) so a call that does not open a dialog, including a nested call
        // while one is open, returns false.
        final int[] result = { 1 }; // Cancel
        if (!preferenceStore.getBoolean(preferenceName, false)) {
            // A second call while the dialog is open shows nothing and reports Cancel.
            if (_isOpened) {
                // handle multiple call sequence
            } else {
                _isOpened = true;
                /* default button is "OK" */
                final String[] buttonNames = { getButtonOkText(), getButtonCancelText() };

                final String dialogTitle = (title != null && title.length() > 0) ? title
                                : getDefaultConfirmationDialogTitle();

                final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

                JobService.pauseProgressReporting();
                try {
                    CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            final Image dialogImage = CoreUIUtils.getWorkbenchWindowShell() != null ? CoreUIUtils
                                            .getWorkbenchWindowShell().getImage() : null;
                            final MessageDialogWithCheckBoxPreference dialog = new MessageDialogWithCheckBoxPreference(
                                            CoreUIUtils.getWorkbenchWindowShell(), dialogTitle, dialogImage,
                                            wrappedMessage, MessageDialog.WARNING, buttonNames, 0, preferenceStore,
                                            preferenceName, preferenceMessage);
                            // do not force the dialog to become active on open
                            dialog.setForceActiveOnOpen(false);
                            result[0] = dialog.open();
                        }
                    });
                } finally {
                    JobService.resumeProgressReporting();
                    // The flag is reset in finally so a failure while opening does not block later
                    // dialogs.
                    _isOpened = false;
                }
            }
            if (result[0] == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            // When the preference is already set the dialog is suppressed and the answer counts as
            // OK.
            return true;
        }
    }

    /**
     * Opens the information dialog standing alone.
     *
     * @param message the message which should be displayed
     */
    public static void openInformation(final String message) {
        openInformation(null, message);
    }

    /**
     * Opens the information dialog standing alone.
     *
     * @param title the title of the dialog. If it is <code>null</code>, the default is shown.
     * @param message the message which should be displayed
     */
    private static void openInformation(final String title, final String message) {
        if (PlatformUI.getWorkbench().isClosing()) { // do not show the dialog as the platform is not running at the
                                                     // moment
            return;
        }

        final String lTitle;
        if (title != null) {
            lTitle = title;
        } else {
            lTitle = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_DIALOGS_TITLE_INFO);
        }

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new ShowMessageDialogEffect(lTitle, MessageDialog.INFORMATION, message));
        } finally {
            JobService.resumeProgressReporting();
        }
    }

    /**
     * Opens the question dialog standing alone. with Yes/No buttons.
     *
     * @param message the message which should be displayed
     * @param title the dialog's title
     * @return <code>true</code> if the user selects 'Yes', <code>false</code> in all other cases
     */
    public static boolean question(final String title, final String message) {

        final String dialogTitle = (title != null && title.length() > 0) ? title : getDefaultConfirmationDialogTitle();
        /* default button is "Yes" */
        final String[] buttonNames = { getButtonYesText(), getButtonNoText() };

        final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

        // Preset to 1 (No) so an unset result counts as a negative answer.
        final int[] result = { 1 }; // No

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // This reads the active workbench window shell without a null check, unlike
                    // the dialog-effect variant.
                    final Image dialogImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                                    .getImage();
                    final MessageDialog dialog = new MessageDialogWithForceActive(CoreUIUtils
                                    .getWorkbenchWindowShell(), dialogTitle, dialogImage, wrappedMessage,
                                    MessageDialog.QUESTION, buttonNames, 0);
                    result[0] = dialog.open();
                }
            });

        } finally {
            JobService.resumeProgressReporting();
        }

        if (result[0] == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Opens the question cancel dialog standing alone. with Yes/Cancel buttons.
     *
     * @param title the dialog's title
     * @param message the message which should be displayed
     * @return <code>true</code> if the user selects 'Yes', <code>false</code> in all other cases
     */
    public static boolean questionYesCancel(final String title, final String message) {
        /* default button is "Yes" */
        final String[] buttonNames = { getButtonYesText(), getButtonCancelText() };

        final String dialogTitle = (title != null && title.length() > 0) ? title : getDefaultConfirmationDialogTitle();

        final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

        final int[] result = { 1 }; // Cancel

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    final Image dialogImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                                    .getImage();
                    final MessageDialog dialog = new MessageDialogWithForceActive(CoreUIUtils
                                    .getWorkbenchWindowShell(), dialogTitle, dialogImage, wrappedMessage,
                                    MessageDialog.QUESTION, buttonNames, BUTTON_INDEX_ZERO);
                    result[0] = dialog.open();
                }
            });
        } finally {
            JobService.resumeProgressReporting();
        }

        if (result[0] == BUTTON_INDEX_ZERO) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Similar to function "questionYesNoCancel", but the button captions aren't predefined but defined by the caller.
     *
     * @param title The dialog title. If null or empty, the default confirmation title is used.
     * @param message The message.
     * @param firstButtonText The caption of the first button. Must be translated beforehand by the caller - see
     *            "getButtonXYZ".
     * @param secondButtonText The caption of the second button. Must be translated beforehand.
     * @param thirdButtonText The caption of the third button. Must be translated beforehand.
     * @param disabledSecondButton true if the second button is disabled.
     * @param disabledThirdButton true if the third button is disabled.
     * @return first button = 2, second button = 3, third button or otherwise closed = 1.
     */
    public static int questionUserDefinedThreeWay(final String title, final String message,
                    final String firstButtonText, final String secondButtonText, final String thirdButtonText,
                    final boolean disabledSecondButton, final boolean disabledThirdButton) {
        /* default button is the first one */
        final String[] buttonNames = { firstButtonText, secondButtonText, thirdButtonText };

        final String dialogTitle = (title != null && title.length() > 0) ? title : getDefaultConfirmationDialogTitle();

        final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

        // Preset to 1 so a dialog closed without a button reports Cancel.
        final int[] result = { 1 }; // Cancel

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    final Image dialogImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                                    .getImage();
                    final MessageDialog dialog = new MessageDialogWithForceActive(CoreUIUtils
                                    .getWorkbenchWindowShell(), dialogTitle, dialogImage, wrappedMessage,
                                    MessageDialog.QUESTION, buttonNames, BUTTON_INDEX_ZERO) {
                        @Override
                        protected Control createButtonBar(final Composite parent) {
                            final Control bar = super.createButtonBar(parent);

                            // The bar is built by super first; buttons 1 and 2 only exist after
                            // that call.
                            getButton(BUTTON_INDEX_ONE).setEnabled(!disabledSecondButton);
                            getButton(BUTTON_INDEX_TWO).setEnabled(!disabledThirdButton);

                            return bar;
                        }

                        @Override
                        protected boolean canHandleShellCloseEvent() {
                            // closing the shell acts like the third button, so it is only allowed while that is enabled
                            if (!disabledThirdButton && super.canHandleShellCloseEvent()) {
                                return true;
                            }
                            return false;
                        }
                    };
                    // Button indices map to dialog constants; any other return such as -1 leaves
                    // the preset 1 (Cancel).
                    switch (dialog.open()) {
                    case BUTTON_INDEX_ZERO:
                        result[0] = IDialogConstants.YES_ID;
                        break;
                    case BUTTON_INDEX_ONE:
                        result[0] = IDialogConstants.NO_ID;
                        break;
                    case BUTTON_INDEX_TWO:
                        result[0] = IDialogConstants.CANCEL_ID;
                        break;
                    default:
                        // Nothing to do
                        break;
                    }
                }
            });
        } finally {
            JobService.resumeProgressReporting();
        }

        return result[0];
    }

    /**
     * Similar to functions "questionYesCancel" and "question", but allow(s) you to disable the "No" and/or "Cancel".
     * Begins to make sense if you have a lot of optional questions to ask around which should be deactivated in case
     * that the first question has already been answered in the final way.
     *
     * @param title the dialog's title.
     * @param message the message which should be displayed.
     * @param disabledNo Should the "No" button be deactivated (greyed out)?
     * @param disabledCancel Should the "Cancel" button be deactivated (greyed out)?
     * @return YES = 2, NO = 3, CANCEL = 1.
     */
    public static int questionYesNoCancel(final String title, final String message, final boolean disabledNo,
                    final boolean disabledCancel) {
        return questionUserDefinedThreeWay(title, message, getButtonYesText(), getButtonNoText(),
                        getButtonCancelText(), disabledNo, disabledCancel);
    }

    /**
     * Opens the question dialog standing alone. with Ok/Cancel buttons.
     *
     * @param title the dialog's title
     * @param message the message which should be displayed
     * @return <code>true</code> if the user selects 'OK', <code>false</code> in all other cases
     */
    public static boolean questionOkCancel(final String title, final String message) {
        /* default button is "OK" */
        final String[] buttonNames = { getButtonOkText(), getButtonCancelText() };

        final String dialogTitle = (title != null && title.length() > 0) ? title : getDefaultConfirmationDialogTitle();

        final String wrappedMessage = CommonUtils.wrapString(message, MAX_WIDTH_IN_CHARS, null, true);

        final int[] result = { 1 }; // Cancel

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run() {
                    final Image dialogImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                                    .getImage();
                    final MessageDialog dialog = new MessageDialogWithForceActive(CoreUIUtils
                                    .getWorkbenchWindowShell(), dialogTitle, dialogImage, wrappedMessage,
                                    MessageDialog.QUESTION, buttonNames, BUTTON_INDEX_ZERO);
                    result[0] = dialog.open();
                }
            });
        } finally {
            JobService.resumeProgressReporting();
        }

        if (result[0] == BUTTON_INDEX_ZERO) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Opens the question yes no dialog standing alone on ui thread if the given file already exists.
     *
     * @param fileFullPath - full path of the existing file which will be overwritten by the save of the file
     * @param dialogLabel - Question dialog label
     * @param questionMessageText - Question dialog message text
     * @return true in case the file doesn't exist or the user agrees to overwrite the file, false otherwise
     */
    public static boolean canContinueWithExistingFile(final String fileFullPath, final String dialogLabel,
                    final String questionMessageText) {
        boolean result = true;
        // The stored name is cleared on every call and set only when an existing file was asked
        // about, whatever the answer.
        _fileNameFromSaveDialog = null;
        if (fileFullPath != null && !fileFullPath.isEmpty()) {
            // The file name part follows the last platform separator; a path ending in the
            // separator gives an empty name and skips the check.
            final String fileName = fileFullPath.substring(
                            fileFullPath.lastIndexOf(java.io.File.separator) + 1, fileFullPath.length());
            if (fileName != null && !fileName.isEmpty()) {
                final File file = new File(fileFullPath);
                // Without an existing file no question is asked and the result stays true.
                if (file.exists()) {
                    // file exists, ask whether it may be overwritten
                    result = question(dialogLabel, questionMessageText);
                    _fileNameFromSaveDialog = fileFullPath;
                }
            }
        }

        return result;

    }

    /**
     * Opens a standard message dialog in the UI thread, i.e. the thread that owns the SWT display. The caller is
     * blocked waiting for the user to dismiss the message dialog.
     * <p>
     * The buttons are instances of <code>PushButton</code> with har-coded labels, which are defined by the names given
     * in the buttonNames parameter. The buttons are indexed starting from 0 in the left-to-right order that they are
     * displayed. The default button index points to the button which is already focused when the message box is
     * displayed; passing an inappropriate index causes the call to fail.
     * </p>
     *
     * @param buttonNames An array of button names to use. Cannot be null and must contain at least one button name.
     * @param title The title of the dialog to display. Cannot be null.
     * @param message The message to be displayed.
     * @param dialogType the type of dialog.
     * @param defaultButtonIndex The index into buttonNames for the default button. Cannot be negative and cannot be
     *            greater than or equal to the size of <code>buttonNames</code>.
     * @return The result of the dialog. Values >= 0 indicate a clicked button. The index of a clicked button is given by
     *         the method return value (counting from 0). If a user action caused the dialog to be closed in some other
     *         way than a button being pressed, the return value is -1.
     */
    public static int openDialogOnUIThread(final String[] buttonNames, final String title, final String message,
                    final int dialogType, final int defaultButtonIndex) {
        Assert.isNotNull(buttonNames);
        Assert.isNotNull(title);
        Assert.isNotNull(message);
        Assert.isLegal(buttonNames.length > 0);
        // The default index must address one of the buttons, for example 0 to 4 for five buttons.
        Assert.isLegal(defaultButtonIndex >= 0 && defaultButtonIndex < buttonNames.length);

        final MessageDialogRunnable messageDialogRunnable = new MessageDialogRunnable(defaultButtonIndex, buttonNames,
                        BUSYID_NAME, dialogType, title, message);

        JobService.pauseProgressReporting();
        try {
            CoreUIUtils.ensureExecOnUIThread(messageDialogRunnable);
        } finally {
            JobService.resumeProgressReporting();
        }

        // The result is read after ensureExecOnUIThread returns; it stays -1 if the dialog never
        // opened or was closed without a button.
        return messageDialogRunnable.getResult();
    }

    /**
     * Opens a standard warning dialog and returns the dialog result code.
     *
     * @param title The title of the dialog to display. Cannot be null.
     * @param message The message to be displayed.
     * @return The result of the dialog: YES = 2, NO = 3, YES TO ALL = 4, NO TO ALL = 21, CANCEL = 1.
     */
    public static int warningAll(final String title, final String message) {
        // Default for unknown indices is Cancel, which is also returned when the dialog is closed
        // without a button.
        int answer = IDialogConstants.CANCEL_ID;
        final String[] buttonNames = new String[FIVE_BUTTONS];
        buttonNames[BUTTON_INDEX_ZERO] = getButtonYesText();
        buttonNames[BUTTON_INDEX_ONE] = getButtonNoText();
        buttonNames[BUTTON_INDEX_TWO] = getButtonYesToAllText();
        buttonNames[BUTTON_INDEX_THREE] = getButtonNoToAllText();
        buttonNames[BUTTON_INDEX_FOUR] = getButtonCancelText();
        final int button = openDialogOnUIThread(buttonNames, title, message, MessageDialog.WARNING,
                        BUTTON_INDEX_ZERO);
        switch (button) {
        case BUTTON_INDEX_ZERO:
            answer = IDialogConstants.YES_ID;
            break;
        case BUTTON_INDEX_ONE:
            answer = IDialogConstants.NO_ID;
            break;
        case BUTTON_INDEX_TWO:
            answer = IDialogConstants.YES_TO_ALL_ID;
            break;
        case BUTTON_INDEX_THREE:
            answer = IDialogConstants.NO_TO_ALL_ID;
            break;
        case BUTTON_INDEX_FOUR:
            answer = IDialogConstants.CANCEL_ID;
            break;
        default:
            LOGGER.debug(new StringBuilder(".warningAll: Unknown button index:").append(button).toString());
            break;
        }
        return answer;
    }

    /**
     * Opens a standard warning dialog with Yes/No buttons and returns the dialog result code.
     *
     * @param title The title of the dialog to display. Cannot be null.
     * @param message The message to be displayed.
     * @return The result of the dialog: YES = 2, NO = 3.
     */
    public static int warningYesNo(final String title, final String message) {
        // Default for unknown indices is No, so closing the dialog counts as No.
        int answer = IDialogConstants.NO_ID;
        final String[] buttonNames = new String[TWO_BUTTONS];
        buttonNames[BUTTON_INDEX_ZERO] = getButtonYesText();
        buttonNames[BUTTON_INDEX_ONE] = getButtonNoText();
        final int button = openDialogOnUIThread(buttonNames, title, message, MessageDialog.WARNING,
                        BUTTON_INDEX_ZERO);
        switch (button) {
        case BUTTON_INDEX_ZERO:
            answer = IDialogConstants.YES_ID;
            break;
        case BUTTON_INDEX_ONE:
            answer = IDialogConstants.NO_ID;
            break;
        default:
            LOGGER.debug(new StringBuilder(".warningYesNo: Unknown button index:").append(button).toString());
            break;
        }
        return answer;
    }

    /**
     * Opens a standard warning dialog and returns the dialog result code.
     *
     * @param title The title of the dialog to display. Cannot be null.
     * @param message The message to be displayed.
     * @return The result of the dialog: YES = 2, NO = 3, CANCEL = 1.
     */
    public static int warning(final String title, final String message) {
        // Closing without a button yields Cancel.
        int answer = IDialogConstants.CANCEL_ID;
        final String[] buttonNames = new String[THREE_BUTTONS];
        buttonNames[BUTTON_INDEX_ZERO] = getButtonYesText();
        buttonNames[BUTTON_INDEX_ONE] = getButtonNoText();
        buttonNames[BUTTON_INDEX_TWO] = getButtonCancelText();
        final int button = openDialogOnUIThread(buttonNames, title, message, MessageDialog.WARNING,
                        BUTTON_INDEX_ZERO);
        switch (button) {
        case BUTTON_INDEX_ZERO:
            answer = IDialogConstants.YES_ID;
            break;
        case BUTTON_INDEX_ONE:
            answer = IDialogConstants.NO_ID;
            break;
        case BUTTON_INDEX_TWO:
            answer = IDialogConstants.CANCEL_ID;
            break;
        default:
            LOGGER.debug(new StringBuilder(".warning: Unknown button index:").append(button).toString());
            break;
        }
        return answer;
    }

    /**
     * Opens a standard question dialog and returns the dialog result code.
     *
     * @param title The title of the dialog to display. Cannot be null.
     * @param message The message to be displayed.
     * @return The result of the dialog: YES = 2, NO = 3, YES TO ALL = 4, NO TO ALL = 21, CANCEL = 1.
     */
    public static int questionAll(final String title, final String message) {
        // Closing without a button yields Cancel.
        int answer = IDialogConstants.CANCEL_ID;
        final String[] buttonNames = new String[FIVE_BUTTONS];
        buttonNames[BUTTON_INDEX_ZERO] = getButtonYesText();
        buttonNames[BUTTON_INDEX_ONE] = getButtonNoText();
        buttonNames[BUTTON_INDEX_TWO] = getButtonYesToAllText();
        buttonNames[BUTTON_INDEX_THREE] = getButtonNoToAllText();
        buttonNames[BUTTON_INDEX_FOUR] = getButtonCancelText();
        final int button = openDialogOnUIThread(buttonNames, title, message, MessageDialog.QUESTION,
                        BUTTON_INDEX_ZERO);
        switch (button) {
        case BUTTON_INDEX_ZERO:
            answer = IDialogConstants.YES_ID;
            break;
        case BUTTON_INDEX_ONE:
            answer = IDialogConstants.NO_ID;
            break;
        case BUTTON_INDEX_TWO:
            answer = IDialogConstants.YES_TO_ALL_ID;
            break;
        case BUTTON_INDEX_THREE:
            answer = IDialogConstants.NO_TO_ALL_ID;
            break;
        case BUTTON_INDEX_FOUR:
            answer = IDialogConstants.CANCEL_ID;
            break;
        default:
            LOGGER.debug(new StringBuilder(".questionAll: Unknown button index:").append(button).toString());
            break;
        }
        return answer;
    }

    /**
     * Private constructor together with the abstract modifier: the class only offers static entry
     * points and is never instantiated.
     */
    private UserInteractionDialog() {
        // Not to be instantiated
    }
}
