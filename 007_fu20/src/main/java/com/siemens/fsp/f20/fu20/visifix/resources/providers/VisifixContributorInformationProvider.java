/*
 * Registers, through the parent's protected initialize hook, which resource packages contribute to
 * four i18n configuration points: manager, media manager, contexts and media contexts. Each add
 * call pairs one configuration identifier with one package name and passes the parent's ALL
 * constant. No state is kept here, and no two calls repeat the same identifier and package pair.
 */
package com.siemens.fsp.f20.fu20.visifix.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

public class VisifixContributorInformationProvider extends ContributorInformationProvider {

	@Override
	protected void initialize() {
		// Manager-level configurations take only resource packages. The standalone package is
		// added further down, and only for the contexts configurations.
		add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.visifix.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.visifix.top.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.visifix.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.visifix.top.resources", ContributorInformationProvider.ALL);
		
		// Each package added to contextsConfiguration is mirrored in mediaContextsConfiguration,
		// so the plain and media variants stay aligned.
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.visifix.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.visifix.top.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.visifix.standalone", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.visifix.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.visifix.top.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.visifix.standalone", ContributorInformationProvider.ALL);
		
		// The second package family registers only its top.resources and standalone packages, with
		// no counterpart to the first family's plain resources package.
		add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.f20.fu20.xsvisifix.top.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.f20.fu20.xsvisifix.top.resources", ContributorInformationProvider.ALL);
		
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.xsvisifix.top.resources", ContributorInformationProvider.ALL);
		// Standalone packages again join only the two contexts configurations, not the manager
		// ones.
		add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.f20.fu20.xsvisifix.standalone", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.xsvisifix.top.resources", ContributorInformationProvider.ALL);
		add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.f20.fu20.xsvisifix.standalone", ContributorInformationProvider.ALL);
		
	}
}
