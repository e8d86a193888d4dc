/*
 * Writes every device known to the device manager that has a model to one file, picking the
 * serializer from the file name's extension. perform deletes any existing file, removes model-less
 * devices, sorts the rest, and then hands each device's serialization service the shared
 * serializer, callback, sorted list and per-device parameters so the devices write themselves. The
 * serializer is closed once all devices are done.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.device.base.comparators.PropertyValueComparator;
import com.siemens.fsp.turia.device.serialization.DeviceSerializer;
import com.siemens.fsp.turia.device.serialization.DeviceSerializerManager;
import com.siemens.fsp.turia.device.serialization.SerializationCallback;
import com.siemens.fsp.turia.device.services.SerializationService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Save devices to file.
 */
public class SaveNetworkExecutor extends BaseServiceExecutor {

	// -- static variables ---
	private static final Log logger = LogFactory.getLog(SphinxServicesPlugin.getDefault(), SaveNetworkExecutor.class);

	/** service name */
	private static final String	SERIALIZATION_SERVICE_NAME	= "serialization";

	private static final String DEFAULT_IDENTIFICATION = "saveNetwork";
	// --- member variables ---
	private final String						_fileName;
	/**
	 * Passed unchanged to each serialization service; it is null when the one-argument constructor
	 * is used.
	 */
	private final SerializationCallback			_serializationCallback;
	/**
	 * Set by perform and closed in its finally block; it stays null if no serializer matches the
	 * file type.
	 */
	private DeviceSerializer _serializationOutputStream = null;
	
	public SaveNetworkExecutor(final String fileName) {
		this(fileName, null);
	}
	
	/**
	 * @param fileName
	 * @param callback
	 */
	public SaveNetworkExecutor(final String fileName, final SerializationCallback callback) {
		_fileName = fileName;
		
		_serializationCallback = callback;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void perform() throws ExecutorException {

		SerializationService service = null;
		
		// Takes the text after the last dot, so "net.xml" gives "xml"; with no dot lastIndexOf
		// returns -1 and the whole name is used.
		final String fileType = _fileName.substring(_fileName.lastIndexOf(".") + 1);

		final File outputFile = new File(_fileName);
		// If an existing file cannot be deleted, the assertion fails here, before the try block,
		// so that failure is not passed to the exception handler.
		if (outputFile.exists()) {
			Assert.isTrue(outputFile.delete(), "Output file " + _fileName + " cannot be deleted");		
		} 

		//  create the file output stream
		try {
			_serializationOutputStream  = DeviceSerializerManager.getInstance().getDeviceSerializer(fileType, outputFile);

			if (_serializationOutputStream != null) {
				// collect the devices to serialize
				Collection<BaseDevice> devices = DeviceManager.getInstance().getDevices();
				
				// skip devices without a model, which result in NPEs later on
				for(BaseDevice device : new ArrayList<BaseDevice>(devices)) {
					if(device.getDeviceModel() == null) {
						devices.remove(device);
						
						if (logger.isDebugEnabled()) {
							logger.debug(String.format(".perform: Skipping device <%s> because it contains no model!",
										device.getDeviceID()));
						}
					}
				}
				
				List<BaseDevice> sortedDevices = new ArrayList<BaseDevice>(devices);
				// Orders by the networkId property, then by the deviceId property, and finally by
				// the device ID string, so devices of one network are written next to each other
				// in a fixed order.
				Collections.sort(sortedDevices, new Comparator<BaseDevice>() {
					
					@Override
					public int compare(BaseDevice o1, BaseDevice o2) {
						int result = PropertyValueComparator.compare(o1,o2, "networkId");
						if (result != 0) {
							return result;
						}
						
						result = PropertyValueComparator.compare(o1,o2, "deviceId");
						if (result != 0) {
							return result;
						}
						
						return o1.getDeviceID().compareTo(o2.getDeviceID());
					}
				});
				
				// One map is reused for all devices; its two entries are overwritten for each
				// device before being handed to its service.
				Map<String, String> parameters =  new HashMap<String, String>();
				for (BaseDevice device : sortedDevices) {
					// The cast requires every remaining device to be a SwingDevice; a device that
					// has no serialization service is skipped.
					SwingDevice swingDevice = (SwingDevice)device;
					service = (SerializationService) device.getService(SERIALIZATION_SERVICE_NAME);
					if (service != null) {

						parameters.put("originalState",  swingDevice.getCurrentState().toString());
						parameters.put("deviceType", swingDevice.getDeviceType().toString());
						
						// set the stream over which the devices should be
						// serialized and the serialization callback
						service.setDeviceSerializationStream(_serializationOutputStream);
						
						service.setSerializationCallback(_serializationCallback);

						// besides the list of devices we also need the sorted list
						service.setProcessedDevices(sortedDevices);
						
						service.setParameters(parameters);
						
						// let devices serialize themselves
						service.serialize();
					}
				}
			} else {
				throw new ExecutorException("no serialization service provided for this type of serialization");
			}
		} catch (Exception e) {
			// Any exception from the try block, including the one for a missing serializer, goes
			// to the exception handler service and is not rethrown from perform.
			ExceptionHandlerService.getInstance().handleException(e);
		} finally {
			if (_serializationOutputStream != null) {
				_serializationOutputStream.close();
			}
		}
	
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
