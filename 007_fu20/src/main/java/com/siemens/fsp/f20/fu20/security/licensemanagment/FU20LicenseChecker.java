/*
 * Validates a batch of license info records. It converts them into license objects and passes them
 * to the license manager obtained from the factory, then returns the problems that manager
 * reports.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfoChecker;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FU20LicenseChecker implements LicenseInfoChecker {
	@Override
	public List<? extends LicensesProblem> checkLicenseInfos(Collection<? extends LicenseInfo> infos)
			throws com.siemens.fsp.turia.security.exceptions.SecurityException {
		// Null input and empty input both return an empty problem list without reaching the
		// license manager.
		if (infos == null)
			return Collections.emptyList();
		else {
			List<? extends LicensesProblem> problems = null;
			if (!infos.isEmpty()) {
				Collection<? extends TuriaLicense> licenses = FU20LicenseManager.createLicenses(infos);
				problems = LicenseManagerFactory.getInstance().checkLicenses(licenses);
			} else
				problems = Collections.emptyList();
			return problems;
		}
	}

}
