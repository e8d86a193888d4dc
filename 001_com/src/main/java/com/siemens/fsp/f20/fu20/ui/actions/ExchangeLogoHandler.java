package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.validator.Validator;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.FileDialog;

/**
 * This class exchanges the current logo using Eclipse Command-Framework.
 *
 */
public class ExchangeLogoHandler extends BaseAbstractHandler {

    /** FILENAME_KEY. */
    private static final String FILENAME_KEY = "FILENAME";

    /**
     * Inner class wrapping logo validator.
     *
     */
    private static class BannerValidator implements Validator {

        /** Max logo width. */
        private static final int MAX_LOGO_WIDTH = 251;

        /** Max logo height. */
        private static final int MAX_LOGO_HEIGHT = 56;

        /** Color instance for white. Use for comparison. */
        private static final RGB WHITE_COLOR = new RGB(255, 255, 255);

        /** Color instance for black. Use for comparison. */
        private static final RGB BLACK_COLOR = new RGB(0, 0, 0);

        /**
         * {@inheritDoc}
         */
        @Override
        public void validate(final Object object) throws ToolBaseException {

            if (object instanceof File) {
                try {
                    final ImageData imageData =
                        new ImageData(((File) object).getAbsolutePath());

                    // A logo is rejected if it is larger than 251 by 56 pixels or has any
                    // transparency.
                    if ((imageData.height > MAX_LOGO_HEIGHT)
                            || (imageData.width > MAX_LOGO_WIDTH)
                            || (imageData.getTransparencyType() != SWT.TRANSPARENCY_NONE)) {
                        throw createInvalidLogoException(null);
                    }

                    // check if all colors are black or white
                    for (final RGB color : imageData.palette.colors) {
                        if (!(color.equals(BLACK_COLOR) || color.equals(WHITE_COLOR))) {
                            throw createInvalidLogoException(null);
                        }
                    }
                } catch (final SWTException swe) {
                    // An image that SWT cannot load is reported with the same localized message,
                    // and the SWT error is kept as the cause.
                    throw createInvalidLogoException(swe);
                }
            } else {
                // Anything that is not a File fails validation.
                throw createInvalidLogoException(null);
            }
        }
    }

    /** Banner validator. */
    private static final Validator BANNER_VALIDATOR = new BannerValidator();

    /**
     * Replace button id of the three way UserInteractionDialog (will be)
     * shown if the selected logo already exists.
     */
    private static final int REPLACE_BUTTON_ID = 2;

    /**
     * Reset to default button id of the three way UserInteractionDialog (will be)
     * shown if the selected logo already exists.
     *
     */
    private static final int RESET_TO_DEFAULTS_BUTTON_ID = 3;

    /**
     * This method opens a FileChooserDialog to make the user choose the Exchange-logo-file.
     *
     * @return The absolute Path to the Exchange-logo-File or null if no file was chosen.
     */
    private String openGIFChooserDialog() {
        // Both spellings are listed so that upper- and lower-case .gif files are shown in the
        // dialog.
        final String[] extensions = new String[]{"*.GIF;*.gif"};
        final FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);
        fDialog.setFilterExtensions(extensions);

        // The dialog opens in the configured site path; if none is set, the path is null and the
        // dialog's default folder is used.
        final String sitePath = EmbedixPreferencesPlugin.getDefault().getString("SITE_PATH", null);
        fDialog.setFilterPath(sitePath);
        return fDialog.open();
    }

    /**
     * Helper method for creating an exception.
     * @param cause cause of the exception (could be null)
     * @return The Exception
     */
    private static ToolBaseException createInvalidLogoException(final Throwable cause) {
        // Anonymous subclasses are used so that the exception can be constructed here; both
        // variants carry the same localized message.
        if (cause != null) {
            return new ToolBaseException(cause.getMessage(), cause, UIPlugin.getDefault().createLocalizableText(
                UIResourceKeys.KEY_EXCHANGELOGO_ERRORMESSAGE)) {
                /** serial Version UID. */
                private static final long serialVersionUID = 1L;
            };
        }
        return new ToolBaseException(UIPlugin.getDefault().createLocalizableText(
            UIResourceKeys.KEY_EXCHANGELOGO_ERRORMESSAGE)) {
            /** serial Version UID. */
            private static final long serialVersionUID = 1L;
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        final Site site = ModelHolder.getInstance().getSite();

        final File banner = site.getBanner();
        if (banner == null) {
            // With no current banner, the user can only set a new one; with a banner, the user can
            // also reset to the default.
            doExecuteNoneBanner(site);
        } else {
            doExecuteWithBanner(site, banner);
        }
    }

    /**
     * Do execute, if none banner available.
     * @param site
     * @throws ExecutorException
     */
    private void doExecuteNoneBanner(final Site site)
        throws ExecutorException {
        if (UserInteractionDialog.questionOkCancel(
            UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EXCHANGELOGO_TOOLTIPTEXT),
            UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EXCHANGELOGO_REPLACEDEFAULT_TEXT))) {
            // get the gif file path
            final String fName = openGIFChooserDialog();
            // if user has chosen a gif file
            if (fName != null) {
                final File gifFile = new File(fName);

                // A missing file is reported to the user by name and no executor is started.
                if (gifFile.exists()) {
                    final Executor executor =
                        AbstractCommandsExecutorFactory.getFactory().getSetBanner(site, gifFile, BANNER_VALIDATOR);
                    // The validator is passed to the executor, so the image is checked when the
                    // executor runs, not before it is scheduled.
                    UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, true);
                } else {
                    final Map<String, String> parametersMap = new HashMap<String, String>();
                    parametersMap.put(FILENAME_KEY, gifFile.getName());

                    UserInteractionDialog.openError(
                        UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EXCHANGELOGO_FILENOTFOUND,
                            parametersMap));
                 }
            }

        }
    }

    /**
     * Do execute, if banner is available.
     * @param site
     * @param banner
     * @throws ExecutorException
     */
    private void doExecuteWithBanner(final Site site, final File banner) throws ExecutorException {
        final Map<String, String> parametersMap = new HashMap<String, String>();
        parametersMap.put(FILENAME_KEY, banner.getName());

        // Any result other than Replace or Reset to defaults, including Cancel, leaves the banner
        // unchanged.
        final int result = UserInteractionDialog.questionUserDefinedThreeWay(
            UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EXCHANGELOGO_TOOLTIPTEXT),
            UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_DIALOGS_EXCHANGELOGO_REPLACECURRENT_TEXT,
                parametersMap), UIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_REPLACE_RESOURCE_KEY), UIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.BUTTON_RESET_TO_DEFAULTS), UIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false, false);

        // replace the current logo
        if (result == REPLACE_BUTTON_ID) {
            //  get the gif file path
            final String fName = openGIFChooserDialog();
            if (fName != null) {
                final File gifFile = new File(fName);

                if (gifFile.exists()) {
                    final Executor executor =
                        AbstractCommandsExecutorFactory.getFactory().getSetBanner(site, gifFile, BANNER_VALIDATOR);
                    UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, true);
                } else {
                    final Map<String, String> filenameMap = new HashMap<String, String>();
                    filenameMap.put(FILENAME_KEY, gifFile.getName());

                    UserInteractionDialog.openError(
                            UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EXCHANGELOGO_FILENOTFOUND,
                                filenameMap));
                 }
            }
        } else if (result == RESET_TO_DEFAULTS_BUTTON_ID) {
            final Executor executor =
                AbstractCommandsExecutorFactory.getFactory().getSetBanner(site);
            // getSetBanner without a file restores the default logo.
            UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, true);
        }
    }
}
