/*
 * Reads a chosen set of properties from one device into a map, as a single step that reports
 * progress through JobService. Both constructors fix the device and the property list, and perform
 * then fetches and converts each value with BaseDeviceUtils. The results are only filled in by
 * perform, so getPropertyValues and getResult give values only after it has run.
 */
package com.siemens.fsp.phoenix.device.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RetrieveDevicePropertiesExecutor extends AuthorizedExecutor {
	private BaseDevice                      _device           = null;
	private Collection<Property>            _properties       = null;
	private Map<Property, Object>           _propertyValues   = null;
	/**
	 * Package-visible so the write executor can build its label with the same prefix.
	 */
	static final String                     EXECUTOR_LABEL_FULL_PREFIX = "full:"; //$NON-NLS-1$
	private static final String             DEFAULT_IDENTIFICATION = "retrieveDeviceProperties"; //$NON-NLS-1$

	public RetrieveDevicePropertiesExecutor(BaseDevice device, Property... properties) {
		_device = device;
		// Arrays.asList gives a fixed-size list backed by the varargs array.
		_properties = Arrays.asList(properties);
	}

	public RetrieveDevicePropertiesExecutor(BaseDevice device, String... properties) {
		_device = device;
		_properties = new ArrayList<Property>(properties.length);

		for (String property : properties) {
			// Each name is resolved through the device model, and the list keeps the order in
			// which the names were given.
			_properties.add(device.getDeviceModel().getProperty(property));
		}
	}

	public Map<Property, Object> getPropertyValues() {
		// Hands out a copy so callers cannot change the stored results, and an empty map if
		// perform has not run yet.
		return (_propertyValues == null ? Collections.<Property, Object> emptyMap() : new HashMap<Property, Object>(_propertyValues));
	}
	
  protected String getDefaultIdentification() {
    return DEFAULT_IDENTIFICATION;
  }
  
	@Override
	public Collection<?> getResult() {
		// Wraps the live map, not a copy, and wraps null if perform has not run yet.
		return Collections.singleton(_propertyValues);
	}

	public void perform() throws ExecutorException {
		try {
			// Asks for one tick per property plus one final tick, so three properties request four
			// ticks.
			JobService.wantTicks(_properties.size() + 1);
			// A fresh map on each run drops the values from any earlier run; if a read throws, the
			// values gathered so far stay.
			_propertyValues = new HashMap<Property, Object>(_properties.size());

			for (Property eachProperty : _properties) {
				_propertyValues.put(eachProperty, BaseDeviceUtils.retrieveAndConvertFromDevice(_device, eachProperty));
				JobService.worked(1);
			}
		} catch (ToolBaseException tbe) {
			throw new ExecutorException(tbe);
		} finally {
			// The extra tick is spent whether the loop finishes or throws.
			JobService.worked(1);
		}
	}
	
	@Override
  public String getLabel() {
        return EXECUTOR_LABEL_FULL_PREFIX + super.getLabel();
    }
}
