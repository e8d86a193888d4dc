/*
 * Declares what one component inside a compound peripheral offers: its containing device, its
 * hardware type, its reported info, an update from a file with byte count, XML path and MD5
 * digest, and a reset.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.ComponentInfo;

import java.nio.file.Path;

interface CompoundDeviceComponent {
	PeripheralDevice getContainingDevice();

	int getComponentHWType();

	ComponentInfo getComponentInfo(boolean excludeDummyTestBuildReply);

	void updateComponent(Path file, int numBytes, String xmlFilePath, String md5Digest) throws PeriUpdateException;

	void resetComponent();
}
