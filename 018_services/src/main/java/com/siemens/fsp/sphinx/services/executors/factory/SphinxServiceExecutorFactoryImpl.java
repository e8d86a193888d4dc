/*
 * Hands out ready-built executor objects for gateway, network, device and firmware operations, one
 * method per operation, each returned behind the common Executor type. A single shared factory is
 * kept in a static field and created lazily by getInstance; beyond that field the factory holds no
 * state. Every factory method builds a new executor on each call and passes its arguments straight
 * to that executor's constructor without checks or changes, so any validation of devices, paths
 * and maps is left to the executors. Several operations come in overloads that differ only in
 * which optional inputs they forward.
 */
package com.siemens.fsp.sphinx.services.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.phoenix.services.utils.DeviceComponentConfig;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.services.base.ServiceLifecycleListener;
import com.siemens.fsp.sphinx.services.executors.BackupGatewayConfigurationExecutor;
import com.siemens.fsp.sphinx.services.executors.CheckAttenuationLevelsExecutor;
import com.siemens.fsp.sphinx.services.executors.CheckAttenuationLevelsFromDeviceExecutor;
import com.siemens.fsp.sphinx.services.executors.CheckConnectivityStateExecutor;
import com.siemens.fsp.sphinx.services.executors.CheckConnectivityStateFromDeviceExecutor;
import com.siemens.fsp.sphinx.services.executors.DeviceDislocateExecutor;
import com.siemens.fsp.sphinx.services.executors.DeviceLocateExecutor;
import com.siemens.fsp.sphinx.services.executors.DeviceRemoveFromRadioCellExecutor;
import com.siemens.fsp.sphinx.services.executors.DiscoverAndDeviceListRetrievalPostProcessExecutor;
import com.siemens.fsp.sphinx.services.executors.DiscoverGatewaysExecutor;
import com.siemens.fsp.sphinx.services.executors.ExchangeFDCW241Executor;
import com.siemens.fsp.sphinx.services.executors.FWUpdateDefaultExecutor;
import com.siemens.fsp.sphinx.services.executors.FWUpdateFDCW241Executor;
import com.siemens.fsp.sphinx.services.executors.Fdud292DiscoverExecutor;
import com.siemens.fsp.sphinx.services.executors.Fdud292NetworkSpecificDiscoverExecutor;
import com.siemens.fsp.sphinx.services.executors.FduzDiscoverExecutor;
import com.siemens.fsp.sphinx.services.executors.FduzIdleModeExecutor;
import com.siemens.fsp.sphinx.services.executors.GetBatteryFillLevelExecutor;
import com.siemens.fsp.sphinx.services.executors.GetBatteryFillLevelFromDeviceExecutor;
import com.siemens.fsp.sphinx.services.executors.GetTotalRunningTimeFromDeviceExecutor;
import com.siemens.fsp.sphinx.services.executors.ImportNewDSVExecutor;
import com.siemens.fsp.sphinx.services.executors.NetworkDiagnosisExecutor;
import com.siemens.fsp.sphinx.services.executors.NetworkRemoveFromRadioCellExecutor;
import com.siemens.fsp.sphinx.services.executors.OpenNetworkExecutor;
import com.siemens.fsp.sphinx.services.executors.ReadGatewayLogsExecutor;
import com.siemens.fsp.sphinx.services.executors.ReadMemoryExecutor;
import com.siemens.fsp.sphinx.services.executors.RestoreGatewayConfigurationExecutor;
import com.siemens.fsp.sphinx.services.executors.RetrieveDeviceListExecutor;
import com.siemens.fsp.sphinx.services.executors.RetrieveGatewayDataExecutor;
import com.siemens.fsp.sphinx.services.executors.SaveNetworkExecutor;
import com.siemens.fsp.sphinx.services.executors.SetCellIntoMaintenanceModeExecutor;
import com.siemens.fsp.sphinx.services.executors.SetCellIntoOperationModeExecutor;
import com.siemens.fsp.sphinx.services.executors.SphinxDisconnectDeviceExecutor;
import com.siemens.fsp.sphinx.services.executors.ToolConnectExecutor;
import com.siemens.fsp.sphinx.services.executors.ToolDisconnectExecutor;
import com.siemens.fsp.sphinx.services.executors.UpdateFromDeviceRegistryExecutor;
import com.siemens.fsp.sphinx.services.executors.WriteMemoryExecutor;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.serialization.SerializationCallback;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * Package-private, so code outside this package cannot name this class and reaches it only through
 * the SphinxServiceExecutorFactory interface.
 */
class SphinxServiceExecutorFactoryImpl implements SphinxServiceExecutorFactory{
	
	/**
	 * Holds the factory instance once getInstance has run; stays null until the first call.
	 */
	private static SphinxServiceExecutorFactory executorFactory = null;
	
	/**
	 * Lazy creation: a call that finds the field null stores a new factory, and once the field is
	 * set each call returns that stored object, so callers comparing results see identical
	 * references.
	 */
	public static SphinxServiceExecutorFactory getInstance(){
		if(executorFactory == null){
			executorFactory = new SphinxServiceExecutorFactoryImpl();
		}
		return executorFactory;
	}
		
		@Override
		/**
		 *Creates an executor, which retrieve battery FillLevel for specified device.
		 * @param swingDevice - device.
		 * @return - GetBatteryFillLevelExecutor object.
		 */
		public Executor getBatteryFillLevelExecutor(final SwingDevice swingDevice) {
			// Nothing is cached: each call yields a separate executor bound to the given device,
			// so two calls give two independent executors.
			GetBatteryFillLevelExecutor executor = new GetBatteryFillLevelExecutor(swingDevice);
			return executor;
		}

		@Override
		/**
		 *Creates an executor, which discovers Sphinx gateways.
		 * @return - DiscoverGatewaysExecutor object.
		 */
		public Executor getDiscoverGatewaysExecutor() {
			// Takes no arguments, so the executor receives no device or connection data from this
			// factory.
			DiscoverGatewaysExecutor executor = new DiscoverGatewaysExecutor();
			return executor;		
		}		
		
		@Override
		public Executor getFdud292DiscoverExecutor(){
			Fdud292DiscoverExecutor executor = new  Fdud292DiscoverExecutor();
			return executor;
		}	
		
		@Override
		public Executor getFdud292NetworkSpecificDiscoverExecutor(Map<String, Object> connectionParameters){
			// The connection map is passed on as the same reference without being copied here;
			// which keys it must hold is up to the executor.
			Fdud292NetworkSpecificDiscoverExecutor executor = new  Fdud292NetworkSpecificDiscoverExecutor(connectionParameters);
			return executor;
		}
		
		@Override
		public Executor getOpenNetworkExecutor(Map<String, Object> parameters){
			// Same pattern for opening a network: the parameter map is forwarded unchanged.
			OpenNetworkExecutor executor = new  OpenNetworkExecutor(parameters);
			return executor;
		}
	
		@Override
		public Executor getRetrieveDeviceListExecutor(Map<String, Object> connectionParameters){
			// Uses a String-to-Object connection map, like the network-specific discover executor
			// above and the registry update executor further down.
			RetrieveDeviceListExecutor executor = new RetrieveDeviceListExecutor(connectionParameters);

			return executor;
		}
		
	@Override
	public Executor getCheckAttenuationLevelsExecutor(SwingDevice device) {
		CheckAttenuationLevelsExecutor executor = new CheckAttenuationLevelsExecutor(device);
		return executor;
	}

	@Override
	public Executor getCheckConnectivityStateExecutor(SwingDevice swingDevice) {
		CheckConnectivityStateExecutor executor = new CheckConnectivityStateExecutor(swingDevice);
		return executor;
	}

	@Override
	public Executor getExchangeFDCW241Executor(FWUpdatingService updatingService,
			Map<Integer, String> mapComponentFName) {
		// The map pairs Integer keys with String values and goes through as given, together with
		// the updating service.
		ExchangeFDCW241Executor executor = new ExchangeFDCW241Executor(updatingService, mapComponentFName);
		return executor;
	}

	@Override
	public Executor getTotalRunningTimeFromDeviceExecutor(SwingDevice device) {
		GetTotalRunningTimeFromDeviceExecutor executor = new GetTotalRunningTimeFromDeviceExecutor(device);
		return executor;
	}
	
		@Override
	public Executor getImportNewDSVExecutor(String dsvPath){
		// The DSV path string is forwarded as is; nothing here checks that the path exists.
		ImportNewDSVExecutor executor = new ImportNewDSVExecutor(dsvPath);
		return executor;
	}

	@Override
	public Executor getReadGatewayLogsExecutor() {
		// No-argument form; the three-argument overload further down additionally passes a log
		// switch, an output file and a lifecycle listener.
		ReadGatewayLogsExecutor executor = new ReadGatewayLogsExecutor();
		return executor;
	}

	
	  @Override
	  public Executor getReadMemoryExecutor(DeviceComponentConfig deviceComponentConfig, String directory) {
	      // This form adds a directory string; the single-argument overload further down passes
	      // only the component config.
	      ReadMemoryExecutor executor = new ReadMemoryExecutor(deviceComponentConfig, directory);
	      return executor;
	  }

	@Override
	public Executor getNetworkRemoveFromRadioCellExecutor(SwingDevice swingDevice) {
		NetworkRemoveFromRadioCellExecutor executor = new NetworkRemoveFromRadioCellExecutor(swingDevice);
		return executor;
	}

	@Override
	public Executor getDeviceRemoveFromRadioCellExecutor(SwingDevice swingDevice) {
		DeviceRemoveFromRadioCellExecutor executor = new DeviceRemoveFromRadioCellExecutor(swingDevice);
		return executor;
	}

	@Override
	public Executor getSaveNetworkExecutor(String fileName) {
		// Convenience overload that delegates with a null callback, so both forms build the
		// executor through one constructor call. Example: getSaveNetworkExecutor("net") gives the
		// same kind of executor as getSaveNetworkExecutor("net", null).
		return getSaveNetworkExecutor(fileName, null);
	}

	@Override
	public Executor getSaveNetworkExecutor(String fileName, SerializationCallback callback) {
		// The callback is null when this is reached through the one-argument overload, and the
		// executor constructor receives that null.
		SaveNetworkExecutor executor = new SaveNetworkExecutor(fileName, callback);
		return executor;
	}

	@Override
	public Executor getSetCellIntoMaintenanceModeExecutor(SwingDevice swingDevice) {
		SetCellIntoMaintenanceModeExecutor executor = new SetCellIntoMaintenanceModeExecutor(swingDevice);
		return executor;
	}

	@Override
	public Executor getSetCellIntoOperationModeExecutor(SwingDevice swingDevice) {
		SetCellIntoOperationModeExecutor executor = new SetCellIntoOperationModeExecutor(swingDevice);
		return executor;
	}

	@Override
	public Executor getSphinxDisconnectDeviceExecutor() {
		SphinxDisconnectDeviceExecutor executor = new SphinxDisconnectDeviceExecutor();
		return executor;
	}

	@Override
	public Executor getWriteMemoryExecutor(FWUpdatingService updatingService, Map<Integer, File> backupHwTypesToFirmwareFiles) {
		// Firmware files keyed by an Integer hardware type; this form omits the delete flag and
		// uses the two-argument constructor instead.
		WriteMemoryExecutor executor = new WriteMemoryExecutor(updatingService, backupHwTypesToFirmwareFiles);		
		return executor;
	}
	
	@Override
	public Executor getWriteMemoryExecutor(FWUpdatingService updatingService, Map<Integer, File> backupHwTypesToFirmwareFiles, boolean deleteAfterWrite) {
		// Same inputs as the overload above plus deleteAfterWrite, which the caller chooses and
		// which is passed on unchanged.
		WriteMemoryExecutor executor = new WriteMemoryExecutor(updatingService, backupHwTypesToFirmwareFiles, deleteAfterWrite);		
		return executor;
	}
	
    /**
     * Putting the stream map first is what keeps this overload legal: Map<Integer, File> and
     * Map<Integer, InputStream> erase to the same Map type, so a signature with the same parameter
     * order as the file version would clash at compile time; swapping the order gives a distinct
     * signature.
     */
    @Override
	public Executor getWriteMemoryExecutor(
			final Map<Integer, InputStream> backupHwTypesToFirmwareInputStreams,
			FWUpdatingService updatingService) {
		WriteMemoryExecutor executor = new WriteMemoryExecutor(backupHwTypesToFirmwareInputStreams, updatingService);
		return executor;
	}

	@Override
	public Executor getReadMemoryExecutor(DeviceComponentConfig deviceComponentConfig) {
		// No directory argument here; the executor's single-argument constructor is used instead.
		ReadMemoryExecutor executor = new ReadMemoryExecutor(deviceComponentConfig);
		return executor;
	}

	@Override
	public Executor getReadGatewayLogsExecutor(boolean enableLogs, File outputFile,
			ServiceLifecycleListener serviceListener) {
		// enableLogs, outputFile and the listener are forwarded in the same order the executor
		// constructor takes them.
		ReadGatewayLogsExecutor executor = new ReadGatewayLogsExecutor(enableLogs, outputFile, serviceListener);
		return executor;
	}


	@Override
	public Executor getBatteryFillLevelFromDeviceExecutor(SwingDevice swingDevice) {
		// From here on methods return the new executor directly instead of through a local
		// variable; the result is the same.
		return new GetBatteryFillLevelFromDeviceExecutor(swingDevice);
	}


	@Override
	public Executor getCheckConnectivityStateFromDeviceExecutor(SwingDevice swingDevice) {
		return new CheckConnectivityStateFromDeviceExecutor(swingDevice);
	}


	@Override
	public Executor getDeviceDislocateExecutor(SwingDevice device) {
		return new DeviceDislocateExecutor(device);
	}


	@Override
	public Executor getDeviceLocateExecutor(SwingDevice device) {
		return new DeviceLocateExecutor(device);
	}


	@Override
	public Executor getFWUpdateFDCW241Executor(FWUpdatingService updatingService,
			Map<Integer, String> hwTypeToFirmwareFile) {
		// Firmware file names arrive as strings keyed by hardware type, unlike the File and
		// InputStream maps of the write-memory overloads.
		return new FWUpdateFDCW241Executor(updatingService, hwTypeToFirmwareFile);
	}


	@Override
	public Executor getFWUpdateFDUZ227Executor(FWUpdatingService updatingService,
			Map<Integer, String> hwTypeToFirmwareFile) {
		// Builds an FWUpdateDefaultExecutor from the same kind of arguments the FDCW241 variant
		// receives, so callers of this method get no FDUZ227-specific executor type.
		return new FWUpdateDefaultExecutor(updatingService, hwTypeToFirmwareFile);
	}


	@Override
	public Executor getFduzDiscoverExecutor() {
		// Matches the boolean overload further down, but without passing an updateMode flag.
		return new FduzDiscoverExecutor();
	}


	@Override
	public Executor getCheckAttenuationLevelsFromDeviceExecutor(SwingDevice device) {
		return new CheckAttenuationLevelsFromDeviceExecutor(device);
	}


	@Override
	public Executor getToolConnectExecutor(BaseDevice device) {
		// Takes a BaseDevice rather than a SwingDevice, so any subtype of BaseDevice is accepted;
		// the disconnect and network diagnosis methods do the same.
		return new ToolConnectExecutor(device);
	}
	
	@Override
	public Executor getToolDisconnectExecutor(BaseDevice device) {
		return new ToolDisconnectExecutor(device);
	}


	@Override
	public Executor getRetrieveGatewayDataExecutor(SwingDevice gateway) {
		return new RetrieveGatewayDataExecutor(gateway);
	}


	@Override
	public Executor getDiscoverAndDeviceListRetrievalPostProcessExecutor(SwingDevice gateway) {
		// The gateway device is the only input handed to the post-process executor.
		return new DiscoverAndDeviceListRetrievalPostProcessExecutor(gateway);
	}

	@Override
	public Executor getUpdateFromDeviceRegistryExecutor(Map<String, Object> connectionParameters) {
		// Third user of a String-to-Object connection map, next to the network-specific discover
		// and device-list retrieval executors.
		return new UpdateFromDeviceRegistryExecutor(connectionParameters);
	}


	@Override
	public Executor getFduzIdleModeExecutor(String port) {
		// The port is a plain string forwarded unchanged; its format is left to the executor.
		return new FduzIdleModeExecutor(port);
	}


	@Override
	public Executor getFduzDiscoverExecutor(boolean updateMode) {
		// updateMode is passed through as given to the executor constructor.
		return new FduzDiscoverExecutor(updateMode);
	}


	@Override
	public Executor getBackupGatewayConfigurationExecutor(SwingDevice gateway, String fileName) {
		// Backup and restore both take a gateway and a file name; this factory does not decide the
		// file's location or format.
		return new BackupGatewayConfigurationExecutor(gateway, fileName);
	}


	@Override
	public Executor getRestoreGatewayConfigurationExecutor(SwingDevice gateway, String fileName) {
		return new RestoreGatewayConfigurationExecutor(gateway, fileName);
	}


	@Override
	public Executor getNetworkDiagnosisExecutor(BaseDevice gateway) {
		// The parameter is named gateway but typed BaseDevice, so the compiler accepts any
		// BaseDevice here.
		return new NetworkDiagnosisExecutor(gateway);
	}

}
