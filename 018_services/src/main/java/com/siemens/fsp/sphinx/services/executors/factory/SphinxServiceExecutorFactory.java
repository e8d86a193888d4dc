package com.siemens.fsp.sphinx.services.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.phoenix.services.utils.DeviceComponentConfig;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.services.base.ServiceLifecycleListener;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.serialization.SerializationCallback;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * This factory provides the necessary executor to perform the G20 device services.
 * 
 * 
 */
public interface SphinxServiceExecutorFactory {
	/**
	 * Gets in integer percent the battery fill level from the passed
	 * {@link SwingDevice} instance.
	 * 
	 * Used in cable connection (G20MBUS).
	 * 
	 * @param device
	 *            not <code>null</code>.
	 * @return an executor to read the battery fill level from the passed
	 *         {@link SwingDevice} data structure.
	 */
	Executor getBatteryFillLevelExecutor(final SwingDevice device);

	/**
	 * Reads the device battery fill level from Device (battery fill level read
	 * during runtime of the application).
	 * 
	 * @param device
	 *            not <code>null</code>.
	 * @return An executor to read the battery fill level from the already
	 *         connected {@link SwingDevice} instance.
	 */
	Executor getBatteryFillLevelFromDeviceExecutor(final SwingDevice device);

	/**
	 * Executor to discover connectable F20, FWZ400 or FDUD231 Gateways. There
	 * is no information required to perform the operation.
	 * 
	 * @return An executor to discover connectable F20, FWZ400 or FDUD231
	 *         Gateways.
	 */
	Executor getDiscoverGatewaysExecutor();

	/**
	 * Get an executor for discovering FDUD292 connectable devices.
	 * 
	 * @return a new FDUD292-EDGW gateway discovery service Execution.
	 */
	Executor getFdud292DiscoverExecutor();

	/**
	 * Executor to discover connectable devices and retrieve the device list of
	 * the device reachable using the connectionParameters
	 * (connectDeviceAndRetrieveDeviceList service).
	 * 
	 * @param connectionParameters
	 *            containing mandatory connection parameters. See constants with
	 *            PROPERTY in {@link ServiceConstants} that makes up the
	 *            connection parameters.
	 * @return An executor to discover connectable devices and retrieve the device list of the
	 *         device reachable using the connectionParameters
	 *         (connectDeviceAndRetrieveDeviceList service).
	 */
	Executor getOpenNetworkExecutor(
			Map<String, Object> connectionParameters);

	/**
	 * Executor to connect to the device of the device reachable using the
	 * connectionParameters and retrieve its device list
	 * connectDeviceAndRetrieveDeviceList service.
	 * 
	 * Instead of searching for the device like
	 * getOpenNetworkExecutor(Map<String, Object>) it connects to an already
	 * known device and executes a full discovery.
	 * 
	 * @param connectionParameters
	 *            containing mandatory connection parameters. See constants with
	 *            PROPERTY in {@link ServiceConstants} that makes up the
	 *            connection parameters.
	 * @return An executor to connect to the device of the device reachable
	 *         using the connectionParameters and retrieve its device list
	 *         (connectDeviceAndRetrieveDeviceList service).
	 */
	Executor getRetrieveDeviceListExecutor(
			Map<String, Object> connectionParameters);

	/**
	 * Executor to check the attenuation levels of currently registered FDCW
	 * 241 devices. This service shall be performed from backend.
	 * 
	 * @param connectDeviceAndSearchDeviceService
	 *            The related device closing a network reconfiguration requires
	 *            a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return an executor to construct the checkAttenuationLevelsViaBackend
	 *         service Execution for the passed
	 *         <code>connectDeviceAndSearchDeviceService</code>.
	 */
	Executor getCheckAttenuationLevelsExecutor(
			SwingDevice connectDeviceAndSearchDeviceService);

	/**
	 * Executor to retrieve the connectivity state of currently registered FDCW
	 * 241 devices.
	 *
	 * @param connectDeviceAndSearchDeviceService
	 *            The related device closing a network reconfiguration requires
	 *            a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return an executor to construct the checkConnectivityState service
	 *         Execution for the passed
	 *         <code>connectDeviceAndSearchDeviceService</code>.
	 */
	Executor getCheckConnectivityStateExecutor(
			SwingDevice connectDeviceAndSearchDeviceService);

	/**
	 * The executor to retrieve connectivity state of connected modem
	 * 
	 * @param swingDevice
	 *            The related device. Not <code>null.</code>
	 * @return instance fo {@link CheckConnectivityExecutor}
	 */
	Executor getCheckConnectivityStateFromDeviceExecutor(
			SwingDevice swingDevice);

	/**
	 * Executor to perform a firmware update for FDCW 241 devices triggered from
	 * mobile UI. After exchanging FDCW241-EDGW device, all currently registered
	 * FDCW 241 devices shall be flashed with same firmware version as new
	 * FDCW241-EDGW device.
	 * 
	 * @param updatingService
	 *            The updatingService containing configuration information about
	 *            components. Not <code>null</code>.
	 * @param backupHwTypesToFirmwareFiles
	 *            A map holding for each HW category the corresponding
	 *            firmware. Not <code>null</code>.
	 * @return an executor to construct the exchangeFDCW241 service Execution.
	 * @see ExchangeFDCW241Executor#ExchangeFDCW241Executor(FWUpdatingService,
	 *      Map)
	 */
	Executor getExchangeFDCW241Executor(FWUpdatingService updatingService,
			Map<Integer, String> backupHwTypesToFirmwareFiles);

	/**
	 * Gets the total running time from the passed
	 * {@link SwingDevice} instance.
	 * 
	 * @param device
	 *            not <code>null</code>.
	 * @return an executor to read the total running time from the passed
	 *         {@link SwingDevice} data structure.
	 */
	Executor getTotalRunningTimeFromDeviceExecutor(final SwingDevice device);

	/**
	 * Executor to allow a user to import a file with NetworkEnvironment and
	 * DeviceSetupView (DSV) information of a gateway to the application.
	 * 
	 * @param importFilePath
	 *            The path of the safe file. Not <code>null</code>.
	 * @return an executor to import the file.
	 */
	Executor getImportNewDSVExecutor(String importFilePath);

	/**
	 * Executor to read log files from connected gateway and backup log files to
	 * filesystem (automatically extract them).
	 * 
	 * @return an executor to construct the readLog service Execution.
	 */
	Executor getReadGatewayLogsExecutor();

	/**
	 * n Executor to read log files from connected gateway and backup log files
	 * to filesystem (automatically extract them).
	 * 
	 * @param deleteAfterRead
	 *            Indicates whether the gateway log files are to be cleared
	 *            after and during downloading them.
	 * @param logFolder
	 *            The folder in which the downloaded log files will be backup
	 *            into.
	 * @param listener
	 *            The listener to signal execution status. Could be null if not
	 *            needed.
	 * 
	 * @return an executor to construct the readLog service Execution.
	 */
	Executor getReadGatewayLogsExecutor(final boolean deleteAfterRead, final File logFolder,
			ServiceLifecycleListener listener);

	/**
	 * Executor to read the memory of a mobile device.
	 * 
	 * @param componentConfig
	 *            The configuration of the device components. The component
	 *            configuration is used to pick the correct component to call
	 *            related DWL methods. Not <code>null</code>.
	 * @return an executor to construct the readMemory service Execution.
	 * @see ReadMemoryExecutor#ReadMemoryExecutor(DeviceComponentConfig)
	 */
	Executor getReadMemoryExecutor(DeviceComponentConfig componentConfig);

	/**
	 * Executor to read the memory of a device (Gateway or Mobile device).
	 * 
	 * @param componentConfig
	 *            The configuration of the device components. The component
	 *            configuration is used to pick the correct component to call
	 *            related DWL methods. Not <code>null</code>.
	 * @param identification
	 *            , used by the progress monitor. Not <code>null</code>.
	 * @return an executor to construct the readMemory service Execution.
	 * @see ReadMemoryExecutor#ReadMemoryExecutor(DeviceComponentConfig,
	 *      String)
	 */
	Executor getReadMemoryExecutor(DeviceComponentConfig componentConfig,
			String identification);

	/**
	 * Executor to perform a network reconfiguration (removal of Device from
	 * radio cell) for currently registered mobile devices. This service shall
	 * be performed from a mobile device.
	 * 
	 * @param connectDeviceAndSearchDeviceService
	 *            The related device closing which a network reconfiguration
	 *            requires a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return An executor to perform a network reconfiguration (removal of
	 *         Device from radio cell) for currently registered mobile devices.
	 *         This service shall be performed from a mobile device.
	 */
	Executor getNetworkRemoveFromRadioCellExecutor(
			SwingDevice connectDeviceAndSearchDeviceService);

	/**
	 * Simple executor to save the F20 real network into a file.
	 * 
	 * @param exportFilePath
	 *            The path of the save file. Not <code>null</code>.
	 * @return an executor to construct the saveRealNetwork2File service
	 *         Execution.
	 */
	Executor getSaveNetworkExecutor(String exportFilePath);

	/**
	 * Simple executor to save the F20 real network into a file.
	 * 
	 * @param exportFilePath
	 *            The path of the save file. Not <code>null</code>.
	 * @param callback
	 *            A callback to be added to the marshaller. Can be
	 *            <code>null</code>.
	 * @return an executor to construct the saveRealNetwork2File service
	 *         Execution.
	 */
	Executor getSaveNetworkExecutor(String exportFilePath,
			SerializationCallback callback);

	/**
	 * Executor that sets all devices attached to currently registered
	 * FDCW241-EDGW device into • FDCW 241 Locating mode (set into maintenance
	 * mode).
	 * 
	 * @param connectDeviceAndSearchDeviceService
	 *            The related device closing the cell into maintenance mode
	 *            requires a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return an executor to construct the setCellIntoMaintenance service
	 *         Execution for the passed
	 *         <code>connectDeviceAndSearchDeviceService</code>.
	 */
	Executor getSetCellIntoMaintenanceModeExecutor(
			SwingDevice connectDeviceAndSearchDeviceService);

	/**
	 * Executor that sets all devices attached to currently registered
	 * FDCW241-EDGW device into Cell Operation Mode (cell introduction mode).
	 * 
	 * @param connectDeviceAndSearchDeviceService
	 *            The related device closing the cell into operation mode
	 *            requires a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return an executor to construct the setCellIntoOperation service
	 *         Execution for the passed
	 *         <code>connectDeviceAndSearchDeviceService</code>.
	 */
	Executor getSetCellIntoOperationModeExecutor(
			SwingDevice connectDeviceAndSearchDeviceService);

	/**
	 * Executor to disconnect the device (logout) (sphinxDisconnectDevice
	 * service).
	 * 
	 * @return sphinxDisconnectDevice service Execution.
	 */

	Executor getSphinxDisconnectDeviceExecutor();

	/**
	 * Executor to write the memory into Devices.
	 * 
	 * @param updatingService
	 *            The updatingService containing configuration information about
	 *            components. Not <code>null</code>.
	 * @param hwTypesToFirmwareFiles
	 *            The map holding for each HW category the corresponding
	 *            firmware file. Not <code>null</code>.
	 * @return an executor to construct the writeMemory service Execution.
	 * @see WriteMemoryExecutor#WriteMemoryExecutor(FWUpdatingService, Map)
	 */
	Executor getWriteMemoryExecutor(FWUpdatingService updatingService,
			Map<Integer, File> hwTypesToFirmwareFiles);

	/**
	 * Executor to write the memory into Devices.
	 * 
	 * @param updatingService
	 *            The updatingService containing configuration information about
	 *            components. Not <code>null</code>.
	 * @param backupHwTypesToFirmwareFiles
	 *            The map holding for each HW category the corresponding
	 *            firmware file. Not <code>null</code>.
	 * @param deleteAfterWrite
	 *            <code>true</code> if the files should be deleted after writing the
	 *            firmware, or <code>false</code> if the files should be kept.
	 * @return an executor to construct the writeMemory service Execution.
	 * @see WriteMemoryExecutor#WriteMemoryExecutor(FWUpdatingService, Map,
	 *      boolean)
	 */
	Executor getWriteMemoryExecutor(FWUpdatingService updatingService,
			Map<Integer, File> backupHwTypesToFirmwareFiles,
			boolean deleteAfterWrite);

	/**
	 * Executor to locate depending on CELL state (currently FDCW: disconnect
	 * device from all currently registered FDCW241 devices ; FDUZ: disable
	 * Locating mode)
	 * 
	 * @param device
	 *            The related device that shall be located/dislocated depending
	 *            on Cell state. Not <code>null</code>.
	 * @return an executor to construct the deviceDislocate service Execution
	 */
	Executor getDeviceDislocateExecutor(SwingDevice device);

	/**
	 * Executor to locate depending on CELL state (currently FDCW: connect
	 * device to all currently registered FDCW241 devices ; FDUZ: enable
	 * Locating mode)
	 * 
	 * @param device
	 *            The related device that shall be located/dislocated depending
	 *            on Cell state. Not <code>null</code>.
	 * @return an executor to construct the deviceLocate service Execution.
	 */
	Executor getDeviceLocateExecutor(SwingDevice device);

	/**
	 * Executor to perform a firmware update for FDCW 241 devices triggered from
	 * mobile UI. After swinging FDCW241-EDGW device, all currently registered
	 * FDCW 241 devices shall be flashed with same firmware version as new
	 * FDCW241-EDGW device.
	 * 
	 * @param updatingService
	 *            The updatingService containing configuration information about
	 *            components. Not <code>null</code>.
	 * @param hwTypeToFirmwareFile
	 *            A map holding for each HW category the corresponding
	 *            firmware.
	 * @return an executor to construct the FWUpdateFDCW241 service Execution.
	 * @see FWUpdateFDCW241Executor#FWUpdateFDCW241Executor(FWUpdatingService,
	 *      Map)
	 */
	Executor getFWUpdateFDCW241Executor(FWUpdatingService updatingService,
			Map<Integer, String> hwTypeToFirmwareFile);

	/**
	 * Executor to perform a firmware update for FDUZ 227 devices triggered from
	 * mobile UI. After swinging FDUZ227-EDGW device, all currently registered
	 * FDUZ 227 devices shall be flashed with same firmware version as new
	 * FDUZ227-EDGW device.
	 *
	 * @param updatingService
	 *            The updatingService containing configuration information about
	 *            components. Not <code>null</code>.
	 * @param hwTypeToFirmwareFile
	 *            A map holding for each HW category the corresponding
	 *            firmware.
	 * @return an executor to construct the FWUpdateFDUZ227 service Execution.
	 * @see FWUpdateFDUZ227Executor#FWUpdateFDUZ227Executor(FWUpdatingService,
	 *      Map)
	 */
	Executor getFWUpdateFDUZ227Executor(FWUpdatingService updatingService,
			Map<Integer, String> hwTypeToFirmwareFile);

	/**
	 * Executor to check the attenuation levels of currently registered FDCW
	 * 241 devices. This service shall be performed from mobile UI.
	 * 
	 * @param fullDiscoveryService
	 *            The related device closing a network reconfiguration requires
	 *            a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return an executor to construct the checkAttenuationLevels service
	 *         Execution for the passed
	 *         <code>fullDiscoveryService</code>.
	 */
	Executor getCheckAttenuationLevelsFromDeviceExecutor(
			SwingDevice fullDiscoveryService);

	/**
	 * Executor to connect and search the device list of a FDUZ227-EDGW gateway
	 * which is already ongoing or still existing in the network registry.
	 * 
	 * @return An executor to connect and search the device list of a
	 *         FDUZ227-EDGW gateway.
	 */
	Executor getFduzDiscoverExecutor();

	/**
	 * Get an executor for discovering FDUZ227 connectable devices.
	 * 
	 * @param performDeviceListRetrievalFlag
	 *            Flag to retrieve or not the discovered devices.
	 * @return a new FDUZ227-EDGW gateway discovery service Execution.
	 */
	Executor getFduzDiscoverExecutor(boolean performDeviceListRetrievalFlag);

	/**
	 * The executor to connect to a tool.
	 * 
	 * @param device
	 *            The related device. Can be <code>null</code>.
	 * @return instance fo {@link ToolConnectExecutor}.
	 */
	Executor getToolConnectExecutor(final BaseDevice device);

	/**
	 * The executor to disconnect from a tool.
	 * 
	 * @param device
	 *            The related device. Can be <code>null</code>.
	 * @return instance fo {@link ToolDisconnectExecutor}.
	 */
	Executor getToolDisconnectExecutor(final BaseDevice device);

	/**
	 * The executor to retrieve data from a tool.
	 * 
	 * @param device
	 *            The related device. Not <code>null</code>.
	 * @return instance fo {@link RetrieveGatewayDataExecutor}.
	 */
	Executor getRetrieveGatewayDataExecutor(final SwingDevice device);

	/**
	 * The executor to execute a discover of a gateway.
	 * 
	 * @param device
	 *            The related device. Not <code>null</code>.
	 * @return instance fo {@link DiscoverAndDeviceListRetrievalExecutor}.
	 */
	Executor getDiscoverAndDeviceListRetrievalPostProcessExecutor(
			final SwingDevice device);

	/**
	 * The executor to update from device registry.
	 * 
	 * @param connectionParameters
	 *            The connection parameters. Not <code>null</code>.
	 * @return The executor. Note, {@link Executor#getResult()} always returns
	 *         an empty list.
	 */
	Executor getUpdateFromDeviceRegistryExecutor(final Map<String, Object> connectionParameters);

	/**
	 * Executor to perform a network reconfiguration (removal of modem + devices
	 * from radio cell) e.g. from device detail view. This service can be
	 * performed on swinging devices (currently FDCW241, FDUZ227) or from
	 * non-swinging devices (currently FDUZ)
	 *
	 * @param device
	 *            The related device closing which a network reconfiguration
	 *            requires a full discovery to be performed on it. Not
	 *            <code>null</code>.
	 * @return An executor to perform a network reconfiguration (removal of
	 *         component including associated devices from radio cell).
	 */
	Executor getDeviceRemoveFromRadioCellExecutor(SwingDevice device);

	/**
	 * Executor to set FDUZ devices into idle mode.
	 *
	 * @param activity
	 *            The activity. Not <code>null</code>.
	 * @return The executor.
	 */
	Executor getFduzIdleModeExecutor(final String activity);

	/**
	 * Executor to retrieve the FDUD292-EDGW as well as all currently connected
	 * devices based on stored gateway information from Device Registry in order
	 * to allow network as well as firmware restore for these gateway
	 * components.
	 *
	 * @param connectionParameters
	 *            containing mandatory connection parameters. See constants with
	 *            PROPERTY in {@link ServiceConstants} that makes up the
	 *            connection parameters.
	 * @return An executor to discover connectable devices and retrieve the
	 *         device list of the device reachable using the connectionParameters
	 *         (fdud292NetworkSpecificDiscover service).
	 */
	Executor getFdud292NetworkSpecificDiscoverExecutor(Map<String, Object> connectionParameters);

	/**
	 * Executor to write the memory into Devices.
	 * 
	 * @param hwTypesToFirmwareInputStreams
	 *            The map holding for each HW category the corresponding
	 *            firmware InputStream. Not <code>null</code>.
	 * @param updatingService
	 *            The updatingService containing configuration information about
	 *            components. Not <code>null</code>.
	 * @return an executor to construct the writeMemory service Execution.
	 * @see WriteMemoryExecutor#WriteMemoryExecutor(Map, FWUpdatingService)
	 */
	Executor getWriteMemoryExecutor(
			Map<Integer, InputStream> hwTypesToFirmwareInputStreams,
			FWUpdatingService updatingService);

	/**
	 * Backup the configuration from the connected Gateway into a file.
	 * 
	 * @param device
	 *            The tool to back up the configuration
	 * @param filePath
	 *            The path to file to write the back up
	 * @return An executor to backup the configuration from the connected Gateway
	 *         into a file.
	 */
	Executor getBackupGatewayConfigurationExecutor(SwingDevice device, String filePath);

	/**
	 * Restore the Configuration from a file into connected Gateway by apply the setting to the device.
	 * 
	 * @param device
	 *            The tool to restore the configuration into
	 * @param filePath
	 *            The path to the file to read the configuration from
	 * @return An executor to restore the configuration from a file into connected Gateway by apply the setting to the
	 *         device.
	 */
	 Executor getRestoreGatewayConfigurationExecutor(SwingDevice device, String filePath);

	/**
	 * An executor to perform a network diagnosis in F20 devices connected to FDCW gateways.
	 * 
	 * @param device not <code>null</code>.
	 * @return An executor to perfom a FDCW connected network diagnosis.
	 */
	Executor getNetworkDiagnosisExecutor(BaseDevice device);
}
