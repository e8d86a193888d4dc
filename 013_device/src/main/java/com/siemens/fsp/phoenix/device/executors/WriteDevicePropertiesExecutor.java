/*
 * Writes a map of property values to one device, as a single step that reports progress through
 * JobService. It mirrors the retrieve executor: each entry is converted and written with
 * BaseDeviceUtils, with one tick per entry plus a final tick. The map is kept by reference, so
 * changes made to it before perform are also written.
 */
package com.siemens.fsp.phoenix.device.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Map;

public class WriteDevicePropertiesExecutor extends AuthorizedExecutor {
	private BaseDevice                device         = null;
	private Map<Property, Object>     _propertyValues    = null;
	private static final String DEFAULT_IDENTIFICATION = "writeDeviceProperties";  //$NON-NLS-1$

	public WriteDevicePropertiesExecutor(BaseDevice device, Map<Property, Object> propertyValues) {
		this.device = device;
		_propertyValues = propertyValues;
	}
	
  protected String getDefaultIdentification() {
    return DEFAULT_IDENTIFICATION;
  }

	@Override
	public void perform() throws ExecutorException {
		try {
			// Two entries request three ticks: one per write and one in the finally block.
			JobService.wantTicks(_propertyValues.size() + 1);

			// Writes follow the map's own iteration order.
			for (Map.Entry<Property, Object> each : _propertyValues.entrySet()) {
				BaseDeviceUtils.convertAndWriteToDevice(device, each.getKey(), each.getValue());
				JobService.worked(1);
			}
		} catch (ToolBaseException tbe) {
			// The first failed write ends the loop, and entries already written stay on the
			// device.
			throw new ExecutorException(tbe);
		} finally {
			JobService.worked(1);
		}
	}
	
	@Override
  public String getLabel() {
        // Uses the same prefix as the retrieve executor, so both labels share one form.
        return RetrieveDevicePropertiesExecutor.EXECUTOR_LABEL_FULL_PREFIX + super.getLabel();
    }
}
