package com.siemens.fsp.f20.fu20.traceability.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;

/**
 * Class managing all preferences for traceability plugin.
 */
public class TraceabilityPreferencesAccessor {
	/**
	 * Bound to the plug-in at class load, so the plug-in must exist before this class is first
	 * used.
	 */
	private static final Log logger = LogFactory.getLog(TraceabilityPlugin.getDefault(), TraceabilityPreferencesAccessor.class);

	private static final String OLDEST_REPORT_TIMESTAMP_KEY = "oldestReportTimestamp";

	/**
	 * Get the oldest timestamp about an untransmitted trace report
	 * @return oldest report timestamp
	 */
	public Long getOldestReportTimestamp() {
		// Long.MIN_VALUE means no timestamp is available. It is returned when the key is absent,
		// its stored value is null, or the store fails, so callers must test for it rather than
		// for null.
		Long oldestReportTimestamp = Long.MIN_VALUE;
		try {
			if (isSetOldestReportTimestamp()) {
				String oldestReportTimestampString = CryptoStoreFactory.getSharedCryptoStore().get(OLDEST_REPORT_TIMESTAMP_KEY);
				if (oldestReportTimestampString != null) {
					// A stored value that is not a number throws NumberFormatException here, which
					// is not caught.
					oldestReportTimestamp = Long.valueOf(oldestReportTimestampString);
				}
			}
		} catch (CryptoServiceException cryptoServiceException) {
			logger.error(".getOldestReportTimestamp: >><<", cryptoServiceException);
		}
		return oldestReportTimestamp;
	}

	/**
	 * Getter for the location of the trace report cache/archive.
	 * @return location of the trace report cache/archive
	 */
	public String getTraceReportsCacheLocation() {
		return ConfigurixPreferencesPlugin.getDefault().getString("traceReportsCacheLocation", null);
	}

	/**
	 * Getter for the location of the trace reports
	 * @return trace reports location
	 */
	public String getTraceReportsLocation() {
		return ConfigurixPreferencesPlugin.getDefault().getString("traceReportsLocation", null);
	}

	/**
	 * Returns false both when the key is absent and when the store throws, so a store failure
	 * reads as "not set".
	 */
	public boolean isSetOldestReportTimestamp() {
		boolean oldestReportTimeStampSet = false;
		try {
			oldestReportTimeStampSet = CryptoStoreFactory.getSharedCryptoStore().contains(OLDEST_REPORT_TIMESTAMP_KEY);
		} catch (CryptoServiceException cryptoServiceException) {
			logger.error(".isSetOldestReportTimestamp: >><<", cryptoServiceException);
		}
		return oldestReportTimeStampSet;
	}

	/**
	 * Sets timestamp about an untransmitted trace report
	 * @param value timestamp
	 */
	public void setOldestReportTimestamp(Long value) {
		try {
			// Passing null clears the stored timestamp. The remove only happens when the key
			// exists, so clearing twice is harmless.
			if (value != null) {
				// Stored as the decimal string of the long, which is the form
				// getOldestReportTimestamp parses back.
				CryptoStoreFactory.getSharedCryptoStore().put(OLDEST_REPORT_TIMESTAMP_KEY, String.valueOf(value.longValue()));
			} else if (isSetOldestReportTimestamp()) {
				CryptoStoreFactory.getSharedCryptoStore().remove(OLDEST_REPORT_TIMESTAMP_KEY);
			}
		} catch (CryptoServiceException cryptoServiceException) {
			logger.error(".setOldestReportTimestamp: >><<", cryptoServiceException);
		} catch (IOException ioException) {
			logger.error(".setOldestReportTimestamp: >><<", ioException);
		}
	}

}
