/*
 * Registers pairs of a configuration identifier and a contributor identifier through the inherited
 * add method in initialize, every pair passing the inherited ALL value as third argument. Both
 * manager configurations list the resources and top.resources contributors. Both contexts
 * configurations also list standalone. The peripheral devices provider identifier is paired with
 * periupdate.
 */
package com.siemens.fsp.f20.fu20.perifix.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

/**
 * ContributorInformationProvider for the Perifix.
 */

public class PerifixContributorInformationProvider extends ContributorInformationProvider {

	/**
	 * Eleven add calls in total; each media configuration lists exactly the same contributors as
	 * its non-media counterpart.
	 */
	protected void initialize() {
		// -----------------------------------------------------------------------
		// 1. Plugin Configs
		// => Perifix
		// -----------------------------------------------------------------------
		// managerConfiguration Plugin Resources
		add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.perifix.resources", ALL);
		add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.perifix.top.resources", ALL);

		// mediaManagerConfiguration Plugin Resources
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.perifix.resources",
				ALL);
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.perifix.top.resources",
				ALL);

		// -----------------------------------------------------------------------
		// 2. XML Configs
		// => Perifix
		// -----------------------------------------------------------------------
		// 2.1 contextsConfiguration
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.perifix.resources", ALL);
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.perifix.top.resources", ALL);
		// standalone appears only in the two contexts configurations, not in the manager ones.
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.perifix.standalone", ALL);

		// 2.2 mediaContextsConfiguration
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.perifix.resources",
				ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.perifix.top.resources",
				ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.perifix.standalone",
				ALL);

		// -----------------------------------------------------------------------
		// 3. General plugin resources
		// => Perifix
		// -----------------------------------------------------------------------
		add("com.siemens.fsp.f20.fu20.periupdate.peripheraldevicesprovider", "com.siemens.fsp.f20.fu20.periupdate",
				ALL);

	}
}
