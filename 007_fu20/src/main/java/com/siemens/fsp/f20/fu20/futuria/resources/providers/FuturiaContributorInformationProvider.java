package com.siemens.fsp.f20.fu20.futuria.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

/**
 * FuturiaContributorInformationProvider is an extension providing information about
 * contributors to the extensions defined by TURIA.
 * <p>
 * This extension informs the TURIA framework about the actual locations
 * of bundles in which contributors to different extensions are provided.
 * </p>
 */
public class FuturiaContributorInformationProvider
		extends
		ContributorInformationProvider {

	private static final String FU20_GLOBAL_RESOURCES = "com.siemens.fsp.f20.fu20.global.resources";
	private static final String FU20_RESOURCES = "com.siemens.fsp.f20.fu20.futuria.resources";

	@Override
	protected void initialize() {
		// Both bundles are registered for the same i18n configuration extensions, while the media
		// configurations only use the Futuria resources bundle.
		add("com.siemens.fsp.turia.i18n.managerConfiguration", FU20_RESOURCES, ALL);//$NON-NLS-1$
		add("com.siemens.fsp.turia.i18n.managerConfiguration", FU20_GLOBAL_RESOURCES, ALL);//$NON-NLS-1$
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", FU20_RESOURCES, ALL);//$NON-NLS-1$
		
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", FU20_RESOURCES, ALL);//$NON-NLS-1$
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", FU20_GLOBAL_RESOURCES, ALL);//$NON-NLS-1$
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", FU20_RESOURCES, ALL);//$NON-NLS-1$
		
		add("com.siemens.fsp.turia.i18n.definition", FU20_GLOBAL_RESOURCES, ALL);//$NON-NLS-1$

		add("com.siemens.fsp.f20.fu20.common.typeConverter", "com.siemens.fsp.f20.fu20.common", ALL);//$NON-NLS-1$ //$NON-NLS-2$	
		
		// The security provider name and its starter point to the same bundle, so they should be
		// changed together.
		add("com.siemens.fsp.turia.security.providerName", "com.siemens.fsp.f20.fu20.security.bcprovider", ALL);//$NON-NLS-1$ //$NON-NLS-2$
		add("com.siemens.fsp.turia.security.securityProviderStarter", "com.siemens.fsp.f20.fu20.security.bcprovider", ALL);//$NON-NLS-1$ //$NON-NLS-2$
	}
}
