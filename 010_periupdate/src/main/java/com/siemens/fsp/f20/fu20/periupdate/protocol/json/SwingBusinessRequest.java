/*
 * Base for requests to peripheral devices that use the JSON connector, which the constructor
 * asserts. Its static helpers turn loosely typed values from a response map into strings,
 * versions, longs and booleans. Null or unconvertible values raise TuriaCommException, which
 * SwingGetComponentInfo catches and turns into a failure.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import org.eclipse.core.runtime.Assert;

public abstract class SwingBusinessRequest extends PeriUpdateBusinessRequest {

	SwingBusinessRequest(PeripheralDevice device) {
		super(device);
		Assert.isTrue(PeripheralDevice.ConnectorType.JSON == device.getDeviceConnector(),
			"SwingBusinessRequest() detected non JSON device");
	}
	
	/**
	 * A null value raises the wrong-value error, and a key absent from a response map gives null;
	 * any other object yields its toString().
	 */
	protected static String getValueAsString(Object o) throws TuriaCommException {
		if (o == null)
			throw new TuriaCommException(PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.KEY_ERR_JSON_WRONG_VALUE));
		return o.toString();
	}
	
	protected static Version getValueAsVersion(Object o) throws TuriaCommException {
		if (o instanceof Version) {
			return (Version) o;
		} else
			return new Version(getValueAsString(o));
	}
	
	/**
	 * Integer and Long values pass straight through, and anything else is parsed as decimal text,
	 * so "42" gives 42 while "4.2" or null throws.
	 */
	protected static long getValueAsLong(Object o) throws TuriaCommException {
		if (o instanceof Integer) {
			return (int)o;
		} else if (o instanceof Long) {
			return (long) o;
		} else {
			String s = getValueAsString(o);
			try {
				return Long.parseLong(s);
			} catch (NumberFormatException e) {
				throw new TuriaCommException(e);
			}
		}
	}
	
	/**
	 * Accepts only a Boolean or the text true or false in any case; "TRUE" gives true, while "yes"
	 * raises the wrong-value error.
	 */
	protected static boolean getValueAsBoolean(Object o) throws TuriaCommException {
		if (o instanceof Boolean) {
			return (boolean) o;
		} else {
			String s = getValueAsString(o);
			if (s.equalsIgnoreCase(Boolean.TRUE.toString())) {
				return true;
			} else if (s.equalsIgnoreCase(Boolean.FALSE.toString())) {
				return false;
			}
		}
		throw new TuriaCommException(PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.KEY_ERR_JSON_WRONG_VALUE));
	}
}
