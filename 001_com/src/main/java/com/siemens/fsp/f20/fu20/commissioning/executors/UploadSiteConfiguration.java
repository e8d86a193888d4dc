package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadBannerSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadConfigurationSiteService;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.CommandStack;

/**
 * This class uploads the configuration and the banner from the stations.
 */
public class UploadSiteConfiguration extends UpDownload
{
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadSiteConfiguration.class);
    private static final String UPLOAD_SITE_CONFIGURATION_GUARD_ID = "UploadSiteConfiguration";

    /**
     * This constructor is used for uploading configurations from station.
     *
     * @param stationInfos      the given station info.
     * @param stateListener     the given listener for state
     */
    public UploadSiteConfiguration(
        final List<StationInfo> stationInfos,
        final ServiceStateListener stateListener)
    {
        this(UPLOAD_SITE_CONFIGURATION_GUARD_ID, AccessStationInfo.UseCase.UPLOAD_SITE_CONFIGURATION, stationInfos,
            stateListener);
    }

    /**
     * Constructor with a given guard id and use case.
     *
     * @param guardId           the given guard id
     * @param useCase           the given use case
     * @param stationInfos      the given station info.
     * @param stateListener     the given listener for state
     */
    protected UploadSiteConfiguration(
        final String guardId,
        final AccessStationInfo.UseCase useCase,
        final List<StationInfo> stationInfos,
        final ServiceStateListener stateListener)
    {
        super(guardId, useCase, stationInfos, stateListener);
    }

    /**
     * Performs the upload of the configuration and the banner.
     *
     * @throws CommissioningServiceCancelException is thrown when requested cancellation has been executed.
     * @throws CommissioningServiceException        is throw if agent cannot perform process successfully.
     * @throws ExecutorException    is throw if the configuration is not saved.
     * @throws ItemException        is throw if Service Tool model is invalid.
     */
    @Override
    protected void uploadDownload() throws
        CommissioningServiceCancelException,
        CommissioningServiceException,
        ExecutorException,
        ItemException
    {
        // Requires an access station; a null from the constructor lookup would fail here.
        final Site site = getAccessStationInfo().getSiteConfig();

        // Refuses to overwrite a site that has unsaved edits, since the upload replaces its
        // content.
        if (site.isSaveNeeded())
        {
            throw new ExecutorException(
                ExecutorExceptionResourceKeys.CONFIGURATION_NOT_SAVED.getLocalizationKey());
        }

        // without user interaction the use case execution check is skipped
        if (!getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)
            && !ExecutorUtils.checkUseCaseExecution())
        {
            // Returning without throwing means the caller sees a normal finish and no services
            // ran.
            return;
        }

        final boolean isUploadProcessData =
            CommissioningUtils.isProcessDataInConfigurationSupported(getStationInfoList());
        // The service is registered before execute so progress reporting includes it while it
        // runs.
        final UploadConfigurationSiteService uploadConfigurationSiteService = new UploadConfigurationSiteService(
            getStationInfoList(),
            getStateListener(), false, isUploadProcessData, /* no validator needed */ null);
        getSiteServices().add(uploadConfigurationSiteService);
        uploadConfigurationSiteService.execute();
        // Runs after the configuration upload; the banner name is read from the uploaded model.
        uploadBanner();

        // prepare for the model
        ExecutorUtils.disposeServicesWithCachedValues(site.getRootElement());

        // Problems are logged before being cleared so they are not lost.
        for (final ModelProblem problemToLog : site.getLoadProblems())
        {
            LOGGER.error(new StringBuilder(".uploadDownload: problem generated by the EOM CFF reader: >>")
                .append(problemToLog.toDefaultLang())
                .toString());
        }

        // clear the load problems after logging them
        site.clearLoadProblems();

        // make the business edit domain like it was when saved/loaded the last time
        BusinessClipboardManager.getInstance().getBusinessClipboard(site.getRootElement()).compact();
        // Flushing discards undo history so the uploaded model cannot be undone into the previous
        // one.
        EditingDomainManager.getInstance().getEditingDomain(site.getRootElement()).getCommandStack().flush();

        //update elements of datamodel to dirty
        ConfigElement rootElement = site.getRootElement();
        // Done after the flush so the dirty flags are not themselves wiped as undoable edits.
        setElementsDirty(rootElement);

        // set command stack to dirty state
        final CommandStack commandStack = EditingDomainManager.getInstance().getEditingDomain(
            rootElement).getCommandStack();
        // The dirty state makes the uploaded site count as unsaved; any other stack type fails the
        // check.
        Assert.isLegal(commandStack instanceof ToolCommandStack);
        ((ToolCommandStack)commandStack).setToDirtyState();
    }

    /**
     * Set the dirty-attribute of the elements in the rootElement to true
     *
     * @param rootElement the given rootElement
     */
    private void setElementsDirty(ConfigElement rootElement)
    {
        // Only a site root is marked; any other element is left untouched.
        if (ConfigDataUtils.isInstanceOf(rootElement, "SiteElem"))
        {
            rootElement.set("dirty", Boolean.TRUE);
            ConfigElement globalConfigurationElement = SiteElementUtils.getGlobalConfigElement(rootElement);
            // Assumes a site root always has a global configuration element; null would throw
            // here.
            globalConfigurationElement.set("dirty", Boolean.TRUE);
            // The false argument is passed through to getStations as is; every returned station is
            // marked.
            for (ConfigElement station : SiteElementUtils.getStations(rootElement, false))
            {
                station.set("dirty", Boolean.TRUE);
            }
        }
        else
        {
            return;
        }
    }

    /**
     * upload banner
     *
     * @throws ItemException is throw if Service Tool model is invalid.
     * @throws CommissioningServiceCancelException is thrown when requested cancellation has been executed.
     * @throws CommissioningServiceException is throw if the banner cannot be uploaded.
     */
    protected void uploadBanner()
        throws ItemException, CommissioningServiceCancelException, CommissioningServiceException
    {
        // upload banner only if BannerName is defined
        final Site site = getAccessStationInfo().getSiteConfig();
        final String bannerName = SiteElementUtils.getBannerName(site.getRootElement());
        // A null name means the banner is left unchanged; an empty name removes it.
        if (bannerName != null)
        {
            if (bannerName.isEmpty())
            {
                // no banner is defined, so remove an old banner from the site
                site.setBanner(null);
            }
            else
            {
                // Subclasses may change the station list before the banner service reads it.
                updateStationInfoList();
                final File tempDir = new File(System.getProperty("java.io.tmpdir"));
                // A fixed file name in the temp dir, so concurrent uploads in one VM would share
                // the same file.
                final File bannerFile = new File(tempDir, "banner.gif");
                // make sure the temporary banner file is removed when the VM exits
                bannerFile.deleteOnExit();

                // upload banner
                final UploadBannerSiteService uploadBannerSiteService = new UploadBannerSiteService(
                    getStationInfoList(),
                    getStateListener(), false, bannerFile);
                getSiteServices().add(uploadBannerSiteService);
                uploadBannerSiteService.execute();

                // set banner to site after uploading
                if (bannerFile.exists())
                {
                    site.setBanner(bannerFile);

                    // the banner file must be deleted from local system
                    if (!bannerFile.delete())
                    {
                        LOGGER.error(new StringBuilder(".execute: deleting temporary banner file ")
                            .append(bannerFile.getAbsolutePath())
                            .append(" failed.").toString());
                    }
                }
                else
                {
                    LOGGER.warn(new StringBuilder(".execute: uploading banner file ")
                        .append(bannerFile.getAbsolutePath())
                        .append(" failed.").toString());
                }
            }
        }
    }

    /**
     * Hook for updating the station info list before the banner is uploaded.
     */
    protected void updateStationInfoList()
    {
        // default implementation is empty
    }
}
