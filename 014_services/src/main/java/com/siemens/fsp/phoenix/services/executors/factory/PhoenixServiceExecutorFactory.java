package com.siemens.fsp.phoenix.services.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.List;
import java.util.Map;

/**
 * Basic functionality for the creation of phoenix specific execution commands.
 * Instances of this class shall be accessed only via the {@link AbstractPhoenixServiceExecutorFactory}.
 * 
 * 
 */
public interface PhoenixServiceExecutorFactory {

	/**
	 * Each getter returns a new Executor per call. Arguments are handed to the executor's
	 * constructor without checks, so null or empty values reach the executor as passed.
	 */
	Executor getConnectDeviceExecutor();
	
	Executor getDevConfigExportExecutor(BaseDevice device, String directory);
	
	Executor getDevConfigImportExecutor(BaseDevice device, String configurationFile);
	
	Executor getDisconnectDeviceExecutor();
	
	Executor getDeviceInfoExecutor(BaseDevice device);
	
	/**
	 * Overload for several devices. It builds the same executor type as the single device variant.
	 */
	Executor getDeviceInfoExecutor(List<BaseDevice> devices);
	
	Executor getExecuteDeviceCommandExecutor(BaseDevice device, Command command, List<Object> parameters);
	
	Executor getGetLogExecutor(BaseDevice device, EntrySetType logType, String directory);

	/**
	 * Returns an executor that retrieves the specified properties of the given {@link BaseDevice}.
	 * @param baseDevice
	 * @param propertyNames
	 */
	Executor getRetrieveDevicePropertiesExecutor(BaseDevice baseDevice, String... propertyNames);
	
	/**
	 * Returns an executor that writes the specified properties of the given {@link BaseDevice}.
	 * @param baseDevice
	 * @param propertyValues - the properties' names and values.
	 */
	Executor getWriteDevicePropertiesExecutor(BaseDevice baseDevice, Map<Property, Object> propertyValues);
	
	/**
	 * Returns an executor that sets the specified device manufacturing mode bit. 
	 * @param baseDevice
	 */
	Executor getSetDeviceManufacturingBitExecutor(final BaseDevice baseDevice);
}
