/*
 * Describes a compound device's transfer settings: firmware version, block size, whether written
 * data must be verified, and the encoding that turns byte buffers into text. Component types are
 * set separately after construction and are null until then.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/**
 * Device info
 */
public class CompoundDeviceInfo {
	private Version version;
	private int blockSize;
	private boolean bVerify;
	private DataEncoding encoding;
	
	public Version getVersion() {
		return this.version;
	}
	
	public boolean isVerificationNeeded() {
		return bVerify;
	}
	
	public int getDeviceBlockSize() {
		return blockSize;
	}
	
	public String encodeBuffer(byte[] buf, int size) {
		return encoding.encodeBuffer(buf, size);
	}
	
	public int[] getComponentTypes() {
		return componentTypes;
	}
	
	CompoundDeviceInfo(String anEncoding, int aBlockSize, boolean verify,
			Version aVersion) {
		// A null or unknown encoding name falls back to HEX; upper-casing lets "hex" map to HEX as
		// well.
		try {
			encoding = DataEncoding.valueOf(anEncoding.toUpperCase());
		} catch (IllegalArgumentException | NullPointerException e) {
			encoding = DataEncoding.HEX;
		}
		blockSize = aBlockSize;
		bVerify = verify;
		version = aVersion;
	}
	
	void setComponentTypes(int[] types) {
		componentTypes = types;
	}
	
	private int[] componentTypes = null;
}
