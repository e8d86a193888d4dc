package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/**
 * Peripheral device information
 *
 */
class DeviceInfo {
	private int hwVersion;
	private String hwName;
	private String hwNumber;

	/**
	 * Device information constructor
	 * 
	 * @param version
	 *            hardware version of the device
	 * @param name
	 *            hardware name of the device
	 * @param number
	 *            hardware number of the device
	 * @param updater
	 *            updater version
	 * @param app
	 *            application (firmware) version
	 */
	DeviceInfo(int version, String name, String number, Version updater, Version app) {
		hwVersion = version;
		// Name and number must not be null; both are trimmed, so padded fields from the device
		// compare equal.
		hwName = name.trim();
		hwNumber = number.trim();
		updaterVersion = updater;
		appVersion = app;
	}

	/**
	 * @return hardware version of the device
	 */
	final int getHardwareVersion() {
		return hwVersion;
	}

	/**
	 * @return hardware name of the device
	 */
	final String getHardwareName() {
		return hwName;
	}

	/**
	 * @return hardware number of the device
	 */
	final String getDeviceNumber() {
		return hwNumber;
	}

	/**
	 * @return device updater version or {@code null} if not supported
	 */
	final Version getUpdaterVersion() {
		return updaterVersion;
	}

	/**
	 * @return application (firmware) version or {@code null} if not supported
	 */
	final Version getApplicationVersion() {
		return appVersion;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null versions print as "N/A"; the hardware version prints as two hex digits, e.g. 86 as
		// 0x56.
		return String.format("Device version: 0x%02X, Name: '%s', Number: '%s', Updater: %s, Applicaion: %s", //$NON-NLS-1$
				hwVersion, hwName, hwNumber, (updaterVersion == null) ? "N/A" : updaterVersion.toString(), //$NON-NLS-1$
				(appVersion == null) ? "N/A" : appVersion.toString()); //$NON-NLS-1$		
	}

	private Version updaterVersion = null;
	private Version appVersion = null;
}// end DeviceInfo
