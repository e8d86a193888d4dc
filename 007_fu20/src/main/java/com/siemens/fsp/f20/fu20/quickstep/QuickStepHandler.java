package com.siemens.fsp.f20.fu20.quickstep;

import com.siemens.fsp.turia.security.core.NodeID;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * All methods are static and only forward to a; this class holds no instance state.
 */
public abstract class QuickStepHandler {

	/**
	 * Public and mutable with no locking here; it starts at 0.
	 */
	public static int sequence = 0;
	public static boolean enabled;

	/**
	 * Retrieves the hardware IDs of the implemented hardware implementation
	 * @return
	 * 				a list of all hardware ids
	 */
	public static List<NodeID> getAllHardwareIDs() {
		return a.b();
	}

	public static Map<String, String> getOldIDs() {
		return a.readOldIds();
		}

	/**
	 * Writes a list of hardware IDs to the file
	 * @param toWriteIds
	 * 				A list of hardware IDs that should be written into the file
	 */
	public static void writeIdsToFile(final List<? extends NodeID> toWriteIds) {
		a.writeIdsToFile(toWriteIds);
	}

	/**
	 * Guarantees that the static instance of the QuickStepHandler is not null.
	 */
	public synchronized static void guaranteeQuickStepInstance() {
		a.c();
	}

	public static void setLicense(final File licenseFile, final String fname)
	{
		a.a(licenseFile, fname);
	}


}
