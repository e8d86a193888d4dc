package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.CollectionDataHelper;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.services.DataImageService;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Executor, which retrieves status, mc mode and collection data from the given gateway.
 */
public class RetrieveGatewayDataExecutor extends BaseServiceExecutor {
	// --- static variables ---
	/** Name of the default identification */
	private static final String		DEFAULT_IDENTIFICATION	= "retrieveGatewayData";
	private static final String P2_STATUS_CONTEXT_NAME = "p2Status";

	// --- member variables ---
	/** The swing device */
	private final SwingDevice _gateway;
	/** Indicates whether the device needs to be connected */
	private final boolean _connect;
	
	/** Collection data which is collected by the executor */
	private String _collectionData = null;
	private Number _collectionDataAge = null;
	
	// --- construction & initialization ---
	/**
	 * Constructor
	 * 
	 * @param gateway the gateway device
	 */
	public RetrieveGatewayDataExecutor(final SwingDevice gateway) {
		super();

		// The constructor fails fast unless the device is a gateway, so perform never runs against
		// another device type.
		Assert.isLegal(SwingDeviceType.GATEWAY == SwingDeviceUtils.getDeviceType(gateway), "given device is not a gateway");
		
		_gateway = gateway;
		// The connect decision is fixed here from the state at construction time; a later state
		// change does not alter whether perform connects and disconnects.
		_connect = State.hasParents(gateway.getCurrentState(), new State[] { SwingState.NETWORK_B, SwingState.FDUD });
	}

	// --- methods ---
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void perform() throws ExecutorException {

		try {
			// Progress budget of 100 ticks: 30 for the P2 status read, 10 for each of the two
			// status writes, 10 for mc mode, 10 for collection age and 30 for collection data.
			JobService.wantTicks(100);

			DeviceModel deviceModel = _gateway.getDeviceModel();
			Integer index = Integer.valueOf(0);
			
			// connect the gateway and read data
			if (_connect) {
				_gateway.connect();
			}
			
			// Stays an immutable empty map when no data image service exists; any later put on it
			// would throw.
			Map<String, Object> serviceOptions = Collections.emptyMap();

			Number p2Status1 = null;
			Number p2Status2 = null;
			
			DataImageService dataImageService = null;
			
			try {
				JobService.startSubWork(30);

				// check if data image service is available
				dataImageService = (DataImageService) _gateway.getService("dataimage");
				
				if (dataImageService != null) {

					// optimized access on fdus P2 status via data image
					serviceOptions = new HashMap<String, Object>(2);
					serviceOptions.put("contextName", P2_STATUS_CONTEXT_NAME);
					// The position option comes from index, which is always 0 here.
					serviceOptions.put("position", index);
					
					// Both status properties are extracted from this one retrieved image, so this
					// call must come before the two extractions.
					dataImageService.retrieveDataImage(serviceOptions, Object[].class);						

					final Property p2Status1Property = deviceModel.getProperty("p2.status1");
					p2Status1 = (Number) dataImageService.extractPropertyValue(p2Status1Property);

					final Property p2Status2Property = deviceModel.getProperty("p2.status2");
					p2Status2 = (Number) dataImageService.extractPropertyValue(p2Status2Property);
				} else {
					// read p2 status from device directly if data image service is unavailable
					p2Status1 = (Number) BaseDeviceUtils.retrieveAndConvertFromDevice(_gateway, "p2.status1");
					p2Status2 = (Number) BaseDeviceUtils.retrieveAndConvertFromDevice(_gateway, "p2.status2");
				}

			} finally {
				JobService.finishSubWork();
			}

			try {
				JobService.startSubWork(10);
				// Status values are stored even when null, so a failed read still overwrites the
				// device values.
				BaseDeviceUtils.setValue(_gateway, "p2.status1", p2Status1);
			} finally {
				JobService.finishSubWork();
			}

			try {
				JobService.startSubWork(10);
				BaseDeviceUtils.setValue(_gateway, "p2.status2", p2Status2);
			} finally {
				JobService.finishSubWork();
			}

			try {
				JobService.startSubWork(10);
				
				// read the mc mode directly from the device
				Command mcModeCommand = _gateway.getDeviceModel().getCommand("mcmode.get");
				Number mcMode = (Number) _gateway.execCommmand(mcModeCommand, Collections.emptyList());
				BaseDeviceUtils.setValue(_gateway, "mcModeSet", mcMode);

			} finally {
				JobService.finishSubWork();
			}

			// Try to read information about gateway collection data.
			// Note that collection data age isn't supported by all
			// gateways...
			if (BaseDeviceUtils.hasFeatures(_gateway, new Object[] {
					"collectionDataAge",
					"collectionData" })) {
				// read current collection data age
				Command collectionAgeCommand = deviceModel.getCommand("collection:age");

				// A missing age command skips both the age and the collection data read without
				// raising an error.
				if (collectionAgeCommand != null) {
					try {
						JobService.startSubWork(10);
						_collectionDataAge = (Number) _gateway.execCommmand(collectionAgeCommand,
								Collections.singletonList(index));
						BaseDeviceUtils.setValue(_gateway, "collectionDataAge", _collectionDataAge);
					} finally {
						JobService.finishSubWork();
					}

					// Unboxing throws a NullPointerException if the age command returned null.
					if (CollectionDataHelper.isValidCollectionDataAge(_collectionDataAge.intValue())) {

						dataImageService = (DataImageService) _gateway.getService("dataimage");
						
						if (dataImageService != null) {

							try {
								JobService.startSubWork(30);

								// Writes into the map built for the P2 status read, keeping its
								// position entry; this only works because that map exists whenever
								// the data image service does.
								serviceOptions.put("contextName", "collection");

								_collectionData = dataImageService.retrieveDataImage(serviceOptions,
										String.class);

								// A null result is stored on the device as an empty string, while
								// the getter still returns null.
								BaseDeviceUtils.setValue(_gateway, "collectionData",
										_collectionData == null ? "" : _collectionData);

							} finally {
								JobService.finishSubWork();
							}
						}
					}
				}
			}
		} catch (ToolBaseException e) {
			throw new ExecutorException(e);
		} finally {
			// Ends the tick budget before disconnecting; a disconnect failure thrown here replaces
			// any exception already propagating.
			JobService.finishWantTicks();
			// disconnect gateway
			if (_connect) {
				try {
					_gateway.disconnect();
				} catch (ToolBaseException e) {
					throw new ExecutorException(e);
				}
			}
		}
	}

	/**
	 * @return the _collectionDataAge
	 */
	public Number getCollectionDataAge() {
		return _collectionDataAge;
	}

	/**
	 * @return the _collectionData
	 */
	public String getCollectionData() {
		return _collectionData;
	}

	/**
	 * @return the collection data age and the collection data
	 */
	@Override
	public Collection<?> getResult() {
		// Order is fixed: age first, then data; either entry may be null when its read was
		// skipped.
		Collection<Object> result = new ArrayList<>(2);
		result.add(_collectionDataAge);
		result.add(_collectionData);
		return result;
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

}
