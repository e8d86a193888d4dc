/*
 * Contract for a service that applies a configuration change, given both the previous and the new
 * settings maps.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.common.exceptions.BaseException;

import java.util.Map;

public interface UpdateableService {
	void update(Map<String, ?> oldConfiguration,
		Map<String, ?> newConfiguration) throws BaseException;
}
