package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;

import java.util.Collection;
import java.util.List;

/**
 * Checks if {@link LicenseInfo}s are valid with respect to a set of rules.
 */
public interface LicenseInfoChecker {

	List<? extends LicensesProblem> checkLicenseInfos(Collection<? extends LicenseInfo> licenseInfos)
			throws com.siemens.fsp.turia.security.exceptions.SecurityException;
}
