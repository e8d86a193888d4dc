/*
 * Creates executors for device tasks: a lazily built singleton whose methods each construct a
 * fresh executor per call and pass the caller's arguments straight to its constructor. No argument
 * is checked here, so null devices, paths or lists reach the executor unchanged.
 * AbstractPhoenixServiceExecutorFactory obtains the instance through getInstance and wraps it in
 * an authorization proxy before callers use it.
 */
package com.siemens.fsp.phoenix.services.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.phoenix.services.executors.ConnectDeviceExecutor;
import com.siemens.fsp.phoenix.services.executors.DevConfigExportExecutor;
import com.siemens.fsp.phoenix.services.executors.DevConfigImportExecutor;
import com.siemens.fsp.phoenix.services.executors.DisconnectDeviceExecutor;
import com.siemens.fsp.phoenix.services.executors.ExecuteDeviceCommandExecutor;
import com.siemens.fsp.phoenix.services.executors.GetDeviceInfoExecutor;
import com.siemens.fsp.phoenix.services.executors.GetLogExecutor;
import com.siemens.fsp.phoenix.services.executors.RetrieveDevicePropertiesExecutor;
import com.siemens.fsp.phoenix.services.executors.SetDeviceManufacturingModeBitExecutor;
import com.siemens.fsp.phoenix.services.executors.WriteDevicePropertiesExecutor;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.List;
import java.util.Map;

/**
 * Basic implementation of the {@link PhoenixServiceExecutorFactory}, containing the creation of all
 * Executors specified in this interface.
 *
 */
public class PhoenixServiceExecutorFactoryImpl implements PhoenixServiceExecutorFactory {

	/**
	 * Singleton instance, created by the first getInstance call and shared by every later caller.
	 */
	private static PhoenixServiceExecutorFactory executorFactory = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PhoenixServiceExecutorFactory getInstance() {
		if (null == executorFactory) {
			executorFactory = new PhoenixServiceExecutorFactoryImpl(); 
		}
		return executorFactory;
	}

	@Override
	public Executor getConnectDeviceExecutor() {
		// A new executor on each call, so no executor object is shared between requests; connect
		// and disconnect take no device here.
		return new ConnectDeviceExecutor();
		
	}
	
	@Override
	public Executor getDevConfigExportExecutor(BaseDevice device, String directory) {
		return new DevConfigExportExecutor(device, directory);
	}
	
	@Override
	public Executor getDevConfigImportExecutor(BaseDevice device, String configurationFile) {
		return new DevConfigImportExecutor(device, configurationFile);
	}
	
	@Override
	public Executor getDisconnectDeviceExecutor() {
		return new DisconnectDeviceExecutor();
		
	}
	
	@Override
	public Executor getDeviceInfoExecutor(final BaseDevice device) {
		// Single-device and device-list overloads both build a GetDeviceInfoExecutor; Java picks
		// the overload from the static type of the argument.
		return new GetDeviceInfoExecutor(device);
	}

	@Override
	public Executor getDeviceInfoExecutor(List<BaseDevice> devices) {
		return new GetDeviceInfoExecutor(devices);
	}
	
	@Override
	public Executor getExecuteDeviceCommandExecutor(BaseDevice device, Command command, List<Object> parameters) {
		// The parameters list is handed to the executor as the same list object the caller passed.
		return new ExecuteDeviceCommandExecutor(device, command, parameters);
	}
	
	@Override
	public Executor getGetLogExecutor(BaseDevice device, EntrySetType logType, String directory) {
		return new GetLogExecutor(device, logType, directory);
	}

	@Override
	public Executor getRetrieveDevicePropertiesExecutor(BaseDevice baseDevice, String... properties) {
		// The varargs reach the executor as one String array; a call with no names gives an empty
		// array rather than null.
		return new RetrieveDevicePropertiesExecutor(baseDevice, properties);
	}
	
	@Override
	public Executor getWriteDevicePropertiesExecutor(BaseDevice baseDevice, Map<Property, Object> propertyValues) {
		return new WriteDevicePropertiesExecutor(baseDevice, propertyValues);
	}
	
	@Override
	public Executor getSetDeviceManufacturingBitExecutor(final BaseDevice baseDevice) {
		return new SetDeviceManufacturingModeBitExecutor(baseDevice);
	}
}
