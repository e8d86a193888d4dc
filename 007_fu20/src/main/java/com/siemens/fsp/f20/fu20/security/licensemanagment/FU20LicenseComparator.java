/*
 * Orders licenses by comparing their license types with compareTo, so licenses of the same type
 * compare as equal.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import java.io.Serializable;
import java.util.Comparator;

public class FU20LicenseComparator implements Comparator<FU20License>, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public int compare(FU20License license1, FU20License license2) {
		// Fails with a NullPointerException if either license, or either license's type, is null.
		return license1.getLicenseType().compareTo(license2.getLicenseType());
	}

}
