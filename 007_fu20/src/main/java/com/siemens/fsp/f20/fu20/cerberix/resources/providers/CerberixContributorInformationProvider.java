/*
 * Registers the cerberix resources package against four i18n configuration keys (manager, media
 * manager, contexts and media contexts configuration), each with the inherited ALL value.
 */
package com.siemens.fsp.f20.fu20.cerberix.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

public class CerberixContributorInformationProvider extends ContributorInformationProvider {

	/**
	 * Each add call pairs one key with the same package and ALL, so covering another configuration
	 * takes one more add line here.
	 */
	@Override
	protected void initialize() {

		// ManagerConfiguration
		add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.cerberix.resources", ALL);
		// MediaManagerConfiguration
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.cerberix.resources", ALL);
		// ContextsConfiguration
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.cerberix.resources", ALL);
		// MediaContextsConfiguration
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.cerberix.resources", ALL);

	}
}
