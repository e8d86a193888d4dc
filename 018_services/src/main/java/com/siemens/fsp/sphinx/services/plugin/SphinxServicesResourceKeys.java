package com.siemens.fsp.sphinx.services.plugin;

/**
 *
 * Interface providing all SPHiNX service related resource keys.
 *
 * <p>
 * <b>Usage:</b><br>
 * <code>String THE_KEY_YOU_NEED = SphinxServicesResourceKeys.<i>THE_KEY_YOU_NEED</i>;</code>
 * </p>
 *
 */
public interface SphinxServicesResourceKeys {
	/**
	 * Resource key to mark the start of a firmware update for a sub device.
	 */
	static final String BMW_UPDATE_SUB_DEVICE = SphinxServicesPlugin.getDefault().getFullKey(
			"fwUpdatePackages.executor.bmwdevice");

	/**
	 * Resource key to mark updating sub devices.
	 */
	static final String BMW_UPDATE_SUB_UPDATE = SphinxServicesPlugin.getDefault().getFullKey(
			"fwUpdatePackages.executor.bmwupdate");

	/**
	 * Resource key to save the gateway configuration as subtask of a gateway exchange.
	 */
	static final String SUBTASK_SAVE_GW_CONFIG = SphinxServicesPlugin.getDefault().getFullKey(
			"subtask.save.gw.config");

	/**
	 * Resource key to update the gateway firmware as subtask of a gateway exchange.
	 */
	static final String SUBTASK_UPDATE_GW_FIRMWARE = SphinxServicesPlugin.getDefault().getFullKey(
			"subtask.update.gw.firmware");

	/**
	 * Resource key to restore the gateway configuration as subtask of a gateway exchange.
	 */
	static final String SUBTASK_RESTORE_GW_CONFIG = SphinxServicesPlugin.getDefault().getFullKey(
			"subtask.restore.gw.config");

	/**
	 * Resource key to retrieve the devices behind a gateway.
	 */
	static final String SUBTASK_RETRIEVE_DEVICES = SphinxServicesPlugin.getDefault().getFullKey(
			"subtask.retrieve.gw.devices");

	/**
	 * Resource key to do network diagnosis.
	 */
	static final String SUBTASK_NETWORK_DIAGNOSIS = SphinxServicesPlugin.getDefault().getFullKey(
			"subtask.network.diagnosis");

	/**
	 * Resource key to describe an exception that occurred during retrieving device information from
	 * the gateway.
	 */
	static final String EXCEPTION_DEVICE_INFO_RETRIEVAL = SphinxServicesPlugin.getDefault().getFullKey(
			"exception.deviceinfo");

	/**
	 * Resource key to describe an exception during archive creation.
	 */
	static final String EXCEPTION_ARCHIVE_CREATION = SphinxServicesPlugin.getDefault().getFullKey(
			"exception.archive.creation");

	/**
	 * Resource key to describe an exception during archive processing.
	 */
	static final String EXCEPTION_ARCHIVE_PROCESSING = SphinxServicesPlugin.getDefault().getFullKey(
			"exception.archive.processing");

	/**
	 * Resource key to describe an exception at device version handling.
	 */
	static final String EXCEPTION_DEVICE_VERSION_MISMATCH = SphinxServicesPlugin.getDefault().getFullKey(
			"exception.version.mismatch");

	/**
	 * Resource key to describe device issues at network diagnosis.
	 */
	static final String WARNING_NETWORK_COMPOSITION_ISSUES = SphinxServicesPlugin.getDefault().getFullKey(
			"warning.network.composition.issues.found");
}
