/*
 * Exposes the attributes of one license as plain getters, with no behaviour of their own.
 * LicenseInfoChecker takes collections of these and reports LicensesProblem entries.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.turia.security.core.User;

import java.util.Collection;
import java.util.Date;

/**
 * License information
 */
public interface LicenseInfo {

	String getBusinessChannelId();

	String getBusinessChannelName();

	Date getExpiryDate();

	String getGrantedRole();

	String getInstallationCode();

	Integer getInstallationCodeVersion();

	IdentityType getLicenseType();

	User getLicenseHolder();

	String getLicenseRelease();

	String getLicenseVersion();

	String getProductID();

    Collection<String> getProjectIDs();

	boolean isTraceEnforced();
	
	boolean isTraceAllowed();
}
