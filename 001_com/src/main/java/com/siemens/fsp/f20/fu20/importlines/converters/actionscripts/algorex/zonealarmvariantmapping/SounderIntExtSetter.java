package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

/**
 * 
 * Adds the given sounder values to the alarming devices of the target
 * element, if that property is set.
 * 
 *
 */
public class SounderIntExtSetter extends AlarmingDevicesSetter {
	private String[] _values = new String[0];

	/**
	 * @param property
	 *            name of the WRITE property
	 * @param vararg
	 *            enum values
	 */
	SounderIntExtSetter(String property, String... vararg) {
		super(property);
		// The array is copied so later changes to the caller's array do not affect this setter.
		_values = vararg.clone();
	}

	@Override
	void modifyProperty(ConfigElement source, ConfigElement target, String sourcePropertyName, Property notused, ActionContext context) {
		// The devices are only added to a property that already has a value; when it is absent the
		// target is left unchanged rather than created.
		Object alarmingDevices = target.get(getPropertyName());
		if (alarmingDevices == null) {
			return;
		}
		for (String value : _values) {
			// Null entries in the varargs are skipped, while the remaining ones are added in the
			// given order.
			if (value != null) {
				addAlarmingDevice(target, value);
			}
		}
	}
}
