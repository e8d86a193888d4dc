package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ChangeSitePropertiesUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.CreateSiteUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;

/**
 * Executor to create a new site.
 */
public class CreateSite extends TransactionExecutor {

	/**
	 * The Log.
	 */
	private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), CreateSite.class);

	private static final String CREATE_SITE_GUARD_ID = "CreateSite"; //$NON-NLS-1$

	private BDVInfo _bdvInfo = null;
	private String _businessChannelID;

	private BaseItem _itemToClose = null;
	private Collection<Site> _result = null;
	private File _siteFile = null;
	private Map<String, Object> _siteProperties = null;
	private UseCaseType _useCaseType = null;

	/**
	 * The constructor.
	 *
	 * @param siteProperties    The site properties
	 * @param bdvInfo           The BDV specification.
	 * @param businessChannelID The business channel.
	 * @param useCaseType       The type of the use case.
	 */
	public CreateSite(Map<String, Object> siteProperties, BDVInfo bdvInfo, String businessChannelID,
			UseCaseType useCaseType) {

		Assert.isNotNull(siteProperties);
		Assert.isNotNull(bdvInfo);
		Assert.isNotNull(businessChannelID);
		Assert.isNotNull(useCaseType);

		_siteProperties = siteProperties;
		_bdvInfo = bdvInfo;
		_businessChannelID = businessChannelID;
		_useCaseType = useCaseType;
	}

	/**
	 * @return The result of this executor, a collection containing the created
	 *         site.
	 */
	@Override
	public Collection<?> getResult() {
		return getCreateSiteResult();
	}

	/**
	 * Configures the executor to close an existing configuration item before
	 * creating a new site.
	 *
	 * @param itemToClose The configuration item to close.
	 */
	public void setItemToClose(BaseItem itemToClose) {
		this._itemToClose = itemToClose;
	}

	/**
	 * Sets the file where the new site is to be stored.
	 *
	 * @param siteFile The site file.
	 */
	public void setSiteFile(File siteFile) {
		this._siteFile = siteFile;
	}

	@SuppressWarnings("null")
	@Override
	public void transactionPerform() throws ExecutorException {

		// Clears the previous outcome so a repeated run never reports a site from an earlier run.
		getCreateSiteResult().clear();

		Site site = null;

		// Runs at most once: every path ends in a break, return or throw, so break serves as an
		// early exit to the cancellation cleanup below.
		while (true) {

			if (JobService.isCancelled()) {
				break;
			}

			//
			// Check mandatory properties.
			//
			Collection<String> mandatoryCreationProperties = new ArrayList<>(
					BDVIncompatibilities.getMandatorySiteInfoPropertyNames(getBdvInfo().getMetadataVersion()));
			if (!getSiteProperties().keySet().containsAll(mandatoryCreationProperties)) {
				// Reduces the list to only the missing names, e.g. mandatory [a, b, c] with keys
				// {a} reports "[b, c]".
				mandatoryCreationProperties.removeAll(this.getSiteProperties().keySet());
				Map<String, String> properties = new HashMap<>();
				properties.put("MISSING_PROPERTIES", mandatoryCreationProperties.toString());
				throw new ExecutorException(
						ExecutorExceptionResourceKeys.CONFIGURATION_NOT_CREATED_MISSING_PROPERTIES.getLocalizationKey(),
						properties);
			}

			if (JobService.isCancelled()) {
				break;
			}

			//
			// Get save confirmation and optionally close active item
			//
			if (getUseCaseType().equals(UseCaseType.FULL)) {

				if (JobService.isCancelled()) {
					break;
				}

				//
				// Check whether the new site already exists.
				//
				File siteFile = getSiteFile();
				if (siteFile == null) {
					// Without an explicit file, the existence check uses the storage location plus
					// the site name, matching the later saveAs by name.
					siteFile = new File(SiteManager.getDefault().getStorageLocation(), getSiteName());
				}

				CallbackHandler handler = CallbackHandlerProvider.getInstance().getCallbackHandler();

				if (SiteManager.getDefault().existsSite(siteFile)) {
					int result = handler.resourceExists(siteFile.toString());
					if (result != SWT.YES) {
						// Declining to overwrite returns directly, skipping the cancellation
						// cleanup; no site exists yet and the result stays empty.
						return;
					}
				}

				//
				// Get save confirmation and eventually execute save command
				//
				if (getItemToClose() != null) {
					if (JobService.isCancelled()) {
						break;
					}
					if (getItemToClose().isSaveNeeded()) {
						// Any answer other than YES or CANCEL (such as NO) continues without
						// saving, and the item is then closed with its changes discarded.
						int result = handler.saveConfirmation(0);
						if (result == SWT.YES) {
							//
							// Execute save command
							//
							AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getItemToClose())
									.perform();
						} else if (result == SWT.CANCEL) {
							//
							// Cancel subcommand
							//
							return;
						}
					}
					if (JobService.isCancelled()) {
						break;
					}
				}
			}
			//
			// Close active item
			//
			if (JobService.isCancelled()) {
				break;
			}

			// The item is closed before the new site is created, so both are never open at once;
			// the core use cases leave it open.
			if (getUseCaseType().equals(UseCaseType.FULL)
					|| getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
				if (getItemToClose() != null) {
					closeItem(getItemToClose());
				}
			}

			//
			// Create site
			//
			if (JobService.isCancelled()) {
				break;
			}

			try {

				//
				// Create empty configuration
				//
				site = SiteManager.getDefault().createSite(getBdvInfo(), getBusinessChannelID());

				if (JobService.isCancelled()) {
					break;
				}

				if (site != null) {
					// The site is initialized and allocated before its properties are set; a null
					// site skips this and fails at the assert below.
					ExecutorUtils.initializeItem(site);
					Allocator allocator = AbstractCoreCommandsFactory.getFactory()
							.getAllocator(CommandContextUtils.getCommandContext(site, false));
					allocator.allocate(false);
				}
			} catch (ToolBaseException e) {
				throw new ExecutorException(e);
			}

			if (JobService.isCancelled()) {
				break;
			}

			//
			// Set site properties
			//
			Map<String, Object> siteProperties = CreateSiteUtils.wrapSiteProperties(site, getSiteProperties());
			try {
				CommandContext context = CommandContextUtils.getCommandContext(site);
				ConfigElement element = SiteElementUtils
						.getSiteInfoElement(CommonUtils.assertIsNotNull(site).getRootElement());
				ChangeSitePropertiesUseCaseUtils.setSiteProperties(element, siteProperties, null, null, context);

			} catch (CommandException e) {
				// On failure the half-built site is closed so it does not stay open after the
				// exception.
				closeItem(site);
				throw new ExecutorException(e);
			}

			//
			// Initialize timestamp information
			//
			CreateSiteUtils.initializeTimestamp(site);

			if (JobService.isCancelled()) {
				break;
			}

			//
			// Generate entry in job log
			//
			if (getUseCaseType().equals(UseCaseType.FULL)
					|| getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
				// The dirty flag is cleared before the log entry is written, presumably so the log
				// entry itself is kept as a fresh change.
				ExecutorUtils.clearDirtyStatus(site, false);
				CreateSiteUtils.logUseCase(site, getEntries());
			}

			//
			// Save site
			//
			if (JobService.isCancelled()) {
				break;
			}

			// CORE_WITHOUT_SAVE leaves the site in memory only; every other type writes it to
			// disk.
			if (!getUseCaseType().equals(UseCaseType.CORE_WITHOUT_SAVE)) {
				try {
					if (getSiteFile() != null) {
						CommonUtils.assertIsNotNull(site).saveAs(getSiteFile());
					} else {
						// Saving by name relies on the "siteName" property; with an explicit file
						// that property is not used for the target.
						CommonUtils.assertIsNotNull(site).saveAs(getSiteName());
					}
				} catch (ItemException e) {
					closeItem(site);
					throw new ExecutorException(e);
				}
			}

			break;
		}

		// A cancellation at any step deletes a site that was already created, so no partial site
		// is returned; otherwise the site is added, even when it is null.
		if (JobService.isCancelled()) {
			if (site != null) {
				try {
					site.delete();
				} catch (ItemException e) {
					throw new ExecutorException(e);
				}
			}
		} else {
			getCreateSiteResult().add(site);
		}
	}

	/**
	 * Closes an existing item.
	 *
	 * @param itemForClose The item to close.
	 */
	private void closeItem(BaseItem itemForClose) {

		try {
			Executor executor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(itemForClose);
			executor.perform();
		} catch (ExecutorException e) {
			// Close failures are only logged so that they cannot hide the original error or stop
			// creation.
			LOGGER.debug(".closeItem", e);
		}
	}

	/**
	 * Returns the BDV specification.
	 *
	 * @return The BDV specification.
	 */

	private BDVInfo getBdvInfo() {
		return _bdvInfo;
	}

	/**
	 * Returns the business channel ID.
	 *
	 * @return The business channel ID.
	 */
	private String getBusinessChannelID() {
		return _businessChannelID;
	}

	/**
	 * Returns the internal result.
	 *
	 * @return The internal result.
	 */
	private Collection<Site> getCreateSiteResult() {
		// Created lazily so getResult never returns null, even before the first run.
		if (_result == null) {
			_result = new ArrayList<>();
		}
		return _result;
	}

	/**
	 * Returns the entries for the log file.
	 *
	 * @return The entries for the log file.
	 */
	private List<LogEntry> getEntries() {

		LogEntry entry = new LogEntry(LogEntry.CommandType.CREATE_SITE, LogEntry.LoggingType.GLOBALLY,
				ExecutorPlugin.getDefault().getResourceString(
						ExecutorResourceKeys.CREATE_SITE_LOG_MESSAGE.getLocalizationKeyPostfix()));

		// Wrapped in an ArrayList so the caller gets a modifiable list instead of the fixed-size
		// singleton.
		return new ArrayList<>(Collections.singletonList(entry));
	}

	/**
	 * Returns the item that should be closed during the use case.
	 *
	 * @return The item that should be closed during the use case.
	 */
	private BaseItem getItemToClose() {
		return _itemToClose;
	}

	/**
	 * Returns the file where the new site is to be stored.
	 *
	 * @return The file where the new site must be stored.
	 */
	private File getSiteFile() {
		return _siteFile;
	}

	/**
	 * Returns the site name.
	 *
	 * @return The site name.
	 */
	private String getSiteName() {
		// Cast without a check; a non-String value under "siteName" throws ClassCastException, and
		// a missing key gives null.
		return (String) getSiteProperties().get("siteName");
	}

	/**
	 * Returns the site properties.
	 *
	 * @return The site properties.
	 */
	private Map<String, Object> getSiteProperties() {
		return _siteProperties;
	}

	/**
	 * Returns the use case type.
	 *
	 * @return The use case type.
	 */
	private UseCaseType getUseCaseType() {
		return _useCaseType;
	}

	@Override
	protected void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
			throws ToolBaseException {
		super.collectAuthorizationData(authorizationData);
		// Authorization covers the organization unit of the business channel and whether the BDV
		// is finalized, on top of the superclass data.
		authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
				BaseUtils.getOrganizationUnit(getBusinessChannelID()));
		authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.BDV_FINALIZED, getBdvInfo().isFinalized());
	}

	protected String getDefaultIdentification() {
		return CREATE_SITE_GUARD_ID;
	}

}
