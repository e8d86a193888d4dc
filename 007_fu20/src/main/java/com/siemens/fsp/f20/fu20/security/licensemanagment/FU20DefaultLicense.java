/*
 * A license variant built from the same license info as its superclass. Its owner, product and
 * installation-node checks all pass unconditionally.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;

public class FU20DefaultLicense extends FU20License {
	public FU20DefaultLicense(LicenseInfo licenseInfo) {
		super(licenseInfo);
	}

	@Override
	public boolean belongsTo(User user) {
		return true;
	}

	public boolean isForProduct(Product product) {
		return true;
	}

	/**
	 * Returns true for any node id, including null, because the argument is never read.
	 */
	public boolean hasInstallationCode(NodeID id) {
		return true;
	}

}
