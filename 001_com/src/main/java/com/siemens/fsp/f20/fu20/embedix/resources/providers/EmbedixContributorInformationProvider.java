/*
 * Fills a table that pairs extension-point identifiers with the package names that contribute to
 * them, every pair tagged with the base class's ALL constant. Each of four i18n configuration
 * points gets two resource packages; the other pairs link type conversion, constraint checking,
 * parameter-set collection and license checking to their packages.
 */
package com.siemens.fsp.f20.fu20.embedix.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

public class EmbedixContributorInformationProvider extends ContributorInformationProvider {
  /**
   * These three package names each appear in two or more add calls, so they are held as constants
   * to keep the repeated strings identical.
   */
  private static final String FU20_CONSTRAINTS = "com.siemens.fsp.f20.fu20.constraints";

  private static final String FU20_RESOURCES_BDV = "com.siemens.fsp.f20.fu20.resources.bdv";

  private static final String FU20_EMBEDIX_RESOURCES = "com.siemens.fsp.f20.fu20.embedix.resources";

  /**
   * Each add call records one identifier-to-package pair; an identifier repeated with a second
   * package gives it two contributors.
   */
  @Override
  protected void initialize() {
    // Each i18n point below is paired with both resource packages, the first one and then the bdv
    // one.
    add("com.siemens.fsp.turia.i18n.managerConfiguration", FU20_EMBEDIX_RESOURCES,
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.managerConfiguration", FU20_RESOURCES_BDV, ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", FU20_EMBEDIX_RESOURCES,
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", FU20_RESOURCES_BDV, ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.contextsConfiguration", FU20_EMBEDIX_RESOURCES,
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.contextsConfiguration", FU20_RESOURCES_BDV, ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", FU20_EMBEDIX_RESOURCES,
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", FU20_RESOURCES_BDV,
        ContributorInformationProvider.ALL);
    // The type converter point has two contributors, the item package and the configdata models
    // package.
    add("com.siemens.fsp.f20.fu20.common.typeConverter", "com.siemens.fsp.f20.fu20.item",
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.f20.fu20.common.typeConverter", "com.siemens.fsp.f20.fu20.models.configdata",
        ContributorInformationProvider.ALL);
    // The constraints package is the contributor for three different points, this one and the next
    // two.
    add("com.siemens.fsp.f20.fu20.constraints.elementCheckersProvider", FU20_CONSTRAINTS,
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.f20.fu20.constraints.notCachedEOITypesProvider", FU20_CONSTRAINTS,
        ContributorInformationProvider.ALL);
    add("com.siemens.fsp.f20.fu20.modelmanager.parametersetcollector", FU20_CONSTRAINTS,
        ContributorInformationProvider.ALL);
    // The license checker point draws from the license management package.
    add("com.siemens.fsp.f20.fu20.security.identityservices.licenseInfoChecker",
        "com.siemens.fsp.f20.fu20.security.licensemanagement", ContributorInformationProvider.ALL);
  }
}
