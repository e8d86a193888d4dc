/*
 * Prepares the firmware update of one station reached through an access station, run as a
 * transaction executor. It connects to the site and gets the station's BDV and configuration,
 * reading either from the station when they are not held locally or not current. From these it
 * builds a ModuleInfo list for the host's modules. Each entry then gets firmware identifiers,
 * hardware family and a compatibility state from the matching update package. transactionPerform
 * drives prepare, which stores the list in a field read by getResult and getModuleInfoList, so
 * both give null until a run reaches that step.
 */
package com.siemens.fsp.f20.fu20.update.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.CommunicatorException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfoManagerVersion1;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfoManagerVersion2;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;
import com.siemens.fsp.f20.fu20.update.services.UploadStationBDVService;
import com.siemens.fsp.f20.fu20.update.services.UploadStationConfigurationService;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.CompatibilityState;
import com.siemens.fsp.f20.fu20.updatepackage.PackageFactory;
import com.siemens.fsp.f20.fu20.updatepackage.PackageManager;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;

public class PrepareFwUpdateAdditionalCpus extends TransactionExecutor {

	/**
	 * Logger bound to the update plugin and used for the start and finish messages and per-module
	 * results.
	 */
	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), PrepareFwUpdateAdditionalCpus.class);

	/**
	 * Identification string returned by getDefaultIdentification.
	 */
	private static final String GUARD_ID = "PrepareFwUpdateAdditionalCpus";

	/**
	 * Used three ways: to open the site session, together with _hostID to derive the target
	 * HostAddress, and to compare with the local connection address.
	 */
	private final InetAddress _accessStationAdr;

	/**
	 * Host id of the station to prepare, combined with the access station address in prepare.
	 */
	private int _hostID = 0;

	/**
	 * List of ModuleInfo objects
	 */
	private List<ModuleInfo> _moduleInfoList = null;

	/**
	 * Told CONNECTING, UPLOADING_BDV, GETTING_VERSION_DATA and DONE as prepare reaches each step;
	 * steps that are skipped send no state.
	 */
	private final UpdateServiceStateListener _stateListener;

	/**
	 * Site held by the caller; prepare uses it instead of reading the station when it is judged up
	 * to date, and never closes it.
	 */
	private final Site _site;

	public PrepareFwUpdateAdditionalCpus(final InetAddress accessStationAddress, final int hostId,
			final UpdateServiceStateListener serviceStateListener, final Site aSite) {
		super();
		_accessStationAdr = accessStationAddress;
		_hostID = hostId;
		_stateListener = serviceStateListener;
		_site = aSite;
	}

	@Override
	protected final String getDefaultIdentification() {
		return GUARD_ID;
	}

	@Override
	public final void transactionPerform() throws ExecutorException {
		LOGGER.debug(new StringBuilder(".transactionPerform: ").append(PanelContentDownloaderUtils.getString(this))
				.append(" started...").toString());

		// Progress reporting is paused before prepare runs; this method does not resume it.
		JobService.pauseProgressReporting();
		try {
			prepare();
		} catch (UpdateServiceException e) {
			throw new ExecutorException(e);
		} catch (RuntimeException e) {
			// Runtime exceptions go to the shared executor helper instead of being rethrown here.
			CoreExecutorUtils.processRuntimeException(e);
		} finally {
			LOGGER.debug(new StringBuilder(".transactionPerform: ").append(PanelContentDownloaderUtils.getString(this))
					.append(" finished.").toString());
		}
	}

	/**
	 * The list is wrapped in a one-element collection, so the caller gets that single element even
	 * when it is null.
	 */
	@Override
	public final Collection<?> getResult() {
		// Collection<List<ModuleInfo>>
		return Collections.singleton(_moduleInfoList);
	}

	/**
	 * @return _moduleInfoList
	 */
	public final List<ModuleInfo> getModuleInfoList() {
		return _moduleInfoList;
	}

	/**
	 * a) upload BDV if needed b) get configuration + version data for current
	 * station if needed c) create compatibilityListData for all stations
	 * 
	 * @throws UpdateServiceException
	 */
	private void prepare() throws UpdateServiceException {

		// The site session is opened first because the configuration upload below needs it next to
		// the FU20 session.
		SiteSession siteSession = null;
		try {
			_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.CONNECTING);
			siteSession = UpdateUtils.connect(_accessStationAdr);
		} catch (CommunicatorException e) {
			throw new UpdateServiceException(e);
		}
		HostAddress hostAddress = CommunicatorUtils.getHostAddress(_accessStationAdr, _hostID);

		// site uploaded from the station; closed again when done
		Site loadedFromStationSite = null;
		// Points to either _site or loadedFromStationSite; only the second is closed in the
		// finally block, since _site belongs to the caller.
		Site siteConfiguration = null;
		try {
			// try-with-resources closes the FU20 session on every exit, including the early
			// returns on cancellation.
			try (FU20Session fu20Session = UpdateUtils.getFU20Session(hostAddress)) {

				if (fu20Session == null) {
					// hostAddress may be null here, so the message leaves out the host part
					// instead of dereferencing it.
					final String hostMsg = (hostAddress == null) ? "" : (" for " + hostAddress.getInetAddress().getHostAddress());
					LOGGER.warn(new StringBuilder(".prepare: Could not get session").append(hostMsg).append(", ")
							.append(_accessStationAdr.getHostAddress()).append(", #").append(_hostID)
							.toString());
					throw new UpdateServiceException(UpdateResourceKeys.CONNECTION_ERROR);
				}

				if (JobService.isCancelled()) {
					return;
				}

				BDV bdv;
				BDVNameDecoder stationBdvIdentifier = UpdateUtils.getStationBDVIdentifier(fu20Session);
				// A null result means no local BDV matches the station's identifier, so the BDV is
				// uploaded from the station.
				bdv = UpdateUtils.getBDV(stationBdvIdentifier);
				if (bdv == null) {
					_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.UPLOADING_BDV);
					final UploadStationBDVService uploadStationBDVServiceObj = new UploadStationBDVService(fu20Session,
							stationBdvIdentifier);
					uploadStationBDVServiceObj.execute();
					bdv = uploadStationBDVServiceObj.getResult();
				}

				if (JobService.isCancelled()) {
					return;
				}

				// Checked after the cancellation test, so a cancelled upload ends quietly instead
				// of reporting a BDV upload error.
				if (bdv == null) {
					throw new UpdateServiceException(UpdateResourceKeys.ERROR_UPLOADING_BDV);
				}

				// If the loaded site still matches the station, no configuration is read;
				// otherwise a fresh site is uploaded and later closed.
				if (UpdateUtils.isLoadedSiteUpToDate(_site, fu20Session, hostAddress)) {
					// loaded site object is up to date
					siteConfiguration = _site;
				} else {
					// get major version data
					_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.GETTING_VERSION_DATA);
					final UploadStationConfigurationService uploadTopologyServiceObj = new UploadStationConfigurationService(
							siteSession, fu20Session, bdv);
					uploadTopologyServiceObj.execute();
					loadedFromStationSite = uploadTopologyServiceObj.getResult();
					siteConfiguration = loadedFromStationSite;
				}

				if (JobService.isCancelled()) {
					return;
				}

				// An upload that produced no site ends the run with a version info error, unless
				// the job was cancelled first.
				if (siteConfiguration == null) {
					throw new UpdateServiceException(UpdateResourceKeys.ERROR_GETTING_VERSION_INFO);
				}

				ConfigElement hostElement = UpdateUtils.getPanelElement(siteConfiguration, hostAddress);

				// A panel not in READ_WRITABLE status is loaded before its modules are read for
				// the module list.
				if (!hostElement.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {

					loadPanel(hostElement);

				}

				ConfigElement siteInfo = SiteElementUtils.getSiteInfoElement(siteConfiguration.getRootElement());
				// The package name is used twice: by the version 2 module manager and to choose
				// the update package below.
				String projectName = (String) siteInfo.get("fwPackageName");

				BDVResourceManager bdvResourceManager = bdv.getResourceManager();

				// The BDV config metadata version picks the module info manager; the same flag
				// later decides whether parent COM addresses are added.
				boolean fWUpdateInterfaceSupported = UpdateUtils
						.isFWUpdateInterfaceSupported(bdv.getConfigMetadata().getMetadataVersion());

				if (fWUpdateInterfaceSupported) {
					_moduleInfoList = ModuleInfoManagerVersion2.getDefault().getModuleInfoList(hostElement,
							bdvResourceManager, projectName);
				} else {
					_moduleInfoList = ModuleInfoManagerVersion1.getDefault().getModuleInfoList(hostElement,
							bdvResourceManager);
				}

				// get station software version
				Version stationSwVersion = ModuleInfo.getStationSoftwareVersion(_moduleInfoList);

				InetAddress localSiteIpAdr = siteSession.getLocalConnectionInetAddress();

				// checks if Software Update from Site Access Station to updated stations is allowed
				if (!localSiteIpAdr.equals(_accessStationAdr))
				{
					if (!UpdateUtils.isOptimizedFWUpdateProcessSupported(stationSwVersion))
					{
						throw new UpdateServiceException(UpdateResourceKeys.STATION_ADDRESS_ERROR);
					}
				}

				// update package creation
				final PackageManager packageManager = PackageManager.getDefault();
				// Imported packages of the two named resource types become update packages; the
				// package manager is cleared and refilled so that only these are present when
				// getUpdatePackage runs.
				Map<ResourceDescriptor, Collection<File>> importedPackages = ResourceServices.getInstance()
						.getImportedPackages(Arrays.asList("FS20_SW", "XSCONFIGURIX_SW"));
				Collection<Updatepackage> packageList = PackageFactory.getDefault()
						.createUpdatePackages(importedPackages.values());

				packageManager.clear();
				for (Updatepackage updatepackageTempObj : packageList) {
					packageManager.addPackage(updatepackageTempObj);
				}

				Updatepackage updatePackage = UpdateUtils.getUpdatePackage(
						projectName,
						stationSwVersion);
				// Annotates the module entries in place, so the list stored in _moduleInfoList
				// holds the compatibility data afterwards.
				addCompatibilityListData(updatePackage, _moduleInfoList);

				if (fWUpdateInterfaceSupported) {

					ModuleInfoManagerVersion2.addParentComAddresses(_moduleInfoList);
				}

				for (ModuleInfo info : _moduleInfoList) {
					LOGGER.info(new StringBuilder(".prepare: ").append(info.toString()).toString());
				}

				// DONE is only sent when every step above finished without cancellation or error.
				_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.DONE);
			} catch (UpdateServiceException e) {
				// UpdateServiceException is passed on as is; ToolBaseException and NamingException
				// below are wrapped in one.
				throw e;
			} catch (ToolBaseException | NamingException e) {
				throw new UpdateServiceException(e);
			}
		} finally {
			// Only the site uploaded from the station is closed; it stays null when the loaded
			// site was reused.
			if (loadedFromStationSite != null) {
				loadedFromStationSite.close();
			}
		}
	}

	/**
	 * Loads the given panel element through the site manager's panels loader, turning
	 * ItemException into UpdateServiceException.
	 */
	private void loadPanel(ConfigElement element) throws UpdateServiceException {

		try {
			SiteManager.getDefault().getPanelsLoader().load(element);
		} catch (ItemException e) {
			throw new UpdateServiceException(e);
		}

	}

	/**
	 * For each module, looks up hardware family, firmware identifiers and compatibility state by
	 * hardware type and version (and firmware version for the state). The process state is
	 * overwritten only when the module is a degrade network module or lacks firmware update
	 * support and an update is recommended. An update package without compatibility data, or a
	 * null list, fails the asserts.
	 */
	private void addCompatibilityListData(final Updatepackage updatePackage, final List<ModuleInfo> moduleInfoList)
			throws ToolBaseException {
 		final Compatibility compatibility = updatePackage.getCompatibility();
 		Assert.isNotNull(compatibility);
 		Assert.isNotNull(moduleInfoList);
 		
 		try {
 			for (ModuleInfo moduleInfo : moduleInfoList) {
 				final int hwFamily = compatibility.getHwFamily(moduleInfo.getHwType());
 				String[] fwIdentifiers = compatibility.getFwIdentifiers(moduleInfo.getHwType(), moduleInfo.getHwVersion());
 				
 				moduleInfo.setFirmwareIdentifiers(fwIdentifiers);
 				moduleInfo.setHwFamily(hwFamily);
 				// The compatibility state is stored before the isUpdateRecommended checks below
 				// are made.
 				CompatibilityState compatibilityStatus = compatibility.getCompatibilityStatus(moduleInfo.getHwType(), moduleInfo.getHwVersion(), moduleInfo.getFwVersion());
 				moduleInfo.setCompatibilityState(compatibilityStatus);
 				if (moduleInfo.isDegradeNetworkModule())
 				{
 					if (UpdateUtils.isUpdateRecommended(moduleInfo))
 					{
 						moduleInfo.setProcessState(ModuleInfo.ProcessState.DEGRADE_NETWORK_MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_ON_PORT_2_STATUS);
 					}
 				}
 				// Both checks can apply to one module; the second then overwrites the state set by
 				// the first.
 				if (moduleInfo.isModuleFirmwareUpdateNotSupported())
 				{
 					if (UpdateUtils.isUpdateRecommended(moduleInfo))
 					{
 						moduleInfo.setProcessState(ModuleInfo.ProcessState.MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_STATUS);
 					}
 				}
 			}
 		} catch (IllegalArgumentException e) {
			// IllegalArgumentException from the compatibility lookups is logged with the package's
			// data location and then wrapped.
			LOGGER.error(new StringBuilder(".addCompatibilityListData: IllegalArgumentException for ").append(updatePackage.getDataLocation()).toString());
			throw new UpdateServiceException(e);
 		}
 	}
}
