package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.validator.Validator;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class executes the set Banner operation. It will set the banner to the site.
 * 
 */
public class SetBanner extends TransactionExecutor
{

    /**
     * This is a empty string.
     */
    private static final String EMPTY_STRING = "";

    /**
     * The ID of the set Banner validator.
     */
    private static final String SET_BANNER_ID = "SetBanner";

    /**
     * The banner to be set to the site.
     */
    private File _banner = null;

    /**
     * The validator to validate the banner.
     */
    private Validator _bannerValidator = null;

    /**
     * The site for setting the banner.
     */
    private Site _site = null;

    /**
     * The constructor of the class.
     * 
     * @param site
     *        The site to set the banner to.
     */
    public SetBanner(Site site)
    {
        // The site is required at construction; the banner and validator are optional setters.
        Assert.isNotNull(site);
        _site = site;
    }

    /**
     * This function will set the banner to be set to the site.
     * 
     * @param banner
     *        The banner to set.
     */
    public void setBanner(File banner)
    {
        _banner = banner;
    }

    /**
     * This function will set the validator for the banner.
     * 
     * @param bannerValidator
     *        The validator for the banner.
     */
    public void setBannerValidator(Validator bannerValidator)
    {
        _bannerValidator = bannerValidator;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.base.TransactionExecutor#
     * transactionPerform()
     */
    @Override
    public void transactionPerform() throws ExecutorException
    {
        // get the element containing the customer logo
        final ConfigElement globalConfig = SiteElementUtils.getGlobalConfigElement(getSite().getRootElement());
        // Sites whose global config type lacks a customerLogo property cannot have a banner and
        // end in BANNER_NOT_SUPPORTED.
        final Property bannerNameProperty = globalConfig.getElementType().getProperty("customerLogo");
        if (bannerNameProperty != null)
        {

            try
            {
                // check if the banner shall be removed or set
                final boolean importBanner = (getBanner() != null);

                // validate the file
                if (importBanner)
                {
                    // The validator must be set whenever a banner file is set, or this call fails.
                    getBannerValidator().validate(getBanner());
                }

                // The current banner is read before it is replaced so it can still be exported
                // under its old name.
                final File bannerSiteFile = getSite().getBanner();
                // copy the banner file to the export directory if one exist
                if (bannerSiteFile != null)
                {
                    File bannerExportFile = getSite().getInfo().getStorageLocation().getParentFile();
                    // The storage location may have no parent directory; the site manager's
                    // storage location is used instead.
                    if (bannerExportFile == null)
                    {
                        bannerExportFile = SiteManager.getDefault().getStorageLocation();
                    }

                    // get name to save the banner with, either the new specified name
                    // or the current name of the banner
                    final String bannerNameValue =
                        TypeConverterService.getInstance()
                            .convertToType(globalConfig.get(bannerNameProperty.getName()), EMPTY_STRING).toString();

                    // Export name is the current customerLogo value, or "" when the value converts
                    // to empty.
                    bannerExportFile = new File(bannerExportFile, bannerNameValue);

                    // copy the existing banner to the export directory in order to
                    // export the banner
                    try
                    {
                        // A copy failure aborts before the banner or the feature changes, so the
                        // site stays unchanged.
                        FileUtils.copyFile(bannerSiteFile, bannerExportFile);
                    }
                    catch (final IOException e)
                    {
                        final Map<String, Object> properties = new HashMap<String, Object>();
                        properties.put("BANNER_PATH", bannerExportFile.getAbsolutePath());

                        // display exception from set banner to user
                        throw new ExecutorException(ExecutorExceptionResourceKeys.BANNER_EXPORT_FAILED
                            .getLocalizationKey(), properties);
                    }
                }

                // create the executor for setting the site feature
                final Executor executor;

                // create the executor to set the banner and set the banner itself
                // or create the executor to reset the banner
                if (importBanner)
                {
                    // The file is attached to the site before the name feature is set, so both
                    // describe the new banner.
                    getSite().setBanner(getBanner());

                    final Object bannerNameValue =
                        TypeConverterService.getInstance().convertToType(getBanner().getName(),
                            BaseUtils.getEStructuralFeature(globalConfig, bannerNameProperty).getEType());

                    executor =
                        AbstractCommandsExecutorFactory.getFactory().getSetFeature(getSite(), globalConfig,
                            bannerNameProperty, bannerNameValue);
                }
                else
                {
                    // if there was no banner set an exception is thrown
                    if (bannerSiteFile == null)
                    {
                        // Resetting with no current banner is an error, not a no-op.
                        throw new ExecutorException(ExecutorExceptionResourceKeys.BANNER_RESET_FAILED
                            .getLocalizationKey());
                    }

                    getSite().setBanner(null);

                    final Object bannerNameValue =
                        TypeConverterService.getInstance().convertToType(EMPTY_STRING,
                            BaseUtils.getEStructuralFeature(globalConfig, bannerNameProperty).getEType());

                    executor =
                        AbstractCommandsExecutorFactory.getFactory().getSetFeature(getSite(), globalConfig,
                            bannerNameProperty, bannerNameValue);
                }

                // perform the command
                executor.perform();

                // The true flag is passed unchanged to the save factory.
                final Executor saveExecutor =
                    AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getSite(), true,
                        CommandsExecutorFactory.UseCaseType.CORE);

                // use core use case in order to avoid changes in content model by
                // recomputation
                saveExecutor.perform();

                // flush the command stack in order to avoid undo/redo operations as the
                // banner is not part of the command context
                EditingDomainManager.getInstance().getEditingDomain(getSite().getRootElement()).getCommandStack()
                    .flush();
            }

            catch (final ExecutorException executorException)
            {
                // Rethrown unchanged so it is not rewrapped by the ToolBaseException handler
                // below.
                throw executorException;
            }
            catch (final ItemException itemException)
            {
                throw new ExecutorException(itemException);
            }
            catch (final ToolBaseException toolBaseException)
            {
                throw new ExecutorException(toolBaseException);
            }
        }
        else
        {
            // banner is not supported
            throw new ExecutorException(ExecutorExceptionResourceKeys.BANNER_NOT_SUPPORTED.getLocalizationKey());
        }

    }

    /**
     * This function will return the set banner.
     * 
     * @return The banner which is assigned to this command.
     */
    private File getBanner()
    {
        return _banner;
    }

    /**
     * This function will return the validator for the banner.
     * 
     * @return The validator which is assigned to this command.
     */
    private Validator getBannerValidator()
    {
        return _bannerValidator;
    }

    /**
     * This function will return the site for setting the banner.
     * 
     * @return The site which is assigned to this command.
     */
    private Site getSite()
    {
        return _site;
    }

    /**
     * {@inheritDoc}
     *
     * Collect additional authorization data for the organization unit.
     *
     * @throws ToolBaseException
     *         unexpected exception thrown on collecting additional authorization data
     */
    @Override
    protected void collectAuthorizationData(final
            Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
            throws ToolBaseException
    {
        super.collectAuthorizationData(authorizationData);
        // The organization unit is always added here; unlike SaveItem, the item is known to be a
        // Site.
        authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
            BaseUtils.getOrganizationUnit(getSite().getSiteInfo().getBusinessChannelID()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.executor.validator.AbstractValidator#
     * getDefaultIdentification()
     */
    protected String getDefaultIdentification()
    {
        return SET_BANNER_ID;
    }
}
