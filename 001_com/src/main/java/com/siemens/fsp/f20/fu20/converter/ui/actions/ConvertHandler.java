/*
 * Lets the user convert the currently loaded site to another BDV. doExecute first filters all BDVs
 * from the BDV directory with filterBDV. It takes the business channel ID from the site through
 * getBusinessChannelID or, when the site has none, from the appropriate FU20License entries, then
 * asks the user for the target BDV (and, with several licenses, for the channel too). After an
 * optional country warning it runs BusyConvertModel under a busy cursor, which swaps in a
 * conversion callback handler and starts the converter executor whose ConvertPostWorkRunnable
 * later restores the saved handler. If the executor fails before it starts, BusyConvertModel
 * restores the handler itself and closes the model.
 */
package com.siemens.fsp.f20.fu20.converter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.dialogs.ConfigurationEditorDialog;
import com.siemens.fsp.f20.fu20.common.ui.dialogs.CreateDialog;
import com.siemens.fsp.f20.fu20.common.ui.handlers.MessageDialogCallbackHandler;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.converter.executors.factory.AbstractConverterExecutorFactory;
import com.siemens.fsp.f20.fu20.converter.ui.plugin.ConverterUIPlugin;
import com.siemens.fsp.f20.fu20.converter.ui.plugin.ConverterUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVManagerImpl;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVMode;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.ReturnAllFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for converting fu files.
 */
public class ConvertHandler extends BaseAbstractHandler
{
    /**
     * Inner class which converts a selected site in a busy area.
     * 
     */
    private static final class BusyConvertModel implements Runnable
    {
        /**
         * Target BDV, site and business channel ID are kept only to be handed to the converter
         * factory in run(); the site's storage location is also read there.
         */
        private final BDVInfo _bdvInfo;
        private Site _site;
        private final String _businessChannelID;

        /**
         * Creates a new Runnable instance.
         * 
         * @param site
         *            the site to convert
         * @param bdvInfo
         *            the BDVInfo the site should be converted to
         * @param businessChannelID
         */
        private BusyConvertModel(final Site site, final BDVInfo bdvInfo,
            final String businessChannelID)
        {
            super();

            _site = site;
            _bdvInfo = bdvInfo;
            _businessChannelID = businessChannelID;
        }

        @Override
        public void run()
        {
            // Read before the conversion starts so the post-work runnable can reload this file if
            // the conversion is cancelled.
            File oldSiteFile = _site.getSiteInfo().getStorageLocation();

            // Saved before the handler is replaced, so both the catch blocks below and
            // ConvertPostWorkRunnable can put it back.
            final CallbackHandler oldCallbackHandler = CallbackHandlerProvider
                .getInstance().getCallbackHandler();

            try
            {
                // When this check fails nothing is done: no handler is swapped, no executor is
                // created and the model stays open.
                if (ExecutorUtils.checkUseCaseExecution())
                {
                    // set specialized callback handler for the conversion;
                    // the previous one is restored by the post work runnable
                    CallbackHandlerProvider.getInstance()
                        .setCallbackHandler(new MessageDialogCallbackHandler()
                        {
                            // Only this prompt is answered without asking; all other callbacks
                            // keep the behaviour of MessageDialogCallbackHandler.
                            @Override
                            public int commandNotUndoable(String additionalInfo)
                            {
                                // convert changes FU file, so there is no undo
                                return 64;
                            }
                        });

                    // The executor is only built here; it is run through UIUtils together with
                    // ConvertPostWorkRunnable, which receives the old site file and old handler so
                    // it can reload or restore them.
                    final Executor convertExecutor =
                        AbstractConverterExecutorFactory.getFactory()
                            .getConvertSite(_site, _bdvInfo, _businessChannelID);

                    // run post work after executor was executed !
                    UIUtils
                        .asyncPerformMonitoredExecutor(
                            convertExecutor,
                            new ConvertPostWorkRunnable(_site, oldSiteFile,
                                convertExecutor, oldCallbackHandler),
                            false, false);

                }
            }
            catch (final ExecutorException executorException)
            {
                // If building or starting the executor fails, the post-work runnable may never
                // run, so the handler is restored here and the model is closed before the error
                // propagates.
                CallbackHandlerProvider.getInstance().setCallbackHandler(oldCallbackHandler);
                ModelHolder.getInstance().closeModel(false, false, false,
                    false, false);
                // Runnable.run() cannot throw checked exceptions, so the ExecutorException is
                // wrapped.
                throw new RuntimeException(executorException);
            }
            catch (final RuntimeException runtimeException)
            {
                // Same cleanup as above for unchecked failures; the original exception is rethrown
                // unchanged.
                CallbackHandlerProvider.getInstance().setCallbackHandler(oldCallbackHandler);
                ModelHolder.getInstance().closeModel(false, false, false,
                    false, false);
                throw runtimeException;
            }
        }
    };

    /**
     * Filters the given collection of bdv infos according to the currently
     * loaded site and the current user and returns the filtered collection.
     * 
     * @param site
     *            currently loaded site
     * @param allBDVs
     *            collection of bdv infos to filter
     * @return list of filtered bdv infos
     */
    private List<BDVInfo> filterBDV(final Site site,
        final Collection<BDVInfo> allBDVs)
    {
        final List<BDVInfo> resultList = new ArrayList<BDVInfo>();

        final BDVInfo currentBDVInfo = site.getBDV().getBDVInfo();

        // Holding the authorization for action ID encryptbdvaction.id lets non-finalized BDVs
        // through; without it only finalized ones pass the first test.
        final boolean isAuthorizedToOpenNotFinalizedBDVs =
            CoreUIUtils.isActionAuthorized("encryptbdvaction.id");
        for (final BDVInfo bdvInfo : allBDVs)
        {
            // All three tests must hold. Example: with the current site in EXPERT_MODE, a
            // finalized NORMAL_MODE target that isConvertable accepts is still dropped by the
            // third test, while an EXPERT_MODE target is kept.
            boolean convertable = isAuthorizedToOpenNotFinalizedBDVs
                    || bdvInfo.isFinalized();

            // only bdvs the current bdv can be converted to
            convertable = convertable && currentBDVInfo.isConvertable(bdvInfo);

            // an expert mode site must not be converted to a normal mode bdv
            convertable = convertable
                    && (!BDVMode.EXPERT_MODE.equals(currentBDVInfo.getMode()) || !BDVMode.NORMAL_MODE
                        .equals(bdvInfo.getMode()));

            if (convertable)
            {
                resultList.add(bdvInfo);
            }
        }
        // The order of allBDVs is kept; an empty list is returned when nothing passes.
        return resultList;
    }

    /**
     * Detects the needed BusinessChannelID for converting the given Site.
     * 
     * @param siteToConvert
     *            site to be converted
     * @return the ID of the OrgUnit to convert to or <tt>null</tt> if no
     *         business channel could be found
     * @throws ToolBaseException
     */
    private String getBusinessChannelID(final Site siteToConvert)
        throws ToolBaseException
    {
        String businessChannelID = null;
        final String businessChannelIDFromSite =
            siteToConvert.getSiteInfo().getBusinessChannelID();

        // Null, empty, and the IDs of INVALID_ORG_UNIT and NO_ORG_UNIT all count as no channel;
        // for example an empty string in the site info yields null, which makes doExecute fall
        // back to licenses.
        if (businessChannelIDFromSite == null
            || businessChannelIDFromSite.length() <= 0
            || businessChannelIDFromSite.equals(OrganizationUnit.INVALID_ORG_UNIT.getID())
            || businessChannelIDFromSite.equals(OrganizationUnit.NO_ORG_UNIT.getID()))
        {
            businessChannelID = null;
        }
        else
        {
            businessChannelID = businessChannelIDFromSite;
        }

        return businessChannelID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent)
        throws ToolBaseException
    {
        BDVInfo bdvInfo = null;

        // The site held by ModelHolder is both the conversion source and the basis of the BDV
        // filter.
        final Site site = ModelHolder.getInstance().getSite();

        // The same title, message and button keys are used by whichever dialog is shown below,
        // chooseConversionParams or chooseBDV.
        final Map<String, String> dialogPropertiesMap = new HashMap<String, String>();
        dialogPropertiesMap.put("title",
            ConverterUIResourceKeys.KEY_DIALOGS_CHOOSEBDVDIALOG_CONVERT_TITLE);
        dialogPropertiesMap.put("message",
            ConverterUIResourceKeys.KEY_DIALOGS_CHOOSEBDVDIALOG_CONVERT_MESSAGE);
        dialogPropertiesMap.put(
            "action.button",
            ConverterUIResourceKeys.KEY_DIALOGS_BUTTONS_CONVERT_CHANGEBDV);


        // Stays true unless the combined dialog or the no-license error has already settled the
        // target BDV.
        boolean shouldGetBdvInfo = true;
        String businessChannelID = null;

        // Filtered once and offered to either dialog, so the user only sees BDVs that filterBDV
        // accepts.
        final Collection<BDVInfo> availableBdvInfos =
            filterBDV(site, BDVManagerImpl.getDefault()
                .getAllBDVInfosFromBDVDir());


        businessChannelID = getBusinessChannelID(site);

        // The site has no usable channel, so one must come from a license.
        if (businessChannelID == null)
        {
            final List<FU20License> licenses = new ArrayList<FU20License>();

            for (final TuriaLicense turiaLicense : LicenseManagerFactory
                .getInstance().getLicenses(ReturnAllFilter.INSTANCE))
            {
                // Keeps only FU20License instances that CreateDialog.isAppropriate accepts.
                if (((Object)turiaLicense instanceof FU20License)
                        && CreateDialog.isAppropriate((FU20License)(Object)turiaLicense))
                {
                    licenses.add((FU20License)(Object)turiaLicense);
                }
            }

            // Exactly one license: its org unit ID is used without asking, and the user still
            // picks the BDV through chooseBDV below.
            if (licenses.size() == 1)
            {
                businessChannelID = licenses.get(0).getOrgUnit().getID();
            }
            else if (!licenses.isEmpty())
            {
                // Several licenses: they are sorted with FU20_LICENSE_COMPARATOR, then one dialog
                // asks for BDV and channel together; if it returns null, bdvInfo stays null and
                // nothing is converted.
                Collections.sort(licenses, CreateDialog.FU20_LICENSE_COMPARATOR);

                final ConfigurationEditorDialog.ConversionParamsHolder paramHolder =
                    ConfigurationEditorDialog.chooseConversionParams(
                        availableBdvInfos, licenses, dialogPropertiesMap);

                if (paramHolder != null)
                {
                    bdvInfo = paramHolder.getBDVInfo();
                    businessChannelID = paramHolder.getBCID();
                }

                // The combined dialog already chose the BDV, so chooseBDV must not be shown again.
                shouldGetBdvInfo = false;
            }
            else
            {
                // no appropriate licenses available => show error
                UserInteractionDialog.openError(ConverterUIPlugin.getDefault()
                    .getResourceString(
                        ConverterUIResourceKeys.KEY_DIALOGS_CONVERTACTION_NOLICENSES_MESSAGE));
                // No license fits; bdvInfo stays null, so the method ends after the error.
                shouldGetBdvInfo = false;
            }
        }

        if (shouldGetBdvInfo)
        {
            bdvInfo =
                ConfigurationEditorDialog.chooseBDV(availableBdvInfos,
                    dialogPropertiesMap);
        }


        // A null BDV from any path that chose none ends the command without a conversion.
        if (bdvInfo != null)
        {
            final BDVInfo currentBDVInfo = site.getBDV().getBDVInfo();

            boolean provideConversion = false;
            // A matching non-null country code converts without prompting; a null code on the
            // target always leads to the warning, as does any other code than the current site's.
            if (bdvInfo.getCountryCode() != null
                    && bdvInfo.getCountryCode().equals(
                        currentBDVInfo.getCountryCode()))
            {
                provideConversion = true;
            }
            else
            {
                // user has to decide if he really wants to convert
                final String title =
                    ConverterUIPlugin.getDefault().getResourceString(
                        ConverterUIResourceKeys.KEY_ACTIONS_CONVERTACTION_COUNTRYWARNING_TITLE);
                final String message =
                    ConverterUIPlugin.getDefault().getResourceString(
                        ConverterUIResourceKeys.KEY_ACTIONS_CONVERTACTION_COUNTRYWARNING_MESSAGE);
                // The conversion goes ahead only if the user answers yes.
                provideConversion = UserInteractionDialog.questionYesCancel(
                    title, message);
            }

            if (provideConversion)
            {
                // there is a long running process initialized in the following
                // statement - set busy cursor to signal user to wait a little
                // bit
                BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(),
                    new BusyConvertModel(site, bdvInfo, businessChannelID));
            }
        }
    }
}
