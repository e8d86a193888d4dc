/*
 * Validates a collection of devices by reporting whether at least one of them is a tool node.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.validators.Validator;

import java.util.Collection;

public class SwingValidator implements Validator {

	public boolean validate(Collection<BaseDevice> values ) {
		// Stops at the first tool node. An empty collection yields false.
		for (BaseDevice baseDevice : values) {
			if(SwingDeviceType.TOOL_NODE.equals(SwingDeviceUtils.getDeviceType(baseDevice)))
			{
				return true;
			}
		}
		return false;
	}
}
