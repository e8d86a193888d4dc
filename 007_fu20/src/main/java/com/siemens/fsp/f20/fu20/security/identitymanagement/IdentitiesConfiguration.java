/*
 * Supplies identity-store settings: a license expiry warning value, four string constants decoded
 * while the class initializes, and the base directory for the IC installation. The directory
 * depends on the store location that ICStoreLocationResolver reports: the user location maps to
 * the technical user home path, while the shared location and any other value map to the shared
 * technical root path.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.identitymanagement.ICStoreLocationProvider.ICStoreLocation;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

public abstract class IdentitiesConfiguration {

	public static final int LICENSE_EXPIRYWARNING = 60;

	public static final String STORE_LOCATION_PROVIDER_ID = decode("");
	public static final String ICCACHEFILE_DEFAULT = decode("");
	public static final String ICCACHEFILE_TEMP = decode("");
	public static final String ICCACHEFILE_BACKUP = decode("");

	private static final Log log = LogFactory.getLog(IdentityServicesPlugin.getDefault(), IdentitiesConfiguration.class);

	// Constants are stored XOR-encoded and decoded on class initialization
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			// The key cycles through five values by position, so for example index 7 gives 7 % 5 =
			// 2 and key 116. XOR with the same key restores the input.
			switch (index % 5) {
			case 0:
				key = 55;
				break;
			case 1:
				key = 44;
				break;
			case 2:
				key = 116;
				break;
			case 3:
				key = 83;
				break;
			default:
				key = 87;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// Interning returns the canonical pooled instance of the decoded text.
		return new String(chars).intern();
	}

	private static ICStoreLocation getStoreLocation() {
		return ICStoreLocationResolver.resolve();
	}

	public static File getICInstallationDirectory() {
		File baseDirectory;

		// A null location would make this enum switch throw a NullPointerException.
		switch (getStoreLocation()) {
		case USER:
			baseDirectory = new File(CommonUtils.getTechnicalUserHomePath());
			break;
		case SHARED:
		default:
			baseDirectory = new File(CommonUtils.getSharedTechnicalRootPath());
		}

		return baseDirectory;
	}

	/**
	 * Package-private access shares the one class logger.
	 */
	static Log getLog() {
		return log;
	}
}
