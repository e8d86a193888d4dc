/*
 * Wraps a license info record as a license object. The constructor derives the expiry date,
 * holder, product and installation nodes for the superclass, and builds the version and
 * organization-unit values once. The getters then return either those prebuilt values or data read
 * directly from the wrapped record. Equality and hashing depend only on the wrapped record and the
 * runtime class.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicenseImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FU20License extends TuriaLicenseImpl {

	private LicenseInfo licenseInfo = null;
	private VersionInfo versionInfo = null;
	private OrganizationUnit orgUnit = null;

	@Override
	public boolean belongsTo(User user) {
		return true;
	}

	public FU20License(LicenseInfo licenseInfo) {
		// Static helpers are used because the superclass arguments must be computed before this
		// instance's fields can be assigned. A null licenseInfo fails here with a
		// NullPointerException.
		super(licenseInfo.getExpiryDate(), licenseInfo.getLicenseHolder(), toProduct(licenseInfo), toInstallationNodes(licenseInfo));
		this.licenseInfo = licenseInfo;
		this.versionInfo = new VersionInfo(licenseInfo.getLicenseRelease(), licenseInfo.getLicenseVersion());
		this.orgUnit = new OrganizationUnit(licenseInfo.getBusinessChannelId(), licenseInfo.getBusinessChannelName());
	}
	
	private static Product toProduct(LicenseInfo licenseInfo) {
		return new Product(licenseInfo.getProductID());
	}

	/**
	 * A null or empty installation code yields an empty list. Otherwise a single node is returned.
	 * For example, a present code with a null version gives one node with version -1.
	 */
	private static List<? extends NodeID> toInstallationNodes(LicenseInfo licenseInfo) {
		if (licenseInfo.getInstallationCode() != null && !licenseInfo.getInstallationCode().isEmpty())

		{
			return Collections.singletonList(new NodeID(licenseInfo.getInstallationCode(),
					licenseInfo.getInstallationCodeVersion() != null ? licenseInfo.getInstallationCodeVersion().intValue() : -1));
			} else {
				return Collections.emptyList();
			}
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	public OrganizationUnit getOrgUnit() {
		return orgUnit;
	}

	public String getLicenseTypeName() {
		// Throws NullPointerException if the wrapped record has no license type.
		return licenseInfo.getLicenseType().toString();
	}

	public Collection<String> getProjectIds() {
		return licenseInfo.getProjectIDs();
	}

	public String getRoleName() {
		return licenseInfo.getGrantedRole();
	}

	public boolean getTraceability() {
		return licenseInfo.isTraceEnforced();
	}

	public IdentityType getLicenseType() {
		return licenseInfo.getLicenseType();
	}

	/**
	 * Return a hashCode based only on FU20License fields.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Consistent with equals: a null record hashes to 31, and equal records give equal hashes.
		result = prime * result + ((licenseInfo == null) ? 0 : licenseInfo.hashCode());
		return result;
	}

	/**
	 * Equals method to verify if an object is a FU 2.0 license and is equals to
	 * this.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the same runtime class, so a subclass instance never equals a plain instance,
		// even when both wrap equal records.
		if (getClass() != obj.getClass())
			return false;
		FU20License other = (FU20License) obj;
		// If both records are null, the objects are equal. If only this record is null, they are
		// unequal. Otherwise the records' own equals decides.
		if (licenseInfo == null && other.licenseInfo == null)
			return true;
		else if (licenseInfo == null)
			return false;
		else if (!licenseInfo.equals(other.licenseInfo))
			return false;
		return true;
	}
}
