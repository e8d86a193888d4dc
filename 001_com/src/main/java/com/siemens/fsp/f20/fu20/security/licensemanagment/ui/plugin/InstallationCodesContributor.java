/*
 * Contributes one titled text block to a version dialog and serves as its own single provider: the
 * header is a plugin resource string and the body is the installation codes after formatting.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.utils.LicenseManagmentUIUtils;

import java.util.Collection;
import java.util.Collections;

public class InstallationCodesContributor implements VersionTextContributor, TextWithHeaderProvider {

	/**
	 * Read once when the class initializes, so later changes to the system property are not seen.
	 */
	private static final String	installationCodes = System.getProperty( "".intern());

	@Override
	public Collection<TextWithHeaderProvider> getVersionTexts()
	{
		return Collections.<TextWithHeaderProvider> singleton( this);
	}

	@Override
	public String getBody()
	{
		return LicenseManagmentUIUtils.getTextFormatedInstallationCodes( installationCodes);
	}

	@Override
	public String getHeader()
	{
		return LicenseManagmentUIPlugin.getDefault().getResourceString( LicenseManagementUIResourceKeys.DIALOGS_ABOUT_INSTALLATION_CODES_INFO);
	}
}
